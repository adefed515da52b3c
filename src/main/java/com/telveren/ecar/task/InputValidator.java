/*
 * Checks user name, phone and password strings against whole-string regular expressions and shows
 * a network-error toast; each second method of a pair only calls the first.
 */
package com.telveren.ecar.task;

import android.content.Context;

import com.telveren.ecar.R;
import com.telveren.ecar.common.ToastHelper;

/**
 * Input checks of the registration and profile screens. Each pair of names is one check.
 */
public final class InputValidator {

	public static boolean isValidUserName(String name) {
		// One letter, digit or CJK ideograph, then 0 to 10 of [A-Za-z0-9_]: "ab_1" passes, "_ab"
		// fails.
		return name.matches("^[a-zA-Z0-9\u4e00-\u9fa5]\\w{0,10}$");
	}

	public static boolean isValidNickName(String name) {
		return isValidUserName(name);
	}

	public static boolean isValidPhone(String phone) {
		// Exactly 11 digits starting 13, 15 or 18.
		return phone.matches("^(13[0-9]|15[0-9]|18[0-9])\\d{8}$");
	}

	public static boolean isValidMobile(String mobile) {
		return isValidPhone(mobile);
	}

	public static boolean isValidPassword(String password) {
		// 6 to 21 word characters, not starting with underscore.
		return password.matches("^[a-zA-Z0-9]\\w{5,20}$");
	}

	public static void showNetworkError(Context context) {
		ToastHelper.showToast(context, context.getString(R.string.network_error));
	}

	public static void showNoNetwork(Context context) {
		showNetworkError(context);
	}
}
