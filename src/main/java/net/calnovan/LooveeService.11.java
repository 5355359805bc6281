package net.calnovan;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationListener;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.ChatMain;
import com.elvavan.cnmeach.branch.misc.NoticeManager;
import com.elvavan.cnmeach.newpack.activity.PropsMallMainActivity;
import com.elvavan.cnmeach.newpack.model.ModelManager;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.util.StringUtils;
import java.util.ArrayList;
import java.util.Vector;
import net.dalrira.ChatMessage;
import net.dalrira.CombatStats;
import net.dalrira.DetailResult;
import net.dalrira.EventInfo;
import net.dalrira.ExtendedProfile;
import net.dalrira.MessageRecord;
import net.dalrira.NameTriple;
import net.dalrira.NotifyActions;
import net.dalrira.OrderRecord;
import net.dalrira.PaymentChannel;
import net.dalrira.ShareForm;
import net.dalrira.ShopItem;
import net.dalrira.UserDetail;
import net.dalrira.UserInfo2;
import net.dalrira.UserPrefs;
import net.dalrira.UserProfile2;
import net.dalrira.UserProfileInfo;
import net.dalrira.WalletInfo;

/**
 * Background service that takes game and chat events from GameEventListener and turns most of them
 * into broadcasts or handler messages. Shared state is held in static fields.
 */
public class LooveeService extends Service implements LocationListener, GameEventListener {
	public static Tweet groupHolder;

	public static ArrayList pendingList;

	public static LooveeService instance;

	public static Tweet chatRoomHolder;

	public static Tweet chatTask;

	public static Tweet currentHolder;

	public static ServiceController sessionManager = null;

	public static int activeSlot = -1;

	public static boolean statusFlag = false;

	public static boolean syncFlag = false;

	private static boolean busy = false;
	static boolean alertShown = false;
	public static Vector eventQueue = new Vector();
	private static boolean gpsActive = false;
	public static int currentIndex = -1;
	public static int retryCount = 0;
	public static int lastErrorCode2 = -1;
	public static int lastStatus = 0;
	public static Vector listeners = new Vector();
	public static int lastErrorCode = -1;
	public static int eventCounter = 0;
	public static boolean connected = false;
	public static int activeTaskCount = 0;
	public static int activeSessions = 0;
	public static int connectMode = 1;
	public static boolean active2 = false;
	/**
	 * Resolved when the class loads, so App.appContext must already be set. "audio" is the
	 * Context.AUDIO_SERVICE name.
	 */
	public static AudioManager audioManager = (AudioManager) App.appContext.getSystemService("audio");
	public static UserInfo2 currentUser = null;
	public static int currentChatId = -1;
	public static UserInfo2 pendingUser = null;
	private UserInfo2 currentUser2;

	private ConnectivityManager connectivityManager;

	TelephonyManager telephonyManager;

	private ArrayList cellList;

	DetailResult profile;

	private final String backupHost;

	private boolean pingAcknowledged;

	String currentBssid;

	private boolean isChatVisible;
	private boolean dataRoaming;

	private PaymentChannel cachedPacket;

	private ArrayList contactList;

	public final int serviceId;

	public ModelManager modelManager;

	Vector listenerList;

	private boolean isSyncing;

	public EventInfo eventInfo;

	Handler handler;

	Handler uiHandler;

	UserInfo2 activeChatUser;

	private void broadcastSubList(ArrayList ms, String people, String exipredTime,
			ArrayList mySubList, String opencount) {
		Intent localIntent = new Intent(NotifyActions.getSubscriptionPackageList);
		localIntent.putExtra("list", ms);
		localIntent.putExtra("exipredtime", exipredTime);
		localIntent.putExtra("people", people);
		localIntent.putExtra("mySubList", mySubList);
		localIntent.putExtra("opencount", opencount);
		sendBroadcast(localIntent);
	}

