package net.calnovan;
import android.app.Service;
import android.content.Intent;
import android.location.LocationListener;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.common.StorageUtils;
import com.elvavan.cnmeach.newpack.util.audio.record.AudioPrefs;
import com.elvavan.cnmeach.newpack.util.file.FileUtil;
import com.elvavan.cnmeach.newpack.util.voice.VoiceSigHelper;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;
import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import net.dalrira.ChargeRequest;
import net.dalrira.ChatScene2;
import net.dalrira.ChatUser;
import net.dalrira.GoldExchangeRecord;
import net.dalrira.NotifyActions;
import net.dalrira.PaymentChannel;
import net.dalrira.SelectionState;
import net.dalrira.ShopItem;
import net.dalrira.UserInfo2;
import net.dalrira.UserPrefs;
import net.dalrira.UserProfileInfo;
import net.dalrira.UserStats;

/**
 * Background service that turns server results into app-wide broadcasts. Several handlers also
 * update the shared session, the session store and the stored preferences.
 */
public class LooveeService extends Service implements LocationListener, GameEventListener{
	public static boolean loggedIn = false;
	public static ArrayList sharedList;
	public static LooveeService instance;
	public static com.elvavan.cnmeach.newpack.model.Tweet currentHolder;
	public final int serviceId;
	private boolean connectionLost;
	public com.elvavan.cnmeach.newpack.model.PlazaPriceList chatHelper;
	public ArrayList friendList;
	public ArrayList friendListSecondary;

	public ArrayList blackList;
	
	private final int sendTimeout;
	private final int sendLimit;
	private final String deviceModel2;


	public static XmppClient sessionManager = null;
	public ArrayList groupList; 
	
	public static boolean flagD = false;
	public static boolean flagE = false;

	public static int counter = 0;

	public static int counterF = 0;
	public static boolean connected = false;
	
	public static int activeTaskCount = 0;
	public static int activeSessions = 0;
	public  static int batchSize = 0;
	private ChatUser currentUser2;
	private PaymentChannel cachedPacket;
	public static boolean active2 = false;

	public static List pendingList = new ArrayList();


	/**
	 * Null or empty text is ignored, so an existing setting is never overwritten with nothing.
	 */
	private void saveSetting(ChatScene2 scene, String text) {
		if (!TextUtils.isEmpty(text)) {
			App.sessionStore.saveSetting(scene, text);
		}
	}

	private void handleGiftCode(int code, ShopItem item) {
	}


	/**
	 * Any code not listed here, including gaps such as 1005 or 1009, gets the
	 * string_recharg_erro_msg29 text.
	 */
	private String getRechargeErrorMessage(int code) {
		String msg = getString(R.string.string_recharg_erro_msg29);
		switch (code) {
		case 10000:
			msg = getString(R.string.string_recharg_erro_msg9);
			break;

		case 1:
			msg = getString(R.string.string_recharg_erro_msg);
			break;

		case 1002:
			msg = getString(R.string.string_recharg_erro_msg2);
			break;
		case 1003:
			msg = getString(R.string.string_recharg_erro_msg3);
			break;
		case 1004:
			msg = getString(R.string.string_recharg_erro_msg4);
			break;

		case 1006:
			msg = getString(R.string.string_recharg_erro_msg5);
			break;
		case 1007:
			msg = getString(R.string.string_recharg_erro_msg6);
			break;
		case 1008:
			msg = getString(R.string.string_recharg_erro_msg7);
			break;
		case 1010:
			msg = getString(R.string.string_recharg_erro_msg8);
			break;
		case 2005:
			msg = getString(R.string.string_recharg_erro_msg10);
			break;
		case 2006:
			msg = getString(R.string.string_recharg_erro_msg11);
			break;
		case 2007:
			msg = getString(R.string.string_recharg_erro_msg12);
			break;
		case 2008:
			msg = getString(R.string.string_recharg_erro_msg13);
			break;
		case 2009:
			msg = getString(R.string.string_recharg_erro_msg14);
			break;
		case 2010:
			msg = getString(R.string.string_recharg_erro_msg15);
			break;
		case 2011:
			msg = getString(R.string.string_recharg_erro_msg16);
			break;
		case 2012:
			msg = getString(R.string.string_recharg_erro_msg17);
			break;
		case 2013:
			msg = getString(R.string.string_recharg_erro_msg18);
			break;
		case 2014:
			msg = getString(R.string.string_recharg_erro_msg19);
			break;

		case 7:
			msg = getString(R.string.string_recharg_erro_msg1);
			break;

		case 3001:
			msg = getString(R.string.string_recharg_erro_msg20);
			break;
		case 3002:
			msg = getString(R.string.string_recharg_erro_msg21);
			break;
		case 3003:
			msg = getString(R.string.string_recharg_erro_msg22);
			break;
		case 3004:
			msg = getString(R.string.string_recharg_erro_msg23);
			break;
		case 3005:
			msg = getString(R.string.string_recharg_erro_msg24);
			break;
		case 3006:
			msg = getString(R.string.string_recharg_erro_msg25);
			break;
		case 3007:
			msg = getString(R.string.string_recharg_erro_msg26);
			break;
		case 3101:
			msg = getString(R.string.string_recharg_erro_msg27);
			break;
		case 3102:
			msg = getString(R.string.string_recharg_erro_msg28);
			break;
		}
		return msg;
	}

