/*
 * GiftPageListener whose callback body is empty, so page changes have no effect here; it only
 * keeps the layout reference.
 */
package com.elvavan.cnmeach.view;

class GiftScrollListener implements GiftPageListener {
    @Override
    public void onGiftPageChanged(int toIndex) {
    }

    GiftScrollListener(MyGiftScrollLayout myGiftScrollLayout) {
        giftLayout = myGiftScrollLayout;
    }

    final MyGiftScrollLayout giftLayout;
}
