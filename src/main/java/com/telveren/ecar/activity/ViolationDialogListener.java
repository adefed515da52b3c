/*
 * Dialog button handler that opens the violation list through the activity. It ignores which, so
 * every button it is attached to does the same thing.
 */
package com.telveren.ecar.activity;

import android.content.DialogInterface;

final class ViolationDialogListener implements DialogInterface.OnClickListener {
	
	/**
	 * 所属Activity
	 */
	final ViolationActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity 
	 */
	ViolationDialogListener(final ViolationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		activity.openViolationList();
	}
}
