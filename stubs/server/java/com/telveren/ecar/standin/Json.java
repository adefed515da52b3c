// Stand-in for the app's backend server: a small lenient JSON reader/writer (maps, lists, strings, numbers).
// The app's request writer escapes only \ and ", so raw control characters inside strings are accepted.
package com.telveren.ecar.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
	private final String s;
	private int p;
	private boolean bare;

	private Json(String s) {
		this.s = s;
	}

	/** Objects become LinkedHashMap, arrays ArrayList, numbers Long or Double. */
	static Object parse(String text) {
		Json j = new Json(text);
		Object v = j.value();
		j.ws();
		if (j.p < text.length()) throw j.err("trailing text");
		return v;
	}

	/** Builds an object from key, value pairs; null values are left out. */
	static Map<String, Object> obj(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	static String write(Object o) {
		StringBuilder b = new StringBuilder();
		write(b, o);
		return b.toString();
	}

	private static void write(StringBuilder b, Object o) {
		if (o == null) {
			b.append("null");
		} else if (o instanceof Map) {
			b.append('{');
			for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
				if (b.charAt(b.length() - 1) != '{') b.append(',');
				quote(b, String.valueOf(e.getKey()));
				b.append(':');
				write(b, e.getValue());
			}
			b.append('}');
		} else if (o instanceof List) {
			b.append('[');
			for (Object v : (List<?>) o) {
				if (b.charAt(b.length() - 1) != '[') b.append(',');
				write(b, v);
			}
			b.append(']');
		} else if (o instanceof Number || o instanceof Boolean) {
			b.append(o);
		} else {
			quote(b, o.toString());
		}
	}

	private static void quote(StringBuilder b, String v) {
		b.append('"');
		for (char c : v.toCharArray()) {
			switch (c) {
			case '"': b.append("\\\""); break;
			case '\\': b.append("\\\\"); break;
			case '\n': b.append("\\n"); break;
			case '\r': b.append("\\r"); break;
			case '\t': b.append("\\t"); break;
			default:
				if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
				else b.append(c);
			}
		}
		b.append('"');
	}

	/** Undoes JSON string escapes in text that carries no surrounding quotes. */
	static String unescape(String text) {
		Json j = new Json(text);
		j.bare = true;
		return j.string();
	}

	private IllegalArgumentException err(String what) {
		return new IllegalArgumentException("bad JSON (" + what + ") at " + p);
	}

	private void ws() {
		while (p < s.length() && Character.isWhitespace(s.charAt(p))) p++;
	}

	private Object value() {
		ws();
		if (p >= s.length()) throw err("end of text");
		char c = s.charAt(p);
		if (c == '{') {
			Map<String, Object> m = new LinkedHashMap<>();
			p++;
			ws();
			if (s.startsWith("}", p)) { p++; return m; }
			while (true) {
				ws();
				if (p >= s.length() || s.charAt(p) != '"') throw err("key");
				p++;
				String k = string();
				ws();
				if (p >= s.length() || s.charAt(p++) != ':') throw err("colon");
				m.put(k, value());
				ws();
				if (p >= s.length()) throw err("end of object");
				char d = s.charAt(p++);
				if (d == '}') return m;
				if (d != ',') throw err("comma");
			}
		}
		if (c == '[') {
			List<Object> l = new ArrayList<>();
			p++;
			ws();
			if (s.startsWith("]", p)) { p++; return l; }
			while (true) {
				l.add(value());
				ws();
				if (p >= s.length()) throw err("end of array");
				char d = s.charAt(p++);
				if (d == ']') return l;
				if (d != ',') throw err("comma");
			}
		}
		if (c == '"') {
			p++;
			return string();
		}
		for (String w : new String[] { "true", "false", "null" }) {
			if (s.startsWith(w, p)) {
				p += w.length();
				return w.equals("null") ? null : Boolean.valueOf(w);
			}
		}
		int st = p;
		while (p < s.length() && "+-.eE0123456789".indexOf(s.charAt(p)) >= 0) p++;
		String n = s.substring(st, p);
		try {
			return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
		} catch (NumberFormatException e) {
			throw err("value");
		}
	}

	/** Reads up to the closing quote (already past the opening one), or to the end when bare. */
	private String string() {
		StringBuilder b = new StringBuilder();
		while (true) {
			if (p >= s.length() && bare) return b.toString();
			if (p >= s.length()) throw err("unterminated string");
			char c = s.charAt(p++);
			if (c == '"' && !bare) return b.toString();
			// A backslash that ends the text is kept as a plain character rather than rejected.
			if (c != '\\' || p >= s.length()) {
				b.append(c);
				continue;
			}
			char e = s.charAt(p++);
			switch (e) {
			case 'n': b.append('\n'); break;
			case 'r': b.append('\r'); break;
			case 't': b.append('\t'); break;
			case 'b': b.append('\b'); break;
			case 'f': b.append('\f'); break;
			case 'u':
				if (p + 4 > s.length()) throw err("escape");
				b.append((char) Integer.parseInt(s.substring(p, p + 4), 16));
				p += 4;
				break;
			// An escape that standard JSON does not define, such as \x, yields just the character
			// after the backslash instead of an error.
			default: b.append(e);
			}
		}
	}
}
