package net.calnovan;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.location.Geocoder;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.Html;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.AnimationActivity;
import com.elvavan.cnmeach.activity.ChatMain;
import com.elvavan.cnmeach.activity.DialogOperationActivity;
import com.elvavan.cnmeach.activity.EvaluateActivity;
import com.elvavan.cnmeach.activity.HallMsgActivity;
import com.elvavan.cnmeach.activity.NewTaskActivity;
import com.elvavan.cnmeach.activity.NoticeMsgActivity;
import com.elvavan.cnmeach.activity.OfflineMsgActivity;
import com.elvavan.cnmeach.activity.PlazaAtActivity;
import com.elvavan.cnmeach.activity.SecretaryActivity;
import com.elvavan.cnmeach.activity.VisitNoticeActivity;
import com.elvavan.cnmeach.branch.activity.MainActivity;
import com.elvavan.cnmeach.branch.activity.OrgMessageActivity;
import com.elvavan.cnmeach.newpack.activity.NewThrowBallIndexActivity1;
import com.elvavan.cnmeach.newpack.activity.OrganizationActivity;
import com.elvavan.cnmeach.newpack.activity.OrganizationReqlistActivity;
import com.elvavan.cnmeach.newpack.activity.TheApprenticeBegActivity;
import com.elvavan.cnmeach.newpack.core.CoreHandler;
import com.elvavan.cnmeach.newpack.core.CoreManager;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.alutils.FileCacheUtils;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;
import net.dalrira.ChatUser;
import net.dalrira.DeviceInfo;
import net.dalrira.Message2;
import net.dalrira.MessageRecord;
import net.dalrira.UserPrefs;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

public class LooveeService extends Service implements LocationListener, GameEventListener {
   public static LooveeService instance;
   private static ActivityManager activityManager;
   public static CoreHandler primaryHandler;
   public static CoreHandler secondaryHandler;
   public static XmppClient sessionManager;
   private static String packageName;
   public static int activeSlot;
   public static boolean stateFlag;
   public static int maxRetries;
   public static Vector bufferQueue;
   public static int activeWindows;
   public static int windowCounter;
   private static EventDispatcher commandBus;
   public static AudioManager audioManager;
   public static ChatUser currentUser;
   public static int currentChatId;
   public static ChatUser pendingUser;
   private static boolean charging;
   private ConnectivityManager connectivityManager;
   TelephonyManager telephonyManager;
   private GsmCellLocation gsmLocation;
   private CdmaCellLocation cdmaLocation;
   private LocationManager locationManager;
   private NotificationManager notificationManager;
   private Vibrator vibrator;
   private WifiManager wifiManager;
   private final String serviceTag;
   private final String logTag;
   private final String actionTag;
   private ServiceHelper serviceHelper;
   private Geocoder geocoder;
   private DeviceInfo deviceInfo;
   private String deviceId;
   private String wifiBssid;
   ArrayList pendingMessages;
   private boolean airplaneMode;
   private boolean dataRoaming;
   boolean stateChanged;
   public CoreManager coreManager;
   public ArrayList friendListSecondary;
   Handler handler;
   MediaPlayer mediaPlayer;
   Handler uiHandler;
   private EventReceiver eventReceiver;
   Vector messageQueue;
   private BroadcastReceiver connectReceiver;

