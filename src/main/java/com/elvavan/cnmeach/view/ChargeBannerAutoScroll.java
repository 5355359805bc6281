/*
 * Self-rescheduling runnable that advances the charge banner pager every 3000 ms: it shows
 * currentPosition, steps it, and wraps to 0 at the indicator's page count.
 */
package com.elvavan.cnmeach.view;

class ChargeBannerAutoScroll implements Runnable {

    @Override
    public void run() {
        chargeBannerView.viewPager.setCurrentItem( chargeBannerView.currentPosition, true );
        MyChargeBannerView mychargebannerview = chargeBannerView;
        mychargebannerview.currentPosition++;
        // With 3 pages, the pager shows 0, 1, 2, then 0 again.
        if ( chargeBannerView.currentPosition == chargeBannerView.pageIndicator.getPageCount() )
            chargeBannerView.currentPosition = 0;
        chargeBannerView.handler.postDelayed( this, 3000L );
    }

    final MyChargeBannerView chargeBannerView;

    ChargeBannerAutoScroll( MyChargeBannerView myChargeBannerView ) {
        chargeBannerView = myChargeBannerView;
    }
}