	/**
	 * Only secondaryList goes into the intent. Both lists are handed to the saving thread.
	 */
	private void sendListBroadcast(ArrayList list, ArrayList  secondaryList, String arg2) {
		Intent intent = new Intent(NotifyActions.getGiftsList);
		intent.putExtra("list", secondaryList);
		sendBroadcast(intent);
		
		new GiftVersionSaveThread(this, secondaryList, list).start();
	}

	/**
	 * The broadcast goes out first, whatever the price action turns out to be.
	 */
	private void broadcastGift3(ShopItem giftItem) {
		String action = giftItem.getPrice();
		Intent intent = new Intent(NotifyActions.getGiftsExchangeRate);
		intent.putExtra("gift", giftItem);
		sendBroadcast(intent);
		if (action.equals("use")){

		} else if (action.equals("gold")){

		}else if (action.equals("exchange")){

		}
	}

	/**
	 * A null item sends no broadcast at all. The price field is what picks the success action.
	 */
	private void broadcastGiftAction(int code, ShopItem giftItem) {
		if (giftItem == null) {
			return;
		}
		String action = giftItem.getPrice();
		Intent intent = new Intent();
		switch (code) {
		case 0:
			if (action.equals("use")){
				intent.setAction(NotifyActions.useGiftSuccess);
				// Only the "use" success marks the session's gift as used and saves the profile.
				App.Session.setGiftUsed(true);
				UserPrefs.saveProfile(App.Session);
			} else if (action.equals("gold")){
				intent.setAction(NotifyActions.giftExchangeForGoldSuccess);
			}else if (action.equals("exchange")){
				intent.setAction(NotifyActions.giftExchangeForObjectSuccess);
			}
			break;
		case 406:
			intent.setAction(NotifyActions.giftExchangeForObjectFail);
			break;
		}
		sendBroadcast(intent);
	}

	private void startGiftListUpdate(ArrayList list) {
		new GiftListUpdateThread(this, list).start();

	}

	private void runSyncTask(ArrayList list) {
		new GiftListRefreshThread(this, list).start();

	}

