package com.telveren.ecar.navigation;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts an activity from another one.
 */
public final class ActivityNavigator {

	public static void navigate(Activity activity, Intent intent) {
		activity.startActivity(intent);
	}
}
