/*
 * Pages the driving-agent shop list. When scrolling stops on the last row and dataLoaded is false,
 * pageIndex is advanced and a CarShopListTask fetches that page for the city in
 * CityParkingConfig.cityFullName.
 */
package com.telveren.ecar.activity;

import android.widget.AbsListView;

import com.telveren.ecar.intent.bean.CityParkingConfig;
import com.telveren.ecar.task.CarShopListTask;

final class DrivingAgentScrollListener implements
        AbsListView.OnScrollListener {

    final DrivingAgentActivity activity;

    DrivingAgentScrollListener(DrivingAgentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {

    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            // Example: with 10 rows, last visible position 9 equals getCount() - 1, and pageIndex
            // 1 becomes 2 before the task is built. DrivingAgentCityListener resets dataLoaded to
            // false and pageIndex to 1.
            if (view.getLastVisiblePosition() == view.getCount() - 1
                    && !activity.dataLoaded) {
                activity.pageIndex += 1;
                new CarShopListTask(activity, activity.agentList,
                        activity.noDataLayout, activity.shopType, activity.pageIndex)
                        .execute(new String[]{CityParkingConfig.cityFullName});
            }
        }
    }

}
