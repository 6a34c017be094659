package com.telvimex.market.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";
    private static final String DEFAULT_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final long ONE_DAY = 86400000L;

    /**
     * How far the one-day order window shown on the home page and the day sheets was moved from the last 24 hours.
     */
    private static long sOrderStartOffset;

    /**
     * Until moved, the window is the last 24 hours, so it ends now (and keeps ending now as time goes on).
     */
    public static long getOrderStartTime() {
        return System.currentTimeMillis() - ONE_DAY + sOrderStartOffset;
    }

    public static void setOrderStartTime(long time) {
        sOrderStartOffset = time - (System.currentTimeMillis() - ONE_DAY);
    }

    public static String getDateString(long timeMillis) {
        return format(new Date(timeMillis), DEFAULT_DATE_FORMAT);
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static Calendar timemillisToCalendar(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar;
    }

    public static String getFormatString(Calendar calendar) {
        return getFormatString(calendar, DEFAULT_TIME_FORMAT);
    }

    public static String getFormatString(Calendar calendar, String pattern) {
        return format(calendar.getTime(), pattern);
    }
}
