/*
 * Handles taps on the wedding hall's gift menu items. It reads the SettingItem2 key stored in each
 * view's tag and calls the matching static dialog or send method of WeddingHallActivity, using the
 * activity held by the receiver. Keys other than the three checked here do nothing.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.App;
import net.dalrira.SettingItem2;

class CoupleGiftClickListener implements View.OnClickListener {
	private final WeddingHallReceiver receiver;

	CoupleGiftClickListener(WeddingHallReceiver weddingHallReceiver) {
		receiver = weddingHallReceiver;
	}

	@Override
	public void onClick(View v) {
		SettingItem2 item2 = (SettingItem2) v.getTag();
		final String key = item2.getKey();

		if ("sweet".equals(key)) {
			WeddingHallActivity.showSweetDialog(receiver.activity, receiver.activity.sweetInfo);
		} else if ("redpacket".equals(key)) {
			WeddingHallActivity.showRedPacketDialog(receiver.activity, receiver.activity.redPacketInfo);
		} else if ("wantgift".equals(key)) {

			// When the host asks for a gift, a bouquet is sent instead. Other users either send at
			// once when skipConfirm is set, or get a confirmation dialog priced at wantGiftCost.
			if (App.Session.getUserId().equals(receiver.activity.hostUserId)) {
				WeddingHallActivity.sendGift(receiver.activity, "bouquet",
						receiver.activity.weddingHall.getId());
			} else {

				if (receiver.activity.skipConfirm) {
					// giftSentRunnable runs 100 ms later, while the send and the menu updates
					// below happen at once.
					receiver.activity.handler.postDelayed(receiver.activity.giftSentRunnable, 100);
					WeddingHallActivity.sendGift(receiver.activity, "wantgift",
							receiver.activity.weddingHall.getId());
					receiver.activity.onWantGiftSent();
					receiver.activity.closeWantGiftMenu();
				} else {
					receiver.activity.pendingGiftType = key;
					WeddingHallActivity.showGiftConfirmDialog(receiver.activity, "wantgift", false,
							receiver.activity.wantGiftCost);
				}
			}
		}
	}
}
