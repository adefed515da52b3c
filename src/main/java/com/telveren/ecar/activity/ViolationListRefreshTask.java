/*
 * Violation load for ViolationListActivity, started with a plate key. When a summary is ready it
 * fills the footer and title; when there are no records it falls back to a server query if the
 * device is online.
 */
package com.telveren.ecar.activity;

import android.content.Context;
import android.widget.ListView;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.task.ViolationLoadTask;
import com.telveren.ecar.ad2.EmptyViewHelper;
import com.telveren.ecar.intent.bean.CarDataHolder;
import com.telveren.ecar.tool.NetworkUtil;

final class ViolationListRefreshTask extends ViolationLoadTask {
	
	/**
	 * 所属Activity
	 */
	final ViolationListActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 * @param listView
	 * @param context
	 */
	ViolationListRefreshTask(final ViolationListActivity activity,
			final ListView listView, final Context context) {
		super(listView, context);
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see com.telveren.ecar.task.ViolationLoadTask#onNoRecords()
	 */
	@Override
	protected final void onNoRecords() {
	    // When offline with no records, no_local_data is shown and the list is left as it is.
	    if (!NetworkUtil.isConnected(activity)) {
	        Toast.makeText(activity, R.string.no_local_data,1000).show();
	    } else {
    		// The server query replaces activity.currentTask, so the activity ends up holding this
    		// task instead of the last one it started itself.
    		activity.currentTask = new ViolationInfoTask(this, activity, activity.listView, CarDataHolder.carData);
    		activity.currentTask.execute(new String[0]);
    	}
	}

	/* (non-Javadoc)
	 * @see com.telveren.ecar.task.ViolationLoadTask#
	 * onSummaryReady(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected final void onSummaryReady(final String count,
			final String money, final String score) {
		activity.footView.setVioCount(count);
		activity.footView.setVioFine(money);
		activity.footView.setVioScore(score);
		// The title here always comes from CarDataHolder, unlike ViolationListLoadTask, which
		// checks the plugin mode first.
		activity.headView.setTitleText(CarDataHolder.carData.getProvince() + CarDataHolder.carData.getCity_char() + CarDataHolder.carData.getCar_number());
		EmptyViewHelper.toggleEmptyView(activity.listView, activity.noDataView);
	}
}
