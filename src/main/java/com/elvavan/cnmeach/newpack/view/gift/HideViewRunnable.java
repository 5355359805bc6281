package com.elvavan.cnmeach.newpack.view.gift;

import android.view.View;

/**
 * Runnable that hides the gift window's send notice. It uses INVISIBLE, so the layout keeps its
 * space, and skips a null notice.
 */
class HideViewRunnable implements Runnable {

    final GiftPopWindow window;

    HideViewRunnable(GiftPopWindow giftpopwindow) {
        window = giftpopwindow;
    }

    @Override
    public void run() {
        if (window.sendGiftNotice != null) {
            window.sendGiftNotice.setVisibility(View.INVISIBLE);
        }
    }
}
