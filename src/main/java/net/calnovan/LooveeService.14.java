package net.calnovan;
import android.app.Service;
import android.content.Intent;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.ChatMain;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.model.PlazaPriceList;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;
import net.dalrira.ChatFace;
import net.dalrira.ChatScene2;
import net.dalrira.ChatUser;
import net.dalrira.FlowerballTrendsItem;
import net.dalrira.GoldEgg;
import net.dalrira.MessageRecord;
import net.dalrira.NotifyActions;
import net.dalrira.Organization;
import net.dalrira.OrganizationIdentity;
import net.dalrira.OrganizationInfo;
import net.dalrira.RankLocation;
import net.dalrira.RoomInfo;
import net.dalrira.StatusCode;
import net.dalrira.UserInfo2;

public class LooveeService extends Service implements LocationListener, GameEventListener {

	/**
	 * Sorts in place by ItemTimeComparator. Any exception is swallowed, so callers must not assume
	 * the order after a failure.
	 */
	private void sortVector(Vector vector) { 
		try { 
			Collections.sort(vector, new ItemTimeComparator(this)); 
		} catch(Exception ignored) { }
	}
	
	
	/**
	 * Free space under App.meachRootDir in whole mebibytes, truncated. Both factors are long, so
	 * the product cannot overflow int. For example, 25600 blocks of 4096 bytes is 104857600 bytes,
	 * which gives 100.
	 */
	public long getFreeStorageMb() {
		StatFs statf = new StatFs(App.meachRootDir);

		long blockSize = statf.getBlockSize();
		long blocks = statf.getAvailableBlocks();

		return (blocks * blockSize / 1048576L);
	}

	/**
	 * Sorts by ItemIdComparator in place. Exceptions are swallowed, leaving the order unspecified
	 * on failure.
	 */
	private void sortPendingList(ArrayList list) {
		try {
			Collections.sort(list, new ItemIdComparator(this));
		} catch (Exception ignored) {
		}
	}

	/**
	 * A null list keeps the current friendList, but the update callback still fires.
	 */
	private void setUnreadList(ArrayList list) {
		if (list != null)
			friendList = list;
		sessionManager.onFriendListUpdated();
	}

	/**
	 * Appends every element of vector1 to vector in order. A null or empty source is a no-op.
	 */
	private void appendVector(Vector vector, Vector vector1) {
		if (vector1 == null || vector1.size() == 0)
			return;
		if (vector == null)
			vector = new Vector();
		try {
			for (int i = 0; i < vector1.size(); i++)
				vector.add(vector1.get(i));

		} catch (ArrayIndexOutOfBoundsException e) {
			// Elements copied before the exception stay in the target.
			Log.e("addAllToVector", "\u6570\u7EC4\u8D8A\u754C\u4E86");
		}
	}

