package net.calnovan;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationListener;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.ChatMain;
import com.elvavan.cnmeach.activity.GetAccountActivity;
import com.elvavan.cnmeach.branch.show.activity.FreeFlowerCountdown;
import com.elvavan.cnmeach.newpack.common.SplashManager;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.model.PlazaPriceList;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.util.StringUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import net.dalrira.AppConfig;
import net.dalrira.MessageRecord;
import net.dalrira.RequestPacket;
import net.dalrira.ShopItem;
import net.dalrira.UserInfo2;
import net.dalrira.UserPreferences;
import net.dalrira.UserPrefs;

/**
 * Service that turns session, login, upload and download events into broadcast intents and keeps
 * much of the shared connection state in static fields.
 */
public class LooveeService extends Service implements LocationListener, ChatListener2 {
	public static Tweet roomHolder;
	public static Tweet chatRoomHolder;
	public static ArrayList recentItems;
	public static LooveeService instance;
	public static Tweet groupHolder;
	public static Tweet currentHolder;
	public static Tweet chatTask;
	public static ServiceController sessionManager = null;
	public static boolean flagD = false;
	public static boolean flagE = false;
	public static Vector eventQueue = new Vector<>();
	public static int currentIndex = -1;
	public static int retryCount = 0;
	public static int pendingCount = 0;
	public static Vector bufferQueue = new Vector<>();
	public static int lastErrorCode2 = -1;
	public static int attempts = 0;
	public static int lastStatus = 0;
	public static int activeTaskCount = 0;
	public static int activeSessions = 0;
	public static int connectMode = 1;
	public static long lastActiveTime = 0L;
	public static boolean active2 = false;
	public static List pendingList = new ArrayList<>();
	public static net.dalrira.ChatUser currentUser = null;
	public net.dalrira.OrganizationInfo listener;
	TelephonyManager telephonyManager;
	private ConnectionTracker connectionState;
	private HeartbeatTimer clickPointThread;
	private boolean loggedIn;
	private boolean distributorLoaded;
	boolean hasFix;
	private boolean locationListening;
	String carrierCode;
	String carrierName;
	private String lastSsid;
	String cityName;
	private String currentUserId2;
	private String pendingAccountId;
	private String currentPassword;
	private int pendingRequestCode;
	private String pendingRequestTarget;
	private String pendingRequestBody;
	private String osVersion;
	ArrayList pendingMessages;
	/**
	 * When set, the pending distributor request is a version check: handleLoginEvent broadcasts
	 * its result (1 new version, 0 none, -1 no info), clears the flag and skips login.
	 */
	private boolean airplaneMode;
	boolean firstLogin;
	private final int notificationId;
	private RequestPacket cachedPacket;
	private boolean connectFailed;
	public final int serviceId;
	public PlazaPriceList chatHelper;
	public net.dalrira.Organization chatRoom;
	public boolean active;
	private boolean connecting;
	public ArrayList recentList;
	private int failCount;
	boolean bindingBusy;
	Handler handler;
	boolean clickPointStarted;
	private boolean keepAlive;
	private boolean networkFix;

