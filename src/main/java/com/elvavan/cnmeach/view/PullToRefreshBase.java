/*
 * Stacks a header row above a frame holding the subclass's view, and hides the header by scrolling
 * this layout down by the header's height. Touches go to the content until a downward drag beyond
 * the touch slop starts while isReadyForPull holds; from then the drag moves the header in,
 * switches between pull and release states, and on release either enters refreshing, notifying
 * both kinds of listener, or slides back. Scroll 0 shows the whole header, headerHeight hides it,
 * and a negative value opens space above it.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

/**
 * A view (the refreshable view) under a header that the user pulls down to refresh: pulled far
 * enough and released, the header stays showing "loading" and the refresh listeners are told;
 * onRefreshComplete hides it again. The header is moved with setScrollValue (PullScrollAnimator
 * eases it).
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Told when the user asks for a refresh.
     */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * RESET is idle or pulled short of the header height, RELEASE_TO_REFRESH is pulled past it,
     * and REFRESHING holds the header open until onRefreshComplete.
     */
    static final int STATE_RESET = 0;
    static final int STATE_RELEASE_TO_REFRESH = 1;
    static final int STATE_REFRESHING = 2;

    /**
     * Finger travel is divided by this, so the header moves half as far as the finger.
     */
    private static final float FRICTION = 2.0f;

    T refreshableView;
    private final FrameLayout refreshableViewWrapper;
    private final LinearLayout headerLayout;
    private final TextView headerText;
    private final ProgressBar headerProgress;
    /**
     * Header height from the last layout, 0 before it; it is also the scroll value that hides the
     * header.
     */
    private int headerHeight;
    private int state = STATE_RESET;
    private boolean pullEnabled = true;
    /**
     * Set only by onInterceptTouchEvent once a pull is recognised; onTouchEvent moves the header
     * only while it holds.
     */
    private boolean beingDragged;
    private float initialY;
    private float lastY;
    private final int touchSlop;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PullScrollAnimator scrollAnimator;
    /**
     * Holds the listeners added internally plus at most one from setOnRefreshListener, which
     * callerRefreshListener tracks so it can be swapped out.
     */
    private final ArrayList<com.elvavan.cnmeach.view.OnRefreshListener> refreshListeners =
            new ArrayList<com.elvavan.cnmeach.view.OnRefreshListener>();
    private OnRefreshListener<T> viewRefreshListener;
    private com.elvavan.cnmeach.view.OnRefreshListener callerRefreshListener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Minimum movement in pixels before a drag counts as a pull, taken from the platform's
        // touch slop.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(HORIZONTAL);
        headerLayout.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        headerLayout.setPadding(padding, padding, padding, padding);
        headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        headerProgress.setVisibility(View.GONE);
        headerLayout.addView(headerProgress);
        headerText = new TextView(context);
        headerText.setText(R.string.TxtPullDownToRefresh);
        headerText.setPadding(padding, 0, 0, 0);
        headerLayout.addView(headerText);
        addView(headerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Called from this constructor, before any subclass field initialisers run, so
        // createRefreshableView must not depend on them.
        refreshableView = createRefreshableView(context, attrs);
        refreshableViewWrapper = new FrameLayout(context);
        refreshableViewWrapper.addView(refreshableView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 lets the wrapper take the room below the header until
        // onSizeChanged gives it a fixed height.
        addView(refreshableViewWrapper, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
    }

    /**
     * Builds the view that is pulled.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * True when the refreshable view shows its top, so a pull down moves the header.
     */
    protected abstract boolean isReadyForPull();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(com.elvavan.cnmeach.view.OnRefreshListener listener) {
        // Removing the previous caller listener first keeps only one caller listener in the list;
        // a null argument just removes it.
        refreshListeners.remove(callerRefreshListener);
        callerRefreshListener = listener;
        if (listener != null) {
            refreshListeners.add(listener);
        }
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        viewRefreshListener = listener;
    }

    /**
     * Only the internal listeners are kept; the caller's one replaces any earlier.
     */
    void addInternalRefreshListener(com.elvavan.cnmeach.view.OnRefreshListener listener) {
        refreshListeners.add(listener);
    }

    public void setPullEnabled(boolean enabled) {
        pullEnabled = enabled;
    }

    public boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    /**
     * Shows the header as refreshing and tells the listeners, as a completed pull does.
     */
    public void setRefreshing() {
        // A second call while refreshing does nothing, so the listeners are told once per refresh.
        if (state == STATE_REFRESHING) {
            return;
        }
        state = STATE_REFRESHING;
        headerText.setText(R.string.TxtLoading);
        headerProgress.setVisibility(View.VISIBLE);
        // Scroll 0 shows the whole header while loading.
        smoothScrollTo(0);
        notifyRefresh();
    }

    /**
     * The refresh is done: the header slides away.
     */
    public void onRefreshComplete() {
        state = STATE_RESET;
        headerText.setText(R.string.TxtPullDownToRefresh);
        headerProgress.setVisibility(View.GONE);
        smoothScrollTo(headerHeight);
    }

    void notifyRefresh() {
        // Iterates over a copy, so a listener may add or remove listeners from onRefresh without a
        // ConcurrentModificationException.
        for (com.elvavan.cnmeach.view.OnRefreshListener listener : new ArrayList<com.elvavan.cnmeach.view.OnRefreshListener>(refreshListeners)) {
            listener.onRefresh();
        }
        if (viewRefreshListener != null) {
            viewRefreshListener.onRefresh(this);
        }
    }

    /**
     * Moves the content; headerHeight hides the header completely, 0 shows all of it.
     */
    public void setScrollValue(int value) {
        scrollTo(0, value);
    }

    private void smoothScrollTo(int y) {
        // A running animation is stopped first so that two never move the scroll at once; none
        // starts when the scroll is already at the target.
        if (scrollAnimator != null) {
            scrollAnimator.stop();
        }
        if (getScrollY() != y) {
            scrollAnimator = new PullScrollAnimator(this, handler, getScrollY(), y);
            handler.post(scrollAnimator);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The wrapper fills the whole height; the header sits above it, scrolled out of sight.
        ViewGroup.LayoutParams lp = refreshableViewWrapper.getLayoutParams();
        // Example: view height 600 and a header 48 tall give content 648 tall; scrolled by 48, the
        // 600 px wrapper fills the view exactly.
        if (lp.height != h) {
            lp.height = h;
            ((LayoutParams) lp).weight = 0;
            // a layout pass is under way and keeps the wrapper's old height: it takes the new one in the next pass
            post(new Runnable() {
                @Override
                public void run() {
                    refreshableViewWrapper.requestLayout();
                }
            });
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int height = headerLayout.getHeight();
        // The first layout with a measured header hides it; while refreshing or dragging, the
        // scroll is left where the refresh or the user put it.
        if (height != headerHeight) {
            headerHeight = height;
            if (state != STATE_REFRESHING && !beingDragged) {
                scrollTo(0, headerHeight);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing, or with pulling switched off, touches go straight to the content.
        if (!pullEnabled || state == STATE_REFRESHING) {
            return false;
        }
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - initialY;
                // Only downward movement counts, and only with the content at its top; returning
                // true from here takes the rest of the gesture from the content.
                if (dy > touchSlop && isReadyForPull()) {
                    lastY = ev.getY();
                    beingDragged = true;
                }
                break;
            default:
                beingDragged = false;
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pullEnabled || state == STATE_REFRESHING) {
            return false;
        }
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = ev.getY();
                // Claims the gesture when no child took the down event and the content is at its
                // top.
                return isReadyForPull();
            case MotionEvent.ACTION_MOVE:
                if (beingDragged) {
                    lastY = ev.getY();
                    // Example: header 100 px and finger 240 px down give pulled 120 and scroll
                    // value -20, which shows the header with 20 px to spare and switches to the
                    // release state since 120 >= 100.
                    int pulled = Math.max(0, Math.round((lastY - initialY) / FRICTION));
                    setScrollValue(headerHeight - pulled);
                    if (pulled >= headerHeight && state != STATE_RELEASE_TO_REFRESH) {
                        state = STATE_RELEASE_TO_REFRESH;
                        headerText.setText(R.string.TxtReleaseToRefresh);
                    } else if (pulled < headerHeight && state == STATE_RELEASE_TO_REFRESH) {
                        state = STATE_RESET;
                        headerText.setText(R.string.TxtPullDownToRefresh);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On up or cancel, a pull past the threshold starts the refresh and one short of
                // it slides the header away again.
                if (beingDragged) {
                    beingDragged = false;
                    if (state == STATE_RELEASE_TO_REFRESH) {
                        state = STATE_RESET;
                        setRefreshing();
                    } else {
                        smoothScrollTo(headerHeight);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Shows the empty view in place of the refreshable view when that has no items.
     */
    void addEmptyView(View emptyView) {
        // A view still in another parent is detached first, since a view can have only one parent.
        ViewGroup parent = (ViewGroup) emptyView.getParent();
        if (parent != null) {
            parent.removeView(emptyView);
        }
        // Added after the refreshable view, so it is drawn above it in the frame.
        refreshableViewWrapper.addView(emptyView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
