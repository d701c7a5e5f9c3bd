package com.pelvano.park.mall.app;

/**
 * Distribution channel of this build; InstallationId appends it to the id when set. No channel
 * (null) unless a build sets one.
 */
public class AppVersionUtil {
	/**
	 * Not final: a build sets it by assignment before it is read.
	 */
	public static String channel;
}
