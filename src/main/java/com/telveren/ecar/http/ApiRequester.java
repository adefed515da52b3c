/*
 * Sends one service call to the backend and parses its reply. send fills a request header from the
 * caller's common fields and from system properties, and wraps the service name and body in a
 * single call entry. It serializes that to text, asks ServiceHostResolver for a reachable service
 * URL and posts the text there. It then copies the resulting cookies into the WebView store and
 * decodes the reply JSON into the caller's parser. HttpFactory hands this NetworkUtils to
 * CookieSyncer too, so both work on one shared client.
 */
package com.telveren.ecar.http;

import android.content.Context;

import cn.android.config.SystemProps;
import cn.android.log.Log;
import cn.android.log.LogFactory;
import cn.android.net.HttpPoster;
import cn.android.net.NetworkUtils;
import cn.android.net.response.HttpResult;

import com.telveren.ecar.http.bean.CallInfo;
import com.telveren.ecar.http.bean.RequestHeader;
import com.telveren.ecar.http.bean.ResponseHeader;
import com.telveren.ecar.http.bean.ResponseInfo;
import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;
import com.telveren.ecar.http.bean.content.ResponseParsable;
import com.telveren.ecar.http.bean.helper.SpReqCommon;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;

public class ApiRequester implements RequestSender {
    private static Log log = LogFactory.getLog(ApiRequester.class);
	
    private NetworkUtils httpHelper;
    
    private Context context;
    
	public ApiRequester(NetworkUtils httpHelper, Context ctx) {
		this.httpHelper = httpHelper;
		this.context = ctx;
	}
    
	/**
	 * Serializes the header, including its call entries, into the request text. The comma-joined
	 * service names, such as "a,b" for two entries, are built only to bracket the debug log.
	 */
	private static String buildRequestString(RequestHeader requestHeader){
        StringBuffer requestSb = new StringBuffer();
        RequestFieldWriter.writeFields(requestSb, null, requestHeader);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < requestHeader.getCall_info().length; i++) {
            String s = requestHeader.getCall_info()[i].getS_name();
            if (i > 0) {
                sb.append(",");
            }
            sb.append(s);
        }
        if(SystemProps.isEnabled("debug")){
        	log.debug("----------> begin request " + '"' + sb + '"');
            log.debug(requestSb.toString());
            log.debug("----------> end request " + '"' + sb + '"');	
        }
        return requestSb.toString();
	}
	
	
    public final ResponseHeader send(String serviceName, RequestSerializable requestFields,
            ResponseParsable response, SpReqCommon requestCommon) throws JSONException {
        HttpResult result = null;

        RequestHeader requestHeader = new RequestHeader();
        ResponseHeader responseHeader;
        Date datetime = new Date();

        // common
        requestHeader.setF_code(requestCommon.getF_code());
        requestHeader.setP_id(requestCommon.getP_id());
        requestHeader.setU_id(requestCommon.getU_id());
        // A null version in the common fields falls back to the s_ver property, and the software
        // id falls back to a fixed default when its property is absent.
        requestHeader.setS_ver(requestCommon.getS_ver() == null ? SystemProps.getProperty("s_ver") : requestCommon.getS_ver());
        requestHeader.setS_id(SystemProps.getPropertyOrDefault("software_id", "100016"));
		requestHeader.setTime(datetime);

	    // call_info
		CallInfo callInfo = new CallInfo();
		// The sequence is the request time as a 14-digit year-to-second stamp, so two calls within
		// the same second get the same seq.
		SimpleDateFormat seqFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		String seq = seqFormat.format(requestHeader.getTime());
		callInfo.setSeq(seq);
		callInfo.setS_name(serviceName);
		callInfo.setMode(2);
		callInfo.setContent(requestFields);
		// Each request carries exactly one call entry.
		requestHeader.setCall_info(new CallInfo[] { callInfo });

		// parse to request string and log it
		
		String requestString = buildRequestString(requestHeader);

		// Resolution probes candidate hosts and may block for several seconds per host before it
		// returns null.
		String service = ServiceHostResolver.resolveService();
		if(service != null) {
	        String httpEncoding = SystemProps.getPropertyOrDefault("encode", "utf-8");
	        
	        if(SystemProps.isEnabled("debug")){
	        	android.util.Log.i("base", "url:" + service);
	        	android.util.Log.i("base", "encode:" + httpEncoding);
	        }
	        
	        // Cookies are synced right after the post, so a WebView opened afterwards shares the
	        // session the HTTP client has just received.
	        result = new HttpPoster(httpHelper).post(service, requestString);
	        HttpFactory.createCookieSyncer(context).syncCookies();
        } else {
        	// With no reachable host the call ends with BaseHttpException before anything is
        	// posted.
        	throw new BaseHttpException("网络连接失败！");
        }

        if(SystemProps.isEnabled("debug")){
        	// log response
        	log.debug("<---------- begin Response");
        	log.debug(result.getText());
        	log.debug("<---------- end Response");
        }
        
        // The reply text is logged at info level on every call, whatever the debug switch says.
        LogFactory.getLog(ApiRequester.class).info(result.getText());

        // parse to ResponseHeader
        responseHeader = new ResponseHeader();
        
        // The caller's parser goes into a single response entry before parsing, so
        // fromResponseJson fills it in place. The returned header carries the common reply fields.
        ResponseInfo[] info = new ResponseInfo[]{new ResponseInfo()};
        info[0].setContent(response);
        responseHeader.setResp_info(info);
        responseHeader.fromResponseJson(result.getJson());
        return responseHeader;
    }
    
}
