/*
 * Reset-button handler that calls RecordController.reset to discard the take, stop playback and
 * show the record button again.
 */
package com.elvavan.cnmeach.newpack.util.audio.record;

import android.view.View;

class ResetClickListener implements View.OnClickListener {

    final RecordController controller;

    ResetClickListener(RecordController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.reset();
    }
}
