/*
 * Stop-button handler that hands the current take to RecordController.finishRecording to be saved
 * and reported.
 */
package com.elvavan.cnmeach.newpack.util.audio.record;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final RecordController controller;

    FinishClickListener(RecordController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.finishRecording();
    }
}
