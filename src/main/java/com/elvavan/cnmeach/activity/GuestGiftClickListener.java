/*
 * Handles taps on the wedding-hall guest gift items. The tapped view's tag is a SettingItem2 whose
 * key chooses between flower, balloon and kiss, and any other key does nothing. If the hall
 * activity's skipConfirm is set, the gift goes to the hall's id at once, giftSentRunnable is
 * posted with a 100 ms delay, and the gift menu, panel and hint are closed. Otherwise the key is
 * saved as pendingGiftType and a confirm dialog opens instead.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import net.dalrira.SettingItem2;

class GuestGiftClickListener implements View.OnClickListener {
	private final WeddingHallReceiver receiver;

	GuestGiftClickListener(WeddingHallReceiver weddingHallReceiver) {
		receiver = weddingHallReceiver;
	}

	@Override
	public void onClick(View v) {
		// The tag must be a SettingItem2. A null key matches no branch, because the literal is the
		// receiver of each equals.
		SettingItem2 tag = (SettingItem2) v.getTag();
		final String key = tag.getKey();
		if ("flower".equals(key)) {
			if (receiver.activity.skipConfirm) {
				receiver.activity.handler.postDelayed(receiver.activity.giftSentRunnable, 100);
				WeddingHallActivity.sendGift(receiver.activity, "flower",
						receiver.activity.weddingHall.getId());
				receiver.activity.onGiftSent();
				receiver.activity.closeGiftMenu();
				receiver.activity.closeGiftPanel();
				receiver.activity.closeGiftHint();
			} else {
				// Nothing is sent yet. Only the key is stored, and the dialog opens with the
				// item's price and the flag true, where the want-gift path passes false.
				receiver.activity.pendingGiftType = key;
				WeddingHallActivity.showGiftConfirmDialog(receiver.activity, "flower", true,
						tag.getValue());
			}
		} else if ("balloon".equals(key)) {
			// The balloon branch takes the same steps as flower; only the gift key differs.
			if (receiver.activity.skipConfirm) {
				receiver.activity.handler.postDelayed(receiver.activity.giftSentRunnable, 100);
				WeddingHallActivity.sendGift(receiver.activity, "balloon",
						receiver.activity.weddingHall.getId());
				receiver.activity.onGiftSent();
				receiver.activity.closeGiftMenu();
				receiver.activity.closeGiftPanel();
				receiver.activity.closeGiftHint();
			} else {
				receiver.activity.pendingGiftType = key;
				WeddingHallActivity.showGiftConfirmDialog(receiver.activity, "balloon", true,
						tag.getValue());
			}
		} else if ("kiss".equals(key)) {

			// The kiss branch takes the same steps again, with the kiss key.
			if (receiver.activity.skipConfirm) {
				receiver.activity.handler.postDelayed(receiver.activity.giftSentRunnable, 100);
				WeddingHallActivity.sendGift(receiver.activity, "kiss",
						receiver.activity.weddingHall.getId());
				receiver.activity.onGiftSent();
				receiver.activity.closeGiftMenu();
				receiver.activity.closeGiftPanel();
				receiver.activity.closeGiftHint();
			} else {
				receiver.activity.pendingGiftType = key;
				WeddingHallActivity.showGiftConfirmDialog(receiver.activity, "kiss", true, tag.getValue());
			}
		}
	}
}
