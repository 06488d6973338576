/*
 * Formats epoch-millisecond times and the current date with SimpleDateFormat patterns, always in
 * Locale.CHINA and the device's default time zone. Time spans are measured in fixed 24-hour days.
 * Each call creates a new SimpleDateFormat, so no formatter is shared between threads.
 */
package com.cyberia.common.commonutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting helpers. The dateFormat* constants are SimpleDateFormat patterns for
 * formatData; times are milliseconds.
 */
public class TimeUtil {
    public static final String dateFormat = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatYMD3 = "yyyyMMdd";
    public static final String dateFormatYMDHM = "yyyy-MM-dd HH:mm";
    public static final String dateFormatHM = "HH:mm";
    public static final String dateFormatM_D = "MM-dd";
    public static final String dateFormatMDHM = "MM-dd HH:mm";
    public static final String dateFormatMDHMD = "MM月dd日 HH:mm";
    public static final String dateFormatMDHMS = "MM-dd HH:mm:ss";
    public static final String dateFormatMDHMS01 = "MM月dd日 HH:mm:ss";

    /**
     * These are millisecond units. The long literal makes every product a long, so DAY does not
     * overflow int arithmetic.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static String formatData(String pattern, long timeMillis) {
        // The result depends on the device's default time zone, so the same millis can give a
        // different day on another device.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * Same as formatData; used with the month-and-day patterns.
     */
    public static String formatYueData(String pattern, long timeMillis) {
        return formatData(pattern, timeMillis);
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDay3() {
        return formatData(dateFormatYMD, System.currentTimeMillis());
    }

    /** The current month as two digits (MM). */
    public static String getCurrentDay4() {
        return formatData("MM", System.currentTimeMillis());
    }

    /** The current month as yyyy年MM月. */
    public static String getCurrentDay5() {
        return formatData("yyyy年MM月", System.currentTimeMillis());
    }

    /** The current year (yyyy). */
    public static String getCurrentDay6() {
        return formatData("yyyy", System.currentTimeMillis());
    }

    /** The day offset days from today as yyyy-MM-dd (-1 is yesterday). */
    public static String getNextDays(int offset) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries over into the month and year, so adding 1 to the last day of a
        // month gives the first of the next.
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return formatData(dateFormatYMD, calendar.getTimeInMillis());
    }

    /** Seconds since the epoch of a yyyy-MM-dd day at 00:00, or 0 when it cannot be parsed. */
    public static int dateToTimestamp(String date) {
        try {
            // The date is parsed as local midnight, so the seconds depend on the time zone. The
            // parse is lenient and ignores any text after the date, and null input raises
            // NullPointerException, which is caught below.
            return (int) (new SimpleDateFormat(dateFormatYMD, Locale.CHINA).parse(date).getTime() / 1000);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static int getCurrentMonthLastDay() {
        // This is the number of days in the current month, for example 28 or 29 for February.
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static boolean isToday(long timeMillis) {
        // This compares local calendar dates, not a 24-hour window, so 23:59 yesterday is not
        // today.
        return formatData(dateFormatYMD, timeMillis).equals(getCurrentDay3());
    }

    /** Whole days from then to now. */
    public static int getOffectDay(long now, long then) {
        // Integer division truncates toward zero: 47 hours give 1, and a then later than now gives
        // zero or a negative count.
        return (int) ((now - then) / DAY);
    }

    /** Whole minutes from start to end. */
    public static long getOffectMinutesS(long start, Long end) {
        // The result truncates, so 119 seconds give 1. end is unboxed, so it must not be null.
        return (end - start) / MINUTE;
    }

    /**
     * How long ago timeMillis was: 刚刚, N分钟前, N小时前, N天前, or the date after 30 days.
     */
    public static String getDateCompareNow(long timeMillis) {
        // A time in the future gives a negative diff, which is below MINUTE and so falls in the
        // first branch.
        long diff = System.currentTimeMillis() - timeMillis;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            // For example, a diff of 150000 ms gives 2 minutes.
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        // From 30 days on, the plain yyyy-MM-dd date is shown.
        return formatData(dateFormatYMD, timeMillis);
    }
}
