/*
 * Handles one location update for LooveeService and then detaches. The fix is converted to decimal
 * strings, stored on the service and in the account store, and persisted. It is then submitted as
 * a group request together with cell and base-station values taken from the service. Status and
 * provider changes are ignored.
 */
package net.calnovan;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.elvavan.cnmeach.App;

class LooveeLocationListenerC implements LocationListener {
    final LooveeService service;

    LooveeLocationListenerC(LooveeService looveeService) {
        this.service = looveeService;
    }

    @Override
    public void onStatusChanged(String provider, int i, Bundle bundle) {
    }

    @Override
    public void onProviderEnabled(String s) {
    }

    @Override
    public void onProviderDisabled(String s) {
    }

    @Override
    public void onLocationChanged(Location location) {
        // Unregistering first keeps this listener from handling a second fix.
        this.service.stopLocationUpdates(this);
        // Latitude is kept in gpsLatitude and longitude in gpsLongitude, as decimal strings such
        // as "39.9".
        this.service.gpsLatitude = "" + location.getLatitude();
        this.service.gpsLongitude = "" + location.getLongitude();
        App.accountStore.setLatitude(this.service.gpsLatitude);
        App.accountStore.setLongitude(this.service.gpsLongitude);
        // Persists the account only after latitude and longitude are both set.
        App.sessionStore.saveAccount(App.accountStore);
        this.service.submitGroupRequest(this.service.gpsLatitude, this.service.gpsLongitude, this.service.getLocationAreaCode(), this.service.getCellId(), this.service.getBaseStationLatitudeText(), this.service.getBaseStationLongitudeText());
    }
}
