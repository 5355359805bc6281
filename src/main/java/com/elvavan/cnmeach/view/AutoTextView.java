/*
 * A TextSwitcher that makes its own single-line, vertically centred TextViews and swaps them with
 * 500 ms flip animations. All four FlipAnimation objects are built once in the constructor. next
 * and previous only choose which in/out pair the switcher uses, so a call affects the text changes
 * that follow it. The constructor starts with the pair that next selects.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * A one-line text that changes with a flip: next() turns the new text in from below, previous()
 * from above.
 */
public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private static final long FLIP_DURATION = 500;

    private FlipAnimation inFromBottom;
    private FlipAnimation outToTop;
    private FlipAnimation inFromTop;
    private FlipAnimation outToBottom;

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewSwitcher.setFactory asks makeView for both children at once, so the factory must be
        // set before the switcher is used.
        setFactory(this);
        // The incoming view turns from -90 to 0 degrees and the outgoing one from 0 to 90. The
        // pair used by previous mirrors these signs.
        inFromBottom = flip(-90, 0, true, true);
        outToTop = flip(0, 90, false, true);
        inFromTop = flip(90, 0, true, false);
        outToBottom = flip(0, -90, false, false);
        setInAnimation(inFromBottom);
        setOutAnimation(outToTop);
    }

    private FlipAnimation flip(float from, float to, boolean reverse, boolean fromTop) {
        FlipAnimation animation = new FlipAnimation(this, from, to, reverse, fromTop);
        animation.setDuration(FLIP_DURATION);
        // Without fill-after, neither view keeps the animation's end state once the flip is over.
        animation.setFillAfter(false);
        return animation;
    }

    @Override
    public View makeView() {
        // Called once per child; the switcher holds two such views and alternates between them.
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setSingleLine(true);
        return view;
    }

    /** The next text comes in from below. */
    public void next() {
        setInAnimation(inFromBottom);
        setOutAnimation(outToTop);
    }

    /** The next text comes in from above. */
    public void previous() {
        setInAnimation(inFromTop);
        setOutAnimation(outToBottom);
    }
}
