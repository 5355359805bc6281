/*
 * On a long press, stores the message in ChatMain's selectedMessage and sets contextMenuMode to 1
 * for type 0 messages and 0 for any other type. It then registers the anchor view for a context
 * menu.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import net.dalrira.Message2;

public class ChatMainLongClickListener implements View.OnLongClickListener {
	final ChatMain chatMain;
    private Message2 message;
    private View anchorView;

	public ChatMainLongClickListener(ChatMain chatMain, Message2 message, View anchorView) {
		this.chatMain = chatMain;
        this.message = message;
        this.anchorView = anchorView;
	}

	@Override
	public boolean onLongClick(View view) {

		if (this.message.getType() == 0) {
			this.chatMain.contextMenuMode = 1;
		} else {
			this.chatMain.contextMenuMode = 0;
		}

		this.chatMain.selectedMessage = this.message;
		this.chatMain.registerForContextMenu(this.anchorView);
		// Returning false leaves the long click unconsumed, so Android's own long-press handling,
		// such as opening the registered context menu, still runs.
		return false;
	}
}
