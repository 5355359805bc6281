/*
 * Click listener that ignores which view was clicked and calls showNotice on its MyShowBannerView.
 */
package com.elvavan.cnmeach.view;

import android.view.View;

class ShowBannerClickListener implements View.OnClickListener {

    @Override
    public void onClick( View view ) {
        showBannerView.showNotice();
    }

    ShowBannerClickListener( MyShowBannerView myShowBannerView ) {
        showBannerView = myShowBannerView;
    }

    final MyShowBannerView showBannerView;
}
