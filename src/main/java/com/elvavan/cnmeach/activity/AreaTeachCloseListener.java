/*
 * Closes the owning AreaTeachActivity: any click on the view this listener is registered on calls
 * finish() on that activity.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class AreaTeachCloseListener implements View.OnClickListener {
    final AreaTeachActivity activity;

    AreaTeachCloseListener(AreaTeachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
