package net.calnovan;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationListener;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.new_xiehou.XieHouActivity;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.manager.TaskManager;
import com.elvavan.cnmeach.newpack.manager.TaskScheduler;
import com.elvavan.cnmeach.util.Logger;
import com.qiniu.android.storage.UploadManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.dalrira.ActivityInfoItem;
import net.dalrira.ChargeRequest;
import net.dalrira.ChatUser;
import net.dalrira.ContactInfo4;
import net.dalrira.ContentItem;
import net.dalrira.DeviceInfo;
import net.dalrira.ItemOption;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;
import net.dalrira.RankData;
import net.dalrira.ShopItem;

/**
 * Background service that also receives location and game events. Much of its state is static, so
 * it outlives any one instance and is shared by every caller.
 */
public class LooveeService extends Service implements LocationListener,
		GameEventListener {
	public static LooveeService instance;
	private static ActivityManager activityManager;
	public static TaskManager taskManager;
	public static TaskManager auxTaskManager;
	public static SessionManager sessionManager = null;
	private static String packageName = "";
	public static boolean isPaused = false;
	public static boolean isRunning = false;
	public static Vector eventQueue = new Vector<>();
	public static int currentIndex = -1;
	public static int batchSize = 20;
	public static Vector messageQueue = new Vector<>();
	public static int requestCount = 0;
	public static int attempts = 0;
	public static int failureCount = 0;
	public static boolean reconnecting = false;
	public static int pendingCount = 0;
	public static int newMessageCount = 0;
	public static int noticeCount = 0;
	public static List pendingList = new ArrayList<>();
	/**
	 * Evaluated when the class loads, so App.context must already be set before anything touches
	 * this class.
	 */
	public static AudioManager audioManager = (AudioManager) App.context
			.getSystemService("audio");
	private ConnectivityManager connectivityManager;
	private WifiManager wifiManager;
	private final String serverAddress;
	private final String serverDomain;
	private int serverPort;
	private final String resourceName;
	private NetworkMonitor networkMonitor;
	private ServiceReceiver serviceReceiver;
	private boolean connecting;
	private boolean loginRequested;
	private boolean networkDown;
	private LocationHelper locationHelper;
	int requestCode;
	String accountId;
	String accountName;
	private DeviceInfo deviceInfo;
	String pendingUserId;
	String carrierName;
	String currentBssid;
	private String pendingServer;
	String latitudeText;
	private String longitudeText;
	private String cityName;
	String addressText;
	private String provinceName;
	private int locationType;
	private String deviceId;
	private String imsi;
	private String macAddress;
	private int retryInterval;
	private final int msgConnect;
	private final int msgDisconnect;
	private final int msgReconnect;
	private final int msgLogin;
	private final int msgLogout;
	private final int msgHeartbeat;
	private final int msgTimeout;
	private final int msgRetry;
	private final int msgStop;
	public TaskScheduler taskScheduler;
	private String lastCellInfo;
	private String lastNetworkTypeName;
	private BroadcastReceiver scanResultReceiver;

	// Zips the log file and posts it as a multipart upload.
	final boolean uploadLogArchive() {
		long totalBytes = 0L;
		HttpURLConnection connection = null;
		ZipOutputStream zipStream;
		try {
			zipStream = new ZipOutputStream(new FileOutputStream(
					Logger.logDir + "log.zip"));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		}
		try {
			zipDirectoryEntry(Logger.logDir, "/AndroidRec.vmd", zipStream);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		try {
			// The zip has to be finished and closed before it is read back. Otherwise the archive
			// written to disk is incomplete.
			zipStream.finish();
			zipStream.close();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		try {
			URLEncoder.encode("/AndroidRec.vmd", "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String uploadUrl = "http://203.0.113.10:8888/ttmedia/save.php?type=log&userid="
				+ App.currentAccount.getUsername()
				+ "&platform=Android&suffix=zip";
		try {
			connection = (HttpURLConnection) new URL(uploadUrl)
					.openConnection();
			connection.setDoOutput(true);
			connection.setDoInput(true);
			// Connect and read each wait up to 30 seconds. A timeout is caught below and reported
			// as false.
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			// This is a JVM-wide property, so it affects every later HttpURLConnection in the
			// process, not only this upload.
			System.setProperty("http.keepAlive", "false");
			// The delimiter lines written below must be this boundary with two extra leading
			// dashes. Change both places together.
			connection
					.setRequestProperty("Content-type",
							"multipart/form-data; boundary=-----------------------------748270674536");
			File logFile = new File(Logger.logDir + "log.zip");
			// Nothing is sent when the archive is missing or zero bytes long.
			if (!logFile.exists() || logFile.length() <= 0L) {
				connection.disconnect();
				return false;
			}
			logFile.length();
			OutputStream outputStream = connection.getOutputStream();
			FileInputStream fileStream = new FileInputStream(logFile);
			// This array first holds the part header. It is then reused as the read buffer, so
			// file chunks are at most the header's length.
			byte[] buffer = "-------------------------------748270674536\r\nContent-Disposition: form-data; name=\"attach\"; filename=\"AndroidRec.vmd\"\r\nContent-Type: unknown/unknown\r\n\r\n"
					.getBytes();
			outputStream.write(buffer);
			do {
				int read = fileStream.read(buffer);
				if (read == -1) {
					break;
				}
				outputStream.write(buffer, 0, read);
				outputStream.flush();
				totalBytes += (long) read;
			} while (true);
			// The closing delimiter ends with "--", which marks the last part.
			outputStream
					.write("\r\n-------------------------------748270674536--"
							.getBytes());
			fileStream.close();
			outputStream.close();
			if (200 == connection.getResponseCode()) {
				StringBuffer response = new StringBuffer();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(connection.getInputStream(),
								"UTF-8"));
				while (true) {
					String line = reader.readLine();
					if (line == null) {
						break;
					}
					response.append(line);
				}
				connection.disconnect();
				return response.toString().equals("ok");
			} else {
				connection.disconnect();
				return false;
			}
		} catch (SocketTimeoutException e) {
			connection.disconnect();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			connection.disconnect();
			return false;
		}
	}

	/**
	 * Adds baseDir + relativePath to the archive under the name relativePath. A leading "/" in
	 * relativePath stays in the entry name. Directories are walked recursively.
	 */
	private static void zipDirectoryEntry(String baseDir, String relativePath,
			ZipOutputStream zipStream) throws IOException {
		int index = 0;
		if (zipStream != null) {
			File file = new File(baseDir + relativePath);
			if (file.isFile()) {
				ZipEntry entry = new ZipEntry(relativePath);
				FileInputStream input = new FileInputStream(file);
				zipStream.putNextEntry(entry);
				byte[] buffer = new byte[4096];
				while (true) {
					int read = input.read(buffer);
					if (read == -1) {
						break;
					}
					zipStream.write(buffer, 0, read);
				}
				zipStream.closeEntry();
				return;
			}
			String[] children = file.list();
			// An empty directory still gets its own entry, ending in a separator, so it is kept in
			// the archive.
			if (children.length <= 0) {
				zipStream.putNextEntry(new ZipEntry(relativePath
						+ File.separator));
				zipStream.closeEntry();
			}
			for (; index < children.length; index++) {
				zipDirectoryEntry(baseDir, relativePath + File.separator
						+ children[index], zipStream);
			}
		}
	}

	private void removeItem(String item) {
		sessionManager.removeItem(item);
	}

	final void stopChatSession() {
		sessionManager.stopChatSession();
	}

	private void sendGiftMessage(String jid, String giftId,
			boolean online, String groupId, String status,
			String signature, String sex, String phone,
			String email) {
		ShopItem gift = App.sessionStore.getGift(giftId);

		Intent intent = new Intent();
		// The UI is told about the gift before the server has answered. The callback handles the
		// outcome.
		intent.setAction(NotifyActions.givingGifts);
		intent.putExtra("jid", jid);
		intent.putExtra("gift", gift);
		this.sendBroadcast(intent);

		GiftSendCallback callback = new GiftSendCallback(
				this, gift, jid, giftId, online);
		ContactInfo4 request = new ContactInfo4();
		request.setUserId(App.Session.getUserId());
		request.setNickname(jid);
		request.setTimestamp(App.currentAccount.getTimestamp());
		request.setAvatar(giftId);
		request.setOnline(online);
		// Optional fields are set only when non-empty, so empty strings and nulls are left off the
		// request.
		if (!TextUtils.isEmpty(status))
			request.setStatus(status);
		if (!TextUtils.isEmpty(signature))
			request.setSignature(signature);
		if (!TextUtils.isEmpty(groupId))
			request.setGroupId(groupId);
		if (!TextUtils.isEmpty(sex))
			request.setSex(sex);
		if (!TextUtils.isEmpty(phone))
			request.phone = phone;
		if (!TextUtils.isEmpty(email))
			request.email = email;
		NetRequestUtil.sendGift(request, callback);
	}

	final void sendGiftMessageWithList(String jid,
			String giftId, boolean online,
			String groupId, String status, String signature,
			String sex, String phone, String email,
			ArrayList list, int count, String remark, String extra) {
		ShopItem gift = App.sessionStore.getGift(giftId);
		GiftBagCallback callback = new GiftBagCallback(
				this, gift, jid, giftId, online, list, count);
		ContactInfo4 request = new ContactInfo4();
		request.setUserId(App.Session.getUserId());
		request.setNickname(jid);
		request.setTimestamp(App.currentAccount.getTimestamp());
		request.setAvatar(giftId);
		request.setOnline(online);
		if (!TextUtils.isEmpty(status))
			request.setStatus(status);
		if (!TextUtils.isEmpty(signature))
			request.setSignature(signature);
		if (!TextUtils.isEmpty(groupId))
			request.setGroupId(groupId);
		if (!TextUtils.isEmpty(sex))
			request.setSex(sex);
		if (!TextUtils.isEmpty(phone))
			request.phone = phone;
		if (!TextUtils.isEmpty(email))
			request.email = email;
		if (!TextUtils.isEmpty(remark))
			request.setRemark(remark);
		if (!TextUtils.isEmpty(extra))
			request.setExtra(extra);
		NetRequestUtil.sendGiftBag(request, callback);
	}

	final void sendGiftNotice(String jid, String giftName,
			boolean online, String groupId, String status,
			String signature, String sex, String mood) {
		ShopItem gift = App.sessionStore.getGift(giftName);

		Intent intent = new Intent();
		intent.setAction(NotifyActions.givingGifts);
		intent.putExtra("jid", jid);
		intent.putExtra("gift", gift);
		this.sendBroadcast(intent);

		GiftTransferCallback callback = new GiftTransferCallback(
				this, gift, jid, giftName, online);
		ContactInfo4 request = new ContactInfo4();
		request.setUserId(App.Session.getUserId());
		request.setNickname(jid);
		request.setTimestamp(App.currentAccount.getTimestamp());
		request.setAvatar(giftName);
		request.setOnline(online);
		// Unlike the other fields, the mood is set even when it is null or empty.
		request.setMood(mood);
		if (!TextUtils.isEmpty(status))
			request.setStatus(status);
		if (!TextUtils.isEmpty(signature))
			request.setSignature(signature);
		if (!TextUtils.isEmpty(groupId))
			request.setGroupId(groupId);
		if (!TextUtils.isEmpty(sex))
			request.setSex(sex);
		NetRequestUtil.sendGift(request, callback);
	}

	final void requestGift(String jid, String giftId) {
		ShopItem gift = App.sessionStore.getGift(giftId);
		GiftRequestCallback callback = new GiftRequestCallback(this, gift,
				jid, giftId);
		ContactInfo4 request = new ContactInfo4();
		request.setUserId(App.Session.getUserId());
		request.setNickname(jid);
		request.setTimestamp(App.currentAccount.getTimestamp());
		request.setAvatar(giftId);
		// Marks this as a gift request rather than a gift sent, on the same sendGift call.
		request.setRequestFlag(true);
		NetRequestUtil.sendGift(request, callback);
	}

	final void sendChatText(String first, String second) {
		sessionManager.sendChatText(first, second);
	}

	final void sendChatTypeOne(String first, String second) {
		sessionManager.sendTypedChat(1, first, second, null);
	}

	final void sendChatTypeZero(String first, String second) {
		sessionManager.sendTypedChat(0, first, second, null);
	}

	private void sendChatTyped(String first, String second,
			ActivityInfoItem activityInfoItem) {
		sessionManager.sendTypedChat(2, first, second, activityInfoItem);
	}

	final void sendChatFiveFields(String first, String second,
			String third) {
		sessionManager.sendTypedChatFields(5, first, null, second, null,
				third, second);
	}

	final void clearChatHistory() {
		sessionManager.clearChatHistory();
	}

	final void closeChatHistory() {
		sessionManager.closeChatHistory();
	}

	private void reconnectWithCode(int errorCode, String message,
			String detail) {
		dispatchRequest(this.requestCode, this.accountId, this.accountName, false);
	}

	private void fetchWithCallback(ContentItem contentItem) {
		NetRequestUtil.requestContent(contentItem,
				new UpdateInfoCallback(this));
	}

	private void removeChatItem(String item) {
		sessionManager.removeChatItem(item);
	}

	private void submitYeepayOrder(ChargeRequest chargeRequest) {
		chargeRequest.setNotifyUrl(App.imageServerConfig.getPayNotifyUrl());
		this.locationHelper.postRequest(
				chargeRequest,
				"https://www.yeepay.com/app-merchant-proxy/command.action");
	}

	private void forwardSessionState(boolean enabled, String value,
			int first, int second) {
		sessionManager.updateSessionState(enabled, value, first,
				second);
	}

	private void forwardFlag(boolean flag) {
		sessionManager.setSessionFlag(flag);
	}

	final void markChatRead() {
		sessionManager.markChatRead();
	}

	final void clearChatUnread() {
		sessionManager.clearChatUnread();
	}

	final void deleteChatEntry(String entry) {
		sessionManager.deleteChatEntry(entry);
	}

	final void resetChatState2() {
		sessionManager.resetChatState2();
	}

	final void updateChatEntry(String entry) {
		sessionManager.updateChatEntry(entry);
	}

	final void refreshChatList() {
		sessionManager.refreshChatList();
	}

	final void setChatTarget(String target) {
		sessionManager.setChatTarget(target);
	}

	final void flushChatQueue() {
		sessionManager.flushChatQueue();
	}

	final void pauseChatQueue() {
		sessionManager.pauseChatQueue();
	}

	final void loadChatHistory(String target) {
		sessionManager.loadChatHistory(target);
	}

	final void resumeChatQueue() {
		sessionManager.resumeChatQueue();
	}

	final void addChatMember(String member) {
		sessionManager.addChatMember(member);
	}

	final void removeChatMember(String member) {
		sessionManager.removeChatMember(member);
	}

	final void reportLocale() {
		// Sent as language-country, for example "en-US".
		sessionManager.reportLocale(Locale.getDefault().getLanguage() + "-"
				+ Locale.getDefault().getCountry());
	}

	// Resets the daily state when the clock reaches midnight.
	private void handleDayChange(Intent intent) {
		int hour = Calendar.getInstance().get(11);
		int minute = Calendar.getInstance().get(12);
		if ((hour != 0) || (minute != 0))
			return;
		App.cacheSecondsCopy = App.cacheSeconds;
		instance.resetHandler();
		if (XieHouActivity.instance != null)
			XieHouActivity.instance.onDayChanged();
		if (App.isLoggedIn())
			instance.getNormalpricejd();
	}

	private synchronized void handleNetworkChange(Intent intent) {
		// "noConnectivity" is the connectivity broadcast's flag for having no network at all.
		if (intent.getBooleanExtra("noConnectivity", false)) {
			// Both type names are cleared so the first network seen after an outage never equals
			// the last one. That makes the re-login below run on every reconnect.
			this.lastCellInfo = "";
			this.lastNetworkTypeName = "";
			this.networkDown = true;
			App.networkConnected = false;

			pendingList.clear();
			sendBroadcast(new Intent(NotifyActions.networkOutOfService));
			if (App.taskQueue.size() > 0)
				for (int j = 0; j < App.taskQueue.size(); j++) {
					ChatUser chatUser = (ChatUser) App.taskQueue.get(j);
					chatUser.hasAvatar = false;
					chatUser.hasCover = false;
					chatUser.vip = null;
				}
		} else {
			App.networkConnected = true;
			this.networkDown = false;
			NetworkInfo networkInfo = this.connectivityManager
					.getActiveNetworkInfo();
			if (networkInfo != null) {
				this.lastCellInfo = networkInfo.getTypeName();
				// Re-login only when the network type changes, for example mobile to Wi-Fi. Repeat
				// broadcasts for the same type are ignored.
				if (!this.lastCellInfo.equals(this.lastNetworkTypeName)) {
					this.lastNetworkTypeName = this.lastCellInfo;
					// Type 1 is Wi-Fi, so the BSSID is read only on Wi-Fi.
					if (networkInfo.getType() == 1)
						readWifiBssid();
					sendOrQueue(
							true,
							App.currentAccount.getUsername(),
							App.currentAccount.getPassword(),
							"handleUINetworkChangeEvent", false);
					sendBroadcast(new Intent(NotifyActions.networkAvailable));
				}
			}
		}
	}

	/**
	 * This shares the instance monitor with handleNetworkChange, so the two never run at the same
	 * time.
	 */
	private synchronized void requestFriendList(RankData rankData,
			String first, String second, String third) {
		NetRequestUtil.requestRankData(rankData, first, second,
				third, new FriendListCallback(this));
	}

	private synchronized void requestRecordList(RankData rankData,
			String first, String second, String third) {
		NetRequestUtil.requestRankData(rankData, first, second,
				third, new RecordListCallback(this));
	}

	private void handleRingerMode(Intent intent) {
		// 2 is the normal ringer mode. A broadcast without the extra is treated as normal.
		int mode = intent.getIntExtra("android.media.EXTRA_RINGER_MODE", 2);
		switch (mode) {
		case 2:
			App.ringerModeNormal = true;
			break;
		default:
			App.ringerModeNormal = false;
		}
		try {
			// In normal mode audio plays through the speaker. Silent and vibrate switch to in-call
			// mode with the speaker off, which routes audio to the earpiece.
			if (App.ringerModeNormal) {
				audioManager.setMode(AudioManager.MODE_NORMAL);
				audioManager.setSpeakerphoneOn(true);
			} else {
				audioManager.setMode(AudioManager.MODE_IN_CALL);
				audioManager.setSpeakerphoneOn(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getNetworkTypeName() {
		return this.lastCellInfo;
	}

	private void dispatchMessage(Message2 message) {
		// Types 0, 24 and 26 are sent straight away. Types 39 and 40 fall out of the switch and
		// upload their file first. Every other type is dropped.
		switch (message.getType()) {
		default:
			return;
		case 0:
		case 24:
		case 26:
			sessionManager.sendMessage(message);
			return;
		case 39:
		case 40:
		}
		new FileUploadThread(this, message).start();
	}

	private void uploadMessageFile(Message2 message, ItemOption option) {
		UploadManager uploadManager = new UploadManager();
		String filePath = message.getFilePath();
		LogUtil.error("test file path=" + filePath);
		uploadManager
				.put(filePath, null, option.getName(),
						new QiniuUploadCallback(this, message), null);
	}

	/**
	 * A null fileId means the upload failed. Each type then reports through its own action.
	 */
	private void handleMessageFileId(Message2 message, String fileId) {
		Intent intent = new Intent();
		if (fileId != null) {
			switch (message.getType()) {
			case 1:
			case 3:
				message.setFileId(fileId);
				// The message is sent before its body is replaced with chatBody. The server gets
				// the original body and only the saved copy holds chatBody.
				sessionManager.sendMediaMessage(message);
				if (!TextUtils.isEmpty(message.chatBody))
					message.setBody(message.chatBody);
				App.sessionStore.saveMessage(message);
				intent.setAction(NotifyActions.uploadAttachmentSuccess);
				intent.putExtra("path", message.getFilePath());
				intent.putExtra("fileid", fileId);
				break;
			case 36:
				handleAttachmentUpload(true, fileId, fileId, message.getFilePath());
				break;
			case 37:
				intent = new Intent(NotifyActions.uploadPhotoResult);
				intent.putExtra("msg", message);
				intent.putExtra("file_id", fileId);
				sendBroadcast(intent);
				break;
			case 38:
				intent = new Intent(NotifyActions.uploadVoiceResult);
				intent.putExtra("msg", message);
				intent.putExtra("file_id", fileId);
				sendBroadcast(intent);
				break;
			case 39:
			case 40:
				message.setFileId(fileId);
				sessionManager.sendMessage(message);
				break;
			default:
				break;
			}
		} else {
			switch (message.getType()) {
			case 1:
			case 3:
				intent.setAction(NotifyActions.uploadAttachmentFail);
				intent.putExtra("path", message.getFilePath());
				handleIdEvent(message.getMsgId());
				break;
			case 36:
				handleAttachmentUpload(true, null, null, null);
				break;
			case 37:
				intent = new Intent(NotifyActions.uploadPhotoResult);
				intent.putExtra("msg", message);
				intent.putExtra("file_id", fileId);
				sendBroadcast(intent);
				break;
			case 38:
				intent = new Intent(NotifyActions.uploadVoiceResult);
				intent.putExtra("msg", message);
				intent.putExtra("file_id", fileId);
				sendBroadcast(intent);
				break;
			default:
				break;
			}
		}
		sendBroadcast(intent);
	}

	private void registerScanReceiver() {
		IntentFilter intentFilter = new IntentFilter(
				"android.net.wifi.SCAN_RESULTS");
		registerReceiver(this.scanResultReceiver, intentFilter);
	}

	// Joins the BSSIDs of the scanned access points and submits them.
	final void handleScanResults() {
		if (this.wifiManager == null)
			return;
		try {
			// Unregistering a receiver that is not registered throws. That is caught so the
			// results are still processed.
			unregisterReceiver(this.scanResultReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		List scanResults = this.wifiManager.getScanResults();
		if ((scanResults == null) || (scanResults.size() <= 0))
			return;
		int i = scanResults.size();
		StringBuffer buffer = new StringBuffer();
		for (int j = 0;; j++) {
			if (j >= i) {
				// Removes the trailing comma. Two results give "A,B," which becomes "A,B".
				buffer.deleteCharAt(-1 + buffer.length());
				this.currentBssid = buffer.toString();
				submitGroupRequest(this.pendingUserId, this.carrierName,
						getLocationAreaCode(), getCellId(),
						getBaseStationLatitudeText(),
						getBaseStationLongitudeText());
				break;
			}
			ScanResult scanResult = (ScanResult) scanResults.get(j);
			if (scanResult != null) {
				buffer.append(scanResult.BSSID);
				buffer.append(",");
			}
		}
	}

	private void startWifiScan() {
		if ((this.wifiManager != null) && (this.wifiManager.isWifiEnabled())) {
			// The receiver is registered before the scan starts, so a quick result broadcast is
			// not missed.
			registerScanReceiver();
			if (this.wifiManager.startScan())
				return;
		}
	}

	private void readWifiBssid() {
		if ((this.wifiManager != null) && (this.wifiManager.isWifiEnabled())) {
			WifiInfo wifiInfo = this.wifiManager.getConnectionInfo();
			if (wifiInfo != null)
				this.currentBssid = wifiInfo.getBSSID();
		}
	}

	final void reconnectIfDown() {
		// No re-login is attempted while the last connectivity broadcast said the network is down.
		if (!this.networkDown)
			sendOrQueue(true, App.currentAccount.getUsername(),
					App.currentAccount.getPassword(), "handleC2SThreadReconnectRequest",
					false);
	}

	private void broadcastErrorCode(int code, String message) {
		Intent intent = new Intent();
		// Code 1 is a successful recharge order. The listed codes all report failure with the code
		// attached.
		switch (code) {
		case -1:
		case 2:
		case 5:
		case 11:
		case 66:
		case 95:
		case 112:
		case 8001:
		case 8002:
			intent.setAction(NotifyActions.submitRechargeOrderFail);
			intent.putExtra("code", code);
			break;
		case 1:
			intent.setAction(NotifyActions.submitRechargeOrderSuccess);
			sendStatusUpdate(message, true, 10);
			break;
		default:
			break;
		}

		sendBroadcast(intent);
	}

	private synchronized void startBackgroundTask(boolean warn) {
		ReconnectThread bkudTask = new ReconnectThread(this, warn);
		bkudTask.start();
	}
}
