package com.elvavan.cnmeach.newpack.view.gift;

import android.view.View;

import java.util.ArrayList;

/**
 * Picks sworn friend number 3 of the gift panel as the receiver.
 */
class SwornIcon3ClickListener implements View.OnClickListener {
    final ArrayList requests;
    final GiftPopWindow window;

    SwornIcon3ClickListener(GiftPopWindow giftpopwindow, ArrayList arraylist) {
        window = giftpopwindow;
        requests = arraylist;
    }

    @Override
    public void onClick(View view) {
        window.selectSwornFriend(requests, 2);
    }
}
