/*
 * Fetches ad notice data from the server in the background and, on the first success in the
 * process, caches it and starts preloading the ad pictures. The caller passes an AdvInfo array to
 * execute, and its first element is sent as the request. The session captured in the constructor
 * supplies the common request fields. The task returns 1 only when the response header's result is
 * 0; any exception, null header or other result gives 2.
 */
package com.telveren.ecar.ad;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.http.HttpFactory;
import com.telveren.ecar.http.bean.AdvInfo;
import com.telveren.ecar.http.bean.NoticeInfoReqc;
import com.telveren.ecar.http.bean.NoticeInfoRespc;
import com.telveren.ecar.http.bean.ResponseHeader;
import com.telveren.ecar.service.OriService;

public final class AdQueryTask extends AsyncTask{
	/**
	 * Fixed at 1 and 2, the same values that onPostExecute switches on.
	 */
	private final int successResult;
	private final int failureResult;
	private Context context;
	private SessionBean session;
	
	

	public AdQueryTask(Context activity) {
		successResult = 1;
		failureResult = 2;
		context = activity; 
		// Read once on the thread that creates the task; a later session change is not seen by
		// this task.
		session = SessionHelper.getSessionBean(context);
	}
	
    @Override
    protected final Object doInBackground(Object... params){
        // The cast needs execute to receive a real AdvInfo[] array, such as new AdvInfo[]{info},
        // since the task is declared with raw types.
        return queryNoticeInfo((AdvInfo[]) params);
    }

	private Integer queryNoticeInfo(AdvInfo[] params) {
		NoticeInfoReqc reqc = new NoticeInfoReqc();
	    // Only the first element is sent; any further elements are ignored.
	    reqc.setAdv_info(params[0]);	
     	NoticeInfoRespc respc = new NoticeInfoRespc ();
        ResponseHeader responseHeader;
		try {
			// The call fills respc in place; respc is read only after the header shows result 0.
			responseHeader = HttpFactory.createSender(context).send("queryNoticeInfo", reqc, respc,  session.getReqCommon());
		} catch (Exception e) {
			return failureResult;
		}
		if(responseHeader!=null){
			if (responseHeader.getResult() == 0) 
			{
				// The response is stored and its ads loaded only when nothing is cached yet; an
				// existing cache (a second start in the same process) is kept as it is, and the
				// location service is done, as loadAds ends it.
				if(AdInfoCaches.getAds()==null){
					AdInfoCaches.setAds(respc.getAdv_page_area());
					new AdPreloader().loadAds(context);
				} else {
					context.stopService(new Intent(context, OriService.class));
				}
				return successResult;
			}
		}
	
		return failureResult;
	}
	
    @Override
	protected final void onPostExecute(Object result)
 	{
 		Integer r = (Integer)result;
 		switch(r){
 			case 1:
 				
 			case 2:
 			case -1:
 				break;
 		}
 		super.onPostExecute(r);
 	}
	

}