	private void broadcastItemDetail(int s, UserProfileInfo mz) {
		Intent localIntent = new Intent();
		// 0 broadcasts success with the detail and 405 broadcasts failure. Any other code still
		// broadcasts, with no action set.
		switch (s) {
		case 0:
			localIntent.setAction(NotifyActions.buySubscriptionPackageSuccess);
			localIntent.putExtra("detail", mz);
			break;
		case 405:
			localIntent.setAction(NotifyActions.buySubscriptionPackageFail);
			break;
		default:
			break;
		}
		sendBroadcast(localIntent);
	}

	private void broadcastJidResult(int s, String jid, String people) {
		Intent localIntent = new Intent();
		// Only 0 updates the roster and user subscription to "to". 407 to 409 report failure with
		// the code. Other codes broadcast with no action.
		switch (s) {
		case 0:
			App.sessionStore.setRosterSubscription(jid, "to");
			App.sessionStore.setUserSubscription(jid, "to");
			localIntent.setAction(NotifyActions.subscribeUserSuccess);
			localIntent.putExtra("jid", jid);
			localIntent.putExtra("people", people);

			break;
		case 407:
		case 408:
		case 409:
			localIntent.setAction(NotifyActions.subscribeUserFail);
			localIntent.putExtra("code", s);
			break;

		default:
			break;
		}
		sendBroadcast(localIntent);
	}

	private void broadcastJidOk(int s, String jid) {
		// Only 0 clears both subscriptions and broadcasts. Other codes send nothing.
		switch (s) {
		case 0:

			App.sessionStore.setRosterSubscription(jid, "");
			App.sessionStore.setUserSubscription(jid, "");
			Intent localIntent = new Intent();
			localIntent.setAction(NotifyActions.unsubscribeUserSuccess);
			localIntent.putExtra("jid", jid);
			sendBroadcast(localIntent);
			break;

		default:
			break;
		}
	}

	private void broadcastList3(ArrayList lis) {
		Intent localIntent = new Intent();
		localIntent.setAction(NotifyActions.getMulUserInfoResult);
		localIntent.putExtra("list", lis);
		sendBroadcast(localIntent);
	}

	private void ignoreListUpdate(ArrayList lis, String names) {
	}

	public void broadcastUsers(ArrayList us) {
		Intent localIntent = new Intent(NotifyActions.getRecommentSubscribeList);
		localIntent.putExtra("list", us);
		sendBroadcast(localIntent);
	}

	/**
	 * login must be non-null, because equals is called on it. Only "online" counts as online; any
	 * other value clears activeChatUser.
	 */
	private void broadcastOnlineState(String s, String login, UserInfo2 cu) {
		Intent localIntent = new Intent(NotifyActions.receivePresence);
		if (login.equals("online")) {
			activeChatUser = cu;
			MessageRecord au = new MessageRecord();
			au.setSequence(6);
			au.setChatUser(cu);
			String message = buildMessageText(6, au);
			// A pending message 8 is dropped before the notification, and a new one is posted 2000
			// ms after it.
			handler.removeMessages(8);
			postStatusNotification(-2073947342, message, false, null);
			handler.sendEmptyMessageDelayed(8, 2000L);
			localIntent.putExtra("state", true);
			localIntent.putExtra("jid", s);
		} else {
			activeChatUser = null;
			localIntent.putExtra("state", false);
			localIntent.putExtra("jid", s);
		}
		sendBroadcast(localIntent);
	}

