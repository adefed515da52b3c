/*
 * Runs the shop search screen in three modes, keyword, nearby and saved, chosen by the static
 * CityParkingConfig.areaType. onResume looks up every view, gives each clickable view a
 * SearchClickListener, starts an ad rotation thread over AdPreloader.searchAds and then calls
 * applyMode. applyMode arranges the panels for the current areaType and then calls the matching
 * mode method. That method restyles the three mode buttons and writes both areaType and
 * StateConstants.shopSource, which SearchInfoActivity later reads to choose where a shop is loaded
 * from. Saved mode lists CarShopDao rows through buildShopMaps and ShopListAdapter.
 */
package com.telveren.ecar.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telveren.ecar.R;
import com.telveren.ecar.ad.AdPreloader;
import com.telveren.ecar.ad.AdRotationThread;
import com.telveren.ecar.adapter.ShopListAdapter;
import com.telveren.ecar.adapter.ViolationAdvertisingPagerAdapter;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.dao.CarShopDao;
import com.telveren.ecar.http.bean.CarShop;
import com.telveren.ecar.http.bean.LocationBean;
import com.telveren.ecar.intent.bean.CityParkingConfig;
import com.telveren.ecar.intent.bean.StateConstants;
import com.telveren.ecar.ui.BottomAdvertisingView;
import com.telveren.ecar.ui.HeadView;
import com.telveren.ecar.ui.ToolView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All view fields are assigned in onResume, not onCreate, so applyMode and the three mode methods
 * need onResume to have run before they are called.
 */
public class SearchActivity extends BaseActivity {
	private Button backButton;

	// 工具条界面
	private ToolView toolView;

	private HeadView head_view;

	private ScrollView sv_search;

	private Button keywordButton;

	private Button nearbyButton;

	private Button saveButton;

	private View adBackground;

	private LinearLayout saveShopLayout;

	private ListView saveShopList;

	private TextView saveCountText;

	TextView rangeText, shopTypeText;

	// 查询主城市
	TextView cityText;

	private RelativeLayout selectCityLayout, rangeLayout, localLayout;

	EditText searchEdit;

	private Button myLocalButton;

	private BottomAdvertisingView ad_bottom_view;

	private Button btn_inquiry_shop;

	// 广告控制类
	private AdRotationThread adThread = null;

	private ViewPager vp_ad;

	private ViolationAdvertisingPagerAdapter adAdapter;

