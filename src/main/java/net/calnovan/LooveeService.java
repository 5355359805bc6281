package net.calnovan;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Geocoder;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.telephony.CellLocation;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.model.PlazaPriceList;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.loovee.LooveeLibManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import net.dalrira.UserInfo2;
import net.dalrira.AccountInfo;
import net.dalrira.ChatMessage;
import net.dalrira.GiftItem;
import net.dalrira.LocationInfo;
import net.dalrira.PayOrder;
import net.dalrira.SettingInfo;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.hardware.Sensor;
import android.net.Uri;
import android.text.TextUtils;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.share.ShareParams;
import com.elvavan.duimianduixiang.R;
import de.greenrobot.event.EventBus;
import net.dalrira.ChargeRequest;
import net.dalrira.LabeledLink;
import net.dalrira.MessageRecord;
import net.dalrira.BroadcastActions;
import net.dalrira.NotifyActions;
import net.dalrira.OrganizationInfo;
import net.dalrira.RewardRecord;
import net.dalrira.UserProfile2;
import java.util.Enumeration;
import java.util.Iterator;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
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
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.alutils.FileCacheUtils;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ArrayUtils;
import net.dalrira.DeviceInfo;
import net.dalrira.Message2;
import net.dalrira.UserPrefs;
import java.util.Date;
import java.util.Locale;
import android.content.IntentFilter;
import net.dalrira.AddressInfo;
import net.dalrira.InternalMessage;
import net.dalrira.SearchCondition;
import net.dalrira.CodedLabel;
import net.dalrira.UserQuery;
import net.dalrira.SearchCondition2;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import com.elvavan.cnmeach.branch.new_xiehou.XieHouActivity;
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
import java.util.Calendar;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import net.dalrira.ActivityInfoItem;
import net.dalrira.ContactInfo4;
import net.dalrira.ContentItem;
import net.dalrira.ItemOption;
import net.dalrira.RankData;
import net.dalrira.ShopItem;
import android.graphics.Bitmap;
import android.os.Message;
import com.elvavan.cnmeach.activity.GetAccountActivity;
import com.elvavan.cnmeach.branch.show.activity.FreeFlowerCountdown;
import com.elvavan.cnmeach.newpack.common.SplashManager;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import net.dalrira.AppConfig;
import net.dalrira.UserPreferences;
import net.dalrira.AwardInfo2;
import net.dalrira.CustomAppraise;
import net.dalrira.ExtendedProfile;
import net.dalrira.Organization;
import net.dalrira.PaymentChannel;
import com.elvavan.cnmeach.branch.misc.NoticeManager;
import net.dalrira.ActivityNotice;
import net.dalrira.ProfileDetail;
import net.dalrira.ThrowBall;
import com.elvavan.cnmeach.newpack.common.StorageUtils;
import com.elvavan.cnmeach.newpack.util.audio.record.AudioPrefs;
import com.elvavan.cnmeach.newpack.util.file.FileUtil;
import java.security.SecureRandom;
import net.dalrira.ChatScene2;
import net.dalrira.GoldExchangeRecord;
import net.dalrira.SelectionState;
import net.dalrira.UserProfileInfo;
import net.dalrira.UserStats;
import android.os.Bundle;
import com.elvavan.cnmeach.newpack.activity.PropsMallMainActivity;
import com.elvavan.cnmeach.newpack.model.ModelManager;
import net.dalrira.CombatStats;
import net.dalrira.DetailResult;
import net.dalrira.EventInfo;
import net.dalrira.NameTriple;
import net.dalrira.OrderRecord;
import net.dalrira.ShareForm;
import net.dalrira.UserDetail;
import net.dalrira.WalletInfo;
import android.location.Location;
import android.os.IBinder;
import com.elvavan.cnmeach.dating.manager.DatingProfileManager;
import com.elvavan.cnmeach.dating.model.DatingInfo;
import android.util.Log;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import net.dalrira.ChatRoom;
import net.dalrira.ContactInfo;
import net.dalrira.Conversation;
import net.dalrira.FlowerBall;
import net.dalrira.RoomInfo;
import android.os.StatFs;
import com.elvavan.cnmeach.util.ToastUtil;
import java.util.Collections;
import net.dalrira.ChatFace;
import net.dalrira.FlowerballTrendsItem;
import net.dalrira.GoldEgg;
import net.dalrira.OrganizationIdentity;
import net.dalrira.RankLocation;
import net.dalrira.StatusCode;
import com.elvavan.cnmeach.newpack.model.FeedInfo;
import net.dalrira.BuyBackgroundInfo;
import net.dalrira.FriendRequest;
import net.dalrira.GroupInfo2;
import net.dalrira.OrganizationListHolder;
import net.dalrira.OrganizationListResult;
import net.dalrira.OrganizationMember;
import net.dalrira.OrganizationMemberPage;
import net.dalrira.OrganizationRecordPage;
import net.dalrira.OrganizationSummary;
import net.dalrira.PageResult;
import net.dalrira.PositionInfo;
import net.dalrira.ProfileInfo;
import net.dalrira.RedPacket;
import net.dalrira.RegionInfo;
import net.dalrira.RoomConfig;
import net.dalrira.SceneItem;
import net.dalrira.SwornInfo;
import net.dalrira.VoteInfo;
import com.elvavan.cnmeach.util.CustomDialog;
import net.dalrira.Category;
import net.dalrira.ArticleInfo2;
import net.dalrira.ItemLists;
import net.dalrira.ListItem;
import net.dalrira.OrderInfo;
import net.dalrira.RankEntry;
import net.dalrira.SwitchItem;
import net.dalrira.ToggleState;
import net.dalrira.InfoItem;
import net.dalrira.JoinWeddingInfo;
import net.dalrira.LoveHomeInfo;
import net.dalrira.MarryInfo;
import net.dalrira.MyAttention;

/**
 * Long-lived service that also serves as a LocationListener and ChatListener2 for itself. The
 * static fields belong to the class, not to one instance, so the constructor never resets them and
 * their values survive a service restart within the same process.
 */
public class LooveeService extends Service implements LocationListener, GameEventListener {
    public static Tweet cachedTweet;
    public static Tweet pendingTweet;
    public static ArrayList sharedList;
    /**
     * Set only in onStart, so this stays null after onCreate until the first start command
     * arrives, and each later start overwrites it with the running instance.
     */
    public static LooveeService instance;
    private static ActivityManager activityManager;
    public static Tweet currentTweet;
    public static Tweet draftTweet;
    public static Tweet sentTweet;
    public static Tweet lastTweet;
    private static String packageName = "";
    public static int loginState = -1;
    public static boolean loggedIn = false;
    public static boolean loggingIn = false;
    private static boolean initialized = false;
    static boolean started = false;
    /**
     * Vector synchronizes each single call, but a check followed by an add or remove is still two
     * separate steps and is not atomic.
     */
    public static Vector messageQueue = new Vector<>();
    private static boolean locating = false;
    public static int networkType = -1;
    public static int unreadCount = 0;
    public static boolean pendingLogin = false;
    public static int plazaReqType = 0;
    public static int pageIndex = 0;
    public static int pageSize = 20;
    public static Vector notifyQueue = new Vector<>();
    private static boolean reconnecting = false;
    public static int lastNetworkType = -1;
    public static int requestCount = 0;
    public static boolean foreground = false;
    public static int totalCount = 0;
    public static int newCount = 0;
    public static int giftCount = 0;
    public static Vector pendingList = new Vector<>();
    public static int selectedType = -1;
    public static int currentPage = 0;
    public static boolean refreshing = false;
    public static int onlineCount = 0;
    public static int visitorCount = 0;
    public static int fansCount = 0;
    public static int currentTab = 1;
    public static String currentJid = null;
    public static long lastLoginTime = 0L;
    public static boolean inBackground = false;
    public static Vector listenerList = new Vector<>();
    /**
     * Created once when the class loads; every caller of getReqcnt receives this same object.
     */
    private static EventDispatcher commandBus = new EventDispatcher();
    /**
     * These static initializers run at class load and dereference App.appContext, so it must be set
     * before this class is first touched. A null context here fails class initialization, and the
     * class stays unusable for the rest of the process.
     */
    public static AudioManager audioManager = (AudioManager) App.appContext.getSystemService(Context.AUDIO_SERVICE);
    private static SensorManager sensorManager = (SensorManager) App.appContext.getSystemService(Context.SENSOR_SERVICE);
    public static UserInfo2 selectedUser = null;
    public static int selectedPosition = -1;
    public static UserInfo2 lastUser = null;
    private static boolean soundEnabled = false;
    public AccountInfo accountInfo;
    public ArrayList dataList;
    private UserInfo2 currentChatUser;
    private String currentAccount;
    private ConnectivityManager connectivityManager;
    TelephonyManager telephonyManager;
    private GsmCellLocation gsmCellLocation;
    private CdmaCellLocation cdmaCellLocation;
    private LocationManager locationManager;
    private NotificationManager notificationManager;
    private Vibrator vibrator;
    private WifiManager wifiManager;
    private ArrayList cachedList;
    PayOrder payOrder;
    private final String serverHost;
    private final String backupHost;
    private int hostIndex;
    private final String serverPort;
    private ResultCallback connectionCallback;
    private ResultCallback packetCallback;
    private boolean connecting;
    boolean authenticated;
    private boolean stopped;
    private final String yeepayUrl;
    private Geocoder geocoder;
    int payType;
    String payOrderId;
    String payAmount;
    private LocationInfo locationInfo;
    String cityName;
    String provinceName;
    String districtName;
    private String cellId;
    String mcc;
    private String mnc;
    private String lac;
    String imei;
    private String imsi;
    private int cellCount;
    private String account;
    private String password;
    private String nickname;
    private int gender;
    private String birthday;
    String avatarUrl;
    private String signature;
    private String balance;
    private boolean registered;
    ArrayList receiverList;
    private boolean requesting;
    private boolean loadingMore;
    boolean uploading;
    private final int code1000;
    private final int code1861;
    private final int code0;
    private final int code1;
    private final int code2;
    private final int code4;
    private final int code5;
    private final int code6;
    private final int code7;
    private final int code8;
    private final int code9;
    private final int code10;
    private final int code11;
    private final int code12;
    private final int code13;
    private final int code14;
    private final int code15;
    private final int code16;
    private final int code17;
    private final int code18;
    private final int code19;
    private final int code20;
    private final int code21;
    private final int code31;
    private final int code50;
    private final int code22;
    private final int code23;
    private final int code24;
    private final int code25;
    private final int code26;
    private final int code27;
    private final int code28;
    private final int code29;
    private final int code30;
    private final int code32;
    private final int code40;
    private final int code41;
    private final int code42;
    private final int code10086;
    private final int limit20;
    private final int delay5000;
    private final int delay10000;
    private final int delay2000;
    private final int timeout2000;
    private final int delay30000;
    private final int delay600000;
    private final int delay3000;
    private final int wait2000;
    private ArrayList giftList;
    private GiftItem giftItem;
    private boolean giftLoaded;
    private ArrayList orderList;
    public final int size160;
    public PlazaPriceList priceList;
    public PlazaPriceList defaultPriceList;
    Vector sendQueue;
    private boolean sending;
    private boolean receiving;
    public SettingInfo settingInfo;
    public boolean settingLoaded;
    private boolean settingChanged;
    public ArrayList friendList;
    public ArrayList fansList;
    public ArrayList followList;
    public ArrayList blackList;
    private int friendPage;
    private final int count9;
    private final int code77;
    private final int code78;
    private final int code79;
    private final int code77777;
    boolean shaking;
    private final int code77778;
    private SensorEventListener sensorListener;
    private final int level0;
    private final int level1000;
    private boolean callbackRegistered;
    private Runnable periodicTask;
    Handler handler;
    Handler serviceHandler;
    MessageRecord currentMessage;
    private Runnable delayedTask;
    private long lastMessageTime;
    MediaPlayer mediaPlayer;
    Handler messageHandler;
    private LocationListener primaryLocationListener;
    private LocationListener secondaryLocationListener;
    private LocationListener backupLocationListener;
    private PhoneStateListener phoneStateListener;
    private String lastCellInfo;
    private String lastWifiInfo;
    private BroadcastReceiver statusReceiver;
    private final long period180000;
    private final long period60000;
    private long lastCheckTime;
    private final int period600000;
    boolean uploadingLocation;
    private boolean locationStarted;
    private boolean gpsStarted;
    private boolean cellStarted;
    UserInfo2 pendingChatUser;
    private UserInfo2 previousChatUser;
    private ServiceStartThread serviceHelper;
    Vector pendingMessages;
    private BroadcastReceiver actionReceiver;
    private BroadcastReceiver updateReceiver;
    private List taskList;
    ArrayList resultList;

    /**
     * The platform builds a service before attaching its Context. This constructor therefore only
     * fills in fields, and the helpers that receive this must not use it as a Context until
     * onCreate has run.
     */
    public LooveeService() {
        serverHost = ServerSetting.host("203.0.113.10");
        backupHost = ServerSetting.host("203.0.113.10");
        hostIndex = 0;
        serverPort = ServerSetting.port("9225");
        connectionCallback = new PlainResponseCallback(this);
        packetCallback = new PlainResponseCallback(this);
        connecting = false;
        distributorLoaded = false;
        authenticated = false;
        stopped = false;
        yeepayUrl = ServerSetting.url("https://www.yeepay.com/app-merchant-proxy/command.action");
        geocoder = null;
        payType = -1;
        payOrderId = "";
        payAmount = "";
        locationInfo = null;
        cityName = "";
        provinceName = "";
        districtName = "";
        cellId = null;
        mcc = null;
        mnc = null;
        lac = null;
        imei = null;
        imsi = null;
        cellCount = 0;
        account = "";
        password = "";
        nickname = "";
        gender = -1;
        birthday = "";
        avatarUrl = "";
        signature = "";
        balance = "0";
        registered = false;
        receiverList = new ArrayList<>();
        requesting = false;
        loadingMore = false;
        uploading = false;
        code1000 = 1000;
        code1861 = 1861;
        code0 = 0;
        code1 = 1;
        code2 = 2;
        code4 = 4;
        code5 = 5;
        code6 = 6;
        code7 = 7;
        code8 = 8;
        code9 = 9;
        code10 = 10;
        code11 = 11;
        code12 = 12;
        code13 = 13;
        code14 = 14;
        code15 = 15;
        code16 = 16;
        code17 = 17;
        code18 = 18;
        code19 = 19;
        code20 = 20;
        code21 = 21;
        code31 = 31;
        code50 = 50;
        code22 = 22;
        code23 = 23;
        code24 = 24;
        code25 = 25;
        code26 = 26;
        code27 = 27;
        code28 = 28;
        code29 = 29;
        code30 = 30;
        code32 = 32;
        code40 = 40;
        code41 = 41;
        code42 = 42;
        code10086 = 10086;
        limit20 = 20;
        delay5000 = 5000;
        delay10000 = 10000;
        delay2000 = 2000;
        timeout2000 = 2000;
        delay30000 = 30000;
        delay600000 = 600000;
        delay3000 = 3000;
        wait2000 = 2000;
        giftList = new ArrayList<>();
        giftItem = null;
        giftLoaded = false;
        orderList = new ArrayList<>();
        size160 = 160;
        priceList = new PlazaPriceList();
        defaultPriceList = new PlazaPriceList("10", "50", "250", "300");
        sendQueue = new Vector<>();
        sending = false;
        receiving = false;
        settingInfo = new SettingInfo();
        settingLoaded = false;
        settingChanged = false;
        friendList = new ArrayList<>();
        fansList = new ArrayList<>();
        followList = new ArrayList<>();
        blackList = new ArrayList<>();
        friendPage = 0;
        count9 = 9;
        code77 = 77;
        code78 = 78;
        code79 = 79;
        code77777 = 77777;
        shaking = false;
        code77778 = 77778;
        sensorListener = new ServiceSensorListener(this);
        level0 = 0;
        level1000 = 1000;
        callbackRegistered = false;
        periodicTask = new ConnectCheckThread(this);
        // The no-argument Handler binds to the Looper of the constructing thread and throws if
        // that thread has none. The system constructs services on the main thread, so posts
        // through this handler run there.
        handler = new ServiceHandler(this);
        serviceHandler = new ServiceHandler(this);
        currentMessage = null;
        delayedTask = new CountdownRunnable(this);
        lastMessageTime = 0L;
        mediaPlayer = null;
        messageHandler = new MessageHandler(commandBus);
        primaryLocationListener = new LooveeLocationListener(this);
        secondaryLocationListener = new LooveeLocationListenerC(this);
        backupLocationListener = new LooveeLocationListenerB(this);
        phoneListener = new CellStateListener(this);
        lastCellInfo = "";
        lastWifiInfo = "";
        scanResultReceiver = new ServiceBroadcastReceiver(this);
        connReceiver = new ServiceEventReceiver(this);
        // The period fields are multiples of one another: 180000 is three times 60000, and 600000
        // is ten times 60000.
        period180000 = 180000L;
        period60000 = 60000L;
        lastCheckTime = 0L;
        period600000 = 600000;
        uploadingLocation = false;
        locationStarted = false;
        gpsStarted = false;
        cellStarted = false;
        pendingChatUser = null;
        previousChatUser = null;
        serviceHelper = new ServiceStartThread(this);
        pendingMessages = new Vector<>();
        actionReceiver = new ServiceActionReceiver(this);
        networkReceiver = new RequestReceiver(this);
        taskList = new ArrayList<>();
        resultList = new ArrayList<>();
    }

    /**
     * Reads the value from the LooveeLibManager singleton on every call; nothing is cached here.
     */
    public static String getExplevel() {
        return LooveeLibManager.getInstance().getExplevel();
    }

    /**
     * Despite its name, this returns the shared command dispatcher, not a count.
     */
    public static EventDispatcher getReqcnt() {
        return commandBus;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, so the service is fully set up as a Context before it is
        // handed on.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // instance is published before initService, so anything reached from initService can
        // already use LooveeService.instance.
        instance = this;
        initService();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // These are set before the super call below because the base onStartCommand calls onStart,
        // which then runs initService. Reversing the order would leave packageName empty and
        // activityManager unset while initService runs.
        packageName = getPackageName();
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // The incoming flags are replaced with 1 before being passed on.
        return super.onStartCommand(intent, 1, startId);
    }


	public static ArrayList recentItems;

	public static XmppClient controller = null;


	/**
	 * Sits the user down in a date scene (jabber:moblove:scene:sitdown): mode 3 sits down with the
	 * given partner (first), every other mode asks the server for a seat in the scene.
	 */
	public static void dispatchCommand(int mode, String first, String second, Object vip) {
		if (controller == null) {
			return;
		}
		if (mode == 3 && first != null) {
			controller.joinRoom(first);
		} else {
			controller.authenticate(first, second, null, null, "1".equals(vip));
		}
	}

	public static boolean notificationFallback = false;

	public static boolean serviceFlag = false;

	static boolean activeFlag = false;

	public static int otherOrgPlazaLastId = -1;

	public static int messageCount = 0;

	public static int eventCount = 0;

	public static int hintCount = 0;

	public static String currentUserId = null;

	public static long lastUpdateTime = 0L;

	public static boolean activeState = false;

	public static UserInfo2 currentUser = null;

	public static int plazaLastId = -1;

	private String currentSessionId;

	private boolean timeoutEnabled;

	private final int kickedNoticeCode = 0;

	private final int presenceCode = 0;

	public final int serviceId = 0;

	public OrganizationInfo listener;

	public boolean active;

	public ArrayList	groupList;

	public ArrayList	friendListSecondary;

	public ArrayList entries;

	private final int doneCode = 0;

	EventCallback eventCallback;

	private boolean isDelaySending;

	Handler mainHandler;

	private Runnable delayedNotice;

	private long lastNotifyTimestamp;

	Vector listenerList2 = new Vector();

	private BroadcastReceiver connReceiver;

	private BroadcastReceiver networkReceiver;

	private List fileWatchers = new ArrayList();

	ArrayList pendingItems;


