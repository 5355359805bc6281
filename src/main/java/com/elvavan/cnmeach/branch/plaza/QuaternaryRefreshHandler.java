package com.elvavan.cnmeach.branch.plaza;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;

/**
 * Handles message 223, read from what, by requesting the next kge rank page from the stored
 * offset and limit when online.
 */
class QuaternaryRefreshHandler extends Handler {
    final RankFragment outer;

    QuaternaryRefreshHandler(RankFragment fragment) {
        this.outer = fragment;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 223:
                if (App.checkNetAndLogin()) {
                    outer.activity.showLoading();
                    if (outer.rankData != null) {
                        outer.sendRankRequestBroadcast(outer.rankData, "" + outer.kgeStart, "" + outer.kgeEnd);
                    }
                }
                break;
        }
    }
}
