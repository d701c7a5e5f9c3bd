package com.pelvano.park.mall.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * The app's dialogs: a two-button prompt and a picker list.
 */
public class AlertDialogUtil {

	/** Reports the entry picked in {@link #showWheel}. */
	public interface OnMyWheelviewListener {
		void onMyClick(String data, int position);
	}

	/**
	 * Shows a prompt that only its buttons close: text1 runs l1, text2 runs l2 (each gets the
	 * button clicked); a null listener only closes the dialog.
	 */
	public static void showAlertDiaog(Activity activity, String title, String message, String text1, String text2,
			View.OnClickListener l1, View.OnClickListener l2) {
		// text1 is the negative button and text2 the positive, so their places follow the
		// platform's button order.
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
				.setNegativeButton(text1, toDialogListener(l1))
				.setPositiveButton(text2, toDialogListener(l2))
				.show();
	}

	private static DialogInterface.OnClickListener toDialogListener(final View.OnClickListener l) {
		if (l == null) {
			return null;
		}
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// which is the button constant here, and getButton maps it back to the Button that
				// was clicked.
				l.onClick(((AlertDialog) dialog).getButton(which));
			}
		};
	}

	/**
	 * Lists items with currentItem checked; a tap closes the list and reports the entry. Nothing is
	 * shown while items is null (not loaded yet).
	 */
	public static void showWheel(Context context, final OnMyWheelviewListener listener, int currentItem,
			final String[] items) {
		if (items == null) {
			return;
		}
		// A currentItem of -1 checks nothing; which is the index into items.
		new AlertDialog.Builder(context).setSingleChoiceItems(items, currentItem, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The dialog is dismissed before the callback, so the listener runs with the list
				// already closing.
				dialog.dismiss();
				// listener must be non-null; it is called on every tap.
				listener.onMyClick(items[which], which);
			}
		}).show();
	}
}
