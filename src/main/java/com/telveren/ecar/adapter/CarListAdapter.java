/*
 * Shows the saved cars, each row built from a Map of strings keyed by PrefKeys: logo, city, type,
 * plate, score, fine, last refresh and record count. Every row gets a long-click listener and
 * click listeners for the row, its logo and its delete button. Those listeners and the icon picker
 * reach back into dataList, context, pngGrid and pngDialog through package access. fillCarInfo
 * turns one CarDataNew into a TrafficCarInfo stored in CarInfoBean.info before the violation list
 * opens.
 */
package com.telveren.ecar.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telveren.ecar.R;
import com.telveren.ecar.http.bean.AdditionalData;
import com.telveren.ecar.http.bean.CarDataNew;
import com.telveren.ecar.http.bean.CarPngList;
import com.telveren.ecar.intent.bean.CarInfoBean;
import com.telveren.ecar.plugins.violation.base.bean.TrafficCarInfo;
import com.telveren.ecar.plugins.violation.base.bean.TrafficCarNumber;
import com.telveren.ecar.storage.PrefKeys;
import com.telveren.ecar.ui.IosGridView;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public final class CarListAdapter extends BaseAdapter {

	List dataList;

	Context context;

	private LayoutInflater inflater;

	/**
	 * Set by CarListClickListener when the icon picker opens. pngDialog is dismissed by
	 * CarPngPickListener after a pick.
	 */
	IosGridView pngGrid;

	AlertDialog pngDialog;

	private File photoFile;

	private TextView cityView;
	
	private Button deleteButton;

	public CarListAdapter(Context context, List dataList) {
		// Builds photoFile in external storage, named IMG_ plus the current time as
		// yyyyMMdd_HHmmss plus .jpg; the quoted 'IMG' in the pattern is literal text.
		File path = Environment.getExternalStorageDirectory();

		long time = System.currentTimeMillis();
		Date date = new Date(time);
		// 以当前时间为图片文件命名
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"'IMG'_yyyyMMdd_HHmmss");
		String timeStart = dateFormat.format(date);
		String filename = timeStart + ".jpg";
		photoFile = new File(path, filename);
		this.context = context;
		this.dataList = dataList;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return dataList.size();
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {

		// Inflates a new row on every call and ignores the recycled view, so each row's listeners
		// are bound to its current position. deleteButton and cityView end up holding the last row
		// built.
		View carListItem = inflater.inflate(R.layout.car_list_item, null);
		carListItem.setOnLongClickListener(new CarLongClickListener(this, position));
		carListItem.setOnClickListener(new CarListClickListener(this, position));
		ImageView iv_car_logo = (ImageView) carListItem.findViewById(R.id.iv_car_logo);
		// The carPng value is a decimal string. Integer.parseInt throws NumberFormatException if
		// it is not one, and getPng's result is used as a drawable resource.
		iv_car_logo.setBackgroundResource(CarPngList.getPng(Integer.parseInt((String) ((Map)dataList.get(position)).get(PrefKeys.carPng))));
		iv_car_logo.setOnClickListener(new CarListClickListener(this, position));
		deleteButton = (Button) carListItem.findViewById(R.id.btn_car_list_delete);
		deleteButton.setOnClickListener(new CarListClickListener(this, position));
		cityView = (TextView) carListItem.findViewById(R.id.tv_car_list_city);
		cityView.setText((CharSequence) ((Map)dataList.get(position)).get(PrefKeys.carLocal));
		TextView typeView = (TextView) carListItem.findViewById(R.id.tv_car_list_cartype);
		typeView.setText((CharSequence) ((Map)dataList.get(position)).get(PrefKeys.carType));
		TextView carnumberView = (TextView) carListItem.findViewById(R.id.tv_car_list_carno);
		carnumberView.setText((CharSequence) ((Map)dataList.get(position)).get(PrefKeys.carNumber));
		TextView carscoreView = (TextView) carListItem.findViewById(R.id.tv_car_list_score);
		carscoreView.setText((CharSequence) ((Map)dataList.get(position)).get(PrefKeys.carScore));
		TextView carfineView = (TextView) carListItem.findViewById(R.id.tv_car_list_fine);
		carfineView.setText((CharSequence) ((Map)dataList.get(position)).get(PrefKeys.carMoney));
		TextView lastrefreshView = (TextView) carListItem.findViewById(R.id.tv_car_list_time);
		lastrefreshView.setText((CharSequence) ((Map)dataList.get(position)).get(PrefKeys.lastRefresh));
		TextView rcountView = (TextView) carListItem.findViewById(R.id.tv_car_list_count);
		rcountView.setText((CharSequence) ((Map)dataList.get(position)).get(PrefKeys.recordCount));

		return carListItem;
	}
	//set CarInfoBean.info from car data
	public static void fillCarInfo(CarDataNew cd){
		// The method is static, yet CarListClickListener calls it through an instance. The plate
		// is built from province, city letter and number, and the additional data then fills VIN,
		// engine and number type.
		TrafficCarInfo tc = new TrafficCarInfo();

		TrafficCarNumber tcn = new TrafficCarNumber(cd.getProvince(),cd.getCity_char(),cd.getCar_number());

		tc.setTrafficCarNumber(tcn);

		// carIdNo and engineNo are matched exactly but numberType by suffix, so any name ending in
		// numberType sets it. A later entry with the same name overwrites an earlier one, and
		// unmatched names are skipped.
		for (AdditionalData ad: cd.getAdditional_data()) {
			if (ad.getData_name().equals("carIdNo")) {
				tc.setVin(ad.getData_value());
			}else if (ad.getData_name().equals("engineNo")) {
				tc.setEngine(ad.getData_value());
			}else if (ad.getData_name().endsWith("numberType")){
				tc.setNumberType(ad.getData_value());
			}
		}
		
		// This replaces one app-wide static value, so the last car filled wins.
		CarInfoBean.info = tc;
	}
}
