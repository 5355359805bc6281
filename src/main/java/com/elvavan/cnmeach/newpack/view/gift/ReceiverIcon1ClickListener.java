/*
 * Click listener for the first receiver icon: a tap asks the gift window to select entry 0 of the
 * list this listener was built with.
 */
package com.elvavan.cnmeach.newpack.view.gift;

import android.view.View;

import java.util.ArrayList;

/**
 * Picks friend number 1 of the receiver panel as the receiver.
 */
class ReceiverIcon1ClickListener implements View.OnClickListener {
    final ArrayList requests;
    final GiftPopWindow window;

    ReceiverIcon1ClickListener(GiftPopWindow giftpopwindow, ArrayList arraylist) {
        window = giftpopwindow;
        // The list reference is kept as given rather than copied, so later changes made to that
        // list by its owner are seen here.
        requests = arraylist;
    }

    @Override
    public void onClick(View view) {
        // The index is zero-based, so the first icon passes 0.
        window.selectSwornFriend(requests, 0);
    }
}
