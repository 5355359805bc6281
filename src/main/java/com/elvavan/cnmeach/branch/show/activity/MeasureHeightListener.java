/*
 * Before each draw, stores contentLayout's measured height in the activity's measuredHeight.
 * Returning true lets the draw go ahead.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.view.ViewTreeObserver;

class MeasureHeightListener implements ViewTreeObserver.OnPreDrawListener {
    final LooveeShowTimeActivity activity;

    MeasureHeightListener(LooveeShowTimeActivity activity) {
        this.activity = activity;
    }

    public boolean onPreDraw() {
        activity.measuredHeight = activity.contentLayout.getMeasuredHeight();
        return true;
    }
}
