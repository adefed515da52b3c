// Part of the stand-in for the outside cn.android library: settings read from /ecar.properties on the class path.
package cn.android.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class SystemProps {
	private static final Properties props = new Properties();

	static {
		InputStream in = SystemProps.class.getResourceAsStream("/ecar.properties");
		try {
			if (in == null) {
				System.err.println("SystemProps: /ecar.properties not found on the class path");
			} else {
				props.load(in);
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String getProperty(String key) {
		return props.getProperty(key);
	}

	public static String get(String key) {
		return getProperty(key);
	}

	public static String getPropertyOrDefault(String key, String defaultValue) {
		return props.getProperty(key, defaultValue);
	}

	/** The setting as Integer, or null when it is not set. */
	public static Integer getIntProperty(String key) {
		String value = getProperty(key);
		return value == null ? null : Integer.valueOf(value.trim());
	}

	public static Integer getInteger(String key) {
		return getIntProperty(key);
	}

	/** True only when the setting is "true" (any case). */
	public static boolean getBooleanProperty(String key) {
		return Boolean.parseBoolean(getProperty(key));
	}

	public static boolean isEnabled(String key) {
		return getBooleanProperty(key);
	}
}
