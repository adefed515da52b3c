/*
 * Runs after a plugin download and loads car configuration through CarConfigLoadTask. When the
 * download task's context is a ViolationActivity, it passes the loaded list to that activity to
 * refresh its input fields.
 */
package com.telveren.ecar.task;

import android.content.Context;

import com.telveren.ecar.activity.ViolationActivity;

import java.util.List;

final class ViolationResultTask extends CarConfigLoadTask {

	/**
	 * Held only to reach the context of the download that started this task.
	 */
	final PluginDownloadTask downloadTask;

	ViolationResultTask(PluginDownloadTask downloadTask, Context context) {
		super(context);
		this.downloadTask = downloadTask;
	}

	@Override
	protected final void onViewStatusLoaded(List result) {
		// 违章查询界面刷新
		if (downloadTask.context.getClass().getName()
				.equals(ViolationActivity.class.getName())) {
			if (downloadTask.context.getClass().getName()
					.equals(ViolationActivity.class.getName())) {
				((ViolationActivity) downloadTask.context)
						.refreshInputFields(result);
			}
		}
	}

}
