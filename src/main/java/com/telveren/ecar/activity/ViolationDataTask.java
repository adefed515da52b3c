/*
 * Config load bound directly to ViolationActivity. The view status list it delivers goes to
 * refreshInputFields, the same step CityViolationTask reaches through the city picker.
 */
package com.telveren.ecar.activity;

import android.content.Context;

import com.telveren.ecar.task.CarConfigLoadTask;

import java.util.List;

final class ViolationDataTask extends CarConfigLoadTask {
	
	/**
	 * 所属Activity
	 */
	final ViolationActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 */
	ViolationDataTask(final ViolationActivity activity, final Context context) {
		super(context);
		this.activity = activity;
	}
	
	/* (non-Javadoc)
	 * @see CarConfigLoadTask
	 * #onViewStatusLoaded(java.util.List)
	 */
	@Override
	protected final void onViewStatusLoaded(final List viewStatusList) {
		activity.refreshInputFields(viewStatusList);
	}
}
