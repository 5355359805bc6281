/*
 * Refreshes GiftPopWindow's detail area each time the paged view lands on a new page. The
 * indicator, name, price icon, price text, broadcast checkbox and receiver notice all come from
 * the item at the new position. That item is also published as GiftPopWindow.currentGift, which
 * SendGiftClickListener sends. The tracking callbacks do nothing.
 */
package com.elvavan.cnmeach.newpack.view.gift;

import android.text.TextUtils;
import android.view.View;

import com.caltenor.view.library.OnPageChangeListener;
import com.caltenor.view.library.PagedView;
import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

import net.dalrira.ShopItem;

class GiftPageListener implements OnPageChangeListener {

    final GiftPopWindow window;
    final int pageCount;
    final ShopItem item;

    GiftPageListener(GiftPopWindow giftpopwindow, int i, ShopItem shopitem) {
        window = giftpopwindow;
        pageCount = i;
        item = shopitem;
    }

    @Override
    public void onStartTracking(PagedView pagedview) {
    }

    @Override
    public void onStopTracking(PagedView pagedview) {
    }

    @Override
    public void onPageChanged(PagedView pagedview, int i, int j) {
    	// j is zero-based: with j = 2 and a pageCount of 5, the indicator reads 3/5.
    	window.indicatorText =Integer.valueOf(j+1)+ "/" + pageCount;
        window.sendIndicator.setText(window.indicatorText);
    	window.giftTitle = window.gifts.get(j).getIconUrl();
    	window.giftName.setText(window.giftTitle);
    	
    	window.priceIconRes = j;
    	GiftPopWindow.currentGift = window.gifts.get(j);
    	// The gold price icon is the default; an item whose code equals ShopItem.currencyJindou
    	// switches to the silver icon.
    	window.priceIconRes = R.drawable.gift_icon_price_mini;
    	window.isSilver = ShopItem.currencyJindou.equals(window.gifts.get(j).getCode());
		if(window.isSilver){
			window.priceIconRes = R.drawable.gift_icon_silver_mini;
		}
		
		window.setPriceIcon(window.priceIconRes,window.giftPrice,1);
		window.giftPrice.setText(window.gifts.get(j).getName());
		// The checkbox appears only when the hint is exactly the string true.
		if (!TextUtils.isEmpty(GiftPopWindow.currentGift.getHint()) && GiftPopWindow.currentGift.getHint().equals("true")) {
			window.broadcastCheckBox.setVisibility(View.VISIBLE);
		}else{
			window.broadcastCheckBox.setVisibility(View.GONE);
		}
		
		// This test uses the constructor's item, not the new page's. When it passes, receiverText
		// takes the new page's notice; otherwise the previous text is shown again.
		if (App.sessionStore.findEntry(item.getTitle()) != null
				&& !TextUtils.isEmpty(item.getNotice())) {
			window.receiverText = window.gifts.get(j).getNotice();
			
		}
		window.receiverData.setText(window.receiverText);
    }
}
