/*
 * The confirm button of a CustomDialog from NewPersonInfo dismisses the dialog, clears
 * locationDialogShowing and opens SystemSetting with the clean extra set to true.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.elvavan.cnmeach.util.CustomDialog;

class CacheCleanListener implements DialogInterface.OnClickListener {
    final CustomDialog customDialog;
    final NewPersonInfo activity;

    CacheCleanListener(NewPersonInfo activity, CustomDialog customDialog) {
        this.activity = activity;
        this.customDialog = customDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        customDialog.dismiss();
        // The flag is cleared here just as in the cancel listener, so both buttons leave it false.
        activity.locationDialogShowing = false;
        Intent intent = new Intent(activity, SystemSetting.class);
        intent.putExtra("clean", true);
        activity.startActivity(intent);
    }
}
