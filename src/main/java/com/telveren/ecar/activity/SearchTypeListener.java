/*
 * Option picker for the shop type on the search screen, fed by ShopServiceDao rows keyed by
 * SHOP_TYPE and SHOP_ID.
 */
package com.telveren.ecar.activity;

import android.content.Context;

import com.telveren.ecar.intent.bean.CityParkingConfig;
import com.telveren.ecar.network.OptionPicker;
import com.telveren.ecar.sql.object.TableShopServiceColumn;

import java.util.List;
import java.util.Map;

final class SearchTypeListener extends OptionPicker {
    
    final SearchClickListener clickListener;
    
    SearchTypeListener(SearchClickListener clickListener, Context context, List types, String[] params) {
        super(context, types, params);
        this.clickListener = clickListener;
    }
    
    @Override
    public final void onItemSelected(Map data) {
        clickListener.activity.shopTypeText.setText((CharSequence) data.get(TableShopServiceColumn.SHOP_TYPE));
        // The SHOP_TYPE text is both shown and stored as parkingName. The SHOP_ID string is then
        // parsed into a one-element parkingTypes array, replacing any earlier selection; a
        // non-numeric id throws NumberFormatException after both text updates.
        CityParkingConfig.parkingName = (String) data.get(TableShopServiceColumn.SHOP_TYPE);
        CityParkingConfig.parkingTypes = new Integer[]{Integer.parseInt((String) data.get(TableShopServiceColumn.SHOP_ID))};
    }
}
