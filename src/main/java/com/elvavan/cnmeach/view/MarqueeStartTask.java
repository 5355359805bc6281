/*
 * Runnable that starts the view's marqueeAnimation on its marqueeText when run, for example from a
 * post.
 */
package com.elvavan.cnmeach.view;

class MarqueeStartTask implements Runnable {

    MarqueeStartTask( MarqueeView j ) {
        marqueeView = j;
    }

    @Override
    public void run() {
        marqueeView.marqueeText.startAnimation( marqueeView.marqueeAnimation );
    }

    final MarqueeView marqueeView;
}
