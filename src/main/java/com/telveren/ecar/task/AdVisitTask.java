/*
 * Reports an advertising visit in the background by sending the first ADVisitReq to
 * "advertisingStatistics" with the session's common data. It returns 2 on success and 1 if sending
 * throws, and it never reads the response body.
 */
package com.telveren.ecar.task;

import android.content.Context;
import android.os.AsyncTask;

import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.http.HttpFactory;
import com.telveren.ecar.http.bean.ADVisitReq;
import com.telveren.ecar.http.bean.AdVisitResp;

/**
 * 广告统计
 *
 */
public final class AdVisitTask extends AsyncTask{
	private Context context;
	private SessionBean session;
	
	private final int errorCode   = 1;
	private final int successCode = 2; 
	
	public AdVisitTask(Context context){
		this.context = context;
		session = SessionHelper.getSessionBean(context); 
	}
	private Integer reportVisit(ADVisitReq ... params){
		AdVisitResp response = new AdVisitResp();
		try {
			HttpFactory.createSender(context)
					   .send("advertisingStatistics", 
						  params[0],  response, session.getReqCommon());
		} catch (Exception e) {
			return errorCode;
		}
		return successCode;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// The cast needs execute to receive an ADVisitReq[] itself, e.g. execute(new
		// ADVisitReq[]{req}). Passing a bare request builds an Object[], and the cast then throws
		// ClassCastException.
		return reportVisit((ADVisitReq[]) params);
	}
}
