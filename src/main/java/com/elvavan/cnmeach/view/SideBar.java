/*
 * Draws the index letters in equal bands down the view's height. Each touch or drag maps its y to
 * one band, and the adapter's indexer turns that letter into a list position. A list and an
 * indexer must be set first, otherwise touches are taken but move nothing.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * The letter index (A to Z and #) beside a list: touching a letter moves the list to the first
 * row of that letter (the adapter's SectionIndexer finds it).
 */
public class SideBar extends View {
    /**
     * 27 entries: '#' at index 0, then 'A' to 'Z' at 1 to 26.
     */
    private static final char[] LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ListView listView;
    private SectionIndexer indexer;

    public SideBar(Context context) {
        super(context);
        init();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setListView(ListView listView, SectionIndexer indexer) {
        this.listView = listView;
        this.indexer = indexer;
    }

    public void bindListView(ListView listView, SectionIndexer indexer) {
        setListView(listView, indexer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Example: height 540 and y 100 give 100 / 540 * 27 = 5, which is 'E'; max(1, …)
            // avoids dividing by zero before layout.
            int index = (int) (event.getY() / Math.max(1, getHeight()) * LETTERS.length);
            // The clamp maps a drag above the top to '#' and below the bottom to 'Z'.
            index = Math.max(0, Math.min(LETTERS.length - 1, index));
            if (listView != null && indexer != null) {
                // The char widens to its code, so the indexer receives 69 for 'E', not a section
                // index.
                int position = indexer.getPositionForSection(LETTERS[index]);
                if (position >= 0) {
                    // Adapter positions leave out the list's header rows, so the header count is
                    // added to reach the right row.
                    listView.setSelection(position + listView.getHeaderViewsCount());
                }
            }
            // Claiming DOWN keeps the following MOVE events coming to this view; other actions go
            // to the default handling.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: height 540 gives 20 px bands, and letter i sits on baseline 20(i+1) - 5, so '#'
        // is drawn at 15.
        float itemHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(String.valueOf(LETTERS[i]), getWidth() / 2f, itemHeight * (i + 1) - itemHeight / 4, paint);
        }
    }
}
