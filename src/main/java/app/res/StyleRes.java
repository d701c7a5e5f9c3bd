package app.res;

/**
 * Style resource ids.
 */
public final class StyleRes {
	/**
	 * Compile-time constant, inlined into callers; a change needs every user recompiled.
	 */
	public static final int MyDialog=2131361792;
}
