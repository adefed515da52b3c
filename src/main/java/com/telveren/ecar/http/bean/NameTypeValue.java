/*
 * Holds one name, type and value triple, filled from a JSON object or from the child elements of
 * an XML node under the same three keys.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtil;
import cn.android.util.XmlUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

public final class NameTypeValue {

	private String name;
	private String type;
	private String value;

	/**
	 * Both readers assign all three fields on every call, so a reused instance keeps nothing from
	 * an earlier parse.
	 */
	public final void fromJson(final JSONObject jsonObject)
			throws JSONException {

		this.name = JsonUtil.getString(jsonObject, "name");
		this.type = JsonUtil.getString(jsonObject, "type");
		this.value = JsonUtil.getString(jsonObject, "value");
	}

	public final void fromXml(final Node node) {

		this.name = XmlUtil.getChildText(node, "name");
		this.type = XmlUtil.getChildText(node, "type");
		this.value = XmlUtil.getChildText(node, "value");
	}
}
