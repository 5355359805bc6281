/*
 * Handler that turns an arg1 223 message from XinrenRefreshListener into a weekly xinren rank
 * request built from RankActivity's area and newcomer paging fields.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import net.dalrira.RankData;

class RankXinrenHandler extends Handler {

    final RankActivity activity;

    RankXinrenHandler(RankActivity activity) {

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.arg1) {
            case 222:
                MessageFileData data1 = (MessageFileData) msg.obj;

                break;
            case 223:

                // Without network or login the message is dropped and no loading view is shown.
                if (App.checkNetAndLogin()) {
                    activity.showLoading();

                    RankData data = new RankData();
                    data.setArea(activity.areaName);
                    data.setType("week");
                    data.setRanking("xinren");
                    // With showArea set the request goes through RankData; otherwise it goes by
                    // type number 3. Example: after a reset, offset and size are sent as 0 and 20.
                    if (activity.showArea) {
                        activity.requestRankData(data, String.valueOf(activity.newcomerOffset), String.valueOf(activity.newcomerPageSize));
                    } else {
                        activity.requestRankByType(3, String.valueOf(activity.newcomerOffset), String.valueOf(activity.newcomerPageSize));
                    }
                }
                break;
        }
    }

}
