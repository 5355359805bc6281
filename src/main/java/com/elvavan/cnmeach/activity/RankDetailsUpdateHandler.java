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
                // The list state for the current rankType is applied before the content is shown.
                activity.setRankListState(activity.rankType);
                activity.showView(activity.contentLayout);
                activity.hideView(activity.emptyLayout);
                activity.hideView(activity.loadingLayout);
                break;
            case 2:
                // The content stays visible under the error layout, and only the progress bar is
                // hidden.
                activity.hideView(activity.emptyLayout);
                activity.showView(activity.contentLayout);
                activity.showView(activity.errorLayout);
                activity.hideView(activity.progressBar);
                break;
            case 3:
                // Cases 3 and 4 are mirror images: the tip and the refresh view are never shown
                // together.
                activity.hideView(activity.contentLayout);
                activity.showView(activity.emptyLayout);
                activity.hideView(activity.refreshLayout);
                activity.showView((View) activity.emptyTip);
                activity.hideView(activity.loadingLayout);
                break;
            case 4:
                activity.hideView(activity.contentLayout);
                activity.showView(activity.emptyLayout);
                activity.showView(activity.refreshLayout);
                activity.hideView(activity.emptyTip);
                activity.hideView(activity.loadingLayout);
                break;
        }
    }
}
