/*
 * Response bean for the statistics call. Both parse methods ignore their input, so a reply leaves
 * nothing to read.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * 用户行为统计响应：响应中没有需要读取的字段
 */
public class CharacteristicServiceStatisticsResp implements ResponseParsable, Serializable {

	private static final long serialVersionUID = 1L;

	@Override
	public void fromResponseXml(Node node) {
	}

	@Override
	public void fromResponseJson(JSONObject result) {
	}
}
