/*
 * Shows another user's profile page and keeps it in step with server replies. onCreate reads the
 * UserInfo2 extra, finds the views, registers two broadcast receivers and sends home-card and
 * relation requests through PacketSender. Callbacks such as onGetUserBaseInfo and
 * onGetUserHomeRelative copy the replies onto the shared user field and rebind each section: honor
 * slots, gifts, medals, protectors, master and apprentices, marriage and cars. Clicks mostly send
 * broadcasts or start other activities, and a voice intro plays through a MediaPlayer whose
 * progress handler4 polls. Views must be found before any bind method runs, since the bind methods
 * dereference them without checks.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.HomeCarAdapter;
import com.elvavan.cnmeach.adapter.HorizontalItemAdapter;
import com.elvavan.cnmeach.branch.misc.AvatarUrls;
import com.elvavan.cnmeach.branch.misc.NoticeManager;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.branch.show.chatlist.ShowVoicePlayer;
import com.elvavan.cnmeach.newpack.activity.GiftCategoryActivity;
import com.elvavan.cnmeach.newpack.activity.MedalActivity;
import com.elvavan.cnmeach.newpack.activity.PlazaSendActivity;
import com.elvavan.cnmeach.newpack.activity.SendPraiseActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.UserApprenticeActivity;
import com.elvavan.cnmeach.newpack.callback.IXmppFacadeCallback;
import com.elvavan.cnmeach.newpack.callback.ItemCallback;
import com.elvavan.cnmeach.newpack.callback.PlaybackListener;
import com.elvavan.cnmeach.newpack.callback.ResultCallback;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.delegate.IAction;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.BadgeHelper;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.TimeFormatUtils;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;
import com.elvavan.cnmeach.newpack.util.animation.EffectType;
import com.elvavan.cnmeach.newpack.view.HomeScorllView;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.IndexSelectListener;
import com.elvavan.cnmeach.newpack.view.ProgressWheel.ProgressWheel;
import com.elvavan.cnmeach.newpack.view.ScrollChangedListener;
import com.elvavan.cnmeach.newpack.view.ViewEventListener;
import com.elvavan.cnmeach.newpack.view.cacheimage.CacheImageLoader;
import com.elvavan.cnmeach.newpack.view.cacheimage.ImageLoadListener;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.ActionSheetDialog;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.newpack.view.dialog.NewCustomDialog;
import com.elvavan.cnmeach.share.ShareParams;
import com.elvavan.cnmeach.share.ShareUtils;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.ConstellationUtil;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.HorizontalListView;
import com.elvavan.duimianduixiang.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import net.calnovan.EventType;
import net.calnovan.LooveeService;
import net.calnovan.NamespaceModuleMap;
import net.calnovan.PacketSender;
import net.calnovan.RequestInfo;
import net.calnovan.RequestParam;
import net.dalrira.UserInfo2;
import net.dalrira.ArticleInfo;
import net.dalrira.ContactInfo;
import net.dalrira.CustomAppraise;
import net.dalrira.Events;
import net.dalrira.FriendDetail;
import net.dalrira.FriendEntry;
import net.dalrira.Gift;
import net.dalrira.NotifyActions;
import net.dalrira.Organization;
import net.dalrira.OrganizationInfo2;
import net.dalrira.ShopItem;
import net.dalrira.SwornInfo;
import net.dalrira.UserInfo;
import net.dalrira.UserStats;

public class NewFriendInfo extends TitleBarActivity implements ResultCallback, ScrollChangedListener,
		PlaybackListener, IndexSelectListener, com.elvavan.cnmeach.newpack.listener.PageListener,
		com.elvavan.cnmeach.newpack.view.ViewListener, IAction, ViewEventListener, IXmppFacadeCallback {

	/**
	 * Created on first use in playBeamAnimation, which posts cleanupTask on it after 2000 ms.
	 * finish, onExitActivity and onReleaseResources remove that callback and set the field back to
	 * null. Because it is static, every instance of the page shares it, so one instance clearing
	 * it also drops a handler another instance created.
	 */
	static Handler mainHandler;
	/**
	 * Set at the end of onCreate and cleared by finish and onExitActivity, so it refers to the
	 * most recently created page. A second page opened over this one replaces it, and finishing
	 * either page sets it to null.
	 */
	public static NewFriendInfo instance = null;
	private ImageView topImage;
	private LinearLayout infoLayout1;
	private LinearLayout infoLayout2;
	private LinearLayout infoLayout3;
	private LinearLayout infoLayout4;
	private LinearLayout infoLayout5;
	private LinearLayout infoLayout6;
	private LinearLayout infoLayout7;
	private FriendDetail friendDetail;
	private ImageView animImage;
	private AnimationDrawable animDrawable;
	/**
	 * Holds the "evaluate" extra returned for request code 111, the code onPraiseClicked uses to
	 * start SendPraiseActivity. It stays unchanged when that page ends without RESULT_OK.
	 */
	String evaluateText;
	private String savedText;
	private FriendEntry friendEntry;
	/**
	 * Local path of the cached voice file, which startVoice resolves from App.audioDir and the
	 * voice URL. A null result means the file is not on disk yet, and startVoice then asks for a
	 * download instead of playing.
	 */
	String dataKey;
	private LinearLayout detailLayout;
	private TextView detailText1;
	private TextView detailText2;
	private TextView detailText3;
	private LinearLayout infoLayout8;
	private LinearLayout infoLayout9;
	private TextView nameText;
	private TextView idText;
	private NetworkedCacheableImageView avatarView;
	private ImageView avatarIcon;
	private TextView profileText1;
	private TextView profileText2;
	private ImageView profileIcon;
	private TextView profileText3;
	private ImageButton actionButton;
	private NetworkedCacheableImageView photoView1;
	private NetworkedCacheableImageView photoView2;
	private NetworkedCacheableImageView photoView3;
	private NetworkedCacheableImageView photoView4;
	private NetworkedCacheableImageView photoView5;
	private NetworkedCacheableImageView photoView6;
	private NetworkedCacheableImageView photoView7;
	private NetworkedCacheableImageView photoView8;
	private TextView photoText1;
	private TextView photoText2;
	private TextView photoText3;
	private TextView photoText4;
	private TextView photoText5;
	private LinearLayout giftLayout1;
	private LinearLayout giftLayout2;
	private LinearLayout giftLayout3;
	private LinearLayout giftLayout4;
	private NetworkedCacheableImageView giftImage1;
	private NetworkedCacheableImageView giftImage2;
	private NetworkedCacheableImageView giftImage3;
	private NetworkedCacheableImageView giftImage4;
	private LinearLayout giftContainer;
	private TextView giftCountText;
	private LinearLayout honorContainer;
	private RelativeLayout honorLayout;
	private NetworkedCacheableImageView honorImage1;
	private NetworkedCacheableImageView honorImage2;
	private NetworkedCacheableImageView honorImage3;
	private NetworkedCacheableImageView honorImage4;
	private NetworkedCacheableImageView honorImage5;
	private NetworkedCacheableImageView honorImage6;
	private NetworkedCacheableImageView honorImage7;
	private NetworkedCacheableImageView honorImage8;
	private NetworkedCacheableImageView honorImage9;
	private NetworkedCacheableImageView honorImage10;
	private TextView detailText4;
	private FrameLayout honorFrame1;
	private FrameLayout honorFrame2;
	private FrameLayout honorFrame3;
	private FrameLayout honorFrame4;
	private FrameLayout honorFrame5;
	private FrameLayout honorFrame6;
	private FrameLayout honorFrame7;
	private TextView honorText1;
	private TextView honorText2;
	private TextView honorText3;
	private TextView honorText4;
	private TextView honorText5;
	private TextView honorText6;
	private TextView honorText7;
	private TextView honorText8;
	private FrameLayout honorFrame8;
	private FrameLayout honorFrame9;
	private FrameLayout honorFrame10;
	private FrameLayout honorFrame11;
	private TextView honorText9;
	private TextView honorText10;
	private TextView honorText11;
	private TextView honorText12;
	private ImageView cardImage;
	private LinearLayout cardLayout1;
	private RelativeLayout cardPanel1;
	private LinearLayout cardLayout2;
	private TextView cardText1;
	private TextView cardText2;
	private TextView cardText3;
	private TextView cardText4;
	private TextView cardText5;
	private TextView cardText6;
	private ImageView cardIcon1;
	private ImageView cardIcon2;
	private ImageView cardIcon3;
	private TextView cardText7;
	private TextView cardText8;
	private RelativeLayout cardPanel2;
	private LinearLayout cardLayout3;
	private LinearLayout cardLayout4;
	private ImageView cardIcon4;
	private ImageView cardIcon5;
	private ImageView cardIcon6;
	private TextView cardText9;
	private ImageView cardIcon7;
	private LinearLayout cardLayout5;
	private LinearLayout cardLayout6;
	private LinearLayout cardLayout7;
	private NetworkedCacheableImageView honorImage11;
	ImageView coverImage;
	TextView coverText;
	private NetworkedCacheableImageView frameImage1;
	private NetworkedCacheableImageView frameImage2;
	private ImageView frameIcon;
	private ArrayList albumList;
	private LinearLayout statusLayout;
	private LinearLayout statusContainer;
	private ImageView statusIcon1;
	private NetworkedCacheableImageView statusImage1;
	private ImageView statusIcon2;
	private NetworkedCacheableImageView statusImage2;
	private LinearLayout statusRow;
	private TextView statusText;
	private RelativeLayout showLayout;
	private TextView showNameText;
	private TextView showValueText;
	private ImageView showLevelImage;
	private ImageView badgeIcon;
	ImageView badgeIcon1;
	ImageView badgeIcon2;
	ImageView badgeIcon3;
	ImageView badgeIcon4;
	private LinearLayout horizontalListLayout;
	private HorizontalListView horizontalListView;
	private HorizontalItemAdapter listAdapter;
	private TextView hintText1;
	private TextView hintText2;
	private LinearLayout blockLayout1;
	private LinearLayout blockLayout2;
	private LinearLayout blockLayout3;
	private LinearLayout blockLayout4;
	private LinearLayout blockLayout5;
	private LinearLayout blockLayout6;
	private TextView blockText1;
	private TextView blockText2;
	private TextView blockText3;
	private TextView blockText4;
	TextView blockText5;
	private TextView blockText6;
	private LinearLayout voiceLayout;
	RelativeLayout voicePanel;
	private ImageView voiceIcon;
	private TextView voiceText;
	private LinearLayout voiceInfoLayout;
	private ImageView voicePlayIcon;
	private TextView voiceLengthText;
	private ImageView voiceStateIcon;
	ProgressWheel progressWheel;
	private TextView voiceNumText;
	private FrameLayout rankFrame1;
	private FrameLayout rankFrame2;
	private FrameLayout rankFrame3;
	private FrameLayout rankFrame4;
	private LinearLayout rankLayout1;
	private LinearLayout rankLayout2;
	private LinearLayout rankLayout3;
	private LinearLayout rankLayout4;
	private LinearLayout rankLayout5;
	private ImageView scrollTopIcon;
	private HomeScorllView homeScrollView;
	private View pathMenuLayout;
	private View menuView;
	private Animation showAnimation;
	private Animation hideAnimation;
	FrameLayout galleryFrame1;
	FrameLayout galleryFrame2;
	FrameLayout galleryFrame3;
	FrameLayout galleryFrame4;
	private FrameLayout galleryFrame5;
	NetworkedCacheableImageView galleryImage1;
	NetworkedCacheableImageView galleryImage2;
	NetworkedCacheableImageView galleryImage3;
	NetworkedCacheableImageView galleryImage4;
	NetworkedCacheableImageView galleryImage5;
	private TextView labelText1;
	private TextView labelText2;
	private TextView labelText3;
	private TextView labelText4;
	private TextView labelText5;
	private TextView labelText6;
	private TextView labelText7;
	private TextView labelText8;
	private TextView labelText9;
	private TextView labelText10;
	NetworkedCacheableImageView thumbImage1;
	NetworkedCacheableImageView thumbImage2;
	NetworkedCacheableImageView thumbImage3;
	NetworkedCacheableImageView thumbImage4;
	NetworkedCacheableImageView thumbImage5;
	NetworkedCacheableImageView thumbImage6;
	NetworkedCacheableImageView thumbImage7;
	NetworkedCacheableImageView thumbImage8;
	NetworkedCacheableImageView thumbImage9;
	private LinearLayout thumbLayout1;
	private LinearLayout thumbLayout2;
	private LinearLayout thumbLayout3;
	private FrameLayout thumbFrame1;
	private FrameLayout thumbFrame2;
	private FrameLayout thumbFrame3;
	private FrameLayout thumbFrame4;
	NetworkedCacheableImageView ivMaster3;
	NetworkedCacheableImageView ivMaster4;
	private boolean fadeBgFlag;
	/**
	 * These flags record which honor frame has been pushed down by a first tap. toggleHonorView
	 * raises one and moves its frame; a tap while the flag is raised opens the detail dialog
	 * instead. applyTopMargins lowers every raised flag and moves that frame back up when the page
	 * scrolls.
	 */
	private boolean hallOfFameFlag;
	private boolean hotHonorFlag;
	private boolean glamourHonorFlag;
	private boolean regalHonorFlag;
	private boolean newHonorFlag;
	private boolean hotHonorFlag2;
	private boolean glamourHonorFlag2;
	private boolean regalHonorFlag2;
	private boolean newHonorFlag2;
	private boolean honorFlag3;
	private boolean noOneGroupFlag;
	LinearLayout protectBaseLayout1;
	LinearLayout protectBaseLayout2;
	LinearLayout protectBaseLayout3;
	LinearLayout protectBaseLayout4;
	FrameLayout protectLayout1;
	FrameLayout protectLayout2;
	FrameLayout protectLayout3;
	FrameLayout protectLayout4;
	NetworkedCacheableImageView protectIcon1;
	NetworkedCacheableImageView protectIcon2;
	NetworkedCacheableImageView protectIcon3;
	NetworkedCacheableImageView protectIcon4;
	TextView protectDayText1;
	TextView protectDayText2;
	TextView protectDayText3;
	TextView protectDayText4;
	private FrameLayout marryLayout;
	private NetworkedCacheableImageView loverAvatar;
	private LinearLayout marryBaseLayout;
	private TextView marryDaysText;
	FrameLayout flMaster1;
	FrameLayout flMaster2;
	FrameLayout flMaster3;
	FrameLayout flMaster4;
	NetworkedCacheableImageView ivMaster1;
	NetworkedCacheableImageView ivMaster2;
	/**
	 * Filled by refreshTopRanking from user.getAppraiseList(); the first three entries drive the
	 * three evaluation rows.
	 */
	private ArrayList photoList;
	private DisplayImageOptions imageOptions;
	/**
	 * The profile being shown. readIntentExtras, setFriend and setFriendWithOrganization replace
	 * it, onGetUserBaseInfo swaps in the payload when it is the same user, and onDestroy sets it
	 * to null. Most methods dereference it without a check, so they assume a user was passed in.
	 */
	public UserInfo2 user;
	private final String tagName = "NewFriendInfo";
	private ArrayList giftList = new ArrayList();
	private final int STOP_VOICE = 0;
	private final int PLAY_VOICE = 1;
	private final int PAUSE_VOICE = 2;
	/**
	 * Holds 0, 1 or 2 as literals. stopVoice sets 0, startVoice sets 1 after it broadcasts a
	 * download request, and playVoice sets 2 once MediaPlayer has started. onStateChanged starts
	 * playback on 0, stops it on 2 and ignores 1, and the countdown and progress loops re-post
	 * themselves only while it is 2.
	 */
	int playState = 0;
	/**
	 * playVoice creates a new player for every playback, and stopVoice releases it and sets it to
	 * null, so a non-null value means a voice is loaded.
	 */
	MediaPlayer mediaPlayer = null;
	/**
	 * Becomes true only when onGetUserBaseInfo receives flags 0. Until then startVoice and
	 * toggleFavorite return without doing anything.
	 */
	boolean active = false;
	/**
	 * toggleFavorite acts only while this is false and sets it to true before sending. No method
	 * of this class clears it again, and the field is package-visible.
	 */
	boolean handled = false;
	boolean paused = false;
	private final int SLOT_BASE = 0;
	private final int PHOTO_SLOT_COUNT = 1;
	private final int GIFT_SLOT_COUNT = 2;
	private final int REQUEST_CODE = 3;
	/**
	 * Set in onCreate just before the forced load and cleared by applyFriendData. onStart reloads
	 * only while it is false, so the first onStart after onCreate does not send a second round of
	 * requests.
	 */
	private boolean flagUpload = false;
	/**
	 * True when the part of the jid before '@' equals the logged-in username. readIntentExtras
	 * sets it before findViews runs, which is what lets findViews hide bt_finish.
	 * updateFooterButtons also leaves the footer hidden on the owner's page.
	 */
	private boolean flagSelf = false;
	boolean friendLoaded = false;
	/**
	 * Starts empty. applyPendingText copies it onto the user's remark only when it is non-empty,
	 * so the empty default never overwrites a remark.
	 */
	private String pendingRemark = "";
	boolean stopped = false;
	boolean finished = false;
	private boolean experienceLoaded = false;
	private boolean refreshPending = false;
	/**
	 * Raised whenever a new user is set. The bind*Slot methods slide their frame in only while it
	 * is true, and refreshHonorSlots lowers it after placing at least one title. Later refreshes
	 * of the same user therefore show the slots without the slide.
	 */
	private boolean beamPlaying = false;
	/**
	 * Full-screen gift overlay that playGiftAnimation inflates according to the gift id and
	 * attaches with addContentView. It is hidden on finish and onExitActivity, set to null by
	 * onReleaseResources and unbound in onDestroy.
	 */
	View footerView = null;
	/**
	 * Set by playGiftAnimation once the sender-avatar step has run. Together with giftIconLoaded
	 * it gates dispatchGiftEffect, finishGiftEffect and playBeamAnimation. finish, onExitActivity
	 * and onReleaseResources clear both flags.
	 */
	boolean receiversRegistered = false;
	boolean giftIconLoaded = false;
	/**
	 * Organization passed with the "org" extra or through setFriendWithOrganization. It goes
	 * unchanged to PlazaSendActivity, and finish and onExitActivity set it to null.
	 */
	private Organization cachedUser = null;
	/**
	 * Honor frames in the order collectHonorViews adds them. refreshHonorSlots clears their tags
	 * and then treats a frame with a null tag as free when it places leftover titles, so the order
	 * here decides which frame a leftover title lands in.
	 */
	private ArrayList cachedList = new ArrayList();
	private boolean sectionShown1 = false;
	private boolean sectionShown2 = false;
	private boolean sectionShown3 = false;
	private boolean sectionShown4 = false;
	private boolean comeWed = false;
	/**
	 * Has two uses. It holds keys of the form image URL plus view hashCode, which
	 * markImageRequested records so a view does not fetch the same picture twice. It also holds
	 * honor keys that no switch case in refreshHonorSlots matched. refreshHonorSlots and finish
	 * clear it, which also lets every image be requested again.
	 */
	private ArrayList<String> pendingKeys = new ArrayList<String>();
	/**
	 * The listeners, receivers, handlers and runnables below are built during construction, each
	 * given this activity, so they exist before onCreate runs.
	 */
	private ImageLoadListener imageLoader = new FriendImageLoadListener(this);
	private View.OnTouchListener touchListener = new NoOpTouchListener(this);
	private final int limit = 0;
	private BroadcastReceiver actionReceiver = new NewFriendInfoReceiver(this);
	private BroadcastReceiver secondaryReceiver = new FriendStateReceiver(this);
	private final Handler uiHandler = new Handler();
	private Runnable timerRunnable = new FriendInfoTimerRunnable(this);
	private Runnable progressRunnable = new FriendInfoProgressRunnable(this);
	/**
	 * Used by the more-operations menu, not by lifecycle code. showMoreOperations sets it true for
	 * the seven-item menu without the special-focus entry and false for the eight-item menu.
	 * handleMoreOperation reads it to map the chosen index.
	 */
	private boolean destroyed = true;
	private View.OnClickListener clickListener = new ViewIdClickListener(this);
	boolean refreshFlag = false;
	private final int MODE_ONE = 1;
	private final int MODE_TWO = 2;
	Handler saveResultHandler = new SaveResultHandler(this);
	boolean firstShow = true;
	private View.OnClickListener headerClickListener = new HeaderClickListener(this);
	private ItemCallback photoItemCallback = new PhotoItemCallback(this);
	private ItemCallback giftItemCallback = new GiftItemCallback(this);
	private ItemCallback honorItemCallback = new HonorItemCallback(this);
	private View.OnClickListener tagDetailListener = new TagDetailClickListener(this);
	private View.OnClickListener tagActionListener = new TagActionClickListener(this);
	private View.OnClickListener friendProfileListener = new FriendProfileClickListener(this);
	private View.OnClickListener apprenticeListener = new ApprenticeClickListener(this);
	/**
	 * Set once playGiftAnimation gets past its checks and never cleared in this class. The gift
	 * animation therefore runs at most once per page instance, even when setFriend switches users.
	 */
	private boolean giftAnimStarted = false;
	private Runnable cleanupTask = new ClearPopupRunnable(this);
	private ImageLoadingListener backgroundLoader = new FriendBackgroundLoader(this);
	boolean headerReady = false;
	boolean footerReady = false;
	private Handler newFriendHandler = new NewFriendHandler(this);
	boolean profileReady = false;
	private boolean photosReady = false;
	/**
	 * Number of apprentices found by bindShifuSection. The shifu layout click opens the apprentice
	 * list only when this is above zero.
	 */
	private int apprenticeCount = 0;
	View.OnClickListener actionClickListener = new NewFriendActionClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reset first because onGetUserBaseInfo checks it before marking the page loaded.
		this.finished = false;
		App.pushActivity(this, "NewFriendInfo");
		// The intent extras are read before the layout is built because findViews checks flagSelf,
		// which readIntentExtras sets.
		readIntentExtras();
		comeWed = getIntent().getBooleanExtra("isComeWed", false);
		initImageOptions();
		initLayout();
		// the page draws its own title; initTitleBar would set a fresh base layout over the content
		hideTitleBar();
		// initViews depends on the views found by initLayout. collectHonorViews needs the honor
		// frames, and the sizing helpers need the gallery, gift and protect views.
		initViews();
		// The master frames are looked up inside initViews, so this call has to come after it.
		registerMasterFrames();
		// The receivers are registered before the first requests go out, so result broadcasts for
		// the registered actions that arrive after the requests reach this page.
		registerReceivers();
		this.flagUpload = true;
		// A forced load also shows the loading indicator and asks for the photo list. It does
		// nothing when the network or login check fails or when no user was passed.
		loadFriendData(true);
		System.gc();
		instance = this;
		// Lets the first honor refresh slide its slots in.
		this.beamPlaying = true;
		setSwipeEnabled(false);
	}

	public void setFriend(UserInfo2 user) {
		// The previous user's images are released before the new user is stored. With a null
		// argument nothing else changes except the reset at the end.
		releaseImages(true);
		this.user = user;
		if (this.user != null) {
			// Any voice intro still playing belongs to the previous user, so it is stopped before
			// the page is rebound.
			stopVoice();
			this.beamPlaying = true;
			this.friendLoaded = true;
			// Clears honor frames, effects and notices, releases resources, and rebinds the header
			// from the new user (see registerActionReceiver).
			registerActionReceiver();
			// Only a non-empty jid containing '@' is checked. For "12345@host" the part before '@'
			// is "12345", which is compared with the account username.
			if (!StringUtils.isEmpty(this.user.getJid())
					&& this.user.getJid().contains("@")) {
				String phoneNum = this.user.getJid()
						.substring(
								0,
								this.user.getJid()
										.indexOf("@"));
				// The shown profile belongs to the logged-in account
				if (App.currentAccount.getUsername().equals(phoneNum)) {
					this.flagSelf = true;
				}
			}
			// The forced reload sends the home and relation requests for the new jid.
			loadFriendData(true);
		}
		resetView(statusContainer);
	}

	public void setFriendWithOrganization(UserInfo2 user, Organization org, String text) {
		// Follows setFriend step by step and also keeps the Organization, which the call-text
		// click forwards to PlazaSendActivity. It does not reset statusContainer at the end.
		releaseImages(true);
		this.user = user;
		this.cachedUser = org;
		if (this.user != null) {
			stopVoice();
			this.beamPlaying = true;
			this.friendLoaded = true;
			registerActionReceiver();
			if (!StringUtils.isEmpty(this.user.getJid())
					&& this.user.getJid().contains("@")) {
				String phoneNum = this.user.getJid()
						.substring(
								0,
								this.user.getJid()
										.indexOf("@"));
				if (App.currentAccount.getUsername().equals(phoneNum)) {
					this.flagSelf = true;
				}
			}
			loadFriendData(true);
		}
	}

	private void registerActionReceiver() {
		// Resets the page for a new user. Honor frames and effects go away, notices close,
		// onReleaseResources drops the overlay and cached drawables, and the header is rebound
		// before the footer buttons are hidden.
		hideHonorViews();
		hideEffectView();
		dismissNotice();
		onReleaseResources();
		bindFriendInfo();
		// The argument is this.user itself, so the copy leaves the fields unchanged. Its lasting
		// effects are the recomputed location and the rebound gift count.
		copyFriendInfo(user);
		// The footer and gift button stay hidden until updateFooterButtons shows them after the
		// base-info reply, and only on someone else's page.
		findViewById(R.id.footer_viewe).setVisibility(View.GONE);
		findViewById(R.id.btn_gift).setVisibility(View.GONE);
		// Marks the "NewFriendInfo" tag active again in the shared image cache after releaseImages
		// released it.
		App.fromContext((Context) NewFriendInfo.this).getImageCache().setTagActive(true, "NewFriendInfo");
		initOptionalViews();
	}

	final void applyPendingText() {
		if (!TextUtils.isEmpty(this.pendingRemark)) {
			user.setRemark(this.pendingRemark);
		}
	}

	private void showMatchResult(UserInfo2 user) {
		// The layout is hidden first, so a user with no dating-match id leaves it hidden. Level
		// and score are parsed with a default of 0: "7" shows level 7, and a missing or
		// non-numeric score shows 0 in the formatted result text.
		goneView(showLayout);
		if (user == null || TextUtils.isEmpty(user.datingMatchId)) return;
		showView(showLayout);
		showNameText.setText(user.datingMatchName);
		ArrayUtils.setLevelIcon(showLevelImage,
				NumberParser.parseIntOrDefault(user.datingMatchLevel, 0));
		String string = String.format(
				getString(R.string.string_dating_matches_result_score),
				NumberParser.parseIntOrDefault(user.datingMatchScore, 0));
		showValueText.setText(string);
		// Each call builds a fresh ShowUserClickListener that holds the user passed in.
		showLayout.setOnClickListener(new ShowUserClickListener(this, user));
	}

	// Copies the refreshed profile values onto the currently shown user.
	private void copyFriendInfo(UserInfo2 user) {
		this.user.setNickname(user.getNickname());
		this.user.setAge(user.getAge());
		this.user.setConstellation(user.getConstellation());
		this.user.setGender(user.getGender());
		this.user.setProvince(user.getProvince());
		this.user.setCity(user.getCity());
		this.user.setHeight(user.getHeight());
		this.user.setWeight(user.getWeight());
		this.user.setOccupation(user.getOccupation());
		this.user.setEducation(user.getEducation());
		this.user.setIncome(user.getIncome());
		this.user.setSignature(user.getSignature());
		this.user.setVipLevel(user.getVipLevel());
		this.user.setBloodType(user.getBloodType());
		// getStats() is dereferenced on both objects, so both users must carry a stats object.
		this.user.getStats().setGlamour(user.getStats().getGlamour());
		this.user.getStats().setWealth(user.getStats().getWealth());
		this.user.getStats().setExperience(user.getStats().getExperience());
		this.user.getStats().setMedalCount(user.getStats().getMedalCount());
		this.user.getStats().setLevel(user.getStats().getLevel());
		this.user.getStats().setFollowCount(user.getStats().getFollowCount());
		this.user.getStats().setFansCount(user.getStats().getFansCount());
		this.user.getStats().setVisitCount(user.getStats().getVisitCount());
		this.user.getStats().setFlowerCount(user.getStats().getFlowerCount());
		this.user.getStats().setGiftCount(user.getStats().getGiftCount());
		this.user.setBirthday(user.getBirthday());
		this.user.setAvatar(user.getAvatar());
		// The location is rebuilt only when both province and city are non-empty; for example "P"
		// and "C" become "P C". Otherwise the previous location stays.
		if (!TextUtils.isEmpty(this.user.getProvince())
				&& !TextUtils.isEmpty(this.user.getCity())) {
			this.user.setLocation(user.getProvince() + " " + user.getCity());
		}
		// The gift count label is refreshed here because the copy may have changed the count.
		bindGiftCount(this.user);
		this.user.setHobbies(user.getHobbies());
	}

	private void showOrganizationTitle() {
		if (user != null) {
			OrganizationInfo2 couple = user.getOrganization();
			if (couple != null) {
				// Stores the organization id in App whenever the user has an organization. A user
				// without one leaves the stored id as it was.
				App.setOrganizationId(couple.getId());
				String titleType = couple.getTitleType();
				if (!StringUtils.isEmpty(titleType)) {
					if (titleType.equals("1")) {
						getString(R.string.string_organization_title_1);
					} else if (titleType.equals("2")) {
						getString(R.string.string_organization_title_2);
					} else if (titleType.equals("3")) {
					}
				}
			}
		}
	}
    private final int contentLayoutId = 0;
    private AnimationDrawable loadingAnimation;
    private NetworkedCacheableImageView avatarView1;
    private NetworkedCacheableImageView avatarView2;
    private NetworkedCacheableImageView avatarView3;
    private NetworkedCacheableImageView avatarView4;
    private NetworkedCacheableImageView avatarView5;
    private NetworkedCacheableImageView avatarView6;
    private NetworkedCacheableImageView avatarView7;
    private NetworkedCacheableImageView avatarView8;
    private NetworkedCacheableImageView childAvatarOne;
    private NetworkedCacheableImageView childAvatarTwo;
    private NetworkedCacheableImageView childAvatarThree;
    private NetworkedCacheableImageView bigAvatarView;
    private ImageButton backButton;
    private TextView greetingView;
    private TextView addressText;
    private TextView marriageView;
    private LinearLayout actionLayout;
    private ImageView genderIcon;
    private ImageView occupationIcon;
    private ImageView zodiacIcon;
    private NetworkedCacheableImageView backgroundPhoto;
    private NetworkedCacheableImageView avatarPhoto;
    private ImageView ageIcon;
    private TextView levelText;
    private TextView titleIconView;
    private ImageView titleBadgeView;
	private UserStats voiceInfo;
    private ImageView relationIcon;
    private TextView noteView;
    private NetworkedCacheableImageView backgroundImage;
    NetworkedCacheableImageView galleryImage6;
    NetworkedCacheableImageView galleryImage7;
    NetworkedCacheableImageView galleryImage8;
    private NetworkedCacheableImageView bottomImage5;
    NetworkedCacheableImageView bottomImage1;
    NetworkedCacheableImageView bottomImage2;
    NetworkedCacheableImageView bottomImage3;
    NetworkedCacheableImageView bottomImage4;
    NetworkedCacheableImageView thumbPhoto9;
    private LinearLayout giftLayout7;
    private FrameLayout actionFrame1;
    private TextView actionText1;
    private TextView actionText3;
	private CacheImageLoader imageCache;

    public void applyFriendData(UserInfo2 source) {
        if (user != null) {

            // Copies a newer server copy onto the existing user object field by field instead of
            // replacing it, so views and other holders of this object see the new values. Nothing
            // happens while user is null.
            user.setProfileStatus(source.getProfileStatus());
            user.setLastActiveTime(source.getLastActiveTime());
            user.setNick(source.getNick());
            user.setGender(source.getGender());
            user.setBirthday(source.getBirthday());
            user.setLocation(source.getLocation());

            user.setAvatar(source.getAvatar());
            user.setMarriageStatus(source.getMarriageStatus());

            user.setInviteRole(source.getInviteRole());
            // Photos changed locally are kept; the server list replaces them only when
            // isPhotosModified is false.
            if(!user.isPhotosModified()) {
                user.setPhotos(source.getPhotos());
            }

            user.setVoicePlayed(source.getVoicePlayed());
            user.setDatingStatus(source.getDatingStatus());
            user.setVoiceShow(source.getVoiceShow());
            user.setJoinedActivity(source.getJoinedActivity());

            user.setLevelInfo(source.getLevelInfo());
            user.setGlamour(source.getGlamour());
            user.setCharm(source.getCharm());
            user.setAge(source.getAge());
            user.setMemberLevel(source.getMemberLevel());

            user.setCouncilor(source.getCouncilor());
            user.setVoiceDownloadAllowed(source.getVoiceDownloadAllowed());
            user.setRepresentative(source.getRepresentative());
            user.setCoinInfo(source.getCoinInfo());
            user.setFans(source.getFans());

            user.setContractAmount(source.getContractAmount());
            user.setDeposit(source.getDeposit());

            user.setAdmin(source.getAdmin());

            user.setTags(source.getTags());
            user.setOccupation(source.getOccupation());
            user.setJobList(source.getJobList());
            user.setAnchorVoiceSeconds(source.getAnchorVoiceSeconds());

            user.setAgencyUser(source.getAgencyUser());
            user.setCoinType(source.getCoinType());
            user.setZodiacAnimal(source.getZodiacAnimal());
            user.setStarSign(source.getStarSign());
            user.setSchedule(source.getSchedule());
            user.setChannel(source.getChannel());

            user.setZodiac(source.getZodiac());
            user.setDiligence(source.getDiligence());

            // The attention, fans-degree and personal-tag values become text through string
            // concatenation, so a number such as 3 becomes "3".
            user.setAttention("" + source.getAttention());
            user.setAnchor(source.getAnchor());
            user.setInviter(source.getInviter());
            user.setStarLevel(source.getStarLevel());
            user.setBananas(source.getBananas());

            user.setGroup(source.getGroup());
            user.setFansDegree("" + source.getFansDegree());
            user.setCommonFriends(source.getCommonFriends());
            user.setCertification(source.getCertification());

            user.setPersonalTag("" + source.getPersonalTag());
            user.setLastLogin(source.getLastLogin());
            user.setUserTitle(source.getUserTitle());
            user.setExperience(source.getExperience());

            user.setNetCoins(source.getNetCoins());
            user.setCommunityStar(source.getCommunityStar());
            user.setSkill(source.getSkill());

            // A reply without a remark keeps the remark already on the user.
            if (source.getRemark() != null) {
                user.setRemark(source.getRemark());
            }
            // Clearing flagUpload lets the next onStart send a non-forced reload.
            flagUpload = false;

            // The favorite state may have changed, so the attention icon, its text and the cached
            // task entry are refreshed.
            updateAttentionButton();

            user.getRelationInfo().setInviteList(source.getRelationInfo().getInviteList());
            user.getRelationInfo().setBoostList(source.getRelationInfo().getBoostList());

            user.setRelationInfo(source.getRelationInfo());


            user.intimacyLevel = source.intimacyLevel;
            user.contractLevel = source.contractLevel;
            user.contractTime = source.contractTime;
            user.authState = source.authState;


            user.expressionId = source.expressionId;

            bindReserved(user);
            bindGiftsNum(user);

            showOrganizationTitle();

            if (user != null) {
                // Writes the updated user and contact to the session store.
                App.sessionStore.saveUser(user);
                App.sessionStore.updateContact(user);
            }
            if (user.isFriend()) {
                App.sessionStore.updateRelation(user.getJid(), 5);
            }


            user.setBackground(source.getBackground());
            user.redPacketShown = source.redPacketShown;

            user.blockState = source.blockState;
            user.videoDownloadAllowed = source.videoDownloadAllowed;

            // Pushes nickname, signature, avatar and relation into the cached contact and task
            // entries when a contact for this jid exists.
            updateCachedFriend();
        }

    }

    @Override
    public void finish() {
        // Cleanup runs after super.finish. It detaches listeners and receivers and drops
        // references, so the finished page no longer holds images or callbacks.
        finished = true;
        cachedUser = null;
        super.finish();
        if (homeScrollView != null) {
            // The scroll view's listener is this activity, so it is detached before the view
            // reference is dropped.
            homeScrollView.setScrollListener(null);
        }
        homeScrollView = null;
        dismissNotice();
        hideEffectView();
        instance = null;
        this.loadingAnimation = null;
        // Each receiver has its own try block. An exception from the first unregisterReceiver call
        // therefore does not stop the second receiver from being unregistered; Android throws
        // IllegalArgumentException for a receiver that is not registered.
        try {
            if (this.actionReceiver != null) {
                unregisterReceiver(actionReceiver);
            }
            actionReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (this.secondaryReceiver != null) {
                unregisterReceiver(secondaryReceiver);
            }
            secondaryReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // cleanupTask is removed from the shared static handler so it cannot run against this page
        // after it finishes.
        if (mainHandler != null) {
            mainHandler.removeCallbacks(this.cleanupTask);
            cleanupTask = null;
            mainHandler = null;
        }
        this.receiversRegistered = false;
        this.giftIconLoaded = false;
        // The overlay is hidden here but the field keeps its value; onReleaseResources and
        // onDestroy drop it.
        if (footerView != null) {
            footerView.setVisibility(View.GONE);
        }

        if (backgroundPhoto != null) {
            backgroundPhoto.setLoadListener(null);
            backgroundPhoto = null;
        }

        if (avatarPhoto != null) {
            avatarPhoto.setLoadListener(null);
            avatarPhoto = null;
        }
        if (imageCache != null) {
            imageCache = null;
        }
        // Stops any effects AnimationEffects is still playing.
        AnimationEffects.clearEffects();
        // Resets the menu-shape flag to the seven-item layout.
        destroyed = true;
        // Forgets all recorded image requests and leftover honor keys.
        this.pendingKeys.clear();
    }

    @Override
    public void onExitActivity() {
        // Performs the same cleanup as finish, except that both receivers share one try block and
        // destroyed and pendingKeys are left as they are.
        finished = true;
        cachedUser = null;
        super.onExitActivity();
        if (homeScrollView != null) {
            homeScrollView.setScrollListener(null);
        }
        homeScrollView = null;
        dismissNotice();
        hideEffectView();
        instance = null;
        this.loadingAnimation = null;
        try {
            if (this.actionReceiver != null) {
                unregisterReceiver(actionReceiver);
            }
            if (this.secondaryReceiver != null) {
                unregisterReceiver(secondaryReceiver);
            }
            actionReceiver = null;
            secondaryReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mainHandler != null) {
            mainHandler.removeCallbacks(this.cleanupTask);
            cleanupTask = null;
            mainHandler = null;
        }
        this.receiversRegistered = false;
        this.giftIconLoaded = false;
        if (footerView != null) {
            footerView.setVisibility(View.GONE);
        }

        if (backgroundPhoto != null) {
            backgroundPhoto.setLoadListener(null);
            backgroundPhoto = null;
        }

        if (avatarPhoto != null) {
            avatarPhoto.setLoadListener(null);
            avatarPhoto = null;
        }
        if (imageCache != null) {
            imageCache = null;
        }
        AnimationEffects.clearEffects();
    }


    /**
     * Releases all cached images and bitmaps with corresponding tag
     */
    public void releaseImages(boolean clearMemory) {
        // With clearMemory true, the bitmaps are detached from the views before the cache releases
        // them. onStop passes false, so the views keep their pictures and only recycleImages and
        // the cache release run.
        if (clearMemory) {
            this.avatarView.setImageBitmap(null);
            this.galleryImage1.setImageBitmap(null);
            this.galleryImage2.setImageBitmap(null);
            this.galleryImage3.setImageBitmap(null);
            this.galleryImage4.setImageBitmap(null);
            this.galleryImage5.setImageBitmap(null);
            this.galleryImage6.setImageBitmap(null);
            this.galleryImage7.setImageBitmap(null);
            this.galleryImage8.setImageBitmap(null);
            this.avatarView1.setImageBitmap(null);
            this.avatarView2.setImageBitmap(null);
            this.avatarView3.setImageBitmap(null);
            this.avatarView4.setImageBitmap(null);
            this.avatarView5.setImageBitmap(null);
            this.avatarView6.setImageBitmap(null);
            this.avatarView7.setImageBitmap(null);
            this.avatarView8.setImageBitmap(null);
            this.childAvatarOne.setImageBitmap(null);
            this.childAvatarTwo.setImageBitmap(null);
            this.childAvatarThree.setImageBitmap(null);
            this.bigAvatarView.setImageBitmap(null);
            this.bottomImage1.setImageBitmap(null);
            this.bottomImage2.setImageBitmap(null);
            this.bottomImage3.setImageBitmap(null);
            this.bottomImage4.setImageBitmap(null);
            this.bottomImage5.setImageBitmap(null);
            this.thumbPhoto9.setImageBitmap(null);
            // The background of thumbPhoto9, which initViews set to baishi_bg_press, is removed as
            // well.
            this.thumbPhoto9.setBackgroundDrawable(null);
            this.backgroundImage.setImageBitmap(null);
        }
        // Runs in both modes; when clearMemory is true it runs after the views have let go of
        // their bitmaps.
        recycleImages();
        // Releases the cache entries under the "NewFriendInfo" tag, which the image loads in this
        // page use.
        App.fromContext((Context) this).getImageCache().release(clearMemory, "NewFriendInfo");
    }

    private void recycleImages() {
        // Covers the avatar, gallery, gift, medal, brothers and background views. thumbPhoto9 and
        // the honor, protector, master and marriage images are not in this list.
        recycleImageView(avatarView);
        recycleImageView(galleryImage1);
        recycleImageView(galleryImage2);
        recycleImageView(galleryImage3);
        recycleImageView(galleryImage4);
        recycleImageView(galleryImage5);
        recycleImageView(galleryImage6);
        recycleImageView(galleryImage7);
        recycleImageView(galleryImage8);
        recycleImageView(avatarView1);
        recycleImageView(avatarView2);
        recycleImageView(avatarView3);
        recycleImageView(avatarView4);
        recycleImageView(avatarView5);
        recycleImageView(avatarView6);
        recycleImageView(avatarView7);
        recycleImageView(avatarView8);
        recycleImageView(childAvatarOne);
        recycleImageView(childAvatarTwo);
        recycleImageView(childAvatarThree);
        recycleImageView(bigAvatarView);
        recycleImageView(bottomImage1);
        recycleImageView(bottomImage2);
        recycleImageView(bottomImage3);
        recycleImageView(bottomImage4);
        recycleImageView(bottomImage5);
        recycleImageView(backgroundImage);
    }




    @Override
    protected void onResume() {
        // The title view is handed to the base class before super.onResume runs.
        setTitleView(findViewById(R.id.title));
        super.onResume();
        App.flagBi = false;
        // bindFriend replays the homepage effect on every resume. onPause clears it, so leaving
        // the page and coming back shows it again.
        bindFriend(user);
        playTitleAnimation();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Voice playback, effects and notices stop whenever the page loses focus, so nothing keeps
        // playing behind another page.
        this.stopVoice();
        this.hideEffectView();
        dismissNotice();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks the page as stopped; onStart clears the mark.
        paused = true;
        // Drops messages with what 0 that are queued on pendingHandler, so they do not run while
        // the page is hidden.
        cancelPendingMessages();
        // The lighter release keeps bitmaps on the views, so the page can reappear without
        // reloading them.
        releaseImages(false);

    }

    @Override
    protected void onStart() {
        super.onStart();
        this.paused = false;
        this.stopped = false;
        // The loading cover is hidden each time the page starts. The try also covers a null
        // loadingAnimation, which finish and onExitActivity set.
        try {
            this.coverImage.setVisibility(View.GONE);
            this.loadingAnimation.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The header is rebound from the current user on every start, so user must be set by then.
        this.bindFriendInfo();

        // While flagUpload is still true from onCreate, no second request is sent. After
        // applyFriendData clears it, every start sends a non-forced reload.
        if (!this.flagUpload) {
            loadFriendData(false);
        }
    }



    private void registerReceivers() {
        // actionReceiver listens for the download, profile, favorite, blacklist, praise,
        // special-focus, vote, photo-list, sworn and invitation results. The subscribe results go
        // to secondaryReceiver. Both receivers are unregistered in finish or onExitActivity.
        IntentFilter filter = new IntentFilter(
                NotifyActions.downloadIconSuccess);
        filter.addAction(NotifyActions.downloadIconFail);
        filter.addAction(NotifyActions.downloadVoiceFileResult);
        filter.addAction(NotifyActions.getUserInfomation);
        filter.addAction(NotifyActions.getUserExtraInfomation);
        filter.addAction(NotifyActions.downloadGiftPictureSuccess);
        filter.addAction(NotifyActions.getAddFavoriteResult);
        filter.addAction(NotifyActions.getDeleteFavoriteResult);
        filter.addAction(NotifyActions.addUserBlackListResult);
        filter.addAction(NotifyActions.delUserBlackListResult);

        filter.addAction(NotifyActions.praiseUserSuccess);
        filter.addAction(NotifyActions.praiseUserFail);

        filter.addAction(NotifyActions.actionResultSetAddUserSpecial);
        filter.addAction(NotifyActions.actionResultSetDelUserSpecial);
        filter.addAction(NotifyActions.actionRequestActivityVoteSuccess);
        filter.addAction(NotifyActions.notifyGetUserPhotoList);

        filter.addAction(NotifyActions.notifySwornBroken);

        filter.addAction(NotifyActions.notifyGetInvicationResult);
        filter.addAction(NotifyActions.notifyInvateUserToOrganizationResult);

        // All these actions share one filter, so the receiver has to tell them apart by the intent
        // action.
        registerReceiver(this.actionReceiver, filter);
        registerSecondaryReceiver();
    }

    private void registerSecondaryReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(NotifyActions.subscribeUserSuccess);
        filter.addAction(NotifyActions.subscribeUserFail);
        filter.addAction(NotifyActions.unsubscribeUserSuccess);
        registerReceiver(this.secondaryReceiver, filter);
    }

    /**
     * Sends the home-card request and the relation request for the current jid. A forced load also
     * shows the loading indicator and broadcasts the photo-list request. Nothing is sent when the
     * network or login check fails or when user is null.
     */
    private void loadFriendData(boolean forced) {
        if (App.checkNetAndLogin() && user != null) {
            this.onGrabSuccess(user.getJid());
            this.requestRelation(user.getJid());
            if (forced) {
                showLoading();
                sendFriendBroadcast();
            }
        }
    }

    private void onGrabSuccess(String data) {
        if (App.checkNetAndLogin()) {
            showLoading();
            // Builds the request body. A jid element holds the jid as text, and a screen element
            // carries the screen width and height as decimal strings, so 1080 becomes "1080". The
            // module name is looked up from the namespace before PacketSender.send.
            ArrayList<RequestParam> params = new ArrayList<RequestParam>();
            RequestParam param = new RequestParam("jid");
            param.setText(data);
            params.add(param);
            RequestParam param2 = new RequestParam("screen");
            param2.addAttribute("width", App.screenWidth + "");
            param2.addAttribute("height", App.screenHeight + "");
            params.add(param2);
            PacketSender.send(PacketSender.buildPacket(params, NamespaceModuleMap.getInstance()
                            .getModuleName("jabber:iq:moblove:vcard:home"),
                    "jabber:iq:moblove:vcard:home"));
        }
    }


    final void reloadFriendData() {
        // Non-forced reload: only the two requests, without the loading indicator or the
        // photo-list broadcast.
        this.loadFriendData(false);
    }


    final void updateFooterButtons() {

        // Nothing is shown on the owner's own page. For anyone else the footer and gift button
        // become visible, and the call label gets the pronoun for the gender: "male" uses
        // string_he, and any other value, including null, uses string_she.
        if (!flagSelf) {
            this.findViewById(R.id.footer_viewe)
                    .setVisibility(View.VISIBLE);
            this.findViewById(R.id.btn_gift)
                    .setVisibility(View.VISIBLE);
            if ("1".equals(user.getDatingStatus()) || "2".equals(user.getDatingStatus())) {
                this.findViewById(R.id.btn_dating).setEnabled(
                        true);
            } else {
                this.findViewById(R.id.btn_dating).setEnabled(
                        true);
            }

            if ("male".equals(user.getGender())) {
                greetingView.setText(getString(R.string.string_friend_info_call) +
                        getString(R.string.string_he));
            } else {
                greetingView.setText(getString(R.string.string_friend_info_call) +
                        getString(R.string.string_she));
            }
        }
    }

    final void bindFriendInfo() {
        // voiceInfo must be set before bindBasicInfo, which calls refreshVoiceIntro and reads it.
        this.voiceInfo = user.getVoiceShow();
        this.levelText.setText(user.getNick());
        ((TextView) this.findViewById(R.id.user_id))
                .setText(this.getString(R.string.string_change_pws_id)
                        + stripAtSuffix(user.getJid()));

        bindBasicInfo();

        updateOnlineStatus();

        clearPendingUpdates();

        clearPendingRefresh();

        // refreshAll rebinds the counts, click handlers, portrait, avatar and gift animation for
        // the same user.
        refreshAll();

    }

    /**
     * Loads the avatar into the header icon only when the argument is false; loadPortrait always
     * passes false.
     */
    private void loadAvatar(boolean loaded) {
        if (!loaded) {
            String avatarUrl = App.getImageUrl(user.getAvatarFileId());
            avatarView.loadImage(avatarUrl, false, 100.0f, "NewFriendInfo");
        }
    }


    private void bindBasicInfo() {
        setTextById(R.id.tv_nick, user.getNick());
        // Gender, level and the counts are set only when present, so a blank value leaves the
        // previous text in place.
        if (!StringUtils.isBlank(user.getGender())) {
            genderIcon.setBackgroundResource(AvatarUrls.getSmallAvatarIcon(user
                    .getGender()));
        }

        if (user.getLevelInfo() != null) {
            if (!StringUtils.isBlank(user.getLevelInfo().getLevel()))
                setTextById(R.id.tv_level, "Lv " + user.getLevelInfo().getLevel());
        }

        UiHelper.setVipIcon(user.getVipLevel(), ageIcon, false);

        UiHelper.setVisibleIfPositive(user.getVauthed(), occupationIcon);
        UiHelper.setCelebrityBadge(user.getFamousLevel(), zodiacIcon);

        bindIcons();

        if (!StringUtils.isBlank(user.getFans())) {
            setTextById(R.id.fans,  user.getFans());
        }
        if (!StringUtils.isBlank(user.getGlamour())) {
            setTextById(R.id.glamour,  user.getGlamour());
        }


        String bornData = user.getBirthday();
        if (!StringUtils.isBlank(bornData)) {
            try {
                ConstellationUtil.getConstellation(bornData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!StringUtils.isBlank(bornData) && bornData.indexOf("-")!= -1){
                String birthYear = bornData.substring(0,bornData.indexOf("-"));

                String yearAge = "" + (Calendar.getInstance().get(Calendar.YEAR) - NumberParser.parseIntOrDefault
                        (birthYear,0));
            }


        }

        if (user.getLevelInfo() != null) {
            setTextById(R.id.tv_level, "Lv " + user.getLevelInfo().getLevel());
        }


        if (user.getLevelInfo() != null && !TextUtils.isEmpty(user.getLevelInfo().getExp()) && !TextUtils.isEmpty(user.getLevelInfo().getMaxExp())) {
            setTextById(R.id.experience_num, "Exp " + user.getLevelInfo().getExp() + "/" + user.getLevelInfo().getMaxExp());
            // Integer.parseInt throws on non-numeric text here, unlike the NumberParser calls
            // elsewhere. The bar gets a percentage: an exp of 30 out of 120 gives 30*100/120 = 25,
            // and a max of 0 leaves the progress at 0.
            int currentEx = Integer.parseInt(user.getLevelInfo().getExp());
            int maxEx = Integer.parseInt(user.getLevelInfo().getMaxExp());
            int currentExProgress = 0;
            if (maxEx != 0) {
                currentExProgress = (currentEx*100)/maxEx;
            }
            ProgressBar progressBar = (ProgressBar)findViewById(R.id.experience_progressBar);
            progressBar.setProgress(currentExProgress);
        }


        // The voice intro and the honor slots are refreshed together with the basic info.
        this.refreshVoiceIntro();

        refreshHonorSlots();

        if (user.getLevelInfo() != null) {
        }

        // A user without a background picture gets the background view hidden instead of showing a
        // stale picture.
        if(!TextUtils.isEmpty(user.getBackground())) {
            loadBackground(user.getBackground());
        }else {
            goneView(backgroundImage);
        }

        setTextIfNotEmpty(idText, ArrayUtils.formatDisplayId(user.getJid()));
        // A non-empty province shows "province city" in the nick colour; an empty one shows the
        // no-content placeholder in the id colour.
        if( user.getProvince().length() > 0) {
            setTextIfNotEmpty(addressText, user.getProvince() + " " + user.getCity());
            addressText.setTextColor(getResources().getColor(R.color.user_center_nick_color));
        }else{
            setTextIfNotEmpty(addressText, getString(R.string.string_person_info_no_content));
            addressText.setTextColor(getResources().getColor(R.color.user_center_id_color));
        }
        setTextIfNotEmpty(marriageView, user.getMarriageStatus());

    }

    private void bindIcons() {
        BadgeHelper.showGodLevel(this, titleIconView, titleBadgeView, user);
    }


    private void bindRelationIcon(UserInfo2 user2) {
        // The icon is cleared first, then chosen from the two master jids. If the viewer has
        // master M, the shown user having the same master M gives the classmate icon, and the
        // shown user being M gives the master icon. If the viewer has no master and the shown
        // user's master is the viewer, the apprentice icon is used. Any other case leaves the icon
        // empty.
        relationIcon.setImageBitmap(null);
        String userMasterRelationKey = App.Session.getRelationInfo().getMasterJid();
        String userClassmateRelationKey = user2.getRelationInfo().getMasterJid();
        String jid = user2.getJid();

        if (!StringUtils.isBlank(userMasterRelationKey)) {
            if (userMasterRelationKey.equals(userClassmateRelationKey)) {
                relationIcon
                        .setImageResource(R.drawable.personal_icon_classmate);
            } else if (userMasterRelationKey.equals(jid)) {
                relationIcon.setImageResource(R.drawable.personal_icon_master);
            }
        } else if (!StringUtils.isBlank(userClassmateRelationKey)
                && userClassmateRelationKey.equals(App.Session.getJid())) {
            relationIcon.setImageResource(R.drawable.personal_icon_apprentice);
        }
    }

    private void bindNote(UserInfo2 friend) {
        // 显示备注
        if (friend.getNoteName() != null) {
            // A null note and an empty note both hide the note view.
            String displayName = friend.getNoteName();
            if (!TextUtils.isEmpty(displayName)) {
                noteView.setVisibility(View.VISIBLE);
                noteView.setText(displayName);
            } else {
                noteView.setVisibility(View.GONE);
            }
        } else {
            noteView.setVisibility(View.GONE);
        }
    }

    private void loadBackground(String cover) {
        showView(backgroundImage);
        backgroundImage.loadImageWithOptions(App.getImageUrl(cover),0.0f,false,App.photoOptions);
    }
	/**
	 * Shows the voice score, or the remaining time from updateCountdown during playback.
	 */
	private TextView tvCountdown;
	/**
	 * Found as online_img; updateOnlineStatus sets its state drawable.
	 */
	private ImageView levelIcon;

	private TextView honorName1;
	private TextView honorName3;
	private LinearLayout rankLayout;
	private TextView rankScore3;
	private TextView rankScore2;
	private LinearLayout evaluationLayout;
	private TextView evaluationText3;
	private LinearLayout baseAppraiseLayout;
	private RelativeLayout evaluation2Layout;
	private TextView evaluationText2;
	private TextView rankScore1;
	private TextView evaluationText1;
	private LinearLayout friendsRowLayout;
	private LinearLayout friendsListLayout;
	private NetworkedCacheableImageView honorIcon1;
	private NetworkedCacheableImageView honorIcon2;
	private NetworkedCacheableImageView honorIcon3;
	private TextView honorDesc3;
	private NetworkedCacheableImageView honorIcon4;
	private TextView honorDesc4;
	private NetworkedCacheableImageView honorIcon5;
	private NetworkedCacheableImageView honorIcon6;
	private NetworkedCacheableImageView honorIcon7;
	private NetworkedCacheableImageView honorIcon8;
	private TextView blacklistText;
	private TextView honorName2;
	private TextView honorDesc2;
	private TextView giftText;
	private FrameLayout flamePraise;
	private FrameLayout flameGift;
	private FrameLayout flameDating;
	private FrameLayout flameCall;
	private FrameLayout actionFrame3;
	private TextView guardianText;
	private FrameLayout actionFrame2;
	private TextView datingText;
	private FrameLayout actionFrame4;
	private TextView actionText4;
	private TextView actionText2;
	private TextView honorName4;
	private LinearLayout contentLayout2;
	private LinearLayout giftLayout5;
	private LinearLayout giftLayout6;
	private LinearLayout giftLayout8;
	private ImageView loadingImage;
	private FrameLayout hallOfFameFrame;
	private NetworkedCacheableImageView hallOfFameIcon;
	private TextView honorDesc10;
	private NetworkedCacheableImageView honorIcon9;
	private TextView honorValue10;
	private FrameLayout groupFrame;
	private NetworkedCacheableImageView groupIcon;
	private FrameLayout flameCover;
	private TextView honorValue8;
	private final int honorSlotLimit = 0;
	private final int minSlotCount = 0;

	/**
	 * Rebuilds every honor slot from user.getNewTitles(). All frames are reset first so that slots
	 * from an earlier call don't linger when the user now has fewer honors.
	 */
	private void refreshHonorSlots(){
		// 先把不需要的有荣誉勋章的地方隐藏
		resetView(flameDating);
		resetView(flameGift);
		resetView(flamePraise);
		resetView(flameCall);
		resetView(hallOfFameFrame);
		resetView(flameCover);
		resetView(groupFrame);
		resetView(actionFrame1);
		resetView(actionFrame2);
		resetView(actionFrame3);
		resetView(actionFrame4);
		resetView(findViewById(com.elvavan.duimianduixiang.R.id.honor_dongtai_fl));

		// pendingKeys also holds the image-request keys, so clearing it here lets every image be
		// requested again on the next bind pass.
		pendingKeys.clear();
		// The tags are wiped so the leftover pass below sees every frame as free. Each bind*Slot
		// call sets a non-null tag again on the frame it fills.
		if(cachedList != null && cachedList.size() > 0){
			Iterator<View> iterator1 = cachedList.iterator();
			while (iterator1.hasNext()) {
				View v = iterator1.next();
				v.setTag(null);
			}
		}
		
		// Nothing below runs for a user with no titles, so beamPlaying stays as it was and all
		// frames stay hidden.
		if(user.getNewTitles().size() > 0){
			Iterator<String> iterator = (Iterator<String>) user.getNewTitles().keySet().iterator();
			int count= 0;
			while(true){
				if(iterator != null && iterator.hasNext() && user.getNewTitles().size() > count){
					count ++;
					final String key = iterator.next();
					// Keys must be decimal integers. A non-numeric key throws
					// NumberFormatException and aborts the refresh.
					int keyInt = Integer.parseInt(key);

					// Each range of keys owns one frame: 0–9 the trophy slot, 10–19 crown, 20–29
					// star, 30–39 season, 105–107 banner, 200–209 badge, 210–219 medal, 220–229
					// title, 230–239 status, 2000–2003 hall of fame, and 3000 the group slot. Two
					// keys in the same range share a frame, so the later one overwrites the
					// earlier. For example, keys "3", "15" and "500" fill the trophy and crown
					// slots and leave "500" pending.
					switch (keyInt) {

					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
					case 7:
					case 8:
					case 9:
						bindTrophySlot(key);
						break;
					case 10:
					case 11:
					case 12:
					case 13:
					case 14:
					case 15:
					case 16:
					case 17:
					case 18:
					case 19:
						bindCrownSlot(key);
						break;
					case 20:
					case 21:
					case 22:
					case 23:
					case 24:
					case 25:
					case 26:
					case 27:
					case 28:
					case 29:
						bindStarSlot(key);
						break;
					case 30:
					case 31:
					case 32:
					case 33:
					case 34:
					case 35:
					case 36:
					case 37:
					case 38:
					case 39:
						bindSeasonSlot(key);
						break;
					case 105:
					case 106:
					case 107:
						bindBannerSlot(key);
						break;
					case 200:
					case 201:
					case 202:
					case 203:
					case 204:
					case 205:
					case 206:
					case 207:
					case 208:
					case 209:
						bindBadgeSlot(key);
						break;
					case 210:
					case 211:
					case 212:
					case 213:
					case 214:
					case 215:
					case 216:
					case 217:
					case 218:
					case 219:
						bindMedalSlot(key);
						break;
					case 220:
					case 221:
					case 222:
					case 223:
					case 224:
					case 225:
					case 226:
					case 227:
					case 228:
					case 229:
						bindTitleSlot(key);
						break;
					case 230:
					case 231:
					case 232:
					case 233:
					case 234:
					case 235:
					case 236:
					case 237:
					case 238:
					case 239:
						bindStatusSlot(key);
						break;
					case 2000:
					case 2001:
					case 2002:
					case 2003:
						bindHallOfFameSlot(key, keyInt);
						break;
					case 3000:
						bindGroupSlot(key);
						break;
					default:
						// Unmatched keys are placed after the loop, once it is known which frames
						// are still free.
						pendingKeys.add(key);
						break;
					}

				}else{
					break;
				}
			}
			
			// Each pending key goes to the first frame, in cachedList order, whose tag is still
			// null. With the trophy and crown slots taken, key "500" lands in actionFrame1 through
			// bindTitleSlot, which tags that frame, so the next pending key lands in actionFrame2.
			// hallOfFameFrame and the dongtai frame have no branch here, so the walk passes over
			// them. A key finds no place when every frame that has a branch is already tagged.
			if(cachedList != null && cachedList.size() > 0){
				// 把剩下的勋章放到还空着的位置上
				for (String k : pendingKeys) {
					Iterator<View> iterator1 = cachedList.iterator();
					while (iterator1.hasNext()) {
						View v = iterator1.next();
						if(v.getTag() == null){
							if(v.getId() == flamePraise.getId()){
								bindTrophySlot(k);
								break;
							}else if(v.getId() == flameGift.getId()){
								bindCrownSlot(k);
								break;
							}else if(v.getId() == flameDating.getId()){
								bindStarSlot(k);
								break;
							}else if(v.getId() == flameCall.getId()){
								bindSeasonSlot(k);
								break;
							}else if(v.getId() == flameCover.getId()){
								bindBannerSlot(k);
								break;
							}else if(v.getId() == actionFrame3.getId()){
								bindBadgeSlot(k);
								break;
							}else if(v.getId() == actionFrame2.getId()){
								bindMedalSlot(k);
								break;
							}else if(v.getId() == actionFrame1.getId()){
								bindTitleSlot(k);
								break;
							}else if(v.getId() == actionFrame4.getId()){
								bindStatusSlot(k);
								break;
							}else if(v.getId() == groupFrame.getId()){
								bindGroupSlot(k);
								break;
							}
						}
					}
				}
			}

			// Later refreshes of the same user show the slots without sliding them in.
			beamPlaying = false;
		}

		bindHonorInfo(user);
		bindGroupInfo(user);
	}

	private void bindGroupSlot(final String key) {
		// Casts the title value to ContactInfo; a missing value leaves the frame hidden. The name
		// goes through UiHelper.spaceOutChars, the frame is tagged with the contact itself, and
		// taps reach onClick's no_one_group_fl case, which reads that tag.
		final ContactInfo contact = (ContactInfo)user.getNewTitles().get(key);
		if(contact != null){
			groupFrame.setVisibility(View.VISIBLE);
			((TextView)findViewById(com.elvavan.duimianduixiang.R.id.one_group_icon)).setText(UiHelper.spaceOutChars(contact.getName()));
			loadSlotImage(groupIcon, contact);
			if(beamPlaying){
				// Slides in from App.dpToPx(this, 140) pixels to the right, and only during the
				// first refresh after a user change.
				animateSlotIn(groupFrame, App.dpToPx(this, 140.0F));
			}
			groupFrame.setTag(contact);
			groupFrame.setOnClickListener(this);
		}
	}

	private void bindStatusSlot(final String key) {
		// Fills actionFrame4 from the title value: the name goes into honorValue8, the address
		// into actionText4 and the picture into honorIcon8. The frame is tagged with itself so the
		// leftover pass sees it as taken. The icon carries the contact that onClick's
		// honor_glamour_icon2_image case reads.
		final ContactInfo contact = (ContactInfo)user.getNewTitles().get(key);
		if(contact != null){
			actionFrame4.setVisibility(View.VISIBLE);
			honorValue8.setText(UiHelper.spaceOutChars(contact.getName()));
			actionText4.setText(contact.getAddress());
			loadSlotImage(honorIcon8, contact);
			if(beamPlaying){
				animateSlotIn(actionFrame4, App.dpToPx(this, 140.0F));
			}
			actionFrame4.setTag(actionFrame4);
			honorIcon8.setTag(contact);
			honorIcon8.setOnClickListener(this);
		}
	}

	private void bindTitleSlot(final String key) {
		// Fills actionFrame1: the name goes into giftText, the address into actionText1 and the
		// picture into honorIcon6. The frame tags itself to mark it taken, and honorIcon6 carries
		// the contact for the honor_hot_icon2_image click, which toggles this frame.
		final ContactInfo contact = (ContactInfo)user.getNewTitles().get(key);
		if(contact != null){
			actionFrame1.setVisibility(View.VISIBLE);
			giftText.setText(UiHelper.spaceOutChars(contact.getName()));
			actionText1.setText(contact.getAddress());
			loadSlotImage(honorIcon6, contact);
			if(beamPlaying){
				animateSlotIn(actionFrame1, App.dpToPx(this, 140.0F));
			}
			actionFrame1.setTag(actionFrame1);
			honorIcon6.setTag(contact);
			honorIcon6.setOnClickListener(this);
		}
	}

	private void bindMedalSlot(final String key) {
		// Fills actionFrame2 through datingText, actionText2 and honorIcon5. The frame tag marks
		// it taken, and the icon's contact tag feeds the honor_regal_icon2_image click.
		final ContactInfo contact = (ContactInfo)user.getNewTitles().get(key);
		if(contact != null){
			actionFrame2.setVisibility(View.VISIBLE);
			datingText.setText(UiHelper.spaceOutChars(contact.getName()));
			actionText2.setText(contact.getAddress());
			loadSlotImage(honorIcon5, contact);
			if(beamPlaying){
				animateSlotIn(actionFrame2, App.dpToPx(this, 140.0F));
			}
			actionFrame2.setTag(actionFrame2);
			honorIcon5.setTag(contact);
			honorIcon5.setOnClickListener(this);
		}
	}

	private void bindBadgeSlot(final String key) {
		// Fills actionFrame3 through guardianText, actionText3 and honorIcon7. The icon's contact
		// tag feeds the honor_new_icon2_image click.
		final ContactInfo contact = (ContactInfo)user.getNewTitles().get(key);
		if(contact != null){
			actionFrame3.setVisibility(View.VISIBLE);
			guardianText.setText(UiHelper.spaceOutChars(contact.getName()));
			actionText3.setText(contact.getAddress());
			loadSlotImage(honorIcon7, contact);
			if(beamPlaying){
				animateSlotIn(actionFrame3, App.dpToPx(this, 140.0F));
			}
			actionFrame3.setTag(actionFrame3);
			honorIcon7.setTag(contact);
			honorIcon7.setOnClickListener(this);
		}
	}

	private void bindBannerSlot(final String key) {
		// Fills flameCover, the honor_shitu_fl frame. Unlike the icon-based slots, the frame
		// itself carries the contact and listens for clicks, and onClick's honor_shitu_fl case
		// reads the email from that tag.
		final ContactInfo contact = (ContactInfo)user.getNewTitles().get(key);
		if(contact != null){
			flameCover.setVisibility(View.VISIBLE);
			honorValue10.setText(UiHelper.spaceOutChars(contact.getName()));
			honorDesc10.setText(contact.getAddress());
			loadSlotImage(honorIcon9, contact);
			if(beamPlaying){
				animateSlotIn(flameCover, App.dpToPx(this, 140.0F));
			}
			flameCover.setTag(contact);
			flameCover.setOnClickListener(this);
		}
	}

	private void bindSeasonSlot(final String key) {
		// Fills flameCall through honorName4, honorDesc4 and honorIcon4. The icon tag feeds the
		// honor_glamour_icon_image click.
		final ContactInfo contact = (ContactInfo)user.getNewTitles().get(key);
		if(contact != null){
			flameCall.setVisibility(View.VISIBLE);
			honorName4.setText(UiHelper.spaceOutChars(contact.getName()));
			honorDesc4.setText(contact.getAddress());
			loadSlotImage(honorIcon4, contact);
			if(beamPlaying){
				animateSlotIn(flameCall, App.dpToPx(this, 140.0F));
			}
			flameCall.setTag(flameCall);
			honorIcon4.setTag(contact);
			honorIcon4.setOnClickListener(this);
		}
	}

	private void bindStarSlot(final String key) {
		// Fills flameDating through honorName3, honorDesc3 and honorIcon3. The icon tag feeds the
		// honor_hot_icon_image click.
		final ContactInfo contact = (ContactInfo)user.getNewTitles().get(key);
		if(contact != null){
			flameDating.setVisibility(View.VISIBLE);
			honorName3.setText(UiHelper.spaceOutChars(contact.getName()));
			honorDesc3.setText(contact.getAddress());
			loadSlotImage(honorIcon3, contact);
			if(beamPlaying){
				animateSlotIn(flameDating, App.dpToPx(this, 140.0F));
			}
			flameDating.setTag(flameDating);
			honorIcon3.setTag(contact);
			honorIcon3.setOnClickListener(this);
		}
	}

	private void bindCrownSlot(final String key) {
		// Fills flameGift through honorName2, honorDesc2 and honorIcon2. The icon tag feeds the
		// honor_regal_icon_image click.
		final ContactInfo contact = (ContactInfo)user.getNewTitles().get(key);
		if(contact != null){
			flameGift.setVisibility(View.VISIBLE);
			honorName2.setText(UiHelper.spaceOutChars(contact.getName()));
			honorDesc2.setText(contact.getAddress());
			loadSlotImage(honorIcon2, contact);
			if(beamPlaying){
				animateSlotIn(flameGift, App.dpToPx(this, 140.0F));
			}
			flameGift.setTag(flameGift);
			honorIcon2.setTag(contact);
			honorIcon2.setOnClickListener(this);
		}
	}

	private void bindTrophySlot(final String key) {
		// Fills flamePraise through honorName1, blacklistText and honorIcon1. The icon tag feeds
		// the honor_new_icon_image click.
		final ContactInfo contact = (ContactInfo)user.getNewTitles().get(key);
		if(contact != null){
			flamePraise.setVisibility(View.VISIBLE);
			honorName1.setText(UiHelper.spaceOutChars(contact.getName()));
			blacklistText.setText(contact.getAddress());
			loadSlotImage(honorIcon1, contact);
			if(beamPlaying){
				animateSlotIn(flamePraise, App.dpToPx(this, 140.0F));
			}
			flamePraise.setTag(flamePraise);
			honorIcon1.setTag(contact);
			honorIcon1.setOnClickListener(this);
		}
	}

	private void loadSlotImage(final NetworkedCacheableImageView iconView,
			final ContactInfo contact) {
		// The picture id comes from the contact's getPhone() value and is turned into a URL by
		// App.getImageUrl. The icon is made visible before the load starts.
		showView(iconView);
		iconView.loadImage(App.getImageUrl(contact.getPhone()), 0.0F, false, App.photoOptions);
	}

	private void bindHallOfFameSlot(final String key, final int index) {
		// Tags the frame with the contact and also stores the numeric key, 2000 to 2003, on the
		// user through setHonorIndex.
		final ContactInfo contact = (ContactInfo)user.getNewTitles().get(key);
		if(contact != null){
			hallOfFameFrame.setTag(contact);

			((TextView)findViewById(com.elvavan.duimianduixiang.R.id.honor_halloffame_icon)).setText(UiHelper.spaceOutChars(contact.getName()));
			hallOfFameFrame.setVisibility(View.VISIBLE);
			loadSlotImage(hallOfFameIcon, contact);
			user.setHonorIndex(index);
			if(beamPlaying){
				animateSlotIn(hallOfFameFrame,
						App.dpToPx(this, 140.0F));
			}
			hallOfFameFrame.setOnClickListener(this);
		}
	}

	private void updateOnlineStatus() {
		// -1 hides the icon and clears the text. 0 shows the offline icon with a last-seen text, 1
		// the online icon, 2 busy, and 3 the dnd icon with the leave text. Any other value leaves
		// the icon and text as they were.
		if(user.getStatus() != -1){

			switch (user.getStatus()) {
			case 0:
				levelIcon.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.state2_offline);
				levelIcon.setVisibility(View.VISIBLE);
				// getLastActiveTime is treated as seconds since the epoch. With now at 1,000,000 s
				// and the last activity at 999,100 s the gap is 900 s, which formatLastSeen
				// renders as 15 minutes.
				final long lastseen = System.currentTimeMillis() / 1000 - user.getLastActiveTime();
				final String seenString = formatLastSeen(lastseen);
				statusText.setText(seenString);
				break;
			case 1:
				levelIcon.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.state2_online);
				levelIcon.setVisibility(View.VISIBLE);
				statusText.setText(com.elvavan.duimianduixiang.R.string.now_online);
				break;
			case 2:
				levelIcon.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.state2_busy);
				levelIcon.setVisibility(View.VISIBLE);
				statusText.setText(com.elvavan.duimianduixiang.R.string.now_busy);
				break;
			case 3:
				levelIcon.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.state2_dnd);
				levelIcon.setVisibility(View.VISIBLE);
				statusText.setText(com.elvavan.duimianduixiang.R.string.now_leave);
				break;
			default:
				break;
			}
		}else{
			levelIcon.setVisibility(View.GONE);
			statusText.setText("");
		}

	}

	private String formatLastSeen(long seconds) {
		// Picks the largest whole unit. 7 or more days gives the one-week-ago text; 1 to 6 days
		// gives "N" plus the days-ago text, so 200,000 s is 2 days. Below that come hours (5,400 s
		// is 1 hour) and then minutes. A gap under 60 s, including a negative gap, reports 1
		// minute, so the initial "0" is never returned.
		long days = seconds / (60 * 60 * 24);
		String ret = "0";
		if(days >= 7){
			ret = getResources().getString(com.elvavan.duimianduixiang.R.string.string_one_week_ago);
		}else if(days > 0){
			ret = days + getResources().getString(com.elvavan.duimianduixiang.R.string.string_days_ago);
		}else{
			long hours = seconds / (60 * 60);
			if(hours > 0){
				ret = hours + getResources().getString(com.elvavan.duimianduixiang.R.string.string_hours_ago);
			}else{
				long minutes = seconds / 60;
				if(minutes > 0){
					ret = minutes + getResources().getString(com.elvavan.duimianduixiang.R.string.string_minute);
				}else{
					ret = "1" + getResources().getString(com.elvavan.duimianduixiang.R.string.string_minute);
				}
			}
		}

		return ret;
	}

	private void clearPendingUpdates() {

	}

	private void clearPendingRefresh() {

	}

	final void refreshVoiceIntro() {
		// A non-empty voice title means the user has a voice intro. The score text is then
		// voiceInfo.getLevel() plus the score suffix, the button shows the play icon and the voice
		// layout is shown. Otherwise the button becomes the record selector and the no-intro text
		// is set. stopVoice calls this to restore the text the countdown overwrote during
		// playback.
		if(voiceInfo.getTitle() != null && voiceInfo.getTitle().length() > 0){
			tvCountdown.setText(voiceInfo.getLevel() + getString(com.elvavan.duimianduixiang.R.string.string_voice_score));
			backButton.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.selfpage_icon_play);
			showView(voiceLayout);
			resetView(tvCountdown);
		}else{
			backButton
					.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.new_person_info_voice_record_selector);
			tvCountdown.setText(com.elvavan.duimianduixiang.R.string.String_no_voice_intro);
			goneView(voiceLayout);
			resetView(tvCountdown);
		}
	}

	private void refreshRankingSection() {
		// The gift row follows user.getFriends(). A non-empty list shows the row, fills the gift
		// slots and makes the row clickable; an empty list hides it and turns the click off.
		if(user.getFriends().size() > 0){
			friendsRowLayout.setVisibility(View.VISIBLE);
			updateGiftViews();
			friendsListLayout.setClickable(true);
		}else{
			friendsRowLayout.setVisibility(View.GONE);
			friendsListLayout.setClickable(false);
		}

		// With appraisals, the rank block and the evaluation list appear and the appraise layout
		// becomes clickable; that click reaches openAppraise through onClick.
		if(user.getAppraiseCount() > 0){

			rankLayout.setVisibility(View.VISIBLE);

			refreshTopRanking();
			baseAppraiseLayout.setClickable(true);

			evaluationLayout.setVisibility(View.VISIBLE);

		}else{
			rankLayout.setVisibility(View.GONE);

			evaluationLayout.setVisibility(View.GONE);
			baseAppraiseLayout.setClickable(false);
		}
	}

	private void refreshTopRanking() {
		// All three evaluation rows are hidden first, then the first three appraisals fill them by
		// index. A null entry keeps its row hidden, and entries past index 2 are ignored. An empty
		// or null list hides the rank block again, even if the caller had just shown it.
		evaluationText1.setVisibility(View.GONE);
		evaluationText2.setVisibility(View.GONE);
		evaluation2Layout.setVisibility(View.GONE);
		evaluationText3.setVisibility(View.GONE);

		photoList = user.getAppraiseList();
		if(photoList != null && photoList.size() > 0){
			rankLayout.setVisibility(View.VISIBLE);
			showView(baseAppraiseLayout);
			for (int i = 0; i < photoList.size(); i++) {
				CustomAppraise appraise = (CustomAppraise) photoList.get(i);
				if(appraise != null){
					switch (i) {
					case 0:
						evaluationText1.setTextColor(Color.BLACK);
						UiHelper.highlightIfFlagString(appraise.getFlag(), evaluationText1);
						evaluationText1.setVisibility(View.VISIBLE);
						evaluationText1.setText(appraise.getContent().toString());
						// Appraisal times are shown as relative times through TimeFormatUtils.
						rankScore1.setText(TimeFormatUtils.formatRelativeTime(appraise.getTime()));
						break;
					case 1:
						evaluationText2.setTextColor(Color.BLACK);
						UiHelper.highlightIfFlagString(appraise.getFlag(), evaluationText2);
						evaluationText2.setVisibility(View.VISIBLE);
						evaluation2Layout.setVisibility(View.VISIBLE);
						evaluationText2.setText(appraise.getContent().toString());
						rankScore2.setText(TimeFormatUtils.formatRelativeTime(appraise.getTime()));
						break;
					case 2:
						evaluationText3.setTextColor(Color.BLACK);
						UiHelper.highlightIfFlagString(appraise.getFlag(), evaluationText3);
						evaluationText3.setVisibility(View.VISIBLE);
						evaluationText3.setText(appraise.getContent().toString());
						rankScore3.setText(TimeFormatUtils.formatRelativeTime(appraise.getTime()));
						break;
					default:
						break;
					}

				}

			}
		}else{
			rankLayout.setVisibility(View.GONE);

			goneView(baseAppraiseLayout);
		}
	}

	private void layoutAvatarGrid() {
		int showNumber = 4;
		// Four cells share the screen width minus 16 × screenDensity. On a 1080 px screen with
		// screenDensity 3, each cell is (1080 - 48) / 4 = 258 px square and each icon is 258 - 48
		// = 210 px. All eight cells share the same LayoutParams object.
		int width = (int) ((App.screenWidth - App.screenDensity * 16) / showNumber);
		LinearLayout.LayoutParams gridLp = new LinearLayout.LayoutParams(width, width);
		gridLp.gravity = Gravity.CENTER_VERTICAL;
		giftLayout1.setLayoutParams(gridLp);
		giftLayout2.setLayoutParams(gridLp);
		giftLayout3.setLayoutParams(gridLp);
		contentLayout2.setLayoutParams(gridLp);
		giftLayout5.setLayoutParams(gridLp);
		giftLayout6.setLayoutParams(gridLp);
		giftLayout7.setLayoutParams(gridLp);
		giftLayout8.setLayoutParams(gridLp);
		LinearLayout.LayoutParams avatarLp = new LinearLayout.LayoutParams((int) (width - App.screenDensity
				* 16), (int) (width - App.screenDensity * 16));
		avatarLp.gravity = Gravity.CENTER_VERTICAL;
		avatarView1.setLayoutParams(avatarLp);
		avatarView2.setLayoutParams(avatarLp);
		avatarView3.setLayoutParams(avatarLp);
		avatarView4.setLayoutParams(avatarLp);
		avatarView5.setLayoutParams(avatarLp);
		avatarView6.setLayoutParams(avatarLp);
		avatarView7.setLayoutParams(avatarLp);
		avatarView8.setLayoutParams(avatarLp);
	}

	private final int firstMessageType = 0;
	private final int secondMessageType = 0;
	private final int thirdMessageType = 0;
	private TextView achievementTab;
	private ImageView achievementTabLine;
	private TextView apprenticeText;
	NetworkedCacheableImageView coverImage2;
	TextView statusText2;
	private NetworkedCacheableImageView decorationImage;
	private LinearLayout appraiseLayout;
	private TextView countText;
	private ImageView messageHintView;
	private LinearLayout attentionLayout;
	private ImageView carLogoView;
	private View.OnClickListener honorClickListener;
	private TextView followText;
	private ImageView ivAttention;
	private TextView tvAttention;
	private ImageView effectView;
	private ImageView badgeImage;
	private TextView homeTab;
	private ImageView homeTabLine;
	private TextView relationTab;
	private ImageView relationTabLine;
	private LinearLayout pageContainer;
	private String timeFormat;
	private ArticleInfo friend;

	final void updateGiftViews() {
		ArrayList<Gift> photoList = this.user.getGiftList();
		Gift photo1 = null;
		Gift photo2 = null;
		Gift photo3 = null;
		Gift photo4 = null;
		Gift photo5 = null;
		Gift photo6 = null;
		Gift photo7 = null;
		Gift photo8 = null;
		// Takes at most the first eight gifts; the loop breaks at index 7.
		int photoCount = photoList.size();
		for (int i = 0; i < photoCount; i++) {
			if (i == 0) {
				photo1 = photoList.get(i);
			} else if (i == 1) {
				photo2 = photoList.get(i);
			} else if (i == 2) {
				photo3 = photoList.get(i);
			} else if (i == 3) {
				photo4 = photoList.get(i);
			} else if (i == 4) {
				photo5 = photoList.get(i);
			} else if (i == 5) {
				photo6 = photoList.get(i);
			} else if (i == 6) {
				photo7 = photoList.get(i);
			} else if (i == 7) {
				photo8 = photoList.get(i);
				break;
			}
		}
		// A missing gift in slots 1 to 5 makes its cell INVISIBLE, which keeps the grid spacing.
		// Slots 6 to 8 become INVISIBLE when there are more than four gifts and GONE otherwise,
		// and the bottom row is removed for four or fewer. With 6 gifts, slots 1–6 show and 7–8
		// keep their space. With 3 gifts, slots 4–5 are blank and slots 6–8 and the bottom row are
		// gone.
		if (photo1 != null) {
			this.giftLayout1.setVisibility(View.VISIBLE);
			loadGiftIcon(photo1, this.avatarView1);
		} else {
			this.giftLayout1.setVisibility(View.INVISIBLE);
		}
		if (photo2 != null) {
			this.giftLayout2.setVisibility(View.VISIBLE);
			loadGiftIcon(photo2, this.avatarView2);
		} else {
			this.giftLayout2.setVisibility(View.INVISIBLE);
		}
		if (photo3 != null) {
			this.giftLayout3.setVisibility(View.VISIBLE);
			loadGiftIcon(photo3, this.avatarView3);
		} else
			this.giftLayout3.setVisibility(View.INVISIBLE);
		if (photo4 != null) {
			this.contentLayout2.setVisibility(View.VISIBLE);
			loadGiftIcon(photo4, this.avatarView4);
		} else
			this.contentLayout2.setVisibility(View.INVISIBLE);
		if (photo5 != null) {
			this.giftLayout5.setVisibility(View.VISIBLE);
			loadGiftIcon(photo5, this.avatarView5);
		} else
			this.giftLayout5.setVisibility(View.INVISIBLE);
		if (photo6 != null) {
			this.giftLayout6.setVisibility(View.VISIBLE);
			loadGiftIcon(photo6, this.avatarView6);
		} else if (photoCount > 4)
			this.giftLayout6.setVisibility(View.INVISIBLE);
		else
			this.giftLayout6.setVisibility(View.GONE);
		if (photo7 != null) {
			this.giftLayout7.setVisibility(View.VISIBLE);
			loadGiftIcon(photo7, this.avatarView7);
		} else if (photoCount > 4)
			this.giftLayout7.setVisibility(View.INVISIBLE);
		else
			this.giftLayout7.setVisibility(View.GONE);
		if (photo8 != null) {
			this.giftLayout8.setVisibility(View.VISIBLE);
			loadGiftIcon(photo8, this.avatarView8);
		} else if (photoCount > 4)
			this.giftLayout8.setVisibility(View.INVISIBLE);
		else
			this.giftLayout8.setVisibility(View.GONE);
		if (photoCount <= 4)
			findViewById(R.id.gift_layout_bottom).setVisibility(View.GONE);

		this.hookSpare();
	}

	private BitmapDrawable loadGiftIcon(Gift photo, NetworkedCacheableImageView avatar) {
		// A gift with no file id loads nothing. The request key is the URL plus the view's
		// hashCode, so a view fetches the same picture once until pendingKeys is cleared. The
		// return value is always null.
		if (photo.getFileId() != null && photo.getFileId().length() > 0) {
			String normalUrl = App.getImageUrl(photo.getFileId());
			// each url is requested only once per view
			if (!isImageRequested(normalUrl + avatar.hashCode())) {
				markImageRequested(normalUrl + avatar.hashCode());

				avatar.loadImage(normalUrl, false, 0.0f, "NewFriendInfo", false,true);

			}
		}

		return null;
	}

	private void resizeMasterViews() {
		// Each master frame is a quarter of the width minus 16 × screenDensity and is 10 px taller
		// than it is wide. At 1080 px with screenDensity 3 that is 258 by 268 px, holding a 210 px
		// image.
		int width = (int) ((App.screenWidth - 16.0F * App.screenDensity) / 4.0F);
		LinearLayout.LayoutParams frameLP = new LinearLayout.LayoutParams(width, width + 10);
		frameLP.gravity = Gravity.CENTER_VERTICAL;
		this.flMaster1.setLayoutParams(frameLP);
		this.flMaster2.setLayoutParams(frameLP);
		this.flMaster3.setLayoutParams(frameLP);
		this.flMaster4.setLayoutParams(frameLP);
		FrameLayout.LayoutParams imageLP = new FrameLayout.LayoutParams((int) (width - 16.0F * App.screenDensity),
				(int) (width - 16.0F * App.screenDensity));
		imageLP.gravity = Gravity.CENTER_VERTICAL;
		this.ivMaster1.setLayoutParams(imageLP);
		this.ivMaster2.setLayoutParams(imageLP);
		this.ivMaster3.setLayoutParams(imageLP);
		this.ivMaster4.setLayoutParams(imageLP);
	}

	private void registerMasterFrames() {
		// Frame clicks go to onClick. The fields are looked up in bindProtectAndRelationViews, so
		// this runs after initViews.
		setClick(this.flMaster1, this);
		setClick(this.flMaster2, this);
		setClick(this.flMaster3, this);
		setClick(this.flMaster4, this);
	}

	private void readIntentExtras() {
		// A missing "user" extra leaves user null, and loadFriendData then sends nothing.
		// "titleanimation" defaults to false.
		this.user = ((UserInfo2) getIntent().getSerializableExtra("user"));
		this.cachedUser = ((Organization) getIntent().getSerializableExtra("org"));
		this.experienceLoaded = getIntent().getBooleanExtra("titleanimation", false);
		if (this.user != null) {
			if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(user.getJid()) && user.getJid().contains("@")) {
				String arg0 = user.getJid().substring(0, user.getJid().indexOf("@"));
				if (App.currentAccount.getUsername().equals(arg0)) {
					this.flagSelf = true;
				}
			}
			this.user.setExtraInfo("");
		}
	}

	private void initLayout() {
		this.setContentLayout(R.layout.new_friend_info_1);
		hideTitleBar();
		// newMessageHint and messageHintView refer to the same view; onShowNewMessageHint animates
		// it.
		newMessageHint = messageHintView = (ImageView) this.findViewById(R.id.iv_message_hint);
		findViews();
		// timeFormat must take two integers, minutes and seconds, because updateCountdown formats
		// it that way.
		this.timeFormat = getResources().getString(R.string.timer_format);
	}

	private void findViews() {
		this.appraiseLayout = (LinearLayout) this.findViewById(R.id.ll_level);
		this.appraiseLayout.setOnClickListener(this);
		this.badgeImage = ((ImageView) this.findViewById(R.id.button_to_be_apprentice));
		this.greetingView = ((TextView) this.findViewById(R.id.btn_call_text));
		this.coverImage = ((ImageView) this.findViewById(R.id.loading));
		// The loading view's background must be an AnimationDrawable, or this cast throws.
		// startVoice starts this animation and playVoice stops it.
		this.loadingAnimation = ((AnimationDrawable) this.coverImage.getBackground());
		this.levelText = ((TextView) this.findViewById(R.id.title_bar));
		this.levelIcon = ((ImageView) this.findViewById(R.id.online_img));
		this.statusText = ((TextView) this.findViewById(R.id.online));
		this.avatarView = ((NetworkedCacheableImageView) this.findViewById(R.id.icon));
		this.genderIcon = ((ImageView) this.findViewById(R.id.im_sex));
		this.tvCountdown = ((TextView) this.findViewById(R.id.tv_voice_score));
		this.backButton = ((ImageButton) this.findViewById(R.id.voice_intro_buttom));
		this.voiceLayout = (LinearLayout) this.findViewById(R.id.voice_intro_layout);
		this.progressWheel = ((ProgressWheel) this.findViewById(R.id.progress_bar_player));
		// flagSelf is already known here because readIntentExtras ran first; the owner's page gets
		// no more-operations button.
		if (this.flagSelf) {
			this.findViewById(R.id.bt_finish).setVisibility(View.GONE);
		}
		this.honorName2 = ((TextView) this.findViewById(R.id.honor_regal_icon));
		this.followText = ((TextView) this.findViewById(R.id.honor_hot_icon));
		this.honorName1 = ((TextView) this.findViewById(R.id.honor_new_icon));
		this.honorName4 = ((TextView) this.findViewById(R.id.honor_glamour_icon));
		this.honorIcon2 = ((NetworkedCacheableImageView) this.findViewById(R.id.honor_regal_icon_image));
		this.honorIcon3 = ((NetworkedCacheableImageView) this.findViewById(R.id.honor_hot_icon_image));
		this.honorIcon1 = ((NetworkedCacheableImageView) this.findViewById(R.id.honor_new_icon_image));
		this.honorIcon4 = ((NetworkedCacheableImageView) this.findViewById(R.id.honor_glamour_icon_image));
		this.groupIcon = ((NetworkedCacheableImageView) this.findViewById(R.id.one_group_icon_image));
		this.hallOfFameIcon = ((NetworkedCacheableImageView) this.findViewById(R.id.honor_halloffame_icon_image));
		this.honorIcon9 = ((NetworkedCacheableImageView) this.findViewById(R.id.master_text_icon_image));
		// These frames map onto the slot binders: flameDating is the star slot, flameGift crown,
		// flamePraise trophy, flameCall season, flameCover banner and groupFrame group.
		// actionFrame1 to 4 are the title, medal, badge and status slots.
		this.flameDating = ((FrameLayout) this.findViewById(R.id.honor_hot_fl));
		this.flameGift = ((FrameLayout) this.findViewById(R.id.honor_regal_fl));
		this.flamePraise = ((FrameLayout) this.findViewById(R.id.honor_new_fl));
		this.flameCall = ((FrameLayout) this.findViewById(R.id.honor_glamour_fl));
		this.hallOfFameFrame = ((FrameLayout) this.findViewById(R.id.honor_halloffame_fl));
		this.flameCover = ((FrameLayout) this.findViewById(R.id.honor_shitu_fl));
		this.groupFrame = ((FrameLayout) this.findViewById(R.id.no_one_group_fl));
		this.groupFrame.setOnClickListener(this.honorClickListener);
		this.honorDesc3 = ((TextView) this.findViewById(R.id.honor_hot_icon_tv));
		this.giftText = ((TextView) this.findViewById(R.id.honor_regal_icon_tv));
		this.blacklistText = ((TextView) this.findViewById(R.id.honor_new_icon_tv));
		this.honorDesc4 = ((TextView) this.findViewById(R.id.honor_glamour_icon_tv));
		this.datingText = ((TextView) this.findViewById(R.id.honor_regal_icon2));
		this.apprenticeText = ((TextView) this.findViewById(R.id.honor_hot_icon2));
		this.guardianText = ((TextView) this.findViewById(R.id.honor_new_icon2));
		this.honorValue8 = ((TextView) this.findViewById(R.id.honor_glamour_icon2));
		this.honorIcon5 = ((NetworkedCacheableImageView) this.findViewById(R.id.honor_regal_icon2_image));
		this.honorIcon6 = ((NetworkedCacheableImageView) this.findViewById(R.id.honor_hot_icon2_image));
		this.honorIcon7 = ((NetworkedCacheableImageView) this.findViewById(R.id.honor_new_icon2_image));
		this.honorIcon8 = ((NetworkedCacheableImageView) this.findViewById(R.id.honor_glamour_icon2_image));
		this.actionFrame1 = ((FrameLayout) this.findViewById(R.id.honor_hot_fl2));
		this.actionFrame2 = ((FrameLayout) this.findViewById(R.id.honor_regal_fl2));
		this.actionFrame3 = ((FrameLayout) this.findViewById(R.id.honor_new_fl2));
		this.actionFrame4 = ((FrameLayout) this.findViewById(R.id.honor_glamour_fl2));
		this.actionFrame1.setOnClickListener(this.honorClickListener);
		this.actionFrame2.setOnClickListener(this.honorClickListener);
		this.actionFrame3.setOnClickListener(this.honorClickListener);
		this.actionFrame4.setOnClickListener(this.honorClickListener);
		this.actionText1 = ((TextView) this.findViewById(R.id.honor_hot_icon_tv2));
		this.actionText2 = ((TextView) this.findViewById(R.id.honor_regal_icon_tv2));
		this.actionText3 = ((TextView) this.findViewById(R.id.honor_new_icon_tv2));
		this.actionText4 = ((TextView) this.findViewById(R.id.honor_glamour_icon_tv2));
		this.honorDesc10 = ((TextView) this.findViewById(R.id.master_lv));
		this.honorValue10 = ((TextView) this.findViewById(R.id.master_text_icon));
		this.countText = ((TextView) this.findViewById(R.id.title_evalute));
		this.coverImage2 = ((NetworkedCacheableImageView) this.findViewById(R.id.activity_anim_entry));
		this.statusText2 = ((TextView) this.findViewById(R.id.activity_title));
		this.effectView = ((ImageView) this.findViewById(R.id.small_bell));
		this.backgroundImage = ((NetworkedCacheableImageView) this.findViewById(R.id.person_hat));
		this.homeTab = ((TextView) this.findViewById(R.id.home_page));
		this.relationTab = ((TextView) this.findViewById(R.id.relation_page));
		this.achievementTab = ((TextView) this.findViewById(R.id.achievement_page));
		this.homeTabLine = ((ImageView) this.findViewById(R.id.iv_home_page_line));
		this.relationTabLine = ((ImageView) this.findViewById(R.id.iv_relation_page_line));
		this.achievementTabLine = ((ImageView) this.findViewById(R.id.iv_achievement_page_line));
		this.ageIcon = ((ImageView) this.findViewById(R.id.im_vip_level));
		this.titleIconView = ((TextView) this.findViewById(R.id.tv_god));
		this.titleBadgeView = ((ImageView) this.findViewById(R.id.iv_god_heart));
		this.occupationIcon = ((ImageView) this.findViewById(R.id.my_authentication_state));
		this.zodiacIcon = ((ImageView) this.findViewById(R.id.image_hall_of_fame_state));
		this.ivAttention = ((ImageView) this.findViewById(R.id.guanzhu_img));
		this.tvAttention = ((TextView) this.findViewById(R.id.guanzhu_txt));
		this.attentionLayout = ((LinearLayout) this.findViewById(R.id.guanzhu_layout));
		// the online-status subscription button (btn_notify: toggleSubscribe)
		this.rightButton = (ImageView) this.findViewById(R.id.btn_notify);
		// the two switches of the guard panel (bindClickListeners2)
		this.protectorButton = (LinearLayout) this.findViewById(R.id.ll_protect_panel_hide);
		this.enableButton = (LinearLayout) this.findViewById(R.id.ll_protect_panel_show);
		// A tap on the attention layout goes through onClick's guanzhu_layout case to
		// toggleFavorite.
		this.attentionLayout.setOnClickListener(this);
		this.relationIcon = ((ImageView) this.findViewById(R.id.iv_relation));
		this.noteView = ((TextView) this.findViewById(R.id.tv_org));
		this.carLogoView = ((ImageView) this.findViewById(R.id.iv_car_logo));
	}

	private void initBaseInfoViews() {
		// pageContainer holds the base-info content that the home and relation tabs make visible.
		this.pageContainer = ((LinearLayout) this.findViewById(R.id.ll_baseinfo));
		this.bindCarAndGiftViews();
		this.bindProtectAndRelationViews();
	}
	private TextView protectLabel;
	private TextView discipleLabel;
	private TextView swornFriendText;
	private TextView xunzhanText;
	private LinearLayout medalsLayout1;
	private LinearLayout medalsLayout2;
	private LinearLayout medalsLayout4;
	private LinearLayout baseMedalsLayout;
	private ImageView kgeArrowImage;
	private LinearLayout giftsLayout;
	private RelativeLayout layoutBaishi;
	private LinearLayout coverLayout;
	private TextView kgePraiseText;
	private TextView ageText;
	private RelativeLayout baseKgeLayout;
	private LinearLayout kgePraiseLayout;
	private LinearLayout kgeFlowerLayout;
	private LinearLayout shouhuBaseLayout;
	private LinearLayout shifuLayout;
	private LinearLayout giftListLayout;
	/**
	 * Fields without private are open to other classes in com.elvavan.cnmeach.activity, so
	 * writes to them are not limited to this class.
	 */
	ImageView protectLevelImage1;
	ImageView protectLevelImage2;
	ImageView protectLevelImage3;
	ImageView protectLevelImage4;
	private HorizontalListView carList;
	private LinearLayout protectorLayout;
	private LinearLayout lowerLayoutB;
	private LinearLayout firstSectionLayout;
	private LinearLayout noProtectLayout;
	private LinearLayout noMasterLayout;
	private LinearLayout emptyLayout;
	private TextView noProtectText;
	private FrameLayout galleryFrame6;
	private FrameLayout galleryFrame7;
	private FrameLayout galleryFrame8;
	private LinearLayout medalsLayout;
	private ImageView carIcon;
	FrameLayout bottomFrame1;
	FrameLayout bottomFrame2;
	FrameLayout bottomFrame3;
	FrameLayout bottomFrame4;
	private FrameLayout bottomFrame5;
	private TextView photoNumText;
	private TextView medalsNumText;
	private TextView carCountText;
	private TextView noCarText;
	private TextView carTitleText;
	private LinearLayout showGiftsLayout;
	private LinearLayout showMedalsLayout;
	private LinearLayout carContainer;
	private final int photoSlotCount = 0;
	private final int giftSlotCount = 0;

	// Looks up the car, photo, show, gift, medal and evaluation views.
	private void bindCarAndGiftViews() {
		// Only lookups happen here. Sizing comes later in initViews, from the adjust and layout
		// helpers, which need these fields set.
		carList = (HorizontalListView) findViewById(R.id.lv_car);
		giftsLayout = (LinearLayout) findViewById(R.id.photo_layout);
		photoNumText = (TextView) findViewById(R.id.photo_num);
		coverLayout = (LinearLayout) findViewById(R.id.view_all);
		idText = (TextView) findViewById(R.id.id_text);
		addressText = (TextView) findViewById(R.id.address_text);
		marriageView = (TextView) findViewById(R.id.sig_text);

		layoutBaishi = (RelativeLayout) findViewById(R.id.rl_my_photos);

		galleryFrame1 = (FrameLayout) findViewById(R.id.photos_layout1);
		galleryFrame2 = (FrameLayout) findViewById(R.id.photos_layout2);
		galleryFrame3 = (FrameLayout) findViewById(R.id.photos_layout3);
		galleryFrame4 = (FrameLayout) findViewById(R.id.photos_layout4);
		galleryFrame5 = (FrameLayout) findViewById(R.id.photos_layout5);
		galleryFrame6 = (FrameLayout) findViewById(R.id.photos_layout6);
		galleryFrame7 = (FrameLayout) findViewById(R.id.photos_layout7);
		galleryFrame8 = (FrameLayout) findViewById(R.id.photos_layout8);

		galleryImage1 = (NetworkedCacheableImageView) findViewById(R.id.photos_icon1);
		galleryImage2 = (NetworkedCacheableImageView) findViewById(R.id.photos_icon2);
		galleryImage3 = (NetworkedCacheableImageView) findViewById(R.id.photos_icon3);
		galleryImage4 = (NetworkedCacheableImageView) findViewById(R.id.photos_icon4);
		galleryImage5 = (NetworkedCacheableImageView) findViewById(R.id.photos_icon5);
		galleryImage6 = (NetworkedCacheableImageView) findViewById(R.id.photos_icon6);
		galleryImage7 = (NetworkedCacheableImageView) findViewById(R.id.photos_icon7);
		galleryImage8 = (NetworkedCacheableImageView) findViewById(R.id.photos_icon8);
		showLayout = (RelativeLayout) findViewById(R.id.show_layout);
		showNameText = (TextView) findViewById(R.id.show_name_txt);
		showValueText = (TextView) findViewById(R.id.show_value_txt);
		showLevelImage = (ImageView) findViewById(R.id.show_level_img);
		kgeArrowImage = (ImageView) findViewById(R.id.kge_arrow_img);
		kgePraiseText = (TextView) findViewById(R.id.kgepraise);
		ageText = (TextView) findViewById(R.id.kgeflower);
		baseKgeLayout = (RelativeLayout) findViewById(R.id.base_kge_layout);
		kgePraiseLayout = (LinearLayout) findViewById(R.id.ll_base_kgepraise);
		kgeFlowerLayout = (LinearLayout) findViewById(R.id.ll_base_kgeflower);
		showGiftsLayout = (LinearLayout) findViewById(R.id.show_gifts_layout);
		giftCountText = (TextView) findViewById(R.id.gifts_num);
		friendsListLayout = (LinearLayout) findViewById(R.id.gift_layout);
		friendsRowLayout = (LinearLayout) findViewById(R.id.ll_gift);
		showMedalsLayout = (LinearLayout) findViewById(R.id.show_medals_layout);
		medalsNumText = (TextView) findViewById(R.id.medals_num);
		// the medals row: shown by showMedals, a tap opens the medal page
		apprenticeLayout = baseMedalsLayout = (LinearLayout) findViewById(R.id.base_medals_layout);
		medalsLayout = (LinearLayout) findViewById(R.id.medals_layout);

		rankLayout = (LinearLayout) findViewById(R.id.total_praise_layout);

		baseAppraiseLayout = (LinearLayout) findViewById(R.id.base_appraise_layout);
		countText = (TextView) findViewById(R.id.title_evalute);

		evaluationLayout = (LinearLayout) findViewById(R.id.evaluation_layout);
		evaluation2Layout = (RelativeLayout) findViewById(R.id.evaluation2_layout);
		xunzhanText =(TextView)findViewById(R.id.tv_xunzhan);
		giftLayout1 = (LinearLayout) findViewById(R.id.gift_layout1);
		giftLayout2 = (LinearLayout) findViewById(R.id.gift_layout2);
		giftLayout3 = (LinearLayout) findViewById(R.id.gift_layout3);
		contentLayout2 = (LinearLayout) findViewById(R.id.gift_layout4);
		giftLayout5 = (LinearLayout) findViewById(R.id.gift_layout5);
		giftLayout6 = (LinearLayout) findViewById(R.id.gift_layout6);
		giftLayout7 = (LinearLayout) findViewById(R.id.gift_layout7);
		giftLayout8 = (LinearLayout) findViewById(R.id.gift_layout8);
		avatarView1 = (NetworkedCacheableImageView) findViewById(R.id.gift_icon1);
		avatarView2 = (NetworkedCacheableImageView) findViewById(R.id.gift_icon2);
		avatarView3 = (NetworkedCacheableImageView) findViewById(R.id.gift_icon3);
		avatarView4 = (NetworkedCacheableImageView) findViewById(R.id.gift_icon4);
		avatarView5 = (NetworkedCacheableImageView) findViewById(R.id.gift_icon5);
		avatarView6 = (NetworkedCacheableImageView) findViewById(R.id.gift_icon6);
		avatarView7 = (NetworkedCacheableImageView) findViewById(R.id.gift_icon7);
		avatarView8 = (NetworkedCacheableImageView) findViewById(R.id.gift_icon8);
		medalsLayout1 = (LinearLayout) findViewById(R.id.medals_layout1);
		medalsLayout2 = (LinearLayout) findViewById(R.id.medals_layout2);
		honorContainer = (LinearLayout) findViewById(R.id.medals_layout3);
		medalsLayout4 = (LinearLayout) findViewById(R.id.medals_layout4);
		childAvatarOne = (NetworkedCacheableImageView) findViewById(R.id.medals_icon1);
		childAvatarTwo = (NetworkedCacheableImageView) findViewById(R.id.medals_icon2);
		childAvatarThree = (NetworkedCacheableImageView) findViewById(R.id.medals_icon3);
		bigAvatarView = (NetworkedCacheableImageView) findViewById(R.id.medals_icon4);
		evaluationText1 = (TextView) findViewById(R.id.tv_evaluation1);
		evaluationText2 = (TextView) findViewById(R.id.tv_evaluation2);
		evaluationText3 = (TextView) findViewById(R.id.tv_evaluation3);
		rankScore1 = (TextView) findViewById(R.id.tv_timing_evaluation1);
		rankScore2 = (TextView) findViewById(R.id.tv_timing_evaluation2);
		rankScore3 = (TextView) findViewById(R.id.tv_timing_evaluation3);
		noCarText =(TextView)findViewById(R.id.tv_no_car_tips);
		carTitleText =(TextView)findViewById(R.id.tv_car_title); 
		carCountText = (TextView)findViewById(R.id.car_num);  
		carIcon = (ImageView) findViewById(R.id.iv_into_my_car);
		carContainer =(LinearLayout)findViewById(R.id.no_car_layout);
	}

	// Looks up the protection, sworn, master and marriage views and wires their clicks.
	private void bindProtectAndRelationViews() {
		
		actionLayout = (LinearLayout) findViewById(R.id.protect_layout);
		giftListLayout = (LinearLayout) findViewById(R.id.ll_base_jiebai_layout);

		protectBaseLayout1 = (LinearLayout) findViewById(R.id.protect_base_layout1);
		protectBaseLayout2 = (LinearLayout) findViewById(R.id.protect_base_layout2);
		protectBaseLayout3 = (LinearLayout) findViewById(R.id.protect_base_layout3);
		protectBaseLayout4 = (LinearLayout) findViewById(R.id.protect_base_layout4);
		
		protectLayout1 = (FrameLayout) findViewById(R.id.protect_layout1);
		protectLayout2 = (FrameLayout) findViewById(R.id.protect_layout2);
		protectLayout3 = (FrameLayout) findViewById(R.id.protect_layout3);
		protectLayout4 = (FrameLayout) findViewById(R.id.protect_layout4);
		
		protectIcon1 = (NetworkedCacheableImageView) findViewById(R.id.protect_icon1);
		protectIcon2 = (NetworkedCacheableImageView) findViewById(R.id.protect_icon2);
		protectIcon3 = (NetworkedCacheableImageView) findViewById(R.id.protect_icon3);
		protectIcon4 = (NetworkedCacheableImageView) findViewById(R.id.protect_icon4);
		protectDayText1 = (TextView) findViewById(R.id.protect_day1);
		protectDayText2 = (TextView) findViewById(R.id.protect_day2);
		protectDayText3 = (TextView) findViewById(R.id.protect_day3);
		protectDayText4 = (TextView) findViewById(R.id.protect_day4);

		protectLabel = (TextView) findViewById(R.id.tv_shouhu);
		discipleLabel = (TextView) findViewById(R.id.tv_shitu);
		swornFriendText = (TextView) findViewById(R.id.tv_jiebai);

		bottomFrame1 = (FrameLayout) findViewById(R.id.brothers_layout1);
		bottomFrame2 = (FrameLayout) findViewById(R.id.brothers_layout2);
		bottomFrame3 = (FrameLayout) findViewById(R.id.brothers_layout3);
		bottomFrame4 = (FrameLayout) findViewById(R.id.brothers_layout4);
		bottomFrame5 = (FrameLayout) findViewById(R.id.brothers_layout5);

		bottomImage1 = (NetworkedCacheableImageView) findViewById(R.id.brothers_icon1);
		bottomImage2 = (NetworkedCacheableImageView) findViewById(R.id.brothers_icon2);
		bottomImage3 = (NetworkedCacheableImageView) findViewById(R.id.brothers_icon3);
		bottomImage4 = (NetworkedCacheableImageView) findViewById(R.id.brothers_icon4);
		bottomImage5 = (NetworkedCacheableImageView) findViewById(R.id.brothers_icon5);

		flMaster1 = (FrameLayout) findViewById(R.id.fl_master1);
		flMaster2 = (FrameLayout) findViewById(R.id.fl_master2);
		flMaster3 = (FrameLayout) findViewById(R.id.fl_master3);
		flMaster4 = (FrameLayout) findViewById(R.id.fl_master4);
		ivMaster1 = (NetworkedCacheableImageView) findViewById(R.id.iv_master1);
		ivMaster2 = (NetworkedCacheableImageView) findViewById(R.id.iv_master2);
		ivMaster3 = (NetworkedCacheableImageView) findViewById(R.id.iv_master3);
		ivMaster4 = (NetworkedCacheableImageView) findViewById(R.id.iv_master4);
		protectLevelImage1 = (ImageView)findViewById(R.id.iv_protect_level1);
		protectLevelImage2 = (ImageView)findViewById(R.id.iv_protect_level2);
		protectLevelImage3 = (ImageView)findViewById(R.id.iv_protect_level3);
		protectLevelImage4 = (ImageView)findViewById(R.id.iv_protect_level4);
		loverAvatar = (NetworkedCacheableImageView) findViewById(R.id.lover_avatar);
		marryDaysText = (TextView) findViewById(R.id.tv_marrydays);

		marryBaseLayout = (LinearLayout) findViewById(R.id.ll_base_marry);
		marryLayout = (FrameLayout) findViewById(R.id.fl_marry_layout);

		shouhuBaseLayout = (LinearLayout) findViewById(R.id.ll_base_shouhu_layout);
		shifuLayout = (LinearLayout) findViewById(R.id.ll_base_shitu_layout);
		giftListLayout = (LinearLayout) findViewById(R.id.ll_base_jiebai_layout); 
		protectorLayout = (LinearLayout) findViewById(R.id.ll_protector_layout);
		lowerLayoutB = (LinearLayout) findViewById(R.id.ll_master_layout);
		firstSectionLayout = (LinearLayout) findViewById(R.id.ll_sworn_layout);
		noProtectLayout = (LinearLayout) findViewById(R.id.ll_no_preotect_layout);
		noMasterLayout = (LinearLayout) findViewById(R.id.ll_no_master_layout);
		emptyLayout = (LinearLayout) findViewById(R.id.ll_no_sworm_layout);
		noProtectText = (TextView) findViewById(R.id.tv_no_shouhu);
		// Tapping the no-protector text reaches onClick's tv_no_shouhu case, which opens
		// EnableProtectActivity for the shown jid.
		noProtectText.setOnClickListener(this);

		// The marriage layout, the shifu layout and the four master images all go to onClick. The
		// master cases read the UserInfo2 tag set by bindShifuSection.
		bindSectionClick(marryBaseLayout, this);
		bindSectionClick(shifuLayout, this);
		bindSectionClick(ivMaster1, this);
		bindSectionClick(ivMaster2, this);
		bindSectionClick(ivMaster3, this);
		bindSectionClick(ivMaster4, this);

	}

	private ImageView rightButton;
	private boolean dataLoaded;
	private boolean viewsReady;
	private final int requestCode = 0;
	private LinearLayout apprenticeLayout;

	final void updateAttentionButton() {
		int image;
		String text;
		// The icon and label follow isFavorite. setFavorite then writes the same value into the
		// cached entry App.findTask returns for this jid.
		if (user.isFavorite()) {
			image = R.drawable.selfpage_icon_attentiony;
			text = getString(R.string.string_already_guanzhu);
		} else {
			image = R.drawable.selfpage_icon_notattentiony;
			text = getString(R.string.string_guanzhu);
		}
		setViewImage(ivAttention, image);
		tvAttention.setText(text);

		setFavorite(user.isFavorite());
	}

	private void setFavorite(boolean b) {
		// Nothing changes when App.findTask has no entry for the jid.
		UserInfo2 user2 = App.findTask(user.getJid());
		if (user2 != null) {
			user2.setFavorite(b);
		}
	}

	/**
	 * One handler drives both polling loops during playback: timerRunnable every 1000 ms and
	 * progressRunnable every 10 ms.
	 */
	private final Handler handler4 = new Handler();

	private void bindClickListeners() {
		// Views that route to onClick get this activity as their listener. btn_more and baishi_img
		// get their own listener classes, so their taps are not handled by onClick's switch.
		findViewById(R.id.view_back).setOnClickListener(this);
		findViewById(R.id.bt_finish).setOnClickListener(this);
		findViewById(R.id.icon).setOnClickListener(this);
		findViewById(R.id.base_info_layout).setOnClickListener(this);
		baseAppraiseLayout.setOnClickListener(this);
		friendsListLayout.setOnClickListener(this);
		findViewById(R.id.collect_image).setOnClickListener(this);
		findViewById(R.id.btn_dating).setOnClickListener(this);
		findViewById(R.id.btn_gift).setOnClickListener(this);
		findViewById(R.id.btn_praise).setOnClickListener(this);
		findViewById(R.id.btn_call_text_layout).setOnClickListener(this);
		findViewById(R.id.btn_more).setOnClickListener(
				new BlackListToggleListener(this));

		apprenticeLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		// rightButton is btn_notify, which onClick sends to toggleSubscribe.
		rightButton.setOnClickListener(this);
		findViewById(R.id.button_cover_godness).setOnClickListener(this);
		findViewById(R.id.baishi_img).setOnClickListener(
				new FriendActionClickListener(this));

		attachClickListener(homeTab, this);
		attachClickListener(relationTab, this);
		attachClickListener(achievementTab, this);
		layoutBaishi.setOnClickListener(this);
	}

	private void bindCoverBanner(UserInfo2 info) {
		// Does nothing without cover info. The image loads only when there is a URL, and the title
		// shows only when the content is non-empty and the type parses to 2. Type 1 gets
		// CoverActionClickListener, type 2 CoverTextClickListener, and any other non-empty type
		// this activity ("x" parses to 0). An empty type leaves the listener as it was. The info
		// is stored in the tag for those listeners.
		if (info != null && info.getCoverInfo() != null) {
			String type = info.getCoverInfo().getType();
			if (!TextUtils.isEmpty(info.getCoverInfo().getImageUrl())) {
				showView(coverImage2);
				coverImage2.loadImage(App.getImageUrl(info.getCoverInfo().getImageUrl()),
						0.0F, false, App.photoOptions);
			}
			if (!TextUtils.isEmpty(info.getCoverInfo().getContent())
					&& NumberParser.parseIntOrDefault(type, 0) == 2) {
				showView((View) statusText2);
				statusText2.setText(info.getCoverInfo().getTitle());
			}
			coverImage2.setTag(info);
			if (!TextUtils.isEmpty(type)) {
				if (NumberParser.parseIntOrDefault(type, 0) == 1) {
					coverImage2.setOnClickListener(new CoverActionClickListener(this));
				} else if (NumberParser.parseIntOrDefault(type, 0) == 2) {
					coverImage2.setOnClickListener(new CoverTextClickListener(this));
				} else {
					coverImage2.setOnClickListener(this);
				}
			}
		}
	}

	final void showUploadIconDialog() {
		// Both dialog styles carry the same title and message. App.useNewDialog picks the style,
		// and the new style is shown through onSignal.
		if (!App.useNewDialog) {
			com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(this, false, false,
					getString(R.string.home_dialog_title),
					getString(R.string.string_please_upload_your_icon));
			dialog.setLeftText(getString(R.string.dialog_accp));
			dialog.setRightText(getString(R.string.dialog_cancel));
			dialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
			dialog.setLeftClickListener(new ProfileClickListener2(this, dialog));
			dialog.setRightClickListener(new DialogDismissClickListener4(this, dialog));
			dialog.show();
		} else {
			CustomDialog customDialog = CustomDialog.create(this, false);
			customDialog.setTitle(getString(R.string.home_dialog_title));
			customDialog
					.setMessage(getString(R.string.string_please_upload_your_icon));
			customDialog.setPositiveListener(new NewFriendActionListener(this,
					customDialog));
			customDialog.onSignal();
		}

	}

	private void openFriendInfo() {
		// Effects and notices are cleared before leaving this page, as in the other open methods.
		hideEffectView();
		dismissNotice();

		Intent intent = new Intent(this, FriendInfo.class);
		intent.putExtra("user", user);
		startActivityWithAnim(intent);
	}

	private void openGifts() {
		hideEffectView();
		dismissNotice();
		Intent intent = new Intent(this, RecieveGiftsAcivity.class);

		intent.putExtra("jid", user.getJid());
		startActivityWithAnim(intent);
	}

	private void openAppraise() {
		hideEffectView();
		dismissNotice();
		// An AppraiseInfo page that is already open is finished first, so only one exists at a
		// time.
		if (AppraiseInfo.instance != null) {
			AppraiseInfo.instance.finish();
		}
		Intent intent = new Intent(this, AppraiseInfo.class);
		intent.putExtra("jid", user.getJid());
		intent.putExtra("ishow", false);
		startActivityWithAnim(intent);
	}

	/**
	 * A tap while the file is downloading (state 1) does nothing, so repeated taps cannot queue
	 * extra downloads.
	 */
	private void onStateChanged() {
		switch (playState) {
		case 0:
			startVoice();
			break;
		case 2:
			stopVoice();
			break;
		}
	}

	// Plays the cached voice file, or asks for it to be downloaded first
	private void startVoice() {
		// Does nothing until the base info has arrived. When the file is missing, it broadcasts a
		// download request carrying the file URL and the audio directory, sets state 1 and shows
		// the loading animation. Playback then has to be started when the download result comes
		// back.
		if (active) {
			dataKey = App.getFileUrlPath(App.audioDir, voiceInfo.getVoiceUrl());
			if (dataKey != null) {
				playVoice(dataKey);
			} else {
				Intent intent = new Intent(
						NotifyActions.downloadVoiceFile);
				intent.putExtra("fileUrl", App.getImageUrl(voiceInfo.getVoiceUrl()));
				intent.putExtra("filePath", App.audioDir);
				sendBroadcast(intent);
				playState = 1;

				backButton.setBackgroundResource(R.drawable.personal_button_none);
				coverImage.setVisibility(View.VISIBLE);
				loadingAnimation.start();
			}

			// The silent-mode notice is shown on both paths when App.soundEnabled is false.
			if (!App.soundEnabled) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.TxtSlientModeNotice));
			}
		}
	}

	private void toggleFavorite() {
		if (active && !handled) {
			handled = true;
			// A current favorite is removed and anyone else is added, each through a broadcast
			// carrying the jid. Removing a favorite also turns off special focus when the
			// subscribe flag is "1".
			if (user.isFavorite()) {
				Intent intent = new Intent(
						NotifyActions.actionRequestDeleteUserFromMyFavoriteList);
				intent.putExtra("jid", user.getJid());
				sendBroadcast(intent);
				if(!StringUtils.isBlank(user.getSubscribeFlag()) && "1".equals(user.getSubscribeFlag())){
					broadcastSubscribeOff();
				}
				EventTracker.onEvent(this, "ADD_FAVORITE", new String[]{"\u52a8\u4f5c"},
						new String[]{"\u79fb\u9664"});
			} else {
				Intent intent = new Intent(
						NotifyActions.actionRequestAddUserToMyFavoriteList);
				intent.putExtra("jid", user.getJid());
				sendBroadcast(intent);
				EventTracker.onEvent(this, "ADD_FAVORITE", new String[]{"\u52a8\u4f5c"},
						new String[]{"\u6dfb\u52a0"});
			}
		}
	}

	/**
	 * Opens the gift categories with the user and "direct" set to true.
	 */
	private void openGiftCategory() {
		hideEffectView();
		dismissNotice();
		Intent intent = new Intent(this, GiftCategoryActivity.class);
		intent.putExtra("user", user);
		intent.putExtra("direct", true);
		startActivityWithAnim(intent);
	}

	private boolean checkCanChat() {
		// Chat is refused only when the limit is on, the user has no credit and no VIP level, has
		// no existing session with this contact, and is below chatMinLevel. A level that is not
		// a number counts as 0.
		boolean yes = true;
		if (App.chatLimitOn) {
			int creditNum = App.Session.getCreditNum();
			int userLevel = NumberParser.parseIntOrDefault(
					App.Session.getLevelInfo().getUserLevel(), 0);
			int vipUserLevel = App.Session.getVipLevel();
			int level = NumberParser.parseIntOrDefault(App.Session.getLevelInfo()
					.getLevel(), 0);
			// For example, with the limit on, credit 0, VIP 0, no session with this jid, level "3"
			// and chatMinLevel 5, the result is false. Any credit, any VIP level or an existing
			// session keeps it true.
			if (creditNum <= 0 && vipUserLevel <= 0) {
				if (App.sessionStore.findSession(user.getJid()) == null
						&& level < App.chatMinLevel) {
					yes = false;
				}
			}
		}
		return yes;
	}

	/**
	 * The right button opens the guide through OpenGuideClickListener.
	 */
	private void showChatError() {
		CustomDialog dialog = CustomDialog.create(this, false);
		dialog.setRightButtonText(getString(R.string.personal_view_detail_txt));
		dialog.setMessage(getString(R.string.TxtChatErrorInfo));
		dialog.setRightButtonColor("#ffa900");
		dialog.setRightButtonListener(new OpenGuideClickListener(this));
		dialog.onSignal();
	}

	private UserInfo2 buildFriendRecord(UserInfo2 mUser) {
		UserInfo2 chatUser = new UserInfo2();
		// Builds a chat-list entry from the profile, with no unread messages and the current time
		// in milliseconds.
		chatUser.setIconIndex(new Random().nextInt(4) + "");
		chatUser.setUnreadCount(0);
		chatUser.setJid(mUser.getJid());
		chatUser.setNickname(mUser.getNickname());
		chatUser.setAvatar(mUser.getAvatar());
		chatUser.setFavorite(mUser.isFollowed());
		chatUser.setLevel(mUser.getLevel() + "");
		// vip first holds the flag as text, for example 0 becomes "0", and then "true" when the
		// flag is 1.
		chatUser.setVip(mUser.getVipFlag() + "");
		if (mUser.getMedal() != null) {
			chatUser.setMedalIcon(mUser.getMedal());
		}
		if (mUser.getVipFlag() == 1) {
			chatUser.setVip("true");
		}
		chatUser.setSignature(mUser.getSignature());
		chatUser.setOnlineState(mUser.getOnlineState());
		chatUser.setAge(mUser.getAge());
		chatUser.setCity(mUser.getCity());
		chatUser.setLatitude(mUser.getLatitude());
		chatUser.setLongitude(mUser.getLongitude());
		chatUser.setRemark(mUser.getRemark());
		chatUser.setIconIndex(mUser.getIconIndex());
		chatUser.setTime(System.currentTimeMillis());
		return chatUser;
	}

	private void onChatClicked() {
		// The checks run in order. Being blocked by the shown user shows a single-button dialog,
		// and a failed checkCanChat shows the chat error. Otherwise the cached task entry is used,
		// or a new one is built and saved as a notice.
		if (user.isBlackMe()) {
			CustomDialog cd = CustomDialog.createSingleButton(this, false);
			cd.setMessage(getString(R.string.TxtDatingFailForBlack));
			cd.onSignal();
		} else if (!checkCanChat()) {
			showChatError();
		} else {
			UserInfo2 item = App.findTask(user.getJid());
			if (item == null) {
				item = buildFriendRecord(user);
				NoticeManager.getInstance().saveNotice(item);
			}

			if (item != null) {
				int size = App.activityStack.size();
				// Go back instead of opening a second chat page when the chat page is right below this one
				boolean chatMainFound = false;
				if (size > 1) {
					// The page below this one is at index size - 2, so with three pages it is
					// index 1. Entries on App.activityStack must be BaseActivity instances for
					// this cast.
					BaseActivity activity = (BaseActivity) App.activityStack
							.get(size - 2);
					if (activity != null && activity.pageTag.equals("ChatMain")) {
						chatMainFound = true;
					}
				}

				if (chatMainFound) {
					this.finish();
					return;
				}
				hideEffectView();
				dismissNotice();
				// openedFromList is cleared, and FLAG_ACTIVITY_CLEAR_TOP brings an existing
				// ChatMain in the task to the front, clearing the activities above it.
				ChatMain.openedFromList = false;
				Intent intent = new Intent(this, ChatMain.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("info", item);
				startActivityWithAnim(intent);
			} else {
				String dating_status = this.user.getDatingStatus();
				String isOnline = this.user.getOnlineState();

				if (isOnline != null && isOnline.equals("true")) {
					boolean isDating = App.checkNetAndLogin();
					if (isDating) {
						hideEffectView();
						dismissNotice();
						LooveeService.requestDating(this.user.getJid());
					}
				} else {
					if (dating_status != null) {
						if (dating_status.equals("2")) {
							ToastUtil.getInstance().showCenterToast(
									getString(R.string.string_dating_user_notdating));
						} else if (dating_status.equals("1")) {
							ToastUtil.getInstance().showCenterToast(
									getString(R.string.string_dating_user_notdating));
						}
					}
				}
			}
		}
	}

	private void onPraiseClicked() {
		
		LogUtil.info("--------Blackme:"+user.isBlackMe());
		LogUtil.info("--------blacklist:"+user.isInBlacklist());
		// Being blocked by the user and having the user in one's own blacklist show different
		// dialogs. Otherwise SendPraiseActivity starts with request code 111, which
		// onActivityResult reads.
		if (user.isBlackMe()) {
			CustomDialog cd = CustomDialog.createSingleButton(this, false);
			cd.setMessage(getString(R.string.TxtPraisegFailForBlack));
			cd.onSignal();
		} else if(user.isInBlacklist()){
			CustomDialog cd = CustomDialog.createSingleButton(this, false);
			cd.setMessage(getString(R.string.TxtPraisegFailForBlack1));
			cd.onSignal();
		} else {
			Intent intent = new Intent(this, SendPraiseActivity.class);
			intent.putExtra("user", user);
			startActivityForResultWithAnim(intent, 111);
		}
	}

	final void toggleSubscribe() {
		if (App.checkNetAndLogin()) {
			// The menu labels a subscription of "to" as cancel, so that value sends the
			// unsubscribe request and any other value sends the subscribe request. The results
			// come back to secondaryReceiver.
			if (user.getSubscription().equals("to")) {
				Intent intent = new Intent(
						NotifyActions.actionRequestUnsubscribeUser);
				intent.putExtra("jid", user.getJid());
				sendBroadcast(intent);
				EventTracker.onEvent(this, "ADD_SUBSCRIBE", new String[]{"\u52a8\u4f5c"},
						new String[]{"\u79fb\u9664"});
			} else {
				Intent intent = new Intent(
						NotifyActions.actionRequestSubscribeUser);
				intent.putExtra("jid", user.getJid());
				sendBroadcast(intent);
				EventTracker.onEvent(this, "ADD_SUBSCRIBE", new String[]{"\u52a8\u4f5c"},
						new String[]{"\u6dfb\u52a0"});
			}
		}
	}


	final void updateProgressWheel() {
		try {
			// The wheel takes degrees. getPlayProgress() returns a percentage, so 50% gives 50 *
			// 0.1 = 5.0, and 5.0 * 360 / 10 = 180. In state 2 it re-posts progressRunnable every
			// 10 ms; state 0 removes it.
			double aud = getPlayProgress() * 0.1;
			int progress = (int) (aud * 360.0 / 10.0);
			switch (playState) {
			case 0:
				handler4.removeCallbacks(progressRunnable);
				break;
			case 2:
				handler4.postDelayed(progressRunnable, 10L);
				progressWheel.setProgress(progress);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void updateCountdown() {
		try {
			// Shows the remaining time through timeFormat, so 75 seconds become 1 and 15. In state
			// 2 the timer is re-posted every 1000 ms; state 0 removes it.
			int remainingSeconds = getRemainingSeconds();

			String text = String.format(this.timeFormat,
					new Object[] { Integer.valueOf(remainingSeconds / 60),
							Integer.valueOf(remainingSeconds % 60) });
			switch (playState) {
			case 0:
				handler4.removeCallbacks(timerRunnable);
				break;
			case 2:
				handler4.postDelayed(timerRunnable, 1000L);
				tvCountdown.setText(text);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// Unbinds the gift overlay's drawables and drops user and the overlay reference before the
		// base class tears down.
		unbindDrawables(footerView);
		this.user = null;
		this.footerView = null;
		super.onDestroy();
		// onReleaseResources also unbinds the root view and clears the shared handler.
		onReleaseResources();
		if (cachedList != null) {
			cachedList.clear();
			cachedList = null;
		}

		App.fromContext((Context) this).getImageCache().setTagActive(true, "NewFriendInfo");
	}

	@Override
	public void refreshOnUi() {
		super.refreshOnUi();
	}
	@Override
	public void onReleaseResources() {// 释放资源
		super.onReleaseResources();
		// Also called from registerActionReceiver when the page switches users. It unbinds the
		// drawables under rootView, cancels cleanupTask, clears both gift flags, and drops the
		// overlay and its image views.
		unbindDrawables(rootView);
		if (mainHandler != null) {
			mainHandler.removeCallbacks(cleanupTask);
			cleanupTask = null;
			mainHandler = null;
		}
		receiversRegistered = false;
		giftIconLoaded = false;
		if (footerView != null) {
			footerView.setVisibility(View.GONE);
			footerView = null;
		}
		if (backgroundPhoto != null) {
			backgroundPhoto.setCacheableDrawable(null);
			backgroundPhoto = null;
		}
		if (avatarPhoto != null) {
			avatarPhoto.setCacheableDrawable(null);
			avatarPhoto = null;
		}
		if (imageCache != null) {
			imageCache = null;
		}

	}
	private ArticleInfo marryInfo;
	RelativeLayout moreRootLayout;

	private boolean fadeBgFlagN;
	private final String subjectText = "";
	boolean playingFlag;
	boolean panelShown;
	private String voiceUrl;
	private boolean fromChat;

	@Override
	public void onClick(View v) {
		// moreRootLayout is hidden on every click, so the more panel closes whatever was tapped.
		// It is looked up in bindMoreViews, which initViews runs last.
		moreRootLayout.setVisibility(View.GONE);
		super.onClick(v);
		// Any click other than back, the more button and the voice button stops a voice intro that
		// is playing.
		if (v.getId() != R.id.bt_finish && v.getId() != R.id.view_back
				&& v.getId() != R.id.voice_intro_buttom) {
			stopVoice();
		}
		switch (v.getId()) {
			case R.id.view_back:
				finish();
				// Going back from a page opened from chat flags the chat list for refresh when the
				// chat page is not open.
				if (this.fromChat && !App.chatPageOpen) {
					App.needRefreshChat = true;
				}
				break;
			case R.id.gift_layout:
				EventTracker.onEvent(this, "VIEW_USER_GIFT",null,null);
				openGifts();
				break;
			case R.id.base_medals_layout:
				hideEffectView();
				dismissNotice();
				MedalActivity.start(NewFriendInfo.this,user);
				break;
			case R.id.base_appraise_layout:
				EventTracker.onEvent(this, "VIEW_USER_PRAISE",null,null);
				openAppraise();
				break;
			// The avatar opens the big-avatar preview without the page animation.
			case R.id.icon: {
				EventTracker.onEvent(this, "VIEW_USER_ALBUM",null,null);
				Intent intent = new Intent(NewFriendInfo.this, PreviewAvatorActivity.class);
				intent.putExtra("imageBigUrl", user.getBigAvatarUrl());
				intent.putExtra("isMyAvatar", false);
				startActivity(intent);
				break;
			}
			case R.id.bt_finish:
				showMoreOperations();
				break;
			case R.id.guanzhu_layout:
			case R.id.collect_image:
				toggleFavorite();
				break;
			case R.id.btn_praise:
				EventTracker.onEvent(this, "OPEN_PRAISE_PANEL", new String[]{"界面"}, new String[]{"他人主页界面"});
				onPraiseClicked();
				break;
			case R.id.btn_notify:
				toggleSubscribe();
				break;
			case R.id.btn_dating:
				onChatClicked();
				break;
			case R.id.button_to_be_apprentice:
				EventTracker.onEvent(this, "APPRENTICE",null,null);
				// The apprentice request is checked in order: the shown user already being the
				// viewer's master, the viewer's own pending request, and the viewer already having
				// a master. Only when none of these applies does the input page open with editType
				// 114.
				if (user.getJid().equals(App.Session.getRelationInfo().getMasterJid())) {
					showMasterRequestFailed();
				} else if (App.Session.getApprenticeState().isRequestPending()) {
					showMasterOwnRequestFailed();
				} else if (App.Session.getApprenticeState().hasMaster()) {
					showExistingMasterDialog();
				} else {
					Intent launchPlazaSend = new Intent(NewFriendInfo.this,
							InputActivity.class);
					launchPlazaSend.putExtra("editType", 114);
					launchPlazaSend.putExtra("jid", user.getJid());
					startActivityWithAnim(launchPlazaSend);
				}

				break;
			case R.id.button_cover_godness:
				WebViewLauncher.getInstance().openSettingPage(NewFriendInfo.this, stripAtSuffix(user.getJid()));
				break;
			case R.id.base_info_layout:
				EventTracker.onEvent(this, "VIEW_USER_VCARD",null,null);
				openFriendInfo();
				break;
			case R.id.voice_intro_buttom:
				// A tap on a user without a voice intro is ignored. A viewer with no voice intro
				// of their own gets the record dialog instead of playback.
				if (voiceInfo.getTitle() == null
						|| voiceInfo.getTitle().length() == 0) {
					return;
				}
				if (App.Session.getVoiceIntro() == null || StringUtils.isBlank(App.Session.getVoiceIntro().getUrl())) {
					showVoiceIntroDialog();
				} else {
					EventTracker.onEvent(this, "PLAY_USER_VOICE",null,null);
					onStateChanged();
				}
				break;
			case R.id.invite_area: {
				WebViewLauncher.getInstance().openPlayPage(NewFriendInfo.this, 3);
			}
				break;
			case R.id.fanscination_area: {
				WebViewLauncher.getInstance().openPlayPage(NewFriendInfo.this, 1);
			}
				break;
			case R.id.btn_gift:
				EventTracker.onEvent(this, "OPEN_GIFT_PANEL", new String[]{"界面"}, new String[]{"他人主页界面"});
				openGiftCategory();
				break;
			case R.id.honor_shitu_fl:
				// The banner, hall-of-fame and group frames carry their contact in the frame tag.
				// The first tap moves the frame, and a second tap opens the detail dialog with the
				// contact's email as the key.
				ContactInfo contactShitu = (ContactInfo) v.getTag();
				if (contactShitu != null) {
					fadeBgFlagN = toggleHonorView(flameCover, fadeBgFlagN,
							contactShitu.getEmail());
				}
				break;
			case R.id.honor_halloffame_fl:
				ContactInfo contactHallOfFame = (ContactInfo) v.getTag();
				hallOfFameFlag = toggleHonorView(hallOfFameFrame, hallOfFameFlag,
						contactHallOfFame.getEmail());
				break;
			case R.id.rl_my_photos://画廊按钮
				// The viewer's own photo list, not the shown user's, decides between opening
				// PhotoActivity and showing the upload prompt.
				if(App.Session.getPhotoList().size() > 0){
					Intent photoIntent = new Intent(this, PhotoActivity.class);
					photoIntent.putExtra("isMyIcon", false);
					photoIntent.putExtra("user", user);
					startActivityWithAnim(photoIntent);
				}else
					showUploadIconDialog();
				break;
			case R.id.base_kge_layout:
				openKgeHome();
				break;
			case R.id.ll_level://等级历程
				WebViewLauncher.getInstance().openPlayPage(NewFriendInfo.this, 2);
				break;
			case R.id.tv_no_shouhu://守护
				openEnableProtect(user.getJid());
				break;
			case R.id.ll_base_shitu_layout://师徒
				if(apprenticeCount > 0){
					Intent apprenticeIntent = new Intent(this, UserApprenticeActivity.class);
					apprenticeIntent.putExtra("user", user);
					startActivityWithAnim(apprenticeIntent);
				}
				break;
			case R.id.iv_master1:{
				// The tag is the UserInfo2 that bindShifuSection built from the master jid. A
				// master other than the viewer opens that master's profile. A missing tag, or the
				// viewer being that master, opens the apprentice list.
				UserInfo2 master = (UserInfo2) v.getTag();
				if(master != null && !App.Session.getJid().equals(master.getJid())){
					Intent i = new Intent(this, NewFriendInfo.class);
					i.putExtra("user", master);
					startActivityWithAnim(i);
				}else {
					Intent apprenticeIntent = new Intent(this, UserApprenticeActivity.class);
					apprenticeIntent.putExtra("user", user);
					startActivityWithAnim(apprenticeIntent);
				}

			}
				break;
			case R.id.iv_master2:if (user != null) {
				Intent apprenticeIntent = new Intent(this, UserApprenticeActivity.class);
				apprenticeIntent.putExtra("user", user);
				startActivityWithAnim(apprenticeIntent);
			}
				break;
			case R.id.iv_master3:if (user != null) {
				Intent apprenticeIntent = new Intent(this, UserApprenticeActivity.class);
				apprenticeIntent.putExtra("user", user);
				startActivityWithAnim(apprenticeIntent);
			}
				break;
			case R.id.iv_master4:if (user != null) {
				Intent apprenticeIntent = new Intent(this, UserApprenticeActivity.class);
				apprenticeIntent.putExtra("user", user);
				startActivityWithAnim(apprenticeIntent);
			}
				break;
			case R.id.ll_base_marry:
				// showMedalInfo sets marryInfo for types 4 to 6. When its name matches the
				// viewer's jid, the viewer's own marriage home opens with the user's marry id.
				// Otherwise the other home opens with marryInfo's update time as the id.
				if(marryInfo.getName().equals(App.Session.getJid())){
					Intent marryHomeIntent = new Intent(NewFriendInfo.this,CheckMyMarryHomeActivity.class);
					marryHomeIntent.putExtra("marryId", user.getRelationInfo().getMarryId());
					startActivityWithAnim(marryHomeIntent);
				}else{
					Intent marryHomeIntent = new Intent(NewFriendInfo.this,CheckOtherMarryHomeActivity.class);
					marryHomeIntent.putExtra("getMarryId", marryInfo.getUpdateTime());
					startActivityWithAnim(marryHomeIntent);
				}
				break;
			case R.id.home_page://首页
				// The home and relation tabs show the base-info container. The relation tab also
				// asks for the relation data again, and the achievement tab asks for achievement
				// data.
				pageContainer.setVisibility(View.VISIBLE);
				selectTab(v.getId());
				break;
			case R.id.relation_page://好友关系
				pageContainer.setVisibility(View.VISIBLE);
				selectTab(v.getId());
				requestRelation(user.getJid());
				break;
			case R.id.achievement_page:
				selectTab(v.getId());
				requestAchievement(user.getJid());
				break;
			case R.id.honor_new_icon_image:
				// Icon clicks for the eight icon-based slots. Each one toggles its own frame and
				// flag, and a null tag is ignored.
				ContactInfo contact = (ContactInfo) v.getTag();
				if (contact != null) {
					newHonorFlag = toggleHonorView(flamePraise, newHonorFlag,
							contact.getEmail());
				}
				break;
			case R.id.honor_glamour_icon_image:
				ContactInfo contact1 = (ContactInfo) v.getTag();
				if (contact1 != null) {
					glamourHonorFlag = toggleHonorView(flameCall, glamourHonorFlag,
							contact1.getEmail());
				}
				break;
			case R.id.honor_regal_icon_image:
				ContactInfo contact2 = (ContactInfo) v.getTag();
				if (contact2 != null) {
					regalHonorFlag = toggleHonorView(flameGift, regalHonorFlag,
							contact2.getEmail());
				}
				break;
			case R.id.honor_hot_icon_image:
				ContactInfo contact3 = (ContactInfo) v.getTag();
				if (contact3 != null) {
					hotHonorFlag = toggleHonorView(flameDating, hotHonorFlag,
							contact3.getEmail());
				}
				break;
			case R.id.no_one_group_fl:
				ContactInfo contact4 = (ContactInfo) v.getTag();
				noOneGroupFlag = toggleHonorView(groupFrame, noOneGroupFlag,
						contact4.getEmail());
				break;
			case R.id.honor_new_icon2_image:
				ContactInfo contact5 = (ContactInfo) v.getTag();
				if (contact5 != null) {
					newHonorFlag2 = toggleHonorView(actionFrame3, newHonorFlag2,
							contact5.getEmail());
				}
				break;
			case R.id.honor_glamour_icon2_image:
				ContactInfo contact6 = (ContactInfo) v.getTag();
				if (contact6 != null) {
					glamourHonorFlag2 = toggleHonorView(actionFrame4,
							glamourHonorFlag2, contact6.getEmail());
				}
				break;
			case R.id.honor_regal_icon2_image:
				ContactInfo contact7 = (ContactInfo) v.getTag();
				if (contact7 != null) {
					regalHonorFlag2 = toggleHonorView(actionFrame2, regalHonorFlag2,
							contact7.getEmail());
				}
				break;
			case R.id.honor_hot_icon2_image:
				ContactInfo contact8 = (ContactInfo) v.getTag();
				if (contact8 != null) {
					hotHonorFlag2 = toggleHonorView(actionFrame1, hotHonorFlag2,
							contact8.getEmail());
				}
				break;
			case R.id.btn_call_text_layout: {
				EventTracker.onEvent(this, "AT_HIM",null,null);
				this.hideEffectView();
				// The mention page gets the jid, nick, Organization and image file id when the jid
				// is known; without a jid it opens with no extras.
				final Intent sendIntent = new Intent(this, PlazaSendActivity.class);
				if (this.user.getJid() != null) {
					sendIntent.putExtra("jid", this.user.getJid());
					sendIntent.putExtra("nick", this.user.getNick());
					sendIntent.putExtra("org", this.cachedUser);
					if (this.user.getImageFileId() != null) {
						sendIntent.putExtra("imagefileid", this.user.getImageFileId());
					}
				}
				startActivityWithAnim(sendIntent);
				break;
			}
		}
	}

	void selectTab(int id) {
		// All tabs are reset to black with the plain line, then only the chosen one gets the
		// checked colour and line. An unknown id leaves all tabs reset.
		resetTabs();
		switch (id) {
			case R.id.home_page:
				homeTab.setTextColor(getResources().getColor(R.color.new_tab_checked));
				homeTabLine.setBackgroundResource(R.drawable.selfpage_line_pitchon);
				break;
			case R.id.relation_page:
				relationTab.setTextColor(getResources().getColor(R.color.new_tab_checked));
				relationTabLine.setBackgroundResource(R.drawable.selfpage_line_pitchon);
				break;
			case R.id.achievement_page:
				achievementTab.setTextColor(getResources().getColor(R.color.new_tab_checked));
				achievementTabLine.setBackgroundResource(R.drawable.selfpage_line_pitchon);
				break;
		}
	}

	private void resetTabs() {
		homeTab.setTextColor(getResources().getColor(R.color.black));
		homeTabLine.setBackgroundResource(R.drawable.selfpage_line_notpitchon);
		relationTab.setTextColor(getResources().getColor(R.color.black));
		relationTabLine.setBackgroundResource(R.drawable.selfpage_line_notpitchon);
		achievementTab.setTextColor(getResources().getColor(R.color.black));
		achievementTabLine.setBackgroundResource(R.drawable.selfpage_line_notpitchon);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
							 ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// Item ids 1 and 2 are the values onContextItemSelected switches on. The second item's
		// text follows the blacklist state.
		menu.add(0, 1, 0, getString(R.string.string_report_user));
		if (this.user.isInBlackList()) {
			menu.add(0, 2, 0, getString(R.string.string_del_black_list_dalog_title));
		} else {
			menu.add(0, 2, 0, getString(R.string.string_add_black_list_dalog_left));
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		Intent intent = new Intent();
		switch (item.getItemId()) {
			case 1:
				EventTracker.onEvent(this, "REPORT", new String[]{"动作"}, new String[]{"编辑"});
				intent.setClass(NewFriendInfo.this, ReportUserActivity.class);
				intent.putExtra("jid", this.user.getJid());
				this.hideEffectView();
				this.dismissNotice();
				startActivityWithAnim(intent);
				break;
			case 2:
				// The blacklist item removes the user directly, while adding goes through a
				// confirmation dialog first.
				if (this.user.isInBlackList()) {
					EventTracker.onEvent(this, "ADD_BLACKLIST", new String[]{"动作"}, new String[]{"移除"});
					broadcastRemoveFromBlacklist();
				} else {
					EventTracker.onEvent(this, "ADD_BLACKLIST", new String[]{"动作"}, new String[]{"添加"});
					showAddBlacklistDialog();
				}
				break;
		}
		return super.onContextItemSelected(item);
	}

	final void showAddBlacklistDialog() {
		// In the old style, cancel and confirm go to their own listener classes. The new style has
		// a single confirm listener, BlacklistRemoveDialogListener.
		if (!App.useNewDialog) {
			final com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(this, true, false,
					this.getString(R.string.string_add_black_list_dalog_title),
					this.getString(R.string.string_add_black_list_dalog_msg));
			dialog.setNegativeText(this.getString(R.string.dialog_cancel));
			dialog.setPositiveText(this.getString(R.string.dialog_accp));
			dialog.setNegativeListener(new BlacklistAddCancelListener(this, dialog));
			dialog.setPositiveListener(new BlacklistAddConfirmListener(this, dialog));
			dialog.show();
		} else {
			final NewCustomDialog dialog = NewCustomDialog.create(this,
					false);
			this.getString(R.string.string_add_black_list_dalog_msg);
			// Relation types 1 and 2 get the master-specific warning
			dialog.setMessage(LooveeService.instance.relationInfo != null
					&& (LooveeService.instance.relationInfo.getRelationType() == 1
					|| LooveeService.instance.relationInfo.getRelationType() == 2) ? this
					.getString(R.string.string_add_black_list_dalog_msg_for_master) : this
					.getString(R.string.string_add_black_list_dalog_msg));
			dialog.setConfirmListener(new BlacklistRemoveDialogListener(this,
					dialog));
			dialog.show();
		}
	}

	/**
	 * Blacklist requests are sent only when the network and login check passes; the results come
	 * back to actionReceiver.
	 */
	final void broadcastAddToBlacklist() {
		if (App.checkNetAndLogin()) {
			final Intent intent = new Intent(Events.actionRequestAddUserBlackList);
			intent.putExtra("jid", this.user.getJid());
			this.sendBroadcast(intent);
		}
	}

	final void broadcastRemoveFromBlacklist() {
		if (App.checkNetAndLogin()) {
			final Intent intent = new Intent(Events.actionRequestDelUserBlackList);
			intent.putExtra("jid", this.user.getJid());
			this.sendBroadcast(intent);
		}
	}

	/**
	 * Special-focus on and off requests. handleMoreOperation chooses between them, and
	 * toggleFavorite turns focus off when it removes a favorite.
	 */
	private void broadcastSubscribeOn() {
		if (App.checkNetAndLogin()) {
			final Intent intent = new Intent(Events.actionRequestSetAddUserSpecial);
			intent.putExtra("jid", this.user.getJid());
			this.sendBroadcast(intent);
		}
	}

	private void broadcastSubscribeOff() {
		if (App.checkNetAndLogin()) {
			final Intent intent = new Intent(Events.actionRequestSetDelUserSpecial);
			intent.putExtra("jid", this.user.getJid());
			this.sendBroadcast(intent);
		}
	}

	private void showSubscribeNoticeDialog(final int flag) {
		final com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(this, false, false,
				this.getString(R.string.setting_subscribe_online_notice),
				this.getString(R.string.string_friend_info_super_subscribe_no_open), null);
		final NewCustomDialog dialog2 = NewCustomDialog
				.create(this, false);
		dialog2.setTitle(this.getString(R.string.setting_subscribe_online_notice));
		dialog2.setMessage(this.getString(R.string.string_friend_info_super_subscribe_no_open));
		// Both dialogs are built up front, and App.useNewDialog chooses which one to show. Code
		// 407 returns without showing anything. 408 switches both dialogs to the list-full
		// message. 409 keeps the default message with cancel and confirm listeners. Any other code
		// shows the default message with no listeners set.
		switch (flag) {
			case 407:
				return;
			case 408:
				dialog.setMessage(this.getString(R.string.string_friend_info_subscribe_full));
				dialog.setLeftClickListener(new SubscribeFullConfirmListener(this, dialog));
				dialog.setPositiveText(this.getString(R.string.dialog_accp));
				dialog.setNegativeText(this.getString(R.string.dialog_cancel));
				dialog.setRightClickListener(new SubscribeFullCancelListener(this, dialog));
				dialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
				dialog2.setMessage(this
						.getString(R.string.string_friend_info_subscribe_full));
				dialog2.setConfirmListener(new SubscribeFullSecondListener(this, dialog2));
				break;
			case 409:
				dialog.setNegativeText(this.getString(R.string.dialog_cancel));
				dialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
				dialog.setRightClickListener(new SubscribeNoticeCancelListener(this, dialog));
				dialog.setLeftClickListener(new SubscribeNoticeConfirmListener(this, dialog));
				dialog2.setConfirmListener(new SubscribeNoticeSecondListener(this,
						dialog2));
				break;
		}

		if (!App.useNewDialog) {
			dialog.show();
		} else {
			dialog2.show();
		}
	}
	private LinearLayout contentLayout;
	private TextView infoText;
	private FrameLayout datingFrame;
	private TextView honorNameText;
	private TextView honorValueText;
	private HomeCarAdapter carAdapter;

	/**
	 * The message is the success prefix, the privacy text and the notice-list suffix joined with
	 * no separator.
	 */
	private void showSubscribeNotice(String privacy) {
		String msg = getString(R.string.setting_subscribe_online_notice_subscribe_success)
				+ privacy
				+ getString(R.string.setting_subscribe_notice_list_item_text);

		if (!App.useNewDialog) {
			com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(this, false, false,
					getString(R.string.setting_subscribe_online_notice), msg);
			dialog.setPositiveText(getString(R.string.dialog_accp));
			dialog.setLeftClickListener(new CancelClickListener(this, dialog));
			dialog.show();
		} else {
			CustomDialog dialog = CustomDialog.newOneButtonDialog(
					this, false);
			dialog.setTitle(getString(R.string.setting_subscribe_online_notice));
			dialog.setMessage(msg);
			dialog.show();
		}
	}

	/**
	 * The unsubscribe message wraps the user's nickname in a prefix and a suffix. Only the old
	 * style sets a confirm listener.
	 */
	final void showUnsubscribeDialog() {
		String msg = getString(R.string.setting_subscribe_online_notice_unsubscribe_prefix)
				+ user.getNickname()
				+ getString(R.string.setting_subscribe_online_notice_unsubscribe_sufix);
		if (!App.useNewDialog) {
			com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(this, false, false,
					getString(R.string.setting_unsubscribe_title), msg);
			dialog.setPositiveText(getString(R.string.dialog_accp));
			dialog.setPositiveListener(new UnsubscribeConfirmListener(this, dialog));
			dialog.show();
		} else {
			CustomDialog dialog = CustomDialog.newOneButtonDialog(
					this, false);
			dialog.setTitle(getString(R.string.setting_unsubscribe_title));
			dialog.setMessage(msg);
			dialog.show();
		}
	}

	private void playVoice(String url) {
		// Other voice players are stopped first so only one sound plays at a time.
		ShowVoicePlayer.getInstance().stopPlayback();
		ShowVoicePlayer.getInstance().clear();
		PlazaFragment.stopPlayingIfSet();

		backButton.setBackgroundResource(R.drawable.selfpage_icon_stop);
		coverImage.setVisibility(View.GONE);
		loadingAnimation.stop();

		// prepare() runs synchronously on this thread. If it or setDataSource throws, stopVoice
		// restores the stopped state and the method returns.
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(url);
			mediaPlayer.prepare();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			stopVoice();
			return;
		} catch (IllegalStateException e) {
			e.printStackTrace();
			stopVoice();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			stopVoice();
			return;
		}

		mediaPlayer.start();
		// Background music is paused while the intro plays. stopVoice resumes it when it stops a
		// player that is still playing.
		AnimationEffects.pauseBgm();

		mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this));
        mediaPlayer.setOnErrorListener(new AudioErrorListener(this));

		// State 2 must be set before the two update calls, because they only re-post while it is
		// 2.
		playState = 2;
		updateCountdown();
		updateProgressWheel();
	}

	private void stopVoice() {
		// Can be called with no player: the state goes to 0 and the button resets either way. A
		// player is stopped, reset, released and set to null. refreshVoiceIntro then restores the
		// score text and button for the current voice info.
		playState = 0;
		try {
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
					AnimationEffects.resumeBgm();
				}
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		backButton.setBackgroundResource(R.drawable.selfpage_icon_play);
		refreshVoiceIntro();
	}

	private int getRemainingSeconds() {
		// Works in whole seconds and truncates both values: a 65,900 ms duration at position
		// 10,500 ms gives 65 - 10 = 55. Without a player both defaults are 1, giving 0.
		int duration = 1;
		int currentPosition = 1;

		if (mediaPlayer != null) {
			duration = mediaPlayer.getDuration() / 1000;
			currentPosition = mediaPlayer.getCurrentPosition() / 1000;
		}

		return duration - currentPosition;
	}

	private int getPlayProgress() {
		// Returns the played share as a whole percentage: 30,000 ms of 120,000 ms gives 25.
		// Without a player both defaults are 1, giving 100.
		float duration = 1;
		float currentPosition = 1;

		if (mediaPlayer != null) {
			duration = mediaPlayer.getDuration();
			currentPosition = mediaPlayer.getCurrentPosition();
		}

		return (int) ((100 * currentPosition) / duration);
	}

	private void showMoreOperations() {
		String string = "";
		// Only friends get the special-focus entry. A value of "1" labels it unspecial-focus, and
		// anything else labels it special-focus.
		if (user.isFriend()) {
			if (!StringUtils.isEmpty(user
					.getSpecialFocus())
					&& "1".equals(user.getSpecialFocus())) {
				string = getString(R.string.string_unspecial_focus);
			} else {
				string = getString(R.string.string_special_focus);
			}
		}

		String reportUserString = getString(R.string.string_report_user);
		String removeBlackListString;
		if (user.isBlacklisted()) {
			removeBlackListString = getString(R.string.string_del_black_list_dalog_title);
		} else {
			removeBlackListString = getString(R.string.string_add_black_list_dalog_left);
		}
		String onlineNoticeString;
		if (user.getSubscription().equals("to")) {
			onlineNoticeString = getString(R.string.string_friend_info_cancel_subscribe);
		} else {
			onlineNoticeString = getString(R.string.string_friend_info_online_notice);
		}
		String personalPageString = getString(R.string.share_personal_home);
		String[] layouts;
		// Without that entry the menu has seven items and destroyed becomes true; with it the menu
		// has eight and destroyed becomes false. handleMoreOperation relies on this flag to map
		// indexes, so the list and the flag must change together.
		if ("".equals(string)) {
			layouts = new String[] { personalPageString, reportUserString, removeBlackListString,
					onlineNoticeString,
					getString(R.string.string_to_be_apprentice),
					getString(R.string.string_invite_add_organization),
					getString(R.string.string_cancel) };
			destroyed = true;
		} else {
			layouts = new String[] { personalPageString, reportUserString, removeBlackListString,
					onlineNoticeString, string,
					getString(R.string.string_to_be_apprentice),
					getString(R.string.string_invite_add_organization),
					getString(R.string.string_cancel) };
			destroyed = false;
		}

		if (!App.useNewDialog) {
			com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(
					this, true, false,
					getString(R.string.string_more_operation), layouts);
			dialog.setNegativeText(getString(R.string.dialog_cancel));
			dialog.setPositiveListener(new MoreOperationsDismissListener(this, dialog));
			dialog.setItemsListener(new DialogChoiceListener(this, dialog));
			dialog.show();
		} else {
			CustomDialog dialog = CustomDialog.newListDialog(this, false, layouts);
			dialog.setListener(new DialogChoiceCallback(this, dialog));
			dialog.setButtonText(getString(R.string.dialog_cancel));
			dialog.setTitle(getString(R.string.string_more_operation));
			dialog.show();
		}
	}

	private void handleMoreOperation(int which) {
		Intent intent;
		// Eight-item menu: 0 share, 1 report, 2 blacklist, 3 subscribe, 4 special focus, 5
		// apprentice check, 6 invite to organization, 7 cancel. Seven-item menu: 0 to 3 the same,
		// 4 apprentice, 5 invite, 6 cancel. An index with no case does nothing.
		if (!destroyed) {
			switch (which) {
			case 0:
				shareProfile();
				break;
			case 1:
				intent = new Intent(this, ReportUserActivity.class);
				intent.putExtra("jid", user.getJid());
				hideEffectView();
				clearBannerEffect();
				startActivityWithAnim(intent);
				break;
			case 2:
				if (user.isBlacklisted()) {
					broadcastRemoveFromBlacklist();
				} else {
					showAddBlacklistDialog();
				}

				break;
			case 3:
				toggleSubscribe();
				break;
			case 4:
				if (user.isFriend()) {
					// An empty value or "0" turns special focus on; any other value turns it off.
					if (StringUtils.isEmpty(user.getSpecialFocus()) || "0".equals(user.getSpecialFocus())) {
						broadcastSubscribeOn();
					} else {
						broadcastSubscribeOff();
					}
				}
				break;
			case 5:
				// In the eight-item menu this entry acts only when the shown user is the viewer's
				// master, and then shows the failure dialog.
				if (user.getJid().equals(
						App.Session.getRelations().getMasterJid())) {
					showMasterRequestFailed();
					return;
				}
				break;
			case 6:
				sendJidBroadcast(user.getJid());
				break;
			}
		} else {
			switch (which) {
			case 0:
				shareProfile();
				break;
			case 1:
				intent = new Intent(this, ReportUserActivity.class);
				intent.putExtra("jid", user.getJid());
				hideEffectView();
				clearBannerEffect();
				startActivityWithAnim(intent);
				break;
			case 2:
				if (user.isBlacklisted()) {
					broadcastRemoveFromBlacklist();
				} else {
					showAddBlacklistDialog();
				}

				break;
			case 3:
				toggleSubscribe();
				break;

			case 4:
				onApprenticeClicked();
				break;
			case 5:
				sendJidBroadcast(user.getJid());
				break;
			}
		}
	}

	private void updateCachedFriend() {
		// The store is keyed by the host part that UserInfo2 computes from the jid. Nothing is
		// updated unless a contact already exists for it.
		UserInfo2 chatUser = new UserInfo2(user.getJid());
		if (App.sessionStore.findContact(chatUser.getHost()) != null) {
			App.sessionStore.updateRelation(chatUser.getHost(), user.getRelationType(), user.isBlacklisted());
			if (user.getAvatar() != null) {
				App.sessionStore.updateAvatar(chatUser.getHost(),
						user.getAvatar());
			}
			App.sessionStore.updateNickname(chatUser.getHost(), user.getNickname());
			App.sessionStore.updateSignature(chatUser.getHost(),
					user.getSignature());

			// The local user declared here shadows the field, so the new values are read from
			// this.user.
			UserInfo2 user = App.findTask(chatUser
					.getHost());

			if (user != null) {
				if (this.user.getAvatar() != null) {
					user.setAvatar(this.user.getAvatar());
				}
				user.setNickname(this.user.getNickname());
				user.setSignature(this.user.getSignature());
			}
		}
	}

	private void showVoiceIntroDialog() {
		String title = getString(R.string.record_voice_introduction_title);
		String message = getString(R.string.record_voice_introduction_message);
		// The dialog and its OpenPersonalInfoCallback are built only in the new dialog style.
		if (App.useNewDialog) {
			CustomDialog dialog = CustomDialog.newTwoButtonDialog(
					this, false);

			dialog.setTitle(title);
			dialog.setMessage(message);
			dialog.setListener(new OpenPersonalInfoCallback(this, dialog));
			dialog.show();
		}
	}

	public void bindFriend(UserInfo2 friend) {
		if (friend != null) {
				// Clears whatever effect is running, then plays the user's homepage effect. The
				// Christmas effect also swings effectView with createRotateAnimation.
				hideEffectView();
				if (friend.getHomepageEffect() != EffectType.TYPE_NULL) {
					AnimationEffects.playEffect(this, friend.getHomepageEffect());
					if (friend.getHomepageEffect() == EffectType.TYPE_HOMEPAGE_CHRISTMAS) {
						showWithAnimation(effectView, createRotateAnimation());
					}
				}
        }
		
	}
	
	public void hideEffectView() {
		effectView.clearAnimation();
		effectView.setVisibility(View.GONE);
		AnimationEffects.clearEffects();
	}
		
	final void clearBannerEffect() {
		AnimationEffects.clearBanner();
	}
	
	public static AnimationSet createRotateAnimation() {
		AnimationSet set = new AnimationSet(true);
        // Swings between -30 and 20 degrees around the top centre of the view, one second each
        // way, repeating forever in reverse.
        RotateAnimation rotateAnimation = new RotateAnimation(-30, 20,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        set.addAnimation(rotateAnimation);
        set.setInterpolator(new LinearInterpolator());
        
        return set;
	}
	
	/**
	 * Static, so it works on any view. The view is made visible before the animation starts, and
	 * an EffectAnimationListener is attached.
	 */
	public static void showWithAnimation(View animView, AnimationSet animationSet) {
		animView.setVisibility(View.VISIBLE);
		animationSet.setAnimationListener(new EffectAnimationListener());
		animView.startAnimation(animationSet);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// For request 111, a result other than RESULT_OK returns early without calling super, and
		// an OK result keeps the evaluate text. Every other request goes straight to super.
		if (requestCode == 111) {
			if (resultCode != Activity.RESULT_OK) {
				return;
			}

			if (data != null) {
				evaluateText = data.getStringExtra("evaluate");
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	private void showMasterRequestFailed() {
		// Skipped entirely when App.suppressDialogs is set. The old-style dialog clears its
		// negative text, which leaves only the acknowledge button.
		if (!App.suppressDialogs) {
			String title = getString(R.string.string_reminder);
			String message = getString(R.string.string_to_be_apprentice_request_failed_is_your_master);
			if (!App.useNewDialog) {
				com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(
						this, false, false, title, message);
				dialog.setPositiveText(getString(R.string.dialog_know));
				dialog.setLeftClickListener(new CancelDialogClickListener(this,
						dialog));
				dialog.setNegativeText("");
				dialog.show();
			} else {
				CustomDialog dialog = CustomDialog.newOneButtonDialog(
						this, false);

				dialog.setTitle(title);
				dialog.setMessage(message);
				dialog.setButtonText(getString(R.string.dialog_know));
				dialog.show();
			}
		}
	}

	private void showMasterOwnRequestFailed() {
		if (!App.suppressDialogs) {
			String title = getString(R.string.string_reminder);
			String message = getString(R.string.string_to_be_apprentice_request_failed_you_are_master);
			if (!App.useNewDialog) {
				com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(
						this, false, false, title, message);
				dialog.setPositiveText(getString(R.string.dialog_know));
				dialog.setLeftClickListener(new HideDialogClickListener(this, dialog));
				dialog.setNegativeText("");
				dialog.show();
			} else {
				CustomDialog dialog = CustomDialog.newOneButtonDialog(
						this, false);

				dialog.setTitle(title);
				dialog.setMessage(message);
				dialog.setButtonText(getString(R.string.dialog_know));
				dialog.show();
			}
		}
	}

	private void showExistingMasterDialog() {
		// Two-button dialog: accepting goes to MasterApprenticeClickListener or
		// MasterApprenticeCallback, and declining closes it.
		if (!App.suppressDialogs) {
			String title = getString(R.string.string_reminder);
			String message = getString(R.string.string_to_be_apprentice_but_exist_master_text);
			if (!App.useNewDialog) {
				com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(
						this, false, false, title, message);
				dialog.setPositiveText(getString(R.string.string_of_course));
				dialog.setLeftClickListener(new MasterApprenticeClickListener(this, dialog));
				dialog.setNegativeText(getString(R.string.string_forget_it));
				dialog.setNegativeListener(new ExistingMasterCancelListener(this, dialog));
				dialog.show();
			} else {
				CustomDialog dialog = CustomDialog.newTwoButtonDialog(
						this, false);

				dialog.setTitle(title);
				dialog.setMessage(message);
				dialog.setPositiveText(getString(R.string.string_of_course));
				dialog.setListener(new MasterApprenticeCallback(this, dialog));
				dialog.setNegativeText(getString(R.string.string_forget_it));
				dialog.show();
			}
		}
	}

	private void layoutPhotos() {
		layoutPhotoViews();
	}

	private void fillProtectInfo(UserInfo2 user) {
		if (user != null) {
			String who;
			// "male" picks string_he and any other gender string_she, so getGender must not be
			// null. The pronoun fills both placeholders of the no-protector text. The two counts
			// come from the protector count and the number of sworn fellows.
			if (user.getGender().equals("male")) {
				who = getResources().getString(
						R.string.string_he);
			} else {
				who = getResources().getString(
						R.string.string_she);
			}
			noProtectText
					.setText(String
							.format(getResources()
									.getString(
											R.string.string_no_shouhu),
									who, who));
			protectLabel.setText(getResources().getString(R.string.string_protect,
					String.valueOf(user.getRelations().getProtectorCount())));
			swornFriendText
					.setText(getResources().getString(
							R.string.string_sworn_friend_info,
							String.valueOf(user.getRelations().getSwornInfo()
									.getFellows().size())));
		}
	}

	private void showFriendValue(UserInfo2 user, int level) {
		// Writes the medal count in the bracket format and then shows the medal icons. Nothing
		// happens for a null user.
		if (user != null) {
			medalsNumText.setText(String.format(
					getString(R.string.string_brackets_value),
					user.getMedalCount()));
			showMedals(user);
		}
	}

	private void layoutPhotoViews() {
		// Sizes the four medal cells like the gift grid: a quarter of the width minus 16 ×
		// screenDensity, with the icon 16 × screenDensity smaller.
		int itemWidth = (int) ((App.screenWidth - 16 * App.screenDensity) / 4);
		LayoutParams params = new LayoutParams(itemWidth,
				itemWidth);
		params.gravity = Gravity.CENTER;
		medalsLayout1.setLayoutParams(params);
		medalsLayout2.setLayoutParams(params);
		honorContainer.setLayoutParams(params);
		medalsLayout4.setLayoutParams(params);

		LayoutParams params2 = new LayoutParams(
				(int) (itemWidth - 16 * App.screenDensity),
				(int) (itemWidth - 16 * App.screenDensity));
		params2.gravity = Gravity.CENTER_VERTICAL;

		childAvatarOne.setLayoutParams(params2);
		childAvatarTwo.setLayoutParams(params2);
		childAvatarThree.setLayoutParams(params2);
		bigAvatarView.setLayoutParams(params2);

	}

	private void showCarInfo(UserInfo2 user) {
		// The car arrow is always hidden. The count calls getCars().size() before the emptiness
		// check, so getCars() must not return null.
		carIcon.setVisibility(View.GONE);
		carTitleText.setText(getString(R.string.string_like_car));
		if (user != null) {
			carCountText.setText(String.format(
					getString(R.string.string_brackets_value),
					user.getCars().size()));

			if (user.getCars() != null
					&& !user.getCars().isEmpty()) {
				// The row is one fifth of the usable width tall, (1080 - 48) / 5 = 206 px at
				// screenDensity 3, with side margins of 8 × screenDensity. The adapter is
				// recreated on every reply.
				int carWidth = (int) ((App.screenWidth - 16 * App.screenDensity) / 5);
				LayoutParams params = new LayoutParams(
						LayoutParams.WRAP_CONTENT,
						carWidth);
				params.setMargins(
						(int) (8 * App.screenDensity), 0,
						(int) (8 * App.screenDensity), 0);
				carList.setLayoutParams(params);
				goneView(carContainer);
				showView(carList);
				carAdapter = new HomeCarAdapter(this,
						user.getCars());
				carList.setAdapter(carAdapter);
			} else {
				// With no cars, the tip fills the same height and the ll_car section is removed.
				noCarText
						.setText(getString(R.string.home_page_he_no_car_tips));
				int carWidth = (int) ((App.screenWidth - 16 * App.screenDensity) / 5);
				LayoutParams params = new LayoutParams(
						LayoutParams.MATCH_PARENT,
						carWidth);
				carContainer.setLayoutParams(params);
				goneView(carList);
				showView(carContainer);
				goneView(findViewById(R.id.ll_car));
			}
		}
	}
    private LinearLayout hasMarryLayout;
	private Animation slideInAnimation;
	private Animation slideOutAnimation;

	private boolean noProtector;
	boolean honorsLoaded;

	boolean shareStarted;
	private ImageView marryAnimView;

	private net.dalrira.ArticleInfo articleInfo;
	private NetworkedCacheableImageView marryAvatar;
	private TextView marryLevelText;
	private ImageView sendIconBg;
	private boolean profileLoaded;

	private final int reloadPending = 0;


    /**
     * 显示勋章图标
     */
    private void showMedals(net.dalrira.UserInfo2 user2){
        // Indexes 0 to 3 fill the four cells, index 4 is read but not placed, and indexes 5, 6 and
        // 7 each overwrite the fourth icon. With 4 or 5 medals the fourth cell shows index 3, with
        // 6 it shows index 5, and with 8 or more index 7. apprenticeLayout is the same view as
        // baseMedalsLayout.
        String firstIcon = null, secondIcon = null, thirdIcon = null, fourthIcon = null;
        if(user2 == null) return;
        apprenticeLayout.setVisibility(View.VISIBLE);
        medalsLayout.setVisibility(View.VISIBLE);
        ArrayList<net.dalrira.MedalItem> medallist = user2.getMedals();
        for (int i = 0; i < medallist.size(); i++) {
            if (i == 0) {
                firstIcon = medallist.get(i).getIcon();
            }else if (i == 1) {
                secondIcon = medallist.get(i).getIcon();
            } else if (i == 2) {
                thirdIcon = medallist.get(i).getIcon();
            } else if (i == 3) {
                fourthIcon = medallist.get(i).getIcon();
            } else if (i == 4) {
                medallist.get(i).getIcon();
            } else if (i == 5) {
                fourthIcon = medallist.get(i).getIcon();
            } else if (i == 6) {
                fourthIcon = medallist.get(i).getIcon();
            } else if (i == 7) {
                fourthIcon =  medallist.get(i).getIcon();
                break;
            }
        }
        // A missing icon makes its cell INVISIBLE so the row keeps its spacing.
        if (firstIcon != null) {
            medalsLayout1.setVisibility(View.VISIBLE);
            loadAvatar(firstIcon,childAvatarOne);
        }else {
            medalsLayout1.setVisibility(View.INVISIBLE);
        }
        if (secondIcon != null) {
            medalsLayout2.setVisibility(View.VISIBLE);
            loadAvatar(secondIcon,childAvatarTwo);
        }else {
            medalsLayout2.setVisibility(View.INVISIBLE);
        }
        if (thirdIcon != null) {
            honorContainer.setVisibility(View.VISIBLE);
            loadAvatar(thirdIcon,childAvatarThree);
        }else {
            honorContainer.setVisibility(View.INVISIBLE);
        }
        if (fourthIcon != null) {
            medalsLayout4.setVisibility(View.VISIBLE);
            loadAvatar(fourthIcon,bigAvatarView);
        }else {
            medalsLayout4.setVisibility(View.INVISIBLE);
        }
        hookSpare();
    }

    private void loadAvatar(String url,NetworkedCacheableImageView img_child) {
        // An empty id loads nothing. The dedup key is recorded before the load starts.
        if (TextUtils.isEmpty(url)) return;
        String uri = App.getImageUrl(url);
        // 每个图片控件只加载一次同一地址
        if (isImageRequested(uri + img_child.hashCode())) return;

        markImageRequested(uri + img_child.hashCode());
        img_child.loadImage(uri, 0.0f, false, App.photoOptions);
    }
	private void hideHonorViews() {
		// Hides the seven single frames; actionFrame1 to 4 are left as they are.
		findViewById(R.id.honor_shitu_fl).setVisibility(View.GONE);
		hallOfFameFrame.setVisibility(View.GONE);
		flameGift.setVisibility(View.GONE);
		flamePraise.setVisibility(View.GONE);
		flameDating.setVisibility(View.GONE);
		flameCall.setVisibility(View.GONE);
		groupFrame.setVisibility(View.GONE);
	}
	private void bindHonorInfo(net.dalrira.UserInfo2 user) {
	}

    private void bindGroupInfo(net.dalrira.UserInfo2 user) {
    }

	/**
	 * Reads the user field at click time, so it follows setFriend and the base-info reply without
	 * being rebuilt.
	 */
	private View.OnClickListener marryClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onMarryButtonClick(user);
		}
	};
	private SignalListener joinWeddingListener;
    private View.OnClickListener protectorClickListener;
    private View.OnClickListener noProtectorClickListener;


    final void onApprenticeClicked() {
		EventTracker.onEvent(this,"APPRENTICE", null, null);
		// Runs the same checks as onClick's apprentice case, except that the master jid is read
		// from App.Session.getMarryInfo().
		if (user.getJid().equals(App.Session.getMarryInfo().getMasterJid())) {
			 showMasterRequestFailed();
		} else if (App.Session.getApprenticeState().isRequestPending()) {
			showMasterOwnRequestFailed();
		} else if (App.Session.getApprenticeState().hasMaster()) {
			 showExistingMasterDialog();
		} else {
			Intent intent = new Intent(NewFriendInfo.this,
					InputActivity.class);
			intent.putExtra("editType", 114);

			intent.putExtra("jid", user.getJid());
			startActivityWithAnim(intent);
		}
	}

	private void onHonorFrameClick(int itemId) {
		// Passes the fixed keys "10", "11" and "21" where the icon clicks pass the contact's
		// email.
		switch (itemId) {
        case R.id.honor_shitu_fl:
                fadeBgFlagN = toggleHonorView(
                        flameCover, fadeBgFlagN, "10");
	        break;
	    case R.id.honor_halloffame_fl:
	            hallOfFameFlag = toggleHonorView(hallOfFameFrame,
                        hallOfFameFlag, "11");
	        break;
	    case R.id.no_one_group_fl:
	            noOneGroupFlag = toggleHonorView(groupFrame, noOneGroupFlag, "21");
	        break;
		}
	}
	
	final void shareProfile() {
		// 分享
		ArrayList shareChannels = ShareUtils.getShareChannels(this);
		// Type 9, with the stripped jid as the link and the nick. isMale is set to false only for
		// "female"; otherwise it keeps its default.
		ShareParams shareParams = new ShareParams();
		shareParams.type = 9;
		shareParams.isOwnPage = false;
		shareParams.useDefaultImage = false;
		shareParams.linkUrl = stripAtSuffix(user.getJid());
		shareParams.nickname = user.getNick();
		
		//默认屏蔽女生
		if("female".equals(user.getSex())){
			shareParams.isMale = false;
		}
		super.showShareDialog(shareChannels, shareParams, false,
				false, "50402", App.weiboShareImage);
	}
	
	final void prepareShare() {
		String nickname = user.getNick();
		String gender = user.getSex();
		// Runs when both nick and gender are non-empty, or on the first call whatever they are: a
		// first call with an empty nick still runs, and a second one does not. The loading view is
		// made non-cancelable, and initLater posts the work through a new Handler so it runs after
		// this call returns.
		if ((!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(gender))
				|| !shareStarted) {
			shareStarted = true;
			setLoadingCancelable(false);
			showLoading();
			initLater();
		}
	}

	private void initLater() {
		new Handler().post(new ScreenshotRunnable(this));
	}

	private void initViews() {
		// Order matters here. collectHonorViews needs the honor frames from findViews.
		// initBaseInfoViews must come before the adjust and layout helpers that size its views.
		// bindClickListeners and bindMoreViews need fields found by the earlier steps, and every
		// onClick reads moreRootLayout from bindMoreViews.
		thumbPhoto9 = (NetworkedCacheableImageView)findViewById(R.id.icon_background);
		thumbPhoto9.setBackgroundResource(R.drawable.baishi_bg_press);

		marryAnimView = (ImageView)findViewById(R.id.marry_anim);
		marryAvatar = (NetworkedCacheableImageView)findViewById(R.id.marry_avatar);
		hasMarryLayout = (LinearLayout)findViewById(R.id.has_marry_layout);
		marryLevelText = (TextView)findViewById(R.id.marry_level);

		homeScrollView = (HomeScorllView)findViewById(R.id.scrollView);


		initScrollView();
		onResumeHook();


		initMenuAnimations();

		onCacheImageLoaded(thumbPhoto9);
		collectHonorViews();
		
		initBaseInfoViews();
		bindClickListener();
		adjustGalleryLayout();
		adjustSingleLayout();

		adjustBottomLayouts();
		resizeHonorFrames();


		layoutPhotos();
		layoutAvatarGrid();
		resizeMasterViews();
		resetPhotos();
		bindClickListeners();
		bindMoreViews();
	}

	private void collectHonorViews() {
		// The insertion order here is the search order for leftover titles in refreshHonorSlots:
		// the four action frames first, then the star, crown, trophy and season frames, hall of
		// fame, banner, group and the dongtai frame.
		cachedList = new ArrayList();
		cachedList.add(actionFrame1);
		cachedList.add(actionFrame2);
		cachedList.add(actionFrame3);
		cachedList.add(actionFrame4);
		cachedList.add(flameDating);
		cachedList.add(flameGift);
		cachedList.add(flamePraise);
		cachedList.add(flameCall);
		cachedList.add(hallOfFameFrame);
		cachedList.add(flameCover);
		cachedList.add(groupFrame);
		cachedList.add(findViewById(R.id.honor_dongtai_fl));
	}

	private void initMenuAnimations() {
		menuView = findViewById(R.id.menu);
		pathMenuLayout = findViewById(R.id.path_menu_layout);

		// The slide-in animation gets AnimationEndListener3; the slide-out one has no listener.
		slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.path_l2r);
		slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.path_r2l);

		slideInAnimation.setAnimationListener(new AnimationEndListener3(this));
	}

    private void initScrollView() {
        homeScrollView.setScrollListener(this);
    }

	private void refreshAll() {
		bindPicCount(user);
		bindReserved(user);
        bindGiftsNum(user);
		bindClickListeners2();
		loadPortrait(user);
        // On the first pass playBeamAnimation returns at once, because receiversRegistered and
        // giftIconLoaded are still false. playGiftAnimation below is what inflates the overlay and
        // starts the effect.
        if (user.getGift() != null) {
            playBeamAnimation(this,user.getGift());
        }

		loadAvatar(profileLoaded);
		playGiftAnimation(user);
		refreshCounters();
	}

	private void updateMarryStatus(net.dalrira.UserInfo2 mUser) {
		// Both marriage views start hidden. States 0 to 3 show the propose icon only when the
		// user's sex differs from the viewer's. States 4 and 6 show the agreed icon. State 5 shows
		// the married layout with level name, colour and couple avatar. Any other state leaves
		// everything hidden.
		goneView(marryAnimView);
		goneView(hasMarryLayout);
		if (mUser != null) {
			setClick(marryAnimView, marryClickListener);
			setClick(hasMarryLayout, marryClickListener);
			String color = mUser.getMarryInfo().getLevelColor();
			// A missing colour falls back to "ffffff", so the parsed value is "#ffffff". An
			// invalid colour string makes Color.parseColor throw; the try below catches it and the
			// colour stays unchanged.
			if(TextUtils.isEmpty(color))color = "ffffff";
			switch (mUser.getMarryInfo().getState()) {
			case 0:
			case 1:
			case 2:
			case 3:
				if(mUser.getSex().equals(App.Session.getSex())){
					goneView(marryAnimView);
				}else{
					showProposeIcon(mUser,false);
				}
				break;
			case 4:
			case 6:
				showProposeIcon(mUser,true);
				break;
			case 5:
				showView(hasMarryLayout);
				setTextIfNotEmpty(marryLevelText,mUser.getMarryInfo().getLevelName());
				try {
					marryLevelText.setTextColor(Color.parseColor("#"+color));
				} catch (Exception e) {
					e.printStackTrace();
				}
				marryAvatar.loadImage(App.getImageUrl(mUser.getMarryInfo().getCoupleAvatar()),false,0.0f,"NewFriendInfo");
				break;
			default:
				break;
			}
		}
	}

	private void onMarryButtonClick(net.dalrira.UserInfo2 mUser) {
		if(mUser != null){
			// Branches first on the shown user's marriage state, then on the viewer's own. State 5
			// opens the viewer's marriage home when the viewer is the partner, and the other home
			// otherwise. States 0, 1 and 3 open the propose page when the viewer has no partner;
			// otherwise the viewer's own state picks a toast or dialog.
			switch (mUser.getMarryInfo().getState()) {

			case 5:
				if (mUser.getMarryInfo().getPartnerJid().equals(App.Session.getJid())) {
					Intent intent = new Intent(NewFriendInfo.this,CheckMyMarryHomeActivity.class);
					intent.putExtra("marryId", user.getMarryInfo().getMarryId());
					startActivityWithAnim(intent);
				} else {
					Intent intent = new Intent(NewFriendInfo.this,CheckOtherMarryHomeActivity.class);
					intent.putExtra("getMarryId", user.getMarryInfo().getMarryId());
					startActivityWithAnim(intent);
				}
				break;
			case 0:
			case 1:
			case 3:
				if(StringUtils.isBlank(App.Session.getMarryInfo().getPartnerJid())){
					openProposeFromSelf();
				}else{//已求婚
					// By the viewer's state: 0 or 3 allows a new proposal. 1 tells apart a
					// proposal from the shown user, one the viewer made to them and one to someone
					// else. 2 depends on who proposed. 4, 6 and 5 show refusal dialogs.
					switch (App.Session.getMarryInfo().getState()) {
					case 0:
					case 3:
						openProposeFromSelf();
						break;
					case 1:
						if(App.Session.getMarryInfo().getProposerJid().equals(mUser.getJid())){
							ToastUtil.getInstance().showCenterToast(getString(R.string.string_other_side_has_propose_for_me));
						}else{
							if(App.Session.getMarryInfo().getPartnerJid().equals(mUser.getJid())){
								showProposeWaitDialog();
							}else{
								showHasProposeDialog();
							}
						}
						break;
					case 2:
						if(App.Session.getMarryInfo().getProposerJid().equals(App.Session.getJid())){
							showHasProposeDialog();
						}else{
							ToastUtil.getInstance().showCustomCenterToast(getString(R.string.string_has_allow_marry));
						}
						break;
					case 4:
					case 6:
						showHasProposeDialog();
						break;
					case 5:
						showMeMarryDialog();
						break;
					default:
						break;
					}

				}
				break;
			case 2:
				// State 2: a shown user who proposed to the viewer gets a toast. Otherwise only
				// the viewer's own partner may continue to the propose page, and anyone else sees
				// the failure dialog.
				if(mUser.getJid().equals(App.Session.getMarryInfo().getProposerJid())){
					ToastUtil.getInstance().showCenterToast(getString(R.string.string_me_agree_marry_to_other_side));
				}else{
					if(App.Session.getMarryInfo()==null || !mUser.getJid().equals(App.Session.getMarryInfo().getPartnerJid())){
						showMarryFailDialog();
					}else openProposeActivity();
				}
				break;
			case 4:
			case 6:
				// States 4 and 6: the partner opens MarryActivity, and anyone else starts the
				// marry request task.
				if(mUser.getMarryInfo().getPartnerJid().equals(App.Session.getJid())){
					openMarryActivity();
				}else{
					requestMarryBroadcast(user.getMarryInfo().getMarryId());
				}
				break;
			default:
				break;
			}
		}
	}

	private void openProposeActivity() {
		// "jid" is always the proposer. "marJid" is the partner when the shown user proposed, and
		// the shown user otherwise.
		Intent newIntent = new Intent(NewFriendInfo.this,ProposeActivity.class);
		newIntent.putExtra("jid", user.getMarryInfo().getProposerJid());
		if(user.getJid().equals(user.getMarryInfo().getProposerJid())){
			newIntent.putExtra("marJid", user.getMarryInfo().getPartnerJid());
		}else{
			newIntent.putExtra("marJid", user.getJid());
		}
		startActivityWithAnim(newIntent);
	}

	private void openMarryActivity() {
		// "jid" is the proposer in both branches, and "other" is whichever side is not the
		// proposer.
		Intent newIntent = new Intent(NewFriendInfo.this,MarryActivity.class);
		if(user.getJid().equals(user.getMarryInfo().getProposerJid())){
			newIntent.putExtra("jid", user.getMarryInfo().getProposerJid());
			newIntent.putExtra("other", user.getMarryInfo().getPartnerJid());
		}else{
			newIntent.putExtra("jid", user.getMarryInfo().getProposerJid());
			newIntent.putExtra("other", user.getJid());
		}
		startActivityWithAnim(newIntent);
	}
	private void openProposeFromSelf() {
		// The viewer proposes to the shown user, whose avatar is passed along.
		Intent newIntent = new Intent(NewFriendInfo.this,ProposeActivity.class);
		newIntent.putExtra("jid", App.Session.getJid());
		newIntent.putExtra("marJid", user.getJid());
		newIntent.putExtra("avatar", user.getAvatar());
		startActivityWithAnim(newIntent);
	}

	private void requestMarryBroadcast(String marryId) {
		// Runs only with network and login. The loading view is shown before the task starts, and
		// the task gets the marry id.
		if(App.checkNetAndLogin()){
			showLoading();
			new SendMarryBroadcastTask(this,marryId).execute(new String[]{""});
		}
	}

	final void requestMarryInfo() {
		// Only the login check runs here, not the network check.
		if(App.checkLogin()){
			showLoading();
			new SendMarryInfoTask(this).execute(new String[]{""});
		}
	}


	private void showProposeIcon(net.dalrira.UserInfo2 mUser,boolean isAgree) {
		// isAgree picks the agreed icon; the view is shown in both cases.
		showView(marryAnimView);
		if(isAgree)marryAnimView.setBackgroundResource(R.drawable.selfpage_icon_proposed2);
		else marryAnimView.setBackgroundResource(R.drawable.selfpage_icon_proposed);
	}

	private void openWeddingInvitation() {
		Intent newIntent = new Intent(NewFriendInfo.this,WeddingInvitationActivity.class);
		newIntent.putExtra("marryId", user.getMarryInfo().getMarryId());
		startActivityWithAnim(newIntent);
	}

	final void showInvitationSuccessDialog() {
		// The nick is URI-decoded before formatting, so "a%20b" shows as "a b".
		String noticeString = String.format(getString(R.string.string_get_invication_success_content), Uri.decode(user.getNick()));
		CustomDialog showCustomDialog = CustomDialog.createNotice(this,false);
		showCustomDialog.setTitle(getString(R.string.string_please_invication));
		showCustomDialog.setMessage(noticeString);
		showCustomDialog.show();
	}

	private void showJoinWeddingDialog() {
		String noticeString = getString(R.string.string_join_wedding_notice);
		CustomDialog showCustomDialog = CustomDialog.create(this,false);
		showCustomDialog.setTitle(getString(R.string.string_join_wedding));
		showCustomDialog.setMessage(noticeString);
		showCustomDialog.setPositiveText(getString(R.string.string_please_invication));
		showCustomDialog.setPositiveListener(joinWeddingListener);
		showCustomDialog.show();
	}

	private void showProposeWaitDialog() {
		String noticeString = getString(R.string.string_newfriendinfo_propose_wait_product_content);
		com.elvavan.cnmeach.util.CustomDialog showCustomDialog = new com.elvavan.cnmeach.util.CustomDialog(this, false, false,
				getString(R.string.string_newfriendinfo_propose_wait_product),
				noticeString);
		showCustomDialog.setLeftText(getString(R.string.dialog_know));
		showCustomDialog.setLeftClickListener(new PhotoDialogDismissListener(this, showCustomDialog));
		showCustomDialog.setRightText("");
		showCustomDialog.show();
	}

	private void showMarryFailDialog() {
		String noticeString = getString(R.string.string_newfriendinfo_other_side_marry_content);
		CustomDialog showCustomDialog = CustomDialog.create(this,false);
		showCustomDialog.setTitle(getString(R.string.string_request_propose_fail));
		showCustomDialog.setMessage(noticeString);
		showCustomDialog.show();
	}
	private void showMeMarryDialog() {
		String noticeString = getString(R.string.string_newfriendinfo_me_marry_content);
		com.elvavan.cnmeach.util.CustomDialog showCustomDialog = new com.elvavan.cnmeach.util.CustomDialog(this, false, false,
				getString(R.string.string_request_propose_fail),
				noticeString);
		showCustomDialog.setLeftText(getString(R.string.dialog_know));
		showCustomDialog.setLeftClickListener(new ReportDialogDismissListener(this, showCustomDialog));
		showCustomDialog.setRightText("");
		showCustomDialog.show();
	}

	private void showHasProposeDialog() {
		String noticeString = getString(R.string.string_newfriendinfo_has_propose_for_other);
		com.elvavan.cnmeach.util.CustomDialog showCustomDialog = new com.elvavan.cnmeach.util.CustomDialog(this, false, false,
				getString(R.string.string_request_propose_fail),
				noticeString);
		showCustomDialog.setLeftText(getString(R.string.dialog_know));
		showCustomDialog.setLeftClickListener(new ConfirmDialogDismissListener(this, showCustomDialog));
		showCustomDialog.setRightText("");
		showCustomDialog.show();
	}

	private void updateProtectorSection(net.dalrira.UserInfo2 mUser) {
		// A null user hides the section. With no protectors, the section shows the no-protector
		// text, hides the day labels and tags the layout with the user. Otherwise the no-protector
		// views are hidden and the avatars load in the background.
		if (mUser == null) {
            goneView(shouhuBaseLayout);
		} else {
			mUser.setArticleInfo(articleInfo);
			if (mUser.getMarryInfo().getProtectors() == null
					|| mUser.getMarryInfo().getProtectors().size() == 0) {
				noProtector = true;
				showView(shouhuBaseLayout);
				showView(protectorLayout);
				goneView(noProtectLayout);
                showView((View) noProtectText);
				goneView(protectDayText1);
				goneView(protectDayText2);
				goneView(protectDayText3);
				goneView(protectDayText4);
	            protectorLayout.setTag(mUser);
				protectorLayout.setOnClickListener(noProtectorClickListener);
				String noticeString = getString(R.string.string_no_protector_notice);
				if(mUser.getSex().equals(App.Session.getSex())){
					if(mUser.getSex().equals("male")){
						String gender = getString(R.string.string_cur_not_people_protect_he_or_she);
						String.format(gender, getString(R.string.string_he));
					}else{
						String gender = getString(R.string.string_cur_not_people_protect_he_or_she);
						String.format(gender, getString(R.string.string_she));
					}
				}else{
					if(mUser.getSex().equals("male")){
						String gender = getString(R.string.string_he);
						String.format(noticeString, gender, gender);
					}else{
						String gender = getString(R.string.string_she);
						String.format(noticeString, gender, gender);
					}
				}

			} else {
				goneView(noProtectText);
				goneView(noProtectLayout);
                showView(shouhuBaseLayout);

                showView(protectorLayout);
                loadProtectorAvatars(mUser.getMarryInfo().getProtectors());
	            // The layout carries the user in its tag for whichever click listener is set.
	            protectorLayout.setTag(mUser);
				protectorLayout.setOnClickListener(protectorClickListener);
			}
		}
	}

	void resetPhotos() {
		// Returns the four protector slots to the default picture and removes the level badges, so
		// the slots show defaults until new avatars load.
		showView(protectIcon1);
		showView(protectIcon2);
		showView(protectIcon3);
		showView(protectIcon4);
		protectLevelImage1.setBackgroundResource(0);
		protectLevelImage2.setBackgroundResource(0);
		protectLevelImage3.setBackgroundResource(0);
		protectLevelImage4.setBackgroundResource(0);
		protectIcon1.setImageResource(R.drawable.personal_information_pic_default);
		protectIcon2.setImageResource(R.drawable.personal_information_pic_default);
		protectIcon3.setImageResource(R.drawable.personal_information_pic_default);
		protectIcon4.setImageResource(R.drawable.personal_information_pic_default);
	}

	private void loadProtectorAvatars(ArrayList<net.dalrira.UserInfo2> protectors) {
		// An empty list does nothing. Otherwise the protect layout is shown and TopFriendsTask
		// runs with the list.
		if (protectors.size() > 0) {
			showView(actionLayout);
			new TopFriendsTask(this, protectors).execute(new String[]{""});
		}
	}

	void bindUserHeader(int position, net.dalrira.UserInfo2 mUser, NetworkedCacheableImageView icon,
                                ImageView levelImage, TextView protectDayText) {
		icon.loadImage(App.getImageUrl(mUser.getSmallAvatar()), false, false, 100.0F, "NewFriendInfo");
        // Level 1 shows the star badge, 2 the angel and 3 the god badge; any other value clears
        // it. The day text is written only when a view is passed.
        switch (mUser.protectLevel) {
        case 1:
            levelImage.setBackgroundResource(R.drawable.selfpage_icon_star);
            break;
        case 2:
            levelImage.setBackgroundResource(R.drawable.selfpage_icon_angel);
            break;
        case 3:
            levelImage.setBackgroundResource(R.drawable.selfpage_icon_god);
            break;
        default:
            levelImage.setBackgroundResource(0);
            break;
        }

        if (protectDayText != null) {
            protectDayText.setText(mUser.getMarryInfo().getProtectDays() + getString(R.string.day));
        }
	}

	private LinearLayout protectorButton;
	
	private LinearLayout enableButton;

	private ArrayList photoList2;

	private boolean shifuHidden;

	private boolean protectHidden;

	final void openProtectorList(String jid, String sex) {
		Intent i = new Intent(this, ProtectorListActivity.class);
		i.putExtra("jid", jid);
		i.putExtra("sex", sex);
		startActivityWithAnim(i);
	}

	private void openEnableProtect(String jid) {
		Intent intent = new Intent(this, EnableProtectActivity.class);
		intent.putExtra("jid", jid);
		startActivityWithAnim(intent);
	}

	private void adjustBottomLayouts() {
		// Five brothers cells sized like the gift grid, a quarter of the width minus 16 ×
		// screenDensity, with the image smaller by the same amount. One LayoutParams instance is
		// shared by all the cells.
		int wh = (int) ((App.screenWidth - 16 * App.screenDensity) / 4.0f);
		LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(wh, wh);
		frameParams.gravity = Gravity.CENTER_VERTICAL;
		bottomFrame1.setLayoutParams(frameParams);
		bottomFrame2.setLayoutParams(frameParams);
		bottomFrame3.setLayoutParams(frameParams);
		bottomFrame4.setLayoutParams(frameParams);
		bottomFrame5.setLayoutParams(frameParams);

		FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams((int)(wh - 16 * App.screenDensity), (int)(wh - 16 * App.screenDensity));
		imageParams.gravity = Gravity.CENTER_VERTICAL;
		bottomImage1.setLayoutParams(imageParams);
		bottomImage2.setLayoutParams(imageParams);
		bottomImage3.setLayoutParams(imageParams);
		bottomImage4.setLayoutParams(imageParams);
		bottomImage5.setLayoutParams(imageParams);

	}


	private void bindPrimarySection(UserInfo2 user) {
		if (user == null) {
			return;
		}
		
		// No sworn info hides the sworn section and sets protectHidden. Otherwise the section
		// shows when the status parses to 6, meJoin is 1, or the flag parses to 1; non-numeric
		// values count as 0.
		if(user.getRelationInfo().getSwornInfo() == null) {
			protectHidden = true;
			goneView(firstSectionLayout);
			goneView(giftListLayout);
			goneView(emptyLayout);
		} else {
			boolean show = (NumberParser.parseIntOrDefault(user.getRelationInfo().getSwornInfo().getStatus(), 0) == 6)
					|| (user.getRelationInfo().getSwornInfo().getMeJoin() == 1)
					|| (NumberParser.parseIntOrDefault(user.getRelationInfo().getSwornInfo().getFlag(),0) == 1);
			if(show) {
				goneView(emptyLayout);
				showView(firstSectionLayout);
				showView(giftListLayout);

				loadGiftList(user.getRelationInfo().getSwornInfo());
				// The sworn jid in the tag is what SwornDetailsClickListener reads.
				firstSectionLayout.setTag(user.getRelationInfo().getSwornInfo().getJid());
				firstSectionLayout.setOnClickListener(new SwornDetailsClickListener(
						NewFriendInfo.this));
			} else {
				protectHidden = true;
				goneView(firstSectionLayout);
				goneView(giftListLayout);
				goneView(emptyLayout);
			}
		}
	}
	
	private void bindShifuSection(UserInfo2 user) {
		boolean masterShowPhoto = false;
		boolean showPhoto = false;
		// friend comes from the relation reply that onGetUserHomeRelative stored just before
		// calling refreshDetails.
		user.setArticleInfo(friend);

		List list = user.getRelationInfo().getApprentices();
		// apprenticeCount gates the shifu layout click in onClick.
		apprenticeCount = list.size();

		if (StringUtils.isBlank(user.getRelationInfo().getMasterJid())) {
			hideViewById(R.id.is_shifu);
		} else {

			showById(R.id.is_shifu);

			String imageUrl = App.getImageUrl(user.getRelationInfo().getMasterAvatar());
			// ivMaster1 gets the master avatar, and its tag is a UserInfo2 built from the master
			// jid, which the iv_master1 click reads.
			ivMaster1.loadImage(imageUrl, false, 100, null);
			UserInfo2 lover = new UserInfo2(user.getRelationInfo().getMasterJid());
			ivMaster1.setTag(lover);

			masterShowPhoto = true;
		}

		if (list.size() > 0) {
			// masterShowPhoto tells the task whether ivMaster1 is already taken by the master.
			PhotoGridTask task1 = new PhotoGridTask(NewFriendInfo.this, list,
					masterShowPhoto);
			task1.execute(new String[]{""});
			showPhoto = true;
		}

		if (masterShowPhoto || showPhoto) {
			showView(lowerLayoutB);
			goneView(noMasterLayout);
			showView(shifuLayout);
		} else {
			shifuHidden = true;
			goneView(lowerLayoutB);
			goneView(noMasterLayout);
			goneView(shifuLayout);
		}
	}

	/**
	 * Load the user's avatar into the given view
	 * 
	 * @param user
	 * @param img
	 */
	void loadUserImage(UserInfo2 user,
			NetworkedCacheableImageView img) {
		img.loadImage(App.getImageUrl(user.getAvatar()), true, false, 100,
				"NewFriendInfo");
		img.setTag(user);
	}

	private void loadGiftList(SwornInfo info) {
		if (info == null) {
			return;
		}
		
		animateCover();

		if (info.getMembers().size() > 0) {
			showView(giftListLayout);
			showView(firstSectionLayout);
			goneView(emptyLayout);
			
			new ShowPhotosTask(this, info).execute(new String[]{""});
		} else {
			goneView(giftListLayout);
			goneView(firstSectionLayout);
			goneView(emptyLayout);
		}
	}

	/**
	 * Show Pic
	 * 
	 * @param defaultIcon
	 * @param url
	 * @param genderBgImg
	 */
	void loadPhoto(int defaultIcon, final String url,
			NetworkedCacheableImageView genderBgImg) {
		genderBgImg.setVisibility(View.VISIBLE);
		String url2 = App.getImageUrl(url);
		// each url is requested only once per view
		if (!isImageRequested(url2 + genderBgImg.hashCode())) {
			markImageRequested(url2 + genderBgImg.hashCode());

			genderBgImg.loadImage(url2, false, 100, "NewFriendInfo");

		}
	}

	private void playGiftAnimation(UserInfo2 userInfo) {

		if (userInfo == null) {
			return;
		}

		if (giftAnimStarted) {
			return;
		}

		ShopItem shopItem = userInfo.getGift();

		if (shopItem == null) {
			return;
		}

		if (shopItem != null) {
			giftAnimStarted = true;
			int id = NumberParser.parseIntOrDefault(shopItem.getId(), 0);

			if (footerView == null) {
				switch (id) {
				case 208:
				case 220:
					footerView = View.inflate(this,
							R.layout.general_gift_anim_view, null);
					break;
				case 254:
				case 391:
				case 392:
				case 393:
					footerView = View.inflate(this,
							R.layout.boat_gift_anim_view, null);
					break;
				case 505:
					AnimationEffects
							.showGoldZoneAnimation(NewFriendInfo.this,
									shopItem.getSenderAvatar(), "NewFriendInfo");
					return;
				default:
					footerView = View.inflate(this,
							R.layout.spec_gift_anim_view, null);
					break;
				}
				
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT);
				addContentView(footerView, lp);

				
				backgroundPhoto = (NetworkedCacheableImageView) footerView
						.findViewById(R.id.sender_icon);
				avatarPhoto = (NetworkedCacheableImageView) footerView
						.findViewById(R.id.gift_icon);

				sendIconBg = (ImageView) findViewById(R.id.send_icon_bg);
			}

			if(!TextUtils.isEmpty(shopItem.getSenderAvatar())) {
				
				showView(sendIconBg);
				showView(backgroundPhoto);
				
				String path = ImageLoader.getInstance().getDiskCache().getDirectory()
						.getAbsolutePath();
				String localPath = App.getFileUrlPath(path,
						shopItem.getSenderAvatar());
				if(TextUtils.isEmpty(localPath)) {
					backgroundPhoto
							.loadImage(App.getImageUrl(shopItem.getSenderAvatar()), false,
									true, 0, "NewFriendInfo");
					receiversRegistered = true;
				} else {
					backgroundPhoto.setImageSource(null);
					backgroundPhoto
					.loadImage(App.getImageUrl(shopItem.getSenderAvatar()), false,
							true, 0, "NewFriendInfo");
					receiversRegistered = true;
				}
			} else {
				showView(sendIconBg);
				receiversRegistered = true;
			}

			if(!TextUtils.isEmpty(shopItem.getIcon())) {
				showView(avatarPhoto);
				String localGiftIcon = App.getFileUrlPath(
						App.giftsDir, shopItem.getIcon());
				if(id != 360 && id != 227) {
					if(TextUtils.isEmpty(localGiftIcon)) {
						avatarPhoto.loadImage(App.getImageUrl(shopItem.getIcon()), false, 0, "NewFriendInfo", false, true);
						giftIconLoaded = true;
						receiversRegistered = true;
					} else {
						avatarPhoto.setImageSource(null);
						avatarPhoto.loadImage(App.getImageUrl(shopItem.getIcon()), false, 0, "NewFriendInfo", false, true);
						giftIconLoaded = true;
					}
				}
			} else {
				footerView.clearAnimation();
				footerView.setVisibility(View.GONE);
				unbindDrawables(footerView);
				footerView = null;
			}

			if (giftIconLoaded && receiversRegistered) {
				showView(footerView);
				dispatchGiftEffect(id, shopItem);
			} else {
				switch (id) {
				case 227:
					AnimationEffects.playCarAnimation(NewFriendInfo.this, footerView,
							avatarPhoto);
					if(user != null)
						user.setGift(null);
					break;
				case 360:
					AnimationEffects.playHelicopterAnimation(NewFriendInfo.this, footerView,
							avatarPhoto);
					if(user != null)
						user.setGift(null);
					break;
				default:
					break;
				}
			}
		}

	}

	private void dispatchGiftEffect(int id, ShopItem shopItem) {
		switch (id) {
		case 85:
		case 390:
			AnimationEffects.playCloudAnimation(
					NewFriendInfo.this,
					footerView);
			if(user != null)
				user.setGift(null);
			break;
		case 87:
			AnimationEffects.playVillaAnimation(
					NewFriendInfo.this,
					footerView, backgroundPhoto);
			if(user != null)
				user.setGift(null);
			break;
		case 254:
			finishGiftEffect(NewFriendInfo.this, shopItem);
			if(user != null)
				user.setGift(null);
			break;
		case 255:
			AnimationEffects.playUfoAnimation(
					NewFriendInfo.this,
					footerView);
			if(user != null)
				user.setGift(null);
			break;
		case 391:
			finishGiftEffect(NewFriendInfo.this, shopItem);
			if(user != null)
				user.setGift(null);
			break;
		case 392:
			finishGiftEffect(NewFriendInfo.this, shopItem);
			if(user != null)
				user.setGift(null);
			break;
		case 393:
			finishGiftEffect(NewFriendInfo.this, shopItem);
			if(user != null)
				user.setGift(null);
			break;
		default:
			playBeamAnimation(NewFriendInfo.this, shopItem);
			if(user != null)
				user.setGift(null);
			break;
		}
	}

	public void finishGiftEffect(final Context context, final ShopItem beam) {
		if (!TextUtils.isEmpty(beam.getIcon()) && receiversRegistered && giftIconLoaded) {
			final ImageView gift = (ImageView) footerView
					.findViewById(R.id.waterImg);
			View container = footerView
					.findViewById(R.id.gift_layout);
			final AnimationSet s = createTravelAnimation();
			startViewAnimation(container, s);
			final AnimationSet s2 = createScaleAnimation();
			startViewAnimation(gift, s2);
		}
	}

	private static AnimationSet createScaleAnimation() {
		AnimationSet as = new AnimationSet(true);
		ScaleAnimation ats = new ScaleAnimation(0f, 1.0f, 0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		ats.setDuration(2000);
		as.addAnimation(ats);

		return as;
	}

	private AnimationSet createTravelAnimation() {
		AnimationSet as = new AnimationSet(true);

		// Move to the target
		TranslateAnimation at = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f,
				Animation.RELATIVE_TO_PARENT, 0.3f, Animation.RELATIVE_TO_PARENT, -0.2f,
				Animation.RELATIVE_TO_PARENT, 0.1f);
		at.setDuration(1500);
		as.addAnimation(at);
		TranslateAnimation at2 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
				0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
				Animation.RELATIVE_TO_PARENT, 0f);
		at2.setStartOffset(1500);
		at2.setDuration(1000);
		as.addAnimation(at2);

		as.setInterpolator(new LinearInterpolator());
		as.setFillAfter(false);
		return as;
	}

	public void playBeamAnimation(final Context context, final ShopItem beam) {
		if (!TextUtils.isEmpty(beam.getIcon()) && receiversRegistered && giftIconLoaded) {
			footerView.setVisibility(View.VISIBLE);
			ImageView beamBg = (ImageView) footerView
					.findViewById(R.id.light_beam);
			ArrayList<ImageView> declineBeams = new ArrayList<ImageView>();
			ImageView starTopBeam1 = (ImageView) footerView
					.findViewById(R.id.down_star1);
			ImageView starTopBeam2 = (ImageView) footerView
					.findViewById(R.id.down_star2);
			ImageView starTopBeam3 = (ImageView) footerView
					.findViewById(R.id.down_star3);
			ImageView starTopBeam4 = (ImageView) footerView
					.findViewById(R.id.down_star4);
			ImageView starTopBeam5 = (ImageView) footerView
					.findViewById(R.id.down_star5);

			ImageView starTopBeam6 = (ImageView) footerView
					.findViewById(R.id.down_star6);
			ImageView starTopBeam7 = (ImageView) footerView
					.findViewById(R.id.down_star7);
			ImageView starTopBeam8 = (ImageView) footerView
					.findViewById(R.id.down_star8);
			ImageView starTopBeam9 = (ImageView) footerView
					.findViewById(R.id.down_star9);
			ImageView starTopBeam10 = (ImageView) footerView
					.findViewById(R.id.down_star10);

			declineBeams.add(starTopBeam1);
			declineBeams.add(starTopBeam2);
			declineBeams.add(starTopBeam3);
			declineBeams.add(starTopBeam4);
			declineBeams.add(starTopBeam5);
			declineBeams.add(starTopBeam6);
			declineBeams.add(starTopBeam7);
			declineBeams.add(starTopBeam8);
			declineBeams.add(starTopBeam9);
			declineBeams.add(starTopBeam10);

			beamBg.setBackgroundResource(R.anim.effect_gift_general_beam);
			AnimationDrawable animationDrawable = (AnimationDrawable) beamBg
					.getBackground();
			animationDrawable.start();

			setStarBackgrounds(declineBeams, R.drawable.gift_star_01);

			starTopBeam1.setLayoutParams(createRandomStarParams());
			starTopBeam2.setLayoutParams(createRandomStarParams());
			starTopBeam3.setLayoutParams(createRandomStarParams());
			starTopBeam4.setLayoutParams(createRandomStarParams());
			starTopBeam5.setLayoutParams(createRandomStarParams());

			starTopBeam6.setLayoutParams(createRandomStarParams());
			starTopBeam7.setLayoutParams(createRandomStarParams());
			starTopBeam8.setLayoutParams(createRandomStarParams());
			starTopBeam9.setLayoutParams(createRandomStarParams());
			starTopBeam10.setLayoutParams(createRandomStarParams());

			startViewAnimation(starTopBeam1, createStarFallAnimation());
			startViewAnimation(starTopBeam2, createStarFallAnimation());
			startViewAnimation(starTopBeam3, createStarFallAnimation());
			startViewAnimation(starTopBeam4, createStarFallAnimation());
			startViewAnimation(starTopBeam5, createStarFallAnimation());
			startViewAnimation(starTopBeam6, createStarFallAnimation());
			startViewAnimation(starTopBeam7, createStarFallAnimation());
			startViewAnimation(starTopBeam8, createStarFallAnimation());
			startViewAnimation(starTopBeam9, createStarFallAnimation());
			startViewAnimation(starTopBeam10, createStarFallAnimation());

			if (mainHandler == null) {
				mainHandler = new Handler();
			}
			mainHandler.postDelayed(cleanupTask, 2000);
		}
	}

	private static FrameLayout.LayoutParams createRandomStarParams() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

		Random rm = new Random();
		int gestureType = rm.nextInt(2);
		switch (gestureType) {
		case 0:
			params.gravity = (Gravity.LEFT);
			break;
		case 1:
			params.gravity = (Gravity.CENTER_HORIZONTAL);
			break;
		case 2:
			params.gravity = (Gravity.RIGHT);
			break;
		default:
			break;
		}

		int ran = rm.nextInt(50);

		int heightDivider = 8;

		int margin = rm.nextInt(App.screenHeight / heightDivider);
		params.setMargins(ran, margin, ran, margin);
		return params;
	}

	private static AnimationSet createStarFallAnimation() {
		AnimationSet as = new AnimationSet(true);

		// Move to the target
		TranslateAnimation at = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
				Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
				Animation.RELATIVE_TO_PARENT, 0.3f);
		at.setDuration(2000);
		as.addAnimation(at);

		return as;
	}

	private static void setStarBackgrounds(final ArrayList<ImageView> beams,
			final int resId) {
		for (ImageView imageView : beams) {
			imageView.setBackgroundResource(resId);
		}
	}

	private static void startViewAnimation(View arrow2,
			AnimationSet anim) {
		anim.setAnimationListener(new ViewAnimationListener(arrow2));
		if (arrow2 != null) {
			arrow2.startAnimation(anim);
		}
	}

	private void bindGiftCount(UserInfo2 user) {
		if (user != null) {
			String countString = String.format(
					getString(R.string.string_brackets_value), user.getGiftCount());
			countText.setText(countString);
		}
	}

	private void bindPicCount(UserInfo2 user) {
		if (user != null) {
			String string = String.format(
					getString(R.string.string_pic_gallery), user.getPhotoCount());
			photoNumText.setText(string);
		}

	}

	private void bindReserved(UserInfo2 Articleinfo) {
	}

	private void bindGiftsNum(UserInfo2 articleInfo) {
		if(articleInfo != null) {
			String num = "" + articleInfo.getReceivedGiftNum();
			giftCountText.setText(num);
			TextView giftNumTitle = (TextView) findViewById(R.id.gifts_num_title);
			giftNumTitle.setText(getString(R.string.setting_navi_bar_num_txt, num));
		}
	}

	private void bindGiftsList(UserInfo2 articleinfo) {
		if (articleinfo != null) {
			animateCover();
			if ((articleinfo.getPhotos() != null) && articleinfo.getPhotos().size() > 0) {
				giftsLayout.setVisibility(View.VISIBLE);
				new UserPhotosTask(NewFriendInfo.this, articleinfo).execute(new String[]{""});
			} else {
				giftsLayout.setVisibility(View.GONE);
			}
		}
	}

	final void loadGalleryPhoto(int defaultIcon, final String url,
			final NetworkedCacheableImageView genderBgImg) {
		genderBgImg.setVisibility(View.VISIBLE);

		if (!StringUtils.isEmpty(url)) {
			genderBgImg.setVisibility(View.VISIBLE);
			String url2 = App.getImageUrl(url);
			// each url is requested only once per view
			if (!isImageRequested(url2 + genderBgImg.hashCode())) {
				markImageRequested(url2 + genderBgImg.hashCode());
				genderBgImg.loadImage(url2, false, 10,
						"NewFriendInfo");
				bindPhotoClick(genderBgImg, defaultIcon);
				genderBgImg.setTag(url2);
			}

		} else {
			genderBgImg.setVisibility(View.INVISIBLE);
		}
	}

	private void bindPhotoClick(final View imageView, final int defaultIcon) {
		if (imageView != null) {
			attachClickListener(imageView, new TagIndexClickListener(this, defaultIcon));
		}
	}

	/**
	 * The profile header (HeaderClickListener): shows the user's photos from the avatar on.
	 */
	final void onHeroClicked(UserInfo2 hero) {
		if (hero != null) {
			openPhotoViewer(hero.getAvatarUrl(), 0);
		}
	}

	/**
	 * Opens the viewer only when App.Session has photos; otherwise a hint is shown. The photo list
	 * prefers photoList2 when it is non-empty and falls back to the user's photos.
	 */
	void openPhotoViewer(String url, int defaultIcon) {
		if (!TextUtils.isEmpty(url)) {
			Intent i = new Intent();
			if (App.Session.getPhotos().size() > 0) {
				i = new Intent(NewFriendInfo.this, ViewLargerPic.class);
				i.putExtra("index", defaultIcon);
				if ((photoList2 != null) && (photoList2.size() > 0)) {
					i.putExtra("photos", photoList2);
				} else {
					i.putExtra("photos", user.getPhotos());
				}
				i.putExtra("isMyIcon", false);
				i.putExtra("user", user);
				startActivityWithAnim(i);
			} else {
				showUploadIconDialog();
			}
		}
	}

	private void animateCover() {
		attachClickListener(coverLayout,
				new PhotoClickListener(this));
	}

	private void bindClickListeners2() {
		protectorButton.setOnClickListener(new PanelHideClickListener(
				NewFriendInfo.this));

		enableButton.setOnClickListener(new PanelShowClickListener(NewFriendInfo.this));
	}

	final void hookSpare() {
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
	}

	@Override
	public void refreshTitle() {
		View naviBarTitle = findViewById(R.id.title);
		if (naviBarTitle == null) {
			return;
		}

	}

	private void adjustGalleryLayout() {
		int wh = (int) ((App.screenWidth - 16 * App.screenDensity) / 4.0f);
		LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(wh, wh);
		frameParams.gravity = Gravity.CENTER_VERTICAL;
		frameParams.weight = 1;
		galleryFrame1.setLayoutParams(frameParams);
		galleryFrame2.setLayoutParams(frameParams);
		galleryFrame3.setLayoutParams(frameParams);
		galleryFrame4.setLayoutParams(frameParams);
		
		galleryFrame5.setLayoutParams(frameParams);
		galleryFrame6.setLayoutParams(frameParams);
		galleryFrame7.setLayoutParams(frameParams);
		galleryFrame8.setLayoutParams(frameParams);

		FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(wh - 20, wh - 20);
		imageParams.gravity = Gravity.CENTER_VERTICAL;
		
		galleryImage1.setLayoutParams(imageParams);
		galleryImage2.setLayoutParams(imageParams);
		galleryImage3.setLayoutParams(imageParams);
		galleryImage4.setLayoutParams(imageParams);
		
		galleryImage5.setLayoutParams(imageParams);
		galleryImage6.setLayoutParams(imageParams);
		galleryImage7.setLayoutParams(imageParams);
		galleryImage8.setLayoutParams(imageParams);
	}
	
	private void adjustSingleLayout() {
		int wh = (int) ((App.screenWidth - App.screenDensity * 16) / 5.0f);
		LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(wh, wh);
		frameParams.gravity = Gravity.CENTER_VERTICAL;
		marryLayout.setLayoutParams(frameParams);

		FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams((int)(wh - 16 * App.screenDensity), (int)(wh - 16 * App.screenDensity));
		imageParams.gravity = Gravity.CENTER_VERTICAL;
		loverAvatar.setLayoutParams(imageParams);
	}
	private NetworkedCacheableImageView thumbPhoto5;
	private LinearLayout actionLayout2;
	private ImageView newMessageHint;
	private TextView shareText;
	private TextView badgeText;
	private TextView noticeText;
	private TextView reportText;
	TextView blacklistText2;
	private TextView guildText;
	private LinearLayout moreMaskLayout;
	private ImageView carLogo;
	private boolean honorDongtaiFlag;
	private final int screenType = 0;
	private boolean titleAnimReady;
	private boolean titleAnimEnabled;
	private boolean medalMissing;
	private boolean relationMissing;
	private ArrayList protectorList = new ArrayList();
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener loadListener;
	boolean userReady;
	boolean extraReady;
	private Handler pendingHandler = newFriendHandler;
	boolean pageLoaded;
	private boolean myFlag;
	private int articleCount;
	// the more-menu items (share, report, blacklist, notice, guild, apprentice)
	View.OnClickListener tag = actionClickListener;

	private void resizeHonorFrames() {
		int honorWidth = (int) ((App.screenWidth - App.screenDensity * 16.0F) / 4.0F);
		LinearLayout.LayoutParams protectParams = new LinearLayout.LayoutParams(
				honorWidth, honorWidth + 10);
		protectParams.gravity = Gravity.CENTER_VERTICAL;
		protectLayout1.setLayoutParams(protectParams);
		protectLayout2.setLayoutParams(protectParams);
		protectLayout3.setLayoutParams(protectParams);
		protectLayout4.setLayoutParams(protectParams);

		FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(
				(int) (honorWidth - App.screenDensity * 16.0F),
				(int) (honorWidth - App.screenDensity * 16.0F));
		iconParams.gravity = Gravity.CENTER_VERTICAL;
		protectIcon1.setLayoutParams(iconParams);
		protectIcon2.setLayoutParams(iconParams);
		protectIcon3.setLayoutParams(iconParams);
		protectIcon4.setLayoutParams(iconParams);

	}

	private void loadPortrait(UserInfo2 info) {
		if (!TextUtils.isEmpty(info.getAvatarUrl())) {
			String avatarUrl = App.getImageUrl(user.getAvatarUrl());
			ImageLoader.getInstance().displayImage(buildImageUrl(avatarUrl), thumbPhoto9,
					App.photoOptions, loadListener);
			loadAvatar(false);
		}
	}

	private String buildImageUrl(String avatar) {
		String thumbnailUrl = App.getImageUrl(avatar);
		String baseUrl = buildServletUrl(false);
		return baseUrl + thumbnailUrl;
	}

	@Override
	public void onIndexSelected(int index) {
		applyTopMargins(index);
	}

	void applyTopMargins(int scrollOffset) {
		if (glamourHonorFlag) {
			glamourHonorFlag = false;
			hideHonorView(flameCall);
		}
		if (hotHonorFlag) {
			hotHonorFlag = false;
			hideHonorView(flameDating);
		}
		if (regalHonorFlag) {
			regalHonorFlag = false;
			hideHonorView(flameGift);
		}
		if (newHonorFlag) {
			newHonorFlag = false;
			hideHonorView(flamePraise);
		}
		if (hallOfFameFlag) {
			hallOfFameFlag = false;
			hideHonorView(hallOfFameFrame);
		}
		if (noOneGroupFlag) {
			noOneGroupFlag = false;
			hideHonorView(groupFrame);
		}
		if (fadeBgFlagN) {
			fadeBgFlagN = false;
			hideHonorView(flameCover);
		}
		if (hotHonorFlag2) {
			hotHonorFlag2 = false;
			hideHonorView(actionFrame4);
		}
		if (glamourHonorFlag2) {
			glamourHonorFlag2 = false;
			hideHonorView(actionFrame1);
		}
		if (regalHonorFlag2) {
			regalHonorFlag2 = false;
			hideHonorView(actionFrame2);
		}
		if (newHonorFlag2) {
			newHonorFlag2 = false;
			hideHonorView(actionFrame3);
		}
		if (honorDongtaiFlag) {
			honorDongtaiFlag = false;
			hideHonorView(findViewById(R.id.honor_dongtai_fl));
		}
		setTopMargin(flameCall, scrollOffset);
		setTopMargin(flameDating, scrollOffset);
		setTopMargin(flameGift, scrollOffset);
		setTopMargin(flamePraise, scrollOffset);
		setTopMargin(hallOfFameFrame, scrollOffset);
		setTopMargin(flameCover, scrollOffset);
		setTopMargin(groupFrame, scrollOffset);
		setTopMargin(actionFrame4, scrollOffset);
		setTopMargin(actionFrame1, scrollOffset);
		setTopMargin(actionFrame2, scrollOffset);
		setTopMargin(actionFrame3, scrollOffset);
		setTopMargin(findViewById(R.id.honor_dongtai_fl), scrollOffset);
	}

	// Moves the view's top margin by the offset, clamped to a range that depends on the screen size
	private void setTopMargin(View target, int scrollOffset) {
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) target
				.getLayoutParams();
		int baseTop = layoutParams.topMargin;
		int adjust;
		if (scrollOffset < 0) {
			adjust = ((baseTop + scrollOffset) < -37) ? -37 : baseTop
					+ scrollOffset;
		} else if (App.screenWidth == 1440 && App.screenHeight == 2560) {
			adjust = (baseTop + scrollOffset) > 160 ? 160 : baseTop
					+ scrollOffset;
		} else if (App.screenWidth > 720 && App.screenHeight > 1280) {
			adjust = (baseTop + scrollOffset) > 110 ? 110 : baseTop
					+ scrollOffset;
		} else if (App.screenWidth == 720 && App.screenHeight == 1280) {
			adjust = (baseTop + scrollOffset) > 90 ? 90 : baseTop
					+ scrollOffset;
		} else if (App.screenWidth == 540 && App.screenHeight == 960) {
			adjust = (baseTop + scrollOffset) > 60 ? 60 : baseTop
					+ scrollOffset;
		} else {
			adjust = (baseTop + scrollOffset) > 65 ? 65 : baseTop
					+ scrollOffset;
		}
		layoutParams.topMargin = adjust;
		target.setLayoutParams(layoutParams);
	}

	private boolean toggleHonorView(final View view, boolean flag,
			String section) {
		if (flag) {
			showActionDialog(section);
		} else {
			flag = true;
			showHonorView(view, App.dpToPx(this, 140.0F));
		}
		return flag;
	}

	private void showHonorView(View view, int top) {
		setTopMargin(view, App.dpToPx(this, 140.0F));
	}

	private void hideHonorView(View view) {
		setTopMargin(view, App.dpToPx(this, -140.0F));
	}

	/**
	 * The dialog style depends on App.useNewDialog. In both styles the first item opens the
	 * key through WebViewLauncher.
	 */
	private void showActionDialog(final String key) {
		String[] arrays = new String[] {
				getString(R.string.personal_view_detail_txt),
				getString(R.string.string_cancel) };
		if (!App.useNewDialog) {
			final com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(NewFriendInfo.this,
					true, false, getString(R.string.string_dialog_title),
					arrays);
			dialog.setItemsListener(new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface d, int which) {
					dialog.dismiss();
					openProfile(key);
				}

			});
			dialog.setPositiveText(App.appContext.getString(R.string.dialog_cancel));
			dialog.setPositiveListener(new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface d, int which) {
					dialog.dismiss();
				}
			});
			dialog.show();
		} else {
			ActionSheetDialog dialog1 = ActionSheetDialog.create(NewFriendInfo.this, false,
					arrays);
			dialog1.setTitleText(getString(R.string.string_dialog_title));
			dialog1.setItemClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openProfile(key);
				}
			});
			dialog1.setCancelText(getString(R.string.dialog_cancel));
			dialog1.show();
		}
	}

	void openProfile(String key) {
		WebViewLauncher.getInstance().openUrl(NewFriendInfo.this, key);
	}

	private void initOptionalViews() {
	}

	final void checkLoadState() {
		if (userReady && extraReady) {
		}
	}

	private void cancelPendingMessages() {
		pendingHandler.removeMessages(0);
	}

	private void playTitleAnimation() {

		if (titleAnimEnabled && titleAnimReady) {

			final Animation slideAnimation = AnimationUtils.loadAnimation(this,
					R.anim.view_down);

			View titleView = findViewById(R.id.title);
			titleView.startAnimation(slideAnimation);
			titleAnimEnabled = true;
		}
	}

	public void clickMoreButton() {
		menuView.performClick();
	}

	@Override
	public void onLoadError() {
		myFlag = false;
	}

	@Override
	public void onPlayStop() {
		myFlag = true;
	}

	@Override
	public void onBackPressed() {
		if (myFlag) {
			myFlag = false;
			clickMoreButton();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		recycleImages();

	}

	final void sendFriendBroadcast() {
		// 检查该好友是否需要请求图片列表
		if (user != null
				&& !user.isPhotoListLoaded()) {
			Intent intent = new Intent(
					NotifyActions.actionRequestGetUserPhotoList);
			intent.putExtra("jid", user.getJid());
			sendBroadcast(intent);
		}
	}

	private void handlePhotoResult(Intent intent) {
		// 接收到好友图片列表
		String jid = intent.getStringExtra("jid");
		photoList2 = (ArrayList) intent
					.getSerializableExtra("list");

		if (!TextUtils.isEmpty(jid) && user != null
				&& jid.equals(user.getJid())) {
			user.setPhotoList(photoList2);
			user.setPhotoListLoaded(true);
		}
	}

	@Override
	public void onCustomHook() {
		super.onCustomHook();
		stopVoice();
	}

	void sendJidBroadcast(String key) {
		if (App.checkLogin()) {
			Intent invatIntent = new Intent();
			invatIntent
					.setAction(NotifyActions.actionRequestInvateUserToOrganization);
			invatIntent.putExtra("jid", key);
			sendBroadcast(invatIntent);
		}
	}

	private void initImageOptions() {
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.personal_image_bg)
				.showImageForEmptyUri(R.drawable.personal_image_bg)
				.showImageOnFail(R.drawable.personal_image_bg)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.build();
	}

	private void bindClickListener() {
		baseKgeLayout.setOnClickListener(this);
	}

	private void openKgeHome() {
		Intent intent = new Intent(NewFriendInfo.this, KgeHomeActivity.class);
		intent.putExtra("jid", user.getJid());
		startActivityWithAnim(intent);
	}

	private void refreshCounters() {

		setTextValue(kgePraiseText, user.praise);
		setTextValue(ageText, user.flowers);
		int praise = NumberParser.parseIntOrDefault(user.count, 0);
		if (praise > 0) {
			showView(kgePraiseLayout);
			showView(kgeFlowerLayout);
			kgeArrowImage
					.setBackgroundResource(R.drawable.oneself_icon_arrow);
		} else {
			goneView(kgePraiseLayout);
			goneView(kgeFlowerLayout);
			kgeArrowImage
					.setBackgroundResource(R.drawable.oneself_icon_arrow);

		}
	}

	@Override
	public void onWeddingInfo(RequestInfo response) {
		super.onWeddingInfo(response);
		hideLoading();
		switch (response.getSequence()) {
		case 0:
			if (((UserInfo) response.getUserData()).isVip()) {
				openWeddingInvitation();
				break;
			}
			showJoinWeddingDialog();
			break;
		default:
			break;
		}
	}

	void requestRelation(String key) {
		if (App.checkLogin()) {
			showLoading();
			ArrayList<RequestParam> services = new ArrayList<RequestParam>();
			RequestParam param2 = new RequestParam("jid");
			param2.setText(key);
			services.add(param2);
			RequestParam moblove = new RequestParam("screen");
			moblove.addAttribute("width", "" + App.screenWidth);
			moblove.addAttribute("height", "" + App.screenHeight);
			services.add(moblove);
			PacketSender.send(PacketSender
					.buildPacket(services,
							NamespaceModuleMap
									.getInstance()
									.getModuleName(
											"jabber:iq:moblove:vcard:relation"),
							"jabber:iq:moblove:vcard:relation"));
		}
	}

	private void requestAchievement(final String key) {
		if (App.checkLogin()) {
			showLoading();
			ArrayList<RequestParam> services = new ArrayList<RequestParam>();
			RequestParam jid = new RequestParam("jid");
			jid.setText(key);
			services.add(jid);
			RequestParam moblove = new RequestParam("screen");
			moblove.addAttribute("width", "" + App.screenWidth);
			moblove.addAttribute("height", "" + App.screenHeight);
			services.add(moblove);
			PacketSender.send(PacketSender
					.buildPacket(services,
							NamespaceModuleMap.getInstance().getModuleName(
									"jabber:iq:moblove:vcard:achievement"),
							"jabber:iq:moblove:vcard:achievement"));
		}

	}

	private void showMedalInfo(UserInfo2 item, ArticleInfo itemA5) {

		goneView(marryBaseLayout);
		if (itemA5 != null) {
			switch (itemA5.getType()) {
			case 4:
			case 5:
			case 6:
				marryInfo = itemA5;
				showView(marryBaseLayout);
				setTextValue(marryDaysText, itemA5.getPublishTime()
						+ getString(R.string.day));
				loverAvatar.loadImage(
						App.getImageUrl(itemA5.getAuthor()), false, 100.0F, null);
				break;
			default:
				break;
			}
		} else {
			medalMissing = true;
		}

	}

	@Override
	public void onGetUserBaseInfo(RequestInfo response) {
		super.onGetUserBaseInfo(response);
		hideLoading();

		if (response.getFlags() == 0) {
			active = true;
			UserInfo2 item = (UserInfo2) response
					.getPayload();
			showCarInfo(item);
			discipleLabel.setText(getResources().getString(R.string.string_master_and_apprentice,
					String.valueOf(item.getMasterInfo().getApprenticeCount() + 1)));

			if (user.isSameUser(item)) {
				user = item;
				protectorList.clear();
				protectorList.addAll(item.getPhotoList());
				copyVcardFields(item);
				bindFriendInfo();
				bindFriend(user);
				user.setPhotoList(protectorList);
				bindGiftsList(user);
				showMatchResult(user);
				pageContainer.setVisibility(View.VISIBLE);
				if (playingFlag) {
					sendFriendBroadcast();
					resetPhotos();
					playingFlag = false;
				}
				updateFooterButtons();
				applyPendingText();
				showMatchResult(item);
				userReady = true;
				extraReady = true;
				checkLoadState();
				bindGiftCount(user);
				showFriendValue(item,
						R.string.string_user_medals);
				copyExtraFields(item);
				refreshRankingSection();
				bindGiftsNum(item);
				bindGiftCount(item);
				if (!finished && !pageLoaded) {
					pageLoaded = true;
				}
			}
			user.setFriendStatus(item.getFriendStatus());
			bindNote(item);
			user.setInBlackList(item.isInBlackList());
			if (user.isInBlackList()) {
				blacklistText2.setText(getResources().getString(
						R.string.string_del_black_list_dalog_title));
			} else {
				blacklistText2.setText(getResources().getString(
						R.string.string_add_black_list_dalog_left));
			}

			if (item.getCarInfo() != null) {
				UiHelper.setCarLogoByName(carLogo, item.getCarInfo().getLogoUrl());
			}
		}

	}

	private void copyVcardFields(UserInfo2 chatFriend) {
		user.setGender(chatFriend.getGender());
		user.setNick(chatFriend.getNick());
		user.setAge(chatFriend.getAge());
		user.setBirthday(chatFriend.getBirthday());
		user.setConstellation(chatFriend.getConstellation());
		user.setHeight(chatFriend.getHeight());
		user.setWeight(chatFriend.getWeight());
		user.setBloodType(chatFriend.getBloodType());
		user.setJob(chatFriend.getJob());
		user.setIncome(chatFriend.getIncome());
		user.setEducation(chatFriend.getEducation());
		user.setHometown(chatFriend.getHometown());
		user.setLocation(chatFriend.getLocation());
		user.setSchool(chatFriend.getSchool());
		user.setHobby(chatFriend.getHobby());
		user.setSignature(chatFriend.getSignature());
		user.setPhotoList(chatFriend.getPhotoList());
		user.setLevel(chatFriend.getLevel());
		user.setVipInfo(chatFriend.getVipInfo());
		user.setOrganization(chatFriend.getOrganization());
		user.setOrganizationRole(chatFriend.getOrganizationRole());
		user.setDeclaration(chatFriend.getDeclaration());
		user.setDistance(chatFriend.getDistance());
		user.setHasCar(chatFriend.hasCar());
		user.setGlamour(chatFriend.getGlamour());
		user.setStatus(chatFriend.getStatus());
		user.setPhotoCount(chatFriend.getPhotoCount());
		user.setVoiceIntro(chatFriend.getVoiceIntro());
		user.setMedals(chatFriend.getMedals());
		user.setLastLoginTime(chatFriend.getLastLoginTime());
		user.setSameCity(chatFriend.isSameCity());
		user.setCoordinates(chatFriend.getCoordinates());
		user.setCity(chatFriend.getCity());
		user.setProvince(chatFriend.getProvince());
		user.setRegisterTime(chatFriend.getRegisterTime());
		user.setPrivacySetting(chatFriend.getPrivacySetting());
		user.setCharmRank(chatFriend.getCharmRank());
		user.setWealthRank(chatFriend.getWealthRank());
		user.setBadge(chatFriend.getBadge());
		user.setVerified(chatFriend.isVerified());
		user.setAvatarUrl(chatFriend.getAvatarUrl());
		user.kgeFlowerCount = chatFriend.kgeFlowerCount;
		user.kgeLikeCount = chatFriend.kgeLikeCount;
		user.kgeSongCount = chatFriend.kgeSongCount;
		user.kgeRank = chatFriend.kgeRank;
		user.kgeLevel = chatFriend.kgeLevel;
		user.kgeTitle = chatFriend.kgeTitle;
		user.kgeCoverUrl = chatFriend.kgeCoverUrl;
		user.kgeSongName = chatFriend.kgeSongName;
		user.kgeSongUrl = chatFriend.kgeSongUrl;
		user.kgeSingCount = chatFriend.kgeSingCount;
		user.kgeListenCount = chatFriend.kgeListenCount;
		user.getHonorSetting().setShowMedal(chatFriend.getHonorSetting().getShowMedal());
		user.getHonorSetting().setShowGift(chatFriend.getHonorSetting().getShowGift());
		user.getHonorSetting().setShowRank(chatFriend.getHonorSetting().getShowRank());
		user.setGiftList(chatFriend.getGiftList());
		user.setGuardInfo(chatFriend.getGuardInfo());
		user.setCredit(chatFriend.getCredit());

		if (user != null) {
			App.sessionStore.updateFriend(user);
			App.sessionStore.saveFriend(user);
		}
		updateAttentionButton();
	}

	@Override
	public void onGetUserHomeRelative(RequestInfo response) {
		super.onGetUserHomeRelative(response);
		hideLoading();
		if (response.getFlags() == 0) {
			ArticleInfo itemA5 = (ArticleInfo) response
					.getPayload();
			if (user.getJid().equals(itemA5.getContent())) {
				friend = itemA5;
				user.setRelationInfo(itemA5);
				showMedalInfo(user, itemA5);
				refreshDetails();
				articleCount = itemA5.getItems().size();
			}
		}
	}

	private void refreshDetails() {
		updateMarryStatus(user);
		bindPrimarySection(user);
		updateProtectorSection(user);
		bindShifuSection(user);
		bindRelationIcon(user);
		fillProtectInfo(user);
		if (medalMissing && protectHidden && relationMissing && shifuHidden) {
		}

	}

	@Override
	public void onGetUserHomeAchievement(RequestInfo response) {
		super.onGetUserHomeAchievement(response);
		hideLoading();
		if (response.getFlags() == 0) {
			UserInfo2 user2 = (UserInfo2) response
					.getPayload();
		}
	}

	private void copyExtraFields(UserInfo2 info) {
		user.setFlowerCount("" + info.getFlowerCount());
		user.setGiftCount(info.getGiftCount());
		user.setFlowerValue(info.getFlowerValue());
		user.setCharmValue(info.getCharmValue());
		user.setVoteCount("" + info.getVoteCount());
		user.setPopularity(info.getPopularity());
	}

	private void bindMoreViews() {
		moreRootLayout = (RelativeLayout) findViewById(R.id.rl_more_layout);
		shareText = (TextView) findViewById(R.id.tv_share);
		badgeText = (TextView) findViewById(R.id.tv_baishi);
		noticeText = (TextView) findViewById(R.id.tv_tongzhi);
		reportText = (TextView) findViewById(R.id.tv_jubao);
		blacklistText2 = (TextView) findViewById(R.id.tv_lahei);
		guildText = (TextView) findViewById(R.id.tv_banghui);

		moreMaskLayout = (LinearLayout) findViewById(R.id.ll_transparent_bg_layout);
		shareText.setOnClickListener(tag);
		badgeText.setOnClickListener(tag);
		noticeText.setOnClickListener(tag);
		reportText.setOnClickListener(tag);
		blacklistText2.setOnClickListener(tag);
		guildText.setOnClickListener(tag);
		moreMaskLayout.setOnClickListener(tag);
	}

	@Override
	public void onShowNewMessageHint(RequestInfo response) {
		if (response.getHandler() == EventType.SHOW_NEW_MESSAGE_HINT) {
			UiHelper.startNewMessageHint(this, newMessageHint);

		}

	}

	/**
	 * Hides a slot or section that has nothing to show.
	 */
	private void resetView(View view) {
		goneView(view);
	}

	/**
	 * A honor slot slides in from the right by the given distance while the beam plays.
	 */
	private void animateSlotIn(View view, int distance) {
		TranslateAnimation slide = new TranslateAnimation(distance, 0, 0, 0);
		slide.setDuration(500);
		view.startAnimation(slide);
	}

	private void setViewImage(ImageView view, int resId) {
		if (view != null) {
			view.setImageResource(resId);
		}
	}

	private void bindSectionClick(View view, View.OnClickListener listener) {
		setClick(view, listener);
	}

	private void attachClickListener(View view, View.OnClickListener listener) {
		setClick(view, listener);
	}

	private void setTextValue(TextView view, Object value) {
		if (view != null) {
			view.setText(value == null ? "" : String.valueOf(value));
		}
	}

	/**
	 * Image keys already asked for, so that one picture is not fetched twice.
	 */
	private boolean isImageRequested(String key) {
		return pendingKeys.contains(key);
	}

	private void markImageRequested(String key) {
		if (!pendingKeys.contains(key)) {
			pendingKeys.add(key);
		}
	}

	static void access$3700(NewFriendInfo info, int code) {
		info.showSubscribeNoticeDialog(code);
	}

	static void access$4000(NewFriendInfo info, Intent intent) {
		info.handlePhotoResult(intent);
	}

	static void access$4400(NewFriendInfo info, UserInfo2 user, int level) {
		info.showFriendValue(user, level);
	}

	static void access$8400(NewFriendInfo info, String path) {
		info.playVoice(path);
	}

	static void access$8500(NewFriendInfo info, UserInfo2 user) {
		info.showMatchResult(user);
	}

	static void access$8900(NewFriendInfo info, int which) {
		info.handleMoreOperation(which);
	}

	static void access$9000(NewFriendInfo info, String privacy) {
		info.showSubscribeNotice(privacy);
	}

	static void access$9100(NewFriendInfo info, UserInfo2 user) {
		info.bindGiftCount(user);
	}

	static void access$9600(NewFriendInfo info, UserInfo2 user) {
		info.copyExtraFields(user);
	}

	static void access$11100(NewFriendInfo info, boolean forced) {
		info.loadFriendData(forced);
	}
}
