/*
 * Pages the shop list on the illegal-agent screen with CarShopListTask, reading the city from
 * CityParkingConfig.cityFullName. IllegalAgentCityListener sets that city and resets page to 1 and
 * dataLoaded to false.
 */
package com.telveren.ecar.activity;

import android.widget.AbsListView;

import com.telveren.ecar.intent.bean.CityParkingConfig;
import com.telveren.ecar.task.CarShopListTask;

final class IllegalAgentScrollListener implements AbsListView.OnScrollListener {
    
    final IllegalAgentActivity activity;
    
    IllegalAgentScrollListener(IllegalAgentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
    
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // The next page loads only when scrolling stops on the last row
        // and dataLoaded is false; page is advanced first.
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && !activity.dataLoaded) {
            activity.page++;
            // Example: after page 1, the first idle stop on the last row makes page 2 and requests
            // it with the same typeId.
            new CarShopListTask(activity, activity.listView, activity.noDataView, activity.typeId, activity.page).execute(new String[]{CityParkingConfig.cityFullName});
        }
    }
}