	private synchronized void handleLoginEvent(net.dalrira.DistributorInfo sessionEvent, int code) {
		// Cleared first so a new request can start even when a branch below returns early.
		bindingBusy = false;

		// Built up front because three different paths broadcast it.
		Intent resultIntent = new Intent(net.dalrira.BroadcastActions.ACTION_DISTRIBUTOR_INFO);
		if (sessionEvent != null) {
			App.distributorInfo = sessionEvent;
			AppConfig.apiRootUrl = sessionEvent.getTelegram();
			String splashUrl = sessionEvent.getCountry();
			// An empty splash URL clears the stored path. Otherwise the download runs only when
			// updateSplashVer reports a change.
			if (!TextUtils.isEmpty(splashUrl)) {
				boolean splashUpdated = SplashManager.getInstance().updateSplashVer(
						sessionEvent.getTwitter());
				if (splashUpdated)
					SplashManager.getInstance().downloadSplash(splashUrl);
			} else {
				SplashManager.getInstance().setSplashPath("");
			}
			String oriVer = sessionEvent.getHeight();
			String serverVer = sessionEvent.getBloodType();
			// A hint is raised only when the server value is non-empty and differs from the stored
			// one. Saving the value means the hint fires once per version.
			if (!TextUtils.isEmpty(oriVer)
					&& !UserPrefs.getNewBlogVersion().equals(oriVer)) {
				App.hasNewBlogVersion = true;
				App.hasNewVersionHint = true;
				UserPrefs.setNewBlogVersion(oriVer);
			}
			if (!TextUtils.isEmpty(serverVer)
					&& !UserPrefs.getNewGuideVersion().equals(serverVer)) {
				App.hasNewGuideVersion = true;
				App.hasNewVersionHint = true;
				UserPrefs.setNewGuideVersion(serverVer);
			}
			// Full processing runs only on the first load or during a version check; once
			// distributorLoaded is true, later events only refresh the version hints and
			// App.distributorInfo.
			if (airplaneMode || !distributorLoaded) {
				App.accountStore.saveDistributorInfo(sessionEvent);
				App.sessionStore.saveAccountStore(App.accountStore);
				if (sessionEvent.isVerified()) {
				}
				// A non-empty phone value other than the literal "unkownver" counts as a new
				// version being available.
				if (sessionEvent.getPhone().length() > 0
						&& !sessionEvent.getPhone().equals("unkownver")) {
					// A pure version check reports its result and stops here
					if (airplaneMode) {
						airplaneMode = false;
						resultIntent.putExtra("result", 1);
						sendBroadcast(resultIntent);
						return;
					}
					App.newVersionAvailable = true;
					App.newVersionHint = true;
				} else if (airplaneMode) {
					airplaneMode = false;
					resultIntent.putExtra("result", 0);
					sendBroadcast(resultIntent);
					return;
				}
				if (!sessionEvent.isVerified()) {
					distributorLoaded = true;
					if (!App.logoffFlag
							&& App.currentAccount.getUserId() != null) {
						this.sendOrQueue(true,
								App.currentAccount.getUserId(),
								App.currentAccount.getPassword(),
								"handleGetDistributorInfoEvent", false);
					}
				}
			}
		} else {
			if (airplaneMode) {
				airplaneMode = false;
				resultIntent.putExtra("result", -1);
				sendBroadcast(resultIntent);
			} else {
				distributorLoaded = true;
				App.distributorInfo = App.accountStore.getDistributorInfo();
				// No fresh info arrived, so the connection settings come from the stored
				// distributor copy.
				sessionManager.setServerHost(App.distributorInfo.getServerHost());
				sessionManager.setServerPort(App.distributorInfo.getServerPort());
				sessionManager.setServerDomain(App.distributorInfo.getServerDomain());
				sessionManager.setUploadServer(App.distributorInfo.getUploadServer());
				sessionManager.setDownloadServer(App.distributorInfo.getDownloadServer());
				sessionManager.setResource(App.distributorInfo.getResource());
				sessionManager.encryption = App.distributorInfo.encryption;
				if (!App.logoffFlag
						&& App.currentAccount.getUserId() != null) {
					this.sendOrQueue(true,
							App.currentAccount.getUserId(),
							App.currentAccount.getPassword(), "handleGetDistributorInfoEvent",
							false);
				}
			}
		}
	}

	/**
	 * For avatars a null small file id means failure. For other files a null path means failure,
	 * and the path is sent as "fileid".
	 */
	private void handleUploadResult(boolean avatar, String smallFileId, String largeFileId, String path) {
		Intent intent = new Intent();
		if (avatar) {
			if (smallFileId == null) {
				intent.setAction(net.dalrira.BroadcastActions.ACTION_UPLOAD_AVATAR_FAILED);
			} else {
				RequestPacket request = this.buildRequest("10002");
				// The request packet is cached only when the account has no avatar yet.
				if (StringUtil.isEmpty(App.currentAccount.getAvatar())) {
					this.cachedPacket = request;
				}

				intent.setAction(net.dalrira.BroadcastActions.ACTION_UPLOAD_AVATAR_SUCCESS);
				intent.putExtra("sFileid", smallFileId);
				intent.putExtra("lFileid", largeFileId);
				intent.putExtra("path", path);
			}
		} else if (path == null) {
			intent.setAction(net.dalrira.BroadcastActions.ACTION_UPLOAD_FILE_FAILED);
		} else {
			intent.setAction(net.dalrira.BroadcastActions.ACTION_UPLOAD_FILE_SUCCESS);
			intent.putExtra("fileid", path);
		}

		this.sendBroadcast(intent);
	}

