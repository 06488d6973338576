/*
 * Formats the current time, or the current time shifted by a number of seconds, minutes, hours or
 * days, as strings for payment requests.
 */
package com.cyberia.game.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Time stamps in the formats the pay gateways want.
 */
public class DateTimeUtils {

    /** Units of {@link #getExcursionTime(int, int, String)}. */
    public static final int UNIT_SECOND = 1;
    public static final int UNIT_MINUTE = 2;
    public static final int UNIT_HOUR = 3;
    public static final int UNIT_DAY = 4;

    private static final String BACKEND_PATTERN = "yyyyMMddHHmmss";

    private DateTimeUtils() {
    }

    /**
     * Now as yyyyMMddHHmmss.
     */
    public static String getCurrentTimeForBACKEND() {
        // A new SimpleDateFormat is made per call because instances are not thread-safe;
        // Locale.CHINA fixes digits and symbols regardless of the device locale.
        return new SimpleDateFormat(BACKEND_PATTERN, Locale.CHINA).format(Calendar.getInstance().getTime());
    }

    /**
     * Now plus {@code amount} units ({@link #UNIT_SECOND}, {@link #UNIT_MINUTE}, {@link #UNIT_HOUR},
     * {@link #UNIT_DAY}; any other unit counts as minutes), formatted with {@code pattern}.
     */
    public static String getExcursionTime(int amount, int unit, String pattern) {
        Calendar calendar = Calendar.getInstance();
        int field;
        switch (unit) {
            case UNIT_SECOND:
                field = Calendar.SECOND;
                break;
            case UNIT_HOUR:
                field = Calendar.HOUR_OF_DAY;
                break;
            case UNIT_DAY:
                field = Calendar.DAY_OF_MONTH;
                break;
            case UNIT_MINUTE:
            default:
                field = Calendar.MINUTE;
                break;
        }
        // Calendar.add carries into larger fields, so 30 minutes added at 23:50 yields 00:20 of
        // the next day; a negative amount moves the time back.
        calendar.add(field, amount);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }
}
