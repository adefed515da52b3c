/*
 * Holds one detail record read from a server response: a numeric id and five text fields. Both
 * parse methods read the same six keys, one from a JSON object and one from an XML node, so a key
 * added or renamed in one must also change in the other. Values come only from parsing or from the
 * setters. Nothing here writes the bean back into a request.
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
 * 冒泡字段返回冒泡的详细信息
 * 
 */
public class InfoDetail implements ResponseParsable, Serializable {
	private static final long serialVersionUID = 1L;

	private Long car_info_id;

	private String car_info_title;

	private String car_info_time;

	private String img_url;

	private String info_line;

	private String url;

	/**
	 * Every field is reassigned from the key of the same name, so a second parse into the same
	 * object replaces all earlier values. If a read throws JSONException, it propagates to the
	 * caller, and fields assigned before that read already hold their new values.
	 */
	@Override
	public void fromResponseJson(JSONObject jsonObject) throws JSONException {
		this.car_info_id = JsonFields.getLong(jsonObject, "car_info_id");
		this.car_info_title = JsonFields.getString(jsonObject, "car_info_title");
		this.car_info_time = JsonFields.getString(jsonObject, "car_info_time");
		this.img_url = JsonFields.getString(jsonObject, "img_url");
		this.info_line = JsonFields.getString(jsonObject, "info_line");
		this.url = JsonFields.getString(jsonObject, "url");
	}

	@Override
	public void fromResponseXml(Node node) {
		// XML values arrive as text, so only the id goes through NumberParser.toLong. The other
		// five fields keep the text as read.
		this.car_info_id = NumberParser.toLong(XmlFields.getText(node, "car_info_id"));
		this.car_info_title = XmlFields.getText(node, "car_info_title");
		this.car_info_time = XmlFields.getText(node, "car_info_time");
		this.img_url = XmlFields.getText(node, "img_url");
		this.info_line = XmlFields.getText(node, "info_line");
		this.url = XmlFields.getText(node, "url");
	}

	public Long getCar_info_id() {
		return car_info_id;
	}

	public String getCar_info_time() {
		return car_info_time;
	}

	public String getCar_info_title() {
		return car_info_title;
	}

	public String getImg_url() {
		return img_url;
	}

	public String getInfo_line() {
		return info_line;
	}

	public String getUrl() {
		return url;
	}

	public void setCar_info_id(Long car_info_id) {
		this.car_info_id = car_info_id;
	}

	public void setCar_info_time(String car_info_time) {
		this.car_info_time = car_info_time;
	}

	public void setCar_info_title(String car_info_title) {
		this.car_info_title = car_info_title;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public void setInfo_line(String info_line) {
		this.info_line = info_line;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
