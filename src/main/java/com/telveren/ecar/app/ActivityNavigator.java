/*
 * launch does nothing of its own; it passes the activity and intent straight to
 * navigation.ActivityNavigator.navigate.
 */
package com.telveren.ecar.app;

import android.app.Activity;
import android.content.Intent;

/**
 * Same as navigation.ActivityNavigator.navigate.
 */
public final class ActivityNavigator {

	public static void launch(Activity activity, Intent intent) {
		com.telveren.ecar.navigation.ActivityNavigator.navigate(activity, intent);
	}
}
