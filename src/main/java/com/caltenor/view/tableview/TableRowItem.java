package com.caltenor.view.tableview;

import android.view.View;

/** A {@link TableItem} row showing the given view (another name some screens use). */
public class TableRowItem extends TableItem {

    public TableRowItem(View view) {
        super(view);
    }
}
