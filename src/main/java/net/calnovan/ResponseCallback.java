/*
 * Result callback that, on a successful HTTP response, asks its LooveeService to broadcast the
 * index it was created with. Bundles and errors are ignored.
 */
package net.calnovan;

import android.os.Bundle;

import net.dalrira.HttpResultWrap;

class ResponseCallback implements ResultCallback {
    final LooveeService service;
    final int index;

    ResponseCallback(LooveeService service, int index) {
        this.service = service;
        this.index = index;
    }

    @Override
    public void onSuccess(HttpResultWrap result) {
        // Only status 200 triggers broadcastType; any other code is dropped without notice.
        if (result.getResultCode() == 200) {
            this.service.broadcastType(this.index);
        }
    }

    @Override
    public void onBundleReceived(Bundle bundle) {
    }

    @Override
    public void onError(Exception e) {
    }
}