	/**
	 * Stores an incoming message, updates the sender's last-message data, and routes a
	 * notification depending on which screen is showing.
	 */
	private void handleIncomingMessage2(net.dalrira.Message2 message) {
		if (message != null) {
			Intent mIntent = new Intent();
			mIntent.setAction(NotifyActions.receiveNewMessage);
			String s = message.getFrom();
			String body = "";
			// Types 1 and 3 get a fixed localized label and type 0 keeps its text. Type 19 has its
			// body overwritten first. Any other type leaves body empty.
			switch (message.getType()) {
			case 19:
				message.setBody("\u7ee3\u7403\u56de\u5e94");
				body = message.getBody();
				break;
			case 1: // '\001'
				body = getString(R.string.string_receive_audio_msg);
				break;

			case 3: // '\003'
				body = getString(R.string.string_receive_img_msg);
				break;
			case 0: // '\0'
				body = message.getBody();
				break;
			}

			// Only a non-empty sender other than "waiter.mk", with a type other than 12, is
			// stored.
			if (message.getFrom() != null
					&& message.getFrom().length() > 0
					&& !message.getFrom().equals("waiter.mk")
					&& !(message.getType() == 12)) {
				boolean shouldProcess = true;

				// With the filter on, image messages are dropped for users whose bubble flag is unset
				if (message.getType() == 3) {

					String fromJid = message.getFrom();
					if (!StringUtils.isEmpty(fromJid)) {
						if (App.requestQueue.isFilterEnabled()) {
							ChatUser chatUser = App.findChatUser(fromJid);
							// An unknown sender is never filtered. Only a known user with an empty
							// or "false" bubbleId is dropped.
							if (chatUser != null) {
								String bubbleId = chatUser.getBubbleId();
								if (StringUtils.isEmpty(bubbleId)
										|| bubbleId.equals("false")) {
									shouldProcess = false;
								} else {
									shouldProcess = true;
								}
							}
						}
					}
				}

				// Returning here also skips the last-message update and the broadcast.
				if (!shouldProcess) {
					return;
				}

				// Deduplicates by msgId. A message already stored is not saved twice, but
				// everything below still runs for it.
				if (App.sessionStore.findMessage(message.getMsgId()) == null) {
					message.setJid(message.getFrom());
					message.setTo(App.myself.getJid());
					message.setToNick(App.myself.getNick());
					message.setFromNick(message.getFromNick());
					message.setAward(message.getChatFace());
					message.setDisplayed(true);
					App.sessionStore.updateSessionFlag(message.getFrom(), true);
					App.sessionStore.saveMessage(message);
					App.markUnread(message.getFrom(), true);
					// Tags the ball with the message id before saving, which links the two
					// records.
					message.getBall().setMsgId(message.getMsgId());
					App.sessionStore.saveBall(message.getBall());
				}
			}
			boolean isWaiter = message.getFrom().equals("waiter.mk");
			ChatUser chatuser = App.findChatUser(s);
			// The timestamp changes only when a date is present. The two App updates below run
			// even when chatuser is null.
			if (chatuser != null && message.getDate() != null) {
				chatuser.setTimestamp(message.getDate().getTime());
			}
			App.updateLastMessage(chatuser, message);
			App.updateLastTime(chatuser, message.getDate());

			// With no chat screen, waiter messages and unknown senders end here without any
			// broadcast.
			if (ChatMain.instance == null) {
				if (isWaiter) {
					return;
				}
				MessageRecord record = new MessageRecord();
				ChatUser chatUser = App.findChatUser(s);
				if (chatUser == null) {
					return;
				}
				record.setChatUser(chatUser);
				record.setReply(body);
				record.setSequence(9);
				handleIncomingMessage(s, body);
			} else {
				// The top of activityStack is treated as the current screen.
				int size = App.activityStack.size();
				if (!((BaseActivity) App.activityStack.get(size - 1)).activityName
						.equals("ChatMain")) {

					// The chat screen is open underneath, on this sender. The return keeps the
					// broadcast at the end from being sent a second time.
					if (ChatMain.instance != null
							&& ChatMain.instance.chatUser != null
							&& ChatMain.instance.chatUser.getHost().equals(
									message.getFrom())) {
						MessageRecord messageRecord = new MessageRecord();
						ChatUser chatuser3 = App.findChatUser(s);
						if (chatuser3 != null) {
							messageRecord.setChatUser(chatuser3);
							messageRecord.setReply(body);
							messageRecord.setSequence(9);
							handleIncomingMessage(s, body);
							mIntent.putExtra("msg", message);
							sendBroadcast(mIntent);
						}

						// When the sender is unknown, this path returns without any broadcast.
						return;
					}

					MessageRecord record = new MessageRecord();
					ChatUser chatUser = App.findChatUser(s);
					if (chatUser == null) {
						return;
					}
					record.setChatUser(chatUser);
					record.setReply(body);
					record.setSequence(9);
					handleIncomingMessage(s, body);
				} else if (isAppInForeground() && ChatMain.instance != null) {
					ChatUser chatuser1 = ChatMain.instance.chatUser;
					if (chatuser1 != null
							&& message.getFrom().equals(chatuser1.getHost())) {
						playNotification(R.raw.msg);
					} else {
						MessageRecord messagerecord = new MessageRecord();
						ChatUser chatuser2 = App.findChatUser(s);
						// An unknown sender gets the broadcast here but skips
						// handleIncomingMessage.
						if (chatuser2 == null) {
							mIntent.putExtra("msg", message);
							sendBroadcast(mIntent);
							return;
						}
						messagerecord.setChatUser(chatuser2);
						messagerecord.setReply(body);
						messagerecord.setSequence(9);
						handleIncomingMessage(s, body);
					}
				} else {
					MessageRecord messagerecord1 = new MessageRecord();
					ChatUser chatuser4 = App.findChatUser(s);
					if (chatuser4 == null) {
						mIntent.putExtra("msg", message);
						sendBroadcast(mIntent);
						return;
					}
					messagerecord1.setChatUser(chatuser4);
					messagerecord1.setReply(body);
					messagerecord1.setSequence(9);
					handleIncomingMessage(s, body);
				}
			}
			// Paths that reach this point broadcast exactly once. Earlier returns either broadcast
			// for themselves or skip it.
			mIntent.putExtra("msg", message);
			sendBroadcast(mIntent);
		}
	}

