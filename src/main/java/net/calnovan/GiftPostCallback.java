/*
 * Holds the gift, recipient jid and gift name for a gift request. On success it posts the reply to
 * the service's handler, so GiftResultRunnable builds the broadcasts on that handler's thread.
 */
package net.calnovan;

import android.os.Bundle;

import net.dalrira.HttpResultWrap;
import net.dalrira.ShopItem;

class GiftPostCallback implements ResultCallback {
    final LooveeService service;
    final ShopItem gift;
    final String jid;
    final String giftName;
    GiftPostCallback(LooveeService service, final ShopItem gift, final String jid, final String giftName) {
        this.service = service;
        this.gift = gift;
        this.jid = jid;
        this.giftName = giftName;
    }
    @Override
    public void onSuccess(HttpResultWrap response) {
        // The runnable reads gift, jid and giftName back from this callback through its parent
        // field.
        service.handler.post(new GiftResultRunnable(this, response));
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onBundleReceived(Bundle extra) {
    }
}
