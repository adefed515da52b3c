/*
 * Confirmation handler for saving the plate. It sets the static isSave flag and then starts a
 * ViolationSaveTask, with the activity as its context.
 */
package com.telveren.ecar.activity;

import android.content.DialogInterface;

import com.telveren.ecar.intent.bean.CarInfoBean;

final class ViolationSaveDialogListener implements DialogInterface.OnClickListener {
	
	/**
	 * 所属Activity
	 */
	final ViolationActivity activity;
	
	/**
	 * 构造方法
	 * 
	 * @param activity
	 */
	ViolationSaveDialogListener(final ViolationActivity activity) {
		this.activity = activity;
	}

	
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		CarInfoBean.isSave = true;
		new ViolationSaveTask(this, activity).execute(new Void[0]);
	}
}