	/**
	 * Status 0 also blanks the master's jid, nick and avatar. The same status is mirrored into
	 * pendingFeed, which is created if absent.
	 */
	private void setApprenticeState(int i) {
		StatusCode status = new StatusCode(i);
		App.myself.setApprenticeStatus(status);

		if (i == 0) {
			App.myself.getMaster().setJid("");
			App.myself.getMaster().setNick("");
			App.myself.getMaster().setAvatar("");
		}

		if (App.pendingFeed == null)
			App.pendingFeed = new RoomInfo();

		App.pendingFeed.setApprenticeStatus(status);
	}

	@Override
	public void broadcastGoldEgg(GoldEgg e) {
		Intent i = new Intent(NotifyActions.actionGoldegg);
		i.putExtra("mGoldEgg", e);
		sendBroadcast(i);
	}

	@Override
	public void dispatchToListener(GoldEgg e) {
		// Only the most recently added page receives the egg. Nothing happens when no page is
		// registered.
		if(listenerList.size() > 0) {
		((ActivityPage) listenerList.get(listenerList.size() - 1)).onGoldEgg(e);
		}
	}
	
	
	
	
	@Override
	public void setChatHolder(PlazaPriceList plazapricelist) {
		// A null list keeps the old chatHolder and sends no broadcast.
		if (plazapricelist != null) {
			chatHolder = plazapricelist;
			sendBroadcast(new Intent(NotifyActions.plazaReceivePricelist));
		}
	}

	@Override
	public void addPendingItem(FlowerballTrendsItem flowerballtrendsitem) {
		if (flowerballtrendsitem != null) {
			flowerballTrends.add(flowerballtrendsitem);
			Intent intent = new Intent(NotifyActions.notifyFlowerballTrendsAdd);
			intent.putExtra("item", flowerballtrendsitem);
			sendBroadcast(intent);
		}
	}

	/**
	 * Faces are matched by name. An existing entry is kept, never replaced.
	 */
	@Override
	public void storeAgItems(ArrayList arraylist) {
		if (arraylist.size() > 0) {
			for (int i = 0; i < arraylist.size(); i++) {
				ChatFace chatface = (ChatFace) arraylist.get(i);
				ChatFace chatface1 = App.sessionStore
						.findChatFace(chatface.getName());
				if (chatface1 == null)
					App.sessionStore.addChatFace(chatface);
			}

		}
	}

	@Override
	public void handleCoinResult(String s, String s1, int i) {
		// Code 0 marks the scene bought. The result broadcast goes out for every code.
		if (i == 0)
			App.sessionStore.markDatingSceneBought(s);
		Intent intent = new Intent(NotifyActions.actionResultBuyDatingSceneBackground);
		intent.putExtra("id", s);
		intent.putExtra("yingbi", s1);
		intent.putExtra("code", i);
		sendBroadcast(intent);
	}

	@Override
	public void storeListItems(ArrayList arraylist) {
		if (arraylist != null && arraylist.size() > 0) {
			// Scenes already stored, matched by id, are skipped. The broadcast fires only if at
			// least one new scene was added.
			boolean flag = false;
			for (int i = 0; i < arraylist.size(); i++)
				if (!App.sessionStore
						.hasDatingScene(((ChatScene2) arraylist.get(i)).getId())) {
					App.sessionStore.addDatingScene((ChatScene2) arraylist.get(i));
					flag = true;
				}

			if (flag)
				sendBroadcast(new Intent(NotifyActions.actionResultGetDatingSceneList));
		}
	}

