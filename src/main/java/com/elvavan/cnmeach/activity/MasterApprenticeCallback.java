/*
 * Signal callback that closes its popup and then opens the master-and-apprentice details screen
 * with view_type 1.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.activity.MasterAndApprenticeDetailsActivity;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.PopupDialog;

class MasterApprenticeCallback implements SignalListener {
    final NewFriendInfo friendInfo;
    final PopupDialog dialog;

    MasterApprenticeCallback(NewFriendInfo friendInfo, PopupDialog dialog) {
        this.friendInfo = friendInfo;
        this.dialog = dialog;
    }

    @Override
    public void onSignal() {
        // The popup is dismissed before navigating, so it is not still showing over the profile
        // when the user comes back.
        dialog.dismiss();

        Intent intent = new Intent(friendInfo, MasterAndApprenticeDetailsActivity.class);
        intent.putExtra("view_type", 1);
        friendInfo.startActivityWithAnim(intent);
    }
}