	public void broadcastFlagEvent(boolean enabled) {
		Intent intent = new Intent();
		if (enabled) {
			intent.setAction(net.dalrira.BroadcastActions.ACTION_FLAG_SET);
		} else {
			intent.setAction(net.dalrira.BroadcastActions.ACTION_FLAG_CLEARED);
		}

		sendBroadcast(intent);
	}

	/**
	 * Code 0 handles an image, 1 a voice clip and 2 a file. A null path in s1 means the download
	 * failed. Any other code broadcasts an intent with no action.
	 */
	public void broadcastFileProgress(int code, String s,
			String s1, String s2, String s3) {
		Intent intent = new Intent();

		switch (code) {
		case 0:
			if (StringUtil.isEmpty(s))
				LooveeService.instance.pendingList.remove(s);
			if (s1 == null) {
				intent.setAction(net.dalrira.BroadcastActions.ACTION_DOWNLOAD_IMAGE_FAILED);
				intent.putExtra("fileid", s);
			} else {
				intent.setAction(net.dalrira.BroadcastActions.ACTION_DOWNLOAD_IMAGE_SUCCESS);
				intent.putExtra("path", s1);
				intent.putExtra("fileid", s);
				intent.putExtra("type", s2);
				intent.putExtra("viewid", s3);
			}
			break;

		case 1:
			if (s1 == null) {
				intent.setAction(net.dalrira.BroadcastActions.ACTION_DOWNLOAD_VOICE_FAILED);
			} else {
				intent.setAction(net.dalrira.BroadcastActions.ACTION_DOWNLOAD_VOICE_SUCCESS);
				intent.putExtra("path", s1);
				intent.putExtra("fileid", s);
				App.sessionStore.markMediaLoaded(s);
				net.dalrira.ChatMessage mr = App.sessionStore
						.getMessageByFileId(s);
				if (!StringUtil.isEmpty(mr.getLocalPath())) {
					mr.setLocalPath(s1);
					mr.setDownloaded(true);
					App.sessionStore.updateMessage(mr);
					break;
				}
			}
			break;
		case 2:
			if (s1 == null) {
				intent = new Intent(net.dalrira.BroadcastActions.ACTION_DOWNLOAD_FILE_FAILED);
				sendBroadcast(intent);
				break;
			}
			App.sessionStore.saveFilePath(s, s1);
			intent = new Intent(net.dalrira.BroadcastActions.ACTION_DOWNLOAD_FILE_SUCCESS);
			intent.putExtra("path", s1);
			intent.putExtra("fileid", s);
			intent.putExtra("type", s2);
			intent.putExtra("viewid", s3);
			sendBroadcast(intent);
			break;
		}
		sendBroadcast(intent);
	}

	/**
	 * A null file id means the view failed. Otherwise the media is marked loaded and its message
	 * record is updated.
	 */
	private void broadcastViewFile(String fileId, String path,
			String viewId) {
		Intent intent = new Intent();
		if (fileId != null) {
			intent.setAction(net.dalrira.BroadcastActions.ACTION_VIEW_FILE_SUCCESS);
			intent.putExtra("path", path);
			intent.putExtra("viewId", viewId);
			intent.putExtra("fileid", fileId);
			App.sessionStore.markMediaLoaded(fileId);
			net.dalrira.ChatMessage dmRecord = App.sessionStore.getMessageByFileId(fileId);
			if (!StringUtil.isEmpty(dmRecord.getLocalPath())) {
				dmRecord.setLocalPath(path);
				dmRecord.setDownloaded(true);
				App.sessionStore.updateMessage(dmRecord);
			}
		} else {
			intent.setAction(net.dalrira.BroadcastActions.ACTION_VIEW_FILE_FAILED);
		}
		sendBroadcast(intent);
	}

