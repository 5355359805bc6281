/*
 * On click, this starts PhotoPicker.takePhoto for the bound PhotoActivity with request code 2. The
 * pick-photo listener uses 3 instead.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.elvavan.cnmeach.util.PhotoPicker;

class PhotoSourceOneListener implements OnClickListener {
    final PhotoActivity activity;

    PhotoSourceOneListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoPicker.takePhoto(this.activity, 2);
    }
}
