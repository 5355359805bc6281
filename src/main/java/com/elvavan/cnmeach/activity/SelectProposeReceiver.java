/*
 * Fills the propose-object list from a user list broadcast and passes the sincerity value to the
 * adapter when the broadcast includes one.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.NotifyActions;
import net.dalrira.RoomConfig;
import net.dalrira.UserInfo2;

import java.util.ArrayList;

class SelectProposeReceiver extends BroadcastReceiver {
    final SelectProposeObjectActivity activity;

    SelectProposeReceiver(SelectProposeObjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A null action is dropped before loading is hidden; any non-null action hides loading,
        // even an unrelated one.
        if (action == null) return;

        activity.hideLoading();
        if (action.equals(NotifyActions.notifyGetStoneUserListResult)) {
            int errorCode = intent.getIntExtra("code", 0);

            // Only code 0 is handled, and because the default is 0, a missing code counts as
            // success.
            switch (errorCode) {
                case 0:
                    ArrayList<UserInfo2> temp = (ArrayList<UserInfo2>) intent.getSerializableExtra("userList");
                    // A missing user list leaves the current items and sincerity info unchanged.
                    if (temp != null) {
                        activity.items.clear();
                        activity.items.addAll(temp);
                        activity.adapter.notifyDataSetChanged();
                        // sincerityInfo is overwritten even when the extra is null, but the
                        // adapter's value changes only when it is present.
                        activity.sincerityInfo = (RoomConfig) intent
                                .getSerializableExtra("stone");
                        if (activity.sincerityInfo != null) {
                            activity.adapter.setSincerityValue(activity.sincerityInfo.getSincerityValue());
                        }
                    }
                    break;
            }
        }
    }
}
