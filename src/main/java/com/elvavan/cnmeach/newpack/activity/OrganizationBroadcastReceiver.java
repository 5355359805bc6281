/*
 * Applies organization broadcasts to the organization screen, always hiding loading first. Join
 * success and kick-out refresh the user's organization. An info notice also refreshes the apply
 * and new-organization hints. An all-rank reply stores the summary and then fills or resets three
 * rank lists. A recommend reply with code 0 replaces the recommended list and updates the novice
 * organization. Any other action only hides loading.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.NotifyActions;
import net.dalrira.Organization;
import net.dalrira.OrganizationSummary;

class OrganizationBroadcastReceiver extends BroadcastReceiver {
    final OrganizationActivity activity;

    OrganizationBroadcastReceiver(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        activity.hideLoading();
        if (action.equals(NotifyActions.notifyOrganizationJoinSuccess)) {
            activity.refreshMyOrg();
        } else if (action.equals(NotifyActions.notifyOrganizationInfor)) {
            activity.updateApplyHint();
            activity.updateNewOrgHint();
            activity.refreshMyOrg();
        } else if (action.equals(NotifyActions.notifyOrganizationKickoutByOther)) {
            activity.refreshMyOrg();
        } else if (action.equals(NotifyActions.notifyGetOrganizationAllRank)) {
            // If the extra is missing, profileInfo stays null and the content view is not shown.
            activity.profileInfo = (OrganizationSummary) intent.getSerializableExtra("allRank");
            if (activity.profileInfo != null) {
                activity.showById(R.id.scroll_view_content);

                ArrayList weiwangList = activity.profileInfo.getWeiwangList();
                ArrayList hotList = activity.profileInfo.getHotList();
                ArrayList activeList = activity.profileInfo.getActiveList();

                // Each rank list that is null or empty shows its plain layout instead of being
                // filled; a filled list refreshes its own pages.
                if (weiwangList != null && weiwangList.size() > 0) {
                    activity.fillWeiwangList(weiwangList);
                } else {
                    activity.showView(activity.weiwangLayout);
                }

                if (hotList != null && hotList.size() > 0) {
                    activity.fillHotList(hotList);
                } else {
                    activity.showView(activity.hotLayout);
                }

                if (activeList != null && activeList.size() > 0) {
                    activity.fillActiveList(activeList);
                } else {
                    activity.showView(activity.activeLayout);
                }

            }
        } else if (NotifyActions.notifyGetRecommendOrg.equals(action)) {
            int code = intent.getIntExtra("code", 0);
            // A reply without a code defaults to 0 and counts as success.
            if (code == 0) {
                // isRefreshing is set here and not cleared in this class, so only the first
                // successful reply replaces the list unless something else resets the flag.
                if (!activity.isRefreshing) {
                    activity.isRefreshing = true;
                    ArrayList recOrgList =
                            (ArrayList) intent.getSerializableExtra("recommendOrgInfoList");
                    // The list is cleared and refilled in place, so the adapter keeps the same
                    // backing list.
                    activity.memberList.clear();
                    activity.memberList.addAll(recOrgList);
                    if (activity.memberList != null) {
                        activity.recommendAdapter.notifyDataSetChanged();
                    }
                }
                // The novice organization is read on every code-0 reply, even when the list update
                // was skipped.
                activity.leaderOrg = (Organization) intent.getSerializableExtra("noviceOrg");
                activity.updateNoviceOrg();
            }
        }
    }
}
