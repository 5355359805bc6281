/*
 * Broadcast receiver that turns a scan broadcast into a result list through WifiUtil. It passes
 * the list to WifiUtil's static listener when one is set, and collecting the results unregisters
 * this receiver.
 */
package com.elvavan.cnmeach.newpack.util.file;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class WifiScanReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        List results = WifiUtil.collectScanResults(context, intent);
        if (WifiUtil.listener != null) {
            WifiUtil.listener.onScanResults(results);
        }
    }
}
