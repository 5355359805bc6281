/*
 * Joins the chatbar behind a tapped list row. When the tapped row is the user's own chatbar, its
 * info is rebound first.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.liaoba.ChatbarInfo;

class ChatBarItemClickListener implements AdapterView.OnItemClickListener {

	ChatBarItemClickListener(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	final DiscoverFragment fragment;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// the list has two header rows before the first chatbar
		ChatbarInfo info = (ChatbarInfo) fragment.chatbarDetailItems.get(position - 2);
		if (fragment.myChatbar != null
				&& info.getBarId().equals(fragment.myChatbar.getBarId())) {
			fragment.bindMyChatbarInfo(fragment.myChatbar);

		}
		if (info != null) {
			// The join happens for every row, including the user's own bar after its info is
			// rebound.
			fragment.joinChatbar(info.getBarId());
		}
	}
}
