/*
 * Broadcasts a list and a "more" flag as ACTION_USER_CATEGORY from its own thread; receivers read
 * the "data" and "more" extras.
 */
package net.calnovan;

import android.content.Intent;

import net.dalrira.Actions;

import java.util.ArrayList;

class DataBroadcastThread extends Thread {
    final LooveeService service;
    /**
     * Sent through putExtra as a Serializable, so every element must be serializable as well.
     */
    final ArrayList items;
    final boolean more;
    DataBroadcastThread(LooveeService service, final ArrayList items, final boolean more) {
        this.service = service;
        this.items = items;
        this.more = more;
    }
    @Override
    public void run() {
        Intent intent = new Intent(Actions.ACTION_USER_CATEGORY);
        intent.putExtra("data", items);
        intent.putExtra("more", more);
        service.sendBroadcast(intent);
    }
}
