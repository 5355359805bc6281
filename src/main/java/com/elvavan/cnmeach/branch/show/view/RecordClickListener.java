/*
 * Routes taps on the talk button in playback mode to ClickRecordView.togglePlayback.
 */
package com.elvavan.cnmeach.branch.show.view;

import android.view.View;

class RecordClickListener implements View.OnClickListener {
    final ClickRecordView owner;

    RecordClickListener(ClickRecordView v) {
        owner = v;
    }

    @Override
    public void onClick(View v) {
        owner.togglePlayback();
    }
}
