/*
 * Index listener for the coin options list that passes every chosen index to the activity's
 * handleCoinAction, with no cancel check.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.IndexListener;

class WillOptionDialogListener implements IndexListener {

    final NewThrowBallIndexActivity1 activity;

    WillOptionDialogListener(NewThrowBallIndexActivity1 newthrowballindexactivity1) {
        activity = newthrowballindexactivity1;
    }

    @Override
    public void onIndexChanged(int i) {
        activity.handleCoinAction(i);
    }
}
