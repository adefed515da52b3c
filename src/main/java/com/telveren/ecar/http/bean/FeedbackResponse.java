package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * Reply of commitAdvice. Callers only check that a reply came; no field is read.
 */
public class FeedbackResponse implements ResponseParsable, Serializable {
	private static final long serialVersionUID = 1L;

	@Override
	public void fromResponseJson(JSONObject jsonObject) {
	}

	@Override
	public void fromResponseXml(Node node) {
	}
}
