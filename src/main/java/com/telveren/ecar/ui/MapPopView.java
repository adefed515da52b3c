package com.telveren.ecar.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.Overlay;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.ECarMapActivity;
import com.telveren.ecar.http.bean.InsResultBean;
import com.telveren.ecar.http.bean.NearbyBean;

import java.util.List;

/**
 * One marker per place of the result, at GeoPoint(local_x, local_y). Tapping a marker shows the
 * pop view with the place's name and address above it.
 */
public class MapPopView extends Overlay {

	private Drawable marker;

	private List<NearbyBean> places;

	private MapView mapView;

	private View popView;

	public MapPopView(Drawable marker, ECarMapActivity activity, InsResultBean result,
			MapView mapView, View popView) {
		this.marker = marker;
		this.places = result.getList();
		this.mapView = mapView;
		this.popView = popView;
	}

	public boolean onTap(int index) {
		NearbyBean place = places.get(index);
		((TextView) popView.findViewById(R.id.pop_name)).setText(place.getName());
		((TextView) popView.findViewById(R.id.pop_address)).setText(place.getAddress());
		// 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL: the view sits above the marker.
		mapView.updateViewLayout(popView, new MapView.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				new GeoPoint(place.getLocal_x(), place.getLocal_y()), 81));
		popView.setVisibility(View.VISIBLE);
		return true;
	}
}
