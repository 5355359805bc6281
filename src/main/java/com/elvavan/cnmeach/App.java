/*
 * Sets up process-wide state once and keeps it in static fields that the rest of the app reads and
 * writes. onCreate runs the synchronized init a single time. init reads the build channel, builds
 * the image caches and the debug config, and opens the account database for the last user. It then
 * loads server info and stored versions, resets first-run flags when no account exists, and
 * finally starts services, folders, location and the image loader. The conversation list taskQueue
 * is kept newest first by addTask, updateTaskFromMessage and moveTaskToTop, each holding the class
 * lock and the list's monitor, and is mirrored into sessionStore. activityStack records open
 * screens through pushActivity and removeActivity, so exitApp and finishOtherActivities can finish
 * them.
 */
package com.elvavan.cnmeach;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDexApplication;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.caltenor.view.image.CornerDisplayer;
import com.baidu.location.LocationClient;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.branch.misc.NoticeManager;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.branch.service.PushService;
import com.elvavan.cnmeach.branch.show.activity.FreeFlowerCountdown;
import com.elvavan.cnmeach.branch.show.model.ShowUser;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.NoticeItemShowController;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.RandomStringGenerator;
import com.elvavan.cnmeach.newpack.view.cacheimage.CacheImageLoader;
import com.elvavan.cnmeach.newpack.view.cacheimage.CacheImageLoaderBuilder;
import com.elvavan.cnmeach.newpack.view.cacheimage.CacheImageUtil;
import com.elvavan.cnmeach.share.ShareParams;
import com.elvavan.cnmeach.social.ShareConfig;
import com.elvavan.cnmeach.util.AccountDatabase;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.CrashHandler;
import com.elvavan.cnmeach.util.EmoticonParser;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import com.loovee.LooveeLibManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import net.dalrira.AccountInfo;
import net.dalrira.AccountStore;
import net.dalrira.AppConfig;
import net.dalrira.ChatScene2;
import net.dalrira.UserInfo2;
import net.dalrira.DistributorInfo;
import net.dalrira.ExtendedProfile;
import net.dalrira.FlowerBall;
import net.dalrira.ItemRequest;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;
import net.dalrira.ProfileInfo;
import net.dalrira.RoomInfo;
import net.dalrira.ThrowBall;
import net.dalrira.UserPreferences;
import net.dalrira.UserPrefs;
import net.calnovan.LooveeService;
import net.calnovan.NetRequestUtil;
import net.calnovan.ResultCallback;
import net.calnovan.ServerSetting;

/**
 * As the Application subclass, its onCreate runs before any activity or service of the process
 * starts. fromContext casts the application context back to this type, so instance members such as
 * the image cache can be reached from anywhere that holds a Context.
 */
