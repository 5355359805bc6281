/*
 * Handles a click from the plaza fragment. It first closes the fragment's menu popup if that popup
 * is showing. Then, only while the service holds an active chat room, it refreshes whichever plaza
 * content fits the tracked current activity and the static plaza type. If the service, the chat
 * room or the current activity is missing, nothing happens after the dismissal.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.activity.OrganizationDetailActivity;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;

import net.calnovan.LooveeService;

class ActionClickListener2 implements View.OnClickListener {
    final PlazaFragment fragment;

    ActionClickListener2(PlazaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.menuPopup != null && this.fragment.menuPopup.isShowing()) {
            this.fragment.menuPopup.dismiss();
        }

        // Every branch below reads the chat room id, so the room must exist and be active first.
        if (LooveeService.instance == null || LooveeService.instance.chatRoom == null || !LooveeService.instance.chatRoom.isActive()) {
            return;
        }

        BaseActivity curActivity = ActivityTracker.getInstance().getCurrentActivity();
        if (curActivity != null) {
            // The page tag alone is not enough, because the static detail instance's orgId is read
            // and written below.
            if ("OrganizationDetailActivity".equals(curActivity.pageTag) && OrganizationDetailActivity.instance != null) {
                if (LooveeService.instance.chatRoom.getId().equals(OrganizationDetailActivity.instance.orgId)) {
                    this.fragment.refreshOrganization();
                } else {
                    // If the open detail page shows another organization, it is first pointed at
                    // the chat room's id and told of the grab, and only then refreshed.
                    OrganizationDetailActivity.instance.orgId = LooveeService.instance.chatRoom.getId();
                    OrganizationDetailActivity.instance.onGrabSuccess(LooveeService.instance.chatRoom.getId());
                    this.fragment.refreshOrganization();
                }
            } else if (PlazaFragment.plazaType == 1) {
                // Plaza type 1 reloads organization tweets from the service's stored last id,
                // which is passed as a string.
                this.fragment.loadOrgTweets(true, LooveeService.orgPlazaLastId + "", true);
            } else if (PlazaFragment.plazaType == 2) {
                this.fragment.switchMode();
            }
        }
    }
}
