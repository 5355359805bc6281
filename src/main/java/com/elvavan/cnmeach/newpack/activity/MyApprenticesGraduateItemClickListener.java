/*
 * Opens a screen for a tapped row of MyApprenticesActivity's graduated list. When jid is null and
 * viewMine is set, the item goes as a Serializable to MasterAndApprenticeDetailsActivity with
 * view_type 2. Otherwise the item is read as a Conversation, and its chat id decides between the
 * user's own profile and a friend's profile.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.activity.NewPersonInfo;

import net.dalrira.Conversation;
import net.dalrira.UserInfo2;

import java.io.Serializable;

class MyApprenticesGraduateItemClickListener implements AdapterView.OnItemClickListener {
	final MyApprenticesActivity activity;

	MyApprenticesGraduateItemClickListener(
			final MyApprenticesActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// viewMine is only checked when jid is null; with a jid set, a tap always goes to a
		// profile.
		if (activity.jid == null) {
			if (activity.viewMine) {
				Intent intent = new Intent(activity,
						MasterAndApprenticeDetailsActivity.class);
				intent.putExtra("view_type", 2);
				// The item at this position must implement Serializable at runtime, or this cast
				// throws.
				intent.putExtra("apprentice",
						(Serializable) activity.graduateItems.get(position));
				activity.startActivityWithAnim(intent);
			} else {
				Conversation conv = (Conversation) activity.graduateItems.get(position);
				UserInfo2 userInfo = new UserInfo2();
				userInfo.setJid(conv.getChatId());
				// The chat id counts as the current user when it equals either the full or the
				// bare jid of App.Session. That user gets NewPersonInfo with CLEAR_TOP and first
				// false; anyone else gets NewFriendInfo with a UserInfo2 holding only the jid.
				if (userInfo.getJid().equals(App.Session.getJid())
						|| userInfo.getJid().equals(
								App.Session.getBareJid())) {
					Intent intent = new Intent(activity, NewPersonInfo.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("first", false);
					activity.startActivityWithAnim(intent);
				} else {
					Intent intent = new Intent(activity, NewFriendInfo.class);
					intent.putExtra("user", userInfo);
					activity.startActivityWithAnim(intent);
				}
			}

		} else {
			// Same profile choice as the viewMine false branch above, applied to the graduated
			// items.
			Conversation conv = (Conversation) activity.graduateItems.get(position);
			UserInfo2 userInfo = new UserInfo2();
			userInfo.setJid(conv.getChatId());
			if (userInfo.getJid().equals(App.Session.getJid())
					|| userInfo.getJid().equals(App.Session.getBareJid())) {
				Intent intent = new Intent(activity, NewPersonInfo.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("first", false);
				activity.startActivityWithAnim(intent);
			} else {
				Intent intent = new Intent(activity, NewFriendInfo.class);
				intent.putExtra("user", userInfo);
				activity.startActivityWithAnim(intent);
			}
		}
	}
}
