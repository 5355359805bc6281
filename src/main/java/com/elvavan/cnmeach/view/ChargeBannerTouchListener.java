/*
 * Reports the action code of every touch on the banner to MyChargeBannerView.handleTouch.
 */
package com.elvavan.cnmeach.view;

import android.view.MotionEvent;
import android.view.View;

class ChargeBannerTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch( View v, MotionEvent event ) {
        chargeBannerView.handleTouch( event.getAction() );
        // Returning false leaves the event unconsumed, so the pager still scrolls and clicks still
        // fire.
        return false;
    }

    ChargeBannerTouchListener( MyChargeBannerView myChargeBannerView ) {
        chargeBannerView = myChargeBannerView;
    }

    final MyChargeBannerView chargeBannerView;
}
