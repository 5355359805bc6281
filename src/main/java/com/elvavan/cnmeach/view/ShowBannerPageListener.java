/*
 * Keeps the show banner's page indicator in step with the pager. Each selected index, whether it
 * comes from a swipe or from setCurrentItem, goes to updatePageIndicators; scroll progress and
 * state changes are ignored.
 */
package com.elvavan.cnmeach.view;

import android.support.v4.view.ViewPager;

class ShowBannerPageListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled( int position, float positionOffset,
            int positionOffsetPixels ) {
    }

    @Override
    public void onPageSelected( int position ) {
        showBannerView.pageIndicator.updatePageIndicators( position );
    }

    @Override
    public void onPageScrollStateChanged( int state ) {
    }

    ShowBannerPageListener( MyShowBannerView myShowBannerView ) {
        showBannerView = myShowBannerView;
    }

    final MyShowBannerView showBannerView;
}
