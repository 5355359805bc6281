/*
 * Signal callback that dismisses its dialog and opens the wallet screen. The create screen stays
 * open underneath, so the user comes back to the draft.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class OpenWalletCallback3 implements com.elvavan.cnmeach.newpack.callback.SignalListener {
    final OrganizationCreateActivity activity;
    final CustomDialog dialog;

    OpenWalletCallback3(OrganizationCreateActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSignal() {
        dialog.dismiss();
        Intent intent = new Intent(activity, MyWallet.class);
        activity.startActivityWithAnim(intent);
    }
}
