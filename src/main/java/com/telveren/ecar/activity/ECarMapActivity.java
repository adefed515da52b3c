/*
 * Shows a Baidu map with live traffic in one of two modes, chosen by the "flag" extra. In "nearby"
 * mode it marks the places from an InsResultBean, centres on the first of them and asks for a
 * driving route from the current location to it. In "traffic" mode it searches the current city
 * for the location of the violation record taken from RecordHolder. The BMapManager is kept on
 * MapApplication, created once and shared. This activity starts it in onCreate and onResume and
 * stops it in onPause, and MapSearchListener gets this activity to handle search results.
 */
package com.telveren.ecar.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKLocationManager;
import com.baidu.mapapi.MKPlanNode;
import com.baidu.mapapi.MKPoiInfo;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.MyLocationOverlay;
import com.telveren.ecar.R;
import com.telveren.ecar.application.MapApplication;
import com.telveren.ecar.application.MapGeneralListener;
import com.telveren.ecar.http.bean.InsResultBean;
import com.telveren.ecar.http.bean.LocationBean;
import com.telveren.ecar.http.bean.NearbyBean;
import com.telveren.ecar.http.bean.RecordNewData;
import com.telveren.ecar.intent.bean.RecordHolder;
import com.telveren.ecar.ui.HeadView;
import com.telveren.ecar.ui.MapPopView;

import java.util.ArrayList;
import java.util.List;

public class ECarMapActivity extends MapActivity {

	// 地图控件
	MapView mapView = null;
	// 将覆盖物添加到地图中去

	private MyLocationOverlay locationOverlay;
	/**
	 * Assigned from the shared manager in onCreate but not read elsewhere in this class.
	 */
	private MKLocationManager locationManager;
	private MKSearch search = null; // 搜索模块

	private View popView;
	private String flag; // 地图使用地区标志
	private RecordNewData record;
	private HeadView headView;
	private Button backButton;

	/**
	 * Gives classes outside this one that hold this activity a way to close it.
	 */
	protected final void finishActivity() {
		finish();
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android refuses window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.map_layout);
		flag = this.getIntent().getStringExtra("flag");
		headView = (HeadView) this.findViewById(R.id.head_widget);

		headView.setTitleText(R.string.traffic_title);
		headView.removeBtn_add();
		headView.removeBtn_refresh();
		backButton = headView.getBtn_back();
		backButton.setOnClickListener(new ECarMapClickListener(this));
		record = RecordHolder.recordData;
		// 创建一个引擎管理类就得有一个引擎对象
		MapApplication app = (MapApplication) this.getApplication();
		// Only the first map screen creates and initialises the manager; later screens reuse the
		// instance stored on the application.
		if (app.mapManager == null) {
			app.mapManager = new BMapManager(this.getApplication());
			app.mapManager.init(app.authKey,
					new MapGeneralListener());
		}
		// The manager is started and handed to initMapActivity before the MapView is looked up, so
		// the view is bound to a running engine.
		app.mapManager.start();
		super.initMapActivity(app.mapManager);
		mapView = (MapView) findViewById(R.id.bmapView);

		// 设置启用内置的缩放控件
		mapView.setBuiltInZoomControls(true);
		// 设置在缩放动画过程中也显示overlay
		mapView.setDrawOverlayWhenZooming(true);
		// 得到mMapView的控制权,可以用它控制和驱动平移和缩放控制管理MapView的缩放
		mapView.getController().setZoom(100);
		// 设置地图是否显示交通图
		mapView.setTraffic(true);

		// popView一开始隐藏
		popView = getLayoutInflater().inflate(R.layout.popview, null);
		mapView.addView(popView, new MapView.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, null, 51));
		popView.setVisibility(View.GONE);

		locationManager = app.mapManager.getLocationManager();
		locationOverlay = new MyLocationOverlay(this, mapView);
		locationOverlay.enableMyLocation();
		mapView.getOverlays().add(locationOverlay);
		// Centres on the last known position only when one exists; the nearby mode below may move
		// the centre again.
		if (LocationBean.getPoint() != null)
			mapView.getController().animateTo(LocationBean.getPoint());
		search = new MKSearch();
		search.init(app.mapManager, new MapSearchListener(this));
		if (flag.equals("nearby")) {
			InsResultBean bean = (InsResultBean) this.getIntent()
					.getSerializableExtra("resultBean");
			if (bean != null) {
				List<NearbyBean> list = bean.getList();
				List<MKPoiInfo> pois = new ArrayList<MKPoiInfo>();
				// Each nearby entry becomes a POI built only from its coordinates, with no name or
				// address.
				for (NearbyBean nearbyBean : list) {
					GeoPoint point = new GeoPoint(nearbyBean.getLocal_x(),
							nearbyBean.getLocal_y());
					MKPoiInfo poi_i = new MKPoiInfo();
					poi_i.pt = point;
					pois.add(poi_i);
				}
				if (pois.size() > 0) { // 有POI点的情况下显示
					Drawable marker = getResources().getDrawable(
							R.drawable.local_tag);
					// Bounds are set to the drawable's natural size so that the overlay can draw
					// the marker.
					marker.setBounds(0, 0, marker.getIntrinsicWidth(),
							marker.getIntrinsicHeight());
					MapPopView overlay = new MapPopView(marker, this, bean,
							mapView, popView);
					mapView.getOverlays().add(overlay);
					// Only the first POI is used for the centre and as the route destination; the
					// other POIs appear only as markers.
					mapView.getController().animateTo(pois.get(0).pt); // 设定地图中心点
					// 搜索自身和被查询点的驾车路线
					MKPlanNode stPt1 = new MKPlanNode();
					stPt1.pt = LocationBean.getPoint();
					MKPlanNode enPt1 = new MKPlanNode();
					enPt1.pt = pois.get(0).pt;
					// The current city is used for both ends of the route, and the result arrives
					// in MapSearchListener.
					search.drivingSearch(LocationBean.getCity(), stPt1,
							LocationBean.getCity(), enPt1);
				}
			}
		} else if (flag.equals("traffic")) {
			String address = record.getViolation_location();
			if (address != null) {
				// Keeps the text before the first "(", so "Main Rd (near gate)" becomes "Main Rd
				// ". A location with no "(" is used unchanged.
				String[] add = address.split("[(]");
				address = add[0];
			}
			String city = LocationBean.getCity();
			// The search is always limited to the device's current city, not the city of the
			// violation.
			search.poiSearchInCity(city, address);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		((MapApplication) this.getApplication()).mapManager.stop();
		super.onPause();
	}

	@Override
	protected void onResume() {
		((MapApplication) this.getApplication()).mapManager.start();
		super.onResume();
	}

}
