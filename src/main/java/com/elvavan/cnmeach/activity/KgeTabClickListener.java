/*
 * Switches the organization rank screen to rank type 4, which has its own layout, list and footer.
 * It shows kgeRankLayout in place of the three-rank layout, retitles the screen, and either
 * rebinds the cached kgeItems or requests items from 0 up to kgeEnd.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class KgeTabClickListener implements View.OnClickListener {

    final OrganizationRankDetailsActivity rankActivity;

    KgeTabClickListener(OrganizationRankDetailsActivity activity) {
        this.rankActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (rankActivity.rankPopup != null) {
            rankActivity.rankPopup.dismiss();
        }
        if (rankActivity.rankType != 4) {
            rankActivity.showView(rankActivity.kgeRankLayout);
            rankActivity.goneView(rankActivity.threeRankLayout);
            rankActivity.goneView(rankActivity.noDataText);

            rankActivity.rankType = 4;

            rankActivity.titleText.setText("");
            rankActivity.titleText.setText(R.string.string_org_kge_title);
            // Requesting from 0 only while kgeItems is empty matters because the data receiver
            // appends every result to kgeItems.
            if (rankActivity.kgeItems != null && rankActivity.kgeItems.size() > 0) {
                rankActivity.kgeListView.setAdapter(rankActivity.kgeAdapter);

                // The footer here is kgeMoreLayout, driven by the stored myRankInfo rather than a
                // list page object.
                if (rankActivity.myRankInfo.hasMore()) {
                    rankActivity.showView(rankActivity.kgeMoreLayout);
                } else {
                    rankActivity.goneView(rankActivity.kgeMoreLayout);
                }
            } else {
                rankActivity.requestKgeRange(0, rankActivity.kgeEnd);
            }
        }
    }
}
