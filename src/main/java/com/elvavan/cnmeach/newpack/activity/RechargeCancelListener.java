/*
 * Serves one of two roles, chosen by constructor. Built with NewRechargeGoogleActivity, it turns a
 * dialog cancel into a back-key press. Built with PropsBuyPropActivity, it dismisses noMoneyDialog
 * on click. The other field stays null, so use only the matching callback.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

class RechargeCancelListener implements DialogInterface.OnCancelListener, View.OnClickListener {
    RechargeCancelListener(NewRechargeGoogleActivity activity) {
        super();
        this.activity = activity;
        this.propsActivity = null;
    }

    RechargeCancelListener(PropsBuyPropActivity activity) {
        this.activity = null;
        this.propsActivity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
    }

    @Override
    public void onClick(View v) {
        propsActivity.noMoneyDialog.dismiss();
    }

    final NewRechargeGoogleActivity activity;
    final PropsBuyPropActivity propsActivity;
}
