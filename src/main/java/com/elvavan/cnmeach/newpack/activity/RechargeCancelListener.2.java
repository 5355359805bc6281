package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

/**
 * Closes the no-money dialog and does nothing else.
 */
class RechargeCancelListener implements android.view.View.OnClickListener {
    final PropsBuyPropActivity activity;

    RechargeCancelListener(PropsBuyPropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.noMoneyDialog.dismiss();
    }
}
