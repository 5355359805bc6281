/*
 * Click listener that calls PhotoPicker.pickPhoto for the love message activity, passing 3. The
 * photo listener passes 2 to takePhoto.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.PhotoPicker;

class EditLoveMsgCameraClickListener implements View.OnClickListener {

    final EditLoveMsgActivity activity;

    EditLoveMsgCameraClickListener(EditLoveMsgActivity editlovemsgactivity) {
        activity = editlovemsgactivity;
    }

    public void onClick(View view) {
        PhotoPicker.pickPhoto(activity, 3);
    }
}
