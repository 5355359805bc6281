/*
 * Switches the organization rank screen to rank type 3 when its tab is tapped. It closes the rank
 * popup, shows the shared three-rank layout, retitles the screen, then either reuses the cached
 * huoyue items or requests the stored huoyueStart to huoyueEnd range. All state it reads and
 * writes lives on the activity and is shared with the other tab listeners and the data receiver.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class ActiveTabClickListener implements View.OnClickListener {

    final OrganizationRankDetailsActivity rankActivity;

    ActiveTabClickListener(OrganizationRankDetailsActivity activity) {
        this.rankActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (rankActivity.rankPopup != null) {
            rankActivity.rankPopup.dismiss();
        }
        // Tapping the tab that is already selected only closes the popup; rankType is the value
        // every tab listener checks.
        if (rankActivity.rankType != 3) {
            rankActivity.goneView(rankActivity.kgeRankLayout);
            rankActivity.showView(rankActivity.threeRankLayout);
            rankActivity.goneView(rankActivity.noDataText);

            rankActivity.rankType = 3;

            rankActivity.titleText.setText("");
            rankActivity.titleText.setText(R.string.string_organization_huoyue);
            if (rankActivity.huoyueItems != null && rankActivity.huoyueItems.size() > 0) {
                rankActivity.rankListView.setAdapter(rankActivity.huoyueAdapter);

                // With cached items no request is made, and the footer follows getHasMore() of the
                // last stored page.
                if (rankActivity.huoyueState.getHasMore()) {
                    rankActivity.showView(rankActivity.moreLayout);
                } else {
                    rankActivity.goneView(rankActivity.moreLayout);
                }

            } else {
                rankActivity.requestHuoyueRange(rankActivity.huoyueStart, rankActivity.huoyueEnd);
            }
        }
    }
}
