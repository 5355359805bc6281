package com.elvavan.cnmeach.newpack.activity;

class PropsMallOkDialogListener implements android.content.DialogInterface.OnClickListener {
    PropsMallOkDialogListener(PropsMallMainActivity activity, com.elvavan.cnmeach.util.CustomDialog customdialog) {
        this.activity = activity;
        dialog = customdialog;
    }

    /**
     * Dismisses the stored dialog, not the one passed in, then requests purchase details again.
     */
    public void onClick(android.content.DialogInterface dialog, int which) {
        this.dialog.dismiss();
        activity.requestPurchaseDetails();
    }

    final PropsMallMainActivity activity;
    final com.elvavan.cnmeach.util.CustomDialog dialog;
}