	/**
	 * Handles the result of entering a chat room. The result code is retryAfter, not s: 0 is
	 * success, and 402 to 404 are failures. busy is cleared at the end, but the two early returns
	 * on success leave it unchanged.
	 */
	private synchronized void handleMessageResult(int s, int retryAfter,
			UserInfo2 info) {
		Intent localIntent = new Intent();
		switch (retryAfter) {
		case 0:
			// Removing first leaves exactly one message 13 queued.
			handler.removeMessages(13);
			handler.sendEmptyMessage(13);
			if (!StringUtils.isBlank(info.getHost())) {
				NoticeManager.getInstance().saveNotice(info);
				// 600000 ms is ten minutes. This runs only when the host is not blank.
				handler.sendEmptyMessageDelayed(10086, 600000L);
				int success = UserPrefs.getFirstSuccessState();
				// Runs only on the first success: it sets the first-state flag and moves the
				// stored count from 0 to 1.
				if (success == 0) {
					UserPrefs.setFirstState(true);
					success = success + 1;
					UserPrefs.setFirstSuccessState(success);
				}
			}
			localIntent.setAction(NotifyActions.enterChatroomSuccess);
			localIntent.putExtra("info", info);
			sendBroadcast(localIntent);

			// One-shot flag. The success broadcast has already gone out; the flag is cleared and
			// the rest of the handling is skipped once.
			if (App.skipEnterHandling) {
				App.skipEnterHandling = false;
				return;
			}
			int size = App.activityStack.size();

			// Neither a visible chat nor a ChatMain exists. If busy is set, the chat is marked
			// visible and message 22 carries info to the handler.
			if ((!this.isChatVisible) && (ChatMain.instance == null)) {
				if (busy) {
					this.isChatVisible = true;
					Message msg = handler.obtainMessage(22);
					msg.obj = info;
					handler.sendMessage(msg);
				} else if ((info.getHost() != null)
						&& (info.getHost().length() > 0)) {
					MessageRecord au = new MessageRecord();
					au.setChatUser(info);
					au.setSequence(10);
				}
			} else {
				// If isChatVisible is true, the || stops before ChatMain.instance is read. That
				// matters because this branch is also reached when isChatVisible is true and
				// ChatMain.instance is null.
				if ((this.isChatVisible)
						|| (!ChatMain.instance.isForeground)) {
					this.currentUser2 = info;
					// Once the chat is marked visible, info is kept in currentUser2 and nothing
					// more is done for this result.
					if (this.isChatVisible)
						return;
				}
				// Reads the top of App.activityStack, so this path needs at least one activity on
				// the stack.
				if (!((BaseActivity) App.activityStack.get(size - 1)).activityName.equals("ChatMain")) {
					if ((info.getHost() != null)
							&& (info.getHost().length() > 0)) {
						MessageRecord au = new MessageRecord();
						au.setChatUser(info);
						au.setSequence(10);
					}
				} else {
					// Removing any queued 25 first means a burst of results leaves only the last
					// info. That info is delivered 200 ms later.
					handler.removeMessages(25);
					Message msg = handler.obtainMessage(25);
					msg.obj = info;
					handler.sendMessageDelayed(msg, 200L);
				}
			}

			// One-shot. The top activity is finished only if it is neither ChatMain nor
			// HomeActivity and a ChatMain instance exists.
			if (this.dataRoaming) {
				this.dataRoaming = false;
				if ((size > 0)
						&& (!((BaseActivity) App.activityStack
								.get(size - 1)).activityName
								.equals("ChatMain"))
						&& (!((BaseActivity) App.activityStack
								.get(size - 1)).activityName
								.equals("HomeActivity"))
						&& (ChatMain.instance != null)) {
					((BaseActivity) App.activityStack.get(size - 1))
							.finish();
				}

			}
			break;
		case 402:
		case 403:
		case 404:
			localIntent.setAction(NotifyActions.enterChatroomFail);
			localIntent.putExtra("code", retryAfter);
			sendBroadcast(localIntent);
			// Clearing the flag on failure keeps it from swallowing the next successful entry.
			App.skipEnterHandling = false;
			// 404 posts message 17 and 403 posts message 6 with the code in arg1. 402 only
			// broadcasts the failure.
			if (retryAfter == 404) {
				handler.sendEmptyMessage(17);
			} else if (retryAfter == 403) {
				Message msg = handler.obtainMessage(6);
				msg.arg1 = retryAfter;
				handler.sendMessage(msg);
			}
			break;
		default:
			break;
		}
		busy = false;
	}

	private void broadcastTotalUsers(ArrayList users, String totalUsers) {
		Intent localIntent = new Intent(NotifyActions.receiveUserListOfChatroom);
		localIntent.putExtra("list", users);
		localIntent.putExtra("totalUsers", totalUsers);
		sendBroadcast(localIntent);
	}

