package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

/**
 * Switches to tab 3. It reuses the cached active list when present, or else starts a fresh load.
 */
class ActiveTabClickListener implements View.OnClickListener {

    final OrganizationRankDetailsActivity rankActivity;

    ActiveTabClickListener(OrganizationRankDetailsActivity activity) {
        this.rankActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (rankActivity.popupDialog != null) {
            rankActivity.popupDialog.dismiss();
        }
        // Clicking the tab that is already open only dismisses the popup.
        if (rankActivity.currentTab != 3) {
            rankActivity.hideView(rankActivity.kgeHeader);
            rankActivity.showView(rankActivity.rankHeader);
            rankActivity.hideView(rankActivity.extraHeader);

            rankActivity.currentTab = 3;

            rankActivity.titleText.setText("");
            rankActivity.titleText.setText(R.string.string_organization_huoyue);
            // The hasMore check below assumes activePage is non-null whenever activeList has
            // items.
            if (rankActivity.activeList != null && rankActivity.activeList.size() > 0) {
                rankActivity.rankListView.setAdapter(rankActivity.activeAdapter);

                if (rankActivity.activePage.getHasMore()) {
                    rankActivity.showView(rankActivity.loadMoreView);
                } else {
                    rankActivity.hideView(rankActivity.loadMoreView);
                }

            } else {
                rankActivity.loadActiveRank(rankActivity.activeProgress, rankActivity.activeEmpty);
            }
        }
    }
}
