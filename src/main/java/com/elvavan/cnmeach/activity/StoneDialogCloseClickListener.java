/*
 * Close button handler for a dialog on the sincerity stone screen; it only dismisses that dialog.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class StoneDialogCloseClickListener implements View.OnClickListener {
    final MadeSincerityStoneActivity activity;
    final CustomDialog dialog;

    StoneDialogCloseClickListener(MadeSincerityStoneActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Closing is the only effect; the activity's state is not touched.
        this.dialog.dismiss();
    }
}
