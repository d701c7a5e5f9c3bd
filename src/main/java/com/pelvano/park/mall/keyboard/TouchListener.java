/*
 * Lets a touch move the cursor without opening the system keyboard: the input type is TYPE_NULL
 * while the EditText handles the event, then restored, and returning false leaves the event
 * unconsumed.
 */
package com.pelvano.park.mall.keyboard;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class TouchListener implements View.OnTouchListener {
    final CustomKeyboard owner;

    TouchListener(CustomKeyboard keyboard) {
        owner = keyboard;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        EditText edittext = (EditText) v;
        int inType = edittext.getInputType();
        edittext.setInputType(InputType.TYPE_NULL);
        edittext.onTouchEvent(event);
        edittext.setInputType(inType);
        return false;
    }
}
