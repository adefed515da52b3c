package com.telveren.ecar.activity;

import android.content.Context;

import com.telveren.ecar.intent.bean.CityParkingConfig;
import com.telveren.ecar.network.CityPicker;
import com.telveren.ecar.task.CarShopListTask;

final class IllegalAgentCityListener extends CityPicker {
    
    final IllegalAgentActivity activity;
    
    IllegalAgentCityListener(IllegalAgentActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    
    @Override
    public final void onCitySelected(String cityCode, String name) {
        // Stores the chosen city globally before the reload, shows it on localButton and clears
        // the list. Paging starts again at page 1.
        CityParkingConfig.cityFullName = name;
        activity.localButton.setText(name);
        activity.listView.setAdapter(null);
        activity.page = 1;
        activity.dataLoaded = false;
        new CarShopListTask(activity, activity.listView, activity.noDataView, activity.typeId, activity.page).execute(new String[]{CityParkingConfig.cityFullName});
    }
}
