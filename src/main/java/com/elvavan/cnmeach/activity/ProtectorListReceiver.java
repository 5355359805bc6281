/*
 * Broadcast receiver for ProtectorListActivity: a list result sets the protect status label,
 * replaces the protector list and refreshes the adapter, while the finish broadcast sent by
 * ProtectInfoReceiver after a removal closes the screen.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;

import java.util.ArrayList;

class ProtectorListReceiver extends BroadcastReceiver {

    final ProtectorListActivity activity;

    ProtectorListReceiver(com.elvavan.cnmeach.activity.ProtectorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (action == null) {
            return;
        }

        // Any broadcast with an action hides the loading view, including the finish one.
        activity.hideLoading();

        if (action.equals(net.dalrira.NotifyActions.notifyRequestProtectorListResult)) {

            int code = intent.getIntExtra("code", 0);

            // Only code 0, which is also the default when the extra is missing, updates the
            // screen.
            switch (code) {
                case 0:

                    activity.isProtector = intent.getBooleanExtra("isMineProtect", false);

                    if (activity.isProtector) {
                        activity.setTextById(R.id.protect_status, activity.getString(R.string.string_look_over_my_protect_info));
                    } else {
                        activity.setTextById(R.id.protect_status, activity.getString(R.string.string_i_want_protect));
                    }

                    ArrayList proList = (ArrayList) intent.getSerializableExtra("proList");

                    // The old entries are always cleared, so an empty proList leaves the list
                    // empty before the adapter is notified.
                    activity.protectors.clear();

                    if (proList.size() > 0) {
                        activity.protectors.addAll(proList);
                    }

                    activity.protectorAdapter.notifyDataSetChanged();

                    break;
            }

        } else if (action.equals(NotifyActions.notifyProtectorListFinish)) {
            activity.finish();
        }
    }

}
