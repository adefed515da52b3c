// Part of the stand-in for the outside cn.android library: another name for JsonUtil.
package cn.android.util;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonFields {

	public static String getString(JSONObject obj, String key) {
		return JsonUtil.getString(obj, key);
	}

	public static Integer getInteger(JSONObject obj, String key) {
		return JsonUtil.getInteger(obj, key);
	}

	public static Long getLong(JSONObject obj, String key) {
		return JsonUtil.getLong(obj, key);
	}

	public static JSONArray getArray(JSONObject obj, String key) {
		return JsonUtil.getArray(obj, key);
	}
}
