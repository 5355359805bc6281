/*
 * Handler for the rank activity keyed on arg1: 222 draws the path from an ImageUploadResult into
 * nvshenFirstImage, and 223 builds a total nvshen RankData for the current area and requests the
 * nvshen window. Other arg1 values are ignored.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import net.dalrira.RankData;

class RankHandler extends Handler {
    final GlobalRankActivity activity;

    RankHandler(GlobalRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.arg1) {
            case 222: {
                ImageUploadResult response = (ImageUploadResult) message.obj;
                activity.showRankImage(activity.nvshenFirstImage, response.path);
                break;
            }
            case 223:
                // Nothing is requested when the network and login check fails.
                if (App.checkNetAndLogin()) {
                    RankData rankData = new RankData();
                    rankData.setArea(activity.areaName);
                    rankData.setType("total");
                    rankData.setRanking("nvshen");
                    // In area mode the RankData goes out as a broadcast; otherwise sendRankRequest
                    // gets 0 and the same bounds, passed as strings, e.g. nvshenStart 0 becomes
                    // "0".
                    if (activity.showAreaMode) {
                        activity.sendRankDataBroadcast(rankData, String.valueOf(activity.nvshenStart), String.valueOf(activity.nvshenEnd));
                    } else {
                        activity.sendRankRequest(0, String.valueOf(activity.nvshenStart), String.valueOf(activity.nvshenEnd));
                    }
                }
        }
    }
}
