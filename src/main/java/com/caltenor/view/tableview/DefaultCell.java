package com.caltenor.view.tableview;

import android.view.View;

/** A {@link TableItem} row showing the given view (another name some screens use). */
public class DefaultCell extends TableItem {

    public DefaultCell(View view) {
        super(view);
    }
}
