/*
 * Static wrapper: isAvailable forwards to network.NetworkUtil.isNetworkAvailable, and prepare does
 * nothing.
 */
package com.telveren.ecar.ad2;

import android.content.Context;

/**
 * Same check as network.NetworkUtil.
 */
public final class AdNetworkUtil {

	public static void prepare() {
	}

	public static boolean isAvailable(Context context) {
		return com.telveren.ecar.network.NetworkUtil.isNetworkAvailable(context);
	}
}
