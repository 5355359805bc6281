/*
 * Loops the marquee: each time the animation ends, restartMarquee is called unless the view's
 * stopped flag is set, so setting that flag ends the cycle after the current run.
 */
package com.elvavan.cnmeach.view;

import android.view.animation.Animation;

class MarqueeLoopListener implements Animation.AnimationListener {

    MarqueeLoopListener( MarqueeView j ) {
        marqueeView = j;
    }

    @Override
    public void onAnimationStart( Animation animation ) {

    }

    @Override
    public void onAnimationEnd( Animation animation ) {
        if ( !marqueeView.stopped )
            marqueeView.restartMarquee();
    }

    @Override
    public void onAnimationRepeat( Animation animation ) {
    }

    final MarqueeView marqueeView;
}
