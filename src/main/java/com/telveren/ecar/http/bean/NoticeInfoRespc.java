/*
 * Holds the advertisement areas returned for an ad page, as an array of AdvPageArea. Either parse
 * method locates the adv_page_area items in JSON or XML and lets each AdvPageArea parse its own
 * element. There is no request side. Parsed state persists between calls, since the array is kept
 * whenever a response lacks the key.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonFields;
import cn.android.util.XmlFields;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * 广告页返回
 * 
 */
public class NoticeInfoRespc implements ResponseParsable, Serializable {
	private static final long serialVersionUID = 1L;
	

	private AdvPageArea[] adv_page_area;

	/**
	 * Without an adv_page_area key the array is left untouched. An existing array of the response's
	 * length is reused: present entries are refilled in place, and null slots get a new AdvPageArea.
	 */
	@Override
	public void fromResponseJson(JSONObject jsonObject) throws JSONException {
		JSONArray json_adv_page_area = JsonFields
				.getArray(jsonObject, "adv_page_area");
		if (json_adv_page_area != null) {
			// Example: with 5 areas held and a response of 5, the same objects are refilled. With
			// a response of 0, the held array is replaced by an empty one and the loop does
			// nothing.
			if (this.adv_page_area == null || this.adv_page_area.length != json_adv_page_area.length()) {
				this.adv_page_area = new AdvPageArea[json_adv_page_area.length()];
			}
			// The bound is the held array's length, equal to the response length after the check
			// above. getJSONObject throws JSONException if an element is not an object.
			for (int i = 0; i < adv_page_area.length; i++) {
				if (this.adv_page_area[i] == null) {
					this.adv_page_area[i] = new AdvPageArea();
				}
				this.adv_page_area[i].fromResponseJson(json_adv_page_area
						.getJSONObject(i));
			}
		}
	}

	@Override
	public void fromResponseXml(Node node) {
		// Follows the JSON rules. A null node array keeps the held areas, a length mismatch
		// replaces the array, and node i fills entry i.
		Node[] nodes_adv_page_area = XmlFields.getNodes(node, "adv_page_area");
		if (nodes_adv_page_area != null) {
			if (this.adv_page_area == null || this.adv_page_area.length != nodes_adv_page_area.length) {
				this.adv_page_area = new AdvPageArea[nodes_adv_page_area.length];
			}
			for (int i = 0; i < adv_page_area.length; i++) {
				if (this.adv_page_area[i] == null) {
					this.adv_page_area[i] = new AdvPageArea();
				}
				this.adv_page_area[i].fromResponseXml(nodes_adv_page_area[i]);
			}
		}
	}

	public AdvPageArea[] getAdv_page_area() {
		return adv_page_area;
	}

	public void setAdv_page_area(AdvPageArea[] adv_page_area) {
		this.adv_page_area = adv_page_area;
	}

}
