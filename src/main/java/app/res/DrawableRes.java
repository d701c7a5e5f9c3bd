package app.res;

/**
 * Drawable resource ids.
 */
public final class DrawableRes {
	/**
	 * Compile-time constant: callers inline this value, so changing it means recompiling them.
	 */
	public static final int progress_1=2130837510;
}
