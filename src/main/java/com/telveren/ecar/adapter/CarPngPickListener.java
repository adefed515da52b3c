/*
 * Applies an icon picked in the grid dialog to one car. The row map and the database record found
 * by plate number both take the new index, the list redraws, and the dialog closes.
 */
package com.telveren.ecar.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.telveren.ecar.dao.CarInfoDao;
import com.telveren.ecar.database.bean.CarInfo;
import com.telveren.ecar.storage.PrefKeys;

import java.util.Map;

final class CarPngPickListener implements AdapterView.OnItemClickListener{
	
	final CarListAdapter owner;

	private final int position;

	CarPngPickListener(CarListAdapter cla, int position) {
		owner = cla;
		this.position = position;
	}

	/**
	 * The parameter position is the picked icon's grid index, while this.position is the car row.
	 * Picking icon 4 for row 1 stores "4" in row 1's map and 4 in that car's record.
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		((Map)owner.dataList.get(this.position)).put("car_png", String.valueOf(position));
		CarInfoDao cid = new CarInfoDao(owner.context);
		String number = (String) ((Map)owner.dataList.get(this.position)).get(PrefKeys.carNumber);
		CarInfo ci = cid.findByCarNum(number);
		ci.setCar_png(position);
		cid.updateByCarNum(number, ci);
		owner.notifyDataSetChanged();
		owner.pngDialog.dismiss();
	}

}