public class App extends MultiDexApplication {
    /**
     * The signed-in user's profile, loaded by UserPrefs.loadProfile in init. baseParams,
     * signedParams and sendUserRequest read its username and sex, so those helpers need init to
     * have run first.
     */
    public static UserInfo2 Session;
    public static UserInfo2 currentChatUser;
    public static RoomInfo pendingFeed;
    public static FlowerBall flowerBall;
    public static ArrayList tagList;
    public static int unreadMessageCount;
    public static int unreadNoticeCount;
    public static int unreadVisitCount;
    public static int unreadPraiseCount;
    /**
     * Created near the end of init, after the folders exist, with this Application as its
     * argument.
     */
    public static SessionTask sessionTask;
    /**
     * Built in init with debugging forced off. Its debug flag decides debugLogEnabled, whether the
     * location client is created at all, and whether pushActivity and removeActivity read memory
     * figures. loadAccountStore also reuses its server config object as the store's server info.
     */
    public static AppConfig debugConfig;
    public static Intent pendingIntent;
    public static String bindCity;
    public static String bindDistrict;
    public static String bindProvince;
    public static int startCount;
    public static int crashCount;
    public static int tickCount;
    public static String shareTitle;
    public static String shareDesc;
    public static ArrayList shareTargets;
    public static String shareUrl;
    public static String chatTag;
    public static String favoriteImageUrl;
    public static ArrayList pendingGifts;
    public static LinearLayout bottomBarLayout;
    /**
     * The eight DisplayImageOptions fields from here down are built once in initImageLoader. They
     * stay null until init has run, so callers of displayImage and the other display helpers must
     * not pass them any earlier.
     */
    public static com.nostra13.universalimageloader.core.DisplayImageOptions roundOptions;
    public static com.nostra13.universalimageloader.core.DisplayImageOptions femaleAvatarOptions;
    public static com.nostra13.universalimageloader.core.DisplayImageOptions avatarOptions;
    public static com.nostra13.universalimageloader.core.DisplayImageOptions personalBgOptions;
    public static com.nostra13.universalimageloader.core.DisplayImageOptions giftOptions;
    public static com.nostra13.universalimageloader.core.DisplayImageOptions photoOptions;
    public static com.nostra13.universalimageloader.core.DisplayImageOptions giftLoadOptions;
    public static com.nostra13.universalimageloader.core.DisplayImageOptions chatBarOptions;
    /**
     * Set by showShowShareDialog from the photo base URL and a file id, then copied into
     * ShareConfig.imageUrl.
     */
    public static String shareImageUrl;
    public static String cacheTag;
    public static ArrayList cachedList;
    public static ShowUser currentShowUser;
    public static String cachedAvatar;
    public static Bitmap cachedBitmap;
    public static LayoutInflater layoutInflater;
    /**
     * Set by showShowShareDialog to the picture being shared, before the popup is shown.
     */
    public static File shareFile;
    public static int shareCount;
    /**
     * Created in init and registered as the ActivityTracker listener; the static field keeps it
     * for the life of the process.
     */
    private static NoticeItemShowController noticeController;
    public static InputMethodManager inputMethodManager;
    /**
     * Width and height in pixels of the default display, read once in init from its metrics,
     * together with screenDensity.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static EmoticonParser imageLoaderHelper;
    /**
     * Set by loadAccountStore to the account store's server info. getImageBaseUrl reads its school
     * as the image host and its address as the port, and falls back to built-in values while this
     * is null.
     */
    public static ExtendedProfile imageServerConfig;
    public static ProfileInfo profileInfo;
    /**
     * Set to this Application at the very start of init and also serves as init's already-done
     * guard. Static helpers that show toasts, send broadcasts or start services go through it, so
     * they need init to have run.
     */
    public static Context appContext;
    /**
     * Obtained in init. Only cancelNotification checks it for null; the other cancel helpers
     * assume init has already set it.
     */
    public static NotificationManager notificationManager;
    /**
     * The account database. init opens it for the last recorded user, or a default database when
     * there is none, and the conversation methods persist their changes through it.
     */
    public static AccountDatabase sessionStore;
    /**
     * Default shared preferences. They hold the stored content versions, the first-run flags and
     * the tip counters that resetClassTips clears.
     */
    public static SharedPreferences preferences;
    /**
     * Holds the UserPreferences returned by UserPrefs.loadNotificationSettings in init.
     */
    public static UserPreferences requestQueue;
    public static int loginMode = 1;
    public static int loginState = 0;
    public static boolean isBackground = false;
    /**
     * Stays 0 until init copies the display density. dpToPx and pxToDip read the density from the
     * passed Context instead.
     */
    public static float screenDensity = 0.0F;
    /**
     * These four versions default to "0" until init reads them from preferences under giftVersion,
     * chatsencesversion, propsVersion and forbiddentVersio. getGiftVersion turns giftVersion into
     * a number.
     */
    public static String giftVersion = "0";
    public static String chatSentenceVersion = "0";
    public static String propsVersion = "0";
    public static String forbiddenVersion = "0";
    /**
     * init replaces this default with the manifest meta-data value, passed through mapChannel. The
     * result is sent as "downfrom" in every request map and decides enableChannelFeatures.
     */
    public static String channelName = "gaotie";
    /**
     * Read from sessionStore in init. Its username and token go into every request map, and its
     * username is handed to the crash handler.
     */
    public static AccountInfo currentAccount = null;
    public static String currentChatTo = null;
    /**
     * The signed-in JID without its domain, set by setMyJid.
     */
    public static String accountName = "";
    public static boolean wifiConnected = false;
    public static boolean newFriendAlert = false;
    public static boolean qqLoggedIn = false;
    public static boolean pendingLogin = false;
    public static boolean tokenValid = false;
    /**
     * Loaded from the database in init. It is forced to true when there is neither a profile JID
     * nor a stored username, and setLogoutState writes both copies.
     */
    public static boolean logoffFlag = false;
    /**
     * Read from preference "first", but forced to true whenever the stored "loadVersion" differs
     * from "V1.0.1".
     */
    public static boolean firstRunFlag = false;
    public static boolean firstEnterRank = false;
    /**
     * checkNetwork answers true straight from this flag; when it is false, it shows the network
     * error toast and answers false.
     */
    public static boolean networkConnected = false;
    public static boolean inited = false;
    public static boolean wifiOnly = false;
    public static boolean debugMode = false;
    public static boolean wifiFlag = false;
    public static boolean autoPlay = false;
    public static boolean isRegistering = false;
    public static boolean isBindingPhone = false;
    public static boolean isChatting = false;
    public static boolean isInCall = false;
    public static boolean isShowingGift = false;
    public static boolean isPlayingAudio = false;
    public static String currentChatTarget = "";
    /**
     * Stays -1 until init stores the register step from UserPrefs.getRegisterStep.
     */
    public static int sessionId = -1;
    /**
     * Root of the app's files on external storage. The final paths below are built from it when
     * the class loads, and createDirs creates them on disk.
     */
    public static final String meachRootDir = Environment.getExternalStorageDirectory() + "/Meach";
    public static final String giftsDir = App.meachRootDir + "/Gifts";
    public static final String icons2Dir = App.meachRootDir + "/Icons2";
    public static final String iconsBigDir = App.icons2Dir + "/Bigs";
    public static final String iconsSmallDir = App.icons2Dir + "/Smalls";
    public static final String imagesDir = App.meachRootDir + "/Images";
    public static final String logDir = App.meachRootDir + "/Log";
    public static final String audioDir = App.meachRootDir + "/Audio";
    public static final String tempDir = App.meachRootDir + "/temp";
    /**
     * Unlike the final paths above, these five are not final and end with "/", so a name can be
     * appended to them directly.
     */
    public static String crashDir = App.meachRootDir + "/crash/";
    public static String apksDir = App.meachRootDir + "/apks/";
    public static String splashDir = App.meachRootDir + "/Splash/";
    public static String netImgDir = App.meachRootDir + "/netimg/";
    public static String videoDir = App.meachRootDir + "/video/";
    /**
     * Filled by initAppraise. Keys "101" to "109" map to the appraise_1xx strings, and
     * appraiseMap2 uses "201" to "209" for the 2xx strings.
     */
    public static HashMap appraiseMap = new HashMap<>();
    public static HashMap appraiseMap2 = new HashMap<>();
    /**
     * Registered activities in the order they were pushed. exitApp finishes all of them, and
     * finishOtherActivities finishes all but the last.
     */
    public static ArrayList activityStack = new ArrayList<>();
    /**
     * The conversation list, newest first, holding UserInfo2 entries found through equals. The
     * methods that change it hold the class lock and this list's monitor.
     */
    public static ArrayList taskQueue = new ArrayList<>();
    public static ArrayList pendingTasks = new ArrayList<>();
    public static boolean needRefreshFriends = false;
    public static boolean needRefreshMessages = false;
    public static final String[] permissions = {"publish_stream", "read_stream", "offline_access", "user_photos"};
    public static ArrayList giftQueue = new ArrayList<>();
    /**
     * Replaced in init by the store read from the database in loadAccountStore.
     */
    public static AccountStore accountStore = new AccountStore();
    /**
     * A second UserInfo2 list, handled by removeFromQueue, clearQueue and findQueueTask;
     * removeFromQueue broadcasts each removal.
     */
    public static ArrayList activeTasks = new ArrayList<>();
    private static boolean servicesReady = false;
    public static boolean isLocating = false;
    public static boolean allowNotification = true;
    public static int nowPlaying = 0;
    public static boolean isUploading = false;
    public static boolean isDownloading = false;
    public static boolean isPlazaLoaded = false;
    public static boolean isRankLoaded = false;
    public static boolean isGiftLoaded = false;
    public static boolean isPropsLoaded = false;
    public static boolean isEmojiLoaded = false;
    public static boolean isThemeLoaded = false;
    public static boolean isTaskLoaded = false;
    public static String favoriteFormyVersion = "0";
    public static String favoriteTomyVersion = "0";
    public static int defaultCountdown = 120;
    /**
     * Copied from defaultCountdown when the class loads, so a later change to defaultCountdown
     * does not change it; the same holds for currentInterval below.
     */
    public static int currentCountdown = App.defaultCountdown;
    /**
     * Sits in the temp folder, which createDirs creates.
     */
    public static final String weiboShareImage = App.meachRootDir + "/temp/WeiboShareImage.png";
    public static ArrayList recentEmotions = new ArrayList<>();
    /**
     * Filled by initDating with seven labels in a fixed order. updateTaskFromMessage reads indexes
     * 0 to 6, so the order must match its type table.
     */
    public static ArrayList datingLabels = new ArrayList<>();
    public static boolean databaseUpgraded = false;
    public static boolean soundEnabled = true;
    public static boolean vibrateEnabled = true;
    public static boolean isInDating = false;
    public static int maxPhotoCount = 6;
    public static String locationCity = "";
    public static String locationProvince = "";
    public static String locationDistrict = "";
    public static String locationStreet = "";
    public static long lastLocateTime = 0L;
    public static ArrayList blackList = new ArrayList<>();
    public static boolean isPaused = false;
    public static boolean hasNewVisitor = false;
    public static boolean hasNewFans = false;
    public static boolean hasNewGift = false;
    public static boolean hasNewTask = false;
    public static boolean hasNewActivity = false;
    public static boolean hasNewRank = false;
    public static boolean hasNewPlaza = false;
    public static boolean enableChannelFeatures = true;
    public static int defaultInterval = 600;
    public static int currentInterval = App.defaultInterval;
    public static int selectedIndex = -1;
    public static int currentPage = 0;
    public static boolean isRecording = false;
    public static boolean isPlayingVideo = false;
    public static boolean isSharing = false;
    /**
     * Stops onCreate from calling init a second time.
     */
    private static boolean initStarted = false;
    public static boolean isFirstChat = true;
    public static ArrayList hallList = new ArrayList<>();
    public static boolean isHallOpen = false;
    public static int hallIndex = 0;
    public static boolean isHallRefreshing = false;
    public static int retryLimit = 2;
    public static int retryDelay = 5;
    public static int maxProgress = 100;
    public static boolean showFreeFlower = true;
    /**
     * Two time-slot labels are added once in init.
     */
    public static ArrayList timeSlots = new ArrayList<>();
    public static String freeFlowerCount = "5";
    public static String freeFlowerMax = "10";
    public static int pageSize = 20;
    public static int smallPageSize = 10;
    public static int largePageSize = 30;
    public static int currentPageIndex = 1;
    public static boolean autoLoadImages = true;
    public static boolean autoPlayVoice = true;
    public static ArrayList giftHistory = new ArrayList<>();
    public static boolean plazaShareRequested = false;
    public static boolean plazaForwardRequested = false;
    public static boolean isShowingPopup = false;
    public static boolean isInShow = false;
    public static boolean isShowLiked = false;
    public static boolean isShowReported = false;
    public static int showIndex = 0;
    public static boolean isShowEnabled = false;
    public static int maxShowLength = 55;
    public static String countryCode = "+86";
    public static String countryName = "\u4e2d\u56fd";
    public static String phoneNumber = "";
    public static boolean phoneBound = false;
    public static String verifyCode = "";
    public static boolean isVerified = false;
    public static boolean isVerifying = false;
    public static boolean verifySent = false;
    public static boolean showGuide = true;
    public static String rechargeAmount = "1000";
    public static boolean allowStrangers = true;
    public static String inviteCode = "";
    public static String inviteUrl = "";
    public static boolean isInvited = false;
    public static boolean showInvite = true;
    public static boolean hasSignedIn = false;
    public static boolean showSignIn = true;
    public static boolean hasNewMedal = false;
    public static boolean hasNewTitle = false;
    /**
     * Created by initBaiduLocation only when debugging is off, otherwise it stays null;
     * stopLocationIfSet checks it for that reason.
     */
    public static LocationClient locationClient = null;
    /**
     * A copy of debugConfig's flag, taken in init right after the flag is set; isDebugLog returns
     * it.
     */
    private static boolean debugLogEnabled = false;
    public static boolean B = false;
    public static String W;
    public static String aQ;
    public static boolean aV = false;
    public static int accountState = 0;
    public static boolean animationShowing = false;
    public static boolean appExiting = false;
    public static ArrayList appList;
    public static String serverInviteText;
    public static String appTextK;
    public static String appTextL;
    public static String appTextM;
    public static String appTextN;
    public static String appTextP;
    public static String appTextQ;
    public static String appTextR;
    public static String appTextS;
    public static boolean autoLogin = false;
    public static boolean bI = false;
    public static String bJ;
    public static ArrayList backgrounds = new ArrayList();
    public static String be;
    public static ArrayList cachedInterests = new ArrayList();
    public static boolean canRecharge = true;
    public static boolean cd = false;
    public static int channelType = 0;
    public static boolean chargePromptPending = false;
    public static boolean chargePromptShown = false;
    public static boolean chatPageOpen = false;
    public static boolean chatRoomEntered = false;
    public static boolean chatbarListFlag = false;
    public static boolean chatbarShaken = false;
    public static int co = 0;
    public static boolean compactMode = false;
    public static int contentOffset = 0;
    public static boolean countdownActive = false;
    public static int counterBf = 0;
    public static int masterCount = 0;
    public static String currentBarId;
    public static String currentJid;
    public static ThrowBall currentThrowBall;
    public static String currentVavatar;
    public static boolean dialogShowing = false;
    public static boolean discoverNeedsRefresh = false;
    public static DistributorInfo distributorInfo;
    public static boolean downloadInProgress = false;
    public static String editSwornId;
    public static ArrayList editSwornMembers;
    public static String editSwornTitle;
    public static ArrayList editedFellowList;
    public static String editedSwornId;
    public static String editedSwornName;
    public static boolean effectsEnabled = true;
    public static boolean effectsIdle = false;
    public static boolean effectsPaused = false;
    public static boolean enterOwnChatBar = false;
    public static String eventAwardId;
    public static String eventFileId;
    public static String eventFileId2;
    public static String eventId;
    public static ArrayList favoriteJids = new ArrayList();
    public static boolean firstAdPageSelected = false;
    public static boolean firstShowUserSuperTop = false;
    public static boolean plazaTweetsSynced = false;
    public static boolean groupTweetsSynced = false;
    public static boolean flagAt = false;
    public static boolean flagBg = false;
    public static boolean flagBi = false;
    public static boolean hasPassword = false;
    public static boolean appAdsOn = false;
    public static boolean flagBu = false;
    public static boolean chatLimitOn = false;
    public static boolean flagBw = false;
    public static boolean flagBz = false;
    public static boolean openLinksInApp = true;
    public static boolean flagCe = false;
    public static boolean secretaryStarted = false;
    public static boolean flagCp = false;
    public static ArrayList<String> forbiddenWords = new ArrayList<String>();
    public static boolean freeGoldEnabled = false;
    public static boolean freeGoldHandled = false;
    public static String giftExtra;
    public static boolean giftFlag = false;
    public static boolean giftSendConfirmed = false;
    public static boolean guildSquareEntered = false;
    public static boolean hasCustomShareUrl = false;
    public static boolean hasFreeGold = false;
    public static boolean hasNewBlogVersion = false;
    public static boolean hasNewGuideVersion = false;
    public static boolean hasNewNotice = false;
    public static boolean hasNewVersion = false;
    public static boolean hasNewVersionHint = false;
    public static boolean hasPlazaNotice = false;
    public static boolean hasTaskReward = false;
    public static boolean hideMyTabBadge = false;
    public static boolean hideRewardTask = false;
    public static ArrayList highlightUserIds = new ArrayList();
    public static boolean homePageShown = false;
    public static boolean inBackground = false;
    public static int indexBe = -1;
    public static ArrayList infoItems = new ArrayList();
    public static int chatMinLevel = 2;
    public static int chatMaxLevel = 5;
    public static ArrayList intimateFriends = new ArrayList();
    public static boolean isAutoLogin = false;
    public static boolean isCustomAccount = false;
    public static boolean isDownloadingAudio = false;
    public static boolean isEditingSworn = false;
    public static boolean isExpressionPanelShown = false;
    public static boolean isFirstPetPageSelected = false;
    public static boolean isGiftPopupOpen = false;
    public static boolean isLoggedIn = false;
    public static boolean isMale = false;
    public static boolean isManualLogin = false;
    public static boolean isPhoneLogin = false;
    public static boolean isRunning = true;
    public static KickNotice kickNotice;
    public static String kickedFrom;
    public static boolean kickedOffline = false;
    public static String knowledgeOneTime;
    public static String knowledgePerDay;
    public static int knowledgeRewardGlory = 1;
    public static int knowledgeRewardJindou = 30;
    public static int knowledgeSubjectNum = 20;
    public static int knowledgeTimeLimit = 10;
    public static String lastLoginEmail;
    public static String lastLoginPhone;
    public static long lastLoginTime;
    public static String lastUserId;
    public static boolean leftIconVisible = true;
    public static int chatMinExperience = 100;
    public static ArrayList listAs;
    public static ArrayList listBo;
    public static ArrayList listBs;
    public static ArrayList listCj;
    public static boolean locationEnabled = true;
    public static boolean locationPending = false;
    public static boolean locationSettingsOpened = false;
    public static boolean loggedInFlag = false;
    public static boolean loggingIn = false;
    public static String loginAccount;
    public static boolean loginAwardPending = false;
    public static String loginCache;
    public static String loginEmail;
    public static boolean loginFlag = false;
    public static boolean loginInProgress = false;
    public static String loginName;
    public static boolean loginPageOpened = false;
    public static boolean loginPageShown = false;
    public static String loginPhone;
    public static boolean loginStateFlag = false;
    public static int loginStatus = 0;
    public static boolean loginTimerEnabled = false;
    public static int logoutStatus = 0;
    public static String lotteryExtra;
    public static String lotteryImage;
    public static String lotteryLink;
    public static String lotteryText;
    public static int maxChanceCount = 5;
    public static boolean medalFlag = false;
    public static int minVersionCode = 0;
    public static boolean myChatbarChanged = false;
    public static boolean myInfoLoaded = false;
    public static String myOrgId;
    public static boolean needRefreshChat = false;
    public static boolean needSwornNotify = false;
    public static boolean needUpgradeData = false;
    public static boolean newVersionAvailable = false;
    public static boolean newVersionHint = false;
    public static boolean normalListLoaded = false;
    public static boolean onFirstPlazaPage = false;
    public static int orgJoinState = 0;
    public static boolean orgListLoaded = false;
    public static boolean orgPlazaFlag = false;
    public static boolean orgPlazaLoaded = false;
    public static boolean organizationFlag = false;
    public static int organizationPageState = 0;
    public static int organizationState = 0;
    public static boolean pageLocked = false;
    public static boolean passwordChanged = false;
    public static String pendingAccount;
    public static ArrayList pendingList;
    public static boolean pendingLogout = false;
    public static String pendingText;
    public static String pendingTitle;
    public static String photoUrl;
    public static boolean plazaAnimationRunning = false;
    public static boolean plazaFirstTabLoaded = false;
    public static boolean plazaFlag = false;
    public static boolean plazaLoaded = false;
    public static boolean plazaSecondTabLoaded = false;
    public static boolean plazaVoiceLoopMode = false;
    public static boolean pollingStopped = false;
    public static boolean rankFirstTabSelected = false;
    public static boolean rankPageShown = false;
    public static boolean rechargeDialogEnabled = true;
    public static ArrayList recommendChatbars;
    public static boolean reconnectBlocked = false;
    /** The market of this build: 1, China (Weibo, QQ and WeChat sharing; the invite page picks their channels). */
    public static int regionType = 1;
    public static boolean registerDone = false;
    public static boolean reloginFlag = false;
    public static boolean resumeVoiceOnly = false;
    public static boolean rewardTaskEnabled = true;
    public static ArrayList ringStyles = new ArrayList();
    public static boolean ringerModeNormal = true;
    public static String robberFirstTipValue;
    public static String robberSecondTipValue;
    public static ArrayList robeStyles = new ArrayList();
    public static boolean sendGiftFlag = false;
    public static boolean sessionReady = false;
    public static boolean shakeAllowed = false;
    public static boolean shareFlagCf = false;
    public static boolean shareFlagCg = false;
    public static boolean shareRequested = false;
    public static String shareTextSuffix;
    public static int shareType = 0;
    public static Bitmap sharedBitmap;
    public static boolean shouldAppendShareText = false;
    public static boolean showFirstRelease = false;
    public static boolean showLeaveTabDot = false;
    public static boolean showMedalShopBadge = false;
    public static Object showShareContent;
    public static boolean showSystemTabDot = false;
    public static boolean showingChatbarHistory = false;
    public static String sinaAccessToken;
    public static boolean skipEnterHandling = false;
    public static boolean skipSplashRequest = false;
    public static boolean stubTimerEnabled = false;
    public static boolean suppressDialogs = false;
    public static boolean swornDetailFlag = false;
    public static boolean swornDetailsFlag = false;
    public static boolean swornEditMode = false;
    public static boolean swornEditPending = false;
    public static boolean swornEdited = false;
    public static ArrayList swornFriendList;
    public static ArrayList swornFriends;
    public static String swornJid;
    public static boolean swornNoticePending = false;
    public static boolean swornRankEdited = false;
    public static boolean taskCompletedFlag = false;
    public static ArrayList taskList;
    public static String thirdPartAvatarUrl;
    public static boolean thirdPartFlag = false;
    public static boolean thirdPartRegister = false;
    public static String thirdPartyPhone;
    public static boolean thirdPartyRegisterFlag = false;
    public static ArrayList todayRewards;
    public static int unusedCounterW = 0;
    public static int unusedCounterX = 0;
    public static int unusedCounterY = 0;
    public static int unusedCounterZ = 0;
    public static boolean unusedFlagI = false;
    public static boolean unusedFlagL = false;
    public static boolean unusedFlagM = false;
    public static boolean unusedFlagO = false;
    public static boolean unusedFlagP = false;
    public static int unusedIntA = 0;
    public static int unusedIntBa = 0;
    public static int unusedIntBj = 0;
    public static boolean updateDownloading = false;
    public static boolean useNewDialog = false;
    public static String vauthPicUrl;
    public static int verticalOffset = 0;
    public static int visiblePhotoCount = 0;
    public static boolean voiceAnimStopped = false;
    public static boolean voiceRecording = false;
    public static boolean volumeKeysDisabled = false;
    public static boolean wedProfileOpened = false;
    public static boolean weddingAnimating = false;
    public static boolean weddingAnimationDone = false;
    public static boolean weddingAnimationPending = false;
    public static boolean weddingAnimationRunning = false;
    public static boolean weddingAnimationShown = false;
    public static boolean weddingAnimationStarted = false;
    public static boolean weddingNoticeShown = false;
    public static boolean weddingPlaying = false;
    public static ArrayList weddingStyles = new ArrayList();
    public static boolean weixinFriendsEnabled = true;
    public double latitude;
    public double longitude;
    /**
     * Built in init with a disk cache in icons2Dir and no memory cache. getImageCache returns it,
     * so it is null until init has run.
     */
    private CacheImageLoader imageCache;
    /**
     * Created with this Application as its argument. initBaiduLocation registers it on the
     * location client and stopBaiduLocation unregisters it.
     */
    public LocationListener2 locationListener = new LocationListener2(this);
    /**
     * Taken relative to the external storage root. The image loader's disk cache goes into its
     * "images" subfolder.
     */
    private final String iconsPath = "/Meach/Icons2";
    /**
     * 60 * 60 * 24 * 7 = 604800, the number of seconds in seven days.
     */
    final long cacheMaxAge = 60 * 60 * 24 * 7;
    /**
     * 1024 * 1024 * 2 = 2097152 bytes, or 2 MB.
     */
    private final int cacheMaxSize = 1024 * 1024 * 2;

