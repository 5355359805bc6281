/*
 * Caches one points row's views so PointsRecordAdapter can rebind recycled rows; owner is the
 * adapter that created it.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class PointsRecordHolder {
    TextView giftNameText;
    TextView pointsText;
    TextView dateText;
    RelativeLayout dateLayout;
    final PointsRecordAdapter owner;

    PointsRecordHolder(PointsRecordAdapter owner) {
        this.owner = owner;
    }
}
