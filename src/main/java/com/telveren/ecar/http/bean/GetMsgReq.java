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
		StringBuffer jsonObject = new StringBuffer();
		RequestFieldWriter.appendJsonField(jsonObject, "param", this.param);
		return jsonObject.toString();
	}

	@Override
	public String toRequestXml() {
		StringBuffer jsonObject = new StringBuffer();
		RequestFieldWriter.appendXmlField(jsonObject, "param", this.param);
		return jsonObject.toString();
	}

}