    @Override
    public void onCreate() {
        super.onCreate();
        // Guards against running init twice in this process. init also returns early on its own
        // once appContext is set.
        if (!initStarted) {
            initStarted = true;
            init();
        }
    }

    /**
     * 获取图片缓存工具类
     */
    public CacheImageLoader getImageCache() {
        return this.imageCache;
    }

    /**
     * Synchronized and guarded by appContext, so repeated or concurrent calls run the body once.
     * The steps are ordered: appContext first, the channel before initChannel, debugConfig and the
     * opened database before loadAccountStore, and the account read before the crash handler.
     */
    private synchronized void init() {
        // Returning here keeps static lists such as timeSlots and datingLabels from getting a
        // second copy of their entries.
        if (appContext != null) return;
        // Set before anything else, because startServices and the static helpers used later in
        // this method reach the system through it.
        appContext = this;
        FreeFlowerCountdown.init();
        NoticeManager.getInstance().init();
        timeSlots.add("12~13\u70b9");
        timeSlots.add("18~19\u70b9");
        try {
            // The channel code comes from the application meta-data. If the package lookup fails,
            // a fixed fallback string is used; it matches no code, so mapChannel turns it into the
            // default domain.
            channelName = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
            Log.e("test", "test downLoadUrl=" + channelName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            channelName = "http://www.maker.example";
        }
        // mapChannel replaces a known underscore code with its store domain and any other
        // non-empty value with the default domain.
        channelName = mapChannel(channelName);
        // Must run after the mapping, because initChannel compares against the mapped domains and
        // not the raw codes.
        initChannel();

        File cacheDir;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = new File(icons2Dir);
        } else {
            cacheDir = new File(icons2Dir);
        }
        // Creates the root and Icons2 folders if needed before the cache builder is pointed at
        // them.
        cacheDir.mkdirs();

        CacheImageLoaderBuilder builder = new CacheImageLoaderBuilder(this);

        // The memory cache is turned off for this loader, so only the disk cache in icons2Dir
        // holds images; onLowMemory still calls its clearMemoryCache.
        builder.setMemoryCacheEnabled(false).applyMemoryCache();

        builder.setDiskCacheEnabled(true).setCacheDir(cacheDir);

        this.imageCache = builder.build();
        // Plaza state starts as not yet loaded, with PlazaFragment.isServerSync set.
        PlazaFragment.isServerSync = true;
        isPlazaLoaded = false;

        noticeController = new NoticeItemShowController();
        // From here on, ActivityTracker reports to the notice controller.
        ActivityTracker.getInstance().setListener(noticeController);

        // debugConfig must exist before loadAccountStore, which reads and replaces its server info.
        debugConfig = new AppConfig(false);

        // The flag is forced off before it is copied into debugLogEnabled, so isDebugLog returns
        // false and the location client gets created.
        debugConfig.setDebugEnabled(false);
        debugLogEnabled = debugConfig.isDebugEnabled();
        debugConfig.applyEnvironmentSettings();
        // The share dialogs inflate their layouts through this static inflater.
        layoutInflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        // Read once here; nothing in this class updates these values afterwards.
        screenDensity = metrics.density;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        imageLoaderHelper = EmoticonParser.getInstance();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        notificationManager = ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
        sessionStore = new AccountDatabase();
        // The database is opened for the last recorded user, or a default one when there is none.
        // Every later sessionStore read in this method depends on it.
        String host = sessionStore.getLastUsername();
        if (StringUtils.isBlank(host)) {
            sessionStore.openDefaultDatabase();
        } else {
            sessionStore.openDatabase(host);
        }
        // Read right after the database is opened, so it describes the database just chosen.
        databaseUpgraded = sessionStore.isUpgraded();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        requestQueue = UserPrefs.loadNotificationSettings();
        // The database copy of the logoff flag; setLogoutState keeps it in step with the
        // preference.
        logoffFlag = sessionStore.isUserLogoff();

        // Needs the opened database to read the account store.
        loadAccountStore();

        // A stored "loadVersion" other than "V1.0.1", including the empty default on a first
        // install, forces the first-run flag. Writing the version means the next start falls back
        // to preference "first".
        firstRunFlag = preferences.getBoolean("first", true);
        String versionStr = preferences.getString("loadVersion", "");
        if (!versionStr.equals("V1.0.1")) {
            firstRunFlag = true;
            preferences.edit().putString("loadVersion", "V1.0.1").commit();
        }
        if (databaseUpgraded) {
            preferences.edit().putString("propsVersion", "0").commit();
            propsVersion = "0";
        }
        firstEnterRank = preferences.getBoolean("first_enter_rank", true);
        // Each version defaults to "0" when its key is missing.
        giftVersion = preferences.getString("giftVersion", "0");
        chatSentenceVersion = preferences.getString("chatsencesversion", "0");
        propsVersion = preferences.getString("propsVersion", "0");
        forbiddenVersion = preferences.getString("forbiddentVersio", "0");
        favoriteFormyVersion = preferences.getString("FAVORITE_FORMY_VERSION", "0");
        favoriteTomyVersion = preferences.getString("FAVORITE_TOMY_VERSION", "0");

        // The register step and the saved profile are loaded before the account check below, which
        // reads Session.
        sessionId = UserPrefs.getRegisterStep();
        Session = UserPrefs.loadProfile();

        // The crash handler and the request maps later read this account.
        currentAccount = sessionStore.getAccountInfo();
        // With no JID and no stored username, logoffFlag and both first-run flags are set and written
        // to the database and preferences. getJid() must not return null here.
        if (Session.getJid().length() == 0 && currentAccount.getUsername() == null) {
            // No stored account: treat as logged off and reset first-run flags
            logoffFlag = true;
            sessionStore.setUserLogoff(logoffFlag);
            preferences.edit().putBoolean("isUserLogoff", logoffFlag).commit();
            firstRunFlag = true;
            preferences.edit().putBoolean("first", firstRunFlag).commit();
            firstEnterRank = true;
            preferences.edit().putBoolean("first_enter_rank", firstEnterRank).commit();
        }
        // CrashHandler needs the username, so it is set up only after currentAccount is read.
        CrashHandler.getInstance().init(getApplicationContext(), currentAccount.getUsername());

        // The remaining steps fill the appraise and dating labels from resources, start the
        // services and create the folders; createDirs also starts the cache cleaner. Then come the
        // session task, the location client and the image loader.
        initAppraise();
        initDating();
        startServices();
        createDirs();
        sessionTask = new SessionTask(this);
        initBaiduLocation();
        // Must finish before any display helper runs, since it initialises the shared ImageLoader
        // and builds the options fields.
        initImageLoader(getApplicationContext());

        // Clears every notification this app has showing at start.
        notificationManager.cancelAll();
    }

    /**
     * Seven fixed domains switch channel features off. Any other channel, including the default
     * domain, switches them on. channelName must already be mapped and non-null here.
     */
    private void initChannel() {
        if (channelName.equals("anzhi.com")
                || channelName.equals("play.google.com")
                || channelName.equals("huaweidevice.com")
                || channelName.equals("hiapk.com")
                || channelName.equals("cps.hiapk.com")
                || channelName.equals("cps.apk.91.com")
                || channelName.equals("baidu.com")) {
            enableChannelFeatures = false;
        } else {
            enableChannelFeatures = true;
        }
    }

    /**
     * The null check allows this to be called before init has run; in that case it does nothing.
     */
    public static void cancelNotification(int id) {
        if (notificationManager != null)
            notificationManager.cancel(id);
    }

    /**
     * Casts the application context, so it needs a Context from this process's application.
     */
    public static App fromContext(Context context) {
        return (App) context.getApplicationContext();
    }

