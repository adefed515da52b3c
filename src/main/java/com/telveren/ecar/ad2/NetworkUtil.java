/*
 * Lazy singleton whose only behaviour is the static isNetworkAvailable forward; init just makes
 * sure the instance exists.
 */
package com.telveren.ecar.ad2;

import android.content.Context;

/**
 * Same check as network.NetworkUtil.
 */
public final class NetworkUtil {
	private static NetworkUtil instance = null;

	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	public static NetworkUtil getInstance() {
		if (instance == null)
			instance = new NetworkUtil();
		return instance;
	}

	public static void init() {
		getInstance();
	}

	public static boolean isNetworkAvailable(Context context) {
		return com.telveren.ecar.network.NetworkUtil.isNetworkAvailable(context);
	}
}
