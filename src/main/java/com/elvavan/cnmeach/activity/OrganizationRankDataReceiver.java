/*
 * Receives organization rank results and stores them on the rank activity. For the three list
 * ranks it saves the page object and its item list, then posts handler messages (2 when the list
 * is null or empty, and 1 in every case) so the activity's handler does the rendering. For the kge
 * rank it appends each page to kgeItems, refreshes its adapter, sets the footer, and posts 3 and
 * binds the user's own rank, or 4 when nothing has loaded.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.NotifyActions;
import net.dalrira.RankUserInfo;
import net.dalrira.OrganizationListResult;
import net.dalrira.OrganizationMemberPage;
import net.dalrira.OrganizationRecordPage;

import java.util.ArrayList;

class OrganizationRankDataReceiver extends BroadcastReceiver {
    final OrganizationRankDetailsActivity rankActivity;

    OrganizationRankDataReceiver(OrganizationRankDetailsActivity activity) {
        this.rankActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Loading is hidden before the action is checked, so every broadcast this receiver gets
        // ends it, even one with a null payload.
        rankActivity.hideLoading();

        String action = intent.getAction();
        if (NotifyActions.notifyGetOrganizationWeiWangRank.equals(action)) {
            rankActivity.weiwangState = (OrganizationRecordPage) intent.getSerializableExtra("detailsWeiWang");
            // A missing extra leaves the state field null and posts nothing.
            if (rankActivity.weiwangState != null) {
                rankActivity.weiwangList = rankActivity.weiwangState.getRecords();
                // An empty page posts 2 and then 1, so the handler sees both, in that order.
                if (rankActivity.weiwangList == null || rankActivity.weiwangList.size() <= 0) {
                    rankActivity.rankHandler.sendEmptyMessage(2);
                }
                rankActivity.rankHandler.sendEmptyMessage(1);
            }
        } else if (NotifyActions.notifyGetOrganizationHotRank.equals(action)) {
            rankActivity.hotState = (OrganizationListResult) intent.getSerializableExtra("detailsHot");
            if (rankActivity.hotState != null) {
                rankActivity.hotList = rankActivity.hotState.getList();
                if (rankActivity.hotList == null || rankActivity.hotList.size() <= 0) {
                    rankActivity.rankHandler.sendEmptyMessage(2);
                }
                rankActivity.rankHandler.sendEmptyMessage(1);
            }
        } else if (NotifyActions.notifyGetOrganizationActiveRank.equals(action)) {
            rankActivity.huoyueState = (OrganizationMemberPage) intent.getSerializableExtra("detailsActive");
            if (rankActivity.huoyueState != null) {
                rankActivity.huoyueList = rankActivity.huoyueState.getItems();
                if (rankActivity.huoyueList == null || rankActivity.huoyueList.size() <= 0) {
                    rankActivity.rankHandler.sendEmptyMessage(2);
                }
                rankActivity.rankHandler.sendEmptyMessage(1);
            }
        } else if (NotifyActions.notifyKGeRankDetailsResult.equals(action)) {
            int code = intent.getIntExtra("code", 0);
            // Only code 0 is handled, and a missing code also reads as 0.
            if (code == 0) {
                rankActivity.myRankInfo = (RankUserInfo) intent.getSerializableExtra("info");
                if (rankActivity.myRankInfo != null) {
                    ArrayList temp = rankActivity.myRankInfo.getItems();
                    if (temp != null && temp.size() > 0) {
                        // Pages are appended, not replaced; the kge tab listener requests from 0
                        // only while kgeItems is empty.
                        rankActivity.kgeItems.addAll(temp);
                        rankActivity.kgeAdapter.notifyDataSetChanged();
                    }
                    if (rankActivity.myRankInfo.hasMore()) {
                        rankActivity.showView(rankActivity.kgeMoreLayout);
                    } else {
                        rankActivity.goneView(rankActivity.kgeMoreLayout);
                    }

                    // The test is on all loaded items, not this page, so an empty later page still
                    // posts 3 and keeps the list.
                    if (rankActivity.kgeItems != null && rankActivity.kgeItems.size() > 0) {
                        rankActivity.rankHandler.sendEmptyMessage(3);
                        rankActivity.bindMyRank(rankActivity.myRankInfo);
                    } else {
                        rankActivity.rankHandler.sendEmptyMessage(4);
                    }
                }

            }
        }
    }
}
