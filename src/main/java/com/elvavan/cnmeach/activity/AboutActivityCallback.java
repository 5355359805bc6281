/*
 * Closes a dialog in response to a SignalListener signal; the dialog is fixed at construction, and
 * onSignal does nothing besides dismissing it.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

/**
 * {@link AboutActivity} 中的回调方法
 */
class AboutActivityCallback implements SignalListener {

    final AboutActivity activity;
    final CustomDialog dialog;

    AboutActivityCallback(AboutActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSignal() {
        this.dialog.dismiss();
    }
}
