package net.calnovan;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.dating.manager.DatingProfileManager;
import com.elvavan.cnmeach.dating.model.DatingInfo;
import com.elvavan.cnmeach.util.StringUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;
import net.dalrira.UserPrefs;

public class LooveeService extends Service implements LocationListener, GameEventListener {
	public static com.elvavan.cnmeach.newpack.model.Tweet chatRoomHolder;
	public static com.elvavan.cnmeach.newpack.model.Tweet roomHolder;
	public static LooveeService instance;
	public static com.elvavan.cnmeach.newpack.model.Tweet currentHolder;
	public static com.elvavan.cnmeach.newpack.model.Tweet groupHolder;
	public static com.elvavan.cnmeach.newpack.model.Tweet chatHolder;
	public static com.elvavan.cnmeach.newpack.model.Tweet extraHolder;
	/**
	 * Request methods dereference this without a null check. It must be set before any of them
	 * run.
	 */
	public static XmppClient sessionManager = null;
	public static boolean flagD = false;
	public static boolean flagE = false;
	public static Vector eventQueue = new Vector();
	public static int currentIndex = -1;
	public static int retryCount = 0;
	public static int pendingCount = 0;
	public static int cursor = 0;
	public static int maxRetries = 20;
	public static Vector bufferQueue = new Vector();
	public static int lastErrorCode2 = -1;
	public static int counter = 0;
	public static boolean loggedIn2 = false;
	public static int counterY = 0;
	public static int counterZ = 0;
	public static int attempts = 0;
	public static Vector listeners = new Vector();
	public static int lastErrorCode = -1;
	public static int counterF = 0;
	public static int activeTaskCount = 0;
	public static int batchSize = 0;
	public static int connectMode = 1;
	public static long lastActiveTime = 0L;
	public static List pendingList = new ArrayList();
	/**
	 * This is set when the class loads, so App.context must already exist before anything touches
	 * LooveeService.
	 */
	public static AudioManager audioManager = (AudioManager) App.context.getSystemService("audio");
	public static net.dalrira.ChatUser currentUser = null;
	public static int currentChatId = -1;
	public static net.dalrira.ChatUser pendingUser = null;
	private net.dalrira.ChatUser currentUser2;
	private String channelId;
	private ConnectivityManager connectivityManager;
	private TaskRunner taskRunner;
	private boolean serviceStarted;
	private final String deviceModel;
	int codeAy;
	String pendingUserId;
	String carrierName;
	private String proxyAddress;
	private String proxyPort;
	private boolean alarmSet;
	ArrayList pendingMessages;
	private boolean background;
	private boolean currentBackgroundState;
	boolean firstLogin;
	public final int serviceId;
	public com.elvavan.cnmeach.newpack.model.PlazaPriceList chatHelper;
	Vector listenerList;
	private boolean ready;
	private boolean isSyncing;
	public net.dalrira.OrganizationInfo listener;
	public ArrayList blackList;
	public ArrayList groupList;
	public ArrayList friendListSecondary;
	public ArrayList friendList;
	private int failCount;
	Handler handler;
	Vector listenerList2;
	private BroadcastReceiver connReceiver;
	private BroadcastReceiver networkReceiver;

	/**
	 * Each GameEventListener callback forwards to one handler or broadcast helper. The empty
	 * overrides deliberately drop those events.
	 */
	@Override
	public void onTypeUpdate() {
		// This broadcasts the stored codeAy field, because the callback itself carries no value.
		broadcastType(codeAy);
	}

	@Override
	public void onChargeRequest(net.dalrira.ChargeRequest chargeRequest) {
		handlePayloadResult(chargeRequest);
	}

	@Override
	public void onDateGroups(ArrayList groups) {
		broadcastDateGroups(groups);
	}

	@Override
	public void onToggleResult(boolean onOff) {
		broadcastResult2(onOff);
	}

	@Override
	public void onExpiry(ArrayList list, String firstPageUrl, String xpName) {
		broadcastExpiry(list, firstPageUrl, xpName);
	}

