/*
 * Draws one dot per page in a centred row and sizes itself to fit them; the page count and the
 * current page are its only state, and each setter requests a layout or a redraw as the change
 * affects size or looks. The other set and get names are aliases of setPageCount, getPageCount,
 * setCurrentPage and setIndicatorDrawable.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page, centred in the view; the dot of the current page is drawn in the
 * selected state of the dot drawable (a selector), or white instead of grey without a drawable.
 */
public class PageIndicator extends View {
    private int pageCount;
    private int currentPage;
    private Drawable dotDrawable;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dotSpacing;
    private final int defaultDotSize;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Both are 6 dp truncated to whole pixels, so density 1.5 gives 9.
        dotSpacing = (int) (6 * density);
        defaultDotSize = (int) (6 * density);
    }

    public void setPageCount(int count) {
        pageCount = Math.max(0, count);
        // Shrinking the count pulls the current page back to the last one; a count of 0 leaves it
        // at 0.
        if (currentPage >= pageCount) {
            currentPage = Math.max(0, pageCount - 1);
        }
        requestLayout();
        invalidate();
    }

    public void setCount(int count) {
        setPageCount(count);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCount() {
        return getPageCount();
    }

    public void setCurrentPage(int page) {
        // Pages out of range are ignored, and an unchanged page skips the redraw.
        if (page >= 0 && page < pageCount && page != currentPage) {
            currentPage = page;
            invalidate();
        }
    }

    public void selectPage(int page) {
        setCurrentPage(page);
    }

    public void setSelectedIndex(int page) {
        setCurrentPage(page);
    }

    public void updatePageIndicators(int page) {
        setCurrentPage(page);
    }

    public void setIndicatorDrawable(Drawable drawable) {
        dotDrawable = drawable;
        requestLayout();
        invalidate();
    }

    public void setDotDrawable(Drawable drawable) {
        setIndicatorDrawable(drawable);
    }

    private int dotWidth() {
        // A drawable without an intrinsic size (0 or -1) falls back to the 6 dp default.
        return dotDrawable != null && dotDrawable.getIntrinsicWidth() > 0 ? dotDrawable.getIntrinsicWidth() : defaultDotSize;
    }

    private int dotHeight() {
        return dotDrawable != null && dotDrawable.getIntrinsicHeight() > 0 ? dotDrawable.getIntrinsicHeight() : defaultDotSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 5 pages with 12 px dots and 12 px spacing need 5 * 12 + 4 * 12 = 108 px plus
        // padding; resolveSize then applies the parent's limit.
        int width = pageCount * dotWidth() + Math.max(0, pageCount - 1) * dotSpacing + getPaddingLeft() + getPaddingRight();
        int height = dotHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount <= 0) {
            return;
        }
        int w = dotWidth();
        int h = dotHeight();
        int total = pageCount * w + (pageCount - 1) * dotSpacing;
        // Centred on the view's full width and height, so a view narrower than the row gives a
        // negative left.
        int left = (getWidth() - total) / 2;
        int top = (getHeight() - h) / 2;
        for (int i = 0; i < pageCount; i++) {
            int x = left + i * (w + dotSpacing);
            boolean selected = i == currentPage;
            if (dotDrawable != null) {
                // One drawable is reused for every dot, so the empty state set is needed to clear
                // selected for the dots after the current one.
                dotDrawable.setState(selected ? new int[] {android.R.attr.state_selected} : new int[0]);
                dotDrawable.setBounds(x, top, x + w, top + h);
                dotDrawable.draw(canvas);
            } else {
                paint.setColor(selected ? Color.WHITE : Color.GRAY);
                canvas.drawCircle(x + w / 2f, top + h / 2f, Math.min(w, h) / 2f, paint);
            }
        }
    }
}
