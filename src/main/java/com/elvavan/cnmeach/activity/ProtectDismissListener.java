/*
 * Dismisses the activity's protect dialog and clears selectedProtect, so no item stays selected
 * once the dialog is closed.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class ProtectDismissListener implements View.OnClickListener {

    final UpGreadeProtectActivity activity;

    ProtectDismissListener(
            UpGreadeProtectActivity upGreadeProtectActivity) {
        this.activity = upGreadeProtectActivity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.selectedProtect = null;
    }

}
