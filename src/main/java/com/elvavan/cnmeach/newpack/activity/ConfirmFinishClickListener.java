/*
 * Click-listener form of the same confirm-and-close step: each click dismisses the util
 * CustomDialog and then finishes MasterAndApprenticeDetailsActivity unless the position keeps the
 * screen open.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class ConfirmFinishClickListener implements View.OnClickListener {
    final MasterAndApprenticeDetailsActivity activity;
    final CustomDialog dialog;
    final int position;

    ConfirmFinishClickListener(MasterAndApprenticeDetailsActivity activity, CustomDialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // Positions 3, 4, 6 and 8 keep the screen open
        if (!(this.position == 3 || this.position == 4 || this.position == 6 || this.position == 8)) {
            // Position 5 or 7, for example, reaches this finish.
            this.activity.finish();
        }
    }
}
