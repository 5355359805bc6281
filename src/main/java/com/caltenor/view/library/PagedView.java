/*
 * Pages the adapter's items sideways inside one scrolled coordinate space: page i is laid out at i
 * times the view's width, and scrollX picks which page shows. rebuildPages keeps views only for
 * currentPage and the pages either side, so currentPage must be updated before it runs. A drag
 * moves scrollX directly; on release snapTo either jumps at once or starts a Scroller animation,
 * which computeScroll drives frame by frame until finishSnap commits targetPage as the new
 * currentPage. Each change of currentPage, except the reset in setAdapter, is reported through
 * notifyPageChanged.
 */
package com.caltenor.view.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Shows the pages of a PagedAdapter one screen at a time. The user drags sideways to the next or
 * previous page; a released drag settles on the nearest page, or on the next one in the
 * direction of a quick fling. Only the current page and its two neighbours exist as views.
 * The listener hears when a drag starts and stops, and when another page has been settled on.
 */
public class PagedView extends ViewGroup {
    /**
     * Snap animation length in milliseconds, as passed to Scroller.startScroll.
     */
    private static final int SNAP_DURATION = 300;
    /**
     * Compared with the velocity computed over 1000 ms, so it is in pixels per second.
     */
    private static final int MIN_FLING_VELOCITY = 600;

    private PagedAdapter adapter;
    private OnPageChangeListener listener;
    private int currentPage = 0;
    private int pageCount = 0;
    /**
     * Page views keyed by page index; it holds at most three entries, currentPage and its two
     * neighbours.
     */
    private final SparseArray<View> activePages = new SparseArray<View>();
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private float downX;
    private float lastX;
    /**
     * True from the moment a sideways drag passes the touch slop until the finger lifts.
     */
    private boolean tracking;
    /**
     * Page a running snap will commit when it ends; -1 means no snap is pending.
     */
    private int targetPage = -1;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // If the page count shrinks below the current page, the view moves to the new last
            // page and reports it. With 5 pages on page 4 and a new count of 3, currentPage
            // becomes 2 and the listener hears (4, 2).
            int old = currentPage;
            pageCount = adapter == null ? 0 : adapter.getCount();
            if (currentPage >= pageCount) {
                currentPage = Math.max(0, pageCount - 1);
            }
            rebuildPages();
            // Re-aligns scrollX, since a clamped page or a new width would otherwise leave part of
            // two pages showing.
            scrollTo(currentPage * getWidth(), 0);
            if (old != currentPage) {
                notifyPageChanged(old, currentPage);
            }
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public PagedView(Context context) {
        this(context, null);
    }

