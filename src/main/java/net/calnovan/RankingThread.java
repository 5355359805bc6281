/*
 * Fetches a ranking on a worker thread from a seed RankData plus area type, start and end strings,
 * passed in that order. The RankData that comes back is delivered through onBundleReceived rather
 * than onSuccess. Failures go to onError, and a null callback drops both.
 */
package net.calnovan;

import android.os.Bundle;

import net.dalrira.RankData;

final class RankingThread extends Thread {
    final RankData rankData;
    final String first;
    final String second;
    final String third;
    final ResultCallback callback;

    RankingThread(RankData rankData, String areaType, String start, String end, ResultCallback callback) {
        this.rankData = rankData;
        this.first = areaType;
        this.second = start;
        this.third = end;
        this.callback = callback;
    }

    @Override
    public void run() {
        RankData rankData;
        try {
            rankData = ServerRequests.fetchRanking(this.rankData, this.first, this.second, this.third);
        } catch (Exception e) {
            if (this.callback != null) {
                this.callback.onError(e);
                return;
            }
            return;
        }
        if (this.callback != null) {
            // Stored under "result" as a Serializable, which RankData must be for this call to
            // compile; receivers read that key.
            Bundle bundle = new Bundle();
            bundle.putSerializable("result", rankData);
            this.callback.onBundleReceived(bundle);
        }
    }
}
