/*
 * Runs the screen where the user throws and receives hydrangea balls (FlowerBall). The user builds
 * a ball from a stake (a gift or a yuanbao amount), a voice or text message and a receiver count,
 * then sends it out as a broadcast. A ball held in App.currentThrowBall is shown with a live
 * countdown, and answering it picks it up and opens a chat. Requests leave as broadcasts, and
 * results for the actions listed in registerReceivers come back through actionReceiver. Several
 * Handlers and animation listeners are built with this activity and work on its package-visible
 * fields. A ViewPager shows four ranking pages, and a list of trend entries is shared by two
 * ListViews.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltenor.view.image.AutoBgImageView;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.ChatMain;
import com.elvavan.cnmeach.adapter.ViewPagerAdapter;
import com.elvavan.cnmeach.branch.misc.NoticeManager;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.adapter.FlowerBallTrendAdapter;
import com.elvavan.cnmeach.newpack.common.NewbieGuideManager;
import com.elvavan.cnmeach.newpack.entity.PopupInfo;
import com.elvavan.cnmeach.newpack.model.PlazaGift;
import com.elvavan.cnmeach.newpack.util.GiftPopupManager;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.ChatMessageFactory;
import com.elvavan.cnmeach.newpack.util.ChatRecorder;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.callback.PopupDismissCallback;
import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;
import com.elvavan.cnmeach.newpack.util.animation.EffectType;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.ServerTimeCountdownTimer;
import com.elvavan.cnmeach.util.ScreenOffsetHelper;
import com.elvavan.cnmeach.util.PopupHelper;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.branch.audio.VoicePlayback;
import com.elvavan.duimianduixiang.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import net.dalrira.FlowerBall;
import net.dalrira.BroadcastActions;
import net.dalrira.ChatContact;
import net.dalrira.FlowerballTrend;
import net.dalrira.Gift;
import net.dalrira.GiftCategory;
import net.dalrira.RankInfo;
import net.dalrira.RankingData;
import net.dalrira.UserVcard;
import net.calnovan.EventType;
import net.calnovan.LooveeService;
import net.calnovan.NamespaceModuleMap;
import net.calnovan.PacketSender;
import net.calnovan.RequestInfo;
import net.calnovan.RequestParam;

/**
 * Most helper objects in the field list get this activity in their constructor and read or write
 * its package-visible fields, so changing a field's meaning affects them too.
 */
public class NewThrowBallIndexActivity1 extends TitleBarActivity implements PopupDismissCallback {
	/**
	 * Set in onCreate, and again in onStart when it is null. Cleared in onStop, finish and
	 * onExitActivity, so it is null while the screen is stopped or leaving.
	 */
	public static NewThrowBallIndexActivity1 instance;
	/**
	 * Request code used to start GiftCategoryActivity in handleCoinAction. onActivityResult reads
	 * the chosen gift only for this code.
	 */
	public static int giftRequestCode = 10010;
	/**
	 * Set to true in onCreate and back to false in finish and onExitActivity.
	 */
	public static boolean isActivityVisible = false;
	/**
	 * Within this class it is only assigned false, in onCreate.
	 */
	public static boolean isActivityRunning = false;
	NetworkedCacheableImageView giftImage;
	TextView willText;
	TextView chatText;
	TextView chooseCountsText;
	TextView chatTimeText;
	TextView countDownText;
	private TextView nameText;
	private TextView timeText;
	TextView firstHintText;
	TextView secondHintText;
	private TextView myBallNumText;
	private TextView receivePromptText;
	Button throwButton;
	Button pressButton;
	private Button textPressButton;
	private LinearLayout chatRecordView;
	private LinearLayout chatLampView;
	private LinearLayout receiveBallView;
	EditText chatEditText;
	private ImageButton editButton;
	LinearLayout ballInfoLayout;
	String voiceFileId;
	FrameLayout receiveClickArea;
	RelativeLayout throwBallLayout;
	RelativeLayout editBallLayout;
	RelativeLayout chatShowLayout;
	private RelativeLayout throwBallParent;
	private RelativeLayout receiveBallParent;
	RelativeLayout responseBallLayout;
	ImageView willCheck;
	ImageView chatIcon;
	ImageView chatCheck;
	ImageView countCheck;
	ImageView receiveBallImage;
	ImageView throwBallImage;
	private NetworkedCacheableImageView headImage;
	private NetworkedCacheableImageView receiveGiftImage;
	private TextView ballTabTitle;
	private TextView rankTabTitle;
	RelativeLayout ballTabLayout;
	LinearLayout rankTabLayout;
	private RelativeLayout tabPaochuNumLayout;
	private RelativeLayout tabPaochuELayout;
	private RelativeLayout tabJieqiuNumLayout;
	private RelativeLayout tabJieqiuELayout;
	private TextView tabPaochuNumText;
	private TextView tabPaochuEText;
	private TextView tabJieqiuNumText;
	private TextView tabJieqiuEText;
	private ImageView tabPaochuNumLine;
	private ImageView tabPaochuELine;
	private ImageView tabJieqiuNumLine;
	private ImageView tabJieqiuELine;
	private ViewPager viewPager;
	private ViewPagerAdapter pagerAdapter;
	private ListView throwCountRankList;
	private RankListAdapter throwCountRankAdapter;
	private TextView throwCountRankText;
	String voiceUrl;
	private VoicePlayback audioRecorder;
	String textMessage;
	Gift selectedGift;
	private FlowerBall ballToSend;
	FlowerBall receivedBall;
	Animation throwAnim;
	Animation translateUpAnim;
	Animation translateDownAnim;
	Animation translateAwayAnim;
	PopupWindow popupWindow;
	String pendingMessage;
	private String pendingJid;
	FlowerBall pendingBall;
	LinearLayout trendLayout;
	ListView trendList;
	FlowerBallTrendAdapter ballTrendAdapter;
	private ImageButton backButton;
	AutoBgImageView pushButton;
	private ImageView sexImage;
	private ImageView ballImage;
	private ImageView toggleImage;
	RelativeLayout actionLayout;
	ListView ballInfoList;
	ImageView peopleImage;
	private RelativeLayout mainLayout;
	ImageView miniBallImage;
	private ImageView bottomBallImage;
	private int offset;
	private ImageButton squareButton;
	TextView scrollText;
	private TextView throwCountNameText;
	private TextView throwCountValueText;
	private NetworkedCacheableImageView throwCountAvatar;
	private ImageView throwCountRankImage;
	private ListView throwGoldRankList;
	private RankListAdapter throwGoldRankAdapter;
	private TextView throwGoldRankText;
	private TextView throwGoldNameText;
	private TextView throwGoldValueText;
	private NetworkedCacheableImageView throwGoldAvatar;
	private ImageView throwGoldRankImage;
	private ListView catchCountRankList;
	private RankListAdapter catchCountRankAdapter;
	private TextView catchCountRankText;
	private TextView catchCountNameText;
	private TextView catchCountValueText;
	private NetworkedCacheableImageView catchCountAvatar;
	private ImageView catchCountRankImage;
	private ListView catchGoldRankList;
	private RankListAdapter catchGoldRankAdapter;
	private TextView catchGoldRankText;
	private TextView catchGoldNameText;
	private TextView catchGoldValueText;
	private NetworkedCacheableImageView catchGoldAvatar;
	private ImageView catchGoldRankImage;
	private RankingData rankingData;
	private ImageView messageHint;
	FlowerBall chatBall;
	/**
	 * Yuanbao amount chosen as the stake, as text. It is cleared when a gift is picked, and it is
	 * checked before selectedGift in showThrowBallDialog, so a non-empty value wins.
	 */
	String yuanbaoText = "";
	/**
	 * Receiver count as text. sendBallRequest copies it into the ball only when it holds digits
	 * alone.
	 */
	String countText = "";
	/**
	 * Set to 19 right before the wheel popup is built, and passed to createWheelPopup as is.
	 */
	int pendingAction2 = -1;
	boolean isGiftMode = true;
	int voiceSeconds = 0;
	boolean hasVoice = false;
	boolean hasText = false;
	public boolean stopped = false;
	private boolean finishing = false;
	private int yuanbaoCount = 0;
	int pendingCount = 0;
	public final int MSG_RECORD_START = 1;
	public final int MSG_VOICE_DELETED = 2;
	public final int MSG_VOICE_READY = 3;
	public final int MSG_TEXT_READY = 4;
	public final int MSG_SHOW_PROGRESS = 5;
	public final int MSG_HIDE_PROGRESS = 6;
	/**
	 * MODE_VOICE and MODE_TEXT are the two values switchInputMode handles. Any other value leaves
	 * the views unchanged.
	 */
	public final int MODE_VOICE = 17;
	public final int MODE_TEXT = 18;
	public final int MSG_COUNT_DOWN = 21;
	public final int DIALOG_TIMEOUT_ACCEPT = 22;
	public final int MSG_GIFT_SELECTED = 22;
	public final int DIALOG_TIMEOUT_THROW = 23;
	public boolean loaded = false;
	ArrayList trendItems = new ArrayList();
	private final int modeHome = 50;
	private final int modeGift = 51;
	/**
	 * Starts in modeHome. onResume and onWindowFocusChanged do their home-screen work only in this
	 * mode, and switchTab posts this value to tabHandler.
	 */
	int currentMode = modeHome;
	private ArrayList pageViews = new ArrayList();
	/**
	 * Matches the four ranking pages that bindViews adds to pageViews.
	 */
	private final int pageCount = 4;
	private RankInfo throwCountRank = null;
	private RankInfo throwGoldRank = null;
	private RankInfo catchCountRank = null;
	private RankInfo catchGoldRank = null;
	ArrayList throwCountUsers = new ArrayList();
	ArrayList throwGoldUsers = new ArrayList();
	ArrayList catchCountUsers = new ArrayList();
	ArrayList catchGoldUsers = new ArrayList();
	boolean scrollToggle = true;
	/**
	 * Window coordinates of ballImage, filled in on the first focus change and used to place
	 * miniBallImage.
	 */
	private int[] cardLocation = new int[2];
	/**
	 * Lets onWindowFocusChanged build and add miniBallImage just once, even though focus can
	 * change many times.
	 */
	private boolean firstFocus = true;
	private int[] listLocation = new int[2];
	boolean isAnimating = false;
	int refreshCount = 0;
	ArrayList pendingTrends = new ArrayList();
	Handler mainHandler = new Handler();
	/**
	 * Posted on mainHandler. onPause and onDestroy remove it so it cannot run on a paused or
	 * destroyed screen.
	 */
	Runnable refreshRunnable = new TrendRefreshRunnable(this);
	private BroadcastReceiver actionReceiver = new ThrowBallActionReceiver(this);
	private ViewPager.OnPageChangeListener pageChangeListener = new RankPageChangeListener(this);
	private Handler trendHandler = new TrendClickHandler(this);
	private Handler audioHandler = new VoiceRecordHandler(this);
	private View.OnClickListener clickListener = new ThrowBallClickListener(this);
	private Handler tabHandler = new TabSwitchHandler(this);
	Handler timerHandler = new ThrowBallTimerHandler(this);
	Handler delayHandler = new ThrowBallDelayHandler(this);
	private Animation.AnimationListener throwAnimListener = new ThrowAnimListener(this);
	private Animation.AnimationListener translateUpListener = new TranslateUpAnimListener(this);
	private Animation.AnimationListener translateDownListener = new TranslateDownAnimListener(this);
	private Animation.AnimationListener translateAwayListener = new TranslateAwayAnimListener(this);
	Handler stepHandler = new Handler();
	int stepCount = 0;
	Runnable stepRunnable = new ScrollStepRunnable(this);
	Runnable peopleAnimRunnable = new PeopleAnimRunnable(this);
	// State shared with the throw, receive and animation helpers.
	boolean isThrowing = false;
	boolean isVoiceInput = true;
	boolean isUploadCanceled = false;
	int pendingFreeTime = 0;
	int throwCount = 0;
	String goldCount;
	FlowerBall lastPickedBall;
	int maxReceiverCount;
	PopupWindow countPopup;
	Runnable popupRunnable;
	int boomFrame = 0;
	Handler boomHandler = new Handler();
	Runnable boomRunnable = new BoomAnimationRunner(this);