   /**
    * Maps a notification id to the Intent its tap should open. It returns null for ids not listed,
    * for 2073947320, and for the roster cases when the sender is not in the roster. 67108864 is
    * Intent.FLAG_ACTIVITY_CLEAR_TOP and 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
    */
   private Intent buildIntent(int type, MessageRecord message) {
      Intent intent = null;
      switch(type) {
      case -2073947357:
         intent = new Intent(this, OfflineMsgActivity.class);
         intent.putExtra("isNotice", true);
         intent.putExtra("msg_type", 6);
         break;
      case -2073947355:
      case -2073947353:
         intent = new Intent(this, ChatMain.class);
         intent.putExtra("info", message.getChatUser());
         intent.setFlags(67108864);
         // This static is set as a side effect of building the intent, before anything is shown.
         currentUser = message.getChatUser();
         break;
      case -2073947354:
         // The first non-null field wins, in the order G, P, plaza-at, intimate id, answer, and 10
         // is used when none is set. A null fortune adds no msg_type at all.
         Message2 fortune = message.getFortune();
         intent = new Intent(this, OfflineMsgActivity.class);
         if(fortune != null) {
            if(fortune.getExtraG() != null) {
               intent.putExtra("msg_type", 14);
            } else if(fortune.getExtraP() != null) {
               intent.putExtra("msg_type", 13);
            } else if(fortune.isPlazaat()) {
               intent.putExtra("msg_type", 25);
            } else if(fortune.getIntimateId() != null) {
               intent.putExtra("msg_type", 27);
            } else if(fortune.getAnswer() != null) {
               intent.putExtra("msg_type", 28);
            } else {
               intent.putExtra("msg_type", 10);
            }
         }

         // If the sender is in the roster, the offline-message intent is replaced by a chat intent
         // and its msg_type is dropped.
         currentUser = message.getChatUser();
         if(currentUser != null && App.getUserFromRoster(currentUser.getHost()) != null) {
            intent = new Intent(this, ChatMain.class);
            intent.putExtra("info", message.getChatUser());
         }

         intent.setFlags(67108864);
         break;
      case -2073947343:
         Message2 fortune3 = message.getFortune();
         intent = new Intent(this, OfflineMsgActivity.class);
         if(fortune3 != null) {
            if(fortune3.getExtraG() != null) {
               intent.putExtra("msg_type", 14);
            } else if(fortune3.getExtraP() != null) {
               intent.putExtra("msg_type", 13);
            } else if(fortune3.isPlazaat()) {
               intent.putExtra("msg_type", 25);
            } else if(fortune3.getIntimateId() != null) {
               intent.putExtra("msg_type", 27);
            } else if(fortune3.getAnswer() != null) {
               intent.putExtra("msg_type", 28);
            } else {
               intent.putExtra("msg_type", 10);
            }
         }

         intent.setFlags(67108864);
         break;
      case -2073947341:
         intent = new Intent("android.intent.action.VIEW");
         intent.setFlags(268435456);
         // The package is opened by file URI from getExtra(), so the extra must hold an absolute
         // path.
         intent.setDataAndType(Uri.parse("file://" + message.getExtra()), "application/vnd.android.package-archive");
         break;
      case -2073947340:
         intent = new Intent(this, NewThrowBallIndexActivity1.class);
         intent.setFlags(67108864);
         break;
      case -2073947338:
         // pendingUser is set even when the roster lookup fails and no intent is returned.
         pendingUser = message.getChatUser();
         if(pendingUser != null && App.getUserFromRoster(pendingUser.getHost()) != null) {
            intent = new Intent(this, ChatMain.class);
            intent.putExtra("info", message.getChatUser());
         }
         break;
      case -2073947337:
         pendingUser = message.getChatUser();
         if(pendingUser != null && App.getUserFromRoster(pendingUser.getHost()) != null) {
            intent = new Intent(this, ChatMain.class);
            intent.putExtra("info", message.getChatUser());
         }
         break;
      case -2073947335:
         intent = new Intent(this, OrganizationReqlistActivity.class);
         break;
      case -2073947328:
         intent = new Intent(this, TheApprenticeBegActivity.class);
         intent.setFlags(67108864);
         break;
      case -2073947326:
         intent = new Intent(this, PlazaAtActivity.class);
         intent.setFlags(67108864);
         break;
      case -2073947325:
         intent = new Intent(this, EvaluateActivity.class);
         intent.setFlags(67108864);
         break;
      case -2073947324:
         intent = new Intent(this, VisitNoticeActivity.class);
         intent.setFlags(67108864);
         break;
      case -2073947323:
         intent = new Intent(this, OrgMessageActivity.class);
         intent.setFlags(67108864);
         break;
      case -2073947322:
         intent = new Intent(this, SecretaryActivity.class);
         intent.setFlags(67108864);
         break;
      case -2073947321:
         intent = new Intent(this, NoticeMsgActivity.class);
         intent.setFlags(67108864);
         break;
      case -2073947320:
         if(App.isDebug()) {
            LogUtil.d("任务完成提示");
         }
         break;
      case -2073947319:
         intent = new Intent(this, HallMsgActivity.class);
         intent.setFlags(67108864);
         break;
      case -2073947312:
         // getFortune() must be non-null for this id. An unknown or null push type falls through
         // to MainActivity.
         String pushTypeUrl = message.getFortune().getPushTypeUrl();
         if("org_homepage".equals(pushTypeUrl)) {
            intent = new Intent(this, OrganizationActivity.class);
            intent.setFlags(67108864);
            intent.putExtra("isFromFaxian", false);
         } else if("org_recruit".equals(pushTypeUrl)) {
            intent = new Intent(this, OrganizationActivity.class);
            intent.setFlags(67108864);
            intent.putExtra("isFromFaxian", true);
         } else if("task_list".equals(pushTypeUrl)) {
            intent = new Intent(this, NewTaskActivity.class);
            intent.setFlags(67108864);
         } else {
            intent = new Intent(this, MainActivity.class);
            intent.setFlags(67108864);
         }
         break;
      default:
         break;
      }

      return intent;
   }