	private void broadcastRegisterResult(int result) {
		Intent intent = new Intent(net.dalrira.BroadcastActions.ACTION_ACCOUNT_RESULT);
		intent.putExtra("result", result);
		sendBroadcast(intent);
	}

	private void broadcastBitmapResult(int result, Bitmap bitmap) {
		Intent intent = new Intent(net.dalrira.BroadcastActions.ACTION_BITMAP_RESULT);
		intent.putExtra("result", result);
		intent.putExtra("bit", bitmap);
		sendBroadcast(intent);
	}

	private void broadcastErrorCode(int code1, String s) {
		Intent intent = new Intent(net.dalrira.BroadcastActions.ACTION_ERROR_CODE);
		intent.putExtra("code", code1);
		intent.putExtra("desc", s);
		sendBroadcast(intent);
	}

	private synchronized void handleConnectionLost(String errorCode,
			String uniqueId, int code) {

		connecting = false;
		if (sessionManager.getConnectionState() == 5) {
			return;
		}
		connectFailed = true;

		// A "conflict" error carrying this session's own id tears the whole session down and
		// returns to the account screen; any other error takes the reconnect path below.
		if (errorCode != null && errorCode.equals("conflict")
				&& !StringUtil.isEmpty(uniqueId) && uniqueId != null
				&& uniqueId.equals(getCurrentSessionId())) {

			handler.sendEmptyMessage(41);
			// 清空所有版本号
			App.preferences.edit().putString("propsVersion", "0")
					.commit();
			App.propsVersion = "0";
			App.preferences.edit().putString("giftVersion", "0")
					.commit();
			App.giftVersion = "0";
			App.preferences.edit()
					.putString("forbiddentVersio", "0").commit();
			App.forbiddenVersion = "0";
			pendingMessages.clear();
			App.clearSession(true);
			handler.sendEmptyMessage(12);
			BaseActivity.cachedInstance = null;
			markUserLoggedOff();
			handler.sendEmptyMessage(9);
			if (ChatMain.instance != null) {
				ChatMain.instance.finish();
			}
			App.resetState();
			c.a.a.c_2.a()
					.c(new MessageEvent(EventType.XMPP_CONNECTION_LOST_EVENT));
			ShowRoomManager.getInstance().exitShow();
			FreeFlowerCountdown.getInstance().stop();

			// Starts the account screen from the visible activity and closes that activity. With
			// none visible, it starts from the service.
			if (ActivityTracker.getInstance().getCurrentActivity() != null) {
				Intent intent1 = new Intent(ActivityTracker
						.getInstance().getCurrentActivity(),
						GetAccountActivity.class);
				// 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when a
				// service starts an activity.
				intent1.setFlags(0x10000000);
				ActivityTracker.getInstance().getCurrentActivity()
						.startActivity(intent1);
				ActivityTracker.getInstance().getCurrentActivity().exitActivity();
			} else {
				Intent intent1 = new Intent(this,
						GetAccountActivity.class);
				intent1.setFlags(0x10000000);
				startActivity(intent1);
			}
		} else {
			// A stored request (any code but -1) is submitted once and then cleared. In that case
			// no lost-connection broadcast is sent and no reconnect is tried.
			if (pendingRequestCode != -1) {
				this.submitGroupRequest(pendingRequestCode, pendingRequestTarget, pendingRequestBody,
						null, null, osVersion);
				if (pendingRequestTarget != null)
					pendingRequestTarget = "";
				pendingRequestCode = -1;
			} else if (!App.logoffFlag) {
				sendBroadcast((new Intent(net.dalrira.BroadcastActions.ACTION_CONNECTION_LOST)));
				c.a.a.c_2.a()
						.c(new MessageEvent(EventType.XMPP_CONNECTION_LOST_EVENT));
				// Reconnects only when the connection state is 0. A pending account id is retried
				// once and then emptied. It must not be null, since length() is called on it.
				if (sessionManager.getConnectionState() == 0) {
					if (pendingAccountId.length() > 0) {
						sendOrQueue(true, pendingAccountId, currentPassword,
								"handleConnectFailEvent", false);
						pendingAccountId = "";
					} else if (App.currentAccount.getUserId() != null) {
						// Every third consecutive failure resets the count and clears
						// distributorLoaded, so the next distributor event runs the full load
						// again: failures 1 and 2 keep it, failure 3 resets it to 0.
						failCount++;
						if (failCount == 3) {
							failCount = 0;
							distributorLoaded = false;
						}
						startBackgroundTask(false);
						handler.sendEmptyMessage(41);
					}
				}
			}
		}
	}

