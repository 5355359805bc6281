package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.util.PhotoPicker;

/**
 * Performs one photo option that was fixed when the callback was built: 0 launches the camera, 1
 * the gallery, 2 deletes the photo and 3 moves it to the front. Any other value does nothing.
 */
class PhotoOptionCallback implements SignalListener {
    final int option;
    final int position;
    final PhotoActivity activity;

    PhotoOptionCallback( PhotoActivity activity, int option, int position) {
        this.activity = activity;
        this.option = option;
        this.position = position;
    }

    @Override
    public void onSignal() {
        switch (this.option) {
            case 0:
                PhotoPicker.takePhoto(this.activity, 2);
                // After launching the picker, the camera and gallery paths record the target slot
                // in the replace index and deleteIndex and set waitingResult. This lets the later
                // picker result be applied to that slot, and request codes 2 and 3 tell the two
                // results apart.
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
