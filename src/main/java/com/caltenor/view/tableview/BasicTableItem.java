package com.caltenor.view.tableview;

import android.view.View;

/** A {@link TableItem} row showing the given view (another name some screens use). */
public class BasicTableItem extends TableItem {

    public BasicTableItem(View view) {
        super(view);
    }
}