	/**
	 * Order matters here. loadTrends fills trendItems before bindViews gives them to the adapter,
	 * and showLatestTrend runs last because it needs scrollText and ballTrendAdapter from
	 * bindViews.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers the activity with the app under its class-name tag. The same tag string is
		// used for image-cache releases and image loads below.
		App.pushActivity(this, "NewThrowBallIndexActivity1");
		setContentLayout(R.layout.new_throw_ball_pager1);
		isActivityRunning = false;
		isActivityVisible = true;
		instance = this;
		loadTrends();
		bindViews();
		registerReceivers();
		setBackPressFinish(true);
		setLeftImageMode(false);
		setTitleBarMode(Side.NON);
		// Shows the throw-ball guide dialog; the once-only behaviour is implied by the method name
		// and the sp key passed.
		NewbieGuideManager.showDialogOnceWithWebUrl(getResources().getString(R.string.sp_key_throw_ball), this,
				getResources().getString(R.string.guild_title_throw_ball), getResources().getString(R.string.message_throw_ball),
				R.drawable.guide_icon_hydrangea, "a7");
		setSwipeEnabled(false);
		showLatestTrend();
	}

	@Override
	public void onResumeHook() {
		super.onResumeHook();
	}

	@Override
	public void onDestroyHook() {
		super.onDestroyHook();
	}

	/**
	 * Tears down in this order: release the image cache fully (true, compared with false in
	 * onStop), free the three network image views, drop the trend list, and stop the refresh
	 * runnable.
	 */
	@Override
	protected void onDestroy() {
		onDestroyHook();
		super.onDestroy();
		App.fromContext((Context) this).getImageCache().release(true, "NewThrowBallIndexActivity1");
		recycleImageView(headImage);
		recycleImageView(receiveGiftImage);
		recycleImageView(giftImage);

		trendItems.clear();
		// After this, trendItems is null, and showLatestTrend and bindViews check for null before
		// using it.
		trendItems = null;

		mainHandler.removeCallbacks(refreshRunnable);
	}

	/**
	 * One receiver covers every result action this screen reacts to: voice upload, throw, pick-up,
	 * receive, response, audio download, recharge packages, ball query, page opening, trend get
	 * and add, and the lock-love-ball result.
	 */
	void registerReceivers() {
		IntentFilter intentFilter = new IntentFilter(BroadcastActions.uploadVoiceFileResult);
		intentFilter.addAction(BroadcastActions.getVoiceScoreFailure);
		intentFilter.addAction(BroadcastActions.actionNotifyThrowHydrangeaBallResult);
		intentFilter.addAction(BroadcastActions.actionNotifyPickUpHydrangeaBallResult);
		intentFilter.addAction(BroadcastActions.actionNotifyReceiveHydrangeaBall);
		intentFilter.addAction(BroadcastActions.actionNotifyResponseHydrangeaBallResult);
		intentFilter.addAction(BroadcastActions.downloadAudioFileSuccess);
		intentFilter.addAction(BroadcastActions.actionNotifyReceiveHydrangeaBallMsg);
		intentFilter.addAction(BroadcastActions.actionNotifyHydrangeaBallIsPickUpMsg);
		intentFilter.addAction(BroadcastActions.getRechargePackageList);
		intentFilter.addAction(BroadcastActions.actionNotifyQueryHydrangeaBallResult);
		intentFilter.addAction(BroadcastActions.actionPageOpened);
		intentFilter.addAction(BroadcastActions.notifyFlowerballTrendsGet);
		intentFilter.addAction(BroadcastActions.notifyFlowerballTrendsAdd);
		intentFilter.addAction(BroadcastActions.notifyGetLockLoveBallResult);

		// Registered once, from onCreate. Both finish and onExitActivity unregister it inside
		// try/catch, so when both run, the second call's failure is only printed.
		registerReceiver(this.actionReceiver, intentFilter);
	}

	/**
	 * Copies the trends cached in LooveeService when there are any. Otherwise it asks for entries
	 * 0 to 19 (twenty items), but only when the user is online and logged in. The ranking request
	 * is sent in either case.
	 */
	private void loadTrends() {
		if (LooveeService.flowerballTrends != null
				&& LooveeService.flowerballTrends.size() != 0) {
			this.trendItems.addAll(LooveeService.flowerballTrends);
		} else {
			if (App.checkNetAndLogin() && App.checkLogin()) {
				Intent intent = new Intent(
						BroadcastActions.actionRequestFlowerballTrendsGet);
				intent.putExtra("startIndex", 0);
				intent.putExtra("endIndex", 19);
				this.sendBroadcast(intent);
			}
		}

		sendBallListRequest();
	}

	/**
	 * Puts the last element of trendItems into the scrolling text as HTML. LinkMovementMethod
	 * makes its links clickable, and the adapter applies the same link style used in the list.
	 * With no items, the text is left as it is.
	 */
	final void showLatestTrend() {
		if (trendItems != null && trendItems.size() > 0) {
			this.scrollText.setTextColor(Color.WHITE);
			// Html.fromHtml gets null for both the image getter and the tag handler, so only the
			// standard tags in the content are rendered.
			this.scrollText.setText(Html.fromHtml(((FlowerballTrend) trendItems.get(trendItems.size() - 1)).getContent(), null, null));
			this.scrollText
					.setMovementMethod(LinkMovementMethod.getInstance());
			this.ballTrendAdapter.applyLinkStyle(this.scrollText);
		}
	}

