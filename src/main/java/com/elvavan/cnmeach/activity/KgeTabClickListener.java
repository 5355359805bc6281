package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

/**
 * Switches to tab 4, which shows the kge header and uses kgeListView instead of rankListView.
 */
class KgeTabClickListener implements View.OnClickListener {

    final OrganizationRankDetailsActivity rankActivity;

    KgeTabClickListener(OrganizationRankDetailsActivity activity) {
        this.rankActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (rankActivity.popupDialog != null) {
            rankActivity.popupDialog.dismiss();
        }
        // Clicking the tab that is already open only dismisses the popup.
        if (rankActivity.currentTab != 4) {
            rankActivity.showView(rankActivity.kgeHeader);
            rankActivity.hideView(rankActivity.rankHeader);
            rankActivity.hideView(rankActivity.extraHeader);

            rankActivity.currentTab = 4;

            rankActivity.titleText.setText("");
            rankActivity.titleText.setText(R.string.string_org_kge_title);
            // The hasNext check below assumes kgeInfo is non-null whenever kgeList has items.
            if (rankActivity.kgeList != null && rankActivity.kgeList.size() > 0) {
                rankActivity.kgeListView.setAdapter(rankActivity.kgeAdapter);

                if (rankActivity.kgeInfo.getHasNext()) {
                    rankActivity.showView(rankActivity.loadMoreView);
                } else {
                    rankActivity.hideView(rankActivity.loadMoreView);
                }
            } else {
                rankActivity.loadKgeRank(rankActivity.kgeProgress, rankActivity.kgeEmpty);
            }
        }
    }
}
