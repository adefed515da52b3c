/*
 * Save task for the search-info screen whose only addition to CarShopSaveTask is enabling
 * saveButton again once the save finishes.
 */
package com.telveren.ecar.activity;

import android.content.Context;

import com.telveren.ecar.http.bean.CarShop;
import com.telveren.ecar.task.CarShopSaveTask;

final class SearchShopEnableTask extends CarShopSaveTask {
    
    final SearchInfoActivity activity;
    
    SearchShopEnableTask(SearchInfoActivity activity, Context context, CarShop shop) {
        super(context, shop);
        this.activity = activity;
    }
    
    @Override
    protected final void onSaveFinished() {
        activity.saveButton.setEnabled(true);
    }
}
