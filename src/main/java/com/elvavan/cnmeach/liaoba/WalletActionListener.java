/*
 * Signal listener that dismisses the given dialog and then opens the MyWallet screen through the
 * activity's openActivity.
 */
package com.elvavan.cnmeach.liaoba;

import android.content.Intent;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class WalletActionListener implements SignalListener {

    final ChatBarActivity activity;

    /**
     * This is the view.dialog CustomDialog type, which is different from the util one used by the
     * click listeners.
     */
    final CustomDialog popup;

    WalletActionListener(ChatBarActivity aThis, CustomDialog popup) {
        activity = aThis;
        this.popup = popup;
    }

    @Override
    public void onSignal() {
        popup.dismiss();
        Intent intent = new Intent(activity, MyWallet.class);
        activity.openActivity(intent);
    }

}
