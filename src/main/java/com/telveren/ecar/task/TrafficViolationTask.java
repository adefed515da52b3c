/*
 * Submits a traffic violation record in the background. The province, city code, plate number and
 * extra data come from the static CarDataHolder.carData, and the record text is the first execute
 * argument. The session loaded in the constructor supplies the request header. A send failure is
 * only logged at verbose level, and the task always returns null, so the caller learns nothing of
 * the outcome.
 */
package com.telveren.ecar.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.http.HttpFactory;
import com.telveren.ecar.http.bean.TrafficAddViolationReq;
import com.telveren.ecar.http.bean.TrafficAddViolationResp;
import com.telveren.ecar.intent.bean.CarDataHolder;

/**
 * 提交违章记录任务
 */
public final class TrafficViolationTask extends AsyncTask<Object, String, Object> {
	
	private Context context;
	private SessionBean session = null;
	
	public TrafficViolationTask(Context context) {
		this.context = context;
		// Session is read once here; its request header is reused for the send.
		this.session = SessionHelper.getSessionBean(this.context);
	}
	
	private Integer submitViolation(String... data) {
		TrafficAddViolationReq request = new TrafficAddViolationReq();
		TrafficAddViolationResp response = new TrafficAddViolationResp();
		request.setProvince(CarDataHolder.carData.getProvince());
		request.setCity_char(CarDataHolder.carData.getCity_char());
		request.setCar_number(CarDataHolder.carData.getCar_number());
		request.setAdditional_data(CarDataHolder.carData.getAdditional_data());
		// Only the first argument is sent; any further arguments are ignored.
		request.setRecord_data(data[0]);
		try {
			HttpFactory.createSender(context).send(
					"TRAFFIC_addViolationsData", request,
					response, session.getReqCommon());
		} catch (Exception e) {
			Log.v("httpError", String.valueOf(e.getMessage()));
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return this.submitViolation((String[]) params);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
	
}
