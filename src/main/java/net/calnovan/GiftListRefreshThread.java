/*
 * On a background thread, copies the promoted, bound and special flags from gifts held in the
 * session store onto matching items of a fresh list. It then broadcasts the list as
 * ACTION_HOT_GIFT_LIST in the "list" extra.
 */
package net.calnovan;

import android.content.Intent;

import com.elvavan.cnmeach.App;

import net.dalrira.Actions;
import net.dalrira.ShopItem;

import java.util.ArrayList;
import java.util.Iterator;

class GiftListRefreshThread extends Thread {
    final LooveeService service;
    final ArrayList gifts;
    GiftListRefreshThread(LooveeService service, final ArrayList gifts) {
        this.service = service;
        this.gifts = gifts;
    }
    @Override
    public void run() {
        Iterator gifterator = gifts.iterator();
        while(gifterator.hasNext()) {
            ShopItem gift = ((ShopItem)gifterator.next());
            if(gift != null) {
                // Matching is by title; null items and titles not found in the store keep their
                // own flags.
                ShopItem stored = App.sessionStore.findGift(gift.getTitle());
                if (stored != null) {
                    gift.setPromoted(stored.isPromoted());
                    gift.setBound(stored.isBound());
                    gift.setSpecial(stored.isSpecial());
                }
            }
        }
        Intent intent = new Intent(Actions.ACTION_HOT_GIFT_LIST);
        intent.putExtra("list", gifts);
        service.sendBroadcast(intent);
    }
}
