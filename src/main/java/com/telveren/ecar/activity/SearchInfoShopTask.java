/*
 * Shop detail load bound to SearchInfoActivity. The loaded shop is shown, kept on the activity,
 * and then used to refresh the save state.
 */
package com.telveren.ecar.activity;

import android.content.Context;

import com.telveren.ecar.task.CarShopDetailTask;
import com.telveren.ecar.http.bean.CarShop;

/**
 * 4S店详细信息刷新任务
 * 
 */
final class SearchInfoShopTask extends CarShopDetailTask {

	/**
	 * 所属Activity
	 */
	final SearchInfoActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 * @param context
	 * @param shopId
	 */
	SearchInfoShopTask(final SearchInfoActivity activity,
			final Context context, final int shopId) {
		super(context, shopId);
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.telveren.ecar.task.CarShopDetailTask#onDetailLoaded(com.telveren.ecar
	 * .http.bean.CarShop)
	 */
	@Override
	public final void onDetailLoaded(final CarShop shop) {
		activity.showShop(shop);
		// The shop is assigned to the activity before updateSaveState runs, so that call is made
		// with the new shop already in place.
		activity.shop = shop;
		activity.updateSaveState();
	}
}
