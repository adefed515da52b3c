/*
 * Updates the dialog's current city when the city wheel moves. Every city field is copied from the
 * map at that position, and its code is shown.
 */
package com.telveren.ecar.network;

import com.telveren.ecar.callback.PositionListener;

import java.util.Map;

final class CityPickerCityListener
	implements PositionListener
{
	final CityPickerDialog dialog;

	CityPickerCityListener(CityPickerDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onPositionSelected(int position)
	{
		dialog.cityIndex = position;
		dialog.cityName = (String)((Map)dialog.cities.get(position)).get("name");
		dialog.cityCode = (String)((Map)dialog.cities.get(position)).get("code");
		dialog.cityVioRef = (String)((Map)dialog.cities.get(position)).get("vio_ref");
		dialog.cityArea = (String)((Map)dialog.cities.get(position)).get("area");
		dialog.codeView.setText((CharSequence)((Map)dialog.cities.get(position)).get("code"));
		// plugin_mode must hold digits, or parseInt throws NumberFormatException.
		dialog.pluginMode = Integer.parseInt((String)((Map)dialog.cities.get(position)).get("plugin_mode"));
	}
}
