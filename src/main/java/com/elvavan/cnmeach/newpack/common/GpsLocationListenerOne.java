/*
 * CommandBus-based location listener that keeps its owning GpsUtils; its onLocationChanged does
 * nothing with each update.
 */
package com.elvavan.cnmeach.newpack.common;

import android.location.Location;

class GpsLocationListenerOne extends CommandBus {

    final GpsUtils gpsUtils;

    GpsLocationListenerOne(GpsUtils gpsutils) {
        super(gpsutils);
        gpsUtils = gpsutils;
    }

    @Override
    public void onLocationChanged(Location location) {
    }
}
