/*
 * Accepts a successful reply as a CardList and does nothing more with it; the error and bundle
 * callbacks are empty.
 */
package net.calnovan;

import android.os.Bundle;

import net.dalrira.CardList;
import net.dalrira.HttpResultWrap;

class PlainResponseCallback implements ResultCallback {
    final LooveeService service;
    PlainResponseCallback(LooveeService service) {
        this.service = service;
    }
    @Override
    public void onSuccess(HttpResultWrap result) {
        // The cast throws ClassCastException if the reply is not a CardList.
        CardList cards = (CardList)result;
    }
    @Override
    public void onError(Exception e) {
    }
    @Override
    public void onBundleReceived(Bundle extra) {
    }
}
