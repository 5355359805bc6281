// Stand-in for the Baidu location SDK's BDLocation.
package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocation: latitude, longitude and city of a fix.
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String city;

    BDLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }
}
