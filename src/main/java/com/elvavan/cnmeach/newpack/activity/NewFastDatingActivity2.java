/*
 * Runs a screen that shows a swipeable stack of dating partner cards, plays each partner's voice
 * clip, and lets the user start a chat while they have chances left. Cards come from dating
 * requests sent through PacketSender. The service callbacks feed them into TinderView, and each
 * swipe asks for one replacement card. The chance count and the flower countdown come from
 * LooveeService callbacks: updateChanceState starts or stops the timer, onCountdownTick drives the
 * progress bar, and the flower and luck-heart actions broadcast pick or buy requests whose answers
 * return through onPickQuicklyXuehuiFreeCount and onBuyYuehuiCount. remainingChances,
 * currentProfile and flowerPending are read and written across all of these paths.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.ChatMain;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.activity.SimpleCallback;
import com.elvavan.cnmeach.branch.misc.NoticeManager;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.branch.show.chatlist.ShowVoicePlayer;
import com.elvavan.cnmeach.branch.view.TinderView;
import com.elvavan.cnmeach.branch.view.TinderViewListener;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.common.NewbieGuideManager;
import com.elvavan.cnmeach.newpack.util.GiftPopupManager;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.ScoreCalculator;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.util.player.MusicPlayer;
import com.elvavan.cnmeach.newpack.util.player.PlayerCallback;
import com.elvavan.cnmeach.newpack.view.BitmapRecycler;
import com.elvavan.cnmeach.newpack.view.ProgressWheel.ProgressWheel;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.NewCustomDialog;
import com.elvavan.cnmeach.util.ConstellationUtil;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import net.dalrira.UserInfo2;
import net.dalrira.LuckHeart;
import net.dalrira.NotifyActions;
import net.dalrira.UserStats;
import net.calnovan.EventCallback;
import net.calnovan.LooveeService;
import net.calnovan.PacketSender;
import net.calnovan.RequestInfo;
import net.calnovan.RequestParam;

public class NewFastDatingActivity2 extends TitleBarActivity implements
		View.OnClickListener, SimpleCallback, TinderViewListener,
		PlayerCallback, EventCallback {
	/**
	 * Set in onCreate and cleared in finish and onExitActivity, so it is null whenever this screen
	 * is not alive.
	 */
	public static NewFastDatingActivity2 instance = null;
	/**
	 * Static, so it outlives the activity. onBuyYuehuiCount sets it true on a successful purchase
	 * and false on a failed one.
	 */
	static boolean flowerAccepted = false;
	private final String TAG = "NewFastDatingActivity2";
	private ImageButton bottleButton;
	private TextView flowerPotText;
	TextView countText;
	private View startDatingView;
	private ImageView treeView;
	ImageView flowerView;
	ImageView startLabelView;
	private TinderView tinderView;
	private ImageView genderView;
	ImageView audioButton;
	NetworkedCacheableImageView avatarView;
	private ImageView authBadge;
	private ImageView vipBadge;
	private ImageView hallOfFameBadge;
	private ImageView greetRankBadge;
	private ImageView glamourRankBadge;
	private TextView nickText;
	private TextView ageText;
	private TextView zodiacText;
	private TextView summaryText;
	private MusicPlayer audioPlayer;
	ProgressWheel progressWheel;
	private ProgressBar recordingBeatBar;
	private UserStats currentAudio;
	private ImageView waterView;
	private ImageView magicBottleView;
	UserInfo2 currentProfile;
	private String inviteText;
	private ImageView popButton;
	private BitmapDrawable backgroundDrawable;
	private BitmapDrawable frameDrawable;
	private BitmapDrawable shadowDrawable;
	String audioFilePath;
	private AnimationDrawable loadingAnimation;
	private ImageView loadingView;
	private String holyWaterPrice = "";
	/**
	 * -1 means the count has not arrived yet. updateChanceText shows nothing until
	 * onQuicklyXuehuiCount or a pick or buy response replaces it.
	 */
	public int remainingChances = -1;
	FlowerState flowerState = FlowerState.FLOWER_STATE_SEED;
	/**
	 * Set by sendFlowerCommand and cleared only when a pick response fails, so a second tap cannot
	 * send a duplicate pick request while one is outstanding.
	 */
	boolean flowerPending = false;
	private boolean flowerRequestDone = false;
	/**
	 * Result codes compared with response sequences. 801 and 802 select the toast after a failed
	 * pick. handleBuyError matches 805 as a literal rather than through buyLuckHeartCode.
	 */
	private final int fullErrorCode = 802;
	private final int buyLuckHeartCode = 805;
	private final int pickUpErrorCode = 801;
	public boolean isLoaded = false;
	private boolean flowerLocked = false;
	private boolean firstLoad = true;
	private final int cardsPerPage = 6;
	private final int cardStackSize = 8;
	/**
	 * Passed to every luck-heart popup call; the popup opens only when this list is non-null and
	 * non-empty.
	 */
	ArrayList luckHearts = null;
	/**
	 * Id of the last luck heart tapped for purchase, kept as text. showNoMoneyDialog parses it
	 * back to a long, using 0 when parsing fails.
	 */
	String selectedLuckHeartId = "0";
	PopupWindow buyLuckPopup = null;
	/**
	 * Backing list handed to TinderView.setCards. Later batches are put at index 0, and swiped
	 * cards are removed from it.
	 */
	private ArrayList profiles = new ArrayList();
	public int flowerProgress = 0;
	private boolean isPaused = false;
	/**
	 * mainHandler carries mainRunnable and animHandler carries flowerAnimRunnable. Both are
	 * emptied in finish and onExitActivity so no runnable touches views after the screen closes.
	 */
	Handler mainHandler = new Handler();
	Handler animHandler = new Handler();
	private final int animDelayMs = 300;
	int flowerCount = 0;
	private Runnable mainRunnable = new MainRunnable(this);
	int animIndex = 0;
	private Runnable flowerAnimRunnable = new FlowerAnimRunnable(this);
	private BroadcastReceiver eventReceiver = new EventReceiver(this);
	private int audioPosition = 0;
	private DisplayImageOptions imageOptions = null;
	/**
	 * Separate from firstLoad: this flag controls card batches in onXmppNewXiehouEvent, while
	 * firstLoad chooses between showProfile and the flash animation in onRequestXiehou.
	 */
	private boolean isFirstLoad = true;

	/**
	 * Setup order matters: onInitViews finds the stack and flower views, findProfileViews finds
	 * popButton and the profile widgets, and only then can onInitData set popButton's visibility.
	 * setBackPressFinish(false) inside onInitData is overridden by the later
	 * setBackPressFinish(true).
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityState.isTransitioning = false;
		onInitViews();
		findProfileViews();
		onInitData();
		registerEventReceiver();
		ActivityState.isTransitioning = false;
		hideTextView((TextView) null);
		instance = this;
		isLoaded = false;
		setLeftImageMode(false);
		setBackPressFinish(true);
		setTitleBarMode(Side.NON);
		setRightImage(R.drawable.info_white_title);
		// imageOptions must be built before it is handed to tinderView; otherwise the cards would
		// receive a null option set.
		this.initImageOptions();
		tinderView.imageOptions = imageOptions;
		setSwipeEnabled(false);

		// Requests the first batch of cards; the answer arrives in onXmppNewXiehouEvent.
		loadInitialCards();

		requestLuckHeartPrice();

		NewbieGuideManager.showDialogOnceWithWebUrl(
				getResources().getString(R.string.sp_key_new_fast_dating), this,
				getResources().getString(R.string.guild_title_new_fast_dating),
				getResources().getString(R.string.message_new_fast_dating),
				R.drawable.guide_icon_encounters, "xiehou");
	}

	@Override
	protected void onResume() {
		super.onResume();
		isPaused = false;
		refresh();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Releases the avatar bitmap while hidden. Re-marking the cache tag as active keeps the shared
	 * image cache consistent for this screen.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		App.fromContext(this).getImageCache().setTagActive(true, TAG);
		recycleImageView(this.avatarView);
	}

	@Override
	public void setButtonListeners() {
		super.setButtonListeners();
	}

	@Override
	public void onReleaseResources() {
		super.onReleaseResources();
		BitmapRecycler.recycle(this.backgroundDrawable);
		BitmapRecycler.recycle(this.frameDrawable);
		BitmapRecycler.recycle(this.shadowDrawable);
	}

	/**
	 * Bitmaps are recycled before super.onDestroy runs, so nothing that runs during teardown draws
	 * with them afterwards.
	 */
	@Override
	protected void onDestroy() {
		onReleaseResources();
		super.onDestroy();
		App.fromContext(this).getImageCache().setTagActive(true, TAG);
	}

	/**
	 * isPaused blocks playback in onGrabSuccess and the no-money dialog while the screen is in the
	 * background.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		isPaused = true;
		stopPlayer();
	}

	/**
	 * Clears the static instance, pending animations, receivers and the service callback, so that
	 * late broadcasts or ticks do not reach a finished activity.
	 */
	@Override
	public void finish() {
		super.finish();
		instance = null;
		animHandler.removeCallbacks(flowerAnimRunnable);
		mainHandler.removeCallbacks(mainRunnable);
		unregisterReceivers();
		unregisterServiceCallback();
		animHandler.removeCallbacksAndMessages(null);
		if (tinderView != null) {
			tinderView.stopAnimation();
		}
	}

	/**
	 * Repeats the cleanup in finish. The try block absorbs exceptions from unregistering a second
	 * time, because Android's unregisterReceiver throws when the receiver is no longer registered.
	 */
	@Override
	public void onExitActivity() {
		super.onExitActivity();
		instance = null;
		animHandler.removeCallbacks(flowerAnimRunnable);
		mainHandler.removeCallbacks(mainRunnable);
		if (tinderView != null) {
			tinderView.stopAnimation();
		}
		try {
			unregisterReceivers();
			unregisterServiceCallback();
			animHandler.removeCallbacksAndMessages(null);
		} catch (Exception e) {
		}
	}

	/**
	 * Listens for login, voice download results, chat room events and luck-heart price and
	 * purchase results. It also listens for the free-count and buy requests this activity
	 * broadcasts itself.
	 */
	private void registerEventReceiver() {
		IntentFilter eventFilter = new IntentFilter();
		eventFilter.addAction(NotifyActions.loginSuccess);
		eventFilter
				.addAction(NotifyActions.downloadVoiceFileResult);
		eventFilter.addAction(NotifyActions.enterChatroomSuccess);
		eventFilter.addAction(NotifyActions.enterChatroomFail);
		eventFilter.addAction(NotifyActions.notifyGetLuckHeartPriceSuccess);
		eventFilter.addAction(NotifyActions.notifyBuyLuckHeartSuccess);
		eventFilter.addAction(NotifyActions.userExitChatroom);
		eventFilter.addAction(NotifyActions.actionRequestFreeLoveballCount);
		eventFilter.addAction(NotifyActions.actionRequestBuyLuckHeart);

		registerReceiver(eventReceiver, eventFilter);
	}

	@Override
	protected void unregisterReceivers() {
		super.unregisterReceivers();
		// Wrapped in a try block because finish and onExitActivity can both reach this method; the
		// second unregister throws, and the exception is only printed.
		try {
			unregisterReceiver(eventReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onInitViews() {
		super.onInitViews();
		App.pushActivity(this, TAG);
		setContentLayout(R.layout.new_fast_dating_layout2);
		setCenterTextRes(R.string.according_random_search);
		setButtonListeners();
		tinderView = (TinderView) findViewById(R.id.tinder);
		// TinderView needs the screen width to lay out and fling the cards.
		int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		tinderView.setScreenWidth(screenWidth);
		tinderView.listener = this;
		bottleButton = (ImageButton) findViewById(R.id.bottle);
		flowerPotText = (TextView) findViewById(R.id.flowerpot);
		countText = (TextView) findViewById(R.id.count_tv);
		treeView = (ImageView) findViewById(R.id.tree);
		flowerView = (ImageView) findViewById(R.id.flower);
		waterView = (ImageView) findViewById(R.id.water);
		magicBottleView = (ImageView) findViewById(R.id.magic_bottle);
		startLabelView = (ImageView) findViewById(R.id.startlabel);
		onRegisterListeners();
		// Shows nothing on first setup, because remainingChances is still -1 at this point.
		updateChanceText();
	}

	@Override
	public void refresh() {
		super.refresh();
		// Runs on every onResume: while online and logged in, it shows the spinner and broadcasts
		// a request for the free chance count.
		if (App.checkNetAndLogin()) {
			showLoading();
			this.sendBroadcast(new Intent(NotifyActions.actionRequestFreeLoveballCount));
		}
	}

	@Override
	protected void onInitData() {
		super.onInitData();
		// The value set here is overridden later in onCreate by setBackPressFinish(true).
		setBackPressFinish(false);
		registerServiceCallback();
		inviteText = getString(R.string.string_friend_info_invite);
		// The invite text names the opposite sex: "he" by default, and "she" when the logged-in
		// user's gender is "male".
		String tempHeOrShe = getString(R.string.string_he);
		if ("male".equals(App.Session.getGender())) {
			tempHeOrShe = getString(R.string.string_she);
		}
		inviteText += tempHeOrShe;
		// Compares remainingChances with the maximum; popButton is hidden once the user has the
		// maximum number of chances.
		if (remainingChances >= App.maxChanceCount) {
			popButton.setVisibility(View.GONE);
		} else {
			popButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onRegisterListeners() {
		super.onRegisterListeners();
		bottleButton.setOnClickListener(this);
		countText.setOnClickListener(this);
		treeView.setOnClickListener(this);
		flowerView.setOnClickListener(this);
		waterView.setOnClickListener(this);
		findViewById(R.id.change).setOnClickListener(this);
		findViewById(R.id.start_dating).setOnClickListener(this);
		findViewById(R.id.icon).setOnClickListener(this);
		setClickById(R.id.time_ll, this);
		setClickById(R.id.audio_ll, this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The title-bar buttons and the audio button appear here alongside this class's own views
		// because super.onClick dispatches first and every click reaches this switch.
		switch (v.getId()) {
		case R.id.icon:
			openProfile();
			break;
		case R.id.button_right:
		case R.id.img_button_right:
			WebViewLauncher.getInstance().openUrlVariant(this, "xiehou");
			break;
		case R.id.audio_ll:
		case R.id.audio_button:
			playVoice();
			break;
		case R.id.time_ll:
			buyHeart(v);
			break;
		case R.id.bottle:
			showLuckHeartPopup(v, luckHearts);
			break;
		case R.id.tv_buy_luck_heart_button:
			buyLuckHeart(v);
			break;
		case R.id.start_dating:
			registerActionReceiver();
			break;
		// Tapping the flower picks it only while the user is below the chance maximum; at the
		// maximum the tap does nothing.
		case R.id.flower:
			if (remainingChances < App.maxChanceCount) {
				sendFlowerCommand();
			}
			break;
		case R.id.change:
			requestNextProfile();
			break;
		default:
			break;
		}

	}

	@Override
	public void onDone() {
	}

	/**
	 * The tapped view's tag must hold the LuckHeart to buy. Its id is kept so that a later 805
	 * failure can compute the shortfall, and the request is broadcast as a serialized extra inside
	 * a "data" bundle.
	 */
	private void buyLuckHeart(View v) {
		if (App.checkNetAndLogin()) {
			Intent intent;
			Bundle data;
			LuckHeart luckHeart = (LuckHeart) v.getTag();
			selectedLuckHeartId = luckHeart.getId();
			intent = new Intent(NotifyActions.actionRequestBuyLuckHeart);
			data = new Bundle();
			data.putSerializable("luckHeart", luckHeart);
			intent.putExtra("data", data);
			this.sendBroadcast(intent);
			showLoading();

		}
	}

	/**
	 * Does nothing until the price has arrived in holyWaterPrice and the heart list is non-empty.
	 * The popup is stored so that a successful purchase can dismiss it.
	 */
	private void showLuckHeartPopup(View v, ArrayList hearts) {
		if (!TextUtils.isEmpty(holyWaterPrice)) {
			EventTracker.onEvent(this,
					"CLICK_XIAN_LU", null, null);

			String.format(
					getString(R.string.string_about_holy_water),
					holyWaterPrice);
			if (hearts != null && hearts.size() > 0) {
				LuckHeartAdapter adapter = new LuckHeartAdapter(this,
						hearts);
				buyLuckPopup = GiftPopupManager
						.getInstance()
						.showAdapterPopup(
								this,
								v,
								getString(R.string.string_buy_luck_heart),
								adapter);
			}
		}
	}

	final void onPlayStop() {
		Intent intent = new Intent(this, DatingProfileActivity.class);
		this.startActivityWithAnim(intent);
	}

	/**
	 * Despite its name, this method starts a chat with the top card when the start button is
	 * tapped; the Android receiver API is not involved.
	 */
	private synchronized void registerActionReceiver() {
		EventTracker.onEvent(NewFastDatingActivity2.this,
				"CLICK_START_APPOINTMENT", null, null);
		if (App.checkNetAndLogin()) {
			// With chances left, an unknown partner gets a temporary UserInfo2 and the service
			// marks the chat as a dating chat. With no chances left, only a chat that already
			// exists can be reopened; otherwise the no-chance dialog is shown.
			if (remainingChances > 0) {
				// currentProfile is refreshed from the top card only in this branch. The no-chance
				// branch below reuses whatever profile was shown last.
				currentProfile = tinderView
						.getTopCard();
				if (currentProfile != null) {
					EventTracker
							.onEvent(NewFastDatingActivity2.this,
									"CLICK_WISH_YOU_WHEN_START_APPOINTMENT",
									null, null);
					if (App.checkNetAndLogin()) {
						showLoading();
						UserInfo2 info = App.findTask(currentProfile
										.getJid());
						// App.findTask returns an existing chat for this partner. When none
						// exists, a temporary chat entry is built from the card and registered
						// with NoticeManager before ChatMain opens.
						if (info == null) {
							info = toChatInfo(currentProfile);
							info.setTemporary(true);
							NoticeManager.getInstance().addChatUser(info);
							if (LooveeService.instance != null
									&& currentProfile != null) {
								LooveeService.controller
										.markDatingChat(currentProfile
												.getJid(),
												true);
							}
						}
						if (info != null) {
							tinderView.stopAnimation();
							Intent intent = new Intent(this, ChatMain.class);
							// FLAG_ACTIVITY_CLEAR_TOP reuses an existing ChatMain in the back
							// stack instead of stacking another copy on top of it.
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.putExtra("info", info);
							this.startActivityWithAnim(intent);
						}
					}
				}
			} else {
				// When no chances are left, only a chat that already exists can be reopened; a new
				// partner gets the no-chance dialog instead.
				if (currentProfile != null) {
					UserInfo2 info = App.findTask(currentProfile
									.getJid());
					if (info != null) {
						tinderView.stopAnimation();
						Intent intent = new Intent(this, ChatMain.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("info", info);
						this.startActivityWithAnim(intent);
					} else {
						showNoChanceDialog();
					}
				}
			}
		}
	}

	/**
	 * Copies the card fields that ChatMain needs into a new UserInfo2, sets the unread count to
	 * zero and stamps the last active time with the current clock.
	 */
	private UserInfo2 toChatInfo(UserInfo2 item) {
		UserInfo2 info = new UserInfo2();
		// Picks a chat background index from 0 to 3 and stores it as text.
		info.setBackgroundIndex("" + new Random().nextInt(4));
		info.setUnreadCount(0);
		info.setJid(item.getJid());
		info.setNick(item.getNick());
		info.setAvatar(item.getAvatar());
		info.setGender(item.getGender());
		info.setVip("" + item.getVip());
		info.setAuth("" + item.getAuth());
		if (item.getGuild() != null) {
			info.setGuildName(item.getGuild());
		}

		// Auth is first stored as the number's text. A value of 1 is then replaced by "true", so
		// auth 1 becomes "true" and auth 0 stays "0".
		if (item.getAuth() == 1) {
			info.setAuth("true");
		}

		info.setDistance(item.getDistance());

		info.setSignature(item.getSignature());
		info.setGlamourRank(item.getGlamourRank());
		info.setGreetRank(item.getGreetRank());
		info.setLevel(item.getLevel());
		info.setExperience(item.getExperience());
		info.setFamous(item.getFamous());
		info.setFameLevel(item.getFameLevel());

		info.setLastActiveTime(System.currentTimeMillis());
		return info;
	}

	/**
	 * Shows holyWaterPrice inside the message. App.useNewDialog chooses between the old
	 * CustomDialog and NewCustomDialog.
	 */
	private void showNoChanceDialog() {
		String tmp = String.format(
				getString(R.string.string_new_fast_dating_no_chance),
				holyWaterPrice);
		if (!App.useNewDialog) {
			CustomDialog dialog = new CustomDialog(this, false, false, "", tmp);
			dialog.setLeftText(getString(R.string.dialog_accp));
			dialog.setLeftClickListener(new DismissClickListener(this, dialog));
			dialog.show();
		} else {
			NewCustomDialog dialog = NewCustomDialog
					.createNoticeDialog(this, false);
			dialog.setMessage(tmp);
			dialog.show();
		}
	}

	/**
	 * Synchronized with registerActionReceiver on this activity. flowerRequestDone is reset here
	 * and set again by the pick response.
	 */
	private synchronized void sendFlowerCommand() {
		if (flowerLocked) {
			return;
		}
		EventTracker.onEvent(NewFastDatingActivity2.this,
				"CLICK_DEFLORATION", null, null);
		if (!flowerPending && App.checkNetAndLogin()) {
			flowerRequestDone = false;
			flowerPending = true;
			this.sendBroadcast(new Intent(
					NotifyActions.actionRequestPickLoveball));
		}
	}

	/**
	 * showStartLabel schedules the flower frame runnable, and the "+N" count animation starts on
	 * count_add_animation. FlowerSeedAnimationListener is told when that animation ends.
	 */
	final void playFlowerAnimation() {
		Animation growTreeAnimation = AnimationUtils.loadAnimation(this,
				R.anim.flower_animation);
		Animation addOneAnimation = AnimationUtils.loadAnimation(this,
				R.anim.new_add_one);
		addOneAnimation
				.setAnimationListener(new FlowerSeedAnimationListener(this));

		growTreeAnimation
				.setAnimationListener(new CountAddAnimationListener(this,
						addOneAnimation));
		showStartLabel();
		findViewById(R.id.count_add_animation).startAnimation(addOneAnimation);
	}

	/**
	 * Tick from LooveeService. Below the maximum, it draws the progress bar and remaining time, so
	 * 125 seconds shows "02:05". At the maximum, it hides the timer text and pins the bar at 100.
	 */
	@Override
	public void onCountdownTick(int seconds, int progress) {
		if (remainingChances < App.maxChanceCount) {
			setFlowerProgress(progress);
			flowerPotText.setVisibility(View.VISIBLE);
			flowerPotText.setText(formatTime((long) seconds));
		} else {
			goneView(flowerPotText);
			recordingBeatBar.setProgress(100);
			flowerProgress = 100;
		}
	}

	/**
	 * Treats the countdown as complete: it fills the bar, shows the flower below the maximum and
	 * recomputes the flower state. It then sends a pick request straight away and re-evaluates
	 * whether a new countdown is needed.
	 */
	@Override
	public void onLoadError() {
		flowerProgress = 100;
		if (remainingChances < App.maxChanceCount) {
			flowerPotText.setTextSize(App.dpToPx(this, 6.0F));
			showFlower();
			recordingBeatBar.setProgress(100);
		}
		updateFlowerState();
		refreshFlowerViews();
		sendFlowerCommand();
		updateChanceState();
	}

	private void setFlowerProgress(int progress) {
		recordingBeatBar.setProgress(progress);
		flowerProgress = progress;
	}

	/**
	 * Does nothing while the count is still -1. The count is found in the formatted text by
	 * indexOf so that the span covers exactly those digits.
	 */
	final void updateChanceText() {
		if (remainingChances != -1) {
			String tmp = String
					.format(getResources()
							.getString(
									R.string.string_new_fast_dating_remain_chance),
							remainingChances);
			String chances = "" + remainingChances;
			int index = tmp.indexOf(chances);
			SpannableStringBuilder builder = new SpannableStringBuilder(tmp);
			builder.setSpan(new AbsoluteSizeSpan(40), index, chances.length()
					+ index, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			builder.setSpan(new StyleSpan(Typeface.BOLD), index, chances
					.length() + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			countText.setText(builder);

			countText.setText("" + remainingChances);
		}

	}

	/**
	 * LooveeService holds one event callback. This activity installs itself only when the service
	 * instance exists.
	 */
	private void registerServiceCallback() {
		if (LooveeService.instance != null) {
			LooveeService.instance.setEventCallback((EventCallback) this);
		}
	}

	private void unregisterServiceCallback() {
		if (LooveeService.instance != null) {
			LooveeService.instance.clearEventCallback();
		}
	}

	/**
	 * Restarts the countdown from App.defaultCountdown. The delay timer is started only below the
	 * maximum; at the maximum the handler is reset but no ticks are produced.
	 */
	final void startCountdown() {
		registerServiceCallback();
		if (LooveeService.instance != null) {
			App.currentCountdown = App.defaultCountdown;
			LooveeService.instance.resetHandler();
			countText.getText().toString().trim();
			if (remainingChances < App.maxChanceCount) {
				LooveeService.instance.startDelayTimer();
			}
		}
	}

	/**
	 * Resets the service handler and puts the shared countdown back to its default. The default is
	 * used even when the service is absent.
	 */
	private void resetCountdown() {
		if (LooveeService.instance != null) {
			LooveeService.instance.resetHandler();
		}
		App.currentCountdown = App.defaultCountdown;
	}

	/**
	 * Zero or negative values become "00:00". Minutes are not capped at 59, so 6040 seconds gives
	 * "100:40".
	 */
	private String formatTime(long seconds) {
		if (seconds <= 0) {
			return "00:00";
		}
		long minutes = seconds / 60;
		seconds = seconds % 60;
		StringBuffer bf = new StringBuffer();
		bf.append("");
		if (minutes < 10) {
			bf.append("0" + minutes);
		} else {
			bf.append(minutes);
		}
		bf.append(":");
		if (seconds < 10) {
			bf.append("0" + seconds);
		} else {
			bf.append(seconds);
		}
		return new String(bf);
	}

	/**
	 * Maps the remaining seconds onto growth stages. With a default of 120: 120 to 90 is SEED, 89
	 * to 60 is GERINATE, 59 to 30 is GROWING, 29 to 1 is BLOOM, and exactly 0 is BOOM.
	 */
	void updateFlowerState() {
		long secondsCopy = App.currentCountdown;

		if (secondsCopy == 0) {
			flowerState = FlowerState.FLOWER_STATE_BOOM;
		} else if (secondsCopy >= (App.defaultCountdown / 4) * 3) {
			flowerState = FlowerState.FLOWER_STATE_SEED;
		} else if (secondsCopy >= App.defaultCountdown / 2) {
			flowerState = FlowerState.FLOWER_STATE_GERINATE;
		} else if (secondsCopy >= App.defaultCountdown / 4) {
			flowerState = FlowerState.FLOWER_STATE_GROWING;
		} else {
			flowerState = FlowerState.FLOWER_STATE_BLOOM;
		}
	}

	final void refreshFlowerViews() {
		treeView.setVisibility(View.VISIBLE);
		treeView.setVisibility(View.GONE);
		goneView(flowerPotText);
		goneView(flowerView);
		switch (flowerState) {
		// Only the BOOM state brings the flower back; every other state leaves it hidden after the
		// resets above.
		case FLOWER_STATE_BOOM:
			showFlower();
			break;
		default:
			break;
		}
	}

	private void showFlower() {
		showView(flowerView);
		hidePopButton();
	}

	private void hidePopButton() {
		goneView(popButton);
	}

	private void showStartLabel() {
		showView(startLabelView);
		postFlowerAnim();
	}

	/**
	 * Removing the runnable before posting keeps at most one frame step queued, even when the
	 * label is shown several times in a row.
	 */
	private void postFlowerAnim() {
		animHandler.removeCallbacks(flowerAnimRunnable);
		animHandler.postDelayed(flowerAnimRunnable, 200L);
	}

	/**
	 * Only code 805, a shortfall of funds, gets a response; every other failure code is ignored.
	 */
	private void handleBuyError(int errorCode) {
		switch (errorCode) {
		case 805:
			showNoMoneyDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * Skipped while the screen is paused or before the price is known. The shortfall is computed
	 * from the selected luck-heart id, and either dialog lets the user open the wallet.
	 */
	private void showNoMoneyDialog() {
		if (!isPaused) {
			if (!TextUtils.isEmpty(holyWaterPrice)) {
				String data = String
						.format(getResources()
								.getString(
										R.string.string_new_fast_dating_buy_luck_heart_no_money),
										Long.valueOf(ScoreCalculator
										.getCombinedShortfall(NumberParser.parseLongOrDefault(selectedLuckHeartId,
												0))));
				if (!App.useNewDialog) {
					final CustomDialog dialog = new CustomDialog(this, false,
							false, getResources().getString(R.string.string_reminder), data, null);
					dialog.setRightText(getString(R.string.dialog_cancel));
					dialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
					dialog.setRightClickListener(new DialogDismissClickListener2(this, dialog));
					dialog.setLeftClickListener(new WalletOpenClickListener(this, dialog));
					dialog.show();
				} else {
					NewCustomDialog dialog = NewCustomDialog
							.createConfirmDialog(this, false);
					dialog.setMessage(data);
					dialog.setTitle(getString(R.string.string_reminder));
					dialog.setConfirmListener(new WalletOpenCallback(this, dialog));
					dialog.show();
				}

			}
		}
	}

	/**
	 * Must run before onInitData, which reads popButton.
	 */
	private void findProfileViews() {
		popButton = (ImageView) findViewById(R.id.pop);
		progressWheel = (ProgressWheel) findViewById(R.id.progress_bar_player);
		avatarView = (NetworkedCacheableImageView) findViewById(R.id.icon);
		authBadge = (ImageView) findViewById(R.id.honor_authentication);
		vipBadge = (ImageView) findViewById(R.id.honor_vip);
		hallOfFameBadge = (ImageView) findViewById(R.id.honor_halloffame);
		greetRankBadge = (ImageView) findViewById(R.id.global_greet_rank);
		glamourRankBadge = (ImageView) findViewById(R.id.global_glamour_rank);
		nickText = (TextView) findViewById(R.id.nick);
		summaryText = (TextView) findViewById(R.id.summary);
		ageText = (TextView) findViewById(R.id.tv_age);
		zodiacText = (TextView) findViewById(R.id.tv_zodiac);
		genderView = (ImageView) findViewById(R.id.im_sex);
		audioButton = (ImageView) findViewById(R.id.audio_button);
		startDatingView = findViewById(R.id.start_dating);
		recordingBeatBar = (ProgressBar) findViewById(R.id.recording_beat);
	}

	/**
	 * Hides the audio controls and resets the wheel while the avatar rotates.
	 * FlashAnimationListener is told when the rotation ends.
	 */
	private void playFlashAnimation() {
		Animation rotateAnim = AnimationUtils.loadAnimation(this,
				R.anim.rotate_right_to_left);
		rotateAnim.setAnimationListener(new FlashAnimationListener(this));
		hideLoading();
		audioButton.setVisibility(View.INVISIBLE);
		progressWheel.setProgress(0);
		progressWheel.setVisibility(View.INVISIBLE);
		avatarView.startAnimation(rotateAnim);
	}

	/**
	 * Stops any playing clip, then asks for exactly one more partner card. The swipe handlers call
	 * this so each card that leaves is replaced.
	 */
	private void requestNextProfile() {
		EventTracker.onEvent(NewFastDatingActivity2.this,
				"CLICK_CHANGE_WHEN_START_APPOINTMENT", null, null);
		if (App.checkNetAndLogin()) {
			stopPlayer();
			ArrayList<RequestParam> parameters = new ArrayList<RequestParam>();
			RequestParam count = new RequestParam("count");
			count.setValue("1");
			parameters.add(count);
			PacketSender.send(PacketSender.build(parameters, "dating",
					"jabber:iq:dating:get:multipartner"));
		}
	}

	private void openProfile() {
		if (currentProfile != null) {
			EventTracker.onEvent(NewFastDatingActivity2.this,
					"CLICK_TARGET_IMAGE_WHEN_START_APPOINTMENT", null, null);
			Intent intent = new Intent(NewFastDatingActivity2.this,
					NewFriendInfo.class);
			intent.putExtra("user", currentProfile);
			startActivityWithAnim(intent);
		}
	}

	/**
	 * Disabling the start view blocks registerActionReceiver when there is no partner to chat
	 * with.
	 */
	private void showEmptyProfile() {
		startDatingView.setEnabled(false);
		goneView(nickText);
		showNoUserSummary();
		goneView(ageText);
		goneView(zodiacText);
		goneView(genderView);
		goneView(authBadge);
		goneView(vipBadge);
		goneView(glamourRankBadge);
		goneView(greetRankBadge);
		goneView(hallOfFameBadge);
		goneView(audioButton);
		goneView(progressWheel);
		hideProfileExtras();
	}

	private void showNoUserSummary() {
		summaryText.setText(R.string.string_no_aventure_user);
	}

	private void hideProfileExtras() {
	}

	private void showOfflineState() {
	}

	/**
	 * A null currentProfile falls back to the empty layout. Otherwise the start button is
	 * re-enabled and every part of the profile is redrawn.
	 */
	final void showProfile() {
		if (currentProfile == null) {
			showEmptyProfile();
		} else {
			startDatingView.setEnabled(true);
			showView(progressWheel);
			showSummary();
			showAgeAndZodiac();
			showGender();
			loadAvatar(false);
			showHonors();
			updateAudioButton();
		}
	}

	private void showSummary() {
	}

	/**
	 * Re-reads the top card into currentProfile, so later clicks act on the card that is visible.
	 * The button is gray and audio_ll cannot be clicked when there is no card or the card's voice
	 * URL is empty.
	 */
	void updateAudioButton() {
		currentProfile = tinderView.getTopCard();

		if (currentProfile == null) {
			progressWheel.setProgress(0);
			findViewById(R.id.audio_ll).setClickable(false);
			audioButton.setBackgroundResource(R.drawable.encounter_push_play_gray);
		} else {
			progressWheel.setProgress(0);
			// Assumes every card carries a voice object; only its URL may be empty.
			if (TextUtils.isEmpty(currentProfile.getVoice().getUrl())) {
				findViewById(R.id.audio_ll).setClickable(false);
				audioButton
						.setBackgroundResource(R.drawable.encounter_push_play_gray);
			} else {
				findViewById(R.id.audio_ll).setClickable(true);
				audioButton
						.setBackgroundResource(R.drawable.new_dating_play_button_selector);
			}
		}
	}

	/**
	 * The auth badge is shown only when auth equals 1. The hall-of-fame badge is shown only when
	 * famous is exactly "1"; a blank value or any other value hides it.
	 */
	private void showHonors() {
		showView(authBadge);
		goneView(vipBadge);
		goneView(glamourRankBadge);
		goneView(greetRankBadge);
		if (currentProfile.getAuth() == 1) {
			showView(authBadge);
			authBadge.setBackgroundResource(R.drawable.honor_authentication);
		} else {
			goneView(authBadge);
			authBadge
					.setBackgroundResource(R.drawable.honor_authentication_big_disable);
		}
		String hl = currentProfile.getFamous();
		if (!StringUtils.isEmpty(hl)) {
			if (hl.equals("1")) {
				hallOfFameBadge.setVisibility(View.VISIBLE);
			} else {
				hallOfFameBadge.setVisibility(View.GONE);
			}
		} else {
			hallOfFameBadge.setVisibility(View.GONE);
		}
		// These calls run after the checks above, so anything they set on vipBadge or
		// hallOfFameBadge wins over those checks.
		UiHelper.setVipIcon(currentProfile.getVipLevel(), vipBadge, false);
		UiHelper.setVisibleIfPositive(currentProfile.getFameLevel(), hallOfFameBadge);
	}

	/**
	 * A placeholder is set first so that the previous partner's face never shows while the new
	 * avatar loads. Passing true keeps only the placeholder.
	 */
	private void loadAvatar(boolean forceOld) {
		avatarView.setImageResource(R.drawable.flash_183);
		App.fromContext(this).getImageCache().setTagActive(true, TAG);
		if (!forceOld) {
			String avatar = App.getImageUrl(currentProfile
					.getAvatar());
			App.displayImage(App.getImageBaseUrl(false) + avatar, avatarView,
					imageOptions);
		}
	}

	private void showGender() {
		if (currentProfile.getGender().equals("male")) {
			genderView.setBackgroundResource(R.drawable.icon_man);
		} else {
			genderView.setBackgroundResource(R.drawable.icon_women);
		}
		showView(genderView);
	}

	private void showAgeAndZodiac() {
		// Holds the birthday first and is replaced by the age once the year is parsed
		String date = currentProfile.getBirthday();
		String constellation = "";
		if (!StringUtils.isBlank(date) && date.indexOf("-") != -1) {
			new ConstellationUtil();
			constellation = ConstellationUtil.getConstellation(date);
			String year = date.substring(0, date.indexOf("-"));
			date = "" + (Calendar.getInstance().get(Calendar.YEAR)
					- Integer.parseInt(year));
		}
		if (!StringUtils.isBlank(date)) {
			ageText.setText(date);
			ageText.setText(date
					+ getString(R.string.age));
		}
		if (!StringUtils.isBlank(constellation)) {

			zodiacText.setText(constellation);
		}
		showView((View) ageText);
		showView((View) zodiacText);
	}

	/**
	 * A clip that reports zero duration is stopped while it plays. Otherwise the button shows the
	 * playing icon while audio runs and returns to the play selector when it stops.
	 */
	void updatePlayState() {
		if (audioPlayer != null) {
			if (audioPlayer.isPlaying()) {
				if (audioPlayer.getDurationSeconds() == 0) {
					audioPlayer.stop();
				} else {
					audioButton
							.setBackgroundResource(R.drawable.xiehou_icon_lvyin1);
					progressWheel.setProgress(0);
				}
			} else {
				progressWheel.setProgress(0);
				audioButton
						.setBackgroundResource(R.drawable.new_dating_play_button_selector);
			}
		}
	}

	/**
	 * Looks up the view lazily and assumes its background is an AnimationDrawable.
	 */
	public void showLoading() {
		if (loadingView == null) {
			loadingView = (ImageView) this.findViewById(R.id.loading);
		}
		loadingAnimation = (AnimationDrawable) loadingView.getBackground();
		loadingView.setVisibility(View.VISIBLE);
		loadingAnimation.start();
	}

	public void hideLoading() {
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
		if (loadingAnimation != null) {
			loadingAnimation.stop();
		}
	}

	/**
	 * Acts as a toggle: a second tap stops playback. A cached file plays at once; otherwise a
	 * download is broadcast with the URL and target directory, and the result comes back as
	 * downloadVoiceFileResult.
	 */
	private void playVoice() {
		EventTracker.onEvent(NewFastDatingActivity2.this,
				"CLICK_TARGET_VOICE_WHEN_START_APPOINTMENT", null, null);
		if (currentProfile != null) {
			if (audioPlayer != null && audioPlayer.isPlaying()) {
				audioPlayer.stop();
			} else {
				currentAudio = currentProfile
						.getVoice();
				audioFilePath = App.getFileUrlPath(App.audioDir,
						currentAudio.getUrl());
				// Playback still goes ahead in silent mode; the user only gets a toast.
				if (!App.soundEnabled) {
					ToastUtil.getInstance().showCenterToast(
							App.appContext
									.getString(R.string.TxtSlientModeNotice));
				}

				if (audioFilePath != null) {
					onGrabSuccess(audioFilePath);
				} else {
					// Voice file is not cached yet, ask for a download
					Intent intent = new Intent(
							NotifyActions.downloadVoiceFile);
					String url = App.getImageUrl(currentAudio
									.getUrl());

					intent.putExtra("fileUrl", url);
					intent.putExtra("filePath", App.audioDir);
					this.sendBroadcast(intent);
					showLoading();
				}
			}
		}
	}

	/**
	 * When the screen is paused, the button is reset and nothing plays. The player is created only
	 * when none exists, and other voice players in the app are stopped so two clips never overlap.
	 */
	private void onGrabSuccess(String path) {
		hideLoading();
		if (isPaused) {
			audioButton.setBackgroundResource(R.drawable.new_dating_play);
		} else {
			if (audioPlayer == null) {
				audioPlayer = new MusicPlayer(this, path, this);
			}
			try {
				audioPlayer.play();
			} catch (Exception e) {
				e.printStackTrace();
			}
			PlazaFragment.stopPlayingIfSet();
			ShowVoicePlayer.getInstance()
					.stopPlayback();
			ShowVoicePlayer.getInstance()
					.clear();
		}
	}

	/**
	 * Nulls the player so that the next onGrabSuccess builds a new one for the next card's file
	 * instead of replaying the old path.
	 */
	private void stopPlayer() {
		try {
			if (audioPlayer != null) {
				audioPlayer.stop();
				audioPlayer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPlayCompletion() {
		updatePlayState();

	}

	@Override
	public void onPlayStart() {
		updatePlayState();

	}

	@Override
	public void onPlayError() {

	}

	@Override
	public void onPlayPause() {

	}

	@Override
	public void onProgress(int progress) {
		// Percent of playback mapped onto the wheel's 360 degrees
		int myProgress = (int) (getPlayProgress() * 0.1 * 360.0) / 10;
		// 25 percent gives 25 × 0.1 × 360 = 900, and 900 / 10 = 90 degrees; 100 percent gives 360.
		progressWheel.setProgress(myProgress);
	}

	private void requestLuckHeartPrice() {
		this.sendBroadcast(new Intent(
				NotifyActions.actionRequestLuckHeartPriceInfo));
	}

	private void loadInitialCards() {
		if (App.checkNetAndLogin()) {

			showLoading();
			ArrayList<RequestParam> parameters = new ArrayList<RequestParam>();
			RequestParam count = new RequestParam("count");
			// The subtraction runs before the string concatenation, so with six cards per page the
			// count sent is "5".
			count.setValue(cardsPerPage - 1 + "");
			parameters.add(count);
			PacketSender.send(PacketSender.build(parameters, "dating",
					"jabber:iq:dating:get:multipartner"));
		} else {
			showOfflineState();
		}
	}

	private void showCounter() {
	}

	private void hideButtonLayout() {
		goneViewById(R.id.button_layout);
	}

	/**
	 * Returns playback as a percentage: 5 seconds into a 20-second clip gives 25. With no player,
	 * both values are 1, which gives 100.
	 */
	private int getPlayProgress() {
		float position = 1.0F;
		float duration;
		if (audioPlayer != null) {
			duration = audioPlayer.getDurationSeconds();
			position = audioPlayer.getCurrentPosition() / 1000;
		} else {
			duration = 1.0F;
		}
		return (int) (position * 100.0F / duration);
	}

	/**
	 * At the maximum, the timer is stopped, the service callback is detached and the bar is
	 * filled. Below it, a new countdown starts only if time remains and the service is not already
	 * in its delayed send.
	 */
	final void updateChanceState() {
		if (remainingChances >= App.maxChanceCount) {
			popButton.setVisibility(View.GONE);
			flowerPotText.setVisibility(View.INVISIBLE);
			resetCountdown();
			unregisterServiceCallback();
			setFlowerProgress(100);
		} else if (App.currentCountdown != 0
				&& LooveeService.instance != null
				&& !LooveeService.instance.isDelaySending()) {
			flowerState = FlowerState.FLOWER_STATE_SEED;
			flowerPotText.setVisibility(View.VISIBLE);
			setFlowerProgress(0);

			startCountdown();
		}
	}

	@Override
	public void onCustomHook() {
		super.onCustomHook();
		stopPlayer();
	}

	/**
	 * Disk-only caching and RGB_565 keep card images out of the memory cache and use two bytes per
	 * pixel; a placeholder covers the loading, empty and failed states.
	 */
	private void initImageOptions() {
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(
				false).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.showImageOnLoading(R.drawable.personal_image_bg)
				.showImageForEmptyUri(R.drawable.personal_image_bg)
				.showImageOnFail(R.drawable.personal_image_bg)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * Response to the dating card request; a nonzero flag means failure, and the spinner is hidden
	 * in every case. The first non-empty batch builds the stack, and later batches are added on
	 * top of it.
	 */
	@Override
	public void onXmppNewXiehouEvent(RequestInfo request) {
		super.onXmppNewXiehouEvent(request);
		int errorCode = request.getFlags();
		LogUtil.trace("错误码是什么 " + errorCode);
		hideLoading();
		if (errorCode == 0) {
			ArrayList arrayList = (ArrayList) request.getData();
			if (arrayList != null && arrayList.size() > 0) {
				if (isFirstLoad) {
					isFirstLoad = false;
					profiles.addAll(arrayList);
					initTinderCards();
					currentProfile = tinderView.getTopCard();
				} else {
					addProfiles(arrayList);

				}
				// Clearing the response list does not empty profiles, because addAll and
				// addProfiles copied the entries out first.
				arrayList.clear();
			}

		}
		// The start button stays enabled while any card remains, even after a failed request.
		if (profiles.size() > 0) {
			startDatingView.setEnabled(true);
		}

	}

	private void initTinderCards() {
		tinderView.setCards(profiles);
		tinderView.showCards();
		goneViewById(R.id.top_img);
		updateAudioButton();
	}

	/**
	 * The parameter shadows the field, so the field is reached through this.profiles. Each new
	 * card is put at index 0 and also pushed onto the TinderView.
	 */
	private void addProfiles(ArrayList profiles) {
		for (int i = 0; i < profiles.size(); i++) {
			UserInfo2 p = (UserInfo2) profiles.get(i);
			this.profiles.add(0, p);
			tinderView.addCard(p);
		}

		updateAudioButton();
	}

	/**
	 * A left swipe also stops any playing clip and clears the spinner. currentProfile briefly
	 * holds the departing card so it can be removed from profiles, and updateAudioButton then
	 * moves it to the new top card.
	 */
	@Override
	public void onLeftExit(View view) {
		stopPlayer();
		hideLoading();
		requestNextProfile();
		currentProfile = (UserInfo2) view.getTag();
		profiles.remove(currentProfile);
		updateAudioButton();
	}

	/**
	 * Same bookkeeping as a left swipe, but without stopping audio or hiding the spinner.
	 */
	public void onRightExit(View view) {
		requestNextProfile();
		currentProfile = (UserInfo2) view.getTag();
		profiles.remove(currentProfile);
		updateAudioButton();
	}

	public void onBackToNormal(View view) {
	}

	/**
	 * At the maximum, or while the countdown still runs, the tap offers luck hearts instead; only
	 * a finished countdown picks the free flower.
	 */
	public void buyHeart(View v) {
		if (remainingChances >= App.maxChanceCount) {
			showLuckHeartPopup(v, luckHearts);
		} else if (App.currentCountdown != 0) {
			showLuckHeartPopup(v, luckHearts);

		} else {
			sendFlowerCommand();

		}
	}

	@Override
	public void onXmppConnectionEstablished() {
		super.onXmppConnectionEstablished();
		// Retries the first load after reconnecting if no card batch has arrived yet.
		if (isFirstLoad) {
			loadInitialCards();
		}
	}

	/**
	 * The response carries the luck-heart price in its request id and the current chance count in
	 * its sequence. The state is updated before the text.
	 */
	@Override
	public void onQuicklyXuehuiCount(RequestInfo response) {
		super.onQuicklyXuehuiCount(response);
		holyWaterPrice = response.getRequestId();

		remainingChances = response.getSequence();
		updateChanceState();
		updateChanceText();
	}

	/**
	 * A zero code means success, and the new count arrives in the response state. On success
	 * flowerPending is not cleared here; on failure it is cleared so the user can retry.
	 */
	@Override
	public void onPickQuicklyXuehuiFreeCount(RequestInfo response) {
		super.onPickQuicklyXuehuiFreeCount(response);
		int code = response.getSequence();
		flowerRequestDone = true;
		if (code == 0) {
			remainingChances = response.getState();
			if (remainingChances > App.maxChanceCount
					&& !flowerAccepted) {
			}

			updateChanceState();
			playFlowerAnimation();
		} else {
			flowerPending = false;
			if (code == pickUpErrorCode) {
				ToastUtil
						.getInstance()
						.showCenterToast(getString(R.string.string_new_fastdating_pick_up_flower_error_801));
			} else if (code == fullErrorCode) {
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_free_dating_full));

			}
		}
	}

	@Override
	public void onBuyYuehuiCount(RequestInfo response) {
		super.onBuyYuehuiCount(response);
		int code = response.getSequence();
		if (code == 0) {
			flowerAccepted = true;
			int newRemainingChances = response.getState();
			TextView counterTextView = (TextView) findViewById(R.id.count_add_animation);
			counterTextView.setText("" + (newRemainingChances - remainingChances));
			remainingChances = response.getState();
			if (buyLuckPopup != null && buyLuckPopup.isShowing()) {
				buyLuckPopup.dismiss();
			}

			updateChanceText();
			updateChanceState();
			playFlowerAnimation();
		} else {
			flowerAccepted = false;
			handleBuyError(code);
		}
	}

	/**
	 * A sequence of 801 offers luck hearts next to the bottle and shows the empty profile. Any
	 * other value shows the new partner, using the flash animation for every partner after the
	 * first.
	 */
	@Override
	public void onRequestXiehou(RequestInfo request) {

		super.onRequestXiehou(request);
		currentProfile = (UserInfo2) request.getData();
		if (request.getSequence() == 801) {
			showLuckHeartPopup(bottleButton, luckHearts);
			showEmptyProfile();

		} else {

			showCounter();

			hideButtonLayout();

			if (!firstLoad) {
				playFlashAnimation();
			} else {
				firstLoad = false;
				showProfile();
			}
			if (currentProfile != null) {
				countText.setText("" + currentProfile.getChanceCount());
			}
		}
	}
}
