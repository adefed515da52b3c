/*
 * Parses the reply to the add-plate violation request into a numeric result_id and a text
 * result_detail, from either JSON or an XML node.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtils;
import cn.android.util.ParseUtils;
import cn.android.util.XmlUtils;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * （添加车牌）获取违章记录  返回信息
 */
public class TrafficAddViolationResp implements ResponseParsable,Serializable {
	private static final long serialVersionUID = 1L;
	private Integer result_id;
	private String result_detail;
	
	public String getResult_detail() {
		return result_detail;
	}
	public Integer getResult_id() {
		return result_id;
	}
	public void setResult_detail(String result_detail) {
		this.result_detail = result_detail;
	}
	public void setResult_id(Integer result_id) {
		this.result_id = result_id;
	}
	@Override
	public void fromResponseJson(JSONObject jsonObject) throws JSONException {
		// Both fields are assigned on every parse, so a reused instance never keeps values from a
		// previous response.
		result_id = JsonUtils.getInteger(jsonObject,"result_id");
		result_detail = JsonUtils.getString(jsonObject,"result_detail");
	}
	@Override
	public void fromResponseXml(Node node) {
		// XML gives only text, so the id goes through ParseUtils.toInteger while the detail is
		// kept as the raw element text.
		this.result_id =ParseUtils.toInteger(XmlUtils.getNodeText(node,"result_id"));
		this.result_detail = XmlUtils.getNodeText(node, "result_detail");
	}
	

}
