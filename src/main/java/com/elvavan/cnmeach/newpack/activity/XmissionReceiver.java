/*
 * Broadcast receiver that calls the mission activity's onStartLoad for every broadcast it gets,
 * whatever the action or extras.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class XmissionReceiver extends BroadcastReceiver {
    final XmissionActivity activity;
    
    XmissionReceiver(XmissionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        (this.activity).onStartLoad();
    }
}
