/*
 * Routes home-screen broadcast results into the owning activity's state, and hides loading for
 * every broadcast received. A personal-details result fills currentList, shows or hides the
 * load-more footer and the empty view, then binds the info. Praise and send-flower results are
 * dispatched by tabMode. An upload result marks currentList to be cleared before the next details
 * result is added.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import com.elvavan.cnmeach.newpack.model.Tweet;
import net.dalrira.KgeHomeInfo;
import net.dalrira.NotifyActions;

import java.util.ArrayList;

class PraiseReceiver extends BroadcastReceiver {
    final KgeHomeActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        activity.hideLoading();
        if (NotifyActions.notifyKGePersonalDetailsResult.equals(action)) {
            // A missing code extra reads as 0 and is treated as success.
            int code = intent.getIntExtra("code", 0);
            if (code == 0) {
                activity.currentInfo = (KgeHomeInfo) intent
                        .getSerializableExtra("info");
                if (activity.currentInfo != null) {
                    ArrayList items = activity.currentInfo
                            .getAudioList();
                    if (items != null && items.size() > 0) {
                        // resetCurrent makes the next non-empty result replace the list instead of
                        // appending to it. An empty result leaves the flag set.
                        if (activity.resetCurrent) {
                            activity.resetCurrent = false;
                            activity.currentList.clear();
                        }

                        activity.currentList.addAll(items);
                        activity.currentAdapter.notifyDataSetChanged();
                    }

                    if (activity.currentInfo.hasMore()) {
                        activity.showView(activity.currentMoreLayout);
                    } else {
                        activity.goneView(activity.currentMoreLayout);
                    }

                    // Visibility follows the accumulated list, not just this page, so an empty
                    // later page still shows the earlier items.
                    if (activity.currentList == null
                            || activity.currentList.size() <= 0) {
                        activity.showView(activity.noDataView);
                        activity.goneView(activity.listView);
                    } else {

                        activity.goneView(activity.noDataView);
                        activity.showView((View) activity.listView);
                    }
                    activity
                            .bindInfo(activity.currentInfo);
                }

            }

        } else if (NotifyActions.notifyGetPraisePlazaVoiceResult
                .equals(action)) {
            int result = intent.getIntExtra("code", 0);
            if (activity.tabMode == 1) {
                activity.onCurrentPraised(result);
            } else {
                activity.onHistoryPraised(result);
            }
        } else if (NotifyActions.notifyPlazaSendFlowerSuccess.equals(action)) {
            int flowerCode = intent.getIntExtra("code", 0);
            Tweet flowerTweet = (Tweet) intent.getSerializableExtra("tweet");

            // In tabMode 1 the result goes to SendFlowerResultRunnable. In any other mode it goes
            // to CurrentResultRunnable, which updates the history list. Both run through
            // runOnUiThread.
            if (activity.tabMode == 1) {
                activity.runOnUiThread(new SendFlowerResultRunnable(activity, flowerCode, flowerTweet));
            } else {
                activity.runOnUiThread(new CurrentResultRunnable(activity, flowerCode, flowerTweet));
            }

        } else if (NotifyActions.uploadVoiceFileResult.equals(action)) {
            // Only the flag is set here; the list is cleared when the next details result with
            // items arrives.
            activity.resetCurrent = true;
        }

    }

    PraiseReceiver(KgeHomeActivity activity) {
        this.activity = activity;
    }
}
