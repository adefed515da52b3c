/*
 * Describes one variable entry with var_name, var_ver, an integer var_type, var_value, dict_cont
 * and base64_value, exchanged in JSON or XML. Both response readers overwrite all six fields from
 * keys named like the fields. Both request writers emit those same keys in the same order, so an
 * entry read from a reply can be written back under matching names. VarCont creates these objects
 * and fills them through the two readers.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtil;
import cn.android.util.NumberUtil;
import cn.android.util.XmlUtil;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;
import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

public class VarInfo implements RequestSerializable, ResponseParsable, Serializable {
	private static final long serialVersionUID = 1L;
	private String var_name;
	private String var_ver;
	/**
	 * Boxed Integer, so it stays null until it is set or parsed.
	 */
	private Integer var_type;
	private String var_value;
	private String dict_cont;
	private String base64_value;

	@Override
	public void fromResponseJson(JSONObject response) throws JSONException {
		// Every field is assigned on each call, so values from an earlier parse are replaced by
		// whatever JsonUtil returns for the current object.
		var_name =  JsonUtil.getString(response, "var_name");
		var_ver =  JsonUtil.getString(response, "var_ver");
		var_type =  JsonUtil.getInteger(response, "var_type");
		var_value =  JsonUtil.getString(response, "var_value");
		dict_cont =  JsonUtil.getString(response, "dict_cont");
		base64_value =  JsonUtil.getString(response, "base64_value");
	}

	@Override
	public void fromResponseXml(Node response) {
		var_name = XmlUtil.getChildText(response, "var_name");
		var_ver = XmlUtil.getChildText(response, "var_ver");
		// XML carries only text, so var_type is read as a string and converted by
		// NumberUtil.toInteger, while the JSON path reads it as an integer directly.
		var_type = NumberUtil.toInteger(XmlUtil.getChildText(response, "var_type"));
		var_value = XmlUtil.getChildText(response, "var_value");
		dict_cont = XmlUtil.getChildText(response, "dict_cont");
		base64_value = XmlUtil.getChildText(response, "base64_value");
	}

	public String getBase64_value() {
		return base64_value;
	}

	public String getDict_cont() {
		return dict_cont;
	}

	public String getVar_name() {
		return var_name;
	}

	public Integer getVar_type() {
		return var_type;
	}

	public String getVar_value() {
		return var_value;
	}

	public String getVar_ver() {
		return var_ver;
	}

	public void setBase64_value(String base64Value) {
		base64_value = base64Value;
	}

	public void setDict_cont(String dictCont) {
		dict_cont = dictCont;
	}

	public void setVar_name(String varName) {
		var_name = varName;
	}

	public void setVar_type(Integer varType) {
		var_type = varType;
	}

	public void setVar_value(String varValue) {
		var_value = varValue;
	}

	public void setVar_ver(String varVer) {
		var_ver = varVer;
	}

	@Override
	public String toRequestJson() {
		// Keys are written in declaration order and match the parse keys exactly, so renaming one
		// here without changing the readers breaks the round trip between request and response.
		StringBuffer buffer = new StringBuffer();
		RequestFieldWriter.appendJson(buffer, "var_name", var_name);
		RequestFieldWriter.appendJson(buffer, "var_ver", var_ver);
		RequestFieldWriter.appendJson(buffer, "var_type", var_type);
		RequestFieldWriter.appendJson(buffer, "var_value", var_value);
		RequestFieldWriter.appendJson(buffer, "dict_cont", dict_cont);
		RequestFieldWriter.appendJson(buffer, "base64_value", base64_value);
		return buffer.toString();
	}

	@Override
	public String toRequestXml() {
		StringBuffer buffer = new StringBuffer();
		RequestFieldWriter.appendXml(buffer, "var_name", var_name);
		RequestFieldWriter.appendXml(buffer, "var_ver", var_ver);
		RequestFieldWriter.appendXml(buffer, "var_type", var_type);
		RequestFieldWriter.appendXml(buffer, "var_value", var_value);
		RequestFieldWriter.appendXml(buffer, "dict_cont", dict_cont);
		RequestFieldWriter.appendXml(buffer, "base64_value", base64_value);
		return buffer.toString();
	}

}
