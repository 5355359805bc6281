package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Treats cancelling the dialog as a Back press. The event passed is null, so onKeyDown must not
 * read it.
 */
class RechargeCancelListener implements DialogInterface.OnCancelListener {
    RechargeCancelListener(NewRechageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
    }

    final NewRechageActivity activity;
}
