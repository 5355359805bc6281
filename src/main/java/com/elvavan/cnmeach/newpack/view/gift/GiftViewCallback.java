/*
 * Implements the library's ViewCallback and adds only a fixed reference to the gift panel it
 * belongs to.
 */
package com.elvavan.cnmeach.newpack.view.gift;

import com.caltenor.view.library.ViewCallback;

/**
 * The gift panel's view callback.
 */
class GiftViewCallback implements ViewCallback {
    final GiftPopWindow window;

    GiftViewCallback(GiftPopWindow giftpopwindow) {
        window = giftpopwindow;
    }
}
