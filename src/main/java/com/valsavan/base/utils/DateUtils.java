package com.valsavan.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates to and from text.
 */
public class DateUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * The date the text gives in the pattern, or null when the text doesn't match it.
     */
    public static Date getDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Now, as yyyy-MM-dd HH:mm:ss.
     */
    public static String getDateStr() {
        return format(new Date(), DATE_TIME);
    }

    /**
     * The milliseconds of a yyyy-MM-dd HH:mm:ss text, or 0 when the text doesn't match it.
     */
    public static long dateToStamp(String text) {
        Date date = getDate(text, DATE_TIME);
        return date == null ? 0L : date.getTime();
    }
}
