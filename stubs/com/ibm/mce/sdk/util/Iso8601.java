// Stand-in for the push SDK's missing part: ISO 8601 date text.
package com.ibm.mce.sdk.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Iso8601 {

    public static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static String toString(Date date) {
        return date == null ? null : format().format(date);
    }

    public static Date toDate(String text) throws ParseException {
        return text == null ? null : format().parse(text);
    }

    public static String toPrintableString(Date date) {
        return date == null ? "null" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }
}
