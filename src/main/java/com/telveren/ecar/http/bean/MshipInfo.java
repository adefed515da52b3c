/*
 * Holds a named group of cards tied to an app id, read from a card-list response and writable back
 * as request text. Parsing fills app_id and name first, then the card_info array, letting each
 * CardInfo parse its own element and reusing the held array when its length matches. Writing
 * appends app_id, name and card_info in that order through RequestFieldWriter, the same order the
 * parsers read them.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonFields;
import cn.android.util.NumberParser;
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
 * 查询个人卡片列表接口返回字段
 * 
 */
public class MshipInfo implements RequestSerializable, ResponseParsable,
		Serializable {
	private static final long serialVersionUID = 1L;

	private Integer app_id;

	private CardInfo[] card_info;

	private String name;

	/**
	 * Reads the scalar fields first, then card_info. Without a card_info key the existing array is
	 * kept. An existing array of the response's length is reused: present CardInfo entries are
	 * refilled in place, and null slots get a new one.
	 */
	@Override
	public void fromResponseJson(JSONObject jsonObject) throws JSONException {
		this.app_id = JsonFields.getInteger(jsonObject, "app_id");
		this.name = JsonFields.getString(jsonObject, "name");
		JSONArray json_card_info = JsonFields.getArray(jsonObject, "card_info");
		if (json_card_info != null) {
			// Example: with 2 cards held and a response of 4, a new array of 4 is made and filled
			// with four new CardInfo objects. With a response of 2, the two existing objects are
			// refilled.
			if (this.card_info == null || this.card_info.length != json_card_info.length()) {
				this.card_info = new CardInfo[json_card_info.length()];
			}
			// The bound is the held array's length, which now equals the response length, so every
			// index has a matching JSON element.
			for (int i = 0; i < card_info.length; i++) {
				if (this.card_info[i] == null) {
					this.card_info[i] = new CardInfo();
				}
				this.card_info[i].fromResponseJson(json_card_info
						.getJSONObject(i));
			}
		}
	}

	/**
	 * Follows the same order and reuse rules as the JSON path. app_id is converted from text, and
	 * a null card_info node array keeps the previously held cards.
	 */
	@Override
	public void fromResponseXml(Node node) {
		this.app_id = NumberParser.toInteger(XmlFields.getText(node, "app_id"));
		this.name = XmlFields.getText(node, "name");
		Node[] nodes_card_info = XmlFields.getNodes(node, "card_info");
		if (nodes_card_info != null) {
			if (this.card_info == null || this.card_info.length != nodes_card_info.length) {
				this.card_info = new CardInfo[nodes_card_info.length];
			}
			for (int i = 0; i < card_info.length; i++) {
				if (this.card_info[i] == null) {
					this.card_info[i] = new CardInfo();
				}
				this.card_info[i].fromResponseXml(nodes_card_info[i]);
			}
		}
	}

	public Integer getApp_id() {
		return app_id;
	}

	public CardInfo[] getCard_info() {
		return card_info;
	}

	public String getName() {
		return name;
	}

	public void setApp_id(Integer app_id) {
		this.app_id = app_id;
	}

	/**
	 * Stores the caller's array itself, so a later parse of the same length writes into the
	 * caller's CardInfo objects.
	 */
	public void setCard_info(CardInfo[] card_info) {
		this.card_info = card_info;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The card array is passed whole to RequestFieldWriter, which decides how the array and its
	 * elements are rendered.
	 */
	@Override
	public String toRequestJson() {
		StringBuffer json = new StringBuffer();
		RequestFieldWriter.appendJson(json, "app_id", this.app_id);
		RequestFieldWriter.appendJson(json, "name", this.name);
		RequestFieldWriter.appendJson(json, "card_info", this.card_info);
		return json.toString();
	}

	@Override
	public String toRequestXml() {
		StringBuffer xml = new StringBuffer();
		RequestFieldWriter.appendXml(xml, "app_id", this.app_id);
		RequestFieldWriter.appendXml(xml, "name", this.name);
		RequestFieldWriter.appendXml(xml, "card_info", this.card_info);
		return xml.toString();
	}

}
