/*
 * Bean for card_info that implements both the request and response interfaces yet carries no data.
 * Both parse methods ignore their input, and both request forms return an empty string.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestSerializable;
import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * 个人卡片信息（card_info）；其中没有被读取的字段
 */
public class CardInfo implements RequestSerializable, ResponseParsable, Serializable {

	private static final long serialVersionUID = 1L;

	@Override
	public void fromResponseJson(JSONObject jsonObject) {
	}

	@Override
	public void fromResponseXml(Node node) {
	}

	@Override
	public String toRequestJson() {
		return "";
	}

	@Override
	public String toRequestXml() {
		return "";
	}
}
