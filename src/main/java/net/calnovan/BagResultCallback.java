/*
 * Passes each successful reply, cast to DetailResult, to the service's task-reward handling; error
 * and bundle deliveries do nothing.
 */
package net.calnovan;

import android.os.Bundle;

import net.dalrira.DetailResult;
import net.dalrira.HttpResultWrap;

class BagResultCallback implements ResultCallback {
    final LooveeService service;
    BagResultCallback(LooveeService service) {
        this.service = service;
    }
    @Override
    public void onSuccess(HttpResultWrap result) {
        // The cast expects a DetailResult, so a reply of any other type throws ClassCastException
        // here.
        DetailResult detailResult = (DetailResult)result;
        service.handleTaskReward(detailResult);
    }
    @Override
    public void onError(Exception e) {
    }
    @Override
    public void onBundleReceived(Bundle extra) {
    }
}
