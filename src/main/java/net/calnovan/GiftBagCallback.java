/*
 * Turns the server's reply to a gift or bag purchase into one broadcast. A 200 reply with code
 * "give" records the gift through the controller and announces a gift purchase with the currency.
 * Any other 200 reply announces a bag purchase with the list, index and bag id. Other result codes
 * announce failure with that code. Every broadcast carries the jid and the gift item.
 */
package net.calnovan;

import android.content.Intent;
import android.os.Bundle;

import net.dalrira.Actions;
import net.dalrira.HttpResultWrap;
import net.dalrira.PurchaseResult;
import net.dalrira.ShopItem;

import java.util.ArrayList;

class GiftBagCallback implements ResultCallback {
    final LooveeService service;
    /**
     * May be null; the gift path then builds a new ShopItem titled giftName.
     */
    final ShopItem gift;
    final String jid;
    final String giftName;
    final boolean flag;
    final ArrayList items;
    final int index;
    GiftBagCallback(LooveeService service, final ShopItem gift, final String jid, final String giftName, final boolean flag, final ArrayList items, final int index) {
        this.service = service;
        this.gift = gift;
        this.jid = jid;
        this.giftName = giftName;
        this.flag = flag;
        this.items = items;
        this.index = index;
    }

    @Override
    public void onSuccess(HttpResultWrap arg9) {
        Intent v1 = new Intent();
        // Starts as the gift passed in, so the bag and failure broadcasts carry it unchanged,
        // including null.
        ShopItem v2 = this.gift;
        PurchaseResult v0 = (PurchaseResult)arg9;
        if(arg9.getResultCode() == 200) {
            if("give".equals(v0.getCode())) {
                LooveeService.controller.recordGift(this.jid, giftName, flag);
                v1.setAction(Actions.ACTION_GIFT_PURCHASE_OK);
                if(v2 == null) {
                    v2 = new ShopItem();
                    v2.setTitle(giftName);
                }

                // The reply's title becomes the item's image URL; when a gift was passed in, that
                // caller's ShopItem is changed.
                v2.setImageUrl(v0.getTitle());
                v1.putExtra("moneytype", v0.getCurrency());
            }
            else {
                v1.setAction(Actions.ACTION_BAG_PURCHASE_OK);
                v1.putExtra("list", items);
                v1.putExtra("index", index);
                v1.putExtra("bagid", v0.getUrl());
            }
        }
        else {
            v1.setAction(Actions.ACTION_GIFT_PURCHASE_FAILURE);
            v1.putExtra("code", arg9.getResultCode());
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