	@Override
	public void handleFavoriteCancel(String s, String s1, String s2) {
		// Only result "0" with non-blank ids updates the stored version and clears the special
		// flag. The code is broadcast either way.
		if (!StringUtils.isBlank(s2)
				&& !StringUtils.isBlank(s)
				&& !StringUtils.isBlank(s1) && "0".equals(s2)) {
			App.favoriteFormyVersion = s1;
			App.preferences.edit().putString(
					"FAVORITE_FORMY_VERSION",
					App.favoriteFormyVersion).commit();
			UserInfo2 userinfo2 = App.sessionStore.findUserInfo(s);
			if (userinfo2 != null) {
				userinfo2.setSpecial("0");
				App.sessionStore.updateUserInfo(userinfo2);
			}
		}
		Intent intent = new Intent(
				NotifyActions.actionResultSetDelUserSpecial);
		intent.putExtra("code", s2);
		sendBroadcast(intent);
	}

	@Override
	public void handleFavoriteUpdate(String s, String s1, String s2) {
		// Same rule as handleFavoriteCancel, but this sets the special flag to "1".
		if (!StringUtils.isBlank(s2)
				&& !StringUtils.isBlank(s)
				&& !StringUtils.isBlank(s1) && "0".equals(s2)) {
			App.favoriteFormyVersion = s1;
			App.preferences.edit().putString(
					"FAVORITE_FORMY_VERSION",
					App.favoriteFormyVersion).commit();
			UserInfo2 userinfo2 = App.sessionStore.findUserInfo(s);
			if (userinfo2 != null) {
				userinfo2.setSpecial("1");
				App.sessionStore.updateUserInfo(userinfo2);
			}
		}
		Intent intent = new Intent(
				NotifyActions.actionResultSetAddUserSpecial);
		intent.putExtra("code", s2);
		sendBroadcast(intent);
	}

	@Override
	public void handlePendingList(ArrayList arraylist, boolean hasmore) {
		// A null or empty list leaves the previous trends and trendsLoaded unchanged, with no
		// broadcast.
		if (arraylist != null && arraylist.size() > 0) {
			trendsLoaded = true;
			sortPendingList(arraylist);
			flowerballTrends = arraylist;
			sendBroadcast(new Intent(NotifyActions.notifyFlowerballTrendsGet));
		}
	}

	@Override
	public void setAppList(ArrayList arraylist) {
		if (arraylist != null)
			App.appList = arraylist;
	}

	@Override
	public void setNoticeList(ArrayList arraylist) {
		// Assigned even when null. The for-update clause notifies every listener in listenerList2.
		App.taskList = arraylist;
		for (Enumeration enumeration1 = listenerList2.elements(); enumeration1
				.hasMoreElements(); ((ActivityListener) enumeration1
				.nextElement()).onTaskListUpdated());
	}

	@Override
	public void setOrganizationList(ArrayList arraylist) {
		if (arraylist != null)
			entries = arraylist;
	}

	@Override
	public void onSessionReady() {
		// The flag is set before the listeners run, so they already see the session as ready.
		App.sessionReady = true;
		for (Enumeration enumeration = listenerList2.elements(); enumeration
				.hasMoreElements(); ((ActivityListener) enumeration
				.nextElement()).onSessionReady())
			;
	}

	@Override
	public void handleOrganizationDismissed() {
		chatRoom = null;
		sendBroadcast(new Intent(NotifyActions.notifyOrganizationExit));
		if (listener != null) {
			String originalcnt = listener.getReqcnt();
			if (!StringUtils.isEmpty(originalcnt)) {
				// Decrements the pending request count with a floor of 0: "3" becomes "2" and "0"
				// stays "0". A non-numeric value throws NumberFormatException.
				int cnt = Integer.parseInt(originalcnt);
				if (cnt > 0) {
					cnt--;
				}
				listener.setReqcnt("" + cnt);
				Intent i = new Intent(NotifyActions.notifyOrganizationInfor);
				sendBroadcast(i);
			}
		}
		// State is reset before the top page is told about the exit.
		resetChatState();
		if (listenerList.size() > 0)
			((ActivityPage) listenerList.get(listenerList.size() - 1)).onOrganizationExit();
	}

	@Override
	public void handleOrganizationInfo(Organization organization) {
		if (organization != null) {
			chatRoom = organization;
			if (listenerList.size() > 0) {
				((ActivityPage) listenerList.get(listenerList.size() - 1))
						.onOrganizationJoined();
				// The flag is cleared only when a page was notified. The active field is set
				// regardless.
				App.organizationFlag = false;
			}

			active = true;
			Intent i = new Intent(NotifyActions.notifyOrganizationJoinSuccess);
			i.putExtra("mOrganization", organization);
			sendBroadcast(i);
			Intent i2 = new Intent(NotifyActions.notifyOrganizationInfor);
			sendBroadcast(i2);
		}
	}

