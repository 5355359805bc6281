package com.elvavan.cnmeach.newpack.activity;

class BuyCarDialogListener implements com.elvavan.cnmeach.newpack.callback.SignalListener {
    BuyCarDialogListener(PropsBuyPropActivity activity, com.elvavan.cnmeach.newpack.view.dialog.CustomDialog customdialog) {
        this.activity = activity;
        dialog = customdialog;
    }

    /**
     * Buys whatever selectedProp holds when the signal fires. Unlike the confirm button, this does
     * not clear the selection.
     */
    public void onSignal() {
        dialog.dismiss();
        activity.buyProp(activity.selectedProp);
        activity.showLoading();
    }

    final PropsBuyPropActivity activity;
    final com.elvavan.cnmeach.newpack.view.dialog.CustomDialog dialog;
}