	private void broadcastLoginResult(int code, String filter, UserInfo2 user, 
			int favoriteNum, String favoriteVersion) {
		// Only a successful result touches local state. The user is added as a friend only when
		// filter is exactly "true". commit() writes the version synchronously before the
		// broadcast.
		if (code == 0){
			App.sessionStore.setMyFavoriteCount(favoriteNum + "");
			if ("true".equals(filter)){
				App.sessionStore.addFriend(user);
			}
			App.favoriteFormyVersion = favoriteVersion;
			App.preferences.edit().putString("FAVORITE_FORMY_VERSION", App.favoriteFormyVersion).commit();
		}
		Intent intent = new Intent(NotifyActions.getAddFavoriteResult);
		intent.putExtra("code", code);
		// isfriend is sent only when non-blank, so receivers must treat its absence as unknown.
		if (!StringUtils.isBlank(filter)){
			intent.putExtra("isfriend", filter);
		}
		intent.putExtra("user", user);
		sendBroadcast(intent);
	}

	private void broadcastJidResult(int code, String jid, String aux, String favoriteVersion) {
		// On success the favourite is removed locally and the count comes from the server value in
		// aux. The version is persisted the same way as when adding.
		if (code == 0){
			App.sessionStore.removeFavorite(jid);
			App.sessionStore.setMyFavoriteCount(aux);
			App.favoriteFormyVersion = favoriteVersion;
			App.preferences.edit().putString("FAVORITE_FORMY_VERSION", App.favoriteFormyVersion).commit();
		}
		Intent intent = new Intent(NotifyActions.getDeleteFavoriteResult);
		intent.putExtra("code", code);
		intent.putExtra("jid", jid);
		sendBroadcast(intent);
	}

	private void startListTask(ArrayList list, String version, boolean flag, String arg4) {
		App.sessionStore.setMyFavoriteCount(arg4);
		
		new DataBroadcastThread(this, list, flag).start();
	}

	private void broadcastGiftList(ArrayList list) {
		Intent intent = new Intent(NotifyActions.notifySearchFavoriteList);
		intent.putExtra("list", list);
		sendBroadcast(intent);
	}

	private void broadcastZodiacList(ArrayList list, ArrayList listB, String zode, boolean flag) {
		Intent intent = new Intent(NotifyActions.getSearchEvent);
		intent.putExtra("list", list);
		intent.putExtra("type", zode);
		intent.putExtra("matchZodiacList", listB);
		intent.putExtra("more", flag);
		sendBroadcast(intent);
	}

	private void broadcastJidState(String jid, boolean typing) {
		Intent intent = new Intent(NotifyActions.userTypingStateChange);
		intent.putExtra("state", typing);
		intent.putExtra("jid", jid);
		sendBroadcast(intent);
	}

	/**
	 * The jid is not put in the intent. The status is stored only when a jid is given.
	 */
	private void broadcastStatus(String jid, int status) {
		Intent intent = new Intent(NotifyActions.userStatusChange);
		intent.putExtra("status", status);
		sendBroadcast(intent);
		if (jid != null) {
			App.setUserStatus(jid,status);
		}
	}

	private void broadcastUser(ChatUser user) {
		Intent intent = new Intent(NotifyActions.getRecommendDateUserList);
		intent.putExtra("user", user);
		sendBroadcast(intent);

	}

	private void broadcastPoints(String code) {
		Intent intent = new Intent(NotifyActions.getMyPoints);
		intent.putExtra("points", code);
		sendBroadcast(intent);

	}

	private void broadcastList2(ArrayList list) {
		Intent intent = new Intent(NotifyActions.getMyPointsList);
		intent.putExtra("list", list);
		sendBroadcast(intent);
	}

	private void broadcastAdsRefresh() {
		Intent intent = new Intent(NotifyActions.clearMyPointsListResult);
		sendBroadcast(intent);

	}

	public void broadcastBtList(ArrayList list) {
		Intent intent = new Intent(NotifyActions.userInterestList);
		intent.putExtra("list", list);
		sendBroadcast(intent);

	}

	public void broadcastCode(int code) {
		Intent en = new Intent(NotifyActions.changeUserStateSuccess);
		en.putExtra("code", code);
		sendBroadcast(en);
	}



