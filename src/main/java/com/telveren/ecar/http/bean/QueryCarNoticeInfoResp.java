/*
 * Turns a car notice list response into an InfoDetail array, reading info_detail from JSON or the
 * info_detail nodes from XML. It uses the same fill-in-place steps as the other list responses,
 * and each InfoDetail parses its own item.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtils;
import cn.android.util.XmlUtils;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

public class QueryCarNoticeInfoResp implements ResponseParsable, Serializable {

	private static final long serialVersionUID = 1L;
	private InfoDetail[] info_detail;

	@Override
	public void fromResponseJson(JSONObject json) throws JSONException {
		{
			JSONArray jsonArr = JsonUtils.getJSONArray(json, "info_detail");
			if (jsonArr != null) {
				// Example: a fresh bean reading a three-item info_detail array gets an array of
				// length 3, and indexes 0 to 2 each receive a new InfoDetail filled from the
				// matching item.
				if (info_detail == null) {
					info_detail = new InfoDetail[jsonArr.length()];
				}
				for (int i = 0; i < info_detail.length; i++) {
					if (info_detail[i] == null) {
						info_detail[i] = new InfoDetail();
					}
					info_detail[i].fromResponseJson(jsonArr.getJSONObject(i));
				}
			}
		}
	}

	@Override
	public void fromResponseXml(Node xml) {
		{
			Node[] xmlArr = XmlUtils.getNodes(xml, "info_detail");
			if (xmlArr != null) {
				if (info_detail == null) {
					info_detail = new InfoDetail[xmlArr.length];
				}
				for (int i = 0; i < info_detail.length; i++) {
					if (info_detail[i] == null) {
						info_detail[i] = new InfoDetail();
					}
					info_detail[i].fromResponseXml(xmlArr[i]);
				}
			}
		}
	}

	public InfoDetail[] getInfo_detail() {
		return info_detail;
	}

	public void setInfo_detail(InfoDetail[] info_detail) {
		this.info_detail = info_detail;
	}
}
