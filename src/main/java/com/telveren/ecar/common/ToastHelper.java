package com.telveren.ecar.common;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {

	public static void showToast(Context context, String message) {
		// Duration 0 equals Toast.LENGTH_SHORT. Each call creates a new toast.
		Toast.makeText(context, message, 0).show();
	}

	private static Toast toast = null;

}
