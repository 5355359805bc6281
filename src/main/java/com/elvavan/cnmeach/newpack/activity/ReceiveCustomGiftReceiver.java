/*
 * Broadcast receiver that updates the gift screen from four actions. A new custom gift list
 * replaces allGifts, shows it, and sends message 1 to the handler. A free gift sent by the user,
 * or a repeated lottery result, calls registerActionReceiver. A finished picture download passes
 * its path and file id to filterGiftsByCategory. Any non-null action, known or not, ends with
 * refreshGiftList.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import net.dalrira.NotifyActions;
import net.dalrira.ShopItem;

class ReceiveCustomGiftReceiver extends BroadcastReceiver {
    final ReceiveCustomGiftAcitivty activity;

    ReceiveCustomGiftReceiver(ReceiveCustomGiftAcitivty ready) {
        activity = ready;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String s = intent.getAction();
        if (s != null)
        {
            if (s.equals(NotifyActions.notifyGetCustomGiftList))
            {
                activity.clearGifts();
                ArrayList gifts = (ArrayList) intent.getSerializableExtra("list");
                // allGifts is replaced only when the list has items; otherwise showAllGifts and
                // message 1 still run.
                if (gifts != null
                        && gifts.size() > 0)
                {
                    activity.allGifts.clear();
                    activity.allGifts.addAll(gifts);
                    gifts.clear();
                }
                activity.showAllGifts();
                // Message 1 makes the handler dismiss progress and cancel timeouts.
                activity.giftHandler
                        .sendEmptyMessage(1);
            } else if (s.equals(NotifyActions.userGiveGifts))
            {
                ShopItem shopItem = (ShopItem) intent
                        .getSerializableExtra("gift");
                if (shopItem != null && shopItem.isFree()) {
                    activity.registerActionReceiver();
                }
            } else if (s.equals(NotifyActions.getLotteryDrawResultRepeat))
            {
                activity.registerActionReceiver();
            }
            else if (s.equals(NotifyActions.downloadGiftPictureSuccess)) {
                String path = intent.getStringExtra("path");
                String fileid = intent.getStringExtra("fileid");
                // Both extras must be present, or the download is not passed on.
                if (fileid != null && path != null)
                    activity.filterGiftsByCategory(path, fileid);
            }
            activity.refreshGiftList();
        }
    }
}