	/**
	 * Only sets the layout; the lookups, listeners and ad thread are redone in onResume each time
	 * the screen comes back.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_activity);
	}

	@Override
	protected void onDestroy() {
		adThread.stopRotation();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity and still hands the key to the superclass, so the default
		// back handling runs after finish().
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// 头部putextra("mark","tool")来自工具页面
		head_view = (HeadView) findViewById(R.id.headview);
		toolView = (ToolView) findViewById(R.id.toolview);
		head_view.removeBtn_refresh();
		head_view.setTitleText(R.string.search_title);

		backButton = head_view.getBtn_back();
		// The launching intent must carry a "mark" extra, because its value is dereferenced
		// directly. "tool" hides the back button and shows the bottom toolbar; any other value
		// adds the back button, wires it and hides the toolbar.
		if (getIntent().getStringExtra("mark").equals("tool")) {
			head_view.removeBtn_back();
			toolView.setVisibility(View.VISIBLE);
		} else {
			head_view.addBtn_back();
			backButton.setOnClickListener(new SearchClickListener(this));
			toolView.setVisibility(View.GONE);
		}

		ad_bottom_view = (BottomAdvertisingView) findViewById(R.id.bottom_advertising_view);
		vp_ad = (ViewPager) ad_bottom_view
				.findViewById(R.id.vp_top_advertising);
		adBackground = ad_bottom_view.findViewById(R.id.ad_background);

		saveShopLayout = (LinearLayout) findViewById(R.id.layout_search_saveshop);

		selectCityLayout = (RelativeLayout) findViewById(R.id.layout_select_city);
		localLayout = (RelativeLayout) findViewById(R.id.layout_search_local);
		sv_search = (ScrollView) findViewById(R.id.sv_search);
		rangeLayout = (RelativeLayout) findViewById(R.id.layout_range);

		keywordButton = (Button) findViewById(R.id.btn_search_select_keyword);
		nearbyButton = (Button) findViewById(R.id.btn_select_nearby);
		saveButton = (Button) findViewById(R.id.btn_search_select_save);

		saveShopList = (ListView) findViewById(R.id.lv_search_savashop);

		saveCountText = (TextView) findViewById(R.id.tv_search_savashop_count);
		// 查询主城市
		cityText = (TextView) findViewById(R.id.tv_select_city);

		myLocalButton = (Button) findViewById(R.id.btn_mylocal);
		searchEdit = (EditText) findViewById(R.id.et_search);

		rangeText = (TextView) findViewById(R.id.tv_range);

		shopTypeText = (TextView) findViewById(R.id.tv_shoptype);
		btn_inquiry_shop = (Button) findViewById(R.id.btn_inquiry_shop);

		// sessionBean is read again on each resume, and its nearby city names the city label
		// below, so a nearby city must be set.
		sessionBean = SessionHelper.getSessionBean(this);

		keywordButton.setOnClickListener(new SearchClickListener(this));
		nearbyButton.setOnClickListener(new SearchClickListener(this));
		saveButton.setOnClickListener(new SearchClickListener(this));

		cityText.setOnClickListener(new SearchClickListener(this));
		cityText.setText(sessionBean.getNearbyCity().getName());
		myLocalButton.setOnClickListener(new SearchClickListener(this));
		searchEdit.setHint(R.string.search_key);
		// The range label is the configured radius followed by the metre string, so a radius of
		// 3000 shows as "3000" plus that unit.
		rangeText.setText(CityParkingConfig.maxSearchRadius
				+ getString(R.string.metre));
		rangeText.setOnClickListener(new SearchClickListener(this));
		shopTypeText.setText(CityParkingConfig.parkingName);
		shopTypeText.setOnClickListener(new SearchClickListener(this));
		btn_inquiry_shop.setOnClickListener(new SearchClickListener(this));

		searchEdit.setOnClickListener(new SearchClickListener(this));
		adAdapter = new ViolationAdvertisingPagerAdapter(this,
				AdPreloader.searchAds);
		// A new rotation thread is created and started on every resume, and the one before it is
		// stopped. The field keeps only the newest one, which onDestroy stops.
		if (adThread != null) adThread.stopRotation();
		adThread = new AdRotationThread(SearchActivity.this, vp_ad,
				ad_bottom_view,
				adAdapter, adBackground, "ecar_search_area");
		adThread.start();
		applyMode();
	}

	/**
	 * Nearby mode. shopSource 2 makes SearchInfoActivity fetch the shop through SearchShopTask
	 * rather than from the local table.
	 */
	final void selectNearbyMode() {
		keywordButton.setBackgroundResource(R.drawable.btn_select_transparent);
		nearbyButton.setBackgroundResource(R.drawable.btn_select_nearby);
		saveButton.setBackgroundResource(R.drawable.btn_select_transparent);

		// 如果执行定位，就直接显示我的位置，未执行定位的话，提示先执行定位
		if (LocationBean.getOri_status() == 2) {
			searchEdit.setText(R.string.my_location);
		} else {

			searchEdit.setTextColor(Color.RED);
			searchEdit.setText(R.string.no_ori);
		}
		// Writing 2 keeps areaType equal to the case applyMode came from; shopSource 2 sends a
		// picked shop to SearchShopTask.
		CityParkingConfig.areaType = 2;
		StateConstants.shopSource = 2;
	}

	// 距离选项列表，每项包含显示文本和去掉单位后的数值
	static List buildDistanceList(SearchActivity activity) {
		List list = new ArrayList();
		// Static, and given the activity only to reach its resources. Each distance_array entry
		// becomes a map holding the shown text and a value with every occurrence of the metre
		// string removed: "500" plus the unit gives value "500".
		for (String s : activity.getResources().getStringArray(
				R.array.distance_array)) {
			Map map = new HashMap();
			map.put("text", s);
			map.put("value", s.replace(activity.getString(R.string.metre), ""));
			list.add(map);
		}
		return list;
	}

	/**
	 * Keyword mode clears the field, restores the normal colour and hint, and sets areaType 1.
	 * shopSource is 2, as in nearby mode, so a shop picked from a keyword search is also fetched
	 * by SearchShopTask.
	 */
	final void resetKeywordMode() {
		keywordButton.setBackgroundResource(R.drawable.btn_select_keyword);
		nearbyButton.setBackgroundResource(R.drawable.btn_select_transparent);
		saveButton.setBackgroundResource(R.drawable.btn_select_transparent);
		searchEdit.setText("");
		searchEdit.setTextColor(getResources().getColor(R.color.value));
		searchEdit.setHint(R.string.search_key);
		CityParkingConfig.areaType = 1;
		StateConstants.shopSource = 2;
	}

