/*
 * Closes the purchase confirmation dialog held by the store activity when its cancel button is
 * pressed, without buying anything.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class BuyConfirmCancelListener implements android.view.View.OnClickListener {
    final PropsBuyPropActivity activity;

    BuyConfirmCancelListener(PropsBuyPropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmBuyDialog.dismiss();
    }
}
