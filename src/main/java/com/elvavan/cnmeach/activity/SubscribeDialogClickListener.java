/*
 * Click handler for a SettingSubscribeNoticeActivity dialog; whichever view it is attached to, a
 * click just dismisses the dialog it was built with.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class SubscribeDialogClickListener implements View.OnClickListener {
    final SettingSubscribeNoticeActivity activity;
    final CustomDialog dialog;

    SubscribeDialogClickListener(SettingSubscribeNoticeActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
