/*
 * Updates the received-gifts screen from broadcasts. A gift list result replaces the activity's
 * gifts and may show a newbie tip. A gift detail result fills the pop-up's receiver text. The
 * picture download results change no state. For any non-null intent, whatever its action, the gift
 * adapter is told to redraw at the end.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.newpack.common.NewbieGuideManager;
import com.elvavan.cnmeach.newpack.view.gift.GiftPopWindow;

import net.dalrira.NotifyActions;
import net.dalrira.ShopItem;

import java.util.ArrayList;

class GiftsBroadcastReceiver extends BroadcastReceiver {
    final RecieveGiftsAcivity activity;

    GiftsBroadcastReceiver(RecieveGiftsAcivity recieveGiftsAcivity) {
        this.activity = recieveGiftsAcivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (action.equals(NotifyActions.getUserGiftList)) {
                // Loading is hidden as soon as the list result arrives, even when the list is
                // empty.
                this.activity.hideLoading();
                ArrayList recieveGift = new ArrayList();
                recieveGift = (ArrayList) intent.getSerializableExtra("list");
                // An empty list leaves the shown gifts and hasLoadedData untouched; a non-empty
                // one replaces the gifts entirely by clearing them and then adding all.
                if (recieveGift.size() > 0) {
                    activity.hasLoadedData = true;
                    this.activity.gifts.clear();
                    this.activity.gifts.addAll(recieveGift);
                    // The newbie gift tip is offered only when jidMissing is false.
                    if (!activity.jidMissing) {
                        NewbieGuideManager.getInstance().showGiftTipsIfNeeded(activity, activity.gifts);
                    }
                }
            } else if (action.equals(NotifyActions.getReceiveGiftDetailInfo)) {
                ShopItem shopItem = null;
                shopItem = (ShopItem) intent.getSerializableExtra("gift");
                // Both the item and the static GiftPopWindow.newReceiverText must be non-null;
                // otherwise the detail text is dropped.
                if (shopItem != null && GiftPopWindow.newReceiverText != null) {
                    GiftPopWindow.newReceiverText.setText(shopItem.getExtraInfo());
                }
            } else if (action.equals(NotifyActions.downloadGiftPictureSuccess)) {
                String path = intent.getStringExtra("path");
                String fileid = intent.getStringExtra("fileid");
            } else if (action.equals(NotifyActions.downloadGiftPictureFail)) {
            }
            // Runs for every action that reaches here, including the detail and download branches
            // and unknown actions.
            this.activity.giftAdapter.notifyDataSetChanged();
        }
    }
}
