/*
 * Dialog callback that moves from NewFriendInfo to the PersonalInfo screen. The effect view and
 * banner effect are cleared before startActivityWithAnim is called, and the dialog is dismissed
 * only after the transition has been started.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class OpenPersonalInfoCallback implements SignalListener {
    final NewFriendInfo activity;
    final CustomDialog dialog;

    OpenPersonalInfoCallback(NewFriendInfo newFriendInfo, CustomDialog customDialog) {
        this.activity = newFriendInfo;
        this.dialog = customDialog;
    }

    @Override
    public void onSignal() {
        Intent intent = new Intent(this.activity, PersonalInfo.class);
        this.activity.hideEffectView();
        this.activity.clearBannerEffect();
        this.activity.startActivityWithAnim(intent);
        this.dialog.dismiss();
    }
}
