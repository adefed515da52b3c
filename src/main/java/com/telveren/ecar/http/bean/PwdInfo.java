/*
 * Carries an old and a new password as two strings. They are written into JSON or XML request text
 * with pwd_old before pwd_new and read back from a JSON object or an XML node. Each parse replaces
 * both fields.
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

public class PwdInfo implements RequestSerializable, ResponseParsable,
		Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both fields start null and are kept as plain strings, with no check or change here. The
	 * order of the append calls, not this declaration order, decides the output.
	 */
	private String pwd_new;

	private String pwd_old;

	@Override
	public String toRequestJson() {
		StringBuffer stringBuffer = new StringBuffer();
		RequestFieldWriter.appendJson(stringBuffer, "pwd_old", pwd_old);
		RequestFieldWriter.appendJson(stringBuffer, "pwd_new", pwd_new);
		return stringBuffer.toString();
	}

	@Override
	public String toRequestXml() {
		StringBuffer stringBuffer = new StringBuffer();
		RequestFieldWriter.appendXml(stringBuffer, "pwd_old", pwd_old);
		RequestFieldWriter.appendXml(stringBuffer, "pwd_new", pwd_new);
		return stringBuffer.toString();
	}

	@Override
	public void fromResponseJson(JSONObject response) throws JSONException {
		this.pwd_old = JsonUtil.getString(response, "pwd_old");
		this.pwd_new = JsonUtil.getString(response, "pwd_new");
	}

	@Override
	public void fromResponseXml(Node response) {
		this.pwd_old = XmlUtil.getText(response, "pwd_old");
		this.pwd_new = XmlUtil.getText(response, "pwd_new");
	}

	public String getPwd_new() {
		return pwd_new;
	}

	public String getPwd_old() {
		return pwd_old;
	}

	public void setPwd_new(String pwd_new) {
		this.pwd_new = pwd_new;
	}

	public void setPwd_old(String pwd_old) {
		this.pwd_old = pwd_old;
	}

}