	@Override
	public void handleAcceptResult(String jid , String code) {
		Intent i = new Intent(NotifyActions.notifyOrganizationJoinReject);

		if (jid != null) {
			i.putExtra("jid", jid);
		}
		if (code != null) {
			i.putExtra("code", code);
		}
		if (listener != null) {
			String originalcnt = listener.getReqcnt();
			if (!StringUtils.isEmpty(originalcnt)) {
				// Same decrement as in handleOrganizationDismissed: floored at 0, and non-numeric
				// text throws.
				int cnt = Integer.parseInt(originalcnt);
				if (cnt > 0) {
					cnt--;
				}
				listener.setReqcnt("" + cnt);
				Intent i2 = new Intent(NotifyActions.notifyOrganizationInfor);
				sendBroadcast(i2);
			}
		}

		sendBroadcast(i);
	}

	@Override
	public void handleRejectResult(String jid , String code) {
		Intent i = new Intent(NotifyActions.notifyOrganizationJoinAgree);

		if (jid != null) {
			i.putExtra("jid", jid);
		}
		if (code != null) {
			i.putExtra("code", code);
		}
		if (listener != null) {
			String originalcnt = listener.getReqcnt();
			if (!StringUtils.isEmpty(originalcnt)) {
				// Same floored decrement as above.
				int cnt = Integer.parseInt(originalcnt);
				if (cnt > 0) {
					cnt--;
				}
				listener.setReqcnt("" + cnt);
				Intent i2 = new Intent(NotifyActions.notifyOrganizationInfor);
				sendBroadcast(i2);
			}
		}
		sendBroadcast(i);
	}

	@Override
	public void handleOrganizationReq(OrganizationIdentity organizationIdentity2,
			int reqcount) {
		if (organizationIdentity2 != null && listener != null) {
			listener.setLastavatar(organizationIdentity2.getLogo());
			listener.setReqcnt("" + reqcount);
			Intent i = new Intent(NotifyActions.notifyOrganizationInfor);
			i.putExtra("mOrganizationReq", organizationIdentity2);
			sendBroadcast(i);
			// The notification is skipped only while the request list screen is current and the
			// app is in the foreground.
			if (!ActivityTracker.getInstance().isCurrentActivityNamed(
					"OrganizationReqlistActivity") || !isAppInForeground()) {
				postStatusNotification(
						-2073947335,
						App.appContext
								.getString(R.string.string_organization_hava_reqlist),
						false, null);
			}
		}
	}

	@Override
	public void broadcastPassResult(String jid, boolean pass) {
		Intent i = new Intent(NotifyActions.notifyOrganizationJoin);
		i.putExtra("isPass", pass);
		if (!StringUtils.isEmpty(jid))
			i.putExtra("code", jid);
		sendBroadcast(i);
	}

	@Override
	public void handleLeaveResult(String s) {
		chatRoom = null;
		Intent intent = new Intent( NotifyActions.notifyOrganizationDissolve);
		if (!StringUtils.isEmpty(s))
			intent.putExtra("id", s);
		sendBroadcast(intent);
		if (listener != null) {
			// Leaving sets the request count to "0" instead of decrementing it.
			listener.setReqcnt("0");
			sendBroadcast(new Intent(NotifyActions.notifyOrganizationInfor));
		}
		resetChatState();
		if (listenerList.size() > 0)
			((ActivityPage) listenerList.get(listenerList.size() - 1)).onOrganizationExit();
	}

	public void resetChatState() {
		App.organizationFlag = false;
		// A fresh Vector replaces the old one, so holders of the old reference keep its contents.
		bufferQueue = new Vector();
		activeFlag = false;
		chatTask = null;
		backgroundClient = null;
		lastErrorCode2 = -1;
		counter = 0;
		loggedIn = false;
		pageCount = 0;
		attempts = 0;
		lastStatus = 0;
		if (blackList != null) {
			blackList.clear();
		}
	}

