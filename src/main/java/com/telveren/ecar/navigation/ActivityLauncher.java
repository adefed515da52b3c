/*
 * Delegates to ActivityNavigator, which calls startActivity on the given activity; no checks or
 * intent flags are added on the way.
 */
package com.telveren.ecar.navigation;

import android.app.Activity;
import android.content.Intent;

/**
 * Same as ActivityNavigator.navigate.
 */
public final class ActivityLauncher {

	public static void launch(Activity activity, Intent intent) {
		ActivityNavigator.navigate(activity, intent);
	}
}
