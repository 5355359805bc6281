/*
 * For a non-empty item list, starts PropsSyncTask to store it, then moves the pending version from
 * service.cityName into App.propsVersion and the "propsVersion" preference.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;

import java.util.ArrayList;

class PropsVersionThread extends Thread {
    final LooveeService service;
    final ArrayList items;
    PropsVersionThread(LooveeService service, final ArrayList items) {
        this.items = items;
        this.service = service;
    }
    @Override
    public void run() {
        // A null or empty list changes nothing, including the saved version.
        if(items != null) {
            if(items.size() > 0) {
                new PropsSyncTask(this).execute(new Void[0]);
                if(service.cityName != null) {
                    App.propsVersion = service.cityName;
                    // Cleared after use, so the same pending version is saved at most once.
                    service.cityName = null;
                    App.preferences.edit().putString("propsVersion", App.propsVersion).commit();
                }
            }
        }
    }
}
