package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

/**
 * Switches to tab 2. It reuses the cached hot list when present, or else starts a fresh load.
 */
class HotTabClickListener implements View.OnClickListener {

    final OrganizationRankDetailsActivity rankActivity;

    HotTabClickListener(OrganizationRankDetailsActivity activity) {
        this.rankActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (rankActivity.popupDialog != null) {
            rankActivity.popupDialog.dismiss();
        }
        // Clicking the tab that is already open only dismisses the popup.
        if (rankActivity.currentTab != 2) {
            rankActivity.hideView(rankActivity.kgeHeader);
            rankActivity.showView(rankActivity.rankHeader);
            rankActivity.hideView(rankActivity.extraHeader);

            rankActivity.currentTab = 2;

            rankActivity.titleText.setText("");
            rankActivity.titleText.setText(R.string.string_organization_hot);
            // The hasNext check below assumes hotPage is non-null whenever hotList has items.
            if (rankActivity.hotList != null && rankActivity.hotList.size() > 0) {
                rankActivity.rankListView.setAdapter(rankActivity.hotAdapter);

                if (rankActivity.hotPage.getHasNext()) {
                    rankActivity.showView(rankActivity.loadMoreView);
                } else {
                    rankActivity.hideView(rankActivity.loadMoreView);
                }

            } else {
                rankActivity.loadHotRank(rankActivity.hotProgress, rankActivity.hotEmpty);
            }
        }
    }
}
