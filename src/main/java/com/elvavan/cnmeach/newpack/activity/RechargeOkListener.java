/*
 * Handles the recharge dialog's confirm button the same way as the no-money confirm. It closes
 * noMoneyDialog and opens the wallet screen with FLAG_ACTIVITY_CLEAR_TOP through the activity's
 * animated start.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.MyWallet;

class RechargeOkListener implements android.view.View.OnClickListener {
    final PropsBuyPropActivity activity;

    RechargeOkListener(PropsBuyPropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.noMoneyDialog.dismiss();
        Intent intent = new Intent(activity, MyWallet.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityWithAnim(intent);
    }
}