	private void handleLoginSuccess(String userId, String password,
			String enCodePwd, String plainPwd, String channelId,
			String deviceId, ArrayList groups, boolean online,
			String sessionId) {

		failCount = 0;
		new RefreshThread(this).start();
		connecting = false;
		sessionManager.resetReconnect();
		networkFix = false;
		keepAlive = App.firstRunFlag;
		setCurrentSessionId(sessionId);
		loggedIn = true;
		handler.removeMessages(16);
		clearPendingState();
		// A logout asked for while connecting takes effect now, and none of the post-login work
		// below runs.
		if (App.pendingLogout) {
			App.pendingLogout = false;
			sessionManager.logout();
		} else {
			App.sessionStore.setCurrentUser(userId);
			// Returning from logoff as a different user starts a fresh profile and opens that
			// user's data before loadCachedData reads it.
			if (App.logoffFlag) {
				if (!userId.equals(App.currentAccount.getUserId())) {
					App.Session = new UserInfo2();
					App.sessionStore
							.openUserData(userId);
				}
				App.logoffFlag = false;
				App.sessionStore
						.saveLogoffState(App.logoffFlag);
				App.preferences
						.edit()
						.putBoolean("isUserLogoff",
								App.logoffFlag).commit();
			}
			loadCachedData();
			// currentUserId2 must be non-null here. It is copied out once and then emptied.
			if (currentUserId2.length() > 0) {
				App.lastUserId = currentUserId2;
				currentUserId2 = "";
			}
			currentPassword = "";
			pendingAccountId = "";
			pendingRequestCode = -1;
			pendingRequestTarget = "";
			sendBroadcast(new Intent(net.dalrira.BroadcastActions.ACTION_LOGIN_SUCCESS));
			// Types 56 and 57 record a fixed "+86" prefix and the China country string. Every
			// other type is recorded as 55 with App.countryPrefix and App.defaultCountry.
			switch (App.loginType) {
			case 56:
				App.preferences.edit()
						.putString("lastLoginUserId", userId).commit();
				App.preferences.edit()
						.putInt("lastLoginType", 56).commit();
				App.preferences
						.edit()
						.putString("lastLoginCountyCode", "+86")
						.commit();
				App.preferences.edit()
						.putString(
								"lastLoginCountyName",
								App.appContext
										.getString(com.elvavan.duimianduixiang.R.string.string_i_am_china))
						.commit();
				break;
			case 57:
				App.preferences.edit()
						.putString("lastLoginUserId", userId).commit();
				App.preferences.edit()
						.putInt("lastLoginType", 57).commit();
				App.preferences
						.edit()
						.putString("lastLoginCountyCode", "+86")
						.commit();
				App.preferences.edit()
						.putString(
								"lastLoginCountyName",
								App.appContext
										.getString(com.elvavan.duimianduixiang.R.string.string_i_am_china))
						.commit();
				break;
			default:
				App.preferences.edit()
						.putString("lastLoginUserId", userId).commit();
				App.preferences.edit()
						.putInt("lastLoginType", 55).commit();
				App.preferences.edit()
						.putString("lastLoginCountyCode",
								App.countryPrefix).commit();
				App.preferences.edit()
						.putString("lastLoginCountyName",
								App.defaultCountry).commit();
				App.preferences.edit()
						.putBoolean("firstPhoneLogin", false).commit();
			}
			App.currentAccount.setUserId(userId);
			App.currentAccount.setPassword(password);
			App.sessionStore.saveAccount(App.currentAccount);

			// An empty nickname skips the profile broadcast and the user-info request.
			if (App.Session.getNickname()
					.equals("")) {
				firstLogin = false;
				sendSubscribe((String) null);
			} else {
				firstLogin = true;
				sendSubscribe((String) null);
				sendBroadcast(new Intent(net.dalrira.BroadcastActions.ACTION_PROFILE_LOADED));
				sessionManager.requestUserInfo();
			}

			// Server settings are fetched only until the user saves settings locally;
			// updateSettings sets that flag.
			if (!UserPrefs.isUserOptSave()) {
				sessionManager.requestSettings();
			}

			// The ping thread is started only while hasFix is false, and the click-point thread
			// only while clickPointStarted is false.
			if (!hasFix) {
				connectionState.setName("C2sPing Thread");
				connectionState.start();
			}
			if (!clickPointStarted) {
				clickPointThread.setName("ClickPoint Thread");
				clickPointThread.start();
				LogUtil.trace("tom--启动打点线程");
			}

			sendAndWaitLocation(carrierCode, carrierName,
					getLocationAreaCode(), getCellId(),
					getBaseStationLatitudeText(),
					getBaseStationLongitudeText());
			restoreSession();
			startWifiScan();
			sendConnectedMessage();
		}
	}

