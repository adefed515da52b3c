/*
 * Holds a Context and sends each service call through a sender from HttpFactory, returning the
 * reply's ResponseHeader.
 */
package com.telveren.ecar.http;

import android.content.Context;

import com.telveren.ecar.http.bean.ResponseHeader;
import com.telveren.ecar.http.bean.content.RequestSerializable;
import com.telveren.ecar.http.bean.content.ResponseParsable;
import com.telveren.ecar.http.bean.helper.SpReqCommon;

import org.json.JSONException;

/**
 * Sends one request through the sender of HttpFactory.
 */
public final class HttpInvoker {
	private Context context;

	private HttpInvoker(Context context) {
		this.context = context;
	}

	/**
	 * Despite its name, getInstance builds a new invoker on every call; nothing is cached.
	 */
	public static HttpInvoker getInstance(Context context) {
		return new HttpInvoker(context);
	}

	public ResponseHeader invoke(String serviceName, RequestSerializable requestFields,
			ResponseParsable responseFields, SpReqCommon requestCommon) throws JSONException {
		// A new sender is made from HttpFactory on every invoke, and any JSONException it throws
		// passes straight to the caller.
		return HttpFactory.createSender(context).send(serviceName, requestFields, responseFields, requestCommon);
	}
}
