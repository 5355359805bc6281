/*
 * Drives local reminder notifications and the polling alarm from system and app broadcasts. Each
 * broadcast first initialises PushPreferences, which stores the first-open timestamp, the day-0
 * flags and a per-day login-reward flag. Minute ticks compute whole days since first open. On day
 * 0, reminders follow one and two hours after opening. On later days, an 18:00 check schedules one
 * delayed reminder, held in scheduledTime and pushText and fired on a later tick. A successful
 * login-award result marks the day rewarded, which blocks that day's reminder checks. Login
 * success starts the MyPushService alarm and unbinding cancels it.
 */
package com.elvavan.cnmeach.branch.push;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.service.AlarmScheduler;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.push.MyPushService;
import com.elvavan.duimianduixiang.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import net.dalrira.NotifyActions;

public class ALPushReceiver extends BroadcastReceiver {

	private Intent intent;
	/**
	 * One hour in milliseconds; the day-0 reminders fire at one and two of these after first open.
	 */
	private final int intervalMillis = 3600000;
	private int loginStage = 0;

	private boolean logEnabled = false;
	/**
	 * Limits the 18:00 check to once per day; cleared in the midnight minute and held only on this
	 * receiver instance, not in PushPreferences.
	 */
	private boolean reminderSent = false;
	private boolean reminderReset = false;
	/**
	 * 86,400,000 ms, used for the three-day offset of the day-15-and-later reminder.
	 */
	private final int dayMillis = 24 * 3600 * 1000;

	/**
	 * Absolute time of the pending reminder in pushText, or -1 when none is pending.
	 */
	private long scheduledTime = -1;
	private String pushText = null;

	@Override
	public void onReceive(final Context context, Intent intent) {
		// Runs before the null check so every handler below can read preferences; only the first
		// context passed to init is kept.
		PushPreferences.getInstance().init(context);
		if (intent == null) {
			return;
		}
		String action = intent.getAction();

		if (action.equals(Intent.ACTION_TIME_TICK)) {
			handleTimeTick(context, intent);
		} else if (action.equals(NotifyActions.openApplication)) {
			handleLoginReward();
		} else if (action.equals(NotifyActions.notifyGetLoginAward)) {
			handleLoginResult(intent);
		} else if (action.equals(NotifyActions.loginSuccess)) {
			App.pollingStopped = false;

			LogUtil.error("test  启动轮询服务");
			// 1000 * 60 * 10 = 600,000 ms, so the service repeats every ten minutes.
			AlarmScheduler.startRepeatingService(context, 1000 * 60 * 10, MyPushService.class, "com.elvavan.cnmeach.push.MyPushService");

			startPolling();
		} else if (action.equals(NotifyActions.stopApplication)) {
			stopPolling();
		} else if (NotifyActions.actionUnbindCustomAccount.equals(action) && intent != null) {
			App.pollingStopped = true;
			// Cancels the alarm that loginSuccess started, named by the same class and action
			// string.
			AlarmScheduler.cancelService(context, MyPushService.class, "com.elvavan.cnmeach.push.MyPushService");
		}

	}

	private void startPolling() {
	}

	private void stopPolling() {

	}

	private void handleTimeTick(final Context context, Intent intent) {
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		int minute = Calendar.getInstance().get(Calendar.MINUTE);

		long timestampMillis = System.currentTimeMillis();

		// 首次运行时记录起始时间
		if (!PushPreferences.getInstance().isFirstOpenTimeSet()) {
			PushPreferences.getInstance().setFirstOpenTimeSet(true);
			PushPreferences.getInstance().setOpenDayStamp(System.currentTimeMillis());
		}

		// 距首次打开的天数
		long currentDay = daysSince(PushPreferences.getInstance().getOpenDayStamp());
		Random mRandom = new Random();
		// Ticks arrive once a minute, so exactly one tick matches midnight and re-arms the 18:00
		// check for the new day.
		if (hour == 0 && minute == 0) {
			reminderSent = false;
			reminderReset = false;
		}
		// Day 0 can send two reminders with the same text. Opened at 10:00, a tick at 11:00 or
		// later shows one and sets first_show. A tick at 12:00 or later shows another and sets
		// first_step_done, ending this branch. If the first tick comes after 12:00, only one is
		// shown.
		if(currentDay==0 ){
			if(!PushPreferences.getInstance().isFirstStepDone() && !PushPreferences.getInstance().isLoginRewarded(currentDay)){

				if(timestampMillis >=PushPreferences.getInstance().getOpenDayStamp() + 2 * intervalMillis){
					//２小时后推送
					showNotification(context, context.getString(R.string.TxtLocalPushFirstOpen));
					PushPreferences.getInstance().setFirstStepDone(true);
				}else if(timestampMillis >=PushPreferences.getInstance().getOpenDayStamp() + intervalMillis
					&& !PushPreferences.getInstance().isFirstShow()){
					showNotification(context, context.getString(R.string.TxtLocalPushFirstOpen));
					PushPreferences.getInstance().setFirstShow(true);
				}

			}

		}else{
			// Random delay of 0 to 119 minutes, drawn on every tick but used only when a reminder
			// is scheduled.
			int minutes = mRandom.nextInt(120);

			// 每天18点安排推送
			if (hour == 18 && !reminderSent && !PushPreferences.getInstance().isLoginRewarded(currentDay) ) {
				reminderSent = true;

				// Days 1 to 14 overwrite any pending reminder. At 18:00 with a draw of 45,
				// scheduledTime becomes now plus 2,700,000 ms, so the first tick at or after 18:45
				// fires it.
				if(currentDay>=1 && currentDay<=14){
					//1－14天 推送步骤2
					pushText = context.getString(R.string.TxtLocalPushStep2);

					long time = System.currentTimeMillis();
					scheduledTime = minutesToMillis(minutes) + time ;

				}else if(currentDay>=15 && scheduledTime == -1){
					//15天以上 推送步骤3
					pushText = context.getString(R.string.TxtLocalPushStep3);

					long time = System.currentTimeMillis();
					// Adds three days on top of the random delay. A pending reminder is kept
					// until it fires.
					scheduledTime = minutesToMillis(minutes) + time + 3*dayMillis;

				}

				if (logEnabled == true){
					Date date = new Date(scheduledTime);
					String triggerTimeString = date.toLocaleString();
				}
			}

			// Clearing scheduledTime before showing makes each reminder fire once. If the app is
			// in front at that tick, showNotification shows nothing and the reminder is not
			// retried.
			if (scheduledTime != -1 && timestampMillis >= scheduledTime) {
				scheduledTime = -1;
				showNotification(context, pushText);
			}
		}
	}

