/*
 * Positive-button listener for the drop confirmation that asks MyPackageActivity to delete the
 * item held in selectedProp.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class PackageDropCallback implements SignalListener {
    final PackageMessageHandler handler;

    PackageDropCallback(PackageMessageHandler handler) { this.handler = handler; }

    @Override
    public void onSignal() {
        // selectedProp is read when the button is pressed.
        handler.activity.deleteProp(handler.activity.selectedProp);
    }
}
