/*
 * On-screen keyboard that stands in for the system input method on registered EditTexts. The
 * constructor loads a letter and a symbol layout, starts on letters, disables key previews, hooks
 * a KeyActionListener and keeps the activity's soft input hidden. registerEditText wires focus,
 * click and touch listeners that show or hide the KeyboardView, while KeyActionListener edits text
 * and flips symbolMode and upperCase through the package-private fields and toggleCase.
 */
package com.pelvano.park.mall.keyboard;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cm.utils.UltraLog;

import java.util.List;

public class CustomKeyboard {
    Activity activity;
    Keyboard symbolKeyboard;
    Keyboard letterKeyboard;
    KeyboardView keyboardView;

    /**
     * symbolMode tracks which layout is on the view; upperCase tracks the letter layout's case and
     * is flipped only by toggleCase.
     */
    public boolean symbolMode = false;
    public boolean upperCase = false;

    private KeyboardView.OnKeyboardActionListener keyActionListener = new KeyActionListener(this);

    public CustomKeyboard(Activity activity, int symbolKeyboardResId, int letterKeyboardResId, KeyboardView keyboardView) {
        symbolKeyboard = new Keyboard(activity, symbolKeyboardResId);
        this.activity = activity;
        this.keyboardView = keyboardView;
        letterKeyboard = new Keyboard(this.activity, letterKeyboardResId);
        this.keyboardView.setKeyboard(letterKeyboard);
        this.keyboardView.setPreviewEnabled(false);
        this.keyboardView.setOnKeyboardActionListener(keyActionListener);
        this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    final void toggleCase() {
        List<Keyboard.Key> keyList = letterKeyboard.getKeys();

        if (upperCase) {
            upperCase = false;
            for (Keyboard.Key key : keyList) {
                if (key.label != null && isLetter(key.label.toString())) {
                    key.label = key.label.toString().toLowerCase();
                    // Letter codes shift by 32, the gap between ASCII lower and upper case, e.g.
                    // 'A' (65) becomes 'a' (97); code and label change together so typed text
                    // matches the key caps.
                    key.codes[0] = key.codes[0] + 32;
                }
            }
        } else {
            upperCase = true;
            for (Keyboard.Key key : keyList) {
                if (key.label != null && isLetter(key.label.toString())) {
                    key.label = key.label.toString().toUpperCase();
                    key.codes[0] = key.codes[0] - 32;
                }
            }
        }
    }

    /**
     * A label counts as a letter when its lower-cased text is found in the a to z string, so digit
     * and symbol keys keep their codes across case changes.
     */
    private boolean isLetter(String character) {
        String allLetters = "abcdefghijklmnopqrstuvwxyz";
        return allLetters.indexOf(character.toLowerCase()) > -1;
    }

    public boolean isCustomKeyboardVisible() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    public void showCustomKeyboard(View v) {
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setEnabled(true);
        // The cast fails for a non-EditText view; the exception is logged and the keyboard stays
        // shown.
        try {
            // 游标置于最后
            EditText e = (EditText) v;
            e.setSelection(e.getText().toString().length());

        } catch (Exception e) {
            UltraLog.e("et exception");
        }
        // Hides the system input method for this view; skipped when v is null.
        if (v != null)
            ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void showKeyboard() {
        int visibility = keyboardView.getVisibility();

        // Only visibility changes here; enabled state, cursor and the system input method are left
        // untouched.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    public void hideCustomKeyboard() {
        if (keyboardView.getVisibility() == View.VISIBLE) {
            keyboardView.setVisibility(View.INVISIBLE);
        }
    }

    public void registerEditText(EditText editText) {
        editText.setOnFocusChangeListener(new FocusChangeListener(this));
        editText.setOnClickListener(new ClickListener(this));
        editText.setOnTouchListener(new TouchListener(this));
        editText.setInputType(editText.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

}