	/**
	 * Saved mode. shopSource 1 makes SearchInfoActivity load the shop from CarShopDao. The saved
	 * count label is not updated here.
	 */
	final void selectSaveMode() {
		keywordButton.setBackgroundResource(R.drawable.btn_select_transparent);
		nearbyButton.setBackgroundResource(R.drawable.btn_select_transparent);
		saveButton.setBackgroundResource(R.drawable.btn_select_save);
		CityParkingConfig.areaType = 3;
		StateConstants.shopSource = 1;

		// 查询收藏的4s店
		List<CarShop> savedShops = new CarShopDao(SearchActivity.this).getAll();
		// A null (empty) result gives an empty list, so no removed shop stays listed.
		if (savedShops != null && savedShops.size() != 0) {
			// 收藏数据交给ShopListAdapter处理
			ShopListAdapter saveAdapter = new ShopListAdapter(SearchActivity.this,
					buildShopMaps(savedShops));
			saveShopList.setAdapter(saveAdapter);

		} else {
			saveShopList.setAdapter(new ShopListAdapter(SearchActivity.this, new ArrayList()));
		}

	}

	private void showScrollPanel() {
		sv_search.setVisibility(View.VISIBLE);
		saveShopLayout.setVisibility(View.GONE);
	}

	/**
	 * Any areaType other than 1, 2 or 3 leaves the views untouched. Each case ends with its
	 * select/reset method, which writes the same areaType back and sets shopSource.
	 */
	public final void applyMode() {
		switch (CityParkingConfig.areaType) {
		case 1:
			showScrollPanel();
			rangeLayout.setVisibility(View.GONE);
			selectCityLayout.setVisibility(View.VISIBLE);
			// The local row's background follows the city row: the middle drawable while the city
			// row shows, the top drawable in nearby mode, where the city row is gone.
			localLayout.setBackgroundResource(R.drawable.info_middle_default);
			myLocalButton.setVisibility(View.GONE);
			resetKeywordMode();
			break;
		case 2:
			showScrollPanel();
			selectCityLayout.setVisibility(View.GONE);
			localLayout.setBackgroundResource(R.drawable.info_top_default);
			rangeLayout.setVisibility(View.VISIBLE);
			myLocalButton.setVisibility(View.VISIBLE);
			selectNearbyMode();
			break;
		case 3:
			sv_search.setVisibility(View.GONE);
			saveShopLayout.setVisibility(View.VISIBLE);
			// Reads the saved shops for the count label, which is the save_count string followed
			// by the number: three shops give that label plus "3", and a null or empty result
			// gives it plus "0". Only the non-empty branch sets an adapter here; selectSaveMode
			// sets one in both cases.
			List<CarShop> savedShops = new CarShopDao(SearchActivity.this)
					.getAll();
			if (savedShops != null && savedShops.size() != 0) {

				// 收藏数据交给ShopListAdapter处理
				ShopListAdapter saveAdapter = new ShopListAdapter(
						SearchActivity.this, buildShopMaps(savedShops));
				saveShopList.setAdapter(saveAdapter);
				saveCountText.setText(getResources().getString(R.string.save_count)+savedShops.size());

			} else {
				saveCountText.setText(getResources().getString(R.string.save_count)+0);
			}
			selectSaveMode();
			break;
		}

	}

	/**
	 * Turns CarShop objects into the string maps ShopListAdapter takes. Each element is cast to
	 * CarShop, so the list must hold nothing else. Order is kept, and the distance gets the metre
	 * string appended.
	 */
	private List buildShopMaps(List shops) {
		List maps = new ArrayList();
		for (int i = 0; i < shops.size(); i++) {

			CarShop carShop = (CarShop) shops.get(i);
			Map shopMap = new HashMap();
			shopMap.put("title", carShop.getCar_shop_name());
			shopMap.put("address", carShop.getAddress());
			shopMap.put("distance", carShop.getDistance()
					+ getResources().getString(R.string.metre));
			shopMap.put("shopId", carShop.getCar_shop_id() + "");
			maps.add(shopMap);
		}
		return maps;
	}
}
