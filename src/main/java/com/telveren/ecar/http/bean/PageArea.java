/*
 * Carries three page-area fields, a name and two integer codes, between this object and request or
 * response text in JSON or XML. Requests write them in the order page_area_name, adv_type,
 * adv_class, which is not the field declaration order, so reordering the calls changes the output.
 * Each parse overwrites all three fields from the given object or node. The XML path reads text
 * and turns the two codes into Integer through NumberUtil, while the JSON path reads them as
 * integers directly.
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

public class PageArea implements RequestSerializable, ResponseParsable,
		Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * These are boxed Integer fields, so each may be null until set; unboxing a null value throws
	 * NullPointerException.
	 */
	private Integer adv_class;

	private Integer adv_type;

	private String page_area_name;

	@Override
	public String toRequestJson() {
		StringBuffer stringBuffer = new StringBuffer();
		RequestFieldWriter.appendJson(stringBuffer, "page_area_name", page_area_name);
		RequestFieldWriter.appendJson(stringBuffer, "adv_type", adv_type);
		RequestFieldWriter.appendJson(stringBuffer, "adv_class", adv_class);
		return stringBuffer.toString();
	}

	@Override
	public String toRequestXml() {
		StringBuffer stringBuffer = new StringBuffer();
		RequestFieldWriter.appendXml(stringBuffer, "page_area_name", page_area_name);
		RequestFieldWriter.appendXml(stringBuffer, "adv_type", adv_type);
		RequestFieldWriter.appendXml(stringBuffer, "adv_class", adv_class);
		return stringBuffer.toString();
	}

	@Override
	public void fromResponseJson(JSONObject response) throws JSONException {
		this.page_area_name = JsonUtil.getString(response, "page_area_name");
		this.adv_type = JsonUtil.getInteger(response, "adv_type");
		this.adv_class = JsonUtil.getInteger(response, "adv_class");
	}

	@Override
	public void fromResponseXml(Node response) {
		this.page_area_name = XmlUtil.getText(response, "page_area_name");
		this.adv_type = NumberUtil.parseInteger(XmlUtil.getText(response, "adv_type"));
		this.adv_class = NumberUtil.parseInteger(XmlUtil.getText(response, "adv_class"));
	}

	public Integer getAdv_class() {
		return adv_class;
	}

	public Integer getAdv_type() {
		return adv_type;
	}

	public String getPage_area_name() {
		return page_area_name;
	}

	public void setAdv_class(Integer adv_class) {
		this.adv_class = adv_class;
	}

	public void setAdv_type(Integer adv_type) {
		this.adv_type = adv_type;
	}

	public void setPage_area_name(String page_area_name) {
		this.page_area_name = page_area_name;
	}

}
