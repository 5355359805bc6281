/*
 * Closes the image-source dialog first and then starts the chosen source through
 * ImageCaptureHelper, for the activity given at construction.
 */
package com.elvavan.cnmeach.newpack.common;

import android.content.DialogInterface;

import com.elvavan.cnmeach.activity.BaseActivity;

/**
 * Item 0 of the image source dialog opens the camera, item 1 the gallery.
 */
final class ImageSourceClickListener implements DialogInterface.OnClickListener {
    private final BaseActivity activity;

    ImageSourceClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Any other index only dismisses the dialog.
        if (which == 0) {
            ImageCaptureHelper.openCamera(activity);
        } else if (which == 1) {
            ImageCaptureHelper.openGallery(activity);
        }
    }
}
