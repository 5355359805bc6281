/*
 * Adapts PageSwitchListener to PageControlView by passing each switched page index straight to
 * updatePageIndicators.
 */
package com.elvavan.cnmeach.view;

class PageControlListener implements PageSwitchListener {

    PageControlListener( PageControlView pageControlView ) {
        pageControl = pageControlView;
    }

    @Override
    public void onPageSwitched( int index ) {
        pageControl.updatePageIndicators( index );
    }

    final PageControlView pageControl;
}
