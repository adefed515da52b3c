// Part of the stand-in for the outside cn.android library: null-tolerant JSON field getters.
package cn.android.util;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtil {

	/** The value under key, or null for a null object, a missing key or JSON null. */
	private static Object get(JSONObject obj, String key) {
		if (obj == null || key == null) {
			return null;
		}
		Object value = obj.opt(key);
		return JSONObject.NULL.equals(value) ? null : value;
	}

	/** The value as text (numbers too), or null. */
	public static String getString(JSONObject obj, String key) {
		Object value = get(obj, key);
		return value == null ? null : value.toString();
	}

	/** A JSON number or numeric string as Integer, else null. */
	public static Integer getInteger(JSONObject obj, String key) {
		Object value = get(obj, key);
		if (value instanceof Number) {
			return Integer.valueOf(((Number) value).intValue());
		}
		return value == null ? null : NumberUtil.toInteger(value.toString());
	}

	/** A JSON number or numeric string as Long, else null. */
	public static Long getLong(JSONObject obj, String key) {
		Object value = get(obj, key);
		if (value instanceof Number) {
			return Long.valueOf(((Number) value).longValue());
		}
		return value == null ? null : NumberUtil.toLong(value.toString());
	}

	/** The array under key, or null when absent or not an array. */
	public static JSONArray getArray(JSONObject obj, String key) {
		return obj == null ? null : obj.optJSONArray(key);
	}

	public static JSONArray getJSONArray(JSONObject obj, String key) {
		return getArray(obj, key);
	}

	public static JSONArray getJsonArray(JSONObject obj, String key) {
		return getArray(obj, key);
	}

	/** The object under key, or null when absent or not an object. */
	public static JSONObject getJSONObject(JSONObject obj, String key) {
		return obj == null ? null : obj.optJSONObject(key);
	}

	public static JSONObject getJsonObject(JSONObject obj, String key) {
		return getJSONObject(obj, key);
	}
}
