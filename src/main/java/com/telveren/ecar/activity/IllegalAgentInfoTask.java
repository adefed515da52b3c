package com.telveren.ecar.activity;

import android.content.Context;

import com.telveren.ecar.http.bean.CarShop;
import com.telveren.ecar.task.CarShopDetailTask;

final class IllegalAgentInfoTask extends CarShopDetailTask {
    
    final IllegalAgenInfoActivity activity;
    
    IllegalAgentInfoTask(IllegalAgenInfoActivity activity, Context context, int carId) {
        super(context, carId);
        this.activity = activity;
    }
    
    @Override
    public final void onDetailLoaded(CarShop shop) {
        IllegalAgenInfoActivity.showShopInfo(activity, shop);
        // 0 is View.VISIBLE. The call and SMS buttons appear, and shop is kept, only when the shop
        // has a phone number.
        if (shop != null && shop.getPhone() != null) {
            activity.callButton.setVisibility(0);
            activity.smsButton.setVisibility(0);
            activity.shop = shop;
        }
    }
}
