/*
 * Violation query for ViolationListActivity. Its result writes the count, fine and score into the
 * footer, sets the header title to the car's plate, and switches between the list and the no data
 * view.
 */
package com.telveren.ecar.activity;

import android.content.Context;
import android.widget.ListView;

import com.telveren.ecar.task.QueryViolationTask;
import com.telveren.ecar.ad2.EmptyViewHelper;
import com.telveren.ecar.http.bean.CarDataNew;
import com.telveren.ecar.intent.bean.CarDataHolder;
import com.telveren.ecar.intent.bean.CarInfoBean;

final class ViolationListLoadTask extends QueryViolationTask {
	
	/**
	 * 所属Activity
	 */
	final ViolationListActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 * @param context
	 * @param listView
	 * @param carData
	 */
	ViolationListLoadTask(final ViolationListActivity activity,
			final Context context, final ListView listView,
			final CarDataNew carData) {
		super(context, listView, carData);
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see
	 * com.telveren.ecar.task.QueryViolationTask#showResult(java.lang.String, 
	 * java.lang.String, java.lang.String)
	 */
	@Override
	protected final void showResult(final String count, final String money, final String score) {
		activity.footView.setVioCount(count);
		activity.footView.setVioFine(money);
		activity.footView.setVioScore(score);
		// Plugin mode 0 builds the title from CarDataHolder's province, city letter and number;
		// any other mode takes the plate from CarInfoBean.info.
		if (activity.sessionBean.getCity().getPluginMode() == 0) {
    		activity.headView.setTitleText(CarDataHolder.carData.getProvince() + CarDataHolder.carData.getCity_char() + CarDataHolder.carData.getCar_number());
    	} else {
        	activity.headView.setTitleText(CarInfoBean.info.getTrafficCarNumber().getCarNumber());
    	}
		// This is the same toggle ViolationListActivity.updateNoDataView performs, done here
		// directly on the activity's views.
		EmptyViewHelper.toggleEmptyView(activity.listView, activity.noDataView);
	}
}
