/*
 * Handles broadcasts for the wedding gift screen: a gift list that replaces the shown gifts,
 * detail text for an open gift popup, and picture download results. Whatever the action, the gift
 * adapter is notified at the end.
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

class GiftBroadcastReceiver extends BroadcastReceiver {
    final MarryRecieveGiftsAcivity activity;

    GiftBroadcastReceiver(MarryRecieveGiftsAcivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // The action is assumed non-null; the list branch is the only one that hides the
            // loading indicator.
            if (action.equals(NotifyActions.getUserGiftList)) {
                activity.hideLoading();
                ArrayList list = new ArrayList();
                list = (ArrayList) intent.getSerializableExtra("list");
                // Only a non-empty list replaces the gifts and sets hasGifts; an empty one leaves
                // both as they were.
                if (list.size() > 0) {
                    activity.hasGifts = true;
                    this.activity.gifts.clear();
                    activity.gifts.addAll(list);
                    // Newbie gift tips are shown only when noJid is false, using the freshly
                    // filled gift list.
                    if (!activity.noJid) {
                        NewbieGuideManager.getInstance().showGiftTipsIfNeeded(this.activity, this.activity.gifts);
                    }
                }
            } else if (action.equals(NotifyActions.getReceiveGiftDetailInfo)) {
                ShopItem gift = (ShopItem) intent.getSerializableExtra("gift");
                // The text goes into a view held statically by GiftPopWindow, and only when both
                // the gift and that view are present.
                if (gift != null && GiftPopWindow.newReceiverText != null) {
                    GiftPopWindow.newReceiverText.setText(gift.getExtraInfo());
                }
            } else if (action.equals(NotifyActions.downloadGiftPictureSuccess)) {
                String path = intent.getStringExtra("path");
                String fileId = intent.getStringExtra("fileid");
                if (fileId != null && path != null) {
                    ;
                }
            } else if (action.equals(NotifyActions.downloadGiftPictureFail)) {
                ;
            }

            // Notified for every non-null intent, so the list redraws even for actions that
            // changed no data.
            this.activity.giftAdapter.notifyDataSetChanged();
        }
    }
}
