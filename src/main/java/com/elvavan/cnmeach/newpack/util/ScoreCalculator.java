/*
 * Reads the session's two score strings as numbers, with 0 as the default when parsing fails, and
 * derives totals, threshold checks and shortfalls from them. The combined score weights the
 * primary value by ten and adds the secondary value. The total adds the primary value to the
 * secondary value divided by ten. Each check reads the session again, so results follow its
 * current values.
 */
package com.elvavan.cnmeach.newpack.util;

import com.elvavan.cnmeach.App;

import net.dalrira.UserInfo2;

/**
 * Checks the current user's two score values against thresholds;
 * ten secondary units count as one primary unit.
 */
public class ScoreCalculator {
    /**
     * Only the null check uses info. The result comes from the session's secondary score by
     * integer division, so 57 gives 5.
     */
    public static int getCharmLevel(UserInfo2 info) {
        if (info == null) {
            return 0;
        }
        return (int) getSecondaryScore() / 10;
    }

    public static long getPrimaryScore() {
        return NumberParser.parseIntOrDefault(App.Session.getGold(), 0);
    }

    public static long getSecondaryScore() {
        return NumberParser.parseIntOrDefault(App.Session.getYuanbao(), 0);
    }

    public static long getTotalScore() {
        return getPrimaryScore() + getCharmLevel(App.Session);
    }

    public static boolean isTotalAtLeast(long threshold) {
        return getTotalScore() >= threshold;
    }

    public static boolean isPrimaryAtLeast(long threshold) {
        return getPrimaryScore() >= threshold;
    }

    public static boolean isCombinedAtLeast(long threshold) {
        return getCombinedScore() >= threshold;
    }

    public static long getCombinedScore() {
        // Example: primary 3 and secondary 25 give 3*10+25 = 55.
        return getPrimaryScore() * 10 + getSecondaryScore();
    }

    public static long getCombinedShortfall(long threshold) {
        // Zero when the threshold is met, otherwise the gap. For example, threshold 100 with
        // combined 55 gives 45.
        return isCombinedAtLeast(threshold) ? 0 : Math.abs(getCombinedScore() - threshold);
    }

    public static long getPrimaryShortfall(long threshold) {
        // Example: primary 7 against threshold 10 gives 3, and primary 12 gives 0.
        return isPrimaryAtLeast(threshold) ? 0 : Math.abs(getPrimaryScore() - threshold);
    }

    public static long getPrimaryShortfallAlt(long threshold) {
        return isPrimaryAtLeast(threshold) ? 0 : Math.abs(getPrimaryScore() - threshold);
    }
}
