/*
 * Positive-button handler that passes the area fixed when the dialog was built to the activity's
 * sendSelectArea, then dismisses the dialog.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

class RankLocationDialogOkListener implements DialogInterface.OnClickListener {
    final RankLocationActivity activity;
    /**
     * Captured at construction, so the area sent is the one given to this listener, not any later
     * selection.
     */
    final String area;

    final CustomDialog dialog;

    RankLocationDialogOkListener(RankLocationActivity ranklocationactivity,
            String s, CustomDialog customdialog) {
        activity = ranklocationactivity;
        area = s;
        dialog = customdialog;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        activity.sendSelectArea(area);
        dialog.dismiss();
    }
}
