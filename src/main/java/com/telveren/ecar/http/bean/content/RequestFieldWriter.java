/*
 * Writes request bean fields into a caller's StringBuffer, either as XML elements or as JSON
 * object members, and returns that same buffer so calls can be chained field by field. Dates
 * become yyyyMMddHHmmss text, and RequestSerializable values write their own content. Arrays
 * repeat or list their items, and null values add nothing. The extra method names all delegate to
 * the two append methods.
 */
package com.telveren.ecar.http.bean.content;

import cn.android.util.DateUtil;

import java.util.Date;

public final class RequestFieldWriter {
	/**
	 * Turns a leaf value into text. Strings have backslashes and double quotes escaped for JSON,
	 * so a"b gives a\"b. Anything else, including null, goes through String.valueOf.
	 */
	private static String toFieldText(final Object fieldValue) {
		if (fieldValue instanceof Date) {
			return DateUtil.format((Date) fieldValue, "yyyyMMddHHmmss");
		} else if (fieldValue instanceof String) {
			return String.valueOf(fieldValue).replace("\\", "\\\\").replace(
					"\"", "\\\"");
		} else {
			return String.valueOf(fieldValue);
		}
	}

	/**
	 * A null value adds nothing. An array repeats the element once per item, so name with {1,2}
	 * gives <name>1</name><name>2</name>. Strings are XML-escaped, so a<b&c gives a&lt;b&amp;c.
	 */
	public static StringBuffer appendXmlField(StringBuffer requestXml,
			final String fieldName, final Object fieldValue) {
		if (fieldValue != null) {
			// Each item is written by this same method into its own buffer. So null items are
			// skipped, and nested arrays are flattened into more elements with the same name.
			if (fieldValue instanceof Object[]) {
				StringBuffer listXml = new StringBuffer();
				for (Object item : (Object[]) fieldValue)
					listXml.append(appendXmlField(new StringBuffer(), fieldName,
							item));
				requestXml = requestXml.append(listXml.toString());
				return requestXml;
			}
			String valueText;
			// A nested bean's XML is inserted as it is, without escaping, and the field name is
			// never escaped either.
			if (fieldValue instanceof RequestSerializable) {
				valueText = ((RequestSerializable) fieldValue).toRequestXml();
			} else if (fieldValue instanceof String) {
				valueText = ((String) fieldValue).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
			} else {
				// Only non-String leaves reach here, so the backslash and quote escaping in
				// toFieldText never applies to XML output.
				valueText = toFieldText(fieldValue);
			}
			requestXml.append("<" + fieldName + ">").append(valueText)
					.append("</" + fieldName + ">");
		}
		return requestXml;
	}

	/**
	 * Adds one member to the body of a JSON object; the buffer holds members only, without the
	 * outer braces. A comma goes first whenever the buffer is not empty, so starting empty, a=5
	 * then b={1,2} gives "a":"5","b":["1","2"]. Every leaf is quoted, numbers included.
	 */
	public static StringBuffer appendJsonField(StringBuffer requestJSon,
			final String fieldName, final Object fieldValue) {
		if (fieldValue != null) {
			String valueText;
			if (fieldValue instanceof Object[]) {
				StringBuffer listJSon = new StringBuffer();
				Object[] values = (Object[]) fieldValue;
				for (int index = 0; index < values.length; ++index) {
					if (listJSon.length() > 0) {
						listJSon.append(",");
					}
					Object value = values[index];
					// A bean writes its members through toRequestJson and is wrapped here in
					// braces; a null item becomes the quoted text null.
					if (value instanceof RequestSerializable) {
						listJSon.append("{"
								+ ((RequestSerializable) value)
										.toRequestJson() + "}");
					} else {
						listJSon.append("\"" + toFieldText(value) + "\"");
					}
				}
				valueText = "[" + listJSon.toString() + "]";
			} else if (fieldValue instanceof RequestSerializable) {
				valueText = "{"
						+ ((RequestSerializable) fieldValue).toRequestJson()
						+ "}";
			} else {
				valueText = "\"" + toFieldText(fieldValue) + "\"";
			}
			String separator = requestJSon.length() > 0 ? "," : "";
			// With a null name only the value is written, still preceded by a comma when the
			// buffer is not empty.
			if (fieldName == null) {
				requestJSon = requestJSon.append(separator).append(valueText);
			} else {
				requestJSon = requestJSon.append(separator)
						.append("\"" + fieldName + "\":").append(valueText);
			}
		}
		return requestJSon;
	}

	/** Other names of appendJsonField used by the beans; writeFields builds a whole request body. */
	public static StringBuffer appendJson(StringBuffer requestJSon, String fieldName, Object fieldValue) {
		return appendJsonField(requestJSon, fieldName, fieldValue);
	}

	public static StringBuffer writeJson(StringBuffer requestJSon, String fieldName, Object fieldValue) {
		return appendJsonField(requestJSon, fieldName, fieldValue);
	}

	/**
	 * Adds one member exactly as appendJsonField does; it adds no braces or other wrapping around
	 * the buffer.
	 */
	public static StringBuffer writeFields(StringBuffer requestJSon, String fieldName, Object fieldValue) {
		return appendJsonField(requestJSon, fieldName, fieldValue);
	}

	/** Other names of appendXmlField used by the beans. */
	public static StringBuffer appendXml(StringBuffer requestXml, String fieldName, Object fieldValue) {
		return appendXmlField(requestXml, fieldName, fieldValue);
	}

	public static StringBuffer writeXml(StringBuffer requestXml, String fieldName, Object fieldValue) {
		return appendXmlField(requestXml, fieldName, fieldValue);
	}
}
