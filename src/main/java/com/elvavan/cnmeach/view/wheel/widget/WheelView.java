/*
 * Draws its items by filling a vertical LinearLayout, which is never attached, with the adapter's
 * views around the current item on every draw. It paints that layout shifted by scrollingOffset,
 * with two centre lines and shadows over it. Drags move the wheel directly through doScroll.
 * Flings, justify and animated setCurrentItem give the Scroller a target, and computeScroll, which
 * the framework calls while drawing, feeds the scroller's steps into doScroll. When the scroller
 * stops it justifies after a fling and finishes otherwise. isScrollingPerformed, flinging and
 * dragging decide which of these computeScroll does.
 */
package com.elvavan.cnmeach.view.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.elvavan.cnmeach.view.wheel.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel whose items are views from a WheelViewAdapter. The user drags or flings it; when
 * it comes to rest the item in the middle is the current one (getCurrentItem) and each change is
 * reported to the OnWheelChangedListeners.
 */
public class WheelView extends View {
    private static final int DEF_VISIBLE_ITEMS = 5;
    private static final int SCROLLING_DURATION = 400;
    private static final int MIN_DELTA_FOR_SCROLLING = 1;
    private static final int[] SHADOWS_COLORS = new int[] {0xFF111111, 0x00AAAAAA, 0x00AAAAAA};
    /**
     * Colour of the two lines that bound the middle item.
     */
    private static final int CENTER_LINE_COLOR = 0xFFB0B0B0;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    /**
     * 0 means not measured yet; getItemHeight fills it lazily and setViewAdapter clears it.
     */
    private int itemHeight = 0;
    private boolean cyclic = false;

    /**
     * Only ever measured, laid out and drawn by hand in buildItems and onDraw.
     */
    private final LinearLayout itemsLayout;
    /**
     * Index of the first row in itemsLayout; it can be negative near the start of the list.
     */
    private int firstItem;
    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * Last scroller y; each step's delta is taken against it.
     */
    private int lastScrollY;
    /**
     * True while a drag, fling or settling scroll is under way; computeScroll does nothing while
     * it is false.
     */
    private boolean isScrollingPerformed;
    /**
     * Pixels the rows are shifted from rest; positive moves them down and leads toward earlier
     * items.
     */
    private int scrollingOffset;
    /** True while the scroller plays a fling (then the wheel is justified), false while it justifies. */
    private boolean flinging;
    /** True while the finger moves the wheel; the scroller is then idle and the offset must stay. */
    private boolean dragging;

