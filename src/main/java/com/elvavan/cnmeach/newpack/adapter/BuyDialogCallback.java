/*
 * Listener for the positive button of the dialog built in showBuyDialog; it runs shareToWeibo with
 * the adapter's own activity.
 */
package com.elvavan.cnmeach.newpack.adapter;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class BuyDialogCallback  implements SignalListener{

    final BackgroundAdapter backgroundAdapter;

    BuyDialogCallback(BackgroundAdapter backgroundAdapter) {
        this.backgroundAdapter = backgroundAdapter;
    }

    @Override
    public void onSignal() {
        backgroundAdapter.shareToWeibo(backgroundAdapter.activity);
    }
}
