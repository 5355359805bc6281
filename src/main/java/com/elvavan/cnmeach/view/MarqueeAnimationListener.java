/*
 * Animation listener for MarqueeView: animation start calls onMarqueeStart, and animation end
 * notifies the view's finishCallback.
 */
package com.elvavan.cnmeach.view;

import android.view.animation.Animation;

class MarqueeAnimationListener implements Animation.AnimationListener {

    MarqueeAnimationListener( MarqueeView j ) {
        marqueeView = j;
    }

    @Override
    public void onAnimationStart( Animation animation ) {
        marqueeView.onMarqueeStart();
    }

    @Override
    public void onAnimationEnd( Animation animation ) {
        // The finish callback runs on every end, whether or not the marquee is stopped, so it must
        // be set before the animation ends.
        marqueeView.finishCallback.onMarqueeFinished();
        if ( marqueeView.stopped ) return;
    }

    @Override
    public void onAnimationRepeat( Animation animation ) {
    }

    final MarqueeView marqueeView;
}
