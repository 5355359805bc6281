/*
 * Click handler that closes the ReceiveCustomGiftAcitivty screen by calling finish, whatever view
 * was clicked.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class ReceiveCustomGiftBackListener implements View.OnClickListener {
    final ReceiveCustomGiftAcitivty activity;

    ReceiveCustomGiftBackListener(ReceiveCustomGiftAcitivty receivecustomgiftacitivty) {
        activity = receivecustomgiftacitivty;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
