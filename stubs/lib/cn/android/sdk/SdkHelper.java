// Part of the stand-in for the outside cn.android library: SDK start-up flag.
package cn.android.sdk;

public final class SdkHelper {
	private static volatile boolean ready;

	public static boolean isReady() {
		return ready;
	}

	public static void init() {
		ready = true;
	}
}
