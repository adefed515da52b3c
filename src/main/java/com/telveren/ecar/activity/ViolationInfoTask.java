/*
 * Fills the footer and title of the activity reached through ViolationListRefreshTask from a
 * violation query, then toggles between the list and its no-data view. The title comes from
 * CarDataHolder.carData when the session city's plugin mode is 0, and from CarInfoBean.info
 * otherwise.
 */
package com.telveren.ecar.activity;

import android.content.Context;
import android.widget.ListView;

import com.telveren.ecar.ad2.EmptyViewHelper;
import com.telveren.ecar.http.bean.CarDataNew;
import com.telveren.ecar.intent.bean.CarDataHolder;
import com.telveren.ecar.intent.bean.CarInfoBean;
import com.telveren.ecar.task.QueryViolationTask;

final class ViolationInfoTask extends QueryViolationTask {
    
    final ViolationListRefreshTask refreshTask;
    
    ViolationInfoTask(ViolationListRefreshTask refreshTask, Context context, ListView list, CarDataNew carData) {
        super(context, list, carData);
        this.refreshTask = refreshTask;
    }
    
    @Override
    protected final void showResult(String violationCount, String violationSum, String violationScore) {
        refreshTask.activity.footView.setVioCount(violationCount);
        refreshTask.activity.footView.setVioFine(violationSum);
        refreshTask.activity.footView.setVioScore(violationScore);
        // Province, city character and car number are joined with no separator into one title
        // string.
        if (refreshTask.activity.session.getCity().getPluginMode() == 0) {
            refreshTask.activity.headView.setTitleText(CarDataHolder.carData.getProvince() + CarDataHolder.carData.getCity_char() + CarDataHolder.carData.getCar_number());
        } else {
            refreshTask.activity.headView.setTitleText(CarInfoBean.info.getTrafficCarNumber().getCarNumber());
        }
        // Runs after the footer and title are set, so the empty-view state follows this query's
        // list contents.
        EmptyViewHelper.toggleEmptyView(refreshTask.activity.listView, refreshTask.activity.noDataView);
    }
}
