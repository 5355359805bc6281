package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import com.elvavan.cnmeach.newpack.model.Tweet;
import net.dalrira.KgeHomeInfo;
import net.dalrira.NotifyActions;

import java.util.ArrayList;

/**
 * Handles the home-page broadcasts for KgeHomeActivity: page results, praise results, flower
 * results and voice uploads.
 */
class PraiseReceiver extends BroadcastReceiver {
    final KgeHomeActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // Loading is dismissed for every broadcast, including ignored ones. Calling equals on the
        // constant side also tolerates a null action.
        activity.hideLoading();
        if (NotifyActions.notifyKGePersonalDetailsResult.equals(action)) {
            int code = intent.getIntExtra("code", 0);
            if (code == 0) {
                activity.kgeHomeInfo = (KgeHomeInfo) intent
                        .getSerializableExtra("info");
                if (activity.kgeHomeInfo != null) {
                    ArrayList items = activity.kgeHomeInfo
                            .getItems();
                    if (items != null && items.size() > 0) {
                        // needRefresh makes the next non-empty page replace the list instead of
                        // appending to it. An empty page keeps both the old items and the flag.
                        if (activity.needRefresh) {
                            activity.needRefresh = false;
                            activity.dataList.clear();
                        }

                        activity.dataList.addAll(items);
                        activity.listAdapter.notifyDataSetChanged();
                    }

                    if (activity.kgeHomeInfo.isHasMore()) {
                        activity.showView(activity.loadMoreLayout);
                    } else {
                        activity.hideView(activity.loadMoreLayout);
                    }

                    // This checks the accumulated list, so an empty later page still shows the
                    // items loaded earlier.
                    if (activity.dataList == null
                            || activity.dataList.size() <= 0) {
                        activity.showView(activity.emptyLayout);
                        activity.goneView(activity.listView);
                    } else {

                        activity.hideView(activity.emptyLayout);
                        activity.showView((View) activity.listView);
                    }
                    activity
                            .updateHomeInfo(activity.kgeHomeInfo);
                    activity.hasNextPage = activity.kgeHomeInfo.isHasNextPage();
                }

            }

        } else if (NotifyActions.notifyGetPraisePlazaVoiceResult
                .equals(action)) {
            int result = intent.getIntExtra("code", 0);
            // mode 1 picks the first handler of each pair; any other mode uses the "Other"
            // variant.
            if (activity.mode == 1) {
                activity.handlePraiseResult(result);
            } else {
                activity.handleOtherPraiseResult(result);
            }
        } else if (NotifyActions.notifyPlazaSendFlowerSuccess.equals(action)) {
            int flowerCode = intent.getIntExtra("code", 0);
            Tweet flowerTweet = (Tweet) intent.getSerializableExtra("tweet");

            if (activity.mode == 1) {
                activity.handleFlowerResult(flowerCode, flowerTweet);
            } else {
                activity.handleOtherFlowerResult(flowerCode, flowerTweet);
            }

        } else if (NotifyActions.uploadVoiceFileResult.equals(action)) {
            // This only sets the flag; the old items are dropped when the next non-empty page
            // result arrives.
            activity.needRefresh = true;
        }

    }

    PraiseReceiver(KgeHomeActivity activity) {
        this.activity = activity;
    }
}
