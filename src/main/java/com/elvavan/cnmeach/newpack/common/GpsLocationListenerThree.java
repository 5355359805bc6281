/*
 * CommandBus-based location listener tied to its GpsUtils; each location update reaching
 * onLocationChanged is dropped without action.
 */
package com.elvavan.cnmeach.newpack.common;

import android.location.Location;

class GpsLocationListenerThree extends CommandBus {

    final GpsUtils gpsUtils;

    GpsLocationListenerThree(GpsUtils gpsutils) {
        super(gpsutils);
        gpsUtils = gpsutils;
    }

    @Override
    public void onLocationChanged(Location location) {
    }

}
