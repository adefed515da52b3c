/*
 * Loads shop details for the driving-agent info screen. Every result goes to showShop, but the
 * call button is shown and the shop kept only when a shop with a phone number came back.
 */
package com.telveren.ecar.activity;

import android.content.Context;
import android.view.View;

import com.telveren.ecar.http.bean.CarShop;
import com.telveren.ecar.task.CarShopDetailTask;

final class DrivingAgentShopTask extends CarShopDetailTask {
    
    final DrivingAgentInfoActivity activity;
    
    DrivingAgentShopTask(DrivingAgentInfoActivity activity, Context context, int shopId) {
        super(context, shopId);
        this.activity = activity;
    }
    
    @Override
    public final void onDetailLoaded(CarShop shop) {
        activity.showShop(shop);
        // showShop runs before this check, so it also receives a null shop.
        if (shop != null && shop.getPhone() != null) {
            activity.callButton.setVisibility(View.VISIBLE);
            activity.shop = shop;
        }
    }
}
