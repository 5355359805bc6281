/*
 * Negative-button listener for the install prompt: any click just dismisses the CustomDialog given
 * at construction, ignoring the button index and interface passed in.
 */
package com.elvavan.cnmeach.newpack.util;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

final class InstallDialogDismissListener implements DialogInterface.OnClickListener {
    final CustomDialog dialog;

    InstallDialogDismissListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dlg, int which) {
        dialog.dismiss();
    }
}
