/*
 * Closes the given CustomDialog on any click, whatever button index arrives;
 * showPhotoDialogWithCallback installs it as the cancel listener.
 */
package com.elvavan.cnmeach.util;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final CustomDialog dialog;

    DismissDialogListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.dismiss();
    }
}