	@Override
	public void onUserProfile(int position, net.dalrira.UserProfileInfo profile) {
		broadcastUserProfile(position, profile);
	}

	@Override
	public void onExpiryList(ArrayList list, String firstPageUrl, String xpName) {
		broadcastExpiryList(list, firstPageUrl, xpName);
	}

	@Override
	public void onDetailAction(int position, net.dalrira.UserProfileInfo profile) {
		broadcastDetailAction(position, profile);
	}

	@Override
	public void onAdList(ArrayList daList, ArrayList pgList, boolean heartFlag, String jdid) {
		broadcastAdList(daList, pgList, heartFlag, jdid);
	}

	@Override
	public void onDetail(net.dalrira.UserProfileInfo profile) {
		broadcastDetail(profile);
	}

	@Override
	public void onSubList(ArrayList list, String firstPageUrl, String xpName, ArrayList subList, String sid) {
		broadcastSubList(list, firstPageUrl, xpName, subList, sid);
	}

	@Override
	public void onItemDetail(int position, net.dalrira.UserProfileInfo profile) {
		broadcastItemDetail(position, profile);
	}

	@Override
	public void onJidResult(int position, String sid, String subId) {
		broadcastJidResult(position, sid, subId);
	}

	@Override
	public void onJidOk(int position, String string) {
		broadcastJidOk(position, string);
	}

	@Override
	public void onList3(ArrayList list) {
		broadcastList3(list);
	}

	@Override
	public void onIgnoreList(ArrayList ids, String flag) {
		ignoreListUpdate(ids, flag);
	}

	@Override
	public void onUsers(ArrayList users) {
		broadcastUsers(users);
	}

	@Override
	public void onDetailList(ArrayList list) {
		broadcastDetailList(list);
	}

	@Override
	public void onValidateName(String possibleBdid, String regPop) {
		validateName(possibleBdid, regPop);
	}

	@Override
	public void onMessageResult(int position, int accountType, net.dalrira.ChatUser chatUser) {
		handleMessageResult(position, accountType, chatUser);
	}

	@Override
	public void onChatUserJoined(net.dalrira.ChatUser chatUser) {
	}

	@Override
	public void onChatUserLeft(net.dalrira.ChatUser chatUser) {
	}

	@Override
	public void onTotalUsers(ArrayList users, String flag) {
		broadcastTotalUsers(users, flag);
	}

	@Override
	public void onBeList(ArrayList list) {
		broadcastBeList(list);
	}

	@Override
	public void onForgetInfo(net.dalrira.ForgetInfo forgetInfo) {
		handleForgetInfo(forgetInfo);
	}

	@Override
	public void onPeopleList(ArrayList list) {
		broadcastPeopleList(list);
	}

	@Override
	public void onLocalAccount(String sid) {
		saveLocalAccount(sid);
	}

	@Override
	public void onChatUserRemoved(net.dalrira.ChatUser chatUser) {
		removeUserAndBroadcast(chatUser);
	}

	@Override
	public void onChatUserUpdated(net.dalrira.ChatUser chatUser) {
		broadcastUserUpdate(chatUser);
	}

	@Override
	public void onChatUserChanged(net.dalrira.ChatUser chatUser) {
	}

	@Override
	public void onNearbyList(ArrayList list, boolean lastPage) {
		broadcastNearbyList(list, lastPage);
	}

	@Override
	public void onUserInfoRequest(String sid) {
		sendUserInfoPacket(sid);
	}

	@Override
	public void onGoldOrVip(String message, String succ, int type) {
		broadcastGoldOrVip(message, succ, type);
	}

	@Override
	public void onGiftReceived(net.dalrira.ShopItem item) {
		handleGiftReceived(item);
	}

	@Override
	public void onCount(String errorCmd, String container, String tag) {
		broadcastCount(errorCmd, container, tag);
	}

	@Override
	public void onNewMessage() {
		broadcastNewMessage();
	}

