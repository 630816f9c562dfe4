package com.renvatia.mylibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /**
     * Null when time does not match pattern.
     */
    public static Date parseServerTime(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getDateStr(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String timeStamp2Date(long millis, String pattern) {
        return getDateStr(new Date(millis), pattern);
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" time as a chat list shows it: "HH:mm" today, "昨天 HH:mm" yesterday,
     * "MM-dd" this year, "yyyy-MM-dd" before; other text is returned as it is.
     */
    public static String QQFormatTime(String time) {
        Date d = parseServerTime(time, "yyyy-MM-dd HH:mm:ss");
        if (d == null) {
            return time;
        }
        Calendar c = Calendar.getInstance();
        Calendar t = Calendar.getInstance();
        t.setTime(d);
        int days = c.get(Calendar.DAY_OF_YEAR) - t.get(Calendar.DAY_OF_YEAR);
        boolean year = c.get(Calendar.YEAR) == t.get(Calendar.YEAR);
        Calendar y = Calendar.getInstance();
        y.add(Calendar.DAY_OF_YEAR, -1);
        boolean yesterday = y.get(Calendar.YEAR) == t.get(Calendar.YEAR) && y.get(Calendar.DAY_OF_YEAR) == t.get(Calendar.DAY_OF_YEAR);
        return getDateStr(d, year && days == 0 ? "HH:mm" : yesterday ? "昨天 HH:mm" : year ? "MM-dd" : "yyyy-MM-dd");
    }
}
