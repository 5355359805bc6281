/*
 * Item click listener whose handler does nothing, so taps on the list it is set on have no effect.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AdapterView;

class ReceiveCustomGiftNoopItemListener implements AdapterView.OnItemClickListener {
    final ReceiveCustomGiftAcitivty activity;

    ReceiveCustomGiftNoopItemListener(
            ReceiveCustomGiftAcitivty receivecustomgiftacitivty) {
        activity = receivecustomgiftacitivty;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int index,
            long l) {
    }
}
