/*
 * Paints the wheel directly on its canvas. Each draw paints a highlighted band in the middle, the
 * current item's text in it, visibleItems / 2 + 1 rows of text above and below, and shadows at top
 * and bottom. scrollingOffset is the pixel shift of the rows from their resting place. doScroll
 * adds to it and, for each whole item height passed, moves currentItem one step and takes that
 * height back off, so currentItem plus scrollingOffset give the wheel's position. justify and
 * finishScrolling bring the offset back to zero. Listeners hear of changes only through
 * setCurrentItem.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.elvavan.cnmeach.adapter.IndexedSource;
import com.elvavan.cnmeach.wheel.OnWheelChangeListener;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items that the user scrolls or flings; the item in the middle is the chosen
 * one (getCurrentItem), and each change of it is reported to the changing listeners. The items
 * come from an IndexedSource (getCount items, getTitle of each, getType the widest item length
 * in characters or -1).
 *
 * Scrolling: WheelGestureListener turns drags into doScroll and flings into the scroller, whose
 * steps WheelScrollHandler (animationHandler) plays back; message 0 ends a fling by justifying
 * the wheel onto the nearest item, message 1 ends scrolling.
 */
public class WheelView extends View {
    /**
     * Milliseconds the justify scroll takes.
     */
    private static final int SCROLLING_DURATION = 400;
    /** Offsets below this are not scrolled any more. */
    private static final int MIN_DELTA_FOR_SCROLLING = 1;
    private static final int VALUE_TEXT_COLOR = 0xF0000000;
    private static final int ITEMS_TEXT_COLOR = 0xFF666666;
    /**
     * Dark at the outer edge, fading to transparent toward the middle.
     */
    private static final int[] SHADOWS_COLORS = new int[] {0xFF111111, 0x00AAAAAA, 0x00AAAAAA};
    /** Space above and below the text of an item. */
    private static final int ADDITIONAL_ITEM_HEIGHT = 15;
    private static final int PADDING = 10;
    private static final int DEF_VISIBLE_ITEMS = 5;
    /**
     * Message codes for animationHandler; setNextMessage removes pending ones of both codes before
     * sending.
     */
    private static final int MESSAGE_JUSTIFY = 0;
    private static final int MESSAGE_FINISH = 1;

    IndexedSource adapter;
    int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    private int textSize = 24;
    /**
     * 0 means not yet known. getItemHeight computes it lazily, and setTextSize and setAdapter
     * paths reset what it depends on.
     */
    private int itemHeight = 0;
    /**
     * Null until initPaints builds them; setTextSize nulls them so they are rebuilt at the new
     * size.
     */
    private TextPaint itemsPaint;
    private TextPaint valuePaint;
    private Drawable centerDrawable;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;

    /**
     * True between startScrolling and finishScrolling; in doScroll it chooses stopping at the end
     * items over plain clamping.
     */
    boolean scrollingPerformed;
    /**
     * A positive offset draws every row lower, and in doScroll it leads toward earlier items.
     */
    int scrollingOffset;
    /**
     * Last scroller position played back; justify resets it to 0 because its scroll starts at y 0.
     */
    int lastScrollY;
    boolean cyclic = false;
    /**
     * Mirrors setEnabled.
     */
    boolean touchEnabled = true;
    private GestureDetector gestureDetector;
    Scroller scroller;
    Handler animationHandler = new WheelScrollHandler(this);

    private final List<OnWheelChangeListener> changingListeners = new ArrayList<OnWheelChangeListener>();

