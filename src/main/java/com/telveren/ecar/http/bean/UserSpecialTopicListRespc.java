/*
 * Response type for the topic-list call. It declares no fields, and both parse methods have empty
 * bodies, so parsing a reply changes nothing.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONObject;
import org.w3c.dom.Node;

public class UserSpecialTopicListRespc implements ResponseParsable, Serializable {
	private static final long serialVersionUID = 1L;

	@Override
	public void fromResponseJson(JSONObject response) {
	}

	@Override
	public void fromResponseXml(Node response) {
	}

}