    /**
     * Each folder is made only when it is absent. The root comes first so that the later
     * single-level mkdir calls have a parent. The empty .nomedia file asks the Android media
     * scanner to skip these pictures.
     */
    private void createDirs() {
        File rootFile = new File(meachRootDir);
        if (!rootFile.exists())
            rootFile.mkdirs();

        File file = new File(meachRootDir + "/.nomedia");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        File giftsFile = new File(giftsDir);
        if (!giftsFile.exists())
            giftsFile.mkdirs();
        File imagesFile = new File(imagesDir);
        if (!imagesFile.exists())
            imagesFile.mkdirs();
        File icons2File = new File(icons2Dir);
        if (!icons2File.exists())
            icons2File.mkdirs();
        File iconsBigFile = new File(iconsBigDir);
        if (!iconsBigFile.exists())
            iconsBigFile.mkdirs();
        File iconsSmallFile = new File(iconsSmallDir);
        if (!iconsSmallFile.exists())
            iconsSmallFile.mkdirs();
        File logFile = new File(logDir);
        if (!logFile.exists())
            logFile.mkdirs();
        File crashFile = new File(crashDir);
        if (!crashFile.exists())
            crashFile.mkdir();

        File splashFile = new File(splashDir);
        if (!splashFile.exists())
            splashFile.mkdir();
        File netImgFile = new File(netImgDir);
        if (!netImgFile.exists())
            netImgFile.mkdir();
        File tempFile = new File(tempDir);
        if (!tempFile.exists())
            tempFile.mkdir();
        File audioFile = new File(audioDir);
        if (!audioFile.exists())
            audioFile.mkdir();
        File videoFile = new File(videoDir);
        if (!videoFile.exists())
            videoFile.mkdir();

        // The cache cleaner starts only after every folder exists.
        startCacheCleaner();
    }

    /**
     * Keys are built as 100 + i and 200 + i for i from 1 to 9. For example, i = 1 stores "101"
     * with string_appraise_101 and "201" with string_appraise_201. Both arrays must keep nine
     * entries in key order.
     */
    private void initAppraise() {
        String[] appraiseValues = {getResources().getString(R.string.string_appraise_101),
                getResources().getString(R.string.string_appraise_102),
                getResources().getString(R.string.string_appraise_103),
                getResources().getString(R.string.string_appraise_104),
                getResources().getString(R.string.string_appraise_105),
                getResources().getString(R.string.string_appraise_106),
                getResources().getString(R.string.string_appraise_107),
                getResources().getString(R.string.string_appraise_108),
                getResources().getString(R.string.string_appraise_109)};

        for (int i = 1; i < 10; i++) {
            appraiseMap.put("" + (100 + i), appraiseValues[i - 1]);
        }
        String[] appraiseValues2 = {getResources().getString(R.string.string_appraise_201),
                getResources().getString(R.string.string_appraise_202),
                getResources().getString(R.string.string_appraise_203),
                getResources().getString(R.string.string_appraise_204),
                getResources().getString(R.string.string_appraise_205),
                getResources().getString(R.string.string_appraise_206),
                getResources().getString(R.string.string_appraise_207),
                getResources().getString(R.string.string_appraise_208),
                getResources().getString(R.string.string_appraise_209)};
        for (int i = 1; i < 10; i++) {
            appraiseMap2.put("" + (200 + i), appraiseValues2[i - 1]);
        }
    }

    /**
     * Appends the seven labels in the order updateTaskFromMessage expects. The method is public; a
     * second call appends seven more after the first seven, and indexes 0 to 6 stay the same.
     */
    public void initDating() {
        String[] datings = {getResources().getString(R.string.string_dating_show_voice),
                getResources().getString(R.string.string_dating_show_picture),
                getResources().getString(R.string.string_dating_show_evaluate),
                getResources().getString(R.string.string_dating_show_gift),
                getResources().getString(R.string.string_dating_show_magic_face),
                getResources().getString(R.string.string_dating_show_dating_props),
                getResources().getString(R.string.string_dating_show_chart_face)};
        for (int i = 0; i < datings.length; i++) {
            datingLabels.add(datings[i]);
        }
    }

    /**
     * Starts both services through appContext, which init has already set.
     */
    private void startServices() {
        Intent looveeIntent = new Intent(appContext, LooveeService.class);
        appContext.startService(looveeIntent);

        Intent pushIntent = new Intent(appContext, PushService.class);
        appContext.startService(pushIntent);
    }

    /**
     * Trusts the flag alone, without querying the system. The toast is shown only on the false
     * path.
     */
    public static boolean checkNetwork() {
        if (networkConnected) return true;
        ToastUtil.getInstance().showCenterToast(appContext.getString(R.string.string_network_error));
        return false;
    }

    /**
     * Only a controller state equal to 5 counts as logged in, and any other state shows the login
     * toast. With no controller it returns false without a toast.
     */
    public static boolean checkLogin() {
        boolean logged = false;
        if (LooveeService.controller != null) {
            if (LooveeService.controller.getState() != 5) {
                ToastUtil.getInstance().showCenterToast(appContext.getString(R.string.string_login_now));
            } else
                logged = true;
        }
        return logged;
    }

    /**
     * Short-circuits: when offline, only the network toast is shown and login is not checked.
     */
    public static boolean checkNetAndLogin() {
        return checkNetwork() && checkLogin();
    }

    /**
     * Works on a copy of activityStack, so the loop is not disturbed if the stack changes while
     * activities finish. After that it cancels every notification and ends the process.
     */
    public static void exitApp() {
        ArrayList activities = new ArrayList();
        activities.clear();
        activities.addAll(activityStack);

        for (int i = 0; i < activities.size(); i++) {
            BaseActivity activity = (BaseActivity) activities.get(i);
            if (activity != null)
                activity.finish();
        }
        cancelAllNotifications();
        System.exit(0);
    }

    /**
     * Sets the page tag first, then marks that tag active in the image cache. The activity is
     * added only once, because contains uses its equals.
     */
    public static void pushActivity(BaseActivity act, String tag) {
        act.pageTag = tag;
        if (isDebugLog()) com.elvavan.cnmeach.util.LogUtil.logInfo("App", tag + " " + "请求加入界面队列");
        App.fromContext(act).getImageCache().setTagActive(true, tag);
        if (!activityStack.contains(act)) {
            activityStack.add(act);

            if (App.isDebugLog())
                com.elvavan.cnmeach.util.LogUtil.logInfo("App", tag + " 已加入界面队列");
        } else {
            if (App.isDebugLog())
                com.elvavan.cnmeach.util.LogUtil.logInfo("App", "界面堆栈已经存在" + tag + " 实例，不需要加入。当前界面队列长度为" + activityStack.size());
        }

        // Memory figures are read only when debugging is enabled.
        if (App.debugConfig.isDebugEnabled()) {
            Debug.MemoryInfo info = new Debug.MemoryInfo();
            Debug.getMemoryInfo(info);
            String.format("Memory: Pss=%.2f MB,Private=%.2f MB, Shared=%.2f MB", info.getTotalPss() / 1024.0,
                    info.getTotalPrivateDirty() / 1024.0, info.getTotalSharedDirty() / 1024.0);
        }
    }

    /**
     * Removal goes by equals; the page tag is used only in the log lines.
     */
    public static void removeActivity(BaseActivity act) {
        if (App.isDebugLog()) com.elvavan.cnmeach.util.LogUtil.logInfo("App", act.pageTag + " 请求从界面队列移除");
        if (activityStack.contains(act)) {
            activityStack.remove(act);
            if (App.isDebugLog())
                com.elvavan.cnmeach.util.LogUtil.logInfo("App", act.pageTag + " 已从界面队列移除");
        } else {
            if (App.isDebugLog())
                com.elvavan.cnmeach.util.LogUtil.logInfo("App", act.pageTag + " 不在界面队列");
        }
        if (App.debugConfig.isDebugEnabled()) {
            Debug.MemoryInfo info = new Debug.MemoryInfo();
            Debug.getMemoryInfo(info);
            String.format("Memory: Pss=%.2f MB,Private=%.2f MB, Shared=%.2f MB", info.getTotalPss() / 1024.0,
                    info.getTotalPrivateDirty() / 1024.0, info.getTotalSharedDirty() / 1024.0);
        }
    }

    /**
     * Returns -1 when the activity was never pushed or has already been removed.
     */
    public static int indexOfActivity(BaseActivity activity) {
        return activityStack.indexOf(activity);
    }

    /**
     * new Handler() binds to the calling thread's looper, so this must be called on a looper
     * thread. The task runs after the current message finishes.
     */
    public static void finishStackedActivities(BaseActivity activity, boolean keepCurrent) {
        new Handler().post(new FinishStackedActivitiesTask(activity, keepCurrent));
    }

