/*
 * Holds the result of a message update as returned by the server: an Integer result code and a
 * detail text, read from either JSON or XML under the same two keys.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonFields;
import cn.android.util.NumberParser;
import cn.android.util.XmlFields;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * 更新消息接口返回字段
 * 
 */
public class ModifyMsgResp implements ResponseParsable, Serializable {
	private static final long serialVersionUID = 1L;

	private Integer result_id;

	private String result_detail;

	/**
	 * Both fields are reassigned on each parse, so nothing from an earlier response survives.
	 */
	@Override
	public void fromResponseJson(JSONObject jsonObject) throws JSONException {
		this.result_id = JsonFields.getInteger(jsonObject, "result_id");
		this.result_detail = JsonFields.getString(jsonObject, "result_detail");
	}

	@Override
	public void fromResponseXml(Node node) {
		// In XML, result_id is converted from text with NumberParser.toInteger, while
		// result_detail is stored as the raw text.
		this.result_id = NumberParser.toInteger(XmlFields.getText(node, "result_id"));
		this.result_detail = XmlFields.getText(node, "result_detail");
	}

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

}
