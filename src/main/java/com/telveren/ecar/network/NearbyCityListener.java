/*
 * Records the city chosen on the CityPicker wheel, storing only its position and name.
 */
package com.telveren.ecar.network;

import com.telveren.ecar.callback.PositionListener;

import java.util.Map;

final class NearbyCityListener
	implements PositionListener
{
	final CityPicker dialog;

	NearbyCityListener(CityPicker dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onPositionSelected(int position)
	{
		dialog.cityIndex = position;
		dialog.cityName = (String)((Map)dialog.cities.get(position)).get("name");
	}
}