    /**
     * A show room picture the user chose to save was written to file: it is put into the system
     * gallery (named after the show's user when known) and a toast says so; a missing file gives
     * the save-failed toast instead.
     */
    public static void saveImageToFile(BaseActivity activity, ShowUser user, File file) {
        if (activity == null) {
            return;
        }
        if (file == null || !file.exists()) {
            ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_save_fail));
            return;
        }
        String name = file.getName();
        // A user id is put in front of the file name, so user "42" and file "a.jpg" give
        // "42_a.jpg".
        if (user != null && !TextUtils.isEmpty(user.userId)) {
            name = user.userId + "_" + name;
        }
        com.elvavan.cnmeach.newpack.util.file.SystemServiceUtil.startBackgroundSend(activity,
                file.getAbsolutePath(), name);
        ToastUtil.getInstance().showCustomTopToast(activity.getString(R.string.string_pic_save_to_gallery));
    }

    /**
     * Asks listeners of the dialog action to dismiss, through the uiDialogDismiss extra set to
     * true.
     */
    public static void stopSnapshot() {
        Intent intent = new Intent(NotifyActions.serviceNeedShowDialog);
        intent.putExtra("uiDialogDismiss", true);
        App.appContext.sendBroadcast(intent);
    }

    /**
     * A blank id gives null, and an id containing "/mnt/sdcard" comes back unchanged. An id
     * containing "http" keeps the text after "fileid=", so "...?fileid=abc" gives "abc". That id
     * is joined to dir with one "/" between them. The absolute path is returned only for an
     * existing non-empty file; otherwise the file is marked for deletion on exit and null comes
     * back.
     */
    public static String getFileUrlPath(String dir, String fileId) {
        String str = null;
        if (!StringUtils.isBlank(fileId)) {
            if (fileId.contains("/mnt/sdcard")) {
                str = fileId;
            } else {
                if ((fileId.contains("http")) && (fileId.length() > 0))
                    try {
                        fileId = fileId.substring(fileId.indexOf("fileid=") + 7);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                if (dir.endsWith("/"))
                    dir = dir + fileId;
                else {
                    dir = dir + "/" + fileId;
                }
                File file = new File(dir);
                str = file.getAbsolutePath();
                if ((!file.exists()) || (file.length() == 0L)) {
                    file.deleteOnExit();
                    str = null;
                }
            }
        }
        return str;
    }

    /**
     * Blank input gives null. Otherwise the text before the first "/" is kept, so "abc/def" gives
     * "abc", and input without a slash comes back unchanged.
     */
    public static String trimAfterSlash(String input) {
        if (StringUtils.isBlank(input))
            input = null;
        else if (input.indexOf("/") != -1)
            input = input.substring(0, input.indexOf("/"));
        return input;
    }

    /**
     * Null or empty input gives "". Otherwise the text before the first "@" is kept, so
     * "name@host" gives "name", and input without "@" comes back unchanged.
     */
    public static String cutAtSign(String input) {
        if (TextUtils.isEmpty(input)) return "";
        if (input.contains("@")) {
            return input != null && input.length() > 0 ? input.substring(0, input.indexOf("@")) : "";
        }
        return input;
    }

    /**
     * The photo-server URL of a stored file: a full "fileid=" URL or a bare id both end up as the
     * photo base URL plus the id, as in displayPhoto. Blank input gives the base URL with no id.
     */
    public static String getImageUrl(String fileId) {
        String id = getFileId(fileId);
        return getImageBaseUrl(false) + (id == null ? "" : id);
    }

    public static String getFileId(String fileId) {
        String str = null;
        if (!StringUtils.isBlank(fileId)) {
            if (fileId.contains("http://")) {
                if (fileId.length() > 0)
                    try {
                        str = fileId.substring(fileId.indexOf("fileid=") + 7);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            } else
                str = fileId;
        }
        return str;
    }

    /**
     * Adds or refreshes one conversation in taskQueue, newest first, then saves it. A null user or one
     * with a blank host is ignored. An existing entry gets the incoming card and speed fields
     * copied onto the stored instance. A new entry takes its last-seen time from a stored session
     * that has a record, else from the current time in seconds. It is then inserted at index 0 and
     * announced by a newDatingTaskArrived broadcast; only new entries are broadcast.
     */
    public static synchronized void addTask(UserInfo2 chatUser) {
        if ((chatUser != null) && (!StringUtils.isBlank(chatUser.getHost()))) {
            synchronized (taskQueue) {
                if (taskQueue.contains(chatUser)) {
                    UserInfo2 storedUser = (UserInfo2) taskQueue.get(taskQueue.indexOf(chatUser));
                    storedUser.setCard(chatUser.getCard());
                    storedUser.setSpeed(chatUser.getSpeed());
                    storedUser.setProvince(chatUser.isEnabled());
                    storedUser.setSpeedLevel(chatUser.getSpeedLevel());
                } else {
                    UserInfo2 storedSession = sessionStore.getSession(chatUser.getHost());
                    if ((storedSession != null) && (storedSession.hasRecord()))
                        chatUser.setLastSeen(storedSession.getSpeedLevelValue());
                    else {
                        chatUser.setLastSeen(System.currentTimeMillis() / 1000L);
                    }
                    // A new entry gets sex "0", and the name of the chat scene for its region
                    // becomes its signature when the database has that scene.
                    chatUser.setSex("0");
                    ChatScene2 chatScene = sessionStore.getChatScene(chatUser.getRegion());
                    if (chatScene != null)
                        chatUser.setSignature(chatScene.getName());
                    taskQueue.add(0, chatUser);
                    Intent intent = new Intent(NotifyActions.newDatingTaskArrived);
                    intent.putExtra("task", chatUser);
                    appContext.sendBroadcast(intent);
                }

                // Levels 3 to 7 take the unread count of one category, and any other level takes
                // the per-host message and notice counts. The counts go on the incoming object,
                // which for an existing entry is not the instance kept in the list; that incoming
                // object is what saveSession writes.
                switch (chatUser.getSpeedLevel()) {
                    case 3:
                        chatUser.retryCount = sessionStore.getInviteUnreadCount();
                        break;
                    case 4:
                        chatUser.retryCount = sessionStore.getUnreadCount("praise");
                        break;
                    case 5:
                        chatUser.retryCount = sessionStore.getUnreadCount("plaza");
                        break;
                    case 6:
                        chatUser.retryCount = sessionStore.getUnreadCount("visit");
                        break;
                    case 7:
                        chatUser.retryCount = sessionStore.getUnreadCount("orgmsg");
                        break;
                    default:
                        chatUser.retryCount = sessionStore.getUnreadMessageCount(chatUser.getHost());
                        chatUser.pageSize = sessionStore.getUnreadNoticeCount(chatUser.getHost());
                        break;
                }

            }
            // Saved outside the taskQueue block but still under the class lock.
            sessionStore.saveSession(chatUser);
        }
    }

    /**
     * Only cancels the two pending notifications when LooveeService.pendingUser has the same host,
     * and clears that field. The list itself is left unchanged.
     */
    public static synchronized void removeTaskNotify(UserInfo2 chatUser) {
        if (chatUser != null) {
            if ((LooveeService.pendingUser != null) && (LooveeService.pendingUser.getHost().equals(chatUser.getHost()))) {
                notificationManager.cancel(-2073947338);
                notificationManager.cancel(-2073947337);
                LooveeService.pendingUser = null;
            }
            synchronized (taskQueue) {
                if (taskQueue.contains(chatUser)) {
                }
            }
        }
    }

    /**
     * When LooveeService.pendingUser has the same host, its two notifications are cancelled and
     * the field cleared, so it no longer points at a removed conversation. A null argument does
     * nothing.
     */
    public static synchronized void removeTask(UserInfo2 chatUser) {
        if (chatUser != null) {
            if ((LooveeService.pendingUser != null) && (LooveeService.pendingUser.getHost().equals(chatUser.getHost()))) {
                notificationManager.cancel(-2073947338);
                notificationManager.cancel(-2073947337);
                LooveeService.pendingUser = null;
            }
            // Removal goes by UserInfo2 equals, just as the lookup does.
            synchronized (taskQueue) {
                if (taskQueue.contains(chatUser))
                    taskQueue.remove(chatUser);
            }
        }
    }

    /**
     * Only updates a conversation already in taskQueue. The text goes both to the list entry and to
     * the database.
     */
    public static synchronized void updateTaskText(UserInfo2 chatUser, String text) {
        if ((chatUser != null) && (!StringUtils.isBlank(chatUser.getHost())))
            synchronized (taskQueue) {
                if (taskQueue.contains(chatUser)) {
                    UserInfo2 storedUser = (UserInfo2) taskQueue.get(taskQueue.indexOf(chatUser));
                    // The text becomes the stored entry's badge, and the database row with the
                    // same host gets the same text.
                    storedUser.setBadge(text);
                    sessionStore.updateSessionText(storedUser.getHost(), text);
                }
            }
    }

    /**
     * The work runs on a new ClearListThread, so the list may still be full when this returns.
     */
    public static synchronized void clearTasks(boolean b) {
        new ClearListThread(b).start();
    }

    /**
     * The snapshot work runs on its own thread, and this method returns at once.
     */
    public static synchronized void startSnapshot() {
        new ProcessSnapshotThread().start();
    }

    /**
     * The lookup uses a probe that carries only the host, so it finds an entry only as far as
     * UserInfo2 equality goes by host. It returns the stored instance, not the probe. It returns
     * null for a blank host or no match.
     */
    public static synchronized UserInfo2 findTask(String host) {
        UserInfo2 storedUser = null;
        if (!StringUtils.isBlank(host)) {
            UserInfo2 task = new UserInfo2();
            task.setHost(host);
            synchronized (taskQueue) {
                if (taskQueue.indexOf(task) != -1)
                    storedUser = (UserInfo2) taskQueue.get(taskQueue.indexOf(task));
            }
        }
        return storedUser;
    }

    /**
     * Clears the mute flag and retry count of every entry in memory only; nothing is written to
     * the database here.
     */
    public static void refreshTasks() {
        synchronized (taskQueue) {
            Iterator iterator = taskQueue.iterator();
            while (iterator.hasNext()) {
                UserInfo2 chatUser = (UserInfo2) iterator.next();
                chatUser.setMuteAll(false);
                chatUser.retryCount = 0;
            }
        }
    }

    /**
     * Each of these two starters hands its argument to a new thread and returns at once.
     */
    public static void startNotifyString(String dndMode) {
        new NotifyStringThread(dndMode).start();
    }

    public static void startNotifyBoolean(boolean pinned) {
        new NotifyBooleanThread(pinned).start();
    }

    /**
     * The probe carries only the host, as in findTask. A match gets the rank level both in memory
     * and in the database, and no match changes nothing.
     */
    public static synchronized void updateTaskCount(String host, int level) {
        UserInfo2 task = new UserInfo2();
        task.setHost(host);
        synchronized (taskQueue) {
            if (taskQueue.indexOf(task) != -1) {
                UserInfo2 storedUser = (UserInfo2) taskQueue.get(taskQueue.indexOf(task));
                storedUser.setRankLevel(level);
                sessionStore.updateSessionLevel(host, level);
            }
        }
    }

    /**
     * The stored instance, not the argument, is moved to index 0, and the date is saved for its
     * host. An unlisted conversation is left untouched.
     */
    public static synchronized void moveTaskToTop(UserInfo2 chatUser, Date date) {
        synchronized (taskQueue) {
            if (taskQueue.indexOf(chatUser) != -1) {
                UserInfo2 storedUser = (UserInfo2) taskQueue.get(taskQueue.indexOf(chatUser));
                taskQueue.remove(storedUser);
                taskQueue.add(0, storedUser);
                sessionStore.updateSessionTime(storedUser.getHost(), date);
            }
        }
    }

    /**
     * Updates a conversation from an incoming message and moves it to the front of the list.
     * Non-text message types get a label from datingLabels: type 1 uses index 0, 3 uses 1, 13 uses
     * 2, 14 uses 3, 23 uses 4, 24 uses 5 and 26 uses 6. initDating must therefore have filled all
     * seven labels in that order. Type 0 and any unlisted type keep the message body. A
     * conversation not yet listed is handed to addTask. Calling it while holding the class and
     * taskQueue monitors does not block, because Java monitors are reentrant.
     */
    public static synchronized void updateTaskFromMessage(UserInfo2 chatUser, Message2 message) {
        synchronized (taskQueue) {
            if (taskQueue.indexOf(chatUser) != -1) {
                UserInfo2 storedUser = (UserInfo2) taskQueue.get(taskQueue.indexOf(chatUser));
                // The stored group is carried onto the incoming object when it is not empty. The
                // incoming object replaces the stored one in the list, so other fields of the
                // stored instance are not kept.
                String group = storedUser.getGroup();
                // The result stays muted if either the incoming or the stored copy was muted.
                chatUser.setMuteAll(chatUser.isMuteAll() || storedUser.isMuteAll());
                String body = message.getBody();
                if (message.getType() == 0) {
                    body = message.getBody();
                } else if (message.getType() == 1) {
                    body = (String) datingLabels.get(0);
                } else if (message.getType() == 3) {
                    body = (String) datingLabels.get(1);
                } else if (message.getType() == 13) {
                    body = (String) datingLabels.get(2);
                } else if (message.getType() == 14) {
                    body = (String) datingLabels.get(3);
                } else if (message.getType() == 23) {
                    body = (String) datingLabels.get(4);
                } else if (message.getType() == 24) {
                    body = (String) datingLabels.get(5);
                } else if (message.getType() == 26) {
                    body = (String) datingLabels.get(6);
                }
                if (!TextUtils.isEmpty(group))
                    chatUser.setGroup(group);
                taskQueue.remove(chatUser);
                chatUser.setFrame(body);
                // Compared with addTask, this adds levels 9, 10 and 11 for the tips, task and hall
                // counts. Level 8 falls to the per-host counts.
                switch (chatUser.getSpeedLevel()) {
                    case 3:
                        chatUser.retryCount = sessionStore.getInviteUnreadCount();
                        break;
                    case 4:
                        chatUser.retryCount = sessionStore.getUnreadCount("praise");
                        break;
                    case 5:
                        chatUser.retryCount = sessionStore.getUnreadCount("plaza");
                        break;
                    case 6:
                        chatUser.retryCount = sessionStore.getUnreadCount("visit");
                        break;
                    case 7:
                        chatUser.retryCount = sessionStore.getUnreadCount("orgmsg");
                        break;
                    case 9:
                        chatUser.retryCount = sessionStore.getUnreadCount("tips");
                        break;
                    case 10:
                        chatUser.retryCount = sessionStore.getUnreadCount("task");
                        break;
                    case 11:
                        chatUser.retryCount = sessionStore.getUnreadCount("hall");
                        break;
                    default:
                        chatUser.retryCount = sessionStore.getUnreadMessageCount(chatUser.getHost());
                        chatUser.pageSize = sessionStore.getUnreadNoticeCount(chatUser.getHost());
                        break;
                }

                taskQueue.add(0, chatUser);
                sessionStore.updateSession(chatUser);
            } else {
                addTask(chatUser);
            }
        }
    }

    /**
     * Sets the pin flag in memory only; the database is not touched here.
     */
    public static synchronized void setTaskPinned(UserInfo2 chatUser, boolean pinned) {
        synchronized (taskQueue) {
            if (taskQueue.indexOf(chatUser) != -1) {
                UserInfo2 storedUser = (UserInfo2) taskQueue.get(taskQueue.indexOf(chatUser));
                storedUser.setPinned(pinned);
            }
        }
    }

    public static synchronized void refreshTask(String host, boolean unread) {
        if (host != null)
            synchronized (taskQueue) {
                // findTask locks taskQueue again; the same thread may re-enter that monitor, so the
                // nested lock does not block.
                UserInfo2 storedUser = findTask(host);
                if (storedUser != null) {
                    switch (storedUser.getSpeedLevel()) {
                        case 3:
                            storedUser.retryCount = sessionStore.getInviteUnreadCount();
                            break;
                        case 4:
                            storedUser.retryCount = sessionStore.getUnreadCount("praise");
                            break;
                        case 5:
                            storedUser.retryCount = sessionStore.getUnreadCount("plaza");
                            break;
                        case 6:
                            storedUser.retryCount = sessionStore.getUnreadCount("visit");
                            break;
                        case 7:
                            storedUser.retryCount = sessionStore.getUnreadCount("orgmsg");
                            break;
                        case 8:
                            storedUser.retryCount = sessionStore.getGroupUnreadCount();
                            break;
                        default:
                            storedUser.retryCount = sessionStore.getUnreadMessageCount(storedUser.getHost());
                            storedUser.pageSize = sessionStore.getUnreadNoticeCount(host);
                            break;
                    }
                    // The passed flag is always overwritten: a retry count of 3 makes it true, and
                    // 0 makes it false. The value is then saved as the mute flag and as the
                    // session's unread mark.
                    if (storedUser.retryCount > 0)
                        unread = true;
                    else {
                        unread = false;
                    }
                    storedUser.setMuteAll(unread);
                    sessionStore.setSessionUnread(host, unread);
                    sessionStore.updateSession(storedUser);
                }
            }
    }

    public static synchronized int taskCount() {
        synchronized (taskQueue) {
            return taskQueue.size();
        }
    }

    public static void cancelTaskNotify(UserInfo2 chatUser) {
        if (chatUser != null) {
            cancelTaskNotification(chatUser.getHost());
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the cast. For example, 10 dp at density 2.0
     * gives 20.5, which becomes 20. A zero input returns 0 before the Context is used.
     */
    public static int dpToPx(Context context, float dp) {
        if (dp == 0) {
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (scale * dp + 0.5f);
    }

    public static void startPhotoRefresh() {
        new PhotoListRefreshThread().start();
    }

    /**
     * The argument must not be null. The notification check runs even when the entry is absent,
     * and the broadcast is sent only when something was actually removed.
     */
    public static synchronized void removeFromQueue(UserInfo2 chatUser) {
        synchronized (activeTasks) {
            cancelTaskNotification(chatUser.getHost());
            if (activeTasks.contains(chatUser)) {
                activeTasks.remove(chatUser);
                Intent intent = new Intent(NotifyActions.deleteToMeFavoriteSuccess);
                intent.putExtra("task", chatUser);
                appContext.sendBroadcast(intent);
            }
        }
    }

    /**
     * Cancels every notification of the app, not only those for queued entries, and then empties
     * the list.
     */
    public static synchronized void clearQueue() {
        synchronized (activeTasks) {
            cancelAllNotifications();
            activeTasks.clear();
        }
    }

    /**
     * Returns the stored instance that equals the argument, or null when there is none.
     */
    public static synchronized UserInfo2 findQueueTask(UserInfo2 chatUser) {
        synchronized (activeTasks) {
            if (activeTasks.contains(chatUser)) {
                return (UserInfo2) activeTasks.get(activeTasks.indexOf(chatUser));
            } else
                return null;
        }
    }

    /**
     * The notification for LooveeService.currentUser is cancelled only when that item has the same
     * host. currentUser is cleared either way, so a later call finds nothing to cancel.
     */
    private static synchronized void cancelTaskNotification(String host) {
        if (LooveeService.currentUser != null) {
            if (new UserInfo2(host).equals(LooveeService.currentUser)) {
                notificationManager.cancel(LooveeService.plazaLastId);
            }
            LooveeService.currentUser = null;
        }
    }

    /**
     * Needs notificationManager, which init sets.
     */
    private static void cancelAllNotifications() {
        notificationManager.cancelAll();
    }

    /**
     * Cleaning runs on its own thread, which receives this Application.
     */
    private void startCacheCleaner() {
        new CacheCleanThread(this).start();
    }

    /**
     * With no stored host, debugConfig's built-in server info is adopted as is. Otherwise the stored
     * host, avatar URL, school, address and channel are copied onto debugConfig's server info, which
     * then becomes the store's. The roster URL is always reset to the built-in value. The stored
     * host must not be null.
     */
    private void loadAccountStore() {
        accountStore = sessionStore.getAccountStore();
        if (accountStore.getServerInfo().getHost().length() == 0) {
            ExtendedProfile defaultServerInfo = new ExtendedProfile();
            defaultServerInfo.setHost(ServerSetting.host("203.0.113.38"));
            defaultServerInfo.setAvatarUrl(ServerSetting.port("5555"));
            defaultServerInfo.setCity(ServerSetting.port("5559"));
            defaultServerInfo.setChannel("mk");
            defaultServerInfo.setSchool(ServerSetting.host("img1.maker.example"));
            defaultServerInfo.setAddress(ServerSetting.port("9090"));
            defaultServerInfo.setTiktok(ServerSetting.url("http://203.0.113.62:5759/roster"));
            defaultServerInfo.setPostcode(ServerSetting.url("http://203.0.113.70:8080/newspaper/newspaper_list.php"));

            // Adopts debugConfig's built-in server config as the store's server info.
            accountStore.setServerInfo(debugConfig.getServerConfig());
        } else {
            ExtendedProfile serverConfig = debugConfig.getServerConfig();
            serverConfig.setHost(accountStore.getServerInfo().getHost());
            serverConfig.setAvatarUrl(accountStore.getServerInfo().getAvatarUrl());
            serverConfig.setSchool(accountStore.getServerInfo().getSchool());
            serverConfig.setAddress(accountStore.getServerInfo().getAddress());
            serverConfig.setChannel(accountStore.getServerInfo().getChannel());
            serverConfig.setTiktok(ServerSetting.url("http://203.0.113.62:5759/roster"));
            accountStore.setServerInfo(serverConfig);
        }
        // Whichever branch ran, the image helpers now read the store's server info through this
        // field.
        imageServerConfig = accountStore.getServerInfo();
    }

    /**
     * Needs currentAccount and Session, which init sets.
     */
    public static void sendUserRequest(String type, String msg, ResultCallback callback) {
        ItemRequest request = new ItemRequest();
        // The token comes from the stored account and the username from the profile.
        request.setToken(App.currentAccount.getToken());
        request.setType(type);
        request.setMessage(msg);
        request.setUsername(App.Session.getUsername());
        NetRequestUtil.send(request, callback);
    }

    /**
     * Any Chinese language gives "fn", and Chinese with country CN gives "ch". Country JP gives
     * "jp" whatever the language, and everything else gives "en". So zh-TW gives "fn", zh-CN gives
     * "ch", en-JP gives "jp" and en-US gives "en".
     */
    public static String getLanguage() {
        String language = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
        String ret = "en";
        String lang = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();

        if (lang.indexOf("zh") != -1) {
            ret = "fn";

            if (country.indexOf("CN") != -1) {
                ret = "ch";
            }
        }

        if (country.indexOf("JP") != -1) {
            ret = "jp";
        }
        return ret;
    }

    /**
     * Frees the memory caches of both image loaders when the system runs low on memory; disk
     * caches are kept.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
        App.fromContext(this).getImageCache().clearMemoryCache();
    }

    /**
     * Common request fields. Each call makes a fresh 10-character id, and "version" is "1.0.1".
     * currentAccount and Session must be set.
     */
    public static HashMap baseParams() {

        HashMap hashMap = new HashMap();
        hashMap.put("id", RandomStringGenerator.getInstance().nextId(10));
        hashMap.put("username", currentAccount.getUsername());
        hashMap.put("token", currentAccount.getToken());
        hashMap.put("language", getLanguage());
        hashMap.put("os", "android");
        // Dropping the first character of "V1.0.1" gives "1.0.1".
        hashMap.put("version", "V1.0.1".substring(1));
        hashMap.put("downfrom", App.channelName);
        hashMap.put("platform", "android");
        hashMap.put("sex", App.Session.getSex());
        return hashMap;
    }

    /**
     * Carries the same fields as baseParams, plus a random key, a timestamp and a sign. With
     * timestamp T, username u, library key S and key k, the sign is hash(hash(T + u + S) + k).
     * Because key and timestamp are new on each call, the sign changes on each call too.
     */
    public static HashMap signedParams() {

        HashMap hashMap = new HashMap();
        String key = "" + ArrayUtils.getRandomKey();
        String timestamp = ArrayUtils.getTimestamp();
        hashMap.put("id", RandomStringGenerator.getInstance().nextId(10));
        hashMap.put("username", currentAccount.getUsername());
        hashMap.put("token", currentAccount.getToken());
        hashMap.put("language", getLanguage());
        hashMap.put("os", "android");
        hashMap.put("version", "V1.0.1".substring(1));
        hashMap.put("downfrom", App.channelName);
        hashMap.put("platform", "android");
        hashMap.put("sex", App.Session.getSex());
        hashMap.put("timestamp", timestamp);
        hashMap.put("key", key);
        hashMap.put("sign", CacheImageUtil.hash(CacheImageUtil.hash(timestamp + currentAccount.getUsername() +
                LooveeLibManager.getInstance().getSignKey()) + key));
        return hashMap;
    }

    /**
     * Clears the image memory cache, then finishes every registered activity except the last one.
     * Each finished activity is removed from activityStack right away, so the stack ends with only
     * the last entry. The loop runs over a copy so that those removals do not disturb it.
     */
    public static void finishOtherActivities() {
        fromContext(App.appContext).getImageCache().clearMemoryCache();
        if (activityStack != null) {
            @SuppressWarnings("unchecked")
            ArrayList<BaseActivity> activities = new ArrayList();
            activities.addAll(activityStack);
            // The last activity in the stack is kept open
            for (int i = 0; i < activities.size() - 1; i++) {
                BaseActivity act = activities.get(i);
                if (act != null) {
                    App.fromContext(App.appContext).getImageCache().setTagActive(true, act.pageTag);
                    act.finish();

                    removeActivity(act);
                }
            }
            activities.clear();
        }
    }

    /**
     * The client is tied to appContext and gets the listener, but it is not started here. With
     * debugging on, no client is made.
     */
    public void initBaiduLocation() {
        LogUtil.trace("loc--初始化百度地图客户端--" + debugConfig.isDebugEnabled());

        if (!debugConfig.isDebugEnabled()) {
            LogUtil.trace("loc--初始化百度地图客户端");
            locationClient = new LocationClient(App.appContext);
            locationClient.registerLocationListener(locationListener);

        }
    }

    /**
     * Needs locationClient to be non-null; stopLocationIfSet is the guarded form.
     */
    public void stopBaiduLocation() {
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
    }

    public void stopLocationIfSet() {
        if (locationClient != null) {
            stopBaiduLocation();
        }
    }


    /**
     * The database value wins. When it is empty and preference "bind_erea" has a value, that value
     * is copied into the database and returned. Database "" with preference "X" returns "X";
     * database "Y" returns "Y"; both empty returns the database value.
     */
    public static String getBindArea() {
        String ret = "";

        ret = preferences.getString("bind_erea", "");

        String tmp = App.sessionStore.getBindArea();

        if (TextUtils.isEmpty(tmp) && !TextUtils.isEmpty(ret)) {
            App.sessionStore.setBindArea(ret);
        } else {
            ret = tmp;
        }
        return ret;
    }

    /**
     * Writes only the database, which getBindArea reads first.
     */
    public static void saveBindArea(String area) {

        App.sessionStore.setBindArea(area);
    }

    /**
     * The disk cache goes into the "images" subfolder of the icons path when external storage is
     * writable, else into the internal cache. The memory cache is an LRU of 2 * 1024 * 1024 =
     * 2097152 bytes. Only one decoded size per URI is kept in memory.
     */
    private void initImageLoader(Context context) {
        File cacheDir = getCacheDir(context, iconsPath);

        com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(480, 640)
                .diskCacheExtraOptions(480, 320, null)
                .diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(cacheDir))
                .diskCacheSize(1 * 2048 * 1024)
                .memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache(2 * 1024 * 1024))
                .denyCacheImageMultipleSizesInMemory()
                .build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
        // A corner radius of 1000 px rounds typical avatar sizes into circles. RGB_565 stores 2
        // bytes per pixel instead of 4, which halves bitmap memory.
        roundOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).
                imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED).showImageOnLoading(R.drawable.yuanliangwo).showImageForEmptyUri(R.drawable.yuanliangwo)
                .showImageOnFail(R.drawable.yuanliangwo).displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(1000)).bitmapConfig(Bitmap.Config.RGB_565).build();

        femaleAvatarOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.drawable.person_center_female).showImageForEmptyUri(R.drawable.person_center_female)
                .showImageOnFail(R.drawable.person_center_female).
                        cacheInMemory(true).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).displayer(new CornerDisplayer(4)).bitmapConfig(Bitmap.Config.RGB_565).build();

        chatBarOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_chat_bar_image).showImageForEmptyUri(R.drawable.default_chat_bar_image_error)
                .showImageOnFail(R.drawable.default_chat_bar_image_error).
                        cacheInMemory(true).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).displayer(new CornerDisplayer(4)).bitmapConfig(Bitmap.Config.RGB_565).build();

        // FadeInBitmapDisplayer(200, true, true, false) fades in over 200 ms for network and disk
        // loads but not for memory hits.
        avatarOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.drawable.avatar__).showImageForEmptyUri(R.drawable.avatar__).showImageOnFail(R.drawable.avatar__).cacheInMemory(true).cacheOnDisk(true).
                bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false)).build();

        personalBgOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.drawable.personal_image_bg).showImageForEmptyUri(R.drawable.personal_image_bg).
                showImageOnFail(R.drawable.personal_image_bg).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false)).
                cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

        giftOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false)).
                imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.gift_default).showImageForEmptyUri(R.drawable.gift_default).
                showImageOnFail(R.drawable.gift_default).bitmapConfig(Bitmap.Config.RGB_565).build();

        // This option set has no loading, empty or failure images.
        photoOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false))
                .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();

        giftLoadOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false)).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).showImageOnLoading(R.drawable.gap_liwu)
                .showImageForEmptyUri(R.drawable.gap_liwu).showImageOnFail(R.drawable.gap_liwu).bitmapConfig(Bitmap.Config.RGB_565).build();

    }

    /**
     * ImageViewAware with false takes the target size from layout parameters rather than the
     * measured view. The scale type is always set to CENTER_CROP first.
     */
    public static void displayImage(String uri, ImageView imageView, com.nostra13.universalimageloader.core.DisplayImageOptions options) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        com.nostra13.universalimageloader.core.imageaware.ImageViewAware imageViewAware = new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(imageView, false);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, imageViewAware, options);
    }

    /**
     * Same as displayImage, but with the caller's scale type; it also logs the URL at error level.
     */
    public static void displayImageWithType(String uri, ImageView imageView, com.nostra13.universalimageloader.core.DisplayImageOptions options, ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
        com.nostra13.universalimageloader.core.imageaware.ImageViewAware imageViewAware = new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(imageView, false);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, imageViewAware, options);
        LogUtil.error("图片url=：" + uri);
    }


    /**
     * The input is reduced to its file id, then appended to the photo base URL. So
     * "...?fileid=abc" and a bare "abc" both load photo base plus "abc".
     */
    public static void displayPhoto(String uri, ImageView imageView, com.nostra13.universalimageloader.core.DisplayImageOptions options) {
        uri = getFileId(uri);
        uri = App.getImageBaseUrl(false) + uri;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        com.nostra13.universalimageloader.core.imageaware.ImageViewAware imageViewAware = new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(imageView, false);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, imageViewAware, options);
    }

    /**
     * Uses the loader's default options and leaves the scale type alone.
     */
    public static void displayImageSimple(String uri, ImageView imageView) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, imageView);
    }

    public static String getImageBaseUrl(boolean isProp) {
        String address = null;
        String port = null;

        // Without an imageServerConfig a built-in host and port 8080 are used. Both URLs end with
        // "/", so a file id is appended directly.
        if (imageServerConfig == null) {
            address = ServerSetting.host("img1.maker.example");
            port = ServerSetting.port("8080");
        } else {
            address = imageServerConfig.getSchool();
            port = imageServerConfig.getAddress();
        }

        String url = null;

        if (isProp) {
            url = "http://" + address + ":" + port + "/MediaServerMblove/servlet/Proxy/PropsServlet/";
        } else {
            url = "http://" + address + ":" + port + "/MediaServerMblove/servlet/Proxy/PhotoServlet/";
        }

        return url;
    }

    /**
     * Tries in order: external storage when it is mounted and the write permission is granted,
     * then the context cache folder, then a fixed path under /data/data, with a warning.
     */
    private File getCacheDir(Context context, String dirName) {
        File appCacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && hasWritePermission(context)) {
            appCacheDir = getExternalCacheDir(context, dirName, "images");
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            com.nostra13.universalimageloader.utils.L.w("Can't define system cache directory! '%s' will be used.", cacheDirPath);
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    /**
     * Checks the write permission for the caller or this app, by its permission string.
     */
    private boolean hasWritePermission(Context context) {
        int perm = context.checkCallingOrSelfPermission(
                "android.permission.WRITE_EXTERNAL_STORAGE");
        return perm == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The folder and its .nomedia file are created only on first use. A failed mkdirs returns
     * null, so getCacheDir falls back to internal storage.
     */
    private File getExternalCacheDir(Context context, String dirName, String subDir) {
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), dirName), subDir);
        if (!dataDir.exists()) {
            if (!dataDir.mkdirs()) {
                com.nostra13.universalimageloader.utils.L.w("Unable to create external cache directory");
                return null;
            }
            try {
                new File(dataDir, ".nomedia").createNewFile();
            } catch (IOException e) {
                com.nostra13.universalimageloader.utils.L.e("Can't create \".nomedia\" file in application external cache directory");
            }
        }
        return dataDir;
    }

    /**
     * "1" and "2" pick the two themed bubbles. Any other value, including null or text that is not
     * a number, parses to 0 and keeps the default selector.
     */
    public static void setBubbleBackground(View view, String bubbleType) {
        if (view != null) {
            int bubble = NumberParser.parseIntOrDefault(bubbleType, 0);
            int backgroundRes = R.drawable.plaza_botton_sound_bg_selector;
            switch (bubble) {
                case 1:
                    backgroundRes = R.drawable.bubble_kitty_selector;
                    break;
                case 2:
                    backgroundRes = R.drawable.bubble_ocean_selector;
                    break;
                default:
                    break;

            }
            view.setBackgroundResource(backgroundRes);
        }

    }

    /**
     * True while the app runs (the dialogs' back and exit keys no longer clear it).
     */
    public static boolean isRunning() {
        return isRunning;
    }

    /**
     * Records that the user logged off (or on) in the database and the preferences, as init does
     * for a first start with no account.
     */
    public static void setLogoutState(boolean state) {
        logoffFlag = state;
        sessionStore.setUserLogoff(logoffFlag);
        preferences.edit().putBoolean("isUserLogoff", logoffFlag).commit();
    }

    /**
     * The signed-in account name is the JID without its domain, e.g. "name@host" gives "name".
     */
    public static void setMyJid(String jid) {
        accountName = cutAtSign(jid);
    }

    /**
     * Remembers the scene chosen (or bought) for a chat, by the chat's key.
     */
    public static void saveChatScene(Object chatKey, String sceneId) {
        // The key is "chat_scene_" plus the chat key as text, so key 7 is stored under
        // "chat_scene_7".
        preferences.edit().putString("chat_scene_" + chatKey, sceneId).commit();
    }

    public static void setOrganizationId(String id) {
        myOrgId = id;
    }

    /**
     * A user id becomes a JID on the current server domain.
     */
    public static String toJid(String userId) {
        // Needs LooveeService.controller to be set.
        return userId + "@" + LooveeService.controller.getDomain();
    }

    /**
     * The stored gift version as a number; 0 when it is missing or not a number.
     */
    public static int getGiftVersion() {
        return NumberParser.parseIntOrDefault(giftVersion, 0);
    }

    /**
     * The client version sent as "version" by baseParams and signedParams.
     */
    public static String getClientVersion() {
        return "V1.0.1".substring(1);
    }

    /**
     * The language query that the web pages take, e.g. "?lan=ch".
     */
    public static String getUrlSuffix() {
        return "?lan=" + getLanguage();
    }

    /**
     * Returns the same value as getUrlSuffix.
     */
    public static String getVersionSuffix() {
        return getUrlSuffix();
    }

    /**
     * Pixels to density-independent pixels, rounded to the nearest whole number.
     */
    public static int pxToDip(Context context, int px) {
        // Rounds to the nearest dp: 45 px at density 2.0 gives 22.5 + 0.5, which becomes 23.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    public static boolean isDebugLog() {
        return debugLogEnabled;
    }

    /**
     * Shows nothing unless the activity has a root view and the URL is not empty. Each button gets
     * its own listener, which holds the popup, the URL and the activity. isShare reaches only the
     * plaza button's listener. The popup is focusable and appears at the bottom of the root view.
     */
    public static void showShareDialog(BaseActivity activity, String shareUrl, boolean isShare) {
        if (activity != null && activity.rootView != null && !TextUtils.isEmpty(shareUrl)) {

            View contentView = layoutInflater.inflate(R.layout.share_active_layout, null);
            final PopupWindow pop = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            pop.setContentView(contentView);
            pop.setFocusable(true);
            pop.setTouchable(true);

            pop.setAnimationStyle(R.style.AnimBottom);

            // 实例化popupwindow视图
            View sinaView = contentView.findViewById(R.id.btn_share_sina);
            sinaView.setOnClickListener(new DownloadClickListener(pop, shareUrl, activity));
            View weixinView = contentView.findViewById(R.id.btn_share_weixin);
            weixinView.setOnClickListener(new ShareLinkClickListener(pop, shareUrl, activity));
            View pengyouquanView = contentView.findViewById(R.id.btn_share_pengyouquan);
            pengyouquanView.setOnClickListener(new DownloadRequestClickListener(pop, shareUrl, activity));
            View qqzoomView = contentView.findViewById(R.id.btn_share_qqzone);
            qqzoomView.setOnClickListener(new DownloadAltClickListener(pop, shareUrl, activity));
            View plazaView = contentView.findViewById(R.id.btn_share_plaza);
            plazaView.setOnClickListener(new ActionClickListener(pop, activity, shareUrl, isShare));
            View cancelview = contentView.findViewById(R.id.btn_cancle);
            cancelview.setOnClickListener(new DismissPopupClickListener(pop));
            pop.showAtLocation(activity.rootView, Gravity.BOTTOM, 0, 0);
        }
    }

    public static void showShowShareDialog(final BaseActivity activity, ShowUser show, File file) {
        if (activity != null && activity.rootView != null && show != null && file != null) {
            View contentView = layoutInflater.inflate(R.layout.show_share_content_layout, null);
            final PopupWindow pop = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            pop.setContentView(contentView);
            pop.setFocusable(true);
            pop.setTouchable(true);

            pop.setAnimationStyle(R.style.AnimBottom);

            // The file and image URL are stored in static fields before the popup appears; the
            // share listeners receive only the popup and the activity.
            shareFile = file;

            // The image URL is built from show.nickname, passed through getFileId and appended to
            // the photo base URL.
            shareImageUrl = App.getImageBaseUrl(false) + App.getFileId(show.nickname);
            ShareConfig.imageUrl = shareImageUrl;

            // 实例化popupwindow视图
            View sinaView = contentView.findViewById(R.id.btn_share_sina);
            sinaView.setOnClickListener(new SelectTabFourClickListener(pop, activity));
            View weixinView = contentView.findViewById(R.id.btn_share_weixin);
            weixinView.setOnClickListener(new SelectTabThreeClickListener(pop, activity));
            View pengyouquanView = contentView.findViewById(R.id.btn_share_pengyouquan);
            pengyouquanView.setOnClickListener(new SelectTabTwoClickListener(pop, activity));
            View qqzoomView = contentView.findViewById(R.id.btn_share_qqzone);
            qqzoomView.setOnClickListener(new SelectTabOneClickListener(pop, activity));
            View cancelview = contentView.findViewById(R.id.btn_cancle);
            cancelview.setOnClickListener(new DismissPopupClickListener(pop));
            pop.showAtLocation(activity.rootView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Ids 2222, 2223, 2224 and 2225 map to share types 2, 4, 5 and 3. Any other id leaves -1, and
     * nothing is shared. The content always carries type 11 and the raw text.
     */
    public static void shareWithType(BaseActivity activity, String text, int id, String url) {
        int shareInt = -1;
        switch (id) {
            case 2222:
                shareInt = 2;
                break;
            case 2223:
                shareInt = 4;
                break;
            case 2224:
                shareInt = 5;
                break;
            case 2225:
                shareInt = 3;
                break;
        }

        ShareParams content = new ShareParams();
        content.type = 11;
        content.rawText = text;
        if (shareInt != -1) {
            activity.shareByType(shareInt, content, false, false, null, url);
        }
    }

    /**
     * On failure the failure toast is shown, and checkNetwork or checkLogin may already have shown
     * a toast of their own. On success isRealShare chooses which plaza request flag is set, and a
     * plaza publish broadcast carries the URL wrapped in a white font tag.
     */
    static void sendWeiboShare(BaseActivity activity, String shareUrl, boolean isRealShare) {
        if (!App.checkNetAndLogin()) {
            ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_weibo_share_failure_msg));
        } else {
            activity.dismissDialogs();
            if (isRealShare)
                App.plazaShareRequested = true;
            else
                App.plazaForwardRequested = true;
            Intent broadcast = new Intent();
            broadcast.setAction(NotifyActions.actionPlazaPublishReq);
            broadcast.putExtra("color", "white");
            broadcast.putExtra("body", "<font  color='white'>" + shareUrl + "</font>");
            activity.sendBroadcast(broadcast);

        }
    }

    /**
     * The SIM country, in upper case, is compared without case against the second comma field of
     * each CountryCodes entry; the first match returns that entry's first field. A missing SIM
     * country, a short entry or any other exception gives the default string.
     */
    public static String getCountryCode() {
        String code = appContext.getString(R.string.all_country_default);
        try {
            TelephonyManager manager = (TelephonyManager) appContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String countryCode = manager.getSimCountryIso().toUpperCase();
            String[] countryCodes = appContext.getResources()
                    .getStringArray(R.array.CountryCodes);
            for (int i = 0; i < countryCodes.length; i++) {
                String[] arrcode = countryCodes[i].split(",");
                if (arrcode[1].trim().equalsIgnoreCase(countryCode.trim())) {
                    code = arrcode[0];
                    return code;
                }
                code = appContext.getString(R.string.all_country_default);
            }
        } catch (Exception e) {
            code = appContext.getString(R.string.all_country_default);
        }
        return code;
    }

    /**
     * Sets the six class tip counters to 0, committing each one separately.
     */
    public static void resetClassTips() {

        preferences.edit().putInt("class_find", 0).commit();
        preferences.edit().putInt("class_message", 0).commit();
        preferences.edit().putInt("class_plaza", 0).commit();
        preferences.edit().putInt("class_list", 0).commit();
        preferences.edit().putInt("class_my", 0).commit();
        preferences.edit().putInt("class_wallet", 0).commit();
    }

    // Maps a build channel code to the store domain reported as "downfrom"
    private String mapChannel(String channel) {
        // Null or empty input comes back unchanged. Each listed code maps to one fixed domain, and
        // any other value falls through to the default domain at the end of the chain.
        if (!TextUtils.isEmpty(channel)) {
            if (channel.equals("_2345")) {
                channel = "2345.com";
            } else if (channel.equals("_3g")) {
                channel = "3g.cn";
            } else if (channel.equals("_anzhi")) {
                channel = "anzhi.com";
            } else if (channel.equals("_360")) {
                channel = "apk.360.cn";
            } else if (channel.equals("_91")) {
                channel = "apk.91.com";
            } else if (channel.equals("_chuizi")) {
                channel = "apk.chuizi.com";
            } else if (channel.equals("_imeach")) {
                channel = "apk.maker.example";
            } else if (channel.equals("_letv")) {
                channel = "apk.letv.com";
            } else if (channel.equals("_vip")) {
                channel = "apk.vip.com";
            } else if (channel.equals("_vivo")) {
                channel = "apk.vivo.com";
            } else if (channel.equals("_appchina")) {
                channel = "appchina.com";
            } else if (channel.equals("_baidu")) {
                channel = "baidu.com";
            } else if (channel.equals("_baidutieba")) {
                channel = "baidutieba.com";
            } else if (channel.equals("_baidutieba2")) {
                channel = "baidutieba2.com";
            } else if (channel.equals("_baidutieba3")) {
                channel = "baidutieba3.com";
            } else if (channel.equals("_baidutieba4")) {
                channel = "baidutieba4.com";
            } else if (channel.equals("_baidutieba5")) {
                channel = "baidutieba5.com";
            } else if (channel.equals("_baidutieba6")) {
                channel = "baidutieba6.com";
            } else if (channel.equals("_baidutieba7")) {
                channel = "baidutieba7.com";
            } else if (channel.equals("_cpacoolpad")) {
                channel = "cpa.coolpad.com";
            } else if (channel.equals("_cpafzwhpp")) {
                channel = "cpa.fzwhpp.com";
            } else if (channel.equals("_cpaopenqq")) {
                channel = "cpa.openqq.com";
            } else if (channel.equals("_cpaqqgj")) {
                channel = "cpa.qqgj.com";
            } else if (channel.equals("_cpdbameiqq")) {
                channel = "cpd.bameiqq.com";
            } else if (channel.equals("_cpdios91")) {
                channel = "cpd.ios.91.com";
            } else if (channel.equals("_cpdmumayi")) {
                channel = "cpd.mumayi.com";
            } else if (channel.equals("_cpselu")) {
                channel = "cps.elu.com";
            } else if (channel.equals("_cpssogou")) {
                channel = "cps.sogou.com";
            } else if (channel.equals("_fensitong")) {
                channel = "fensitong.com";
            } else if (channel.equals("_fensitong2")) {
                channel = "fensitong2.com";
            } else if (channel.equals("_fensitong3")) {
                channel = "fensitong3.com";
            } else if (channel.equals("_fensitong4")) {
                channel = "fensitong4.com";
            } else if (channel.equals("_fensitong5")) {
                channel = "fensitong5.com";
            } else if (channel.equals("_fensitong6")) {
                channel = "fensitong6.com";
            } else if (channel.equals("_fensitong7")) {
                channel = "fensitong7.com";
            } else if (channel.equals("_fensitong8")) {
                channel = "fensitong8.com";
            } else if (channel.equals("_fensitong9")) {
                channel = "fensitong9.com";
            } else if (channel.equals("_fensitong10")) {
                channel = "fensitong10.com";
            } else if (channel.equals("_gfan")) {
                channel = "gfan.com";
            } else if (channel.equals("_guangdiantong")) {
                channel = "guangdiantong";
            } else if (channel.equals("_guangdiantong2")) {
                channel = "guangdiantong2";
            } else if (channel.equals("_hiapk")) {
                channel = "hiapk.com";
            } else if (channel.equals("_huaweidevice")) {
                channel = "huaweidevice.com";
            } else if (channel.equals("_lenovomm")) {
                channel = "lenovomm.com";
            } else if (channel.equals("_openqq")) {
                channel = "open.qq.com";
            } else if (channel.equals("_oppo")) {
                channel = "oppo.com";
            } else if (channel.equals("_playgoogle")) {
                channel = "play.google.com";
            } else if (channel.equals("_shengxiaotong")) {
                channel = "shengxiaotong.com";
            } else if (channel.equals("_sogou")) {
                channel = "sogou.com";
            } else if (channel.equals("_tongcheng")) {
                channel = "tongcheng.com";
            } else if (channel.equals("_uccn")) {
                channel = "uc.cn";
            } else if (channel.equals("_ucnew1")) {
                channel = "ucnew1.com";
            } else if (channel.equals("_ucnew2")) {
                channel = "ucnew2.com";
            } else if (channel.equals("_ucnew3")) {
                channel = "ucnew3.com";
            } else if (channel.equals("_ucnew4")) {
                channel = "ucnew4.com";
            } else if (channel.equals("_ucnew5")) {
                channel = "ucnew5.com";
            } else if (channel.equals("_wandoujia")) {
                channel = "wandoujia.com";
            } else if (channel.equals("_wostore")) {
                channel = "wostore.com";
            } else if (channel.equals("_xiaomi")) {
                channel = "xiaomi.com";
            } else if (channel.equals("_yiyonghui")) {
                channel = "yiyonghui.com";
            } else if (channel.equals("_ymliebao")) {
                channel = "ymliebao.com";
            } else if (channel.equals("_youdaozhixuan1")) {
                channel = "youdaozhixuan1";
            } else if (channel.equals("_youdaozhixuan2")) {
                channel = "youdaozhixuan2";
            } else if (channel.equals("_youdaozhixuan3")) {
                channel = "youdaozhixuan3";
            } else if (channel.equals("_youdaozhixuan4")) {
                channel = "youdaozhixuan4";
            } else if (channel.equals("_cpalcm")) {
                channel = "cpa.lcm.com";
            } else if (channel.equals("_nduoa")) {
                channel = "nduoa.com";
            } else if (channel.equals("_meizu")) {
                channel = "meizu.com";
            } else if (channel.equals("_ymliebao1")) {
                channel = "ymliebao1.com";
            } else if (channel.equals("_samsungapps")) {
                channel = "samsungapps.com";
            } else if (channel.equals("_kuhui")) {
                channel = "cpa.kuhui.com";
            } else if (channel.equals("_zhuoyi")) {
                channel = "cpa.zhuoyi.com";
            } else if (channel.equals("_moji")) {
                channel = "cpc.moji.com";
            } else if (channel.equals("_wannianli")) {
                channel = "cpa.wannianli.com";
            } else if (channel.equals("_bmplaygooglecom")) {
                channel = "bm.playgoogle.com";
            } else if (channel.equals("_bmimeachcom")) {
                channel = "bm.maker.example";
            } else if (channel.equals("_bmxiaomicom")) {
                channel = "bm.xiaomi.com";
            } else if (channel.equals("_bmoppocom")) {
                channel = "bm.oppo.com";
            } else if (channel.equals("_dbmhwdevicecom")) {
                channel = "dbm.hwdevice.com";
            } else if (channel.equals("_bmmeizucom")) {
                channel = "bm.meizu.com";
            } else if (channel.equals("_bmzongheco")) {
                channel = "bm.zonghe.com";
            } else if (channel.equals("_bmlenovommcom\t")) {
                channel = "bm.lenovomm.com";
            } else if (channel.equals("_bmuccom")) {
                channel = "bm.uc.com";
            } else if (channel.equals("_bmsogoucom")) {
                channel = "bm.sogou.com";
            } else if (channel.equals("_bmletvcom")) {
                channel = "bm.letv.com";
            } else if (channel.equals("_bmgoogleplaycom")) {
                channel = "bm.googleplay.com";
            } else if (channel.equals("_bmbaiducom")) {
                channel = "bm.baidu.com";
            } else if (channel.equals("_bmhiapkcom")) {
                channel = "bm.hiapk.com";
            } else if (channel.equals("_bmandroid91com")) {
                channel = "bm.android.91.com";
            } else if (channel.equals("_bm360cn")) {
                channel = "bm.360.cn";
            } else if (channel.equals("_bmwandoujiacom")) {
                channel = "bm.wandoujia.com";
            } else if (channel.equals("_bmmqqcom")) {
                channel = "bm.m.qq.com";
            } else if (channel.equals("_bmanzhicom")) {
                channel = "bm.anzhi.com";
            } else if (channel.equals("_bmappchinecom")) {
                channel = "bm.appchine.com";
            } else if (channel.equals("_bmgfancom")) {
                channel = "bm.gfan.com";
            } else if (channel.equals("_bmmumayicom")) {
                channel = "bm.mumayi.com";
            } else if (channel.equals("_bm3gcom")) {
                channel = "bm.3g.com";
            } else if (channel.equals("_bmnduoacom")) {
                channel = "bm.nduoa.com";
            } else if (channel.equals("_apkchuizicom")) {
                channel = "apk.chuizi.com";
            } else if (channel.equals("_bmsamsungappscom")) {
                channel = "bm.samsungapps.com";
            } else if (channel.equals("_xiaoduixiangcom")) {
                channel = "small.maker.example";
            } else {
                channel = "apk.maker.example";
            }
        }

        return channel;
    }
}
