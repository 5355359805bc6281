/*
 * A holder for ClickRecordView's child views, filled in by its initViews, plus a reference back to
 * the owning view.
 */
package com.elvavan.cnmeach.branch.show.view;

import android.widget.ImageView;
import android.widget.TextView;

class ClickRecordViewHolder {
    public ImageView talkButton;
    public TextView recordTime;
    public ImageView wave1;
    public ImageView wave2;
    public ImageView wave3;

    final ClickRecordView owner;

    ClickRecordViewHolder(ClickRecordView v) {
        owner = v;
    }
}
