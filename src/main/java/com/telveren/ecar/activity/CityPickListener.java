/*
 * City picker dialog for the violation screen. The chosen province and city are written into the
 * activity's text fields, and the province code then starts a CityViolationTask that reloads the
 * input fields for that region.
 */
package com.telveren.ecar.activity;

import android.content.Context;

import com.telveren.ecar.network.CityPickerDialog;

final class CityPickListener extends CityPickerDialog {
	
	/**
	 * 点击事件监听器
	 */
	final ViolationClickListener clickListener;

	/**
	 * 构造方法
	 * 
	 * @param clickListener
	 * @param context
	 */
	CityPickListener(final ViolationClickListener clickListener,
			final Context context) {
		super(context);
		this.clickListener = clickListener;
	}

	@Override
	public final void onCitySelected(final String province, final String city,
			final String cityJC, final String provinceCode) {
		// 获取选择的省份、城市	
		clickListener.activity.cityText.setText(province + "  " + city);
		clickListener.activity.cityCodeText.setText(cityJC);
		
		// The province code is the only argument passed to the config load; the city itself is not
		// sent.
		new CityViolationTask(this, clickListener.activity).execute(new String[]{provinceCode});
	}
}
