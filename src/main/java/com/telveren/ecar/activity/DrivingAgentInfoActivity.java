/*
 * Shows the details of one designated-driving shop and lets the user call it. loadShop starts a
 * DrivingAgentShopTask for ViolationConstants.agentShopId and passes this activity, and showShop
 * turns a CarShop into name/value rows for ShopPrivateInfoAdapter and puts the shop name in the
 * header. The call button starts hidden and, when pressed, dials the shop's phone and always
 * records an ActionStatisticsTask. The refresh button in the header runs loadShop again.
 */
package com.telveren.ecar.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.telveren.ecar.R;
import com.telveren.ecar.adapter.ShopPrivateInfoAdapter;
import com.telveren.ecar.http.bean.CarShop;
import com.telveren.ecar.intent.bean.ViolationConstants;
import com.telveren.ecar.task.ActionStatisticsTask;
import com.telveren.ecar.ui.HeadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrivingAgentInfoActivity extends BaseActivity implements
		View.OnClickListener {

	ListView infoList;
	Button callButton;
	HeadView headView;
	private Button backButton;

	/**
	 * Read by the call handler for the phone, id and name; it is not assigned in this class.
	 */
	CarShop shop;
	List infoItems;
	ShopPrivateInfoAdapter infoAdapter;

	private final String serviceType = "designated_driving";
	/**
	 * Action code sent with every call-statistics record.
	 */
	private final int callMark = 1;
	private Button refreshButton;

	// 将商家信息整理成名称/内容列表并显示
	void showShop(CarShop shopInfo) {
		infoItems = new ArrayList();
		if (shopInfo != null) {
			if (shopInfo.getCar_shop_name() != null) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("name", getResources().getString(R.string.shop_name_label));
				map.put("value", shopInfo.getCar_shop_name());
				infoItems.add(map);
			}
			if (shopInfo.getAddress() != null) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("name", getResources().getString(R.string.shop_address_label));
				map.put("value", shopInfo.getAddress());
				infoItems.add(map);
			}
			if (shopInfo.getShop_desc() != null) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("name", getResources().getString(R.string.shop_desc_label));
				map.put("value", shopInfo.getShop_desc());
				infoItems.add(map);
			}
			// The length check only skips an empty array; the loop would do nothing on one anyway.
			if (shopInfo.getCar_shop_attr() != null
					&& shopInfo.getCar_shop_attr().length != 0) {
				for (int i = 0; i < shopInfo.getCar_shop_attr().length; i++) {
					if (shopInfo.getCar_shop_attr()[i].getCar_shop_attr_info() != null
							&& shopInfo.getCar_shop_attr()[i].getCar_shop_attr_info().length != 0) {
						for (int j = 0; j < shopInfo.getCar_shop_attr()[i].getCar_shop_attr_info().length; j++) {
							Map<String, Object> map = new HashMap<String, Object>();
							map.put("name", shopInfo.getCar_shop_attr()[i]
									.getCar_shop_attr_info()[j].getCar_shop_typeattr_name());
							map.put("value", shopInfo.getCar_shop_attr()[i]
									.getCar_shop_attr_info()[j].getCar_shop_typearrt_value());
							infoItems.add(map);
						}
					}
				}
			}
			// A null shop name is still passed to the header here.
			headView.setTitleText(shopInfo.getCar_shop_name());
		}
		// A new adapter and list are built on every call, so a refresh replaces the rows instead
		// of adding to them.
		infoAdapter = new ShopPrivateInfoAdapter(this, infoItems);
		infoList.setAdapter(infoAdapter);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_drivingagent_info_call:
			try {
				// The number is not checked, so a null phone becomes the text "tel:null". A
				// failure to start the call is printed and does not stop the statistics step.
				Uri uri = Uri.parse("tel:" + shop.getPhone());
				Intent intent = new Intent(Intent.ACTION_CALL, uri);
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Runs in finally, so a record is sent whether or not the dial intent started. Its
				// label joins the name and phone, for example "A" and "123" give "A:123".
				ActionStatisticsTask task = new ActionStatisticsTask(this,
						session, serviceType, callMark,
						shop.getCar_shop_id().intValue(),
						shop.getCar_shop_name() + ":" + shop.getPhone());
				task.execute();
			}
			break;
		case R.id.btn_head_back:
			finish();
			break;
		case R.id.btn_head_refresh:
			this.loadShop();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.drivingagent_info_activity);
		this.headView = (HeadView) this.findViewById(R.id.headview);
		this.infoList = (ListView) this.findViewById(R.id.lv_drivingagent_info);
		this.callButton = (Button) this
				.findViewById(R.id.btn_drivingagent_info_call);
		this.backButton = this.headView.getBtn_back();
		this.refreshButton = this.headView.getBtn_refresh();
		callButton.setOnClickListener(this);
		// Hidden until something outside this class shows it, so the call handler does not run
		// before a shop is present.
		callButton.setVisibility(View.GONE);
		backButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
		loadShop();
	}

	/**
	 * Each call starts a new task with ViolationConstants.agentShopId.
	 */
	private void loadShop() {
		DrivingAgentShopTask task = new DrivingAgentShopTask(this, this,
				ViolationConstants.agentShopId);
		task.execute();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
