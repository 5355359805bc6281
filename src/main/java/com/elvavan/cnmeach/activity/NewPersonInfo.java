/*
 * Shows the signed-in user's own home page and keeps it in step with server replies. On each
 * resume, when the network and login checks pass, it sends relation and home-info requests for the
 * session jid. onGetUserBaseInfo then swaps in the returned UserInfo2, and bindUserInfo spreads it
 * over the header, honor titles, photos, gifts, medals, cars, appraisals, show and kge rows.
 * onGetUserHomeRelative fills the sworn, protector, marriage and master rows from App.Session's
 * relation info. Honor title frames share a top-margin scheme: a first tap pushes a frame down, a
 * second opens its menu, and index selections shift all frames together. A voice intro plays
 * through a MediaPlayer tracked by voiceState, and picked or captured pictures are rotated, saved
 * and sent on for upload.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.HomeCarAdapter;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.branch.misc.ResourceIcons;
import com.elvavan.cnmeach.branch.show.chatlist.ShowVoicePlayer;
import com.elvavan.cnmeach.newpack.activity.AllMallMainActivity;
import com.elvavan.cnmeach.newpack.activity.MasterAndApprenticeActivity;
import com.elvavan.cnmeach.newpack.activity.OrganizationDetailActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.WebViewActivity;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.BadgeHelper;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.TimeFormatUtils;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;
import com.elvavan.cnmeach.newpack.util.animation.EffectType;
import com.elvavan.cnmeach.newpack.util.audio.record.AudioPrefs;
import com.elvavan.cnmeach.newpack.util.file.FileUtil;
import com.elvavan.cnmeach.newpack.view.HomeScorllView;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.IndexSelectListener;
import com.elvavan.cnmeach.newpack.view.ProgressWheel.ProgressWheel;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.NewStyleDialog;
import com.elvavan.cnmeach.share.ShareParams;
import com.elvavan.cnmeach.share.ShareUtils;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.FileUtils;
import com.elvavan.cnmeach.util.PhotoPicker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastHandler;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.HorizontalListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import net.dalrira.ApiResult;
import net.dalrira.AppConfig;
import net.dalrira.ContactInfo;
import net.dalrira.ContactInfo3;
import net.dalrira.CustomAppraise;
import net.dalrira.MedalItem;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;
import net.dalrira.ShopItem;
import net.dalrira.SwornInfo;
import net.dalrira.UserInfo2;
import net.dalrira.UserPrefs;
import net.dalrira.UserStats;
import net.calnovan.EventType;
import net.calnovan.NamespaceModuleMap;
import net.calnovan.PacketSender;
import net.calnovan.RequestInfo;
import net.calnovan.RequestParam;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewPersonInfo extends TitleBarActivity implements IndexSelectListener {

	/**
	 * Set to this activity at the end of onCreate and cleared in finish(), so other classes can
	 * reach the live page while it exists and see null after it closes.
	 */
	public static NewPersonInfo instance;

	/**
	 * Set to true in onCreate and cleared by bindHonors only after a non-empty title map has been
	 * bound. While it is true, each honor bind method pushes its frame down with expandFrame, so
	 * titles bound on the first pass appear in the expanded position.
	 */
	private static boolean isLoading = false;

	/**
	 * Used as the image-cache tag for this page's images: setCacheEnabled and onDestroy toggle
	 * that tag, and most loadImage calls here pass it.
	 */
	private final String TAG = "NewPersonInfo";

	private TextView evalText1, evalText2;
	private NetworkedCacheableImageView userAvatar;
	private ImageView sexIcon;
	private ProgressBar experienceBar;
	private ImageButton voiceIntroButton;
	/**
	 * Voice intro record taken from the profile. Its title holds the voice file's path or server
	 * name; refreshVoiceButton and playVoiceIntro read it, and it is re-read in bindUserInfo,
	 * onResumeHook and refreshDeferredVoice.
	 */
	private UserStats voiceInfo;

	private ImageView loadingIcon;
	private AnimationDrawable loadingAnimation;
	/**
	 * Path chosen by playVoiceIntro for the last play attempt: the recorded audio path, the title
	 * if it is an existing local file, or the audio-dir lookup for the title.
	 */
	String voicePath;

	/**
	 * Photo whose upload was last started. While it is non-null, onEditPhotos and onPhotoClick do
	 * not open the photo picker dialog again.
	 */
	ContactInfo3 pendingPhoto;

	private TextView honorRegalText, honorHotText, honorNewText, honorGlamourText;

	private FrameLayout honorHotFrame, honorRegalFrame, honorNewFrame, honorGlamourFrame, honorHallFrame,
			honorShituFrame, oneGroupFrame;
	private TextView honorHotLabel, honorRegalLabel, honorNewLabel, honorGlamourLabel;
	private LinearLayout medalsLayout1, medalsLayout2, medalsLayout3, medalsLayout4;
	private NetworkedCacheableImageView medalsIcon1, medalsIcon2, medalsIcon3, medalsIcon4;
	private TextView evaluateTitleText;
	private NetworkedCacheableImageView honorRegalImage, honorHotImage, honorNewImage, honorGlamourImage,
			oneGroupImage, honorHallImage, masterTextImage;

	private TextView honorRegalText2_bottom, honorHotText2_bottom, honorNewText2_bottom, honorGlamourText2_bottom;
	private NetworkedCacheableImageView honorRegalImage2_bottom, honorHotImage2_bottom, honorNewImage2_bottom,
			honorGlamourImage2_bottom;

	private FrameLayout honorHotFrame2_bottom, honorRegalFrame2_bottom, honorNewFrame2_bottom, honorGlamourFrame2_bottom;
	private TextView honorHotLabel2_bottom, honorRegalLabel2_bottom, honorNewLabel2_bottom, honorGlamourLabel2_bottom;

	NetworkedCacheableImageView activityAnimImage, sendVoiceIntent;
	private TextView activityTitle;

	// honor frames that can be filled with titles of unknown type
	private ArrayList<View> photoViews;

	private NetworkedCacheableImageView personHat;
	String protectIntroUrl;

	private ImageView marryAnim;
	private NetworkedCacheableImageView marryAvatar;
	private LinearLayout hasMarryLayout;
	private TextView marryLevel;

	private RelativeLayout baseInfoLayout, showLayout;
	private TextView showNameText, showValueText;
	private ImageView showLevelImage, showArrowImage, kgeArrowImage;
	private TextView showStateText;
	private ImageView masterLogoImage;
	private LinearLayout photoLayout, giftListLayout, medalLayout, carLayout, guardLayout,
			masterBtnLayout, marriageLayout;
	private RelativeLayout myPhotosLayout;

	private TextView kgePraiseText, kgeFlowerText;
	private RelativeLayout baseKgeLayout;
	private LinearLayout giftLayout, medalsRootLayout, totalPraiseLayout, baseAppraiseLayout;
	private LinearLayout evaluationLayout;
	private RelativeLayout evaluation2Layout;
	private TextView signatureText;
	private ImageView authenticationState, hallOfFameState, vipLevelImage;
	private LinearLayout kgePraiseLayout, kgeFlowerLayout;
	private TextView godText;
	private TextView uploadPhotoText;
	private ImageView godHeartImage;
	private LinearLayout noGiftsLayout, noEvaluationLayout;
	private LinearLayout autographLayout;

	private LinearLayout protectorLayout, masterFrameLayout, swornLayout;
	private LinearLayout noProtectLayout, noMasterLayout, noSwornLayout;
	private TextView protectText, masterText, jiebaiText, xunzhanText;

	private ProgressWheel voiceProgressWheel;
	private ImageView messageHintImage;

	ImageView protectLevelImage1, protectLevelImage2, protectLevelImage3, protectLevelImage4;

	private TextView orgText;
	private ImageView carLogoImage;

	private TextView medalsNumText, giftsNumText, timingEval1Text, timingEval2Text, timingEval3Text,
			evalText3, carNumText, noCarTipsText, goMallText;

	private NetworkedCacheableImageView photoIcon1, photoIcon2, photoIcon3, photoIcon4,
			photoIcon5, photoIcon6, photoIcon7, photoIcon8;

	NetworkedCacheableImageView iconBackground;
	private NetworkedCacheableImageView giftIcon1, giftIcon2, giftIcon3, giftIcon4, giftIcon5, giftIcon6,
			giftIcon7, giftIcon8;

	private LinearLayout noCarLayout, carLayoutInner;

	private FrameLayout photoLayout1, photoLayout2, photoLayout3,
			photoLayout4, photoLayout5, photoLayout6, photoLayout7,
			photoLayout8;

	private LinearLayout giftLayout1, giftLayout2, giftLayout3, giftLayout4, giftLayout5, giftLayout6, giftLayout7,
			giftLayout8;

	private HomeScorllView scrollView;

	FrameLayout brothersLayout1, brothersLayout2, brothersLayout3, brothersLayout4;
	NetworkedCacheableImageView brothersIcon1, brothersIcon2, brothersIcon3, brothersIcon4;

	LinearLayout protectBaseLayout1, protectBaseLayout2, protectBaseLayout3, protectBaseLayout4;

	FrameLayout protectLayout1, protectLayout2, protectLayout3, protectLayout4;
	NetworkedCacheableImageView protectIcon1, protectIcon2, protectIcon3, protectIcon4;
	TextView protectDay1, protectDay2, protectDay3, protectDay4;

	private TextView masterLevelText, masterTextIcon;
	private RelativeLayout mainLayout;

	/**
	 * Expansion flags, one per honor frame. A first tap on a title image sets its flag and pushes
	 * the frame down; a second tap, with the flag still set, opens the frame's menu or detail
	 * dialog. refreshHonorMargins clears every set flag and collapses the matching frame.
	 */
	private boolean honorShituExpanded;
	private boolean honorHallExpanded;
	private boolean honorHotExpanded;
	private boolean honorGlamourExpanded;
	private boolean honorRegalExpanded;
	private boolean honorNewExpanded;
	private boolean honorHot2Expanded;
	private boolean honorGlamour2Expanded;
	private boolean honorRegal2Expanded;
	private boolean honorNew2Expanded;
	boolean honorDongtaiExpanded;
	private boolean oneGroupExpanded;
	/**
	 * Homepage background picture decoded by loadBackgroundEffect from the local icons directory.
	 * It stays unchanged when the picture has to be downloaded first, so showEntranceEffect can
	 * skip the custom effect on that pass.
	 */
	Bitmap photoBitmap;

	private FrameLayout marryLayout_bottom;
	private NetworkedCacheableImageView loverAvatar;
	private LinearLayout baseMarryLayout;
	private TextView marryDaysText;

	FrameLayout masterFrame1, masterFrame2, masterFrame3, masterFrame4;
	NetworkedCacheableImageView masterIcon1, masterIcon2, masterIcon3, masterIcon4;

	private HorizontalListView carList;
	private HomeCarAdapter carListAdapter;
	CustomDialog commonDialog;

	/**
	 * Starts as an empty profile so the view code has an object to read before the first reply.
	 * onGetUserBaseInfo replaces it with the request payload.
	 */
	UserInfo2 userProfile = new UserInfo2();
	private ArrayList appraiseList = new ArrayList<>();

	private final int REQUEST_LOCAL_PHOTO = 0;
	private final int REQUEST_CAMERA = 1;
	private final int REQUEST_PHOTO_CROP = 2;

	/**
	 * Voice playback state: 0 after stopVoice, 1 while playVoiceIntro waits for a downloaded file,
	 * and 2 once playVoice has started the player. The timer and progress methods re-post
	 * themselves only in state 2.
	 */
	int voiceState = 0;
	MediaPlayer mediaPlayer = null;

	/**
	 * Text passed to the photo picker dialog. It is set to a fixed string when the avatar or image
	 * area is tapped, and stays null until then.
	 */
	private String avatarDialogText = null;
	boolean isStopped = false;
	/**
	 * onClick ignores every click while this is false, before any other handling runs.
	 */
	private boolean clickEnabled = true;
	/**
	 * Map key of the title last bound into each honor frame. onClick uses it to look the title up
	 * again and read its type through getZip. An empty key means nothing has been bound into that
	 * frame yet.
	 */
	private String honorNewKey = "";
	private String honorRegalKey = "";
	private String honorHotKey = "";
	private String honorGlamourKey = "";

	private String honorNewKey_bottom = "";
	private String honorRegalKey_bottom = "";
	private String honorHotKey_bottom = "";
	private String honorGlamourKey_bottom = "";

	private String masterKey = "";
	private String oneGroupKey = "";

	/**
	 * Title keys whose numeric value falls outside every range bindHonors knows. They are placed
	 * later into the first honor frame that is still free.
	 */
	private ArrayList<String> unknownHonorIds = new ArrayList<>();
	/**
	 * Guards both showGpsDialog and showCleanCacheDialog: once either has set it, neither opens
	 * again until the flag is cleared.
	 */
	boolean locationDialogShowing = false;
	boolean inviteMessage = false;
	boolean activityResultPending = false;

	/**
	 * Listeners, receivers and runnables built around this activity. honorReceiver is registered
	 * in registerReceivers. The two voice runnables are posted on uiHandler by updateVoiceTimer
	 * and updateVoiceProgress.
	 */
	private ImageLoadingListener avatarLoadListener = new AvatarLoadListener(this);
	private BroadcastReceiver profileReceiver = new ProfileReceiver(this);
	private BroadcastReceiver honorReceiver = new PersonInfoReceiver(this);
	final Handler uiHandler = new Handler();
	private Runnable voiceTimerTask = new VoiceTimerRunnable(this);
	private Runnable voiceProgressTask = new VoiceProgressRunnable(this);
	Handler cleanHandler = new PersonInfoHandler(this);
	private String[] effectUrls = new String[]{App.W};
	private Handler actionHandler = new ActionHandler(this);
	private View.OnClickListener clickDelegate = new HonorFrameClickListener(this);
	/**
	 * Set by sharePersonalHome so a second tap while a share is being prepared does nothing.
	 */
	boolean isSharing = false;
	private final int WHAT_DONE = 1;
	private final int WHAT_FAILED = 2;
	Handler saveHandler = new ResultHandler(this);
	private View.OnClickListener marryClickListener = new MarryClickListener(this);
	private View.OnClickListener protectClickListener = new ProtectIntroClickListener(this);
	/**
	 * Same value that onPhotoClick compares against to decide between opening the photo picker and
	 * opening the large-picture viewer.
	 */
	private final String ADD_PHOTO_KEY = "10086";
	/**
	 * Set by onResumeHook while a voice has been played. It marks a voice-button refresh that
	 * refreshDeferredVoice still has to apply.
	 */
	private boolean voiceDeferred = false;
	/**
	 * Set when playback starts or a voice download is requested, and cleared when prepare fails.
	 * While it is true, onResumeHook defers the voice refresh instead of applying it.
	 */
	boolean voicePlayed = false;

	/**
	 * Package-level static forwarders such as this one let listener, receiver and task classes in
	 * this package call private methods of the activity. Each one passes its arguments through
	 * unchanged to the method it names.
	 */
	static void access$3900(NewPersonInfo info, int index, String icon, NetworkedCacheableImageView view) {
		info.loadSwornIcon(index, icon, view);
	}

	static void access$4000(NewPersonInfo info, int index, UserInfo2 vcard, NetworkedCacheableImageView view,
			ImageView levelImage, TextView dayText) {
		info.bindProtectorItem(index, vcard, view, levelImage, dayText);
	}

	static void access$4100(NewPersonInfo info, Intent intent) {
		info.onIconsUpdated(intent);
	}

	static void access$4200(NewPersonInfo info, View view) {
		info.onHonorFrameClick(view);
	}

	/**
	 * Forwards to copyFile; forceCopy decides whether an existing target is deleted before
	 * writing.
	 */
	static void access$4300(NewPersonInfo info, File source, File target, Boolean forceCopy) {
		info.copyFile(source, target, forceCopy);
	}

	static void access$4400(NewPersonInfo info, String uri, int position) {
		info.onPhotoClick(uri, position);
	}

	static void access$4500(NewPersonInfo info, String key, boolean showOnSquare) {
		info.setTitleOnSquare(key, showOnSquare);
	}

	static void access$4600(NewPersonInfo info, UserInfo2 vcard) {
		info.openProtectActivity(vcard);
	}

	static void access$4700(NewPersonInfo info, UserInfo2 vcard, NetworkedCacheableImageView view) {
		info.loadVcardAvatar(vcard, view);
	}

	/**
	 * Forwards a more-menu selection index from the dialog listener classes to
	 * onMoreMenuItemClick.
	 */
	static void access$6300(NewPersonInfo info, int which) {
		info.onMoreMenuItemClick(which);
	}

	static void access$6400(NewPersonInfo info, String fileName) {
		info.playVoice(fileName);
	}

	/**
	 * Forwards an index selection to refreshHonorMargins, as onIndexSelected does.
	 */
	static void access$6700(NewPersonInfo info, int selectIndex) {
		info.refreshHonorMargins(selectIndex);
	}

	/**
	 * Forwards a cache size string, already formatted by the caller, to showCleanCacheDialog.
	 */
	static void access$6800(NewPersonInfo info, String cacheSize) {
		info.showCleanCacheDialog(cacheSize);
	}

	static void access$7400(NewPersonInfo info, String type) {
		info.openFunMeach(type);
	}

	/**
	 * Setup order matters. initViews finds and sizes every view. registerReceivers starts
	 * listening for result broadcasts. initListeners attaches click handlers to views that
	 * initViews found, so it must come after it. isLoading is raised so the first honor bind
	 * expands the frames.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, TAG);
		initViews();
		registerReceivers();
		initListeners();
		isLoading = true;
		instance = this;
		setSwipeEnabled(false);
	}

	/**
	 * Runs once per pending value: if App.bJ holds an image URL, it is loaded with an
	 * EffectImageLoadListener, and the field is then cleared so a later call does nothing.
	 * onIconsUpdated calls it after a photo list arrives.
	 */
	private void onLoadError() {
		if (!TextUtils.isEmpty(App.bJ)) {
			ImageLoader.getInstance().loadImage(App.bJ, new EffectImageLoadListener(this));
			App.bJ = null;
		}
	}

	/**
	 * The title view is set before super.onResume. Each resume then re-requests relation and home
	 * info and replays the entrance effect for the profile currently held, which may still be the
	 * empty initial one.
	 */
	@Override
	protected void onResume() {
		setTitleView(findViewById(com.elvavan.duimianduixiang.R.id.title));
		super.onResume();
		registerActionReceiver();
		App.flagBi = false;
		showEntranceEffect(userProfile);
	}

	/**
	 * Leaving the foreground stops voice playback, which also resets the player, and clears any
	 * running page effect.
	 */
	@Override
	public void onPause() {
		super.onPause();
		stopVoice();
		stopEffect();
	}

	/**
	 * Hides the loading spinner on start. Any exception is printed and ignored, so start-up
	 * continues.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		try {
			loadingIcon.setVisibility(View.GONE);
			loadingAnimation.stop();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Records that the page was stopped and marks this page's cache tag inactive. With false,
	 * recycleImages releases nothing.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		isStopped = true;
		setCacheEnabled(false);
	}

	/**
	 * onPageHidden runs before super.onDestroy. Afterwards the honor frame list is dropped, the
	 * cache tag is set active again, and drawables under mainLayout are unbound.
	 */
	@Override
	protected void onDestroy() {
		onPageHidden();
		super.onDestroy();
		if (photoViews != null) {
			photoViews.clear();
			photoViews = null;
		}
		App.fromContext((Context) this).getImageCache().setTagActive(true, TAG);
		unbindDrawables(mainLayout);
	}

	/**
	 * Detaches the scroll listener and marks the photo list as not loaded, so notifyAvatarUpdate
	 * will request it again next time. Both receivers are then unregistered inside one try block;
	 * an exception from the first call is printed and skips the second call.
	 */
	@Override
	public void onExitActivity() {
		super.onExitActivity();
		if (scrollView != null) {
			scrollView.setScrollListener(null);
		}
		scrollView = null;
		userProfile.setPhotoListLoaded(false);
		try {
			unregisterReceiver(honorReceiver);
			unregisterReceiver(profileReceiver);
			honorReceiver = null;
			profileReceiver = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Receivers are unregistered in separate try blocks, so a failure on one still lets the other
	 * run. This can happen when onExitActivity has already unregistered it. The static instance
	 * and the unknown-title list are cleared last.
	 */
	@Override
	public void finish() {
		if (scrollView != null) {
			scrollView.setScrollListener(null);
		}
		userProfile.setPhotoListLoaded(false);
		super.finish();
		try {
			unregisterReceiver(honorReceiver);
			honorReceiver = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			unregisterReceiver(profileReceiver);
			profileReceiver = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		instance = null;
		unknownHonorIds.clear();
	}

	/**
	 * Registers honorReceiver for download results, profile and points updates, title results,
	 * photo list and sworn notifications. All these actions go to that single receiver, which
	 * reaches back into this class.
	 */
	private void registerReceivers() {
		IntentFilter intentFilter = new IntentFilter(NotifyActions.downloadIconSuccess);
		intentFilter.addAction(NotifyActions.downloadIconFail);
		intentFilter.addAction(NotifyActions.getUserExtraInfomation);
		intentFilter.addAction(NotifyActions.downloadVoiceFileResult);
		intentFilter.addAction(NotifyActions.receiveFavoriteMessage);
		intentFilter.addAction(NotifyActions.userGiveGifts);
		intentFilter.addAction(NotifyActions.receiveNewPraise);
		intentFilter.addAction(NotifyActions.getMyInfomation);
		intentFilter.addAction(NotifyActions.downloadGiftPictureSuccess);
		intentFilter.addAction(NotifyActions.receiveLeaveMessage);
		intentFilter.addAction(NotifyActions.getMyPoints);
		intentFilter.addAction(NotifyActions.getRechargePackageList);
		intentFilter.addAction(NotifyActions.getFreeGoldPackageList);
		intentFilter.addAction(NotifyActions.loginSuccess);
		intentFilter.addAction(NotifyActions.notifyUiSetTitlesResult);
		intentFilter.addAction(NotifyActions.notifyLotterySuccess);
		intentFilter.addAction(NotifyActions.actionRequestActivityVoteSuccess);
		intentFilter.addAction(NotifyActions.notifyGetUserPhotoList);
		intentFilter.addAction(NotifyActions.notifyGetSwornComplete);
		intentFilter.addAction(NotifyActions.notifySwornBroken);
		intentFilter.addAction(NotifyActions.getMyExtraInfomation);
		registerReceiver(honorReceiver, intentFilter);
	}

	/**
	 * Sends two requests for the session jid, relation first and then home info. Nothing is sent
	 * when App.checkNetAndLogin fails, and each request method repeats that check.
	 */
	final void registerActionReceiver() {
		if (App.checkNetAndLogin()) {
			requestRelation(App.Session.getJid());
			requestHomeInfo(App.Session.getJid());
		}
	}

	/**
	 * Fills the page from userProfile. It runs after onGetUserBaseInfo has replaced the profile,
	 * and it calls most of the section binders in turn.
	 */
	private void bindUserInfo() {
		voiceInfo = userProfile.getVoiceIntro();
		setTextById(com.elvavan.duimianduixiang.R.id.tv_title, userProfile.getNick());
		// The shown ID is the part of the jid before '@', so the jid must contain '@'; with no
		// '@', indexOf gives -1 and substring throws.
		setTextById(com.elvavan.duimianduixiang.R.id.tv_jid, getString(com.elvavan.duimianduixiang.R.string.string_id)
				+ userProfile.getJid().substring(0, userProfile.getJid().indexOf("@")));
		setTextById(com.elvavan.duimianduixiang.R.id.tv_nick, userProfile.getNick());
		sexIcon.setBackgroundResource(ResourceIcons.getSmallAvatarIcon(userProfile.getGender()));
		if (!TextUtils.isEmpty(userProfile.getFans())) {
			setTextById(com.elvavan.duimianduixiang.R.id.fans, userProfile.getFans());
		}
		if (!TextUtils.isEmpty(userProfile.getGlamour())) {
			setTextById(com.elvavan.duimianduixiang.R.id.glamour, userProfile.getGlamour());
		}
		setTextById(com.elvavan.duimianduixiang.R.id.tv_gifts, String.valueOf(userProfile.getGiftCount()));
		setTextById(com.elvavan.duimianduixiang.R.id.tv_level, "" + userProfile.getExperience().getLabel());
		if (userProfile.getExperience() != null && !TextUtils.isEmpty(userProfile.getExperience().getKey())
				&& !TextUtils.isEmpty(userProfile.getExperience().getValue())) {
			setTextById(com.elvavan.duimianduixiang.R.id.experience_num,
					"Exp " + userProfile.getExperience().getKey() + "/" + userProfile.getExperience().getValue());
			// Progress is integer percent of current over max experience. For example, key "120"
			// and value "300" give 120*100/300 = 40. A max of 0 gives 0 instead of dividing.
			// Non-numeric values make parseInt throw.
			int currentExperience = Integer.parseInt(userProfile.getExperience().getKey());
			int maxExperience = Integer.parseInt(userProfile.getExperience().getValue());
			int percent = maxExperience != 0 ? currentExperience * 100 / maxExperience : 0;
			experienceBar.setProgress(percent);
		}
		// The voice button and honor titles are bound before the hat and badges. bindHonors hides
		// and re-fills every honor frame each time it runs.
		refreshVoiceButton();
		bindHonors();
		if (!TextUtils.isEmpty(userProfile.getHat())) {
			onGrabSuccess(userProfile.getHat());
		} else {
			setInvisible(personHat);
		}
		UiHelper.setVipIcon(userProfile.getVipLevel(), vipLevelImage, false);
		UiHelper.setVisibleIfPositive(userProfile.getVauthed(), authenticationState);
		UiHelper.setCelebrityBadge(userProfile.getFamousLevel(), hallOfFameState);
		bindAction(this, userProfile);
		bindActivityEntry(userProfile);
		loadAvatar();
		bindPhotos();
		bindGifts();
		bindMedals();
		bindCars();
		bindKge();
		bindShowInfo();
		bindAppraise();
		// A blank signature shows the edit hint in the ID color. A set signature is shown in the
		// nick color, so the two states can be told apart.
		if (StringUtils.isBlank(userProfile.getSignature())) {
			setTextIfNotEmpty(signatureText, getString(com.elvavan.duimianduixiang.R.string.String_edit_signature_hint));
			signatureText.setTextColor(getResources().getColor(com.elvavan.duimianduixiang.R.color.user_center_id_color));
		} else {
			setTextIfNotEmpty(signatureText, userProfile.getSignature());
			signatureText.setTextColor(getResources().getColor(com.elvavan.duimianduixiang.R.color.user_center_nick_color));
		}
		bindOrganization(userProfile);
		// The car logo is set only when saddle info exists; otherwise the image keeps whatever it
		// showed before.
		if (userProfile.getSaddleInfo() != null) {
			UiHelper.setCarLogoByName(carLogoImage, userProfile.getSaddleInfo().getName());
		}
	}

	/**
	 * Shows the organization name only when one is set. An empty or missing name leaves orgText in
	 * its previous state and does not hide it.
	 */
	private void bindOrganization(UserInfo2 profile) {
		if (profile.getOrganization() != null) {
			String orgName = profile.getOrganization().getName();
			if (!TextUtils.isEmpty(orgName)) {
				orgText.setVisibility(View.VISIBLE);
				orgText.setText(orgName);
			}
		}
	}

	/**
	 * Makes the hat view visible and loads the hat image into it with the shared round options.
	 */
	private void onGrabSuccess(String url) {
		showView(personHat);
		personHat.loadImage(App.getImageUrl(url), 0.0F, false, App.roundOptions);
	}

	/**
	 * true releases the page's bitmaps through recycleImages and activates the cache tag; false
	 * only deactivates the tag.
	 */
	public void setCacheEnabled(boolean available) {
		recycleImages(available);
		App.fromContext((Context) this).getImageCache().setTagActive(available, TAG);
	}

	/**
	 * Releases the avatar, eight photo slots, four gift icons, medals, sworn icons and hat.
	 * Nothing happens when available is false.
	 */
	private void recycleImages(boolean available) {
		if (available) {
			ImageRecycler.recycleImage(userAvatar);
			ImageRecycler.recycleImage(photoIcon1);
			ImageRecycler.recycleImage(photoIcon2);
			ImageRecycler.recycleImage(photoIcon3);
			ImageRecycler.recycleImage(photoIcon4);
			ImageRecycler.recycleImage(photoIcon5);
			ImageRecycler.recycleImage(photoIcon6);
			ImageRecycler.recycleImage(photoIcon7);
			ImageRecycler.recycleImage(photoIcon8);
			ImageRecycler.recycleImage(giftIcon1);
			ImageRecycler.recycleImage(giftIcon2);
			ImageRecycler.recycleImage(giftIcon3);
			ImageRecycler.recycleImage(giftIcon4);
			ImageRecycler.recycleImage(medalsIcon1);
			ImageRecycler.recycleImage(medalsIcon2);
			ImageRecycler.recycleImage(medalsIcon3);
			ImageRecycler.recycleImage(medalsIcon4);
			ImageRecycler.recycleImage(brothersIcon1);
			ImageRecycler.recycleImage(brothersIcon2);
			ImageRecycler.recycleImage(brothersIcon3);
			ImageRecycler.recycleImage(brothersIcon4);
			ImageRecycler.recycleImage(personHat);
		}
	}

	/**
	 * Loads the small avatar into the round icon when one is set. The same URL, prefixed with the
	 * servlet address, then goes to the background image with avatarLoadListener. The photo row is
	 * rebound last.
	 */
	final void loadAvatar() {
		String miniAvatar = userProfile.getSmallAvatar();
		if (!TextUtils.isEmpty(miniAvatar)) {
			miniAvatar = App.getImageUrl(miniAvatar);
			userAvatar.loadImage(miniAvatar, false, 200.0F, TAG);
		}
		ImageLoader.getInstance().displayImage(buildAvatarBackgroundUrl(miniAvatar), iconBackground, App.roundOptions,
				avatarLoadListener);
		bindPhotos();
	}

	/**
	 * Builds the background URL as the servlet base from buildServletUrl(false) followed by the
	 * image URL of the given avatar.
	 */
	private String buildAvatarBackgroundUrl(String miniAvatar) {
		String fileUrl = App.getImageUrl(miniAvatar);
		return buildServletUrl(false) + fileUrl;
	}

	/**
	 * When the profile has a room ID, the show row lists the nick, a level icon from lev and a
	 * formatted score, and opens the show page on tap. Otherwise the level and score are hidden
	 * and the row offers a go-to-zone action.
	 */
	private void bindShowInfo() {
		if (userProfile != null) {
			if (!TextUtils.isEmpty(userProfile.roomId)) {
				showView(showLayout);
				showView(showLevelImage);
				showView((View) showValueText);
				showNameText.setText(userProfile.getNick());
				setLevelIcon(showLevelImage, NumberParser.parseIntOrDefault(userProfile.lev, 0));
				String dateText = getString(com.elvavan.duimianduixiang.R.string.string_dating_matches_result_score);
				// A missing score is written back into the profile as "0" before formatting, so
				// later reads also see "0".
				if (userProfile.score == null) {
					userProfile.score = "0";
				}
				String matchScore = String.format(dateText, userProfile.score);
				showValueText.setText(matchScore);
				setTextIfNotEmpty(showStateText, "");
				showLayout.setOnClickListener(new ShowLayoutClickListener(this));
				showArrowImage.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.oneself_icon_arrow);
			} else {
				goneView(showLevelImage);
				goneView(showValueText);
				setTextRes(showStateText, com.elvavan.duimianduixiang.R.string.string_go_zone);
				showStateText.setTextColor(getResources().getColor(com.elvavan.duimianduixiang.R.color.show_tab_check_color));
				showArrowImage.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.oneself_icon_arrow);
				showLayout.setOnClickListener(new GoZoneClickListener(this));
			}
		}
	}

	/**
	 * Hides every honor frame, clears the free-frame markers and then binds each title by the
	 * number its key parses to. Keys that are not numbers make parseInt throw.
	 */
	final void bindHonors() {
		goneView(honorHotFrame);
		goneView(honorRegalFrame);
		goneView(honorNewFrame);
		goneView(honorGlamourFrame);
		goneView(honorHallFrame);
		goneView(honorShituFrame);
		goneView(oneGroupFrame);
		goneView(honorHotFrame2_bottom);
		goneView(honorRegalFrame2_bottom);
		goneView(honorNewFrame2_bottom);
		goneView(honorGlamourFrame2_bottom);
		goneView(findViewById(com.elvavan.duimianduixiang.R.id.honor_dongtai_fl));

		// Each bind method sets a frame's tag to mark it as used; clearing the tags here makes
		// every frame free for this pass.
		unknownHonorIds.clear();

		if (photoViews != null && photoViews.size() > 0) {
			for (View v : photoViews) {
				v.setTag(null);
			}
		}
		if (userProfile.getNewTitles().size() > 0) {
			// Keys are visited in the map's own order. Two keys in the same range bind into the
			// same frame, so the later one replaces the text and stored key of the earlier one.
			Iterator iterator = userProfile.getNewTitles().keySet().iterator();
			for (int i = 0; i < userProfile.getNewTitles().size(); i++) {
				String key = (String) iterator.next();
				int position = Integer.parseInt(key);
				// Ranges: 0-9 new, 10-19 regal, 20-29 hot, 30-39 glamour, 105-107 the shitu frame,
				// 200-239 the same four kinds in the bottom row, 2000-2003 hall of fame and 3000
				// the one-group frame. Every other number is kept for the fallback pass below.
				switch (position) {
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
					bindNewHonor(key);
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
					bindRegalHonor(key);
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
					bindHotHonor(key);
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
					bindGlamourHonor(key);
					break;
				case 105:
				case 106:
				case 107:
					bindShituHonor(key);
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
					bindNewHonor2(key);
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
					bindRegalHonor2(key);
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
					bindHotHonor2(key);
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
					bindGlamourHonor2(key);
					break;
				// hall of fame
				case 2000:
				case 2001:
				case 2002:
				case 2003:
					bindHallOfFameHonor(key, position);
					break;
				case 3000:
					bindOneGroupHonor(key);
					break;
				default:
					unknownHonorIds.add(key);
					break;
				}
			}

			// titles of unknown type go into the first honor frame still empty
			if (photoViews != null && photoViews.size() > 0) {
				// Each unknown key goes to the first frame in photoViews order whose tag is still
				// null, then the inner loop breaks. For example, with no other titles, two unknown
				// keys land in the bottom hot frame and then the bottom regal frame. The hall of
				// fame frame has no branch here and is passed over.
				for (String unknownId : unknownHonorIds) {
					for (View v : photoViews) {
						if (v.getTag() == null) {
							if (v.getId() == honorNewFrame.getId()) {
								bindNewHonor(unknownId);
								break;
							}
							if (v.getId() == honorRegalFrame.getId()) {
								bindRegalHonor(unknownId);
								break;
							}
							if (v.getId() == honorHotFrame.getId()) {
								bindHotHonor(unknownId);
								break;
							}
							if (v.getId() == honorGlamourFrame.getId()) {
								bindGlamourHonor(unknownId);
								break;
							}
							if (v.getId() == honorShituFrame.getId()) {
								bindShituHonor(unknownId);
								break;
							}
							if (v.getId() == honorNewFrame2_bottom.getId()) {
								bindNewHonor2(unknownId);
								break;
							}
							if (v.getId() == honorRegalFrame2_bottom.getId()) {
								bindRegalHonor2(unknownId);
								break;
							}
							if (v.getId() == honorHotFrame2_bottom.getId()) {
								bindHotHonor2(unknownId);
								break;
							}
							if (v.getId() == honorGlamourFrame2_bottom.getId()) {
								bindGlamourHonor2(unknownId);
								break;
							}
							if (v.getId() == oneGroupFrame.getId()) {
								bindOneGroupHonor(unknownId);
								break;
							}
							if (v.getId() == findViewById(com.elvavan.duimianduixiang.R.id.honor_dongtai_fl).getId()) {
								bindDongtaiHonor(unknownId);
								break;
							}
						}
					}
				}
			}
			// Cleared only after a non-empty title map has been bound, so an empty first reply
			// leaves later binds still expanding their frames.
			isLoading = false;
		}
	}

	/**
	 * Binds a title into the shitu frame. The name is spaced out into the main text, the address
	 * goes into the level label, and the key is saved for onClick. A zip of "1" shows the square
	 * sign, any other number hides it, and an empty zip leaves the sign unchanged. The icon URL
	 * comes from the phone field.
	 */
	private void bindShituHonor(String key) {
		ContactInfo vcard = (ContactInfo) userProfile.getNewTitles().get(key);
		if (vcard != null) {
			honorShituFrame.setVisibility(View.VISIBLE);
			masterTextIcon.setText(UiHelper.spaceOutChars(vcard.getName()));
			masterLevelText.setText(vcard.getAddress());
			masterKey = key;
			if (!TextUtils.isEmpty(vcard.getZip())) {
				if (Integer.parseInt(vcard.getZip()) == 1) {
					findViewById(com.elvavan.duimianduixiang.R.id.shitu_square_show).setVisibility(View.VISIBLE);
				} else {
					findViewById(com.elvavan.duimianduixiang.R.id.shitu_square_show).setVisibility(View.GONE);
				}
			}
			loadHonorIcon(masterTextImage, vcard);
			if (isLoading) {
				expandFrame(honorShituFrame, App.dpToPx(this, 140.0F));
			}
			// The frame's tag marks it as used for the fallback pass in bindHonors. The image's
			// tag holds the title, so onClick can read the detail text from it.
			honorShituFrame.setTag(honorShituFrame);
			masterTextImage.setTag(vcard);
			masterTextImage.setOnClickListener(this);
		}
	}

	/**
	 * Same binding as bindShituHonor, applied to the bottom-row glamour frame and its own sign
	 * view and key field.
	 */
	private void bindGlamourHonor2(String key) {
		ContactInfo vcard = (ContactInfo) userProfile.getNewTitles().get(key);
		if (vcard != null) {
			honorGlamourFrame2_bottom.setVisibility(View.VISIBLE);
			honorGlamourText2_bottom.setText(UiHelper.spaceOutChars(vcard.getName()));
			honorGlamourLabel2_bottom.setText(vcard.getAddress());
			honorGlamourKey_bottom = key;
			if (!TextUtils.isEmpty(vcard.getZip())) {
				if (Integer.parseInt(vcard.getZip()) == 1) {
					findViewById(com.elvavan.duimianduixiang.R.id.honor_glamour_icon_sign2).setVisibility(View.VISIBLE);
				} else {
					findViewById(com.elvavan.duimianduixiang.R.id.honor_glamour_icon_sign2).setVisibility(View.GONE);
				}
			}
			loadHonorIcon(honorGlamourImage2_bottom, vcard);
			if (isLoading) {
				expandFrame(honorGlamourFrame2_bottom, App.dpToPx(this, 140.0F));
			}
			honorGlamourFrame2_bottom.setTag(honorGlamourFrame2_bottom);
			honorGlamourImage2_bottom.setTag(vcard);
			honorGlamourImage2_bottom.setOnClickListener(this);
		}
	}

	/**
	 * Same binding for the bottom-row hot frame. Here the frame is expanded before the icon loads,
	 * which does not change the result.
	 */
	private void bindHotHonor2(String key) {
		ContactInfo vcard = (ContactInfo) userProfile.getNewTitles().get(key);
		if (vcard != null) {
			honorHotFrame2_bottom.setVisibility(View.VISIBLE);
			honorHotText2_bottom.setText(UiHelper.spaceOutChars(vcard.getName()));
			honorHotLabel2_bottom.setText(vcard.getAddress());
			honorHotKey_bottom = key;
			if (!TextUtils.isEmpty(vcard.getZip())) {
				if (Integer.parseInt(vcard.getZip()) == 1) {
					findViewById(com.elvavan.duimianduixiang.R.id.honor_hot_icon_sign2).setVisibility(View.VISIBLE);
				} else {
					findViewById(com.elvavan.duimianduixiang.R.id.honor_hot_icon_sign2).setVisibility(View.GONE);
				}
			}
			if (isLoading) {
				expandFrame(honorHotFrame2_bottom, App.dpToPx(this, 140.0F));
			}
			loadHonorIcon(honorHotImage2_bottom, vcard);
			honorHotFrame2_bottom.setTag(honorHotFrame2_bottom);
			honorHotImage2_bottom.setTag(vcard);
			honorHotImage2_bottom.setOnClickListener(this);
		}
	}

	/**
	 * Same binding for the bottom-row regal frame.
	 */
	private void bindRegalHonor2(String key) {
		ContactInfo vcard = (ContactInfo) userProfile.getNewTitles().get(key);
		if (vcard != null) {
			honorRegalFrame2_bottom.setVisibility(View.VISIBLE);
			honorRegalText2_bottom.setText(UiHelper.spaceOutChars(vcard.getName()));
			honorRegalLabel2_bottom.setText(vcard.getAddress());
			honorRegalKey_bottom = key;
			if (!TextUtils.isEmpty(vcard.getZip())) {
				if (Integer.parseInt(vcard.getZip()) == 1) {
					findViewById(com.elvavan.duimianduixiang.R.id.honor_regal_icon_sign2).setVisibility(View.VISIBLE);
				} else {
					findViewById(com.elvavan.duimianduixiang.R.id.honor_regal_icon_sign2).setVisibility(View.GONE);
				}
			}
			if (isLoading) {
				expandFrame(honorRegalFrame2_bottom, App.dpToPx(this, 140.0F));
			}
			loadHonorIcon(honorRegalImage2_bottom, vcard);
			honorRegalFrame2_bottom.setTag(honorRegalFrame2_bottom);
			honorRegalImage2_bottom.setTag(vcard);
			honorRegalImage2_bottom.setOnClickListener(this);
		}
	}

	/**
	 * Same binding for the bottom-row new frame.
	 */
	private void bindNewHonor2(String key) {
		ContactInfo vcard = (ContactInfo) userProfile.getNewTitles().get(key);
		if (vcard != null) {
			honorNewFrame2_bottom.setVisibility(View.VISIBLE);
			honorNewText2_bottom.setText(UiHelper.spaceOutChars(vcard.getName()));
			honorNewLabel2_bottom.setText(vcard.getAddress());
			honorNewKey_bottom = key;
			if (!TextUtils.isEmpty(vcard.getZip())) {
				if (Integer.parseInt(vcard.getZip()) == 1) {
					findViewById(com.elvavan.duimianduixiang.R.id.honor_new_icon_sign2).setVisibility(View.VISIBLE);
				} else {
					findViewById(com.elvavan.duimianduixiang.R.id.honor_new_icon_sign2).setVisibility(View.GONE);
				}
			}
			if (isLoading) {
				expandFrame(honorNewFrame2_bottom, App.dpToPx(this, 140.0F));
			}
			loadHonorIcon(honorNewImage2_bottom, vcard);
			honorNewFrame2_bottom.setTag(honorNewFrame2_bottom);
			honorNewImage2_bottom.setTag(vcard);
			honorNewImage2_bottom.setOnClickListener(this);
		}
	}

	/**
	 * Binds the one-group title. It differs from the other frames in having no level label: only
	 * the spaced name, the square sign and the icon are set.
	 */
	private void bindOneGroupHonor(String key) {
		ContactInfo vcard = (ContactInfo) userProfile.getNewTitles().get(key);
		if (vcard != null) {
			((TextView) findViewById(com.elvavan.duimianduixiang.R.id.one_group_icon))
					.setText(UiHelper.spaceOutChars(vcard.getName()));
			oneGroupFrame.setVisibility(View.VISIBLE);
			oneGroupKey = key;
			if (!TextUtils.isEmpty(vcard.getZip())) {
				if (Integer.parseInt(vcard.getZip()) == 1) {
					findViewById(com.elvavan.duimianduixiang.R.id.one_group_icon_sign).setVisibility(View.VISIBLE);
				} else {
					findViewById(com.elvavan.duimianduixiang.R.id.one_group_icon_sign).setVisibility(View.GONE);
				}
			}
			if (isLoading) {
				expandFrame(oneGroupFrame, App.dpToPx(this, 140.0F));
			}
			loadHonorIcon(oneGroupImage, vcard);
			oneGroupFrame.setTag(oneGroupFrame);
			oneGroupImage.setTag(vcard);
			oneGroupImage.setOnClickListener(this);
		}
	}

	/**
	 * Same binding for the top-row glamour frame.
	 */
	private void bindGlamourHonor(String key) {
		ContactInfo vcard = (ContactInfo) userProfile.getNewTitles().get(key);
		if (vcard != null) {
			honorGlamourFrame.setVisibility(View.VISIBLE);
			honorGlamourText.setText(UiHelper.spaceOutChars(vcard.getName()));
			honorGlamourLabel.setText(vcard.getAddress());
			honorGlamourKey = key;
			if (!TextUtils.isEmpty(vcard.getZip())) {
				if (Integer.parseInt(vcard.getZip()) == 1) {
					findViewById(com.elvavan.duimianduixiang.R.id.honor_glamour_icon_sign).setVisibility(View.VISIBLE);
				} else {
					findViewById(com.elvavan.duimianduixiang.R.id.honor_glamour_icon_sign).setVisibility(View.GONE);
				}
			}
			if (isLoading) {
				expandFrame(honorGlamourFrame, App.dpToPx(this, 140.0F));
			}
			loadHonorIcon(honorGlamourImage, vcard);
			honorGlamourFrame.setTag(honorGlamourFrame);
			honorGlamourImage.setTag(vcard);
			honorGlamourImage.setOnClickListener(this);
		}
	}

	/**
	 * Same binding for the top-row hot frame.
	 */
	private void bindHotHonor(String key) {
		ContactInfo vcard = (ContactInfo) userProfile.getNewTitles().get(key);
		if (vcard != null) {
			honorHotFrame.setVisibility(View.VISIBLE);
			honorHotText.setText(UiHelper.spaceOutChars(vcard.getName()));
			honorHotLabel.setText(vcard.getAddress());
			honorHotKey = key;
			if (!TextUtils.isEmpty(vcard.getZip())) {
				if (Integer.parseInt(vcard.getZip()) == 1) {
					findViewById(com.elvavan.duimianduixiang.R.id.honor_hot_icon_sign).setVisibility(View.VISIBLE);
				} else {
					findViewById(com.elvavan.duimianduixiang.R.id.honor_hot_icon_sign).setVisibility(View.GONE);
				}
			}
			if (isLoading) {
				expandFrame(honorHotFrame, App.dpToPx(this, 140.0F));
			}
			loadHonorIcon(honorHotImage, vcard);
			honorHotFrame.setTag(honorHotFrame);
			honorHotImage.setTag(vcard);
			honorHotImage.setOnClickListener(this);
		}
	}

	/**
	 * Same binding for the top-row regal frame.
	 */
	private void bindRegalHonor(String key) {
		ContactInfo vcard = (ContactInfo) userProfile.getNewTitles().get(key);
		if (vcard != null) {
			honorRegalFrame.setVisibility(View.VISIBLE);
			honorRegalText.setText(UiHelper.spaceOutChars(vcard.getName()));
			honorRegalLabel.setText(vcard.getAddress());
			honorRegalKey = key;
			if (!TextUtils.isEmpty(vcard.getZip())) {
				if (Integer.parseInt(vcard.getZip()) == 1) {
					findViewById(com.elvavan.duimianduixiang.R.id.honor_regal_icon_sign).setVisibility(View.VISIBLE);
				} else {
					findViewById(com.elvavan.duimianduixiang.R.id.honor_regal_icon_sign).setVisibility(View.GONE);
				}
			}
			if (isLoading) {
				expandFrame(honorRegalFrame, App.dpToPx(this, 140.0F));
			}
			loadHonorIcon(honorRegalImage, vcard);
			honorRegalFrame.setTag(honorRegalFrame);
			honorRegalImage.setTag(vcard);
			honorRegalImage.setOnClickListener(this);
		}
	}

	/**
	 * Same binding for the top-row new frame. The fallback pass for unknown titles also reaches
	 * this method when this frame is the first free one.
	 */
	private void bindNewHonor(String key) {
		ContactInfo vcard = (ContactInfo) userProfile.getNewTitles().get(key);
		if (vcard != null) {
			honorNewFrame.setVisibility(View.VISIBLE);
			honorNewText.setText(UiHelper.spaceOutChars(vcard.getName()));
			honorNewLabel.setText(vcard.getAddress());
			honorNewKey = key;
			if (!TextUtils.isEmpty(vcard.getZip())) {
				if (Integer.parseInt(vcard.getZip()) == 1) {
					findViewById(com.elvavan.duimianduixiang.R.id.honor_new_icon_sign).setVisibility(View.VISIBLE);
				} else {
					findViewById(com.elvavan.duimianduixiang.R.id.honor_new_icon_sign).setVisibility(View.GONE);
				}
			}
			if (isLoading) {
				expandFrame(honorNewFrame, App.dpToPx(this, 140.0F));
			}
			loadHonorIcon(honorNewImage, vcard);
			honorNewFrame.setTag(honorNewFrame);
			honorNewImage.setTag(vcard);
			honorNewImage.setOnClickListener(this);
		}
	}

	/**
	 * Binds the hall of fame title. Unlike the other frames, the frame itself carries the title as
	 * its tag and routes taps through clickDelegate to onHonorFrameClick. The key's number, 2000
	 * to 2003, is stored on the profile with setHonorIndex.
	 */
	private void bindHallOfFameHonor(String key, int iconPosition) {
		ContactInfo vcard = (ContactInfo) userProfile.getNewTitles().get(key);
		if (vcard != null) {
			((TextView) findViewById(com.elvavan.duimianduixiang.R.id.honor_halloffame_icon))
					.setText(UiHelper.spaceOutChars(vcard.getName()));
			honorHallFrame.setVisibility(View.VISIBLE);
			if (isLoading) {
				expandFrame(honorHallFrame, App.dpToPx(this, 140.0F));
			}
			loadHonorIcon(honorHallImage, vcard);
			userProfile.setHonorIndex(iconPosition);
			honorHallFrame.setTag(vcard);
			honorHallFrame.setOnClickListener(clickDelegate);
		}
	}

	/**
	 * Makes the icon visible and loads the image whose name is stored in the title's phone field.
	 */
	private void loadHonorIcon(NetworkedCacheableImageView icon, ContactInfo vcard) {
		showView(icon);
		icon.loadImage(App.getImageUrl(vcard.getPhone()), 0.0F, false, App.roundOptions);
	}

	/**
	 * Resets the progress ring. It shows the play icon when a voice title exists or a recorded
	 * audio path is stored, and the record selector otherwise. With no voice record, the button is
	 * left as it is.
	 */
	final void refreshVoiceButton() {
		if (voiceInfo != null) {
			voiceProgressWheel.setProgress(0);
			if (voiceInfo.getTitle() != null && voiceInfo.getTitle().length() > 0 || AudioPrefs.hasAudioPath()) {
				voiceIntroButton.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.selfpage_icon_play);
			} else {
				voiceIntroButton.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.new_person_info_voice_record_selector);
			}
		}
	}

	/**
	 * The count label always uses the profile's gift count. The icon row is shown only when the
	 * gift list itself is non-empty; otherwise the empty-state layout is shown.
	 */
	private void bindGifts() {
		String text = String.format(getString(com.elvavan.duimianduixiang.R.string.string_brackets_value),
				Integer.valueOf(userProfile.getGiftCount()));
		giftsNumText.setText(text);
		if (userProfile.getGifts().size() > 0) {
			giftLayout.setVisibility(View.VISIBLE);
			noGiftsLayout.setVisibility(View.GONE);
			giftListLayout.setVisibility(View.VISIBLE);
			bindGiftIcons();
			giftLayout.setClickable(true);
		} else {
			giftLayout.setVisibility(View.GONE);
			noGiftsLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Switches between the appraisal list and the empty-state layout based on the appraisal count,
	 * not on the length of the appraisal list.
	 */
	private void bindAppraise() {
		if (userProfile.getAppraiseCount() > 0) {
			evaluationLayout.setVisibility(View.VISIBLE);
			noEvaluationLayout.setVisibility(View.GONE);
			totalPraiseLayout.setVisibility(View.VISIBLE);
			bindAppraiseItems();
			baseAppraiseLayout.setClickable(true);
		} else {
			evaluationLayout.setVisibility(View.GONE);
			noEvaluationLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Fills up to three appraisal slots in list order; entries beyond the third are ignored. A
	 * null entry leaves its slot as it was.
	 */
	private void bindAppraiseItems() {
		evalText1.setVisibility(View.GONE);
		evalText2.setVisibility(View.GONE);
		evaluation2Layout.setVisibility(View.GONE);
		appraiseList = userProfile.getCustomAppraises();
		if (appraiseList.size() > 0) {
			totalPraiseLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < appraiseList.size(); i++) {
				CustomAppraise appraise = (CustomAppraise) appraiseList.get(i);
				if (appraise != null) {
					switch (i) {
					case 0:
						evalText1.setTextColor(Color.BLACK);
						// highlightIfFlagString may restyle the text using the flag, which is why
						// the color is reset to black just before it runs.
						UiHelper.highlightIfFlagString(appraise.getFlag(), evalText1);
						evalText1.setText(appraise.getContent());
						evalText1.setVisibility(View.VISIBLE);
						timingEval1Text.setText(TimeFormatUtils.formatRelativeTime(appraise.getTime()));
						break;
					case 1:
						evalText2.setTextColor(Color.BLACK);
						UiHelper.highlightIfFlagString(appraise.getFlag(), evalText2);
						evalText2.setText(appraise.getContent().toString());
						evalText2.setVisibility(View.VISIBLE);
						evaluation2Layout.setVisibility(View.VISIBLE);
						timingEval2Text.setText(TimeFormatUtils.formatRelativeTime(appraise.getTime()));
						break;
					case 2:
						evalText3.setTextColor(Color.BLACK);
						UiHelper.highlightIfFlagString(appraise.getFlag(), evalText3);
						evalText3.setVisibility(View.VISIBLE);
						evalText3.setText(appraise.getContent().toString());
						timingEval3Text.setText(TimeFormatUtils.formatRelativeTime(appraise.getTime()));
						break;
					default:
						break;
					}
				}
			}
		} else {
			totalPraiseLayout.setVisibility(View.GONE);
		}
	}

	private void layoutGiftViews() {
		// Cells are a quarter of the screen width minus 16 dp, and icons are 16 dp smaller still.
		// For example, at 1080 px and density 3: (1080-48)/4 = 258 px cells and 258-48 = 210 px
		// icons.
		int scHeight = (int) ((App.screenWidth - App.screenDensity * 16.0F) / 4.0F);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(scHeight, scHeight);
		lp.gravity = Gravity.CENTER;
		giftLayout1.setLayoutParams(lp);
		giftLayout2.setLayoutParams(lp);
		giftLayout3.setLayoutParams(lp);
		giftLayout4.setLayoutParams(lp);
		giftLayout5.setLayoutParams(lp);
		giftLayout6.setLayoutParams(lp);
		giftLayout7.setLayoutParams(lp);
		giftLayout8.setLayoutParams(lp);
		giftLayout5.setLayoutParams(lp);
		giftLayout5.setLayoutParams(lp);

		LinearLayout.LayoutParams iconlp = new LinearLayout.LayoutParams((int) (scHeight - App.screenDensity * 16.0F),
				(int) (scHeight - App.screenDensity * 16.0F));
		iconlp.gravity = Gravity.CENTER_VERTICAL;
		giftIcon1.setLayoutParams(iconlp);
		giftIcon2.setLayoutParams(iconlp);
		giftIcon3.setLayoutParams(iconlp);
		giftIcon4.setLayoutParams(iconlp);
		giftIcon5.setLayoutParams(iconlp);
		giftIcon6.setLayoutParams(iconlp);
		giftIcon7.setLayoutParams(iconlp);
		giftIcon8.setLayoutParams(iconlp);
	}

	/**
	 * Puts the first eight gifts into fixed slots. Empty slots 1-4 become INVISIBLE so the first
	 * row keeps its width. Slot 5 is GONE when empty. Slots 6-8 are INVISIBLE when there are more
	 * than four gifts and GONE otherwise. For example, 6 gifts fill slots 1-6 and leave 7-8
	 * invisible; 3 gifts leave slot 4 invisible and 5-8 gone.
	 */
	final void bindGiftIcons() {
		if (userProfile != null) {
			ArrayList userGiftList = userProfile.getGifts();
			int userSize = userGiftList.size();
			ShopItem gift1 = null, gift2 = null, gift3 = null, gift4 = null, gift5 = null, gift6 = null,
					gift7 = null, gift8 = null;
			for (int j = 0; j < userSize; j++) {
				if (j == 0) {
					gift1 = (ShopItem) userGiftList.get(j);
				} else if (j == 1) {
					gift2 = (ShopItem) userGiftList.get(j);
				} else if (j == 2) {
					gift3 = (ShopItem) userGiftList.get(j);
				} else if (j == 3) {
					gift4 = (ShopItem) userGiftList.get(j);
				} else if (j == 4) {
					gift5 = (ShopItem) userGiftList.get(j);
				} else if (j == 5) {
					gift6 = (ShopItem) userGiftList.get(j);
				} else if (j == 6) {
					gift7 = (ShopItem) userGiftList.get(j);
				} else if (j == 7) {
					gift8 = (ShopItem) userGiftList.get(j);
				}
			}

			if (gift1 != null) {
				giftLayout1.setVisibility(View.VISIBLE);
				loadGiftIcon(gift1, giftIcon1);
			} else {
				giftLayout1.setVisibility(View.INVISIBLE);
			}
			if (gift2 != null) {
				giftLayout2.setVisibility(View.VISIBLE);
				loadGiftIcon(gift2, giftIcon2);
			} else {
				giftLayout2.setVisibility(View.INVISIBLE);
			}
			if (gift3 != null) {
				giftLayout3.setVisibility(View.VISIBLE);
				loadGiftIcon(gift3, giftIcon3);
			} else {
				giftLayout3.setVisibility(View.INVISIBLE);
			}
			if (gift4 != null) {
				giftLayout4.setVisibility(View.VISIBLE);
				loadGiftIcon(gift4, giftIcon4);
			} else {
				giftLayout4.setVisibility(View.INVISIBLE);
			}
			if (gift5 != null) {
				giftLayout5.setVisibility(View.VISIBLE);
				loadGiftIcon(gift5, giftIcon5);
			} else {
				giftLayout5.setVisibility(View.GONE);
			}
			if (gift6 != null) {
				giftLayout6.setVisibility(View.VISIBLE);
				loadGiftIcon(gift6, giftIcon6);
			} else if (userSize > 4) {
				giftLayout6.setVisibility(View.INVISIBLE);
			} else {
				giftLayout6.setVisibility(View.GONE);
			}
			if (gift7 != null) {
				giftLayout7.setVisibility(View.VISIBLE);
				loadGiftIcon(gift7, giftIcon7);
			} else if (userSize > 4) {
				giftLayout7.setVisibility(View.INVISIBLE);
			} else {
				giftLayout7.setVisibility(View.GONE);
			}
			if (gift8 != null) {
				giftLayout8.setVisibility(View.VISIBLE);
				loadGiftIcon(gift8, giftIcon8);
			} else if (userSize > 4) {
				giftLayout8.setVisibility(View.INVISIBLE);
			} else {
				giftLayout8.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Skips gifts with no item ID. The active tag built from the URL and the view's hash code
	 * stops the same image from being requested again for the same view.
	 */
	private BitmapDrawable loadGiftIcon(ShopItem gift, NetworkedCacheableImageView icon) {
		if (gift.getItemId() != null && gift.getItemId().length() > 0) {
			String url = App.getImageUrl(gift.getItemId());
			if (!hasActiveTag(url + icon.hashCode())) {
				addActiveTag(url + icon.hashCode());
				icon.loadImage(url, false, 100.0F, TAG, false, true);
			}
		}
		return null;
	}

	private void initViews() {
		setContentLayout(com.elvavan.duimianduixiang.R.layout.new_person_info1);
		hideTitleBar();
		// The extra is read and then overwritten with false, so the back button in onClick takes
		// the finish() path.
		showTitleFlag = getIntent().getBooleanExtra("first", false);
		showTitleFlag = false;
		messageHintImage = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.iv_message_hint);
		mainLayout = (RelativeLayout) findViewById(com.elvavan.duimianduixiang.R.id.main_layout);
		loadingIcon = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.loading);
		// The loading view's background must be an AnimationDrawable, or this cast throws.
		loadingAnimation = (AnimationDrawable) loadingIcon.getBackground();
		userAvatar = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.icon);
		sexIcon = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.im_sex);
		voiceIntroButton = (ImageButton) findViewById(com.elvavan.duimianduixiang.R.id.voice_intro_buttom);
		experienceBar = (ProgressBar) findViewById(com.elvavan.duimianduixiang.R.id.experience_progressBar);
		honorRegalText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.honor_regal_icon);
		honorHotText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.honor_hot_icon);
		honorNewText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.honor_new_icon);
		honorGlamourText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.honor_glamour_icon);
		honorRegalImage = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.honor_regal_icon_image);
		honorHotImage = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.honor_hot_icon_image);
		honorNewImage = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.honor_new_icon_image);
		honorGlamourImage = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.honor_glamour_icon_image);
		oneGroupImage = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.one_group_icon_image);
		honorHallImage = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.honor_halloffame_icon_image);
		masterTextImage = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.master_text_icon_image);
		honorHotFrame = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.honor_hot_fl);
		honorRegalFrame = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.honor_regal_fl);
		honorNewFrame = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.honor_new_fl);
		honorGlamourFrame = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.honor_glamour_fl);
		honorHallFrame = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.honor_halloffame_fl);
		oneGroupFrame = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.no_one_group_fl);
		honorShituFrame = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.honor_shitu_fl);

		honorRegalText2_bottom = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.honor_regal_icon2);
		honorHotText2_bottom = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.honor_hot_icon2);
		honorNewText2_bottom = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.honor_new_icon2);
		honorGlamourText2_bottom = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.honor_glamour_icon2);
		honorRegalImage2_bottom = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.honor_regal_icon2_image);
		honorHotImage2_bottom = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.honor_hot_icon2_image);
		honorNewImage2_bottom = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.honor_new_icon2_image);
		honorGlamourImage2_bottom = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.honor_glamour_icon2_image);
		honorHotFrame2_bottom = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.honor_hot_fl2);
		honorRegalFrame2_bottom = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.honor_regal_fl2);
		honorNewFrame2_bottom = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.honor_new_fl2);
		honorGlamourFrame2_bottom = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.honor_glamour_fl2);

		// Bottom-row frames send their taps to onHonorFrameClick, which acts only on the hall of
		// fame ID. Taps on these frames therefore do nothing; their title images have their own
		// handling in onClick.
		honorHotFrame2_bottom.setOnClickListener(clickDelegate);
		honorRegalFrame2_bottom.setOnClickListener(clickDelegate);
		honorNewFrame2_bottom.setOnClickListener(clickDelegate);
		honorGlamourFrame2_bottom.setOnClickListener(clickDelegate);

		honorHotLabel2_bottom = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.honor_hot_icon_tv2);
		honorRegalLabel2_bottom = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.honor_regal_icon_tv2);
		honorNewLabel2_bottom = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.honor_new_icon_tv2);
		honorGlamourLabel2_bottom = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.honor_glamour_icon_tv2);

		honorHotLabel = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.honor_hot_icon_tv);
		honorRegalLabel = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.honor_regal_icon_tv);
		honorNewLabel = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.honor_new_icon_tv);
		honorGlamourLabel = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.honor_glamour_icon_tv);
		masterLevelText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.master_lv);
		masterTextIcon = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.master_text_icon);
		masterTextIcon.setText("");
		activityAnimImage = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.activity_anim);
		sendVoiceIntent = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.activity_anim_entry);
		activityTitle = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.activity_title);
		personHat = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.person_hat);

		godText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tv_god);
		godHeartImage = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.iv_god_heart);
		authenticationState = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.my_authentication_state);
		hallOfFameState = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.image_hall_of_fame_state);
		vipLevelImage = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.im_vip_level);
		orgText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tv_org);
		carLogoImage = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.iv_car_logo);
		uploadPhotoText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tv_upload_photo);
		iconBackground = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.icon_background);
		iconBackground.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.baishi_bg_press);

		scrollView = (HomeScorllView) findViewById(com.elvavan.duimianduixiang.R.id.scrollView);

		marryAnim = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.marry_anim);
		marryAvatar = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.marry_avatar);
		hasMarryLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.has_marry_layout);
		marryLevel = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.marry_level);

		voiceProgressWheel = (ProgressWheel) findViewById(com.elvavan.duimianduixiang.R.id.progress_bar_player);
		// initHonorFrames must run after the honor frames above have been found, since it stores
		// those references.
		initScrollView();
		initHonorFrames();

		carList = (HorizontalListView) findViewById(com.elvavan.duimianduixiang.R.id.lv_car);
		carList.setOnItemClickListener(new CarItemClickListener(this));

		baseInfoLayout = (RelativeLayout) findViewById(com.elvavan.duimianduixiang.R.id.base_info_layout);
		photoLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.ll_photo);
		myPhotosLayout = (RelativeLayout) findViewById(com.elvavan.duimianduixiang.R.id.rl_my_photos);
		signatureText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.sig_text);
		autographLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.ll_autograph);

		photoLayout1 = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.photos_layout1);
		photoLayout2 = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.photos_layout2);
		photoLayout3 = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.photos_layout3);
		photoLayout4 = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.photos_layout4);
		photoLayout5 = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.photos_layout5);
		photoLayout6 = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.photos_layout6);
		photoLayout7 = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.photos_layout7);
		photoLayout8 = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.photos_layout8);

		photoIcon1 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.photos_icon1);
		photoIcon2 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.photos_icon2);
		photoIcon3 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.photos_icon3);
		photoIcon4 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.photos_icon4);
		photoIcon5 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.photos_icon5);
		photoIcon6 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.photos_icon6);
		photoIcon7 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.photos_icon7);
		photoIcon8 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.photos_icon8);

		showLayout = (RelativeLayout) findViewById(com.elvavan.duimianduixiang.R.id.show_layout);
		showNameText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.show_name_txt);
		showValueText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.show_value_txt);
		showLevelImage = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.show_level_img);
		showArrowImage = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.show_arrow_img);
		kgeArrowImage = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.kge_arrow_img);
		showStateText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tv_showState);
		masterLogoImage = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.iv_master_logo);

		kgePraiseText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.kgepraise);
		kgeFlowerText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.kgeflower);
		baseKgeLayout = (RelativeLayout) findViewById(com.elvavan.duimianduixiang.R.id.base_kge_layout);
		kgePraiseLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.ll_base_kgepraise);
		kgeFlowerLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.ll_base_kgeflower);

		giftsNumText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.gifts_num);
		giftLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.gift_layout);
		giftListLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.ll_gift);

		medalsNumText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.medals_num);
		medalLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.ll_medal);
		medalsRootLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.medals_layout);
		totalPraiseLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.total_praise_layout);
		baseAppraiseLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.base_appraise_layout);
		evaluateTitleText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.title_evalute);

		evaluationLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.evaluation_layout);
		evaluation2Layout = (RelativeLayout) findViewById(com.elvavan.duimianduixiang.R.id.evaluation2_layout);
		noGiftsLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.no_gifs_layout);
		noEvaluationLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.no_evaluation_layout);

		giftLayout1 = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.gift_layout1);
		giftLayout2 = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.gift_layout2);
		giftLayout3 = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.gift_layout3);
		giftLayout4 = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.gift_layout4);
		giftLayout5 = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.gift_layout5);
		giftLayout6 = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.gift_layout6);
		giftLayout7 = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.gift_layout7);
		giftLayout8 = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.gift_layout8);

		giftIcon1 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.gift_icon1);
		giftIcon2 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.gift_icon2);
		giftIcon3 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.gift_icon3);
		giftIcon4 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.gift_icon4);
		giftIcon5 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.gift_icon5);
		giftIcon6 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.gift_icon6);
		giftIcon7 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.gift_icon7);
		giftIcon8 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.gift_icon8);

		medalsLayout1 = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.medals_layout1);
		medalsLayout2 = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.medals_layout2);
		medalsLayout3 = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.medals_layout3);
		medalsLayout4 = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.medals_layout4);

		medalsIcon1 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.medals_icon1);
		medalsIcon2 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.medals_icon2);
		medalsIcon3 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.medals_icon3);
		medalsIcon4 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.medals_icon4);

		evalText1 = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tv_evaluation1);
		evalText2 = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tv_evaluation2);
		evalText3 = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tv_evaluation3);

		timingEval1Text = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tv_timing_evaluation1);
		timingEval2Text = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tv_timing_evaluation2);
		timingEval3Text = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tv_timing_evaluation3);

		xunzhanText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tv_xunzhan);
		noCarTipsText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tv_no_car_tips);
		goMallText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tv_go_mall);

		goMallText.setVisibility(View.VISIBLE);
		goMallText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		goMallText.getPaint().setAntiAlias(true);

		carNumText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.car_num);

		noCarLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.no_car_layout);
		carLayoutInner = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.car_layout);

		carLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.ll_car);
		guardLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.ll_guard);
		masterBtnLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.ll_master);
		marriageLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.ll_marriage);

		protectBaseLayout1 = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.protect_base_layout1);
		protectBaseLayout2 = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.protect_base_layout2);
		protectBaseLayout3 = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.protect_base_layout3);
		protectBaseLayout4 = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.protect_base_layout4);

		protectLayout1 = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.protect_layout1);
		protectLayout2 = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.protect_layout2);
		protectLayout3 = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.protect_layout3);
		protectLayout4 = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.protect_layout4);

		protectIcon1 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.protect_icon1);
		protectIcon2 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.protect_icon2);
		protectIcon3 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.protect_icon3);
		protectIcon4 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.protect_icon4);

		protectLevelImage1 = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.iv_protect_level1);
		protectLevelImage2 = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.iv_protect_level2);
		protectLevelImage3 = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.iv_protect_level3);
		protectLevelImage4 = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.iv_protect_level4);

		protectDay1 = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.protect_day1);
		protectDay2 = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.protect_day2);
		protectDay3 = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.protect_day3);
		protectDay4 = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.protect_day4);

		brothersLayout1 = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.brothers_layout1);
		brothersLayout2 = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.brothers_layout2);
		brothersLayout3 = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.brothers_layout3);
		brothersLayout4 = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.brothers_layout4);

		brothersIcon1 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.brothers_icon1);
		brothersIcon2 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.brothers_icon2);
		brothersIcon3 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.brothers_icon3);
		brothersIcon4 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.brothers_icon4);

		masterFrame1 = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.fl_master1);
		masterFrame2 = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.fl_master2);
		masterFrame3 = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.fl_master3);
		masterFrame4 = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.fl_master4);

		masterIcon1 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.iv_master1);
		masterIcon2 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.iv_master2);
		masterIcon3 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.iv_master3);
		masterIcon4 = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.iv_master4);

		loverAvatar = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.lover_avatar);
		marryDaysText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tv_marrydays);
		baseMarryLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.ll_base_marry);

		marryLayout_bottom = (FrameLayout) findViewById(com.elvavan.duimianduixiang.R.id.fl_marry_layout);
		protectorLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.ll_protector_layout);
		masterFrameLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.ll_master_layout);
		swornLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.ll_sworn_layout);

		noProtectLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.ll_no_preotect_layout);
		noMasterLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.ll_no_master_layout);
		noSwornLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.ll_no_sworm_layout);

		protectText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tv_shouhu);
		masterText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tv_shitu);
		jiebaiText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tv_jiebai);

		// The layout methods size views found above, so they have to come last.
		layoutPhotoViews();
		layoutBrotherViews();
		layoutProtectViews();
		layoutMedalViews();
		layoutGiftViews();
		layoutMarryViews();
		layoutMasterViews();
	}

	/**
	 * Most views send taps to this activity's onClick. The base class also gets each click,
	 * through super.onClick, before the switch runs.
	 */
	private void initListeners() {
		findViewById(com.elvavan.duimianduixiang.R.id.btn_back).setOnClickListener(this);
		findViewById(com.elvavan.duimianduixiang.R.id.btn_more).setOnClickListener(this);
		findViewById(com.elvavan.duimianduixiang.R.id.tv_edit_info).setOnClickListener(this);
		autographLayout.setOnClickListener(this);
		findViewById(com.elvavan.duimianduixiang.R.id.icon).setOnClickListener(this);
		setClick(baseAppraiseLayout, this);
		setClick(giftLayout, this);
		findViewById(com.elvavan.duimianduixiang.R.id.button_cover_godness).setOnClickListener(this);
		voiceIntroButton.setOnClickListener(this);
		activityAnimImage.setOnClickListener(this);
		myPhotosLayout.setOnClickListener(this);
		findViewById(com.elvavan.duimianduixiang.R.id.ll_level).setOnClickListener(this);
		setClick(baseKgeLayout, this);
		setClick(noMasterLayout, this);
		setClick(baseMarryLayout, this);
		// The medal listener holds the profile it was given. bindMedals attaches a new one once
		// real profile data arrives.
		setMedalClickListener(this, userProfile);
		goMallText.setOnClickListener(this);
		carLayout.setOnClickListener(this);
		uploadPhotoText.setOnClickListener(this);
		guardLayout.setOnClickListener(this);
		masterBtnLayout.setOnClickListener(this);
		noSwornLayout.setOnClickListener(this);
		masterIcon2.setOnClickListener(this);
		masterIcon3.setOnClickListener(this);
		masterIcon4.setOnClickListener(this);
		masterFrameLayout.setOnClickListener(this);
		marriageLayout.setOnClickListener(this);
		baseInfoLayout.setOnClickListener(this);
	}

	private void openPersonalInfo() {
		stopEffect();
		startActivityWithAnim(new Intent(this, PersonalInfo.class));
	}

	private void openInputActivity() {
		stopEffect();
		startActivityWithAnim(new Intent(this, InputActivity.class));
	}

	private void openGiftSettings() {
		stopEffect();
		startActivityWithAnim(new Intent(this, SettingReceivedgiftActivity.class));
	}

	private void openAppraise() {
		stopEffect();
		if (AppraiseInfo.instance != null) {
			AppraiseInfo.instance.finish();
		}
		startActivityWithAnim(new Intent(this, AppraiseInfo.class));
	}

	/**
	 * Tapping in state 0 plays and in state 2 stops. While a download is pending, in state 1, taps
	 * only reset the ring.
	 */
	private void onVoiceIntroClick() {
		voiceProgressWheel.setProgress(0);
		switch (voiceState) {
		case 0:
			playVoiceIntro();
			break;
		case 2:
			stopVoice();
			break;
		default:
			break;
		}
	}

	/**
	 * With neither a recorded path nor a voice title, the user is sent to PersonalInfo instead of
	 * hearing anything.
	 */
	private void playVoiceIntro() {
		if (!AudioPrefs.hasAudioPath() && StringUtils.isBlank(voiceInfo.getTitle())) {
			stopEffect();
			startActivityWithAnim(new Intent(this, PersonalInfo.class));
		} else {
			// The recorded audio path wins. Next comes the title when it is an existing local
			// file, and then the audio-dir lookup for that name.
			if (!StringUtils.isBlank(AudioPrefs.getAudioPath())) {
				voicePath = AudioPrefs.getAudioPath();
			} else if (FileUtil.fileExists(voiceInfo.getTitle())) {
				voicePath = voiceInfo.getTitle();
			} else {
				voicePath = App.getFileUrlPath(App.audioDir, voiceInfo.getTitle());
			}

			// When no local file can be found, a download broadcast is sent for the title's URL
			// into the audio dir. voiceState becomes 1, and the spinner runs until playVoice hides
			// it.
			if (voicePath != null) {
				playVoice(voicePath);
			} else {
				voicePlayed = true;
				Intent intent = new Intent(NotifyActions.downloadVoiceFile);
				intent.putExtra("fileUrl", App.getImageUrl(voiceInfo.getTitle()));
				intent.putExtra("filePath", App.audioDir);
				sendBroadcast(intent);
				voiceState = 1;
				voiceIntroButton.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.new_person_info_voice_record_selector);
				loadingIcon.setVisibility(View.VISIBLE);
				loadingAnimation.start();
			}

			// A toast warns when app sound is off; playback or download still goes ahead.
			if (!App.soundEnabled) {
				ToastUtil.getInstance().showCenterToast(getString(com.elvavan.duimianduixiang.R.string.TxtSlientModeNotice));
			}
		}
	}

	final void updateVoiceProgress() {
		try {
			// Converts percent to degrees of the ring: percent * 0.1 * 360 / 10 is percent * 3.6.
			// For example, 50% gives 180. The (int) cast drops any fraction.
			int iProgress = (int) (getPlayProgressPercent() * 0.1 * 360.0 / 10.0);
			voiceProgressWheel.setProgress(iProgress);
			switch (voiceState) {
			case 0:
				uiHandler.removeCallbacks(voiceProgressTask);
				break;
			case 2:
				// While playing, the task is re-posted every 10 ms so the ring keeps moving. State
				// 0 removes it, and state 1 neither posts nor removes.
				uiHandler.postDelayed(voiceProgressTask, 10L);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void updateVoiceTimer() {
		try {
			switch (voiceState) {
			case 0:
				uiHandler.removeCallbacks(voiceTimerTask);
				break;
			case 2:
				// Re-posts the timer task once a second while playing. Errors are printed and
				// ignored.
				uiHandler.postDelayed(voiceTimerTask, 1000L);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * With no photos, the picker dialog opens unless an upload is already pending. With photos,
	 * the photo wall page opens instead.
	 */
	private void onEditPhotos() {
		if (userProfile.getPhotos().size() == 0) {
			if (pendingPhoto == null) {
				PhotoPicker.showPhotoDialogWithCallback(this, getString(com.elvavan.duimianduixiang.R.string.enter_person_info_icon_protocol),
						avatarDialogText);
			}
		} else {
			openPhotoActivity();
		}
	}

	private void openAvatarPreview() {
		Intent intent = new Intent(this, PreviewAvatorActivity.class);
		intent.putExtra("imageBigUrl", userProfile.getSmallAvatar());
		intent.putExtra("isMyAvatar", true);
		// The result of this request, code 12345, is read in onActivityResult, where a positive
		// reply makes this page return a refresh flag and finish.
		startActivityForResult(intent, 12345);
	}

	final void openPhotoActivity() {
		stopEffect();
		Intent intent = new Intent(this, PhotoActivity.class);
		intent.putExtra("isMyIcon", true);
		startActivityWithAnim(intent);
	}

	/**
	 * Stops the shared show player and any plaza playback first, so only one voice plays.
	 * prepare() runs on the calling thread. If setDataSource or prepare fails, voicePlayed is
	 * cleared, any deferred voice refresh is applied and the player is torn down through
	 * stopVoice.
	 */
	void playVoice(String fileName) {
		ShowVoicePlayer.getInstance().stopPlayback();
		ShowVoicePlayer.getInstance().clear();
		PlazaFragment.stopPlayingIfSet();
		voiceIntroButton.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.selfpage_icon_stop);
		loadingIcon.setVisibility(View.GONE);
		loadingAnimation.stop();
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(fileName);
			mediaPlayer.prepare();
			voicePlayed = true;
		} catch (Exception e) {
			e.printStackTrace();
			voicePlayed = false;
			refreshDeferredVoice();
			stopVoice();
			return;
		}
		voiceProgressWheel.setProgress(0);
		mediaPlayer.start();
		// Background music is paused while the voice plays; stopVoice resumes it only if the
		// player was still playing.
		AnimationEffects.pauseBgm();
		mediaPlayer.setOnCompletionListener(new VoiceCompletionListener(this));
		mediaPlayer.setOnErrorListener(new VoiceErrorListener(this));
		// State 2 must be set before the timer and progress methods run, because they re-post only
		// in that state.
		voiceState = 2;
		updateVoiceTimer();
		updateVoiceProgress();
	}

	/**
	 * voiceState is set to 0 first, so already-posted timer and progress tasks stop re-posting on
	 * their next run. reset() is called before release(). An IllegalStateException from a player
	 * in a bad state is printed and ignored.
	 */
	private void stopVoice() {
		voiceState = 0;
		try {
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
					AnimationEffects.resumeBgm();
				}
				voiceProgressWheel.setProgress(0);
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		// The play icon is set here, then refreshVoiceButton may swap it for the record selector
		// when no voice exists.
		voiceIntroButton.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.selfpage_icon_play);
		refreshVoiceButton();
	}

	@Override
	public void onClick(View view) {
		boolean isHonor = true;
		if (!clickEnabled) {
			return;
		}
		super.onClick(view);
		// Any tap other than more, back or the voice button stops a playing voice before the tap
		// is handled.
		if (view.getId() != com.elvavan.duimianduixiang.R.id.btn_more
				&& view.getId() != com.elvavan.duimianduixiang.R.id.btn_back
				&& view.getId() != com.elvavan.duimianduixiang.R.id.voice_intro_buttom) {
			stopVoice();
		}
		switch (view.getId()) {
		case com.elvavan.duimianduixiang.R.id.gift_layout:
			EventTracker.onEvent(this, "VIEW_MY_GIFT", null, null);
			openGiftSettings();
			break;
		case com.elvavan.duimianduixiang.R.id.base_appraise_layout:
			EventTracker.onEvent(this, "VIEW_MY_PRAISE", null, null);
			openAppraise();
			break;
		case com.elvavan.duimianduixiang.R.id.icon:
			EventTracker.onEvent(this, "EDIT_MY_ALBUM", new String[]{""},
					new String[]{"\u6211\u7684\u4e3b\u9875\u754c\u9762"});
			avatarDialogText = "\u6211\u7684\u4e3b\u9875\u754c\u9762";
			openAvatarPreview();
			break;
		case com.elvavan.duimianduixiang.R.id.image_layout:
			EventTracker.onEvent(this, "EDIT_MY_ALBUM", new String[]{""},
					new String[]{"\u6211\u7684\u4e3b\u9875\u754c\u9762"});
			avatarDialogText = "\u6211\u7684\u4e3b\u9875\u754c\u9762";
			onEditPhotos();
			break;
		case com.elvavan.duimianduixiang.R.id.btn_back:
			if (showTitleFlag) {
				backToMain();
			} else {
				finish();
			}
			break;
		case com.elvavan.duimianduixiang.R.id.button_cover_godness:
			stopEffect();
			WebViewLauncher.getInstance().openSettingPage(this, stripAtSuffix(userProfile.getJid()));
			break;
		case com.elvavan.duimianduixiang.R.id.base_info_layout:
		case com.elvavan.duimianduixiang.R.id.tv_edit_info:
			openPersonalInfo();
			break;
		case com.elvavan.duimianduixiang.R.id.voice_intro_buttom:
			EventTracker.onEvent(this, "PLAY_USER_VOICE", new String[]{"", ""},
					new String[]{"\u6211\u7684\u4e3b\u9875\u754c\u9762", ""});
			onVoiceIntroClick();
			break;
		case com.elvavan.duimianduixiang.R.id.invite_area:
			EventTracker.onEvent(this, "VIEW_FUN_MEACH", null, null);
			WebViewLauncher.getInstance().openPlayPage(this, 3);
			break;
		case com.elvavan.duimianduixiang.R.id.fanscination_area:
			EventTracker.onEvent(this, "VIEW_FAVORITED", null, null);
			WebViewLauncher.getInstance().openPlayPage(this, 1);
			break;
		case com.elvavan.duimianduixiang.R.id.organizatioin_layout:
			if (userProfile.getOrganization() != null && !StringUtils.isEmpty(userProfile.getOrganization().getId())) {
				stopEffect();
				Intent intent = new Intent(this, OrganizationDetailActivity.class);
				intent.putExtra("id", userProfile.getOrganization().getId());
				startActivityWithAnim(intent);
			}
			break;
		case com.elvavan.duimianduixiang.R.id.btn_more:
			showMoreMenu();
			break;
		case com.elvavan.duimianduixiang.R.id.rl_my_photos: {
			Intent intent = new Intent(this, PhotoActivity.class);
			intent.putExtra("isMyIcon", true);
			startActivity(intent);
			break;
		}
		case com.elvavan.duimianduixiang.R.id.ll_car: {
			stopEffect();
			ApiResult result = new ApiResult();
			result.setTitle((String) null);
			result.setErrorMessage(AppConfig.icarCurrentUrl);
			Intent intent = new Intent();
			intent.setClass(this, WebViewActivity.class);
			intent.putExtra("config", result);
			startActivityWithAnim(intent);
			break;
		}
		case com.elvavan.duimianduixiang.R.id.tv_go_mall: {
			stopEffect();
			Intent mallIntent = new Intent(this, AllMallMainActivity.class);
			mallIntent.putExtra("isFromUserCenter", true);
			startActivityWithAnim(mallIntent);
			break;
		}
		case com.elvavan.duimianduixiang.R.id.base_kge_layout:
			openKgeHome();
			break;
		case com.elvavan.duimianduixiang.R.id.ll_level:
			WebViewLauncher.getInstance().openPlayPage(this, 2);
			break;
		case com.elvavan.duimianduixiang.R.id.ll_master_layout:
		case com.elvavan.duimianduixiang.R.id.iv_master2:
		case com.elvavan.duimianduixiang.R.id.iv_master3:
		case com.elvavan.duimianduixiang.R.id.iv_master4:
		case com.elvavan.duimianduixiang.R.id.ll_no_master_layout:
		case com.elvavan.duimianduixiang.R.id.ll_master:
			openMasterAndApprentice();
			break;
		case com.elvavan.duimianduixiang.R.id.ll_base_marry: {
			stopEffect();
			Intent intent = new Intent(this, CheckMyMarryHomeActivity.class);
			intent.putExtra("marryId", userProfile.getRelationInfo().getUpdateTime());
			startActivityWithAnim(intent);
			break;
		}
		case com.elvavan.duimianduixiang.R.id.ll_no_sworm_layout:
			openIntimateFriends();
			break;
		case com.elvavan.duimianduixiang.R.id.master_text_icon_image: {
			// Reads the title's type again through the saved key. Type "1" counts as shown on the
			// square. Type "2" toggles a detail dialog. Any other number toggles the square-title
			// menu with isHonor false. An empty type does nothing, and a non-numeric type makes
			// parseInt throw.
			String type = ((ContactInfo) userProfile.getNewTitles().get(masterKey)).getZip();
			ContactInfo vcard = (ContactInfo) view.getTag();
			if (vcard != null && !TextUtils.isEmpty(type)) {
				if (Integer.parseInt(type) != 1) {
					isHonor = false;
				}
				if (Integer.parseInt(type) == 2) {
					honorShituExpanded = toggleHonorDetail(honorShituFrame, honorShituExpanded, vcard.getEmail());
				} else {
					honorShituExpanded = toggleSquareTitle(honorShituFrame, honorShituExpanded, vcard.getEmail(), masterKey,
							isHonor);
				}
			}
			break;
		}
		case com.elvavan.duimianduixiang.R.id.honor_new_icon_image: {
			String type = ((ContactInfo) userProfile.getNewTitles().get(honorNewKey)).getZip();
			ContactInfo vcard = (ContactInfo) view.getTag();
			if (vcard != null && !TextUtils.isEmpty(type)) {
				if (Integer.parseInt(type) != 1) {
					isHonor = false;
				}
				if (Integer.parseInt(type) == 2) {
					honorNewExpanded = toggleHonorDetail(honorNewFrame, honorNewExpanded, vcard.getEmail());
				} else {
					honorNewExpanded = toggleSquareTitle(honorNewFrame, honorNewExpanded, vcard.getEmail(), honorNewKey,
							isHonor);
				}
			}
			break;
		}
		case com.elvavan.duimianduixiang.R.id.honor_glamour_icon_image: {
			String type = ((ContactInfo) userProfile.getNewTitles().get(honorGlamourKey)).getZip();
			ContactInfo vcard = (ContactInfo) view.getTag();
			if (vcard != null && !TextUtils.isEmpty(type)) {
				if (Integer.parseInt(type) != 1) {
					isHonor = false;
				}
				if (Integer.parseInt(type) == 2) {
					honorGlamourExpanded = toggleHonorDetail(honorGlamourFrame, honorGlamourExpanded, vcard.getEmail());
				} else {
					honorGlamourExpanded = toggleSquareTitle(honorGlamourFrame, honorGlamourExpanded, vcard.getEmail(),
							honorGlamourKey, isHonor);
				}
			}
			break;
		}
		case com.elvavan.duimianduixiang.R.id.honor_regal_icon_image: {
			String type = ((ContactInfo) userProfile.getNewTitles().get(honorRegalKey)).getZip();
			ContactInfo vcard = (ContactInfo) view.getTag();
			if (vcard != null && !TextUtils.isEmpty(type)) {
				if (Integer.parseInt(type) != 1) {
					isHonor = false;
				}
				if (Integer.parseInt(type) == 2) {
					honorRegalExpanded = toggleHonorDetail(honorRegalFrame, honorRegalExpanded, vcard.getEmail());
				} else {
					honorRegalExpanded = toggleSquareTitle(honorRegalFrame, honorRegalExpanded, vcard.getEmail(),
							honorRegalKey, isHonor);
				}
			}
			break;
		}
		case com.elvavan.duimianduixiang.R.id.honor_hot_icon_image: {
			String type = ((ContactInfo) userProfile.getNewTitles().get(honorHotKey)).getZip();
			ContactInfo vcard = (ContactInfo) view.getTag();
			if (vcard != null && !TextUtils.isEmpty(type)) {
				if (Integer.parseInt(type) != 1) {
					isHonor = false;
				}
				if (Integer.parseInt(type) == 2) {
					honorHotExpanded = toggleHonorDetail(honorHotFrame, honorHotExpanded, vcard.getEmail());
				} else {
					honorHotExpanded = toggleSquareTitle(honorHotFrame, honorHotExpanded, vcard.getEmail(), honorHotKey,
							isHonor);
				}
			}
			break;
		}
		case com.elvavan.duimianduixiang.R.id.one_group_icon_image: {
			ContactInfo vcard = (ContactInfo) view.getTag();
			// Unlike the other top-row branches, this one checks that the stored key still has an
			// entry before reading its type.
			if (vcard != null && userProfile.getNewTitles().get(oneGroupKey) != null) {
				String type = ((ContactInfo) userProfile.getNewTitles().get(oneGroupKey)).getZip();
				if (!TextUtils.isEmpty(type)) {
					if (Integer.parseInt(type) != 1) {
						isHonor = false;
					}
					if (Integer.parseInt(type) == 2) {
						oneGroupExpanded = toggleHonorDetail(oneGroupFrame, oneGroupExpanded, vcard.getEmail());
					} else {
						oneGroupExpanded = toggleSquareTitle(oneGroupFrame, oneGroupExpanded, vcard.getEmail(), oneGroupKey,
								isHonor);
					}
				}
			}
			break;
		}
		case com.elvavan.duimianduixiang.R.id.honor_new_icon2_image: {
			String type = ((ContactInfo) userProfile.getNewTitles().get(honorNewKey_bottom)).getZip();
			ContactInfo vcard = (ContactInfo) view.getTag();
			if (vcard != null) {
				// Bottom-row titles with an empty type still toggle the detail dialog, where
				// top-row titles would do nothing.
				if (!TextUtils.isEmpty(type)) {
					if (Integer.parseInt(type) != 1) {
						isHonor = false;
					}
					if (Integer.parseInt(type) == 2) {
						honorNew2Expanded = toggleHonorDetail(honorNewFrame2_bottom, honorNew2Expanded, vcard.getEmail());
					} else {
						honorNew2Expanded = toggleSquareTitle(honorNewFrame2_bottom, honorNew2Expanded, vcard.getEmail(),
								honorNewKey_bottom, isHonor);
					}
				} else {
					honorNew2Expanded = toggleHonorDetail(honorNewFrame2_bottom, honorNew2Expanded, vcard.getEmail());
				}
			}
			break;
		}
		case com.elvavan.duimianduixiang.R.id.honor_glamour_icon2_image: {
			String type = ((ContactInfo) userProfile.getNewTitles().get(honorGlamourKey_bottom)).getZip();
			ContactInfo vcard = (ContactInfo) view.getTag();
			if (vcard != null) {
				if (!TextUtils.isEmpty(type)) {
					if (Integer.parseInt(type) != 1) {
						isHonor = false;
					}
					if (Integer.parseInt(type) == 2) {
						honorGlamour2Expanded = toggleHonorDetail(honorGlamourFrame2_bottom, honorGlamour2Expanded,
								vcard.getEmail());
					} else {
						honorGlamour2Expanded = toggleSquareTitle(honorGlamourFrame2_bottom, honorGlamour2Expanded,
								vcard.getEmail(), honorGlamourKey_bottom, isHonor);
					}
				} else {
					honorGlamour2Expanded = toggleHonorDetail(honorGlamourFrame2_bottom, honorGlamour2Expanded,
							vcard.getEmail());
				}
			}
			break;
		}
		case com.elvavan.duimianduixiang.R.id.honor_regal_icon2_image: {
			String type = ((ContactInfo) userProfile.getNewTitles().get(honorRegalKey_bottom)).getZip();
			ContactInfo vcard = (ContactInfo) view.getTag();
			if (vcard != null) {
				if (!TextUtils.isEmpty(type)) {
					if (Integer.parseInt(type) != 1) {
						isHonor = false;
					}
					if (Integer.parseInt(type) == 2) {
						honorRegal2Expanded = toggleHonorDetail(honorRegalFrame2_bottom, honorRegal2Expanded, vcard.getEmail());
					} else {
						honorRegal2Expanded = toggleSquareTitle(honorRegalFrame2_bottom, honorRegal2Expanded, vcard.getEmail(),
								honorRegalKey_bottom, isHonor);
					}
				} else {
					honorRegal2Expanded = toggleHonorDetail(honorRegalFrame2_bottom, honorRegal2Expanded, vcard.getEmail());
				}
			}
			break;
		}
		case com.elvavan.duimianduixiang.R.id.honor_hot_icon2_image: {
			String type = ((ContactInfo) userProfile.getNewTitles().get(honorHotKey_bottom)).getZip();
			ContactInfo vcard = (ContactInfo) view.getTag();
			if (vcard != null) {
				if (!TextUtils.isEmpty(type)) {
					if (Integer.parseInt(type) != 1) {
						isHonor = false;
					}
					if (Integer.parseInt(type) == 2) {
						honorHot2Expanded = toggleHonorDetail(honorHotFrame2_bottom, honorHot2Expanded, vcard.getEmail());
					} else {
						honorHot2Expanded = toggleSquareTitle(honorHotFrame2_bottom, honorHot2Expanded, vcard.getEmail(),
								honorHotKey_bottom, isHonor);
					}
				} else {
					honorHot2Expanded = toggleHonorDetail(honorHotFrame2_bottom, honorHot2Expanded, vcard.getEmail());
				}
			}
			break;
		}
		case com.elvavan.duimianduixiang.R.id.activity_anim:
			// Stops the bouncing animation set up in bindActivityEntry and broadcasts a lottery
			// request.
			activityAnimImage.clearAnimation();
			sendBroadcast(new Intent(NotifyActions.actionRequestLotterying));
			break;
		case com.elvavan.duimianduixiang.R.id.ll_autograph:
			EventTracker.onEvent(this, "EDIT_SIGNATURE", new String[]{"", ""},
					new String[]{"\u6211\u7684\u4e3b\u9875\u754c\u9762", ""});
			openInputActivity();
			break;
		case com.elvavan.duimianduixiang.R.id.tv_upload_photo: {
			Intent intent = new Intent(this, PhotoActivity.class);
			intent.putExtra("isMyIcon", true);
			startActivity(intent);
			break;
		}
		case com.elvavan.duimianduixiang.R.id.ll_guard:
			// When the session already has protectors, this tap does nothing; the intro page opens
			// only when none are listed.
			if (App.Session.getRelationInfo().getTags() != null && App.Session.getRelationInfo().getTags().size() > 0) {
				break;
			}
			openWebPage(getString(com.elvavan.duimianduixiang.R.string.string_protect_introduction_url));
			break;
		case com.elvavan.duimianduixiang.R.id.ll_marriage:
			onMarriageClick();
			break;
		default:
			break;
		}
	}

	private void openMarryActivity() {
		stopEffect();
		Intent intent = new Intent(this, MarryActivity.class);
		intent.putExtra("jid", App.Session.getJid());
		intent.putExtra("other", App.Session.getRelationInfo().getName());
		startActivityWithAnim(intent);
	}

	private void openWebPage(String url) {
		WebViewLauncher.getInstance().openUrl(this, url);
	}

	final void openMasterAndApprentice() {
		stopEffect();
		startActivityWithAnim(new Intent(this, MasterAndApprenticeActivity.class));
	}

	private void openIntimateFriends() {
		stopEffect();
		startActivityWithAnim(new Intent(this, MyIntimateFriendsActivity.class));
	}

	/**
	 * A non-OK result first clears activityResultPending. Request 2 handles the camera file from
	 * PhotoPicker.imageUri, request 3 a picked file, request 7 a path returned in the intent's
	 * action, and 12345 the avatar preview result.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK && activityResultPending) {
			activityResultPending = false;
		}
		if (requestCode == 2) {
			if (resultCode == RESULT_OK) {
				Uri fileUri = PhotoPicker.imageUri;
				if (fileUri != null) {
					String localFilePath = fileUri.getPath();
					// Bounds for decoding: a picture that fits within 480x640 gets 0 for both
					// bounds. A landscape picture gets 640 wide by 480 high, and any other picture
					// gets 480 wide with the 640 height kept.
					int maxHeight = 640;
					boolean landscape = BitmapLoader.isLandscape(localFilePath);
					int maxWidth;
					if (BitmapLoader.fitsWithin(localFilePath, 480, 640)) {
						maxHeight = 0;
						maxWidth = 0;
					} else if (landscape) {
						maxWidth = 640;
						maxHeight = 480;
					} else {
						maxWidth = 480;
					}
					Bitmap bmap = BitmapLoader.loadBitmap(localFilePath, maxWidth, maxHeight);
					if (bmap == null) {
						return;
					}
					// The EXIF rotation is applied before saving, so the stored copy is upright.
					int degree = getExifRotation(localFilePath);
					if (degree != 0) {
						Matrix m = new Matrix();
						m.preRotate(degree);
						bmap = Bitmap.createBitmap(bmap, 0, 0, bmap.getWidth(), bmap.getHeight(), m, true);
					}
					File destDir = new File(App.imagesDir + "/");
					if (!destDir.exists()) {
						destDir.mkdirs();
					}
					// The copy keeps the source file's name inside the images dir, which is
					// created first if needed.
					File destF = new File(App.imagesDir + "/" + new File(localFilePath).getName());
					BitmapLoader.saveBitmap(this, bmap, Uri.fromFile(destF));
					int maxUploadAvatarWidth = 80;
					if (App.screenWidth < 480) {
						maxUploadAvatarWidth = 60;
					}
					int preferWidth = bmap.getHeight() <= maxUploadAvatarWidth ? bmap.getHeight() : maxUploadAvatarWidth;
					if (bmap.getHeight() > preferWidth) {
						try {
							Matrix matrix = new Matrix();
							matrix.postScale(0.3F, 0.3F);
							Bitmap.createBitmap(bmap, 0, 0, bmap.getWidth(), bmap.getHeight(), matrix, true);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// Starts the upload of the saved copy, not the original file.
					uploadPhoto(destF.getPath());
				}
			}
		} else if (requestCode == 3) {
			if (resultCode == RESULT_OK && data != null) {
				Uri originaluri = data.getData();
				if (originaluri != null) {
					String originpath;
					if (FileUtils.getPathFromUri(originaluri) != null) {
						originpath = FileUtils.getPathFromUri(originaluri);
					} else {
						originpath = originaluri.getPath();
					}
					// A missing or empty source file shows the not-found toast. A file whose MIME
					// string does not end with the checked pattern shows the format error toast.
					File oldFile = FileUtils.getExistingFile(originpath);
					if (oldFile != null && oldFile.length() > 0L) {
						if (FileUtils.getMimeType(oldFile).endsWith("image/*")) {
							File destDir = new File(App.imagesDir + "/");
							if (!destDir.exists()) {
								destDir.mkdirs();
							}
							// Names the copy from the current time in milliseconds times two,
							// inside the images dir.
							File destF = new File(App.imagesDir + "/" + System.currentTimeMillis() * 2L);
							int maxHeight = 640;
							boolean landscape = BitmapLoader.isLandscape(originpath);
							int maxWidth;
							if (BitmapLoader.fitsWithin(originpath, 480, 640)) {
								maxHeight = 0;
								maxWidth = 0;
							} else if (landscape) {
								maxWidth = 640;
								maxHeight = 480;
							} else {
								maxWidth = 480;
							}
							Bitmap bmap = BitmapLoader.loadBitmap(originpath, maxWidth, maxHeight);
							if (bmap != null) {
								// Rotation and saving are skipped when a file with that name
								// already exists; the upload still uses that path.
								if (!destF.exists()) {
									int degree = getExifRotation(originpath);
									if (degree != 0) {
										Matrix m = new Matrix();
										m.preRotate(degree);
										bmap = Bitmap.createBitmap(bmap, 0, 0, bmap.getWidth(), bmap.getHeight(), m,
												true);
									}
									BitmapLoader.saveBitmap(this, bmap, Uri.fromFile(destF));
								}
								int maxUploadAvatarWidth = 80;
								if (App.screenWidth < 480) {
									maxUploadAvatarWidth = 60;
								}
								int preferWidth = bmap.getHeight() <= maxUploadAvatarWidth ? bmap.getHeight()
										: maxUploadAvatarWidth;
								if (bmap.getHeight() > preferWidth) {
									try {
										Matrix matrix = new Matrix();
										matrix.postScale(0.3F, 0.3F);
										Bitmap.createBitmap(bmap, 0, 0, bmap.getWidth(), bmap.getHeight(), matrix,
												true);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
								uploadPhoto(destF.getPath());
							}
						} else {
							ToastHandler.showToast(getString(com.elvavan.duimianduixiang.R.string.string_file_format_error));
						}
					} else {
						ToastHandler.showToast(getString(com.elvavan.duimianduixiang.R.string.string_file_no_exist));
					}
				}
			}
		} else if (requestCode == 7) {
			if (resultCode == RESULT_OK) {
				// The returned intent must carry the file path in its action. Nothing happens when
				// the path is null or the file is missing.
				String path = data.getAction();
				if (path != null && new File(path).exists()) {
					Intent intent = new Intent(NotifyActions.actionRequestUploadPictureToMediaServer);
					intent.putExtra("path", path);
					// The upload name is the part after the last '/', for example "b.jpg" from
					// "/sdcard/a/b.jpg".
					intent.putExtra("name", path.substring(path.lastIndexOf("/") + 1, path.length()));
					sendBroadcast(intent);
					ContactInfo3 photo = new ContactInfo3();
					photo.setPath(path);
					photo.setLocalPath(path);
					pendingPhoto = photo;
					showLoading();
				}
			}
		} else if (requestCode == 12345 && data != null && data.getBooleanExtra("is_ok", false)) {
			Intent intent = new Intent();
			intent.putExtra("is_refresh_vcard", true);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * A null path does nothing. A missing file shows a failure toast. Otherwise, and only when
	 * logged in, the file is sent, recorded as pendingPhoto and the loading view shown, which
	 * blocks the picker until the reply.
	 */
	private void uploadPhoto(String path) {
		if (path != null) {
			if (!new File(path).exists()) {
				ToastUtil.getInstance().showCustomCenterToast(getString(com.elvavan.duimianduixiang.R.string.string_upload_image_path_failed));
			} else if (App.checkNetAndLogin()) {
				sendUploadFileMessage(path, path.substring(path.lastIndexOf("/") + 1, path.length()));
				ContactInfo3 photo = new ContactInfo3();
				photo.setPath(path);
				photo.setLocalPath(path);
				pendingPhoto = photo;
				showLoading();
			}
		}
	}

	/**
	 * Wraps the file path and name in a message of type 36 and broadcasts it app-wide for sending.
	 * Nothing is sent without a network.
	 */
	private void sendUploadFileMessage(String fid, String fileName) {
		if (App.checkNetwork()) {
			Message2 message = new Message2();
			message.setType(36);
			message.setFilePath(fid);
			message.setFileName(fileName);
			Intent intent = new Intent(NotifyActions.actionSendMessage);
			intent.putExtra("msg", message);
			App.appContext.sendBroadcast(intent);
		}
	}

	/**
	 * Copies a readable regular file in 1 KB chunks, creating the target's parent folders first.
	 * When forceCopy is set and the target exists, the target is deleted first. Sources that are
	 * missing, unreadable or not regular files are skipped without notice, and I/O errors are
	 * printed.
	 */
	void copyFile(File source, File target, Boolean forceCopy) {
		if (source.exists() && source.isFile() && source.canRead()) {
			if (!target.getParentFile().exists()) {
				target.getParentFile().mkdirs();
			}
			if (target.exists() && forceCopy) {
				target.delete();
			}
			try {
				FileInputStream fi = new FileInputStream(source);
				FileOutputStream fo = new FileOutputStream(target);
				byte[] buf = new byte[1024];
				int i;
				while ((i = fi.read(buf)) > 0) {
					fo.write(buf, 0, i);
				}
				fi.close();
				fo.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Four entries, whose positions map to the cases in onMoreMenuItemClick: share, edit info,
	 * edit photo wall and cancel. App.useNewDialog picks between the old and new dialog styles.
	 */
	private void showMoreMenu() {
		String[] names = {getString(com.elvavan.duimianduixiang.R.string.share_personal_home),
				getString(com.elvavan.duimianduixiang.R.string.String_edit_person_info),
				getString(com.elvavan.duimianduixiang.R.string.String_edit_my_pic_wall),
				getString(com.elvavan.duimianduixiang.R.string.string_cancel)};
		if (!App.useNewDialog) {
			CustomDialog customDialog = new CustomDialog(this, true, false,
					getString(com.elvavan.duimianduixiang.R.string.string_selecting_operation), names);
			customDialog.setPositiveText(getString(com.elvavan.duimianduixiang.R.string.dialog_cancel));
			customDialog.setPositiveListener(new MoreMenuButtonListener(this, customDialog));
			customDialog.setItemsListener(new MoreMenuItemListener(this, customDialog));
			customDialog.show();
		} else {
			NewStyleDialog d = NewStyleDialog.listDialog(this, false, names);
			d.setTitle(getString(com.elvavan.duimianduixiang.R.string.string_selecting_operation));
			d.setListener(new MoreMenuNewStyleListener(this, d));
			d.setConfirmText(getString(com.elvavan.duimianduixiang.R.string.dialog_cancel));
			d.onSignal();
		}
	}

	/**
	 * Index 0 shares the home page, 1 opens the profile editor and 2 edits photos. The cancel
	 * entry at index 3 falls through to default.
	 */
	private void onMoreMenuItemClick(int which) {
		switch (which) {
		case 0:
			sharePersonalHome();
			break;
		case 1: {
			stopEffect();
			Intent intent = new Intent(this, ReportUserActivity.class);
			// setClass replaces the class given in the constructor, so this intent opens
			// PersonalInfo.
			intent.setClass(this, PersonalInfo.class);
			startActivityWithAnim(intent);
			break;
		}
		case 2:
			onEditPhotos();
			break;
		default:
			break;
		}
	}

	/**
	 * Shares with type 9 and the default image. The link value is the jid with its '@' part
	 * removed.
	 */
	final void shareHomePage() {
		ArrayList shareOptions = ShareUtils.getShareChannels(this);
		ShareParams shareParams = new ShareParams();
		shareParams.type = 9;
		shareParams.useDefaultImage = true;
		shareParams.linkUrl = stripAtSuffix(userProfile.getJid());
		super.showShareDialog(shareOptions, shareParams, false, false, "50402", App.weiboShareImage);
	}

	/**
	 * Returns playback position as whole percent of duration. For example, 15000 ms of 60000 ms
	 * gives 25. With no player, both values are 1, giving 100.
	 */
	private int getPlayProgressPercent() {
		float position = 1.0F;
		float duration;
		if (mediaPlayer != null) {
			duration = mediaPlayer.getDuration();
			position = mediaPlayer.getCurrentPosition();
		} else {
			duration = 1.0F;
		}
		return (int) (position * 100.0F / duration);
	}

	/**
	 * The shared dialog flag is set before the dialog is built, so a second call while the flag is
	 * set does nothing. The checkbox listener handles the don't-show-again choice.
	 */
	final void showGpsDialog() {
		if (!locationDialogShowing) {
			locationDialogShowing = true;
			View view = App.layoutInflater.inflate(com.elvavan.duimianduixiang.R.layout.home_custom_dialog, null);
			((TextView) view.findViewById(com.elvavan.duimianduixiang.R.id.msg)).setVisibility(View.GONE);
			CheckBox box = (CheckBox) view.findViewById(com.elvavan.duimianduixiang.R.id.quitcheckbox);
			box.setText(getString(com.elvavan.duimianduixiang.R.string.string_no_show_again));
			box.setOnCheckedChangeListener(new GpsNoShowAgainListener(this));
			if (!App.useNewDialog) {
				commonDialog = new CustomDialog(this, true, false,
						getString(com.elvavan.duimianduixiang.R.string.home_dialog_gps_title),
						getString(com.elvavan.duimianduixiang.R.string.home_dialog_gps_message), view);
				commonDialog.setPositiveText(getString(com.elvavan.duimianduixiang.R.string.home_dialog_agree));
				commonDialog.setPositiveListener(new GpsAgreeListener(this));
				commonDialog.setNegativeText(getString(com.elvavan.duimianduixiang.R.string.dialog_cancel));
				commonDialog.setNegativeListener(new GpsCancelListener(this));
				commonDialog.setCancelable(false);
				commonDialog.show();
			} else {
				NewStyleDialog d = NewStyleDialog.customViewDialog(this, false, view);
				d.setTitle(getString(com.elvavan.duimianduixiang.R.string.home_dialog_gps_title));
				d.setMessage(getString(com.elvavan.duimianduixiang.R.string.home_dialog_gps_message));
				d.setPositiveText(getString(com.elvavan.duimianduixiang.R.string.home_dialog_agree));
				d.setPositiveListener(new GpsNewStyleAgreeListener(this, d));
				d.setNegativeListener(new GpsNewStyleCancelListener(this, d));
				d.onSignal();
			}
		}
	}

	/**
	 * Clears any running effect first. When appear is 1 or 2 and a homepage picture is set, it
	 * plays a custom effect from the decoded picture, enabled only for appear 1. Otherwise it
	 * plays the profile's preset effect unless that is TYPE_NULL.
	 */
	public void showEntranceEffect(UserInfo2 profile) {
		if (profile != null) {
			stopEffect();
			if (profile.getAppear() != 1 && profile.getAppear() != 2 || TextUtils.isEmpty(profile.getHomepagePic())) {
				if (profile.getHomepageEffect() != EffectType.TYPE_NULL) {
					AnimationEffects.playEffect(this, profile.getHomepageEffect());
				}
			} else {
				loadBackgroundEffect(profile);
				// If the picture is still downloading, photoBitmap is null and the custom effect
				// is skipped; handleIntent replays it once the download reports done.
				if (photoBitmap != null) {
					AnimationEffects.playCustomEffect(this, isEnabled(profile.getAppear()), toDrawable(photoBitmap));
				}
			}
		}
	}

	public void stopEffect() {
		AnimationEffects.clearEffects();
	}

	/**
	 * Records which choice was made, then broadcasts the title key with "plaza" set to the
	 * opposite of showOnSquare.
	 */
	private void setTitleOnSquare(String key, boolean showOnSquare) {
		if (showOnSquare) {
			EventTracker.onEvent(this, "CHOOSE_SQUARE_TITLE", null, null);
		} else {
			EventTracker.onEvent(this, "CANCLE_SQUARE_TITLE", null, null);
		}
		Intent intent = new Intent(NotifyActions.notifyTitlesResult);
		intent.putExtra("", key);
		intent.putExtra("plaza", !showOnSquare);
		sendBroadcast(intent);
	}

	/**
	 * Shares the dialog flag with showGpsDialog, so only one of the two dialogs opens. The message
	 * is the cache-size template filled with the given size.
	 */
	void showCleanCacheDialog(String cacheSize) {
		if (!locationDialogShowing) {
			locationDialogShowing = true;
			View view = App.layoutInflater.inflate(com.elvavan.duimianduixiang.R.layout.home_custom_dialog, null);
			view.findViewById(com.elvavan.duimianduixiang.R.id.msg).setVisibility(View.GONE);
			CheckBox box = (CheckBox) view.findViewById(com.elvavan.duimianduixiang.R.id.quitcheckbox);
			box.setText(getString(com.elvavan.duimianduixiang.R.string.string_no_show_again));
			box.setOnCheckedChangeListener(new CacheNoShowAgainListener(this));
			String message = String.format(getString(com.elvavan.duimianduixiang.R.string.string_dialog_cache), cacheSize);
			CustomDialog customDialog = new CustomDialog(this, true, false,
					getResources().getString(com.elvavan.duimianduixiang.R.string.string_clean_cache), message, view);
			customDialog.setNegativeText(getString(com.elvavan.duimianduixiang.R.string.dialog_cancel));
			customDialog.setNegativeListener(new CacheCancelListener(this, customDialog));
			customDialog.setPositiveText(getString(com.elvavan.duimianduixiang.R.string.dialog_clean));
			customDialog.setPositiveListener(new CacheCleanListener(this, customDialog));
			App.B = false;
			customDialog.show();
		}
	}

	private void bindMedals() {
		bindMedalCount();
		setMedalClickListener(this, userProfile);
	}

	/**
	 * Each call attaches a new listener holding the given profile, so medal taps use the profile
	 * current at bind time.
	 */
	private void setMedalClickListener(BaseActivity activity, UserInfo2 profile) {
		medalLayout.setOnClickListener(new MedalClickListener(this, activity, profile));
	}

	/**
	 * The count label uses the profile's honor count, and the icons come from its honor list.
	 */
	private void bindMedalCount() {
		if (userProfile != null) {
			String text = String.format(getResources()
					.getString(com.elvavan.duimianduixiang.R.string.string_brackets_value),
					Integer.valueOf(userProfile.getHonorCount()));
			medalsNumText.setText(text);
			xunzhanText.setText(getResources().getString(com.elvavan.duimianduixiang.R.string.string_base_medals_value));
			bindMedalIcons();
		}
	}

	/**
	 * With cars, the horizontal list gets one cell height plus 8 dp side margins and a new adapter
	 * over the car list. With no cars, a full-width tip row of the same height is shown instead.
	 */
	private void bindCars() {
		if (userProfile != null) {
			carNumText.setText(String.format(getString(com.elvavan.duimianduixiang.R.string.string_brackets_value),
					Integer.valueOf(userProfile.getCars().size())));
			if (userProfile.getCars() != null && !userProfile.getCars().isEmpty()) {
				int scHeight = (int) ((App.screenWidth - App.screenDensity * 16.0F) / 4.0F);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, scHeight);
				lp.setMargins((int) (App.screenDensity * 8.0F), 0, (int) (App.screenDensity * 8.0F), 0);
				carList.setLayoutParams(lp);
				goneView(noCarLayout);
				showView(carList);
				carListAdapter = new HomeCarAdapter(this, userProfile.getCars());
				carList.setAdapter(carListAdapter);
			} else {
				noCarTipsText.setText(getString(com.elvavan.duimianduixiang.R.string.home_page_no_car_tips));
				int scHeight = (int) ((App.screenWidth - App.screenDensity * 16.0F) / 4.0F);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, scHeight);
				noCarLayout.setLayoutParams(lp);
				goneView(carList);
				showView(noCarLayout);
			}
		}
	}

	private void layoutMedalViews() {
		int scHeight = (int) ((App.screenWidth - App.screenDensity * 16.0F) / 4.0F);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(scHeight, scHeight);
		lp.gravity = Gravity.CENTER;
		medalsLayout1.setLayoutParams(lp);
		medalsLayout2.setLayoutParams(lp);
		medalsLayout3.setLayoutParams(lp);
		medalsLayout4.setLayoutParams(lp);
		LinearLayout.LayoutParams iconlp = new LinearLayout.LayoutParams((int) (scHeight - App.screenDensity * 16.0F),
				(int) (scHeight - App.screenDensity * 16.0F));
		iconlp.gravity = Gravity.CENTER_VERTICAL;
		medalsIcon1.setLayoutParams(iconlp);
		medalsIcon2.setLayoutParams(iconlp);
		medalsIcon3.setLayoutParams(iconlp);
		medalsIcon4.setLayoutParams(iconlp);
	}

	/**
	 * Reads at most the first four medals; the loop stops after the fourth. Empty slots become
	 * INVISIBLE so the row keeps its layout.
	 */
	private void bindMedalIcons() {
		String icon4 = null;
		if (userProfile != null) {
			medalsRootLayout.setVisibility(View.VISIBLE);
			ArrayList list = userProfile.getHonors();
			int size = list.size();
			int i = 0;
			String title3 = null;
			String title2 = null;
			String title1 = null;
			String icon3 = null;
			String icon2 = null;
			String icon1 = null;
			String title4;
			while (true) {
				if (i >= size) {
					title4 = null;
					break;
				}
				if (i == 0) {
					icon1 = ((MedalItem) list.get(i)).getIcon();
					title1 = ((MedalItem) list.get(i)).getLight();
				} else if (i == 1) {
					icon2 = ((MedalItem) list.get(i)).getIcon();
					title2 = ((MedalItem) list.get(i)).getLight();
				} else if (i == 2) {
					icon3 = ((MedalItem) list.get(i)).getIcon();
					title3 = ((MedalItem) list.get(i)).getLight();
				} else if (i == 3) {
					icon4 = ((MedalItem) list.get(i)).getIcon();
					title4 = ((MedalItem) list.get(i)).getLight();
					break;
				}
				i++;
			}
			if (icon1 != null) {
				medalsLayout1.setVisibility(View.VISIBLE);
				loadMedalIcon(icon1, medalsIcon1, title1);
			} else {
				medalsLayout1.setVisibility(View.INVISIBLE);
			}
			if (icon2 != null) {
				medalsLayout2.setVisibility(View.VISIBLE);
				loadMedalIcon(icon2, medalsIcon2, title2);
			} else {
				medalsLayout2.setVisibility(View.INVISIBLE);
			}
			if (icon3 != null) {
				medalsLayout3.setVisibility(View.VISIBLE);
				loadMedalIcon(icon3, medalsIcon3, title3);
			} else {
				medalsLayout3.setVisibility(View.INVISIBLE);
			}
			if (icon4 != null) {
				medalsLayout4.setVisibility(View.VISIBLE);
				loadMedalIcon(icon4, medalsIcon4, title4);
				return;
			}
			medalsLayout4.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Skips empty icon names. The URL-plus-hash tag prevents loading the same image into the same
	 * view twice.
	 */
	private void loadMedalIcon(String icon, NetworkedCacheableImageView view, String title) {
		if (!TextUtils.isEmpty(icon)) {
			String url = App.getImageUrl(icon);
			if (!hasActiveTag(url + view.hashCode())) {
				addActiveTag(url + view.hashCode());
				view.loadImage(url, 100.0F, false, App.roundOptions);
			}
		}
	}

	/**
	 * Only the hall of fame frame is handled; its tag holds the title set in bindHallOfFameHonor.
	 */
	private void onHonorFrameClick(View view) {
		switch (view.getId()) {
		case com.elvavan.duimianduixiang.R.id.honor_halloffame_fl: {
			ContactInfo vcard = (ContactInfo) view.getTag();
			honorHallExpanded = toggleHallOfFame(honorHallFrame, honorHallExpanded, vcard.getEmail());
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Posts the share work to a Handler on the calling thread, so it runs after the loading view
	 * shown by the caller.
	 */
	private void postShare() {
		new Handler().post(new ShareRunnable(this));
	}

	/**
	 * Blocks repeat shares while one is being prepared and makes the loading view non-cancelable
	 * during that time.
	 */
	void sharePersonalHome() {
		if (!isSharing) {
			isSharing = true;
			setLoadingCancelable(false);
			showLoading();
			postShare();
		}
	}

	/**
	 * The order of this list is the order in which bindHonors hands out free frames to unknown
	 * titles: bottom row first, then top row, hall, shitu, one-group and the dongtai frame.
	 */
	private void initHonorFrames() {
		photoViews = new ArrayList<>();
		photoViews.add(honorHotFrame2_bottom);
		photoViews.add(honorRegalFrame2_bottom);
		photoViews.add(honorNewFrame2_bottom);
		photoViews.add(honorGlamourFrame2_bottom);
		photoViews.add(honorHotFrame);
		photoViews.add(honorRegalFrame);
		photoViews.add(honorNewFrame);
		photoViews.add(honorGlamourFrame);
		photoViews.add(honorHallFrame);
		photoViews.add(honorShituFrame);
		photoViews.add(oneGroupFrame);
		photoViews.add(findViewById(com.elvavan.duimianduixiang.R.id.honor_dongtai_fl));
	}

	private void initScrollView() {
		scrollView.setScrollListener(this);
	}

	private void bindGodInfo() {
		BadgeHelper.showGodLevel(this, godText, godHeartImage, userProfile);
	}

	/**
	 * Shows the marriage row only for relation type 5. The day count comes from the relation's
	 * publish time, and the lover avatar from its author field.
	 */
	private void bindMarriageDays() {
		if (App.Session.getRelationInfo() != null && App.Session.getRelationInfo().getType() == 5) {
			showView(marriageLayout);
			setTextIfNotEmpty(marryDaysText, App.Session.getRelationInfo().getPublishTime() + getString(com.elvavan.duimianduixiang.R.string.day));
			loverAvatar.loadImage(App.getImageUrl(App.Session.getRelationInfo().getAuthor()), false, 100.0F, null);
		} else {
			goneView(marriageLayout);
		}
	}

	/**
	 * Hides both marriage views, then shows one depending on relation type. The level color
	 * defaults to "ffffff" when none is set; a color string Color.parseColor rejects is caught and
	 * the text keeps its current color.
	 */
	private void bindMarriageState() {
		goneView(marryAnim);
		goneView(hasMarryLayout);
		setClick(marryAnim, marryClickListener);
		setClick(hasMarryLayout, marryClickListener);
		String color = App.Session.getRelationInfo().getIcon();
		if (TextUtils.isEmpty(color)) {
			color = "ffffff";
		}
		switch (App.Session.getRelationInfo().getType()) {
		case 2:
			// Type 2 shows the plain proposal icon only when the relation tag equals the session
			// jid.
			if (App.Session.getRelationInfo().getTag().equals(App.Session.getJid())) {
				showProposeIcon(false);
			}
			break;
		case 4:
		case 6:
			showProposeIcon(true);
			break;
		case 5:
			showView(hasMarryLayout);
			setTextIfNotEmpty(marryLevel, App.Session.getRelationInfo().getUrl());
			try {
				marryLevel.setTextColor(Color.parseColor("#" + color));
			} catch (Exception e) {
				e.printStackTrace();
			}
			showById(com.elvavan.duimianduixiang.R.id.ll_base_marry);
			marryAvatar.loadImage(App.getImageUrl(App.Session.getRelationInfo().getAuthor()), false, 0.0F, TAG);
			break;
		default:
			break;
		}
	}

	/**
	 * Relation types 0 and 3 only show a toast. Type 1 opens the proposal page. Type 2 opens it
	 * when the tag matches this profile, and otherwise shows the wait dialog. Types 4 and 6 open
	 * the marriage page, and 5 opens the marriage home.
	 */
	final void onMarriageClick() {
		switch (App.Session.getRelationInfo().getType()) {
		case 0:
		case 3:
			ToastUtil.getInstance().showCustomCenterToast(getString(com.elvavan.duimianduixiang.R.string.string_single_click_marry));
			break;
		case 1:
			openPropose();
			break;
		case 2:
			if (App.Session.getRelationInfo().getTag().equals(userProfile.getJid())) {
				openPropose();
			} else {
				showWaitWeddingDialog();
			}
			break;
		case 4:
		case 6:
			openMarryActivity();
			break;
		case 5: {
			stopEffect();
			Intent intent = new Intent(this, CheckMyMarryHomeActivity.class);
			intent.putExtra("marryId", App.Session.getRelationInfo().getUpdateTime());
			startActivityWithAnim(intent);
			break;
		}
		default:
			break;
		}
	}

	private void openPropose() {
		stopEffect();
		Intent intent = new Intent(this, ProposeActivity.class);
		intent.putExtra("jid", userProfile.getRelationInfo().getTag());
		// marJid names the other party: the relation's name when this user is the tag, otherwise
		// this user's own jid.
		if (userProfile.getJid().equals(userProfile.getRelationInfo().getTag())) {
			intent.putExtra("marJid", userProfile.getRelationInfo().getName());
		} else {
			intent.putExtra("marJid", userProfile.getJid());
		}
		startActivityWithAnim(intent);
	}

	private void showProposeIcon(boolean isOK) {
		showView(marryAnim);
		if (isOK) {
			marryAnim.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.selfpage_icon_proposed2);
		} else {
			marryAnim.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.selfpage_icon_proposed);
		}
	}

	/**
	 * Single-action dialog: only the left button has text and a listener.
	 */
	private void showWaitWeddingDialog() {
		String text = getString(com.elvavan.duimianduixiang.R.string.string_wait_other_side_wedding_arrange);
		CustomDialog d = new CustomDialog(this, false, false,
				getString(com.elvavan.duimianduixiang.R.string.home_dialog_title), text);
		d.setLeftText(getString(com.elvavan.duimianduixiang.R.string.dialog_know));
		d.setLeftClickListener(new WeddingWaitDialogListener(this, d));
		d.setRightText("");
		d.show();
	}

	/**
	 * With a non-empty tag list, the heading shows the relation's position value as the count and
	 * the protectors load in a background task. Otherwise the count shows 0 and the empty layout
	 * replaces the list.
	 */
	private void bindProtectors() {
		if (App.Session.getRelationInfo().getTags() != null && App.Session.getRelationInfo().getTags().size() > 0) {
			protectText.setText(getResources().getString(com.elvavan.duimianduixiang.R.string.string_my_protect)
					+ String.format(getString(com.elvavan.duimianduixiang.R.string.string_brackets_value),
					Integer.valueOf(App.Session.getRelationInfo().getPosition())));
			showView(protectorLayout);
			goneView(noProtectLayout);
			protectorLayout.setTag(App.Session);
			protectorLayout.setOnClickListener(protectClickListener);
			loadProtectors(App.Session.getRelationInfo().getTags());
		} else {
			protectText.setText(getResources().getString(com.elvavan.duimianduixiang.R.string.string_my_protect)
					+ String.format(getString(com.elvavan.duimianduixiang.R.string.string_brackets_value),
					Integer.valueOf(0)));
			protectorLayout.setVisibility(View.GONE);
			noProtectLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Does nothing for an empty list. The task receives the list and fills the protector slots
	 * through the static forwarder.
	 */
	private void loadProtectors(ArrayList protects) {
		if (protects.size() > 0) {
			goneView(noProtectLayout);
			showView(protectorLayout);
			new ProtectorLoadTask(this, protects).execute(new String[]{""});
		}
	}

	/**
	 * Loads the protector's avatar and shows its relation rank followed by the day unit.
	 */
	private void bindProtectorItem(int currentLevel, UserInfo2 vcard, NetworkedCacheableImageView image,
			ImageView levelImage, TextView dayText) {
		image.loadImage(App.getImageUrl(vcard.getAvatar()), false, false, 100.0F, TAG);
		dayText.setText(vcard.getRelationInfo().getRank() + getString(com.elvavan.duimianduixiang.R.string.day));
	}

	private void openProtectActivity(UserInfo2 vcard) {
		stopEffect();
		Intent intent = new Intent(this, MyProtectActivity.class);
		intent.putExtra("u", vcard);
		startActivityWithAnim(intent);
	}

	private void layoutProtectViews() {
		int scHeight = (int) ((App.screenWidth - App.screenDensity * 16.0F) / 4.0F);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(scHeight, scHeight);
		lp.gravity = Gravity.CENTER_VERTICAL;
		protectLayout1.setLayoutParams(lp);
		protectLayout2.setLayoutParams(lp);
		protectLayout3.setLayoutParams(lp);
		protectLayout4.setLayoutParams(lp);
		FrameLayout.LayoutParams iconlp = new FrameLayout.LayoutParams((int) (scHeight - App.screenDensity * 16.0F),
				(int) (scHeight - App.screenDensity * 16.0F));
		iconlp.gravity = Gravity.CENTER_VERTICAL;
		protectIcon1.setLayoutParams(iconlp);
		protectIcon2.setLayoutParams(iconlp);
		protectIcon3.setLayoutParams(iconlp);
		protectIcon4.setLayoutParams(iconlp);
	}

	/**
	 * A blank first argument hides this image and the first master frame; otherwise it reveals the
	 * master section and hides the empty layout. In both cases the icon is still requested.
	 */
	private void bindMasterIcon(String first, String icon, NetworkedCacheableImageView image) {
		if (StringUtils.isBlank(first)) {
			goneView(image);
			goneView(masterFrame1);
		} else {
			showView(image);
			showView(masterFrameLayout);
			showView(masterFrame1);
			goneView(noMasterLayout);
		}
		image.loadImage(App.getImageUrl(icon), false, 100.0F, null);
	}

	private void layoutMasterViews() {
		// Master frames are 10 px taller than the shared cell size; the icons keep the usual 16 dp
		// inset.
		int scHeight = (int) ((App.screenWidth - App.screenDensity * 16.0F) / 4.0F);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(scHeight, scHeight + 10);
		lp.gravity = Gravity.CENTER_VERTICAL;
		masterFrame1.setLayoutParams(lp);
		masterFrame2.setLayoutParams(lp);
		masterFrame3.setLayoutParams(lp);
		masterFrame4.setLayoutParams(lp);
		FrameLayout.LayoutParams iconlp = new FrameLayout.LayoutParams((int) (scHeight - App.screenDensity * 16.0F),
				(int) (scHeight - App.screenDensity * 16.0F));
		iconlp.gravity = Gravity.CENTER_VERTICAL;
		masterIcon1.setLayoutParams(iconlp);
		masterIcon2.setLayoutParams(iconlp);
		masterIcon3.setLayoutParams(iconlp);
		masterIcon4.setLayoutParams(iconlp);
	}

	private void layoutBrotherViews() {
		int scHeight = (int) ((App.screenWidth - App.screenDensity * 16.0F) / 4.0F);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(scHeight, scHeight);
		lp.gravity = Gravity.CENTER_VERTICAL;
		brothersLayout1.setLayoutParams(lp);
		brothersLayout2.setLayoutParams(lp);
		brothersLayout3.setLayoutParams(lp);
		brothersLayout4.setLayoutParams(lp);
		FrameLayout.LayoutParams iconlp = new FrameLayout.LayoutParams((int) (scHeight - App.screenDensity * 16.0F),
				(int) (scHeight - App.screenDensity * 16.0F));
		iconlp.gravity = Gravity.CENTER_VERTICAL;
		brothersIcon1.setLayoutParams(iconlp);
		brothersIcon2.setLayoutParams(iconlp);
		brothersIcon3.setLayoutParams(iconlp);
		brothersIcon4.setLayoutParams(iconlp);
	}

	/**
	 * A non-empty source shows the master logo and binds it into the first master icon. The count
	 * label uses App.masterCount rather than the list size, and a non-empty list is loaded in a
	 * background task.
	 */
	private void bindMasters(List masters) {
		String logo = App.Session.getRelationInfo().getSource();
		if (TextUtils.isEmpty(logo)) {
			masterLogoImage.setVisibility(View.GONE);
		} else {
			masterLogoImage.setVisibility(View.VISIBLE);
			bindMasterIcon(App.Session.getRelationInfo().getSource(), App.Session.getRelationInfo().getCoverUrl(), masterIcon1);
		}
		if (masters.size() > 0) {
			masterText.setText(getResources().getString(com.elvavan.duimianduixiang.R.string.string_my_master_apprentice)
					+ String.format(getString(com.elvavan.duimianduixiang.R.string.string_brackets_value),
					Integer.valueOf(App.masterCount)));
			showView(masterFrameLayout);
			goneView(noMasterLayout);
			new MasterLoadTask(this, masters, logo).execute(new String[]{""});
		} else {
			masterText.setText(getResources().getString(com.elvavan.duimianduixiang.R.string.string_my_master_apprentice)
					+ String.format(getString(com.elvavan.duimianduixiang.R.string.string_brackets_value),
					Integer.valueOf(0)));
			goneView(masterFrameLayout);
			showView(noMasterLayout);
		}
	}

	private void loadVcardAvatar(UserInfo2 vcard, NetworkedCacheableImageView image) {
		image.loadImage(App.getImageUrl(vcard.getAvatar()), false, false, 100.0F, TAG);
	}

	/**
	 * Three cases. No sworn info shows 0 and the empty layout. Info that is neither status 6, nor
	 * joined with meJoin 1, nor flagged 1 also shows 0. Otherwise the fellows count is shown and
	 * the members load, with the sworn ID as the layout tag for its click listener.
	 */
	private void bindSworn() {
		if (App.Session.getRelationInfo().getSwornInfo() == null) {
			jiebaiText.setText(getResources().getString(com.elvavan.duimianduixiang.R.string.string_my_jiebai)
					+ String.format(getString(com.elvavan.duimianduixiang.R.string.string_brackets_value),
					Integer.valueOf(0)));
			goneView(swornLayout);
			showView(noSwornLayout);
		} else if (NumberParser.parseIntOrDefault(App.Session.getRelationInfo().getSwornInfo().getStatus(), 0) != 6 && App.Session.getRelationInfo().getSwornInfo().getMeJoin() != 1
				&& NumberParser.parseIntOrDefault(App.Session.getRelationInfo().getSwornInfo().getFlag(), 0) != 1) {
			jiebaiText.setText(getResources().getString(com.elvavan.duimianduixiang.R.string.string_my_jiebai)
					+ String.format(getString(com.elvavan.duimianduixiang.R.string.string_brackets_value),
					Integer.valueOf(0)));
			showView(noSwornLayout);
			goneView(swornLayout);
		} else {
			jiebaiText.setText(getResources().getString(com.elvavan.duimianduixiang.R.string.string_my_jiebai)
					+ String.format(getString(com.elvavan.duimianduixiang.R.string.string_brackets_value),
					Integer.valueOf(App.Session.getRelationInfo().getSwornInfo().getFellows().size())));
			goneView(noSwornLayout);
			showView(swornLayout);
			loadSwornMembers(App.Session.getRelationInfo().getSwornInfo());
			swornLayout.setTag(App.Session.getRelationInfo().getSwornInfo().getId());
			swornLayout.setOnClickListener(new SwornClickListener(this));
		}
	}

	private void loadSwornMembers(SwornInfo info) {
		if (info != null && info.getFellows().size() > 0) {
			showView(swornLayout);
			goneView(noSwornLayout);
			new SwornLoadTask(this, info).execute(new String[]{""});
		}
	}

	/**
	 * An empty icon name leaves the view unchanged, so a slot shows only when an icon exists.
	 */
	private void loadSwornIcon(int sworn, String icon, NetworkedCacheableImageView view) {
		if (!StringUtils.isEmpty(icon)) {
			view.setVisibility(View.VISIBLE);
			view.loadImage(App.getImageUrl(icon), false, 100.0F, TAG);
		}
	}

	/**
	 * A global event file shows a floating entry that bounces from y 0.1 to -30 px over one
	 * second, reversing without end. The profile's own event then sets its icon and title, dimmed
	 * to 0.4 alpha for state 3.
	 */
	private void bindActivityEntry(UserInfo2 vcard) {
		if (vcard != null) {
			if (!TextUtils.isEmpty(App.eventFileId)) {
				showView(activityAnimImage);
				activityAnimImage.loadImage(App.getImageUrl(App.eventFileId), 0.0F, false, App.roundOptions);
				Animation animation = new TranslateAnimation(0.1F, 0.1F, 0.1F, -30.0F);
				animation.setDuration(1000L);
				animation.setRepeatCount(Animation.INFINITE);
				animation.setRepeatMode(Animation.REVERSE);
				activityAnimImage.startAnimation(animation);
			}
			if (vcard.getEvent() != null) {
				String state = vcard.getEvent().getType();
				if (!TextUtils.isEmpty(vcard.getEvent().getFileId())) {
					showView(sendVoiceIntent);
					sendVoiceIntent.loadImage(App.getImageUrl(vcard.getEvent().getFileId()), 0.0F, false, App.roundOptions);
					if (NumberParser.parseIntOrDefault(state, 0) == 3) {
						sendVoiceIntent.setAlpha(0.4F);
					} else {
						sendVoiceIntent.setAlpha(1.0F);
					}
				}
				if (!TextUtils.isEmpty(vcard.getEvent().getTitle())) {
					showView((View) activityTitle);
					activityTitle.setText(vcard.getEvent().getTitle());
					if (NumberParser.parseIntOrDefault(state, 0) == 3) {
						activityTitle.setAlpha(0.4F);
					} else {
						activityTitle.setAlpha(1.0F);
					}
				}
				sendVoiceIntent.setTag(vcard);
				// State 1 and state 2 each get their own listener, and other states fall back to
				// this activity's onClick. An empty state attaches nothing.
				if (!TextUtils.isEmpty(state)) {
					if (NumberParser.parseIntOrDefault(state, 0) == 1) {
						sendVoiceIntent.setOnClickListener(new ActivityEntryClickListener(this));
					} else if (NumberParser.parseIntOrDefault(state, 0) == 2) {
						sendVoiceIntent.setOnClickListener(new ActivityChatClickListener(this));
					} else {
						sendVoiceIntent.setOnClickListener(this);
					}
				}
			}
		}
	}

	/**
	 * The title always shows the photo count. With photos, the first eight fill fixed slots, and
	 * each icon's tag carries its URL for the click listener. Empty slots from the second on have
	 * their icons made INVISIBLE.
	 */
	private void bindPhotos() {
		if (userProfile != null) {
			setTextById(com.elvavan.duimianduixiang.R.id.tv_photo_title,
					getString(com.elvavan.duimianduixiang.R.string.string_my_photo_list)
					+ String.format(getString(com.elvavan.duimianduixiang.R.string.TxtFollowSum),
					Integer.valueOf(userProfile.getPhotoCount())));
			showById(com.elvavan.duimianduixiang.R.id.tv_upload_photo);
			showView(photoLayout);
			if (userProfile.getPhotos() != null && userProfile.getPhotos().size() > 0) {
				ArrayList list = userProfile.getPhotos();
				int size = list.size();
				ContactInfo3 photo1 = null, photo2 = null, photo3 = null, photo4 = null, photo5 = null,
						photo6 = null, photo7 = null, photo8 = null;
				for (int j = 0; j < size; j++) {
					if (j == 0) {
						photo1 = (ContactInfo3) list.get(j);
					} else if (j == 1) {
						photo2 = (ContactInfo3) list.get(j);
					} else if (j == 2) {
						photo3 = (ContactInfo3) list.get(j);
					} else if (j == 3) {
						photo4 = (ContactInfo3) list.get(j);
					} else if (j == 4) {
						photo5 = (ContactInfo3) list.get(j);
					} else if (j == 5) {
						photo6 = (ContactInfo3) list.get(j);
					} else if (j == 6) {
						photo7 = (ContactInfo3) list.get(j);
					} else if (j == 7) {
						photo8 = (ContactInfo3) list.get(j);
					}
				}

				if (photo1 != null) {
					photoLayout1.setVisibility(View.VISIBLE);
					photoIcon1.setVisibility(View.VISIBLE);
					String url = App.getImageUrl(photo1.getAddress());
					photoIcon1.loadImage(url, false, 10.0F, TAG);
					photoIcon1.setTag(url);
					setPhotoClickListener(photoIcon1, 0);
				}
				if (photo2 != null) {
					photoLayout2.setVisibility(View.VISIBLE);
					photoIcon2.setVisibility(View.VISIBLE);
					String url = App.getImageUrl(photo2.getAddress());
					photoIcon2.loadImage(url, false, 10.0F, TAG);
					photoIcon2.setTag(url);
					setPhotoClickListener(photoIcon2, 1);
				} else {
					photoIcon2.setVisibility(View.INVISIBLE);
				}
				if (photo3 != null) {
					photoLayout3.setVisibility(View.VISIBLE);
					photoIcon3.setVisibility(View.VISIBLE);
					String url = App.getImageUrl(photo3.getAddress());
					photoIcon3.loadImage(url, false, 10.0F, TAG);
					photoIcon3.setTag(url);
					setPhotoClickListener(photoIcon3, 2);
				} else {
					photoIcon3.setVisibility(View.INVISIBLE);
				}
				if (photo4 != null) {
					photoLayout4.setVisibility(View.VISIBLE);
					photoIcon4.setVisibility(View.VISIBLE);
					String url = App.getImageUrl(photo4.getAddress());
					photoIcon4.loadImage(url, false, 10.0F, TAG);
					photoIcon4.setTag(url);
					setPhotoClickListener(photoIcon4, 3);
				} else {
					photoIcon4.setVisibility(View.INVISIBLE);
				}
				if (photo5 != null) {
					photoLayout5.setVisibility(View.VISIBLE);
					photoIcon5.setVisibility(View.VISIBLE);
					String url = App.getImageUrl(photo5.getAddress());
					photoIcon5.loadImage(url, false, 10.0F, TAG);
					photoIcon5.setTag(url);
					setPhotoClickListener(photoIcon5, 4);
				} else {
					photoIcon5.setVisibility(View.INVISIBLE);
				}
				if (photo6 != null) {
					photoLayout6.setVisibility(View.VISIBLE);
					photoIcon6.setVisibility(View.VISIBLE);
					String url = App.getImageUrl(photo6.getAddress());
					photoIcon6.loadImage(url, false, 10.0F, TAG);
					photoIcon6.setTag(url);
					setPhotoClickListener(photoIcon6, 5);
				} else {
					photoIcon6.setVisibility(View.INVISIBLE);
				}
				if (photo7 != null) {
					photoLayout7.setVisibility(View.VISIBLE);
					photoIcon7.setVisibility(View.VISIBLE);
					String url = App.getImageUrl(photo7.getAddress());
					photoIcon7.loadImage(url, false, 10.0F, TAG);
					photoIcon7.setTag(url);
					setPhotoClickListener(photoIcon7, 6);
				} else {
					photoIcon7.setVisibility(View.INVISIBLE);
				}
				if (photo8 != null) {
					photoLayout8.setVisibility(View.VISIBLE);
					photoIcon8.setVisibility(View.VISIBLE);
					String url = App.getImageUrl(photo8.getAddress());
					photoIcon8.loadImage(url, false, 10.0F, TAG);
					photoIcon8.setTag(url);
					setPhotoClickListener(photoIcon8, 7);
				} else {
					photoIcon8.setVisibility(View.INVISIBLE);
				}
			} else {
				// With no photos, the first slot becomes an add-picture button. Slots 2-4 are
				// INVISIBLE to keep the first row's width, and 5-8 are removed.
				photoIcon1.setImageResource(com.elvavan.duimianduixiang.R.drawable.personal_info_add_pic_selector);
				photoIcon1.setOnClickListener(new PersonInfoActionClickListener(this));
				photoLayout2.setVisibility(View.INVISIBLE);
				photoLayout3.setVisibility(View.INVISIBLE);
				photoLayout4.setVisibility(View.INVISIBLE);
				photoLayout5.setVisibility(View.GONE);
				photoLayout6.setVisibility(View.GONE);
				photoLayout7.setVisibility(View.GONE);
				photoLayout8.setVisibility(View.GONE);
			}
		}
	}

	private void setPhotoClickListener(View view, int position) {
		if (view != null) {
			setClick(view, new IndexedTagClickListener(this, position));
		}
	}

	/**
	 * An empty URI is ignored. The add-photo value opens the picker unless an upload is pending.
	 * Any other value opens the large-picture viewer at that index, with the full photo list and
	 * profile.
	 */
	private void onPhotoClick(String uri, int currentPosition) {
		if (!TextUtils.isEmpty(uri)) {
			new Intent();
			if (uri.equals("10086")) {
				if (pendingPhoto == null) {
					PhotoPicker.showPhotoDialogWithCallback(this,
							getString(com.elvavan.duimianduixiang.R.string.enter_person_info_icon_protocol),
							avatarDialogText);
				}
			} else {
				stopEffect();
				Intent intent = new Intent(this, ViewLargerPic.class);
				intent.putExtra("index", currentPosition);
				intent.putExtra("photos", userProfile.getPhotos());
				intent.putExtra("isMyIcon", true);
				intent.putExtra("user", userProfile);
				startActivityWithAnim(intent);
			}
		}
	}

	private void layoutPhotoViews() {
		// Photo cells use the same quarter-width minus 16 dp size as gifts and medals, with icons
		// 16 dp smaller.
		int scHeight = (int) ((App.screenWidth - App.screenDensity * 16.0F) / 4.0F);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(scHeight, scHeight);
		lp.gravity = Gravity.CENTER_VERTICAL;
		photoLayout1.setLayoutParams(lp);
		photoLayout2.setLayoutParams(lp);
		photoLayout3.setLayoutParams(lp);
		photoLayout4.setLayoutParams(lp);
		photoLayout5.setLayoutParams(lp);
		photoLayout6.setLayoutParams(lp);
		photoLayout7.setLayoutParams(lp);
		photoLayout8.setLayoutParams(lp);
		FrameLayout.LayoutParams iconlp = new FrameLayout.LayoutParams((int) (scHeight - App.screenDensity * 16.0F),
				(int) (scHeight - App.screenDensity * 16.0F));
		iconlp.gravity = Gravity.CENTER_VERTICAL;
		photoIcon1.setLayoutParams(iconlp);
		photoIcon2.setLayoutParams(iconlp);
		photoIcon3.setLayoutParams(iconlp);
		photoIcon4.setLayoutParams(iconlp);
		photoIcon5.setLayoutParams(iconlp);
		photoIcon6.setLayoutParams(iconlp);
		photoIcon7.setLayoutParams(iconlp);
		photoIcon8.setLayoutParams(iconlp);
	}

	private void layoutMarryViews() {
		// The marriage cell uses a 10 dp margin instead of 16. For example, at 1080 px and density
		// 3: (1080-30)/4 = 262 px cell and 232 px avatar.
		int scHeight = (int) ((App.screenWidth - App.screenDensity * 10.0F) / 4.0F);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(scHeight, scHeight);
		lp.gravity = Gravity.CENTER_VERTICAL;
		marryLayout_bottom.setLayoutParams(lp);
		FrameLayout.LayoutParams iconlp = new FrameLayout.LayoutParams((int) (scHeight - App.screenDensity * 10.0F),
				(int) (scHeight - App.screenDensity * 10.0F));
		iconlp.gravity = Gravity.CENTER_VERTICAL;
		loverAvatar.setLayoutParams(iconlp);
	}

	/**
	 * While a voice has been played, the refresh is recorded in voiceDeferred and applied later by
	 * refreshDeferredVoice. Otherwise the voice record is re-read and the button updated now.
	 */
	@Override
	public void onResumeHook() {
		super.onResumeHook();
		if (voicePlayed) {
			voiceDeferred = true;
		} else {
			voiceInfo = userProfile.getVoiceIntro();
			refreshVoiceButton();
		}
	}

	/**
	 * Applies a refresh deferred by onResumeHook, at most once per deferral.
	 */
	final void refreshDeferredVoice() {
		if (voiceDeferred) {
			voiceDeferred = false;
			voiceInfo = userProfile.getVoiceIntro();
			refreshVoiceButton();
		}
	}

	@Override
	public void onIndexSelected(int index) {
		refreshHonorMargins(index);
	}

	/**
	 * First collapses every expanded frame and clears its flag. Each collapse lowers the top
	 * margin by 140 dp, down to the -37 minimum. Then every frame, expanded or not, is shifted by
	 * selectIndex under the same clamping.
	 */
	private void refreshHonorMargins(int selectIndex) {
		if (honorHallExpanded) {
			honorHallExpanded = false;
			collapseFrame(honorHallFrame);
		}
		if (oneGroupExpanded) {
			oneGroupExpanded = false;
			collapseFrame(oneGroupFrame);
		}
		if (honorShituExpanded) {
			honorShituExpanded = false;
			collapseFrame(honorShituFrame);
		}
		if (honorGlamourExpanded) {
			honorGlamourExpanded = false;
			collapseFrame(honorGlamourFrame);
		}
		if (honorHotExpanded) {
			honorHotExpanded = false;
			collapseFrame(honorHotFrame);
		}
		if (honorRegalExpanded) {
			honorRegalExpanded = false;
			collapseFrame(honorRegalFrame);
		}
		if (honorNewExpanded) {
			honorNewExpanded = false;
			collapseFrame(honorNewFrame);
		}
		if (honorHallExpanded) {
			honorHallExpanded = false;
			collapseFrame(honorHallFrame);
		}
		if (oneGroupExpanded) {
			oneGroupExpanded = false;
			collapseFrame(oneGroupFrame);
		}
		if (honorShituExpanded) {
			honorShituExpanded = false;
			collapseFrame(honorShituFrame);
		}
		if (honorGlamour2Expanded) {
			honorGlamour2Expanded = false;
			collapseFrame(honorGlamourFrame2_bottom);
		}
		if (honorHot2Expanded) {
			honorHot2Expanded = false;
			collapseFrame(honorHotFrame2_bottom);
		}
		if (honorRegal2Expanded) {
			honorRegal2Expanded = false;
			collapseFrame(honorRegalFrame2_bottom);
		}
		if (honorNew2Expanded) {
			honorNew2Expanded = false;
			collapseFrame(honorNewFrame2_bottom);
		}
		if (honorDongtaiExpanded) {
			honorDongtaiExpanded = false;
			collapseFrame(findViewById(com.elvavan.duimianduixiang.R.id.honor_dongtai_fl));
		}
		adjustTopMargin(honorGlamourFrame, selectIndex);
		adjustTopMargin(honorHotFrame, selectIndex);
		adjustTopMargin(honorRegalFrame, selectIndex);
		adjustTopMargin(honorNewFrame, selectIndex);
		adjustTopMargin(honorHallFrame, selectIndex);
		adjustTopMargin(honorShituFrame, selectIndex);
		adjustTopMargin(oneGroupFrame, selectIndex);
		adjustTopMargin(honorGlamourFrame2_bottom, selectIndex);
		adjustTopMargin(honorHotFrame2_bottom, selectIndex);
		adjustTopMargin(honorRegalFrame2_bottom, selectIndex);
		adjustTopMargin(honorNewFrame2_bottom, selectIndex);
		adjustTopMargin(findViewById(com.elvavan.duimianduixiang.R.id.honor_dongtai_fl), selectIndex);
	}

	/**
	 * Lowest top margin any honor frame can take when it is moved upward.
	 */
	private final int AVATAR_MARGIN_TOP_MIN = -37;

	// clamps the top margin to a screen-size dependent maximum
	private void adjustTopMargin(View view, int selectIndex) {
		// Negative shifts stop at -37. For example, a margin of 20 shifted by -420 becomes -37.
		// Positive shifts stop at a screen-size cap: 160 for exactly 1440x2560, 110 for other
		// screens over 720x1280, 90 for 720x1280, 60 for 540x960 and 65 otherwise. For example, a
		// margin of 50 plus 105 on 720x1280 becomes 90.
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		int currentTopMargin = lp.topMargin;

		if (selectIndex < 0) {
			if (currentTopMargin + selectIndex >= AVATAR_MARGIN_TOP_MIN) {
				lp.topMargin = currentTopMargin + selectIndex;
			} else {
				lp.topMargin = AVATAR_MARGIN_TOP_MIN;
			}
		} else {
			if (App.screenWidth == 1440 && App.screenHeight == 2560) {
				if (currentTopMargin + selectIndex > 160) {
					lp.topMargin = 160;
				} else {
					lp.topMargin = currentTopMargin + selectIndex;
				}
			} else if (App.screenWidth > 720 && App.screenHeight > 1280) {
				if (currentTopMargin + selectIndex > 110) {
					lp.topMargin = 110;
				} else {
					lp.topMargin = currentTopMargin + selectIndex;
				}
			} else if (App.screenWidth == 720 && App.screenHeight == 1280) {
				if (currentTopMargin + selectIndex > 90) {
					lp.topMargin = 90;
				} else {
					lp.topMargin = currentTopMargin + selectIndex;
				}
			} else if (App.screenWidth == 540 && App.screenHeight == 960) {
				if (currentTopMargin + selectIndex > 60) {
					lp.topMargin = 60;
				} else {
					lp.topMargin = currentTopMargin + selectIndex;
				}
			} else {
				if (currentTopMargin + selectIndex > 65) {
					lp.topMargin = 65;
				} else {
					lp.topMargin = currentTopMargin + selectIndex;
				}
			}
		}

		view.setLayoutParams(lp);
	}

	/**
	 * An expanded frame opens the square-title menu and stays expanded. A collapsed one is pushed
	 * down and reported as expanded.
	 */
	private boolean toggleSquareTitle(View v, boolean expanded, String text, String key, boolean onSquare) {
		if (expanded) {
			showSquareTitleMenu(text, key, onSquare);
		} else {
			expanded = true;
			expandFrame(v, App.dpToPx(this, 140.0F));
		}
		return expanded;
	}

	/**
	 * Shifts the frame down by 140 dp in pixels; adjustTopMargin then caps the result at the
	 * screen-size maximum.
	 */
	private void expandFrame(View view, int selectIndex) {
		adjustTopMargin(view, App.dpToPx(this, 140.0F));
	}

	/**
	 * Shifts the frame up by 140 dp in pixels. For example, at density 3 that is -420, clamped to
	 * -37.
	 */
	private void collapseFrame(View view) {
		adjustTopMargin(view, App.dpToPx(this, -140.0F));
	}

	/**
	 * The middle entry offers removing the title from the square when it is shown there, and
	 * adding it otherwise. The listener receives the title text, key and current state.
	 */
	private void showSquareTitleMenu(String text, String key, boolean onSquare) {
		String[] names;
		if (onSquare) {
			names = new String[]{
					getString(com.elvavan.duimianduixiang.R.string.personal_view_detail_txt),
					getString(com.elvavan.duimianduixiang.R.string.string_no_show_titles_plaza),
					getString(com.elvavan.duimianduixiang.R.string.string_cancel)};
		} else {
			names = new String[]{
					getString(com.elvavan.duimianduixiang.R.string.personal_view_detail_txt),
					getString(com.elvavan.duimianduixiang.R.string.string_show_titiles_plaza),
					getString(com.elvavan.duimianduixiang.R.string.string_cancel)};
		}
		if (!App.useNewDialog) {
			CustomDialog customDialog = new CustomDialog(this, true, false,
					getString(com.elvavan.duimianduixiang.R.string.string_dialog_title), names);
			customDialog.setItemsListener(new TitleMenuItemListener(this, customDialog, text, key, onSquare));
			customDialog.setPositiveText(App.appContext.getString(com.elvavan.duimianduixiang.R.string.dialog_cancel));
			customDialog.setPositiveListener(new TitleMenuCancelListener(this, customDialog));
			customDialog.show();
		} else {
			NewStyleDialog d = NewStyleDialog.listDialog(this, false, names);
			d.setTitle(getString(com.elvavan.duimianduixiang.R.string.string_dialog_title));
			d.setListener(new TitleMenuNewStyleListener(this, d, text, key, onSquare));
			d.setConfirmText(getString(com.elvavan.duimianduixiang.R.string.dialog_cancel));
			d.onSignal();
		}
	}

	/**
	 * The type string is opened directly as a web URL after the event is recorded.
	 */
	private void openFunMeach(String type) {
		EventTracker.onEvent(this, "VIEW_FUN_MEACH", null, null);
		WebViewLauncher.getInstance().openUrl(this, type);
	}

	/**
	 * An expanded hall of fame frame opens a dialog whose listener receives the title text. A
	 * collapsed frame is pushed down and reported as expanded.
	 */
	private boolean toggleHallOfFame(View view, boolean expanded, String text) {
		if (expanded) {
			NewStyleDialog d = NewStyleDialog.listDialog(this, false, new String[]{});
			d.setTitle(getString(com.elvavan.duimianduixiang.R.string.string_dialog_title));
			d.setListener(new HallOfFameDialogListener(this, d, text));
			d.setConfirmText(getString(com.elvavan.duimianduixiang.R.string.dialog_cancel));
			d.onSignal();
		} else {
			expandFrame(view, 140);
			expanded = true;
		}
		return expanded;
	}

	/**
	 * Same two-step toggle used for titles of type 2, including bottom-row titles with an empty
	 * type.
	 */
	private boolean toggleHonorDetail(View view, boolean expanded, String text) {
		if (expanded) {
			NewStyleDialog d = NewStyleDialog.listDialog(this, false, new String[]{});
			d.setTitle(getString(com.elvavan.duimianduixiang.R.string.string_dialog_title));
			d.setListener(new HonorDetailDialogListener(this, d, text));
			d.setConfirmText(getString(com.elvavan.duimianduixiang.R.string.dialog_cancel));
			d.onSignal();
		} else {
			expandFrame(view, 140);
			expanded = true;
		}
		return expanded;
	}

	/**
	 * A missing title hides the dongtai frame. Otherwise the frame is shown and tagged as used;
	 * its level label is shown only when the title has an address.
	 */
	private void bindDongtaiHonor(String key) {
		ContactInfo vcard = (ContactInfo) userProfile.getNewTitles().get(key);
		if (vcard == null) {
			goneViewById(com.elvavan.duimianduixiang.R.id.honor_dongtai_fl);
		} else {
			showById(com.elvavan.duimianduixiang.R.id.honor_dongtai_fl);
			setTextById(com.elvavan.duimianduixiang.R.id.dongtai_text_icon, UiHelper.spaceOutChars(vcard.getName()));
			if (!TextUtils.isEmpty(vcard.getAddress())) {
				showById(com.elvavan.duimianduixiang.R.id.dongtai_lv);
				setTextById(com.elvavan.duimianduixiang.R.id.dongtai_lv, vcard.getAddress());
			} else {
				goneViewById(com.elvavan.duimianduixiang.R.id.dongtai_lv);
			}
			findViewById(com.elvavan.duimianduixiang.R.id.honor_dongtai_fl)
					.setTag(findViewById(com.elvavan.duimianduixiang.R.id.honor_dongtai_fl));
			setClickById(com.elvavan.duimianduixiang.R.id.dongtai_text_icon, new DongtaiClickListener(this, vcard));
		}
	}

	/**
	 * Same two-step toggle as the other dialogs, passing the given square text to the listener.
	 */
	final boolean toggleShituHonor(View view, boolean expanded, String square) {
		if (expanded) {
			NewStyleDialog d = NewStyleDialog.listDialog(this, false, new String[]{});
			d.setTitle(getString(com.elvavan.duimianduixiang.R.string.string_dialog_title));
			d.setListener(new ShituDialogListener(this, d, square));
			d.setConfirmText(getString(com.elvavan.duimianduixiang.R.string.dialog_cancel));
			d.onSignal();
		} else {
			expandFrame(view, 140);
			expanded = true;
		}
		return expanded;
	}

	/**
	 * Under memory pressure, the page's image views are released the same way
	 * setCacheEnabled(true) releases them.
	 */
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		recycleImages(true);
	}

	/**
	 * An intent with "isDone" set decodes the background again and replays the entrance effect.
	 * This is how a custom effect appears after its picture finishes downloading.
	 */
	@Override
	public void handleIntent(Intent intent) {
		super.handleIntent(intent);
		if (intent != null && intent.getBooleanExtra("isDone", false)) {
			loadBackgroundEffect(userProfile);
			showEntranceEffect(userProfile);
		}
	}

	/**
	 * Does nothing without a homepage picture. A copy already in icons2Dir is decoded at once.
	 * Otherwise a download starts from the servlet URL with the picture name as key, and
	 * photoBitmap stays as it was.
	 */
	private void loadBackgroundEffect(UserInfo2 profile) {
		if (!TextUtils.isEmpty(profile.getHomepagePic())) {
			String flag = App.getImageUrl(profile.getHomepagePic());
			if (App.getFileUrlPath(App.icons2Dir, flag) != null) {
				photoBitmap = BitmapLoader.loadBitmap(App.icons2Dir, flag);
			} else {
				com.elvavan.cnmeach.newpack.util.alutils.media.ImageLoader.getInstance().loadImage(this, buildServletUrl(true) + flag, flag, true);
			}
		}
	}

	private Drawable toDrawable(Bitmap bitmap) {
		return new BitmapDrawable(bitmap);
	}

	/**
	 * Only appear value 1 enables the custom effect; 2 still plays it, but with false.
	 */
	private boolean isEnabled(int value) {
		return value == 1;
	}

	/**
	 * Asks for the photo list only while it is not loaded. onIconsUpdated sets the flag, and
	 * finish or onExitActivity reset it.
	 */
	final void notifyAvatarUpdate() {
		if (!userProfile.isPhotoListLoaded()) {
			Intent intent = new Intent(NotifyActions.actionRequestGetUserPhotoList);
			intent.putExtra("jid", userProfile.getJid());
			sendBroadcast(intent);
		}
	}

	/**
	 * Ignores lists for any other jid. For this user it stores the photos, marks the list loaded,
	 * handles a pending effect image and saves the profile.
	 */
	private void onIconsUpdated(Intent intent) {
		String jid = intent.getStringExtra("jid");
		ArrayList list = (ArrayList) intent.getSerializableExtra("list");
		if (!TextUtils.isEmpty(jid) && jid.equals(userProfile.getJid())) {
			userProfile.setPhotos(list);
			userProfile.setPhotoListLoaded(true);
			onLoadError();
			UserPrefs.saveProfile(userProfile);
		}
	}

	/**
	 * The base hook is followed by stopping any voice playback.
	 */
	@Override
	public void onCustomHook() {
		super.onCustomHook();
		stopVoice();
	}

	private void openKgeHome() {
		stopEffect();
		Intent intent = new Intent(this, KgeHomeActivity.class);
		intent.putExtra("jid", userProfile.getJid());
		startActivityWithAnim(intent);
	}

	/**
	 * Both texts are set from the profile. The praise and flower rows show only when count parses
	 * to more than 0; a missing or non-numeric count counts as 0.
	 */
	private void bindKge() {
		setTextIfNotEmpty(kgePraiseText, userProfile.praise);
		setTextIfNotEmpty(kgeFlowerText, userProfile.flowers);
		if (NumberParser.parseIntOrDefault(userProfile.count, 0) > 0) {
			showView(kgePraiseLayout);
			showView(kgeFlowerLayout);
			kgeArrowImage.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.oneself_icon_arrow);
		} else {
			goneView(kgePraiseLayout);
			goneView(kgeFlowerLayout);
			kgeArrowImage.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.oneself_icon_arrow);
		}
	}

	/**
	 * Sends an IQ packet with the jid and a screen element carrying the width and height. The same
	 * namespace string picks the module and names the packet.
	 */
	private void requestRelation(String jid) {
		if (App.checkNetAndLogin()) {
			showLoading();
			ArrayList params = new ArrayList<>();
			RequestParam param = new RequestParam("jid");
			param.setText(jid);
			params.add(param);
			RequestParam screenParam = new RequestParam("screen");
			screenParam.addAttribute("width", "" + App.screenWidth);
			screenParam.addAttribute("height", "" + App.screenHeight);
			params.add(screenParam);
			PacketSender.send(PacketSender.buildPacket(params, NamespaceModuleMap.getInstance().getModuleName("jabber:iq:moblove:vcard:relation"),
					"jabber:iq:moblove:vcard:relation"));
		}
	}

	/**
	 * Same packet shape as requestRelation, sent to the home namespace; its reply ends up in
	 * onGetUserBaseInfo.
	 */
	private void requestHomeInfo(String jid) {
		if (App.checkNetAndLogin()) {
			showLoading();
			ArrayList params = new ArrayList<>();
			RequestParam param = new RequestParam("jid");
			param.setText(jid);
			params.add(param);
			RequestParam screenParam = new RequestParam("screen");
			screenParam.addAttribute("width", "" + App.screenWidth);
			screenParam.addAttribute("height", "" + App.screenHeight);
			params.add(screenParam);
			PacketSender.send(PacketSender.buildPacket(params, NamespaceModuleMap.getInstance().getModuleName("jabber:iq:moblove:vcard:home"),
					"jabber:iq:moblove:vcard:home"));
		}
	}

	/**
	 * The relation reply fills the sworn, protector, marriage and master rows from App.Session.
	 * The first master icon becomes tappable only when a source is set.
	 */
	@Override
	public void onGetUserHomeRelative(RequestInfo ri) {
		super.onGetUserHomeRelative(ri);
		bindSworn();
		bindProtectors();
		bindMarriageState();
		bindMarriageDays();
		bindMasters(App.Session.getRelationInfo().getItems());
		if (!TextUtils.isEmpty(App.Session.getRelationInfo().getSource())) {
			masterIcon1.setOnClickListener(new MasterIconClickListener(this));
		}
	}

	/**
	 * The reply payload replaces userProfile before anything is bound. The god level, entrance
	 * effect and full page binding then read the new data.
	 */
	@Override
	public void onGetUserBaseInfo(RequestInfo ri) {
		super.onGetUserBaseInfo(ri);
		hideLoading();
		userProfile = (UserInfo2) ri.getPayload();
		bindGodInfo();
		showEntranceEffect(userProfile);
		bindUserInfo();
	}

	/**
	 * The hint animation starts only for the new-message event type.
	 */
	@Override
	public void onShowNewMessageHint(RequestInfo ri) {
		super.onShowNewMessageHint(ri);
		if (ri.getHandler() == EventType.SHOW_NEW_MESSAGE_HINT) {
			UiHelper.startNewMessageHint(this, messageHintImage);
		}
	}

	/**
	 * Clears the image, then maps levels 1, 2 and 3 to star, angel and god icons; other levels
	 * leave it empty.
	 */
	public void setLevelIcon(ImageView imageView, int level) {
		imageView.setImageResource(0);
		switch (level) {
		case 1:
			imageView.setImageResource(com.elvavan.duimianduixiang.R.drawable.selfpage_icon_star);
			break;
		case 2:
			imageView.setImageResource(com.elvavan.duimianduixiang.R.drawable.selfpage_icon_angel);
			break;
		case 3:
			imageView.setImageResource(com.elvavan.duimianduixiang.R.drawable.selfpage_icon_god);
			break;
		default:
			imageView.setImageResource(0);
			break;
		}
	}

	/**
	 * Maps the EXIF orientation to degrees, for example ORIENTATION_ROTATE_90 gives 90. Flipped,
	 * transposed or missing orientations give 0, as do an empty path and an unreadable file.
	 */
	private int getExifRotation(String path) {
		int degree = 0;
		if (path == null || path.length() == 0) {
			return degree;
		}
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			default:
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * After the base handling, a trace line is logged and a success toast is shown.
	 */
	@Override
	public void onShareSuccess() {
		super.onShareSuccess();
		LogUtil.trace("Weibo--\u56de\u8c03\u5230\u4e86\u6ca1\uff0c\u64e6\uff01");
		ToastUtil.getInstance().showCustomCenterToast(getString(com.elvavan.duimianduixiang.R.string.share_success));
	}
}
