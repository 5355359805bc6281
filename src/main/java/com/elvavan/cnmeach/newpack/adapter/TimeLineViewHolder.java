/*
 * Row view holder for MasterApprenticeTimeLineAdapter that caches a row's content and time text
 * views and keeps its adapter.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.widget.TextView;

class TimeLineViewHolder {
    public TextView content;
    public TextView time;
    final MasterApprenticeTimeLineAdapter adapter;

    TimeLineViewHolder(MasterApprenticeTimeLineAdapter adapter) {
        this.adapter = adapter;
    }
}
