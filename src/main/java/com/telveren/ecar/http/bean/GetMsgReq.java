/*
 * Wraps one Param for getUserMessages and serializes it under the key param, as JSON or as XML.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

/**
 * Request of getUserMessages: the paging and filter param.
 */
public class GetMsgReq implements RequestSerializable, Serializable {
	private static final long serialVersionUID = 1L;

	private Param param;

	public Param getParam() {
		return param;
	}

	public void setParam(Param param) {
		this.param = param;
	}

	@Override
	public String toRequestJson() {
		StringBuffer json = new StringBuffer();
		// The whole Param is passed to RequestFieldWriter as a single field named param. A param
		// that was never set is passed as null.
		RequestFieldWriter.appendJsonField(json, "param", this.param);
		return json.toString();
	}

	@Override
	public String toRequestXml() {
		StringBuffer xml = new StringBuffer();
		RequestFieldWriter.appendXmlField(xml, "param", this.param);
		return xml.toString();
	}

}
