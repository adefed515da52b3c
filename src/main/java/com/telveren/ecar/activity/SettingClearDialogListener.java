/*
 * Confirmation handler for the clear cache dialog. Pressing the button it is attached to starts a
 * ClearCacheTask on the setting activity.
 */
package com.telveren.ecar.activity;

import android.content.DialogInterface;

import com.telveren.ecar.task.ClearCacheTask;

/**
 * 清除缓存对话框监听器
 *
 */
final class SettingClearDialogListener implements DialogInterface.OnClickListener {
	
	/**
	 * 所属Activity
	 */
	final SettingActivity activity;
	
	/**
	 * 构造方法
	 * 
	 * @param activity
	 */
	SettingClearDialogListener(final SettingActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener
	 * #onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// which is not checked, so any button bound to this listener clears the cache.
		new ClearCacheTask(activity).execute(new Void[0]);
	}
}
