/*
 * Handles paging messages for the organization rank list. Message 223 requests the next page, if
 * the network and login check passes, using the spare offset pair of the active filter. Message
 * 224 carries an OrganizationRecordPage and 225 an OrganizationMemberPage. Both result cases clear
 * the top and main lists on a first or refreshing load, advance their own offset pair by the page
 * size, append the entries with kind 0 or 1, and then report the load as finished to the list.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import net.dalrira.OrganizationMemberPage;
import net.dalrira.OrganizationRecordPage;

import java.util.ArrayList;

class ListUpdateHandler extends Handler {
    final RankFragment outer;

    ListUpdateHandler(RankFragment fragment) {
        this.outer = fragment;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 223:
                if (App.checkNetAndLogin()) {
                    outer.activity.showLoading();
                    // organizationFilterIndex 0 pages organizations; any other value pages members.
                    if (outer.organizationFilterIndex == 0) {
                        outer.sendRankPageBroadcast(outer.spareStart1, outer.spareEnd1);
                    } else {
                        outer.sendKgeRankBroadcast(outer.spareStart2, outer.spareEnd2);
                    }
                }
                break;
            case 224:
                // msg.obj must be an OrganizationRecordPage here, or the cast throws.
                OrganizationRecordPage recordPage = (OrganizationRecordPage) msg.obj;
                ArrayList records = recordPage.getRecords();
                if (outer.organizationRankList.pageState == 0 || outer.organizationRankList.isRefreshing()) {
                    outer.organizationTopList.clear();
                    outer.organizationList.clear();
                    // Each cleared reload also schedules delayedRefreshRunnable to run 3.5 seconds
                    // later.
                    outer.handler.postDelayed(outer.delayedRefreshRunnable, 3500L);
                }
                if (records != null && records.size() > 0) {
                    // Start and end move by the same count. For example, a 20-item page taken at
                    // offsets 0/20 leaves 20/40 for the next 223 request.
                    outer.spareStart1 += recordPage.getRecords().size();
                    outer.spareEnd1 += recordPage.getRecords().size();
                    outer.appendOrganizationRank(recordPage.getFinished(), records, 0);
                }
                // Runs for null or empty pages too, so the list always leaves its loading state.
                outer.organizationRankList.onLoadFinished(recordPage.getFinished());
                break;
            case 225:
                OrganizationMemberPage memberPage = (OrganizationMemberPage) msg.obj;
                ArrayList items = memberPage.getItems();
                if (outer.organizationRankList.pageState == 0 || outer.organizationRankList.isRefreshing()) {
                    outer.organizationTopList.clear();
                    outer.organizationList.clear();
                    outer.handler.postDelayed(outer.delayedRefreshRunnable, 3500L);
                }
                if (items != null && items.size() > 0) {
                    outer.spareStart2 += items.size();
                    outer.spareEnd2 += items.size();
                    outer.appendOrganizationRank(memberPage.getHasMore(), items, 1);
                }
                outer.organizationRankList.onLoadFinished(memberPage.getHasMore());
                break;
        }
    }
}