   private void cancelNotification(int notifyId) {
      this.notificationManager.cancel(notifyId);
   }

   final void cancelAllNotifications() {
      this.notificationManager.cancelAll();
   }

   /**
    * MediaPlayer.create returns null when the resource cannot be prepared, so playback is skipped
    * rather than throwing. It is synchronized with playNotification on the same monitor, so sounds
    * start one at a time.
    */
   private synchronized void playSound(int resource) {
      this.mediaPlayer = MediaPlayer.create(App.appContext, resource);
      if(this.mediaPlayer != null) {
         this.mediaPlayer.setOnCompletionListener(new SoundCompletionListener(this));
         this.mediaPlayer.setOnErrorListener(new SoundErrorListener(this));
         this.mediaPlayer.start();
      }

   }

   /**
    * Quiet hours silence both sound and vibration. Outside them each is gated by its own setting.
    */
   private synchronized void playNotification(int resource) {
      if(!this.isInQuietHours()) {
         System.out.println("-----playNotifycation");
         if(App.settings.isSoundOn()) {
            this.playSound(resource);
         }

         if(App.settings.isVibrateOn()) {
            // Waits 300 ms, then vibrates for 100 ms. The -1 means the pattern does not repeat.
            long[] pattern = new long[]{300L, 100L};
            this.vibrator.vibrate(pattern, -1);
         }
      }

   }

   /**
    * Looks only at the single top task. Any failure reading its package counts as not in the
    * foreground.
    */
   public static boolean isAppInForeground() {
      List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
      boolean isTop = false;
      if(tasks != null) {
         if(tasks != null && tasks.size() > 0) {
            try {
               String topPackage = tasks.get(0).baseActivity.getPackageName();
               if(packageName.equals(topPackage)) {
                  isTop = true;
               }
            } catch (Exception ex) {
               ex.printStackTrace();
            }
         }

         return isTop;
      } else {
         return false;
      }
   }

