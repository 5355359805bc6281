/*
 * Closes the store activity's purchase success dialog when its cancel button is pressed. Nothing
 * else changes.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class BuySuccessCancelListener implements android.view.View.OnClickListener {
    final PropsBuyPropActivity activity;

    BuySuccessCancelListener(PropsBuyPropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.successDialog.dismiss();
    }
}
