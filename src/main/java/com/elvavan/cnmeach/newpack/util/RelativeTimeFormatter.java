/*
 * Turns an elapsed time into a short Chinese relative label. It finds the first band the value
 * falls below and divides down to that band's unit. Integer division truncates, and the ternaries
 * fall back to 1 when the quotient is 0.
 */
package com.elvavan.cnmeach.newpack.util;

import java.util.Date;

public class RelativeTimeFormatter {
    // The date's time value is read as an elapsed duration in seconds
    public static String describe(final Date date){
        long duration = date.getTime();
        String result;

        // Values under 60, including negative ones, all get the same fixed label.
        if(duration < 60) {  // 60 seconds
            long elapsed = toSeconds(duration);
            result = "刚刚";
        } else if(duration < 3600) {   // 60 mins
            long elapsed = toMinutes(duration);
            result = elapsed > 0 ? (elapsed + "分钟前") : (1 + "分钟前");
        } else if(duration < 86400) {   // 24 hours
            // Example: 7200 gives 7200 / 60 / 60 = 2 hours.
            long elapsed = toHours(duration);
            result = elapsed > 0 ? (elapsed + "小时前") : (1 + "小时前");
        } else if(duration < (86400 * 2)) { // 2 days
            result = "昨天";
        } else if(duration < (86400 * 30)) {    // 30 days
            long elapsed = toDays(duration);
            result = elapsed > 0 ? (elapsed + "天前") : (1 + "天前");
        } else if(duration < (86400 * 12 * 28)) { // 12 months of 28 days
            long elapsed = toMonths(duration);
            result = elapsed > 0 ? (elapsed + "月前") : (1 + "月前");
        } else {
            // From 336 days up the quotient can be 0, e.g. 340 / 365 = 0, so the label falls back
            // to 1 year.
            long elapsed = toYears(duration);
            result = elapsed > 0 ? (elapsed + "年前") : (1 + "年前");
        }

        return result;
    }

    /**
     * Each unit helper builds on the previous one, truncating at every step.
     */
    private static long toSeconds(long duration){
        return duration;
    }

    private static long toMinutes(long duration){
        return toSeconds(duration) / 60;
    }

    private static long toHours(long duration){
        return toMinutes(duration) / 60;
    }

    private static long toDays(long duration){
        return toHours(duration) / 24;
    }

    private static long toMonths(long duration){
        return toDays(duration) / 30;
    }

    private static long toYears(long duration){
        return toDays(duration) / 365;
    }
}
