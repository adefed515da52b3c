package com.telveren.ecar.activity;

import android.content.Context;

import com.telveren.ecar.intent.bean.CityParkingConfig;
import com.telveren.ecar.network.CityPicker;
import com.telveren.ecar.task.CarShopListTask;

final class DrivingAgentCityListener extends CityPicker {

	final DrivingAgentActivity activity;

	DrivingAgentCityListener(DrivingAgentActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onCitySelected(String cityCode, String name) {
		// The city is stored before the task runs, so later scroll loads use it too. The adapter
		// is cleared, and paging starts again at page 1.
		CityParkingConfig.cityFullName = name;
		activity.scrollText.setText(name);
		activity.agentList.setAdapter(null);
		activity.pageIndex = 1;
		activity.dataLoaded = false;
		new CarShopListTask(activity, 
				activity.agentList, activity.noDataLayout,
				activity.shopType, activity.pageIndex)
				.execute(new String[]{CityParkingConfig.cityFullName});
	}

}
