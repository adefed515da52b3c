/*
 * Shows the violations of the current car, with a header, footer totals and a bottom advert pager.
 * On each resume it rebuilds the advert rotation, then either starts a server query when
 * CarInfoBean.isRefresh is set or runs a ViolationListRefreshTask keyed by the car. The refresh
 * button forces a server query. The running query task is kept in currentTask, which
 * ViolationListRefreshTask may also replace.
 */
package com.telveren.ecar.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.ad.AdPreloader;
import com.telveren.ecar.ad.AdRotationThread;
import com.telveren.ecar.adapter.ViolationAdvertisingPagerAdapter;
import com.telveren.ecar.task.QueryViolationTask;
import com.telveren.ecar.ad2.EmptyViewHelper;
import com.telveren.ecar.intent.bean.CarDataHolder;
import com.telveren.ecar.intent.bean.CarInfoBean;
import com.telveren.ecar.tool.NetworkUtil;
import com.telveren.ecar.ui.BottomAdvertisingView;
import com.telveren.ecar.ui.FootView;
import com.telveren.ecar.ui.HeadView;

public class ViolationListActivity  extends BaseActivity implements View.OnClickListener{
	
	private Button refreshButton;
	private Button backButton;
	
	HeadView headView;
	FootView footView;
	
	ListView listView;
	View noDataView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.violation_list_activity);
		headView = (HeadView)findViewById(R.id.headview);
		footView = (FootView)findViewById(R.id.footview);
		listView = (ListView)findViewById(R.id.lv_violation);
		noDataView = findViewById(R.id.no_data_layout);
		
		bottomAdView = (BottomAdvertisingView) findViewById(R.id.bottom_advertising_view);
		// The advert pager and its background are looked up inside the bottom advert view, not in
		// the activity layout.
		adViewPager = (ViewPager)bottomAdView.findViewById(R.id.vp_top_advertising);
		adBackgroundView = bottomAdView.findViewById(R.id.ad_background);
	
		refreshButton = headView.getBtn_refresh();
		backButton = headView.getBtn_back();
		
		backButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.btn_head_back:
			ViolationListActivity.this.finish();
			break;
		case R.id.btn_head_refresh:
			 //获取当前车辆下的所有违章列表
			CarInfoBean.isRefresh = true;
			CarInfoBean.params =null; 
			currentTask = new ViolationListInfoTask(this, this, listView, CarDataHolder.carData);
			currentTask.execute(new String[0]);
			break;
			
		}
	}
	
	private ViolationAdvertisingPagerAdapter adPagerAdapter;
	private ViewPager adViewPager; 
	private AdRotationThread adController;
	private BottomAdvertisingView bottomAdView;
	private View adBackgroundView;
	
	QueryViolationTask currentTask;
	

	@Override
	protected void onDestroy() {
		// Stops the rotation thread that the latest onResume started, before the activity is torn
		// down.
		adController.stopRotation();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
	    // Without a connection the head refresh button is removed; a later resume adds it back
	    // once the device is online.
	    if (!NetworkUtil.isConnected(this)) {
	        headView.removeBtn_refresh();
	    } else {
	    	headView.addBtn_refresh();
	    }
		// A new adapter and rotation thread are built on each resume from the preloaded
		// vioListAds, under the area key "ecar_vio_list_area". The rotation thread of the last
		// resume is stopped first.
		if (adController != null) adController.stopRotation();
		adPagerAdapter = new ViolationAdvertisingPagerAdapter(this, AdPreloader.vioListAds);
		adController = new AdRotationThread(this, adViewPager, bottomAdView, adPagerAdapter, adBackgroundView, "ecar_vio_list_area");
		adController.start();
		
		// A set isRefresh flag means a server load; when offline, no_local_data is shown and
		// nothing is loaded. Otherwise a ViolationListRefreshTask runs with a key made of
		// province, city letter and plate number joined with no separator.
		if(CarInfoBean.isRefresh){
			if(!NetworkUtil.isConnected(ViolationListActivity.this)){
        		Toast.makeText(ViolationListActivity.this, R.string.no_local_data, 1000).show();
        	} else {
        		currentTask = new ViolationListLoadTask(this, this, this.listView, CarDataHolder.carData);
            	currentTask.execute(new String[0]);
        	}
		}else{
			new ViolationListRefreshTask(this, this.listView, this).execute(new String[] {
            		CarDataHolder.carData.getProvince() + CarDataHolder.carData.getCity_char() + CarDataHolder.carData.getCar_number() });
			// This runs right after the refresh task is started, and the task's summary callback
			// toggles the empty view again.
			updateNoDataView();
		}
		super.onResume();
	}
	
	public final void updateNoDataView() {
    	EmptyViewHelper.toggleEmptyView(listView, noDataView);
    }

}