	/**
	 * Runs on every return to the foreground. It restores instance after onStop cleared it,
	 * rebuilds the receive area unless loaded is set, clears stopped so timeout dialogs can be
	 * shown again, refreshes the ball count, and asks for recharge packages.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if (instance == null) {
			instance = this;
		}

		if (!loaded) {
			refreshReceiveState();
		}
		stopped = false;
		refreshMyBallCount();
		sendBroadcast(new Intent(BroadcastActions.actionRequestRechargePackage));
	}

	/**
	 * The page listener is set again on each resume. The mini ball is hidden while in gift mode or
	 * while any composing or response panel is visible, and the home-mode effects restart here
	 * after onPause cleared them.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		this.viewPager.setOnPageChangeListener(pageChangeListener);
		if ((currentMode == modeGift
				|| throwBallLayout.getVisibility() == View.VISIBLE
				|| editBallLayout.getVisibility() == View.VISIBLE
				|| responseBallLayout.getVisibility() == View.VISIBLE)
				&& miniBallImage != null) {
			goneView(miniBallImage);
		}

		if (currentMode == modeHome) {
			// Any exception from the effect is swallowed, so a failed effect still lets the people
			// animation start.
			try {
				AnimationEffects
						.playEffect(this, EffectType.TYPE_THROW_BALL_ZHI);
			} catch (Exception e) {
			}
			showView(peopleImage);
			playPeopleAnimation();
		}
	}

	/**
	 * Undoes what onResume started: effects, the people image and its delayed animation, and the
	 * trend refresh, so none of them runs in the background.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		AnimationEffects.clearEffects();
		goneView(peopleImage);
		this.delayHandler.removeCallbacks(peopleAnimRunnable);
		this.mainHandler.removeCallbacks(refreshRunnable);
	}

	/**
	 * stopped makes showTimeoutDialog skip showing its dialog, though it still clears the ball.
	 * The image cache is released with false here and with true in onDestroy.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		instance = null;
		stopped = true;
		App.fromContext((Context) this).getImageCache().release(false, "NewThrowBallIndexActivity1");
	}

	/**
	 * finishing is set first, so any showTimeoutDialog call after this does nothing.
	 */
	@Override
	public void finish() {
		finishing = true;
		isActivityVisible = false;
		instance = null;
		try {
			unregisterReceiver(this.actionReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.finish();
	}

	/**
	 * Does the same cleanup as finish, for exits that go through onExitActivity.
	 */
	@Override
	public void onExitActivity() {
		finishing = true;
		isActivityVisible = false;
		instance = null;
		try {
			unregisterReceiver(this.actionReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onExitActivity();
	}

	/**
	 * Hides the whole receive side: the parent, the incoming-ball view and the response panel.
	 */
	void hideReceiveViews() {
		receiveBallParent.setVisibility(View.GONE);
		receiveBallView.setVisibility(View.GONE);
		responseBallLayout.setVisibility(View.GONE);
	}

	/**
	 * Rebuilds the receive/throw area from App.currentThrowBall. A live ball shows the receive view and
	 * restarts the countdown. An expired ball goes through showTimeoutDialog, which clears
	 * App.currentThrowBall and calls back here, so the second pass takes the no-ball branch. With no
	 * ball, the throw side is shown and the mini ball is made visible again.
	 */
	final void refreshReceiveState() {
		// The push button is shown first. The live-ball branch hides it again at the end, and the
		// other branches leave it visible.
		showView(pushButton);
		if (App.currentThrowBall != null) {
			int elapsed;
			// With no send time, the ball is treated as just sent (elapsed 0), so it always takes
			// the live branch. Integer.parseInt throws if getLifeSeconds is not a plain integer.
			if (App.currentThrowBall.getSendTime() != null) {
				elapsed = elapsedSeconds(App.currentThrowBall.getSendTime().getTime());
			} else {
				elapsed = 0;
			}
			// Example: lifeSeconds "60" and a send time 20 s ago give elapsed 20, which passes
			// this check, so the countdown starts from 40. At 70 s the timeout dialog is shown
			// instead.
			if (elapsed <= Integer.parseInt(App.currentThrowBall.getLifeSeconds())) {
				this.pushButton.setClickable(false);
				// Show the received ball
				receiveBallParent.setVisibility(View.VISIBLE);
				receiveBallView.setVisibility(View.VISIBLE);
				this.receiveClickArea.setEnabled(true);
				this.responseBallLayout.setVisibility(View.GONE);

				this.throwBallParent.setVisibility(View.GONE);
				// Any countdown message already queued is removed, so only one countdown chain
				// runs after repeated refreshes.
				if (timerHandler.hasMessages(MSG_COUNT_DOWN)) {
					timerHandler.removeMessages(MSG_COUNT_DOWN);
				}
				this.countDownText.setText(elapsed
						+ getString(R.string.string_seconds));

				Message msg = timerHandler.obtainMessage();
				msg.what = MSG_COUNT_DOWN;
				// arg1 carries the remaining seconds to timerHandler: lifeSeconds minus elapsed.
				msg.arg1 = Integer.parseInt(App.currentThrowBall.getLifeSeconds()) - elapsed;
				timerHandler.sendMessage(msg);

				// reset lets the same Animation instance play again from its start each time a
				// ball is shown.
				this.translateDownAnim.reset();
				this.receiveBallImage.startAnimation(translateDownAnim);

				goneView(pushButton);
			} else {
				// Clickable again because the timeout path clears the ball and returns to the
				// throw side.
				this.pushButton.setClickable(true);
				showTimeoutDialog(DIALOG_TIMEOUT_THROW);
			}

			if (miniBallImage != null) {
				miniBallImage.setVisibility(View.GONE);
			}
		} else {
			this.pushButton.setClickable(true);

			// The sender's name and time from an earlier ball are blanked, so the throw side shows
			// no leftover data.
			clearTexts(nameText, timeText);

			hideReceiveViews();
			throwBallParent.setVisibility(View.VISIBLE);
			actionLayout.setVisibility(View.VISIBLE);
			updateActionLayout();

			if (miniBallImage != null) {
				miniBallImage.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Returns whole seconds since the given epoch-millisecond time. The cast applies to the
	 * millisecond difference before the division, so 5500 ms becomes 5500, then 5.
	 */
	int elapsedSeconds(long lasttime) {
		return (int) (new Date().getTime() - lasttime) / 1000;
	}

	/**
	 * The count badge is shown only for a positive count, so zero or negative hides it.
	 */
	final void refreshMyBallCount() {
		int count = App.currentAccount.getBallCount();
		if (count > 0) {
			myBallNumText.setVisibility(View.VISIBLE);
			myBallNumText.setText("" + count);
		} else {
			myBallNumText.setVisibility(View.GONE);
		}
	}

	/**
	 * Looks up and wires every view, loads the four ball animations with their listeners, builds
	 * the four ranking pages and the ViewPager, and places the ball image by the user's sex. It
	 * must run before refreshReceiveState or onResume, which use these fields.
	 */
	private void bindViews() {
		backButton = (ImageButton) findViewById(R.id.view_back);
		backButton.setOnClickListener(clickListener);
		messageHint = (ImageView) findViewById(R.id.iv_message_hint);
		throwBallParent = (RelativeLayout) findViewById(R.id.throw_ball_parent);
		throwBallImage = (ImageView) findViewById(R.id.img_throwBall);
		myBallNumText = (TextView) findViewById(R.id.myBall_num);
		findViewById(R.id.info_ball).setOnClickListener(clickListener);
		findViewById(R.id.throwBall).setOnClickListener(clickListener);
		findViewById(R.id.myBall).setOnClickListener(clickListener);
		findViewById(R.id.flowerBallRanking).setOnClickListener(clickListener);
		findViewById(R.id.to_throw_ball_parent).setOnClickListener(clickListener);
		throwBallLayout = (RelativeLayout) findViewById(R.id.throw_ball_layout);
		throwBallLayout.setOnClickListener(clickListener);
		findViewById(R.id.btn_will).setOnClickListener(clickListener);
		giftImage = (NetworkedCacheableImageView) findViewById(R.id.img_will);
		willCheck = (ImageView) findViewById(R.id.img_check1);
		willText = (TextView) findViewById(R.id.text_will);
		findViewById(R.id.btn_chat).setOnClickListener(clickListener);
		chatIcon = (ImageView) findViewById(R.id.img_chat);
		chatCheck = (ImageView) findViewById(R.id.img_check2);
		chatText = (TextView) findViewById(R.id.text_chat);
		chooseCountsText = (TextView) findViewById(R.id.btn_choose_counts);
		chooseCountsText.setOnClickListener(clickListener);
		countCheck = (ImageView) findViewById(R.id.img_check3);
		throwButton = (Button) findViewById(R.id.btn_throw);
		throwButton.setOnClickListener(clickListener);
		// Stays disabled until updateSendButton sees the gift, message and count checks all
		// visible.
		throwButton.setEnabled(false);
		editBallLayout = (RelativeLayout) findViewById(R.id.edit_ball_layout);
		editBallLayout.setOnClickListener(clickListener);
		chatShowLayout = (RelativeLayout) findViewById(R.id.chat_show_layout);
		chatRecordView = (LinearLayout) findViewById(R.id.chat_record_view);
		chatLampView = (LinearLayout) findViewById(R.id.chat_lamp_view);
		chatTimeText = (TextView) findViewById(R.id.chat_time_view);
		chatEditText = (EditText) findViewById(R.id.chat_edit_view);
		findViewById(R.id.btn_cancel).setOnClickListener(clickListener);
		pressButton = (Button) findViewById(R.id.btn_press);
		// The recorder watches pressButton and the lamp view, and reports recording events to
		// audioHandler.
		new ChatRecorder().init(this, pressButton, null, chatLampView, audioHandler);
		textPressButton = (Button) findViewById(R.id.btn_text_press);
		textPressButton.setOnClickListener(clickListener);
		editButton = (ImageButton) findViewById(R.id.btn_edit);
		editButton.setOnClickListener(clickListener);
		audioRecorder = new VoicePlayback();
		receiveBallParent = (RelativeLayout) findViewById(R.id.receive_ball_parent);
		responseBallLayout = (RelativeLayout) findViewById(R.id.response_ball_layout);
		receiveBallView = (LinearLayout) findViewById(R.id.receive_ball_view);
		receiveClickArea = (FrameLayout) findViewById(R.id.receive_ball_click_area);
		receiveBallImage = (ImageView) findViewById(R.id.receive_ball_img);
		countDownText = (TextView) findViewById(R.id.ball_count_down);
		receiveClickArea.setOnClickListener(clickListener);
		headImage = (NetworkedCacheableImageView) findViewById(R.id.img_head);
		nameText = (TextView) findViewById(R.id.text_name);
		timeText = (TextView) findViewById(R.id.text_time);
		receiveGiftImage = (NetworkedCacheableImageView) findViewById(R.id.receive_gift);
		receivePromptText = (TextView) findViewById(R.id.receive_prompt);
		findViewById(R.id.btn_throw_back).setOnClickListener(clickListener);
		findViewById(R.id.btn_reponse).setOnClickListener(clickListener);
		throwAnim = AnimationUtils.loadAnimation(this, R.anim.throw_ball_anim);
		translateUpAnim = AnimationUtils.loadAnimation(this, R.anim.ball_translate_up);
		translateDownAnim = AnimationUtils.loadAnimation(this, R.anim.ball_translate_down);
		translateAwayAnim = AnimationUtils.loadAnimation(this, R.anim.ball_translate_away);
		// The four animations are loaded once and reused. The listener set here drives what
		// happens after each one ends.
		throwAnim.setAnimationListener(throwAnimListener);
		translateUpAnim.setAnimationListener(translateUpListener);
		translateDownAnim.setAnimationListener(translateDownListener);
		translateAwayAnim.setAnimationListener(translateAwayListener);
		ballInfoLayout = (LinearLayout) findViewById(R.id.throw_ball_info_layout);
		findViewById(R.id.throw_ball_info_layout).setOnClickListener(clickListener);
		trendLayout = (LinearLayout) findViewById(R.id.flowerballtrend_ll);
		trendList = (ListView) findViewById(R.id.flowerball_listview);
		ballTrendAdapter = new FlowerBallTrendAdapter(this, trendHandler);
		trendList.setAdapter(ballTrendAdapter);
		// Passes the trends loaded in onCreate. setSelection with the size scrolls the list to its
		// end.
		if (trendItems != null) {
			ballTrendAdapter.setItems(trendItems);
			trendList.setSelection(trendItems.size());
		}
		ballTabTitle = (TextView) findViewById(R.id.xiuqiu_title);
		ballTabTitle.setOnClickListener(clickListener);
		rankTabTitle = (TextView) findViewById(R.id.rank_title);
		rankTabTitle.setOnClickListener(clickListener);
		ballTabLayout = (RelativeLayout) findViewById(R.id.xiuqiuLayout);
		rankTabLayout = (LinearLayout) findViewById(R.id.rankLayout);
		tabPaochuNumLayout = (RelativeLayout) findViewById(R.id.tab_paochu_num);
		tabPaochuELayout = (RelativeLayout) findViewById(R.id.tab_paochu_e);
		tabJieqiuNumLayout = (RelativeLayout) findViewById(R.id.tab_jieqiu_num);
		tabJieqiuELayout = (RelativeLayout) findViewById(R.id.tab_jieqiu_e);
		tabPaochuNumLayout.setOnClickListener(clickListener);
		tabPaochuELayout.setOnClickListener(clickListener);
		tabJieqiuNumLayout.setOnClickListener(clickListener);
		tabJieqiuELayout.setOnClickListener(clickListener);
		tabPaochuNumText = (TextView) findViewById(R.id.tab_paochu_num_text);
		tabPaochuEText = (TextView) findViewById(R.id.tab_paochu_e_text);
		tabJieqiuNumText = (TextView) findViewById(R.id.tab_jieqiu_num_text);
		tabJieqiuEText = (TextView) findViewById(R.id.tab_jieqiu_e_text);
		tabPaochuNumLine = (ImageView) findViewById(R.id.tab_paochu_num_line);
		tabPaochuELine = (ImageView) findViewById(R.id.tab_paochu_e_line);
		tabJieqiuNumLine = (ImageView) findViewById(R.id.tab_jieqiu_num_line);
		tabJieqiuELine = (ImageView) findViewById(R.id.tab_jieqiu_e_line);
		pageViews.add(createThrowCountPage());
		pageViews.add(createThrowGoldPage());
		pageViews.add(createCatchCountPage());
		pageViews.add(createCatchGoldPage());
		viewPager = (ViewPager) findViewById(R.id.vPager);
		pagerAdapter = new ViewPagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		// Sends the current mode to tabHandler. The two titles below get hard-set colours, with
		// the rank title shown as selected.
		switchTab(currentMode);
		((TextView) findViewById(R.id.rank_title))
				.setTextColor(getResources().getColor(R.color.tab_txt_selected));
		((TextView) findViewById(R.id.xiuqiu_title))
				.setTextColor(getResources().getColor(R.color.tab_txt_unselect));
		pushButton = (AutoBgImageView) findViewById(R.id.push_btn);
		pushButton.setOnClickListener(clickListener);
		sexImage = (ImageView) findViewById(R.id.img_sex);
		ballImage = (ImageView) findViewById(R.id.img_ball);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		int sexIcon;
		// Any sex other than exactly "male", null included, takes the girl branch. Each branch
		// sets its own margins for the centred ball image: 50 bottom and 25 right for male, 35
		// right and 35 top otherwise.
		if ("male".equals(App.Session.getSex())) {
			sexIcon = R.drawable.hydrangea_icon_boy;
			params.bottomMargin = 50;
			params.rightMargin = 25;
		} else {
			params.rightMargin = 35;
			params.topMargin = 35;
			sexIcon = R.drawable.hydrangea_icon_girl;
		}
		sexImage.setBackgroundResource(sexIcon);
		ballImage.setLayoutParams(params);
		toggleImage = (ImageView) findViewById(R.id.image_close_or_open);
		toggleImage.setOnClickListener(clickListener);
		findViewById(R.id.layout_close_or_open).setOnClickListener(clickListener);
		actionLayout = (RelativeLayout) findViewById(R.id.action_layout);
		ballInfoList = (ListView) findViewById(R.id.listview_ball_info);
		// The ball info list shares ballTrendAdapter with trendList, so both show the same trend
		// items.
		ballInfoList.setAdapter(ballTrendAdapter);
		peopleImage = (ImageView) findViewById(R.id.img_ren);
		mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
		bottomBallImage = (ImageView) findViewById(R.id.img_botton_ball);
		squareButton = (ImageButton) findViewById(R.id.square_button);
		squareButton.setOnClickListener(clickListener);
		scrollText = (TextView) findViewById(R.id.scroll_txt_txt);
		findViewById(R.id.sroll_img_layout).setOnClickListener(clickListener);
	}

	/**
	 * Views have real window positions only after layout, which is why the mini ball is placed on
	 * the first focus change instead of in onCreate. It is placed only in home mode.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Place the small ball over the ball image once its position is known
		if (firstFocus && currentMode == modeHome) {
			firstFocus = false;
			ballImage.getLocationInWindow(cardLocation);
			miniBallImage = new ImageView(this);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = cardLocation[0];
			// Example: ballImage at window point (200, 600) puts the mini ball at left 200 and top
			// 550 in the general case.
			params.topMargin = cardLocation[1] - 50;
			// && binds tighter than ||, so the adjustment applies to a 480x800 screen or a 540x960
			// screen. On those screens, "female" and every other value get different nudges.
			if (App.screenHeight == 800 && App.screenWidth == 480 || App.screenHeight == 960 && App.screenWidth == 540) {
				if ("female".equals(App.Session.getSex())) {
					params.topMargin = cardLocation[1] - 45;
					params.leftMargin = cardLocation[0] + 15;
				} else {
					params.leftMargin = cardLocation[0] + 10;
					params.topMargin = cardLocation[1] - 15;
				}
			}
			miniBallImage.setBackgroundResource(R.drawable.hydrangea_icon_ball_mini);
			miniBallImage.setLayoutParams(params);
			mainLayout.addView(miniBallImage);
			ballInfoList.getLocationInWindow(listLocation);
			// Distance from the top of the info list to the bottom of the screen, plus half the
			// status bar. Example: screen height 1280, list top 900 and status bar 50 give 1280 -
			// 900 + 25 = 405.
			offset = App.screenHeight - listLocation[1] + ScreenOffsetHelper.getInstance(this).statusBarHeight / 2;
		}
	}

	/**
	 * Grows the view from half size to full size around its centre over 500 ms, while moving it up
	 * by 10% of the parent's height over 750 ms. The set shares one interpolator across both
	 * parts.
	 */
	AnimationSet createZoomInAnimation(View view) {
		AnimationSet set = new AnimationSet(true);
		ScaleAnimation scale = new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F,
				Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		scale.setDuration(500L);
		set.addAnimation(scale);
		TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F,
				Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F,
				Animation.RELATIVE_TO_PARENT, -0.1F);
		translate.setDuration(750L);
		set.addAnimation(translate);
		return set;
	}

	/**
	 * The listener is attached before start, so it sees the end of this run. isAnimating is set
	 * true as soon as the animation starts.
	 */
	void startZoomInAnimation(View view, AnimationSet set) {
		set.setAnimationListener(new ZoomInAnimListener(this, view));
		view.startAnimation(set);
		isAnimating = true;
	}

	/**
	 * Continues from where the zoom-in ends, 10% of the parent's height up. Over 1250 ms it
	 * triples the size and moves down a full parent height.
	 */
	AnimationSet createZoomOutAnimation(View view) {
		AnimationSet set = new AnimationSet(true);
		ScaleAnimation scale = new ScaleAnimation(1.0F, 3.0F, 1.0F, 3.0F,
				Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		scale.setDuration(1250L);
		set.addAnimation(scale);
		TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F,
				Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, -0.1F,
				Animation.RELATIVE_TO_PARENT, 1.0F);
		translate.setDuration(1250L);
		set.addAnimation(translate);
		return set;
	}

	void startZoomOutAnimation(View view, AnimationSet set) {
		set.setAnimationListener(new ZoomOutAnimListener(this, view));
		view.startAnimation(set);
	}

	/**
	 * Indexes 0 to 3 follow the page order in bindViews: throw count, throw gold, catch count,
	 * catch gold. Each case colours its own tab text and underline as checked, greys the others,
	 * and reloads the user's avatar on that page. Any other index changes nothing.
	 */
	void selectRankTab(int index) {
		switch (index) {
		case 0: {
			tabPaochuNumText.setTextColor(getResources().getColor(R.color.new_tab_checked));
			tabPaochuEText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
			tabJieqiuNumText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
			tabJieqiuEText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
			tabPaochuNumLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
			tabPaochuELine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
			tabJieqiuNumLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
			tabJieqiuELine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
			throwCountAvatar.loadImage(App.getImageUrl(App.Session.getAvatar()), false, 10.0F, "NewThrowBallIndexActivity1");
			break;
		}
		case 1: {
			tabPaochuNumText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
			tabPaochuEText.setTextColor(getResources().getColor(R.color.new_tab_checked));
			tabJieqiuNumText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
			tabJieqiuEText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
			tabPaochuNumLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
			tabPaochuELine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
			tabJieqiuNumLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
			tabJieqiuELine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
			throwGoldAvatar.loadImage(App.getImageUrl(App.Session.getAvatar()), false, 10.0F, "NewThrowBallIndexActivity1");
			break;
		}
		case 2: {
			tabPaochuNumText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
			tabPaochuEText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
			tabJieqiuNumText.setTextColor(getResources().getColor(R.color.new_tab_checked));
			tabJieqiuEText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
			tabPaochuNumLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
			tabPaochuELine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
			tabJieqiuNumLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
			tabJieqiuELine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
			catchCountAvatar.loadImage(App.getImageUrl(App.Session.getAvatar()), false, 10.0F, "NewThrowBallIndexActivity1");
			break;
		}
		case 3: {
			tabPaochuNumText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
			tabPaochuEText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
			tabJieqiuNumText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
			tabJieqiuEText.setTextColor(getResources().getColor(R.color.new_tab_checked));
			tabPaochuNumLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
			tabPaochuELine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
			tabJieqiuNumLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
			tabJieqiuELine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
			catchGoldAvatar.loadImage(App.getImageUrl(App.Session.getAvatar()), false, 10.0F, "NewThrowBallIndexActivity1");
			break;
		}
		default:
			break;
		}
	}

	/**
	 * The four page builders all inflate the same layout. Their ids are searched within each
	 * page's own root, so every page keeps its own views. Each adapter wraps the list that
	 * refreshRankings later refills in place.
	 */
	private View createThrowCountPage() {
		View view = App.layoutInflater.inflate(R.layout.xiuqiu_rank_item, null);
		throwCountRankList = (ListView) view.findViewById(R.id.user_rank_list);
		throwCountRankText = (TextView) view.findViewById(R.id.my_uere_rank_txt);
		throwCountNameText = (TextView) view.findViewById(R.id.my_user_name_txt);
		throwCountValueText = (TextView) view.findViewById(R.id.my_user_qiu_value);
		throwCountAvatar = (NetworkedCacheableImageView) view.findViewById(R.id.my_user_avatar);
		throwCountRankImage = (ImageView) view.findViewById(R.id.my_user_rank_img);
		throwCountRankAdapter = new RankListAdapter(this, throwCountUsers);
		throwCountRankList.setAdapter(throwCountRankAdapter);
		throwCountRankList.setOnItemClickListener(new ThrowCountRankItemClickListener(this));
		return view;
	}

	private View createThrowGoldPage() {
		View view = App.layoutInflater.inflate(R.layout.xiuqiu_rank_item, null);
		throwGoldRankList = (ListView) view.findViewById(R.id.user_rank_list);
		throwGoldRankText = (TextView) view.findViewById(R.id.my_uere_rank_txt);
		throwGoldNameText = (TextView) view.findViewById(R.id.my_user_name_txt);
		throwGoldValueText = (TextView) view.findViewById(R.id.my_user_qiu_value);
		throwGoldAvatar = (NetworkedCacheableImageView) view.findViewById(R.id.my_user_avatar);
		throwGoldRankImage = (ImageView) view.findViewById(R.id.my_user_rank_img);
		throwGoldRankAdapter = new RankListAdapter(this, throwGoldUsers);
		throwGoldRankList.setAdapter(throwGoldRankAdapter);
		throwGoldRankList.setOnItemClickListener(new ThrowGoldRankItemClickListener(this));
		return view;
	}

	private View createCatchCountPage() {
		View view = App.layoutInflater.inflate(R.layout.xiuqiu_rank_item, null);
		catchCountRankList = (ListView) view.findViewById(R.id.user_rank_list);
		catchCountRankText = (TextView) view.findViewById(R.id.my_uere_rank_txt);
		catchCountNameText = (TextView) view.findViewById(R.id.my_user_name_txt);
		catchCountValueText = (TextView) view.findViewById(R.id.my_user_qiu_value);
		catchCountAvatar = (NetworkedCacheableImageView) view.findViewById(R.id.my_user_avatar);
		catchCountRankImage = (ImageView) view.findViewById(R.id.my_user_rank_img);
		catchCountRankAdapter = new RankListAdapter(this, catchCountUsers);
		catchCountRankList.setAdapter(catchCountRankAdapter);
		catchCountRankList.setOnItemClickListener(new CatchCountRankItemClickListener(this));
		return view;
	}

	private View createCatchGoldPage() {
		View view = App.layoutInflater.inflate(R.layout.xiuqiu_rank_item, null);
		catchGoldRankList = (ListView) view.findViewById(R.id.user_rank_list);
		catchGoldRankText = (TextView) view.findViewById(R.id.my_uere_rank_txt);
		catchGoldNameText = (TextView) view.findViewById(R.id.my_user_name_txt);
		catchGoldValueText = (TextView) view.findViewById(R.id.my_user_qiu_value);
		catchGoldAvatar = (NetworkedCacheableImageView) view.findViewById(R.id.my_user_avatar);
		catchGoldRankImage = (ImageView) view.findViewById(R.id.my_user_rank_img);
		catchGoldRankAdapter = new RankListAdapter(this, catchGoldUsers);
		catchGoldRankList.setAdapter(catchGoldRankAdapter);
		catchGoldRankList.setOnItemClickListener(new CatchGoldRankItemClickListener(this));
		return view;
	}

	/**
	 * Refreshes each of the four pages whose RankInfo is set and skips any that is null. A page's
	 * user list is replaced only when getUsers is non-null; otherwise the earlier list stays. The
	 * user's own row is blanked, then filled with nickname, avatar, rank and formatted value.
	 */
	private void refreshRankings() {
		// Starts at the first medal, so for the catch-gold page, rank 1 and text-shown ranks keep
		// this icon and only ranks 2 and 3 change it.
		int catchGoldIcon = R.drawable.duimian_xiuqiu_rankicon01;
		if (throwCountRank != null) {
			if (throwCountRank.getUsers() != null) {
				throwCountUsers.clear();
				throwCountUsers.addAll(throwCountRank.getUsers());
			}
			throwCountNameText.setText("");
			throwCountRankText.setText("");
			throwCountValueText.setText("");
			goneView(throwCountRankImage);
			throwCountNameText.setText(App.Session.getNickname());
			throwCountAvatar.loadImage(App.getImageUrl(App.Session.getAvatar()), false, 10.0F, "NewThrowBallIndexActivity1");
			int icon;
			// Ranks outside the top three are shown as text, the top three as medals
			if (throwCountRank.getRank().contains("+")) {
				showView((View) throwCountRankText);
				goneView(throwCountRankImage);
				icon = R.drawable.duimian_xiuqiu_rankicon01;
			} else {
				// A rank that cannot be parsed becomes 0 and falls to default, so it is shown as
				// text like any rank above three. For example "2" shows the second medal, and "15"
				// shows the text "15".
				switch (NumberParser.parseIntOrDefault(throwCountRank.getRank(), 0)) {
				case 1:
					goneView(throwCountRankText);
					showView(throwCountRankImage);
					icon = R.drawable.duimian_xiuqiu_rankicon01;
					break;
				case 2:
					goneView(throwCountRankText);
					showView(throwCountRankImage);
					icon = R.drawable.duimian_xiuqiu_rankicon02;
					break;
				case 3:
					goneView(throwCountRankText);
					showView(throwCountRankImage);
					icon = R.drawable.duimian_xiuqiu_rankicon03;
					break;
				default:
					showView((View) throwCountRankText);
					goneView(throwCountRankImage);
					icon = R.drawable.duimian_xiuqiu_rankicon01;
					break;
				}
			}
			throwCountRankText.setText(throwCountRank.getRank());
			throwCountRankImage.setImageResource(icon);
			String value = String.format(getString(R.string.string_flowerball_ranking_count_info),
					throwCountRank.getValue());
			throwCountValueText.setText(value);
			throwCountRankAdapter.notifyDataSetChanged();
		}
		if (throwGoldRank != null) {
			if (throwGoldRank.getUsers() != null) {
				throwGoldUsers.clear();
				throwGoldUsers.addAll(throwGoldRank.getUsers());
			}
			throwGoldNameText.setText("");
			throwGoldRankText.setText("");
			throwGoldValueText.setText("");
			goneView(throwGoldRankImage);
			throwGoldNameText.setText(App.Session.getNickname());
			throwGoldAvatar.loadImage(App.getImageUrl(App.Session.getAvatar()), false, 10.0F, "NewThrowBallIndexActivity1");
			int icon;
			// Same choice as for the throw-count page: a "+" rank or a parsed rank outside 1 to 3
			// shows text, and 1 to 3 show the matching medal.
			if (throwGoldRank.getRank().contains("+")) {
				showView((View) throwGoldRankText);
				goneView(throwGoldRankImage);
				icon = R.drawable.duimian_xiuqiu_rankicon01;
			} else {
				switch (NumberParser.parseIntOrDefault(throwGoldRank.getRank(), 0)) {
				case 1:
					goneView(throwGoldRankText);
					showView(throwGoldRankImage);
					icon = R.drawable.duimian_xiuqiu_rankicon01;
					break;
				case 2:
					goneView(throwGoldRankText);
					showView(throwGoldRankImage);
					icon = R.drawable.duimian_xiuqiu_rankicon02;
					break;
				case 3:
					goneView(throwGoldRankText);
					showView(throwGoldRankImage);
					icon = R.drawable.duimian_xiuqiu_rankicon03;
					break;
				default:
					showView((View) throwGoldRankText);
					goneView(throwGoldRankImage);
					icon = R.drawable.duimian_xiuqiu_rankicon01;
					break;
				}
			}
			throwGoldRankText.setText(throwGoldRank.getRank());
			throwGoldRankImage.setImageResource(icon);
			String value = String.format(getString(R.string.string_flowerball_ranking_gold_info),
					throwGoldRank.getValue());
			throwGoldValueText.setText(value);
			throwGoldRankAdapter.notifyDataSetChanged();
		}
		if (catchCountRank != null) {
			if (catchCountRank.getUsers() != null) {
				catchCountUsers.clear();
				catchCountUsers.addAll(catchCountRank.getUsers());
			}
			catchCountNameText.setText("");
			catchCountRankText.setText("");
			catchCountValueText.setText("");
			goneView(catchCountRankImage);
			catchCountNameText.setText(App.Session.getNickname());
			catchCountAvatar.loadImage(App.getImageUrl(App.Session.getAvatar()), false, 10.0F, "NewThrowBallIndexActivity1");
			int icon;
			// Same choice again, with the count-format string used for the value.
			if (catchCountRank.getRank().contains("+")) {
				showView((View) catchCountRankText);
				goneView(catchCountRankImage);
				icon = R.drawable.duimian_xiuqiu_rankicon01;
			} else {
				switch (NumberParser.parseIntOrDefault(catchCountRank.getRank(), 0)) {
				case 1:
					goneView(catchCountRankText);
					showView(catchCountRankImage);
					icon = R.drawable.duimian_xiuqiu_rankicon01;
					break;
				case 2:
					goneView(catchCountRankText);
					showView(catchCountRankImage);
					icon = R.drawable.duimian_xiuqiu_rankicon02;
					break;
				case 3:
					goneView(catchCountRankText);
					showView(catchCountRankImage);
					icon = R.drawable.duimian_xiuqiu_rankicon03;
					break;
				default:
					showView((View) catchCountRankText);
					goneView(catchCountRankImage);
					icon = R.drawable.duimian_xiuqiu_rankicon01;
					break;
				}
			}
			catchCountRankText.setText(catchCountRank.getRank());
			catchCountRankImage.setImageResource(icon);
			String value = String.format(getString(R.string.string_flowerball_ranking_count_info),
					catchCountRank.getValue());
			catchCountValueText.setText(value);
			catchCountRankAdapter.notifyDataSetChanged();
		}
		if (catchGoldRank != null) {
			if (catchGoldRank.getUsers() != null) {
				catchGoldUsers.clear();
				catchGoldUsers.addAll(catchGoldRank.getUsers());
			}
			catchGoldNameText.setText("");
			catchGoldRankText.setText("");
			catchGoldValueText.setText("");
			goneView(catchGoldRankImage);
			catchGoldNameText.setText(App.Session.getNickname());
			catchGoldAvatar.loadImage(App.getImageUrl(App.Session.getAvatar()), false, 10.0F, "NewThrowBallIndexActivity1");
			// Unlike the three blocks above, this one changes the shared catchGoldIcon only for
			// ranks 2 and 3.
			if (catchGoldRank.getRank().contains("+")) {
				showView((View) catchGoldRankText);
				goneView(catchGoldRankImage);
			} else {
				switch (NumberParser.parseIntOrDefault(catchGoldRank.getRank(), 0)) {
				case 1:
					goneView(catchGoldRankText);
					showView(catchGoldRankImage);
					break;
				case 2:
					goneView(catchGoldRankText);
					showView(catchGoldRankImage);
					catchGoldIcon = R.drawable.duimian_xiuqiu_rankicon02;
					break;
				case 3:
					goneView(catchGoldRankText);
					showView(catchGoldRankImage);
					catchGoldIcon = R.drawable.duimian_xiuqiu_rankicon03;
					break;
				default:
					showView((View) catchGoldRankText);
					goneView(catchGoldRankImage);
					break;
				}
			}
			catchGoldRankText.setText(catchGoldRank.getRank());
			catchGoldRankImage.setImageResource(catchGoldIcon);
			String value = String.format(getString(R.string.string_flowerball_ranking_gold_info),
					catchGoldRank.getValue());
			catchGoldValueText.setText(value);
			catchGoldRankAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Opens the gift selection popup anchored on receiveBallParent, only for a non-null gift that
	 * has an id.
	 */
	public void showPopup(PlazaGift info) {
		if (info != null && info.hasId()) {
			GiftPopupManager.getInstance().showGiftSelectionAndUpdate(this, receiveBallParent, info, "NewThrowBallIndexActivity1", null);
		}
	}

	/**
	 * scrollToggle picks one of two panels: the scrolling trend text or the action layout. Exactly
	 * one is shown.
	 */
	final void updateActionLayout() {
		if (scrollToggle) {
			showById(R.id.scroll_txt_layout);
			hideViewById(R.id.action_layout);
		} else {
			hideViewById(R.id.scroll_txt_layout);
			showById(R.id.action_layout);
		}
	}

	/**
	 * Does nothing before bindViews has created the pager.
	 */
	void setCurrentPage(int index) {
		if (viewPager != null) {
			viewPager.setCurrentItem(index);
		}
	}

	/**
	 * tabHandler gets currentMode as the message code. The mode argument itself is not read here.
	 */
	void switchTab(int mode) {
		tabHandler.sendEmptyMessage(currentMode);
	}

	/**
	 * Opens the composing panel in voice mode with gift mode on, and hides the action layout, the
	 * scrolling text and the mini ball, so only the form is visible.
	 */
	final void showEditBallView() {
		isGiftMode = true;
		editBallLayout.setVisibility(View.GONE);
		switchInputMode(MODE_VOICE);
		throwBallLayout.setVisibility(View.VISIBLE);
		actionLayout.setVisibility(View.GONE);
		hideViewById(R.id.scroll_txt_layout);

		if (miniBallImage != null) {
			miniBallImage.setVisibility(View.GONE);
		}
	}

	/**
	 * Voice mode clears and hides the text input and shows the recorder with the press-to-talk
	 * button. Text mode shows the edit box and the text button. The edit button's icon switches to
	 * the other mode in each case.
	 */
	void switchInputMode(int mode) {
		switch (mode) {
		case MODE_VOICE:
			// Switching to voice throws away any typed text and closes the keyboard. Switching to
			// text does not touch a recorded voice.
			hideChatInput();
			chatShowLayout.setVisibility(View.VISIBLE);
			chatRecordView.setVisibility(View.VISIBLE);
			chatTimeText.setVisibility(View.VISIBLE);

			this.editButton.setImageResource(R.drawable.appointment_icon_a);
			pressButton.setVisibility(View.VISIBLE);
			textPressButton.setVisibility(View.GONE);
			break;
		case MODE_TEXT:
			chatShowLayout.setVisibility(View.VISIBLE);
			chatEditText.setVisibility(View.VISIBLE);

			this.chatRecordView.setVisibility(View.GONE);
			chatTimeText.setVisibility(View.GONE);

			this.editButton.setImageResource(R.drawable.push_microphone_2);
			pressButton.setVisibility(View.GONE);
			textPressButton.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	private void hideChatInput() {
		chatEditText.setVisibility(View.GONE);
		chatEditText.setText("");
		hideKeyboard();
	}

	/**
	 * Any view in the window can supply the token; textPressButton is the one used here.
	 */
	final void hideKeyboard() {
		App.inputMethodManager.hideSoftInputFromWindow(
				this.textPressButton.getWindowToken(), 0);
	}

	/**
	 * receivedBall must be set before this call. The response panel gets the sender's avatar, name
	 * and send time, plus a prompt chosen by whether the sender's sex matches the user's and then
	 * filled with the matching pronoun.
	 */
	final void showReceivedBall() {
		receiveBallView.setVisibility(View.GONE);
		responseBallLayout.setVisibility(View.VISIBLE);

		loadAvatar(headImage, receivedBall.getAvatar());
		nameText.setText(receivedBall.getNickname());

		String time = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(receivedBall.getSendTime());
		timeText.setText(time);
		String info = "";
		if (receivedBall.getSex() != null) {
			String format;
			if (receivedBall.getSex().equals(App.Session.getSex())) {
				format = getString(R.string.string_receive_ball_info1);
			} else {
				format = getString(R.string.string_receive_ball_info2);
			}
			// getSex was checked for null above, so this compare is reached only with a value. Any
			// value other than "male" gets the female pronoun.
			info = receivedBall.getSex().equals("male")
					? String.format(format, getString(R.string.string_he))
					: String.format(format, getString(R.string.string_she));
		}

		receivePromptText.setText(info);

		// Stake icon, in priority order: a coin amount other than empty or "0" shows the gold
		// coin, otherwise a positive yuanbao count shows the silver coin, otherwise the gift's own
		// icon is loaded. For example coins "0" with yuanbao 5 shows silver.
		if (!StringUtils.isEmpty(receivedBall.getCoins())
				&& !receivedBall.getCoins().equals("0")) {
			receiveGiftImage.setImageResource(R.drawable.icon_gift_coinxx);
		} else if (receivedBall.getYuanbaoCount() > 0) {
			receiveGiftImage.setImageResource(R.drawable.icon_silver_coinxx);
		} else {
			loadGiftImage(receivedBall.getGiftIcon(), receiveGiftImage);
		}
	}

	/**
	 * Plays the local file when one exists. Otherwise it broadcasts a download request with the
	 * view id, and downloadAudioFileSuccess is one of the actions registered in registerReceivers.
	 */
	final void playVoice(String fileId, String viewId) {
		String filepath = App.getFileUrlPath(App.audioDir, fileId);
		if (StringUtils.isEmpty(filepath)) {
			// Not cached yet, ask for a download
			Intent intent = new Intent(BroadcastActions.actionDownloadAttachment);
			intent.putExtra("fileid", fileId);
			intent.putExtra("viewid", viewId);
			intent.putExtra("path", App.audioDir);
			this.sendBroadcast(intent);
		} else {
			this.audioRecorder.play(filepath);
		}
	}

	/**
	 * A default avatar is set first, so the view shows it while the network image loads, or if the
	 * load fails.
	 */
	private void loadAvatar(NetworkedCacheableImageView imageView, String avatar) {
		String url = App.getImageUrl(avatar);
		imageView.setImageResource(R.drawable.avatar_female);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.loadImage(url, false, 10.0F, "NewThrowBallIndexActivity1");
	}

	/**
	 * Returns true and enables the throw button only when all three checks are shown. isShown also
	 * needs every ancestor visible, so with the form hidden this returns false and disables the
	 * button.
	 */
	final boolean updateSendButton() {
		boolean ok = true;
		if (willCheck.isShown() && chatCheck.isShown()
				&& countCheck.isShown()) {
			throwButton.setBackgroundResource(R.drawable.yellow_button_selector);
			throwButton.setEnabled(true);
		} else {
			throwButton
					.setBackgroundResource(R.drawable.hydrangea_button_disable);
			throwButton.setEnabled(false);
			ok = false;
		}
		return ok;
	}

	/**
	 * Returns the composing form to empty: it clears the gift or yuanbao stake, the voice and text
	 * message and the count, and restores the default texts, colours, icons and box backgrounds.
	 */
	final void resetBallForm() {
		yuanbaoText = "";
		selectedGift = null;
		giftImage.setImageResource(R.drawable.hydrangea_icon2_gift_selector);

		willCheck.setVisibility(View.GONE);
		willText.setText(R.string.string_something_will);

		hasVoice = false;
		hasText = false;
		textMessage = "";
		voiceFileId = null;
		voiceUrl = null;
		voiceSeconds = 0;

		chatIcon.setImageResource(R.drawable.hydrangea_icon2_edit_selector);

		chatCheck.setVisibility(View.GONE);
		chatText.setText(R.string.string_something_say);

		countText = "";

		countCheck.setVisibility(View.GONE);
		chooseCountsText.setText(R.string.string_receive_ball_counts);

		chooseCountsText.setTextColor(getResources().getColor(R.color.black_text_color));
		chatText.setTextColor(getResources().getColor(
				R.color.black_text_color));
		willText.setTextColor(getResources().getColor(
				R.color.black_text_color));
		throwButton.setBackgroundResource(R.drawable.hydrangea_button_disable);

		setBackgroundResById(R.id.btn_will, R.drawable.hydrangea_box1_selector);
		setBackgroundResById(R.id.btn_chat, R.drawable.hydrangea_box1_selector);
		setBackgroundResById(R.id.btn_choose_counts,
				R.drawable.hydrangea_box2_selector);
	}

	/**
	 * Does nothing once the activity is finishing. Otherwise the dialog is built but shown only
	 * while not stopped. In every non-finishing case, App.currentThrowBall is dropped and the screen
	 * refreshed, whether or not the dialog appeared.
	 */
	private void showTimeoutDialog(int errorType) {
		// After finish or onExitActivity have run, the call returns with no dialog and no state
		// change.
		if (!finishing) {
			String message = getResources().getString(
					R.string.string_over_time);

			if (!App.useNewDialog) {
				com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(this, true,
						false, null, message);
				// The older dialog has only an accept button for an expired ball to accept, but
				// cancel and throw buttons for the throw case. Other types get no extra buttons.
				switch (errorType) {
				case DIALOG_TIMEOUT_ACCEPT:
					dialog.setPositiveText(getString(R.string.dialog_accp));
					dialog.setPositiveListener(new TimeoutAcceptListener(this, dialog));
					break;
				case DIALOG_TIMEOUT_THROW:
					dialog.setNegativeText(getString(R.string.dialog_cancel));
					dialog.setNegativeListener(new TimeoutCancelListener(this, dialog));
					dialog.setPositiveText(getString(R.string.string_throw_ball));
					dialog.setPositiveListener(new TimeoutThrowListener(this, dialog));
					break;
				default:
					break;
				}
				if (!stopped) {
					dialog.show();
				}
			} else {
				// The newer dialog always gets a cancel button first. The throw case then replaces
				// it with its own negative listener.
				CustomDialog dialog = CustomDialog.newDialog(this, false);
				dialog.setMessage(message);
				dialog.setNegativeText(getString(R.string.dialog_cancel));
				dialog.setNegativeListener(new TimeoutDialogCancelListener(this));

				switch (errorType) {
				case DIALOG_TIMEOUT_ACCEPT:
					dialog.setPositiveText(getString(R.string.dialog_accp));
					dialog.setPositiveListener(new TimeoutDialogAcceptListener(this, dialog));
					break;
				case DIALOG_TIMEOUT_THROW:
					dialog.setNegativeText(getString(R.string.dialog_cancel));
					dialog.setNegativeListener(new TimeoutDialogNegativeListener(this, dialog));
					dialog.setPositiveText(getString(R.string.string_throw_ball));
					dialog.setPositiveListener(new TimeoutDialogThrowListener(this));
					break;
				default:
					break;
				}

				if (!stopped) {
					dialog.show();
				}
			}

			// The ball is cleared whether or not the dialog was shown. The refresh that follows
			// then takes refreshReceiveState's no-ball branch.
			App.currentThrowBall = null;
			refreshReceiveState();
		}
	}

	/**
	 * Keeps the ball in pendingBall for the dialog listeners, fills the confirmation text and
	 * shows it. The older dialog has cancel and accept, and the newer one only accept.
	 */
	void showThrowBallDialog(FlowerBall ball) {
		this.pendingBall = ball;
		String message = getResources().getString(R.string.prompt_throw_ball);
		try {
			int charm = ball.getCharm();
			// A yuanbao ball uses its own message template.
			if (ball.getYuanbaoCount() > 0) {
				message = getResources().getString(
						R.string.prompt_throw_ball_yuanbao);
			}
			String gift = "";
			if (!StringUtils.isEmpty(yuanbaoText)) {
				gift = yuanbaoText + getString(R.string.string_yuanbao);
			} else if (selectedGift != null) {
				gift = selectedGift.getName();
			}
			// For a yuanbao ball, its count is shown and charm is divided by 100, for example 2500
			// becomes 25. Otherwise a purely numeric cost is used as the yuanbao figure.
			if (ball.getYuanbaoCount() > 0) {
				yuanbaoCount = ball.getYuanbaoCount();
				charm /= 100;
			} else if (ball != null && !StringUtils.isEmpty(ball.getCost()) && ball.getCost().matches("\\d*")) {
				yuanbaoCount = Integer.parseInt(ball.getCost());
			}
			// Arguments fill the template in this order: count, gift, yuanbao, free minutes,
			// experience, charm. If anything in the try throws, the message keeps the value it had
			// at that point.
			message = String.format(message, countText, gift, Integer.valueOf(yuanbaoCount),
					Integer.valueOf(ball.getFreeMinutes()), Integer.valueOf(ball.getExperience()),
					Integer.valueOf(charm));
		} catch (Exception e) {
		}

		if (!App.useNewDialog) {
			com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(this, true, false, null,
					message);
			dialog.setNegativeText(getString(R.string.dialog_cancel));
			dialog.setNegativeListener(new ThrowConfirmCancelListener(this, dialog));
			dialog.setPositiveText(getString(R.string.dialog_accp));
			dialog.setPositiveListener(new ThrowConfirmListener(this, dialog, ball));
			dialog.show();
		} else {
			CustomDialog dialog = CustomDialog.newDialog(this, false);
			dialog.setMessage(message);
			dialog.setPositiveText(getString(R.string.dialog_accp));
			dialog.setPositiveListener(new ThrowConfirmDialogListener(this, dialog, ball));
			dialog.show();
		}
	}

	/**
	 * Builds a new FlowerBall from the form and copies only the parts that are filled in: a
	 * numeric count, text, voice id, a positive voice length, the gift id and the yuanbao text. It
	 * then broadcasts the throw request.
	 */
	final void sendBallRequest() {
		Intent intent = new Intent(BroadcastActions.actionRequestThrowHydrangeaBall);

		ballToSend = new FlowerBall();

		if (!StringUtils.isEmpty(countText)
				&& countText.matches("\\d*")) {
			ballToSend.setCount(Integer.parseInt(countText));
		}
		if (!StringUtils.isEmpty(textMessage)) {
			ballToSend.setText(textMessage);
		}

		if (!StringUtils.isEmpty(voiceFileId)) {
			ballToSend.setVoiceId(voiceFileId);
		}

		if (voiceSeconds > 0) {
			ballToSend.setVoiceLength("" + voiceSeconds);
		}

		if (selectedGift != null) {
			ballToSend.setGiftId(selectedGift.getId());
		}

		if (!StringUtils.isEmpty(yuanbaoText)) {
			ballToSend.setYuanbao(yuanbaoText);
		}

		intent.putExtra("ball", ballToSend);
		this.sendBroadcast(intent);

		// Disabled right after sending, so a second tap cannot send another request before the
		// result arrives.
		throwButton.setEnabled(false);
	}

	/**
	 * The first option says play or stop depending on whether audio is playing. handleVoiceAction
	 * reads the chosen index, where 0 is play or stop, 1 is delete, and 2 is cancel.
	 */
	final void showVideoOptions() {
		String[] items;
		if (!audioRecorder.isPlaying()) {
			items = new String[] { getString(R.string.string_video1),
					getString(R.string.string_video2),
					getString(R.string.string_cancel) };
		} else {
			items = new String[] { getString(R.string.string_video3),
					getString(R.string.string_video2),
					getString(R.string.string_cancel) };
		}

		if (!App.useNewDialog) {
			com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(this, true,
					false, getString(R.string.string_video_title),
					items);
			dialog.setPositiveText(getString(R.string.dialog_cancel));
			dialog.setPositiveListener(new VoiceOptionCancelListener(this, dialog));
			dialog.setItemsListener(new VoiceOptionItemListener(this, dialog));
			dialog.show();
		} else {
			CustomDialog dialog = CustomDialog.newListDialog(this, false, items);
			dialog.setCancelText(getString(R.string.dialog_cancel));
			dialog.setTitle(getString(R.string.string_video_title));
			dialog.setItemClickListener(new VoiceOptionDialogListener(this, items));
			dialog.show();
		}
	}

	/**
	 * Index 0 toggles playback of voiceUrl. Index 1 stops any playback, tells timerHandler the
	 * voice was deleted, clears every voice field and re-checks the send button, which becomes
	 * disabled because chatCheck is now hidden. Other indexes do nothing.
	 */
	void handleVoiceAction(int index) {
		switch (index) {
		case 0:
			if (!audioRecorder.isPlaying()) {
				audioRecorder.play(voiceUrl);
				break;
			}
			audioRecorder.stop();
			break;
		case 1: {
			if (audioRecorder.isPlaying()) {
				audioRecorder.stop();
			}

			timerHandler.sendEmptyMessage(MSG_VOICE_DELETED);

			hasVoice = false;
			voiceFileId = null;
			voiceUrl = null;
			voiceSeconds = 0;

			chatIcon.setImageResource(R.drawable.hydrangea_icon2_sound);

			chatText.setText(R.string.string_something_say);
			chatCheck.setVisibility(View.GONE);

			updateSendButton();
			break;
		}
		default:
			break;
		}
	}

	/**
	 * The hours shown use integer division, so 7200 s gives 2 and 5400 s gives 1. The countdown
	 * timer still starts from the full seconds.
	 */
	void showFreeTimeResult(int freeSeconds) {
		String message = String.format(
				getResources().getString(R.string.string_throw_ball_result),
				freeSeconds / 3600 + getString(R.string.string_free_time_unit));
		if (!App.useNewDialog) {
			new com.elvavan.cnmeach.util.CustomDialog(this, true, false, null, message).show();
		} else {
			CustomDialog dialog = CustomDialog.newSingleDialog(this, false);
			dialog.setMessage(message);
			dialog.show();
		}

		ServerTimeCountdownTimer.startWithSeconds(freeSeconds);
	}

	/**
	 * Picks the no-yuanbao or no-money template. "" + userName gives the text "null" when the name
	 * is null.
	 */
	void showSendGiftFailDialog(boolean isYuanbao, String userName) {
		String message = String
				.format(isYuanbao ? getResources().getString(
						R.string.chat_main_sendgift_fail_noyuanbao_tips)
						: getResources().getString(
								R.string.chat_main_sendgift_fail_nomoney_tips),
						"" + userName);
		if (!App.useNewDialog) {
			com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(this, false,
					false, null, message);
			dialog.setCancelText(getString(R.string.dialog_cancel));
			dialog.setCancelBackground(R.drawable.dialogbox_button_cancel_selector);
			dialog.setCancelListener(new GiftFailCancelListener(this, dialog));
			dialog.setConfirmListener(new GiftFailRechargeListener(this, dialog));
			dialog.show();
		} else {
			CustomDialog dialog = CustomDialog.newDialog(this, false);
			dialog.setMessage(message);
			dialog.setNegativeText(getString(R.string.dialog_cancel));
			dialog.setNegativeListener(new GiftFailDialogCancelListener(this, dialog));
			dialog.setPositiveListener(new GiftFailDialogRechargeListener(this, dialog));
			dialog.show();
		}
	}

	/**
	 * The three options are yuanbao, gift and cancel, handled through handleCoinAction. The mini
	 * ball is hidden while the choice is open.
	 */
	final void showWillOptions() {
		String[] items = { getString(R.string.string_choose_will1),
				getString(R.string.string_choose_will2),
				getString(R.string.string_cancel) };
		if (!App.useNewDialog) {
			com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(this, true,
					false, getString(R.string.string_choose_will_title),
					items);
			dialog.setPositiveText(getString(R.string.dialog_cancel));
			dialog.setPositiveListener(new WillOptionCancelListener(this, dialog));
			dialog.setItemsListener(new WillOptionItemListener(this, dialog));
			dialog.show();
		} else {
			CustomDialog dialog = CustomDialog.newListDialog(this, false, items);
			dialog.setCancelText(getString(R.string.dialog_cancel));
			dialog.setTitle(getString(R.string.string_choose_will_title));
			dialog.setItemClickListener(new WillOptionDialogListener(this));
			dialog.show();
		}

		if (miniBallImage != null) {
			miniBallImage.setVisibility(View.GONE);
		}
	}

	/**
	 * Index 0 opens a wheel popup at the bottom of the composing panel, with its results going to
	 * delayHandler. Index 1 opens the gift catalogue marked as a throw-ball pick, and its result
	 * comes back in onActivityResult. Each choice is logged as an event first.
	 */
	void handleCoinAction(int index) {
		switch (index) {
		case 0:
			EventTracker.onEvent(this, "ADD_COINS", null, null);
			pendingAction2 = 19;
			popupWindow = PopupHelper.createWheelPopup(delayHandler, this, pendingAction2);
			popupWindow.showAtLocation(this.throwBallLayout, Gravity.BOTTOM, 0, 0);
			break;
		case 1: {
			EventTracker.onEvent(this, "ADD_GIFTS", null, null);
			Intent intent = new Intent(this, GiftCategoryActivity.class);
			intent.putExtra("isThrowBall", true);
			startActivityForResultWithAnim(intent, giftRequestCode);
			break;
		}
		default:
			break;
		}
	}

	/**
	 * A default gift image covers the view until the icon loads. The corner radius is 0 here, and
	 * avatars use 10.
	 */
	private void loadGiftImage(String giftIcon, NetworkedCacheableImageView imageView) {
		String url = App.getImageUrl(giftIcon);
		imageView.setImageResource(R.drawable.gift_default);
		imageView.loadImage(url, false, 0.0F, "NewThrowBallIndexActivity1", false, true);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		if (requestCode == giftRequestCode && resultCode == RESULT_OK) {
			// The gift is stored only after the checks pass. Gifts from the "MINGREN" category need the
			// celebrity flag, and promoted gifts are refused with a toast. The extras "gift" and
			// "category" must both be present on RESULT_OK.
			Gift gift = (Gift) intent.getSerializableExtra("gift");
			if (isMingrenCategory((GiftCategory) intent.getSerializableExtra("category")) && !isCelebrityUser()) {
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_throw_mingren_gift_alert));
			} else if (gift.isPromoted()) {
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_throw_limit_gift_alert));
			} else {
				selectedGift = gift;
				loadGiftImage(selectedGift.getIcon(), giftImage);
				willText.setText(selectedGift.getName());
				willText.setTextColor(getResources().getColor(R.color.new_tab_checked));

				willCheck.setVisibility(View.VISIBLE);
				setBackgroundResById(R.id.btn_will, R.drawable.hydrangea_square_box_ok);
				// Clearing the yuanbao text makes the gift the only stake, since the dialog and
				// the request both look at yuanbaoText first.
				yuanbaoText = "";
				timerHandler.sendEmptyMessage(MSG_GIFT_SELECTED);
			}
		}
	}

	/**
	 * Only the exact type "MINGREN" counts.
	 */
	private boolean isMingrenCategory(GiftCategory category) {
		return category.getType().equals("MINGREN");
	}

	/**
	 * Only a non-blank flag equal to "1" counts as a celebrity.
	 */
	private boolean isCelebrityUser() {
		String flag = App.Session.getCelebrityFlag();
		return !StringUtils.isBlank(flag) && flag.equals("1");
	}

	/**
	 * A missing code extra reads as 0, which is handled like success. On success it opens the chat
	 * with a known contact. Otherwise it stores the jid and requests the vcard, and
	 * onGetUserBaseInfo finishes the job. Codes 600 and 601 show their own toasts, and other codes
	 * do nothing.
	 */
	void handlePickUpResult(Intent intent) {
		int statusCode = intent.getIntExtra("code", 0);
		String ballId = intent.getStringExtra("ballid");
		String jid = intent.getStringExtra("jid");

		LogUtil.info("code=" + statusCode + ",ballId=" + ballId + ",jid=" + jid);

		switch (statusCode) {
		case 0: {
			ChatContact contact = App.sessionStore.findContact(jid);
			if (contact != null) {
				openChat(contact);
				break;
			}
			pendingJid = jid;
			requestVcard(jid);
			break;
		}
		case 600:
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_over_time));
			break;
		case 601:
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_throw_love_ball_fail_601));
			break;
		default:
			break;
		}
	}

	/**
	 * Turns a pending chatBall into a chat message once, then clears it so a later chat does not
	 * repeat it. CLEAR_TOP reuses an existing chat screen in the task.
	 */
	private void openChat(ChatContact contact) {
		if (contact != null) {
			if (chatBall != null) {
				ChatMessageFactory.createMessage(chatBall, true);
				chatBall = null;
			}

			Intent intent = new Intent(this, ChatMain.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("info", contact);
			startActivityWithAnim(intent);
		}
	}

	/**
	 * Copies vcard fields into a new contact record for the notice list and the chat screen. The
	 * auth flag is the state number as text, replaced with "true" when the state is 1, and the
	 * last-seen time is set to now.
	 */
	private ChatContact buildChatRecord(UserVcard user) {
		ChatContact record = new ChatContact();
		record.setRegion("" + new Random().nextInt(4));
		record.setSpeedLevel(0);
		record.setJid(user.getJid());
		record.setNickname(user.getNickname());
		record.setAvatar(user.getAvatarId());
		record.setSex(user.getSex());
		record.setAge("" + user.getAge());
		record.setAuthFlag("" + user.getAuthState());

		if (user.getMedal() != null) {
			record.setMedalName(user.getMedal());
		}

		if (user.getAuthState() == 1) {
			record.setAuthFlag("true");
		}

		record.setOnline(user.isOnline());
		record.setBubbleId(user.getBubbleId());
		record.setSignature(user.getSignature());
		record.setLevel(user.getLevel());
		record.setNickname(user.getRemarkName());
		record.setAvatar(user.getAvatarUrl());
		record.setCelebrityFlag(user.getCelebrityFlag());
		record.setRegion(user.getRegion());
		record.setLastSeen(System.currentTimeMillis());

		return record;
	}

	/**
	 * Sends a vcard request for the jid along with the screen size, only when online and logged
	 * in. onGetUserBaseInfo acts only on a vcard whose jid equals pendingJid.
	 */
	private void requestVcard(String jid) {
		if (App.checkNetAndLogin()) {
			ArrayList elements = new ArrayList();

			RequestParam jidElement = new RequestParam("jid");
			jidElement.setValue(jid);
			elements.add(jidElement);

			RequestParam screen = new RequestParam("screen");
			screen.addAttribute("width", "" + App.screenWidth);
			screen.addAttribute("height", "" + App.screenHeight);
			elements.add(screen);

			PacketSender.send(PacketSender.buildRequest(elements,
					NamespaceModuleMap.getInstance().getModuleName("jabber:iq:moblove:vcard:home"),
					"jabber:iq:moblove:vcard:home"));
		}
	}

	/**
	 * Answering a received ball picks it up; handlePickUpResult opens the chat with its sender.
	 */
	final void onGrabSuccess(String ballId) {
		Intent intent = new Intent(BroadcastActions.actionRequestPickUpHydrangeaBall);
		intent.putExtra("ballid", ballId);
		this.sendBroadcast(intent);
	}

	/**
	 * A gift link in the trends opens the gift's popup over the receive area.
	 */
	final void stopAnimation(View view, Animation animation) {
		// The view drops the animation and the Animation object itself is cancelled, so neither
		// keeps running.
		view.clearAnimation();
		animation.cancel();
	}

	private void clearTexts(TextView first, TextView second) {
		first.setText("");
		second.setText("");
	}

	/**
	 * Broadcasts a drop request for the ball id.
	 */
	private void giveUpBall(String id) {
		Intent intent = new Intent(BroadcastActions.actionRequestDropHydrangeaBall);
		intent.putExtra("id", id);
		this.sendBroadcast(intent);
		// Refreshes from App.currentThrowBall as it stands right after the drop request is broadcast.
		refreshReceiveState();
	}

	@Override
	public void onPopupDismiss() {
	}

	/**
	 * Stops any voice playback, so audio does not go on after this hook.
	 */
	@Override
	public void onCustomHook() {
		super.onCustomHook();
		if (audioRecorder != null) {
			audioRecorder.stop();
		}
	}

	/**
	 * Asks for the four rankings. The reply is applied in onXiuqiuRank.
	 */
	private void sendBallListRequest() {
		if (App.checkNetAndLogin()) {
			sendBroadcast(new Intent(BroadcastActions.actionRequestFlowerballRanking));
		}
	}

	/**
	 * Sets the people frames as the image background, then posts peopleAnimRunnable. Nothing
	 * happens before bindViews has found the image.
	 */
	final void playPeopleAnimation() {
		if (peopleImage != null) {
			peopleImage.setBackgroundResource(R.anim.throw_ball_people_anim);
			// The runnable fires after 625 ms; onPause and onPauseHook remove it.
			delayHandler.postDelayed(peopleAnimRunnable, 625L);
		}
	}

	/**
	 * Does the same cleanup as onPause, so the delayed people animation and the effects cannot run
	 * after this hook.
	 */
	@Override
	public void onPauseHook() {
		super.onPauseHook();
		delayHandler.removeCallbacks(peopleAnimRunnable);
		AnimationEffects.clearEffects();
	}

	/**
	 * Hides the loading indicator, keeps the payload and copies its four RankInfo entries.
	 * refreshRankings then updates only the entries that are non-null.
	 */
	@Override
	public void onXiuqiuRank(RequestInfo event) {
		super.onXiuqiuRank(event);
		hideLoading();
		rankingData = (RankingData) event.getPayload();
		throwCountRank = rankingData.getThrowCountRank();
		throwGoldRank = rankingData.getThrowGoldRank();
		catchCountRank = rankingData.getCatchCountRank();
		catchGoldRank = rankingData.getCatchGoldRank();
		refreshRankings();
	}

	/**
	 * The hint starts only for SHOW_NEW_MESSAGE_HINT events, and other handlers are ignored.
	 */
	@Override
	public void onShowNewMessageHint(RequestInfo event) {
		super.onShowNewMessageHint(event);
		if (event.getHandler() == EventType.SHOW_NEW_MESSAGE_HINT) {
			UiHelper.startNewMessageHint(this, messageHint);
		}
	}

	/**
	 * Acts only when flags is 0 and the vcard belongs to the jid stored by handlePickUpResult. It
	 * saves a notice for the built contact, then opens the chat with it.
	 */
	@Override
	public void onGetUserBaseInfo(RequestInfo event) {
		super.onGetUserBaseInfo(event);
		hideLoading();
		if (event.getFlags() == 0) {
			UserVcard vcard = (UserVcard) event.getPayload();
			if (!StringUtils.isEmpty(pendingJid)
					&& vcard != null && pendingJid.equals(vcard.getJid())) {
				ChatContact info = buildChatRecord(vcard);
				NoticeManager.getInstance().saveNotice(info);
				openChat(info);
			}
		}
	}
}
