/*
 * Cancel button handler for a CustomDialog shown by SettingSubscribeNoticeActivity; a click only
 * dismisses the dialog and changes no activity state.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class SubscribeCancelListener implements View.OnClickListener {
    final SettingSubscribeNoticeActivity activity;
    final CustomDialog dialog;

    SubscribeCancelListener(SettingSubscribeNoticeActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
