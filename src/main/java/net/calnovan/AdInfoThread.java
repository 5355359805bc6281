/*
 * Runs HttpFetcher.fetchAdInfo on its own thread, so the MapCallback is called from that worker
 * thread.
 */
package net.calnovan;

final class AdInfoThread extends Thread {
    final MapCallback mapCallback;

    AdInfoThread(MapCallback mapCallback) {
        this.mapCallback = mapCallback;
    }

    @Override
    public void run() {
        HttpFetcher.fetchAdInfo(this.mapCallback);
    }
}
