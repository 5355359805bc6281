/*
 * Builds UserInfo2 chat entries from incoming Message2 notices and saves, updates or clears them
 * through App and App.sessionStore. Every public mutator ends with scheduleRefresh, which queues
 * an empty message on a NoticeHandler, so the reorder event is posted on the thread whose Looper
 * the handler was bound to. The shared instance is created on the first getInstance call, and the
 * mutators synchronize on it.
 */
package com.elvavan.cnmeach.branch.misc;

import android.os.Handler;
import android.text.Html;

import com.elvavan.cnmeach.App;

import java.util.ArrayList;

import net.dalrira.UserInfo2;
import net.dalrira.Message2;

/**
 * Turns notices into UserInfo2 entries, hands them to App, and after every change posts a reorder
 * through NoticeHandler.
 */
public class NoticeManager {
	private static NoticeManager instance;
	private Handler handler;

	private final int kind = 0;
	private ArrayList pending = new ArrayList();

	public NoticeManager() {
		// A Handler built with no Looper argument binds to the current thread's Looper, so the
		// first getInstance call must run on a thread that has one or construction throws.
		handler = new NoticeHandler(this);
	}

	public static NoticeManager getInstance() {
		if (instance == null) {
			instance = new NoticeManager();
		}
		return instance;
	}

	/**
	 * Called from App.init on the main thread (the handler is bound there); starts with no pending
	 * notices.
	 */
	public void init() {
		pending.clear();
	}

	public void release() {

	}

	/**
	 * Adds a chat entry (e.g. a new dating chat) to App's list and reorders.
	 */
	public synchronized void addChatUser(UserInfo2 chatUser) {
		if (chatUser != null) {
			App.addTask(chatUser);
			scheduleRefresh();
		}
	}

	/**
	 * Stores a changed notice entry without adding it to App's list again, then reorders.
	 */
	public synchronized void refreshChatUser(UserInfo2 chatUser) {
		if (chatUser != null) {
			App.sessionStore.updateChatUser(chatUser, true);
			scheduleRefresh();
		}
	}

	/**
	 * The entry's host starts as the sender and is replaced by a fixed category key for the listed
	 * stepDelta codes. For example, stepDelta 11 gives host "hall", while an unlisted code such as
	 * 8 keeps message.getFrom().
	 */
	public synchronized void addNotice(Message2 message, int stepDelta) {
		if (message != null) {

			UserInfo2 chatUser = new UserInfo2();
			chatUser.setRegion("0");
			chatUser.setSpeedLevel(stepDelta);
			chatUser.setHost(message.getFrom());

			switch (stepDelta) {
			case 7:
				chatUser.setHost("org");
				chatUser.setHost("org");
				break;
			case 11:
				chatUser.setHost("hall");
				break;
			case 9:
				chatUser.setHost("tips");
				break;
			case 4:
				chatUser.setHost("praise");
				break;
			case 5:
				chatUser.setHost("at");
				break;
			case 6:
				chatUser.setHost("visit");
				chatUser.setHost("visit");
				break;
			case 3:
				chatUser.setHost("system");
				chatUser.setHost("system");
				break;
			case 12:
				chatUser.setHost("activity");
			}

			chatUser.setSource(message.getFromNick());
			chatUser.setGroup(message.getFromAvatar());
			chatUser.setTimestamp(message.getTime().getTime());
			// An undisplayed message gives a muted entry, and a displayed one gives an unmuted
			// entry.
			chatUser.setMuteAll(!message.isDisplayed());

			// Html.fromHtml drops the markup so the stored frame is plain text; a body of
			// "<b>hi</b>" is stored as "hi".
			chatUser.setFrame(Html.fromHtml(message.getBody()).toString());
			chatUser.setSceneId(message.getVoiceUrl());
			chatUser.setSceneUrl(message.getImageUrl());

			App.updateTaskFromMessage(chatUser, message);
			scheduleRefresh();// 有新的Notice，通知重新排序
		}
	}
	
	/**
	 * Works like addNotice, but the default host is the message JID and only codes 3 to 7 map to
	 * category keys. It takes the timestamp from getDate, copies the money-limit flag and leaves
	 * the scene id and url unset.
	 */
	public synchronized void addNoticeWithUser(Message2 message, int stepDelta) {
		if (message != null) {
		
				UserInfo2 chatUser = new UserInfo2();
				chatUser.setRegion("0");
				chatUser.setSpeedLevel(stepDelta);
				chatUser.setHost(message.getJid());

				switch (stepDelta) {
				case 3:
					chatUser.setHost("system");
					chatUser.setHost("system");
					break;
				case 7:
					chatUser.setHost("org");
					chatUser.setHost("org");
					break;
				case 6:
					chatUser.setHost("visit");
					chatUser.setHost("visit");
					break;
				case 4:
					chatUser.setHost("praise");
					break;
				case 5:
					chatUser.setHost("at");
					break;
				}

				chatUser.notShowMoneyLimit = message.isNotShowMoneyLimit;
				
				chatUser.setSource(message.getFromNick());
				chatUser.setGroup(message.getFromAvatar());
				chatUser.setTimestamp(message.getDate().getTime());
				chatUser.setMuteAll(!message.isDisplayed());

				chatUser.setFrame(Html.fromHtml(message.getBody()).toString());

				App.updateTaskFromMessage(chatUser, message);
				scheduleRefresh();// 有新的Notice，通知重新排序

		}
	}
	
	/**
	 * Forces region "0", the same value the add methods give the entries they build, before adding
	 * the entry to App's list.
	 */
	public synchronized void saveNotice(UserInfo2 chatUser) {
		if (chatUser != null) {
			chatUser.setRegion("0");
			App.addTask(chatUser);
			scheduleRefresh();// 有新的Notice，通知重新排序
		}
	}
	
	/**
	 * Unlike refreshChatUser, this also adds the entry to App's list after storing it.
	 */
	public synchronized void updateNotice(UserInfo2 chatUser) {
		if (chatUser != null) {
			App.sessionStore.updateChatUser(chatUser, true);
			App.addTask(chatUser);
			scheduleRefresh();// 有新的Notice，通知重新排序
		}
	}

	/**
	 * Deletes the stored chat users before clearing App's in-memory tasks, and still posts a
	 * reorder for the now empty list.
	 */
	public synchronized void clearAll() {
		App.sessionStore.deleteAllChatUsers();
		App.clearTasks(true);
		scheduleRefresh();
	}

	/**
	 * All three sessionStore caches are dropped before App.refreshTasks runs, and then a reorder
	 * is queued.
	 */
	public synchronized void clearCaches() {
		App.sessionStore.clearChatCache();
		App.sessionStore.clearMessageCache();
		App.sessionStore.clearUserCache();

		App.refreshTasks();
		scheduleRefresh();
	}

	public synchronized void scheduleRefresh() {
		synchronized (NoticeManager.class) {
			// Each call queues its own message, so three quick changes lead to three reorder
			// events.
			handler.sendEmptyMessage(0);
		}
	}
}
