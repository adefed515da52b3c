/*
 * City picker for the search screen that writes the choice into the activity's cityText. It shows
 * the code alone when it equals the name, otherwise the code and name separated by two spaces.
 */
package com.telveren.ecar.activity;

import android.content.Context;

import com.telveren.ecar.network.CityPicker;

final class SearchCityListener extends CityPicker {
    
    final SearchClickListener clickListener;
    
    SearchCityListener(SearchClickListener clickListener, Context context) {
        super(context);
        this.clickListener = clickListener;
    }
    
    @Override
    public final void onCitySelected(String cityCode, String name) {
        if (cityCode.equals(name)) {
            clickListener.activity.cityText.setText(cityCode);
        } else {
            clickListener.activity.cityText.setText(cityCode + "  " + name);
        }
    }
}
