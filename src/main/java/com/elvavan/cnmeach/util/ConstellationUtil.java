/*
 * Maps a "year-month-day" birthday string to the display name of its zodiac sign, using names read
 * from an app string resource when the class loads.
 */
package com.elvavan.cnmeach.util;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

public class ConstellationUtil {
    static String[] constellationNames = App.appContext.getResources().getStringArray(R.array.constellations);

    public static final Constellation[] constellations = {
            Constellation.Aquarius, Constellation.Pisces, Constellation.Aries, Constellation.Taurus, Constellation.Gemini,
            Constellation.Cancer, Constellation.Leo, Constellation.Virgo, Constellation.Libra, Constellation.Scorpio,
            Constellation.Sagittarius, Constellation.Capricorn
    };

    /**
     * Entry m-1 is the day in month m on which that month's sign begins; earlier days belong to
     * the previous sign.
     */
    public static final int[] cutoffDays = {20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};

    public static String getConstellation(final String birthDay) {
        String constellationName = "";
        if (birthDay == null || birthDay.trim().length() == 0) {
            throw new IllegalArgumentException("the birthday can not be null");
        }

        final String[] dateInfo = birthDay.split("-");
        if (dateInfo.length != 3) {
            throw new IllegalArgumentException("the birthday form is not invalid");
        }
        int month = Integer.parseInt(dateInfo[1]);
        final int day = Integer.parseInt(dateInfo[2]);

        // A zero month or day, or a month above 12, returns an empty string instead of throwing.
        if (month == 0 || day == 0 || month > 12) {
            return constellationName;
        }

        // For example, "1990-01-15": 15 < 20 gives month 0, so index 11 is used, which is
        // Capricorn. For "1990-03-25": 25 >= 21 keeps month 3, so index 2 gives Aries.
        if (day < cutoffDays[month - 1]) {
            --month;
        }

        if (month > 0) {
            constellationName = constellations[month - 1].getName();
        } else {
            constellationName = constellations[11].getName();
        }

        return constellationName;
    }
}
