/*
 * Receives the response to a car-news detail request and unpacks its single info_content entry,
 * from either JSON or XML, into an InfoContent object that the caller reads with getInfo_content.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtils;
import cn.android.util.XmlUtils;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * 实现车讯详情响应接口.
 * */
public class CarInfoContentResp implements ResponseParsable, Serializable{
	private static final long serialVersionUID = 1L;
	
	private InfoContent info_content;
	
	/* 从Json解析对象 */
	@Override
	public void fromResponseJson(JSONObject json) throws JSONException {
		JSONObject	child = JsonUtils.getJSONObject(json, "info_content");
		// When no info_content object comes back, the field keeps whatever value it held before
		// this call.
		if(child != null)
		{
			this.info_content = new InfoContent();
			this.info_content.fromResponseJson(child);
		}
	}

	/* 从Xml解析对象 */
	@Override
	public void fromResponseXml(Node node) {
		Node[]	tmps = XmlUtils.getNodes(node, "info_content");
		if(tmps != null)
		{
			this.info_content = new InfoContent();
			// Only the first matching info_content node is parsed; any further ones are ignored.
			this.info_content.fromResponseXml(tmps[0]);
		}
		
	}

	public InfoContent getInfo_content() {
		return info_content;
	}

	public void setInfo_content(InfoContent info_content) {
		this.info_content = info_content;
	}
	

}
