/*
 * Pages the shop list. When scrolling stops on the last row and the activity has not set
 * noMoreData, pageIndex is advanced and a load-more search runs for that page.
 */
package com.telveren.ecar.activity;

import android.widget.AbsListView;

/**
 * 4S店分页滑动监听器
 * 
 */

final class SearchListScrollListener implements AbsListView.OnScrollListener {
	final SearchListActivity activity;

	SearchListScrollListener(final SearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScrollStateChanged(final AbsListView view,
			final int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {//静止滑动（空闲）
			// 判断滚动到底部，以便分页加载
			if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
				if (!activity.noMoreData) {
					// The index is raised before the task is built, so the task receives the new
					// page number.
					activity.pageIndex += 1;
					new SearchListLoadMoreCountTask(this, activity,
							activity.pageIndex, activity.resultList,
							activity.noDataLayout)
							.execute(new String[0]);
				}
			}
		}
	}

	@Override
	public final void onScroll(final AbsListView view, final int firstVisibleItem,
			final int visibleItemCount, final int totalItemCount) {
	}
}
