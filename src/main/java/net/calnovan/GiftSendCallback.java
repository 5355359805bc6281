/*
 * Converts a gift purchase reply into one broadcast. On result code 200 it records the gift for
 * the jid through the controller and sends ACTION_GIFT_PURCHASE_OK with the currency under
 * "moneytype". Otherwise it sends ACTION_GIFT_PURCHASE_FAILURE with the code. Both carry the jid
 * and the gift.
 */
package net.calnovan;

import android.content.Intent;
import android.os.Bundle;

import net.dalrira.Actions;
import net.dalrira.HttpResultWrap;
import net.dalrira.PurchaseResult;
import net.dalrira.ShopItem;

class GiftSendCallback implements ResultCallback {
    final LooveeService service;
    final ShopItem gift;
    final String jid;
    final String giftName;
    final boolean flag;
    GiftSendCallback(LooveeService service, final ShopItem gift, final String jid, final String giftName, final boolean flag) {
        this.service = service;
        this.gift = gift;
        this.jid = jid;
        this.giftName = giftName;
        this.flag = flag;
    }
    @Override
    public void onSuccess(HttpResultWrap arg8) {
        Intent v1 = new Intent();
        // A null gift is replaced on success by a new ShopItem titled giftName; on failure the
        // "gift" extra stays null.
        ShopItem v2 = this.gift;
        PurchaseResult v0 = (PurchaseResult)arg8;
        if(arg8.getResultCode() == 200) {
            LooveeService.controller.recordGift(this.jid, giftName, flag);
            v1.setAction(Actions.ACTION_GIFT_PURCHASE_OK);
            if(v2 == null) {
                v2 = new ShopItem();
                v2.setTitle(giftName);
            }

            // The reply's title field becomes the item's image URL.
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
