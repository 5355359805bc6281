/*
 * Handles the confirm button of a delete dialog. It dismisses the dialog first, then asks the
 * photo activity to delete the photo at the index that was captured when this listener was
 * created.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

class AlbumDeleteListener implements DialogInterface.OnClickListener {
    final CustomDialog dialog;
    final int index;
    final PhotoActivity activity;

    AlbumDeleteListener( PhotoActivity activity, CustomDialog customDialog, int i) {
        this.activity = activity;
        this.dialog = customDialog;
        this.index = i;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.dialog.dismiss();
        this.activity.deletePhoto(this.index);
    }
}
