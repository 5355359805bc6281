package com.elvavan.cnmeach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A line of text that moves from the right edge to the left one. Without a finish callback it
 * repeats until stopped; with one, the callback is told at the end of each pass and decides.
 */
public class MarqueeView extends FrameLayout {
    /** Pixels the text moves per second. */
    private static final int SPEED = 80;

    TextView marqueeText;
    Animation marqueeAnimation;
    boolean stopped = true;
    MarqueeFinishCallback finishCallback;
    private final MarqueeHandler handler;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        marqueeText = new TextView(context);
        marqueeText.setSingleLine(true);
        addView(marqueeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        handler = new MarqueeHandler(this);
    }

    public void setFinishCallback(MarqueeFinishCallback callback) {
        finishCallback = callback;
    }

    public void setText(CharSequence text) {
        marqueeText.setText(text);
    }

    /**
     * Shows the view and starts moving the text.
     */
    public void show() {
        setVisibility(View.VISIBLE);
        stopped = false;
        restartMarquee();
    }

    /**
     * Stops after the current pass and clears the text.
     */
    public void stop() {
        stopped = true;
        marqueeText.clearAnimation();
        handler.sendEmptyMessage(1000);
    }

    void restartMarquee() {
        int width = Math.max(getWidth(), getResources().getDisplayMetrics().widthPixels);
        int textWidth = (int) marqueeText.getPaint().measureText(marqueeText.getText().toString());
        int distance = width + textWidth;
        marqueeAnimation = new TranslateAnimation(width, -textWidth, 0, 0);
        marqueeAnimation.setInterpolator(new LinearInterpolator());
        marqueeAnimation.setDuration(Math.max(1, distance * 1000L / SPEED));
        if (finishCallback != null) {
            marqueeAnimation.setAnimationListener(new MarqueeAnimationListener(this));
        } else {
            marqueeAnimation.setAnimationListener(new MarqueeLoopListener(this));
        }
        post(new MarqueeStartTask(this));
    }

    /**
     * A pass started: the text is shown.
     */
    void onMarqueeStart() {
        marqueeText.setVisibility(View.VISIBLE);
    }
}
