package com.pelvano.park.mall.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelvano.park.mall.R;

/**
 * Starts and finishes screens with the slide animations their names give. The context must be an
 * Activity.
 */
public class ActivityUtils {

	public static void gotoActivity(Context context, Class<? extends Activity> cls) {
		context.startActivity(new Intent(context, cls));
	}

	public static void goToActivityFromRight2Left(Context context, Class<? extends Activity> cls) {
		goToActivityFromRight2Left(context, cls, new Intent());
	}

	/** Starts cls with the extras of the given intent. */
	public static void goToActivityFromRight2Left(Context context, Class<? extends Activity> cls, Intent intent) {
		// setClass replaces any component the intent named; its extras and flags are kept.
		intent.setClass(context, cls);
		// overridePendingTransition must follow startActivity to affect it. A context that is not
		// an Activity throws here, after the start.
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.right2left_in, R.anim.right2left_out);
	}

	public static void goToActivityFromUp2Out(Context context, Class<? extends Activity> cls) {
		context.startActivity(new Intent(context, cls));
		((Activity) context).overridePendingTransition(R.anim.c_in, R.anim.c_out);
	}

	public static void finishFromLeft2Right(Context context) {
		Activity activity = (Activity) context;
		activity.finish();
		// Called right after finish so the closing screen leaves with these animations.
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
