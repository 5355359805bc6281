/*
 * Handles a choice in the dialog that WeddingVoiceChatListAdapter shows for a user. Index 0 opens
 * that user's profile through the adapter. Every index, handled or not, then dismisses
 * adapter.atPeopleDialog.
 */
package com.elvavan.cnmeach.newpack.adapter;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.callback.IndexListener;

import net.dalrira.UserInfo2;

class ItemActionListener implements IndexListener {
    final WeddingVoiceChatListAdapter adapter;
    final UserInfo2 user;
    final BaseActivity activity;

    ItemActionListener(WeddingVoiceChatListAdapter weddingvoicechatlistadapter, UserInfo2 userinfo2, BaseActivity baseactivity) {
        adapter = weddingvoicechatlistadapter;
        user = userinfo2;
        activity = baseactivity;
    }

    @Override
    public void onIndexChanged(int i) {
        switch (i) {
            default:
                break;

            // the first entry opens the user's profile
            case 0:
                adapter.openUserInfo(user, activity);
                break;
        }
        // Runs for every index, so atPeopleDialog must be non-null whenever a choice arrives.
        adapter.atPeopleDialog.dismiss();
    }
}
