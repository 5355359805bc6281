package net.calnovan;
import android.app.Service;
import android.content.Intent;
import android.location.LocationListener;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.duimianduixiang.R;
import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.Vector;
import net.dalrira.Category;
import net.dalrira.ArticleInfo2;
import net.dalrira.ItemLists;
import net.dalrira.ListItem;
import net.dalrira.OrderInfo;
import net.dalrira.ProfileInfo;
import net.dalrira.RankEntry;
import net.dalrira.SwitchItem;
import net.dalrira.ToggleState;
import net.dalrira.ChatUser;
import net.dalrira.InfoItem;
import net.dalrira.JoinWeddingInfo;
import net.dalrira.LoveHomeInfo;
import net.dalrira.MarryInfo;
import net.dalrira.MessageRecord;
import net.dalrira.MyAttention;
import net.dalrira.NotifyActions;
import net.dalrira.Organization;
import net.dalrira.OrganizationInfo;
import net.dalrira.QueuedMessage;

/**
 * Background service that turns server events into app state, stored preferences and broadcast
 * intents. Connection state, the outgoing buffer and the client live in static fields, so every
 * instance shares them.
 */
public class LooveeService extends Service implements LocationListener, GameEventListener {
	private static CommandBus commandBus = new CommandBus();
	public static Vector bufferQueue;
	public static boolean connected;
	public static int connectMode;
	public static int pendingCount;
	public static LooveeService instance;
	public static ChatUser pendingUser;
	public static XmppClient xmppClient = null;
	public static Tweet currentTweet;
	private final String backupHost;

	public Organization organization;
	private final int CMD_PORT;
	private final int STATE_IDLE;
	public OrganizationInfo organizationInfo;
	public boolean active;

	EvenBus eventBus;
	ArrayList callbacks;
	private String districtName;
	private boolean isDelaySending;

	static {
		// Starting state: nothing pending, disconnected, empty buffer, connect mode 1.
		pendingCount = 0;
		bufferQueue = new Vector<>();
		connected = false;
		connectMode = 1;
		pendingUser = null;
	}

	/**
	 * The device id is preferred. The channel id is used when the device id is null or empty.
	 * sendMessageToServer builds the same identifier inline.
	 */
	public String resolveDisplayName() {
		return TextUtils.isEmpty(getDeviceId()) ? getChannelId() : getDeviceId();
	}

