/*
 * Reacts to gift broadcasts for the received-gift activity. A gift list clears the activity's
 * lists, replaces allGifts, rebuilds from it and sends code 1 to timeoutHandler. Give-gift and
 * repeat lottery results re-register the action receiver, and a downloaded picture is passed to
 * filterGiftsByType. Any non-null action, matched or not, ends with refreshGiftLists.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.NotifyActions;

import java.util.ArrayList;

class SettingReceivedgiftReceiver extends BroadcastReceiver {

	private final SettingReceivedgiftActivity activity;

	SettingReceivedgiftReceiver(SettingReceivedgiftActivity settingReceivedgiftActivity) {
		this.activity = settingReceivedgiftActivity;
	}

	@Override
	public void onReceive(Context arg0, Intent achIntent) {
		String action = achIntent.getAction();
		if (action != null) {
			if (action.equals(NotifyActions.getMyGiftList)) {
				ArrayList tmpList = (ArrayList) achIntent
						.getSerializableExtra("list");
				activity.clearAllLists();
				// An empty or missing list keeps the previous allGifts even though clearAllLists
				// has already run.
				if (tmpList != null && tmpList.size() > 0) {
					activity.allGifts.clear();
					activity.allGifts.addAll(tmpList);
				}
				activity.refreshFromAllGifts();

				activity.timeoutHandler.sendEmptyMessage(1);
			} else if (action.equals(NotifyActions.userGiveGifts)) {
				activity.registerActionReceiver();
			} else if (action.equals(NotifyActions.getLotteryDrawResultRepeat)) {
				activity.registerActionReceiver();
			} else if (action
					.equals(NotifyActions.downloadGiftPictureSuccess)) {
				String path = achIntent.getStringExtra("path");
				String giftId = achIntent.getStringExtra("fileid");
				// Both extras are needed; a download missing either is skipped.
				if (giftId != null && path != null) {
					activity.filterGiftsByType(path, giftId);
				}
			}
			activity.refreshGiftLists();
		}
	}
}
