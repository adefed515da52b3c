/*
 * Shop search that SearchListScrollListener starts to fetch the next page. It reaches the activity
 * through the listener and updates the footer count the same way as SearchListCountTask.
 */
package com.telveren.ecar.activity;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.telveren.ecar.R;
import com.telveren.ecar.task.CarShopSearchTask;

final class SearchListLoadMoreCountTask extends CarShopSearchTask {

	final SearchListScrollListener scrollListener;

	SearchListLoadMoreCountTask(final SearchListScrollListener scrollListener,
			final Context context, final int pageIndex, final ListView listView,
			final View noDataView) {
		super(context, pageIndex, listView, noDataView);
		this.scrollListener = scrollListener;
	}

	@Override
	protected final void onItemCountChanged(final int itemCount) {
		// The count comes as the base task reports it; for example, 40 shows list_count text,
		// "40", tiao text.
		scrollListener.activity.footView.setVioCount(new StringBuilder(scrollListener.activity.getString(R.string.list_count)).append(itemCount).append(scrollListener.activity.getString(R.string.tiao)).toString());
	}
}
