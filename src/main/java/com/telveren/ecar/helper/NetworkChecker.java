/*
 * Static forwarder: isAvailable returns network.NetworkUtil.isNetworkAvailable for the given
 * context, and init does nothing.
 */
package com.telveren.ecar.helper;

import android.content.Context;

/**
 * Same check as network.NetworkUtil.
 */
public final class NetworkChecker {

	public static void init() {
	}

	public static boolean isAvailable(Context context) {
		return com.telveren.ecar.network.NetworkUtil.isNetworkAvailable(context);
	}
}
