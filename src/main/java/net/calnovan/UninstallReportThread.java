package net.calnovan;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Reports this app's removal to the uninstall counter (the receiver's uninstallUrl) with the
 * package name, IMEI and MAC address, off the main thread. The answer is not read.
 */
final class UninstallReportThread extends Thread {
    final AppUpdataReceiver receiver;
    final String pkg;
    final String imei;
    final String mac;

    UninstallReportThread(AppUpdataReceiver receiver, String pkg, String imei, String mac) {
        this.receiver = receiver;
        this.pkg = pkg;
        this.imei = imei;
        this.mac = mac;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            String query = "?package=" + URLEncoder.encode(pkg == null ? "" : pkg, "UTF-8")
                    + "&imei=" + URLEncoder.encode(imei == null ? "" : imei, "UTF-8")
                    + "&mac=" + URLEncoder.encode(mac == null ? "" : mac, "UTF-8");
            conn = (HttpURLConnection) new URL(receiver.uninstallUrl + query).openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.getResponseCode();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
