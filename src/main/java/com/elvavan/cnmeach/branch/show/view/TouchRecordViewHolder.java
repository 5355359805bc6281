/*
 * A holder for TouchRecordView's child views, filled in by its initViews, plus a reference back to
 * the owning view. The delete button is a plain View.
 */
package com.elvavan.cnmeach.branch.show.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class TouchRecordViewHolder {
    public ImageView talkButton;
    public View deleteButton;
    public TextView recordTime;
    public ImageView wave1;
    public ImageView wave2;
    public ImageView wave3;

    final TouchRecordView owner;

    TouchRecordViewHolder(TouchRecordView v) {
        owner = v;
    }
}
