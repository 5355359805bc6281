/*
 * Dialog button handler that first dismisses the CustomDialog it was built with, then opens the
 * MyWallet activity from SettingSubscribeNoticeActivity through startActivityWithAnim, so the
 * wallet screen starts with the activity's transition.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class SubscribeWalletClickListener implements View.OnClickListener {
    final SettingSubscribeNoticeActivity activity;
    final CustomDialog dialog;

    SubscribeWalletClickListener(SettingSubscribeNoticeActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        Intent intent = new Intent(this.activity, MyWallet.class);
        this.activity.startActivityWithAnim(intent);
    }
}
