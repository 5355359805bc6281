/*
 * Forwards the ContentItem under "result" in a delivered bundle as an ACTION_UPDATE_INFO broadcast
 * in the "uppinfo" extra; the success and error callbacks are empty.
 */
package net.calnovan;

import android.content.Intent;
import android.os.Bundle;

import net.dalrira.Actions;
import net.dalrira.ContentItem;
import net.dalrira.HttpResultWrap;

class UpdateInfoCallback implements ResultCallback {
    final LooveeService service;
    UpdateInfoCallback(LooveeService service) {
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
        // A missing "result" key gives null, which is still broadcast.
        ContentItem item = (ContentItem)extra.getSerializable("result");
        Intent intent = new Intent(Actions.ACTION_UPDATE_INFO);
        intent.putExtra("uppinfo", item);
        service.sendBroadcast(intent);
    }
}
