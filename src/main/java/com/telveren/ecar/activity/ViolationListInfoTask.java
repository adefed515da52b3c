/*
 * Handles results like ViolationInfoTask but holds ViolationListActivity directly. Violation
 * count, fine total and score go into the footer view, the title gets the plate, and
 * EmptyViewHelper toggles the no-data view.
 */
package com.telveren.ecar.activity;

import android.content.Context;
import android.widget.ListView;

import com.telveren.ecar.ad2.EmptyViewHelper;
import com.telveren.ecar.http.bean.CarDataNew;
import com.telveren.ecar.intent.bean.CarDataHolder;
import com.telveren.ecar.intent.bean.CarInfoBean;
import com.telveren.ecar.task.QueryViolationTask;

final class ViolationListInfoTask extends QueryViolationTask {
    
    final ViolationListActivity activity;
    
    ViolationListInfoTask(ViolationListActivity activity, Context context, ListView list, CarDataNew carData) {
        super(context, list, carData);
        this.activity = activity;
    }
    
    @Override
    protected final void showResult(String violationCount, String violationSum, String violationScore) {
        activity.footView.setVioCount(violationCount);
        activity.footView.setVioFine(violationSum);
        activity.footView.setVioScore(violationScore);
        // Plugin mode 0 builds the plate from three CarDataHolder.carData parts; any other mode
        // uses the number in CarInfoBean.info. Whichever holder the mode selects must be filled
        // before this runs.
        if (activity.session.getCity().getPluginMode() == 0) {
            activity.headView.setTitleText(CarDataHolder.carData.getProvince() + CarDataHolder.carData.getCity_char() + CarDataHolder.carData.getCar_number());
        } else {
            activity.headView.setTitleText(CarInfoBean.info.getTrafficCarNumber().getCarNumber());
        }
        EmptyViewHelper.toggleEmptyView(activity.listView, activity.noDataView);
    }
}