	public void onEventMainThread(RequestInfo task) {
		switch (task.getHandler()) {
		case TASK_COMPLETED_NOTIFY:
			App.taskCompletedFlag = true;
			RequestInfo event = new RequestInfo(EventType.TASK_COMPLETED_NOTIFY_UI);
			EventBus.getDefault().post(event);
			break;
		case XMPP_IN_BLACKLIST_NOTICE:
			// Only users already held in the session store are updated. The cached user's loaded
			// flag takes the event's encrypted value, and its dirty flag is written back
			// unchanged.
			if (task.getFlags() == 0) {
				String requestId = task.getRequestId();
				boolean encrypted = task.isEncrypted();
				String userInfo = App.resolveUserInfo(requestId);
				if (userInfo != null) {
					ChatUser chatUser = new ChatUser(userInfo);
					if (App.sessionStore.findUser(chatUser.getHost()) != null) {
						ChatUser cachedUser = App.getCachedUser(chatUser.getHost());
						cachedUser.loaded = encrypted;
						App.sessionStore.updateBlacklist(cachedUser.getHost(), encrypted, cachedUser.dirty);
					}
				}
			}
			break;
		case XMPP_FORBIDDEN_WORD:
			if (task.getFlags() == 0) {
				// a pending version from the update notice becomes current once the new list arrived
				if (this.districtName != null) {
					App.preferences.edit().putString("forbiddentVersio", "0").commit();
					App.forbiddenVersion = this.districtName;
					this.districtName = null;
				}
				ArrayList list = (ArrayList) task.getPayload();
				// A null or empty list leaves the current words in memory and in the store as they
				// are.
				if (list != null && list.size() > 0) {
					App.forbiddenWords.clear();
					App.forbiddenWords.addAll(list);
					App.sessionStore.saveForbiddenWords(list);
				}
			}
			break;
		// A nonzero flag skips the whole case. Otherwise the announced version is parked in
		// districtName, and the new word list is queried. The version is adopted only when that
		// list arrives.
		case XMPP_FORBIDDEN_WORD_UPDATE:
			if (task.getFlags() == 0) {
				String requestId = task.getRequestId();
				if (requestId != null) {
					this.districtName = requestId;
					PacketSender.send(PacketSender.buildQuery(null, NamespaceModuleMap.getInstance().getModuleName("jabber:iq:chat:forbiddenword"), "jabber:iq:chat:forbiddenword"));
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void broadcastLimitGiftCount(String id, int count) {
		// Each broadcast carries fixed extra keys such as "id", "count" and "code". Receivers read
		// these exact names, so renaming a key here breaks them.
		Intent intent = new Intent(NotifyActions.notifyGetLimitGiftCount);
		intent.putExtra("id", id);
		intent.putExtra("count", count);
		sendBroadcast(intent);
	}

	// keeps the rest of the queue and hands on its first message
	public void processDmQueue(ArrayList queue) {
		if (queue == null || queue.size() <= 0) {
			return;
		}

		this.callbacks = queue;
		// This removes the message from the caller's list, which is also kept in callbacks, so the
		// caller sees the queue shrink by one per call. A null or empty queue returns before
		// callbacks is touched.
		QueuedMessage message = (QueuedMessage) queue.remove(0);
		MessageRecord messageRecord = new MessageRecord();
		messageRecord.setMessage(message);
		messageRecord.setType(26);
		handleMessage(messageRecord);
	}

	@Override
	public void loginSuccess(String uid, String nick, String token, String host,
			String port, String callbackId, ArrayList args, boolean count, String receiptId) {
		handleLoginSuccess(uid, nick, token, host, port,
				callbackId, args, count, receiptId);
	}

	@Override
	public void saveRewardFlag(boolean flag) {
		// A false flag is ignored rather than written, so a stored true is never cleared here.
		if (flag) {
			App.preferences.edit().putBoolean("360reward", true).commit();
		}
	}

	/**
	 * The reward request goes out only for the 360 channel, only while the stored flag is still
	 * false, and only once a client exists. saveRewardFlag only ever sets the flag to true, so
	 * after a success no further request is made.
	 */
	private void grant360Reward() {
		if (!TextUtils.isEmpty(App.channelName) && App.channelName.equals("apk.360.cn") && !App.preferences.getBoolean("360reward", false) && xmppClient != null) {
			xmppClient.request360Reward();
		}
	}

	final void showCleanCacheDialog() {
		String string = getResources().getString(R.string.string_photos_cache_is_insufficient);
		// The dialog is attached to the activity currently in front, because the service itself
		// cannot host a dialog.
		BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
		final CustomDialog customDialog = new CustomDialog(activity, false, false, getResources().getString(R.string.string_clean_cache), string, null);
		customDialog.setCancelText(getString(R.string.dialog_cancel));
		customDialog.setConfirmText(getString(R.string.string_clean_cache));
		customDialog.setCancelBackground(R.drawable.dialogbox_button_cancel_selector);
		customDialog.setCancelListener(new DismissClickListener(this, customDialog));
		customDialog.setConfirmListener(new SettingsClickListener(this, customDialog, activity));
		customDialog.show();
	}

	@Override
	public void broadcastGiftFile(String param1, String param2) {
		Intent intent = new Intent(NotifyActions.notifyGetCustomGiftBackgroundId);
		intent.putExtra("giftId", param1);
		intent.putExtra("fileid", param2);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastLikeList(ArrayList userList) {
		Intent intent = new Intent(NotifyActions.notifyLikePeopleOfLookResult);
		intent.putExtra("likePeopleList", userList);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastNewPeopleList(ArrayList peopleList) {
		Intent intent = new Intent(NotifyActions.notifyNewPeopleResult);
		intent.putExtra("newPeopleList", peopleList);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastMyAttention(MyAttention attention) {
		Intent intent = new Intent(NotifyActions.notifyRequestMyAttentionResult);
		intent.putExtra("myAttention", attention);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastRemoveAttention(MyAttention attention) {
		Intent intent = new Intent(NotifyActions.notifySettingMyAttentionResult);
		intent.putExtra("myAttention", attention);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastDivorce(int count, boolean flag) {
		Intent intent = new Intent(NotifyActions.notifyDivorceResult);
		intent.putExtra("code", count);
		intent.putExtra("forcedivorce", flag);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastLoveMsgResult(int code) {
		Intent intent = new Intent(NotifyActions.notifySendLoveMsgResult);
		intent.putExtra("code", code);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastLoveHomeInfo(LoveHomeInfo type, int code) {
		Intent intent = new Intent(NotifyActions.notifyLoveHomeInfoResult);
		intent.putExtra("code", code);
		intent.putExtra("homeInfo", type);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastMarryInfo(MarryInfo info, int code) {
		Intent intent = new Intent(NotifyActions.notifyMarryInfoResult);
		intent.putExtra("code", code);
		intent.putExtra("marryInfo", info);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastJoinWedding(JoinWeddingInfo info, int code) {
		Intent intent = new Intent(NotifyActions.notifyJoinWeddingResult);
		intent.putExtra("code", code);
		intent.putExtra("joinWeddingInfo", info);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastWeddingChatMsgResult(int code) {
		Intent intent = new Intent(NotifyActions.notifySendWeddingChatMsgResult);
		intent.putExtra("code", code);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastExitWedding(int code) {
		Intent intent = new Intent(NotifyActions.notifySendExitWeddingResult);
		intent.putExtra("code", code);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastWeddingChatMsg(ArticleInfo2 article, int code) {
		Intent intent = new Intent(NotifyActions.notifySendWeddingChatMsgServerResult);
		intent.putExtra("code", code);
		intent.putExtra("weddingChatMsgInfo", article);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastWeddingStatus(OrderInfo orderInfo, int code) {
		Intent intent = new Intent(NotifyActions.notifyGetWeddingStatusResult);
		intent.putExtra("code", code);
		intent.putExtra("weddingStatusInfo", orderInfo);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastWeddingYesIDo(SwitchItem item, int code) {
		Intent intent = new Intent(NotifyActions.notifyGetWeddingYesIDoResult);
		intent.putExtra("code", code);
		intent.putExtra("weddingYesIDoInfo", item);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastWeddingFinish(String flag, int code) {
		Intent intent = new Intent(NotifyActions.notifyGetWeddingFinishResult);
		intent.putExtra("code", code);
		intent.putExtra("reason", flag);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastCoupleGift(ListItem item, int code) {
		Intent intent = new Intent(NotifyActions.notifyGetWeddingSendGiftForHusbandAndWife);
		intent.putExtra("code", code);
		intent.putExtra("weddingSendGiftForHusbandAndWifeInfo", item);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastRedPacketAndSugar(RankEntry takeRedPacketAndSugar, int code) {
		Intent intent = new Intent(NotifyActions.notifyGetTakeWeddingRedPacketAndSugar);
		intent.putExtra("code", code);
		intent.putExtra("takeRedPacketAndSugar", takeRedPacketAndSugar);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastGuestGift(ProfileInfo info, int code) {
		Intent intent = new Intent(NotifyActions.notifyGetWeddingSendGiftForGuest);
		intent.putExtra("code", code);
		intent.putExtra("sendGiftForGuestInfo", info);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastWeddingChangeRing(ToggleState state, int code) {
		Intent intent = new Intent(NotifyActions.notifyWeddingChangeRing);
		intent.putExtra("code", code);
		intent.putExtra("weddingChangeRingInfo", state);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastWeddingHistory(Category category, int code) {
		Intent intent = new Intent(NotifyActions.notifyWeddingHistoryMsg);
		intent.putExtra("code", code);
		intent.putExtra("weddingHistoryMsgInfo", category);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastWeddingGiftInfo(ItemLists lists, int code) {
		Intent intent = new Intent(NotifyActions.notifyWeddingGiftInfo);
		intent.putExtra("code", code);
		intent.putExtra("giftInfo", lists);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastWeddingGuestNum(int num, String weddingId, int code) {
		// The wedding id travels under "marryId" and the count under "guest_num".
		Intent intent = new Intent(NotifyActions.notifyWeddingGuestNum);
		intent.putExtra("code", code);
		intent.putExtra("guest_num", num);
		intent.putExtra("marryId", weddingId);
		sendBroadcast(intent);
	}

	public void sendMessageToServer(String message) {
		// Null or empty messages open no connection.
		if (!TextUtils.isEmpty(message)) {
			String identifier = TextUtils.isEmpty(getDeviceId()) ? getChannelId() : getDeviceId();
			XmppConnection connection = XmppConnection.getInstance();
			// The host and port come from the image server config, and commandBus receives the
			// connection's results.
			connection.connect(App.imageServerConfig.getHost(), App.imageServerConfig.getPort(), message, identifier, commandBus);
		}
	}

	final void forwardToManager(String text, String key) {
		// Null text is dropped and never reaches the client.
		if (text == null) {
			return;
		}
		xmppClient.forward(text, key);
	}

	@Override
	public void updateCachedItem(int code, InfoItem info) {
		// The lookup relies on InfoItem equality. Only the value is copied onto the cached entry,
		// and a nonzero code leaves the cache untouched.
		if (code == 0 && App.infoItems.contains(info)) {
			InfoItem cached = (InfoItem) App.infoItems.get(App.infoItems.indexOf(info));
			if (cached != null) {
				cached.setValue(info.getValue());
			}
		}
	}

	@Override
	public void broadcastRecommendOrg(int code, ArrayList organizations, Organization data) {
		Intent intent = new Intent(NotifyActions.notifyGetRecommendOrg);
		intent.putExtra("code", code);
		intent.putExtra("recommendOrgInfoList", organizations);
		intent.putExtra("noviceOrg", data);
		sendBroadcast(intent);
	}

	@Override
	public void loginResult(String achievementId, String guildId, String userId, String mac,
			ArrayList subscriptions, String isMarry, String marriedDate, int eloBefore, int eloAfter,
			String username, int subGuildCount) {
		handleLoginResult(achievementId, guildId, userId, mac, subscriptions, isMarry, marriedDate,
				eloBefore, eloAfter, username, subGuildCount);
	}
}
