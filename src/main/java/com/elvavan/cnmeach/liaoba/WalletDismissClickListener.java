/*
 * Click listener that closes the given dialog and then opens MyWallet through the activity's
 * openActivity, whichever view was clicked.
 */
package com.elvavan.cnmeach.liaoba;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.util.CustomDialog;

class WalletDismissClickListener implements View.OnClickListener {

    final ChatBarActivity activity;

    /**
     * This is the util CustomDialog type, which is different from the view.dialog one used by
     * WalletActionListener.
     */
    final CustomDialog dialog;

    WalletDismissClickListener(ChatBarActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(activity, MyWallet.class);
        activity.openActivity(intent);
    }

}
