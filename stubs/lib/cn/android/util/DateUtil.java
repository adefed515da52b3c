// Part of the stand-in for the outside cn.android library: date formatting.
package cn.android.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtil {

	/** date in pattern, in the default time zone. */
	public static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}
}
