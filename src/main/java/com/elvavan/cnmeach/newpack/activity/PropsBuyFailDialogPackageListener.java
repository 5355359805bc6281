/*
 * Handles the left button of the package-full dialog. It dismisses the dialog, then opens the
 * package screen, reaching the store activity through the handler's activity field and its
 * animated start.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class PropsBuyFailDialogPackageListener implements
        android.view.View.OnClickListener {
    final PropHandler handler;
    final CustomDialog dialog;
    
    PropsBuyFailDialogPackageListener(PropHandler handler, CustomDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        Intent intent = new Intent(handler.activity,
                MyPackageActivity.class);
        handler.activity.startActivityWithAnim(intent);
    }
}
