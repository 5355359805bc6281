/*
 * Handles the result of saving a mission before it is shared. Every message clears shareInProgress
 * and hides the loading indicator. A what of 1 shares the mission with the "type" int from the
 * message data. A what of 2 shows a centred toast saying the save failed.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class MissionSaveHandler extends Handler {
    final NewMissionDetailActivity activity;

    MissionSaveHandler(NewMissionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // This flag is cleared before the switch, so any result, including an unknown what, lets
        // the user start another share.
        activity.shareInProgress = false;
        activity.hideLoading();
        switch (msg.what) {
            case 1:
                int type = msg.getData().getInt("type");
                activity.shareMission(type);
                break;

            case 2:
                ToastUtil.getInstance().showCenterToast(
                        activity.getString(R.string.string_save_fail));
                break;

            default:
                break;
        }
    }
}
