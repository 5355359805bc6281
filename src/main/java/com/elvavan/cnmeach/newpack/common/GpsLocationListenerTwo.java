/*
 * CommandBus-based location listener holding its GpsUtils; onLocationChanged has an empty body, so
 * updates have no effect.
 */
package com.elvavan.cnmeach.newpack.common;

import android.location.Location;

class GpsLocationListenerTwo extends CommandBus {

    final GpsUtils gpsUtils;

    GpsLocationListenerTwo(GpsUtils gpsUtils2) {
        super(gpsUtils2);
        gpsUtils = gpsUtils2;
    }

    @Override
    public void onLocationChanged(Location location) {
    }
}
