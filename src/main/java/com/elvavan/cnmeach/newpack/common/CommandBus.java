package com.elvavan.cnmeach.newpack.common;

import android.location.LocationListener;
import android.os.Bundle;

/**
 * Base of the GpsUtils location listeners (gps, network, passive): each one handles only
 * onLocationChanged; the provider state callbacks do nothing.
 */
abstract class CommandBus implements LocationListener {

    final GpsUtils owner;

    CommandBus(GpsUtils owner) {
        this.owner = owner;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
