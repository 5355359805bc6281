/*
 * Close button handler for a CustomDialog opened from SettingSubscribeNoticeActivity; a click only
 * dismisses that dialog and leaves the activity untouched.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class SubscribeCloseListener implements View.OnClickListener {
    final SettingSubscribeNoticeActivity activity;
    final CustomDialog dialog;

    SubscribeCloseListener(SettingSubscribeNoticeActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