    public PagedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagedAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // A new adapter always starts at page 0 without telling the listener.
        currentPage = 0;
        pageCount = adapter == null ? 0 : adapter.getCount();
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuildPages();
        scrollTo(0, 0);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setPageChangeListener(OnPageChangeListener listener) {
        setOnPageChangeListener(listener);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Jumps to the page without animation.
     */
    public void setCurrentPage(int page) {
        // Out-of-range pages are ignored; with no pages every call returns here.
        if (page < 0 || page >= pageCount) {
            return;
        }
        // Stops a running snap and clears its target, so computeScroll cannot later commit a
        // different page over this one.
        scroller.forceFinished(true);
        targetPage = -1;
        int old = currentPage;
        currentPage = page;
        rebuildPages();
        scrollTo(page * getWidth(), 0);
        if (old != page) {
            notifyPageChanged(old, page);
        }
    }

    public void setPage(int page) {
        setCurrentPage(page);
    }

    /**
     * Scrolls to the page.
     */
    public void scrollToPage(int page) {
        if (page < 0 || page >= pageCount) {
            return;
        }
        // Unlike setCurrentPage this animates, and currentPage changes only when the snap
        // finishes.
        snapTo(page);
    }

    public void scrollToNextPage() {
        // Past the last page (or before the first, below) scrollToPage ignores the call.
        scrollToPage(currentPage + 1);
    }

    public void scrollToPreviousPage() {
        scrollToPage(currentPage - 1);
    }

    public void showNext() {
        scrollToNextPage();
    }

    public void showPrevious() {
        scrollToPreviousPage();
    }

    private void notifyPageChanged(int old, int page) {
        if (listener != null) {
            listener.onPageChanged(this, old, page);
        }
    }

    /**
     * Keeps the views of the current page and its neighbours, building the missing ones.
     */
    private void rebuildPages() {
        // The old views are kept so each can be passed back as convertView for the same index,
        // letting the adapter reuse a page that stays in the window.
        SparseArray<View> old = activePages.clone();
        activePages.clear();
        // Removing and adding in layout avoids a layout request per view; one requestLayout
        // follows at the end.
        removeAllViewsInLayout();
        if (adapter != null) {
            // The window around currentPage, cut at both ends: on page 0 of 5 only pages 0 and 1
            // are built.
            for (int i = currentPage - 1; i <= currentPage + 1; i++) {
                if (i < 0 || i >= pageCount) {
                    continue;
                }
                // old.get(i) is null for a page that was not in the window, so the adapter then
                // builds a fresh view.
                View page = adapter.getView(i, old.get(i), this);
                activePages.put(i, page);
                LayoutParams lp = page.getLayoutParams();
                if (lp == null) {
                    lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                }
                // Index -1 appends, and true skips the layout request this add would otherwise
                // make.
                addViewInLayout(page, -1, lp, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Every page is exactly as wide as this view, which is what lets page i sit at i times the
        // width.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // Pages are bounded by an exact or at-most height as given, and may pick their own height
        // when it is unspecified.
        int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(height, heightMode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Unless the height is exact, the view takes the tallest page's height, capped by an
        // at-most limit. With AT_MOST 800 and pages 500 and 600 high, the result is 600.
        if (heightMode != MeasureSpec.EXACTLY) {
            height = heightMode == MeasureSpec.AT_MOST ? Math.min(maxHeight, height) : maxHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < activePages.size(); i++) {
            int index = activePages.keyAt(i);
            View page = activePages.valueAt(i);
            // Pages sit side by side in scrolled coordinates; with a width of 400, page 2 spans
            // 800 to 1200.
            page.layout(index * width, 0, index * width + width, page.getMeasuredHeight());
        }
        // After a size change the current page is re-aligned to the new width, but not while a
        // snap is running, so the animation is not cut short.
        if (changed && scroller.isFinished()) {
            scrollTo(currentPage * width, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // A touch during a snap animation is taken at once, so the user can catch the
                // moving page.
                if (!scroller.isFinished()) {
                    startTracking();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger moves sideways past the touch slop, the gesture is taken from
                // the child; resetting lastX keeps the page from jumping by the slop distance.
                if (!tracking && Math.abs(ev.getX() - downX) > touchSlop) {
                    lastX = ev.getX();
                    startTracking();
                    return true;
                }
                break;
            default:
                break;
        }
        // While a drag is tracked, every further event is intercepted.
        return tracking;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Obtained lazily and recycled at the end of every gesture, so each gesture starts with a
        // fresh tracker.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
                // Returning false when there are no pages means this view gets no further events
                // for the gesture.
                return pageCount > 0;
            case MotionEvent.ACTION_MOVE:
                if (!tracking && Math.abs(ev.getX() - downX) > touchSlop) {
                    startTracking();
                }
                if (tracking) {
                    // Positive when the finger moves left, which increases scrollX and reveals the
                    // next page.
                    int dx = (int) (lastX - ev.getX());
                    // The furthest scroll is the last page's left edge; with 3 pages of width 400
                    // that is 800.
                    int max = Math.max(0, (pageCount - 1) * getWidth());
                    int x = Math.max(0, Math.min(max, getScrollX() + dx));
                    scrollTo(x, 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    int width = Math.max(1, getWidth());
                    // Starts from the nearest page: with width 400 and scrollX 520, 1.3 rounds to
                    // page 1.
                    int page = Math.round(getScrollX() / (float) width);
                    // A fast fling overrides rounding, but only toward the side already dragged
                    // to. On page 1, width 400, with scrollX 440 and velocity -900, the result is
                    // page 2 although rounding gives 1.
                    if (velocity < -MIN_FLING_VELOCITY && getScrollX() > currentPage * width) {
                        page = currentPage + 1;
                    } else if (velocity > MIN_FLING_VELOCITY && getScrollX() < currentPage * width) {
                        page = currentPage - 1;
                    }
                    // Keeps the result in range; with no pages this yields -1 before the clamp at
                    // 0.
                    page = Math.max(0, Math.min(pageCount - 1, page));
                    // Cleared before the listener and the snap run, so either can start a new
                    // gesture without a stale drag state.
                    tracking = false;
                    if (listener != null) {
                        listener.onStopTracking(this);
                    }
                    snapTo(page);
                }
                // Recycled on every up or cancel, whether or not a drag was tracked.
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    private void startTracking() {
        tracking = true;
        // Stops any snap and drops its pending page, so currentPage stays as it was until this
        // drag's release picks a page.
        scroller.forceFinished(true);
        targetPage = -1;
        if (getParent() != null) {
            // Keeps parent views, such as a scrolling container, from taking the horizontal drag
            // away.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (listener != null) {
            listener.onStartTracking(this);
        }
    }

    private void snapTo(int page) {
        targetPage = page;
        int dx = page * getWidth() - getScrollX();
        // With nothing to scroll, or before the view has a width, the page is committed at once by
        // finishSnap.
        if (dx == 0 || getWidth() == 0) {
            finishSnap();
            return;
        }
        // The neighbours of the target must exist while scrolling there.
        if (Math.abs(page - currentPage) > 1) {
            // The jump happens without animation, and the listener is told straight away. From
            // page 0, a snap to page 3 lands here.
            int old = currentPage;
            currentPage = page;
            rebuildPages();
            scrollTo(page * getWidth(), 0);
            targetPage = -1;
            notifyPageChanged(old, page);
            return;
        }
        // The snap runs from the current scrollX; a neighbour target always exists because the
        // window keeps both sides built.
        scroller.startScroll(getScrollX(), 0, dx, 0, SNAP_DURATION);
        invalidate();
    }

    private void finishSnap() {
        // Does nothing unless a snap is pending, so a second call has no effect.
        if (targetPage < 0) {
            return;
        }
        int page = targetPage;
        targetPage = -1;
        if (page != currentPage) {
            int old = currentPage;
            currentPage = page;
            // Rebuilding around the new page creates its neighbours and drops pages that left the
            // window.
            rebuildPages();
            // Sets scrollX exactly on the page, removing any rounding left by the animation.
            scrollTo(page * getWidth(), 0);
            notifyPageChanged(old, page);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Scroller works out the position for the current time; postInvalidate asks for the
            // next frame, which calls computeScroll again.
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        } else if (targetPage >= 0) {
            finishSnap();
        }
    }
}
