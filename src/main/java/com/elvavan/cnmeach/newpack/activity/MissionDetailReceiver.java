/*
 * Broadcast receiver for NewMissionDetailActivity that clears the loading state for each non-null
 * intent and then branches on the action. A mission-award notification refreshes the mission data,
 * resets the stored completed-task count and shows the reward amounts. A share-text result marks
 * the text as loaded, and any other action just requests the data again.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.TipToastHelper;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import net.dalrira.NotifyActions;
import net.calnovan.XmissionPrefs;

class MissionDetailReceiver extends BroadcastReceiver {
    final NewMissionDetailActivity activity;

    MissionDetailReceiver(NewMissionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent it) {
        if (it != null) {
            String action = it.getAction();
            activity.hideLoading();
            if (action.equals(NotifyActions.notifyReceiveMissionAwards)) {

                if (activity.isXmission) {
                    XmissionPrefs.clearXmissionFlag();
                }

                activity.requestData();
                // commit writes synchronously, so the taskcompletecount preference is already 0
                // when this method returns.
                App.preferences.edit().putInt("taskcompletecount", 0).commit();

                // Rewards are kept on the activity as strings, null for any extra the broadcast
                // omits, and are passed to the toast in gold, jindou, exp, glamour order.
                activity.rewardGold = it.getStringExtra("gold");
                activity.rewardJindou = it.getStringExtra("jindou");
                activity.rewardGlamour = it.getStringExtra("glamour");
                activity.rewardExp = it.getStringExtra("exp");
                TipToastHelper.showRewardsToast(activity, activity.rewardGold, activity.rewardJindou,
                        activity.rewardExp, activity.rewardGlamour);
            } else if (action.equals(NotifyActions.notifyGetTaskShareTextResult)) {

                int code = it.getIntExtra("code", 0);
                if (code == 0) {
                    LogUtil.trace("\u6210\u529f\u62ff\u5230\u5206\u4eab\u7684\u6587\u6848\u54af");
                }
                activity.shareTextLoaded = true;
            } else {
                activity.requestData();
            }
        }
    }
}
