/*
 * Lets a screen be closed by dragging it to the right. After attachActivity or setFinishActivity
 * has set an activity, onInterceptTouchEvent watches each gesture from its down point and takes it
 * over once it turns clearly sideways. onTouchEvent then scrolls the content with the finger, and
 * on release a Scroller animates the content either off the right edge or back to zero.
 * computeScroll steps that animation frame by frame, and when a slide-out ends it finishes the
 * activity. The sliding and finishing flags carry the gesture's state between these callbacks.
 */
package com.elvavan.cnmeach.branch.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * The root layout of a screen that the user can swipe to the right to close: a drag that starts
 * sideways moves the content with the finger; released beyond a third of the width the content
 * slides out and the screen finishes, otherwise it slides back. Without an activity attached the
 * layout does not react.
 */
public class SlidFinishLayout extends LinearLayout {
    /**
     * Length in ms of both the slide-out and the slide-back animation started on release.
     */
    private static final int DURATION = 250;

    private Activity activity;
    private final Scroller scroller;
    /**
     * Minimum rightward travel in pixels, taken from the platform's touch slop, before a drag
     * counts as a swipe.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean sliding;
    private boolean finishing;

    public SlidFinishLayout(Context context) {
        this(context, null);
    }

    public SlidFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The activity a swipe finishes; null turns swiping off.
     */
    public void setFinishActivity(Activity activity) {
        this.activity = activity;
    }

    public void attachActivity(Activity activity) {
        setFinishActivity(activity);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (activity == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is kept here because a child that consumes the down event means
                // onTouchEvent never sees it.
                downX = ev.getRawX();
                downY = ev.getRawY();
                sliding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                float dy = Math.abs(ev.getRawY() - downY);
                // The gesture is taken only when it moves right past the slop and at least twice
                // as far sideways as vertically. With slop 16, dx 40 and dy 15 it is taken (40 >
                // 30); with dy 25 it is left to the children (40 < 50). Leftward drags give a
                // negative dx and are never taken.
                if (dx > touchSlop && dx > dy * 2) {
                    sliding = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (activity == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                // Returning true keeps the move and up events of this gesture coming here when no
                // child consumed the down.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                // When the layout had the gesture from its start, the slop test happens here
                // rather than in onInterceptTouchEvent, and only the rightward distance is
                // checked, with no vertical ratio.
                if (!sliding && dx > touchSlop) {
                    sliding = true;
                }
                if (sliding) {
                    // A negative scrollX draws the content further right. Math.max clamps the
                    // drag, so moving back past the start point leaves the content at 0 instead of
                    // sliding it left.
                    scrollTo((int) -Math.max(0, dx), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (sliding) {
                    sliding = false;
                    // Example: with width 1080 a 400 px drag leaves scrollX at -400; 400 > 360, so
                    // the content slides the remaining 680 px out. At 300 px it goes back to 0
                    // instead.
                    if (-getScrollX() > getWidth() / 3) {
                        finishing = true;
                        // The distance -getWidth() - getScrollX() makes the animation end at
                        // -width, fully past the right edge.
                        scroller.startScroll(getScrollX(), 0, -getWidth() - getScrollX(), 0, DURATION);
                    } else {
                        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, DURATION);
                    }
                    // The redraw this requests calls computeScroll, which starts stepping the
                    // Scroller.
                    postInvalidate();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // Each frame asks for the next until the Scroller reports that it is done.
            postInvalidate();
        } else if (finishing) {
            finishing = false;
            if (activity != null) {
                activity.finish();
                // Passing zero for both animations keeps the usual exit transition from playing
                // after the content has already slid away.
                activity.overridePendingTransition(0, 0);
            }
        }
    }
}
