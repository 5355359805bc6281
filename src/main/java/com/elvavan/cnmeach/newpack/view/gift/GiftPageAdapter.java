/*
 * PagedAdapter that turns a list of ShopItems into GiftItemView2 pages, one per item. getView
 * reuses the view passed in when there is one, re-applies the category and loads the gift image
 * keyed by the item's id. getItem and getItemId return fixed placeholders, so callers must read
 * items from the list itself. The list is held by reference, not copied.
 */
package com.elvavan.cnmeach.newpack.view.gift;

import android.view.View;
import android.view.ViewGroup;

import com.caltenor.view.library.PagedAdapter;
import com.elvavan.cnmeach.App;

import java.util.ArrayList;

import net.dalrira.ShopItem;

class GiftPageAdapter extends PagedAdapter {

    private ArrayList gifts;
    final GiftPopWindow panel;
    private String category;
    
    public GiftPageAdapter(GiftPopWindow giftPopWindow, ArrayList arrayList, String categoryName) {
    	super();
    	gifts = new ArrayList(); 
    	panel = giftPopWindow;
    	gifts = arrayList;
    	category = categoryName;
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0L;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        ShopItem giftItem = (ShopItem) gifts.get(i);
        GiftItemView2 giftItemView2 = null;
        if (view == null) {
            // New cells are built with the application context, not an activity context.
            giftItemView2 = new GiftItemView2(App.appContext,category);
        } else {
            giftItemView2 = (GiftItemView2) view;
        }
        giftItemView2.setCategory(category);
        // The item id becomes the image id that GiftItemView2 turns into a URL.
        giftItemView2.setGiftImage(giftItem.getItemId());
        return giftItemView2;
    }
}
