/*
 * Click handler that CustomKeyboard.registerEditText attaches to an EditText; each click shows the
 * owner's keyboard for the clicked view.
 */
package com.pelvano.park.mall.keyboard;

import android.view.View;

class ClickListener implements View.OnClickListener {
    final CustomKeyboard owner;

    ClickListener(CustomKeyboard keyboard) {
        owner = keyboard;
    }

    @Override
    public void onClick(View v) {
        owner.showCustomKeyboard(v);
    }
}
