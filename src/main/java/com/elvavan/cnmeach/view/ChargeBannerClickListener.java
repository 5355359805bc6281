/*
 * Click listener that ignores which view was clicked and calls showNotice on its
 * MyChargeBannerView.
 */
package com.elvavan.cnmeach.view;

import android.view.View;

class ChargeBannerClickListener implements View.OnClickListener {

    @Override
    public void onClick( View view ) {
        chargeBannerView.showNotice();
    }

    ChargeBannerClickListener( MyChargeBannerView myChargeBannerView ) {
        chargeBannerView = myChargeBannerView;
    }

    final MyChargeBannerView chargeBannerView;
}
