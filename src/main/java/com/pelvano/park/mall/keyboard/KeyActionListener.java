/*
 * Turns key presses from the KeyboardView into edits of the focused EditText at its selection
 * start, and handles cancel, delete, layout switch and shift through the owning CustomKeyboard;
 * the press, release, text and swipe callbacks do nothing.
 */
package com.pelvano.park.mall.keyboard;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

class KeyActionListener implements KeyboardView.OnKeyboardActionListener {
    final CustomKeyboard owner;

    KeyActionListener(CustomKeyboard keyboard) {
        owner = keyboard;
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        View focusCurrent = owner.activity.getWindow().getCurrentFocus();
        // Only a view whose class is exactly EditText gets input; subclasses and other views are
        // ignored.
        if ((focusCurrent == null) || (focusCurrent.getClass() != EditText.class)) {
            return;
        }
        EditText edittext = (EditText) focusCurrent;
        Editable editable = edittext.getText();
        int start = edittext.getSelectionStart();
        if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            owner.hideCustomKeyboard();
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (editable != null && start > 0) {
                // Deletes the one char before the cursor; at position 0 nothing happens, and any
                // selection range is ignored because only the selection start is used.
                editable.delete(start - 1, start);
            }
        } else if (primaryCode == -10) {
            editable.insert(start, "港");
        } else if (primaryCode == -11) {
            editable.insert(start, "澳");
        } else if (primaryCode == -12) {
            editable.insert(start, "学");
        } else if (primaryCode == -13) {
            editable.insert(start, "警");
        } else if (primaryCode == -14) {
            editable.insert(start, "领");
        } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
            if (owner.symbolMode) {
                owner.symbolMode = false;
                owner.keyboardView.setKeyboard(owner.letterKeyboard);
            } else {
                owner.symbolMode = true;
                owner.keyboardView.setKeyboard(owner.symbolKeyboard);
            }
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            owner.toggleCase();
            // Setting the letter layout again makes the view redraw the relabelled keys.
            owner.keyboardView.setKeyboard(owner.letterKeyboard);
        } else {
            // Any other code is inserted as its char, e.g. 97 inserts 'a'.
            editable.insert(start, Character.toString((char) primaryCode));
        }
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeUp() {
    }
}
