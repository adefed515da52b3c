package com.telveren.ecar.activity;

import android.content.Context;

import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.network.OptionPicker;

import java.util.List;
import java.util.Map;

final class CarTypePicker extends OptionPicker {
	
	/**
	 * 点击事件监听器
	 */
	final ViolationClickListener clickListener;

	/**
	 * 构造方法
	 * 
	 * @param clickListener
	 * @param context
	 * @param data
	 * @param from
	 */
	CarTypePicker(final ViolationClickListener clickListener,
			final Context context, final List data,
			final String[] from) {
		super(context, data, from);
		this.clickListener = clickListener;
	}

	/* (non-Javadoc)
	 * @see com.telveren.ecar.network.OptionPicker#
	 * onItemSelected(java.util.Map)
	 */
	@Override
	protected final void onItemSelected(final Map map) {
		// map_value is shown and saved as the car type, and map_key is saved as its value. Both
		// must be Strings or the casts throw.
		clickListener.activity.carTypeText.setText((CharSequence) map.get("map_value"));
		// Read again: the screen's copy predates the city settings the config task saved since.
		clickListener.activity.sessionBean = SessionHelper.getSessionBean(clickListener.activity);
		
		clickListener.activity.sessionBean.getCity().setCarType((String) map.get("map_value"));
		clickListener.activity.sessionBean.getCity().setCarTypeValue((String) map.get("map_key"));
		
		// The session is saved right away, so the chosen car type lasts beyond this screen.
		SessionHelper.saveSessionBean(clickListener.activity, clickListener.activity.sessionBean);
	}
}
