/*
 * Loads shop details for the search-info screen. The result is displayed and kept in
 * activity.shop, and only then does updateSaveState run, so it sees the newly loaded shop.
 */
package com.telveren.ecar.activity;

import android.content.Context;

import com.telveren.ecar.http.bean.CarShop;
import com.telveren.ecar.task.CarShopDetailTask;

final class SearchShopTask extends CarShopDetailTask {
    
    final SearchInfoActivity activity;
    
    SearchShopTask(SearchInfoActivity activity, Context context, int shopId) {
        super(context, shopId);
        this.activity = activity;
    }
    
    @Override
    public final void onDetailLoaded(CarShop shop) {
        activity.showShop(shop);
        activity.shop = shop;
        activity.updateSaveState();
    }
}
