/*
 * Confirm-button handler for a ViolationQueryTask's dialog: copies the current plate's province,
 * number and city parts plus the additional data into CarInfoBean's static fields, sets bindOp to
 * 1, and starts a RebindCarTask.
 */
package com.telveren.ecar.task;

import android.content.DialogInterface;

import com.telveren.ecar.intent.bean.CarDataHolder;
import com.telveren.ecar.intent.bean.CarInfoBean;

final class ConfirmClickListener implements
		DialogInterface.OnClickListener {
	final ViolationQueryTask host;

	ConfirmClickListener(ViolationQueryTask paramViolationQueryTask) {
		this.host = paramViolationQueryTask;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		// Fill the bind request from the current car number and data
		CarInfoBean.bindOp = 1;
		CarInfoBean.province = CarInfoBean.info
				.getTrafficCarNumber().getProvincePart();
		CarInfoBean.carNumber = CarInfoBean.info
				.getTrafficCarNumber().getNumberPart();
		CarInfoBean.cityChar = CarInfoBean.info
				.getTrafficCarNumber().getCityPart();
		CarInfoBean.addis = CarDataHolder.carData
				.getAdditional_data();
		// The listener itself is handed to the task so the task can later reach host.context.
		new RebindCarTask(this,
				host.context).execute(new Void[0]);
	}
}
