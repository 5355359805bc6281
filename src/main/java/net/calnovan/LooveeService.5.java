package net.calnovan;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.location.Geocoder;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.ChatMain;
import com.elvavan.cnmeach.activity.OfflineMsgActivity;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.model.PlazaPriceList;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.util.StringUtils;
import net.dalrira.AddressInfo;
import net.dalrira.ChatUser;
import net.dalrira.DeviceInfo;
import net.dalrira.InternalMessage;
import net.dalrira.MessageRecord;
import net.dalrira.NotifyActions;
import net.dalrira.OrganizationInfo;
import net.dalrira.ProfileStorage;
import net.dalrira.SearchCondition;
import net.dalrira.SessionRequest;
import net.dalrira.UserPrefs;
import net.dalrira.UserQuery;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class LooveeService extends Service implements LocationListener, GameEventListener
{
	public static Tweet holder0;
	public static Tweet holder1;
	public static ArrayList recordList;
	public static LooveeService instance;
	public static Tweet holder2;
	public static Tweet holder3;
	public static ChatController controller = null;
	public static int activeSlot = -1;
	public static boolean showingEvent = false;
	public static boolean started = false;
	private static boolean userInitiated = false;
	static boolean loginFinished = false;
	public static Vector eventQueue = new Vector<>();
	public static int selectedIndex = -1;
	public static int counter = 0;
	public static int pendingCount = 0;
	public static int messageCount = 0;
	public static int batchSize = 20;
	public static int currentTab = -1;
	public static int retryCount = 0;
	public static boolean muted = false;
	public static int offset = 0;
	public static int total = 0;
	public static int loadedCount = 0;
	public static Vector messageQueue = new Vector<>();
	public static int roomIndex = -1;
	public static int roomCount = 0;
	public static int noticeCount = 0;
	public static int pageNumber = 1;
	public static String lastError = null;
	public static long lastActiveTime = 0L;
	public static boolean inBackground = false;
	public static List pendingList = new ArrayList<>();
	public static AudioManager audioManager = (AudioManager) App.appContext.getSystemService("audio");
	public static ChatUser currentChatUser = null;
	public static int currentChatIndex = -1;
	public static ChatUser lastChatUser = null;
	public OrganizationInfo orgInfo;
	public ArrayList entries;
	private ConnectivityManager connectivityManager;
	TelephonyManager telephonyManager;
	private GsmCellLocation gsmLocation;
	private CdmaCellLocation cdmaLocation;
	private LocationManager locationManager;
	private NotificationManager notificationManager;
	private WifiManager wifiManager;
	private final String deviceModel;
	private final String androidId;
	private SyncHelper helper;
	private boolean initialized;
	private boolean connected;
	private boolean networkDown;
	private final String backupHost;
	private Geocoder geocoder;
	private ClickPointThread clickPointThread;
	int statusCode;
	String accountIp;
	String accountId;
	private DeviceInfo deviceInfo;
	String pendingUserId;
	String carrierName;
	String currentBssid;
	private String currentAccount;
	private String currentPassword;
	private int registerType;
	private String registerAccount;
	private String registerPassword;
	private String registerExtra;
	ArrayList pendingEvents;
	private boolean connectStarted;
	private final int noticeId;
	private final int chatNoticeId;
	private final int eventNoticeId;
	private ArrayList sentMessages;
	private boolean waitingForUser;
	private ArrayList awaitedUsers;
	public final int serviceId;
	public PlazaPriceList plazaPriceList;
	public UserPrefs userPrefs;
	public boolean bound;
	private boolean customAccountLogin;
	public ArrayList contacts;
	public ArrayList listens;
	public ArrayList groups;
	public ArrayList tempList;
	Handler handler;
	Handler uiHandler;
	private String lastCellInfo;
	ChatUser privateChatUser;

	private synchronized void sendLogin(String name, String password, boolean log)
	{
		if (networkDown)
		{
			customAccountLogin = false;
		}
		else if (connected)
		{
			if (log && App.logoffFlag && !customAccountLogin)
			{
				resumeSession();
			}
			else if (!StringUtils.isBlank(name) && !StringUtils.isBlank(password))
			{
				handler.removeMessages(1000);
				deviceInfo.setUsername(name);
				deviceInfo.setPassword(password);
				deviceInfo.setPhoneDeviceId(getPhoneDeviceId());
				deviceInfo.setMacAddress(getMacAddress());
				deviceInfo.setUserId(pendingUserId);
				deviceInfo.setCarrierName(carrierName);
				deviceInfo.setCellId(getCellIdText());
				deviceInfo.setLocation(getLocationText());
				deviceInfo.setCellInfo(lastCellInfo);
				deviceInfo.setDeviceId(getDeviceId());
				deviceInfo.setBssid(currentBssid);
				AddressInfo addressInfo = new AddressInfo();
				addressInfo.setName(getDeviceId());
				addressInfo.setPhone(getWifiMacAddress());
				addressInfo.setEmail(getAndroidId());
				addressInfo.setAddress(getChannelId());
				addressInfo.setZip("" + App.screenHeight);
				addressInfo.setNote("" + App.screenWidth);
				deviceInfo.setAddressInfo(addressInfo);
				controller.login(deviceInfo, log, App.giftVersion, App.chatSentenceVersion, App.propsVersion, App.forbiddenVersion);
			}
		}
		else
		{
			// not connected yet: open both the primary and the backup server
			controller.connect(App.serverConfig.primaryHost, App.serverConfig.primaryPort, App.serverConfig.domain, "", App.account.getUsername(), getDeviceId());
			controller.connect(App.serverConfig.backupHost, App.serverConfig.backupPort, App.serverConfig.domain, "", App.account.getUsername(), getDeviceId());
		}
	}

	private void onMessage(MessageRecord record)
	{
		if (record != null)
		{
			LogUtil.debug("" + record.getType());
			record.setHandled(true);
			switch (record.getType())
			{
				case 0:
				case 2:
				case 4:
				case 5:
				case 24:
				case 26:
				case 35:
				case 47:
				{
					LooveeService.controller.processMessage(record);
					break;
				}
				case 1:
				case 3:
				case 36:
				case 37:
				case 38:
					new MessageHandlerThread(this, record).start();
					break;
				case 9:
				{
					LooveeService.controller.processNotice(record);
					break;
				}
				default:
					break;
			}
			if (record.getFrom() != null && record.getFrom().length() > 0 && !record.getFrom().equals("waiter.mk"))
			{
				String from = record.getFrom();
				if (from.indexOf('/') != -1)
				{
					from.substring(0, from.indexOf("/"));
				}
				if (record.getType() == 35)
				{
					record.setBody(getString(com.elvavan.duimianduixiang.R.string.string_i_set_dynamic_scene, record.getSceneName()));
				}
				ChatUser user = App.findChatUser(record.getFrom());
				if (user != null && record != null)
				{
					user.setLastMessageTime(record.getDate().getTime());
					App.attachMessage(user, record);
				}
			}
		}
	}

	final void onPairUpdate(String first, String second)
	{
	}

	final void replyOperation(String target, String content, String id)
	{
		controller.sendOperation(6, id, null, target, null, content, target);
	}

	private void handleListUpdate(ArrayList list)
	{
	}

	private void checkNotice(String text)
	{
		if (text != null && text.length() == 0)
		{
		}
	}

	private void checkReply(String text)
	{
		if (text != null && text.length() == 0)
		{
		}
	}

	final void queryScope(String scope, String first, String second)
	{
		String target = scope == null ? "all" : scope;
		controller.requestScope(target, first, second);
	}

	final void queryScopeDetails(String scope, String first, String second)
	{
		String target = scope == null ? "all" : scope;
		controller.requestScopeDetails(target, first, second);
	}

	public static synchronized void loginByMode(int mode, String account, String token, String password)
	{
		App.autoLogin = false;
		if (controller != null)
		{
			userInitiated = true;
			loginFinished = false;
			switch (mode)
			{
				case 0:
				{
					controller.authenticate(account, null, password, null, false);
					break;
				}
				case 1:
				{
					controller.authenticate(null, token, null, null, false);
					break;
				}
				case 2:
				{
					controller.authenticate(null, null, null, "1", false);
					break;
				}
				case 3:
				{
					controller.authenticate(account, token, null, null, false);
					break;
				}
				default:
					break;
			}
		}
	}

	public static void loginWithToken(String token)
	{
		if (controller != null)
		{
			userInitiated = true;
			controller.tokenLogin(token);
		}
	}

	final void addFriend(String first, String second, String jid)
	{
		App.addContact(new ChatUser(jid));
		controller.requestAddFriend(first, second, jid);
	}

	final void resetSession()
	{
		App.clearSession();
		controller.reset();
	}

	private void setOption(boolean enabled, String key, String value)
	{
		controller.setOption(enabled, key, value);
	}

	private void queryItem(String id)
	{
		controller.queryItem(id);
	}

	private void queryEntry(String id)
	{
		controller.queryEntry(id);
	}

	final void refreshList()
	{
		controller.refreshList();
	}

	private void removeEntry(String id)
	{
		controller.removeEntry(id);
	}

	final void updateField(String key, String value)
	{
		controller.updateField(key, value);
	}

	private void followUser(String jid)
	{
		controller.followUser(jid);
	}

	private void blockUser(String jid)
	{
		controller.blockUser(jid);
		App.removeContact(new ChatUser(jid));
	}

	private void deleteFriend(String jid)
	{
		controller.deleteFriend(jid);
		App.removeContact(new ChatUser(jid));
	}

	private void reportUser(String jid)
	{
		controller.reportUser(jid);
	}

	final void bindAccount(String currentAccount, String currentPassword)
	{
		this.currentAccount = currentAccount;
		this.currentPassword = currentPassword;
		controller.bindAccount(currentAccount, currentPassword);
	}

	private void querySetting(String key)
	{
		controller.querySetting(key);
	}

	final void fetchSettings()
	{
		controller.fetchSettings();
	}

	final void sendInvite(String first, String second)
	{
		controller.sendInvite(first, second);
	}

	final void logout()
	{
		setActiveAccount((String) null);
		stopConnection();
		App.loginStatus = App.logoutStatus;
		controller.logout();
	}

	final void changePassword(String oldPassword, String currentPassword)
	{
		this.currentPassword = currentPassword;
		controller.changePassword(oldPassword, currentPassword);
	}

	private void register(int registerType, String registerAccount, String registerPassword, String firstOption, String secondOption, String registerExtra)
	{
		if (registerType != 1)
		{
			this.registerType = registerType;
			this.registerAccount = registerAccount;
			this.registerExtra = registerExtra;
		}
		this.registerPassword = registerPassword;
		AddressInfo addressInfo = new AddressInfo();
		addressInfo.setName(getDeviceId());
		addressInfo.setPhone(getWifiMacAddress());
		addressInfo.setEmail(getAndroidId());
		addressInfo.setAddress(getChannelId());
		addressInfo.setZip("" + App.screenHeight);
		addressInfo.setNote("" + App.screenWidth);
		controller.register(addressInfo, getDeviceId(), App.userProfile.getChannel(), App.userProfile, registerType, registerAccount, registerPassword, firstOption, secondOption, registerExtra);
	}

	final void loginWithCustomAccount(String currentAccount, String currentPassword)
	{
		this.currentAccount = currentAccount;
		this.currentPassword = currentPassword;
		boolean custom = true;
		if (StringUtils.isEmpty(currentAccount))
		{
			custom = false;
		}
		customAccountLogin = custom;
		doLogin(custom, this.currentAccount, this.currentPassword, "handleUILoginWithCustomAccountRequest", false);
	}

	final void saveProfile()
	{
		App.userProfile.setChanged(false);
		ProfileStorage.save(App.userProfile);
		controller.updateProfile(App.userProfile);
	}

	private void requestSession(boolean force, boolean quiet, String tag)
	{
		SessionCallback callback = new SessionCallback(this);
		SessionRequest request = new SessionRequest();
		request.setUserId(App.userProfile.getUserId());
		request.setToken(App.account.getToken());
		NetRequestUtil.requestSession(request, callback);
	}

	private void submitEntry(String value)
	{
		controller.submitEntry("", value, false, "", null);
	}

	private void queryUser(String jid)
	{
		controller.queryUser(jid);
	}

	public void sendPair(String first, String second)
	{
		controller.sendPair(first, second);
	}

	public void sendPairReply(String first, String second)
	{
		LooveeService.controller.sendPairReply(first, second);
	}

	public void fetchOnline()
	{
		controller.fetchOnline();
	}

	final void confirmRequest(String first, String second)
	{
		controller.confirmRequest(first, second);
		new RefreshThread(this).start();
	}

	final void startOperation(String first, String second)
	{
		controller.sendOperation(0, first, second, null, null, null, null);
	}

	private void cancelOperation(String target)
	{
		controller.sendOperation(1, null, null, target, null, null, target);
	}

	private void submitOperation(String id, String target, String content, String extra, boolean confirmed)
	{
		if (confirmed)
		{
			controller.sendOperation(2, id, null, target, content, extra, target);
		}
		else
		{
			controller.sendOperation(4, id, null, target, content, extra, target);
		}
	}

	private void updatePrivacy(boolean first, boolean second, boolean third, boolean fourth, boolean fifth)
	{
		controller.updatePrivacy(first, second, third, fourth, fifth);
	}

	final void fetchBlacklist()
	{
		controller.fetchBlacklist();
	}

	final void fetchFollowers()
	{
		controller.fetchFollowers();
	}

	private void sendDetails(String first, String second, String third, boolean flag, String fourth, String fifth)
	{
		controller.sendDetails(first, second, third, flag, fourth, fifth);
	}

	final void postComment(String first, String second, String third)
	{
		controller.postComment(first, second, third);
	}

	final void sendToUser(String jid, String first, String second)
	{
		String target = jid == null ? App.account.getUsername() + "@" + LooveeService.controller.getDomain() : jid;
		LooveeService.controller.sendToUser(target, first, second);
	}

	private void fetchGroup(String groupId)
	{
		controller.fetchGroup(groupId);
	}

	final void fetchGroups()
	{
		controller.fetchGroups();
	}

	private void onFileEventDone(InternalMessage event)
	{
	}

	private void onCallEventDone(InternalMessage event)
	{
		if (event != null && event.getRetries() == 102 && pendingEvents.size() > 0)
		{
			Iterator iterator = pendingEvents.iterator();
			while (iterator.hasNext())
			{
				InternalMessage pending = (InternalMessage) iterator.next();
				if (pending != null && pending.getReq() == 0)
				{
					iterator.remove();
				}
			}
		}
	}

	private void onPrivateEventDone(InternalMessage event)
	{
		if (event.getRetries() == 102)
		{
			privateChatUser = null;
		}
		if (pendingEvents.size() > 0)
		{
			Iterator iterator = pendingEvents.iterator();
			while (iterator.hasNext())
			{
				InternalMessage pending = (InternalMessage) iterator.next();
				if (pending.getReq() == 6 && event.getChatUser().getJid().equals(pending.getChatUser().getJid()))
				{
					iterator.remove();
				}
			}
		}
	}

	private void onFriendEventDone(InternalMessage event)
	{
		try
		{
			switch (event.getRetries())
			{
				case 101:
				{
					Iterator iterator = pendingEvents.iterator();
					while (iterator.hasNext())
					{
						InternalMessage pending = (InternalMessage) iterator.next();
						if (pending != null && pending.getReq() == 1 && event.getChatUser() != null && pending.getChatUser() != null
								&& pending.getChatUser().getJid().equals(event.getChatUser().getJid()))
						{
							iterator.remove();
						}
					}
					break;
				}
				default:
					break;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void onEventDone(InternalMessage event)
	{
		if (event != null)
		{
			switch (event.getReq())
			{
				case 0:
					onCallEventDone(event);
					break;
				case 1:
					onFriendEventDone(event);
					break;
				case 5:
					onFileEventDone(event);
					break;
				case 6:
					onPrivateEventDone(event);
					break;
				default:
					break;
			}
		}
		activeSlot = -1;
		if (pendingEvents.size() > 0)
		{
			handleEvent((InternalMessage) pendingEvents.get(0));
			if (pendingEvents.size() > 0)
			{
				pendingEvents.remove(0);
			}
		}
	}

	private void showNextEvent(boolean keepShowing)
	{
		if (!keepShowing)
		{
			showingEvent = false;
		}
		if (activeSlot == -1 && pendingEvents.size() > 0)
		{
			InternalMessage event = (InternalMessage) pendingEvents.get(0);
			pendingEvents.remove(0);
			switch (event.getReq())
			{
				case 1:
					openFriendEvent(event);
					break;
				case 9:
					openChatEvent(event);
					break;
				case 10:
					openChatCallback(event);
					break;
				case 11:
					openChatOrOffline(event);
					break;
				default:
					break;
			}
		}
	}

	private void openFriendEvent(InternalMessage event)
	{
		if (App.lookupChatUser(event.getChatUser()) != null)
		{
		}
	}

	private void openChatEvent(InternalMessage event)
	{
		if (App.findChatUser(event.getChatUser().getJid()) != null)
		{
			Intent chatActivity = new Intent(this, ChatMain.class);
			chatActivity.putExtra("info", event.getChatUser());
			chatActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(chatActivity);
		}
	}

	private void openChatCallback(InternalMessage event)
	{
		if (App.findChatUser(event.getChatUser().getJid()) != null)
		{
			Intent chatActivity = new Intent(this, ChatMain.class);
			chatActivity.putExtra("info", event.getChatUser());
			chatActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(chatActivity);
		}
	}

	private void openChatOrOffline(InternalMessage event)
	{
		Intent intent;
		if (App.findChatUser(event.getChatUser().getJid()) != null)
		{
			intent = new Intent(this, ChatMain.class);
			intent.putExtra("info", event.getChatUser());
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		else
		{
			intent = new Intent(this, OfflineMsgActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		startActivity(intent);
	}

	final void sendInitialStatus()
	{
		if (!connectStarted)
		{
			connectStarted = true;
			controller.connect(App.serverConfig.primaryHost, App.serverConfig.primaryPort, App.serverConfig.domain, "", App.account.getUsername(), getDeviceId());
			controller.connect(App.serverConfig.backupHost, App.serverConfig.backupPort, App.serverConfig.domain, "", App.account.getUsername(), getDeviceId());
		}
	}

	private void search(boolean first, boolean second, SearchCondition condition)
	{
		controller.search(first, second, condition);
	}

	private void onProgress(String userId, int percentage)
	{
	}

	private void requestPage(int page, String key)
	{
		controller.requestPage(page, key);
	}

	private void subscribe(String jid)
	{
		controller.setSubscription(true, jid);
	}

	private void unsubscribe(String jid)
	{
		controller.setSubscription(false, jid);
	}

	private void queryUsers(UserQuery query, String key, String first, String second, String third)
	{
		String field = key == null ? "uid" : key;
		controller.queryUsers(query, field, first, second, third);
	}

	private void joinRoom(String roomId)
	{
		if (roomId != null)
		{
			controller.joinRoom(roomId);
		}
	}

	private void toggleRoom(String roomId, boolean enabled)
	{
		if (roomId != null)
		{
			controller.toggleRoom(enabled, roomId);
		}
	}

	final void fetchRooms()
	{
		controller.fetchRooms();
	}

	final void fetchRoomList()
	{
		controller.fetchRoomList();
	}

	private void leaveRoom(String roomId)
	{
		controller.leaveRoom(roomId);
	}

	private void installApk(boolean downloaded, String path)
	{
		if (downloaded && !TextUtils.isEmpty(path))
		{
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.parse("file://" + path), "application/vnd.android.package-archive");
			startActivity(intent);
		}
	}

	private void sendMessage(MessageRecord record)
	{
		if (record != null)
		{
			record.setHandled(true);
			sentMessages.add(record);
			controller.sendMessage(record);
		}
	}

	private void sendRoomAction(int action, String first, String second, String third)
	{
		if (action != -1)
		{
			controller.sendRoomAction(action, first, second, third);
		}
	}

	private void onProgressEnd(String userId, int percentage)
	{
	}

	final void postUserRequest(String first, String second, String third, String fourth)
	{
		NetRequestUtil.postUserRequest(App.account.getUsername(), first, third, second, fourth, new UserRequestCallback(this, third));
	}

	final void updateRoom(String roomId, String value)
	{
		controller.updateRoom(roomId, value);
	}

	private void sendPost(String first, String second, String third, String fourth, boolean flag)
	{
		controller.sendPost(1, second, first, null, null, third, null, fourth, flag);
	}

	public void fetchNews()
	{
		controller.fetchNews();
	}

	public void fetchNotices()
	{
		controller.fetchNotices();
	}

	public void sendPostReply(String target, String content)
	{
		controller.sendPost(2, content, null, null, null, null, target, "", false);
	}

	public void readNotice(String noticeId)
	{
		controller.readNotice(noticeId);
	}

	public void deleteNotice(String noticeId)
	{
		controller.deleteNotice(noticeId);
	}

	public void replyNotice(String noticeId, String content)
	{
		controller.replyNotice(noticeId, content);
	}

	public void fetchBadges()
	{
		controller.fetchBadges();
	}

	public void fetchTasks()
	{
		controller.fetchTasks();
	}

	public void sendTimed(String value, long time)
	{
		controller.sendTimed(value, time);
	}

	public void fetchRange(int start, int end)
	{
		controller.fetchRange(start, end);
	}

	public void fetchRanking()
	{
		controller.fetchRanking();
	}

	private void sendList(ArrayList list)
	{
		if (list.size() > 0)
		{
			controller.sendList(list);
		}
	}

	final void fetchContacts()
	{
		controller.fetchContacts();
	}

	private void setAlerts(boolean enabled)
	{
		if (enabled)
		{
			controller.enableAlerts();
		}
		else
		{
			controller.disableAlerts();
		}
	}

	final void fetchGifts()
	{
		controller.fetchGifts();
	}

	final void fetchProps()
	{
		controller.fetchProps();
	}

	final void fetchForbidden()
	{
		controller.fetchForbidden();
	}

	private void syncList(ArrayList list, boolean flag)
	{
		controller.syncList(list, flag);
	}

	private synchronized void sendCode(int code, String first, String second)
	{
		controller.sendCode(code, first, second);
	}

	private void onUserFound(ChatUser user)
	{
		if (waitingForUser)
		{
			waitingForUser = false;
			if (awaitedUsers.contains(user))
			{
				Intent intent = new Intent(NotifyActions.userFoundAction);
				intent.putExtra("user", user);
				sendBroadcast(intent);
				userInitiated = true;
				showUser(0, 0, user);
				try
				{
					awaitedUsers.remove(user);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	final void fetchFriends()
	{
		controller.fetchFriends();
	}

	private void fetchDetail(String id)
	{
		controller.fetchDetail(id);
	}

	final void fetchFans()
	{
		controller.fetchFans();
	}

	final void fetchVisitors()
	{
		controller.fetchVisitors();
	}

	final void fetchHistory()
	{
		controller.fetchHistory();
	}

	private void sendStatus(int status, String value)
	{
		controller.sendStatus(status, value);
	}

	final void sendLink(String first, String second)
	{
		controller.sendLink(first, second);
	}

	final void sendUnlink(String first, String second)
	{
		controller.sendUnlink(first, second);
	}
}
