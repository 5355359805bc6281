package com.caltenor.view.tableview;

import android.content.Context;
import android.view.View;

/**
 * One row of an {@link ALTableView}: the caller's view plus whether tapping it is reported.
 * Rows are clickable unless {@link #setClickable(boolean)} turns that off.
 */
public class TableItem {

    protected View view;
    private boolean clickable = true;

    public TableItem(View view) {
        this.view = view;
    }

    protected TableItem() {
    }

    /** The row's view; subclasses without a view of their own build one here. */
    public View getView(Context context) {
        return view;
    }

    public View getView() {
        return view;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }
}
