/*
 * Reads the message list of a getUserMessages reply, from JSON or from XML, into a Message array.
 * It builds one Message per entry and has each Message parse its own part.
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
 * Reply of getUserMessages: the "message" array.
 */
public class GetMsgResp implements ResponseParsable, Serializable {
	private static final long serialVersionUID = 1L;

	private Message[] message;

	@Override
	public void fromResponseJson(JSONObject jsonObject) throws JSONException {
		JSONArray json_message = JsonFields.getArray(jsonObject, "message");
		// When getArray returns null, message keeps its earlier value, which is null on a new
		// bean, so callers must check for null. An empty array gives a zero-length array.
		if (json_message != null) {
			this.message = new Message[json_message.length()];
			for (int i = 0; i < message.length; i++) {
				this.message[i] = new Message();
				// getJSONObject throws JSONException if an entry is not an object, which leaves
				// the array only partly filled.
				this.message[i].fromResponseJson(json_message.getJSONObject(i));
			}
		}
	}

	@Override
	public void fromResponseXml(Node node) {
		Node[] nodes_message = XmlFields.getNodes(node, "message");
		// Same rule as the JSON path: with no nodes, message keeps its earlier value.
		if (nodes_message != null) {
			this.message = new Message[nodes_message.length];
			for (int i = 0; i < message.length; i++) {
				this.message[i] = new Message();
				this.message[i].fromResponseXml(nodes_message[i]);
			}
		}
	}

	public Message[] getMessage() {
		return message;
	}

	public void setMessage(Message[] message) {
		this.message = message;
	}

}
