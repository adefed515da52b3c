package com.telveren.ecar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.telveren.ecar.R;
import com.telveren.ecar.intent.bean.CityParkingConfig;
import com.telveren.ecar.task.CarNoticeListTask;
import com.telveren.ecar.ui.HeadView;
import com.telveren.ecar.ui.ScrollTextView;

/**
 * Car news of the current city, ten per page; scrolling to the last row loads the next page and
 * the city button in the head picks another city.
 */
public class CarNewsInfoActivity extends BaseActivity implements View.OnClickListener {
	private HeadView headView;
	ScrollTextView cityText;
	ListView listView;
	private View loadMoreText;
	int pageNo = 1;
	int infoType = 1;
	/** Set by CarNoticeListTask while a page loads, and kept after the last page. */
	public boolean loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_news_info_activity);

		headView = (HeadView) findViewById(R.id.headview);
		headView.removeBtn_refresh();
		headView.addBtn_local();
		cityText = headView.getBtn_local();
		cityText.setText(CityParkingConfig.cityFullName);
		cityText.setOnClickListener(this);
		headView.addBtn_back();
		headView.getBtn_back().setOnClickListener(this);
		headView.setTitleText(R.string.car_news_title);

		loadMoreText = findViewById(R.id.tv_news_load_more);
		listView = (ListView) findViewById(R.id.lv_news_info);
		listView.setOnScrollListener(new CarNewsScrollListener(this));
		new CarNoticeListTask(this, listView, pageNo, infoType, CityParkingConfig.cityFullName).execute(new String[0]);
	}

	/**
	 * Called by CarNoticeListTask from its worker thread when a page is short, so the view is
	 * changed on the UI thread.
	 */
	public void hideLoadMore() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loadMoreText.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_head_back:
			finish();
			break;
		case R.id.stv_head_local:
			new CarNewsCityListener(this, this).show();
			break;
		}
	}
}
