/*
 * Close-button handler that dismisses the controller's popup window if there is one, which fires
 * RecordController.onDismiss and its cleanup.
 */
package com.elvavan.cnmeach.newpack.util.audio.record;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final RecordController controller;

    DismissClickListener(RecordController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (controller.popup.getPopupWindow() != null) {
            controller.popup.getPopupWindow().dismiss();
        }
    }
}
