/*
 * Handles the VIP list result. It hides loading, stores the "vips" extra as the activity's
 * members, and shows the list and fills the adapter only for code 0 with a non-empty list. Other
 * actions are ignored.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.NotifyActions;

import java.util.ArrayList;

class VipReceiver extends BroadcastReceiver {

    final OrganizationVipActivity activity;

    VipReceiver(OrganizationVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action != null && action.equals(NotifyActions.notifyResultOrganizationVips)) {
            activity.hideLoading();
            // A missing code counts as 0, which is success.
            int code = intent.getIntExtra("code", 0);
            // Assigned before the code check, so a failed result still replaces members, possibly
            // with null.
            activity.members = (ArrayList) intent.getSerializableExtra("vips");

            if (code == 0) {
                if (activity.members != null && activity.members.size() > 0) {
                    activity.memberList.setVisibility(android.view.View.VISIBLE);
                    activity.memberAdapter.setItems(activity.members);
                }
            }

        }
    }

}
