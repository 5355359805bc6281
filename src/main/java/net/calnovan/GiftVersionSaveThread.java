/*
 * Saves a gift list and gift categories to the session store off the main thread. When a gift list
 * is saved, it also moves the service's pending version string into App.giftVersion and the
 * "giftVersion" preference.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;

import java.util.ArrayList;

class GiftVersionSaveThread extends Thread {
    final LooveeService service;
    final ArrayList giftList;
    final ArrayList propsList;
    GiftVersionSaveThread(LooveeService service, final ArrayList giftList, final ArrayList propsList) {
        this.service = service;
        this.giftList = giftList;
        this.propsList = propsList;
    }
    @Override
    public void run() {
        if(giftList != null) {
            App.sessionStore.storeGiftList(giftList);
            // The pending version waits in service.avatarUrl and is cleared after use, so it is
            // applied at most once.
            if(service.avatarUrl != null) {
                App.giftVersion = service.avatarUrl;
                service.avatarUrl = null;
                App.preferences.edit().putString("giftVersion", App.giftVersion).commit();
            }
        }

        if(propsList != null) {
            // The gift categories (kinds); an empty list is not stored.
            if(propsList.size() > 0) {
                App.sessionStore.setGiftCategories(propsList);
            }
        }

    }
}
