package com.caltenor.view.tableview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A grouped settings-style list laid out as a vertical LinearLayout (so it can sit inside a
 * ScrollView). Callers queue rows ({@link TableItem} wrappers around their own views) and
 * separator layouts, then call {@link #commit()} to build the views. Rows in a run without a
 * separator between them are divided by a thin line.
 * <p>
 * Taps on clickable rows are reported with the row's index among the clickable rows only (rows
 * marked not clickable and separators do not count), to the {@link TableItemListener} and to the
 * {@link ALTableViewListener}. Each row's view also gets that index as its id, for views that
 * handle clicks themselves and read the position from the id.
 */
public class ALTableView extends LinearLayout {

    private static final int PRESSED_COLOR = 0xFFE5E5E5;
    private static final int DIVIDER_COLOR = 0xFFDDDDDD;

    /** Queued entries: TableItem rows or Integer separator layout ids. */
    private final List<Object> entries = new ArrayList<Object>();
    private TableItemListener itemListener;
    private ALTableViewListener tableViewListener;
    private boolean itemsClickable = true;

    public ALTableView(Context context) {
        super(context);
        init();
    }

    public ALTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    // ---- building -------------------------------------------------------------------------

    /** Queues a row; it appears on the next {@link #commit()}. Null is ignored. */
    public void addItem(TableItem item) {
        if (item != null) {
            entries.add(item);
        }
    }

    /** Same as {@link #addItem(TableItem)}. */
    public void addRow(TableItem item) {
        addItem(item);
    }

    /** Same as {@link #addItem(TableItem)}. */
    public void addCell(TableItem item) {
        addItem(item);
    }

    /** Queues a row made from a plain view. */
    public void addItem(View view) {
        if (view != null) {
            entries.add(new TableItem(view));
        }
    }

    /** Queues a separator inflated from the given layout. */
    public void addSeparator(int layoutRes) {
        entries.add(Integer.valueOf(layoutRes));
    }

    /** Same as {@link #addSeparator(int)}. */
    public void addSegmentation(int layoutRes) {
        addSeparator(layoutRes);
    }

    /** Forgets all queued rows and separators and removes the shown ones. */
    public void clearItems() {
        entries.clear();
        removeAllViews();
    }

    /** Same as {@link #clearItems()}. */
    public void clear() {
        clearItems();
    }

    /** Same as {@link #clearItems()}. */
    public void clearRows() {
        clearItems();
    }

    /** Number of queued clickable rows. */
    public int getCount() {
        int n = 0;
        for (Object o : entries) {
            if (o instanceof TableItem && ((TableItem) o).isClickable()) {
                n++;
            }
        }
        return n;
    }

    /** Builds the views for everything queued, replacing what was shown. */
    public void commit() {
        removeAllViews();
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        int clickIndex = 0;
        boolean previousWasRow = false;
        for (Object entry : entries) {
            if (entry instanceof Integer) {
                View separator = inflater.inflate(((Integer) entry).intValue(), this, false);
                separator.setMinimumHeight(dp(10));
                addView(separator);
                previousWasRow = false;
                continue;
            }
            TableItem item = (TableItem) entry;
            View content = item.getView(context);
            if (content == null) {
                continue;
            }
            detach(content);
            if (previousWasRow) {
                View divider = new View(context);
                divider.setBackgroundColor(DIVIDER_COLOR);
                addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
            }
            FrameLayout row = new FrameLayout(context);
            row.addView(content, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            if (item.isClickable() && itemsClickable) {
                final int index = clickIndex++;
                content.setId(index);
                row.setBackgroundDrawable(rowBackground());
                row.setClickable(true);
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyClick(index);
                    }
                });
            } else {
                row.setBackgroundColor(Color.WHITE);
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            previousWasRow = true;
        }
        requestLayout();
        invalidate();
    }

    /** Same as {@link #commit()}. */
    public void refresh() {
        commit();
    }

    /** Same as {@link #commit()}. */
    public void refreshRows() {
        commit();
    }

    /**
     * Removes a row by the view it shows (or a direct child). The row's entry is dropped too, so
     * it stays away on the next commit.
     */
    @Override
    public void removeView(View view) {
        if (view == null) {
            return;
        }
        for (int i = entries.size() - 1; i >= 0; i--) {
            Object o = entries.get(i);
            if (o instanceof TableItem && ((TableItem) o).getView() == view) {
                entries.remove(i);
            }
        }
        ViewParent parent = view.getParent();
        if (parent != this && parent instanceof View && ((View) parent).getParent() == this) {
            super.removeView((View) parent);
        } else if (parent == this) {
            super.removeView(view);
        }
    }

    // ---- listeners ------------------------------------------------------------------------

    public void setTableItemListener(TableItemListener listener) {
        this.itemListener = listener;
    }

    public void setOnItemClickListener(TableItemListener listener) {
        this.itemListener = listener;
    }

    public void setItemListener(TableItemListener listener) {
        this.itemListener = listener;
    }

    public void setItemClickListener(TableItemListener listener) {
        this.itemListener = listener;
    }

    public void setTableViewListener(ALTableViewListener listener) {
        this.tableViewListener = listener;
    }

    /** When false, rows built by later commits do not react to taps. */
    public void setItemsClickable(boolean clickable) {
        this.itemsClickable = clickable;
    }

    private void notifyClick(int index) {
        if (itemListener != null) {
            itemListener.onItemClick(index);
        }
        if (tableViewListener != null) {
            tableViewListener.onItemSelected(index);
        }
    }

    // ---- helpers --------------------------------------------------------------------------

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    private static StateListDrawable rowBackground() {
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(PRESSED_COLOR));
        bg.addState(new int[] {}, new ColorDrawable(Color.WHITE));
        return bg;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
