package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.PhotoPicker;

/**
 * Dialog-button form of the photo option action. It dismisses the dialog first, then runs the
 * option fixed at construction, whichever button index arrives: 0 camera, 1 gallery, 2 delete, 3
 * move to front, and anything else is ignored.
 */
class PhotoOptionListener implements DialogInterface.OnClickListener {
    final CustomDialog dialog;
    final int option;
    final int position;
    final PhotoActivity activity;

    PhotoOptionListener( PhotoActivity activity, CustomDialog customDialog, int option, int position) {
        this.activity = activity;
        this.dialog = customDialog;
        this.option = option;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.dialog.dismiss();
        switch (this.option) {
            case 0:
                PhotoPicker.takePhoto(this.activity, 2);
                // The slot is stored after the camera is launched, together with deleteIndex and
                // waitingResult, so that the returning result with request code 2 can be matched
                // to that position. The gallery path does the same with request code 3.
                this.activity.cameraReplaceIndex = this.position;
                this.activity.waitingResult = true;
                this.activity.deleteIndex = this.position;
                return;
            case 1:
                PhotoPicker.pickPhoto(this.activity, 3);
                this.activity.galleryReplaceIndex = this.position;
                this.activity.waitingResult = true;
                this.activity.deleteIndex = this.position;
                return;
            case 2:
                this.activity.deletePhoto(this.position);
                return;
            case 3:
                this.activity.moveToFront(this.position);
                return;
            default:
        }
    }
}
