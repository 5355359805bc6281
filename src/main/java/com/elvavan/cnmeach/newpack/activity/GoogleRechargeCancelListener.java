/*
 * Turns cancellation of a dialog into a back-key press on NewRechargeGoogleActivity by passing
 * KEYCODE_BACK with a null KeyEvent, so cancelling behaves like pressing back.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class GoogleRechargeCancelListener implements DialogInterface.OnCancelListener {
    GoogleRechargeCancelListener(NewRechargeGoogleActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
    }

    final NewRechargeGoogleActivity activity;
}
