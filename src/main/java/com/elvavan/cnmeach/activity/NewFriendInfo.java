package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.HorizontalItemAdapter;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.callback.ItemCallback;
import com.elvavan.cnmeach.newpack.callback.ResultCallback;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.view.HomeScorllView;
import com.elvavan.cnmeach.newpack.view.ProgressWheel.ProgressWheel;
import com.elvavan.cnmeach.newpack.view.ScrollChangedListener;
import com.elvavan.cnmeach.newpack.view.cacheimage.ImageLoadListener;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.ArrayUtils;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.view.HorizontalListView;
import com.elvavan.duimianduixiang.R;
import com.f.a.b.d_2;
import com.f.a.b.f.a_2;
import java.util.ArrayList;
import net.dalrira.ContactInfo;
import net.dalrira.FriendDetail;
import net.dalrira.FriendEntry;
import net.dalrira.Organization;
import net.dalrira.OrganizationInfo2;

public class NewFriendInfo extends TitleBarActivity implements ResultCallback, ScrollChangedListener {

	static Handler mainHandler;
	/**
	 * Set only at the end of onCreate, after the views, receivers and first data load have been
	 * set up.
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
	String evaluateText;
	private String savedText;
	private FriendEntry friendEntry;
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
	NetworkedCacheableImageView coverImage;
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
	private NetworkedCacheableImageView galleryImage5;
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
	private ArrayList photoList;
	private d_2 imageOptions;
	public ContactInfo user;
	private final String tagName = "NewFriendInfo";
	private ArrayList giftList = new ArrayList();
	private final int STOP_VOICE = 0;
	private final int PLAY_VOICE = 1;
	private final int PAUSE_VOICE = 2;
	/**
	 * Starts at 0, the same value as STOP_VOICE.
	 */
	int playState = 0;
	MediaPlayer mediaPlayer = null;
	boolean active = false;
	boolean handled = false;
	boolean paused = false;
	private final int SLOT_BASE = 0;
	private final int PHOTO_SLOT_COUNT = 1;
	private final int GIFT_SLOT_COUNT = 2;
	private final int REQUEST_CODE = 3;
	private boolean flagUpload = false;
	private boolean flagSelf = false;
	boolean friendLoaded = false;
	/**
	 * Starts empty, so applyPendingText leaves the remark alone until a value is stored here.
	 */
	private String pendingRemark = "";
	boolean stopped = false;
	boolean finished = false;
	private boolean experienceLoaded = false;
	private boolean refreshPending = false;
	private boolean beamPlaying = false;
	View footerView = null;
	boolean receiversRegistered = false;
	boolean giftIconLoaded = false;
	private Organization cachedUser = null;
	private ArrayList cachedList = new ArrayList();
	private boolean sectionShown1 = false;
	private boolean sectionShown2 = false;
	private boolean sectionShown3 = false;
	private boolean sectionShown4 = false;
	private boolean comeWed = false;
	private ArrayList pendingKeys = new ArrayList();
	private ImageLoadListener imageLoader = new FriendImageLoadListener(this);
	private View.OnTouchListener touchListener = new NoOpTouchListener(this);
	private final int limit = 0;
	private BroadcastReceiver actionReceiver = new NewFriendInfoReceiver(this);
	private BroadcastReceiver secondaryReceiver = new FriendStateReceiver(this);
	private final Handler uiHandler = new Handler();
	private Runnable timerRunnable = new FriendInfoTimerRunnable(this);
	private Runnable progressRunnable = new FriendInfoProgressRunnable(this);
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
	private boolean giftAnimStarted = false;
	private Runnable cleanupTask = new ClearPopupRunnable(this);
	private a_2 backgroundLoader = new FriendBackgroundLoader(this);
	boolean headerReady = false;
	boolean footerReady = false;
	private Handler newFriendHandler = new NewFriendHandler(this);
	boolean profileReady = false;
	private boolean photosReady = false;
	private int apprenticeCount = 0;
	View.OnClickListener actionClickListener = new NewFriendActionClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.finished = false;
		App.registerActivity(this, "NewFriendInfo");
		initEarly();
		// Defaults to false when the intent carries no isComeWed extra.
		comeWed = getIntent().getBooleanExtra("isComeWed", false);
		initImageOptions();
		initLayout();
		setupTitleBar();
		initViews();
		ensureTitleView();
		registerReceivers();
		this.flagUpload = true;
		loadFriendData(true);
		System.gc();
		instance = this;
		this.beamPlaying = true;
		setSwipeEnabled(false);
	}

	public void setFriend(ContactInfo user) {
		// Images of the previous profile are released before the new user is stored, even when the
		// new user is null.
		releaseImages(true);
		this.user = user;
		if (this.user != null) {
			stopVoice();
			this.beamPlaying = true;
			this.friendLoaded = true;
			registerActionReceiver();
			if (StringUtils.isNotEmpty(this.user.getJid())
					&& this.user.getJid().contains("@")) {
				// Keeps the text before the first "@" of the jid; "12345@host" gives "12345". The
				// contains check above ensures indexOf is not -1, so substring never gets a
				// negative end index.
				String phoneNum = this.user.getJid()
						.substring(
								0,
								this.user.getJid()
										.indexOf("@"));
				// The shown profile belongs to the logged-in account
				if (App.currentAccount.getUsername().equals(phoneNum)) {
					// A match only raises flagSelf; a jid that does not match leaves the flag as
					// it already was.
					this.flagSelf = true;
				}
			}
			loadFriendData(true);
		}
		// Runs whether or not a user was given, so a null user still resets the status container.
		resetView(statusContainer);
	}

	/**
	 * Variant of setFriend that also caches the given Organization.
	 */
	public void setFriendWithOrganization(ContactInfo user, Organization org, String text) {
		releaseImages(true);
		this.user = user;
		// The organization is stored even when user is null; this path never resets
		// statusContainer.
		this.cachedUser = org;
		if (this.user != null) {
			stopVoice();
			this.beamPlaying = true;
			this.friendLoaded = true;
			registerActionReceiver();
			if (StringUtils.isNotEmpty(this.user.getJid())
					&& this.user.getJid().contains("@")) {
				// Same extraction as in setFriend: the text before the first "@" is compared with
				// the logged-in username.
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

	/**
	 * Reached only from the two setters, after user has been checked as non-null, which
	 * copyFriendInfo relies on. It hides the footer and gift button and asks the manager for an
	 * update before refreshViews runs last.
	 */
	private void registerActionReceiver() {
		hideHonorViews();
		hideEffectView();
		dismissNotice2();
		releaseResources();
		bindFriendInfo();
		copyFriendInfo(user);
		findViewById(R.id.footer_viewe).setVisibility(View.GONE);
		findViewById(R.id.btn_gift).setVisibility(View.GONE);
		App.from((Context) NewFriendInfo.this).getManager().update(true, "NewFriendInfo");
		refreshViews();
	}

	/**
	 * Does nothing while pendingRemark is null or empty; once a remark is pending, user must be
	 * non-null.
	 */
	final void applyPendingText() {
		if (!TextUtils.isEmpty(this.pendingRemark)) {
			user.setRemark(this.pendingRemark);
		}
	}

	private void showMatchResult(ContactInfo user) {
		hideView(showLayout);
		// The panel is hidden first, so a missing user or an empty datingMatchId leaves it hidden
		// instead of showing an earlier match.
		if (user == null || TextUtils.isEmpty(user.datingMatchId)) return;
		showView(showLayout);
		showNameText.setText(user.datingMatchName);
		// 0 is passed as the default for both the level and the score.
		ArrayUtils.setLevelImage(showLevelImage,
				NumberParser.parseIntOrDefault(user.datingMatchLevel, 0));
		String string = String.format(
				getString(R.string.string_dating_matches_result_score),
				NumberParser.parseIntOrDefault(user.datingMatchScore, 0));
		showValueText.setText(string);
		// The listener is built with this user, so it keeps the user passed in here even after
		// this.user changes.
		showLayout.setOnClickListener(new ShowUserClickListener(this, user));
	}

	// Copies the refreshed profile values onto the currently shown user.
	private void copyFriendInfo(ContactInfo user) {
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
		// Both users must already have a stats object; the stat fields are copied into the
		// existing one rather than replacing it.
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
		// The location is rebuilt only when both province and city are non-empty. They were copied
		// just above, so this check sees the new values. Province "A" and city "B" give "A B";
		// otherwise the old location stays.
		if (!TextUtils.isEmpty(this.user.getProvince())
				&& !TextUtils.isEmpty(this.user.getCity())) {
			this.user.setLocation(user.getProvince() + " " + user.getCity());
		}
		// Runs after the stats copy, so the gift count it shows is the one just taken from the
		// refreshed profile.
		bindGiftCount(this.user);
		this.user.setHobbies(user.getHobbies());
	}

	private void showOrganizationTitle() {
		if (user != null) {
			OrganizationInfo2 couple = user.getOrganization();
			if (couple != null) {
				// The organization id is recorded whenever an organization exists, regardless of
				// its title type.
				App.setOrganizationId(couple.getId());
				String titleType = couple.getTitleType();
				if (!StringUtils.isEmpty(titleType)) {
					// Title types are compared as the strings "1", "2" and "3"; any other value
					// matches no branch.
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
}
