/*
 * Lays out every adapter item in a horizontal LinearLayout inside a HorizontalScrollView, so the
 * row scrolls when it is wider than the view. fillRow throws the row away and builds all items
 * afresh each time the adapter is set or reports a change, and it gives each item a click listener
 * that reports that item's index.
 */
package com.caltenor.view.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A horizontal row of the adapter's items that starts at the left edge and scrolls sideways; a
 * tapped item is reported to the OnItemSelectedListener. The row is rebuilt whenever the
 * adapter's data change.
 */
public class MyLeftGallery extends HorizontalScrollView {
    /**
     * The scroll view's single child; all item views live inside it.
     */
    private final LinearLayout row;
    private Adapter adapter;
    private OnItemSelectedListener selectListener;
    /**
     * Registered with the current adapter so that both changed and invalidated data trigger a full
     * rebuild.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRow();
        }

        @Override
        public void onInvalidated() {
            fillRow();
        }
    };

    public MyLeftGallery(Context context) {
        this(context, null);
    }

    public MyLeftGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Wrap-content width lets the row grow past the scroll view's width, which is what makes
        // it scroll.
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(Adapter adapter) {
        // Unregister the old adapter first, or its later changes would still rebuild this row.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Rebuilds at once; with a null adapter this just empties the row.
        fillRow();
    }

    public void setOnSelectListener(OnItemSelectedListener listener) {
        this.selectListener = listener;
    }

    private void fillRow() {
        // No views are reused: every rebuild asks the adapter for new views, passing null as
        // convertView.
        row.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, row);
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            // This replaces any click listener the adapter put on the item view.
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) {
                        // Reports the item's index as it was at the last rebuild, not the view
                        // itself.
                        selectListener.onItemSelected(position);
                    }
                }
            });
            row.addView(item);
        }
    }
}
