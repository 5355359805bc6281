/*
 * Reports the outcome of a gift request by one broadcast that carries the jid and gift. Code 200
 * records the gift through the controller, passing flag along, and announces success with the
 * reply's currency. Any other code announces failure with that code.
 */
package net.calnovan;

import android.content.Intent;
import android.os.Bundle;

import net.dalrira.Actions;
import net.dalrira.HttpResultWrap;
import net.dalrira.PurchaseResult;
import net.dalrira.ShopItem;

class GiftTransferCallback implements ResultCallback {
    final LooveeService service;
    final ShopItem gift;
    final String jid;
    final String giftName;
    final boolean flag;
    GiftTransferCallback(LooveeService service, final ShopItem gift, final String jid, final String giftName, final boolean flag) {
        this.service = service;
        this.gift = gift;
        this.jid = jid;
        this.giftName = giftName;
        this.flag = flag;
    }
    @Override
    public void onSuccess(HttpResultWrap arg8) {
        Intent v1 = new Intent();
        ShopItem v2 = this.gift;
        // The cast comes before the code check, so a reply that is not a PurchaseResult throws
        // even on failure.
        PurchaseResult v0 = (PurchaseResult)arg8;
        if(arg8.getResultCode() == 200) {
            LooveeService.controller.recordGift(this.jid, giftName, flag);
            v1.setAction(Actions.ACTION_GIFT_PURCHASE_OK);
            // When no gift was supplied, a success builds one from giftName so receivers still get
            // a titled item.
            if(v2 == null) {
                v2 = new ShopItem();
                v2.setTitle(giftName);
            }

            v2.setImageUrl(v0.getTitle());
            v1.putExtra("moneytype", v0.getCurrency());
        }
        else {
            v1.setAction(Actions.ACTION_GIFT_PURCHASE_FAILURE);
            v1.putExtra("code", arg8.getResultCode());
        }

        v1.putExtra("jid", this.jid);
        v1.putExtra("gift", v2);
        service.sendBroadcast(v1);
    }

    @Override
    public void onError(Exception arg4) {
    }

    @Override
    public void onBundleReceived(Bundle arg1) {
    }
}
