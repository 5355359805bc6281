/*
 * Handles a button press in a NewFriendInfo dialog. It closes the dialog and shifts the activity's
 * layout by a fixed top margin of -140. Only for button index 0 does it ask the activity to
 * request a relation with the stored target id.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

class ConfirmClickListener3 implements DialogInterface.OnClickListener {
    final CustomDialog customDialog;
    final String targetId;
    final NewFriendInfo activity;

    ConfirmClickListener3(NewFriendInfo activity, CustomDialog customDialog, String targetId) {
        this.activity = activity;
        this.customDialog = customDialog;
        this.targetId = targetId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        customDialog.dismiss();
        // The -140 is passed as is, unlike ItemSelectListener, which first converts it with
        // App.dpToPx.
        activity.applyTopMargins(-140);
        switch (which) {
            case 0: {
                activity.requestRelation(targetId);
                break;
            }
            default: {
                break;
            }
        }
    }
}