   /**
    * First finds the id of the earliest running task whose base activity is in this package,
    * checking up to 5 tasks. It then returns the base intent of the first of up to 10 recent tasks
    * that is in this package or has that id. It returns null when no task of this package is
    * running.
    */
   public static Intent getForegroundIntent() {
      List<ActivityManager.RecentTaskInfo> foregroundActivitys = activityManager.getRecentTasks(10, 0);
      List<ActivityManager.RunningTaskInfo> runningActivitys = activityManager.getRunningTasks(5);
      int topTaskId = -1;
      if(runningActivitys != null && runningActivitys.size() > 0) {
         int i;
         if(runningActivitys != null && runningActivitys.size() > 0) {
            for(i = 0; i < runningActivitys.size(); ++i) {
               try {
                  String topPackage = runningActivitys.get(i).baseActivity.getPackageName();
                  if(packageName.equals(topPackage)) {
                     topTaskId = runningActivitys.get(i).id;
                     break;
                  }
               } catch (Exception ex) {
                  ex.printStackTrace();
               }
            }
         }

         if(topTaskId != -1 && foregroundActivitys != null && foregroundActivitys.size() > 0) {
            for(i = 0; i < foregroundActivitys.size(); ++i) {
               if(foregroundActivitys.get(i).baseIntent.getComponent().getPackageName().equals(packageName)) {
                  return foregroundActivitys.get(i).baseIntent;
               }

               if(foregroundActivitys.get(i).id == topTaskId) {
                  return foregroundActivitys.get(i).baseIntent;
               }
            }
         }
      }

      return null;
   }

   /**
    * Only the hour part of the start and end times is used, and minutes are ignored. Both settings
    * must contain ':' and a numeric hour, or substring or parseInt throws. For example,
    * 13:00–15:00 is quiet during hours 13 and 14, and 22:00–07:00 is quiet from hour 23 through
    * hour 7.
    */
   private boolean isInQuietHours() {
      if(App.settings.isQuietModeOn()) {
         String startTime = App.settings.getQuietStart();
         String endTime = App.settings.getQuietEnd();
         Date currentTime = new Date(System.currentTimeMillis());
         String currentHour = startTime.substring(0, startTime.indexOf(":"));
         String startHour = endTime.substring(0, endTime.indexOf(":"));
         int currentHourInt = currentTime.getHours();
         int ai = Integer.parseInt(currentHour);
         int bi = Integer.parseInt(startHour);
         // equal start and end hours mean the whole day is quiet; a start after the end wraps past midnight
         boolean between = true;
         if(ai != bi) {
            if(ai < bi) {
               between = currentHourInt >= ai && currentHourInt < bi;
            } else {
               between = currentHourInt > ai || currentHourInt <= bi;
            }
         }

         return between;
      } else {
         return false;
      }
   }

   /**
    * The offline messages are loaded only into an empty queue, so a repeat call cannot add them
    * twice. The lock is held on the queue itself, which other users of App.taskQueue can share.
    */
   private void loadCachedData() {
      synchronized(App.taskQueue) {
         if(App.taskQueue.size() == 0) {
            App.taskQueue.addAll(App.sessionStore.getOfflineMessages());
         }

      }
   }

