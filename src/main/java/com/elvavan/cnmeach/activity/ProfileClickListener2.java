/*
 * Closes the dialog and clears NewFriendInfo's effect view and banner effect. It then opens
 * NewPersonInfo with no extras through the activity's animated start.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class ProfileClickListener2 implements View.OnClickListener {
    final CustomDialog customDialog;
    final NewFriendInfo activity;

    ProfileClickListener2(NewFriendInfo activity, CustomDialog customDialog) {
        this.activity = activity;
        this.customDialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        customDialog.dismiss();
        Intent intent = new Intent(activity, NewPersonInfo.class);
        activity.hideEffectView();
        activity.clearBannerEffect();
        activity.startActivityWithAnim(intent);
    }
}
