/*
 * Car binding started from the save confirmation dialog. It keeps that dialog's listener and does
 * nothing when the base task reports a deleted car.
 */
package com.telveren.ecar.activity;

import android.content.Context;

import com.telveren.ecar.task.BindCarTask;

final class ViolationSaveTask extends BindCarTask {

	/**
	 * 确认保存车牌对话框监听器
	 */
	final ViolationSaveDialogListener dialogListener;

	/**
	 * 构造方法
	 * 
	 * @param dialogListener
	 * @param context
	 */
	ViolationSaveTask(final ViolationSaveDialogListener dialogListener,
			final Context context) {
		super(context);
		this.dialogListener = dialogListener;
	}

	@Override
	protected final void onCarDeleted() {
	}
}
