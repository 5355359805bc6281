/*
 * Cancel-button listener for the share chooser: any click dismisses the CustomDialog it holds, and
 * nothing is shared.
 */
package com.elvavan.cnmeach.newpack.util;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

final class ShareDialogDismissListener implements DialogInterface.OnClickListener {
    final CustomDialog dialog;

    ShareDialogDismissListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dlg, int which) {
        dialog.dismiss();
    }
}