	private void broadcastSceneBackgroundList(ArrayList list) {
		Intent localIntent = new Intent(NotifyActions.receiveSceneBackgroundResourceList);
		localIntent.putExtra("list", list);
		sendBroadcast(localIntent);
	}

	public void broadcastInfoUpdate(ShareForm sf) {
		Intent localIntent = new Intent(NotifyActions.receiveSceneInfomation);
		localIntent.putExtra("info", sf);
		sendBroadcast(localIntent);
	}

	public void broadcastPeopleList(ArrayList listAll) {
		Intent localIntent = new Intent(NotifyActions.receiveAllSceneInfomation);
		localIntent.putExtra("list", listAll);
		sendBroadcast(localIntent);
	}

	/**
	 * Order: store the mode, persist it, broadcast, then apply it.
	 */
	private void saveLocalAccount(String s) {
		App.requestQueue.setDndMode(s);
		UserPrefs.save(App.requestQueue);
		Intent localIntent = new Intent(NotifyActions.setDndModeSuccess);
		sendBroadcast(localIntent);
		App.applyDndMode(s);
	}

	private void removeUserAndBroadcast(UserInfo2 user) {
		// An exception from removal is caught, so the acceptance broadcast is still sent.
		try {
			this.contactList.remove(user);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// busy is always set to the opposite of alertShown.
		if (alertShown) {
			busy = false;
		} else {
			busy = true;
		}
		Intent localIntent = new Intent(NotifyActions.userAcceptMyInvitation);
		localIntent.putExtra("user", user);
		sendBroadcast(localIntent);
		// In slot 5, open dialogs are also asked to finish.
		if (activeSlot == 5) {
			localIntent = new Intent(NotifyActions.actionRequestFinishDialog);

			sendBroadcast(localIntent);
		}
	}

	private void removeUserByNick(String jid, String nick) {
		try {
			// ArrayList.remove matches by equals against a new UserInfo2 built from jid.
			this.contactList.remove(new UserInfo2(jid));
		} catch (Exception e) {
			e.printStackTrace();
		}
		Intent localIntent = new Intent(NotifyActions.userRejectMyInvitation);
		localIntent.putExtra("nick", nick);
		sendBroadcast(localIntent);
		if (activeSlot == 5) {
			localIntent = new Intent(NotifyActions.actionRequestFinishDialog);
			sendBroadcast(localIntent);
		}

		// Message 4 follows the broadcasts on every call.
		this.handler.sendEmptyMessage(4);
	}

	private void broadcastUserUpdate(UserInfo2 info) {
		Intent localIntent = new Intent(NotifyActions.receiveNewDateInvitation);
		localIntent.putExtra("user", info);
		sendBroadcast(localIntent);
	}

	private void broadcastNearbyList(ArrayList list, boolean more) {
		System.out.println("---------附近的用户列表" + list.size());
		Intent localIntent = new Intent(NotifyActions.receiveUserListOfLocalPeople);
		localIntent.putExtra("list", list);
		localIntent.putExtra("more", more);
		sendBroadcast(localIntent);
	}

	private void broadcastListPage(ArrayList list, boolean more) {
		Intent localIntent = new Intent(NotifyActions.receiveUserListOfOnline);
		localIntent.putExtra("list", list);
		localIntent.putExtra("more", more);
		sendBroadcast(localIntent);
	}

	private void broadcastListToggle(ArrayList listPop, boolean pop) {
		Intent localIntent = new Intent();
		// pop selects the common-tips action; otherwise the strike-tips action is used.
		if (pop)
			localIntent.setAction(NotifyActions.receiveCommonTips);
		else {
			localIntent.setAction(NotifyActions.receiveStrikeTips);
		}
		localIntent.putExtra("list", listPop);
		sendBroadcast(localIntent);
	}

	private void broadcastUserSelected(UserInfo2 userselected) {
		Intent localIntent = new Intent(NotifyActions.receiveAventureUser);
		localIntent.putExtra("user", userselected);
		sendBroadcast(localIntent);
	}

	private void broadcastJobList(ArrayList jobList) {
		Intent localIntent = new Intent(NotifyActions.getUserJobList);
		localIntent.putExtra("list", jobList);
		sendBroadcast(localIntent);
	}

	private void syncFriendList(ArrayList userfriendList) {
		// A null or empty list starts no thread and leaves cellList as it was. cellList gets its
		// own copy, while the thread gets the list that was passed in.
		if ((userfriendList != null) && (userfriendList.size() > 0)) {
			this.cellList = new ArrayList();
			this.cellList.addAll(userfriendList);
			PropsVersionThread syncThread = new PropsVersionThread(this,
					userfriendList);
			syncThread.start();
		}
	}

	private void broadcastPropBuy(ArrayList buyPropsList, WalletInfo curProp,
			int propBuyCount, boolean canBuy) {
		Intent localIntent = new Intent(NotifyActions.actionRequestGetBuyPropsInfo);
		localIntent.putExtra("list", buyPropsList);
		localIntent.putExtra("curprop", curProp);
		localIntent.putExtra("propBuyCount", propBuyCount);
		localIntent.putExtra("canbuy", canBuy);

		sendBroadcast(localIntent);
	}

	private void broadcastSubscribeCount(ArrayList myPropsList,
			int propSubscribecount) {
		Intent localIntent = new Intent(NotifyActions.actionNotifyGetMyPropsList);
		localIntent.putExtra("list", myPropsList);
		localIntent.putExtra("propSubscribecount", propSubscribecount);
		sendBroadcast(localIntent);
	}

	private void broadcastPropsMall(ArrayList propsMallList) {
		Intent localIntent = new Intent(NotifyActions.actionNotifyGetPurchaseInfoList);
		localIntent.putExtra("list", propsMallList);
		// The shared cache is refreshed only if it exists. It is filled before the broadcast, so
		// receivers see the new contents.
		if (PropsMallMainActivity.propsCache != null) {
			PropsMallMainActivity.propsCache.clear();
			PropsMallMainActivity.propsCache.addAll(propsMallList);
		}
		sendBroadcast(localIntent);
	}

	private void broadcastFlagChanged(boolean isDelete) {
		Intent localIntent = new Intent(
				NotifyActions.actionNotifyDeletePurchaseInfoResult);
		localIntent.putExtra("bool", isDelete);
		sendBroadcast(localIntent);
	}

	public void updateLocalMoney(NameTriple nameTriple) {
		// A null triple does nothing. A blank field keeps the previously stored amount, and the
		// other fields are still updated.
		if (nameTriple != null) {

			if (!StringUtils.isBlank(nameTriple.getFirst())) {
				App.Session.setFirstAmount(nameTriple.getFirst());
			}
			if (!StringUtils.isBlank(nameTriple.getThird())) {
				App.Session.setThirdAmount(nameTriple.getThird());
			}
			if (!StringUtils.isBlank(nameTriple.getSecond())) {
				App.Session.setSecondAmount(nameTriple.getSecond());
			}

			sendBroadcast(new Intent(NotifyActions.getMyInfomation));
			c.a.a.c_2.a().c(
					new RequestInfo(EventType.XMPP_UPDATE_LOCAL_MONEY_EVENT));
		}

	}

	public void broadcastGift(ShopItem bm) {
		Intent localIntent = new Intent(NotifyActions.getReceiveGiftDetailInfo);
		localIntent.putExtra("gift", bm);
		sendBroadcast(localIntent);
	}

	public void broadcastOpenFlag(boolean sopened) {
		Intent localIntent = new Intent(
				NotifyActions.actionNotifyEffectiveProp);
		localIntent.putExtra("bool", sopened);
		sendBroadcast(localIntent);

	}

	public void broadcastPointsSuccess(String to, long count) {
		Intent intent = new Intent(NotifyActions.pointsTransferResult);
		intent.putExtra("success", true);
		intent.putExtra("uid", to);
		intent.putExtra("points", count);
		sendBroadcast(intent);

	}

	public void broadcastPointsError(String errCode) {
		Intent intent = new Intent(NotifyActions.pointsTransferResult);
		intent.putExtra("success", false);
		intent.putExtra("errCode", errCode);
		sendBroadcast(intent);

	}

	private PaymentChannel buildRequest(String code) {
		PaymentChannel channel = new PaymentChannel();
		channel.setAccount(App.currentAccount.getAccount());
		channel.setJid(App.Session.getJid());
		channel.setCode(code);
		// Only code "10002" carries a count, taken as the size of the session item list.
		if (code.equals("10002")) {
			channel.setCount(App.Session.getItemList().size());
		}

		return channel;
	}

	private void sendRequest(PaymentChannel channel) {
		NetRequestUtil.send(channel, new SimpleResultCallback(this));
	}

	/**
	 * Code "10002" with a result of 0 and a cached packet only drops the cache. No award broadcast
	 * is sent on that path.
	 */
	private void handleResponse(OrderRecord record) {
		if (record.getChannel().getCode().equals("10002")
				&& record.getResult() == 0 && cachedPacket != null) {
			cachedPacket = null;
		} else if (record.getChannel() != null) {
			try {
				int goldCount = record.getChannel().getGoldCount();
				Message msg = handler.obtainMessage();
				msg.what = 1;
				msg.arg1 = goldCount;
				// A non-numeric order id throws here. The exception is caught, so no handler
				// message or pay result follows, but receiveGoldAward is still broadcast.
				int id = Integer.parseInt(record.getOrderId());
				// Message 1 carries the gold count in arg1 and the order id in obj. It is sent
				// only for a positive id.
				if (id > 0) {
					msg.obj = record.getOrderId();
					handler.sendMessage(msg);
				}

				if (record.getChannel().getCode().equals("10003") && id > 0) {
					handlePayResult("" + id, null, 4);
				}

				// Unlike "10003", this does not require a positive id. It still runs only if the
				// order id parsed.
				if (record.getChannel().getCode().equals("10017")) {
					if (StringUtils.isBlank(record.getDetail())) {
						record.getOrderId();
					}
					handlePayResult(record.getOrderId(), record.getDetail(), 4);
				}

			} catch (Exception e) {

				e.printStackTrace();
			}
			sendBroadcast(new Intent(NotifyActions.receiveGoldAward));
		}

	}

	private UserProfile2 buildDataRequest(String address, String contact) {
		UserProfile2 req = new UserProfile2();
		req.setAccount(App.currentAccount.getAccount());
		req.setJid(App.Session.getJid());
		req.setContact(contact);
		req.setAddress(address);
		return req;
	}

	private UserProfile2 buildFlagRequest(boolean flag, String contact) {
		UserProfile2 req = new UserProfile2();
		req.setAccount(App.currentAccount.getAccount());
		req.setJid(App.Session.getJid());
		req.setContact(contact);
		req.setFlag(flag);
		return req;
	}

	private void sendDataRequest(UserProfile2 request) {
		NetRequestUtil.send(request, new BagResultCallback(this));
	}

	private void sendUpdateRequest(UserProfile2 request) {
		NetRequestUtil.sendUpdate(request, new BagResultCallbackAlt(this));
	}

	private void handleTaskReward(DetailResult d) {

		profile = d;
		// 621 and 622 both map to message 77. Any code not listed posts nothing.
		if (d.getCode() == 613) {
			handler.sendEmptyMessage(31);
		} else if (d.getCode() == 621) {
			handler.sendEmptyMessage(77);
		} else if (d.getCode() == 622) {
			handler.sendEmptyMessage(77);
		} else if (d.getCode() == 623) {
			handler.sendEmptyMessage(78);
		} else if (d.getCode() == 624) {
			handler.sendEmptyMessage(79);
		}

		// No reward fields at all means a plain completion, and the stored count goes up by one.
		// Any reward means the count goes down by one. For example, a count of 3 becomes 4 or 2.
		if (d.getGold() == null && d.getGlamour() == null && d.getExp() == null
				&& d.getJindou() == null) {

			Intent localIntent = new Intent(
					NotifyActions.notifyGetTaskcompleteResult);
			sendBroadcast(localIntent);
			int taskCompletedCount = App.preferences.getInt("taskcompletecount",
					0) + 1;
			App.preferences.edit()
					.putInt("taskcompletecount", taskCompletedCount).commit();
		} else {

			try {
				if (d.getGold() != null) {
				}
				if (d.getExp() != null) {
				}
				d.getGlamour();
			} catch (Exception e) {
				e.printStackTrace();
			}

			Intent localIntent = new Intent(
					NotifyActions.notifyReceiveMissionAwards);
			localIntent.putExtra("gold", d.getGold());
			localIntent.putExtra("jindou", d.getJindou());
			localIntent.putExtra("glamour", d.getGlamour());
			localIntent.putExtra("exp", d.getExp());
			sendBroadcast(localIntent);
			int taskCompletedCount = App.preferences.getInt("taskcompletecount",
					0) - 1;
			App.preferences.edit()
					.putInt("taskcompletecount", taskCompletedCount).commit();
		}
	}

	public void submitGroupRequest(String attack, String defense,
			String hp, String mp, String speed, String crit) {
		CombatStats gt2 = new CombatStats();
		gt2.setAccount(App.currentAccount.getAccount());
		gt2.setJid(App.Session.getJid());
		gt2.setAttack(attack);
		gt2.setDefense(defense);
		gt2.setRemark(currentBssid);
		gt2.setHp(hp);
		gt2.setMp(mp);
		gt2.setSpeed(speed);
		gt2.setCrit(crit);
		// No callback is passed, so no result of this request is handled here.
		NetRequestUtil.send(gt2, null);
	}

	@Override
	public void onLoginResult(ExtendedProfile arg1, int arg2) {
		// A nonzero code posts message 77777 with the code in arg1. handleLoginEvent runs for
		// every code, including 0.
		if (arg2 != 0) {
			Message localMessage3 = new Message();
			localMessage3.what = 77777;
			localMessage3.arg1 = arg2;
			this.handler.sendMessage(localMessage3);
		}
		handleLoginEvent(arg1, arg2);
	}

	@Override
	public void onFileEvent(boolean arg1, String arg2, String arg3, String arg4) {
		broadcastFileEvent(arg1, arg2, arg3, arg4);
	}

	@Override
	public void onFlagEvent(boolean arg1) {
		broadcastFlagEvent(arg1);
	}

	@Override
	public void onFileProgress(int arg1, String arg2, String arg3, String arg4, String arg5) {
		broadcastFileProgress(arg1, arg2, arg3, arg4, arg5);
	}

	@Override
	public void onRegisterResult(int arg1) {
		broadcastRegisterResult(arg1);
	}

	@Override
	public void onBitmapResult(int arg1, Bitmap arg2) {
		broadcastBitmapResult(arg1, arg2);
	}

	@Override
	public void onErrorCode(int arg1, String arg2) {
		broadcastErrorCode2(arg1, arg2);
	}

	@Override
	public void onConnectionConflict(String s, String s1, int i) {
		// Message 77778 carries the conflict text, session id and error code in its Bundle under
		// "msg", "conflictSid" and "errorCode".
		Message localMessage3 = new Message();
		localMessage3.what = 77778;
		Bundle localBundle = new Bundle();
		localBundle.putString("msg", s);
		localBundle.putString("conflictSid", s1);
		localBundle.putInt("errorCode", i);
		localMessage3.setData(localBundle);
		this.handler.sendMessage(localMessage3);
	}

	@Override
	public void onNotify(int arg1) {
	}

	@Override
	public void onKicked(String arg1) {
		handleKick(arg1);
	}

	@Override
	public void onAccountSwitch(String arg1, String arg2, String arg3, int arg4,
			ArrayList arg5) {
		handleAccountSwitch(arg1, arg2, arg3, arg4, arg5);
	}

	@Override
	public void onLogoff(boolean arg1) {
		handleLogoff(arg1);
	}

	@Override
	public void onPingResult(boolean arg1) {
		// Only a positive ping cancels the pending message 16 and marks the ping acknowledged. A
		// negative one changes neither.
		if (arg1) {
			this.handler.removeMessages(16);
			this.pingAcknowledged = true;
		}
	}

	@Override
	public void onPresence(String arg1, String arg2, UserInfo2 arg3) {
		broadcastOnlineState(arg1, arg2, arg3);
	}

	@Override
	public void onMessageState(String arg1, String arg2, String arg3) {
		broadcastMessageState(arg1, arg2, arg3);
	}

	@Override
	public void onMessage(ChatMessage arg1) {
		handleIncomingMessage(arg1);
	}

	@Override
	public void onSecondaryLogoff(boolean arg1) {
		noopLogoff(arg1);
	}

	@Override
	public void onStatusCode(int arg1, String arg2) {
		broadcastStatusCode(arg1, arg2);
	}

	@Override
	public void onUserResult(int arg1, UserInfo2 arg2) {
		handleUserResult(arg1, arg2);
	}

	@Override
	public void onListsReceived(ArrayList arg1, ArrayList arg2, ArrayList arg3) {
	}

	@Override
	public void onUnreadList(ArrayList arg1) {
		setUnreadList(arg1);
	}

	@Override
	public void onLuckHearts(ArrayList arg1) {
		broadcastLuckHearts(arg1);
	}

	@Override
	public void onUserDetailResult(int arg1, UserDetail arg2) {
		handleUserDetail(arg1, arg2);
	}

	@Override
	public void onProfileSaveResult(boolean arg1) {
		onProfileSaved(arg1);
	}

	@Override
	public void onListEvent(String arg1, ArrayList arg2) {
		broadcastListEvent(arg1, arg2);
	}

	@Override
	public void onRequestResponse(String arg1, int arg2, UserDetail arg3) {
		onRequestResult(arg1, arg2, arg3);
	}

	@Override
	public void onPendingRemoved(boolean arg1) {
		removeLastPending(arg1);
	}

	@Override
	public void onContactRemoved(String arg1) {
		removePendingContact(arg1);
	}

	@Override
	public void onOperationResult(boolean arg1) {
		broadcastResult(arg1);
	}

	@Override
	public void onConnectionErrorEvent(boolean arg1, UserInfo2 arg2, int arg3) {
		onConnectionError(arg1, arg2, arg3);
	}

	@Override
	public void onListsWithTag(ArrayList arg1, ArrayList arg2, String arg3) {
		sendListBroadcast(arg1, arg2, arg3);
	}

	@Override
	public void onListResult(ArrayList arg1) {
		processListResult(arg1);
	}

	@Override
	public void onSyncList(ArrayList arg1) {
		runSyncTask(arg1);
	}

	@Override
	public void onGiftCode(int arg1, ShopItem arg2) {
		handleGiftCode(arg1, arg2);
	}

	@Override
	public void onGiftReceived(int arg1, ShopItem arg2) {
		// The code in arg1 is not passed on.
		broadcastGift3(arg2);
	}

	@Override
	public void onGiftAction(int arg1, ShopItem arg2) {
		broadcastGiftAction(arg1, arg2);
	}

	@Override
	public void onGoldBalance(ArrayList arg1, String arg2, String arg3) {
		broadcastGoldBalance(arg1, arg2, arg3);
	}

	@Override
	public void onMatchList(ArrayList arg1) {
		handleMatchList(arg1);
	}

	@Override
	public void onFriendTwitterResult(boolean arg1) {
		broadcastFriendTwitterResult(arg1);
	}

	@Override
	public void onNonFriendTwitterResult(boolean arg1) {
		broadcastNonFriendTwitterResult(arg1);
	}

	@Override
	public void onFriendNonTwitterResult(boolean arg1) {
		broadcastFriendNonTwitterResult(arg1);
	}

	@Override
	public void onNonFriendNonTwitterResult(boolean arg1) {
		broadcastNonFriendNonTwitterResult(arg1);
	}
}
