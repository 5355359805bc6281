/*
 * Click handler that moves the owning GiftPopWindow's paged gift view forward one page with
 * showNext.
 */
package com.elvavan.cnmeach.newpack.view.gift;

import android.view.View;

class FooterClickListener implements View.OnClickListener {

    final GiftPopWindow window;

    FooterClickListener(GiftPopWindow giftpopwindow) {
        window = giftpopwindow;
    }

    @Override
    public void onClick(View view) {
        window.pagedView.showNext();
    }
}
