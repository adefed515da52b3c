/*
 * Returns network.NetworkUtil.isNetworkAvailable's answer for the context unchanged.
 */
package com.telveren.ecar.tool;

import android.content.Context;

/**
 * Same check as network.NetworkUtil.
 */
public final class NetworkUtil {

	public static boolean isConnected(Context context) {
		return com.telveren.ecar.network.NetworkUtil.isNetworkAvailable(context);
	}
}
