/*
 * Reacts to a choice in the at-people list dialog. Index 0 mentions the user in the wedding hall
 * through WeddingHallActivity.instance, index 1 opens the user's profile through the adapter, and
 * any other index does nothing.
 */
package com.elvavan.cnmeach.newpack.adapter;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.WeddingHallActivity;
import com.elvavan.cnmeach.newpack.callback.IndexListener;

import net.dalrira.UserInfo2;

class WeddingAtPeopleCallback implements IndexListener {
    final WeddingChatListAdapter adapter;

    final UserInfo2 user;

    final BaseActivity activity;

    WeddingAtPeopleCallback(WeddingChatListAdapter weddingChatListAdapter,
                            UserInfo2 user, BaseActivity activity) {
        adapter = weddingChatListAdapter;
        this.user = user;
        this.activity = activity;
    }

    @Override
    public void onIndexChanged(int which) {

        switch (which) {
            case 0: {
                WeddingHallActivity.instance.atUser(user);
                break;
            }
            case 1: {
                adapter.openUserInfo(user, activity);
                break;
            }

            default: {
                break;
            }

        }

        // For every index, dismisses the dialog currently stored in the adapter's atPeopleDialog,
        // which showAtPeopleDialog set just before attaching this callback.
        adapter.atPeopleDialog.dismiss();
    }
}