    private final Paint linePaint = new Paint();
    private final GradientDrawable topShadow =
            new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOWS_COLORS);
    private final GradientDrawable bottomShadow =
            new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOWS_COLORS);

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch during a scroll stops the scroller at once. On a still wheel it returns
                // false, which onTouchEvent only acts on for ACTION_UP.
                if (isScrollingPerformed) {
                    scroller.forceFinished(true);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                isScrollingPerformed = true;
                // dragging keeps computeScroll from replaying old scroller steps while the finger
                // moves the wheel.
                dragging = true;
                // distanceY is the previous y minus the new one, so it is negated: a finger moving
                // down 10 px gives distanceY -10 and delta +10, which moves the rows down.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling starts from the wheel's absolute position: item 4 with itemH 40 and
                // offset 10 give 170.
                lastScrollY = currentItem * getItemHeight() + scrollingOffset;
                // A non-cyclic wheel is bounded by 0 and count × itemH; a cyclic one is
                // effectively unbounded in both directions.
                int maxY = cyclic ? 0x7FFFFFFF : viewAdapter.getItemsCount() * getItemHeight();
                int minY = cyclic ? -maxY : 0;
                // Marks the scroll as a fling so computeScroll justifies once it stops.
                flinging = true;
                // The speed is halved and negated. computeScroll applies last minus current y, so
                // a downward fling lowers y and yields positive deltas that move the rows down.
                scroller.fling(0, lastScrollY, 0, (int) -velocityY / 2, 0, 0, minY, maxY);
                // Redrawing makes the framework call computeScroll, which starts the playback.
                invalidate();
                return true;
            }
        });
        // With long press on, a finger held still would stop the scroll reports for that gesture.
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context, new DecelerateInterpolator());
        linePaint.setColor(CENTER_LINE_COLOR);
        linePaint.setStrokeWidth(2);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.viewAdapter = adapter;
        // Old item views are dropped, and the height is measured again from the new adapter's
        // first item.
        itemsLayout.removeAllViews();
        itemHeight = 0;
        // Clamps the current index into the new adapter without notifying: count 3 with
        // currentItem 5 gives 2.
        if (adapter != null && currentItem >= adapter.getItemsCount()) {
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setAdapter(WheelViewAdapter adapter) {
        setViewAdapter(adapter);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * With animated, the wheel scrolls to the item; otherwise it jumps there.
     */
    public void setCurrentItem(int index, boolean animated) {
        // No adapter or an empty one means no change. An out-of-range index is ignored when
        // non-cyclic and wrapped when cyclic: with 5 items, -7 becomes 3.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            while (index < 0) {
                index += count;
            }
            index %= count;
        }
        // Same index: no scroll and no notification.
        if (index == currentItem) {
            return;
        }
        // Animation needs a laid-out view. On that path currentItem and the listeners change
        // later, through doScroll, as the scroll passes each item.
        if (animated && getHeight() > 0) {
            scrollBy(index - currentItem);
        } else {
            // An immediate jump drops any partial shift and tells each listener the old and the
            // new index.
            scrollingOffset = 0;
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void scrollToItem(int index, boolean animated) {
        setCurrentItem(index, animated);
    }

    private void scrollBy(int itemsToScroll) {
        // Stops any running fling, and clears flinging so that when this scroll ends computeScroll
        // finishes without justifying.
        scroller.forceFinished(true);
        lastScrollY = 0;
        flinging = false;
        isScrollingPerformed = true;
        // The distance covers the items plus the current shift, and it is subtracted from the
        // offset as it plays. From item 2 to 5 with itemH 40 and offset 10 the scroll is 130,
        // leaving the offset at -120, which doScroll turns into item 5 with offset 0.
        scroller.startScroll(0, 0, 0, itemsToScroll * getItemHeight() + scrollingOffset, SCROLLING_DURATION);
        invalidate();
    }

    /**
     * Measures item 0 with no constraints. If that gives nothing it falls back to view height /
     * visibleItems, e.g. 250 / 5 = 50, or 40 before layout. Whichever value results is cached.
     */
    private int getItemHeight() {
        if (itemHeight != 0) {
            return itemHeight;
        }
        if (viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            // Creates a view only for measuring, with no view to reuse and the items layout as
            // parent.
            View item = viewAdapter.getItem(0, null, itemsLayout);
            if (item != null) {
                item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                itemHeight = item.getMeasuredHeight();
            }
        }
        if (itemHeight == 0) {
            itemHeight = getHeight() > 0 ? getHeight() / visibleItems : 40;
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Unless the height is exact, it is item height × visible items, capped by an AT_MOST
        // limit. The width is the given size unless unspecified, in which case the suggested
        // minimum is used.
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : getItemHeight() * visibleItems;
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        int width = widthMode == MeasureSpec.UNSPECIFIED ? getSuggestedMinimumWidth() : widthSize;
        setMeasuredDimension(width, height);
    }

    /**
     * Fills the items layout with the items around the current one.
     */
    private void buildItems() {
        // Rebuilt on every draw. With 5 visible items, half is 3, firstItem is currentItem - 3,
        // and seven rows are made.
        itemsLayout.removeAllViews();
        int half = visibleItems / 2 + 1;
        firstItem = currentItem - half;
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View item = null;
            int index = i;
            // The count > 0 check keeps the wrap loop from running forever on an empty adapter.
            if (cyclic && count > 0) {
                while (index < 0) {
                    index += count;
                }
                index %= count;
            }
            if (index >= 0 && index < count) {
                item = viewAdapter.getItem(index, null, itemsLayout);
            }
            // Rows outside a non-cyclic list, and items the adapter returns as null, become empty
            // views so the rows stay one item height apart.
            if (item == null) {
                item = new View(getContext());
            }
            // Every row is forced to the item height whatever its own size.
            itemsLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getItemHeight()));
        }
        // Measured to the wheel's width with unbounded height and laid out at the top left; as it
        // is never attached, this is the only layout it gets.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, getWidth(), itemsLayout.getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            buildItems();
            int itemH = getItemHeight();
            int center = getHeight() / 2;
            // Puts the current item's row in the middle. Height 250, itemH 50 and half 3 give top
            // = 125 - 25 - 150 = -50, so row 3 spans 100 to 150 around centre 125, then
            // scrollingOffset shifts it.
            int top = center - itemH / 2 - (currentItem - firstItem) * itemH + scrollingOffset;
            canvas.save();
            canvas.translate(0, top);
            itemsLayout.draw(canvas);
            canvas.restore();
            // The two lines mark the top and bottom of the middle item.
            canvas.drawLine(0, center - itemH / 2, getWidth(), center - itemH / 2, linePaint);
            canvas.drawLine(0, center + itemH / 2, getWidth(), center + itemH / 2, linePaint);
        }
        // Shadows are drawn even with no items, each a third of the view height.
        int shadowHeight = getHeight() / 3;
        topShadow.setBounds(0, 0, getWidth(), shadowHeight);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled wheel, or one with no adapter, consumes touches and does nothing.
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            // Once the finger moves, the parent is asked not to intercept, so a scrolling
            // container does not take over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Lifting or cancelling ends the drag, so computeScroll can run scroller steps again.
            dragging = false;
        }
        // An ACTION_UP the detector does not consume, such as the end of a drag without a fling,
        // snaps the wheel onto the nearest item.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Nothing to play while idle or while the finger drags.
        if (!isScrollingPerformed || dragging) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int currY = scroller.getCurrY();
            // The scroller counts up from lastScrollY, and the difference is applied with the
            // opposite sign to the offset.
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            // Within 1 px of the end the scroller is stopped, so the next call takes one of the
            // end branches.
            if (Math.abs(currY - scroller.getFinalY()) < MIN_DELTA_FOR_SCROLLING) {
                scroller.forceFinished(true);
            }
            // Redrawing keeps computeScroll being called for the next step.
            invalidate();
        } else if (flinging) {
            flinging = false;
            // After a fling the wheel is settled onto an item; justify either starts a short
            // scroll or finishes.
            justify();
        } else {
            // A settling or animated scroll has ended, so the wheel rests with no shift.
            finishScrolling();
        }
    }

    private void doScroll(int delta) {
        // Example with itemH 50: currentItem 4 and offset 20 plus delta 40 give 60, so count is 1,
        // pos 3, and the offset becomes 10.
        scrollingOffset += delta;
        int itemH = getItemHeight();
        int count = scrollingOffset / itemH;
        int pos = currentItem - count;
        int itemsCount = viewAdapter.getItemsCount();
        if (cyclic && itemsCount > 0) {
            while (pos < 0) {
                pos += itemsCount;
            }
            pos %= itemsCount;
        } else if (pos < 0) {
            count = currentItem;
            pos = 0;
        } else if (pos >= itemsCount) {
            count = currentItem - itemsCount + 1;
            pos = itemsCount - 1;
        }
        // Saved because setCurrentItem(pos, false) zeroes scrollingOffset; the shift is restored
        // minus the heights passed.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            // Not animated, so listeners are told at once while the wheel moves.
            setCurrentItem(pos, false);
        }
        scrollingOffset = offset - count * itemH;
        if (!cyclic) {
            // The first and last items cannot be pulled further than half an item.
            if (currentItem == 0 && scrollingOffset > itemH / 2) {
                scrollingOffset = itemH / 2;
            } else if (currentItem == itemsCount - 1 && scrollingOffset < -itemH / 2) {
                scrollingOffset = -itemH / 2;
            }
        }
        invalidate();
    }

    /**
     * Scrolls onto the nearest item.
     */
    private void justify() {
        if (viewAdapter == null) {
            return;
        }
        int itemH = getItemHeight();
        int offset = scrollingOffset;
        // Checks whether an item exists in the direction the offset points: a positive offset
        // needs an earlier item.
        boolean canMove = offset > 0 ? currentItem > 0 : currentItem < viewAdapter.getItemsCount() - 1;
        if ((cyclic || canMove) && Math.abs(offset) > itemH / 2) {
            // Past half an item the target becomes the neighbour: itemH 50 and offset 30 give -20.
            // Playing that scroll raises the offset to 50, and doScroll turns it into the previous
            // item with offset 0.
            offset += offset < 0 ? itemH : -itemH;
        }
        // Shifts of 1 px or less end at once instead of scrolling.
        if (Math.abs(offset) > MIN_DELTA_FOR_SCROLLING) {
            isScrollingPerformed = true;
            // Not a fling, so when this scroll stops computeScroll finishes instead of justifying
            // again.
            flinging = false;
            lastScrollY = 0;
            scroller.startScroll(0, 0, 0, offset, SCROLLING_DURATION);
            invalidate();
        } else {
            finishScrolling();
        }
    }

    /**
     * Ends any scroll state and redraws with the current item centred.
     */
    private void finishScrolling() {
        isScrollingPerformed = false;
        scrollingOffset = 0;
        invalidate();
    }
}
