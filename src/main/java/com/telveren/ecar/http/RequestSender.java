package com.telveren.ecar.http;

import com.telveren.ecar.http.bean.ResponseHeader;
import com.telveren.ecar.http.bean.content.RequestSerializable;
import com.telveren.ecar.http.bean.content.ResponseParsable;
import com.telveren.ecar.http.bean.helper.SpReqCommon;

import org.json.JSONException;

public interface RequestSender {
	/**
	 * Send a request to server. 
	 * 
	 * @param serviceName The service name.
	 * @param requestFields The request fields. 
	 * @param responseFields The response fields. 
	 * @param requestCommon Common parameter in {@link SpReqCommon}
	 * @return The common parameter in {@link ResponseHeader}.
	 * @throws JSONException
	 */
	ResponseHeader send(String serviceName, RequestSerializable requestFields, ResponseParsable responseFields,
			SpReqCommon requestCommon) throws JSONException;

	/** Other names of send. */
	default ResponseHeader request(String serviceName, RequestSerializable requestFields, ResponseParsable responseFields,
			SpReqCommon requestCommon) throws JSONException {
		return send(serviceName, requestFields, responseFields, requestCommon);
	}

	default ResponseHeader sendRequest(String serviceName, RequestSerializable requestFields, ResponseParsable responseFields,
			SpReqCommon requestCommon) throws JSONException {
		return send(serviceName, requestFields, responseFields, requestCommon);
	}
}
