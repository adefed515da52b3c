/*
 * Describes a handset in ten fields covering model, ids, screen size, brand, network and system.
 * It copies them into JSON or XML request text and back from a JSON object or an XML node. Width
 * and height are Long; every other field is a String. Requests and both parsers use one field
 * order, p_model, p_id, p_serial, p_imsi, p_width, p_height, p_brand, p_network, p_system,
 * p_sysver, which is not the declaration order. PhoneInfo carries the same fields without p_id and
 * with Integer sizes, so the two are not interchangeable.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtil;
import cn.android.util.NumberUtil;
import cn.android.util.XmlUtil;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.ResponseParsable;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

public class Phone implements RequestSerializable, ResponseParsable,
		Serializable {

	private static final long serialVersionUID = 1L;
	
	private String p_brand;
	
	/**
	 * Long here, not Integer as in PhoneInfo. The JSON path reads it with JsonUtil.getLong, and
	 * the XML path parses its text with NumberUtil.parseLong.
	 */
	private Long p_height;

	/**
	 * Only Phone has this field; PhoneInfo has no p_id, so copying data from Phone into PhoneInfo
	 * drops it.
	 */
	private String p_id;

	private String p_imsi;

	private String p_model;

	private String p_network;

	private String p_serial;

	private String p_system;

	private String p_sysver;

	private Long p_width;
	
	

	/**
	 * Appends the ten fields one by one to a single buffer. Adding a field means adding a call
	 * here and in toRequestXml at the matching place, so both formats keep the same order.
	 */
	@Override
	public String toRequestJson() {
		StringBuffer stringBuffer = new StringBuffer();
		RequestFieldWriter.appendJson(stringBuffer, "p_model", p_model);
		RequestFieldWriter.appendJson(stringBuffer, "p_id", p_id);
		RequestFieldWriter.appendJson(stringBuffer, "p_serial", p_serial);
		RequestFieldWriter.appendJson(stringBuffer, "p_imsi", p_imsi);
		RequestFieldWriter.appendJson(stringBuffer, "p_width", p_width);
		RequestFieldWriter.appendJson(stringBuffer, "p_height", p_height);
		RequestFieldWriter.appendJson(stringBuffer, "p_brand", p_brand);
		RequestFieldWriter.appendJson(stringBuffer, "p_network", p_network);
		RequestFieldWriter.appendJson(stringBuffer, "p_system", p_system);
		RequestFieldWriter.appendJson(stringBuffer, "p_sysver", p_sysver);
		return stringBuffer.toString();
	}

	@Override
	public String toRequestXml() {
		StringBuffer stringBuffer = new StringBuffer();
		RequestFieldWriter.appendXml(stringBuffer, "p_model", p_model);
		RequestFieldWriter.appendXml(stringBuffer, "p_id", p_id);
		RequestFieldWriter.appendXml(stringBuffer, "p_serial", p_serial);
		RequestFieldWriter.appendXml(stringBuffer, "p_imsi", p_imsi);
		RequestFieldWriter.appendXml(stringBuffer, "p_width", p_width);
		RequestFieldWriter.appendXml(stringBuffer, "p_height", p_height);
		RequestFieldWriter.appendXml(stringBuffer, "p_brand", p_brand);
		RequestFieldWriter.appendXml(stringBuffer, "p_network", p_network);
		RequestFieldWriter.appendXml(stringBuffer, "p_system", p_system);
		RequestFieldWriter.appendXml(stringBuffer, "p_sysver", p_sysver);
		return stringBuffer.toString();
	}

	/**
	 * Overwrites all ten fields from one response object in the request order. If a lookup throws
	 * JSONException, fields assigned before it keep their new values and later ones keep their old
	 * values.
	 */
	@Override
	public void fromResponseJson(JSONObject response) throws JSONException {
		this.p_model = JsonUtil.getString(response, "p_model");
		this.p_id = JsonUtil.getString(response, "p_id");
		this.p_serial = JsonUtil.getString(response, "p_serial");
		this.p_imsi = JsonUtil.getString(response, "p_imsi");
		this.p_width = JsonUtil.getLong(response, "p_width");
		this.p_height = JsonUtil.getLong(response, "p_height");
		this.p_brand = JsonUtil.getString(response, "p_brand");
		this.p_network = JsonUtil.getString(response, "p_network");
		this.p_system = JsonUtil.getString(response, "p_system");
		this.p_sysver = JsonUtil.getString(response, "p_sysver");
	}

	/**
	 * Reads every value as text; the two sizes go through NumberUtil.parseLong, and the rest are
	 * stored as read.
	 */
	@Override
	public void fromResponseXml(Node response) {
		this.p_model = XmlUtil.getText(response, "p_model");
		this.p_id = XmlUtil.getText(response, "p_id");
		this.p_serial = XmlUtil.getText(response, "p_serial");
		this.p_imsi = XmlUtil.getText(response, "p_imsi");
		this.p_width = NumberUtil.parseLong(XmlUtil.getText(response, "p_width"));
		this.p_height = NumberUtil.parseLong(XmlUtil.getText(response, "p_height"));
		this.p_brand = XmlUtil.getText(response, "p_brand");
		this.p_network = XmlUtil.getText(response, "p_network");
		this.p_system = XmlUtil.getText(response, "p_system");
		this.p_sysver = XmlUtil.getText(response, "p_sysver");
	}

	public String getP_brand() {
		return p_brand;
	}

	public Long getP_height() {
		return p_height;
	}

	public String getP_id() {
		return p_id;
	}

	public String getP_imsi() {
		return p_imsi;
	}

	public String getP_model() {
		return p_model;
	}

	public String getP_network() {
		return p_network;
	}

	public String getP_serial() {
		return p_serial;
	}

	public String getP_system() {
		return p_system;
	}

	public String getP_sysver() {
		return p_sysver;
	}

	public Long getP_width() {
		return p_width;
	}

	public void setP_brand(String p_brand) {
		this.p_brand = p_brand;
	}

	public void setP_height(Long p_height) {
		this.p_height = p_height;
	}

	public void setP_id(String p_id) {
		this.p_id = p_id;
	}

	public void setP_imsi(String p_imsi) {
		this.p_imsi = p_imsi;
	}

	public void setP_model(String p_model) {
		this.p_model = p_model;
	}

	public void setP_network(String p_network) {
		this.p_network = p_network;
	}

	public void setP_serial(String p_serial) {
		this.p_serial = p_serial;
	}

	public void setP_system(String p_system) {
		this.p_system = p_system;
	}

	public void setP_sysver(String p_sysver) {
		this.p_sysver = p_sysver;
	}

	public void setP_width(Long p_width) {
		this.p_width = p_width;
	}
	
}
