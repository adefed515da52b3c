// Part of the stand-in for the outside cn.android library: another name for NumberUtil.
package cn.android.util;

public final class NumberUtils {

	public static Integer toInteger(String text) {
		return NumberUtil.toInteger(text);
	}
}
