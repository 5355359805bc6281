package com.elvavan.cnmeach.newpack.view.gift;

import android.os.Handler;
import android.os.Looper;

/**
 * The gift panel's handler on the main thread; it runs the delayed hiding of the send notice.
 */
class GiftPopHandler extends Handler {
    final GiftPopWindow window;

    GiftPopHandler(GiftPopWindow giftpopwindow) {
        super(Looper.getMainLooper());
        window = giftpopwindow;
    }
}
