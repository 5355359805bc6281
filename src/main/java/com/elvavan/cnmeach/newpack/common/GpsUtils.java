/*
 * Lazily created singleton that wraps the system LocationManager to check GPS and to open the
 * system location settings screen. getInstance stores the first activity it receives in a static
 * field before constructing, because the constructor reads that field to get the location service.
 * Later calls return the same instance and leave the stored activity unchanged. Each instance
 * creates three CommandBus listeners.
 */
package com.elvavan.cnmeach.newpack.common;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.elvavan.cnmeach.activity.BaseActivity;

public class GpsUtils {

    public static GpsUtils getInstance(BaseActivity activity2) {
        if (activity2 == null) {
            throw new IllegalArgumentException("context should not null");
        }
        if (instance == null) {
            activity = activity2;
            instance = new GpsUtils();
        }
        return instance;
    }

    public boolean isGpsEnabled() {
        // Returns false when no location service was obtained or when the "gps" provider is off.
        if (locationManager != null && locationManager.isProviderEnabled("gps")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 打开系统的位置设置
     */
    public void openLocationSettings() {
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
            // Any exception raised while starting the settings screen is printed, not thrown.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivityWithAnim(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public GpsUtils() {
        tag = "GpsUtils";
        gpsListener = new GpsLocationListenerOne(this);
        networkListener = new GpsLocationListenerTwo(this);
        passiveListener = new GpsLocationListenerThree(this);
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    private static GpsUtils instance;
    private static BaseActivity activity;
    private LocationManager locationManager;
    private CommandBus gpsListener;
    private CommandBus networkListener;
    private CommandBus passiveListener;
    private final String tag;
}
