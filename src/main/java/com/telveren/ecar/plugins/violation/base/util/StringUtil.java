/*
 * Static string helpers for path separators, blank and digit checks, pattern-based date parsing,
 * taking a suffix, and removing whitespace, non-breaking spaces (U+00A0), line breaks and the HTML
 * entity &nbsp;. Each method stands alone, and none keeps state.
 */
package com.telveren.ecar.plugins.violation.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtil
{
    public static String cleanSeparator(String path)
    {
        if (path == null)
            return null;
        // The four backslashes form a regex for one literal backslash, so each one becomes a
        // forward slash; for example, a\b\c becomes a/b/c.
        return path.replaceAll("\\\\", "/");
    }

    public static boolean isBlankOrNull(String text)
    {
        return (text == null) || (text.trim().length() == 0);
    }

    public static boolean isNumber(String text)
    {
        // The text must be one or more digits and nothing else, so an empty string, a sign or a
        // decimal point gives false; null text throws NullPointerException.
        return text.matches("\\d+");
    }

    public static Date parseDate(String text, String pattern)
        throws ParseException
    {
        return parseDate(text, pattern, Locale.getDefault());
    }

    public static Date parseDate(String text, String pattern, Locale locale)
        throws ParseException
    {
        // Null or blank text returns null instead of raising a ParseException.
        if ((text == null) || (text.trim().length() == 0))
            return null;
        return new SimpleDateFormat(pattern, locale).parse(text);
    }

    public static String subLastString(String text, int count)
    {
        int i;
        // A count longer than the text keeps the whole text: "ABCDE" with 3 gives "CDE", and with
        // 9 gives "ABCDE".
        if (text.length() >= count)
            i = text.length() - count;
        else
            i = 0;
        return text.substring(i);
    }

    public static String trim(String text)
    {
        return text.trim().replaceAll("\\xA0", "");
    }

    public static String trimAll(String text)
    {
        // The final trim is needed because removing line breaks or &nbsp; can expose new leading
        // or trailing spaces.
        return text.trim().replaceAll("\\xA0", "").replaceAll("\\r", "").replaceAll("\\n", "").replaceAll("&nbsp;", "").trim();
    }
}
