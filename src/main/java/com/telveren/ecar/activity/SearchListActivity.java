/*
 * Shows a paged shop list titled with CityParkingConfig.parkingName. onCreate attaches
 * SearchListScrollListener and starts SearchListCountTask for page 1. pageIndex, noMoreData and
 * the list views are package-private state shared with those classes. Refresh resets the paging
 * and runs SearchListCountUpdateTask.
 */
package com.telveren.ecar.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.telveren.ecar.R;
import com.telveren.ecar.intent.bean.CityParkingConfig;
import com.telveren.ecar.ui.FootView;
import com.telveren.ecar.ui.HeadView;

public class SearchListActivity extends BaseActivity implements View.OnClickListener {

	private HeadView headView;
	private Button backButton;
	private Button refreshButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_list_activity);
		headView = (HeadView) findViewById(R.id.headview);
		resultList = (ListView) findViewById(R.id.lv_search_list);
		backButton = headView.getBtn_back();
		refreshButton = headView.getBtn_refresh();

		footView = (FootView) findViewById(R.id.footview);
		noDataLayout = findViewById(R.id.no_data_layout);

		backButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
		resultList.setOnScrollListener(new SearchListScrollListener(this));

		headView.setTitleText(CityParkingConfig.parkingName);
		// The fields are declared below, but their initializers run before onCreate, so pageIndex
		// is already 1 here.
		new SearchListCountTask(SearchListActivity.this, this, pageIndex,
				resultList, noDataLayout).execute();
	}

	// 即将抓取的一页号码
	int pageIndex = 1;
	// 查询列表
	ListView resultList;

	View noDataLayout;

	// 没有更多数据了
	boolean noMoreData = false;

	/**
	 * In this class only the refresh branch clears this flag again.
	 */
	public final void markNoMoreData() {
		this.noMoreData = true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_head_back:
			finish();
			break;
		case R.id.btn_head_refresh:
			// 重新搜索
			pageIndex = 1;
			noMoreData = false;
			// Removing the adapter empties the list before the update task fills page 1 again.
			resultList.setAdapter(null);
			new SearchListCountUpdateTask(SearchListActivity.this, this, pageIndex,
					resultList, noDataLayout).execute();

			break;
		}
	}

	// 底部刷新组件
	FootView footView;

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);
	}

}
