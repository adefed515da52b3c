/*
 * Shows a new short toast with the given message on each showToast call.
 */
package com.telveren.ecar.common;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {

	public static void showToast(Context context, String message) {
		// Each call creates a new toast.
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	private static Toast toast = null;

}
