/*
 * Play-button handler that starts or stops playback of the current take through
 * RecordController.togglePlayback.
 */
package com.elvavan.cnmeach.newpack.util.audio.record;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    final RecordController controller;

    ToggleClickListener(RecordController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.togglePlayback();
    }
}
