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
import android.os.Handler;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.model.PlazaPriceList;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.loovee.LooveeLibManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import net.dalrira.AccountInfo;
import net.dalrira.ChatMessage;
import net.dalrira.ChatUser;
import net.dalrira.GiftItem;
import net.dalrira.LocationInfo;
import net.dalrira.PayOrder;
import net.dalrira.SettingInfo;

/**
 * Long-lived service that also serves as a LocationListener and ChatListener2 for itself. The
 * static fields belong to the class, not to one instance, so the constructor never resets them and
 * their values survive a service restart within the same process.
 */
public class LooveeService extends Service implements LocationListener, ChatListener2 {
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
    public static ServiceState serviceState = null;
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
    public static int retryCount = 0;
    public static int pageIndex = 0;
    public static int pageCount = 0;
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
    public static List listenerList = new ArrayList<>();
    /**
     * Created once when the class loads; every caller of getReqcnt receives this same object.
     */
    private static EventDispatcher commandBus = new EventDispatcher();
    /**
     * These static initializers run at class load and dereference App.context, so it must be set
     * before this class is first touched. A null context here fails class initialization, and the
     * class stays unusable for the rest of the process.
     */
    public static AudioManager audioManager = (AudioManager) App.context.getSystemService("audio");
    private static SensorManager sensorManager = (SensorManager) App.context.getSystemService("sensor");
    public static ChatUser selectedUser = null;
    public static int selectedPosition = -1;
    public static ChatUser lastUser = null;
    private static boolean soundEnabled = false;
    public AccountInfo accountInfo;
    public ArrayList dataList;
    private ChatUser currentChatUser;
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
    private ServiceWorker worker;
    private final String serverHost;
    private final String backupHost;
    private int hostIndex;
    private final String serverPort;
    private ConnectionCallback connectionCallback;
    private PacketCallback packetCallback;
    private boolean connecting;
    private boolean connected;
    boolean authenticated;
    private boolean stopped;
    private final String yeepayUrl;
    private Geocoder geocoder;
    private TaskCallback taskCallback;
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
    private String avatarUrl;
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
    ServiceCallback serviceCallback;
    private boolean callbackRegistered;
    private Runnable periodicTask;
    Handler handler;
    Handler serviceHandler;
    ChatMessage currentMessage;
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
    private BroadcastReceiver eventReceiver;
    private final long period180000;
    private final long period60000;
    private long lastCheckTime;
    private final int period600000;
    boolean uploadingLocation;
    private boolean locationStarted;
    private boolean gpsStarted;
    private boolean cellStarted;
    ChatUser pendingChatUser;
    private ChatUser previousChatUser;
    private ServiceHelper serviceHelper;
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
        serverHost = "203.0.113.10";
        backupHost = "203.0.113.10";
        hostIndex = 0;
        serverPort = "9225";
        connectionCallback = new ConnectionCallback(this);
        packetCallback = new PacketCallback(this);
        connecting = false;
        connected = false;
        authenticated = false;
        stopped = false;
        yeepayUrl = "https://www.yeepay.com/app-merchant-proxy/command.action";
        geocoder = null;
        taskCallback = new TaskCallback(this);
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
        serviceCallback = null;
        callbackRegistered = false;
        periodicTask = new PeriodicTask(this);
        // The no-argument Handler binds to the Looper of the constructing thread and throws if
        // that thread has none. The system constructs services on the main thread, so posts
        // through this handler run there.
        handler = new Handler();
        serviceHandler = new ServiceHandler(this);
        currentMessage = null;
        delayedTask = new DelayedTask(this);
        lastMessageTime = 0L;
        mediaPlayer = null;
        messageHandler = new MessageHandler(this);
        primaryLocationListener = new PrimaryLocationListener(this);
        secondaryLocationListener = new SecondaryLocationListener(this);
        backupLocationListener = new BackupLocationListener(this);
        phoneStateListener = new ServicePhoneStateListener(this);
        lastCellInfo = "";
        lastWifiInfo = "";
        statusReceiver = new StatusReceiver(this);
        eventReceiver = new EventReceiver(this);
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
        serviceHelper = new ServiceHelper(this);
        pendingMessages = new Vector<>();
        actionReceiver = new ActionReceiver(this);
        updateReceiver = new UpdateReceiver(this);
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
        c.a.a.c_2.a().a(this);
    }

    @Override
    public void onStart(Intent intent, int i1) {
        super.onStart(intent, i1);
        // instance is published before initService, so anything reached from initService can
        // already use LooveeService.instance.
        instance = this;
        initService();
    }

    @Override
    public int onStartCommand(Intent intent, int i1, int i2) {
        // These are set before the super call below because the base onStartCommand calls onStart,
        // which then runs initService. Reversing the order would leave packageName empty and
        // activityManager unset while initService runs.
        packageName = getPackageName();
        activityManager = (ActivityManager) getSystemService("activity");
        // The incoming flags are replaced with 1 before being passed on.
        return super.onStartCommand(intent, 1, i2);
    }
}
