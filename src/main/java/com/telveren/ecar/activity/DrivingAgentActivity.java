/*
 * Lists designated-driving shops for the current city, with a city picker in the header and a
 * rotating advertising banner at the bottom. onCreate sets up the header and tool bar in the same
 * way as the other screens, starts an AdRotationThread for the "chauffeur_page_area" ads, and runs
 * CarShopListTask for page 1 of shop type 15 in CityParkingConfig.cityFullName. Tapping the city
 * text opens DrivingAgentCityListener, and tapping the header back button closes the screen.
 * onDestroy stops the rotation thread.
 */
package com.telveren.ecar.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.telveren.ecar.R;
import com.telveren.ecar.ad.AdPreloader;
import com.telveren.ecar.ad.AdRotationThread;
import com.telveren.ecar.adapter.ViolationAdvertisingPagerAdapter;
import com.telveren.ecar.intent.bean.CityParkingConfig;
import com.telveren.ecar.intent.bean.ViolationConstants;
import com.telveren.ecar.task.CarShopListTask;
import com.telveren.ecar.ui.BottomAdvertisingView;
import com.telveren.ecar.ui.HeadView;
import com.telveren.ecar.ui.ScrollTextView;
import com.telveren.ecar.ui.ToolView;
import com.telveren.ecar.ad2.NetworkUtil;

public class DrivingAgentActivity extends BaseActivity implements
		View.OnClickListener {

	private HeadView headView;
	ListView agentList;
	ScrollTextView scrollText;
	View noDataLayout;
	private BottomAdvertisingView bottomAd;
	private ViolationAdvertisingPagerAdapter adapter;
	private ViewPager adPager;
	private AdRotationThread adRotator;
	private View adBackground;
	/**
	 * Also published to the static ViolationConstants.agentTypeId before the first list task runs.
	 */
	final int shopType = 15;
	/**
	 * Page number passed to the first list task; paging goes through DrivingAgentScrollListener,
	 * which gets this activity.
	 */
	int pageIndex = 1;
	boolean dataLoaded;

	/**
	 * Public so that tasks and listeners handed this activity can record whether the list has
	 * loaded.
	 */
	public final void setDataLoaded(Boolean dataLoaded) {
		this.dataLoaded = dataLoaded;
	}

	private Button backButton;
	private ToolView toolView;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.stv_head_local:
			(new DrivingAgentCityListener(this, this)).show();
			break;

		case R.id.btn_head_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.drivingagent_activity);
		this.headView = (HeadView) this.findViewById(R.id.headview);
		this.headView.removeBtn_refresh();
		this.headView.addBtn_local();
		this.scrollText = this.headView.getBtn_local();
		this.headView.removeBtn_back();
		toolView = (ToolView) this.findViewById(R.id.toolview);
		noDataLayout = this.findViewById(R.id.no_data_layout);
		// Only a non-"tool" entry wires the back button, so in tool mode the btn_head_back case in
		// onClick is never reached from this header.
		if (!getIntent().getStringExtra("mark").equals("tool")) {
			headView.addBtn_back();
			backButton = headView.getBtn_back();
			backButton.setOnClickListener(this);
			toolView.setVisibility(View.GONE);
		} else {
			headView.removeBtn_back();
			toolView.setVisibility(View.VISIBLE);
		}
		scrollText.setOnClickListener(this);
		this.scrollText.setText(CityParkingConfig.cityFullName);
		this.headView.setTitleText(R.string.drivingAgen);
		bottomAd = (BottomAdvertisingView) this
				.findViewById(R.id.bottom_advertising_view);
		adBackground = bottomAd.findViewById(R.id.ad_background);
		adPager = (ViewPager) bottomAd.findViewById(R.id.vp_top_advertising);
		agentList = (ListView) this.findViewById(R.id.lv_driving_agent);
		agentList.setOnScrollListener(new DrivingAgentScrollListener(this));

		// Initialised before the availability check just after it, which relies on it.
		NetworkUtil.init();

		// With no network only the bottom ad view is hidden; the rotation thread below is still
		// created and started.
		if (!NetworkUtil.isNetworkAvailable(this)) {
			bottomAd.setVisibility(View.GONE);
		}

		adapter = new ViolationAdvertisingPagerAdapter(this,
				AdPreloader.chauffeurAds);

		adRotator = new AdRotationThread(this, adPager, bottomAd, adapter,
				adBackground, "chauffeur_page_area");
		adRotator.start();
		ViolationConstants.agentTypeId = shopType;
		CarShopListTask task = new CarShopListTask(this, agentList,
				noDataLayout, shopType, pageIndex);
		// The city's full name is the task's single argument, so the list follows the city shown
		// in the header text.
		task.execute(new String[] { CityParkingConfig.cityFullName });
	}

	@Override
	protected void onDestroy() {
		// The rotation thread is stopped here only, so it keeps running while the activity is
		// paused.
		adRotator.stopRotation();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// BACK finishes the activity and is still passed on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
