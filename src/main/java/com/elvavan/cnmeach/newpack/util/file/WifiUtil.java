/*
 * Reads the connected Wi-Fi MAC address and gathers scan results for a single static listener. The
 * shared receiver calls collectScanResults, which first unregisters that receiver so each
 * registration yields one delivery. It then returns the manager's scan list, or null if the list
 * is empty.
 */
package com.elvavan.cnmeach.newpack.util.file;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.List;

public class WifiUtil {
    private static String tag = "WifiUtils";
    static WifiScanListener listener;
    private static BroadcastReceiver scanReceiver = new WifiScanReceiver();

    public static String getMacAddress2(Context context) {
        WifiManager wifiManager = SystemServiceUtil.getWifiManager(context);
        // Returns an empty string when the manager or its connection info is null.
        if (wifiManager != null && wifiManager.getConnectionInfo() != null) {
            return wifiManager.getConnectionInfo().getMacAddress();
        }
        return "";
    }

    private static void unregisterScanReceiver(Context context) {
        try {
            // An IllegalArgumentException means the receiver is not registered, so a repeated call
            // has no effect.
            context.unregisterReceiver(scanReceiver);
        } catch (IllegalArgumentException e) {
            // receiver was not registered
        }
    }

    static List collectScanResults(Context context, Intent intent) {
        WifiManager manager = SystemServiceUtil.getWifiManager(context);
        // Unregistering before reading makes the receiver one-shot; a later scan needs it
        // registered again.
        unregisterScanReceiver(context);
        List results = null;

        // A null manager leaves results null, the same as an empty scan.
        if (manager != null) {
            List scanResults = manager.getScanResults();
            int count = scanResults.size();
            // an empty scan yields null
            if (count != 0) {
                for (int i = 0; i < count; i++) {
                    ScanResult result = (ScanResult) scanResults.get(i);
                    if (result == null) {
                    }
                }
                results = scanResults;
            }
        }
        return results;
    }
}
