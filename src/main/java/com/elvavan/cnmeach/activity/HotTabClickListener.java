/*
 * Switches the organization rank screen to rank type 2 when its tab is tapped. It closes the rank
 * popup, shows the shared three-rank layout, retitles the screen, then reuses the cached hot items
 * or requests the stored hotStart to hotEnd range. Its state lives on the activity, shared with
 * the other tab listeners and the data receiver.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class HotTabClickListener implements View.OnClickListener {

    final OrganizationRankDetailsActivity rankActivity;

    HotTabClickListener(OrganizationRankDetailsActivity activity) {
        this.rankActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (rankActivity.rankPopup != null) {
            rankActivity.rankPopup.dismiss();
        }
        // Tapping the tab that is already selected only closes the popup.
        if (rankActivity.rankType != 2) {
            rankActivity.goneView(rankActivity.kgeRankLayout);
            rankActivity.showView(rankActivity.threeRankLayout);
            rankActivity.goneView(rankActivity.noDataText);

            rankActivity.rankType = 2;

            rankActivity.titleText.setText("");
            rankActivity.titleText.setText(R.string.string_organization_hot);
            if (rankActivity.hotItems != null && rankActivity.hotItems.size() > 0) {
                rankActivity.rankListView.setAdapter(rankActivity.hotAdapter);

                // With cached items no request is made; the footer follows getHasNext() of the
                // last stored page.
                if (rankActivity.hotState.getHasNext()) {
                    rankActivity.showView(rankActivity.moreLayout);
                } else {
                    rankActivity.goneView(rankActivity.moreLayout);
                }

            } else {
                rankActivity.requestHotRange(rankActivity.hotStart, rankActivity.hotEnd);
            }
        }
    }
}
