/*
 * Maps one application entry between the server protocol and Java fields, in both directions.
 * Seven keys are read from a JSON object or an XML node into three Integer fields and four String
 * fields. The same seven keys are written back out as JSON or XML request text through
 * RequestFieldWriter. The key names appear in all four methods, so a key change must be made in
 * each. MInfo fills arrays of these objects through the two parse methods.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonFields;
import cn.android.util.NumberParser;
import cn.android.util.XmlFields;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;
import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * 爱车行应用列表
 * 
 */
public class MAppInfo implements RequestSerializable, ResponseParsable,
		Serializable {
	private static final long serialVersionUID = 1L;

	private Integer app_id;

	private String app_name;

	private Integer app_type;

	private String app_icon;

	private Integer open_flag;

	/**
	 * order_seq is kept as text in both directions; no numeric parsing is applied to it.
	 */
	private String order_seq;

	private String address;

	/**
	 * Every field is reassigned, so parsing a second response into the same object leaves only
	 * that response's values.
	 */
	@Override
	public void fromResponseJson(JSONObject jsonObject) throws JSONException {
		this.app_id = JsonFields.getInteger(jsonObject, "app_id");
		this.app_name = JsonFields.getString(jsonObject, "app_name");
		this.app_type = JsonFields.getInteger(jsonObject, "app_type");
		this.app_icon = JsonFields.getString(jsonObject, "app_icon");
		this.open_flag = JsonFields.getInteger(jsonObject, "open_flag");
		this.order_seq = JsonFields.getString(jsonObject, "order_seq");
		this.address = JsonFields.getString(jsonObject, "address");
	}

	@Override
	public void fromResponseXml(Node node) {
		// The three numeric fields are converted from XML text with NumberParser.toInteger, while
		// the four string fields keep the text as read.
		this.app_id = NumberParser.toInteger(XmlFields.getText(node, "app_id"));
		this.app_name = XmlFields.getText(node, "app_name");
		this.app_type = NumberParser.toInteger(XmlFields.getText(node, "app_type"));
		this.app_icon = XmlFields.getText(node, "app_icon");
		this.open_flag = NumberParser.toInteger(XmlFields.getText(node, "open_flag"));
		this.order_seq = XmlFields.getText(node, "order_seq");
		this.address = XmlFields.getText(node, "address");
	}

	public String getAddress() {
		return address;
	}

	public String getApp_icon() {
		return app_icon;
	}

	public Integer getApp_id() {
		return app_id;
	}

	public String getApp_name() {
		return app_name;
	}

	public Integer getApp_type() {
		return app_type;
	}

	public Integer getOpen_flag() {
		return open_flag;
	}

	public String getOrder_seq() {
		return order_seq;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setApp_icon(String app_icon) {
		this.app_icon = app_icon;
	}

	public void setApp_id(Integer app_id) {
		this.app_id = app_id;
	}

	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}

	public void setApp_type(Integer app_type) {
		this.app_type = app_type;
	}

	public void setOpen_flag(Integer open_flag) {
		this.open_flag = open_flag;
	}

	public void setOrder_seq(String order_seq) {
		this.order_seq = order_seq;
	}

	/**
	 * Appends each field in turn to one buffer, in the order app_id, app_name, app_type, app_icon,
	 * open_flag, order_seq, address. The result is exactly what RequestFieldWriter produces for
	 * that sequence; no wrapping is added here, and null fields are passed on as they are.
	 */
	@Override
	public String toRequestJson() {
		StringBuffer json = new StringBuffer();
		RequestFieldWriter.appendJson(json, "app_id", this.app_id);
		RequestFieldWriter.appendJson(json, "app_name", this.app_name);
		RequestFieldWriter.appendJson(json, "app_type", this.app_type);
		RequestFieldWriter.appendJson(json, "app_icon", this.app_icon);
		RequestFieldWriter.appendJson(json, "open_flag", this.open_flag);
		RequestFieldWriter.appendJson(json, "order_seq", this.order_seq);
		RequestFieldWriter.appendJson(json, "address", this.address);
		return json.toString();
	}

	/**
	 * Mirrors toRequestJson with the same seven keys in the same order, so the JSON and XML bodies
	 * carry matching fields.
	 */
	@Override
	public String toRequestXml() {
		StringBuffer xml = new StringBuffer();
		RequestFieldWriter.appendXml(xml, "app_id", this.app_id);
		RequestFieldWriter.appendXml(xml, "app_name", this.app_name);
		RequestFieldWriter.appendXml(xml, "app_type", this.app_type);
		RequestFieldWriter.appendXml(xml, "app_icon", this.app_icon);
		RequestFieldWriter.appendXml(xml, "open_flag", this.open_flag);
		RequestFieldWriter.appendXml(xml, "order_seq", this.order_seq);
		RequestFieldWriter.appendXml(xml, "address", this.address);
		return xml.toString();
	}

}
