/*
 * Button version of the popup callback: a click dismisses the CustomDialog and opens the
 * master-and-apprentice details screen with view_type 1.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.newpack.activity.MasterAndApprenticeDetailsActivity;
import com.elvavan.cnmeach.util.CustomDialog;

class MasterApprenticeClickListener implements View.OnClickListener {
    final NewFriendInfo friendInfo;
    final CustomDialog dialog;

    MasterApprenticeClickListener(NewFriendInfo friendInfo, CustomDialog dialog) {
        this.friendInfo = friendInfo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        Intent intent = new Intent(friendInfo, MasterAndApprenticeDetailsActivity.class);
        // This is the same view_type value that MasterApprenticeCallback sends, so both paths open
        // the same details view.
        intent.putExtra("view_type", 1);
        friendInfo.startActivityWithAnim(intent);
    }
}
