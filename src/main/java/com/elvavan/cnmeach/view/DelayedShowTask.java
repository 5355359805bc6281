/*
 * Runnable that shows the controller's marquee view when run, but only if it was built with true;
 * otherwise it does nothing.
 */
package com.elvavan.cnmeach.view;

class DelayedShowTask implements Runnable {

    DelayedShowTask( MarqueeController fullScreenMarquee, boolean z ) {
        owner = fullScreenMarquee;
        visible = z;
    }

    @Override
    public void run() {
        if ( visible ) {
            owner.marqueeView.show();
        }
    }

    final MarqueeController owner;
    final boolean visible;
}
