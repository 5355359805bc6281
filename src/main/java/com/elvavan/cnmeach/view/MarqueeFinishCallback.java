/*
 * No-argument callback that MarqueeAnimationListener calls whenever the marquee animation ends.
 */
package com.elvavan.cnmeach.view;

public interface MarqueeFinishCallback {

    public void onMarqueeFinished();
}
