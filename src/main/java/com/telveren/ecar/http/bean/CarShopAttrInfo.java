/*
 * Represents a single name/value attribute of a shop type, read from the JSON keys or XML child
 * elements car_shop_typeattr_name and car_shop_typeattr_value.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtils;
import cn.android.util.XmlUtils;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

public class CarShopAttrInfo implements ResponseParsable, Serializable{
	private static final long serialVersionUID = 1L;
	/* 名称 */
	private String car_shop_typeattr_name;
	/* 值 */
	private String car_shop_typeattr_value;

	/**
	 * Returns car_shop_typeattr_value; setCar_shop_typearrt_value below writes the same field.
	 */
	public String getCar_shop_typearrt_value() {
		return car_shop_typeattr_value;
	}

	public String getCar_shop_typeattr_name() {
		return car_shop_typeattr_name;
	}

	public void setCar_shop_typearrt_value(String car_shop_typeattr_value) {
		this.car_shop_typeattr_value = car_shop_typeattr_value;
	}

	public void setCar_shop_typeattr_name(String car_shop_typeattr_name) {
		this.car_shop_typeattr_name = car_shop_typeattr_name;
	}
	
	/* 从Json解析对象 */
	@Override
	public void fromResponseJson(JSONObject json) throws JSONException {
		// Each parse overwrites both fields with the looked-up values, so nothing from an earlier
		// parse is kept.
		this.car_shop_typeattr_name = JsonUtils.getString(json, "car_shop_typeattr_name");
		this.car_shop_typeattr_value = JsonUtils.getString(json, "car_shop_typeattr_value");
	}

	/* 从Xml解析对象 */
	@Override
	public void fromResponseXml(Node node) {
		// The text of the two child elements of node becomes the name and the value.
		this.car_shop_typeattr_name = XmlUtils.getText(node, "car_shop_typeattr_name");
		this.car_shop_typeattr_value = XmlUtils.getText(node, "car_shop_typeattr_value");
	}
}
