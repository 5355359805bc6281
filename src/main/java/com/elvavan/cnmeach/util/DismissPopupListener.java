/*
 * Closes the given CustomDialog on any click, ignoring the button index; showSelectPicDialog
 * installs it as the cancel listener.
 */
package com.elvavan.cnmeach.util;

import android.content.DialogInterface;

final class DismissPopupListener implements DialogInterface.OnClickListener {
    final CustomDialog dialog;

    DismissPopupListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.dismiss();
    }
}
