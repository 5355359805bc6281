/*
 * Decides what ChatMain does with each chat broadcast by calling its methods and writing its
 * fields directly, including waiterPanelPending, activeMessage and the message's nick. A new
 * message goes one of three ways. Messages from "waiter.mk" drive the hello tip or the waiter
 * panel. Messages from the open chat target are appended after their unread count is cleared.
 * Anything else goes to onOtherChatMessage. Upload results are reduced to a true or false passed
 * to onAttachmentUploaded.
 */
package com.elvavan.cnmeach.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.ChatBroadCast;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;

/**
 * Routes chat broadcasts to ChatMain. Four actions are registered, but onReceive acts only on new
 * messages and upload success or failure.
 */
final class ChatMainBroadcastReceiver extends ChatBroadCast {
	final ChatMain chatMain;

	public ChatMainBroadcastReceiver(ChatMain chatMain, Activity activity) {
		super(activity);
		this.chatMain = chatMain;
		this.filter.addAction(NotifyActions.receiveNewMessage);
		this.filter.addAction(NotifyActions.uploadAttachmentSuccess);
		this.filter.addAction(NotifyActions.uploadAttachmentFail);
		this.filter.addAction(NotifyActions.notifyChatMagicFaceUse);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// A null or empty action is ignored entirely.
		if (action != null && action.length() > 0) {
			if (action.equals(NotifyActions.receiveNewMessage)) {
				// Any exception while handling a new message is printed and swallowed, so the
				// receiver keeps running. Examples are a "msg" extra of the wrong type or a
				// getFrom that returns null.
				try {
					Message2 message = (Message2) intent.getSerializableExtra("msg");
					if (message != null) {
						if (message.getFrom().equals("waiter.mk")) {
							// Waiter type 20 becomes a hello tip, and only while a chat target
							// with a non-empty jid is open. Every other waiter type updates the
							// waiter panel and shows the message there.
							if (message.getWaiterType() == 20) {
								if (this.chatMain.chatTarget != null && !StringUtils.isEmpty(this.chatMain.chatTarget.getJid())) {
									this.chatMain.showHelloTip(message.getBody(), true);
								}
							} else {
								this.chatMain.onWaiterMessage();
								// The pending flag is cleared only when the panel is already showing.
								if (this.chatMain.waiterPanel.getVisibility() == View.VISIBLE) {
									this.chatMain.waiterPanelPending = false;
								}

								this.chatMain.showWaiterMessage(message);
							}
						} else if (message != null && this.chatMain.chatTarget != null && !this.chatMain.chatTarget.getJid().equals("")) {
							// A message whose jid matches the open target's jid is shown here,
							// while a message from any other jid only triggers onOtherChatMessage.
							if (this.chatMain.chatTarget.getJid().equals(message.getJid())) {
								// The sender nick is copied from the chat target before appending,
								// so the displayed name follows the open conversation.
								message.setFromNick(this.chatMain.chatTarget.getNick());
								App.sessionStore.clearUnread(this.chatMain.chatTarget.getJid());
								// Type 23 skips the special handling but still reaches
								// appendReceivedMessage below.
								if (message.getType() != 23) {
									// A type 24 message is flagged with setNowUse(true) before it
									// is appended.
									if (message.getType() == 24) {
										message.setNowUse(true);
									} else if (message.getType() == 35 && App.sessionStore.hasUserRecord(App.Session.getJid())) {
										this.chatMain.activeMessage = App.sessionStore.getMessageById("" + message.getMessageId());
										this.chatMain.activeMessage.setHandled(true);
										this.chatMain.markMessageHandled(this.chatMain.activeMessage);
										this.chatMain.showActiveMessage(this.chatMain.activeMessage);
										this.chatMain.playActiveEffect(this.chatMain.activeMessage);
									}
								}

								this.chatMain.appendReceivedMessage(message);
							} else {
								this.chatMain.onOtherChatMessage();
							}
						} else {
							this.chatMain.onOtherChatMessage();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (action.equals(NotifyActions.uploadAttachmentSuccess)) {
				intent.getStringExtra("path");
				// Success and failure differ only in the boolean handed to onAttachmentUploaded.
				this.chatMain.onAttachmentUploaded(true);
			} else if (action.equals(NotifyActions.uploadAttachmentFail)) {
				this.chatMain.onAttachmentUploaded(false);
			} else if (action.equals(NotifyActions.notifyChatMagicFaceUse)) {
				// nothing is done for this action here
			}
		}

	}
}
