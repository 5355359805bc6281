package com.elvavan.cnmeach.view;

/**
 * Shows a MarqueeView after a delay.
 */
public class MarqueeController {
    final MarqueeView marqueeView;

    public MarqueeController(MarqueeView marqueeView) {
        this.marqueeView = marqueeView;
    }

    /**
     * After delayMillis the marquee is shown and started, if visible.
     */
    public void show(boolean visible, long delayMillis) {
        marqueeView.postDelayed(new DelayedShowTask(this, visible), delayMillis);
    }
}
