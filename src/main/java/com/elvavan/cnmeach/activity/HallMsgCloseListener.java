/*
 * Click listener that finishes the hall message activity, ignoring which view was clicked.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class HallMsgCloseListener implements View.OnClickListener {
    final HallMsgActivity activity;

    HallMsgCloseListener(HallMsgActivity hallmsgactivity) {
        activity = hallmsgactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
