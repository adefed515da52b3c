/*
 * Wraps the list of application entries returned by a query, held as an array of MAppInfo. Parsing
 * locates the m_app_info items in JSON or XML and lets each MAppInfo parse its own element.
 * Writing hands the whole array to RequestFieldWriter under the same key, so element rendering is
 * left to that writer.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonFields;
import cn.android.util.XmlFields;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;
import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * 查询爱车行列表接口返回字段
 * 
 */
public class MInfo implements RequestSerializable, ResponseParsable,
		Serializable {
	private static final long serialVersionUID = 1L;

	private MAppInfo[] m_app_info;

	/**
	 * If the response has no m_app_info key, the array is left as it was. An existing array of the
	 * response's length is reused: present entries are refilled in place, and null slots get a new
	 * MAppInfo.
	 */
	@Override
	public void fromResponseJson(JSONObject jsonObject) throws JSONException {
		JSONArray json_m_app_info = JsonFields
				.getArray(jsonObject, "m_app_info");
		if (json_m_app_info != null) {
			// Example: with a held array of 3 and a response of 5 items, a new array of 5 is made
			// and none of the old entries survive. With a response of 3, the same three objects
			// are refilled.
			if (this.m_app_info == null || this.m_app_info.length != json_m_app_info.length()) {
				this.m_app_info = new MAppInfo[json_m_app_info.length()];
			}
			// The bound is the held array's length, which the check above made equal to the
			// response length, so index i always exists in json_m_app_info. getJSONObject throws
			// JSONException if an element is not an object.
			for (int i = 0; i < m_app_info.length; i++) {
				if (this.m_app_info[i] == null) {
					this.m_app_info[i] = new MAppInfo();
				}
				this.m_app_info[i].fromResponseJson(json_m_app_info
						.getJSONObject(i));
			}
		}
	}

	@Override
	public void fromResponseXml(Node node) {
		// Follows the JSON path's rules. A null node array leaves the field unchanged, a length
		// mismatch replaces the array, and node i fills the entry at index i.
		Node[] nodes_m_app_info = XmlFields.getNodes(node, "m_app_info");
		if (nodes_m_app_info != null) {
			if (this.m_app_info == null || this.m_app_info.length != nodes_m_app_info.length) {
				this.m_app_info = new MAppInfo[nodes_m_app_info.length];
			}
			for (int i = 0; i < m_app_info.length; i++) {
				if (this.m_app_info[i] == null) {
					this.m_app_info[i] = new MAppInfo();
				}
				this.m_app_info[i].fromResponseXml(nodes_m_app_info[i]);
			}
		}
	}

	public MAppInfo[] getM_app_info() {
		return m_app_info;
	}

	/**
	 * Stores the caller's array itself, so a later parse of the same length writes into that
	 * array's elements.
	 */
	public void setM_app_info(MAppInfo[] m_app_info) {
		this.m_app_info = m_app_info;
	}

	@Override
	public String toRequestJson() {
		StringBuffer json = new StringBuffer();
		RequestFieldWriter.appendJson(json, "m_app_info",
				this.m_app_info);
		return json.toString();
	}

	@Override
	public String toRequestXml() {
		StringBuffer xml = new StringBuffer();
		RequestFieldWriter.appendXml(xml, "m_app_info", this.m_app_info);
		return xml.toString();
	}

}
