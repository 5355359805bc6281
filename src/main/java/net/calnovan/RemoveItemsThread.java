/*
 * Removes each string in the list from the session store, one call per entry, on a background
 * thread.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;

import java.util.ArrayList;
import java.util.Iterator;

class RemoveItemsThread extends Thread {
    final LooveeService service;
    final ArrayList items;
    RemoveItemsThread(LooveeService service, final ArrayList items) {
        this.service = service;
        this.items = items;
    }
    @Override
    public void run() {
        Iterator iterator = items.iterator();
        while(iterator.hasNext()) {
            // Every element must be a String, or this cast throws.
            App.sessionStore.removeItem(((String)iterator.next()));
        }
    }
}