    public WheelView(Context context) {
        super(context);
        initData(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData(context);
    }

    private void initData(Context context) {
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        // With long press on, a finger held still would end the detector's scroll reports for that
        // gesture.
        gestureDetector.setIsLongpressEnabled(false);
        Interpolator interpolator = new DecelerateInterpolator();
        // The scroller slows down toward the end of each scroll.
        scroller = new Scroller(context, interpolator);
    }

    public void setAdapter(IndexedSource adapter) {
        this.adapter = adapter;
        // Keeps the current index inside the new adapter without notifying listeners: count 3 with
        // currentItem 5 gives 2, and an empty adapter gives 0.
        if (adapter != null && currentItem >= adapter.getCount()) {
            currentItem = Math.max(0, adapter.getCount() - 1);
        }
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setViewAdapter(IndexedSource adapter) {
        setAdapter(adapter);
    }

    /**
     * The count drives the measured height, the number of drawn rows and the shadow height.
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    /**
     * Text size of the items in pixels.
     */
    public void setTextSize(int size) {
        textSize = size;
        // Nulling the paints and zeroing the height makes initPaints and getItemHeight rebuild
        // them at the new size.
        itemsPaint = null;
        valuePaint = null;
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    /**
     * A disabled wheel ignores touches.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        touchEnabled = enabled;
    }

    public void addChangingListener(OnWheelChangeListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Does nothing with no adapter or an empty one. An out-of-range index is ignored on a
     * non-cyclic wheel and wrapped on a cyclic one: with 5 items, -7 becomes 3 and 12 becomes 2.
     */
    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int count = adapter.getCount();
        if (index < 0 || index >= count) {
            if (cyclic) {
                while (index < 0) {
                    index += count;
                }
                index %= count;
            } else {
                return;
            }
        }
        // Setting the same index neither redraws nor notifies; each listener gets the old and the
        // new index.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            invalidate();
            for (OnWheelChangeListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    /**
     * Cached value: font height of the value paint plus 15. Ascent -22 and descent 6 give 28 + 15
     * = 43.
     */
    int getItemHeight() {
        if (itemHeight != 0) {
            return itemHeight;
        }
        initPaints();
        Paint.FontMetricsInt fm = valuePaint.getFontMetricsInt();
        itemHeight = (fm.descent - fm.ascent) + ADDITIONAL_ITEM_HEIGHT;
        return itemHeight;
    }

    /**
     * Each object is made only once, but setBackgroundResource runs on every call, including from
     * every measure and draw, so any other background is replaced with wheel_bg.
     */
    private void initPaints() {
        if (itemsPaint == null) {
            // Centre alignment makes the x passed to drawText the middle of the text.
            itemsPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
            itemsPaint.setTextSize(textSize);
            itemsPaint.setColor(ITEMS_TEXT_COLOR);
            itemsPaint.setTextAlign(Paint.Align.CENTER);
        }
        if (valuePaint == null) {
            // Paint for the middle row only, in the darker value colour.
            valuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG | Paint.DITHER_FLAG);
            valuePaint.setTextSize(textSize);
            valuePaint.setColor(VALUE_TEXT_COLOR);
            valuePaint.setTextAlign(Paint.Align.CENTER);
        }
        if (centerDrawable == null) {
            centerDrawable = getContext().getResources().getDrawable(R.drawable.wheel_val);
        }
        if (topShadow == null) {
            topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOWS_COLORS);
        }
        if (bottomShadow == null) {
            bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOWS_COLORS);
        }
        setBackgroundResource(R.drawable.wheel_bg);
    }

    /**
     * Returns null with no adapter, an empty one, or an out-of-range index on a non-cyclic wheel;
     * onDraw skips those rows.
     */
    private String getTextItem(int index) {
        if (adapter == null || adapter.getCount() == 0) {
            return null;
        }
        int count = adapter.getCount();
        if ((index < 0 || index >= count) && !cyclic) {
            return null;
        }
        // Cyclic wrap: add the count until the index is non-negative, then reduce modulo the
        // count.
        while (index < 0) {
            index += count;
        }
        index %= count;
        return adapter.getTitle(index);
    }

    /**
     * A positive getType is taken as a fixed width in characters. Otherwise the longest title is
     * found, null titles are skipped, and no adapter gives 0.
     */
    private int getMaxTextLength() {
        if (adapter == null) {
            return 0;
        }
        int length = adapter.getType();
        if (length > 0) {
            return length;
        }
        int max = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            String text = adapter.getTitle(i);
            if (text != null && text.length() > max) {
                max = text.length();
            }
        }
        return max;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The paints must exist before measureText and getItemHeight use them.
        initPaints();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            float charWidth = itemsPaint.measureText("0");
            // The width of "0" stands for every character: 6 characters at 14 px give 84 + 2 × 10
            // = 104, capped by an AT_MOST limit.
            width = (int) Math.ceil(getMaxTextLength() * charWidth) + 2 * PADDING;
            width = Math.max(width, getSuggestedMinimumWidth());
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Room for visibleItems rows, e.g. 43 × 5 = 215, unless the suggested minimum is
            // larger or an AT_MOST limit is smaller.
            height = Math.max(getItemHeight() * visibleItems, getSuggestedMinimumHeight());
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initPaints();
        int height = getHeight();
        int width = getWidth();
        int itemH = getItemHeight();
        int center = height / 2;
        int half = itemH / 2;

        // The band is one item high and centred vertically.
        centerDrawable.setBounds(0, center - half, width, center + half);
        centerDrawable.draw(canvas);

        Paint.FontMetricsInt fm = valuePaint.getFontMetricsInt();
        // Moves the baseline so the text's middle sits on the row's middle: ascent -22 and descent
        // 6 give 8.
        int baseline = -(fm.ascent + fm.descent) / 2;
        // One extra row on each side fills the gap while the wheel is shifted: 5 visible items
        // give rows 3, so i runs from -3 to 3 and up to seven texts are drawn.
        int rows = visibleItems / 2 + 1;
        for (int i = -rows; i <= rows; i++) {
            String text = getTextItem(currentItem + i);
            if (text == null) {
                continue;
            }
            // Row i is centred at center + i × itemH, moved by the current scroll offset.
            int y = center + i * itemH + scrollingOffset + baseline;
            canvas.drawText(text, width / 2f, y, i == 0 ? valuePaint : itemsPaint);
        }

        // Each shadow is a third of the rows' total height, e.g. 43 × 5 / 3 = 71 px.
        int shadowHeight = itemH * visibleItems / 3;
        topShadow.setBounds(0, 0, width, shadowHeight);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, height - shadowHeight, width, height);
        bottomShadow.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no adapter touches are consumed and do nothing.
        if (adapter == null) {
            return true;
        }
        // Every event goes to the detector. An ACTION_UP it does not consume, such as the end of a
        // drag without a fling, snaps the wheel onto an item. Returning true keeps the rest of the
        // gesture coming here.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    /**
     * Moves the wheel by delta pixels; whole items passed change the current item.
     */
    void doScroll(int delta) {
        // Example with itemH 40: currentItem 5 and offset 30 plus delta 25 give 55, so count is 1
        // and pos 4, and the offset becomes 15. Division truncates toward zero, so -50 gives count
        // -1 and pos 6.
        scrollingOffset += delta;
        int itemH = getItemHeight();
        int count = scrollingOffset / itemH;
        int pos = currentItem - count;
        int itemsCount = adapter == null ? 0 : adapter.getCount();
        // With nothing to scroll the offset is dropped.
        if (itemsCount == 0) {
            scrollingOffset = 0;
            invalidate();
            return;
        }
        if (cyclic) {
            while (pos < 0) {
                pos += itemsCount;
            }
            pos %= itemsCount;
        } else if (scrollingPerformed) {
            if (pos < 0) {
                count = currentItem;
                pos = 0;
            } else if (pos >= itemsCount) {
                count = currentItem - itemsCount + 1;
                pos = itemsCount - 1;
            }
        } else {
            // Outside a gesture pos is only clamped and count stays, so the full count of heights
            // still comes off the offset.
            pos = Math.max(pos, 0);
            pos = Math.min(pos, itemsCount - 1);
        }
        // The offset is kept as it was before setCurrentItem and the listeners it calls run.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos);
        } else {
            invalidate();
        }
        // The heights of the items passed are taken off, leaving the shift toward the new current
        // item.
        scrollingOffset = offset - count * itemH;
        if (scrollingOffset > getHeight()) {
            // An offset beyond the view height is folded back into the range between one and two
            // heights: height 215 and offset 500 give 70 + 215 = 285.
            scrollingOffset = scrollingOffset % getHeight() + getHeight();
        }
    }

    /**
     * Scrolls the rest of the way onto the nearest item.
     */
    void justify() {
        if (adapter == null) {
            return;
        }
        // startScroll below starts at y 0, so the last played position is reset to match.
        lastScrollY = 0;
        int offset = scrollingOffset;
        int itemH = getItemHeight();
        // Checks whether an item exists in the direction the offset points: a positive offset
        // leads toward earlier items, so it needs currentItem > 0.
        boolean needToIncrease = offset > 0 ? currentItem > 0 : currentItem < adapter.getCount() - 1;
        // Past half an item the wheel moves on to the neighbour instead of back. itemH 40 and
        // offset 25 give 25 - 41 = -16, while offset 15 stays 15.
        if ((cyclic || needToIncrease) && Math.abs((float) offset) > (float) itemH / 2) {
            if (offset < 0) {
                offset += itemH + MIN_DELTA_FOR_SCROLLING;
            } else {
                offset -= itemH + MIN_DELTA_FOR_SCROLLING;
            }
        }
        // Offsets of 1 px or less are not animated; the wheel is finished at once.
        if (Math.abs(offset) > MIN_DELTA_FOR_SCROLLING) {
            scroller.startScroll(0, 0, 0, offset, SCROLLING_DURATION);
            // setNextMessage removes pending justify and finish messages before sending this one.
            setNextMessage(MESSAGE_FINISH);
        } else {
            finishScrolling();
        }
    }

    void startScrolling() {
        if (!scrollingPerformed) {
            scrollingPerformed = true;
        }
    }

    void finishScrolling() {
        if (scrollingPerformed) {
            scrollingPerformed = false;
        }
        // Zeroing the offset puts the current item back onto the centre band.
        scrollingOffset = 0;
        invalidate();
    }

    void setNextMessage(int message) {
        clearMessages();
        animationHandler.sendEmptyMessage(message);
    }

    void clearMessages() {
        animationHandler.removeMessages(MESSAGE_JUSTIFY);
        animationHandler.removeMessages(MESSAGE_FINISH);
    }
}
