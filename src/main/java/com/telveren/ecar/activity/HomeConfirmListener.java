package com.telveren.ecar.activity;

import android.content.DialogInterface;

/**
 * OK of the exit dialog: leaves the app through exitActivity.
 */
final class HomeConfirmListener implements DialogInterface.OnClickListener {

	final BaseActivity activity;

	HomeConfirmListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.exitActivity();
	}
}
