/*
 * Builds a vertical layout of two rows of blank ImageViews in code, ten in the top row and eleven
 * below, and keeps each in its own field. start posts the first-row task at once and the
 * second-row task halfway through the first row's time. Both tasks receive this view. animateView
 * slides any one view across for a given duration. The row durations come from getFirstRowDuration
 * and getSecondRowDuration.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The say-hello skill effect: two rows of greeting pictures (ten in the first, eleven in the
 * second) slide across, the second row after the first.
 */
public class SkillSayHello extends LinearLayout {
    /**
     * Row durations in milliseconds; the second row runs 300 ms longer.
     */
    private static final long FIRST_ROW = 1500;
    private static final long SECOND_ROW = 1800;

    /**
     * Named handles on each image; the constructor fills them in order from the arrays a and b.
     */
    View firstRowView1, firstRowView2, firstRowView3, firstRowView4, firstRowView5,
            firstRowView6, firstRowView7, firstRowView8, firstRowView9, firstRowView10;
    View secondRowView1, secondRowView2, secondRowView3, secondRowView4, secondRowView5,
            secondRowView6, secondRowView7, secondRowView8, secondRowView9, secondRowView10, secondRowView11;

    public SkillSayHello(Context context) {
        this(context, null);
    }

    public SkillSayHello(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical, so the first row is added above the second.
        setOrientation(VERTICAL);
        LinearLayout first = new LinearLayout(context);
        LinearLayout second = new LinearLayout(context);
        addView(first);
        addView(second);
        // Ten images added left to right to the first row; a[0] becomes firstRowView1.
        View[] a = new View[10];
        for (int i = 0; i < a.length; i++) {
            a[i] = new ImageView(context);
            first.addView(a[i]);
        }
        // Eleven images for the second row, in the same order.
        View[] b = new View[11];
        for (int i = 0; i < b.length; i++) {
            b[i] = new ImageView(context);
            second.addView(b[i]);
        }
        firstRowView1 = a[0]; firstRowView2 = a[1]; firstRowView3 = a[2]; firstRowView4 = a[3]; firstRowView5 = a[4];
        firstRowView6 = a[5]; firstRowView7 = a[6]; firstRowView8 = a[7]; firstRowView9 = a[8]; firstRowView10 = a[9];
        secondRowView1 = b[0]; secondRowView2 = b[1]; secondRowView3 = b[2]; secondRowView4 = b[3]; secondRowView5 = b[4];
        secondRowView6 = b[5]; secondRowView7 = b[6]; secondRowView8 = b[7]; secondRowView9 = b[8]; secondRowView10 = b[9];
        secondRowView11 = b[10];
    }

    long getFirstRowDuration() {
        return FIRST_ROW;
    }

    long getSecondRowDuration() {
        return SECOND_ROW;
    }

    public void start() {
        post(new SayHelloFirstRowTask(this));
        // The second row starts 1500 / 2 = 750 ms after the first, so the two rows overlap.
        postDelayed(new SayHelloSecondRowTask(this), getFirstRowDuration() / 2);
    }

    /**
     * Slides the view from beyond the right edge to beyond the left one.
     */
    void animateView(View view, long duration) {
        // Both ends use this layout's width, not the view's. With width 720 the view goes from 720
        // px right of its place to 720 px left of it, with no vertical movement. Before layout the
        // width is 0 and nothing moves.
        TranslateAnimation slide = new TranslateAnimation(getWidth(), -getWidth(), 0, 0);
        slide.setDuration(duration);
        view.startAnimation(slide);
    }
}
