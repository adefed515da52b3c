/*
 * Contract for beans that fill their own fields from a response, given either a parsed JSONObject,
 * which may throw JSONException, or a DOM Node.
 */
package com.telveren.ecar.http.bean.content;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

public abstract interface ResponseParsable {
	public abstract void fromResponseJson(JSONObject json) throws JSONException;
	public abstract void fromResponseXml(Node root);
}
