/*
 * Signal callback that only finishes the given photo activity when fired.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class DiscardChangesListener implements SignalListener{
    final PhotoActivity activity;

    DiscardChangesListener(PhotoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSignal() {
        activity.finish();
    }
}
