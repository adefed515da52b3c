/*
 * Shop search bound to SearchListActivity. Its count callback sets the footer to the list_count
 * string, the number and the tiao string, joined with no separator.
 */
package com.telveren.ecar.activity;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.telveren.ecar.R;
import com.telveren.ecar.task.CarShopSearchTask;

final class SearchListCountUpdateTask extends CarShopSearchTask {

	final SearchListActivity activity;

	SearchListCountUpdateTask(final SearchListActivity activity,
			final Context context, final int pageIndex, final ListView listView,
			final View noDataView) {
		super(context, pageIndex, listView, noDataView);
		this.activity = activity;
	}

	@Override
	protected final void onItemCountChanged(final int itemCount) {
		// The footer text is built the same way as in SearchListCountTask; for 0 items it still
		// shows list_count text, "0", tiao text.
		activity.footView.setVioCount(new StringBuilder(activity.getString(R.string.list_count)).append(itemCount).append(activity.getString(R.string.tiao)).toString());
	}
}
