/*
 * Closes the given dialog from either a view click or a dialog button click. Both callbacks do the
 * same thing, so one instance can serve plain buttons and dialog buttons alike.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.content.DialogInterface;
import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class DismissDialogListener implements View.OnClickListener, DialogInterface.OnClickListener{
    final UserCenterFragment fragment;
    final CustomDialog dialog;

    DismissDialogListener(UserCenterFragment fragment, CustomDialog dialog){
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }
}