   /**
    * The static charging flag makes this body run once per process, even if the service is created
    * again.
    */
   private synchronized void initService() {
      if(!charging) {
         charging = true;
         this.loadCachedData();
         App.session = UserPrefs.loadProfile();
         ChatMain.currentChat = null;
         this.deviceInfo = new DeviceInfo();
         this.connectivityManager = (ConnectivityManager)this.getSystemService("connectivity");
         // The client is built after the profile is loaded and shares the static commandBus
         // created in the class initializer.
         sessionManager = new XmppClient(this, commandBus);
         sessionManager.setChannel(App.channelName);
         sessionManager.setModel(Build.MODEL);
         sessionManager.setPlatform("android");
         sessionManager.setOsVersion(Build.VERSION.RELEASE);
         sessionManager.setClientVersion("V1.0.1");
         sessionManager.setLanguage(Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
         this.telephonyManager = (TelephonyManager)this.getSystemService("phone");
         if(this.telephonyManager != null) {
            try {
               // On a CDMA phone this cast throws and is caught, so gsmLocation stays null and the
               // CDMA cast below is tried instead.
               this.gsmLocation = (GsmCellLocation)this.telephonyManager.getCellLocation();
            } catch (Exception ex) {
               ex.printStackTrace();
            }

            if(this.gsmLocation == null) {
               try {
                  this.cdmaLocation = (CdmaCellLocation)this.telephonyManager.getCellLocation();
               } catch (Exception ex) {
                  ex.printStackTrace();
               }
            }
         }

         this.locationManager = (LocationManager)this.getSystemService("location");
         this.wifiManager = (WifiManager)this.getSystemService("wifi");
         this.geocoder = new Geocoder(this.getApplicationContext());
         this.notificationManager = (NotificationManager)this.getSystemService("notification");
         this.vibrator = (Vibrator)this.getSystemService("vibrator");
         this.registerActionReceiver();
         this.registerReceiver(this.eventReceiver, this.eventReceiver.getIntentFilter());
         this.registerNetworkListeners();
         this.readWifiBssid();
         this.registerLocationListeners();
         this.startPhoneStateListening();
         this.registerCellListeners();
      }

   }

   private void showAnimationIfForeground(String content) {
      if(content != "" && isAppInForeground()) {
         this.startAnimationActivity(content);
      }

   }

   private void startAnimationActivity(String content) {
      Intent it = new Intent(this, AnimationActivity.class);
      it.addFlags(268435456);
      it.putExtra("type", 0);
      it.putExtra("msg", content);
      this.startActivity(it);
   }

   /**
    * Returns "" for sequences that are not listed. Case 15 appends the stored ball count, for
    * example "(3)" when there are 3 balls.
    */
   private String buildMessageText(int sequence, MessageRecord message) {
      String str = "";
      switch(sequence) {
      case 0:
         str = message.getVip().getDiscountPrice() + this.getString(R.string.string_send_user_msg) + message.getVip().getIconUrl();
         break;
      case 1:
         str = message.getChatUser().getSource() + this.getString(R.string.string_invitation_msg1);
         break;
      case 2:
         str = message.getFrom();
         break;
      case 3:
         str = this.getString(R.string.string_new_lottery_chanel_msg);
         break;
      case 4:
         str = this.getString(R.string.string_new_lottery_chanel_msg);
         break;
      case 5:
         str = this.getString(R.string.string_new_lottery_chanel_msg);
         break;
      case 6:
         str = message.getChatUser().getSource() + this.getString(R.string.string_online_user_msg);
         break;
      case 7:
         str = this.getString(R.string.string_kick_user_msg) + message.getChatUser().getSource() + this.getString(R.string.string_kick_msg) + message.getBody();
         break;
      case 8:
         str = message.getBcc();
         break;
      case 13:
         str = this.getString(R.string.notify_update_success_and_reinstall);
         break;
      case 14:
         str = this.getString(R.string.string_receive_ball_msg);
         break;
      case 15:
         int size = App.sessionStore.getBallCount();
         str = this.getString(R.string.string_ball_is_pick_up_msg) + "(" + size + ")";
         break;
      case 16:
         str = this.getString(R.string.string_receive_game_invite_notify);
         break;
      case 26:
         str = message.getFortune().getBody();
         break;
      default:
         break;
      }

      return str;
   }

   /**
    * Types 0 and 3 are shown as dialogs one at a time. While one is active (activeSlot is not -1)
    * or another dialog is up, new ones wait in pendingMessages. Every other type becomes a
    * status-bar notification.
    */
   private void handleMessage(MessageRecord message) {
      isAppInForeground();
      if(this.isImmediateType(message.getSequence())) {
         if(activeSlot == -1 && !App.isDialogShowing) {
            // Type 0 goes through showDialog, which repeats the free-slot check and sets
            // activeSlot itself.
            if(message.getSequence() == 0) {
               this.showDialog(message);
            } else {
               Intent targetNotify = new Intent(this, DialogOperationActivity.class);
               targetNotify.setFlags(268435456);
               targetNotify.putExtra("style", message.getSequence());
               targetNotify.putExtra("param", message);
               this.startActivity(targetNotify);
               this.playNotification(R.raw.msg_recv);
            }

            activeSlot = message.getSequence();
         } else {
            this.pendingMessages.add(message);
         }
      } else {
         String content = this.buildMessageText(message.getSequence(), message);

         try {
            // HTML markup is stripped for the notification text. If parsing fails, the raw text is
            // kept.
            content = Html.fromHtml(content).toString();
         } catch (Exception ex) {
            ex.printStackTrace();
         }

         if(message.getSequence() == 1) {
            this.postStatusNotification(-2073947356, content, false, message);
         } else if(message.getSequence() == 8) {
            // A null record is passed here because the intent for this id does not read the
            // message.
            this.postStatusNotification(-2073947357, content, false, (MessageRecord)null);
         } else if(message.getSequence() == 9) {
            this.postStatusNotification(-2073947355, message.getReply(), false, message);
         } else if(message.getSequence() == 21) {
            this.postStatusNotification(-2073947322, App.appContext.getString(R.string.string_secretary_new_message_title), false, message);
         } else if(message.getSequence() == 25) {
            this.postStatusNotification(-2073947323, App.appContext.getString(R.string.TxtOrgNotice), false, message);
         } else if(message.getSequence() == 11) {
            this.postStatusNotification(-2073947354, message.getFortune().getBody(), false, message);
         } else if(message.getSequence() == 10) {
            this.postStatusNotification(-2073947353, message.getChatUser().getSource() + this.getString(R.string.string_come_in_date), false, message);
         } else if(message.getSequence() == 12) {
            this.postStatusNotification(-2073947343, !StringUtils.isBlank(message.getFortune().getSubject()) ?
               (!message.getFortune().getSubject().contains(message.getFortune().getFromNick()) ? message.getFortune().getFromNick() + message.getFortune().getSubject() :
                  message.getFortune().getSubject()) : message.getFortune().getFromNick() + this.getString(R.string.string_new_leave_message), false, message);
         } else if(message.getSequence() == 19) {
            this.postStatusNotification(-2073947326, !StringUtils.isBlank(message.getFortune().getSubject()) ?
               (!message.getFortune().getSubject().contains(message.getFortune().getFromNick()) ? message.getFortune().getFromNick() + message.getFortune().getSubject() :
                  message.getFortune().getSubject()) : message.getFortune().getFromNick() + this.getString(R.string.string_new_leave_message), false, message);
         } else if(message.getSequence() == 22) {
            this.postStatusNotification(-2073947321, this.getString(R.string.string_notice_msg), false, message);
         } else if(message.getSequence() == 24) {
            this.postStatusNotification(-2073947319, this.getString(R.string.string_hall_msg), false, message);
         } else if(message.getSequence() == 23) {
            this.postStatusNotification(-2073947320, this.getString(R.string.string_notice_msg), false, message);
         } else if(message.getSequence() == 18) {
            this.postStatusNotification(-2073947324, !StringUtils.isBlank(message.getFortune().getSubject()) ?
               (!message.getFortune().getSubject().contains(message.getFortune().getFromNick()) ? message.getFortune().getFromNick() + message.getFortune().getSubject() :
                  message.getFortune().getSubject()) : "暂时的测试消息 ", false, message);
         } else if(message.getSequence() == 13) {
            this.postStatusNotification(-2073947341, content, false, message);
         } else if(message.getSequence() == 14) {
            // Removing the pending message first restarts the 5 s timer. A burst of these messages
            // then leaves only one follow-up, sent 5 s after the last one.
            this.handler.removeMessages(29);
            this.postStatusNotification(-2073947340, content, false, message);
            this.handler.sendEmptyMessageDelayed(29, 5000L);
         } else if(message.getSequence() == 15) {
            this.handler.removeMessages(30);
            this.postStatusNotification(-2073947339, content, false, message);
            this.handler.sendEmptyMessageDelayed(30, 5000L);
         } else if(message.getSequence() == 26) {
            this.handler.removeMessages(32);
            this.postStatusNotification(-2073947312, content, false, message);
            this.handler.sendEmptyMessageDelayed(32, 5000L);
         } else {
            this.postStatusNotification(-2073947357, content, false, (MessageRecord)null);
         }
      }

   }

   private boolean isImmediateType(int type) {
      return type == 0 || type == 3;
   }

   /**
    * A null message is ignored. If the slot is busy the message is queued instead of being
    * dropped.
    */
   private void showDialog(MessageRecord message) {
      if(message != null) {
         if(activeSlot == -1 && !App.isDialogShowing) {
            activeSlot = message.getSequence();
            Intent intent = new Intent(this, AnimationActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("dialog", message);
            intent.setFlags(268435456);
            this.startActivity(intent);
         } else {
            if(App.isDialogShowing) {
            }

            this.pendingMessages.add(message);
         }
      }

   }

   /**
    * The result is never null and is cached after the first call, including a cached "". A blank
    * telephony id falls back to the Wi-Fi MAC address.
    */
   private String getDeviceId() {
      if(this.deviceId != null) {
         return this.deviceId;
      } else {
         if(this.telephonyManager != null) {
            this.deviceId = this.telephonyManager.getDeviceId();
            if(this.deviceId == null) {
               this.deviceId = "";
            }
         }

         if(StringUtils.isBlank(this.deviceId) && this.wifiManager != null) {
            this.deviceId = this.wifiManager.getConnectionInfo().getMacAddress();
         }

         if(this.deviceId == null) {
            this.deviceId = "";
         }

         if(App.isDebug() && "000000000000000".equals(this.deviceId)) {
            this.deviceId = "101010101010101";
         }

         return this.deviceId;
      }
   }

   /**
    * Returns "" instead of null or a blank value, so callers can concatenate it without checks.
    */
   private String getMacAddress() {
      String mac = null;
      if(this.wifiManager != null) {
         mac = this.wifiManager.getConnectionInfo().getMacAddress();
      }

      if(StringUtils.isBlank(mac)) {
         mac = "";
      }

      return mac;
   }

   /**
    * Returns "" when the system has no android_id.
    */
   private String getAndroidId() {
      String androidId = Settings.Secure.getString(this.getContentResolver(), "android_id");
      if(StringUtils.isBlank(androidId)) {
         androidId = "";
      }

      return androidId;
   }

   /**
    * The first call writes the current channel to the cache file. Later calls return the cached
    * value even if the install channel has changed since. The result is never null.
    */
   private String getChannelId() {
      String channelId = App.appStarter.getChannel(App.appContext);
      if(TextUtils.isEmpty(FileCacheUtils.readCacheFile(getExplevel()))) {
         FileCacheUtils.writeCacheFile(getExplevel(), channelId);
      } else {
         channelId = FileCacheUtils.readCacheFile(getExplevel());
      }

      if(channelId == null) {
         channelId = "";
      }

      return channelId;
   }

   static {
      sessionManager = null;
      packageName = "";
      // -1 means no immediate-type dialog is showing. handleMessage and showDialog compare against
      // it before starting another.
      activeSlot = -1;
      stateFlag = false;
      maxRetries = 20;
      bufferQueue = new Vector();
      activeWindows = 0;
      windowCounter = 0;
      commandBus = new EventDispatcher();
      // This runs at class load, so App.appContext must already be set before LooveeService is
      // first touched.
      audioManager = (AudioManager)App.appContext.getSystemService("audio");
      currentUser = null;
      currentChatId = -1;
      pendingUser = null;
      // Cleared only here, so initService's one-time guard lasts for the whole process.
      charging = false;
   }
}
