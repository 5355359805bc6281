/*
 * Runs on the service handler for a gift reply. A 200 code records the gift with the flag false,
 * sends ACTION_GIVING_GIFT with the original gift, then sends ACTION_GIFT_PURCHASE_OK with the
 * currency. Any other code sends ACTION_GIFT_PURCHASE_FAILURE with that code.
 */
package net.calnovan;

import android.content.Intent;

import net.dalrira.Actions;
import net.dalrira.HttpResultWrap;
import net.dalrira.PurchaseResult;
import net.dalrira.ShopItem;

class GiftResultRunnable implements Runnable {
    final GiftPostCallback parent;
    final HttpResultWrap response;
    GiftResultRunnable(GiftPostCallback parent, final HttpResultWrap response) {
        this.parent = parent;
        this.response = response;
    }
    @Override
    public void run() {
        Intent v2 = new Intent();
        ShopItem v3 = parent.gift;
        PurchaseResult v0 = (PurchaseResult)response;
        if(response.getResultCode() == 200) {
            LooveeService.controller.recordGift(parent.jid, parent.giftName, false);
            v2.setAction(Actions.ACTION_GIFT_PURCHASE_OK);
            if(v3 == null) {
                v3 = new ShopItem();
                v3.setTitle(parent.giftName);
            }

            v3.setImageUrl(v0.getTitle());
            v2.putExtra("moneytype", v0.getCurrency());
            // This broadcast uses parent.gift rather than the item built above, so it carries null
            // when no gift was given, and it goes out before the purchase result.
            Intent v1 = new Intent();
            v1.setAction(Actions.ACTION_GIVING_GIFT);
            v1.putExtra("jid", parent.jid);
            v1.putExtra("gift", parent.gift);
            parent.service.sendBroadcast(v1);
        }
        else {
            v2.setAction(Actions.ACTION_GIFT_PURCHASE_FAILURE);
            v2.putExtra("code", response.getResultCode());
        }

        v2.putExtra("jid", parent.jid);
        v2.putExtra("gift", v3);
        parent.service.sendBroadcast(v2);
    }
}