	public void resetServiceState() {
		// Shared static state is replaced, not cleared, just as in resetChatState.
		eventQueue = new Vector();
		gpsActive = false;
		currentHolder = null;
		groupHolder = null;
		currentIndex = -1;
		retryCount = 0;
		dataConnected = false;
		offset = 0;
		pendingCount = 0;
		cursor = 0;
	}

	@Override
	public void handleJoinResult(String jid, String org, String code) {
		// A non-null org means this user was removed, so all organization state is reset.
		// Otherwise the kick result concerns someone else and is only broadcast.
		if (org != null) {
			chatRoom = null;
			Intent intent = new Intent(
					NotifyActions.notifyOrganizationKickoutByOther);
			intent.putExtra("id", org);
			sendBroadcast(intent);
			if (listener != null) {
				listener.setReqcnt("0");
				sendBroadcast(new Intent(
						NotifyActions.notifyOrganizationInfor));
			}
			active = false;
			resetChatState();
			if (listenerList.size() > 0)
				((ActivityPage) listenerList.get(listenerList.size() - 1))
						.onOrganizationExit();
		} else {
			Intent intent1 = new Intent(
					NotifyActions.notifyOrganizationKickout);
			if (jid != null)
				intent1.putExtra("jid", jid);
			if (code != null)
				intent1.putExtra("code", code);
			sendBroadcast(intent1);
		}
	}

	@Override
	public void handleIdEvent(String s) {
		// The message is stored with state 2 before listeners hear of the failure.
		App.sessionStore.updateMessageState(s, 2);
		Intent intent = new Intent(NotifyActions.notifySendMsgFailed);
		intent.putExtra("id", s);
		sendBroadcast(intent);
	}

	@Override
	public void handleEmailResult(String s) {
		// Only "success" has any effect. Any other result is silent.
		if ("success".equals(s)) {
			ToastUtil.getInstance().showCenterToast(
					App.appContext
							.getString(R.string.string_email_sucees));
			App.myself.setEmailState(1);
			sendBroadcast(new Intent(NotifyActions.notifyBindEmailSuccess));
		}
	}

	@Override
	public void handleRankLocation(int i, RankLocation ranklocation) {
		Intent intent = new Intent(NotifyActions.notifyMyselfLocation);
		intent.putExtra("code", i);
		intent.putExtra("rankLocation", ranklocation);
		sendBroadcast(intent);
		// The area is saved only for a non-null location. The broadcast goes out either way.
		if (ranklocation != null)
			App.preferences.edit().putString("bind_erea",ranklocation.getArea()).commit();
	}

