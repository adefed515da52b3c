/*
 * Reacts to a city choice on the car-news screen by showing the city name, resetting paging to
 * page 1, clearing the list and starting a CarNoticeListTask for that city. The name is also
 * stored in CityParkingConfig.cityFullName, which CarNewsScrollListener reads for later pages.
 */
package com.telveren.ecar.activity;

import android.content.Context;

import com.telveren.ecar.intent.bean.CityParkingConfig;
import com.telveren.ecar.network.CityPicker;
import com.telveren.ecar.task.CarNoticeListTask;

final class CarNewsCityListener extends CityPicker {
    
    final CarNewsInfoActivity activity;
    
    CarNewsCityListener(CarNewsInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    
    @Override
    public final void onCitySelected(String cityCode, String name) {
        activity.cityText.setText(name);
        activity.pageNo = 1;
        // Clearing the adapter before the task starts removes the previous city's rows at once.
        activity.listView.setAdapter(null);
        CityParkingConfig.cityFullName = name;
        new CarNoticeListTask(activity, activity.listView, activity.pageNo, activity.infoType, CityParkingConfig.cityFullName).execute(new String[0]);
    }
}
