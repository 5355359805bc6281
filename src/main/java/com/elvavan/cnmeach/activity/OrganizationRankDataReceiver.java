package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.NotifyActions;
import net.dalrira.OrganizationKgeRankInfo;
import net.dalrira.OrganizationListResult;
import net.dalrira.OrganizationMemberPage;
import net.dalrira.OrganizationRecordPage;

import java.util.ArrayList;

/**
 * Handles the four rank-list broadcasts for OrganizationRankDetailsActivity and writes the results
 * straight into the activity's fields.
 */
class OrganizationRankDataReceiver extends BroadcastReceiver {
    final OrganizationRankDetailsActivity rankActivity;

    OrganizationRankDataReceiver(OrganizationRankDetailsActivity activity) {
        this.rankActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Any broadcast this receiver gets ends the loading dialog, even one whose action matches
        // no branch below.
        rankActivity.hideLoading();

        String action = intent.getAction();
        if (NotifyActions.notifyGetOrganizationWeiWangRank.equals(action)) {
            rankActivity.recordPage = (OrganizationRecordPage) intent.getSerializableExtra("detailsWeiWang");
            if (rankActivity.recordPage != null) {
                rankActivity.recordList = rankActivity.recordPage.getRecords();
                // A null list and an empty list are treated the same way here.
                if (rankActivity.recordList == null || rankActivity.recordList.size() <= 0) {
                    rankActivity.handler.sendEmptyMessage(2);
                }
                rankActivity.handler.sendEmptyMessage(1);
            }
        } else if (NotifyActions.notifyGetOrganizationHotRank.equals(action)) {
            rankActivity.hotPage = (OrganizationListResult) intent.getSerializableExtra("detailsHot");
            if (rankActivity.hotPage != null) {
                rankActivity.hotList = rankActivity.hotPage.getList();
                if (rankActivity.hotList == null || rankActivity.hotList.size() <= 0) {
                    rankActivity.handler.sendEmptyMessage(2);
                }
                rankActivity.handler.sendEmptyMessage(1);
            }
        } else if (NotifyActions.notifyGetOrganizationActiveRank.equals(action)) {
            rankActivity.activePage = (OrganizationMemberPage) intent.getSerializableExtra("detailsActive");
            if (rankActivity.activePage != null) {
                rankActivity.activeList = rankActivity.activePage.getItems();
                if (rankActivity.activeList == null || rankActivity.activeList.size() <= 0) {
                    rankActivity.handler.sendEmptyMessage(2);
                }
                rankActivity.handler.sendEmptyMessage(1);
            }
        } else if (NotifyActions.notifyKGeRankDetailsResult.equals(action)) {
            // A missing "code" extra reads as 0, the same as success; any other code leaves the
            // activity untouched.
            int code = intent.getIntExtra("code", 0);
            if (code == 0) {
                rankActivity.kgeInfo = (OrganizationKgeRankInfo) intent.getSerializableExtra("info");
                if (rankActivity.kgeInfo != null) {
                    ArrayList temp = rankActivity.kgeInfo.getList();
                    if (temp != null && temp.size() > 0) {
                        // Pages are appended to kgeList, never replacing it, so kgeList grows as
                        // later pages arrive.
                        rankActivity.kgeList.addAll(temp);
                        rankActivity.kgeAdapter.notifyDataSetChanged();
                    }
                    // The load-more footer follows the latest page's hasNext flag.
                    if (rankActivity.kgeInfo.getHasNext()) {
                        rankActivity.showView(rankActivity.loadMoreView);
                    } else {
                        rankActivity.hideView(rankActivity.loadMoreView);
                    }

                    // Tested after the append, so a later empty page still sends 3 while earlier
                    // pages are on screen.
                    if (rankActivity.kgeList != null && rankActivity.kgeList.size() > 0) {
                        rankActivity.handler.sendEmptyMessage(3);
                        rankActivity.showMyInfo(rankActivity.kgeInfo);
                    } else {
                        rankActivity.handler.sendEmptyMessage(4);
                    }
                }

            }
        }
    }
}
