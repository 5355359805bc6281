/*
 * Confirm button handler for the subscription purchase dialog. It dismisses the dialog, shows the
 * activity's loading indicator and then subscribes with the chosen product's title, in that order,
 * so the spinner is up before subscribeTo is called.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

import net.dalrira.UserProfileInfo;

class SubscribeBuyConfirmListener implements View.OnClickListener {
    final SettingSubscribeNoticeActivity activity;
    final CustomDialog dialog;
    final UserProfileInfo product;

    SubscribeBuyConfirmListener(SettingSubscribeNoticeActivity activity, CustomDialog dialog, UserProfileInfo product) {
        this.activity = activity;
        this.dialog = dialog;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.showLoading();
        this.activity.subscribeTo(this.product.getTitle());
    }
}
