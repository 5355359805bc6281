/*
 * Defines the twelve zodiac signs, Capricorn first, each tagged with a number from 1 to 12 and a
 * display name.
 */
package com.elvavan.cnmeach.util;

public enum Constellation {
    /**
     * Names come by position from ConstellationUtil.constellationNames, so that resource array
     * must list the signs in this same order, from Capricorn to Sagittarius.
     */
    Capricorn(1, ConstellationUtil.constellationNames[0]),
    Aquarius(2, ConstellationUtil.constellationNames[1]),
    Pisces(3, ConstellationUtil.constellationNames[2]),
    Aries(4, ConstellationUtil.constellationNames[3]),
    Taurus(5, ConstellationUtil.constellationNames[4]),
    Gemini(6, ConstellationUtil.constellationNames[5]),
    Cancer(7, ConstellationUtil.constellationNames[6]),
    Leo(8, ConstellationUtil.constellationNames[7]),
    Virgo(9, ConstellationUtil.constellationNames[8]),
    Libra(10, ConstellationUtil.constellationNames[9]),
    Scorpio(11, ConstellationUtil.constellationNames[10]),
    Sagittarius(12, ConstellationUtil.constellationNames[11]);

    private int month;
    private String name;

    Constellation(int month, String name) {
        this.month = month;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