	final void releaseConnection() {
		sessionManager.disconnect();
	}

	private void sendConnectedMessage() {
		handler.sendEmptyMessage(42);
	}

	private void handleKick(String reason) {
		clearPendingState();
		currentUserId2 = "";
		currentPassword = "";
		pendingAccountId = "";
		pendingRequestCode = -1;
		pendingRequestTarget = "";
		markUserLoggedOff();
		if (ChatMain.instance != null)
			ChatMain.instance.finish();
		// The login screen is not shown while the app is exiting, or when it is already on top of
		// the stack. The kick broadcast is always sent.
		if (!App.appExiting) {
			if (App.activityStack.size() > 0) {

				int len = App.activityStack.size();
				if (len > 0) {
					if (!((BaseActivity) App.activityStack
							.get(len - 1)).activityName
							.equals("GetAccountActivity")) {
						Intent intent = new Intent(this,
								GetAccountActivity.class);
						intent.setFlags(0x10000000);
						startActivity(intent);
					}
				}
			} else {
				Intent intent = new Intent(this, GetAccountActivity.class);
				intent.setFlags(0x10000000);
				startActivity(intent);
			}
		}
		Intent intent = new Intent(net.dalrira.BroadcastActions.ACTION_KICKED);
		intent.putExtra("msg", reason);
		sendBroadcast(intent);
	}

	private void handleLogoff(boolean logoffResult) {
		Intent intent = new Intent(net.dalrira.BroadcastActions.ACTION_LOGOFF_RESULT);
		intent.putExtra("result", logoffResult);
		sendBroadcast(intent);
		// The result is broadcast first. On success the logoff flag is saved in both the store and
		// the preferences, and the account is replaced by one that keeps only the user id.
		if (logoffResult) {
			sessionManager.logout();
			App.logoffFlag = true;
			App.sessionStore.saveLogoffState(App.logoffFlag);
			App.preferences.edit()
					.putBoolean("isUserLogoff", App.logoffFlag)
					.commit();
			String userId = App.currentAccount.getUserId();
			App.currentAccount = new net.dalrira.AccountInfo();
			App.currentAccount.setUserId(userId);
			App.sessionStore.saveAccount(App.currentAccount);
			Intent intent1 = new Intent(this, GetAccountActivity.class);
			intent1.setFlags(0x10000000);
			startActivity(intent1);
		}
	}

