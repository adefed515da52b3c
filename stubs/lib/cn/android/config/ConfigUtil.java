// Part of the stand-in for the outside cn.android library: another name for SystemProps.getProperty.
package cn.android.config;

public final class ConfigUtil {

	public static String getValue(String key) {
		return SystemProps.getProperty(key);
	}
}
