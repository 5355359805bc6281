/*
 * Plain holder for a row's linear-layout sections and title text, plus the ExpandableUserAdapter
 * given at construction; it has no behavior of its own.
 */
package com.elvavan.cnmeach.branch.show.rows;

import android.widget.LinearLayout;
import android.widget.TextView;

class LayoutHolder {

    public LinearLayout detailRow;
    public LinearLayout actionRow;
    public LinearLayout footerRow;
    public TextView titleText;
    public LinearLayout infoRow;
    final ExpandableUserAdapter adapter;

    LayoutHolder(ExpandableUserAdapter adapter) {
        this.adapter=adapter;
    }
}
