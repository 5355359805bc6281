/*
 * Negative-button handler for the install dialog. It dismisses the CustomDialog it was built with,
 * not the DialogInterface passed to onClick, and does nothing else.
 */
package com.elvavan.cnmeach.helper.weixin;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

class CancelInstallClickListener implements DialogInterface.OnClickListener {
    final WeixinPayManager context;
    final CustomDialog dialog;

    CancelInstallClickListener(WeixinPayManager context, CustomDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
    }
}
