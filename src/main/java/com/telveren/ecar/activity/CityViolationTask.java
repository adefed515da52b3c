/*
 * Config load that CityPickListener starts after a city is picked. When the view status list
 * arrives, it goes to the violation activity's refreshInputFields, reaching the activity through
 * the picker's click listener.
 */
package com.telveren.ecar.activity;

import android.content.Context;

import com.telveren.ecar.task.CarConfigLoadTask;

import java.util.List;

final class CityViolationTask extends CarConfigLoadTask {

	/**
	 * 所属城市选择对话框
	 */
	final CityPickListener cityPicker;

	/**
	 * 构造方法
	 * 
	 * @param cityPicker 所属城市选择对话框
	 * @param context 应用上下文
	 */
	CityViolationTask(final CityPickListener cityPicker,
			final Context context) {
		super(context);
		this.cityPicker = cityPicker;
	}

	@Override
	protected final void onViewStatusLoaded(final List viewStatusList) {
		cityPicker.clickListener.activity.refreshInputFields(viewStatusList);
	}
}
