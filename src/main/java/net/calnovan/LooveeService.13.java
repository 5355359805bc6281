package net.calnovan;

import android.app.Service;
import android.content.Intent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationListener;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.Log;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.newpack.model.PlazaPriceList;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import net.dalrira.ChatRoom;
import net.dalrira.ChatUser;
import net.dalrira.ContactInfo;
import net.dalrira.Conversation;
import net.dalrira.FlowerBall;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;
import net.dalrira.RoomInfo;
import net.dalrira.UserInfo2;

public class LooveeService extends Service implements LocationListener,
		GameEventListener {

	private final int CODE_DEFAULT;
	private final int CODE_OK;
	private final int CODE_BUSY;
	private final int CODE_ERR;
	private final int CODE_WARN;

	public static XmppClient sessionManager = null;

	public static boolean flagD = false;
	public static boolean flagE = false;
	
	public static boolean connected = false;
	
	public final int serviceId;

	public static int retryCount = 0;
	
	public static int pendingCount = 0;
	
	public com.elvavan.cnmeach.newpack.model.PlazaPriceList chatHelper;
	
	public static LooveeService instance;
	
	public static com.elvavan.cnmeach.newpack.model.Tweet currentHolder;
	public static com.elvavan.cnmeach.newpack.model.Tweet roomHolder;
	public static com.elvavan.cnmeach.newpack.model.Tweet chatRoomHolder;
	public static com.elvavan.cnmeach.newpack.model.Tweet groupHolder;
	public static com.elvavan.cnmeach.newpack.model.Tweet chatTask;
	public static com.elvavan.cnmeach.newpack.model.Tweet backgroundClient;
	
	/**
	 * This limit is shared by clearRemainTweet and clearRemainGroupTweet. A queue above it is
	 * trimmed to half the limit.
	 */
	public static int maxRetries = 20;
	
	public static int attempts = 0;
	
	public static int counterY = 0;
	
	public static int counterF = 0;
	
	private static boolean activeFlag = false;

	/**
	 * This runs when the class loads, so App.appContext must already be set by then.
	 */
	private static SensorManager sensorManager = ((SensorManager) App.appContext
			.getSystemService(SENSOR_SERVICE));

	public ChatRoom chatRoom;

	public ArrayList itemList;

	private GsmCellLocation gsmCellLocation;

	private CdmaCellLocation cdmaCellLocation;

	/**
	 * Holds ActivityPage instances. The last element is the page that receives callbacks.
	 */
	Vector listenerList;

	boolean statusFlag;

	private SensorEventListener sensorEventListener;

	// A pinned tweet ("1") takes the pinned slot; the tweet it replaces goes back
	// into the queue. Returns 1 for a pinned tweet, 0 when queued, -1 otherwise.
	private int enqueueTweet(Tweet tweet, boolean flag) {

		if (tweet != null) {
			if (!StringUtils.isEmpty(tweet.getTopFlag())) {
				if (tweet.getTopFlag().equals("1")) {
					if (!StringUtils.isEmpty(tweet.getTopType())) {
						if(tweet.getTopType().equals("0")){
							// The displaced pinned tweet is unpinned and queued again unless it is
							// already present. The queue is sorted through a scratch copy and
							// refilled in place, so everything holding the shared bufferQueue
							// keeps seeing the same Vector.
							if (backgroundClient != null && !bufferQueue.contains(backgroundClient)) {
								backgroundClient.setTopFlag("0");
								bufferQueue.add(backgroundClient);
								Vector containerList = new Vector();
								copyTweets(containerList,
										bufferQueue);
								sortTweets(containerList);
								bufferQueue.clear();
								copyTweets(bufferQueue,
										containerList);
								// Only the page added last to listenerList is refreshed. With no
								// page, nothing is refreshed.
								if(listenerList.size() > 0){
									((ActivityPage) listenerList
									.get(listenerList.size() - 1)).refreshTweets();
								}

								containerList.clear();
							}

							// topType "0" fills the backgroundClient slot. Any other topType, or
							// none, fills the chatTask slot. A pinned tweet is never added to
							// bufferQueue itself.
							backgroundClient = null;
							backgroundClient = tweet;
						}else{
							if (chatTask != null && !bufferQueue.contains(chatTask)) {
								chatTask.setTopFlag("0");
								bufferQueue.add(chatTask);
								Vector containerList = new Vector();
								copyTweets(containerList,
										bufferQueue);
								sortTweets(containerList);
								bufferQueue.clear();
								copyTweets(bufferQueue,
										containerList);
								if(listenerList.size() > 0){
									((ActivityPage) listenerList
									.get(listenerList.size() - 1)).refreshTweets();
								}

								containerList.clear();
							}

							chatTask = null;
							chatTask = tweet;
						}
						
					} else {
						if (chatTask != null && !bufferQueue.contains(chatTask)) {
							chatTask.setTopFlag("0");
							bufferQueue.add(chatTask);
							Vector containerList = new Vector();
							copyTweets(containerList,
									bufferQueue);
							sortTweets(containerList);
							bufferQueue.clear();
							copyTweets(bufferQueue,
									containerList);
							if(listenerList.size() > 0){
								((ActivityPage) listenerList
								.get(listenerList.size() - 1)).refreshTweets();
							}
							containerList.clear();
						}

						chatTask = null;
						chatTask = tweet;
					}
					return 1;
				}
				// A tweet that is already queued falls through and returns -1. flag true appends
				// it at the end; false inserts it at the front.
				if (!bufferQueue.contains(tweet)) {
					if (flag) {
						bufferQueue.add(tweet);
					} else {
						bufferQueue.add(0, tweet);
					}
					return 0;
				}
			} else if ((!bufferQueue.contains(tweet))) {
				if (flag) {
					bufferQueue.add(tweet);
				} else {
					bufferQueue.add(0, tweet);
				}
				return 0;
			}
		}
		return -1;
	}

	@Override
	public void onTweetReceived(com.elvavan.cnmeach.newpack.model.Tweet r) {
		// Each tweet is handled on its own new thread, off the caller's thread.
		new ItemUpdateThread(this, r).start();
	}

	@Override
	public void onPlazaPublishResult(boolean isSuc, String id, String code, String cost,
			String group,String jindou,boolean gold) {
		Intent i = new Intent(NotifyActions.actionPlazaPublish);
		i.putExtra("isSuc", isSuc);
		// Success carries id and cost; failure carries code. group and jindou are added only when
		// non-null.
		if (isSuc) {
			i.putExtra("id", id);
			i.putExtra("cost", cost);
		} else {
			i.putExtra("code", code);
		}
		if(group != null){
			i.putExtra("group", group);
		}
		if(jindou != null){
			i.putExtra("jindou", jindou);
		}
		i.putExtra("isGold", gold);
		sendBroadcast(i);
	}

	@Override
	public void onTweetListReceived(ArrayList rs, String id, String orgId, String code) {
		// A non-empty code is an error. Otherwise an empty id routes to the primary list and id
		// "1" to a group list. Any other id is dropped.
		if (TextUtils.isEmpty(code)) {
			if (StringUtils.isEmpty(id)) {
				new PrimaryListUpdateThread(this, rs).start();
			} else {
				if (id.equals("1")) {
					// A group list for the open organization goes to SecondaryListUpdateThread.
					// Any other list, or one with either id empty, is used only while a room is
					// open.
					if (!TextUtils.isEmpty(orgId)
							&& !TextUtils.isEmpty(PlazaFragment.currentOrgId)) {
						if (orgId.equals(PlazaFragment.currentOrgId)) {
							new SecondaryListUpdateThread(this, rs).start();
						} else {
							if (chatRoom != null && chatRoom.hasId()) {
								new AltListUpdateThread(this, rs).start();
							}
						}
					} else {

						if (chatRoom != null && chatRoom.hasId()) {
							new AltListUpdateThread(this, rs).start();
						}
					}
				}
			}
		} else {
			// The error reaches only the top page, and friendListSecondary is cleared only when
			// such a page exists.
			if (listenerList.size() > 0) {
				((ActivityPage) listenerList
						.get(listenerList.size() - 1)).showTweetError(code);
				if (friendListSecondary != null) {
					friendListSecondary.clear();
				}
			}
		}
	}

	@Override
	public void onPriceListReceived(PlazaPriceList plazaPriceList) {

		chatHelper = plazaPriceList;
		sendBroadcast(new Intent(NotifyActions.PLAZA_RECEIVE_PRICELIST));
	}

	@Override
	public void onInviteUserResult(int statusCode, String jid) {
		Intent intent = new Intent(NotifyActions.NOTIFY_INVATE_USER_TO_ORGANIZATIO_RESULT);
		intent.putExtra("code", statusCode);
		intent.putExtra("jid", jid);
		sendBroadcast(intent);
	}

	public ArrayList friendListSecondary;

	@Override
	public void onTweetItemReceived(String new_item, String type, String orgId) {

		if(StringUtils.isEmpty(type)){
			new PrimaryMatchThread(this, new_item).start();
		}else{
			if(type.equals("1")){
				boolean inRoom = chatRoom != null && chatRoom.hasId();
				// Outside a room, or for another group than the open one
				boolean does = !inRoom || !TextUtils.isEmpty(orgId)
						&& !orgId.equals(chatRoom.getId());
				// && binds before ||, so inside a room an empty orgId counts as the open group.
				if (!does) {
					if (chatRoom != null && chatRoom.hasId()) {
						new SecondaryMatchThread(this, new_item).start();
					}
				} else {
					new TertiaryMatchThread(this, new_item).start();
				}
			}
		}
	}

	public static Vector eventQueue = new Vector();
	public static int currentIndex = -1;

	private static boolean gpsActive = false;

	// Once the queue grows past its limit, drops the oldest tweets down to half the limit.
	public static void clearRemainTweet(

	) {
		// The flag makes a call that arrives while a trim is running return at once, so the queue
		// is not trimmed twice.
		if (!gpsActive) {
			gpsActive = true;
			if (eventQueue.size() - maxRetries > 0) {
				// maxRetries / 2 is evaluated first. With a limit of 20 and 35 queued tweets, 35 -
				// 10 = 25 are removed from the front, which leaves the newest 10.
				int index = eventQueue.size() - maxRetries / 2;
				for (int i = 0; i < index; i++) {
					try {
						eventQueue.remove(0);
						if (eventQueue.size() > 0) {
							// currentIndex follows the id of the oldest tweet still queued. If the
							// queue empties, it keeps its last value.
							currentIndex = ((int) ((Tweet) eventQueue.get(0))
									.getId());
						}
					} catch (ArrayIndexOutOfBoundsException e) {
						Log.e("clearRemainTweet", "数组越界了");
						break;
					}

				}
			}
			gpsActive = false;
		}
	}

	public static int offsetA = 0;

	public static int cursor = 0;

	@Override
	public void onSystemTweetCount(int event) {
		// With App.flagAc set, events 1, 2 and 3 bump offsetA, pendingCount and cursor. Any other
		// value only refreshes the top page.
		if (App.flagAc) {
			if (event == 1) {
				offsetA++;
			} else if (event == 2) {
				pendingCount++;
			} else if (event == 3) {
				cursor++;
			}
			if (listenerList.size() > 0) {
				((ActivityPage) listenerList.get(listenerList.size() - 1)).updateSystemTweetCount();
			}
		} else {
			sendBroadcast(new Intent(NotifyActions.PLAZA_RECEIVE_SYSTEM_TWEET));
		}
	}

	private void checkSystemTweet(Tweet soulBuddy) {
		if (soulBuddy != null) {
			String broadcastType = soulBuddy.getBroadcastType();
			if (broadcastType != null && broadcastType.equals("1")) {
				sendBroadcast(new Intent(NotifyActions.PLAZA_RECEIVE_SYSTEM_TWEET));
			}
		}
	}

	public static Vector bufferQueue = new Vector();

	public static void clearRemainGroupTweet(

	) {
		if (!activeFlag) {
			activeFlag = true;
			if (bufferQueue.size() - maxRetries > 0) {
				// Same arithmetic as clearRemainTweet: 30 queued with a limit of 20 removes 20 and
				// leaves 10. There is no catch here, so an out-of-range remove reaches the caller.
				int index = bufferQueue.size() - maxRetries / 2;
				for (int i = 0; i < index; i++) {
					bufferQueue.remove(0);
					if (bufferQueue.size() > 0) {
						lastErrorCode2 = ((int) ((Tweet) bufferQueue.get(0))
								.getId());
					}
				}
			}
			activeFlag = false;
		}
	}

	public static int lastErrorCode2 = -1;

	public static int counter = 0;

	public static int lastStatus = 0;

	public static Vector listeners = new Vector();

	public static synchronized void clearListeners(

	) {
		try {
			listeners.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void sendPlazaStopFree(){
		sendBroadcast(new Intent(NotifyActions.PLAZA_STOP_FREE));
	}

	public void sendPlazaLogout(String broadcastType) {
		Intent intent = new Intent(
				NotifyActions.actionRequestPlazaLogout);
		if (!StringUtils.isEmpty(broadcastType)) {
			intent.putExtra("group", broadcastType);
		}
		sendBroadcast(intent);
	}

	public void requestCurrentGroupTweets() {
		sessionManager
				.requestGroupTweets(PlazaFragment.currentOrgId);
	}

	@Override
	public void onGroupTweetReceived(Tweet soulBuddy) {

		boolean inRoom = chatRoom != null && chatRoom.hasId();
		// Outside a room, or for another group than the open one
		boolean does = !inRoom || soulBuddy != null
				&& !TextUtils.isEmpty(soulBuddy.getGroupId())
				&& !soulBuddy.getGroupId().equals(chatRoom.getId());
		// does is passed on so the thread can tell a tweet for another group, or one received
		// outside a room, from one for the open room. A null tweet inside a room counts as the
		// open room.
		if (does || chatRoom != null && chatRoom.hasId()) {
			new FlaggedItemThread(this, soulBuddy, does).start();
		}
	}

	@Override
	public void onGroupSystemTweetCount(String id, String code) {
		// Group counts are ignored entirely while no room is open; they are not even broadcast.
		if (chatRoom == null || !chatRoom.hasId()) {
			return;
		}
		if (App.flagAd) {
			// Integer.parseInt throws NumberFormatException on a null or non-numeric code.
			int value = Integer.parseInt(code);
			if (value == 1) {
				counterY++;
			} else if (value == 2) {
				attempts++;
			} else if (value == 3) {
				lastStatus += 1;
			}
			if (listenerList.size() > 0) {
				((ActivityPage) listenerList
						.get(listenerList.size() - 1)).updateGroupTweetCount();
			}
		} else {
			sendBroadcast(new Intent(NotifyActions.PLAZA_RECEIVE_SYSTEM_TWEET));
		}
	}

	public static int lastErrorCode = -1;

	public static String currentUserId = null;

	public static long lastActiveTime = 0;

	@Override
	public void onActiveTimeReceived(String user, String timestamp) {
		currentUserId = user;
		if (!StringUtils.isEmpty(timestamp)) {
			// The timestamp arrives in seconds and is stored in milliseconds, so "1500" becomes
			// 1500000. A non-numeric value throws NumberFormatException.
			lastActiveTime = Long.parseLong(timestamp) * 1000;
		}
	}

	@Override
	public void onTweetStateReset(String id) {
		// An empty id resets the plaza state and id "1" resets the group state. Other ids change
		// nothing.
		if (StringUtils.isEmpty(id)) {
			currentIndex = -1;
			retryCount = 0;
			App.flagAc = false;
		} else {
			if (id.equals("1")) {
				lastErrorCode2 = -1;
				counter = 0;
				App.flagAd = false;
			}
		}
	}

	final void requestBallList(

	) {
		sessionManager.requestBallList();
	}

	@Override
	public void onBallListReceived(ArrayList rs) {
		broadcastBallList(rs);
	}

	public void broadcastBallList(ArrayList rs) {
		Intent i = new Intent(NotifyActions.actionBallList);
		i.putExtra("list", rs);
		sendBroadcast(i);
	}

	private void throwBall(final FlowerBall m) {
		sessionManager.throwBall(m);
	}

	@Override
	public void onBallThrown(FlowerBall m) {
		broadcastBallThrown(m);
	}

	public void broadcastBallThrown(FlowerBall m) {
		Intent i = new Intent(NotifyActions.actionBallThrown);
		i.putExtra("ball", m);
		sendBroadcast(i);
	}

	private void catchBall(FlowerBall m) {
		sessionManager.catchBall(m);
	}

	@Override
	public void onBallCaught(FlowerBall m, String error) {
		broadcastBallCaught(m, error);
	}

	public void broadcastBallCaught(FlowerBall m, String error) {
		Intent i = new Intent(NotifyActions.actionBallCaught);
		i.putExtra("ball", m);
		i.putExtra("code", error);
		sendBroadcast(i);
	}

	final void requestBall(String jid) {
		sessionManager.requestBall(jid);
	}

	@Override
	public void onBallRequested(FlowerBall m, String error) {
		broadcastBallRequested(m, error);
	}

	public void broadcastBallRequested(FlowerBall m, String error) {
		Intent i = new Intent(NotifyActions.actionBallRequested);
		i.putExtra("ball", m);
		i.putExtra("code", error);
		sendBroadcast(i);
	}

	private void acceptBall(FlowerBall m) {
		sessionManager.acceptBall(m);
	}

	@Override
	public void onBallAccepted(FlowerBall m, String error, String fromJid) {
		handleBallAccepted(m, error, fromJid);
	}

	public void handleBallAccepted(FlowerBall m, String error, String fromJid) {
		Intent i = new Intent(NotifyActions.actionBallAccepted);

		i.putExtra("ball", m);
		i.putExtra("code", error);
		sendBroadcast(i);
		// A message is saved only when acceptance succeeded (null error). The broadcast above goes
		// out either way.
		if (error == null) {
			new Message2();
			Message2 msg = new Message2();
			msg.setType(19);
			msg.getMessageId();
			msg.setFrom(m.getJid());
			msg.setChatJid(m.getJid());
			msg.setNick(m.getNick());
			msg.setAvatar(m.getAvatar());
			// The ball is stamped with the current user as receiver and with the message's id
			// before being attached, so the saved message and its ball refer to each other.
			m.setReceiverJid(App.Session.getJid());
			m.setReceiverNick(App.Session.getNick());
			m.setReceiverAvatar(App.Session.getAvatar());
			m.setMessageId(msg.getMessageId());
			msg.setFlowerBall(m);
			saveMessage(msg);
		}
		
		// The sender's chat user is marked even when acceptance failed.
		if(!TextUtils.isEmpty(fromJid)){
			ChatUser cu = App.findChatUser(fromJid);
			if(cu != null){
				cu.setMarked(true);
				App.sessionStore.updateChatUser(cu.getJid());
			}
		}
	}

	final void removeBall(String jid, String msgFrom) {
		sessionManager.removeBall(jid, msgFrom);
	}

	@Override
	public void onBallRemoved(String id, String accept, String reason) {
		broadcastBallRemoved(id, accept, reason);
	}

	public void broadcastBallRemoved(String id, String accept, String reason) {
		Intent i = new Intent(NotifyActions.actionBallRemoved);
		i.putExtra("ballid", id);
		i.putExtra("jid", accept);
		i.putExtra("code", reason);
		sendBroadcast(i);
	}

	private void returnBall(FlowerBall m) {
		sessionManager.returnBall(m);
	}

	final void requestBallTime(String personSign) {

		// An empty sign sends no request.
		if (!TextUtils.isEmpty(personSign)) {
			sessionManager.requestBallTime(personSign);
		}
	}

	private void updateUserInfo(UserInfo2 u) {
		if (u != null) {
			sessionManager.updateUserInfo(u);
		}
	}

	@Override
	public void onBallTimeReceived(String id, String personSign, String price, String balance) {
		broadcastBallTime(id, personSign, price, balance);
	}

	public void broadcastBallTime(String id, String personSign, String price, String balance) {
		Intent i = new Intent(NotifyActions.actionBallTime);
		i.putExtra("ballid", id);
		// Receivers read personSign, price and balance under the keys time, jid and code. Keep
		// those keys if the parameters change.
		i.putExtra("time", personSign);
		i.putExtra("jid", price);
		i.putExtra("code", balance);
		sendBroadcast(i);
	}

	private void setUserFlag(String from, boolean color) {
		sessionManager.setUserFlag(from, color);
	}

	@Override
	public void onRemarksUpdated(HashMap beizhuMap) {
		updateRemarks(beizhuMap);
	}

	public void updateRemarks(HashMap beizhuMap) {
		Iterator it = beizhuMap.entrySet().iterator();
		String key = "";
		ContactInfo contactInfo = null;
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			key = (String) entry.getKey();
			String beizhuValue = (String) entry.getValue();
			// Blank keys are skipped, and the loop stops at the first key that names a known
			// contact. At most one remark is applied per call.
			if (StringUtils.isBlank(key)) {
				continue;
			} else {
				contactInfo = (ContactInfo) App.Session.getContactMap().get(key);
				if (contactInfo != null) {
					contactInfo.setRemarkFlag(beizhuValue);
					break;
				}
			}
		}
		if (contactInfo != null) {
			// Clear the mark on every other contact, then put this one back last
			App.Session.getContactMap().remove(key);
			// The contact was taken out of the map first, so this loop cannot reset the flag just
			// set on it. It goes back in afterwards.
			Set<Map.Entry> entrys = App.Session.getContactMap().entrySet();
			for (Map.Entry tmpEntry : entrys) {
				String tmpKey = (String) tmpEntry.getKey();
				if (StringUtils.isBlank(tmpKey)) {
					continue;
				} else {
					ContactInfo tmpContactInfo = (ContactInfo) App.Session
							.getContactMap().get(tmpKey);
					if (tmpContactInfo != null
							&& !TextUtils.isEmpty(tmpContactInfo.getRemarkFlag())) {
						// Integer.parseInt throws NumberFormatException on a non-numeric flag.
						if (Integer.parseInt(tmpContactInfo.getRemarkFlag()) == 1) {
							tmpContactInfo.setRemarkFlag("0");
						}
					}
				}
			}
			App.Session.getContactMap().put(key, contactInfo);
		}
		// The session is saved and the broadcast sent even when no contact matched.
		net.dalrira.UserPrefs.save(App.Session);
		sendBroadcast(new Intent(NotifyActions.actionRemarkUpdated));
	}

	private void requestMasterStatus(Intent intent) {
		sessionManager.requestMasterStatus();
	}

	private void requestBegList(Intent intent) {
		int start = intent.getIntExtra("start", 0);
		int end = intent.getIntExtra("end", 0);
		sessionManager.requestBegList(start, end);
	}

	private void sendBegRequest(Intent intent) {
		String jid = intent.getStringExtra("jid");
		sessionManager.sendBegRequest(jid);
	}

	private void requestMasterInfo(Intent intent) {
		sessionManager.requestMasterInfo();
	}

	private void requestApprenticeList(Intent intent) {
		boolean graduated = intent.getBooleanExtra("graduate", false);
		int start = intent.getIntExtra("start", 0);
		int end = intent.getIntExtra("end", 0);
		String from = intent.getStringExtra("jid");
		boolean requestMingshi = intent
				.getBooleanExtra("requestMingshi", false);
		boolean requestBole = intent.getBooleanExtra("requestBole", false);
		sessionManager.requestApprenticeList(from, start, end, graduated, requestBole,
				requestMingshi);
	}

	private void requestApprenticeInfo(Intent intent) {
		String charSequence = intent.getStringExtra("jid");
		sessionManager.requestApprenticeInfo(charSequence);
	}

	private void operateMaster(Intent intent) {
		String operate = intent.getStringExtra("operate");
		String masterJid = intent.getStringExtra("jid");
		String masterName = intent.getStringExtra("comment");
		sessionManager.operateMaster(operate, masterJid, masterName);
	}

	private void dismissApprentice(Intent intent) {
		String apprenticeJid = intent.getStringExtra("jid");
		boolean graduated = intent.getBooleanExtra("graduated", false);
		sessionManager.dismissApprentice(apprenticeJid, graduated);
	}

	private void leaveMaster(Intent intent) {
		boolean graduated = intent.getBooleanExtra("graduated", false);
		sessionManager.leaveMaster(graduated);
	}

	@Override
	public void onMasterStatusReceived(RoomInfo roomInfo, boolean graduateNotice) {
		// A null status is dropped without a broadcast and leaves App.pendingFeed unchanged.
		if (roomInfo != null) {
			App.pendingFeed = roomInfo;
			App.Session.setMasterLevel(roomInfo.getLevel());
			Intent live = new Intent(NotifyActions.actionMasterStatus);
			live.putExtra("status", roomInfo);
			live.putExtra("graduateNotice", graduateNotice);
			sendBroadcast(live);
		}
	}

	@Override
	public void onBegListReceived(int start, int end, ArrayList begList) {
		Intent intent = new Intent(NotifyActions.actionBegList);
		intent.putExtra("start", start);
		intent.putExtra("end", end);
		intent.putExtra("beg_list", begList);
		sendBroadcast(intent);
	}

	@Override
	public void onBegResult(boolean success, String operate, String errorCode) {
		Intent live = new Intent(NotifyActions.actionBegResult);
		live.putExtra("success", success);
		live.putExtra("jid", operate);
		live.putExtra("errorCode", errorCode);
		sendBroadcast(live);
	}

	@Override
	public void onMasterInfoReceived(boolean success, Conversation master, String errorCode) {
		Intent live = new Intent(NotifyActions.actionMasterInfo);
		live.putExtra("success", success);
		if (success) {
			// On success, master must be non-null.
			App.Session.getMasterInfo().setMasterJid(master.getJid());
			App.Session.getMasterInfo().setMasterNick(master.getNick());
			App.Session.getMasterInfo().setMasterAvatar(master.getAvatar());
			live.putExtra("master", master);

		} else {
			live.putExtra("errorCode", errorCode);
			if ("1".equals(errorCode)) {
				// Relies on App.pendingFeed having been stored by onMasterStatusReceived. If it is
				// still null, this throws NullPointerException.
				if (App.pendingFeed.getLevel().getState() == 1) {
					setApprenticeState(0);
				}
			}
		}
		sendBroadcast(live);
	}

	@Override
	public void onApprenticeListReceived(int start, int end, boolean graduated, ArrayList apprenticeList) {

		// Each entry is tagged with the graduated flag before broadcasting. A null list is still
		// broadcast.
		if (apprenticeList != null) {
			for (int i = 0; i < apprenticeList.size(); i++) {
				((Conversation) apprenticeList.get(i))
						.setGraduated(graduated);
			}
		}
		Intent live = new Intent(NotifyActions.actionApprenticeList);
		live.putExtra("start", start);
		live.putExtra("end", end);
		live.putExtra("graduate", graduated);
		live.putExtra("apprentice_list", apprenticeList);
		sendBroadcast(live);
	}

	@Override
	public void onApprenticeInfoReceived(boolean success, Conversation apprentice, String errorCode) {
		Intent live = new Intent(NotifyActions.actionApprenticeInfo);
		live.putExtra("success", success);
		if (success) {
			live.putExtra("apprentice", apprentice);
		} else {
			live.putExtra("errorCode", errorCode);
		}
		sendBroadcast(live);
	}

	@Override
	public void onMasterOperateResult(boolean success, String operate, String jid, String errorCode) {
		// Only a failed "request" changes the apprentice state, and only for the two error codes
		// below. Every result is still broadcast.
		if (!success && "request".equals(operate)) {
			if ("813".equals(errorCode)) {
				setApprenticeState(1);
			} else if ("820".equals(errorCode)) {
				setApprenticeState(2);
			}
		}
		Intent live = new Intent(NotifyActions.actionMasterOperateResult);
		live.putExtra("success", success);
		live.putExtra("operate", operate);
		live.putExtra("jid", jid);
		live.putExtra("errorCode", errorCode);
		sendBroadcast(live);
	}

	@Override
	public void onDismissResult(boolean success, String operate, String errorCode) {
		Intent live = new Intent(NotifyActions.actionDismissResult);
		live.putExtra("success", success);
		live.putExtra("jid", operate);
		live.putExtra("errorCode", errorCode);
		sendBroadcast(live);
	}

	@Override
	public void onLeaveMasterResult(boolean success, String errorCode) {
		if (success) {
			setApprenticeState(0);
		}
		Intent live = new Intent(NotifyActions.actionLeaveMasterResult);
		live.putExtra("success", success);
		live.putExtra("errorCode", errorCode);
		sendBroadcast(live);
	}

	@Override
	public void onReportUserResult(String a) {
		RequestInfo info = new RequestInfo(EventType.REPORT_USER_RESULT);
		info.setFlags(NumberParser.parseIntOrDefault(a, 0));
		c.a.a.c_2.a().c(info);
	}

	@Override
	public void onNewApprenticeCount(int count) {
		App.sessionStore.putCount("apprentice", count);
		Intent live = new Intent(NotifyActions.actionNewApprenticeCount);
		live.putExtra("count", count);
		sendBroadcast(live);
		postStatusNotification(
				-2073947328,
				String.format(
						App.appContext.getString(
								R.string.string_new_to_be_apprentice_contnet),
						count), false, null);
	}

	@Override
	public void onJoinedWaitList() {
		setApprenticeState(2);
		sendBroadcast(new Intent(NotifyActions.actionJoinedWaitList));
	}

	@Override
	public void onMasterReply(String operate, String masterJid) {
		if ("agree".equals(operate)) {
			setApprenticeState(1);
			App.Session.getMasterInfo().setMasterJid(masterJid);
			Intent live = new Intent(NotifyActions.actionMasterAgreed);
			live.putExtra("masterJid", masterJid);
			sendBroadcast(live);
		}
	}

}
