/*
 * Registers the device on a worker thread with imsi, imei and mac strings in that order. No result
 * is reported back.
 */
package net.calnovan;

final class TripleCallThread extends Thread {
    final String first;
    final String second;
    final String third;

    TripleCallThread(String imsi, String imei, String mac) {
        this.first = imsi;
        this.second = imei;
        this.third = mac;
    }

    @Override
    public void run() {
        ServerRequests.registerDevice(this.first, this.second, this.third);
    }
}
