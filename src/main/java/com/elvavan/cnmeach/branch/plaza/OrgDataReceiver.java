/*
 * Turns organization rank broadcasts into messages for the rank fragment's organizationHandler.
 * Every broadcast first hides loading and stops the list refreshing, even for unrelated actions. A
 * null page returns early, so showRankText is skipped. Otherwise the page's index and cursor are
 * passed to showRankText with 5 as its first argument.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import net.dalrira.NotifyActions;
import net.dalrira.OrganizationMemberPage;
import net.dalrira.OrganizationRecordPage;

/**
 * Forwards WeiWang record pages to organizationHandler as 224 and Active member pages as 225.
 */
class OrgDataReceiver extends BroadcastReceiver {
    final RankFragment outer;

    OrgDataReceiver(RankFragment fragment) {
        this.outer = fragment;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // These defaults, -1 and an empty cursor, reach showRankText when the action matches
        // neither branch.
        int pageIndex = -1;
        String cursor = "";
        outer.activity.hideLoading();
        outer.organizationRankList.stopRefreshing();
        if (NotifyActions.notifyGetOrganizationWeiWangRank.equals(action)) {
            OrganizationRecordPage page = (OrganizationRecordPage) intent.getSerializableExtra("detailsWeiWang");
            if (page == null) {
                return;
            }
            // obtainMessage gives a pooled Message whose target is organizationHandler, so
            // sendMessage delivers it there.
            Message handlerMsg = outer.organizationHandler.obtainMessage();
            handlerMsg.what = 224;
            handlerMsg.obj = page;
            outer.organizationHandler.sendMessage(handlerMsg);
            pageIndex = page.pageNo;
            cursor = page.token;
        } else if (NotifyActions.notifyGetOrganizationActiveRank.equals(action)) {
            OrganizationMemberPage page = (OrganizationMemberPage) intent.getSerializableExtra("detailsActive");
            if (page == null) {
                return;
            }
            Message handlerMsg = outer.organizationHandler.obtainMessage();
            handlerMsg.what = 225;
            handlerMsg.obj = page;
            outer.organizationHandler.sendMessage(handlerMsg);
            pageIndex = page.pageIndex;
            cursor = page.cursor;
        }
        outer.showRankText(5, pageIndex, cursor);
    }
}
