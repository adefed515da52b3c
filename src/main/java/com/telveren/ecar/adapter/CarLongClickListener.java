/*
 * A long press puts a car row into delete mode. It shows the row's delete button, swaps the row's
 * background, and copies that car's additional data, plate number, province and city letter into
 * static CarInfoBean fields with bindOp set to 1. Those fields then describe the car whose delete
 * button is showing.
 */
package com.telveren.ecar.adapter;

import android.view.View;
import android.widget.Button;

import com.telveren.ecar.R;
import com.telveren.ecar.intent.bean.CarDataHolder;
import com.telveren.ecar.intent.bean.CarInfoBean;

final class CarLongClickListener implements View.OnLongClickListener {
	private int position;

	final CarListAdapter owner;

	public CarLongClickListener(CarListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final boolean onLongClick(View v) {
		Button bt_car_list_delete = (Button) v
				.findViewById(R.id.btn_car_list_delete);
		// The button is looked up inside the long-pressed row, so only that row's button appears.
		bt_car_list_delete.setVisibility(View.VISIBLE);
		v.setBackgroundResource(R.drawable.car_list_item_selected);
		// 传递additional_data
		CarInfoBean.addis = CarDataHolder.carDataArray[position].getAdditional_data();
		CarInfoBean.bindOp = 1;
		CarInfoBean.carNumber = CarDataHolder.carDataArray[position].getCar_number();
		CarInfoBean.province = CarDataHolder.carDataArray[position].getProvince();
		CarInfoBean.cityChar = CarDataHolder.carDataArray[position].getCity_char();
		// Consumed, so the finger's release fires no click that would leave delete mode at once.
		return true; 
	}

}
