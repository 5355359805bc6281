/*
 * Click listener for the fourth receiver icon: a tap asks the gift window to select entry 3 of the
 * list this listener was built with.
 */
package com.elvavan.cnmeach.newpack.view.gift;

import android.view.View;

import java.util.ArrayList;

/**
 * Picks friend number 4 of the receiver panel as the receiver.
 */
class ReceiverIcon4ClickListener implements View.OnClickListener {
    final ArrayList requests;
    final GiftPopWindow window;

    ReceiverIcon4ClickListener(GiftPopWindow giftpopwindow, ArrayList arraylist) {
        window = giftpopwindow;
        // The list reference is kept as given rather than copied, so changes made to that list by
        // its owner are seen on the next tap.
        requests = arraylist;
    }

    @Override
    public void onClick(View view) {
        // The index is zero-based, so the fourth icon passes 3.
        window.selectSwornFriend(requests, 3);
    }
}
