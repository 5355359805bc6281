/*
 * Reacts to a signal from the check-code dialog by finishing BindPhoneActivity, but only when
 * finishOnSuccess was set at construction. Otherwise the signal does nothing.
 */
package com.elvavan.cnmeach.activity;

class BindPhoneCheckCodeDialogListener implements com.elvavan.cnmeach.newpack.callback.SignalListener {
    final BindPhoneActivity activity;
    final boolean finishOnSuccess;

    BindPhoneCheckCodeDialogListener(BindPhoneActivity activity, boolean finishOnSuccess) {
        this.activity = activity;
        this.finishOnSuccess = finishOnSuccess;
    }

    @Override
    public void onSignal() {
        if (finishOnSuccess) {
            activity.finish();
        }
    }
}
