/*
 * Loads the next page of car news when scrolling stops on the last row, for infoType 1 or 2 only,
 * using the city kept in CityParkingConfig.cityFullName.
 */
package com.telveren.ecar.activity;

import android.widget.AbsListView;

import com.telveren.ecar.intent.bean.CityParkingConfig;
import com.telveren.ecar.task.CarNoticeListTask;

final class CarNewsScrollListener implements AbsListView.OnScrollListener {
    
    final CarNewsInfoActivity activity;
    
    CarNewsScrollListener(CarNewsInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
    
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // No page is requested while activity.loading is true. Example: with 20 rows, last visible
        // position 19 equals getCount() - 1, so pageNo 1 becomes 2 before the task is built, and
        // the task receives page 2.
        if (scrollState == SCROLL_STATE_IDLE && (activity.infoType == 1 || activity.infoType == 2) && view.getLastVisiblePosition() == view.getCount() - 1 && !activity.loading) {
            activity.pageNo = activity.pageNo + 1;
            new CarNoticeListTask(activity, activity.listView, activity.pageNo, activity.infoType, CityParkingConfig.cityFullName).execute(new String[0]);
        }
    }
}
