/*
 * Car list load for ViolationActivity. When it finds no cars, it queries the bound cars from the
 * server if online, and otherwise shows no_local_data.
 */
package com.telveren.ecar.activity;

import android.content.Context;
import android.widget.ListView;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.task.BoundCarQueryTask;
import com.telveren.ecar.task.CarListLoadTask;
import com.telveren.ecar.tool.NetworkUtil;

final class ViolationRefreshTask extends CarListLoadTask {
	
	/**
	 * 所属Activity
	 */
	final ViolationActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 * @param context
	 * @param carListView
	 */
	ViolationRefreshTask(final ViolationActivity activity,
			final Context context, final ListView carListView) {
		super(context, carListView);
		this.activity = activity;
	}
	
	/* (non-Javadoc)
	 * @see com.telveren.ecar.task.CarListLoadTask#onEmptyResult()
	 */
	@Override
	protected final void onEmptyResult() {
		if (NetworkUtil.isConnected(activity)) {
			// The query is given the activity's carListView field, not the list view passed to
			// this task's constructor.
			new BoundCarQueryTask(activity, activity.carListView).execute(new String[0]);
		} else {
			Toast.makeText(activity, R.string.no_local_data, 1000).show();
		}
	}
}
