/*
 * The other button of the confirm dialog only dismisses the dialog it was given, without
 * requesting a code or starting a countdown.
 */
package com.elvavan.cnmeach.activity;

import android.app.Dialog;
import android.view.View;

class BindPhoneConfirmRightListener implements View.OnClickListener {
    final BindPhoneActivity activity;
    final Dialog dialog;

    BindPhoneConfirmRightListener(BindPhoneActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
