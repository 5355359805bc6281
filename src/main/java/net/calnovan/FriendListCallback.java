/*
 * Forwards the RankData under "result" in a delivered bundle as an ACTION_FOLLOW_LIST broadcast
 * with the "list" extra; the success and error callbacks are empty.
 */
package net.calnovan;

import android.content.Intent;
import android.os.Bundle;

import net.dalrira.Actions;
import net.dalrira.HttpResultWrap;
import net.dalrira.RankData;

class FriendListCallback implements ResultCallback {
    final LooveeService service;
    FriendListCallback(LooveeService service) {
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
        // A bundle without "result" gives null, which is broadcast as is; a value of another type
        // fails the cast.
        RankData rankData = (RankData)extra.getSerializable("result");
        Intent intent = new Intent(Actions.ACTION_FOLLOW_LIST);
        intent.putExtra("list", rankData);
        service.sendBroadcast(intent);
    }
}
