package net.calnovan;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationListener;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.share.ShareParams;
import com.elvavan.duimianduixiang.R;
import event.bus.core.EventBus;
import net.dalrira.AccountInfo;
import net.dalrira.ChargeRequest;
import net.dalrira.ChatUser;
import net.dalrira.LabeledLink;
import net.dalrira.MessageRecord;
import net.dalrira.NotifyActions;
import net.dalrira.OrganizationInfo;
import net.dalrira.RewardRecord;
import net.dalrira.UserProfile2;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class LooveeService extends Service implements LocationListener,
		ServiceEventListener
{

	public static ArrayList recentItems;
	public static LooveeService instance;
	public static Tweet lastTweet;
	public static Tweet pendingTweet;
	public static Tweet currentTweet;
	public static XmppClient controller = null;
	public static boolean notificationFallback = false;
	public static boolean serviceFlag = false;
	public static Vector messageQueue = new Vector<>();
	public static int pageIndex = 0;
	public static int pageSize = 20;
	private static boolean activeFlag = false;
	public static int lastErrorCode = -1;
	public static int messageCount = 0;
	public static int eventCount = 0;
	public static int hintCount = 0;
	public static String currentUserId = null;
	public static long lastUpdateTime = 0L;
	public static boolean activeState = false;
	public static List pendingList = new ArrayList<>();
	public static AudioManager audioManager = (AudioManager) App.appContext
			.getSystemService(Context.AUDIO_SERVICE);
	private static SensorManager sensorManager = (SensorManager) App.appContext
			.getSystemService(Context.SENSOR_SERVICE);
	public static ChatUser currentUser = null;
	public static int currentIndex = -1;

	public ArrayList	friendList;
	private String currentSessionId;
	private NotificationManager	notificationManager;
	private boolean timeoutEnabled;
	ArrayList pendingMessages;
	private final int kickedNoticeCode;
	private final int presenceCode;
	public final int serviceId;
	public OrganizationInfo listener;
	public boolean active;
	public ArrayList	groupList;
	public ArrayList	blackList;
	public ArrayList	friendListSecondary;
	public ArrayList entries;
	private final int doneCode;
	private SensorEventListener sensorListener;
	EventCallback eventCallback;
	private boolean isDelaySending;
	private Runnable delayedTask;
	Handler mainHandler;
	Handler handler;
	MessageRecord currentMessage;
	private Runnable delayedNotice;
	private long lastNotifyTimestamp;
	private BroadcastReceiver messageBroadcastReceiver;
	private EventReceiver eventReceiver;
	Vector listenerList2;
	private BroadcastReceiver connReceiver;
	private BroadcastReceiver networkReceiver;
	private List fileWatchers;
	ArrayList pendingItems;

	@Override
	public void onDestroy()
	{

		EventBus.getDefault().unregister(this);
		
		try
		{
			// unregisterReceiver throws IllegalArgumentException for a receiver that is not
			// registered. The catch lets teardown continue to the watchers and the restart.
			unregisterReceiver(messageBroadcastReceiver);
			unregisterReceiver(eventReceiver);
			unregisterReceiver(connReceiver);
			unregisterReceiver(networkReceiver);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		for (Iterator iterator = fileWatchers.iterator(); iterator.hasNext();)
		{
			FileWatcher watcher = (FileWatcher) iterator.next();
			watcher.stopWatching();
		}

		super.onDestroy();
		App.resetCaches();

		// instance is cleared before the restart below, so code checking it never sees the dying
		// service.
		instance = null;

		Context appContext = getApplicationContext();
		// The service starts itself again from the application context each time it is destroyed.
		appContext.startService(new Intent(appContext, LooveeService.class));

		// true also removes the foreground notification.
		stopForeground(true);
	}

	/***
	 * Stop proximity sensor service
	 */
	final void stopProximitySensor()
	{
		sensorManager.unregisterListener(sensorListener);

		// Audio mode is reset to normal together with removing the sensor listener.
		audioManager.setMode(AudioManager.MODE_NORMAL);
	}

	/***
	 * Start proximity sensor service
	 */
	final void startProximitySensor()
	{
		// SENSOR_DELAY_UI sets the rate at which proximity events arrive.
		sensorManager.registerListener(sensorListener,
				sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY),
				SensorManager.SENSOR_DELAY_UI);
	}

	public void setEventCallback(EventCallback callback) {
		eventCallback = callback;
	}

	public void clearEventCallback() {
		eventCallback = null;
	}

	/**
	 * Does nothing while already sending or when App.cacheSecondsCopy is 0. Otherwise it reloads
	 * the copy from App.cacheSeconds, and the first tick runs after 1 s.
	 */
	public synchronized void startDelayTimer() {
		if (!isDelaySending) {
			if (App.cacheSecondsCopy == 0) {
				return;
			}
			App.cacheSecondsCopy = App.cacheSeconds;
			isDelaySending = true;

			mainHandler.postDelayed(delayedTask, 1000);// 1 second
		}
	}

	/**
	 * Removes delayedTask from the old handler before replacing it, so a stale tick cannot fire.
	 * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
	 * one.
	 */
	public synchronized void resetHandler() {
		isDelaySending = false;

		if (mainHandler != null) {
			mainHandler.removeCallbacks(delayedTask);
			mainHandler = null;
		}

		mainHandler = new Handler();
	}

	public synchronized boolean isDelaySending() {
		return isDelaySending;
	}

	final void broadcastRefresh2()
	{
		BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
		// Listeners and the broadcast are skipped entirely while "NewFastDatingActivity" is on
		// top.
		if ((activity != null) && activity.activityName.equals("NewFastDatingActivity")) {
		} else {
			for (Enumeration e = listenerList2.elements(); e.hasMoreElements();)
			{
				ActivityListener l = (ActivityListener) e.nextElement();
				l.onVisibilityChanged();
			}
			Intent dataEvent = new Intent(NotifyActions.notifyLoveBallBoom);
			sendBroadcast(dataEvent);
		}
		
	}
	
	/**
	 * Synchronized so the session id is read and written under the same lock as the other
	 * synchronized methods.
	 */
	private synchronized void setCurrentSessionId(String id)
	{
		currentSessionId = id;
	}

	private synchronized String getCurrentSessionId()
	{
		return currentSessionId;
	}

	final void clearHandlerQueue()
	{
		handler.removeMessages(1000);
	}

	private void startBackgroundTask(final ArrayList entries)
	{
		// The removal runs on its own thread, off the caller's thread.
		Thread thread = new RemoveItemsThread(this, entries);

		thread.start();
	}

	private void resendPendingRequests()
	{
		ArrayList charges = App.sessionStore.getPendingCharges();

		// Each stored charge is submitted again and then its recharge status is queried.
		if (charges.size() > 0)
		{
			for (Iterator iterator = charges.iterator(); iterator.hasNext();)
			{
				ChargeRequest item = (ChargeRequest) iterator.next();

				LooveeService.controller.submitCharge(item.getPayType(),
						item.getOrderId(), item.getCardNo());

				dispatchRequest(item.getPayType(), item.getCardNo(),
						item.getOrderId(), false);
			}
		}
	}
	
	private void sendStatusUpdate(String orderId, boolean vPayResult,
			int payResult)
	{
		LabeledLink url = new LabeledLink();
		url.setUsername(App.currentAccount.getUsername());
		url.setLabel(App.Session.getSessionId());
		url.setSubtitle(orderId);

		NetRequestUtil.sendWithCallback(url, new PayResultCallback(this,
				orderId, payResult, vPayResult));
	}

	private void dispatchRequest(int payType, String cardNo, String orderId,
			boolean isRetry)
	{
		LabeledLink url = new LabeledLink();
		url.setUsername(App.currentAccount.getUsername());
		url.setLabel(App.Session.getSessionId());
		url.setTitle(cardNo);
		url.setSubtitle(orderId);

		ResponseCallback callback = new ResponseCallback(this, payType);

		// pay type decides which recharge query is sent
		switch (payType)
		{
		case 1:
			NetRequestUtil.queryCardRecharge(url, callback);
			break;
		case 2:
			NetRequestUtil.queryMobileRecharge(url, callback);
			break;
		case 5:
			NetRequestUtil.queryBankRecharge(url, callback);
			break;
		case 6:
			NetRequestUtil.queryOnlineRecharge(url, callback);
			break;
		case 7:
			NetRequestUtil.queryWapRecharge(url, callback);
			break;
		default:
			break;
		}
	}

	private void sendResultBroadcast(int resultType, String value)
	{
		Intent intent = new Intent();

		switch (resultType)
		{
		case 3:
			intent.setAction(NotifyActions.rechargeFail);

			String errorMsg = "";

			// A non-numeric error value falls back to the message for code -1.
			try
			{
				errorMsg = getRechargeErrorMessage(Integer.parseInt(value));
			}
			catch (NumberFormatException e)
			{
				e.printStackTrace();
				errorMsg = getRechargeErrorMessage(-1);
			}

			intent.putExtra("error", errorMsg);

			break;
		case 1:
			intent.setAction(NotifyActions.rechargeSuccess);

			break;
		}

		sendBroadcast(intent);
	}

	/**
	 * The log-off flag is persisted in both the session store and preferences. commit() writes
	 * synchronously.
	 */
	private void markUserLoggedOff()
	{
		App.logoffFlag = true;
		App.sessionStore.setLogoffFlag(App.logoffFlag);

		App.preferences.edit().putBoolean("isUserLogoff", App.logoffFlag)
				.commit();

		String username = App.currentAccount.getAccountName();
		// Only the account name survives. Every other account field goes back to AccountInfo
		// defaults.
		App.currentAccount = new AccountInfo();
		App.currentAccount.setAccountName(username);

		App.sessionStore.saveAccount(App.currentAccount);
		App.sessionStore.flush();
	}

	private synchronized void connect(boolean withTimeout, String username,
			String password, String resource, boolean silent)
	{
		// message 1000 marks a login timeout
		if (withTimeout && timeoutEnabled)
		{
			// Message 1000 fires after 30 s only if both withTimeout and timeoutEnabled are set.
			// clearHandlerQueue removes it.
			handler.sendEmptyMessageDelayed(1000, 30000L);
		}

		// State 0 starts a fresh login. Any other state asks the controller to reconnect.
		if (controller.getConnectionState() == 0)
		{
			startLogin(username, password, withTimeout);
		}
		else
		{
			controller.reconnect();
		}
	}

	final void onIdle()
	{
	}

	private void forwardToActivity(ArrayList ids, ShareParams params,
			boolean morePlatform, boolean signature, String title, String url)
	{
		if (params != null)
		{
			// The top activity is the last element of App.activityStack.
			int activitySize = App.activityStack.size();
			if (activitySize > 0)
			{
				BaseActivity baseActivity = (BaseActivity) App.activityStack
						.get(activitySize - 1);
				if (baseActivity != null)
					baseActivity.handleForward(ids, params, morePlatform,
							signature, title, url);
			}
		}
	}

	private void checkTopActivity(MessageRecord message)
	{
		int activitySize = App.activityStack.size();
		if (activitySize > 0)
		{
			if ((BaseActivity) App.activityStack.get(activitySize - 1) != null)
			{
			}
		}
	}

	final void refreshActivities()
	{
		int activitySize = App.activityStack.size();
		if (activitySize > 0)
		{
			int i = 0;
			// Walks from the bottom of the stack to the top. The size is read once, before the
			// loop.
			while (i < activitySize)
			{
				BaseActivity baseActivity = (BaseActivity) App.activityStack
						.get(i);
				if (baseActivity != null)
					baseActivity.refresh();
				++i;
			}
		}
	}

	private void forwardPartnerInfo(ChatUser requestObject)
	{
		if (requestObject != null)
		{
			int activitySize = App.activityStack.size();
			if (activitySize > 0)
			{
				BaseActivity baseActivity = (BaseActivity) App.activityStack
						.get(activitySize - 1);
				// Updates are not pushed when the top activity is "ChatMain".
				if ((baseActivity != null)
						&& (!baseActivity.activityName.equals("ChatMain")))
					baseActivity.onChatUserUpdate(requestObject);
			}
		}
	}

	final void checkProfileMessage(String name, String value)
	{
		checkTopActivity(buildProfile(name, value));
	}

	private void sendNoticeWithFlag(boolean success, boolean join,
			String streamNo2)
	{
		UserProfile2 request = buildFlagRequest(success, streamNo2);
		request.setOnline(join);
		sendUpdateRequest(request);

	}

	final void broadcastTypedId(String currencyType, String rate, String msg)
	{
		Intent intent = new Intent(
				NotifyActions.actionRequestSystemReceiveAwards);
		// The rate argument is sent under the "id" extra.
		intent.putExtra("type", currencyType);
		intent.putExtra("id", rate);
		sendBroadcast(intent);
	}

	final void clearPendingCounts()
	{
		// Message 10086 is removed only when the gift version is 0 or less.
		if (App.getGiftVersion() <= 0)
		{
			handler.removeMessages(10086);
		}
	}

	/**
	 * Unknown types return an empty string. For types 2 and 40011, Integer.parseInt throws
	 * NumberFormatException on non-numeric amounts.
	 */
	private String buildRewardMessage(int type, String amount, RewardRecord record)
	{
		String message = "";

		switch (type)
		{
		case 0:
		{
			String detail = App.Session.getNickname() + getString(R.string.string_login_msg1) + amount
					+ getString(R.string.string_login_msg2);
			message = "+" + amount + getString(R.string.string_login_msg3);
			break;
		}
		case 2:
		{
			int value = Integer.parseInt(amount);
			if (value > 0)
			{
				int half = Integer.parseInt(amount) / 2;
				String detail = getString(R.string.string_upload_icon_msg) + half
						+ getString(R.string.string_upload_icon_msg1) + amount
						+ getString(R.string.string_upload_icon_msg2);
				message = "+" + amount + getString(R.string.string_upload_icon_msg3);
				break;
			}
			// Zero and negative amounts land here. For example, "-5" gives cost 5 and a message
			// starting "-5", and "0" gives "-0".
			int cost = value * -1;
			String detail = getString(R.string.string_delete_icon_msg) + cost
					+ getString(R.string.gold);
			message = "-" + cost + getString(R.string.string_delete_icon_msg1);
			break;
		}
		case 3:
		{
			String detail = getString(R.string.string_sound_msg) + amount
					+ getString(R.string.gold);
			message = "+" + amount + getString(R.string.string_sound_msg1);
			break;
		}
		case 6:
			message = amount + " " + getString(R.string.deduct_leave_message);
			break;
		case 10005:
			message = "+" + amount + getString(R.string.string_sina_weibo_reward_msg);
			break;
		case 10006:
			message = "+" + amount + getString(R.string.string_sina_weibo_share_reward_msg);
			break;
		case 10007:
			message = "+" + amount + getString(R.string.string_facebook_reward_msg);
			break;
		case 10008:
			message = "+" + amount + getString(R.string.string_facebook_share_reward_msg);
			break;
		case 10009:
			message = "+" + amount + getString(R.string.string_twitte_reward_msg);
			break;
		case 10010:
			message = "+" + amount + getString(R.string.string_twitte_share_reward_msg);
			break;
		case 10012:
			message = "+" + amount + getString(R.string.string_tencent_reward_msg);
			break;
		case 10013:
			message = "+" + amount + getString(R.string.string_tencent_share_reward_msg);
			break;
		case 10016:
			message = "+" + amount + getString(R.string.string_tencent_share_reward_msg);
			break;
		case 30000:
		{
			getString(R.string.string_evaluation_reward_msg);
			message = "+" + amount + getString(R.string.string_evaluation_reward_msg);
			break;
		}
		case 40001:
		{
			getString(R.string.string_sina_weibo_reward_msg);
			message = "+" + amount + getString(R.string.string_sina_weibo_reward_msg);
			break;
		}
		case 40002:
		{
			getString(R.string.string_sina_weibo_share_reward_msg);
			message = "+" + amount + getString(R.string.string_sina_weibo_share_reward_msg);
			break;
		}
		case 40003:
		{
			getString(R.string.string_facebook_reward_msg);
			message = "+" + amount + getString(R.string.string_facebook_reward_msg);
			break;
		}
		case 40004:
		{
			getString(R.string.string_facebook_share_reward_msg);
			message = "+" + amount + getString(R.string.string_facebook_share_reward_msg);
			break;
		}
		case 40005:
		{
			getString(R.string.string_twitte_reward_msg);
			message = "+" + amount + getString(R.string.string_twitte_reward_msg);
			break;
		}
		case 40006:
		{
			getString(R.string.string_twitte_share_reward_msg);
			message = "+" + amount + getString(R.string.string_twitte_share_reward_msg);
			break;
		}
		case 40007:
			message = "+" + amount + getString(R.string.string_today_reward_msg);
			break;
		case 40011:
		{
			int value = Integer.parseInt(amount);
			// "12" gives "+12…", "-3" gives "-3…", and "0" takes the negative branch as "-0…".
			message = value > 0 ? "+" + amount + getString(R.string.string_record_msg1)
					: "-" + value * -1 + getString(R.string.string_record_msg2);
			break;
		}
		case 40015:
			message = "+" + amount + getString(R.string.string_tencent_share_reward_msg);
			break;
		default:
			break;
		}

		return message;
	}

	/**
	 * Codes other than 402, 403 and 404 give an empty string.
	 */
	private String getInviteFailMessage(int type)
	{
		String msg = "";

		switch (type)
		{
		case 402:
			msg = getString(R.string.string_friend_info_invite_fail_dating_with_you);
			break;
		case 403:
			msg = getString(R.string.string_friend_info_invite_fail_set_dnd);
			break;
		case 404:
			msg = getString(R.string.string_appointment_failure_msg);
			break;
		default:
			break;
		}

		return msg;
	}

	private void handleIncomingMessage(String jid, String content)
	{
		String nickname = null;

		// In friends-only mode, notices appear only for a jid found in the friend store.
		if (!App.requestQueue.isFriendsOnlyNotify()
				|| App.sessionStore.getFriend(jid) != null)
		{
			int unreadCount;
			ChatUser user;

			if (!TextUtils.isEmpty(jid))
			{
				unreadCount = App.sessionStore.getUnreadCount(jid);
				user = App.getChatUser(jid);
				if (user != null)
				{
					nickname = user.getNickname();
				}
			}
			else
			{
				user = null;
				unreadCount = 0;
			}

			if (user != null
					&& (!TextUtils.isEmpty(nickname) || !TextUtils.isEmpty(content)))
			{
				MessageRecord message = new MessageRecord();
				message.setUser(user);
				message.setContent(nickname + ": " + content);
				message.setSequence(9);
				showMessageNotice(message);

				// many unread messages: replace the notice by a summary shortly after
				if (unreadCount > 9)
				{
					message.setContent(getString(R.string.TxtUnReadMsgAlert,
							Integer.valueOf(unreadCount)));
					currentMessage = message;
					handler.removeCallbacks(delayedNotice);
					handler.postDelayed(delayedNotice, 2000L);
				}
			}
		}
	}

	private void postStatusNotification(int statusCode, String displayText,
			boolean canAppendDetails, MessageRecord msg)
	{
		long current = System.currentTimeMillis();

		// Nothing is posted within 8 s of App.lastLoginTime or within 2 s of the previous attempt.
		// The timestamp below is refreshed even when the 2 s check skips posting, so calls
		// arriving less than 2 s apart keep deferring each other.
		if (current > App.lastLoginTime + 8000)
		{

			if ((current - this.lastNotifyTimestamp) > 2000)

			{
				Notification notification = new Notification(
						R.drawable.logo_mini, displayText,
						System.currentTimeMillis());

				cancelAllNotifications();

				currentIndex = statusCode;

				// Only records with sequence 3 stay in pendingMessages. Everything else is dropped
				// before the notice is built.
				Iterator iterator = pendingMessages.iterator();

				while (iterator.hasNext())
				{
					MessageRecord o = (MessageRecord) iterator.next();
					if (o.getSequence() != 3)
					{
						iterator.remove();
					}
				}
				currentUser = null;

				if (pendingMessages.size() > 0
						&& ((MessageRecord) pendingMessages.get(0))
								.getSequence() == 6)
				{
					pendingMessages.remove(0);
				}

				notification.flags = Notification.FLAG_AUTO_CANCEL;

				if (!isInQuietHours())
				{
					if (App.requestQueue.isSoundOn())
					{
						// canAppendDetails takes priority over the status code when picking the
						// sound. Sound and vibration are both skipped during quiet hours.
						if (canAppendDetails)
							notification.sound = Uri.parse("android.resource://"
									+ getPackageName() + "/raw/msg");
						else if (statusCode == -2073947344
								|| statusCode == -2073947354) {
							notification.sound = Uri.parse("android.resource://"
									+ getPackageName() + "/raw/gift_receive");
						} else if (statusCode == -2073947353) {
							notification.sound = Uri.parse("android.resource://"
									+ getPackageName() + "/raw/new_event");
						} else
							notification.sound = Uri.parse("android.resource://"
									+ getPackageName() + "/raw/msg_recv");
					}

					if (App.requestQueue.isVibrateOn())
					{
						// The pattern means wait 300 ms, then vibrate for 100 ms.
						notification.vibrate = new long[] { 300, 100 };
					}
				}

				PendingIntent contentIntent;

				Intent intent = null;

				intent = getForegroundIntent();			
				intent = buildIntent(statusCode, msg);
				// If buildIntent gives no intent, the foreground intent is used and
				// notificationFallback is set. If that is also null, the flag is cleared and
				// nothing is posted.
				if (intent == null)
				{
					intent = getForegroundIntent();
			
					notificationFallback = true;
				}
				if (intent == null) {
					notificationFallback = false;
					return;
				}
				// Every notification uses request code 1 with FLAG_UPDATE_CURRENT, so they all
				// share one PendingIntent. Posting a new notice replaces the extras seen by any
				// older notice still shown.
				contentIntent = PendingIntent.getActivity(this, 1, intent,
						PendingIntent.FLAG_UPDATE_CURRENT);

				notification
						.setLatestEventInfo(getApplicationContext(),
								getString(R.string.app_name), displayText,
								contentIntent);

				// The status code is the notification id, so a later notice with the same code
				// replaces the earlier one instead of stacking.
				notificationManager.notify(statusCode, notification);
			}

			this.lastNotifyTimestamp = System.currentTimeMillis();
		}
	}

}