	@Override
	public void onDestroy()
	{

		EventBus.getDefault().unregister(this);
		
		try
		{
			// unregisterReceiver throws IllegalArgumentException for a receiver that is not
			// registered. The catch lets teardown continue to the watchers and the restart.
			unregisterReceiver(actionReceiver);
			unregisterReceiver(connReceiver);
			unregisterReceiver(networkReceiver);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		for (Iterator iterator = fileWatchers.iterator(); iterator.hasNext();)
		{
			FileObserver watcher = (FileObserver) iterator.next();
			watcher.stopWatching();
		}

		super.onDestroy();
		App.clearQueue();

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
	 * Does nothing while already sending or when App.currentCountdown is 0. Otherwise it reloads
	 * the copy from App.defaultCountdown, and the first tick runs after 1 s.
	 */
	public synchronized void startDelayTimer() {
		if (!isDelaySending) {
			if (App.currentCountdown == 0) {
				return;
			}
			App.currentCountdown = App.defaultCountdown;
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
		if ((activity != null) && activity.pageTag.equals("NewFastDatingActivity")) {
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

	
	void sendStatusUpdate(String orderId, boolean vPayResult,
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


	void sendResultBroadcast(int resultType, String value)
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


	synchronized void connect(boolean withTimeout, String username,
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
			sendLogin(username, password, withTimeout);
		}
		else
		{
			controller.reconnect();
		}
	}


	final void onIdle()
	{
	}


	void forwardToActivity(ArrayList ids, ShareParams params,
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
					baseActivity.showShareDialog(ids, params, morePlatform,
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


	private void forwardPartnerInfo(UserInfo2 requestObject)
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
						&& (!baseActivity.pageTag.equals("ChatMain")))
					baseActivity.onChatUserUpdate(requestObject);
			}
		}
	}


	final void checkProfileMessage(String name, String value)
	{
		checkTopActivity(buildProfile(name, value));
	}


	/**
	 * A record of a chat message that arrived while its chat screen was not on top: the sender's
	 * jid and the text to show.
	 */
	private MessageRecord buildProfile(String from, String body)
	{
		MessageRecord record = new MessageRecord();
		record.setFrom(from);
		record.setBody(body);
		return record;
	}


	/** A finished task's reward (mission screens): daily when success, xmission when join, streamNo2 the task id. */
	void sendNoticeWithFlag(boolean success, boolean join,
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
			UserInfo2 user;

			if (!TextUtils.isEmpty(jid))
			{
				unreadCount = App.sessionStore.getUnreadCount(jid);
				user = App.findTask(jid);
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
				handleMessage(message);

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


	void postStatusNotification(int statusCode, String displayText,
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

				plazaLastId = statusCode;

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



   public static int activeSlot;

   public static boolean stateFlag;

   public static int tweetQueueLimit;

   public static Vector bufferQueue;

   public static int activeWindows;

   public static int windowCounter;

   public static int currentChatId;

   public static UserInfo2 pendingUser;

   private static boolean charging;

   private GsmCellLocation gsmLocation;

   private CdmaCellLocation cdmaLocation;

   private final String serviceTag = null;

   private final String logTag = null;

   private final String actionTag = null;

   private DeviceInfo deviceInfo;

   private String deviceId;

   private String wifiBssid;

   private boolean airplaneMode;

   private boolean dataRoaming;

   boolean stateChanged;


   Handler uiHandler;

   private BroadcastReceiver connectReceiver;


   /**
    * Maps a notification id to the Intent its tap should open. It returns null for ids not listed,
    * for 2073947320, and for the roster cases when the sender is not in the roster.
    */
   private Intent buildIntent(int type, MessageRecord message) {
      Intent intent = null;
      switch(type) {
      case -2073947356:
         intent = new Intent(this, DialogOperationActivity.class);
         intent.putExtra("style", 1);
         intent.putExtra("param", message);
         break;
      case -2073947357:
         intent = new Intent(this, OfflineMsgActivity.class);
         intent.putExtra("isNotice", true);
         intent.putExtra("msg_type", 6);
         break;
      case -2073947355:
      case -2073947353:
         intent = new Intent(this, ChatMain.class);
         intent.putExtra("info", message.getChatUser());
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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
         if(currentUser != null && App.findTask(currentUser.getHost()) != null) {
            intent = new Intent(this, ChatMain.class);
            intent.putExtra("info", message.getChatUser());
         }

         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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

         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         break;
      case -2073947341:
         intent = new Intent(Intent.ACTION_VIEW);
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         // The package is opened by file URI from getExtra(), so the extra must hold an absolute
         // path.
         intent.setDataAndType(Uri.parse("file://" + message.getExtra()), "application/vnd.android.package-archive");
         break;
      case -2073947340:
         intent = new Intent(this, NewThrowBallIndexActivity1.class);
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         break;
      case -2073947338:
         // pendingUser is set even when the roster lookup fails and no intent is returned.
         pendingUser = message.getChatUser();
         if(pendingUser != null && App.findTask(pendingUser.getHost()) != null) {
            intent = new Intent(this, ChatMain.class);
            intent.putExtra("info", message.getChatUser());
         }
         break;
      case -2073947337:
         pendingUser = message.getChatUser();
         if(pendingUser != null && App.findTask(pendingUser.getHost()) != null) {
            intent = new Intent(this, ChatMain.class);
            intent.putExtra("info", message.getChatUser());
         }
         break;
      case -2073947335:
         intent = new Intent(this, OrganizationReqlistActivity.class);
         break;
      case -2073947328:
         intent = new Intent(this, TheApprenticeBegActivity.class);
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         break;
      case -2073947326:
         intent = new Intent(this, PlazaAtActivity.class);
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         break;
      case -2073947325:
         intent = new Intent(this, EvaluateActivity.class);
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         break;
      case -2073947324:
         intent = new Intent(this, VisitNoticeActivity.class);
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         break;
      case -2073947323:
         intent = new Intent(this, OrgMessageActivity.class);
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         break;
      case -2073947322:
         intent = new Intent(this, SecretaryActivity.class);
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         break;
      case -2073947321:
         intent = new Intent(this, NoticeMsgActivity.class);
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         break;
      case -2073947320:
         if(App.isDebugLog()) {
            LogUtil.info("任务完成提示");
         }
         break;
      case -2073947319:
         intent = new Intent(this, HallMsgActivity.class);
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         break;
      case -2073947312:
         // getFortune() must be non-null for this id. An unknown or null push type falls through
         // to MainActivity.
         String pushTypeUrl = message.getFortune().getPushTypeUrl();
         if("org_homepage".equals(pushTypeUrl)) {
            intent = new Intent(this, OrganizationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("isFromFaxian", false);
         } else if("org_recruit".equals(pushTypeUrl)) {
            intent = new Intent(this, OrganizationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("isFromFaxian", true);
         } else if("task_list".equals(pushTypeUrl)) {
            intent = new Intent(this, NewTaskActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         } else {
            intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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
         if(App.requestQueue.isSoundOn()) {
            this.playSound(resource);
         }

         if(App.requestQueue.isVibrateOn()) {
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
      if(App.requestQueue.isQuietModeOn()) {
         String startTime = App.requestQueue.getQuietStart();
         String endTime = App.requestQueue.getQuietEnd();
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
         App.Session = UserPrefs.loadProfile();
         ChatMain.currentChat = null;
         this.deviceInfo = new DeviceInfo();
         this.connectivityManager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
         // The client is built after the profile is loaded and shares the static commandBus
         // created in the class initializer.
         controller = new XmppClient(this, commandBus);
         controller.setDownFrom(App.channelName);
         controller.setUserAgentTag(Build.MODEL);
         controller.setDeviceType("android");
         controller.setToken(Build.VERSION.RELEASE);
         controller.setClientVersion("V1.0.1");
         controller.setClientChannel(Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
         this.telephonyManager = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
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

         this.locationManager = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
         this.wifiManager = (WifiManager)this.getSystemService(Context.WIFI_SERVICE);
         this.geocoder = new Geocoder(this.getApplicationContext());
         this.notificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
         this.vibrator = (Vibrator)this.getSystemService(Context.VIBRATOR_SERVICE);
         this.registerActionReceiver();
         this.registerNotifyReceiver();
         this.registerPlazaReceiver();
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
      it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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
         str = message.getGift().getDiscountPrice() + this.getString(R.string.string_send_user_msg) + message.getGift().getIconUrl();
         break;
      case 1:
         str = message.getChatUser().getNickname() + this.getString(R.string.string_invitation_msg1);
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
   void handleMessage(MessageRecord message) {
      isAppInForeground();
      if(this.isImmediateType(message.getSequence())) {
         if(activeSlot == -1 && !App.dialogShowing) {
            // Type 0 goes through showDialog, which repeats the free-slot check and sets
            // activeSlot itself.
            if(message.getSequence() == 0) {
               this.showDialog(message);
            } else {
               Intent targetNotify = new Intent(this, DialogOperationActivity.class);
               targetNotify.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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
   void showDialog(MessageRecord message) {
      if(message != null) {
         if(activeSlot == -1 && !App.dialogShowing) {
            activeSlot = message.getSequence();
            Intent intent = new Intent(this, AnimationActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("dialog", message);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
         } else {
            if(App.dialogShowing) {
            }

            this.pendingMessages.add(message);
         }
      }

   }


   /**
    * The result is never null and is cached after the first call, including a cached "". A blank
    * telephony id falls back to the Wi-Fi MAC address.
    */
   private String getPhoneDeviceId() {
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

         if(App.isDebugLog() && "000000000000000".equals(this.deviceId)) {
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
      String channelId = App.channelName;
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
      controller = null;
      packageName = "";
      // -1 means no immediate-type dialog is showing. handleMessage and showDialog compare against
      // it before starting another.
      activeSlot = -1;
      stateFlag = false;
      tweetQueueLimit = 20;
      bufferQueue = new Vector();
      activeWindows = 0;
      windowCounter = 0;
      commandBus = new EventDispatcher();
      // This runs at class load, so App.appContext must already be set before LooveeService is
      // first touched.
      audioManager = (AudioManager)App.appContext.getSystemService(Context.AUDIO_SERVICE);
      currentUser = null;
      currentChatId = -1;
      pendingUser = null;
      // Cleared only here, so initService's one-time guard lasts for the whole process.
      charging = false;
   }

    public static Tweet primaryTweet;

    public static Tweet secondaryTweet;

    private final String appId = null;

    private boolean isChatVisible;

    private int flags;

    private UserInfo2 currentUser2;

    private PhoneStateListener phoneListener;

    private ConnectionTracker connectionState;


    public static Vector eventQueue = new Vector();


    public String getCellId() {
        return gsmLocation != null ? gsmLocation.getCid() + "" : "";
    }


    public String getLocationAreaCode() {
        return gsmLocation != null ? gsmLocation.getLac() + "" : "";
    }


    public String getBaseStationLongitudeText() {
        return cdmaLocation != null ? cdmaLocation.getBaseStationLongitude()
                + "" : "";
    }


    public String getBaseStationLatitudeText() {
        return cdmaLocation != null ? cdmaLocation.getBaseStationLatitude()
                + "" : "";
    }


    final void clearAndBroadcastInfo() {
        isChatVisible = false;
        if (currentUser2 != null) {
            if (ChatMain.instance != null && ChatMain.instance.currentUser != null && ChatMain.instance.currentUser.getProvince() != null && ChatMain.instance.currentUser.getProvince().length() > 0 && currentUser2.getProvince() != null && currentUser2.getProvince().equals(ChatMain.instance.currentUser.getProvince()))
                currentUser2.setProvince(null);

            Intent intent = new Intent();
            intent.setAction(NotifyActions.enterChatroomSuccess);
            intent.putExtra("info", currentUser2);
            sendBroadcast(intent);
            currentUser2 = null;
        }
    }


    public static boolean flagE = false;


    private void registerActionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(NotifyActions.stopApplication);
        filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_LOCALE_CHANGED);

        filter.addAction(NotifyActions.actionSendMessage);
        filter.addAction(NotifyActions.actionSendMessageReceipt);
        filter.addAction(NotifyActions.actionDownloadAttachment);
        filter.addAction(NotifyActions.actionConnectToXmppServer);
        filter.addAction(NotifyActions.actionUploadMyPhoneContacts);
        filter.addAction(NotifyActions.actionSubscribePresence);
        filter.addAction(NotifyActions.actionUnsubscribePresence);
        filter.addAction(NotifyActions.actionLoginWithCustomAccount);
        filter.addAction(NotifyActions.actionRequestListOfLocalPeople);
        filter.addAction(NotifyActions.actionRequestEnterChatroom);
        filter.addAction(NotifyActions.actionRequestExitChatroom);
        filter.addAction(NotifyActions.actionRequestFinishAllChatTask);
        filter.addAction(NotifyActions.actionRequestListOfCurrentScene);
        filter.addAction(NotifyActions.actionRequestResourceOfCurrentScene);
        filter.addAction(NotifyActions.actionRequestInfoOfCurrentScene);
        filter.addAction(NotifyActions.actionRequestGetAllSceneInfomation);
        filter.addAction(NotifyActions.actionRequestSetDndState);
        filter.addAction(NotifyActions.actionRequestInviteUserToChat);
        filter.addAction(NotifyActions.actionRequestAcceptInvitation);
        filter.addAction(NotifyActions.actionRequestCancelInviteUserToChat);
        filter.addAction(NotifyActions.actionRequestRejectInvitation);
        filter.addAction(NotifyActions.receiveNewDateInvitation);

        filter.addAction(NotifyActions.actionBindCustomAccount);
        filter.addAction(NotifyActions.actionRequestCheckEmailValidation);
        filter.addAction(NotifyActions.actionUnbindCustomAccount);
        filter.addAction(NotifyActions.actionRequestChangePassword);

        filter.addAction(NotifyActions.actionRegisterNewAccount);
        filter.addAction(NotifyActions.actionUploadMyInfomation);
        filter.addAction(NotifyActions.actionRequestMyDateRecords);
        filter.addAction(NotifyActions.actionRequestDateDetailWithSpecifiedUser);
        filter.addAction(NotifyActions.actionRequestUserInfomation);
        filter.addAction(NotifyActions.actionRequestKickoutUser);
        filter.addAction(NotifyActions.actionRequestSendFeedbackMessage);

        filter.addAction(NotifyActions.actionRequestRechargePackage);
        filter.addAction(NotifyActions.actionRequestFreeGoldPackage);
        filter.addAction(NotifyActions.actionRequestUploadRechargeInfo);
        filter.addAction(NotifyActions.REQUEST_RECHARGE_ORDER);
        filter.addAction(NotifyActions.actionRequestSubmitRechargeOrder);
        filter.addAction(NotifyActions.REQUEST_CARD_RECHARGE);
        filter.addAction(NotifyActions.actionRequestCheckRechargeStatus);

        filter.addAction(NotifyActions.actionRequestMyConsumptionRecords);
        filter.addAction(NotifyActions.actionRequestDeleteMyConsumptionRecords);
        filter.addAction(NotifyActions.actionRequestGetMyPrivilegeState);

        filter.addAction(NotifyActions.actionRequestVipPackage);
        filter.addAction(NotifyActions.actionRequestBuyVipPackage);
        filter.addAction(NotifyActions.actionRequestKickoutPackageList);
        filter.addAction(NotifyActions.actionRequestBuyKickoutPackage);
        filter.addAction(NotifyActions.actionRequestAdvertisePackageList);
        filter.addAction(NotifyActions.actionRequestBuyAdvertisePackage);
        filter.addAction(NotifyActions.actionRequestPopularUsersList);
        filter.addAction(NotifyActions.actionRequestSubscriptionPackageList);
        filter.addAction(NotifyActions.ACTION_REQUEST_SUBSCRIBE_STATE);
        filter.addAction(NotifyActions.actionRequestBuySubscriptionPackage);
        filter.addAction(NotifyActions.actionRequestRecommentSubscribeList);

        filter.addAction(NotifyActions.actionRequestSubscribeUser);
        filter.addAction(NotifyActions.actionRequestUnsubscribeUser);
        filter.addAction(NotifyActions.actionRequestMyGiftList);
        filter.addAction(NotifyActions.actionRequestGetCurrentGiftList);
        filter.addAction(NotifyActions.actionRequestGiveGiftToUser);
        filter.addAction(NotifyActions.actionRequestBuyGiftToPackage);
        filter.addAction(BroadcastActions.SEND_BAG_GIFT);
        filter.addAction(NotifyActions.actionRequestCheckGiftsExchangeRate);
        filter.addAction(NotifyActions.actionRequestUseGift);
        filter.addAction(NotifyActions.actionRequestGiftExchangeForGold);
        filter.addAction(NotifyActions.actionRequestGiftExchangeForObject);

        filter.addAction(NotifyActions.actionRequestDownloadGiftPicture);
        filter.addAction(NotifyActions.actionRequestUploadPictureToMediaServer);
        filter.addAction(NotifyActions.actionRequestDeletePictureFromMediaServer);
        filter.addAction(NotifyActions.actionRequestDownloadPictureFromMediaServer);

        filter.addAction(NotifyActions.actionRequestSetPrivacyStatus);
        filter.addAction(NotifyActions.actionRequestGetPrivacyStatus);
        filter.addAction(NotifyActions.actionRequestGetPrivilegeStatus);
        filter.addAction(NotifyActions.actionRequestReportUser);
        filter.addAction(NotifyActions.actionRequestPraiseUser);
        filter.addAction(NotifyActions.ACTION_SEND_PRAISE);
        filter.addAction(NotifyActions.actionRequestUserPraiseList);
        filter.addAction(NotifyActions.actionRequestLotteryDraw);
        filter.addAction(NotifyActions.serviceDialogDismiss);
        filter.addAction(NotifyActions.serviceNeedShowDialog);
        filter.addAction(NotifyActions.actionRequestCommitIntroductor);
        filter.addAction(NotifyActions.actionRequestCheckVersionUpdate);
        filter.addAction(NotifyActions.actionRequestGetWeiboReward);
        filter.addAction(NotifyActions.serviceChatmainInitComplete);
        filter.addAction(NotifyActions.actionRequestGetMyFavoriteList);
        filter.addAction(NotifyActions.actionRequestAddUserToMyFavoriteList);
        filter.addAction(NotifyActions.actionRequestDeleteUserFromMyFavoriteList);
        filter.addAction(NotifyActions.actionRequestSearchUser);
        filter.addAction(NotifyActions.actionRequestUserGiftList);
        filter.addAction(NotifyActions.actionRequestChangeMyTypingState);
        filter.addAction(NotifyActions.actionRequestClearMySnapshot);

        filter.addAction(NotifyActions.actionRequestInterestList);
        filter.addAction(NotifyActions.actionRequestChangeUserState);
        filter.addAction(NotifyActions.actionRequestSendOfflineMessage);

        filter.addAction(NotifyActions.actionRequestThirdPartLogin);
        filter.addAction(NotifyActions.actionRequestGetToMeFavoriteList);
        filter.addAction(NotifyActions.actionRequestDeleteToMeFavorite);

        filter.addAction(NotifyActions.actionRequestSetVoiceFileScore);
        filter.addAction(NotifyActions.saveVoiceFile);
        filter.addAction(NotifyActions.deleteVoiceFile);
        filter.addAction(NotifyActions.downloadVoiceFile);
        filter.addAction(NotifyActions.actionRequestAddUserBlackList);
        filter.addAction(NotifyActions.actionRequestDelUserBlackList);
        filter.addAction(NotifyActions.actionRequestGetUserBlackList);
        filter.addAction(NotifyActions.actionRequestGetRecommendDateUserList);

        filter.addAction(NotifyActions.actionRequestMyPoints);
        filter.addAction(NotifyActions.actionRequestTransferPoints);
        filter.addAction(NotifyActions.actionRequestMyPointsHistory);
        filter.addAction(NotifyActions.actionRequestClearMyPointsHistory);
        filter.addAction(NotifyActions.actionRequestGetMulUserInfoList);
        filter.addAction(NotifyActions.actionRequestGetJobList);
        filter.addAction(NotifyActions.actionRequestGetCommonTips);
        filter.addAction(NotifyActions.actionRequestGetStrikeTips);

        filter.addAction(NotifyActions.actionRequestEnterAventureRoom);
        filter.addAction(NotifyActions.actionRequestExitAventureRoom);
        filter.addAction(NotifyActions.actionRequestGetAventureUser);

        filter.addAction(NotifyActions.actionRequestDeleteDateRecords);

        filter.addAction(NotifyActions.actionRequestDisconnect);
        filter.addAction(NotifyActions.actionRequestGetRankingList);
        filter.addAction(NotifyActions.actionNotifyServerShareResult);
        filter.addAction(NotifyActions.actionRequestUserExtraInfomation);

        filter.addAction(NotifyActions.newDatingTaskArrived);
        filter.addAction(NotifyActions.actionRequestCheckMyAppoinments);
        filter.addAction(NotifyActions.actionRequestShowShareDialog);

        filter.addAction(NotifyActions.loginSuccess);
        filter.addAction(NotifyActions.getMyActivityResult);

        filter.addAction(NotifyActions.serverInvitingActivityHided);

        filter.addAction(NotifyActions.actionRequestGetPropsMallList);
        filter.addAction(NotifyActions.actionRequestGetCurrentBuyPropsInfo);
        filter.addAction(NotifyActions.actionRequestGetMyPropsList);
        filter.addAction(NotifyActions.actionRequestGetPurchageList);
        filter.addAction(NotifyActions.actionDeletePurchaseInfo);
        filter.addAction(NotifyActions.actionRequestOptionalPraise);
        filter.addAction(NotifyActions.ACTION_REQUEST_PRAISE_LIST);
        filter.addAction(NotifyActions.actionRequestVAuthetication);
        filter.addAction(NotifyActions.actionRequestCancelVAuthetication);
        filter.addAction(NotifyActions.actionRequestGetReceiveGiftDetailInfo);
        filter.addAction(NotifyActions.actionRequestVAuthenticationState);
        filter.addAction(NotifyActions.ACTION_REQUEST_PHOTO_STATUS);
        filter.addAction(NotifyActions.actionRequestDeletePraise);
        filter.addAction(NotifyActions.actionRequestSystemReceiveAwards);
        filter.addAction(NotifyActions.actionPlazaPublish);
        filter.addAction(NotifyActions.actionRequestEffectiveProp);
        filter.addAction(NotifyActions.facServiceApkDownloadCompleted);

        filter.addAction(NotifyActions.actionRequestGetMyHydrangeaBallList);
        filter.addAction(NotifyActions.actionRequestQueryHydrangeaBall);
        filter.addAction(NotifyActions.actionRequestThrowHydrangeaBall);
        filter.addAction(NotifyActions.actionRequestPickUpHydrangeaBall);
        filter.addAction(NotifyActions.actionRequestResponseHydrangeaBall);
        filter.addAction(NotifyActions.actionRequestDeleteHydrangeaBall);
        filter.addAction(NotifyActions.actionRequestSendHydrangeaBallMsg);

        filter.addAction(NotifyActions.notifyTitlesResult);

        filter.addAction(NotifyActions.actionRequestSendTimeGift);

        filter.addAction(NotifyActions.actionRequestMasterApprenticeStatus);
        filter.addAction(NotifyActions.actionRequestApprenticeBegList);
        filter.addAction(NotifyActions.actionRequestApprenticeToGraduate);
        filter.addAction(NotifyActions.actionRequestMyMasterInformation);
        filter.addAction(NotifyActions.actionRequestMyApprenticeList);
        filter.addAction(NotifyActions.actionRequestMyApprenticeInformation);
        filter.addAction(NotifyActions.actionRequestHandleApprenticeBeg);
        filter.addAction(NotifyActions.actionRequestFireApprentice);
        filter.addAction(NotifyActions.actionRequestFireMaster);
        filter.addAction(NotifyActions.actionRequestGoldegg);
        filter.addAction(NotifyActions.actionPlazaMagicsAnimationEnd);
        filter.addAction(NotifyActions.actionRequestSendTimeout);
        filter.addAction(NotifyActions.actionNotifyGiftTimerOver);
        filter.addAction(NotifyActions.actionRequestHitRedPackage);
        filter.addAction(NotifyActions.actionRequestSetNoteName);

        filter.addAction(NotifyActions.actionRequestGetMedalList);
        filter.addAction(NotifyActions.actionRequestActiveMedal);

        filter.addAction(NotifyActions.actionRequestGetHallOfFameList);
        filter.addAction(NotifyActions.actionRequestGetUserOfFame);
        filter.addAction(NotifyActions.actionRequestGetHallOfFameForGroupList);
        filter.addAction(NotifyActions.actionRequestGetMeachLife);
        filter.addAction(NotifyActions.actionRequestUserApprenticeList);

        filter.addAction(NotifyActions.actionRequestGlobalPopularList);
        filter.addAction(NotifyActions.actionRequestGlobalGmlourList);
        filter.addAction(NotifyActions.actionRequestOrganizationGetall);
        filter.addAction(NotifyActions.actionRequestOrganizationCreate);
        filter.addAction(NotifyActions.actionRequestOrganizationReqlist);
        filter.addAction(NotifyActions.actionRequestOrganizationSpecificQuery);
        filter.addAction(NotifyActions.actionRequestOrganizationEdit);
        filter.addAction(NotifyActions.actionRequestOrganizationMembersList);
        filter.addAction(NotifyActions.actionRequestOrganizationCochairmanAppoint);
        filter.addAction(NotifyActions.actionRequestOrganizationCochairmanRelieve);
        filter.addAction(NotifyActions.actionRequestOrganizationKickout);
        filter.addAction(NotifyActions.actionRequestOrganizationDissolve);
        filter.addAction(NotifyActions.actionRequestOrganizationJoin);
        filter.addAction(NotifyActions.actionRequestOrganizationJoinAgree);
        filter.addAction(NotifyActions.actionRequestOrganizationJoinReject);
        filter.addAction(NotifyActions.actionRequestOrganizationExit);
        filter.addAction(NotifyActions.actionRequestOrganizationPlazaPriceList);
        filter.addAction(NotifyActions.actionRequestPlazaLogout);
        filter.addAction(NotifyActions.actionRequestOrganizationAwardCeremony);
        filter.addAction(NotifyActions.actionRequestGetLimitGiftCount);
        filter.addAction(NotifyActions.movloveOrganizationRecommendBackgrounds);
        filter.addAction(NotifyActions.actionRequestFlowerballTrendsGet);
        filter.addAction(NotifyActions.actionRequestFlowerballTrendsExit);
        filter.addAction(NotifyActions.actionRequestFlowerballRanking);
        filter.addAction(NotifyActions.actionRequestFreeLoveballCount);
        filter.addAction(NotifyActions.actionRequestPickLoveball);
        filter.addAction(NotifyActions.actionRequestUseHolyWater);

        filter.addAction(NotifyActions.actionRequestGetNewDatingPartner);

        filter.addAction(NotifyActions.actionRequestChatMagicFaceList);
        filter.addAction(NotifyActions.actionRequestChatMagicFaceUse);
        filter.addAction(NotifyActions.actionRequestOrganizationSigned);
        filter.addAction(NotifyActions.actionRequestOrganizationHonors);
        filter.addAction(NotifyActions.actionRequestPlazaTruewordsRecommend);
        filter.addAction(NotifyActions.actionRequestBindSinaWeibo);
        filter.addAction(NotifyActions.actionRequestUnbindSinaWeibo);
        filter.addAction(NotifyActions.actionRequestSetAddUserSpecial);
        filter.addAction(NotifyActions.actionRequestSetDelUserSpecial);
        filter.addAction(NotifyActions.actionRequestDatingSceneBackground);
        filter.addAction(NotifyActions.actionRequestGetDatingSceneBackground);
        filter.addAction(NotifyActions.actionRequestDatingChatFace);
        filter.addAction(NotifyActions.actionSendDatingNewChatFace);
        filter.addAction(NotifyActions.actionRequestBindEmail);
        filter.addAction(NotifyActions.actionRequestInviteCode);
        filter.addAction(NotifyActions.actionRequestBindEmailSendAgain);
        filter.addAction(NotifyActions.actionRequestMyselfLocation);
        filter.addAction(NotifyActions.actionRequestSetRankLocation);
        filter.addAction(NotifyActions.actionRequestRankList);
        filter.addAction(NotifyActions.actionRequestZoneTotalRankList);
        filter.addAction(NotifyActions.actionRequestLocationAll);
        filter.addAction(NotifyActions.actionRequestCityLocation);
        filter.addAction(NotifyActions.actionRequestUppayUploadRechargeInfo);
        filter.addAction(NotifyActions.REQUEST_UPPAY_INFO);
        filter.addAction(NotifyActions.actionRequestCheckVitedateCodeInfo);

        filter.addAction(NotifyActions.actionRequestNearbyUsers);
        filter.addAction(NotifyActions.actionRequestUserListOfOnline);
        filter.addAction(NotifyActions.actionRequestRobotChat);
        filter.addAction(NotifyActions.actionRequestLockLoveBall);
        filter.addAction(NotifyActions.actionRequestLuckHeartPriceInfo);
        filter.addAction(NotifyActions.actionRequestBuyLuckHeart);
        filter.addAction(NotifyActions.actionRequestLotterying);
        filter.addAction(NotifyActions.actionRequestActivityVote);
        filter.addAction(NotifyActions.actionRequestGetNewMyFavoriteList);
        filter.addAction(NotifyActions.requestPlazaSendFlower);
        filter.addAction(NotifyActions.actionRequestPlazaSenderListInfo);
        filter.addAction(NotifyActions.actionRequestGetPersonRecommendBackground);
        filter.addAction(NotifyActions.actionRequestBuyPersonRecommendBackground);
        filter.addAction(NotifyActions.actionRequestGetMyInticateFriendsList);
        filter.addAction(NotifyActions.actionRequestGetCanWithMeSwornPerson);
        filter.addAction(NotifyActions.actionRequestGetWithMyFriendSworn);
        filter.addAction(NotifyActions.actionRequestGetUserPhotoList);
        filter.addAction(NotifyActions.ACTION_REQUEST_USER_INFO);
        filter.addAction(NotifyActions.actionRequestGetSwornCancelRequest);
        filter.addAction(NotifyActions.actionRequestSwornDetails);
        filter.addAction(NotifyActions.REQUEST_SWORN_INFO);
        filter.addAction(NotifyActions.actionRequestGetAgreeSwornInvite);
        filter.addAction(NotifyActions.actionRequestGetExitsSworn);
        filter.addAction(NotifyActions.actionRequestGetJinlanpu);
        filter.addAction(NotifyActions.actionRequestSetOrModifySwornName);
        filter.addAction(NotifyActions.actionRequestSetSwornRank);
        filter.addAction(NotifyActions.actionRequestGetSwornStyle);
        filter.addAction(NotifyActions.actionRequestGetSwornComplete);
        filter.addAction(NotifyActions.actionRequestSwornBroken);
        filter.addAction(NotifyActions.actionRequestSwornRedPacket);
        filter.addAction(NotifyActions.actionAddSwornMember);
        filter.addAction(NotifyActions.actionRequestSwornCondition);
        filter.addAction(NotifyActions.REQUEST_SWORN_LIST);
        filter.addAction(NotifyActions.actionUploadMyPhotos);
        filter.addAction(NotifyActions.actionGetOrganizationVip);
        filter.addAction(NotifyActions.actionPublicOrganizationNotice);
        filter.addAction(NotifyActions.actionRequestOrganizationPlazaShutup);
        filter.addAction(NotifyActions.actionRequestOrganizationBlackList);
        filter.addAction(NotifyActions.actionRequestOrganizationFundsList);
        filter.addAction(NotifyActions.actionRequestAddOrganizationBlackList);
        filter.addAction(NotifyActions.actionRequestRemoveOrganizationBlackList);
        filter.addAction(NotifyActions.actionRequestSetMyBirthday);
        filter.addAction(NotifyActions.actionRequestSetMyMarriage);
        filter.addAction(NotifyActions.actionRequestSetMyNick);
        filter.addAction(NotifyActions.actionRequestSetMyJob);
        filter.addAction(NotifyActions.actionRequestSetMySignature);
        filter.addAction(NotifyActions.actionRequestSetMyInterest);
        filter.addAction(NotifyActions.actionRequestSetMyIconBack);
        filter.addAction(NotifyActions.actionRequestSetMyRegion);
        filter.addAction(NotifyActions.actionRequestSetMyHeight);
        filter.addAction(NotifyActions.actionRequestSetMyWeight);
        filter.addAction(NotifyActions.actionRequestChooiceCard);
        filter.addAction(NotifyActions.actionRequestJoinChooiceCard);
        filter.addAction(NotifyActions.actionRequestExitChooiceCard);
        filter.addAction(NotifyActions.actionRequestCheckPlazaAnimationState);
        filter.addAction(NotifyActions.notifyPlazaAudioStartPlay);
        filter.addAction(NotifyActions.notifyPlazaAudioStopPlay);
        filter.addAction(NotifyActions.notifyChatMainStartMusicPlay);
        filter.addAction(NotifyActions.notifyChatMainStopMusicPlay);
        filter.addAction(NotifyActions.actionRequestGetOrganizationWeiWangRank);
        filter.addAction(NotifyActions.actionRequestGetOrganizationActiveRank);
        filter.addAction(NotifyActions.actionRequestGetOrganizationHotRank);
        filter.addAction(NotifyActions.actionRequestGetOrganizationAllRank);
        filter.addAction(NotifyActions.actionRequestGetOrganizationToutiaoThemes);
        filter.addAction(NotifyActions.actionRequestGetOrganizationRequestToutiao);
        filter.addAction(NotifyActions.actionRequestPraisePlazaVoice);
        filter.addAction(NotifyActions.actionRequestIncreamPlazaVoice);
        filter.addAction(NotifyActions.actionRequestCustomGiftList);
        filter.addAction(NotifyActions.actionRequestCustomGiftDetail);
        filter.addAction(NotifyActions.actionRequestCustomGiftBackgroundId);
        filter.addAction(NotifyActions.actionRequestEditPersonIntro);
        filter.addAction(NotifyActions.actionRequestPhotosNotCanWriteAndDeleteCache);
        filter.addAction(NotifyActions.actionRequestTaskShareText);
        filter.addAction(NotifyActions.actionRequestRoomShareText);
        filter.addAction(NotifyActions.actionRequestProtectPriceList);
        filter.addAction(NotifyActions.actionRequestUseProtect);
        filter.addAction(NotifyActions.actionRequestRemoveProtect);
        filter.addAction(NotifyActions.actionRequestGetProtectInfo);
        filter.addAction(NotifyActions.actionRequestGetProtectorList);
        filter.addAction(NotifyActions.actionRequestGetMyProtectUserList);
        filter.addAction(NotifyActions.actionRequestGetUpgradeProtectLevel);

        filter.addAction(NotifyActions.actionRequestLikePeople);
        filter.addAction(NotifyActions.actionRequestNewPeople);

        filter.addAction(NotifyActions.actionRequestNewPeople);
        filter.addAction(NotifyActions.actionRequestMyAttention);
        filter.addAction(NotifyActions.actionRequestSettingMyAttention);
        filter.addAction(NotifyActions.actionRequestSincerityStoneUserList);
        filter.addAction(NotifyActions.actionRequestMadeSincerityStone);
        filter.addAction(NotifyActions.actionRequestLookStone);
        filter.addAction(NotifyActions.actionRequestLoveHug);
        filter.addAction(NotifyActions.actionRequestMarryPropsList);
        filter.addAction(NotifyActions.actionRequestPropose);
        filter.addAction(NotifyActions.actionRequestProposeDetail);
        filter.addAction(NotifyActions.actionRequestResponsePropose);
        filter.addAction(NotifyActions.actionRequestWeddingCerInfo);
        filter.addAction(NotifyActions.actionRequestInvitationInfo);
        filter.addAction(NotifyActions.actionRequestBuyInvitation);
        filter.addAction(NotifyActions.actionRequestSubmitWeddingCerInfo);
        filter.addAction(NotifyActions.actionRequestInviteGuests);
        filter.addAction(NotifyActions.actionRequestFastInviteData);
        filter.addAction(NotifyActions.actionRequestLookOverInvication);
        filter.addAction(NotifyActions.actionRequestWeddingInfo);
        filter.addAction(NotifyActions.actionRequestMarryInfo);
        filter.addAction(NotifyActions.actionRequestLoveHomeInfo);
        filter.addAction(NotifyActions.actionRequestSendLoveMsg);
        filter.addAction(NotifyActions.actionRequestDivorce);
        filter.addAction(NotifyActions.actionRequestGiveMarryGiftToUser);

        filter.addAction(NotifyActions.actionRequestJoinWedding);
        filter.addAction(NotifyActions.actionRequestSendWeddingChatMsg);
        filter.addAction(NotifyActions.actionRequestSendWeddingChatVoiceMsg);
        filter.addAction(NotifyActions.actionRequestExitWedding);
        filter.addAction(NotifyActions.actionRequestWeddingYesIDo);
        filter.addAction(NotifyActions.actionRequestWeddingSendGiftForHusbandAndWife);
        filter.addAction(NotifyActions.actionRequestWeddingTakeRedPacketAndSugar);
        filter.addAction(NotifyActions.actionRequestWeddingSendGiftForGuest);
        filter.addAction(NotifyActions.actionRequestWeddingChangeRing);
        filter.addAction(NotifyActions.actionRequestWeddingHistoryMsg);
        filter.addAction(NotifyActions.actionRequestWeddingGiftInfo);

        filter.addAction(NotifyActions.actionRequestMarryStatus);
        filter.addAction(NotifyActions.actionRequestGetInvication);
        filter.addAction(NotifyActions.actionRequestMarryGiftList);
        filter.addAction(NotifyActions.actionRequestResponseDivorce);
        filter.addAction(NotifyActions.actionRequestWeddingMeili);
        filter.addAction(NotifyActions.actionRequestResetWeddingAction);

        filter.addAction(NotifyActions.actionRequestCancelResponseDivorce);
        filter.addAction(NotifyActions.actionRequestWeddingGiftList);
        filter.addAction(NotifyActions.actionRequestGiftRank);
        filter.addAction(NotifyActions.actionRequestWeddingSugarAndRedNum);
        filter.addAction(NotifyActions.actionRequestGetVerification);
        filter.addAction(NotifyActions.requestVerificationImage);
        filter.addAction(NotifyActions.actionRequestCheckVerification);
        filter.addAction(NotifyActions.actionRequestInvateUserToOrganization);

        filter.addAction(NotifyActions.actionRequestLoginAward);
        filter.addAction(NotifyActions.actionRequestJoinWeddingPaoMaDeng);
        filter.addAction(NotifyActions.actionRequestWeddingGiftRecordList);
        filter.addAction(NotifyActions.actionRequestGetRecommendOrg);
        filter.addAction(NotifyActions.actionRequestSearchOrg);

        filter.addAction(NotifyActions.actionRequestKGeRankDetails);
        filter.addAction(NotifyActions.actionRequestKGePersonalDetails);

        filter.addAction(NotifyActions.actionRequestSettingWeddingGreeting);
        filter.addAction(NotifyActions.actionRequestWeddingGreetingPrice);

        filter.addAction(NotifyActions.actionRequestInitSecretary);

        filter.addAction(NotifyActions.actionRequestRankData);
        filter.addAction(NotifyActions.actionRequestToGetHomeData);
        filter.addAction(NotifyActions.actionRequestChatSendFreeFlower);

        filter.addAction(NotifyActions.actionRequestToGetVauthList);
        filter.addAction(NotifyActions.actionRequestToGetInterestedList);

        filter.addAction(NotifyActions.actionRequestToGetHelpVideo);
        filter.addAction(NotifyActions.notifyGetRecommendData);

        filter.addAction(NotifyActions.actionRequestToGetDuimianF1);
        filter.addAction(NotifyActions.actionRequestToGetSpeedPassionList);
        filter.addAction(NotifyActions.actionRequestToGetLastWeekTotalMileageList);

        filter.addAction(NotifyActions.actionRequestToUpgradeCar);
        filter.addAction(NotifyActions.actionRequestToSetSubscribeCarNotice);
        filter.addAction(NotifyActions.actionRequestToSetUnsubscribeCarNotice);
        filter.addAction(NotifyActions.actionRequestToUserCarChangeNotice);
        filter.addAction(NotifyActions.actionRequestToCarAddOil);

        filter.addAction(NotifyActions.actionRequestToSetDefaultScene);
        filter.addAction(NotifyActions.actionRequestToBuyScene);
        filter.addAction(NotifyActions.actionRequestToUseSkill);
        filter.addAction(NotifyActions.actionRequestToPraiseApp);

        filter.addAction("loovee_molove_cn_notify_ui_upload_avatar_success");
        filter.addAction(NotifyActions.actionRequestToGetFaxianLookData);

        filter.addAction(NotifyActions.notifyShakeEnterChat);
        filter.addAction(NotifyActions.notifyExitChatbar);

        filter.addAction(NotifyActions.actionRequestToGetChatbarList);
        filter.addAction(NotifyActions.actionRequestToGetChatbarMsgList);
        filter.addAction(NotifyActions.actionRequestToSendChatbarMsg);
        filter.addAction(NotifyActions.actionRequestToModifyChatbarInfo);
        filter.addAction(NotifyActions.actionRequestToClickEnterChatbar);
        filter.addAction(NotifyActions.actionRequestToGetChatbarEnterUserList);
        filter.addAction(NotifyActions.actionRequestToGetShareMsg);
        filter.addAction(NotifyActions.actionRequestToGetChatbarAdInfo);
        filter.addAction(NotifyActions.actionRequestToReportChatbar);
        filter.addAction(NotifyActions.actionRequestToUseInteractSkill);
        filter.addAction(NotifyActions.actionRequestToKickout);
        filter.addAction("loovee_molove_cn_action_request_dating_profile");
        filter.addAction("loovee_molove_cn_action_request_save_dating_profile");

        registerReceiver(actionReceiver, filter);
    }


    /**
     * Stops the location manager's updates for the given listener.
     *
     * @param listener the LocationListener to disable updates for.
     */
    void stopLocationUpdates(final LocationListener listener) {
        if (locationManager != null) {
            locationManager.removeUpdates(listener);
        }
    }


    /**
     * Asks each provider for a fix: GPS for the primary listener, network for the second and the
     * passive provider for the backup. Each listener unregisters itself on its first fix, and a
     * provider the device lacks is skipped.
     */
    private void registerLocationListeners() {
        if (locationManager == null) {
            return;
        }
        String[] providers = { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                LocationManager.PASSIVE_PROVIDER };
        LocationListener[] listeners = { primaryLocationListener, secondaryLocationListener,
                backupLocationListener };
        for (int i = 0; i < providers.length; i++) {
            try {
                locationManager.requestLocationUpdates(providers[i], 0L, 0f, listeners[i]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Asks the phone for the current cell, which reaches the cell listener (phoneListener) as a
     * cell location change.
     */
    private void registerCellListeners() {
        try {
            CellLocation.requestLocationUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void startPhoneStateListening() {
        try {
            telephonyManager.listen(phoneListener,
                    PhoneStateListener.LISTEN_CELL_LOCATION
                            | PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	public static Tweet holder0;

	public static Tweet holder1;

	public static ArrayList recordList;

	public static Tweet holder2;

	public static Tweet holder3;

	public static boolean showingEvent = false;

	private static boolean userInitiated = false;

	static boolean loginFinished = false;

	public static int selectedIndex = -1;

	public static int orgPlazaReqType = 0;

	public static int newUserTweets = 0;

	public static int batchSize = 20;

	public static boolean muted = false;


	public static int total = 0;

	public static int loadedCount = 0;

	public static int roomIndex = -1;

	public static int roomCount = 0;

	public static int noticeCount = 0;

	public static int pageNumber = 1;

	public static String lastError = null;

	public static long lastActiveTime = 0L;

	public static int currentChatIndex = -1;

	public static UserInfo2 lastChatUser = null;

	public OrganizationInfo orgInfo;

	private final String deviceModel = null;

	private final String androidId = null;


	private boolean networkDown;

	private ClickPointThread clickPointThread;

	int statusCode;

	String accountIp;

	String accountId;

	String gpsLatitude;

	String gpsLongitude;

	String currentBssid;

	private String currentPassword;

	private int registerType;

	private String registerAccount;

	private String registerPassword;

	private String registerExtra;

	ArrayList pendingEvents = new ArrayList();

	private boolean connectStarted;

	private final int noticeId = 0;

	private final int chatNoticeId = 0;

	private final int eventNoticeId = 0;

	private ArrayList sentMessages;

	private boolean waitingForUser;

	private ArrayList awaitedUsers;

	public PlazaPriceList plazaPriceList;

	public UserPrefs userPrefs;

	public boolean bound;

	private boolean customAccountLogin;

	public ArrayList contacts;

	public ArrayList listens;

	public ArrayList groups;

	public ArrayList tempList;

	UserInfo2 privateChatUser;


	private synchronized void sendLogin(String name, String password, boolean log)
	{
		if (networkDown)
		{
			customAccountLogin = false;
		}
		else if (distributorLoaded)
		{
			if (log && App.logoffFlag && !customAccountLogin)
			{
				resetSession();
			}
			else if (!StringUtils.isBlank(name) && !StringUtils.isBlank(password))
			{
				handler.removeMessages(1000);
				deviceInfo.setUsername(name);
				deviceInfo.setPassword(password);
				deviceInfo.setPhoneDeviceId(getPhoneDeviceId());
				deviceInfo.setMacAddress(getMacAddress());
				deviceInfo.setUserId(gpsLatitude);
				deviceInfo.setCarrierName(gpsLongitude);
				deviceInfo.setCellId(getCellId());
				deviceInfo.setLocation(getLocationAreaCode());
				deviceInfo.setCellInfo(lastCellInfo);
				deviceInfo.setDeviceId(getPhoneDeviceId());
				deviceInfo.setBssid(currentBssid);
				AddressInfo addressInfo = new AddressInfo();
				addressInfo.setName(getPhoneDeviceId());
				addressInfo.setPhone(getMacAddress());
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
			// no server info yet: ask the dispatcher at both the primary and the backup server
			controller.connect(serverHost, serverPort, App.imageServerConfig.getChannel(), "", App.currentAccount.getUsername(), getPhoneDeviceId());
			controller.connect(backupHost, serverPort, App.imageServerConfig.getChannel(), "", App.currentAccount.getUsername(), getPhoneDeviceId());
		}
	}


	private void onMessage(MessageRecord record)
	{
		if (record != null)
		{
			LogUtil.info("" + record.getType());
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
				UserInfo2 user = App.findTask(record.getFrom());
				if (user != null && record != null)
				{
					user.setLastMessageTime(record.getDate().getTime());
					App.updateTaskFromMessage(user, record.getFortune());
				}
			}
		}
	}


	final void onPairUpdate(String first, String second)
	{
	}


	final void replyOperation(String target, String content, String id)
	{
		controller.transferMedia(6, id, null, target, null, content, target);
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
		App.addTask(new UserInfo2(jid));
		controller.requestAddFriend(first, second, jid);
	}


	final void resetSession()
	{
		App.clearQueue();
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


	void followUser(String jid)
	{
		controller.followUser(jid);
	}


	private void blockUser(String jid)
	{
		controller.blockUser(jid);
		App.removeTask(new UserInfo2(jid));
	}


	void deleteFriend(String jid)
	{
		controller.deleteFriend(jid);
		App.removeTask(new UserInfo2(jid));
	}


	void reportUser(String jid)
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
		saveLocalAccount((String) null);
		stopProximitySensor();
		App.loginStatus = App.logoutStatus;
		controller.logout();
	}


	final void changePassword(String oldPassword, String currentPassword)
	{
		this.currentPassword = currentPassword;
		controller.changePassword(oldPassword, currentPassword);
	}


	void register(int registerType, String registerAccount, String registerPassword, String firstOption, String secondOption, String registerExtra)
	{
		if (registerType != 1)
		{
			this.registerType = registerType;
			this.registerAccount = registerAccount;
			this.registerExtra = registerExtra;
		}
		this.registerPassword = registerPassword;
		AddressInfo addressInfo = new AddressInfo();
		addressInfo.setName(getPhoneDeviceId());
		addressInfo.setPhone(getMacAddress());
		addressInfo.setEmail(getAndroidId());
		addressInfo.setAddress(getChannelId());
		addressInfo.setZip("" + App.screenHeight);
		addressInfo.setNote("" + App.screenWidth);
		controller.register(addressInfo, getPhoneDeviceId(), App.Session.getChannel(), App.Session, registerType, registerAccount, registerPassword, firstOption, secondOption, registerExtra);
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
		connect(custom, this.currentAccount, this.currentPassword, "handleUILoginWithCustomAccountRequest", false);
	}


	final void saveProfile()
	{
		App.Session.setChanged(false);
		UserPrefs.saveProfile(App.Session);
		controller.updateProfile(App.Session);
	}


	void requestSession(boolean force, boolean quiet, String tag)
	{
		PlainResponseCallback callback = new PlainResponseCallback(this);
		CodedLabel request = new CodedLabel();
		request.setLabel(App.Session.getUserId());
		request.setCode(App.currentAccount.getToken());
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
		controller.transferMedia(0, first, second, null, null, null, null);
	}


	void cancelOperation(String target)
	{
		controller.transferMedia(1, null, null, target, null, null, target);
	}


	void submitOperation(String id, String target, String content, String extra, boolean confirmed)
	{
		if (confirmed)
		{
			controller.transferMedia(2, id, null, target, content, extra, target);
		}
		else
		{
			controller.transferMedia(4, id, null, target, content, extra, target);
		}
	}


	void updatePrivacy(boolean first, boolean second, boolean third, boolean fourth, boolean fifth)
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
		String target = jid == null ? App.currentAccount.getUsername() + "@" + LooveeService.controller.getDomain() : jid;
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


	/**
	 * Starts the next waiting event: its chat user is handled as an entered chat.
	 */
	private void handleEvent(InternalMessage event)
	{
		handleMessageResult(event.getReq(), event.getRetries(), event.getChatUser());
	}


	void onEventDone(InternalMessage event)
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


	/** A dialog of the screens was dismissed (or a screen can show one): the next queued event is shown. */
	void handleDialogDismiss(boolean keepShowing)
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
		if (App.findQueueTask(event.getChatUser()) != null)
		{
		}
	}


	private void openChatEvent(InternalMessage event)
	{
		if (App.findTask(event.getChatUser().getJid()) != null)
		{
			Intent chatActivity = new Intent(this, ChatMain.class);
			chatActivity.putExtra("info", event.getChatUser());
			chatActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(chatActivity);
		}
	}


	private void openChatCallback(InternalMessage event)
	{
		if (App.findTask(event.getChatUser().getJid()) != null)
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
		if (App.findTask(event.getChatUser().getJid()) != null)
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
			controller.connect(serverHost, serverPort, App.imageServerConfig.getChannel(), "", App.currentAccount.getUsername(), getPhoneDeviceId());
			controller.connect(backupHost, serverPort, App.imageServerConfig.getChannel(), "", App.currentAccount.getUsername(), getPhoneDeviceId());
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


	void unsubscribe(String jid)
	{
		controller.setSubscription(false, jid);
	}


	private void queryUsers(SearchCondition2 query, String key, String first, String second, String third)
	{
		String field = key == null ? "uid" : key;
		controller.searchUsersOrSendWeddingText(query, field, first, second, third);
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
			Intent intent = new Intent(Intent.ACTION_VIEW);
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
		NetRequestUtil.postUserRequest(App.currentAccount.getUsername(), first, third, second, fourth, new ListResultCallback(this, third));
	}


	final void updateRoom(String roomId, String value)
	{
		controller.updateRoom(roomId, value);
	}


	void sendPost(String first, String second, String third, String fourth, boolean flag)
	{
		controller.transferAudio(1, second, first, null, null, third, null, fourth, flag);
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
		controller.transferAudio(2, content, null, null, null, null, target, "", false);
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


	private void onUserFound(UserInfo2 user)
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
				handleMessageResult(0, 0, user);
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



	public static boolean isPaused = false;

	public static boolean isRunning = false;

	public static int newOrgUserTweets = 0;

	public static int failureCount = 0;

	public static int newMessageCount = 0;

	private final String serverAddress = null;

	private final String serverDomain = null;

	private final String resourceName = null;



	private boolean loginRequested;

	private LocationHelper locationHelper = new LocationHelper();

	int requestCode;

	String accountName;

	private String pendingServer;

	String latitudeText;

	private String longitudeText;

	String addressText;

	private int locationType;

	private String macAddress;

	private int retryInterval;

	private final int msgConnect = 0;

	private final int msgDisconnect = 0;

	private final int msgReconnect = 0;

	private final int msgLogin = 0;

	private final int msgLogout = 0;

	private final int msgHeartbeat = 0;

	private final int msgTimeout = 0;

	private final int msgRetry = 0;

	private final int msgStop = 0;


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
		String uploadUrl = ServerSetting.url("http://203.0.113.10:8888/ttmedia/save.php?type=log&userid=")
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


	void removeItem(String item) {
		controller.removeItem(item);
	}


	final void stopChatSession() {
		controller.stopChatSession();
	}


	void sendGiftMessage(String jid, String giftId,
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
		request.setToken(App.currentAccount.getToken());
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
		request.setToken(App.currentAccount.getToken()); // the bag request is signed in with the account's token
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
		request.setToken(App.currentAccount.getToken());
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
		GiftPostCallback callback = new GiftPostCallback(this, gift,
				jid, giftId);
		ContactInfo4 request = new ContactInfo4();
		request.setUserId(App.Session.getUserId());
		request.setNickname(jid);
		request.setTimestamp(App.currentAccount.getTimestamp());
		request.setToken(App.currentAccount.getToken());
		request.setAvatar(giftId);
		// Marks this as a gift request rather than a gift sent, on the same sendGift call.
		request.setRequestFlag(true);
		NetRequestUtil.sendGift(request, callback);
	}


	final void sendChatText(String first, String second) {
		controller.sendChatText(first, second);
	}


	final void sendChatTypeOne(String first, String second) {
		controller.sendTypedChat(1, first, second, null);
	}


	final void sendChatTypeZero(String first, String second) {
		controller.sendTypedChat(0, first, second, null);
	}


	void sendChatTyped(String first, String second,
			ActivityInfoItem activityInfoItem) {
		controller.sendTypedChat(2, first, second, activityInfoItem);
	}


	final void sendChatFiveFields(String first, String second,
			String third) {
		controller.transferMedia(5, first, null, second, null,
				third, second);
	}


	final void clearChatHistory() {
		controller.clearChatHistory();
	}


	final void closeChatHistory() {
		controller.closeChatHistory();
	}


	private void reconnectWithCode(int errorCode, String message,
			String detail) {
		dispatchRequest(this.requestCode, this.accountId, this.accountName, false);
	}


	void fetchWithCallback(ContentItem contentItem) {
		NetRequestUtil.requestContent(contentItem,
				new UpdateInfoCallback(this));
	}


	private void removeChatItem(String item) {
		controller.removeChatItem(item);
	}


	void submitYeepayOrder(ChargeRequest chargeRequest) {
		chargeRequest.setNotifyUrl(App.imageServerConfig.getPayNotifyUrl());
		this.locationHelper.postRequest(
				chargeRequest,
				ServerSetting.url("https://www.yeepay.com/app-merchant-proxy/command.action"));
	}


	private void forwardSessionState(boolean enabled, String value,
			int first, int second) {
		controller.updateSessionState(enabled, value, first,
				second);
	}


	private void forwardFlag(boolean flag) {
		controller.setSessionFlag(flag);
	}


	final void markChatRead() {
		controller.markChatRead();
	}


	final void clearChatUnread() {
		controller.clearChatUnread();
	}


	final void deleteChatEntry(String entry) {
		controller.deleteChatEntry(entry);
	}


	final void resetChatState2() {
		controller.resetChatState2();
	}


	final void updateChatEntry(String entry) {
		controller.updateChatEntry(entry);
	}


	final void refreshChatList() {
		controller.refreshChatList();
	}


	final void setChatTarget(String target) {
		controller.setChatTarget(target);
	}


	final void flushChatQueue() {
		controller.flushChatQueue();
	}


	final void pauseChatQueue() {
		controller.pauseChatQueue();
	}


	final void loadChatHistory(String target) {
		controller.loadChatHistory(target);
	}


	final void resumeChatQueue() {
		controller.resumeChatQueue();
	}


	final void addChatMember(String member) {
		controller.addChatMember(member);
	}


	final void removeChatMember(String member) {
		controller.removeChatMember(member);
	}


	final void reportLocale() {
		// Sent as language-country, for example "en-US".
		controller.reportLocale(Locale.getDefault().getLanguage() + "-"
				+ Locale.getDefault().getCountry());
	}


	// Resets the daily state when the clock reaches midnight.
	/**
	 * The plaza prices (free counts included) start again each day: asks for the price list.
	 */
	void getNormalpricejd() {
		controller.requestPriceList();
	}


	void handleDayChange(Intent intent) {
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		int minute = Calendar.getInstance().get(Calendar.MINUTE);
		if ((hour != 0) || (minute != 0))
			return;
		App.currentCountdown = App.defaultCountdown;
		instance.resetHandler();
		if (XieHouActivity.instance != null)
			XieHouActivity.instance.onDayChanged();
		if (App.checkLogin())
			instance.getNormalpricejd();
	}


	synchronized void handleNetworkChange(Intent intent) {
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
					UserInfo2 chatUser = (UserInfo2) App.taskQueue.get(j);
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
					// The BSSID is read only on Wi-Fi.
					if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
						readWifiBssid();
					connect(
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
	synchronized void requestFriendList(RankData rankData,
			String first, String second, String third) {
		NetRequestUtil.requestRankData(rankData, first, second,
				third, new FriendListCallback(this));
	}


	synchronized void requestRecordList(RankData rankData,
			String first, String second, String third) {
		NetRequestUtil.requestRankData(rankData, first, second,
				third, new RecordListCallback(this));
	}


	void handleRingerMode(Intent intent) {
		// A broadcast without the extra is treated as normal.
		int mode = intent.getIntExtra(AudioManager.EXTRA_RINGER_MODE, AudioManager.RINGER_MODE_NORMAL);
		switch (mode) {
		case AudioManager.RINGER_MODE_NORMAL:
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


	void dispatchMessage(Message2 message) {
		// Chat types are sent straight away. Media types (audio 1, image 3, avatar 36, photo 37,
		// voice 38, files 39 and 40) upload their file first; handleMessageFileId then sends or
		// reports them. Every other type is dropped.
		switch (message.getType()) {
		default:
			return;
		case 0:
		case 2:
		case 4:
		case 5:
		case 24:
		case 26:
		case 35:
		case 47:
			controller.sendMessage(message);
			return;
		case 1:
		case 3:
		case 36:
		case 37:
		case 38:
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
	void handleMessageFileId(Message2 message, String fileId) {
		Intent intent = new Intent();
		if (fileId != null) {
			switch (message.getType()) {
			case 1:
			case 3:
				message.setFileId(fileId);
				// The message is sent before its body is replaced with chatBody. The server gets
				// the original body and only the saved copy holds chatBody.
				controller.sendMediaMessage(message);
				if (!TextUtils.isEmpty(message.chatBody))
					message.setBody(message.chatBody);
				App.sessionStore.saveMessage(message);
				intent.setAction(NotifyActions.uploadAttachmentSuccess);
				intent.putExtra("path", message.getFilePath());
				intent.putExtra("fileid", fileId);
				break;
			case 36:
				handleUploadResult(true, fileId, fileId, message.getFilePath());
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
				controller.sendMessage(message);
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
				handleUploadResult(true, null, null, null);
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
				WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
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
				submitGroupRequest(this.gpsLatitude, this.gpsLongitude,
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
			connect(true, App.currentAccount.getUsername(),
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

	public static Tweet roomHolder;

	public static Tweet chatRoomHolder;

	public static Tweet groupHolder;

	public static Tweet currentHolder;

	public static Tweet chatTask;

	public static boolean flagD = false;

	public static int orgPlazaLastId = -1;

	public static int newOrgMyTweets = 0;

	public static int activeTaskCount = 0;

	public static int activeSessions = 0;
	public static int heartbeatCount = 0;

	public static int connectMode = 1;

	public static boolean active2 = false;

	private boolean distributorLoaded;

	boolean hasFix;

	private boolean locationListening;

	String carrierCode;

	private String lastSsid;

	// Both are read with length() (handleLoginSuccess, the connection-lost retry) before any
	// login has set them, so they start empty like account and password.
	private String currentUserId2 = "";

	private String pendingAccountId = "";

	private int pendingRequestCode;

	private String pendingRequestTarget;

	private String pendingRequestBody;

	private String osVersion;

	boolean firstLogin;

	private final int notificationId = 0;

	private PaymentChannel cachedPacket;

	private boolean connectFailed;

	public PlazaPriceList chatHelper;

	public net.dalrira.Organization chatRoom;

	public ArrayList recentList;

	private int failCount;

	boolean bindingBusy;

	boolean clickPointStarted;

	private boolean keepAlive;

	private boolean networkFix;


	private synchronized void handleLoginEvent(net.dalrira.DistributorInfo sessionEvent, int code) {
		// Cleared first so a new request can start even when a branch below returns early.
		bindingBusy = false;

		// Built up front because three different paths broadcast it.
		Intent resultIntent = new Intent(NotifyActions.getCheckVersionUpdateResult);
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
					// The screen on top hears of it (ServiceEventListener).
					if (App.activityStack.size() > 0
							&& App.activityStack.get(App.activityStack.size() - 1) instanceof ServiceEventListener) {
						((ServiceEventListener) App.activityStack.get(App.activityStack.size() - 1)).onNewVersionFound();
					}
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
						this.connect(true,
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
				controller.setServerIp(App.distributorInfo.getServerHost());
				controller.setServerPort(App.distributorInfo.getServerPort());
				controller.setAppKey(App.distributorInfo.getServerDomain());
				controller.setMediaHost(App.distributorInfo.getUploadServer());
				controller.setMediaPort(App.distributorInfo.getDownloadServer());
				controller.setAccount(App.distributorInfo.getResource());
				controller.encryption = App.distributorInfo.encryption;
				if (!App.logoffFlag
						&& App.currentAccount.getUserId() != null) {
					this.connect(true,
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
				PaymentChannel request = this.buildRequest("10002");
				// The request packet is cached only when the account has no avatar yet.
				if (StringUtils.isEmpty(App.currentAccount.getAvatar())) {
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
			if (StringUtils.isEmpty(s))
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
				intent.setAction(NotifyActions.downloadAttachmentFail);
			} else {
				intent.setAction(NotifyActions.downloadAttachmentSuccess);
				intent.putExtra("path", s1);
				intent.putExtra("fileid", s);
				App.sessionStore.markMediaLoaded(s);
				net.dalrira.ChatMessage mr = App.sessionStore
						.getMessageByFileId(s);
				if (!StringUtils.isEmpty(mr.getLocalPath())) {
					mr.setLocalPath(s1);
					mr.setDownloaded(true);
					App.sessionStore.updateMessage(mr);
					break;
				}
			}
			break;
		case 2:
			if (s1 == null) {
				intent = new Intent(NotifyActions.downloadGiftPictureFail);
				sendBroadcast(intent);
				break;
			}
			App.sessionStore.saveFilePath(s, s1);
			intent = new Intent(NotifyActions.downloadGiftPictureSuccess);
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
			intent.setAction(NotifyActions.downloadAudioFileSuccess);
			intent.putExtra("path", path);
			intent.putExtra("viewId", viewId);
			intent.putExtra("fileid", fileId);
			App.sessionStore.markMediaLoaded(fileId);
			net.dalrira.ChatMessage dmRecord = App.sessionStore.getMessageByFileId(fileId);
			if (!StringUtils.isEmpty(dmRecord.getLocalPath())) {
				dmRecord.setLocalPath(path);
				dmRecord.setDownloaded(true);
				App.sessionStore.updateMessage(dmRecord);
			}
		} else {
			intent.setAction(NotifyActions.downloadAudioFileFail);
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


	private void broadcastErrorCode2(int code1, String s) {
		Intent intent = new Intent(net.dalrira.BroadcastActions.ACTION_ERROR_CODE);
		intent.putExtra("code", code1);
		intent.putExtra("desc", s);
		sendBroadcast(intent);
	}


	synchronized void handleConnectionLost(String errorCode,
			String uniqueId, int code) {

		connecting = false;
		if (controller.getConnectionState() == 5) {
			return;
		}
		connectFailed = true;

		// A "conflict" error carrying this session's own id tears the whole session down and
		// returns to the account screen; any other error takes the reconnect path below.
		if (errorCode != null && errorCode.equals("conflict")
				&& !StringUtils.isEmpty(uniqueId) && uniqueId != null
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
			App.clearTasks(true);
			handler.sendEmptyMessage(12);
			BaseActivity.lastMessage = null;
			markUserLoggedOff();
			handler.sendEmptyMessage(9);
			if (ChatMain.instance != null) {
				ChatMain.instance.finish();
			}
			App.startSnapshot();
			de.greenrobot.event.EventBus.getDefault()
					.post(new RequestInfo(EventType.XMPP_CONNECTION_LOST_EVENT));
			ShowRoomManager.getInstance().exitShow();
			FreeFlowerCountdown.getInstance().stop();

			// Starts the account screen from the visible activity and closes that activity. With
			// none visible, it starts from the service.
			if (ActivityTracker.getInstance().getCurrentActivity() != null) {
				Intent accountIntent = new Intent(ActivityTracker
						.getInstance().getCurrentActivity(),
						GetAccountActivity.class);
				// Android requires FLAG_ACTIVITY_NEW_TASK when a service starts an activity.
				accountIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				ActivityTracker.getInstance().getCurrentActivity()
						.startActivity(accountIntent);
				ActivityTracker.getInstance().getCurrentActivity().onExitActivity();
			} else {
				Intent accountIntent = new Intent(this,
						GetAccountActivity.class);
				accountIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(accountIntent);
			}
		} else {
			// A stored request (any code but -1) is submitted once and then cleared. In that case
			// no lost-connection broadcast is sent and no reconnect is tried.
			if (pendingRequestCode != -1) {
				this.submitGroupRequest("" + pendingRequestCode, pendingRequestTarget, pendingRequestBody,
						null, null, osVersion);
				if (pendingRequestTarget != null)
					pendingRequestTarget = "";
				pendingRequestCode = -1;
			} else if (!App.logoffFlag) {
				sendBroadcast((new Intent(net.dalrira.BroadcastActions.ACTION_CONNECTION_LOST)));
				de.greenrobot.event.EventBus.getDefault()
						.post(new RequestInfo(EventType.XMPP_CONNECTION_LOST_EVENT));
				// Reconnects only when the connection state is 0. A pending account id is retried
				// once and then emptied. It must not be null, since length() is called on it.
				if (controller.getConnectionState() == 0) {
					if (pendingAccountId.length() > 0) {
						connect(true, pendingAccountId, currentPassword,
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
		controller.resetReconnect();
		networkFix = false;
		keepAlive = App.firstRunFlag;
		setCurrentSessionId(sessionId);
		loggedIn = true;
		handler.removeMessages(16);
		clearPendingCounts();
		// A logout asked for while connecting takes effect now, and none of the post-login work
		// below runs.
		if (App.pendingLogout) {
			App.pendingLogout = false;
			controller.logout();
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
			// other type is recorded as 55 with App.countryCode and App.countryName.
			switch (App.loginMode) {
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
								App.countryCode).commit();
				App.preferences.edit()
						.putString("lastLoginCountyName",
								App.countryName).commit();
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
				subscribe((String) null);
			} else {
				firstLogin = true;
				subscribe((String) null);
				sendBroadcast(new Intent(net.dalrira.BroadcastActions.ACTION_PROFILE_LOADED));
				controller.requestUserInfo();
			}

			// Server settings are fetched only until the user saves settings locally;
			// updateSettings sets that flag.
			if (!UserPrefs.isUserOptSave()) {
				controller.requestSettings();
			}

			// The ping thread is started only while hasFix is false, and the click-point thread
			// only while clickPointStarted is false.
			if (!hasFix) {
				connectionState = new ConnectionTracker(this);
				connectionState.setName("C2sPing Thread");
				connectionState.start();
			}
			if (!clickPointStarted) {
				clickPointThread = new ClickPointThread();
				clickPointThread.setName("ClickPoint Thread");
				clickPointThread.start();
				LogUtil.trace("tom--启动打点线程");
			}

			submitGroupRequest(carrierCode, gpsLongitude,
					getLocationAreaCode(), getCellId(),
					getBaseStationLatitudeText(),
					getBaseStationLongitudeText());
			resetSession();
			startWifiScan();
			sendConnectedMessage();
		}
	}


	final void releaseConnection() {
		controller.disconnect();
	}


	private void sendConnectedMessage() {
		handler.sendEmptyMessage(42);
	}


	private void handleKick(String reason) {
		clearPendingCounts();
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
							.get(len - 1)).pageTag
							.equals("GetAccountActivity")) {
						Intent intent = new Intent(this,
								GetAccountActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					}
				}
			} else {
				Intent intent = new Intent(this, GetAccountActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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
			controller.logout();
			App.logoffFlag = true;
			App.sessionStore.saveLogoffState(App.logoffFlag);
			App.preferences.edit()
					.putBoolean("isUserLogoff", App.logoffFlag)
					.commit();
			String userId = App.currentAccount.getUserId();
			App.currentAccount = new net.dalrira.AccountInfo();
			App.currentAccount.setUserId(userId);
			App.sessionStore.saveAccount(App.currentAccount);
			Intent accountIntent = new Intent(this, GetAccountActivity.class);
			accountIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(accountIntent);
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
			connect(true, currentAccountId, password,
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
		PaymentChannel packet = buildRequest("10017");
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
			if ( ((BaseActivity) App.activityStack.get(len - 1)).pageTag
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
		sendBroadcast(new Intent(NotifyActions.getPrivacyStatusSuccess).putExtra("locationMode", friendRequestNotification));
	}


	private void broadcastListEvent(String s2, ArrayList arraylist) {
		Intent intent = new Intent(net.dalrira.BroadcastActions.ACTION_LIST_RESULT);
		intent.putExtra("jid", s2);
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
			App.sessionStore.savePendingList(idList);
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
	private void resetChatState3() {
		App.clearTasks(true);
		App.sessionStore.clearChatData();
		sendBroadcast(new Intent(net.dalrira.BroadcastActions.ACTION_CHAT_RESET));
	}

	private static boolean busy=false;

	public static int newOrgSystemTweets=0;

	public static Vector listeners = new Vector();


	String configVersion;

	private String splashVersion;

	private String resourceVersion;

	String noticeVersion;

	private String forbiddenWordVersion;

	private String extraVersion;


	private final int  CMD_PORT = 0;


	private final int MSG_PHOTO = 0;


    private PaymentChannel paymentChannel;

	private ArrayList contactList;


	/**
	 * Applies a successful login. It stores the token only when non-empty and persists login info
	 * after the JID is set. It requests only the items whose version is non-null, then fetches
	 * roster, privacy list, offline messages and notices before announcing LOGIN_COMPLETED.
	 */
	private void onLoginSuccess(String configVersion, String splashVersion, String resourceVersion, String noticeVersion,
			ArrayList list, String jid, String token, int accountState, int versionCode,
			String forbiddenWordVersion, int eventCode) {
		App.lastLoginTime = System.currentTimeMillis();
		App.accountState = accountState;
		if (versionCode < App.minVersionCode) {
			refreshList();
		}
		if (!TextUtils.isEmpty(token)) {
			App.currentAccount.setToken(token);
		}
		App.Session.setUndisturbedStatus(jid);
		App.setMyJid(controller.username);
		App.Session.setJid(controller.username + "@" + controller.getDomain());
		UserPrefs.saveLoginInfo(App.Session);
		// A null version means no update for that item. A null config version falls back to
		// LoginConfigThread instead of a config request.
		if (configVersion != null) {
			this.configVersion = configVersion;
			controller.requestConfig();
		} else {
			new LoginConfigThread(this).start();
		}
		if (noticeVersion != null) {
			this.noticeVersion = noticeVersion;
			sendBroadcast(new Intent(NotifyActions.NOTICE_UPDATED));
			// the fourth version is the props version (propsversion): the mall's props list
			controller.requestPropsMallList();
		}
		if (splashVersion != null) {
			this.splashVersion = splashVersion;
			// the screen size is sent as "widthxheight"
			controller.requestSplash(this.splashVersion, App.screenWidth + "x" + App.screenHeight);
		}
		if (resourceVersion != null) {
			this.resourceVersion = resourceVersion;
			controller.requestResources(this.resourceVersion);
		}
		if (forbiddenWordVersion != null) {
			this.forbiddenWordVersion = forbiddenWordVersion;
			PacketSender.send(PacketSender.buildRequest(null, NamespaceModuleMap.getInstance().getModule("jabber:iq:chat:forbiddenword"), "jabber:iq:chat:forbiddenword"));
		}
		if (list.size() > 0) {
			// Message 10086 is delayed 600000 ms (10 minutes) and posted only when list is
			// non-empty. list must not be null.
			handler.sendEmptyMessageDelayed(10086, 600000L);
		}
		if (App.isDebugLog()) {
			LogUtil.trace("\u5b8c\u6210\u767b\u5f55");
		}
		requestCurrentGroupTweets();
		if (!UserPrefs.isLoginReported()) {
			NetRequestUtil.reportLogin(App.currentAccount.getUsername(), App.currentAccount.getPassword());
		}
		if (!UserPrefs.isDeviceReported()) {
			NetRequestUtil.reportDevice(App.currentAccount.getUsername(), App.currentAccount.getPassword());
		}
		if (paymentChannel != null) {
			paymentChannel.setToken(token);
			paymentChannel.setJid(App.Session.getJid());
			// Cleared after use, so a pending payment channel receives the token and JID only
			// once.
			paymentChannel = null;
		}
		// Reset on every login so the guild square and chat room are entered again in the new
		// session.
		App.chatRoomEntered = false;
		App.guildSquareEntered = false;
		// the user's own card (getmyinfo): onUserInfoResult makes it the session (jid, VIP level, balance)
		controller.requestVcard(null);
		controller.requestRoster();
		controller.requestPrivacyList();
		controller.requestOfflineMessages();
		controller.requestNotices();
		sendBroadcast(new Intent(NotifyActions.LOGIN_COMPLETED));
		RequestInfo event = new RequestInfo(EventType.XMPP_CONNECTION_ESTABLISHED_EVENT);
		event.setFlags(eventCode);
		de.greenrobot.event.EventBus.getDefault().post(event);
		NetRequestUtil.flushReports();
		// Replaced rather than merged, so repeated logins do not duplicate cached sessions.
		App.taskQueue.clear();
		App.taskQueue.addAll(App.sessionStore.getAllSessions());
	}


	public void broadcastRefresh() {
		Intent intent = new Intent(NotifyActions.REFRESH_STATE);
		sendBroadcast(intent);
		
	}


	private void applyLocationInfo(ExtendedProfile retObj) {
		if (retObj != null) {

			if (!StringUtils.isBlank(retObj.getDownloadServer())) {
				App.imageServerConfig.setDownloadServer(retObj.getDownloadServer());
			}
			if (!StringUtils.isBlank(retObj.getUploadServer())) {
				App.imageServerConfig.setUploadServer(retObj.getUploadServer());
			}
		}

	}


	private void onUserInfoResult(int action, UserInfo2 retObj) {
		Intent intentResult = new Intent();
		if(retObj!=null){
			// Blank appraise names are filled from appraiseMap first, then appraiseMap2. They may
			// still end up null when neither map has the id.
			for (CustomAppraise customAppraise : (ArrayList<CustomAppraise>) retObj.getCustomAppraises()){
				if(StringUtils.isBlank(customAppraise.getName())){
					String appraiseName = (String) App.appraiseMap.get(customAppraise.getId());
					if(appraiseName==null){
						appraiseName=(String) App.appraiseMap2.get(customAppraise.getId());
					}
					customAppraise.setName(appraiseName);
				}
			}
		}
		switch (action) {
		case 0:
			if (retObj!=null) {
				ArrayList vList=null;
				// The loaded album is carried over to the replacing UserInfo2, because retObj
				// arrives without it. The loaded flag is copied either way.
				boolean albumLoaded=App.Session.isAlbumLoaded();
				if (albumLoaded) {
                    vList=App.Session.getAlbum();
				}
				App.Session=retObj;
				App.Session.setAlbumLoaded(albumLoaded);
				if (vList!=null) {
					App.Session.setAlbum(vList);
					vList.clear();
				}
				if (App.Session.getGender().equals("male")) {
					App.isMale = true;
				} else {
					App.isMale = false;
				}

				App.Session.setOrganization(retObj.getOrganization());
				// 登陆会广
				if (retObj.getOrganization()!=null && (chatRoom==null)) {
					chatRoom=retObj.getOrganization().getOrganization();
					if (App.guildSquareEntered==false) {
						controller.enterGuildSquare();
                        if (App.isDebugLog())
                            LogUtil.trace("\u5f00\u59cb\u767b\u9646\u5e2e\u4f1a\u5e7f\u573a");
					}
				}
				handler.sendEmptyMessage(1861);
				// firstLogin is cleared only in broadcastUserAction case 2. Initial data and
				// MY_INFO_LOADED follow only after that has run.
				if (!firstLogin) {
					controller.requestInitialData();

					intentResult.setAction(NotifyActions.getMyInfomation);
					sendBroadcast(intentResult);
				}
				// getLevelInfo() must be non-null for action 0.
				applyUserLevel(retObj.getLevelInfo().getLevel());
				App.startPhotoRefresh();
				sendBroadcast(new Intent(NotifyActions.MY_INFO_UPDATED));
				handler.sendEmptyMessage(40);

			}
			break;

		case 1:
			if (retObj!=null) {
				// Location becomes "province city", e.g. "A" and "B" give "A B". It is set only
				// when the province is non-empty.
				if (retObj.getProvince().length()>0) {
					retObj.setLocation(retObj.getProvince() + " " + retObj.getCity());
				}
				intentResult.setAction(NotifyActions.getUserInfomation);
				intentResult.putExtra("user", retObj);
				sendBroadcast(intentResult);
			}
			break;

		case 2:
			broadcastUserAction(2, retObj);
			break;

		case 3:
			broadcastUserAction(3, retObj);
			break;

		default:
			break;
		}
	}


	private void broadcastUserAction(int action, UserInfo2 retObj) {
		Intent intentResult=null;;
		switch (action) {

		case 2:{
			intentResult = new Intent(NotifyActions.getMyExtraInfomation);

			App.Session.setNickname(retObj.getNickname());
			App.Session.setAvatar(retObj.getAvatar());
			App.Session.setBirthday(retObj.getBirthday());

			App.Session.setHeight(retObj.getHeight());
			App.Session.setWeight(retObj.getWeight());
			App.Session.setEducation(retObj.getEducation());
			App.Session.setAvatar(retObj.getPhoto());
			App.Session.setOccupation(retObj.getOccupation());
			App.Session.setInterests(retObj.getInterests());
			App.Session.setSignature(retObj.getSignature());

			App.Session.setConstellation(retObj.getConstellation());
			App.Session.setProvince(retObj.getProvince());
			App.Session.setCity(retObj.getCity());
			
            App.Session.setHometownProvince(retObj.getHometownProvince());
            App.Session.setHometownCity(retObj.getHometownCity());
            App.Session.setBloodType(retObj.getBloodType());

            App.Session.setMaritalStatus(retObj.getMaritalStatus());
            
            App.Session.setNickname(retObj.getNickname());
            firstLogin=false;
            App.Session.setSynced(true);
            UserPrefs.saveUserInfo(App.Session);
            
    		App.Session.voiceUrl = retObj.voiceUrl;
    		App.Session.voiceLength = retObj.voiceLength;
    		App.Session.setTagline(retObj.getTagline());

		}
			break;

		case 3:
			intentResult = new Intent(NotifyActions.getUserExtraInfomation);
			intentResult.putExtra("user", retObj);	
			break;

		default:
			break;
		}
		// Only called with 2 or 3 in this class, so intentResult is always set here.
		sendBroadcast(intentResult);
	}


	private void onProfileSaved(boolean result) {
		App.Session.setSynced(true);
		UserPrefs.saveUserInfo(App.Session);
		sendBroadcast(new Intent(NotifyActions.PROFILE_SAVED));
	}

	
	public void resetOnlineStatus(String contacts) {
		controller.changeUserState("0");
	}


	public void broadcastPraiseList(ArrayList praiseList){
		Intent intent = new Intent(NotifyActions.PRAISE_LIST);
		intent.putExtra("praise_list", praiseList);
		sendBroadcast(intent);
	}



	public void broadcastPraiseResult(int code){
		Intent intentResult = new Intent();
		// Only 404 and 408 report failure, with the code attached. 0 and every other code are
		// treated as success.
		switch (code) {

			case 0:
			{
				intentResult.setAction(NotifyActions.praiseUserSuccess);

				break;
			}

			case 404:
			{
				intentResult.setAction(NotifyActions.praiseUserFail);
				intentResult.putExtra("code",code);
				break;
			}

			case 408:
			{
				intentResult.setAction(NotifyActions.praiseUserFail);
				intentResult.putExtra("code",code);
				break;
			}
			default:
			{
				intentResult.setAction(NotifyActions.praiseUserSuccess);

				break;
			}
		}

		this.sendBroadcast(intentResult);
	}


	/**
	 * Hands the value to the service handler after the delay (message 10076, the value in obj).
	 */
	private void postDelayedRequest(String value, Object extra, int delayMillis) {
		Message msg = handler.obtainMessage(10076, value);
		handler.sendMessageDelayed(msg, delayMillis);
	}


	public void onChatMessage(String from,String owner,String message,String customDateTime)
	{
		Intent intent10076 = new Intent(NotifyActions.CHAT_MESSAGE);
		intent10076.putExtra("nick", from);
		intent10076.putExtra("id", owner);
		sendBroadcast(intent10076);
		MessageRecord msg10076 = new MessageRecord();
		msg10076.setFrom(from);
		// Looks up appraiseMap2 before appraiseMap, the reverse of the order used for appraise
		// lists.
		String  name=(String) App.appraiseMap2.get(owner);
		if(name==null){
			name=(String) App.appraiseMap.get(owner);
		}
		msg10076.setName(name);
		msg10076.setContent(message);
		msg10076.setDateTime(customDateTime);
		msg10076.setType(2);

		onMessage(msg10076);

		// customDateTime doubles as a delay here. A non-numeric value leaves delay at -1, and zero
		// or negative values also skip the follow-up. A positive value schedules
		// postDelayedRequest 30000 ms (30 s) later.
		int delay = -1;
		if (customDateTime != null) {
			try {
				delay = Integer.parseInt(customDateTime);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			if(delay>0){
				postDelayedRequest(customDateTime, null, 30000);
			}
		}
	}


	public void broadcastPraiseListResult(boolean isMyPraiseList, ArrayList list, AwardInfo2 award, boolean more) {
		for (CustomAppraise customAppraise : (ArrayList<CustomAppraise>) list) {
			if (StringUtils.isBlank(customAppraise.getName())) {
				String appraiseName = (String) App.appraiseMap.get(customAppraise.getId());
				if (appraiseName == null) {
					appraiseName = (String) App.appraiseMap2.get(customAppraise.getId());
				}
				// Placeholder used when neither map knows the id, so a blank name never stays
				// null.
				if (appraiseName == null) {
					appraiseName = "[null,\u6b63\u5728\u4fee\u6539]";
				}
				customAppraise.setName(appraiseName);
			}
		}
		Intent intent = new Intent(NotifyActions.PRAISE_LIST_RESULT);
		intent.putExtra("isMyPraiseList", isMyPraiseList);
		intent.putExtra("list", list);
		intent.putExtra("award", award);
		intent.putExtra("more", more);
		sendBroadcast(intent);
	}


	public void broadcastSessionId(String sid) {
		Intent intent = new Intent(NotifyActions.deletePraiseResult);
		intent.putExtra("sid", sid);
		sendBroadcast(intent);
	}


    private void onAddContactResult(String id, int resultCode, UserInfo2 retObj) {
		Intent intentResult = new Intent();
		if (resultCode == 0) {
			// retObj must be non-null on success. Its JID is appended to contactList.
			contactList.add(new UserInfo2(retObj.getJid()));
			intentResult.setAction(NotifyActions.ADD_CONTACT_SUCCESS);
		} else {
			intentResult.setAction(NotifyActions.ADD_CONTACT_FAILED);
			intentResult.putExtra("code", resultCode);
			// Message 6 carries the failure code in arg1.
			Message m = handler.obtainMessage(6);
			m.arg1 = resultCode;
			handler.sendMessage(m);
		}
		sendBroadcast(intentResult);
		
	}


	/**
	 * Removes the most recently appended contact. On an empty list the exception is logged and the
	 * revert broadcast is still sent.
	 */
	public void rollbackLastContact(boolean result) {
		try {
			contactList.remove(contactList.size() - 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendBroadcast(new Intent(NotifyActions.ADD_CONTACT_REVERTED));
	}


	public void onContactAccepted(String jid) {
		App.addTask(new UserInfo2(jid));
		// Removing pending 12 messages first leaves at most one queued.
		handler.removeMessages(12);
		handler.sendEmptyMessage(12);
		sendBroadcast(new Intent(NotifyActions.CONTACT_ACCEPTED));
		// drop the pending type-1 record that came from this contact
		if (pendingMessages.size() > 0) {
			int index = 0;
			String bareJid = jid;
			while (true) {
				if (index >= pendingMessages.size()) {
					index = -1;
					break;
				}
				MessageRecord record = (MessageRecord) pendingMessages.get(index);
				if (record.getType() == 1) {
					UserInfo2 sender = record.getSender();
					if (bareJid.indexOf("/") != -1) {
						bareJid = bareJid.substring(0, bareJid.indexOf("/"));
					}
					if (sender != null && sender.getBareJid().equals(bareJid)) {
						break;
					}
				}
				index++;
			}
			if (index != -1 && pendingMessages.size() > index) {
				try {
					pendingMessages.remove(index);
					return;
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			}
			return;
		}
	}

		
		private void broadcastResult(boolean result) {
			Intent intentResult = new Intent(NotifyActions.OPERATION_RESULT);
			intentResult.putExtra("result", result);
			sendBroadcast(intentResult);

		}

	
		private void onConnectionError(boolean isMuc, UserInfo2 pTarget, int errorCode) {
			// busy is set for every error, MUC or not. Only a non-MUC 404 posts message 17.
			busy=true;
			if (!isMuc) {
				switch (errorCode) {

				case 404:
					handler.sendEmptyMessage(17);
	
					break;
	
				default:
					break;
				}
			}
		}

	
		private void broadcastMessageState(String type, String messageId, String state) {
			Intent intentResult = new Intent(NotifyActions.receiveMessageReceipt);
			intentResult.putExtra("id", messageId);
			intentResult.putExtra("msg_state", state);
			sendBroadcast(intentResult);

			// The local store always gets state 3, whatever state string was broadcast.
			App.sessionStore.setMessageState(messageId, 3);
		}

    public static com.elvavan.cnmeach.newpack.model.Tweet backgroundClient = null;

    private int systemNoticeId;


    /**
     * Dispatches on the message type. Each branch sets the intent action and stores or notifies as
     * needed, then falls through to the shared broadcast at the end unless it returns early.
     */
    private void handleIncomingMessage(Message2 inMessage) {

        Intent intent = new Intent();
        // getFrom() must not be null: indexOf is called on it right away.
        String from = inMessage.getFrom();
        // Every incoming message is set to status 3 before any type is checked.
        inMessage.setStatus(3);
        // Strips the resource, for example "u@host/res" becomes "u@host". Later code uses this
        // bare from, while inMessage.getFrom() keeps the resource.
        if (from.indexOf("/") != -1) {
            from = from.substring(0, from.indexOf("/"));
        }
        // System messages are kept only once per message id.
        if (inMessage.getType() == 6) {
            String second = inMessage.getId();
            if (!App.sessionStore.hasSystemMessage(second)) {
                MessageRecord messageRecord = new MessageRecord();
                // systemNoticeId is reset to 5000 each time, so every system and throw-ball notice
                // uses the same notice id "5000".
                systemNoticeId = 5000;
                messageRecord.setNoticeId("" + (systemNoticeId));
                messageRecord.setText(inMessage.getBody());
                messageRecord.setType(8);
                handleMessage(messageRecord);
                App.sessionStore.saveSystemMessage(inMessage);
                intent.setAction(NotifyActions.receiveSystemNewMessage);
                NoticeManager.getInstance().addNotice(inMessage, 3);
            }
        } else {
            // Types 10, 30, 31 and 32 share the leave-message path, including gift and evaluation
            // handling.
            if (inMessage.getType() == 10 || inMessage.getType() == 30 || inMessage.getType() == 31 || inMessage.getType() == 32) {
                intent.setAction(NotifyActions.receiveLeaveMessage);
                inMessage.getLeaveBody();
                inMessage.setPeerJid(from);
                int size = App.activityStack.size();
                boolean isTopChatMain = false;
                // Guards get(size - 1) against an empty activity stack.
                if (size > 0) {
                    isTopChatMain = ((BaseActivity) App.activityStack
                            .get(size - 1)).pageTag.equals("ChatMain")
                            && ChatMain.instance != null;
                }
                boolean isBanaosong = false;
                boolean isEvaProduce;
                boolean isEvaProduce2;
                boolean createThread;
                Message2 message2;
                Message2 messageGift;
                String number;
                UserInfo2 chatUser = null;
                if (inMessage.getGift() != null) {
                    sendBroadcast(new Intent(NotifyActions.actionRequestUserInfomation));
                    ShopItem gift = inMessage.getGift();
                    ShopItem shopItem = App.sessionStore.findShopItem(gift
                            .getId());
                    App.sessionStore.saveGift(inMessage.getGift());
                    inMessage.getGift().setSenderNick(inMessage.getNick());
                    number = inMessage.getGift().getFromJid();
                    // number is the sender JID without its resource. It stays null if the gift has
                    // no fromJid.
                    if (number != null && number.indexOf("/") != -1) {
                        number = number
                                .substring(0, number.indexOf("/"));
                    }
                    // A gift notice is built only when the gift id is found in the local shop
                    // catalogue. Its text is the sender nick, the fixed string, and the catalogue
                    // name.
                    if (shopItem != null) {
                        messageGift = new Message2();
                        messageGift.copyFrom(inMessage);
                        messageGift.setBody(inMessage.getNick() + getString(R.string.string_send_user_msg) + shopItem.getName());
                        messageGift.setGift(shopItem);
                        messageGift.setChatJid(number);
                    } else {
                        messageGift = null;
                    }
                    if (!TextUtils.isEmpty(number)) {
                        inMessage.setChatJid(number);
                    }
                    NoticeManager.getInstance().addNotice(inMessage, 0);
                    App.refreshTask(inMessage.getFrom(),
                            true);
                    // A gift from a peer who already has a chat user is turned into a type 14
                    // "leave" chat message. It is saved with the local time and linked to the gift
                    // through the message id.
                    if (App.findTask(number) != null) {
                        isEvaProduce = true;
                        createThread = false;
                        inMessage.realType = "leave";
                        inMessage.setType(14);
                        inMessage.setPeerJid(number);
                        inMessage.setToJid(App.Session
                                .getJid());
                        inMessage.setToNick(App.Session
                                .getNick());
                        inMessage.setChatJid(number);
                        inMessage.setPeerNick(inMessage.getGift()
                                .getSenderNick());
                        inMessage.setTime(new Date(System
                                .currentTimeMillis()));
                        inMessage.setRead(false);
                        App.sessionStore.saveChatMessage(inMessage);
                        App.updateTaskFromMessage(App.findTask(number),
                                inMessage);
                        ShopItem savedGift = inMessage.getGift();
                        savedGift.setMessageId(inMessage.getId());
                        App.sessionStore.updateGift(savedGift);
                        chatUser = App.findTask(number);
                        // If that peer's chat is open on top, the system notice is dropped and the
                        // gift is shown in place instead (see isBanaosong below).
                        if (isTopChatMain && ChatMain.instance != null
                                && ChatMain.instance.chatUser != null
                                && ChatMain.instance.chatUser.getJid().equals(number)) {
                            messageGift = null;
                            message2 = inMessage;
                            isBanaosong = true;
                        } else {
                            message2 = inMessage;
                            isBanaosong = false;
                        }
                    } else {
                        isEvaProduce = false;
                        createThread = true;
                        message2 = null;
                        chatUser = null;
                        isBanaosong = false;
                    }
                    // This resets the chat JID to the gift's full fromJid, resource included,
                    // replacing the bare JID set above.
                    inMessage.setChatJid(inMessage.getGift().getFromJid());
                    isEvaProduce2 = true;
                } else {
                    messageGift = null;
                    isEvaProduce = false;
                    isEvaProduce2 = false;
                    message2 = null;
                    createThread = true;
                    number = null;
                }
                // The evaluation path runs after the gift path and overwrites number, messageGift,
                // message2 and createThread. If a message carries both, the evaluation's values
                // win.
                ProfileDetail message = inMessage.getEvaluation();
                if (message != null) {
                    number = message.getFromJid();
                    if (number != null && number.indexOf("/") != -1) {
                        number = number
                                .substring(0, number.indexOf("/"));
                    }
                    String content = inMessage.getEvaluation().getContent();
                    // A blank content falls back to the text for the evaluation code, first from
                    // appraiseMap and then from appraiseMap2.
                    if (StringUtils.isBlank(content)) {
                        content = (String) App.appraiseMap.get(inMessage.getEvaluation().getCode());
                        if (content == null)
                            content = (String) App.appraiseMap2.get(inMessage.getEvaluation().getCode());
                    }

                    messageGift = new Message2();
                    messageGift.copyFrom(inMessage);
                    messageGift.setBody(inMessage.getNick() + getString(R.string.string_send_evaluate_msg2) + content);
                    messageGift.setEvaluation(message);
                    messageGift.setChatJid(number);
                    String evaluateMessageBody = inMessage.getNick() + getString(R.string.string_send_evaluate_msg2)
                            + content;
                    if (!TextUtils.isEmpty(number)) {
                        inMessage.setChatJid(number);
                    }
                    // The lookup uses the raw fromJid, resource included, while chatUser is then
                    // fetched with the bare number.
                    if (App.findTask(inMessage.getEvaluation().getFromJid()) != null) {
                        chatUser = App.findTask(number);
                        inMessage.realType = "leave";
                        inMessage.setType(13);
                        int index = message.getFromJid().indexOf("/");
                        String from2 = "";
                        // Peer and chat JID take only the part before "/"; with no "/", from2
                        // stays "".
                        if (index != -1) {
                            from2 = message.getFromJid().substring(0, index);
                        }
                        inMessage.setPeerJid(from2);
                        inMessage.setToJid(
                                App.Session
                                        .getJid());
                        inMessage.setToNick(
                                App.Session.getNick());
                        inMessage.setChatJid(from2);
                        inMessage.setPeerNick(message
                                .getNick());
                        inMessage.setTime(new Date(System
                                .currentTimeMillis()));
                        inMessage.setRead(false);
                        App.sessionStore.saveChatMessage(inMessage);
                        message.setMessageId(inMessage.getId());
                        App.sessionStore.updateEvaluation(
                                message);
                        // The notice is suppressed when the open, topmost chat is with this peer.
                        messageGift = isTopChatMain && ChatMain.instance != null
                                && ChatMain.instance.chatUser != null && ChatMain.instance.chatUser.getJid()
                                .equals(number) ? null : messageGift;
                        NoticeManager.getInstance().addNotice(inMessage, 0);
                        isEvaProduce = true;
                        message2 = inMessage;
                    } else {
                        inMessage.realType = "leave";
                        inMessage.setType(13);
                        int index = message.getFromJid().indexOf("/");
                        String from2 = "";
                        if (index != -1) {
                            from2 = message.getFromJid().substring(0, index);
                        }
                        inMessage.setPeerJid(from2);
                        inMessage.setToJid(
                                App.Session
                                        .getJid());
                        inMessage.setToNick(
                                App.Session
                                        .getNick());
                        inMessage.setChatJid(from2);
                        inMessage.setPeerNick(message
                                .getNick());
                        inMessage.setTime(new Date(System
                                .currentTimeMillis()));
                        inMessage.setRead(false);
                        App.sessionStore.saveChatMessage(inMessage);
                        message.setMessageId(inMessage.getId());
                        App.sessionStore.updateEvaluation(
                                message);
                        App.sessionStore.updateChatThread(
                                inMessage.getFrom(), true);
                        NoticeManager.getInstance().addNotice(inMessage, 0);
                        App.refreshTask(inMessage.getFrom(),
                                true);
                        App.updateTaskFromMessage(App.findTask(number), inMessage);
                        isEvaProduce = true;
                        message2 = inMessage;
                    }
                    // This ends with the full fromJid, replacing the bare from2 set above.
                    inMessage.setChatJid(
                            message.getFromJid());
                    // Evaluation messages never reach the leave-message block below, so they are
                    // saved only as chat messages.
                    createThread = false;
                    isEvaProduce2 = true;
                }

                // isBanaosong is set only in the gift path with an open chat, where message2 is
                // always the incoming message, so message2 is not null here.
                if (isBanaosong) {
                    ShopItem giftOfBoyAndGivler = inMessage.getGift();
                    giftOfBoyAndGivler.setMessageId(message2.getId());
                    broadcastGift(giftOfBoyAndGivler);
                } else if (inMessage.getGift() != null) {
                    Intent giftToSelf = new Intent(NotifyActions.userGiveGifts);
                    giftToSelf.putExtra("gift", inMessage.getGift());
                    sendBroadcast(giftToSelf);
                }
                if (messageGift != null) {
                    MessageRecord user = new MessageRecord();
                    user.setMessage(messageGift);
                    user.setType(11);
                    user.setChatUser(chatUser);
                    user.setExisting(isEvaProduce);
                    // This reduces to: notify unless friend-only notices are on and this peer is
                    // not a friend.
                    if (!App.requestQueue.isFriendNoticeOnly()
                            || (App.requestQueue.isFriendNoticeOnly() && App.sessionStore
                            .findFriend(number) != null)) {
                        handleMessage(user);
                        int unReadCount = App.sessionStore
                                .getUnreadCount(number);
                        // With more than nine unread from this peer, the same record becomes a
                        // type 9 summary. Removing the pending callback before posting again means
                        // a burst of messages within two seconds produces one delayed notice
                        // instead of one per message.
                        if (unReadCount > 9) {
                            String unReadCountText = getString(R.string.TxtUnReadMsgAlert, unReadCount);
                            user.setTitle(unReadCountText);
                            user.setType(9);
                            // Set just before delayedNotice is posted, and overwritten by each
                            // later burst, so only the newest record is current when the delay
                            // ends.
                            currentMessage = user;
                            handler.removeCallbacks(delayedNotice);
                            handler.postDelayed(delayedNotice, 2000);
                        }
                    }

                }
                // Reached only when there was no evaluation and either no gift or a gift from a
                // peer with no chat user. The message id guards against storing the same leave
                // message twice.
                if (createThread) {
                    if (!App.sessionStore.containsLeaveMessage(inMessage.getId())) {
                        // Type 30 takes any locally stored remark for the sender before it is
                        // saved.
                        if (inMessage.getType() == 30) {
                            String data = App.sessionStore.findRemark(inMessage.getFrom());
                            if (data != null) {
                                inMessage.setRemark(data);
                            }
                        }

                        App.sessionStore.saveLeaveMessage(inMessage);
                        MessageRecord getPraiseMeRequest = new MessageRecord();
                        //点赞提示
                        if (message != null) {
                            App.refreshTask("praise", true);
                        }

                        // isEvaProduce2 is true whenever a gift or evaluation was present. A gift
                        // from a peer with no chat user is saved as a leave message here but gets
                        // none of the per-type notices below.
                        if (!isEvaProduce2) {
                            if (inMessage.getType() == 10) {
                                getPraiseMeRequest.setMessage(inMessage);
                                getPraiseMeRequest.setType(9);
                                intent.setAction(NotifyActions.receiveNewMessage);
                                intent.putExtra("msg", inMessage);
                                sendBroadcast(intent);
                                NoticeManager.getInstance().addNotice(inMessage, 0);
                                App.refreshTask(inMessage.getFrom(),
                                        true);
                                from = inMessage.getFrom();
                                if (from != null && from.indexOf("/") != -1) {
                                    from = from.substring(0, from.indexOf("/"));
                                }
                                UserInfo2 user = App.findTask(from);
                                if (user != null) {
                                    getPraiseMeRequest.setChatUser(user);
                                    if (isTopChatMain) {
                                        if (ChatMain.instance != null) {
                                            if (ChatMain.instance.chatUser != null) {
                                                // No notification when the open, topmost chat is
                                                // already with this sender.
                                                if (ChatMain.instance.chatUser.getJid().equals(from)) {
                                                    return;
                                                } else {
                                                    handleIncomingMessage(from, inMessage.getBody());
                                                }
                                            } else {
                                                handleIncomingMessage(from, inMessage.getBody());
                                            }
                                        } else {
                                            handleIncomingMessage(from, inMessage.getBody());
                                        }
                                    } else {
                                        handleIncomingMessage(from, inMessage.getBody());
                                    }
                                }
                                // Type 10 always returns here, after its own broadcast of
                                // receiveNewMessage, so the final broadcast is skipped whether or
                                // not a chat user was found.
                                return;
                            } else if (inMessage.getType() == 31) {
                                getPraiseMeRequest.setMessage(inMessage);
                                getPraiseMeRequest.setType(25);
                                handleMessage(getPraiseMeRequest);
                                NoticeManager.getInstance().addNotice(inMessage, 7);
                            } else if (inMessage.getType() == 32) {
                                // The notice is skipped while SecretaryActivity is current, but the
                                // broadcast and notice entry still happen.
                                if (!ActivityTracker.getInstance().isCurrentActivityNamed(SecretaryActivity.class.getSimpleName())) {
                                    getPraiseMeRequest.setMessage(inMessage);
                                    getPraiseMeRequest.setType(21);
                                    handleMessage(getPraiseMeRequest);
                                }
                                intent.setAction(NotifyActions.notifyReceiveSecretaryNewMessage);
                                intent.putExtra("msg", inMessage);
                                sendBroadcast(intent);
                                NoticeManager.getInstance().addNotice(inMessage, 8);

                            } else {
                                NoticeManager.getInstance().addNotice(inMessage, 6);
                            }
                        }
                    }
                }
            } else if (inMessage.getType() == 11) {
                UserInfo2 userInfo = inMessage.getUserInfo();
                if (userInfo != null) {
                    int followState = userInfo.getFollowState();
                    // followState -1 is a new follower. It is stored only once per peer JID, and
                    // only when a peer JID is present.
                    if (followState == -1) {
                        if (inMessage.getPeerJid() != null && App.sessionStore.findFollower(inMessage.getPeerJid()) == null) {
                            App.sessionStore.saveFollowMessage(inMessage);
                            App.sessionStore.saveContact(inMessage.getContact());
                            intent.setAction(NotifyActions.receiveFollowNotice);
                            // On a mutual follow, the favorite list version from the message is
                            // saved under FAVORITE_FORMY_VERSION.
                            if ("true".equals(userInfo.getMutualFlag())) {
                                App.sessionStore.refreshFavorite(userInfo.getJid());
                                App.sessionStore.saveFavoriteUser(userInfo);
                                App.favoriteFormyVersion = inMessage.version;
                                App.preferences.edit().putString("FAVORITE_FORMY_VERSION", App.favoriteFormyVersion).commit();
                            }
                            // A follower count that does not parse as an int is left unchanged.
                            // The exception is only printed.
                            try {
                                int followerCount = Integer.parseInt(App.Session.getFollowerCount());
                                App.Session.setFollowerCount("" + (followerCount + 1));
                                UserPrefs.saveProfile(App.Session);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (inMessage.getPeerJid() != null) {
                                // Removing before adding keeps a single entry for the peer.
                                App.favoriteJids.remove(inMessage.getPeerJid());
                                App.favoriteJids.add(inMessage.getPeerJid());
                            }
                        }
                    } else {
                        // followState 0 and any other value other than -1 both remove the
                        // favorite. Only 0 updates the stored favorite version.
                        if (followState == 0) {
                            intent.setAction(NotifyActions.receiveFollowConfirm);
                            App.sessionStore.saveContact(inMessage.getContact());
                            App.sessionStore.refreshFavorite(userInfo.getJid());
                            App.sessionStore.removeFavorite(userInfo.getJid());
                            App.favoriteFormyVersion = inMessage.version;
                            App.preferences.edit().putString("FAVORITE_FORMY_VERSION", App.favoriteFormyVersion).commit();
                        } else {
                            intent.setAction(NotifyActions.receiveFollowCancel);
                            App.sessionStore.saveContact(inMessage.getContact());
                            App.sessionStore.refreshFavorite(userInfo.getJid());
                            App.sessionStore.removeFavorite(userInfo.getJid());
                            if (userInfo.getJid() != null) {
                                App.favoriteJids.remove(userInfo.getJid());
                            }
                        }
                        intent.putExtra("code", 0);
                        intent.putExtra("jid", userInfo.getJid());
                    }
                    if (!StringUtils.isBlank(userInfo.getMutualFlag())) {
                    }
                }
            } else if (inMessage.getType() == 7) {
                // Success needs result code 0 and error code 0. Result code 0 with an error gives
                // the generic failure text; any other result code gives the text for the error
                // code.
                switch (inMessage.getResultCode()) {
                    case 0: {
                        if (inMessage.getErrorCode() == 0) {
                            intent.setAction(NotifyActions.rechargeSuccess);
                            break;
                        }
                        intent.setAction(NotifyActions.rechargeFail);
                        intent.putExtra("error", getString(R.string.string_recharge_fail_msg));
                        break;
                    }
                    default: {
                        intent.setAction(NotifyActions.rechargeFail);
                        intent.putExtra("error", getRechargeErrorMessage(inMessage.getErrorCode()));
                        break;
                    }
                }
            } else if (inMessage.getType() == 15) {
                ActivityNotice activityNotice = new ActivityNotice();
                activityNotice.setTitle(inMessage.getTitle());
                activityNotice.setContent(inMessage.getSubject());
                activityNotice.setOwner(ArrayUtils.normalize(App.Session.getJid()));
                activityNotice.setTime(new Date(System.currentTimeMillis()));
                activityNotice.setState(0);
                activityNotice.setMessageId(inMessage.getId());
                // Only the first arrival of an id saves the notice and sets the action. The
                // activity message and the notice entry are saved on every arrival.
                if (!App.sessionStore.hasActivityNotice(inMessage.getId())) {
                    App.sessionStore.saveActivityNotice(activityNotice);
                    intent.setAction(NotifyActions.receiveActivityNotice);
                    intent.putExtra("activities", activityNotice);
                }
                App.sessionStore.saveActivityMessage(inMessage);
                NoticeManager.getInstance().addNotice(inMessage, 12);
            } else if (inMessage.getType() == 16) {
                if (!App.sessionStore.containsLeaveMessage(inMessage.getId())) {
                    MessageRecord messageRecord = new MessageRecord();
                    messageRecord.setType(23);
                    handleMessage(messageRecord);
                }
            } else if (inMessage.getType() == 18) {
                intent.setAction(NotifyActions.receiveThrowBall);
                // The current ball is replaced by each incoming one and stamped with local receive
                // time.
                App.currentThrowBall = inMessage.getThrowBall();
                App.currentThrowBall.setReceivedTime(new Date());
                // The notice is raised only when the throw-ball screen is absent or paused.
                if (NewThrowBallIndexActivity1.instance == null || NewThrowBallIndexActivity1.instance.stopped) {
                    MessageRecord messageRecord = new MessageRecord();
                    systemNoticeId = 5000;
                    messageRecord.setNoticeId("" + systemNoticeId);
                    messageRecord.setText(inMessage.getThrowBall().getMessageText());
                    messageRecord.setType(14);
                    handleMessage(messageRecord);
                }
            } else if (inMessage.getType() == 20) {
                intent.setAction(NotifyActions.receiveBallUpdate);
                ThrowBall ball = inMessage.getThrowBall();
                // Throw time is optional; the stored time is updated only when it is present.
                if (ball.getThrowTime() != null) {
                    long time = ball.getThrowTime().getTime();
                    App.sessionStore.updateBallTime(ball.getBallId(), ball.getOwnerJid(), time);
                }
                ball.setMine(false);
                App.sessionStore.saveThrowBall(ball);
            } else if (inMessage.getType() == 19) {
                intent.setAction(NotifyActions.receiveBallReply);
                ThrowBall ball = inMessage.getThrowBall();
                ball.setMine(false);
                App.sessionStore.updateThrowBall(ball);
                // the own ball as sent, stored under the original id + "1"
                ThrowBall sentBall = new ThrowBall();
                sentBall.setReply(ball.getReply());
                sentBall.setId(ball.getId() + "1");
                sentBall.setOwnerJid(ball.getOwnerJid());
                sentBall.setSenderJid(App.Session.getJid());
                sentBall.setNick(App.Session.getNick());
                sentBall.setAvatar(App.Session.getAvatar());
                sentBall.setImage("");
                sentBall.setAudio("");
                sentBall.setDescription(sentBall.getDescription());
                sentBall.setMine(true);
                sentBall.setReplied(true);
                // the received reply, stored under the original id + "2"
                ThrowBall replyBall = new ThrowBall();
                replyBall.setReply(ball);
                replyBall.setId(ball.getId() + "2");
                replyBall.setContent(ball.getReply().getContent());
                replyBall.setImage(ball.getReply().getImage());
                replyBall.setAudio(ball.getReply().getAudio());
                replyBall.setNick(ball.getReply().getNick());
                replyBall.setMine(false);
                replyBall.setReplied(true);
                App.sessionStore.saveThrowBall(sentBall);
                App.sessionStore.saveThrowBall(replyBall);
                inMessage.setChatJid(ball.getOwnerJid());
                // These changes come after the store calls above, and the ball takes the message
                // id before it is passed on.
                ball.setReplied(true);
                ball.setContent(ball.getReply().getContent());
                ball.setImage(ball.getReply().getImage());
                ball.setAudio(ball.getReply().getAudio());
                ball.setNick(ball.getReply().getNick());
                ball.setId(inMessage.getId());
                handleThrowBallReply(inMessage);
            } else if (inMessage.getType() == 27) {
                intent.setAction(NotifyActions.receiveLeaveMessage);
                intent.putExtra("isInviteMessage", true);
                inMessage.setNick(inMessage.getDisplayName());
                inMessage.setPeerJid(inMessage.getPeerJid());
                inMessage.setChatJid(inMessage.getPeerJid());
                inMessage.setPeerNick(inMessage.getNick());
                inMessage.setSenderName(inMessage.getSenderName());
                inMessage.setDisplayName(inMessage.getSubject());
                inMessage.setRead(inMessage.isRead());
                inMessage.setType(inMessage.getType());
                // Invite and similar leave messages are stored and notified once per message id.
                if (!App.sessionStore.containsLeaveMessage(inMessage.getId())) {
                    App.sessionStore.saveLeaveMessage(inMessage);
                    MessageRecord messageRecord = new MessageRecord();
                    messageRecord.setMessage(inMessage);
                    messageRecord.setType(12);
                    handleMessage(messageRecord);
                }
            } else if (inMessage.getType() == 28) {
                intent.setAction(NotifyActions.receiveLeaveMessage);
                intent.putExtra("isInviteMessage", true);
                inMessage.setCategory(inMessage.getCategory());
                inMessage.setPeerNick(inMessage.getDisplayName());
                inMessage.setNick(inMessage.getDisplayName());
                inMessage.setBody(inMessage.getBody());
                inMessage.setSenderName(inMessage.getSenderName());
                inMessage.setDisplayName(inMessage.getSubject());
                if (!App.sessionStore.containsLeaveMessage(inMessage.getId())) {
                    App.sessionStore.saveLeaveMessage(inMessage);
                    MessageRecord messageRecord = new MessageRecord();
                    messageRecord.setMessage(inMessage);
                    messageRecord.setType(12);
                    handleMessage(messageRecord);
                }
            } else if (inMessage.getType() == 29) {
                intent.setAction(NotifyActions.receiveLeaveMessage);
                inMessage.setNick(inMessage.getDisplayName());
                inMessage.setBody(inMessage.getBody());
                inMessage.setDisplayName(inMessage.getSenderName());
                inMessage.setPeerNick(inMessage.getNick());
                inMessage.setCategory(inMessage.getCategoryCode());
                if (!App.sessionStore.containsLeaveMessage(inMessage.getId())) {
                    App.sessionStore.saveLeaveMessage(inMessage);
                    MessageRecord messageRecord = new MessageRecord();
                    messageRecord.setMessage(inMessage);
                    messageRecord.setType(12);
                    handleMessage(messageRecord);
                }
            } else if (inMessage.getType() == 25) {
                intent.setAction(NotifyActions.receiveLeaveMessage);
                inMessage.setNick(inMessage.getDisplayName());
                inMessage.setBody(inMessage.getBody());
                inMessage.setDisplayName(inMessage.getSenderName());
                inMessage.setPeerNick(inMessage.getNick());
                inMessage.setCategory(inMessage.getCategoryCode());
                // The notice entry is added before the duplicate check, so it runs even for an id
                // that is already stored.
                NoticeManager.getInstance().addNotice(inMessage, 5);
                if (!App.sessionStore.containsLeaveMessage(inMessage.getId())) {
                    App.sessionStore.saveLeaveMessage(inMessage);
                    MessageRecord messageRecord = new MessageRecord();
                    messageRecord.setMessage(inMessage);
                    messageRecord.setType(19);
                    handleMessage(messageRecord);
                }
            } else if (inMessage.getType() == 33) {
                intent.setAction(NotifyActions.receiveLeaveMessage);
                inMessage.setNick(inMessage.getDisplayName());
                inMessage.setBody(inMessage.getBody());
                inMessage.setDisplayName(inMessage.getSenderName());
                inMessage.setPeerNick(inMessage.getNick());
                inMessage.setCategory(inMessage.getCategoryCode());
                NoticeManager.getInstance().addNotice(inMessage, 9);
                if (!App.sessionStore.containsLeaveMessage(inMessage.getId())) {
                    App.sessionStore.saveLeaveMessage(inMessage);
                    MessageRecord messageRecord = new MessageRecord();
                    messageRecord.setMessage(inMessage);
                    messageRecord.setType(22);
                    handleMessage(messageRecord);
                }
            } else if (inMessage.getType() == 34) {
                intent.setAction(NotifyActions.receiveLeaveMessage);
                inMessage.setNick(inMessage.getDisplayName());
                inMessage.setBody(inMessage.getBody());
                inMessage.setDisplayName(inMessage.getSenderName());
                inMessage.setPeerNick(inMessage.getNick());
                inMessage.setCategory(inMessage.getCategoryCode());
                inMessage.setPeerJid(inMessage.getPeerJid());
                inMessage.setChatJid(inMessage.getFrom());
                inMessage.setSenderName(inMessage.getSenderName());
                inMessage.setRead(inMessage.isRead());
                inMessage.setType(inMessage.getType());
                inMessage.setCategory(inMessage.getCategory());
                // Like types 25 and 33, the notice entry is added even for a duplicate id.
                NoticeManager.getInstance().addNotice(inMessage, 11);
                if (!App.sessionStore.containsLeaveMessage(inMessage.getId())) {
                    App.sessionStore.saveLeaveMessage(inMessage);
                    MessageRecord messageRecord = new MessageRecord();
                    messageRecord.setMessage(inMessage);
                    messageRecord.setType(24);
                    handleMessage(messageRecord);
                }
            } else {
                // All other types are treated as chat messages. body is the notification text,
                // replaced by fixed strings for types 1 and 3.
                intent.setAction(NotifyActions.receiveNewMessage);
                String body = inMessage.getBody();
                LogUtil.info("---------type" + inMessage.getType());
                switch (inMessage.getType()) {
                    case 1:
                        body = getString(R.string.string_receive_audio_msg);
                        break;
                    case 3:
                        body = getString(R.string.string_receive_img_msg);
                        break;
                    case 35: {
                        final String scene = inMessage.getBody();
                        // For type 35 the stored body is rewritten with the sender nick and scene
                        // name. The wording differs for a first scene, a changed scene, or scenes
                        // turned off for the current user.
                        if (App.sessionStore.isSceneEnabled(App.Session.getJid())) {
                            if (!TextUtils.isEmpty(inMessage.getFrom())) {
                                if (App.sessionStore.findScene(inMessage.getFrom()) == null) {
                                    inMessage.setBody(getString(R.string.string_first_other_side_setting_scene, inMessage.getNick(), scene));
                                } else {
                                    inMessage.setBody(getString(R.string.string_other_set_dynamic_scene, inMessage.getNick(), scene));
                                }
                                handleMessageFileId(App.sessionStore.findSceneFile("" + inMessage.getSceneId()), inMessage.getFrom());
                            } else {
                                inMessage.setBody(getString(R.string.string_other_set_dynamic_scene, inMessage.getNick(), scene));
                            }
                        } else {
                            inMessage.setBody(getString(R.string.string_first_other_side_setting_scene_close, inMessage.getNick(), scene));
                        }
                        body = inMessage.getBody();
                        break;
                    }
                    case 47:
                        LogUtil.info("-----收到:" + inMessage.getFrom());
                        LogUtil.info("-----BZAvatar:" + inMessage.promotionAvatar);
                        LogUtil.info("-----URL:" + inMessage.promotionUrl);

                        break;
                }
                // 如果有对方才存聊天记录
                if (inMessage.getFrom() != null
                        && inMessage.getFrom().length() > 0
                        && !inMessage.getFrom()
                        .equals("waiter.mk")
                        && inMessage.getType() != 12) {
                    if (inMessage.getType() == 3) {// 接受群聊消息处理，如果是群聊隐身人消息，不显示在聊天记录中
                        boolean checkRet;
                        String userjid = inMessage.getFrom();
                        // With the group-chat filter on, a type 3 message from a non-friend is
                        // dropped with no broadcast.
                        if (StringUtils.isEmpty(userjid) || !App.requestQueue.isGroupChatFilterOn()) {
                            checkRet = true;
                        } else {
                            UserInfo2 chatuser = App.sessionStore.findFriend(userjid);
                            if (chatuser != null) {
                                checkRet = true;
                            } else {
                                checkRet = false;
                            }
                        }
                        if (!checkRet) {
                            return;
                        }
                    }
                    // Stored only once per message id. The send time becomes the stored time.
                    if (App.sessionStore
                            .findMessage(inMessage.getId()) == null) {

                        inMessage.setPeerJid(inMessage.getFrom());
                        inMessage.setToJid(App.Session.getJid());
                        inMessage.setToNick(App.Session.getNick());
                        inMessage.setPeerNick(inMessage.getNick());
                        inMessage.setTime(inMessage.getSendTime());
                        // 机器人聊天记录不能多于两条
                        if (!TextUtils.isEmpty(inMessage.getRobotId())
                                && !TextUtils.isEmpty(inMessage.getRobotName())
                                && App.sessionStore.getMessageCount(
                                        inMessage.getPeerJid()
                                        ) > 1) {
                            LogUtil.error("机器人聊天记录超过2条，不想保存了  聊天数量=" + App.sessionStore.getMessageCount(
                                    inMessage.getPeerJid()));
                            return;
                        }
                        App.sessionStore.updateChatThread(inMessage.getFrom(), true);
                        App.sessionStore.saveChatMessage(inMessage);
                        NoticeManager.getInstance().addNotice(inMessage, 0);
                        App.refreshTask(inMessage.getFrom(), true);
                    }
                }
                boolean isWaiterMkRevice = false;
                if (inMessage.getFrom()
                        .equals("waiter.mk")) {
                    isWaiterMkRevice = true;
                }
                UserInfo2 chatUser = App.findTask(from);
                if (chatUser != null && inMessage.getDate() != null) {
                    chatUser.setLastTime(inMessage.getDate().getTime());
                }

                // "waiter.mk" messages do not update the last message or time, and never notify
                // when no chat screen exists.
                if (!isWaiterMkRevice){
                    App.updateTaskFromMessage(chatUser, inMessage);
                    App.moveTaskToTop(chatUser, inMessage.getDate());
                }

                // 未在聊天页面，直接通知
                if (ChatMain.instance == null) {
                    if (isWaiterMkRevice) {
                        return;
                    } else {
                        handleIncomingMessage(from, body);
                    }
                } else {
                    int size = App.activityStack.size();
                    boolean isTopChatMain = ((BaseActivity) App.activityStack
                            .get(size - 1)).pageTag.equals("ChatMain");
                    if (!isTopChatMain) {

                        // ChatMain exists but is not on top. A message for its open peer is only
                        // broadcast, with no notification.
                        if (ChatMain.instance != null
                                && ChatMain.instance.chatUser != null
                                && ChatMain.instance.chatUser.getJid().equals(inMessage.getFrom())) {
                            intent.putExtra("msg", inMessage);
                            sendBroadcast(intent);
                            return;
                        } else {

                            handleIncomingMessage(from, body);
                        }
                    } else {
                        if (isDelaySending()
                                && ChatMain.instance != null) {
                            UserInfo2 user = ChatMain.instance.chatUser;

                            // With ChatMain on top, a message for the open peer only plays a
                            // sound.
                            if (user != null
                                    && inMessage.getFrom().equals(user.getJid())) {

                                playSound(R.raw.msg);
                            } else {
                                // With ChatMain on top, a sender with no chat user is only
                                // broadcast. Otherwise a notification is shown.
                                if (App.findTask(from) == null) {
                                    intent.putExtra("msg", inMessage);
                                    sendBroadcast(intent);
                                    return;
                                }
                                handleIncomingMessage(from, body);
                            }
                        } else {
                            if (App.findTask(from) == null) {
                                intent.putExtra("msg", inMessage);
                                sendBroadcast(intent);
                                return;
                            }
                            handleIncomingMessage(from, body);
                        }

                    }
                }
            }
        }
        // Every branch that does not return early ends here, so the intent is broadcast with "msg"
        // even when no action was set. For example, a duplicate system message or a duplicate
        // activity notice still goes out with an empty action.
        intent.putExtra("msg", inMessage);
        sendBroadcast(intent);
    }

	private boolean connectionLost;

	
	private final int sendTimeout = 0;

	private final int sendLimit = 0;

	private final String deviceModel2 = null;


	public static int counterF = 0;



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
		if ("use".equals(action)){

		} else if ("gold".equals(action)){

		}else if ("exchange".equals(action)){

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


	void broadcastJidState(String jid, boolean typing) {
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
			App.updateTaskCount(jid,status);
		}
	}


	private void broadcastUser(UserInfo2 user) {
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
			us.setFilePath(AudioPrefs.getAudioPath());
			us.setFreq(freq);
			us.setLevel(_id);
			us.setTimbre(timbre);
			us.setTone(tone);
			us.setVol(vol);
			us.setDuration("" + AudioPrefs.getAudioLength());
			UserPrefs.saveSoundSettings(us);

			// A save requested before scoring finished is started only now that the stats exist.
			if (AudioPrefs.isUploadState()) {
				sendBroadcast(new Intent(NotifyActions.saveVoiceFile));
			}
		} else if (b != null && b.equals("delete") && _id == 0) {
			intent.setAction(NotifyActions.deleteVoiceFileResult);
		} else if (b != null && b.equals("true") && _id == 0) {
			intent.setAction(NotifyActions.saveVoiceFileResult);
			AudioPrefs.setUploadState(false);
			// The stats are written into the profile and saved before the pending path and
			// duration are reset.
			App.Session.setVoiceIntro(UserPrefs.loadSoundSettings());
			UserPrefs.saveProfile(App.Session);
			AudioPrefs.setAudioPath("");
			AudioPrefs.setAudioLength(0);
		} else if (!call) {
 			intent.setAction(NotifyActions.getVoiceScoreFailure);
			AudioPrefs.setUploadState(false);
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
		if (!TextUtils.isEmpty(AudioPrefs.getAudioPath())
				&& AudioPrefs.getAudioPath().equals(source)) {
			if (StorageUtils.isSdCardMounted()) {
				String fileName = App.getFileId(fileUrl);
				
				File fromFile = new File(AudioPrefs.getAudioPath());
				File toFile = new File(App.audioDir + "/" + fileName);
				
				try {
					FileUtil.copyFileBuffered(fromFile, toFile);
					AudioPrefs.setAudioPath(fileName);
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

	
	void broadcastType(int type) {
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

	private void broadcastUserProfile(int code, UserProfileInfo detail) {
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
	private void handleUserResult(int code, UserInfo2 user) {
		Intent intent = new Intent();
		switch (code) {
		case 0:
			intent.setAction(NotifyActions.kickoutUserSuccess);
			sendBroadcast(intent);
			App.removeTask(user);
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
			Iterator<UserInfo2> iterator = list.iterator();
			while (iterator.hasNext()){
				UserInfo2 u = iterator.next();
			}
		}
	}


	public static boolean statusFlag = false;


	public static boolean syncFlag = false;

	static boolean alertShown = false;

	private static boolean trimmingTweetQueue = false;

	public static int eventCounter = 0;


	private ArrayList cellList;


	DetailResult profile;


	private boolean pingAcknowledged;


	public ModelManager modelManager;


	private boolean isSyncing;


	public EventInfo eventInfo;


	UserInfo2 activeChatUser;


	private void broadcastSubList(ArrayList ms, String people, String exipredTime,
			ArrayList mySubList, String opencount) {
		Intent localIntent = new Intent(NotifyActions.getSubscriptionPackageList);
		localIntent.putExtra("list", ms);
		localIntent.putExtra("exipredtime", exipredTime);
		localIntent.putExtra("people", people);
		localIntent.putExtra("mySubList", mySubList);
		localIntent.putExtra("opencount", opencount);
		sendBroadcast(localIntent);
	}


	private void broadcastItemDetail(int s, UserProfileInfo mz) {
		Intent localIntent = new Intent();
		// 0 broadcasts success with the detail and 405 broadcasts failure. Any other code still
		// broadcasts, with no action set.
		switch (s) {
		case 0:
			localIntent.setAction(NotifyActions.buySubscriptionPackageSuccess);
			localIntent.putExtra("detail", mz);
			break;
		case 405:
			localIntent.setAction(NotifyActions.buySubscriptionPackageFail);
			break;
		default:
			break;
		}
		sendBroadcast(localIntent);
	}


	private void broadcastJidResult(int s, String jid, String people) {
		Intent intent = new Intent();
		// Only 0 updates the roster and user subscription to "to". 407 to 409 report failure with
		// the code. Other codes broadcast with no action.
		switch (s) {
		case 0:
			App.sessionStore.setRosterSubscription(jid, "to");
			App.sessionStore.setUserSubscription(jid, "to");
			intent.setAction(NotifyActions.subscribeUserSuccess);
			intent.putExtra("jid", jid);
			intent.putExtra("people", people);

			break;
		case 407:
		case 408:
		case 409:
			intent.setAction(NotifyActions.subscribeUserFail);
			intent.putExtra("code", s);
			break;

		default:
			break;
		}
		sendBroadcast(intent);
	}


	private void broadcastJidOk(int s, String jid) {
		// Only 0 clears both subscriptions and broadcasts. Other codes send nothing.
		switch (s) {
		case 0:

			App.sessionStore.setRosterSubscription(jid, "");
			App.sessionStore.setUserSubscription(jid, "");
			Intent intent = new Intent();
			intent.setAction(NotifyActions.unsubscribeUserSuccess);
			intent.putExtra("jid", jid);
			sendBroadcast(intent);
			break;

		default:
			break;
		}
	}


	private void broadcastList3(ArrayList lis) {
		Intent intent = new Intent();
		intent.setAction(NotifyActions.getMulUserInfoResult);
		intent.putExtra("list", lis);
		sendBroadcast(intent);
	}


	private void ignoreListUpdate(ArrayList lis, String names) {
	}


	public void broadcastUsers(ArrayList us) {
		Intent intent = new Intent(NotifyActions.getRecommentSubscribeList);
		intent.putExtra("list", us);
		sendBroadcast(intent);
	}


	/**
	 * login must be non-null, because equals is called on it. Only "online" counts as online; any
	 * other value clears activeChatUser.
	 */
	private void broadcastOnlineState(String s, String login, UserInfo2 cu) {
		Intent intent = new Intent(NotifyActions.receivePresence);
		if (login.equals("online")) {
			activeChatUser = cu;
			MessageRecord au = new MessageRecord();
			au.setSequence(6);
			au.setChatUser(cu);
			String message = buildMessageText(6, au);
			// A pending message 8 is dropped before the notification, and a new one is posted 2000
			// ms after it.
			handler.removeMessages(8);
			postStatusNotification(-2073947342, message, false, null);
			handler.sendEmptyMessageDelayed(8, 2000L);
			intent.putExtra("state", true);
			intent.putExtra("jid", s);
		} else {
			activeChatUser = null;
			intent.putExtra("state", false);
			intent.putExtra("jid", s);
		}
		sendBroadcast(intent);
	}


	/**
	 * Handles the result of entering a chat room. The result code is retryAfter, not s: 0 is
	 * success, and 402 to 404 are failures. busy is cleared at the end, but the two early returns
	 * on success leave it unchanged.
	 */
	private synchronized void handleMessageResult(int s, int retryAfter,
			UserInfo2 info) {
		Intent intent = new Intent();
		switch (retryAfter) {
		case 0:
			// Removing first leaves exactly one message 13 queued.
			handler.removeMessages(13);
			handler.sendEmptyMessage(13);
			if (!StringUtils.isBlank(info.getHost())) {
				NoticeManager.getInstance().saveNotice(info);
				// 600000 ms is ten minutes. This runs only when the host is not blank.
				handler.sendEmptyMessageDelayed(10086, 600000L);
				int success = UserPrefs.getFirstSuccessState();
				// Runs only on the first success: it sets the first-state flag and moves the
				// stored count from 0 to 1.
				if (success == 0) {
					UserPrefs.setFirstState(true);
					success = success + 1;
					UserPrefs.setFirstSuccessState(success);
				}
			}
			intent.setAction(NotifyActions.enterChatroomSuccess);
			intent.putExtra("info", info);
			sendBroadcast(intent);

			// One-shot flag. The success broadcast has already gone out; the flag is cleared and
			// the rest of the handling is skipped once.
			if (App.skipEnterHandling) {
				App.skipEnterHandling = false;
				return;
			}
			int size = App.activityStack.size();

			// Neither a visible chat nor a ChatMain exists. If busy is set, the chat is marked
			// visible and message 22 carries info to the handler.
			if ((!this.isChatVisible) && (ChatMain.instance == null)) {
				if (busy) {
					this.isChatVisible = true;
					Message msg = handler.obtainMessage(22);
					msg.obj = info;
					handler.sendMessage(msg);
				} else if ((info.getHost() != null)
						&& (info.getHost().length() > 0)) {
					MessageRecord au = new MessageRecord();
					au.setChatUser(info);
					au.setSequence(10);
				}
			} else {
				// If isChatVisible is true, the || stops before ChatMain.instance is read. That
				// matters because this branch is also reached when isChatVisible is true and
				// ChatMain.instance is null.
				if ((this.isChatVisible)
						|| (ChatMain.instance.isBackground)) {
					this.currentUser2 = info;
					// Once the chat is marked visible, info is kept in currentUser2 and nothing
					// more is done for this result.
					if (this.isChatVisible)
						return;
				}
				// Reads the top of App.activityStack, so this path needs at least one activity on
				// the stack.
				if (!((BaseActivity) App.activityStack.get(size - 1)).pageTag.equals("ChatMain")) {
					if ((info.getHost() != null)
							&& (info.getHost().length() > 0)) {
						MessageRecord au = new MessageRecord();
						au.setChatUser(info);
						au.setSequence(10);
					}
				} else {
					// Removing any queued 25 first means a burst of results leaves only the last
					// info. That info is delivered 200 ms later.
					handler.removeMessages(25);
					Message msg = handler.obtainMessage(25);
					msg.obj = info;
					handler.sendMessageDelayed(msg, 200L);
				}
			}

			// One-shot. The top activity is finished only if it is neither ChatMain nor
			// HomeActivity and a ChatMain instance exists.
			if (this.dataRoaming) {
				this.dataRoaming = false;
				if ((size > 0)
						&& (!((BaseActivity) App.activityStack
								.get(size - 1)).pageTag
								.equals("ChatMain"))
						&& (!((BaseActivity) App.activityStack
								.get(size - 1)).pageTag
								.equals("HomeActivity"))
						&& (ChatMain.instance != null)) {
					((BaseActivity) App.activityStack.get(size - 1))
							.finish();
				}

			}
			break;
		case 402:
		case 403:
		case 404:
			intent.setAction(NotifyActions.enterChatroomFail);
			intent.putExtra("code", retryAfter);
			sendBroadcast(intent);
			// Clearing the flag on failure keeps it from swallowing the next successful entry.
			App.skipEnterHandling = false;
			// 404 posts message 17 and 403 posts message 6 with the code in arg1. 402 only
			// broadcasts the failure.
			if (retryAfter == 404) {
				handler.sendEmptyMessage(17);
			} else if (retryAfter == 403) {
				Message msg = handler.obtainMessage(6);
				msg.arg1 = retryAfter;
				handler.sendMessage(msg);
			}
			break;
		default:
			break;
		}
		busy = false;
	}


	private void broadcastTotalUsers(ArrayList users, String totalUsers) {
		Intent intent = new Intent(NotifyActions.receiveUserListOfChatroom);
		intent.putExtra("list", users);
		intent.putExtra("totalUsers", totalUsers);
		sendBroadcast(intent);
	}


	private void broadcastSceneBackgroundList(ArrayList list) {
		Intent intent = new Intent(NotifyActions.receiveSceneBackgroundResourceList);
		intent.putExtra("list", list);
		sendBroadcast(intent);
	}


	public void broadcastInfoUpdate(ShareForm sf) {
		Intent intent = new Intent(NotifyActions.receiveSceneInfomation);
		intent.putExtra("info", sf);
		sendBroadcast(intent);
	}


	public void broadcastPeopleList(ArrayList listAll) {
		Intent intent = new Intent(NotifyActions.receiveAllSceneInfomation);
		intent.putExtra("list", listAll);
		sendBroadcast(intent);
	}


	/**
	 * Order: store the mode, persist it, broadcast, then apply it.
	 */
	private void saveLocalAccount(String s) {
		App.requestQueue.setDndMode(s);
		UserPrefs.save(App.requestQueue);
		Intent intent = new Intent(NotifyActions.setDndModeSuccess);
		sendBroadcast(intent);
		App.startNotifyString(s);
	}


	private void removeUserAndBroadcast(UserInfo2 user) {
		// An exception from removal is caught, so the acceptance broadcast is still sent.
		try {
			this.contactList.remove(user);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// busy is always set to the opposite of alertShown.
		if (alertShown) {
			busy = false;
		} else {
			busy = true;
		}
		Intent intent = new Intent(NotifyActions.userAcceptMyInvitation);
		intent.putExtra("user", user);
		sendBroadcast(intent);
		// In slot 5, open dialogs are also asked to finish.
		if (activeSlot == 5) {
			intent = new Intent(NotifyActions.actionRequestFinishDialog);

			sendBroadcast(intent);
		}
	}


	private void removeUserByNick(String jid, String nick) {
		try {
			// ArrayList.remove matches by equals against a new UserInfo2 built from jid.
			this.contactList.remove(new UserInfo2(jid));
		} catch (Exception e) {
			e.printStackTrace();
		}
		Intent intent = new Intent(NotifyActions.userRejectMyInvitation);
		intent.putExtra("nick", nick);
		sendBroadcast(intent);
		if (activeSlot == 5) {
			intent = new Intent(NotifyActions.actionRequestFinishDialog);
			sendBroadcast(intent);
		}

		// Message 4 follows the broadcasts on every call.
		this.handler.sendEmptyMessage(4);
	}


	private void broadcastUserUpdate(UserInfo2 info) {
		Intent intent = new Intent(NotifyActions.receiveNewDateInvitation);
		intent.putExtra("user", info);
		sendBroadcast(intent);
	}


	private void broadcastNearbyList(ArrayList list, boolean more) {
		System.out.println("---------附近的用户列表" + list.size());
		Intent intent = new Intent(NotifyActions.receiveUserListOfLocalPeople);
		intent.putExtra("list", list);
		intent.putExtra("more", more);
		sendBroadcast(intent);
	}


	private void broadcastListPage(ArrayList list, boolean more) {
		Intent intent = new Intent(NotifyActions.receiveUserListOfOnline);
		intent.putExtra("list", list);
		intent.putExtra("more", more);
		sendBroadcast(intent);
	}


	private void broadcastListToggle(ArrayList listPop, boolean pop) {
		Intent intent = new Intent();
		// pop selects the common-tips action; otherwise the strike-tips action is used.
		if (pop)
			intent.setAction(NotifyActions.receiveCommonTips);
		else {
			intent.setAction(NotifyActions.receiveStrikeTips);
		}
		intent.putExtra("list", listPop);
		sendBroadcast(intent);
	}


	private void broadcastUserSelected(UserInfo2 userselected) {
		Intent intent = new Intent(NotifyActions.receiveAventureUser);
		intent.putExtra("user", userselected);
		sendBroadcast(intent);
	}


	private void broadcastJobList(ArrayList jobList) {
		Intent intent = new Intent(NotifyActions.getUserJobList);
		intent.putExtra("list", jobList);
		sendBroadcast(intent);
	}


	private void syncFriendList(ArrayList userfriendList) {
		// A null or empty list starts no thread and leaves cellList as it was. cellList gets its
		// own copy, while the thread gets the list that was passed in.
		if ((userfriendList != null) && (userfriendList.size() > 0)) {
			this.cellList = new ArrayList();
			this.cellList.addAll(userfriendList);
			PropsVersionThread syncThread = new PropsVersionThread(this,
					userfriendList);
			syncThread.start();
		}
	}


	private void broadcastPropBuy(ArrayList buyPropsList, WalletInfo curProp,
			int propBuyCount, boolean canBuy) {
		Intent localIntent = new Intent(NotifyActions.actionRequestGetBuyPropsInfo);
		localIntent.putExtra("list", buyPropsList);
		localIntent.putExtra("curprop", curProp);
		localIntent.putExtra("propBuyCount", propBuyCount);
		localIntent.putExtra("canbuy", canBuy);

		sendBroadcast(localIntent);
	}


	private void broadcastSubscribeCount(ArrayList myPropsList,
			int propSubscribecount) {
		Intent intent = new Intent(NotifyActions.actionNotifyGetMyPropsList);
		intent.putExtra("list", myPropsList);
		intent.putExtra("propSubscribecount", propSubscribecount);
		sendBroadcast(intent);
	}


	private void broadcastPropsMall(ArrayList propsMallList) {
		Intent localIntent = new Intent(NotifyActions.actionNotifyGetPurchaseInfoList);
		localIntent.putExtra("list", propsMallList);
		// The shared cache is refreshed only if it exists. It is filled before the broadcast, so
		// receivers see the new contents.
		if (PropsMallMainActivity.propsCache != null) {
			PropsMallMainActivity.propsCache.clear();
			PropsMallMainActivity.propsCache.addAll(propsMallList);
		}
		sendBroadcast(localIntent);
	}


	private void broadcastFlagChanged(boolean isDelete) {
		Intent localIntent = new Intent(
				NotifyActions.actionNotifyDeletePurchaseInfoResult);
		localIntent.putExtra("bool", isDelete);
		sendBroadcast(localIntent);
	}


	public void updateLocalMoney(NameTriple nameTriple) {
		// A null triple does nothing. A blank field keeps the previously stored amount, and the
		// other fields are still updated.
		if (nameTriple != null) {

			if (!StringUtils.isBlank(nameTriple.getFirst())) {
				App.Session.setFirstAmount(nameTriple.getFirst());
			}
			if (!StringUtils.isBlank(nameTriple.getThird())) {
				App.Session.setThirdAmount(nameTriple.getThird());
			}
			if (!StringUtils.isBlank(nameTriple.getSecond())) {
				App.Session.setSecondAmount(nameTriple.getSecond());
			}

			sendBroadcast(new Intent(NotifyActions.getMyInfomation));
			de.greenrobot.event.EventBus.getDefault().post(
					new RequestInfo(EventType.XMPP_UPDATE_LOCAL_MONEY_EVENT));
		}

	}


	public void broadcastGift(ShopItem bm) {
		Intent intent = new Intent(NotifyActions.getReceiveGiftDetailInfo);
		intent.putExtra("gift", bm);
		sendBroadcast(intent);
	}


	public void broadcastOpenFlag(boolean sopened) {
		Intent intent = new Intent(
				NotifyActions.actionNotifyEffectiveProp);
		intent.putExtra("bool", sopened);
		sendBroadcast(intent);

	}


	public void broadcastPointsSuccess(String to, long count) {
		Intent intent = new Intent(NotifyActions.pointsTransferResult);
		intent.putExtra("success", true);
		intent.putExtra("uid", to);
		intent.putExtra("points", count);
		sendBroadcast(intent);

	}


	public void broadcastPointsError(String errCode) {
		Intent intent = new Intent(NotifyActions.pointsTransferResult);
		intent.putExtra("success", false);
		intent.putExtra("errCode", errCode);
		sendBroadcast(intent);

	}


	private PaymentChannel buildRequest(String code) {
		PaymentChannel channel = new PaymentChannel();
		channel.setAccount(App.currentAccount.getAccount());
		channel.setJid(App.Session.getJid());
		channel.setCode(code);
		// Only code "10002" carries a count, taken as the size of the session item list.
		if (code.equals("10002")) {
			channel.setCount(App.Session.getItemList().size());
		}

		return channel;
	}


	private void sendRequest(PaymentChannel channel) {
		NetRequestUtil.send(channel, new SimpleResultCallback(this));
	}


	/**
	 * Code "10002" with a result of 0 and a cached packet only drops the cache. No award broadcast
	 * is sent on that path.
	 */
	void handleResponse(OrderRecord record) {
		if (record.getChannel().getCode().equals("10002")
				&& record.getResult() == 0 && cachedPacket != null) {
			cachedPacket = null;
		} else if (record.getChannel() != null) {
			try {
				int goldCount = record.getChannel().getGoldCount();
				Message msg = handler.obtainMessage();
				msg.what = 1;
				msg.arg1 = goldCount;
				// A non-numeric order id throws here. The exception is caught, so no handler
				// message or pay result follows, but receiveGoldAward is still broadcast.
				int id = Integer.parseInt(record.getOrderId());
				// Message 1 carries the gold count in arg1 and the order id in obj. It is sent
				// only for a positive id.
				if (id > 0) {
					msg.obj = record.getOrderId();
					handler.sendMessage(msg);
				}

				if (record.getChannel().getCode().equals("10003") && id > 0) {
					broadcastGoldOrVip("" + id, null, 4);
				}

				// Unlike "10003", this does not require a positive id. It still runs only if the
				// order id parsed.
				if (record.getChannel().getCode().equals("10017")) {
					if (StringUtils.isBlank(record.getDetail())) {
						record.getOrderId();
					}
					broadcastGoldOrVip(record.getOrderId(), record.getDetail(), 4);
				}

			} catch (Exception e) {

				e.printStackTrace();
			}
			sendBroadcast(new Intent(NotifyActions.receiveGoldAward));
		}

	}


	UserProfile2 buildDataRequest(String address, String contact) {
		UserProfile2 req = new UserProfile2();
		req.setAccount(App.currentAccount.getAccount());
		req.setJid(App.Session.getJid());
		req.setContact(contact);
		req.setAddress(address);
		return req;
	}


	private UserProfile2 buildFlagRequest(boolean flag, String contact) {
		UserProfile2 req = new UserProfile2();
		// the account is the token the reward request sends (UserProfile2.setAccount)
		req.setAccount(App.currentAccount.getToken());
		req.setJid(App.Session.getJid());
		req.setContact(contact);
		req.setFlag(flag);
		return req;
	}


	void sendDataRequest(UserProfile2 request) {
		NetRequestUtil.send(request, new BagResultCallback(this));
	}


	private void sendUpdateRequest(UserProfile2 request) {
		NetRequestUtil.sendUpdate(request, new BagResultCallbackAlt(this));
	}


	/**
	 * Keeps the user's level where UserPrefs reads it back ("level").
	 */
	private void applyUserLevel(String level) {
		App.preferences.edit().putString("level", level).commit();
	}


	void handleTaskReward(DetailResult d) {

		profile = d;
		// 621 and 622 both map to message 77. Any code not listed posts nothing.
		if (d.getStatusCode() == 613) {
			handler.sendEmptyMessage(31);
		} else if (d.getStatusCode() == 621) {
			handler.sendEmptyMessage(77);
		} else if (d.getStatusCode() == 622) {
			handler.sendEmptyMessage(77);
		} else if (d.getStatusCode() == 623) {
			handler.sendEmptyMessage(78);
		} else if (d.getStatusCode() == 624) {
			handler.sendEmptyMessage(79);
		}

		// No reward fields at all means a plain completion, and the stored count goes up by one.
		// Any reward means the count goes down by one. For example, a count of 3 becomes 4 or 2.
		if (d.getGold() == null && d.getGlamour() == null && d.getExp() == null
				&& d.getJindou() == null) {

			Intent intent = new Intent(
					NotifyActions.notifyGetTaskcompleteResult);
			sendBroadcast(intent);
			int taskCompletedCount = App.preferences.getInt("taskcompletecount",
					0) + 1;
			App.preferences.edit()
					.putInt("taskcompletecount", taskCompletedCount).commit();
		} else {

			try {
				if (d.getGold() != null) {
				}
				if (d.getExp() != null) {
				}
				d.getGlamour();
			} catch (Exception e) {
				e.printStackTrace();
			}

			Intent intent = new Intent(
					NotifyActions.notifyReceiveMissionAwards);
			intent.putExtra("gold", d.getGold());
			intent.putExtra("jindou", d.getJindou());
			intent.putExtra("glamour", d.getGlamour());
			intent.putExtra("exp", d.getExp());
			sendBroadcast(intent);
			int taskCompletedCount = App.preferences.getInt("taskcompletecount",
					0) - 1;
			App.preferences.edit()
					.putInt("taskcompletecount", taskCompletedCount).commit();
		}
	}


	public void submitGroupRequest(String attack, String defense,
			String hp, String mp, String speed, String crit) {
		CombatStats gt2 = new CombatStats();
		gt2.setAccount(App.currentAccount.getAccount());
		gt2.setJid(App.Session.getJid());
		gt2.setAttack(attack);
		gt2.setDefense(defense);
		// no Wi-Fi (no BSSID read): the report goes with an empty bssid
		gt2.setRemark(currentBssid != null ? currentBssid : "");
		gt2.setHp(hp);
		gt2.setMp(mp);
		gt2.setSpeed(speed);
		gt2.setCrit(crit);
		// No callback is passed, so no result of this request is handled here.
		NetRequestUtil.send(gt2, null);
	}


	@Override
	public void onLoginResult(ExtendedProfile arg1, int arg2) {
		// A nonzero code posts message 77777 with the code in arg1. handleLoginEvent runs for
		// every code, including 0.
		if (arg2 != 0) {
			Message msg = new Message();
			msg.what = 77777;
			msg.arg1 = arg2;
			this.handler.sendMessage(msg);
		}
		handleLoginEvent(arg1, arg2);
	}


	@Override
	public void onFileEvent(boolean arg1, String arg2, String arg3, String arg4) {
		handleUploadResult(arg1, arg2, arg3, arg4);
	}


	@Override
	public void onFlagEvent(boolean arg1) {
		broadcastFlagEvent(arg1);
	}


	@Override
	public void onFileProgress(int arg1, String arg2, String arg3, String arg4, String arg5) {
		broadcastFileProgress(arg1, arg2, arg3, arg4, arg5);
	}


	@Override
	public void onRegisterResult(int arg1) {
		broadcastRegisterResult(arg1);
	}


	@Override
	public void onBitmapResult(int arg1, Bitmap arg2) {
		broadcastBitmapResult(arg1, arg2);
	}


	@Override
	public void onErrorCode(int arg1, String arg2) {
		broadcastErrorCode2(arg1, arg2);
	}


	@Override
	public void onConnectionConflict(String s, String s1, int i) {
		// Message 77778 carries the conflict text, session id and error code in its Bundle under
		// "msg", "conflictSid" and "errorCode".
		Message msg = new Message();
		msg.what = 77778;
		Bundle data = new Bundle();
		data.putString("msg", s);
		data.putString("conflictSid", s1);
		data.putInt("errorCode", i);
		msg.setData(data);
		this.handler.sendMessage(msg);
	}


	@Override
	public void onNotify(int arg1) {
	}


	@Override
	public void onKicked(String arg1) {
		handleKick(arg1);
	}


	@Override
	public void onAccountSwitch(String arg1, String arg2, String arg3, int arg4,
			ArrayList arg5) {
		handleAccountSwitch(arg1, arg2, arg3, arg4, arg5);
	}


	@Override
	public void onLogoff(boolean arg1) {
		handleLogoff(arg1);
	}


	@Override
	public void onPingResult(boolean arg1) {
		// Only a positive ping cancels the pending message 16 and marks the ping acknowledged. A
		// negative one changes neither.
		if (arg1) {
			this.handler.removeMessages(16);
			this.pingAcknowledged = true;
		}
	}


	@Override
	public void onPresence(String arg1, String arg2, UserInfo2 arg3) {
		broadcastOnlineState(arg1, arg2, arg3);
	}


	@Override
	public void onMessageState(String arg1, String arg2, String arg3) {
		broadcastMessageState(arg1, arg2, arg3);
	}


	@Override
	public void onMessage(Message2 arg1) {
		handleIncomingMessage(arg1);
	}


	@Override
	public void onSecondaryLogoff(boolean arg1) {
		noopLogoff(arg1);
	}


	@Override
	public void onStatusCode(int arg1, String arg2) {
		broadcastStatusCode(arg1, arg2);
	}


	@Override
	public void onUserResult(int arg1, UserInfo2 arg2) {
		handleUserResult(arg1, arg2);
	}


	@Override
	public void onListsReceived(ArrayList arg1, ArrayList arg2, ArrayList arg3) {
	}


	@Override
	public void onUnreadList(ArrayList arg1) {
		setUnreadList(arg1);
	}


	@Override
	public void onLuckHearts(ArrayList arg1) {
		broadcastLuckHearts(arg1);
	}


	@Override
	public void onUserDetailResult(int arg1, UserInfo2 arg2) {
		onUserInfoResult(arg1, arg2);
	}


	@Override
	public void onProfileSaveResult(boolean arg1) {
		onProfileSaved(arg1);
	}


	@Override
	public void onListEvent(String arg1, ArrayList arg2) {
		broadcastListEvent(arg1, arg2);
	}


	@Override
	public void onRequestResponse(String arg1, int arg2, UserInfo2 arg3) {
		onRequestResult(arg1, arg2, arg3);
	}


	/**
	 * The answer to an invitation to chat (invitesomone): the invited jid, the server's code and
	 * the user as the server returned it.
	 */
	private void onRequestResult(String jid, int code, UserInfo2 user) {
		Intent intent = new Intent(NotifyActions.inviteResult);
		intent.putExtra("jid", jid);
		intent.putExtra("code", code);
		intent.putExtra("user", user);
		sendBroadcast(intent);
	}


	@Override
	public void onPendingRemoved(boolean arg1) {
		rollbackLastContact(arg1);
	}


	@Override
	public void onContactRemoved(String arg1) {
		onContactAccepted(arg1);
	}


	@Override
	public void onOperationResult(boolean arg1) {
		broadcastResult(arg1);
	}


	@Override
	public void onConnectionErrorEvent(boolean arg1, UserInfo2 arg2, int arg3) {
		onConnectionError(arg1, arg2, arg3);
	}


	@Override
	public void onListsWithTag(ArrayList arg1, ArrayList arg2, String arg3) {
		sendListBroadcast(arg1, arg2, arg3);
	}


	@Override
	public void onListResult(ArrayList arg1) {
		processDmQueue(arg1);
	}


	@Override
	public void onSyncList(ArrayList arg1) {
		runSyncTask(arg1);
	}


	@Override
	public void onGiftCode(int arg1, ShopItem arg2) {
		handleGiftCode(arg1, arg2);
	}


	@Override
	public void onGiftReceived(int arg1, ShopItem arg2) {
		// The code in arg1 is not passed on.
		broadcastGift3(arg2);
	}


	@Override
	public void onGiftAction(int arg1, ShopItem arg2) {
		broadcastGiftAction(arg1, arg2);
	}


	@Override
	public void onGoldBalance(ArrayList arg1, String arg2, String arg3) {
		broadcastGoldBalance(arg1, arg2, arg3);
	}


	@Override
	public void onMatchList(ArrayList arg1) {
		handleMatchList(arg1);
	}


	@Override
	public void onFriendTwitterResult(boolean arg1) {
		broadcastFriendTwitterResult(arg1);
	}


	@Override
	public void onNonFriendTwitterResult(boolean arg1) {
		broadcastNonFriendTwitterResult(arg1);
	}


	@Override
	public void onFriendNonTwitterResult(boolean arg1) {
		broadcastFriendNonTwitterResult(arg1);
	}


	@Override
	public void onNonFriendNonTwitterResult(boolean arg1) {
		broadcastNonFriendNonTwitterResult(arg1);
	}

	public static PlazaPriceList chatHolder;

	public static com.elvavan.cnmeach.newpack.model.Tweet extraHolder;

	public static int newMyTweets = 0;

	public static boolean loggedIn2 = false;

	public static int counterZ = 0;

	private String channelId;

	private TaskRunner taskRunner;

	private boolean serviceStarted;

	int codeAy;

	private String proxyAddress;

	private String proxyPort;

	private boolean alarmSet;

	private boolean background;

	private boolean currentBackgroundState;

	private boolean ready;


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


	/**
	 * The invited user refused the date (appointment invite push, operate "refuse"): the chat
	 * screens count the refusal.
	 */
	private void validateName(String jid, String reason) {
		Intent intent = new Intent(NotifyActions.refuseInviteResult);
		intent.putExtra("result", true);
		intent.putExtra("jid", jid);
		sendBroadcast(intent);
	}


	@Override
	public void onMessageResult(int position, int accountType, net.dalrira.UserInfo2 chatUser) {
		handleMessageResult(position, accountType, chatUser);
	}


	@Override
	public void onChatUserJoined(net.dalrira.UserInfo2 chatUser) {
	}


	@Override
	public void onChatUserLeft(net.dalrira.UserInfo2 chatUser) {
	}


	@Override
	public void onTotalUsers(ArrayList users, String flag) {
		broadcastTotalUsers(users, flag);
	}


	@Override
	public void onBeList(ArrayList list) {
		broadcastSceneBackgroundList(list);
	}


	@Override
	public void onForgetInfo(net.dalrira.AccountInfo forgetInfo) {
		handleForgetInfo(forgetInfo);
	}


	/**
	 * Someone kicked this user out of the scene (jabber:moblove:kickout:kick): the screens hear it
	 * as kickoutByUser with the kicker (nick, jid, state) as "user".
	 */
	private void handleForgetInfo(net.dalrira.AccountInfo kicker) {
		Intent intent = new Intent(NotifyActions.kickoutByUser);
		intent.putExtra("user", kicker);
		sendBroadcast(intent);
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
	public void onChatUserRemoved(net.dalrira.UserInfo2 chatUser) {
		removeUserAndBroadcast(chatUser);
	}


	@Override
	public void onChatUserUpdated(net.dalrira.UserInfo2 chatUser) {
		broadcastUserUpdate(chatUser);
	}


	@Override
	public void onChatUserChanged(net.dalrira.UserInfo2 chatUser) {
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


	/**
	 * The user's latest avatar as the server reported it.
	 */
	private void setLastavatar(String avatar) {
		App.Session.setAvatar(avatar);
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
		broadcastPraiseListResult(heartChecking, awardList, award, pSet);
	}


	@Override
	public void onNormalPrice(String sid) {
		setNormalpricejd(sid);
	}


	/**
	 * The inviter withdrew the date invitation (appointment invite push, operate "cancel"): an
	 * open invitation dialog closes.
	 */
	private void setNormalpricejd(String jid) {
		Intent intent = new Intent(NotifyActions.userCancelInvitation);
		intent.putExtra("jid", jid);
		sendBroadcast(intent);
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
		broadcastJidResult(position, sid, impawards, expenid);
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


	/**
	 * The peer's typing state (jabber:iq:typing:state push): the chat screen shows or hides its
	 * typing hint for that jid.
	 */
	private void handleRelogin(String jid, boolean state) {
		Intent intent = new Intent(NotifyActions.userTypingStateChange);
		intent.putExtra("jid", jid);
		intent.putExtra("state", state);
		sendBroadcast(intent);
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
		broadcastDownloadResult(contentData);
	}


	@Override
	public void onFileDownload(String content, String url) {
		broadcastUploadResult(content, url);
	}


	@Override
	public void onJidCode(String sid, String error) {
		broadcastBlackListAddResult(sid, error);
	}


	@Override
	public void onJid(String waitResult) {
		broadcastBlackListDeleteResult(waitResult);
	}


	@Override
	public void onHasMore(ArrayList list, boolean lastPage) {
		broadcastHasMore(list, lastPage);
	}


	/**
	 * A page of the user's blacklist (getuserblacklist) and whether more pages follow.
	 */
	private void broadcastHasMore(ArrayList list, boolean more) {
		Intent intent = new Intent(NotifyActions.getUserBlackListResult);
		intent.putExtra("list", list);
		intent.putExtra("hasMore", more);
		sendBroadcast(intent);
	}


	@Override
	public void onCountResult(String jid, int count) {
		broadcastStatus(jid, count);
	}


	@Override
	public void onChatUserInfo(net.dalrira.UserInfo2 chatUser) {
		broadcastUser(chatUser);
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
		broadcastJobList(list);
	}


	@Override
	public void onListToggle(ArrayList list, boolean lastPage) {
		broadcastListToggle(list, lastPage);
	}


	@Override
	public void onChatUserSelected(net.dalrira.UserInfo2 chatUser) {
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


	/**
	 * The connection state changed: the screens redraw, on the service's (main) thread.
	 */
	private void notifyStateChanged() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				refreshActivities();
			}
		});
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
		updateLocalMoney(names);
	}


	@Override
	public void onShopItem(net.dalrira.ShopItem item) {
		broadcastInfoUpdate((ShareForm) item);
	}


	@Override
	public void onOpenFlag(boolean open) {
		broadcastOpenFlag(open);
	}


	@Override
	public void onTimestamp(String sid, long timestamp) {
		broadcastPointsSuccess(sid, timestamp);
	}


	@Override
	public void onPointsError(String sid) {
		broadcastPointsError(sid);
	}


	void handleGetDatingProfile(Intent intent) {
		// The intent is not read. The request depends only on the current session.
		controller.requestDatingProfile();
	}


	void handleSaveDatingProfile(Intent intent) {
		if (intent == null)
			return;

		// The profile is cached in the manager before the server call, so local readers see it at
		// once. A null intent sends nothing.
		DatingInfo info = (DatingInfo) intent.getSerializableExtra("profile");
		DatingProfileManager.getInstance().setProfile(info);
		controller.saveDatingProfile(info);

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
		controller.sendDatingRequest(sid, key, flower, friend);
	}


	final void requestVAuthentication() {
		controller.requestVAuthentication();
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
		controller.requestVAuthenticationState();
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


	public void removeActivityListener(ActivityListener listener) {
		listenerList2.remove(listener);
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
		gpsLatitude = "" + location.getLatitude();
		gpsLongitude = "" + location.getLongitude();
		App.accountStore.setLatitude(gpsLatitude);
		App.accountStore.setLongitude(gpsLongitude);
		App.sessionStore.save(App.accountStore);
		submitGroupRequest(gpsLatitude, gpsLongitude, getLocationAreaCode(), getCellId(), getBaseStationLatitudeText(),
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


	void startLoadItemsTask() {
		// The task is started with a single empty-string argument.
		LoadItemsTask task = new LoadItemsTask(this);
		task.execute(new String[] { "" });
	}


	private void registerPlazaReceiver() {
		IntentFilter connFilter = new IntentFilter();
		connFilter.addAction(NotifyActions.actionPlazaLoginReq);
		connFilter.addAction(NotifyActions.actionPlazaTweetlistReq);
		connFilter.addAction(NotifyActions.actionPlazaPublishReq);
		connFilter.addAction(net.dalrira.BroadcastActions.ACTION_SEND_TWEET_GAME);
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
	 * An empty key loads with plazaLastId and plazaReqType, and "1" loads with orgPlazaLastId and
	 * orgPlazaReqType. Any other key sends no request. The second argument is fixed at 80 here,
	 * where loadTweetsAt and loadTweetsWithKey pass their own fg.
	 */
	public void loadTweets(String contentData) {

		if (StringUtils.isEmpty(contentData)) {
			controller.requestTweetList(plazaLastId, 80, plazaReqType, contentData, null);
		}
		else if (contentData.equals("1")) {
			controller.requestTweetList(orgPlazaLastId, 80, orgPlazaReqType, contentData, null);
		}

	}


	public void loadTweetsWithKey(int code, String pairkey, int type, int fg) {
		controller.requestTweetList(code, fg, type, "1", pairkey);
	}


	public void loadTweetsAt(int code, int type, int fg) {
		controller.requestTweetList(code, fg, type, null, null);
	}


	/**
	 * Same as loadTweets, except that for "1" a non-empty errorMsg switches to the
	 * otherOrgPlazaLastId and counterF pair.
	 */
	public void refreshTweets(String contentData, String errorMsg) {

		if (StringUtils.isEmpty(contentData)) {
			controller.requestTweetList(plazaLastId, 80, plazaReqType, contentData, null);
		}
		else if (contentData.equals("1")) {
			if (TextUtils.isEmpty(errorMsg))
				controller.requestTweetList(orgPlazaLastId, 80, orgPlazaReqType, contentData, errorMsg);
			else
				controller.requestTweetList(otherOrgPlazaLastId, 80, counterF, contentData, errorMsg);
		}
	}


	public void requestTweetRefresh() {
		controller.requestTweetRefresh();
	}


	/**
	 * The empty key drives the tweet sync and "1" drives the group sync, each with its own guard
	 * and App flag. The flag is cleared before the request, and onTweetSyncReady sets it again.
	 */
	public void startTweetSync(String contentData) {

		if (StringUtils.isEmpty(contentData)) {
			if (!ready) {
				App.plazaTweetsSynced = false;
				controller.startTweetSync();
			}
		}
		else if (contentData.equals("1")) {
			if (!isSyncing) {
				App.groupTweetsSynced = false;
				controller.startGroupTweetSync();
			}
		}

	}


	@Override
	public void onTweetSyncReady(String from) {
		// The first page is only loaded when App.indexBe is -1. Otherwise the flags are reset but
		// nothing is requested.
		if (StringUtils.isEmpty(from)) {
			App.plazaTweetsSynced = true;
			ready = false;
			if (App.indexBe == -1)
				loadTweets((String) null);
		}
		else if (from.equals("1")) {
			isSyncing = false;
			App.groupTweetsSynced = true;
			if (App.indexBe == -1)
				loadTweets("1");
		}
	}


	// Returns 1 when the tweet becomes the pinned one (the previously pinned tweet goes back
	// into the sorted queue), 0 when it is queued, -1 otherwise.
	int addToEventQueue(com.elvavan.cnmeach.newpack.model.Tweet tweet, boolean append) {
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
	synchronized int addToListeners(com.elvavan.cnmeach.newpack.model.Tweet tweet, boolean adminList) {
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


	private final int CODE_DEFAULT = 0;

	private final int CODE_OK = 0;

	private final int CODE_BUSY = 0;

	private final int CODE_ERR = 0;

	private final int CODE_WARN = 0;


	public ArrayList itemList;


	private SensorEventListener sensorEventListener;


	// A pinned tweet ("1") takes the pinned slot; the tweet it replaces goes back
	// into the queue. Returns 1 for a pinned tweet, 0 when queued, -1 otherwise.
	int enqueueTweet(Tweet tweet, boolean flag) {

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
								appendVector(containerList,
										bufferQueue);
								sortVector(containerList);
								bufferQueue.clear();
								appendVector(bufferQueue,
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
								appendVector(containerList,
										bufferQueue);
								sortVector(containerList);
								bufferQueue.clear();
								appendVector(bufferQueue,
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
							appendVector(containerList,
									bufferQueue);
							sortVector(containerList);
							bufferQueue.clear();
							appendVector(bufferQueue,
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


	// Once the queue grows past its limit, drops the oldest tweets down to half the limit.
	public static void clearRemainTweet(

	) {
		// The flag makes a call that arrives while a trim is running return at once, so the queue
		// is not trimmed twice.
		if (!trimmingTweetQueue) {
			trimmingTweetQueue = true;
			if (eventQueue.size() - tweetQueueLimit > 0) {
				// tweetQueueLimit / 2 is evaluated first. With a limit of 20 and 35 queued tweets, 35 -
				// 10 = 25 are removed from the front, which leaves the newest 10.
				int index = eventQueue.size() - tweetQueueLimit / 2;
				for (int i = 0; i < index; i++) {
					try {
						eventQueue.remove(0);
						if (eventQueue.size() > 0) {
							// plazaLastId follows the id of the oldest tweet still queued. If the
							// queue empties, it keeps its last value.
							plazaLastId = ((int) ((Tweet) eventQueue.get(0))
									.getId());
						}
					} catch (ArrayIndexOutOfBoundsException e) {
						Log.e("clearRemainTweet", "数组越界了");
						break;
					}

				}
			}
			trimmingTweetQueue = false;
		}
	}


	public static int newSystemTweets = 0;


	@Override
	public void onSystemTweetCount(int event) {
		// With App.plazaTweetsSynced set, events 1, 2 and 3 bump newSystemTweets, newUserTweets and
		// newMyTweets. Any other value only refreshes the top page.
		if (App.plazaTweetsSynced) {
			if (event == 1) {
				newSystemTweets++;
			} else if (event == 2) {
				newUserTweets++;
			} else if (event == 3) {
				newMyTweets++;
			}
			if (listenerList.size() > 0) {
				((ActivityPage) listenerList.get(listenerList.size() - 1)).updateSystemTweetCount();
			}
		} else {
			sendBroadcast(new Intent(NotifyActions.PLAZA_RECEIVE_SYSTEM_TWEET));
		}
	}


	void checkSystemTweet(Tweet soulBuddy) {
		if (soulBuddy != null) {
			String broadcastType = soulBuddy.getBroadcastType();
			if (broadcastType != null && broadcastType.equals("1")) {
				sendBroadcast(new Intent(NotifyActions.PLAZA_RECEIVE_SYSTEM_TWEET));
			}
		}
	}


	public static void clearRemainGroupTweet(

	) {
		if (!activeFlag) {
			activeFlag = true;
			if (bufferQueue.size() - tweetQueueLimit > 0) {
				// Same arithmetic as clearRemainTweet: 30 queued with a limit of 20 removes 20 and
				// leaves 10. There is no catch here, so an out-of-range remove reaches the caller.
				int index = bufferQueue.size() - tweetQueueLimit / 2;
				for (int i = 0; i < index; i++) {
					bufferQueue.remove(0);
					if (bufferQueue.size() > 0) {
						orgPlazaLastId = ((int) ((Tweet) bufferQueue.get(0))
								.getId());
					}
				}
			}
			activeFlag = false;
		}
	}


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


	public void broadcastGroup(String broadcastType) {
		Intent intent = new Intent(
				NotifyActions.actionRequestPlazaLogout);
		if (!StringUtils.isEmpty(broadcastType)) {
			intent.putExtra("group", broadcastType);
		}
		sendBroadcast(intent);
	}


	public void requestCurrentGroupTweets() {
		controller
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
		if (App.groupTweetsSynced) {
			// Integer.parseInt throws NumberFormatException on a null or non-numeric code.
			int value = Integer.parseInt(code);
			if (value == 1) {
				newOrgSystemTweets++;
			} else if (value == 2) {
				newOrgUserTweets++;
			} else if (value == 3) {
				newOrgMyTweets += 1;
			}
			if (listenerList.size() > 0) {
				((ActivityPage) listenerList
						.get(listenerList.size() - 1)).updateGroupTweetCount();
			}
		} else {
			sendBroadcast(new Intent(NotifyActions.PLAZA_RECEIVE_SYSTEM_TWEET));
		}
	}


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
			plazaLastId = -1;
			plazaReqType = 0;
			App.plazaTweetsSynced = false;
		} else {
			if (id.equals("1")) {
				orgPlazaLastId = -1;
				orgPlazaReqType = 0;
				App.groupTweetsSynced = false;
			}
		}
	}


	final void requestBallList(

	) {
		controller.requestBallList();
	}


	@Override
	public void onBallListReceived(ArrayList rs) {
		broadcastBallList(rs);
	}


	public void broadcastBallList(ArrayList rs) {
		Intent i = new Intent(NotifyActions.actionNotifyReceiveMyHydrangeaBallList);
		i.putExtra("list", rs);
		sendBroadcast(i);
	}


	void throwBall(final FlowerBall m) {
		controller.throwBall(m);
	}


	/**
	 * A reply to one of the user's thrown balls arrived: like a thrown ball, its notice is raised only
	 * when the throw-ball screen is absent or paused.
	 */
	private void handleThrowBallReply(Message2 inMessage) {
		if (NewThrowBallIndexActivity1.instance == null || NewThrowBallIndexActivity1.instance.stopped) {
			MessageRecord messageRecord = new MessageRecord();
			systemNoticeId = 5000;
			messageRecord.setNoticeId("" + systemNoticeId);
			messageRecord.setText(inMessage.getThrowBall().getMessageText());
			messageRecord.setType(14);
			handleMessage(messageRecord);
		}
	}


	@Override
	public void onBallThrown(FlowerBall m) {
		broadcastBallThrown(m);
	}


	public void broadcastBallThrown(FlowerBall m) {
		Intent i = new Intent(NotifyActions.actionNotifyQueryHydrangeaBallResult);
		i.putExtra("ball", m);
		sendBroadcast(i);
	}


	void catchBall(FlowerBall m) {
		controller.catchBall(m);
	}


	@Override
	public void onBallCaught(FlowerBall m, String error) {
		broadcastBallCaught(m, error);
	}


	public void broadcastBallCaught(FlowerBall m, String error) {
		Intent i = new Intent(NotifyActions.actionNotifyThrowHydrangeaBallResult);
		i.putExtra("ball", m);
		i.putExtra("code", error);
		sendBroadcast(i);
	}


	final void requestBall(String jid) {
		controller.requestBall(jid);
	}


	@Override
	public void onBallRequested(FlowerBall m, String error) {
		broadcastBallRequested(m, error);
	}


	public void broadcastBallRequested(FlowerBall m, String error) {
		Intent i = new Intent(NotifyActions.actionNotifyPickUpHydrangeaBallResult);
		i.putExtra("ball", m);
		i.putExtra("code", error);
		sendBroadcast(i);
	}


	void acceptBall(FlowerBall m) {
		controller.acceptBall(m);
	}


	@Override
	public void onBallAccepted(FlowerBall m, String error, String fromJid) {
		handleBallAccepted(m, error, fromJid);
	}


	public void handleBallAccepted(FlowerBall m, String error, String fromJid) {
		Intent i = new Intent(NotifyActions.actionNotifyResponseHydrangeaBallResult);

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
			handleIncomingMessage2(msg);
		}
		
		// The sender's chat user is marked even when acceptance failed.
		if(!TextUtils.isEmpty(fromJid)){
			UserInfo2 cu = App.findTask(fromJid);
			if(cu != null){
				cu.setMarked(true);
				App.sessionStore.updateChatUser(cu.getJid());
			}
		}
	}


	final void removeBall(String jid, String msgFrom) {
		controller.removeBall(jid, msgFrom);
	}


	@Override
	public void onBallRemoved(String id, String accept, String reason) {
		broadcastBallRemoved(id, accept, reason);
	}


	public void broadcastBallRemoved(String id, String accept, String reason) {
		Intent i = new Intent(NotifyActions.actionNotifyDeleteHydrangeaBallResult);
		i.putExtra("ballid", id);
		i.putExtra("jid", accept);
		i.putExtra("code", reason);
		sendBroadcast(i);
	}


	void returnBall(FlowerBall m) {
		controller.returnBall(m);
	}


	final void requestBallTime(String personSign) {

		// An empty sign sends no request.
		if (!TextUtils.isEmpty(personSign)) {
			controller.requestBallTime(personSign);
		}
	}


	void updateUserInfo(UserInfo2 u) {
		if (u != null) {
			controller.updateUserInfo(u);
		}
	}


	@Override
	public void onBallTimeReceived(String id, String personSign, String price, String balance) {
		broadcastBallTime(id, personSign, price, balance);
	}


	public void broadcastBallTime(String id, String personSign, String price, String balance) {
		Intent i = new Intent(NotifyActions.actionNotifySendHydrangeaBallMsgResult);
		i.putExtra("ballid", id);
		// Receivers read personSign, price and balance under the keys time, jid and code. Keep
		// those keys if the parameters change.
		i.putExtra("time", personSign);
		i.putExtra("jid", price);
		i.putExtra("code", balance);
		sendBroadcast(i);
	}


	void setUserFlag(String from, boolean color) {
		controller.setUserFlag(from, color);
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


	void requestMasterStatus(Intent intent) {
		controller.requestMasterStatus();
	}


	void requestBegList(Intent intent) {
		int start = intent.getIntExtra("start", 0);
		int end = intent.getIntExtra("end", 0);
		controller.requestBegList(start, end);
	}


	void sendBegRequest(Intent intent) {
		String jid = intent.getStringExtra("jid");
		controller.sendBegRequest(jid);
	}


	void requestMasterInfo(Intent intent) {
		controller.requestMasterInfo();
	}


	void requestApprenticeList(Intent intent) {
		boolean graduated = intent.getBooleanExtra("graduate", false);
		int start = intent.getIntExtra("start", 0);
		int end = intent.getIntExtra("end", 0);
		String from = intent.getStringExtra("jid");
		boolean requestMingshi = intent
				.getBooleanExtra("requestMingshi", false);
		boolean requestBole = intent.getBooleanExtra("requestBole", false);
		controller.requestApprenticeList(from, start, end, graduated, requestBole,
				requestMingshi);
	}


	void requestApprenticeInfo(Intent intent) {
		String charSequence = intent.getStringExtra("jid");
		controller.requestApprenticeInfo(charSequence);
	}


	void operateMaster(Intent intent) {
		String operate = intent.getStringExtra("operate");
		String masterJid = intent.getStringExtra("jid");
		String masterName = intent.getStringExtra("comment");
		controller.operateMaster(operate, masterJid, masterName);
	}


	void dismissApprentice(Intent intent) {
		String apprenticeJid = intent.getStringExtra("jid");
		boolean graduated = intent.getBooleanExtra("graduated", false);
		controller.dismissApprentice(apprenticeJid, graduated);
	}


	void leaveMaster(Intent intent) {
		boolean graduated = intent.getBooleanExtra("graduated", false);
		controller.leaveMaster(graduated);
	}


	@Override
	public void onMasterStatusReceived(RoomInfo roomInfo, boolean graduateNotice) {
		// A null status is dropped without a broadcast and leaves App.pendingFeed unchanged.
		if (roomInfo != null) {
			App.pendingFeed = roomInfo;
			App.Session.setMasterLevel(roomInfo.getLevel());
			Intent live = new Intent(NotifyActions.notifyGetMasterAndApprenticeStatus);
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
		Intent live = new Intent(NotifyActions.notifyApprenticeToGraduateResult);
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
		Intent live = new Intent(NotifyActions.notifyFireApprenticeResult);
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
		Intent live = new Intent(NotifyActions.notifyFireMasterResult);
		live.putExtra("success", success);
		live.putExtra("errorCode", errorCode);
		sendBroadcast(live);
	}


	@Override
	public void onReportUserResult(String a) {
		RequestInfo info = new RequestInfo(EventType.REPORT_USER_RESULT);
		info.setFlags(NumberParser.parseIntOrDefault(a, 0));
		de.greenrobot.event.EventBus.getDefault().post(info);
	}


	@Override
	public void onNewApprenticeCount(int count) {
		App.sessionStore.putCount("apprentice", count);
		Intent live = new Intent(NotifyActions.notifyApprenticeBegCountReceived);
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
			Intent live = new Intent(NotifyActions.notifyMasterAllowApprenticeToGraduate);
			live.putExtra("masterJid", masterJid);
			sendBroadcast(live);
		}
	}


	/**
	 * Sorts in place by ItemTimeComparator. Any exception is swallowed, so callers must not assume
	 * the order after a failure.
	 */
	void sortVector(Vector vector) { 
		try { 
			Collections.sort(vector, new ItemTimeComparator(this)); 
		} catch(Exception ignored) { }
	}

	
	
	/**
	 * Free space under App.meachRootDir in whole mebibytes, truncated. Both factors are long, so
	 * the product cannot overflow int. For example, 25600 blocks of 4096 bytes is 104857600 bytes,
	 * which gives 100.
	 */
	public long getFreeStorageMb() {
		StatFs statf = new StatFs(App.meachRootDir);

		long blockSize = statf.getBlockSize();
		long blocks = statf.getAvailableBlocks();

		return (blocks * blockSize / 1048576L);
	}


	/**
	 * Sorts by ItemIdComparator in place. Exceptions are swallowed, leaving the order unspecified
	 * on failure.
	 */
	private void sortPendingList(ArrayList list) {
		try {
			Collections.sort(list, new ItemIdComparator(this));
		} catch (Exception ignored) {
		}
	}


	/**
	 * A null list keeps the current friendList, but the update callback still fires.
	 */
	private void setUnreadList(ArrayList list) {
		if (list != null)
			friendList = list;
		controller.onFriendListUpdated();
	}


	/**
	 * Appends every element of vector1 to vector in order. A null or empty source is a no-op.
	 */
	void appendVector(Vector vector, Vector vector1) {
		if (vector1 == null || vector1.size() == 0)
			return;
		if (vector == null)
			vector = new Vector();
		try {
			for (int i = 0; i < vector1.size(); i++)
				vector.add(vector1.get(i));

		} catch (ArrayIndexOutOfBoundsException e) {
			// Elements copied before the exception stay in the target.
			Log.e("addAllToVector", "\u6570\u7EC4\u8D8A\u754C\u4E86");
		}
	}


	/**
	 * Stores an incoming message, updates the sender's last-message data, and routes a
	 * notification depending on which screen is showing.
	 */
	void handleIncomingMessage2(net.dalrira.Message2 message) {
		if (message != null) {
			Intent mIntent = new Intent();
			mIntent.setAction(NotifyActions.receiveNewMessage);
			String s = message.getFrom();
			String body = "";
			// Types 1 and 3 get a fixed localized label and type 0 keeps its text. Type 19 has its
			// body overwritten first. Any other type leaves body empty.
			switch (message.getType()) {
			case 19:
				message.setBody("\u7ee3\u7403\u56de\u5e94");
				body = message.getBody();
				break;
			case 1: // '\001'
				body = getString(R.string.string_receive_audio_msg);
				break;

			case 3: // '\003'
				body = getString(R.string.string_receive_img_msg);
				break;
			case 0: // '\0'
				body = message.getBody();
				break;
			}

			// Only a non-empty sender other than "waiter.mk", with a type other than 12, is
			// stored.
			if (message.getFrom() != null
					&& message.getFrom().length() > 0
					&& !message.getFrom().equals("waiter.mk")
					&& !(message.getType() == 12)) {
				boolean shouldProcess = true;

				// With the filter on, image messages are dropped for users whose bubble flag is unset
				if (message.getType() == 3) {

					String fromJid = message.getFrom();
					if (!StringUtils.isEmpty(fromJid)) {
						if (App.requestQueue.isFilterEnabled()) {
							UserInfo2 chatUser = App.findTask(fromJid);
							// An unknown sender is never filtered. Only a known user with an empty
							// or "false" bubbleId is dropped.
							if (chatUser != null) {
								String bubbleId = chatUser.getBubbleId();
								if (StringUtils.isEmpty(bubbleId)
										|| bubbleId.equals("false")) {
									shouldProcess = false;
								} else {
									shouldProcess = true;
								}
							}
						}
					}
				}

				// Returning here also skips the last-message update and the broadcast.
				if (!shouldProcess) {
					return;
				}

				// Deduplicates by msgId. A message already stored is not saved twice, but
				// everything below still runs for it.
				if (App.sessionStore.findMessage(message.getMsgId()) == null) {
					message.setJid(message.getFrom());
					message.setTo(App.Session.getJid());
					message.setToNick(App.Session.getNick());
					message.setFromNick(message.getFromNick());
					message.setAward(message.getChatFace());
					message.setDisplayed(true);
					App.sessionStore.updateSessionFlag(message.getFrom(), true);
					App.sessionStore.saveMessage(message);
					App.refreshTask(message.getFrom(), true);
					// Tags the ball with the message id before saving, which links the two
					// records.
					message.getBall().setMsgId(message.getMsgId());
					App.sessionStore.saveBall(message.getBall());
				}
			}
			boolean isWaiter = message.getFrom().equals("waiter.mk");
			UserInfo2 chatuser = App.findTask(s);
			// The timestamp changes only when a date is present. The two App updates below run
			// even when chatuser is null.
			if (chatuser != null && message.getDate() != null) {
				chatuser.setTimestamp(message.getDate().getTime());
			}
			App.updateTaskFromMessage(chatuser, message);
			App.moveTaskToTop(chatuser, message.getDate());

			// With no chat screen, waiter messages and unknown senders end here without any
			// broadcast.
			if (ChatMain.instance == null) {
				if (isWaiter) {
					return;
				}
				MessageRecord record = new MessageRecord();
				UserInfo2 chatUser = App.findTask(s);
				if (chatUser == null) {
					return;
				}
				record.setChatUser(chatUser);
				record.setReply(body);
				record.setSequence(9);
				handleIncomingMessage(s, body);
			} else {
				// The top of activityStack is treated as the current screen.
				int size = App.activityStack.size();
				if (!((BaseActivity) App.activityStack.get(size - 1)).pageTag
						.equals("ChatMain")) {

					// The chat screen is open underneath, on this sender. The return keeps the
					// broadcast at the end from being sent a second time.
					if (ChatMain.instance != null
							&& ChatMain.instance.chatUser != null
							&& ChatMain.instance.chatUser.getHost().equals(
									message.getFrom())) {
						MessageRecord messageRecord = new MessageRecord();
						UserInfo2 chatuser3 = App.findTask(s);
						if (chatuser3 != null) {
							messageRecord.setChatUser(chatuser3);
							messageRecord.setReply(body);
							messageRecord.setSequence(9);
							handleIncomingMessage(s, body);
							mIntent.putExtra("msg", message);
							sendBroadcast(mIntent);
						}

						// When the sender is unknown, this path returns without any broadcast.
						return;
					}

					MessageRecord record = new MessageRecord();
					UserInfo2 chatUser = App.findTask(s);
					if (chatUser == null) {
						return;
					}
					record.setChatUser(chatUser);
					record.setReply(body);
					record.setSequence(9);
					handleIncomingMessage(s, body);
				} else if (isAppInForeground() && ChatMain.instance != null) {
					UserInfo2 chatuser1 = ChatMain.instance.chatUser;
					if (chatuser1 != null
							&& message.getFrom().equals(chatuser1.getHost())) {
						playNotification(R.raw.msg);
					} else {
						MessageRecord messagerecord = new MessageRecord();
						UserInfo2 chatuser2 = App.findTask(s);
						// An unknown sender gets the broadcast here but skips
						// handleIncomingMessage.
						if (chatuser2 == null) {
							mIntent.putExtra("msg", message);
							sendBroadcast(mIntent);
							return;
						}
						messagerecord.setChatUser(chatuser2);
						messagerecord.setReply(body);
						messagerecord.setSequence(9);
						handleIncomingMessage(s, body);
					}
				} else {
					MessageRecord messagerecord1 = new MessageRecord();
					UserInfo2 chatuser4 = App.findTask(s);
					if (chatuser4 == null) {
						mIntent.putExtra("msg", message);
						sendBroadcast(mIntent);
						return;
					}
					messagerecord1.setChatUser(chatuser4);
					messagerecord1.setReply(body);
					messagerecord1.setSequence(9);
					handleIncomingMessage(s, body);
				}
			}
			// Paths that reach this point broadcast exactly once. Earlier returns either broadcast
			// for themselves or skip it.
			mIntent.putExtra("msg", message);
			sendBroadcast(mIntent);
		}
	}


	/**
	 * Status 0 also blanks the master's jid, nick and avatar. The same status is mirrored into
	 * pendingFeed, which is created if absent.
	 */
	private void setApprenticeState(int i) {
		StatusCode status = new StatusCode(i);
		App.Session.setApprenticeStatus(status);

		if (i == 0) {
			App.Session.getMaster().setJid("");
			App.Session.getMaster().setNick("");
			App.Session.getMaster().setAvatar("");
		}

		if (App.pendingFeed == null)
			App.pendingFeed = new RoomInfo();

		App.pendingFeed.setApprenticeStatus(status);
	}


	@Override
	public void broadcastGoldEgg(GoldEgg e) {
		Intent i = new Intent(NotifyActions.actionGoldegg);
		i.putExtra("mGoldEgg", e);
		sendBroadcast(i);
	}


	@Override
	public void dispatchToListener(GoldEgg e) {
		// Only the most recently added page receives the egg. Nothing happens when no page is
		// registered.
		if(listenerList.size() > 0) {
		((ActivityPage) listenerList.get(listenerList.size() - 1)).onGoldEgg(e);
		}
	}

	
	
	
	
	@Override
	public void setChatHolder(PlazaPriceList plazapricelist) {
		// A null list keeps the old chatHolder and sends no broadcast.
		if (plazapricelist != null) {
			chatHolder = plazapricelist;
			sendBroadcast(new Intent(NotifyActions.plazaReceivePricelist));
		}
	}


	@Override
	public void addPendingItem(FlowerballTrendsItem flowerballtrendsitem) {
		if (flowerballtrendsitem != null) {
			flowerballTrends.add(flowerballtrendsitem);
			Intent intent = new Intent(NotifyActions.notifyFlowerballTrendsAdd);
			intent.putExtra("item", flowerballtrendsitem);
			sendBroadcast(intent);
		}
	}


	/**
	 * Faces are matched by name. An existing entry is kept, never replaced.
	 */
	@Override
	public void storeAgItems(ArrayList arraylist) {
		if (arraylist.size() > 0) {
			for (int i = 0; i < arraylist.size(); i++) {
				ChatFace chatface = (ChatFace) arraylist.get(i);
				ChatFace chatface1 = App.sessionStore
						.findChatFace(chatface.getName());
				if (chatface1 == null)
					App.sessionStore.addChatFace(chatface);
			}

		}
	}


	@Override
	public void handleCoinResult(String s, String s1, int i) {
		// Code 0 marks the scene bought. The result broadcast goes out for every code.
		if (i == 0)
			App.sessionStore.markDatingSceneBought(s);
		Intent intent = new Intent(NotifyActions.actionResultBuyDatingSceneBackground);
		intent.putExtra("id", s);
		intent.putExtra("yingbi", s1);
		intent.putExtra("code", i);
		sendBroadcast(intent);
	}


	@Override
	public void storeListItems(ArrayList arraylist) {
		if (arraylist != null && arraylist.size() > 0) {
			// Scenes already stored, matched by id, are skipped. The broadcast fires only if at
			// least one new scene was added.
			boolean flag = false;
			for (int i = 0; i < arraylist.size(); i++)
				if (!App.sessionStore
						.hasDatingScene(((ChatScene2) arraylist.get(i)).getId())) {
					App.sessionStore.addDatingScene((ChatScene2) arraylist.get(i));
					flag = true;
				}

			if (flag)
				sendBroadcast(new Intent(NotifyActions.actionResultGetDatingSceneList));
		}
	}


	@Override
	public void handleFavoriteCancel(String s, String s1, String s2) {
		// Only result "0" with non-blank ids updates the stored version and clears the special
		// flag. The code is broadcast either way.
		if (!StringUtils.isBlank(s2)
				&& !StringUtils.isBlank(s)
				&& !StringUtils.isBlank(s1) && "0".equals(s2)) {
			App.favoriteFormyVersion = s1;
			App.preferences.edit().putString(
					"FAVORITE_FORMY_VERSION",
					App.favoriteFormyVersion).commit();
			UserInfo2 userinfo2 = App.sessionStore.findUserInfo(s);
			if (userinfo2 != null) {
				userinfo2.setSpecial("0");
				App.sessionStore.updateUserInfo(userinfo2);
			}
		}
		Intent intent = new Intent(
				NotifyActions.actionResultSetDelUserSpecial);
		intent.putExtra("code", s2);
		sendBroadcast(intent);
	}


	@Override
	public void handleFavoriteUpdate(String s, String s1, String s2) {
		// Same rule as handleFavoriteCancel, but this sets the special flag to "1".
		if (!StringUtils.isBlank(s2)
				&& !StringUtils.isBlank(s)
				&& !StringUtils.isBlank(s1) && "0".equals(s2)) {
			App.favoriteFormyVersion = s1;
			App.preferences.edit().putString(
					"FAVORITE_FORMY_VERSION",
					App.favoriteFormyVersion).commit();
			UserInfo2 userinfo2 = App.sessionStore.findUserInfo(s);
			if (userinfo2 != null) {
				userinfo2.setSpecial("1");
				App.sessionStore.updateUserInfo(userinfo2);
			}
		}
		Intent intent = new Intent(
				NotifyActions.actionResultSetAddUserSpecial);
		intent.putExtra("code", s2);
		sendBroadcast(intent);
	}


	@Override
	public void handlePendingList(ArrayList arraylist, boolean hasmore) {
		// A null or empty list leaves the previous trends and trendsLoaded unchanged, with no
		// broadcast.
		if (arraylist != null && arraylist.size() > 0) {
			trendsLoaded = true;
			sortPendingList(arraylist);
			flowerballTrends = arraylist;
			sendBroadcast(new Intent(NotifyActions.notifyFlowerballTrendsGet));
		}
	}


	@Override
	public void setAppList(ArrayList arraylist) {
		if (arraylist != null)
			App.appList = arraylist;
	}


	@Override
	public void setNoticeList(ArrayList arraylist) {
		// Assigned even when null. The for-update clause notifies every listener in listenerList2.
		App.taskList = arraylist;
		for (Enumeration enumeration1 = listenerList2.elements(); enumeration1
				.hasMoreElements(); ((ActivityListener) enumeration1
				.nextElement()).onTaskListUpdated());
	}


	@Override
	public void setOrganizationList(ArrayList arraylist) {
		if (arraylist != null)
			entries = arraylist;
	}


	@Override
	public void onSessionReady() {
		// The flag is set before the listeners run, so they already see the session as ready.
		App.sessionReady = true;
		for (Enumeration enumeration = listenerList2.elements(); enumeration
				.hasMoreElements(); ((ActivityListener) enumeration
				.nextElement()).onSessionReady())
			;
	}


	@Override
	public void handleOrganizationDismissed() {
		chatRoom = null;
		sendBroadcast(new Intent(NotifyActions.notifyOrganizationExit));
		if (listener != null) {
			String originalcnt = listener.getReqcnt();
			if (!StringUtils.isEmpty(originalcnt)) {
				// Decrements the pending request count with a floor of 0: "3" becomes "2" and "0"
				// stays "0". A non-numeric value throws NumberFormatException.
				int cnt = Integer.parseInt(originalcnt);
				if (cnt > 0) {
					cnt--;
				}
				listener.setReqcnt("" + cnt);
				Intent i = new Intent(NotifyActions.notifyOrganizationInfor);
				sendBroadcast(i);
			}
		}
		// State is reset before the top page is told about the exit.
		resetChatState();
		if (listenerList.size() > 0)
			((ActivityPage) listenerList.get(listenerList.size() - 1)).onOrganizationExit();
	}


	@Override
	public void handleOrganizationInfo(Organization organization) {
		if (organization != null) {
			chatRoom = organization;
			App.setOrganizationId(organization.getId());
			if (listenerList.size() > 0) {
				((ActivityPage) listenerList.get(listenerList.size() - 1))
						.onOrganizationJoined();
				// The flag is cleared only when a page was notified. The active field is set
				// regardless.
				App.organizationFlag = false;
			}

			active = true;
			Intent i = new Intent(NotifyActions.notifyOrganizationJoinSuccess);
			i.putExtra("mOrganization", organization);
			sendBroadcast(i);
			Intent infoIntent = new Intent(NotifyActions.notifyOrganizationInfor);
			sendBroadcast(infoIntent);
		}
	}


	@Override
	public void handleAcceptResult(String jid , String code) {
		Intent i = new Intent(NotifyActions.notifyOrganizationJoinReject);

		if (jid != null) {
			i.putExtra("jid", jid);
		}
		if (code != null) {
			i.putExtra("code", code);
		}
		if (listener != null) {
			String originalcnt = listener.getReqcnt();
			if (!StringUtils.isEmpty(originalcnt)) {
				// Same decrement as in handleOrganizationDismissed: floored at 0, and non-numeric
				// text throws.
				int cnt = Integer.parseInt(originalcnt);
				if (cnt > 0) {
					cnt--;
				}
				listener.setReqcnt("" + cnt);
				Intent infoIntent = new Intent(NotifyActions.notifyOrganizationInfor);
				sendBroadcast(infoIntent);
			}
		}

		sendBroadcast(i);
	}


	@Override
	public void handleRejectResult(String jid , String code) {
		Intent i = new Intent(NotifyActions.notifyOrganizationJoinAgree);

		if (jid != null) {
			i.putExtra("jid", jid);
		}
		if (code != null) {
			i.putExtra("code", code);
		}
		if (listener != null) {
			String originalcnt = listener.getReqcnt();
			if (!StringUtils.isEmpty(originalcnt)) {
				// Same floored decrement as above.
				int cnt = Integer.parseInt(originalcnt);
				if (cnt > 0) {
					cnt--;
				}
				listener.setReqcnt("" + cnt);
				Intent infoIntent = new Intent(NotifyActions.notifyOrganizationInfor);
				sendBroadcast(infoIntent);
			}
		}
		sendBroadcast(i);
	}


	@Override
	public void handleOrganizationReq(OrganizationIdentity organizationIdentity2,
			int reqcount) {
		if (organizationIdentity2 != null && listener != null) {
			listener.setLastavatar(organizationIdentity2.getLogo());
			listener.setReqcnt("" + reqcount);
			Intent i = new Intent(NotifyActions.notifyOrganizationInfor);
			i.putExtra("mOrganizationReq", organizationIdentity2);
			sendBroadcast(i);
			// The notification is skipped only while the request list screen is current and the
			// app is in the foreground.
			if (!ActivityTracker.getInstance().isCurrentActivityNamed(
					"OrganizationReqlistActivity") || !isAppInForeground()) {
				postStatusNotification(
						-2073947335,
						App.appContext
								.getString(R.string.string_organization_hava_reqlist),
						false, null);
			}
		}
	}


	@Override
	public void broadcastPassResult(String jid, boolean pass) {
		Intent i = new Intent(NotifyActions.notifyOrganizationJoin);
		i.putExtra("isPass", pass);
		if (!StringUtils.isEmpty(jid))
			i.putExtra("code", jid);
		sendBroadcast(i);
	}


	@Override
	public void handleLeaveResult(String s) {
		chatRoom = null;
		Intent intent = new Intent( NotifyActions.notifyOrganizationDissolve);
		if (!StringUtils.isEmpty(s))
			intent.putExtra("id", s);
		sendBroadcast(intent);
		if (listener != null) {
			// Leaving sets the request count to "0" instead of decrementing it.
			listener.setReqcnt("0");
			sendBroadcast(new Intent(NotifyActions.notifyOrganizationInfor));
		}
		resetChatState();
		if (listenerList.size() > 0)
			((ActivityPage) listenerList.get(listenerList.size() - 1)).onOrganizationExit();
	}


	public void resetChatState() {
		App.organizationFlag = false;
		// A fresh Vector replaces the old one, so holders of the old reference keep its contents.
		bufferQueue = new Vector();
		activeFlag = false;
		chatTask = null;
		backgroundClient = null;
		orgPlazaLastId = -1;
		orgPlazaReqType = 0;
		loggedIn = false;
		newOrgSystemTweets = 0;
		newOrgUserTweets = 0;
		newOrgMyTweets = 0;
		if (blackList != null) {
			blackList.clear();
		}
	}


	public void resetServiceState() {
		// Shared static state is replaced, not cleared, just as in resetChatState.
		eventQueue = new Vector();
		trimmingTweetQueue = false;
		currentHolder = null;
		groupHolder = null;
		plazaLastId = -1;
		plazaReqType = 0;
		dataConnected = false;
		newSystemTweets = 0;
		newUserTweets = 0;
		newMyTweets = 0;
	}


	@Override
	public void handleJoinResult(String jid, String org, String code) {
		// A non-null org means this user was removed, so all organization state is reset.
		// Otherwise the kick result concerns someone else and is only broadcast.
		if (org != null) {
			chatRoom = null;
			Intent intent = new Intent(
					NotifyActions.notifyOrganizationKickoutByOther);
			intent.putExtra("id", org);
			sendBroadcast(intent);
			if (listener != null) {
				listener.setReqcnt("0");
				sendBroadcast(new Intent(
						NotifyActions.notifyOrganizationInfor));
			}
			active = false;
			resetChatState();
			if (listenerList.size() > 0)
				((ActivityPage) listenerList.get(listenerList.size() - 1))
						.onOrganizationExit();
		} else {
			Intent kickoutIntent = new Intent(
					NotifyActions.notifyOrganizationKickout);
			if (jid != null)
				kickoutIntent.putExtra("jid", jid);
			if (code != null)
				kickoutIntent.putExtra("code", code);
			sendBroadcast(kickoutIntent);
		}
	}


	@Override
	public void handleIdEvent(String s) {
		// The message is stored with state 2 before listeners hear of the failure.
		App.sessionStore.updateMessageState(s, 2);
		Intent intent = new Intent(NotifyActions.notifySendMsgFailed);
		intent.putExtra("id", s);
		sendBroadcast(intent);
	}


	@Override
	public void handleEmailResult(String s) {
		// Only "success" has any effect. Any other result is silent.
		if ("success".equals(s)) {
			ToastUtil.getInstance().showCenterToast(
					App.appContext
							.getString(R.string.string_email_sucees));
			App.Session.setEmailState(1);
			sendBroadcast(new Intent(NotifyActions.notifyBindEmailSuccess));
		}
	}


	@Override
	public void handleRankLocation(int i, RankLocation ranklocation) {
		Intent intent = new Intent(NotifyActions.notifyMyselfLocation);
		intent.putExtra("code", i);
		intent.putExtra("rankLocation", ranklocation);
		sendBroadcast(intent);
		// The area is saved only for a non-null location. The broadcast goes out either way.
		if (ranklocation != null)
			App.preferences.edit().putString("bind_erea",ranklocation.getArea()).commit();
	}


	@Override
	public void broadcastRankLocation(int i, RankLocation ranklocation) {
		Intent intent = new Intent(NotifyActions.notifySetRankLocation);
		intent.putExtra("code", i);
		intent.putExtra("rankLocation", ranklocation);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastAreaList(int i, ArrayList arraylist) {
		Intent intent = new Intent(NotifyActions.notifyLocationAll);
		intent.putExtra("code", i);
		intent.putExtra("areaList", arraylist);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastResultCode(int i) {
		Intent intent = new Intent(NotifyActions.notifyCheckVitedateCodeInfo);
		intent.putExtra("result", i);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastSearch(String s) {
		// Apprentice state is cleared before the broadcast, so receivers already see the master
		// removed.
		setApprenticeState(0);
		Intent intent = new Intent(NotifyActions.notifyYouAreFiredByMaster);
		intent.putExtra("masterJid", s);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastListResult(ArrayList arraylist, int i, boolean hasmore) {
		Intent intent = new Intent(NotifyActions.notifyGetHallOfFameList);
		intent.putExtra("list", arraylist);
		intent.putExtra("hasMore", hasmore);
		sendBroadcast(intent);
	}


	public void broadcastLuckHearts(ArrayList arraylist) {
		Intent intent = new Intent( NotifyActions.notifyGetLuckHeartPriceSuccess);
		Bundle bundle = new Bundle();
		// The list travels inside a Bundle under "data", not as a direct extra.
		bundle.putSerializable("luckHeartList", arraylist);
		intent.putExtra("data", bundle);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastListA(ArrayList arraylist, boolean hasmore) {
		Intent intent = new Intent(
				NotifyActions.notifyGetGlobalPopularList);
		intent.putExtra("list", arraylist);
		intent.putExtra("more", hasmore);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastListB(ArrayList arraylist, boolean hasmore) {
		Intent intent = new Intent(
				NotifyActions.notifyGetGlobalGmlourList);
		intent.putExtra("list", arraylist);
		intent.putExtra("more", hasmore);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastTitleDesc(String title, String desc) {
		Intent i = new Intent(NotifyActions.notifyLotterySuccess);
		i.putExtra("title", title);
		i.putExtra("desc", desc);
		sendBroadcast(i);
	}


	@Override
	public void broadcastBallResult(int mitosis, String errorCode,
			String jid) {
		Intent i = new Intent(
				NotifyActions.notifyGetLockLoveBallResult);
		// The first argument travels as "code" and the second as "ballid".
		i.putExtra("code", mitosis);
		i.putExtra("ballid", errorCode);
		i.putExtra("jid", jid);
		sendBroadcast(i);
	}


	@Override
	public void broadcastGoldResult(int gold, int yinbi, String msg) {
		Intent i = new Intent(
				NotifyActions.notifyHitRedPackageResult);
		i.putExtra("gold", gold);
		i.putExtra("yinbi", yinbi);
		i.putExtra("desc", msg);
		sendBroadcast(i);
	}


	@Override
	public void setOrganizationStatus(OrganizationInfo organizationInfo) {
		if (organizationInfo != null) {
			listener = organizationInfo;

			String reqcnt = organizationInfo.getReqcnt();
			if (!StringUtils.isEmpty(reqcnt)) {
				// The info is kept whatever the count. The broadcast fires only when reqcnt parses
				// to more than 0, and non-numeric text throws.
				int reqCount = Integer.parseInt(reqcnt);
				if (reqCount > 0) {
					Intent i = new Intent(
							NotifyActions.notifyOrganizationInfor);
					sendBroadcast(i);
				}
			}
		}
	}

	public static boolean dataConnected = false;

	private final String androidIdKey = null;

	public static ArrayList flowerballTrends;

	public static boolean trendsLoaded = false;

	private final int SIGNAL_STEP = 0;

	private final int SIGNAL_NONE = 0;


	public static int lastStatus_db = 0;

	
	
	public void notifyDataManager(String msg) {
		// Null or empty text is never submitted.
		if (!TextUtils.isEmpty(msg)) {
			controller.submit(msg);
		}
	}

	public FeedInfo feedInfo;


	/**
	 * This payload sits inside a Bundle stored under "data", so receivers must read that bundle
	 * before reading "vote". Other methods here put their fields straight on the intent.
	 */
	@Override
	public void broadcastVote(VoteInfo vote) {
		Intent intent = new Intent(NotifyActions.ACTION_VOTE);

		Bundle bundle = new Bundle();
		bundle.putSerializable("vote", vote);
		intent.putExtra("data", bundle);

		sendBroadcast(intent);
	}


	@Override
	public void broadcastTweetUpdate(int messageType, Tweet tweet) {
		if (tweet != null) {

			Intent intent = new Intent(NotifyActions.ACTION_TWEET_UPDATE);
			intent.putExtra("code", messageType);
			intent.putExtra("tweet", tweet);
			sendBroadcast(intent);

			// Only a non-null orgId that parses to 0 is searched in eventQueue and groupHolder. A
			// null orgId falls to the else branch and is searched in the other caches.
			if (tweet.getOrgId() != null && NumberParser.parseIntOrDefault(tweet.getOrgId(), 0) == 0) {
				// The caches are tried in order and the chain stops at the first match, so one
				// update is never added twice.
				if (eventQueue.contains(tweet)) {
					int index = eventQueue.indexOf(tweet);
					Tweet t = (Tweet) eventQueue.get(index);
					int flower = NumberParser.parseIntOrDefault(t.getFlowers(), 0);
					int newFlower = NumberParser.parseIntOrDefault(tweet.getFlowers(), 0);
					int flowers = flower + newFlower;
					t.setFlowers(flowers + "");
				} else {
					if (groupHolder != null && groupHolder.equals(tweet)) {
						int flower = NumberParser.parseIntOrDefault(groupHolder.getFlowers(), 0);
						int newFlower = NumberParser.parseIntOrDefault(tweet.getFlowers(), 0);
						int flowers = flower + newFlower;
						groupHolder.setFlowers(flowers+"");
					}
				}
			} else {
				if (bufferQueue != null && bufferQueue.contains(tweet)) {
					int index = bufferQueue.indexOf(tweet);
					Tweet t = (Tweet) bufferQueue.get(index);
					int flower = NumberParser.parseIntOrDefault(t.getFlowers(), 0);
					int newFlower = NumberParser.parseIntOrDefault(tweet.getFlowers(), 0);
					int flowers = flower + newFlower;
					t.setFlowers(flowers + "");
				} else {
					if (listeners != null && listeners.contains(tweet)) {
						int index = listeners.indexOf(tweet);
						Tweet t = (Tweet) listeners.get(index);
						int flower = NumberParser.parseIntOrDefault(t.getFlowers(), 0);
						int newFlower = NumberParser.parseIntOrDefault(tweet.getFlowers(), 0);
						int flowers = flower + newFlower;
						t.setFlowers(flowers + "");
					} else {
						if (backgroundClient != null && backgroundClient.equals(tweet)) {
							int flower = NumberParser.parseIntOrDefault(backgroundClient.getFlowers(), 0);
							int newFlower = NumberParser.parseIntOrDefault(tweet.getFlowers(), 0);
							int flowers = flower + newFlower;
							backgroundClient.setFlowers(flowers+"");
						} else {
							if (roomHolder != null && roomHolder.equals(tweet)) {
								int flower = NumberParser.parseIntOrDefault(roomHolder.getFlowers(), 0);
								int newFlower = NumberParser.parseIntOrDefault(tweet.getFlowers(), 0);
								int flowers = flower + newFlower;
								roomHolder.setFlowers(flowers+"");
							}
						}
					}
				}

			}
			// The last entry of listenerList is the topmost page, and only that page is called.
			if (listenerList.size() > 0) {
				ActivityPage listener = (ActivityPage) listenerList
						.get(listenerList.size() - 1);
				listener.onTweetUpdate(messageType, tweet);
			}
			// Code 0 also asks the static controller to refresh, so that client must be set
			// before such an update arrives.
			if (messageType == 0) {
				controller.refreshTweets();
			}

		}
	}


	@Override
	public void broadcastRegionInfo(int messageType, RegionInfo info) {
		// A null info sends nothing.
		if (info != null) {
			Intent intent = new Intent(NotifyActions.ACTION_REGION_INFO);

			Bundle bundle = new Bundle();
			bundle.putSerializable("info", info);
			intent.putExtra("data", bundle);

			sendBroadcast(intent);
		}

	}


	@Override
	public void broadcastFriend(int messageType, GroupInfo2 friend) {
		Intent intent = new Intent(NotifyActions.ACTION_FRIEND);
		intent.putExtra("code", messageType);
		intent.putExtra("friend", friend);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastFriendAdded(int messageType, GroupInfo2 info) {
		Intent intent = new Intent(NotifyActions.ACTION_FRIEND_ADDED);
		intent.putExtra("friend", info);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastIntimateInfo(int messageType, SwornInfo info) {
		Intent intent = new Intent(NotifyActions.notifyGetWithMyFriendSwornIsSuccess);
		intent.putExtra("intimate", info);
		intent.putExtra("code", messageType);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastIntimateUpdate(int messageType, SwornInfo info) {
		Intent intent = new Intent(NotifyActions.notifyAddSwornMemberResult);
		intent.putExtra("intimate", info);
		intent.putExtra("code", messageType);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastIntimateRemoved(int messageType, SwornInfo info) {
		Intent intent = new Intent(NotifyActions.notifySwornInviteResponseStatus);
		intent.putExtra("intimate", info);
		intent.putExtra("code", messageType);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastHotDegree(int messageType, int id, String jid) {
		// The int goes under "exp" and the jid under "hotdegree". Receivers must use these keys,
		// not the parameter names.
		Intent intent = new Intent(NotifyActions.ACTION_HOT_DEGREE);
		intent.putExtra("code", messageType);
		intent.putExtra("exp", id);
		intent.putExtra("hotdegree", jid);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastIntimateData(SwornInfo sw) {
		Intent intent = new Intent(NotifyActions.notifyGetJinlanpu);

		Bundle bundle = new Bundle();
		bundle.putSerializable("intimate", sw);
		intent.putExtra("data", bundle);

		sendBroadcast(intent);
	}


	@Override
	public void broadcastIntimateAccepted(int messageType, SwornInfo info) {
		// The reply to leaving a sworn group (ExitSwornParser): SwornStatusReceiver reads the code as a String.
		Intent intent = new Intent(NotifyActions.notifyExitsSwornStatus);
		intent.putExtra("intimate", info);
		intent.putExtra("code", String.valueOf(messageType));
		sendBroadcast(intent);
	}


	@Override
	public void broadcastIntimateRejected(int messageType, SwornInfo info) {
		Intent intent = new Intent(NotifyActions.notifyGetSwornCancelRequestSuccess);
		intent.putExtra("intimate", info);
		intent.putExtra("code", messageType);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastFellow(int messageType, FriendRequest fr) {
		Intent intent = new Intent(NotifyActions.ACTION_FELLOW);
		intent.putExtra("code", messageType);
		intent.putExtra("fellow", fr);
		sendBroadcast(intent);
	}


	@Override
	public void onMemberListUpdate(int messageType, int x, int y, ArrayList list) {
		if (messageType == 0) {
			// Kinds 0 and -1 replace the group list. Kind 1 goes to blackList only while
			// chatHelper is active and y equals its id. Otherwise it goes to friendListSecondary.
			if (x == 0 || x == -1) {
				groupList = list;
			} else if (x == 1) {
				boolean flag = false;
				boolean isMe = false;
				if (chatHelper != null && chatHelper.isActive()) {
					isMe = true;
				}
				if (!isMe || (isMe && !TextUtils.isEmpty(y + "") && !(y + "").equals(chatHelper.getId()))) {
					flag = true;
				}
				if (flag == false) {
					blackList = list;
				} else {
					friendListSecondary = list;
				}
			}
			if(listenerList.size()>0){
				ActivityPage listener  = (ActivityPage) listenerList.get(listenerList.size()-1);
				listener.onMemberListUpdate(messageType, x, y);
			}
		}

	}


	@Override
	public void broadcastVips(int messageType, ArrayList orgIds) {
		Intent intent = new Intent(NotifyActions.ACTION_VIPS);
		intent.putExtra("code", messageType);
		intent.putExtra("vips", orgIds);
		sendBroadcast(intent);
	}


	@Override
	public void handleOrganizationDismissed(int messageType) {
		Intent intent = new Intent(NotifyActions.ACTION_ORGANIZATION_DISMISSED);
		intent.putExtra("code", messageType);
		sendBroadcast(intent);
	}


	@Override
	public void onStringResult(int messageType, String string) {
		if (listenerList.size() > 0) {
			ActivityPage listener = (ActivityPage) listenerList
					.get(listenerList.size() - 1);
			listener.onStringResult(messageType, string);
		}
	}


	@Override
	public void broadcastBlackList(int code, boolean isContinu,
			ArrayList messages) {
		Intent intent = new Intent(NotifyActions.ACTION_BLACK_LIST);
		intent.putExtra("code", code);
		intent.putExtra("more", isContinu);
		intent.putExtra("blackList", messages);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastFundsByDay(int messageType, ArrayList mems,
			boolean isContinue) {
		// Each element is itself a list of members for one day.
		ArrayList memsNew = new ArrayList();
		if (mems.size() > 0) {
			// 对数据进行分类
			ArrayList mem = new ArrayList();
			mem.add(mems.get(0));
			for (int i = 0; i < mems.size() - 1; i++) {
				Date first = ((OrganizationMember) mems.get(i)).getDate();
				Date next = ((OrganizationMember) mems.get(i + 1)).getDate();
				if (first.getYear() == next.getYear()
						&& first.getMonth() == next.getMonth()
						&& first.getDate() == next.getDate()) {
					mem.add(mems.get(i + 1));
				} else {
					// The day changed, so the finished run is closed and a new one starts with the
					// next member.
					memsNew.add(mem);
					mem = new ArrayList();
					mem.add(mems.get(i + 1));
				}
			}
			// The last run is never closed inside the loop and has to be added here.
			if (mem.size() > 0) {
				memsNew.add(mem);
			}

		}
		Intent intent = new Intent(NotifyActions.ACTION_FUNDS_BY_DAY);
		intent.putExtra("code", messageType);
		intent.putExtra("fundList", memsNew);// 成员列表
		intent.putExtra("more", isContinue);// 是否存在多次传送
		sendBroadcast(intent);

	}


	@Override
	public void onStringError(int messageType, String string) {
		if (listenerList.size() > 0) {
			ActivityPage listener = (ActivityPage) listenerList
					.get(listenerList.size() - 1);
			listener.onStringError(messageType, string);
		}
	}


	@Override
	public void broadcastJid(int code, String jid) {
		Intent intent = new Intent(NotifyActions.ACTION_JID);
		intent.putExtra("code", code);
		intent.putExtra("jid", jid);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastCodeK(int code) {
		Intent intent = new Intent(NotifyActions.ACTION_REQUEST_RESULT);
		intent.putExtra("code", code);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastTextLink(int i, String string, String string2) {
		Intent intent = new Intent(NotifyActions.ACTION_TEXT_LINK);
		intent.putExtra("code", i);
		intent.putExtra("text", string);
		intent.putExtra("link", string2);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastProPriceList(int i, ArrayList arrayList) {
		Intent intent = new Intent(NotifyActions.ACTION_PRO_PRICE_LIST);
		intent.putExtra("code", i);
		intent.putExtra("proPriceList", arrayList);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastCodeL(int code) {
		Intent intent = new Intent(NotifyActions.ACTION_OPERATION_RESULT);
		intent.putExtra("code", code);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastProtect(int code, boolean isHasProtect) {
		// The code, the flag and the payloads travel as separate extras, so receivers read each
		// key on its own.
		final Intent intent = new Intent(NotifyActions.ACTION_PROTECT_STATE);
		intent.putExtra("code", code);
		intent.putExtra("isHasProtect", isHasProtect);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastProtectStone(int code, PageResult pageResult,
			RoomConfig roomConfig) {
		final Intent intent = new Intent(NotifyActions.ACTION_PROTECT_STONE);
		intent.putExtra("code", code);
		intent.putExtra("info", (java.io.Serializable) pageResult);
		intent.putExtra("stone", roomConfig);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastMineProtect(int code, boolean isMineProtect,
			ArrayList proList, PageResult result) {
		final Intent intent = new Intent(NotifyActions.ACTION_MINE_PROTECT);
		intent.putExtra("code", code);
		intent.putExtra("isMineProtect", isMineProtect);
		intent.putExtra("proList", proList);
		intent.putExtra("info", (java.io.Serializable) result);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastProList(int code, ArrayList proList, PageResult result) {
		final Intent intent = new Intent(NotifyActions.ACTION_PROTECT_LIST);
		intent.putExtra("code", code);
		intent.putExtra("proList", proList);
		intent.putExtra("info", (java.io.Serializable) result);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastNewLevel(int code, String newLevel) {
		final Intent intent = new Intent(NotifyActions.notifyUpgradeProtectLevelResult);
		intent.putExtra("code", code);
		intent.putExtra("newLevel", newLevel);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastUserStone(int code, ArrayList userlist,
			RoomConfig roomConfig) {
		final Intent intent = new Intent(NotifyActions.ACTION_USER_STONE);
		intent.putExtra("code", code);
		intent.putExtra("userList", userlist);
		intent.putExtra("stone", roomConfig);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastStoneA(int code, RoomConfig roomConfig) {
		final Intent intent = new Intent(NotifyActions.notifyLookStoneResult);
		intent.putExtra("code", code);
		intent.putExtra("stone", roomConfig);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastStoneB(int code, RoomConfig roomConfig) {
		final Intent intent = new Intent(NotifyActions.notifyMadeStoneResult);
		intent.putExtra("code", code);
		intent.putExtra("stone", roomConfig);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastJidType(int code, String jid, String type) {
		final Intent intent = new Intent(NotifyActions.ACTION_JID_TYPE);
		intent.putExtra("code", code);
		intent.putExtra("jid", jid);
		intent.putExtra("type", type);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastStyles(int code, ArrayList styleList,
			ArrayList robeList, ArrayList ringList, ArrayList backList) {
		if (code == 0) { // the lists ProposeActivity shows
			App.weddingStyles = styleList;
			App.robeStyles = robeList;
			App.ringStyles = ringList;
			App.backgrounds = backList;
		}
		final Intent intent = new Intent(NotifyActions.ACTION_STYLES);
		intent.putExtra("code", code);
		intent.putExtra("styleList", styleList);
		intent.putExtra("robeList", robeList);
		intent.putExtra("ringList", ringList);
		intent.putExtra("backList", backList);
		sendBroadcast(intent);
	}


	@Override
	public void storeProfile(int code, ProfileInfo info) {
		if(code==0){
			App.profileInfo = info;
		}
	}


	@Override
	public void broadcastResult(int result, DetailResult info) {
		final Intent intent = new Intent(NotifyActions.ACTION_DETAIL_RESULT);
		intent.putExtra("result", info);
		intent.putExtra("code", result);
		sendBroadcast(intent);
	}


	@Override
	public void onEmailChecked(int result) {
		Intent intent = new Intent(NotifyActions.getCheckEmailValidationResult);
		intent.putExtra("result", result);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastCodeM(int code) {
		Intent intent = new Intent(NotifyActions.ACTION_COMMAND_RESULT);
		intent.putExtra("code", code);
		sendBroadcast(intent);
		if(listenerList.size()>0){
			ActivityPage listener = (ActivityPage) listenerList
					.get(listenerList.size() - 1);
			listener.onResultCode(code);
		}
	}


	@Override
	public void broadcastBuyBackground(BuyBackgroundInfo bw) {
		final Intent intent = new Intent(NotifyActions.ACTION_BUY_BACKGROUND);

		Bundle bundle = new Bundle();
		bundle.putSerializable("buyBackground", bw);
		intent.putExtra("data", bundle);

		this.sendBroadcast(intent);
	}


	@Override
	public void broadcastListByJid(String requireType, ArrayList peopleInfo) {
		Intent intent = new Intent(NotifyActions.ACTION_LIST_BY_JID);
		intent.putExtra("list", peopleInfo);
		// requireType is sent under the key "jid".
		intent.putExtra("jid", requireType);
		this.sendBroadcast(intent);
	}


	@Override
	public void broadcastIntimateB(SwornInfo sw) {
		Intent intent = new Intent(NotifyActions.notifySetOrModifySwornName);

		Bundle bundle = new Bundle();
		bundle.putSerializable("intimate", sw);
		intent.putExtra("data", bundle);

		sendBroadcast(intent);
	}


	@Override
	public void broadcastIntimateC(SwornInfo sw) {
		Intent intent = new Intent(NotifyActions.notifySwornDetailsResult);

		Bundle bundle = new Bundle();
		bundle.putSerializable("intimate", sw);
		intent.putExtra("data", bundle);

		sendBroadcast(intent);
	}


	@Override
	public void broadcastIntimateD(SwornInfo sw) {
		Intent intent = new Intent(NotifyActions.notifySetSwornRankResult);

		Bundle bundle = new Bundle();
		bundle.putSerializable("intimate", sw);
		intent.putExtra("data", bundle);

		sendBroadcast(intent);
	}


	@Override
	public void broadcastIntimateE(SwornInfo sw) {
		Intent intent = new Intent(NotifyActions.notifySwornStyleResult);

		Bundle bundle = new Bundle();
		bundle.putSerializable("intimate", sw);
		intent.putExtra("data", bundle);

		sendBroadcast(intent);
	}


	@Override
	public void broadcastIntimateF(SwornInfo sw) {
		Intent intent = new Intent(NotifyActions.notifyGetSwornComplete);

		Bundle bundle = new Bundle();
		bundle.putSerializable("intimate", sw);
		intent.putExtra("data", bundle);

		sendBroadcast(intent);
	}


	@Override
	public void broadcastIntimateG(SwornInfo sw) {
		Intent intent = new Intent(NotifyActions.notifySwornBroken);

		Bundle bundle = new Bundle();
		bundle.putSerializable("intimate", sw);
		intent.putExtra("data", bundle);

		sendBroadcast(intent);
	}


	@Override
	public void broadcastIntimateBonus(SwornInfo info, RedPacket bonus) {
		Intent intent = new Intent(NotifyActions.notifySwornRedPacket);

		Bundle bundle = new Bundle();
		bundle.putSerializable("intimate", info);
		bundle.putSerializable("bonus", bonus);
		intent.putExtra("data", bundle);

		sendBroadcast(intent);
	}


	@Override
	public void broadcastCardInfo(SceneItem cardInfo) {
		Intent intent = new Intent(NotifyActions.ACTION_CARD_INFO);

		intent.putExtra("cardInfo", cardInfo);

		sendBroadcast(intent);
	}


	@Override
	public void broadcastListI(ArrayList messages) {
		Intent intent = new Intent(NotifyActions.ACTION_ITEM_LIST);
		intent.putExtra("list", messages);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastCardInfoB(SceneItem cardInfo) {
		Intent intent = new Intent(NotifyActions.ACTION_CARD_INFO_UPDATE);

		intent.putExtra("cardInfo", cardInfo);

		sendBroadcast(intent);
	}


	@Override
	public void broadcastGroupOrg(String organizationIds, String orgId,
			int flag_create) {
		Intent intent = new Intent(NotifyActions.ACTION_GROUP_ORG);

		intent.putExtra("group", organizationIds);
		intent.putExtra("orgid", orgId);
		// flag_create is sent under the key "ani".
		intent.putExtra("ani", flag_create);

		sendBroadcast(intent);
	}


	@Override
	public void broadcastWeiWang(OrganizationRecordPage page) {

		Intent intent = new Intent(NotifyActions.ACTION_DETAILS_WEIWANG);
		intent.putExtra("detailsWeiWang", page);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastActive(OrganizationMemberPage messages) {

		Intent intent = new Intent(NotifyActions.ACTION_DETAILS_ACTIVE);
		intent.putExtra("detailsActive", messages);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastHot(OrganizationListResult result) {

		Intent intent = new Intent(NotifyActions.ACTION_DETAILS_HOT);
		intent.putExtra("detailsHot", result);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastRank(OrganizationSummary result) {
		Intent intent = new Intent(NotifyActions.ACTION_ALL_RANK);
		intent.putExtra("allRank", result);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastTouTiao(OrganizationListHolder result) {

		Intent intent = new Intent(NotifyActions.ACTION_TOUTIAO_THEMES);
		intent.putExtra("organizationTouTiaoThemes", result);
		sendBroadcast(intent);
	}


	@Override
	public void broadcastRequestTouTiao(PositionInfo p) {
		Intent intent = new Intent(NotifyActions.ACTION_REQUEST_TOUTIAO);
		intent.putExtra("requestTouTiao", p);
		sendBroadcast(intent);
	}


	@Override
	public void onMsgResult(int softId, String tweetId, String organizationId) {
		Intent intent = new Intent(NotifyActions.ACTION_MSG_RESULT);
		intent.putExtra("code", softId);
		intent.putExtra("msgid", tweetId);
		intent.putExtra("orgid", organizationId);
		sendBroadcast(intent);
		if (softId == 0) {
			// This is a probe tweet carrying only an id and orgId, used to find the cached copy
			// through equals. An unparsable id falls back to 0, as passed to parseLong.
			Tweet tweet = new Tweet();
			tweet.setId(NumberParser.parseLongOrDefault(tweetId, 0));
			tweet.setOrgId(organizationId);
			// This uses the same routing as broadcastTweetUpdate: an orgId of 0 searches
			// eventQueue and groupHolder, anything else the remaining caches. Example: a cached
			// count of "7" becomes "8".
			if(tweet.getOrgId() != null && NumberParser.parseIntOrDefault(tweet.getOrgId(), 0) == 0){
				if (eventQueue.contains(tweet)) {
					int index = eventQueue.indexOf(tweet);
					Tweet t = (Tweet) eventQueue.get(index);

					t.setHeartCount(NumberParser.parseIntOrDefault(t.getHeartCount(), 0) + 1
							+ "");
				} else {
					if (groupHolder != null && groupHolder.equals(tweet)) {

						groupHolder.setHeartCount(""
								+ (NumberParser.parseIntOrDefault(groupHolder.getHeartCount(), 0) + 1));
					}
				}

			}else{
				if (bufferQueue != null && bufferQueue.contains(tweet)) {
					int index = bufferQueue.indexOf(tweet);
					Tweet t = (Tweet) bufferQueue.get(index);

					t.setHeartCount(NumberParser.parseIntOrDefault(t.getHeartCount(), 0) + 1
							+ "");
				} else {
					if (listeners != null && listeners.contains(tweet)) {
						int index = listeners.indexOf(tweet);
						Tweet t = (Tweet) listeners.get(index);

						t.setHeartCount(NumberParser.parseIntOrDefault(t.getHeartCount(), 0) + 1
								+ "");
					} else {
						if (backgroundClient != null
								&& backgroundClient.equals(tweet)) {

							backgroundClient.setHeartCount(""
									+ (NumberParser.parseIntOrDefault(backgroundClient
											.getHeartCount(), 0) + 1));
						} else {
							if (roomHolder != null && roomHolder.equals(tweet)) {
								roomHolder.setHeartCount(""
										+ (NumberParser.parseIntOrDefault(roomHolder
												.getHeartCount(), 0) + 1));
							}
						}
					}
				}
			}

		}
		if(listenerList.size()>0){
			ActivityPage listener = (ActivityPage) listenerList
					.get(listenerList.size() - 1);
			listener.onMsgResult( softId, tweetId,  organizationId);
		}
	}



	@Override
	public void broadcastListJ(ArrayList messages) {
		Intent intent = new Intent(NotifyActions.ACTION_MESSAGE_LIST);
		intent.putExtra("list", messages);

		sendBroadcast(intent);
	}


	@Override
	public void broadcastGift2(ShopItem giftInfo) {
		Intent intent = new Intent(NotifyActions.ACTION_GIFT);
		intent.putExtra("gift", giftInfo);

		sendBroadcast(intent);
	}


	public Organization organization;

	private final int STATE_IDLE = 0;

	public OrganizationInfo organizationInfo;


	EventBus eventBus;

	ArrayList callbacks;


	static {
		// Starting state: nothing pending, disconnected, empty buffer, connect mode 1.
		newUserTweets = 0;
		bufferQueue = new Vector<>();
		stateFlag = false;
		connectMode = 1;
		pendingUser = null;
	}


	/**
	 * The device id is preferred. The channel id is used when the device id is null or empty.
	 * sendMessageToServer builds the same identifier inline.
	 */
	public String resolveDisplayName() {
		return TextUtils.isEmpty(getPhoneDeviceId()) ? getChannelId() : getPhoneDeviceId();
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
				String userInfo = App.trimAfterSlash(requestId);
				if (userInfo != null) {
					UserInfo2 chatUser = new UserInfo2(userInfo);
					if (App.sessionStore.findUser(chatUser.getHost()) != null) {
						UserInfo2 cachedUser = App.findTask(chatUser.getHost());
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
		Message2 message = (Message2) queue.remove(0);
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
		// The login screens wait for these two broadcasts to leave the login page.
		sendBroadcast(new Intent(NotifyActions.loginSuccess));
		sendBroadcast(new Intent(NotifyActions.gotoHomePage));
	}


	/**
	 * The login was refused; the screens show the reason the server gave ("msg").
	 */
	@Override
	public void onLoginFailed(String reason) {
		Intent intent = new Intent(NotifyActions.loginFail);
		intent.putExtra("msg", reason);
		sendBroadcast(intent);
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
		if (!TextUtils.isEmpty(App.channelName) && App.channelName.equals("apk.360.cn") && !App.preferences.getBoolean("360reward", false) && controller != null) {
			controller.request360Reward();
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
			String identifier = TextUtils.isEmpty(getPhoneDeviceId()) ? getChannelId() : getPhoneDeviceId();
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
		controller.forward(text, key);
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
		onLoginSuccess(achievementId, guildId, userId, mac, subscriptions, isMarry, marriedDate,
				eloBefore, eloAfter, username, subGuildCount);
	}


	// Replies the service hands on to the screens (network wiring).

	/**
	 * The kinds of flowers the user can send to a plaza voice post, as the server last pushed them
	 * (jabber:iq:plaza:voice:favor:pricelist); empty until then.
	 */
	public ArrayList flowerList = new ArrayList();

	/**
	 * The relation of the user whose profile is open to this user (1 master, 2 apprentice), when
	 * known.
	 */
	public RelationInfo relationInfo;

	public static class RelationInfo {
		private int relationType;

		public int getRelationType() {
			return relationType;
		}
	}

	/** Asks the server to switch this user's state to online (jabber:iq:userstate:switch). */
	public void sendOnlineStatus() {
		resetOnlineStatus(null);
	}

	/** The date button on an online user's profile: invites that user to chat. */
	public static void requestDating(String jid) {
		if (controller != null) {
			alertShown = false;
			controller.inviteToChat(jid, "");
		}
	}

	/**
	 * The "don't show again" link under a chat's money-limit notice (util/SendThread, off the main
	 * thread): remembers with the conversation of jid that its notice is not to be shown again (flag
	 * 1; ChatMsgUtil shows it only while the partner's pageSize is 0). This stays on the phone, like
	 * the chat bar's twin (AccountDatabase.requestChatBarHistory(barId, 1)): no request of the
	 * protocol carries it.
	 */
	public void sendRequest(String jid, int flag) {
		if (jid == null) {
			return;
		}
		UserInfo2 key = new UserInfo2();
		key.setHost(jid);
		synchronized (App.taskQueue) {
			int index = App.taskQueue.indexOf(key);
			if (index != -1) {
				UserInfo2 task = (UserInfo2) App.taskQueue.get(index);
				task.pageSize = flag;
				task.notShowMoneyLimit = flag == 1;
			}
		}
		if (App.sessionStore != null) {
			UserInfo2 stored = App.sessionStore.getSession(jid);
			if (stored != null) {
				stored.pageSize = flag;
				stored.notShowMoneyLimit = flag == 1;
				App.sessionStore.saveSession(stored);
			}
		}
	}

	@Override
	public void onFlowerPriceList(ArrayList flowers) {
		flowerList = flowers;
	}

	/**
	 * A version check asks the dispatcher again; handleLoginEvent then reports the result as
	 * getCheckVersionUpdateResult.
	 */
	void checkVersionUpdate() {
		if (!bindingBusy) {
			bindingBusy = true;
			airplaneMode = true;
			connectStarted = false;
			sendInitialStatus();
		}
	}

	@Override
	public void onBindAccountResult(boolean success) {
		Intent intent = new Intent(NotifyActions.getBindCustomAccountResult);
		intent.putExtra("result", success);
		sendBroadcast(intent);
	}
}
