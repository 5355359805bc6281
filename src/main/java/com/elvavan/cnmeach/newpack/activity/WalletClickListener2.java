/*
 * Dialog button handler for NewPlazaAudioRecordActivity. It closes the dialog, then opens the
 * MyWallet screen through the activity's startActivityWithAnim, so the wallet is launched from the
 * activity and not from the dialog.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.MyWallet;

class WalletClickListener2 implements View.OnClickListener {
    final NewPlazaAudioRecordActivity activity;
    final com.elvavan.cnmeach.util.CustomDialog dialog;

    WalletClickListener2(NewPlazaAudioRecordActivity activity, com.elvavan.cnmeach.util.CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent it = new Intent(activity, MyWallet.class);
        activity.startActivityWithAnim(it);
    }
}
