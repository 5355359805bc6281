/*
 * Self-rescheduling runnable that advances the show banner pager every 3000 ms: it shows
 * currentPosition, steps it, and wraps to 0 at the indicator's page count.
 */
package com.elvavan.cnmeach.view;

class ShowBannerAutoScroll implements Runnable {

    @Override
    public void run() {
        showBannerView.viewPager.setCurrentItem( showBannerView.currentPosition, true );
        MyShowBannerView myshowbannerview = showBannerView;
        myshowbannerview.currentPosition++;
        // With 4 pages, the pager shows 0, 1, 2, 3, then 0 again.
        if ( showBannerView.currentPosition == showBannerView.pageIndicator.getPageCount() )
            showBannerView.currentPosition = 0;
        showBannerView.handler.postDelayed( this, 3000L );
    }

    final MyShowBannerView showBannerView;

    ShowBannerAutoScroll( MyShowBannerView myShowBannerView ) {
        showBannerView = myShowBannerView;
    }
}
