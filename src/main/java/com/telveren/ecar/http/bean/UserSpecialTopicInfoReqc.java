/*
 * Request with no fields. Both serialisers return an empty string, so the body carries no
 * parameters.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

public class UserSpecialTopicInfoReqc implements RequestSerializable, Serializable {
	private static final long serialVersionUID = 1L;

	@Override
	public String toRequestJson() {
		return "";
	}

	@Override
	public String toRequestXml() {
		return "";
	}

}
