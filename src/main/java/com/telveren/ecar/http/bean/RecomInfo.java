/*
 * Pairs a phone_id with a friend_name and works both ways: it can be filled from a JSON object or
 * an XML node and written back as JSON or XML request text. Parsing and writing use the same two
 * keys, so an instance read from a response can be rendered again under those keys.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtils;
import cn.android.util.XmlUtils;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;
import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

public class RecomInfo implements RequestSerializable, ResponseParsable,
		Serializable {

	private static final long serialVersionUID = 1L;

	private String phone_id;
	private String friend_name;

	@Override
	public void fromResponseJson(JSONObject jsonData) throws JSONException {
		// Both fields are replaced on every parse, so reusing an instance drops the values it
		// held.
		phone_id = JsonUtils.getString(jsonData, "phone_id");
		friend_name = JsonUtils.getString(jsonData, "friend_name");
	}

	@Override
	public void fromResponseXml(Node xmlData) {
		phone_id = XmlUtils.getText(xmlData, "phone_id");
		friend_name = XmlUtils.getText(xmlData, "friend_name");
	}

	public String getFriend_name() {
		return friend_name;
	}

	public String getPhone_id() {
		return phone_id;
	}

	public void setFriend_name(String friend_name) {
		this.friend_name = friend_name;
	}

	public void setPhone_id(String phone_id) {
		this.phone_id = phone_id;
	}

	@Override
	public String toRequestJson() {
		StringBuffer buf = new StringBuffer();
		// phone_id is written before friend_name in both formats.
		RequestFieldWriter.writeJson(buf, "phone_id", phone_id);
		RequestFieldWriter.writeJson(buf, "friend_name", friend_name);

		return buf.toString();
	}

	@Override
	public String toRequestXml() {
		StringBuffer buf = new StringBuffer();
		RequestFieldWriter.writeXml(buf, "phone_id", phone_id);
		RequestFieldWriter.writeXml(buf, "friend_name", friend_name);

		return buf.toString();
	}

}
