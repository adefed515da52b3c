package com.telveren.ecar.activity;

import android.content.Context;
import android.view.View;

import com.telveren.ecar.http.bean.CarShop;
import com.telveren.ecar.task.CarShopDetailTask;

final class IllegalAgentInfoTask extends CarShopDetailTask {
    
    final IllegalAgenInfoActivity activity;
    
    IllegalAgentInfoTask(IllegalAgenInfoActivity activity, Context context, int shopId) {
        super(context, shopId);
        this.activity = activity;
    }
    
    @Override
    public final void onDetailLoaded(CarShop shop) {
        IllegalAgenInfoActivity.showShopInfo(activity, shop);
        // The call and SMS buttons appear, and shop is kept, only when the shop
        // has a phone number.
        if (shop != null && shop.getPhone() != null) {
            activity.callButton.setVisibility(View.VISIBLE);
            activity.smsButton.setVisibility(View.VISIBLE);
            activity.shop = shop;
        }
    }
}
