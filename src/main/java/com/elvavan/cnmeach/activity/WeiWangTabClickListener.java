/*
 * Switches the organization rank screen to rank type 1 when its tab is tapped. It closes the rank
 * popup, shows the shared three-rank layout, retitles the screen, then reuses the cached weiwang
 * items or requests the stored weiwangStart to weiwangEnd range. Its state lives on the activity,
 * shared with the other tab listeners and the data receiver.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class WeiWangTabClickListener implements View.OnClickListener {

    final OrganizationRankDetailsActivity rankActivity;

    WeiWangTabClickListener(OrganizationRankDetailsActivity activity) {
        this.rankActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (rankActivity.rankPopup != null) {
            rankActivity.rankPopup.dismiss();
        }
        // Tapping the tab that is already selected only closes the popup.
        if (rankActivity.rankType != 1) {
            rankActivity.goneView(rankActivity.kgeRankLayout);
            rankActivity.showView(rankActivity.threeRankLayout);
            rankActivity.goneView(rankActivity.noDataText);

            rankActivity.rankType = 1;

            rankActivity.titleText.setText("");
            rankActivity.titleText.setText(R.string.string_organization_weiwang);
            // With cached items no request is made; the adapter is reattached and the shared
            // moreLayout footer is set from the stored page.
            if (rankActivity.weiwangItems != null && rankActivity.weiwangItems.size() > 0) {
                rankActivity.rankListView.setAdapter(rankActivity.weiwangAdapter);

                if (rankActivity.weiwangState.getFinished()) {
                    rankActivity.showView(rankActivity.moreLayout);
                } else {
                    rankActivity.goneView(rankActivity.moreLayout);
                }

            } else {
                rankActivity.requestWeiwangRange(rankActivity.weiwangStart, rankActivity.weiwangEnd);
            }
        }
    }
}
