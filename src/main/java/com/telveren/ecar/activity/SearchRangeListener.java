/*
 * Option picker for the search range. The chosen entry's text labels rangeText, and its value,
 * parsed as an integer, becomes CityParkingConfig.maxSearchRadius.
 */
package com.telveren.ecar.activity;

import android.content.Context;

import com.telveren.ecar.intent.bean.CityParkingConfig;
import com.telveren.ecar.network.OptionPicker;

import java.util.List;
import java.util.Map;

final class SearchRangeListener extends OptionPicker {
    
    final SearchClickListener clickListener;
    
    SearchRangeListener(SearchClickListener clickListener, Context context, List types, String[] params) {
        super(context, types, params);
        this.clickListener = clickListener;
    }
    
    @Override
    public final void onItemSelected(Map data) {
        clickListener.activity.rangeText.setText((CharSequence) data.get("text"));
        // value must be a decimal string; anything else makes parseInt throw NumberFormatException
        // after rangeText has already changed.
        CityParkingConfig.maxSearchRadius = Integer.parseInt((String) data.get("value"));
    }
}
