/*
 * Copies giftNames at the reported index into selectedGift, which SendGiftListener later sends.
 * The index must lie within giftNames.
 */
package com.elvavan.cnmeach.branch.show.activity;

import com.elvavan.cnmeach.newpack.callback.IndexListener;

class GiftItemSelectListener implements IndexListener {
    final LooveeShowTimeActivity activity;

    GiftItemSelectListener(LooveeShowTimeActivity activity) {
        this.activity = activity;
    }

    public void onIndexChanged(int index) {
        activity.selectedGift = activity.giftNames[index];
    }
}