	@Override
	public void broadcastRankLocation(int i, RankLocation ranklocation) {
		Intent intent = new Intent(NotifyActions.notifySetRankLocation);
		intent.putExtra("code", i);
		intent.putExtra("rankLocation", ranklocation);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastAreaList(int i, ArrayList arraylist) {
		Intent intent = new Intent(NotifyActions.notifyLocationAll);
		intent.putExtra("code", i);
		intent.putExtra("areaList", arraylist);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastResultCode(int i) {
		Intent intent = new Intent(NotifyActions.notifyCheckVitedateCodeInfo);
		intent.putExtra("result", i);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastSearch(String s) {
		// Apprentice state is cleared before the broadcast, so receivers already see the master
		// removed.
		setApprenticeState(0);
		Intent intent = new Intent(NotifyActions.notifyYouAreFiredByMaster);
		intent.putExtra("masterJid", s);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastListResult(ArrayList arraylist, int i, boolean hasmore) {
		Intent intent = new Intent(NotifyActions.notifyGetHallOfFameList);
		intent.putExtra("list", arraylist);
		intent.putExtra("hasMore", hasmore);
		sendBroadcast(intent);
	}

	public void broadcastLuckHearts(ArrayList arraylist) {
		Intent intent = new Intent( NotifyActions.notifyGetLuckHeartPriceSuccess);
		Bundle bundle = new Bundle();
		// The list travels inside a Bundle under "data", not as a direct extra.
		bundle.putSerializable("luckHeartList", arraylist);
		intent.putExtra("data", bundle);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastListA(ArrayList arraylist, boolean hasmore) {
		Intent intent = new Intent(
				NotifyActions.notifyGetGlobalPopularList);
		intent.putExtra("list", arraylist);
		intent.putExtra("more", hasmore);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastListB(ArrayList arraylist, boolean hasmore) {
		Intent intent = new Intent(
				NotifyActions.notifyGetGlobalGmlourList);
		intent.putExtra("list", arraylist);
		intent.putExtra("more", hasmore);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastTitleDesc(String title, String desc) {
		Intent i = new Intent(NotifyActions.notifyLotterySuccess);
		i.putExtra("title", title);
		i.putExtra("desc", desc);
		sendBroadcast(i);
	}

	@Override
	public void broadcastBallResult(int mitosis, String errorCode,
			String jid) {
		Intent i = new Intent(
				NotifyActions.notifyGetLockLoveBallResult);
		// The first argument travels as "code" and the second as "ballid".
		i.putExtra("code", mitosis);
		i.putExtra("ballid", errorCode);
		i.putExtra("jid", jid);
		sendBroadcast(i);
	}

	@Override
	public void broadcastGoldResult(int gold, int yinbi, String msg) {
		Intent i = new Intent(
				NotifyActions.notifyHitRedPackageResult);
		i.putExtra("gold", gold);
		i.putExtra("yinbi", yinbi);
		i.putExtra("desc", msg);
		sendBroadcast(i);
	}

	@Override
	public void setOrganizationStatus(OrganizationInfo organizationInfo) {
		if (organizationInfo != null) {
			listener = organizationInfo;

			String reqcnt = organizationInfo.getReqcnt();
			if (!StringUtils.isEmpty(reqcnt)) {
				// The info is kept whatever the count. The broadcast fires only when reqcnt parses
				// to more than 0, and non-numeric text throws.
				int reqCount = Integer.parseInt(reqcnt);
				if (reqCount > 0) {
					Intent i = new Intent(
							NotifyActions.notifyOrganizationInfor);
					sendBroadcast(i);
				}
			}
		}
	}

	public static LooveeService instance;

	public static XmppClient sessionManager = null;
	public boolean active;
	public ArrayList entries;
	public ArrayList friendList;
	/**
	 * Static, so it is shared by every instance of the service. resetServiceState replaces it.
	 */
	public static Vector eventQueue = new Vector();
	private static boolean gpsActive = false;
	Vector listenerList;
	Vector listenerList2;
	public static com.elvavan.cnmeach.newpack.model.Tweet currentHolder;
	public static com.elvavan.cnmeach.newpack.model.Tweet groupHolder;
	public static com.elvavan.cnmeach.newpack.model.Tweet roomHolder;
	public static com.elvavan.cnmeach.newpack.model.Tweet chatRoomHolder;
	public static int currentIndex = -1;
	public static int retryCount = 0;
	public static boolean dataConnected = false;
	public static int offset = 0;
	
	public static int pendingCount = 0;
	public static int cursor = 0;
	public static int maxRetries = 20;
	public net.dalrira.Organization chatRoom;
	public final int serviceId;
	
	
	public com.elvavan.cnmeach.newpack.model.PlazaPriceList chatHelper;
	public com.elvavan.cnmeach.newpack.model.PlazaPriceList chatHolder;
	public OrganizationInfo listener;
	/**
	 * Static and shared across instances. resetChatState replaces it.
	 */
	public static Vector bufferQueue = new Vector();
	public static com.elvavan.cnmeach.newpack.model.Tweet chatTask;
	public static com.elvavan.cnmeach.newpack.model.Tweet backgroundClient;
	private final String androidIdKey;
	public static ArrayList flowerballTrends;
	public static boolean trendsLoaded = false;
	public static int lastErrorCode2 = -1;
	public static int counter = 0;
	private static boolean activeFlag = false;
	public static int pageCount = 0;
	public static int lastStatus = 0;
	public static boolean loggedIn = false;
	public static Vector listeners = new Vector();
	public static int lastErrorCode = -1;
	public static int attempts = 0;
	public static int failCount = 0;
	public static boolean connected = false;
	public ArrayList blackList;
	public static int activeSessions = 0;
	private final int SIGNAL_STEP;
	public static int batchSize = 0;
	public static int connectMode = 1;
	private final int SIGNAL_NONE;
	private final String backupHost;

	public static int lastStatus_db = 0;
	
	
	public void notifyDataManager(String msg) {
		// Null or empty text is never submitted.
		if (!TextUtils.isEmpty(msg)) {
			sessionManager.submit(msg);
		}
	}
	
	


}
