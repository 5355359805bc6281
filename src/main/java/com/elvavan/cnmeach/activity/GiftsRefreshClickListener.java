/*
 * Click handler for the received-gifts screen that calls the activity's registerActionReceiver on
 * each click.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class GiftsRefreshClickListener implements View.OnClickListener {
    final RecieveGiftsAcivity activity;

    GiftsRefreshClickListener(RecieveGiftsAcivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.registerActionReceiver();
    }
}
