/*
 * Shop search for SearchListActivity that writes the result count into the footer. The footer text
 * is the list_count string, then the count, then the tiao string, with no spaces added; for 25
 * results that is list_count text, "25", tiao text.
 */
package com.telveren.ecar.activity;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.telveren.ecar.R;
import com.telveren.ecar.task.CarShopSearchTask;

final class SearchListCountTask extends CarShopSearchTask {

	final SearchListActivity activity;

	SearchListCountTask(final SearchListActivity activity,
			final Context context, final int pageIndex, final ListView listView,
			final View noDataView) {
		super(context, pageIndex, listView, noDataView);
		this.activity = activity;
	}

	@Override
	protected final void onItemCountChanged(final int itemCount) {
		activity.footView.setVioCount(new StringBuilder(activity
				.getString(R.string.list_count)).append(itemCount)
				.append(activity.getString(R.string.tiao)).toString());
	}

}