	@Override
	public void onSettings(boolean allowVoice, boolean allowPictureChat, boolean allowVideo, boolean allowRingLog, boolean isShowVip) {
		updateSettings(allowVoice, allowPictureChat, allowVideo, allowRingLog, isShowVip);
	}

	@Override
	public void onLastAvatar(String sid) {
		setLastavatar(sid);
	}

	@Override
	public void onPraiseList(ArrayList list) {
		broadcastPraiseList(list);
	}

	@Override
	public void onPraiseResult(int position) {
		broadcastPraiseResult(position);
	}

	@Override
	public void onChatMessageReceived(String jid, String xml, String packetId, String msgId) {
		onChatMessage(jid, xml, packetId, msgId);
	}

	@Override
	public void onPraiseAward(boolean heartChecking, ArrayList awardList, net.dalrira.AwardInfo2 award, boolean pSet) {
		broadcastPraiseAward(heartChecking, awardList, award, pSet);
	}

	@Override
	public void onNormalPrice(String sid) {
		setNormalpricejd(sid);
	}

	@Override
	public void onAgentType(boolean agentType) {
	}

	@Override
	public void onStatus(boolean heartChecking) {
		noopStatus(heartChecking);
	}

	@Override
	public void onGiftsOnly(ArrayList list) {
		broadcastGiftsOnly(list);
	}

	@Override
	public void onLoginResult(int code, String error, UserInfo2 socketUserInfo, int sysTime, String cipher) {
		broadcastLoginResult(code, error, socketUserInfo, sysTime, cipher);
	}

	@Override
	public void onAwardResult(int position, String sid, String impawards, String expenid) {
		handleAwardResult(position, sid, impawards, expenid);
	}

	@Override
	public void onListTask(ArrayList list, String flag, boolean lastPage, String clear) {
		startListTask(list, flag, lastPage, clear);
	}

	@Override
	public void onGiftList(ArrayList list) {
		broadcastGiftList(list);
	}

	@Override
	public void onZodiacList(ArrayList galleries, ArrayList tags, String tagJson, boolean profileUpdateOnly) {
		broadcastZodiacList(galleries, tags, tagJson, profileUpdateOnly);
	}

	@Override
	public void onRelogin(String reloginId, boolean flag) {
		handleRelogin(reloginId, flag);
	}

	@Override
	public void onBtList(ArrayList list) {
		broadcastBtList(list);
	}

	@Override
	public void onCode(int position) {
		broadcastCode(position);
	}

	@Override
	public void onLogin(String sid, String authenId) {
		login(sid, authenId);
	}

	@Override
	public void onLoadList(ArrayList list, String firstPageUrl, boolean lastPage, String clear) {
		loadAndBroadcastList(list, firstPageUrl, lastPage, clear);
	}

	@Override
	public void onSaveJid(boolean vatype, String softId, String order) {
		handleSaveJid(vatype, softId, order);
	}

	@Override
	public void onVoiceScore(String jid, int saveToLocal, int toAcc, int vip, int flag, int gold, boolean lastPage) {
		broadcastVoiceScore(jid, saveToLocal, toAcc, vip, flag, gold, lastPage);
	}

	@Override
	public void onFileLocal(String contentData) {
		broadcastFileLocal(contentData);
	}

	@Override
	public void onFileDownload(String content, String url) {
		broadcastFileDownload(content, url);
	}

	@Override
	public void onJidCode(String sid, String error) {
		broadcastJidCode(sid, error);
	}

	@Override
	public void onJid(String waitResult) {
		broadcastJid(waitResult);
	}

	@Override
	public void onHasMore(ArrayList list, boolean lastPage) {
		broadcastHasMore(list, lastPage);
	}

	@Override
	public void onCountResult(String jid, int count) {
		handleCountResult(jid, count);
	}

	@Override
	public void onChatUserInfo(net.dalrira.ChatUser chatUser) {
		broadcastChatUserInfo(chatUser);
	}

	@Override
	public void onPoints(String toAccount) {
		broadcastPoints(toAccount);
	}

