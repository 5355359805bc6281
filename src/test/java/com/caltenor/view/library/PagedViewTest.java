package com.caltenor.view.library;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging of PagedView (the guide's and the medal screen's pages): a drag released past half a page, or a quick
 * short fling, settles on the next page and tells the listener; a short slow drag settles back; the last page
 * cannot be left forwards; only the current page and its neighbours exist as views.
 */
@RunWith(RobolectricTestRunner.class)
public class PagedViewTest {
    private static final int WIDTH = 480;
    private final List<String> changes = new ArrayList<>();
    private PagedView pager;

    private PagedView pager(int pages) {
        pager = new PagedView(RuntimeEnvironment.getApplication());
        pager.setAdapter(new PagedAdapter() {
            public int getCount() { return pages; }
            public Object getItem(int i) { return i; }
            public long getItemId(int i) { return i; }
            public View getView(int i, View convert, ViewGroup parent) {
                return new View(parent.getContext());
            }
        });
        pager.setPageChangeListener(new OnPageChangeListener() {
            public void onPageChanged(PagedView v, int from, int to) { changes.add(from + ">" + to); }
            public void onStartTracking(PagedView v) { }
            public void onStopTracking(PagedView v) { }
        });
        pager.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, WIDTH, 800);
        return pager;
    }

    /** Drags from x0 to x1 in steps over millis, releases, and lets the snap play out. */
    private void swipe(float x0, float x1, long millis) {
        long t0 = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, x0, 400, 0));
        for (int i = 1; i <= 4; i++) {
            long t = t0 + millis * i / 4;
            pager.dispatchTouchEvent(MotionEvent.obtain(t0, t, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, 400, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + millis, MotionEvent.ACTION_UP, x1, 400, 0));
        for (int i = 0; i < 40; i++) {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(20));
            pager.computeScroll();
        }
    }

    @Test
    public void releasedDragSettlesOnTheNearestPageOrTheFlungOne() {
        pager(3);
        assertEquals("only page 0 and its neighbour are built", 2, pager.getChildCount());

        swipe(400, 100, 1500); // slow, 300 of 480 px: past half a page
        assertEquals(1, pager.getCurrentPage());
        assertEquals(WIDTH, pager.getScrollX());
        assertEquals(3, pager.getChildCount());

        swipe(400, 300, 1500); // slow, 100 px: back to where it was
        assertEquals(1, pager.getCurrentPage());
        assertEquals(WIDTH, pager.getScrollX());

        swipe(400, 300, 40); // quick 100 px fling: on to the next page
        assertEquals(2, pager.getCurrentPage());

        swipe(400, 50, 1500); // the last page: nothing further
        assertEquals(2, pager.getCurrentPage());
        assertEquals(2 * WIDTH, pager.getScrollX());
        assertEquals("[0>1, 1>2]", changes.toString());
    }
}
