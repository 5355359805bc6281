/*
 * On click, this starts PhotoPicker.pickPhoto for the bound PhotoActivity with request code 3. The
 * take-photo listener uses 2 instead.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.elvavan.cnmeach.util.PhotoPicker;

class PhotoSourceTwoListener implements OnClickListener {
    final PhotoActivity activity;

    PhotoSourceTwoListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoPicker.pickPhoto(this.activity, 3);
    }
}
