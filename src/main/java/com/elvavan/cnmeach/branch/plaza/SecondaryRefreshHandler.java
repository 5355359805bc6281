package com.elvavan.cnmeach.branch.plaza;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;

/**
 * Handles message 223, read from arg1, by requesting the next goddess rank page from the stored offset
 * and limit when online.
 */
class SecondaryRefreshHandler extends Handler {
    final RankFragment outer;

    SecondaryRefreshHandler(RankFragment fragment) {
        this.outer = fragment;
    }

    public void handleMessage(Message msg) {
        switch (msg.arg1) {
            case 223:
                if (App.checkNetAndLogin()) {
                    outer.activity.showLoading();
                    if (outer.rankData != null) {
                        outer.sendRankRequestBroadcast(outer.rankData, "" + outer.goddessStart, "" + outer.goddessEnd);
                    }
                }
                break;
        }
    }
}
