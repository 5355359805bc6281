/*
 * Closes the given CustomDialog on any click, ignoring the button index; showProtocolPhotoDialog
 * installs it as the cancel button's listener.
 */
package com.elvavan.cnmeach.util;

import android.content.DialogInterface;

final class DismissProtocolListener implements DialogInterface.OnClickListener {
    final CustomDialog dialog;

    DismissProtocolListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.dismiss();
    }
}
