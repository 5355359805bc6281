/*
 * Rebroadcasts the RankData under "result" in a delivered bundle as ACTION_RECORD_LIST with the
 * "list" extra; the success and error callbacks are empty.
 */
package net.calnovan;

import android.content.Intent;
import android.os.Bundle;

import net.dalrira.Actions;
import net.dalrira.HttpResultWrap;
import net.dalrira.RankData;

class RecordListCallback implements ResultCallback {
    final LooveeService service;
    RecordListCallback(LooveeService service) {
        this.service = service;
    }
    @Override
    public void onSuccess(HttpResultWrap result) {
    }
    @Override
    public void onError(Exception e) {
    }
    @Override
    public void onBundleReceived(Bundle extra) {
        // Null if the bundle lacks "result"; a value of another type fails the cast.
        RankData v1 = (RankData)extra.getSerializable("result");
        Intent v0 = new Intent(Actions.ACTION_RECORD_LIST);
        v0.putExtra("list", v1);
        service.sendBroadcast(v0);
    }
}
