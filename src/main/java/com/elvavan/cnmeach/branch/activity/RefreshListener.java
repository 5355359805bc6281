/*
 * Dismisses the confirmation dialog and hides the box, lucky and congratulation panels, returning
 * the box screen to its state without any overlay.
 */
package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class RefreshListener implements SignalListener {
    final OrgBoxActivity this$0;
    final CustomDialog val$dialog;

    RefreshListener(OrgBoxActivity orgBoxActivity, CustomDialog customDialog) {
        this.this$0 = orgBoxActivity;
        this.val$dialog = customDialog;
    }

    @Override
    public void onSignal() {
        // The dialog is dismissed before the panels are hidden.
        this.val$dialog.dismiss();
        this.this$0.goneView(this.this$0.boxDialog);
        this.this$0.goneView(this.this$0.luckyDialog);
        this.this$0.goneView(this.this$0.congratuDialog);
    }
}
