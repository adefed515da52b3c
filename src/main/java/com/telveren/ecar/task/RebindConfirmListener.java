/*
 * Confirm button of the rebind dialog. It sets CarInfoBean.bindOp to 1, copies province, car
 * number, city_char and additional data from CarDataHolder.carData into CarInfoBean, then runs
 * ViolationActivityLauncher; CarDataHolder.carData must be non-null.
 */
package com.telveren.ecar.task;

import android.content.DialogInterface;

import com.telveren.ecar.intent.bean.CarDataHolder;
import com.telveren.ecar.intent.bean.CarInfoBean;

final class RebindConfirmListener implements DialogInterface.OnClickListener{
	final QueryViolationTask owner;
	
	RebindConfirmListener(QueryViolationTask task){
		this.owner = task;
	}	

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		CarInfoBean.bindOp=1;
		CarInfoBean.province = CarDataHolder.carData.getProvince();
		CarInfoBean.carNumber = CarDataHolder.carData.getCar_number();
		CarInfoBean.cityChar = CarDataHolder.carData.getCity_char();
		CarInfoBean.addis   = CarDataHolder.carData.getAdditional_data();
		new ViolationActivityLauncher(this, owner.context).execute(new Void[0]);
	}
}
