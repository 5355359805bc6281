/*
 * Click handler that reloads the rank page for whatever rankType the activity holds at click time.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class RankRefreshClickListener implements View.OnClickListener {
    final OrganizationRankDetailsActivity activity;

    RankRefreshClickListener(OrganizationRankDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadRankPage(activity.rankType);
    }
}