	/**
	 * A non-empty uid that differs from the current account switches the store and starts a fresh
	 * session before the broadcast. With a uid, the password is passed through as given, even when
	 * blank.
	 */
	public void login(String name, String password) {
		if (name != null && !"".equals(name)) {
			if (!name.equals(App.currentAccount.getUid())) {
				App.sessionStore.switchAccount(name);
				App.Session = new UserInfo2();
			}
		} else {
			// no uid: make up a six-digit password when none was given
			if (StringUtils.isBlank(password)) {
				// Six digits from 0 to 9, kept as text so leading zeros survive, e.g. "042917".
				SecureRandom random = new SecureRandom();
				String s = "";
				for (int i = 0; i < 6; i++) {
					s += random.nextInt(10);
				}
				if (s.length() < 6) {
					password = "123456";
				} else {
					password = s;
				}
			}
		}
		Intent intent = new Intent(NotifyActions.thirdPartLoginResult);
		// Limiting the broadcast to this package keeps the uid and password inside the app.
		intent.setPackage(getPackageName());
		intent.putExtra("uid", name);
		intent.putExtra("password", password);
		sendBroadcast(intent);
	}
	

	public void loadAndBroadcastList(ArrayList date, String listType, boolean hasMore, String filter) {
		App.sessionStore.setFavoriteToMeCount(filter);
		new MoreDataBroadcastThread(this, date, hasMore).start();
	}
	
	/**
	 * Nothing is removed or broadcast unless filter is true.
	 */
	public void handleSaveJid(boolean filter, String jid, String arg2) {
		if (filter) {
			App.sessionStore.removeFavoriteToMe(jid);
			App.sessionStore.setFavoriteToMeCount(arg2);

			Intent intent = new Intent(
					NotifyActions.deleteToMeFavoriteSuccess);
			intent.putExtra("jid", jid);
			sendBroadcast(intent);
		}
	}

	/**
	 * The meaning depends on the pair (b, _id). "false" with a positive score is a scoring result.
	 * "delete" or "true" with 0 confirms a delete or a save. Anything else counts as a failure
	 * unless call is set.
	 */
	public void broadcastVoiceScore(String b, int _id, int vol, int timbre, 
			int freq, int tone, boolean call) {
		Intent intent = new Intent();
		if (b != null && b.equals("false") && _id > 0) {
			intent.setAction(NotifyActions.getVoiceScoreResult);
			intent.putExtra("score", _id);
			intent.putExtra("vol", vol);
			intent.putExtra("timbre", timbre);
			intent.putExtra("freq", freq);
			intent.putExtra("tone", tone);

			UserStats us = new UserStats();
			us.setFilePath(AudioPrefs.getFilePath());
			us.setFreq(freq);
			us.setScore(_id);
			us.setTimbre(timbre);
			us.setTone(tone);
			us.setVol(vol);
			us.setDuration(AudioPrefs.getDuration());
			VoiceSigHelper.setStats(us);

			// A save requested before scoring finished is started only now that the stats exist.
			if (AudioPrefs.isSavePending()) {
				sendBroadcast(new Intent(NotifyActions.saveVoiceFile));
			}
		} else if (b != null && b.equals("delete") && _id == 0) {
			intent.setAction(NotifyActions.deleteVoiceFileResult);
		} else if (b != null && b.equals("true") && _id == 0) {
			intent.setAction(NotifyActions.saveVoiceFileResult);
			AudioPrefs.setSavePending(false);
			// The stats are written into the profile and saved before the pending path and
			// duration are reset.
			VoiceSigHelper.applyStats(App.Session, VoiceSigHelper.getStats());
			UserPrefs.saveProfile(App.Session);
			AudioPrefs.setFilePath("");
			AudioPrefs.setDuration(0);
		} else if (!call) {
 			intent.setAction(NotifyActions.getVoiceScoreFailure);
			AudioPrefs.setSavePending(false);
		}
		sendBroadcast(intent);

	}
	
	public void broadcastDownloadResult(String fileLocalPath) {
		Intent intent = new Intent(NotifyActions.downloadVoiceFileResult);
		intent.putExtra("fileLocalPath", fileLocalPath);
		sendBroadcast(intent);
	}

