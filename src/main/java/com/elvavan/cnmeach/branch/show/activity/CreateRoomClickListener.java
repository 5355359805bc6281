/*
 * Click handler for the rename-room dialog that checks activity.roomNameInput, which
 * RoomNameWatcher keeps current, before asking ShowRoomManager to rename the room. The checks run
 * in order: the name is non-empty, it is at most 13 characters, and it contains no blocked word.
 * The first check that fails shows a toast and leaves the dialog open. Only when every check
 * passes is the dialog dismissed, and the rename is sent only when the user is logged in and
 * connected.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.branch.show.connection.ShowConnectionManager;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class CreateRoomClickListener implements View.OnClickListener {
	final LooveeShowTimeActivity activity;
	final Dialog dialog;

	CreateRoomClickListener(LooveeShowTimeActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		if (!TextUtils.isEmpty(activity.roomNameInput)
				&& activity.roomNameInput.length() > 0) {
			// Length counts UTF-16 chars, so a 13-character name passes and a 14-character one
			// gets the length-limit toast below with the dialog still open.
			if (activity.roomNameInput.length() <= 13) {
				// The bundled keyword_filtering list is checked first, then App.forbiddenWords. The
				// first match is named in the toast and stops the rename.
				String[] words = activity.getResources().getStringArray(
						R.array.keyword_filtering);
				for (String word : words) {
					if (activity.roomNameInput.contains(word)) {
						String text = String
								.format(activity.getString(R.string.string_blocking_keyword_show_notice),
										word);
						ToastUtil.getInstance().showCenterToast(text);
						return;
					}
				}
				// A failure while scanning App.forbiddenWords, for example a null list, is only
				// printed, and the rename then goes ahead.
				try {
					for (String string : App.forbiddenWords) {
						// Empty entries are skipped because contains("") is true for every name
						// and would block every rename.
						if (!TextUtils.isEmpty(string)) {
							if (activity.roomNameInput.contains(string)) {
								String text = String
										.format(activity.getString(R.string.string_blocking_keyword_show_notice),
												string);
								ToastUtil.getInstance().showCenterToast(text);
								return;
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// The dialog closes before the login and connection check, so if either check
				// fails the dialog still closes and no rename is sent.
				dialog.dismiss();
				if (App.checkLogin()
						&& ShowConnectionManager.getInstance().isConnected()) {
					activity.showLoading();
					ShowRoomManager.getInstance().renameRoom(
							activity.roomNameInput);
				}
			} else {
				ToastUtil.getInstance().showCustomCenterToast("\u6700\u5927\u957f\u5ea6\u4e3a13\u4f4d");
			}
		} else {
			ToastUtil.getInstance().showCustomCenterToast(
					activity.getString(R.string.string_shuru_room_name));
		}
	}
}
