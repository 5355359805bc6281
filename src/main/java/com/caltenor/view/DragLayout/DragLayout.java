package com.caltenor.view.DragLayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Side drawer layout: the first child is the left menu, the second the main view. Dragging the
 * main view to the right (a drag from its left edge while closed, anywhere on it while open)
 * slides it aside and reveals the menu; on release it settles open or closed depending on the
 * fling direction or how far it got. While open, a tap on the visible part of the main view closes
 * the drawer. {@link #open()} and {@link #close()} slide it from code.
 */
public class DragLayout extends FrameLayout {

    /** Nested name for {@link com.caltenor.view.DragLayout.DragListener}. */
    public interface DragListener extends com.caltenor.view.DragLayout.DragListener {
    }

    public enum Status {
        Drag, Open, Close
    }

    /** Share of the width the main view moves when open. */
    private static final float RANGE_FRACTION = 0.6f;

    private final ViewDragHelper dragHelper;
    private com.caltenor.view.DragLayout.DragListener dragListener;
    private View menuView;
    private View mainView;
    private int range;
    private int mainLeft;
    private Status status = Status.Close;
    private boolean dragEnabled = true;
    private boolean moving;
    private float downX;
    private float downY;
    private final int touchSlop;
    private final int edgeSize;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        edgeSize = (int) (32 * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setDragListener(com.caltenor.view.DragLayout.DragListener listener) {
        this.dragListener = listener;
    }

    /** When false, the drawer cannot be dragged (open/close from code still work). */
    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public Status getStatus() {
        return status;
    }

    public boolean isOpen() {
        return status == Status.Open;
    }

    public void open() {
        open(true);
    }

    public void open(boolean animate) {
        slideTo(range, animate);
    }

    public void close() {
        close(true);
    }

    public void close(boolean animate) {
        slideTo(0, animate);
    }

    /** Opens a closed drawer and closes an open one. */
    public void toggle() {
        if (status == Status.Open) {
            close();
        } else {
            open();
        }
    }

    public View getMenuView() {
        return menuView;
    }

    public View getMainView() {
        return mainView;
    }

    private void slideTo(int left, boolean animate) {
        if (!findChildren()) {
            return;
        }
        if (animate) {
            if (dragHelper.smoothSlideViewTo(mainView, left, 0)) {
                startMoving();
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            startMoving();
            mainLeft = left;
            layoutChildren();
            dispatchMove();
            finishMoving();
        }
    }

    private boolean findChildren() {
        if (getChildCount() >= 2) {
            menuView = getChildAt(0);
            mainView = getChildAt(1);
            return true;
        }
        menuView = null;
        mainView = null;
        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        range = (int) (w * RANGE_FRACTION);
        if (status == Status.Open) {
            mainLeft = range;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (findChildren()) {
            layoutChildren();
        }
    }

    private void layoutChildren() {
        int w = getWidth();
        int h = getHeight();
        menuView.layout(0, 0, w, h);
        mainView.layout(mainLeft, 0, mainLeft + w, h);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!dragEnabled || !findChildren()) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            // While open, touches on the main view belong to the drawer (drag or tap-to-close).
            if (status == Status.Open && downX >= mainView.getLeft()) {
                dragHelper.processTouchEvent(ev);
                return true;
            }
            // While closed, only drags from the left edge open it, so swipes inside the main
            // view still reach its own pagers and lists.
            if (status == Status.Close && downX > edgeSize) {
                dragHelper.cancel();
                return false;
            }
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragEnabled || !findChildren()) {
            return super.onTouchEvent(ev);
        }
        try {
            dragHelper.processTouchEvent(ev);
        } catch (IllegalArgumentException ignored) {
            // pointer index out of range on some multi-touch sequences
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && status == Status.Open
                && dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            float dx = Math.abs(ev.getX() - downX);
            float dy = Math.abs(ev.getY() - downY);
            if (dx < touchSlop && dy < touchSlop && ev.getX() >= mainView.getLeft()) {
                close();
            }
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void startMoving() {
        if (!moving) {
            moving = true;
            if (dragListener != null) {
                dragListener.onDragStart();
            }
        }
    }

    private void finishMoving() {
        status = mainLeft <= 0 ? Status.Close : (mainLeft >= range ? Status.Open : Status.Drag);
        if (moving) {
            moving = false;
            if (dragListener != null) {
                dragListener.onDragEnd();
            }
        }
    }

    private void dispatchMove() {
        float fraction = range > 0 ? mainLeft / (float) range : 0f;
        if (mainLeft > 0 && mainLeft < range) {
            status = Status.Drag;
        }
        // The menu slides in from a little to the left as the main view moves away.
        if (menuView != null) {
            menuView.setTranslationX(-getWidth() / 4f * (1f - fraction));
        }
        if (dragListener != null) {
            dragListener.onDragging(fraction);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            if (!dragEnabled) {
                return false;
            }
            if (child == menuView && mainView != null) {
                // A drag on the menu moves the main view (closing the drawer).
                dragHelper.captureChildView(mainView, pointerId);
                return false;
            }
            return child == mainView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return range;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(0, Math.min(range, left));
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            startMoving();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mainLeft = left;
            layoutChildren();
            dispatchMove();
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int target;
            if (xvel > 0) {
                target = range;
            } else if (xvel < 0) {
                target = 0;
            } else {
                target = mainLeft > range * 0.3f ? range : 0;
            }
            if (dragHelper.settleCapturedViewAt(target, 0)) {
                ViewCompat.postInvalidateOnAnimation(DragLayout.this);
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE) {
                finishMoving();
            }
        }
    }
}
