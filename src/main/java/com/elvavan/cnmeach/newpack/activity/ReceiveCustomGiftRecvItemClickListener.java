/*
 * Opens the gift detail screen for a tapped item. The useGifts entry at the tapped index is passed
 * as the serializable extra gift, and the activity starts the screen with its animated transition.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class ReceiveCustomGiftRecvItemClickListener implements AdapterView.OnItemClickListener {
    final ReceiveCustomGiftAcitivty activity;

    ReceiveCustomGiftRecvItemClickListener(
            ReceiveCustomGiftAcitivty receivecustomgiftacitivty) {
        activity = receivecustomgiftacitivty;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int index,
            long l)
    {
        Intent intent = new Intent(activity.getApplicationContext(),
                ReceiveGiftDetailInfoActivity.class);
        // The index comes straight from the tap, so useGifts must follow the order of the adapter
        // that backs this list.
        intent.putExtra("gift",
                (Serializable) activity.useGifts.get(index));
        activity.startActivityWithAnim(intent);
    }
}
