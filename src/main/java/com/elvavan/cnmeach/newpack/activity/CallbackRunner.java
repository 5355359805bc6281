/*
 * Loads the payload through the shared ImageLoader under the payload's own file id when run; a
 * null payload is skipped.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.util.ImageLoader;
import com.elvavan.cnmeach.util.ImageWorkerParams;

class CallbackRunner implements Runnable {
    ImageWorkerParams payload;

    @Override
    public void run() {
        if (payload != null) {
            ImageLoader.getInstance().load(payload, payload.getFileid());
        }
    }
}
