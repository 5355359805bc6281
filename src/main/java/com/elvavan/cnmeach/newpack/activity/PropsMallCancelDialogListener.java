package com.elvavan.cnmeach.newpack.activity;

class PropsMallCancelDialogListener implements android.content.DialogInterface.OnClickListener {
    PropsMallCancelDialogListener(PropsMallMainActivity activity, com.elvavan.cnmeach.util.CustomDialog customdialog) {
        this.activity = activity;
        dialog = customdialog;
    }

    /**
     * Only dismisses the stored dialog. The passed-in dialog and the activity go unused.
     */
    public void onClick(android.content.DialogInterface dialog, int which) {
        this.dialog.dismiss();
    }

    final PropsMallMainActivity activity;
    final com.elvavan.cnmeach.util.CustomDialog dialog;
}
