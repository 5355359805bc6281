/*
 * On a background thread, stores the given gift list in the session store, then copies the
 * promoted, bound and special flags of each stored match back onto the list's items. The updated
 * list is broadcast as ACTION_GIFT_LIST in the "list" extra.
 */
package net.calnovan;

import android.content.Intent;

import com.elvavan.cnmeach.App;

import net.dalrira.Actions;
import net.dalrira.ShopItem;

import java.util.ArrayList;
import java.util.Iterator;

class GiftListUpdateThread extends Thread {
    final LooveeService service;
    final ArrayList gifts;
    GiftListUpdateThread(LooveeService service, final ArrayList gifts) {
        this.service = service;
        this.gifts = gifts;
    }
    @Override
    public void run() {
        App.sessionStore.storeGifts(gifts);
        Iterator gifterator = gifts.iterator();
        while(gifterator.hasNext()) {
            ShopItem gift = ((ShopItem)gifterator.next());
            if(gift != null) {
                // Lookup is by title; a gift whose title is not found keeps its own flags, and
                // null entries are skipped.
                ShopItem stored = App.sessionStore.findGift(gift.getTitle());
                if (stored != null) {
                    gift.setPromoted(stored.isPromoted());
                    gift.setBound(stored.isBound());
                    gift.setSpecial(stored.isSpecial());
                }
            }
        }
        Intent intent = new Intent(Actions.ACTION_GIFT_LIST);
        intent.putExtra("list", gifts);
        service.sendBroadcast(intent);
    }
}
