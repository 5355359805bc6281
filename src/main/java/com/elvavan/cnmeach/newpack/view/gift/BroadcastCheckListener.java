package com.elvavan.cnmeach.newpack.view.gift;

import android.widget.CompoundButton;

/**
 * Does nothing on change: the send listeners read the broadcast checkbox when the gift is sent.
 */
class BroadcastCheckListener implements CompoundButton.OnCheckedChangeListener {
    final GiftPopWindow window;

    BroadcastCheckListener(GiftPopWindow giftpopwindow) {
        window = giftpopwindow;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
