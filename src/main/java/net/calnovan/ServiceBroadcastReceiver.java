/*
 * Any broadcast it receives, whatever the intent, makes the service handle scan results; the
 * registration decides which intents arrive.
 */
package net.calnovan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ServiceBroadcastReceiver extends BroadcastReceiver {
    final LooveeService service;
    ServiceBroadcastReceiver(LooveeService service) {
        this.service = service;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        service.handleScanResults();
    }
}
