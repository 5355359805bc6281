/*
 * The button of a CustomDialog shown by NewPersonInfo dismisses that dialog and clears the
 * activity's locationDialogShowing flag, whatever button index is passed.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

class CacheCancelListener implements DialogInterface.OnClickListener {
    final CustomDialog customDialog;
    final NewPersonInfo activity;

    CacheCancelListener(NewPersonInfo activity, CustomDialog customDialog) {
        this.activity = activity;
        this.customDialog = customDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        customDialog.dismiss();
        activity.locationDialogShowing = false;
    }
}
