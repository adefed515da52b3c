/*
 * CarShopSaveTask for the search-info screen that enables the save button again once the save
 * finishes, so the button can be used for the next save.
 */
package com.telveren.ecar.activity;

import android.content.Context;

import com.telveren.ecar.http.bean.CarShop;
import com.telveren.ecar.task.CarShopSaveTask;

final class SearchEnableTask extends CarShopSaveTask {
    
    final SearchInfoActivity activity;
    
    SearchEnableTask(SearchInfoActivity activity, Context context, CarShop shop) {
        super(context, shop);
        this.activity = activity;
    }
    
    @Override
    protected final void onSaveFinished() {
        activity.saveButton.setEnabled(true);
    }
}