	@Override
	public void onList2(ArrayList list) {
		broadcastList2(list);
	}

	@Override
	public void onAdsRefresh() {
		broadcastAdsRefresh();
	}

	@Override
	public void onListPage(ArrayList list, boolean lastPage) {
		broadcastListPage(list, lastPage);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onTuList(ArrayList list) {
		broadcastTuList(list);
	}

	@Override
	public void onListToggle(ArrayList list, boolean lastPage) {
		broadcastListToggle(list, lastPage);
	}

	@Override
	public void onChatUserSelected(net.dalrira.ChatUser chatUser) {
		broadcastUserSelected(chatUser);
	}

	@Override
	public void onViewFile(String sid, String subid, String fromvassoc) {
		broadcastViewFile(sid, subid, fromvassoc);
	}

	@Override
	public void onIdList(ArrayList list) {
		handleIdList(list);
	}

	@Override
	public void onPagedList(int position, ArrayList list, boolean lastPage) {
		broadcastPagedList(position, list, lastPage);
	}

	@Override
	public void onChatStateReset() {
		resetChatState3();
	}

	@Override
	public void onStateChanged() {
		notifyStateChanged();
	}

	@Override
	public void onSessionNotice(String sid) {
	}

	@Override
	public void onExtendedProfile(net.dalrira.ExtendedProfile profile) {
		applyLocationInfo(profile);
	}

	@Override
	public void onCurrentSessionId(String sessionId) {
		setCurrentSessionId(sessionId);
	}

	@Override
	public void onExtraList(ArrayList list) {
	}

	@Override
	public void onFriendListSync(ArrayList list) {
		syncFriendList(list);
	}

	@Override
	public void onPropBuy(ArrayList props, net.dalrira.WalletInfo wallet, int selectedProp, boolean immediate) {
		broadcastPropBuy(props, wallet, selectedProp, immediate);
	}

	@Override
	public void onSubscribeCount(ArrayList ids, int position) {
		broadcastSubscribeCount(ids, position);
	}

	@Override
	public void onPropsMall(ArrayList list) {
		broadcastPropsMall(list);
	}

	@Override
	public void onFlagChanged(boolean onOff) {
		broadcastFlagChanged(onOff);
	}

	@Override
	public void onNameTriple(net.dalrira.NameTriple names) {
		handleNameTriple(names);
	}

	@Override
	public void onShopItem(net.dalrira.ShopItem item) {
		broadcastShopItem(item);
	}

	@Override
	public void onOpenFlag(boolean open) {
		broadcastOpenFlag(open);
	}

	@Override
	public void onTimestamp(String sid, long timestamp) {
		handleTimestamp(sid, timestamp);
	}

	@Override
	public void onPointsError(String sid) {
		broadcastPointsError(sid);
	}

	private void handleGetDatingProfile(Intent intent) {
		// The intent is not read. The request depends only on the current session.
		sessionManager.requestDatingProfile();
	}

	private void handleSaveDatingProfile(Intent intent) {
		if (intent == null)
			return;

		// The profile is cached in the manager before the server call, so local readers see it at
		// once. A null intent sends nothing.
		DatingInfo info = (DatingInfo) intent.getSerializableExtra("profile");
		DatingProfileManager.getInstance().setProfile(info);
		sessionManager.saveDatingProfile(info);

	}

	@Override
	public void onDatingProfile(DatingInfo info) {
		DatingProfileManager.getInstance().setProfile(info);

		Intent intent = new Intent("loovee_molove_cn_notify_ui_get_dating_profile");
		intent.putExtra("profile", info);
		sendBroadcast(intent);
	}

	@Override
	public void onDatingProfileSaved(boolean result) {
		// The manager is marked saved whatever the server returned. Receivers must read the
		// "success" extra for the outcome.
		DatingProfileManager.getInstance().setSaved(true);

		Intent intent = new Intent("loovee_molove_cn_notify_ui_save_dating_profile");
		intent.putExtra("success", result);
		sendBroadcast(intent);
	}

	final void sendDatingRequest(String sid, String key, String flower, String friend) {
		sessionManager.sendDatingRequest(sid, key, flower, friend);
	}

	final void requestVAuthentication() {
		sessionManager.requestVAuthentication();
	}

	@Override
	public void onVAuthenticationInfo(String url, String smallUrl, String vAvatar, String index) {
		broadcastVAuthenticationInfo(url, smallUrl, vAvatar, index);
	}

	public void broadcastVAuthenticationInfo(String url, String smallUrl, String vAvatar, String index) {
		Intent notify = new Intent(NotifyActions.actionNotifyThroughtVAuthetication);
		notify.putExtra("url", url);
		notify.putExtra("smallurl", smallUrl);
		notify.putExtra("vavatar", vAvatar);
		notify.putExtra("index", index);
		sendBroadcast(notify);
	}

	final void requestVAuthenticationState() {
		sessionManager.requestVAuthenticationState();
	}

	@Override
	public void onVAuthenticationState(int state, String smallUrl, String url, String vAvatar, String index) {
		broadcastVAuthenticationState(state, smallUrl, url, vAvatar, index);
	}

	@Override
	public void onServerNotice() {
		handleServerNotice();
	}

	public void broadcastVAuthenticationState(int state, String smallUrl, String url, String vAvatar, String index) {
		// The state is saved to prefs before the broadcast, so receivers that read App.Session see
		// the new value. With no session the broadcast is still sent.
		if (App.Session != null) {
			App.Session.setAuthState(state);
			UserPrefs.save(App.Session);
		}

		Intent notify = new Intent(NotifyActions.actionNotifyVAuthenticationState);
		notify.putExtra("state", state);
		notify.putExtra("smallurl", smallUrl);
		notify.putExtra("url", url);
		notify.putExtra("vavatar", vAvatar);
		notify.putExtra("index", index);
		sendBroadcast(notify);

	}

	private void handleServerNotice() {}

	public void addActivityListener(ActivityListener listener) {
		// Null and duplicate listeners are ignored, so each one is held once in the order it was
		// added.
		if (listener != null && !listenerList2.contains(listener)) {
			listenerList2.addElement(listener);
		}
	}

	private void registerNotifyReceiver() {
		IntentFilter connFilter = new IntentFilter();
		connFilter.addAction(NotifyActions.receiveSystemNewMessage);
		connFilter.addAction(NotifyActions.receiveLeaveMessage);
		connFilter.addAction(NotifyActions.loginSuccess);
		connFilter.addAction(NotifyActions.receiveFavoriteMessage);
		connFilter.addAction(NotifyActions.receiveNewMessage);
		connFilter.addAction(NotifyActions.notifyReceiveSecretaryNewMessage);
		connFilter.addAction(NotifyActions.newInvitingTaskArrived);
		connFilter.addAction(NotifyActions.newInvitingTaskRemoved);
		connFilter.addAction(NotifyActions.refuchActivityInfo);
		connFilter.addAction(NotifyActions.actionUploadMyInfomation);
		connFilter.addAction(NotifyActions.getMyInfomation);
		connFilter.addAction(NotifyActions.actionTakeoffGold);
		connFilter.addAction(NotifyActions.actionPageOpened);
		connFilter.addAction(NotifyActions.actionGiftReceiveRequest);
		connFilter.addAction(NotifyActions.notifyApprenticeBegCountReceived);
		connFilter.addAction(NotifyActions.notifyGetTaskcompleteResult);
		connFilter.addAction(NotifyActions.actionNotifyReceiveHydrangeaBall);
		connFilter.addAction(NotifyActions.actionNotifyReceiveHydrangeaBallMsg);
		connFilter.addAction(NotifyActions.actionNotifyHydrangeaBallIsPickUpMsg);
		connFilter.addAction(NotifyActions.notifyOrganizationInfor);
		connFilter.addAction(NotifyActions.getDeleteFavoriteResult);
		connFilter.addAction(NotifyActions.deleteToMeFavoriteSuccess);
		// Only the actions listed above reach connReceiver. A new notify action needs its own
		// addAction line here.
		registerReceiver(connReceiver, connFilter);
	}

	@Override
	public void onLocationChanged(Location location) {
		// Updates are stopped first, so each registration yields a single fix. The coordinates are
		// kept as decimal strings and saved before the group request is sent with the cell data.
		stopLocationUpdates(this);
		pendingUserId = "" + location.getLatitude();
		carrierName = "" + location.getLongitude();
		App.accountStore.setLatitude(pendingUserId);
		App.accountStore.setLongitude(carrierName);
		App.sessionStore.save(App.accountStore);
		submitGroupRequest(pendingUserId, carrierName, getLocationAreaCode(), getCellId(), getBaseStationLatitudeText(),
				getBaseStationLongitudeText());
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	public void setTaskRunner(TaskRunner taskRunner) {
		this.taskRunner = taskRunner;
	}

	@Override
	public void onImageServerConfig(String host, String port, String enabledFlag, String path) {
		// Without an App.imageServerConfig the whole update is dropped. The flag enables only on
		// exactly "1", and null or any other text disables it.
		if (App.imageServerConfig != null) {
			App.imageServerConfig.setHost(host);
			App.imageServerConfig.setPort(port);
			App.imageServerConfig.setPath(path);

			if (enabledFlag != null && enabledFlag.equals("1"))
				App.imageServerConfig.setEnabled(true);
			else
				App.imageServerConfig.setEnabled(false);

			// The refresh runs after all fields are set, so it sees the new host, port and path.
			// It is skipped when no runner was set through setTaskRunner.
			if (taskRunner != null) {
				taskRunner.refresh();
			}
		}

	}

	private void startLoadItemsTask() {
		// The task is started with a single empty-string argument.
		LoadItemsTask task = new LoadItemsTask(this);
		task.start(new String[] { "" });
	}

	private void registerPlazaReceiver() {
		IntentFilter connFilter = new IntentFilter();
		connFilter.addAction(NotifyActions.actionPlazaLoginReq);
		connFilter.addAction(NotifyActions.actionPlazaTweetlistReq);
		connFilter.addAction(NotifyActions.actionPlazaPublishReq);
		connFilter.addAction(NotifyActions.actionPlazaLogoutReq);
		// networkReceiver handles only the four plaza requests. It is kept separate from
		// connReceiver.
		registerReceiver(networkReceiver, connFilter);
	}

	public void addActivityPage(ActivityPage listener) {
		// Order matters: the last page added is the one that the queue updates are sent to.
		if (listener != null && !listenerList.contains(listener)) {
			listenerList.addElement(listener);
		}
	}

	public void removeActivityPage(ActivityPage listener) {
		// Removing a page that was never added has no effect.
		if (listener != null) {
			listenerList.remove(listener);
		}
	}

	/**
	 * An empty key loads with currentIndex and retryCount, and "1" loads with lastErrorCode2 and
	 * counter. Any other key sends no request. The second argument is fixed at 80 here, where
	 * loadTweetsAt and loadTweetsWithKey pass their own fg.
	 */
	public void loadTweets(String contentData) {

		if (StringUtils.isEmpty(contentData)) {
			sessionManager.requestTweetList(currentIndex, 80, retryCount, contentData, null);
		}
		else if (contentData.equals("1")) {
			sessionManager.requestTweetList(lastErrorCode2, 80, counter, contentData, null);
		}

	}

	public void loadTweetsWithKey(int code, String pairkey, int type, int fg) {
		sessionManager.requestTweetList(code, fg, type, "1", pairkey);
	}

	public void loadTweetsAt(int code, int type, int fg) {
		sessionManager.requestTweetList(code, fg, type, null, null);
	}

	/**
	 * Same as loadTweets, except that for "1" a non-empty errorMsg switches to the lastErrorCode
	 * and counterF pair.
	 */
	public void refreshTweets(String contentData, String errorMsg) {

		if (StringUtils.isEmpty(contentData)) {
			sessionManager.requestTweetList(currentIndex, 80, retryCount, contentData, null);
		}
		else if (contentData.equals("1")) {
			if (TextUtils.isEmpty(errorMsg))
				sessionManager.requestTweetList(lastErrorCode2, 80, counter, contentData, errorMsg);
			else
				sessionManager.requestTweetList(lastErrorCode, 80, counterF, contentData, errorMsg);
		}
	}

	public void requestTweetRefresh() {
		sessionManager.requestTweetRefresh();
	}

	/**
	 * The empty key drives the tweet sync and "1" drives the group sync, each with its own guard
	 * and App flag. The flag is cleared before the request, and onTweetSyncReady sets it again.
	 */
	public void startTweetSync(String contentData) {

		if (StringUtils.isEmpty(contentData)) {
			if (!ready) {
				App.flagAc = false;
				sessionManager.startTweetSync();
			}
		}
		else if (contentData.equals("1")) {
			if (!isSyncing) {
				App.flagAd = false;
				sessionManager.startGroupTweetSync();
			}
		}

	}

	@Override
	public void onTweetSyncReady(String from) {
		// The first page is only loaded when App.indexBe is -1. Otherwise the flags are reset but
		// nothing is requested.
		if (StringUtils.isEmpty(from)) {
			App.flagAc = true;
			ready = false;
			if (App.indexBe == -1)
				loadTweets((String) null);
		}
		else if (from.equals("1")) {
			isSyncing = false;
			App.flagAd = true;
			if (App.indexBe == -1)
				loadTweets("1");
		}
	}

	// Returns 1 when the tweet becomes the pinned one (the previously pinned tweet goes back
	// into the sorted queue), 0 when it is queued, -1 otherwise.
	private int addToEventQueue(com.elvavan.cnmeach.newpack.model.Tweet tweet, boolean append) {
		if (tweet != null) {
			if (!StringUtils.isEmpty(tweet.getTopmost())) {
				if (tweet.getTopmost().equals("1")) {
					if (!StringUtils.isEmpty(tweet.getType())) {
						if (tweet.getType().equals("0")) {
							// Type "0" pins into groupHolder. Any other type, or no type, pins
							// into currentHolder. The old holder is demoted and merged back into
							// the queue only if it is not already there, so it is never listed
							// twice.
							if (groupHolder != null && !eventQueue.contains(groupHolder)) {
								groupHolder.setTopmost("0");

								eventQueue.add(groupHolder);
								// The queue is sorted through a copy and then refilled in place.
								// This keeps the same Vector object, which other code reads
								// through the static field.
								Vector tmpList = new Vector();
								appendVector(tmpList, eventQueue);
								sortVector(tmpList);
								eventQueue.clear();

								appendVector(eventQueue, tmpList);
								// Only the most recently added ActivityPage is told of the change.
								// Pages added earlier are not notified.
								if (listenerList.size() > 0) {
									ActivityPage plazaPage = (ActivityPage) listenerList.get(listenerList.size() - 1);
									plazaPage.onEventQueueUpdated();
								}
								tmpList.clear();
							}
							groupHolder = null;
							groupHolder = tweet;
						}
						else {

							if (currentHolder != null && !eventQueue.contains(currentHolder)) {
								currentHolder.setTopmost("0");

								eventQueue.add(currentHolder);
								Vector tmpList = new Vector();
								appendVector(tmpList, eventQueue);
								sortVector(tmpList);
								eventQueue.clear();

								appendVector(eventQueue, tmpList);
								if (listenerList.size() > 0) {
									ActivityPage plazaPage = (ActivityPage) listenerList.get(listenerList.size() - 1);
									plazaPage.onEventQueueUpdated();
								}
								tmpList.clear();
							}
							currentHolder = null;
							currentHolder = tweet;
						}
					}
					else {

						if (currentHolder != null && !eventQueue.contains(currentHolder)) {
							currentHolder.setTopmost("0");

							eventQueue.add(currentHolder);
							Vector tmpList = new Vector();
							appendVector(tmpList, eventQueue);
							sortVector(tmpList);
							eventQueue.clear();

							appendVector(eventQueue, tmpList);
							if (listenerList.size() > 0) {
								ActivityPage plazaPage = (ActivityPage) listenerList.get(listenerList.size() - 1);
								plazaPage.onEventQueueUpdated();
							}
							tmpList.clear();
						}
						currentHolder = null;
						currentHolder = tweet;
					}
					return 1;
				}
				else {
					// An empty topmost or any value other than "1" counts as unpinned. With append
					// the tweet goes to the end (later pages); otherwise it goes to the front
					// (newer items).
					if (!eventQueue.contains(tweet)) {
						if (append)
							eventQueue.add(tweet);
						else
							eventQueue.add(0, tweet);
						return 0;
					}
				}
			}
			else {

				if (!eventQueue.contains(tweet)) {
					if (append)
						eventQueue.add(tweet);
					else
						eventQueue.add(0, tweet);
					return 0;
				}
			}
		}

		return -1;
	}

	/**
	 * Works like addToEventQueue, but on the static listeners vector with roomHolder and
	 * chatRoomHolder as the pinned slots. The lock is this service instance, while the vector is
	 * shared through the class.
	 */
	private synchronized int addToListeners(com.elvavan.cnmeach.newpack.model.Tweet tweet, boolean adminList) {
		if (tweet != null) {
			if (!StringUtils.isEmpty(tweet.getTopmost())) {
				if (tweet.getTopmost().equals("1")) {
					if (!StringUtils.isEmpty(tweet.getType())) {
						if (tweet.getType().equals("0")) {

							// Type "0" pins into roomHolder. Other or missing types go to
							// chatRoomHolder, mirroring groupHolder and currentHolder in the event
							// queue.
							if (roomHolder != null && !listeners.contains(roomHolder)) {
								roomHolder.setTopmost("0");

								listeners.add(roomHolder);

								Vector tmpList = new Vector();
								appendVector(tmpList, listeners);
								sortVector(tmpList);
								listeners.clear();
								appendVector(listeners, tmpList);
								if (listenerList.size() > 0) {
									((ActivityPage) listenerList.get(listenerList.size() - 1)).onListenersUpdated();
								}
								tmpList.clear();
							}
							roomHolder = null;
							roomHolder = tweet;
						}
						else {
							if (chatRoomHolder != null && !listeners.contains(chatRoomHolder)) {
								chatRoomHolder.setTopmost("0");
								listeners.add(chatRoomHolder);

								Vector tmpList = new Vector();
								appendVector(tmpList, listeners);
								sortVector(tmpList);
								listeners.clear();
								appendVector(listeners, tmpList);
								if (listenerList.size() > 0) {
									((ActivityPage) listenerList.get(listenerList.size() - 1)).onListenersUpdated();
								}
								tmpList.clear();
							}
							chatRoomHolder = null;
							chatRoomHolder = tweet;
						}
					}
					else {
						if (chatRoomHolder != null && !listeners.contains(chatRoomHolder)) {
							chatRoomHolder.setTopmost("0");
							listeners.add(chatRoomHolder);

							Vector tmpList = new Vector();
							appendVector(tmpList, listeners);
							sortVector(tmpList);
							listeners.clear();
							appendVector(listeners, tmpList);
							if (listenerList.size() > 0) {
								((ActivityPage) listenerList.get(listenerList.size() - 1)).onListenersUpdated();
							}
							tmpList.clear();
						}
						chatRoomHolder = null;
						chatRoomHolder = tweet;
					}
					return 1;
				}
				else {
					if (!listeners.contains(tweet)) {
						if (adminList) {
							listeners.add(tweet);
						}
						else {
							listeners.add(0, tweet);
						}
						return 0;
					}

				}
			}
			else {
				if (!listeners.contains(tweet)) {
					if (adminList) {
						listeners.add(tweet);
					}
					else {
						listeners.add(0, tweet);
					}
					return 0;
				}
			}
		}

		return -1;
	}

}
