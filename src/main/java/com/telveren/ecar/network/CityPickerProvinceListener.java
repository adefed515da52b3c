/*
 * Reacts to the province wheel in CityPickerDialog. It reloads that province's cities by alias and
 * swaps in a new city adapter. It then resets every city field, the shown code and the city wheel
 * to the first city.
 */
package com.telveren.ecar.network;

import com.telveren.ecar.adapter.MapValueSource;
import com.telveren.ecar.callback.PositionListener;
import com.telveren.ecar.dao.CityQuery;

import java.util.Map;

final class CityPickerProvinceListener implements PositionListener {
	final CityPickerDialog dialog;

	CityPickerProvinceListener(CityPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onPositionSelected(final int position) {
		dialog.provinceIndex = position;
		dialog.provinceAlias = (String) ((Map) dialog.provinces.get(position))
				.get("alias");
		// The city list and adapter are replaced together, so later city-wheel events index the
		// new list.
		dialog.cities = CityQuery.getVioCitiesByAlias(dialog.context,
				dialog.provinceAlias);
		dialog.cityAdapter = new MapValueSource(dialog.cities,
				new String[] { "name" });
		dialog.cityList.setAdapter(dialog.cityAdapter);
		dialog.provinceName = (String) ((Map) dialog.provinces.get(position))
				.get("name");
		// The new province must have at least one city, and its plugin_mode must hold digits, or
		// these lookups throw.
		dialog.cityName = (String) ((Map) dialog.cities.get(0)).get("name");
		dialog.cityCode = (String) ((Map) dialog.cities.get(0)).get("code");
		dialog.cityVioRef = (String) ((Map) dialog.cities.get(0))
				.get("vio_ref");
		dialog.cityArea = (String) ((Map) dialog.cities.get(0)).get("area");
		dialog.pluginMode = Integer.parseInt((String) ((Map) dialog.cities
				.get(0)).get("plugin_mode"));
		dialog.codeView.setText((CharSequence) ((Map) dialog.cities.get(0))
				.get("code"));
		dialog.cityList.setCurrentItem(0);
	}
}
