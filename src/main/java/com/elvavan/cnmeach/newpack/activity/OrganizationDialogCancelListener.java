/*
 * Signal listener that does nothing when it is signalled.
 */
package com.elvavan.cnmeach.newpack.activity;

final class OrganizationDialogCancelListener implements com.elvavan.cnmeach.newpack.callback.SignalListener {
    @Override
    public void onSignal() {
    }
}
