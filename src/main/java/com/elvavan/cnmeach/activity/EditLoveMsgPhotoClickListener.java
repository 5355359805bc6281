/*
 * Click listener that calls PhotoPicker.takePhoto for the love message activity, passing 2. The
 * camera listener passes 3 to pickPhoto.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.PhotoPicker;

class EditLoveMsgPhotoClickListener implements View.OnClickListener {

    final EditLoveMsgActivity activity;

    EditLoveMsgPhotoClickListener(EditLoveMsgActivity editlovemsgactivity) {
        activity = editlovemsgactivity;
    }

    public void onClick(View view) {
        PhotoPicker.takePhoto(activity, 2);
    }
}
