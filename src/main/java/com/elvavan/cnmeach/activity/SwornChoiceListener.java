/*
 * Index callback for the sworn options dialog. It always dismisses the dialog first, then maps the
 * chosen index to an action depending on showOptions.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class SwornChoiceListener implements IndexListener {
    final SwornDetailsActivity activity;
    final CustomDialog dialog;
    final boolean showOptions;

    SwornChoiceListener(SwornDetailsActivity activity, CustomDialog dialog, boolean showOptions) {
        this.activity = activity;
        this.dialog = dialog;
        this.showOptions = showOptions;
    }

    @Override
    public void onIndexChanged(int index) {
        dialog.dismiss();
        // With showOptions true, index 0 opens showEditDialog and index 1 opens showBrokenDialog.
        // With it false, index 0 opens showBrokenDialog. Any other index only closes the dialog.
        if (showOptions) {
            switch (index) {
                case 0:
                    activity.showEditDialog();
                    break;
                case 1:
                    activity.showBrokenDialog();
                    break;
            }
        } else {
            switch (index) {
                case 0:
                    activity.showBrokenDialog();
                    break;
            }
        }
    }
}
