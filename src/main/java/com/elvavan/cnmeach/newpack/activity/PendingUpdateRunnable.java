/*
 * Runnable that loads the image described by its pending field through the ImageLoader singleton,
 * keyed by its file id; with pending unset it does nothing.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.util.ImageLoader;
import com.elvavan.cnmeach.util.ImageWorkerParams;

class PendingUpdateRunnable implements Runnable {
    ImageWorkerParams pending;

    PendingUpdateRunnable() {
        super();
    }

    @Override
    public void run() {
        if (pending != null) {
            ImageLoader.getInstance().load(pending, pending.getFileid());
        }
    }
}
