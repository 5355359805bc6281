package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

/**
 * Deletes the photo at the position captured when the callback was created. The signal carries no
 * data of its own.
 */
class PhotoDeleteCallback implements SignalListener {
    final int position;
    final PhotoActivity activity;

    PhotoDeleteCallback( PhotoActivity activity, int i) {
        this.activity = activity;
        this.position = i;
    }

    @Override
    public void onSignal() {
        this.activity.deletePhoto(this.position);
    }
}