	/**
	 * Records the first-open time once. currentDay is computed before the stamp is stored, and
	 * getOpenDayStamp defaults to now when no stamp exists, so openday is stored as 0.
	 */
	private void handleLoginReward() {
		long currentDay = daysSince(PushPreferences.getInstance().getOpenDayStamp());

		if (!PushPreferences.getInstance().isFirstOpenTimeSet()) {
			PushPreferences.getInstance().setFirstOpenTimeSet(true);
			PushPreferences.getInstance().setOpenDayStamp(System.currentTimeMillis());
			PushPreferences.getInstance().setOpenDay(currentDay);
		}

	}

	/**
	 * A missing code reads as 404, so only an explicit 0 counts. Success sets today's loginreward
	 * key, which the day-0 and 18:00 checks read to skip reminders.
	 */
	private void handleLoginResult(Intent intent) {
		int code = intent.getIntExtra("code", 404);
		if (code == 0) {
			if (PushPreferences.getInstance().getOpenDay() == 0) {
				loginStage = 2;
			}
			long currentDay = daysSince(PushPreferences.getInstance().getOpenDayStamp());
			PushPreferences.getInstance().setLoginRewarded(true,currentDay);

		}
	}

	/**
	 * Whole days between millis and now, truncated: 47 hours gives 1 and 49 hours gives 2. A
	 * future timestamp gives 0 within a day and negative values beyond that.
	 */
	private long daysSince(long millis) {
		long currentSecond = System.currentTimeMillis() / 1000;
		long openSecond = millis / 1000;
		long seconds = currentSecond - openSecond;
		return seconds / 86400;
	}

	/**
	 * int arithmetic; the largest input here, 119, gives 7,140,000, well within range.
	 */
	private int minutesToMillis(int minutes) {
		return (minutes * 60 * 1000);
	}

	/**
	 * Shows notification if the app is not in foreground
	 */
	private void showNotification(final Context context, final String text) {
		// Posts nothing while isAppForeground reports this app in front.
		if (!isAppForeground(context)) {
			long currentDay = daysSince(PushPreferences.getInstance().getOpenDayStamp());
			if (PushPreferences.getInstance().isLoginRewarded(currentDay)) {

			}

			Notification notification = new Notification(R.drawable.logo_mini, text, System.currentTimeMillis());

			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// Clearing all of this app's notifications first leaves only this one showing, and the
			// fixed id also makes each post replace the previous one.
			notificationManager.cancelAll();
			int reqCode = 1;
	        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());  
	        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so tapping any
	        // reminder opens the app's launch activity.
	        PendingIntent contentIntent = PendingIntent.getActivity(context,  
	                reqCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);  

			notification.setLatestEventInfo(context, context.getString(R.string.app_name), text, contentIntent);
			notification.defaults = Notification.DEFAULT_ALL;
			notificationManager.notify(471369, notification);
		}
	}

	/**
	 * Checks weather app is on foreground or not
	 */
	private boolean isAppForeground(final Context context) {
		boolean foreground = false;
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// A match on either the top or the base activity of the frontmost running task is
		// treated as foreground.
		List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
		// An empty task list leaves foreground false.
		for (ActivityManager.RunningTaskInfo task : tasks) {
			if (task.topActivity.getPackageName().equals(context.getPackageName()) || task.baseActivity.getPackageName().equals(context.getPackageName())) {
				foreground = true;
				break;
			}
		}
		return foreground;
	}
}
