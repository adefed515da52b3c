/*
 * Holds one named parameter as four strings and moves it between this object and JSON or XML text.
 * PInfo builds its param_info array from these, calling fromResponseJson or fromResponseXml once
 * per array element. When PInfo reuses its array it calls them again on the same instance, so each
 * parse has to replace every field.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtil;
import cn.android.util.XmlUtil;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.ResponseParsable;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

public class ParamInfo implements RequestSerializable, ResponseParsable,
		Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * All four fields are String and start as null; no field is checked or trimmed here.
	 */
	private String param_class;

	private String param_name;

	private String param_value;

	private String show_name;

	/**
	 * Writes param_class, param_name, param_value and show_name in that order, and toRequestXml
	 * keeps the same order, so both formats list the fields alike.
	 */
	@Override
	public String toRequestJson() {
		StringBuffer stringBuffer = new StringBuffer();
		RequestFieldWriter.appendJson(stringBuffer, "param_class", param_class);
		RequestFieldWriter.appendJson(stringBuffer, "param_name", param_name);
		RequestFieldWriter.appendJson(stringBuffer, "param_value", param_value);
		RequestFieldWriter.appendJson(stringBuffer, "show_name", show_name);
		return stringBuffer.toString();
	}

	@Override
	public String toRequestXml() {
		StringBuffer stringBuffer = new StringBuffer();
		RequestFieldWriter.appendXml(stringBuffer, "param_class", param_class);
		RequestFieldWriter.appendXml(stringBuffer, "param_name", param_name);
		RequestFieldWriter.appendXml(stringBuffer, "param_value", param_value);
		RequestFieldWriter.appendXml(stringBuffer, "show_name", show_name);
		return stringBuffer.toString();
	}

	/**
	 * Assigns every field from this response with no check, so whatever the lookup returns
	 * replaces the earlier value. This matters when PInfo reuses this instance.
	 */
	@Override
	public void fromResponseJson(JSONObject response) throws JSONException {
		this.param_class = JsonUtil.getString(response, "param_class");
		this.param_name = JsonUtil.getString(response, "param_name");
		this.param_value = JsonUtil.getString(response, "param_value");
		this.show_name = JsonUtil.getString(response, "show_name");
	}

	@Override
	public void fromResponseXml(Node response) {
		this.param_class = XmlUtil.getText(response, "param_class");
		this.param_name = XmlUtil.getText(response, "param_name");
		this.param_value = XmlUtil.getText(response, "param_value");
		this.show_name = XmlUtil.getText(response, "show_name");
	}

	public String getParam_class() {
		return param_class;
	}

	public String getParam_name() {
		return param_name;
	}

	public String getParam_value() {
		return param_value;
	}

	public String getShow_name() {
		return show_name;
	}

	public void setParam_class(String param_class) {
		this.param_class = param_class;
	}

	public void setParam_name(String param_name) {
		this.param_name = param_name;
	}

	public void setParam_value(String param_value) {
		this.param_value = param_value;
	}

	public void setShow_name(String show_name) {
		this.show_name = show_name;
	}

}
