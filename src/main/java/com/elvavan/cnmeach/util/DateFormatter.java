package com.elvavan.cnmeach.util;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.Date;

/**
 * The Chinese lunar date of a day, as the wedding date picker shows it under the day number:
 * "初一".."三十", and on the first day of a lunar month the month's name ("正月".."腊月", a leap
 * month with "闰" before it). Also the two day tests the picker uses.
 */
public class DateFormatter {

    private static final String[] MONTH_NAMES = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /** Days counted by isInRange: today and the 29 days that follow it. */
    private static final int RANGE_DAYS = 30;

    private final int lunarMonth;
    private final int lunarDay;
    private final boolean leapMonth;

    public DateFormatter(Calendar day) {
        ChineseCalendar lunar = new ChineseCalendar(day.getTime());
        lunarMonth = lunar.get(ChineseCalendar.MONTH);
        lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        leapMonth = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
    }

    /** The lunar day number (1..30). */
    public int getLunarDay() {
        return lunarDay;
    }

    /** The lunar month (0 for the first month). */
    public int getLunarMonth() {
        return lunarMonth;
    }

    @Override
    public String toString() {
        if (lunarDay == 1) {
            return (leapMonth ? "闰" : "") + MONTH_NAMES[lunarMonth % 12];
        }
        return dayName(lunarDay);
    }

    /** 1 -> 初一, 10 -> 初十, 11 -> 十一, 20 -> 二十, 21 -> 廿一, 30 -> 三十. */
    static String dayName(int day) {
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        if (day == 10) {
            return "初十";
        }
        return TENS[day / 10] + DIGITS[(day % 10) - 1];
    }

    /** True when day is today or one of the 29 days after it (the dates a wedding can be booked on). */
    public static boolean isInRange(Date day, Date today) {
        if (day == null || today == null) {
            return false;
        }
        long first = startOfDay(today);
        long target = startOfDay(day);
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(first);
        last.add(Calendar.DAY_OF_MONTH, RANGE_DAYS - 1);
        return target >= first && target <= last.getTimeInMillis();
    }

    /** True when both dates fall on the same calendar day (local time). */
    public static boolean isSameDay(Date a, Date b) {
        if (a == null || b == null) {
            return false;
        }
        return startOfDay(a) == startOfDay(b);
    }

    private static long startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