	/**
	 * A null account id means the result is a list of accounts, which is broadcast. Otherwise a
	 * login starts with the given id.
	 */
	private void handleAccountSwitch(String currentAccountId, String password,
			String body, int accountId, ArrayList accountList) {

		if (currentAccountId == null) {
			Intent intent = new Intent(net.dalrira.BroadcastActions.ACTION_ACCOUNT_RESULT);
			intent.putExtra("result", accountId);
			intent.putExtra("accounts", accountList);
			sendBroadcast(intent);
		} else {
			pendingRequestCode = -1;
			pendingRequestTarget = "";
			App.Session.setUserId(currentAccountId);
			UserPrefs.saveProfile(App.Session);
			currentPassword = password;
			// The id and password are kept so handleConnectionLost can retry this login once.
			pendingAccountId = currentAccountId;
			sendBroadcast(new Intent(net.dalrira.BroadcastActions.ACTION_LOGIN_STARTED));
			if (!currentAccountId.equals(App.currentAccount
					.getUserId())) {
				App.sessionStore
						.openUserData(currentAccountId);
			}
			if (App.logoffFlag) {
				App.logoffFlag = false;
				App.sessionStore
						.saveLogoffState(App.logoffFlag);
				App.preferences
						.edit()
						.putBoolean("isUserLogoff",
								App.logoffFlag).commit();
			}
			// Notification settings are replaced with a new instance and saved before the login
			// request goes out.
			App.requestQueue = new UserPreferences();
			UserPrefs.saveNotificationSettings(App.requestQueue);
			sendOrQueue(true, currentAccountId, password,
					"handleGetAccountEvent", false);
		}
	}

	private void noopLogoff(boolean flag) {

	}

	/**
	 * Status 0 is a successful password change, and body is saved as the new password. Any other
	 * status is a failure carrying that code. currentPassword is always emptied.
	 */
	private void broadcastStatusCode(int status, String body) {

		Intent intent = new Intent();
		switch (status) {
		case 0:
			intent.setAction(net.dalrira.BroadcastActions.ACTION_CHANGE_PASSWORD_SUCCESS);
			App.currentAccount.setPassword(body);
			App.sessionStore
					.saveAccount(App.currentAccount);
			break;

		default:
			intent.setAction(net.dalrira.BroadcastActions.ACTION_CHANGE_PASSWORD_FAILED);
			intent.putExtra("code", status);
			break;
		}
		sendBroadcast(intent);
		currentPassword = "";
	}

	private void noopStatus(boolean flag) {

	}

	private void sendUserInfoPacket(String userId) {
		RequestPacket packet = buildRequest("10017");
		packet.setTarget(userId);
		sendRequest(packet);
	}


	/**
	 * A non-null fromJid marks a gold count (type 0). Otherwise toJid is a gift id (type 1), and
	 * an unknown gift gets a placeholder with only that id.
	 */
	public void broadcastCount(String fromJid, String toJid, String count) {

		Intent intent = new Intent(net.dalrira.BroadcastActions.ACTION_COUNT_RECEIVED);
		intent.putExtra("count", count);
		MessageRecord msg = new MessageRecord();
		if (fromJid != null) {
			msg.setGold(true);
			msg.setContent(count);
			intent.putExtra("type", 0);
		} else {
			msg.setGold(false);
			msg.setContent(count);
			ShopItem originGift = App.sessionStore
					.getGift(toJid);
			if (originGift == null) {
				originGift = new ShopItem();
				originGift.setId(toJid);
			}
			msg.setGift(originGift);
			intent.putExtra("type", 1);
		}
		sendBroadcast(intent);
		msg.setType(4);
		handleMessage(msg);
	}

	/**
	 * Type 4 only records a message of type 3 and broadcasts nothing. Other types broadcast and
	 * post handler message 1 for gold (null gift_id) or 2 for a gift.
	 */
	private void broadcastGoldOrVip(String content, String gift_id, int type) {
		Intent intent = new Intent(net.dalrira.BroadcastActions.ACTION_GOLD_OR_VIP);
		intent.putExtra("type", type);
		Message msg;
		msg = handler.obtainMessage();
		msg.arg1 = type;
		if (type != 4) {
			if (gift_id == null) {
				intent.putExtra("isGold", true);
				intent.putExtra("count", content);

				msg.what = 1;
				msg.obj = content;
				handler.sendMessage(msg);

			} else {
				ShopItem gift = App.sessionStore.getGift(gift_id);
				if(gift!=null){
					gift.setSenderName(getString(com.elvavan.duimianduixiang.R.string.string_system_msg));
				}
				App.sessionStore.saveGift(gift);

				intent.putExtra("isGold", false);
				intent.putExtra("vipCard", gift);

				msg.obj = gift;
				msg.what = 2;
				handler.sendMessage(msg);
			}
			sendBroadcast(intent);
		} else {
			boolean isGold = true;
			MessageRecord msgRecord = new MessageRecord();
			msgRecord.setType(3);
			if (gift_id != null) {
				isGold = false;
				ShopItem originGift = App.sessionStore
						.getGift(gift_id);
				if (originGift == null) {
					originGift = new ShopItem();
					originGift.setId(gift_id);
				}
				msgRecord.setGift(originGift);
				sendChatTypeOne(originGift.getId(), "1");
			}
			msgRecord.setGold(isGold);
			msgRecord.setContent(content);
			handleMessage(msgRecord);
		}
	}


