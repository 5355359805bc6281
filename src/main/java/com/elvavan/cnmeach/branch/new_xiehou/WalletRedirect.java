/*
 * SignalListener that, when signalled, dismisses its popup from the newpack dialog package and
 * then starts MyWallet through the activity's animated transition.
 */
package com.elvavan.cnmeach.branch.new_xiehou;

import android.content.Intent;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class WalletRedirect implements SignalListener {
    final XieHouActivity activity;
    final CustomDialog popup;
    WalletRedirect (XieHouActivity activity, CustomDialog popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onSignal() {
        popup.dismiss();

        Intent intent1 = new Intent(activity, MyWallet.class);
        activity.startActivityWithAnim(intent1);
    }
}
