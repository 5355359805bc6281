package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

/**
 * Switches to tab 1. It reuses cached records when present, or else starts a fresh load.
 */
class WeiWangTabClickListener implements View.OnClickListener {

    final OrganizationRankDetailsActivity rankActivity;

    WeiWangTabClickListener(OrganizationRankDetailsActivity activity) {
        this.rankActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (rankActivity.popupDialog != null) {
            rankActivity.popupDialog.dismiss();
        }
        // Clicking the tab that is already open only dismisses the popup.
        if (rankActivity.currentTab != 1) {
            rankActivity.hideView(rankActivity.kgeHeader);
            rankActivity.showView(rankActivity.rankHeader);
            rankActivity.hideView(rankActivity.extraHeader);

            rankActivity.currentTab = 1;

            rankActivity.titleText.setText("");
            rankActivity.titleText.setText(R.string.string_organization_weiwang);
            // Reading recordPage below assumes it is non-null whenever recordList has items.
            if (rankActivity.recordList != null && rankActivity.recordList.size() > 0) {
                rankActivity.rankListView.setAdapter(rankActivity.weiWangAdapter);

                if (rankActivity.recordPage.getFinished()) {
                    rankActivity.showView(rankActivity.loadMoreView);
                } else {
                    rankActivity.hideView(rankActivity.loadMoreView);
                }

            } else {
                rankActivity.loadWeiWangRank(rankActivity.weiWangProgress, rankActivity.weiWangEmpty);
            }
        }
    }
}
