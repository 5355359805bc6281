/*
 * Handles a choice in the CustomDialog shown by showPhotoDialogWithCallback. It dismisses the
 * dialog, then, if external storage is mounted, item 0 starts the camera with request code 2 and
 * item 1 the gallery picker with request code 3. Each of these first logs an UPLOAD_PHOTO event
 * when photoPath is non-null. Without mounted storage a toast is shown instead, and other indices
 * only dismiss.
 */
package com.elvavan.cnmeach.util;

import android.content.DialogInterface;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.duimianduixiang.R;

final class PhotoDialogClickListener implements DialogInterface.OnClickListener {
    final CustomDialog dialog;
    /**
     * Holds the PublicPlatform string that showPhotoDialogWithCallback passes in, used only as an
     * event value.
     */
    final String photoPath;
    final BaseActivity activity;

    PhotoDialogClickListener(CustomDialog dialog, String photoPath, BaseActivity activity) {
        this.dialog = dialog;
        this.photoPath = photoPath;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.dismiss();

        if (PhotoPicker.isSdCardMounted()) {
            if (i == 0) {
                if (photoPath != null) {
                    EventTracker.onEvent(activity, "UPLOAD_PHOTO", new String[] {
                            "",
                            "",
                    }, new String[] {
                            photoPath,
                            "",
                    });
                }

                PhotoPicker.takePhoto(activity, 2);
            } else if (i == 1) {
                if (photoPath != null) {
                    EventTracker.onEvent(activity, "UPLOAD_PHOTO", new String[] {
                            "",
                            "",
                    }, new String[] {
                            photoPath,
                            "",
                    });
                }

                PhotoPicker.pickPhoto(activity, 3);
            }
        } else {
            ToastHandler.showToast(App.appContext
                    .getString(R.string.string_no_sd_memory_card));
        }
    }
}