	public void broadcastUploadResult(String fileUrl, String source) {
		Intent intent = new Intent(NotifyActions.uploadVoiceFileResult);
		intent.putExtra("fileUrl", fileUrl);
		intent.putExtra("viewId", source);
		sendBroadcast(intent);
		
		// Only the recording waiting to be uploaded is copied, and only to a mounted SD card.
		// Afterwards the stored path holds the bare server file name, not a full path. If the copy
		// fails, the original path is kept.
		if (!TextUtils.isEmpty(AudioPrefs.getFilePath())
				&& AudioPrefs.getFilePath().equals(source)) {
			if (StorageUtils.isSdCardMounted()) {
				String fileName = App.getFileName(fileUrl);
				
				File fromFile = new File(AudioPrefs.getFilePath());
				File toFile = new File(App.audioDir + "/" + fileName);
				
				try {
					FileUtil.copyFileBuffered(fromFile, toFile);
					AudioPrefs.setFilePath(fileName);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Blacklisting a user also drops them from the local favourites. The result is broadcast even
	 * when jid is empty.
	 */
	public void broadcastBlackListAddResult(String jid, String code) {
		if (!StringUtils.isEmpty(jid)) {
			App.sessionStore.removeFavorite(jid);
		}
		Intent intent = new Intent(NotifyActions.addUserBlackListResult);
		intent.putExtra("jid", jid);
		intent.putExtra("code", code);
		sendBroadcast(intent);
	}

	public void broadcastBlackListDeleteResult(String jid) {
		Intent intent = new Intent(NotifyActions.delUserBlackListResult);
		intent.putExtra("jid", jid);
		sendBroadcast(intent);
	}

	public void broadcastBlackList(ArrayList userList, boolean hasNext) {
		Intent intent = new Intent(NotifyActions.getUserBlackListResult);
		intent.putExtra("list", userList);
		intent.putExtra("hasMore", hasNext);
		sendBroadcast(intent);
	}

	private void broadcastGoldBalance(ArrayList arg0,
			String gold, String giftGold) {
		Intent intent = new Intent(NotifyActions.getRechargePackageList);
		intent.putExtra("list", arg0);
		intent.putExtra("gold", gold);
		intent.putExtra("yuanbao", giftGold);
		// Only non-empty values overwrite the session, and the profile is saved after each one.
		// The intent always carries both values as received.
		if (!TextUtils.isEmpty(giftGold)){
			App.Session.setYuanbao(giftGold);
			UserPrefs.saveProfile(App.Session);
		}
		if (!StringUtils.isBlank(gold)){
			App.Session.setGold(gold);
			UserPrefs.saveProfile(App.Session);
		}
		sendBroadcast(intent);
	}

	/**
	 * unusedFlagM is decided only on the first non-empty list, while unusedFlagL is still false.
	 * Later lists refresh unusedFlagO and unusedFlagP but leave M alone. A null or empty list
	 * clears M every time and is still broadcast.
	 */
	public void handleMatchList(ArrayList list) {
		if (list != null && list.size() > 0){
			App.unusedFlagO = hasMatchWithStatus(list, 3);
			App.unusedFlagP = hasMatchWithStatus(list, 5);
			if (!App.unusedFlagL){
				App.unusedFlagL = true;
				if (App.unusedFlagO || App.unusedFlagP){
					App.unusedFlagM = true;
				} else {
					App.unusedFlagM = false;
				}
			}
		}else {
			App.unusedFlagM = false;
		}
		Intent intent = new Intent(NotifyActions.getFreeGoldPackageList);
		intent.putExtra("list", list);
		sendBroadcast(intent);
	}
	
	/**
	 * Returns false only when the first entry with this index has its flag set. The loop stops at
	 * that first match, and later entries with the same index are ignored. A list with no such
	 * entry, including an empty one, returns true.
	 */
	public boolean hasMatchWithStatus(ArrayList list, int index) {
		for (SelectionState state : (ArrayList<SelectionState>) list) {
			if (state.getIndex() == index) {
				if (state.isFlag()) {
					return false;
				}else {
					break;
				}
			}
		}
		return true;
	}

	/**
	 * The four friendResult variants differ only in the fixed isFriend and isTwitter flags.
	 */
	private void broadcastFriendTwitterResult(boolean b) {
		Intent intent = new Intent(NotifyActions.friendResult);
		intent.putExtra("isFriend", true);
		intent.putExtra("isTwitter", true);
		intent.putExtra("result", b);
		sendBroadcast(intent);
	}

	private void broadcastNonFriendTwitterResult(boolean b) {
		Intent intent = new Intent(NotifyActions.friendResult);
		intent.putExtra("isFriend", false);
		intent.putExtra("isTwitter", true);
		intent.putExtra("result", b);
		sendBroadcast(intent);
	}

	private void broadcastFriendNonTwitterResult(boolean b) {
		Intent intent = new Intent(NotifyActions.friendResult);
		intent.putExtra("isFriend", true);
		intent.putExtra("isTwitter", false);
		intent.putExtra("result", b);
		sendBroadcast(intent);
	}

	private void broadcastNonFriendNonTwitterResult(boolean b) {
		Intent intent = new Intent(NotifyActions.friendResult);
		intent.putExtra("isFriend", false);
		intent.putExtra("isTwitter", false);
		intent.putExtra("result", b);
		sendBroadcast(intent);
	}
	
	private void broadcastType(int type) {
		Intent intent = new Intent(NotifyActions.uploadRechargeInfoSuccess);
		intent.putExtra("type", type);
		sendBroadcast(intent);
	}
	
	/**
	 * A null request is treated as a failed recharge. Otherwise its order id is saved.
	 */
	private void handlePayloadResult(ChargeRequest arg) {
		Intent intent = new Intent();
		if (arg != null){
			intent.setAction(NotifyActions.rechargeSuccess);
			App.sessionStore.saveOrderId(arg.getOrderId());
		}else {
			intent.setAction(NotifyActions.rechargeFail);
		}
		sendBroadcast(intent);
	}
	
	/**
	 * Only neighbouring records are compared, so the input must already be ordered by date. Days
	 * A, A, B, A give [[A, A], [B], [A]], not two groups. The day test uses the deprecated Date
	 * getters, which read local time.
	 */
	private void broadcastDateGroups(ArrayList arg0) {
		ArrayList datas = new ArrayList();
		if (arg0.size() > 0){
			// consecutive records of the same day go into one group
			ArrayList list = new ArrayList();
			list.add(arg0.get(0));
			for (int i = 0; i < arg0.size() - 1; i++) {
				Date date01 = ((GoldExchangeRecord) arg0.get(i)).getDate();
				Date date02 = ((GoldExchangeRecord) arg0.get(i + 1)).getDate();
				if (date01.getYear() == date02.getYear() && date01.getMonth() == date02.getMonth()
						&& date01.getDate() == date02.getDate()) {
					list.add(arg0.get(i + 1));
				}else {
					datas.add(list);
					list = new ArrayList();
					list.add(arg0.get(i + 1));
				}
			}
			if (list.size() > 0)
				datas.add(list);
		}
		 
 		Intent intent = new Intent(NotifyActions.getMyConsumptionRecords);
		intent.putExtra("list", datas);
		// recodeSize is the number of records, not the number of day groups.
		intent.putExtra("recodeSize", arg0 != null ? arg0.size():0);
		sendBroadcast(intent);
	}
	
	private void broadcastResult2(boolean arg0) {
		Intent intent = new Intent(NotifyActions.getDeleteMyConsumptionRecordsResult);
		intent.putExtra("result", arg0);
		sendBroadcast(intent);
	}
	
	private void broadcastGiftsOnly(ArrayList list) {
		Intent intent = new Intent(NotifyActions.getMyPrivilegeState);
		intent.putExtra("list", list);
		sendBroadcast(intent);
	}
	
	/**
	 * The keys "exipredtime" and "opencount" carry today and thirtyDaysLater. Their spelling must
	 * match what receivers read.
	 */
	private void broadcastExpiry(ArrayList list, String today, 
			String thirtyDaysLater) {
		Intent intent = new Intent(NotifyActions.getVipPackageList);
		intent.putExtra("list", list);
		intent.putExtra("exipredtime", today);
		intent.putExtra("opencount", thirtyDaysLater);
		sendBroadcast(intent);
	}

	
	private void broadcastDetailResult(int code, UserProfileInfo detail) {
		Intent intent = new Intent();
		switch (code) {
		case 0:
			intent.setAction(NotifyActions.buyVipPackageSuccess);
			intent.putExtra("detail", detail);
			break;
		case 405:
			intent.setAction(NotifyActions.buyVipPackageFail);
			break;
		}
		sendBroadcast(intent);
	}

	/**
	 * Same keys as the VIP list: "exipredtime" holds today and "opencount" holds thirtyDaysLater.
	 */
	private void broadcastExpiryList(ArrayList list, String today, 
			String thirtyDaysLater) {
		Intent intent = new Intent(NotifyActions.getKickoutPackageList);
		intent.putExtra("list", list);
		intent.putExtra("exipredtime", today);
		intent.putExtra("opencount", thirtyDaysLater);
		sendBroadcast(intent);

	}
	private void broadcastDetailAction(int code, UserProfileInfo detail) {
		Intent intent = new Intent();
		switch (code) {
		case 0:
			intent.setAction(NotifyActions.buyKickoutPackageSuccess);
			intent.putExtra("detail", detail);
			break;
		case 405:
			intent.setAction(NotifyActions.buyKickoutPackageFail);
			break;
		}
		sendBroadcast(intent);
	}
	
	/**
	 * On success the broadcast goes out before App.onUserKickedOut runs. Codes other than 0, 404
	 * and 405 send nothing.
	 */
	private void handleUserResult(int code, ChatUser user) {
		Intent intent = new Intent();
		switch (code) {
		case 0:
			intent.setAction(NotifyActions.kickoutUserSuccess);
			sendBroadcast(intent);
			App.onUserKickedOut(user);
			break;
		case 404:
			intent.setAction(NotifyActions.kickoutUserFail);
			intent.putExtra("code", code);
			sendBroadcast(intent);
			break;
		case 405:
			intent.setAction(NotifyActions.kickoutUserFail);
			intent.putExtra("code", code);
			sendBroadcast(intent);
			break;
		}
	}
	
	private void broadcastAdList(ArrayList list, ArrayList myAdList,
			boolean myvipState, String thirtyDaysLater) {
		Intent intent = new Intent(NotifyActions.getAdvertisePackageList);
		intent.putExtra("list", list);
		intent.putExtra("myAdList", myAdList);
		intent.putExtra("myVipState", myvipState);
		intent.putExtra("opencount", thirtyDaysLater);
		sendBroadcast(intent);
	}
	

	private void broadcastDetail(UserProfileInfo detail) {
		Intent intent = new Intent();
		if (detail != null) {
			intent.setAction(NotifyActions.buyAdvertisePackageSuccess);
			intent.putExtra("detail", detail);
		} else {
			intent.setAction(NotifyActions.buyAdvertisePackageFail);
		}
		sendBroadcast(intent);
	}

	/**
	 * A null list sends no broadcast.
	 */
	private void broadcastDetailList(ArrayList list) {
		if (list != null) {
			Intent intent = new Intent(NotifyActions.getPopularUserList);
			intent.putExtra("list", list);
			sendBroadcast(intent);
			Iterator<ChatUser> iterator = list.iterator();
			while (iterator.hasNext()){
				ChatUser u = iterator.next();
			}
		}
	}


}
