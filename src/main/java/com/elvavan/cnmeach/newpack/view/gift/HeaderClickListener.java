package com.elvavan.cnmeach.newpack.view.gift;

import android.view.View;

/**
 * Click handler that moves the owning GiftPopWindow's paged gift view back one page with
 * showPrevious.
 */
class HeaderClickListener implements View.OnClickListener {

    final GiftPopWindow window;

    HeaderClickListener(GiftPopWindow giftpopwindow) {
        window = giftpopwindow;
    }

    @Override
    public void onClick(View view) {
        window.pagedView.showPrevious();
    }
}