	public void handleGiftReceived(ShopItem gift) {
		App.sessionStore.saveGift(gift);
		Intent intent = new Intent(net.dalrira.BroadcastActions.ACTION_GIFT_RECEIVED);
		intent.putExtra("gift", gift);
		sendBroadcast(intent);
		int len = App.activityStack.size();
		MessageRecord msg = new MessageRecord();
		msg.setGift(gift);
		msg.setType(0);
		sendBroadcast(new Intent(net.dalrira.BroadcastActions.ACTION_BROADCAST_GIFT));
		// Nothing is shown when the activity stack is empty. A dialog is used only when ChatMain
		// is on top and the app is in the foreground.
		if (len > 0 ) {
			if ( ((BaseActivity) App.activityStack.get(len - 1)).activityName
					.equals("ChatMain") && isAppInForeground()) {
				showDialog(msg);
			} else {
				String text = this.buildMessageText(msg.getType(),
						msg);
				handler.removeMessages(10);
				postStatusNotification(-2073947344, text, false,
						null);
				// Each gift cancels the pending message 10 and queues it again for 2000 ms later,
				// so gifts arriving less than 2 s apart keep pushing it back and it fires once
				// after the last.
				handler.sendEmptyMessageDelayed(10, 2000);
			}
		}

	}


	public void broadcastNewMessage() {
		sendBroadcast(new Intent(net.dalrira.BroadcastActions.ACTION_NEW_MESSAGE));
	}


	public void updateSettings(boolean messageNotification, boolean friendRequestNotification, boolean mute, boolean voibrate, boolean missedMessageNotification) {
		App.requestQueue.setFriendRequestNotification(friendRequestNotification);
		App.requestQueue.setMute(mute);
		App.requestQueue.setVibrate(voibrate);
		App.requestQueue.setMissedMessageNotification(missedMessageNotification);
		UserPrefs.saveNotificationSettings(App.requestQueue);
		// Setting this flag stops handleLoginSuccess from requesting settings from the server.
		UserPrefs.setUserOptSave(true);
		sendBroadcast(new Intent(net.dalrira.BroadcastActions.ACTION_SETTINGS_UPDATED));
	}

	private void broadcastListEvent(String s2, ArrayList arraylist) {
		Intent intent = new Intent(net.dalrira.BroadcastActions.ACTION_LIST_RESULT);
		intent.putExtra("list", arraylist);
		sendBroadcast(intent);
	}

	/**
	 * A null list clears the stored ids. An empty list is saved but the intent gets no "id" extra.
	 * Otherwise "id" is the first element.
	 */
	private void handleIdList(ArrayList idList) {
		Intent intent = new Intent(net.dalrira.BroadcastActions.ACTION_ID_LIST);
		if (idList != null) {
			if (idList.size() > 0) {
				intent.putExtra("id", (String) idList.get(0));
			}
			saveIdList(idList);
		} else {
			App.sessionStore.clearIdList();
		}
		sendBroadcast(intent);
	}

	private void broadcastPagedList(int type, ArrayList list, boolean more) {
		Intent intent = new Intent(net.dalrira.BroadcastActions.ACTION_PAGED_LIST);
		intent.putExtra("type", type);
		intent.putExtra("list", list);
		intent.putExtra("more", more);
		sendBroadcast(intent);
	}

	/**
	 * The session and chat data are cleared before the broadcast so receivers see the empty state.
	 */
	private void resetChatState() {
		App.clearSession(true);
		App.sessionStore.clearChatData();
		sendBroadcast(new Intent(net.dalrira.BroadcastActions.ACTION_CHAT_RESET));
	}
}
