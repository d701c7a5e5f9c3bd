package com.pelvano.park.mall.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers.
 */
public class KeyBoradUtils {

	/** Focuses the field and opens the soft keyboard on it. */
	public static void openInput(EditText editText, Context context) {
		// Both focus flags are set first, so requestFocus also works on a field the layout made
		// unfocusable.
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT is only a request, and the system may keep the keyboard hidden.
		imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}
}
