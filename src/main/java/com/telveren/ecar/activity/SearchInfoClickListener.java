/*
 * Sends the shop detail buttons to static helpers on SearchInfoActivity. Save toggles whether the
 * shop is stored, correction opens the feedback dialog with prefilled text, and address shows the
 * shop on a map.
 */
package com.telveren.ecar.activity;

import android.view.View;

import com.telveren.ecar.R;

/**
 * 4S店按钮点击事件监听器
 * 
 * 
 */
final class SearchInfoClickListener implements View.OnClickListener {

	/**
	 * 所属Activity
	 */
	final SearchInfoActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            所属Activity
	 */
	SearchInfoClickListener(final SearchInfoActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View view) {
		switch (view.getId()) {
		case R.id.btn_search_info_shop_save:
			// activity.saved decides the direction, so one button both saves and unsaves the shop.
			if (activity.saved)
				SearchInfoActivity.unsaveShop(activity);
			else
				SearchInfoActivity.saveShop(activity);
			break;
		case R.id.btn_correction:
			SearchInfoActivity.showFeedbackDialog(activity, SearchInfoActivity.buildFeedbackText(activity));
			break;
		case R.id.btn_search_info_shop_address:
			SearchInfoActivity.showShopOnMap(activity);
			break;
		}
	}

}
