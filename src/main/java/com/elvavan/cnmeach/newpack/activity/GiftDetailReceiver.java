/*
 * Broadcast receiver for the received-gift detail screen: when the gift-detail notification
 * arrives, the carried gift becomes the screen's giftDetail and the view is redrawn.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.NotifyActions;
import net.dalrira.ShopItem;

class GiftDetailReceiver extends BroadcastReceiver
{
    final ReceiveGiftDetailInfoActivity activity;

    GiftDetailReceiver(ReceiveGiftDetailInfoActivity receivegiftdetailinfoactivity)
    {
        activity = receivegiftdetailinfoactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // getAction must be non-null here.
        if (intent.getAction().equals(NotifyActions.getReceiveGiftDetailInfo))
        {
            // The extra must hold a ShopItem; any other serializable type throws
            // ClassCastException before giftDetail changes.
            ShopItem gift = (ShopItem) intent.getSerializableExtra("gift");
            // A missing "gift" extra still replaces giftDetail, with null, before the refresh.
            activity.giftDetail = gift;
            activity.refreshView();
        }
    }
}
