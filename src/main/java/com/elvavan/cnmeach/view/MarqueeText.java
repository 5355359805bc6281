package com.elvavan.cnmeach.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line TextView whose text scrolls from right to left once per startScroll; when the text
 * has scrolled out, the ClearListener is told (to show the next text, for example).
 */
public class MarqueeText extends TextView {
    /** Pixels per frame. */
    private static final float STEP = 2f;

    private boolean scrolling;
    /** Set by stopScroll: scrolling was ended on purpose and should not be restarted. */
    private boolean stopped;
    private float offset;
    private float textWidth;
    private ClearListener clearListener;

    public MarqueeText(Context context) {
        super(context);
        setSingleLine(true);
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public void setClearListener(ClearListener listener) {
        this.clearListener = listener;
    }

    public boolean isScrolling() {
        return scrolling;
    }

    public void startScroll() {
        stopped = false;
        textWidth = getPaint().measureText(getText().toString());
        offset = getWidth();
        scrolling = true;
        invalidate();
    }

    public void stopScroll() {
        stopped = true;
        scrolling = false;
        invalidate();
    }

    /**
     * Whether scrolling was ended with {@link #stopScroll()} (the owner is done with it); false
     * while it runs and after a pass ends on its own, when the owner may {@link #restart()}.
     */
    public boolean isScrollDone() {
        return stopped;
    }

    /** Scrolls the (possibly new) text again from the right edge. */
    public void restart() {
        startScroll();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!scrolling) {
            super.onDraw(canvas);
            return;
        }
        float baseline = getBaseline();
        canvas.drawText(getText().toString(), offset, baseline, getPaint());
        offset -= STEP;
        if (offset + textWidth <= 0) {
            scrolling = false;
            if (clearListener != null) {
                clearListener.onClear();
            }
        }
        invalidate();
    }
}
