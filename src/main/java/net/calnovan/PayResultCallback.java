/*
 * Handles a payment reply for a jid. Result code 1 marks the jid paid in the session store. Code 0
 * starts a ChatBarLoader when index is non-negative and flag is set. Every reply is then passed to
 * the service's result broadcast with its code and text.
 */
package net.calnovan;

import android.os.Bundle;

import com.elvavan.cnmeach.App;

import net.dalrira.HttpResultWrap;
import net.dalrira.TextItem;

class PayResultCallback implements ResultCallback {
    final LooveeService service;
    final String jid;
    final int index;
    final boolean flag;
    PayResultCallback(LooveeService service, final String jid, final int index, final boolean flag) {
        this.service = service;
        this.jid = jid;
        this.index = index;
        this.flag = flag;
    }
    @Override
    public void onSuccess(HttpResultWrap arg6) {
        TextItem v0 = (TextItem)arg6;
        if(arg6.getResultCode() == 1) {
            App.sessionStore.markPaid(jid);
        }
        else if(arg6.getResultCode() == 0) {
            // A negative index skips the loader even when flag is true.
            if(index >= 0 && flag) {
                new ChatBarLoader(this).start();
            }
        }

        service.sendResultBroadcast(v0.getResultCode(), v0.getText());
    }
    @Override
    public void onError(Exception e) {
    }
    @Override
    public void onBundleReceived(Bundle extra) {
    }
}
