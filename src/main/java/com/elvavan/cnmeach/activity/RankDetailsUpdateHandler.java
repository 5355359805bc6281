package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Switches the rank screen's views. 1 shows loaded content, 2 shows the error layout over the
 * content, 3 shows the empty tip, and 4 shows the empty refresh view.
 */
class RankDetailsUpdateHandler extends Handler {
    final OrganizationRankDetailsActivity activity;

    RankDetailsUpdateHandler(OrganizationRankDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // A page of one of the three organization ranks arrived: the list state for the
                // current rankType is applied and the three-rank layout is shown.
                activity.showRankType(activity.rankType);
                activity.showView(activity.threeRankLayout);
                activity.goneView(activity.kgeRankLayout);
                activity.showView((View) activity.rankListView);
                break;
            case 2:
                // The page was empty: the no-data text is shown over the three-rank layout.
                activity.goneView(activity.kgeRankLayout);
                activity.showView(activity.threeRankLayout);
                activity.showView(activity.noDataText);
                break;
            case 3:
                // Cases 3 and 4 are mirror images for the kge rank: the list and the no-data text
                // are never shown together.
                activity.goneView(activity.threeRankLayout);
                activity.showView(activity.kgeRankLayout);
                activity.goneView(activity.kgeNoDataText);
                activity.showView((View) activity.kgeListView);
                break;
            case 4:
                activity.goneView(activity.threeRankLayout);
                activity.showView(activity.kgeRankLayout);
                activity.showView(activity.kgeNoDataText);
                activity.goneView(activity.kgeListView);
                break;
        }
    }
}
