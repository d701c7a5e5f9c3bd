/*
 * Focus handler from registerEditText that hides the custom keyboard when its EditText loses
 * focus; gaining focus does nothing here.
 */
package com.pelvano.park.mall.keyboard;

import android.view.View;

class FocusChangeListener implements View.OnFocusChangeListener {
    final CustomKeyboard owner;

    FocusChangeListener(CustomKeyboard keyboard) {
        owner = keyboard;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            owner.hideCustomKeyboard();
        }
    }
}
