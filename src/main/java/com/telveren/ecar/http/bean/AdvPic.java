/*
 * Holds one advertising picture as three strings, pic_name, pic_base64 and pic_address, and moves
 * them between XML or JSON responses and request fields under the same keys. AdvInfo creates and
 * fills these objects for its picture list, and its writers hand the array to RequestFieldWriter.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtil;
import cn.android.util.XmlUtil;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;
import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * 广告图片信息
 *
 */
public class AdvPic implements RequestSerializable,ResponseParsable,Serializable {
	private static final long serialVersionUID = 1L;
	
	private String pic_name;
	private String pic_base64;
	private String pic_address;
	/****
	 * XML结果解析
	 */
	@Override
	public void fromResponseXml(Node node) { 
		// Each parse call overwrites all three fields, so an instance that AdvInfo reuses for a
		// later response holds only the values returned for that response.
		this.pic_name = XmlUtil.getText(node, "pic_name");
		this.pic_base64 = XmlUtil.getText(node, "pic_base64");
		this.pic_address = XmlUtil.getText(node, "pic_address");
	}
	/****
	 * JSON结果解析
	 */
	@Override
	public void fromResponseJson(JSONObject result) throws JSONException { 
		this.pic_name = JsonUtil.getString(result, "pic_name");
		this.pic_base64 = JsonUtil.getString(result, "pic_base64");
		this.pic_address = JsonUtil.getString(result, "pic_address");
	}
	/****
	 * 将对象转化为XML结构
	 */
	@Override
	public String toRequestXml() {
		StringBuffer content = new StringBuffer();
		// The three keys are written in the same order as they are parsed, and the JSON writer
		// below keeps that order too.
		RequestFieldWriter.appendXml(content,"pic_name", this.pic_name);
		RequestFieldWriter.appendXml(content,"pic_base64", this.pic_base64);
		RequestFieldWriter.appendXml(content,"pic_address", this.pic_address);
		return content.toString();
	}
	@Override
	public String toRequestJson() { 
		StringBuffer content = new StringBuffer();
		RequestFieldWriter.appendJson(content,"pic_name", this.pic_name);
		RequestFieldWriter.appendJson(content,"pic_base64", this.pic_base64);
		RequestFieldWriter.appendJson(content,"pic_address", this.pic_address);
		return content.toString();
	}
	
	//=======================getter/setter=================================
	public String getPic_address() {
		return pic_address;
	}
	public String getPic_base64() {
		return pic_base64;
	}
	public String getPic_name() {
		return pic_name;
	}
	public void setPic_address(String picAddress) {
		pic_address = picAddress;
	}
	public void setPic_base64(String picBase64) {
		pic_base64 = picBase64;
	}
	public void setPic_name(String picName) {
		pic_name = picName;
	}
	
	
}
