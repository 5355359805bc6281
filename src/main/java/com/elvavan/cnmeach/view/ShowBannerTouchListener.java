/*
 * Reports the action code of every touch on the banner to MyShowBannerView.handleTouch.
 */
package com.elvavan.cnmeach.view;

import android.view.MotionEvent;
import android.view.View;

class ShowBannerTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch( View v, MotionEvent event ) {
        showBannerView.handleTouch( event.getAction() );
        // Returning false leaves the event unconsumed, so the pager still scrolls and clicks still
        // fire.
        return false;
    }

    ShowBannerTouchListener( MyShowBannerView myShowBannerView ) {
        showBannerView = myShowBannerView;
    }

    final MyShowBannerView showBannerView;
}
