/*
 * A name and value pair used in both directions. It is sent as request fields in XML or JSON, and
 * it is read back from XML or JSON responses under the same two keys, data_name and data_value.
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
 * 附加数据
 */
public class AdditionalData  implements RequestSerializable,ResponseParsable,Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * 附加数据名称
	 */
	private String data_name;
	/***
	 * 附加数据值
	 */
	private String data_value;
	 

	public String getData_name() {
		return data_name;
	}

	public String getData_value() {
		return data_value;
	}

	public void setData_name(String dataName) {
		data_name = dataName;
	}

	public void setData_value(String dataValue) {
		data_value = dataValue;
	}



	@Override
	public String toRequestXml() {
		StringBuffer content = new StringBuffer(); 
		// The name is written before the value in both writers, and the two methods should keep
		// the same order.
		RequestFieldWriter.appendXml(content, "data_name", data_name);
		RequestFieldWriter.appendXml(content, "data_value", data_value);
		return content.toString();
	}
	@Override
	public String toRequestJson() {
		StringBuffer content = new StringBuffer(); 
		RequestFieldWriter.appendJson(content, "data_name", data_name);
		RequestFieldWriter.appendJson(content, "data_value", data_value);
		return content.toString();
	}

	@Override
	public void fromResponseJson(JSONObject result) throws JSONException {
		// Both parse methods replace both fields on each call, so an instance that is reused does
		// not carry old values over.
		this.data_name = JsonUtil.getString(result, "data_name");
		this.data_value = JsonUtil.getString(result, "data_value");
		
	}
	@Override
	public void fromResponseXml(Node node) {
		this.data_name = XmlUtil.getText(node, "data_name");
		this.data_value = XmlUtil.getText(node, "data_value");
		
	}
}
