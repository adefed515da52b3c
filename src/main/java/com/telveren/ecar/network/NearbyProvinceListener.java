/*
 * Reacts to the province wheel in CityPicker by loading that province's search cities by alias.
 * The new city wheel shows each city's name and alias, and the current city resets to the first
 * one.
 */
package com.telveren.ecar.network;

import com.telveren.ecar.adapter.MapValueSource;
import com.telveren.ecar.callback.PositionListener;
import com.telveren.ecar.dao.CityQuery;

import java.util.Map;

final class NearbyProvinceListener implements PositionListener {
	final CityPicker dialog;

	NearbyProvinceListener(CityPicker dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onPositionSelected(final int position) {
		dialog.provinceIndex = position;
		String provinceAlias = (String) ((Map) dialog.provinces.get(position))
				.get("alias");
		dialog.cities = CityQuery.getSearchCitiesByAlias(dialog.context,
				provinceAlias);
		dialog.cityAdapter = new MapValueSource(
				dialog.cities, new String[] { "name", "alias" });
		dialog.cityList.setAdapter(dialog.cityAdapter);
		dialog.provinceName = (String) ((Map) dialog.provinces.get(position))
				.get("name");
		// Throws when the province has no cities, since the first entry is read unconditionally.
		dialog.cityName = (String) ((Map) dialog.cities.get(0)).get("name");
		dialog.cityList.setCurrentItem(0);
	}
}
