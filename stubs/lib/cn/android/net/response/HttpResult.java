// Part of the stand-in for the outside cn.android library: the text of an HTTP response.
package cn.android.net.response;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpResult {
	private final String text;

	public HttpResult(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	/** The body as a JSON object, or null when the body is empty (no answer). */
	public JSONObject getJson() throws JSONException {
		return text.trim().length() == 0 ? null : new JSONObject(text);
	}
}
