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
     * Start of the one-day order window shown on the home page and the day sheets; 0 = not set.
     */
    private static long sOrderStartTime;

    /**
     * Until moved, the window is the last 24 hours, so it ends now.
     */
    public static long getOrderStartTime() {
        if (sOrderStartTime == 0) {
            sOrderStartTime = System.currentTimeMillis() - ONE_DAY;
        }
        return sOrderStartTime;
    }

    public static void setOrderStartTime(long time) {
        sOrderStartTime = time;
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
