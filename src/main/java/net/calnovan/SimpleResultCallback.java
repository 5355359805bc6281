/*
 * Hands each successful reply, as an OrderRecord, to the service's response handler; the error and
 * bundle callbacks do nothing.
 */
package net.calnovan;

import android.os.Bundle;

import net.dalrira.HttpResultWrap;
import net.dalrira.OrderRecord;

class SimpleResultCallback implements ResultCallback {
    final LooveeService service;
    SimpleResultCallback(LooveeService service) {
        this.service = service;
    }
    @Override
    public void onSuccess(HttpResultWrap result) {
        // A reply of any other type throws ClassCastException here.
        OrderRecord orderRecord = (OrderRecord)result;
        service.handleResponse(orderRecord);
    }
    @Override
    public void onError(Exception e) {
    }
    @Override
    public void onBundleReceived(Bundle extra) {
    }
}
