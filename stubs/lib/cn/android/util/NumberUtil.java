// Part of the stand-in for the outside cn.android library: lenient number parsing.
package cn.android.util;

public final class NumberUtil {

	/** The number in text, or null when text is null, empty or not a whole number. */
	public static Integer toInteger(String text) {
		try {
			return text == null ? null : Integer.valueOf(text.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** The number in text, or null when text is null, empty or not a whole number. */
	public static Long toLong(String text) {
		try {
			return text == null ? null : Long.valueOf(text.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public static Integer parseInteger(String text) {
		return toInteger(text);
	}

	public static Long parseLong(String text) {
		return toLong(text);
	}
}
