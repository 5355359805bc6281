/*
 * Sends a list and a "more" flag as an ACTION_MORE_CARD broadcast from its own thread; receivers
 * read the "data" and "more" extras.
 */
package net.calnovan;

import android.content.Intent;

import net.dalrira.Actions;

import java.util.ArrayList;

class MoreDataBroadcastThread extends Thread {
    final LooveeService service;
    final ArrayList items;
    final boolean more;
    /**
     * Keeps the caller's list reference, so changes made to it before run reaches putExtra show up
     * in the broadcast.
     */
    MoreDataBroadcastThread(LooveeService service, final ArrayList items, final boolean more) {
        this.service = service;
        this.items = items;
        this.more = more;
    }
    @Override
    public void run() {
        Intent intent = new Intent(Actions.ACTION_MORE_CARD);
        intent.putExtra("data", items);
        intent.putExtra("more", more);
        service.sendBroadcast(intent);
    }
}
