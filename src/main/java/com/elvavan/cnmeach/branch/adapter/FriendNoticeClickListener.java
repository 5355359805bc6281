/*
 * Opens the sender's NewFriendInfo page when a notice row is clicked; the view's tag must hold the
 * Message2. A view event is logged first, even when no page opens.
 */
package com.elvavan.cnmeach.branch.adapter;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.Message2;
import net.dalrira.UserInfo2;

class FriendNoticeClickListener implements View.OnClickListener {
	final NewNoticeAdapter adapter;

	FriendNoticeClickListener(NewNoticeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
    public void onClick(View v) {
		Message2 message = (Message2) v.getTag();
		EventTracker
				.onEvent(adapter.activity,
						"VIEW_HOME_PAGE",
						new String[] { "\u754c\u9762" },
						new String[] { "\u7559\u8a00\u754c\u9762" });

		// No page opens for system notices lacking a sender nick or avatar, for a blank sender, or
		// when the sender contains the current account's jid.
		if (((adapter.noticeType == NoticeType.TYPE_SYSTEM)
				&& (message.getSenderNick() == null || message.getSenderAvatar() == null))
				|| StringUtils.isBlank(message.getFrom())
				|| message.getFrom().contains(App.currentAccount.getJid()))
			return;
		else {
			Intent intent = new Intent(adapter.activity, NewFriendInfo.class);
			UserInfo2 info = new UserInfo2();
			info.setJid(message.getFromJid());
			intent.putExtra("user", info);
			adapter.activity.startActivityWithAnim(intent);
		}
	}
}
