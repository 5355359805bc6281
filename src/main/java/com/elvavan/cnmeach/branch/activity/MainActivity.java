/*
 * Runs the app's main screen: a bar of five tabs whose fragments share one container, a drag-open
 * side menu, a shake overlay that shows a recommended chatbar, and a daily login award popup. Taps
 * and server events both lead to switchTab, which looks up the existing fragments by tag, hides
 * them in one transaction, then adds or shows the chosen one and commits. Server results reach the
 * overridden on... callbacks and are passed to whichever fragment exists. State is shared through
 * the static currentTab and fields on App such as shakeAllowed, currentAccount and preferences.
 * Listeners are paired by lifecycle: onCreate registers the broadcast receiver and onDestroy
 * removes it, and onStart registers the accelerometer listener and onStop removes it.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltenor.view.DragLayout.DragLayout;
import com.caltenor.view.DragLayout.DragListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.activity.NewPersonInfo;
import com.elvavan.cnmeach.branch.plaza.AnimCallback;
import com.elvavan.cnmeach.branch.plaza.ChatFriendFragment;
import com.elvavan.cnmeach.branch.plaza.DiscoverFragment;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.branch.plaza.RankFragment;
import com.elvavan.cnmeach.branch.plaza.UserCenterFragment;
import com.elvavan.cnmeach.branch.view.RecommendView;
import com.elvavan.cnmeach.branch.xianghu.XianghuListener;
import com.elvavan.cnmeach.liaoba.ChatbarInfo;
import com.elvavan.cnmeach.newpack.HallOfFameActivity;
import com.elvavan.cnmeach.newpack.activity.MedalActivity;
import com.elvavan.cnmeach.newpack.activity.MyLeftMenu;
import com.elvavan.cnmeach.newpack.activity.NewThrowBallIndexActivity1;
import com.elvavan.cnmeach.newpack.activity.OrganizationActivity;
import com.elvavan.cnmeach.newpack.activity.OrganizationDetailActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.context.CallbackTask;
import com.elvavan.cnmeach.newpack.context.TaskCallback;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.RobotRequestScheduler;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.animation.PlazaAnimationLauncher;
import com.elvavan.cnmeach.newpack.view.ProgressWheel.ProgressWheel;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.TabItemView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.DetailResult;
import net.dalrira.NotifyActions;
import net.calnovan.EventType;
import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;

/**
 * Implements the drag, animation-callback and xianghu listener interfaces so the drawer, the left
 * menu and the fragments can call the activity directly; the server callbacks it overrides come
 * from TitleBarActivity and each one still calls super first.
 */
public class MainActivity extends TitleBarActivity implements DragListener, AnimCallback, XianghuListener {

	private ImageView newNumLeftImage;

	/**
	 * Holds the index of the visible tab, or -1 before any tab is chosen. It is static, so it
	 * outlives an instance, and onDestroy puts it back to -1; otherwise a new instance's
	 * switchTab(0) would hit the same-tab early return and show no fragment.
	 */
	public static int currentTab = -1;

	private LinearLayout bottomContentLayout;

	private ProgressWheel progressWheel;

	private ImageView loveImage;

	private RelativeLayout guidePlazaLayout;

	private RelativeLayout guideLeftMenuLayout;
	private RelativeLayout guideFaxianLayout;
	private Button guideLeftMenuNextButton;
	private Button guideFaxianStartButton;

	RelativeLayout shakeLayout; // 摇一摇
	LinearLayout chatbarDetailLayout; // 聊吧详细内容
	private NetworkedCacheableImageView headImage;
	private TextView heatText;
	private TextView chatbarNameText;
	private TextView chatbarTagText1;
	private TextView chatbarTagText2;
	private TextView chatbarLabelText;
	private Animation chatbarShakeAnim;
	private ImageView shakeImage;
	private ImageView famousImage;
	private ImageView vAuthImage;
	TextView enterChatbarText;

	DiscoverFragment faxianFragment;
	ChatFriendFragment messageFragment;
	private PlazaFragment plazaFragment;
	private RankFragment meachFragment;
	UserCenterFragment moreFragment;

	private FragmentTransaction transaction;

	TabItemView tabMy;
	private TabItemView tabFind;
	private TabItemView tabPlaza;
	private TabItemView tabList;
	TabItemView tabMessage;

	/**
	 * Holds one title per tab in bar order: 0 find, 1 message, 2 plaza, 3 list, 4 my, matching the
	 * fields that setupTabs assigns. Its length sets the number of tabs created.
	 */
	private int[] tabTextIds = new int[] { R.string.txt_find_user, R.string.string_offline_message, R.string.TxtBlank, R.string.string_home_hot_list, R.string.string_my_de };

	/**
	 * Holds icons in pairs, normal then pressed, so tab i uses entries 2i and 2i+1; for example
	 * the plaza tab (i = 2) uses entries 4 and 5. The array must hold exactly twice as many
	 * entries as tabTextIds.
	 */
	private int[] tabIconIds = new int[] { R.drawable.find_icon_faxian, R.drawable.find_icon_faxian_press, R.drawable.find_icon_news, R.drawable.find_icon_news_press, R.drawable.find_icon_guangchang, R.drawable.find_icon_guangchang_press,
			R.drawable.find_icon_duim, R.drawable.find_icon_duim_press, R.drawable.find_icon_gengduo, R.drawable.find_icon_gengduo_press };

	/**
	 * Holds TabItemView objects in bar order; a view's position here equals its tag and the index
	 * that switchTab takes.
	 */
	ArrayList tabViews = new ArrayList();

	private DragLayout dragLayout;
	MyLeftMenu leftMenu;

	RelativeLayout guildMyLayout;

	private SensorManager sensorManager;
	private Sensor accelerometer;

	/* Daily Award View */
	private LinearLayout bgOneLayout;
	private LinearLayout bgTwoLayout;
	private LinearLayout bgThreeLayout;
	private TextView getRewardText;
	private ImageView closeImage;
	private TextView days1Text;
	private TextView days2Text;
	private TextView days3Text;
	private ImageView point1Image;
	private ImageView point2Image;
	private ImageView point3Image;
	private ImageView receivedImage1;
	private ImageView receivedImage2;
	private ImageView receivedImage3;
	private ImageView getStateImage1;
	private ImageView getStateImage2;
	private ImageView getStateImage3;
	private TextView sliverValue1;
	private TextView sliverValue2;
	private TextView sliverValue3;
	private TextView glamourValue1;
	private TextView glamourValue2;
	private TextView glamourValue3;
	private TextView extraSliverText;
	private TextView extraGlamourText;
	private RelativeLayout vipLayout;
	private RelativeLayout noVipLayout;
	private LinearLayout openVipLayout;
	private TextView noVipIntroText;

	TextView openVipText;
	TextView awardNoticeText;

	PopupWindow awardPopup;
	DetailResult awardInfo;
	/**
	 * Keeps the last formatted VIP-percent sentence built in updateLoginAwardView.
	 */
	String awardText = "";
	boolean isVip = false;

	public final int msgCodeA = 113;
	public final int msgCodeB = 114;
	public final int msgCodeC = 115;
	public final int msgCodeD = 117;
	/**
	 * updateLoginAwardView sends this code to uiHandler, 2 seconds after it fills the award popup.
	 */
	public final int msgCodeE = 19;

	/**
	 * Serves as the main-thread handler for this screen. Message 4 is the delayed login check,
	 * which is cancelled and re-sent so repeated triggers within 2 seconds give one check.
	 * msgCodeE comes from the award view. The two progress-fill runnables are also posted here.
	 */
	Handler uiHandler = new MainHandler(this);

	private ImageView lookImage;
	private LocationClient locationClient;

	long lastSensorTime = 0l;
	private long lastShakeTime = 0l;
	/**
	 * resetShakeCount sets this back to 0 on each resume, on switches to tabs 0, 3 and 4, and when
	 * chat history is reordered.
	 */
	int shakeCount = 0;
	boolean awardEnabled = true;
	boolean canShake = true, canRefresh = true;
	/**
	 * Stays false until a shake result arrives in onShakeEnterChatbar; while false, a tap on the
	 * shake overlay does not close it.
	 */
	boolean chatbarLoaded = false;

	/**
	 * Mirrors the per-user night flag in App.sessionStore. advancePlazaProgress flips it and
	 * writes it back, and setPlazaIcon reads it to pick day or night icons.
	 */
	private boolean nightMode = false;

	RobotRequestScheduler registerHelper;
	/**
	 * Comes from the "from_register" intent extra, which defaults to false, and is handed to the
	 * RobotRequestScheduler.
	 */
	private boolean fromRegister = false;

	/**
	 * Registered for four actions in registerShakeReceiver during onCreate and unregistered in
	 * onDestroy; the two calls must stay paired, since unregistering a receiver that was never
	 * registered throws.
	 */
	private BroadcastReceiver broadcastReceiver = new AwardBroadcastReceiver(this);
	boolean checkingVersion = false;

	int pageIndex = 1;

	/**
	 * This one 2-second delay is shared by the login-check message 4, the msgCodeE message and the
	 * SendBroadcastRunnable in delayedLoginCheck.
	 */
	private final int loginCheckDelayMs = 2000;
	private PopupWindow chatbarPopup;

	boolean pendingRefresh = false;

	int counter = 0;

	/**
	 * The order matters. nightMode must be read before findViews, because switchTab(0) calls
	 * setPlazaIcon. initView(null) sets the content layout, which every findViewById that follows depends
	 * on.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come first, because it reads the launching intent and builds registerHelper before
		// anything else uses the activity.
		readRegisterFlag();

		nightMode = App.sessionStore.isNightMode(App.Session.getUserId());
		LogUtil.info("onCreate");

		// Outside debug configuration, this starts the shared location client if it is not already
		// running.
		onPlayStop();
		// Announces ACTION_MAIN_CREATED before the views exist, so receivers of that action cannot
		// touch this screen's views.
		sendInitBroadcast();
		initView((View) null);
		findViews();
		initLeftMenu();
		setSwipeEnabled(false);

		// Registers the main receiver; this is the only registration, and onDestroy's
		// unregisterReceiver depends on it.
		registerShakeReceiver();
		checkVersionIfDue();
		showGuideIfFirst();
	}

	private void checkVersionIfDue() {
		long currentTimeMillis = System.currentTimeMillis();
		long lastTime = App.preferences.getLong("last_check_version_time", 0L);
		// Converts elapsed milliseconds to whole days with integer division. For example, 36 hours
		// is 129,600,000 ms, which gives 1 and triggers a check, while 23 hours gives 0. If no
		// time is stored, lastTime is 0, so the count is huge and the first logged-in launch
		// checks.
		int days = (int) ((currentTimeMillis - lastTime) / 1000L / 60L / 60L / 24L);
		LogUtil.trace("test days======" + days + ",curTime=" + currentTimeMillis + ",lastTime=" + lastTime);
		// The timestamp is saved only when the broadcast is sent, so a launch without a login does
		// not use up the day's check.
		if (App.checkLogin() && days >= 1) {
			checkingVersion = true;
			LogUtil.info("检测版本信息");
			sendBroadcast(new Intent(NotifyActions.ACTION_CHECK_VERSION));
			App.preferences.edit().putLong("last_check_version_time", currentTimeMillis).commit();
		}
	}

	private void showGuideIfFirst() {
		// The flag defaults to true, so the guide keeps appearing until the btn_guide_faxian_start
		// branch of onClick stores false.
		if (App.preferences.getBoolean("is_first_main_guide", true)) {
			// By now findViews has run switchTab(0), which created faxianFragment; if it is still
			// null, refreshFindFragment does nothing.
			refreshFindFragment();
			startActivity(new Intent(this, MainGuideActivity.class));
		}
	}

	private void readRegisterFlag() {
		Intent intent = getIntent();
		fromRegister = intent.getBooleanExtra("from_register", false);
		registerHelper = new RobotRequestScheduler(this, fromRegister);
		Log.e("test", "test App.downloadurl=" + App.channelName);
	}

	private void initLeftMenu() {
		// The menu comes from main_layout, so this needs initView to have set the content first.
		// The activity is both its click listener, with ids such as my_info_layout handled in
		// onClick, and its callback.
		leftMenu = (MyLeftMenu) findViewById(R.id.myLeftMenu);
		leftMenu.setOnClickListeners(this);
		leftMenu.setCallback(this);
	}

	private void initDragLayout() {
		dragLayout = (DragLayout) findViewById(R.id.dl);
		// Drag callbacks come back to onDragStart, onDragging and onDragEnd; only onDragEnd does
		// work, refreshing the left menu.
		dragLayout.setDragListener(this);
	}

	/**
	 * Message 0 is posted with a 2-second delay from onStart, while the award popup shows, and
	 * from updateLoginAwardView, while a login award is pending. onStop removes it so it does not
	 * fire while the screen is stopped.
	 */
	DelayIndexHandler delayHandler = new DelayIndexHandler(this);

	/**
	 * Entering the chatbar is done by broadcasting ACTION_ENTER_CHATBAR with the id under "barid".
	 * The loading indicator is hidden only on the logged-in path; without a login, only a
	 * network-error toast appears.
	 */
	public void onGrabSuccess(String barId) {
		if (App.checkLogin()) {
			Intent intent = new Intent(NotifyActions.ACTION_ENTER_CHATBAR);
			intent.putExtra("barid", barId);
			sendBroadcast(intent);
			hideLoading();
		} else {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_network_error));
		}
	}

	@Override
	public void onClick(View v) {

		// Navigation branches set toNext and one startActivityWithAnim call at the end launches
		// it. Branches that only change visibility leave it null, so nothing starts.
		Intent toNext = null;
		switch (v.getId()) {
		case R.id.my_info_layout:
			// 个人信息
			toNext = new Intent(this, NewPersonInfo.class);
			break;
		case R.id.show_layout:
			toNext = new Intent(this, ShowZoneMainTempActivity.class);
			break;
		case R.id.my_org:
			// 家族
			if (LooveeService.instance.chatRoom != null && LooveeService.instance.chatRoom.isJoined()) {
				toNext = new Intent(this, OrganizationDetailActivity.class);
				toNext.putExtra("id", LooveeService.instance.chatRoom.getChatRoomId());
			} else {
				toNext = new Intent(this, OrganizationActivity.class);
			}
			break;
		case R.id.my_wallet_layout:
			// 我的钱包
			toNext = new Intent(this, MyWallet.class);
			break;
		case R.id.famous_hall_layout:
			// 名人堂
			toNext = new Intent(this, HallOfFameActivity.class);
			break;
		case R.id.medal_shops_layout:
			// 勋章
			toNext = new Intent(this, MedalActivity.class);
			// Passes the whole App.Session object as the "user" extra.
			toNext.putExtra("user", App.Session);
			break;
		case R.id.all_hall_layout:
			toNext = new Intent(this, LiTangActivity.class);
			break;
		case R.id.organization_layout:
			// 组织
			toNext = new Intent(this, OrganizationActivity.class);
			break;
		case R.id.to_my_wallet_layout:
			toNext = new Intent(this, MyWallet.class);
			break;
		case R.id.hydrangea_layout:
			toNext = new Intent(this, NewThrowBallIndexActivity1.class);
			break;

		// The overlay can be dismissed only after a shake result has arrived in onShakeEnterChatbar.
		case R.id.rl_shake:
			if (chatbarLoaded) {
				shakeLayout.setVisibility(View.GONE);
			}

			break;
		case R.id.btn_guide_left_menu_next:
			// Moves the guide from its first step to its second.
			guideLeftMenuLayout.setVisibility(View.GONE);
			guideFaxianLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.btn_guide_faxian_start:
			guideLeftMenuLayout.setVisibility(View.GONE);
			guideFaxianLayout.setVisibility(View.GONE);
			// Ends the guide and stores false, so showGuideIfFirst skips it on later launches.
			findViewById(R.id.guild_bg).setVisibility(View.GONE);
			App.preferences.edit().putBoolean("is_first_main_guide", false).commit();
			break;
		case R.id.ll_chatbar_detail:
			ToastUtil.getInstance().showCenterToast(getString(R.string.now_enter_chatbar));

			// Relies on the ChatbarInfo tag that onShakeEnterChatbar sets before it animates this layout.
			onGrabSuccess(((ChatbarInfo) v.getTag()).getBarId());
			shakeLayout.setVisibility(View.GONE);

			break;
		default:
			break;
		}

		if (toNext != null) {
			startActivityWithAnim(toNext);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The argument is ignored; this just starts ChannelCountTask through sendFirstBroadcast.
		refreshChannelCount(null);
		if (messageFragment != null) {
			messageFragment.refreshAll();
		}

		if (App.currentAccount != null) {
			// Removing before sending means a login check already queued by
			// onXmppConnectionEstablished is replaced, not doubled.
			uiHandler.removeMessages(4);
			uiHandler.sendEmptyMessageDelayed(4, loginCheckDelayMs);
		}

		if (awardPopup != null && awardPopup.isShowing()) {
			// Re-posts message 0, which onStop removed, but only if the award popup is still on
			// screen.
			delayHandler.sendEmptyMessageDelayed(0, 2000);
		}

		// Runs on every start to match the unregisterListener call in onStop, so the shake sensor
		// is active only while the screen is visible.
		registerSensor();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Zeroes shakeCount and runs UnreadCountTask.
		resetShakeCount();
		updateTabBadge();
		runPlazaTask();
		setSoftInputAdjust();
		// Reloads the chatbar list only when App.discoverNeedsRefresh is set and the find fragment
		// exists.
		if (faxianFragment != null && App.discoverNeedsRefresh) {
			faxianFragment.reloadChatbarList();
		}
	}

	private void setSoftInputAdjust() {
		// Keeps the soft keyboard hidden whenever this window takes focus.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Drops the pending award message 0 so it cannot run while the screen is stopped; onStart
		// re-posts it if the popup is still showing.
		delayHandler.removeMessages(0);
		if (sensorManager != null) {
			sensorManager.unregisterListener(sensorListener);
		}
	}

	protected void initView(View v) {
		// Starts VersionReportTask each time the screen is created.
		new VersionReportTask(this).execute();
		App.pushActivity(this, getClass().getSimpleName());
		// Must run before initDragLayout and before findViews in onCreate, since each findViewById
		// on this activity searches this layout.
		setContentLayout(R.layout.main_layout);
		setBackPressFinish(false);
		initDragLayout();
		// The award popup's child views are bound here; updateLoginAwardView writes into them
		// later, so this must run first.
		initAwardDialog();
		// Any exception from building the recommend popup is swallowed, and chatbarPopup then
		// stays null.
		try {
			initChatbarPopup();
		} catch (Exception e) {
		}

	}

	private void ensurePlazaFragment() {
		// Called only from switchTab when findFragments found no "plaza" tag. It adds the fragment
		// to the open transaction without showing or hiding it and resets the static
		// PlazaFragment.plazaType to 0; from then on later switches can hide it.
		if (plazaFragment == null) {
			LogUtil.info("plazaFragment  new");
			plazaFragment = new PlazaFragment();
			PlazaFragment.plazaType = 0;
			plazaFragment.setOnPlazaListener(this);
			transaction.add(R.id.realtabcontent, plazaFragment, "plaza");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Resets the static tab index so the next instance starts from a clean state, as noted on
		// the field.
		currentTab = -1;
		unregisterReceiver(broadcastReceiver);
		// Lets the left menu release its service link before the fragments are released.
		leftMenu.unregisterService();
		releaseFragments();
	}

	private void releaseFragments() {
		// Fragments are created lazily, so any tab never opened is still null and is skipped.
		if (faxianFragment != null)
			faxianFragment.release();
		if (messageFragment != null) {
			messageFragment.unregisterBus();
		}
		if (plazaFragment != null)
			plazaFragment.release();
		if (meachFragment != null) {
			meachFragment.onDestroy2();
		}
		if (moreFragment != null)
			moreFragment.release();
	}

	private void registerShakeReceiver() {
		// Registers the main receiver for refresh, update and notify-main broadcasts and the
		// pet-click action.
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.ACTION_REFRESH_MAIN);
		filter.addAction(NotifyActions.ACTION_UPDATE_MAIN);
		filter.addAction(NotifyActions.ACTION_NOTIFY_MAIN);
		filter.addAction("com.elvavan.cnmeach.CLICK_CUTEPET_ACTION");
		registerReceiver(broadcastReceiver, filter);
	}

	private void registerSensor() {
		// Fetches the manager and accelerometer again on each onStart and listens at the UI rate.
		// sensorListener is the same object on every call, and onStop removes it.
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		// 获取加速度传感器
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// 注册传感器，注册监听器
		sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
	}

	final void playShakeAnimation() {
		// Builds a rotation that pivots at the view's left edge and bottom. The angle is -8 + 16 *
		// v, where v follows one sine cycle over 600 ms: it starts at -8°, reaches +8° at 150 ms
		// and -24° at 450 ms, then ends back at -8°, where fill-after holds it.
		RotateAnimation trans = new RotateAnimation(-8f, 8f, RotateAnimation.RELATIVE_TO_SELF, 0, RotateAnimation.RELATIVE_TO_SELF, 1);
		trans.setInterpolator(new CycleInterpolator(1));
		trans.setDuration(600);
		trans.setFillAfter(true);
		shakeImage.startAnimation(trans);
	}

	private void findViews() {
		newNumLeftImage = (ImageView) findViewById(R.id.iv_new_num_left);
		guidePlazaLayout = (RelativeLayout) findViewById(R.id.guide_plaza);
		bottomContentLayout = (LinearLayout) findViewById(R.id.buttom_content_layout);
		progressWheel = (ProgressWheel) findViewById(R.id.progress_bar_player);
		loveImage = (ImageView) findViewById(R.id.love_img);
		// Must come before switchTab(0), which uses tabPlaza and the tab list built here.
		setupTabs();

		// Opens the find tab. switchTab does not touch tab selection, so the first tab view is
		// marked selected separately.
		switchTab(0);
		((TabItemView) tabViews.get(0)).setTabSelected(true);

		guildMyLayout = (RelativeLayout) findViewById(R.id.guild_my_layout);

		lookImage = (ImageView) findViewById(R.id.look_img);

		lookImage.setOnClickListener(new ChatbarLookClickListener(this));

		// 新版本引导
		guideLeftMenuLayout = (RelativeLayout) findViewById(R.id.rl_guide_left_menu);
		guideFaxianLayout = (RelativeLayout) findViewById(R.id.rl_guide_faxian);
		guideLeftMenuNextButton = (Button) findViewById(R.id.btn_guide_left_menu_next);
		guideFaxianStartButton = (Button) findViewById(R.id.btn_guide_faxian_start);
		// Both guide overlays are made focusable and get this activity as their click listener,
		// plus their own touch listeners, while shown.
		guideLeftMenuLayout.setOnClickListener(this);
		guideFaxianLayout.setOnClickListener(this);
		guideLeftMenuNextButton.setOnClickListener(this);
		guideFaxianStartButton.setOnClickListener(this);

		guideLeftMenuLayout.setFocusable(true);
		guideFaxianLayout.setFocusable(true);
		guideLeftMenuLayout.setOnTouchListener(new ConsumeTouchListener(this));
		guideFaxianLayout.setOnTouchListener(new ConsumeTouchAltListener(this));

		shakeLayout = (RelativeLayout) findViewById(R.id.rl_shake);
		// A tap on the shake overlay goes to the rl_shake branch of onClick; a tap on the card
		// goes to ll_chatbar_detail, which reads the card's tag.
		shakeLayout.setOnClickListener(this);
		chatbarDetailLayout = (LinearLayout) findViewById(R.id.ll_chatbar_detail);
		chatbarDetailLayout.setOnClickListener(this);
		shakeImage = (ImageView) findViewById(R.id.iv_shake);
		headImage = (NetworkedCacheableImageView) findViewById(R.id.iv_head);
		famousImage = (ImageView) findViewById(R.id.iv_famous);
		vAuthImage = (ImageView) findViewById(R.id.iv_vauth);
		heatText = (TextView) findViewById(R.id.tv_heat);
		chatbarNameText = (TextView) findViewById(R.id.tv_chatbar_name);
		chatbarTagText1 = (TextView) findViewById(R.id.tv_chatbar_tag_name1);
		chatbarTagText2 = (TextView) findViewById(R.id.tv_chatbar_tag_name2);
		chatbarLabelText = (TextView) findViewById(R.id.tv_chatbar_label);
		enterChatbarText = (TextView) findViewById(R.id.tv_enter_chartbar);
		chatbarShakeAnim = AnimationUtils.loadAnimation(this, R.anim.anim_home_shake_chatbar);
		// onShakeEnterChatbar starts this animation on the detail card, and shakeAnimListener
		// receives its events.
		chatbarShakeAnim.setAnimationListener(shakeAnimListener);

	}

	private void findFragments() {
		// Fragments are read from the FragmentManager by tag each time, so the fields also pick up
		// fragments kept across activity recreation. The tags here must match those used when
		// adding them, or a later switch would add duplicates.
		FragmentManager fm = getSupportFragmentManager();
		faxianFragment = (DiscoverFragment) fm.findFragmentByTag("faxian");
		messageFragment = (ChatFriendFragment) fm.findFragmentByTag("message");
		plazaFragment = (PlazaFragment) fm.findFragmentByTag("plaza");
		meachFragment = (RankFragment) fm.findFragmentByTag("meach");
		moreFragment = (UserCenterFragment) fm.findFragmentByTag("more");

		// Opens one new transaction per switch and stores it in the shared field; the show methods
		// add to it. For tab 2 it stays open until advanceMessageProgress commits it.
		transaction = fm.beginTransaction();
	}

	private void setupTabs() {

		for (int i = 0; i < tabTextIds.length; i++) {
			TabItemView tabView = new TabItemView(this);
			tabView.setTitleRes(tabTextIds[i]);

			// Weight 1.0 on each tab splits the bar width equally; with five tabs each gets a
			// fifth.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
			params.gravity = Gravity.CENTER;
			params.topMargin = 5;
			params.bottomMargin = 5;
			bottomContentLayout.addView(tabView, params);
			// Pairs the normal and pressed icons at entries 2i and 2i+1, as laid out in
			// tabIconIds.
			tabView.setIcons(tabIconIds[i + i], tabIconIds[i + i + 1]);
			tabView.setTabSelected(false);
			tabViews.add(tabView);
			// The tag records the tab's position, the same value switchTab receives.
			tabView.setTag(i);
			tabView.setOnClickListener(new TagClickListener(this));

		}

		// Fills the named tab fields from the list; with five titles in tabTextIds, every guard
		// passes.
		if (tabViews.size() > 1) {
			tabMessage = (TabItemView) tabViews.get(1);
		}
		if (tabViews.size() > 4) {
			tabMy = (TabItemView) tabViews.get(4);
		}
		if (tabViews.size() > 0) {
			tabFind = (TabItemView) tabViews.get(0);
		}
		if (tabViews.size() > 2) {
			tabPlaza = (TabItemView) tabViews.get(2);
		}
		if (tabViews.size() > 3) {
			tabList = (TabItemView) tabViews.get(3);
		}
	}

	/**
	 * Shared by both progress fills; each resets it to 0 when it completes, apart from the plaza
	 * fill's null-fragment case.
	 */
	private int progressValue = 0;

	/**
	 * advancePlazaProgress re-posts this runnable every 200 ms until its progress reaches 400.
	 */
	Runnable plazaFillRunnable = new MainRefreshRunnable(this);

	final void advancePlazaProgress() {
		try {
			// Advances in steps of 40 toward 400. Calls 1 to 9 show 40 through 360 and re-post, so
			// the tenth call, about 1.8 s after the first, completes. Completion flips night mode,
			// saves it for the user, applies it to the plaza and shows the pressed icon.
			progressValue += 40;
			if (progressValue >= 400) {
				uiHandler.removeCallbacks(plazaFillRunnable);
				// If plazaFragment is null, nothing is reset, so progressValue stays at 400 or
				// more and the wheel keeps its last state.
				if (plazaFragment != null) {
					nightMode = !nightMode;
					App.sessionStore.setNightMode(App.Session.getUserId(), nightMode);
					plazaFragment.setNightMode(nightMode);
					progressValue = 0;
					progressWheel.setVisibility(View.INVISIBLE);
					setPlazaIcon(true);
				}
			} else {
				progressWheel.setVisibility(View.VISIBLE);
				uiHandler.postDelayed(plazaFillRunnable, 200);
				progressWheel.setProgress(progressValue);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * advanceMessageProgress re-posts this runnable every 200 ms until its progress reaches 100.
	 */
	private Runnable messageFillRunnable = new MainLoadRunnable(this);

	final void advanceMessageProgress() {
		try {
			// Advances in steps of 20 toward 100. Calls 1 to 4 show 20 through 80, so the fifth
			// call, about 800 ms after the first, completes it.
			progressValue += 20;
			if (progressValue >= 100) {
				uiHandler.removeCallbacks(messageFillRunnable);
				progressValue = 0;
				progressWheel.setVisibility(View.INVISIBLE);

				// Shows the plaza in the transaction that switchTab(2) left open, sets its
				// hidden-by-user flag to true, and enables the long press on the plaza tab. Then
				// it commits; this is the only commit for tab 2.
				showPlazaFragment();
				plazaFragment.setHiddenByUser(true);
				// The long press stays until the next real tab switch, which clears it in
				// switchTab.
				tabPlaza.setOnLongClickListener(longClickListener);
				setPlazaIcon(true);
				transaction.commitAllowingStateLoss();
			} else {
				progressWheel.setVisibility(View.VISIBLE);
				uiHandler.postDelayed(messageFillRunnable, 200);
				progressWheel.setProgress(progressValue);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setPlazaIcon(boolean fromEvent) {
		// Picks one of four icons: night or day from nightMode, and pressed when fromEvent is
		// true. For example, a completed night fill passes true and shows
		// find_icon_guangchang_night_press.
		if (nightMode) {
			if (fromEvent) {
				loveImage.setBackgroundResource(R.drawable.find_icon_guangchang_night_press);
			} else {
				loveImage.setBackgroundResource(R.drawable.find_icon_guangchang_night);
			}
		} else {
			if (fromEvent) {
				loveImage.setBackgroundResource(R.drawable.find_icon_guangchang_press);
			} else {
				loveImage.setBackgroundResource(R.drawable.find_icon_guangchang);
			}
		}
	}

	void switchTab(int index) {

		// This is posted before the same-tab check, so tapping the plaza tab again while it is
		// shown reruns the progress fill.
		if (index == 2) {
			uiHandler.post(messageFillRunnable);
		}
		if (MainActivity.currentTab == index) {
			LogUtil.info("页卡一致");
			return;
		}
		// Resets the plaza icon and removes its long press for any real switch;
		// advanceMessageProgress sets both back up when the plaza is the target.
		setPlazaIcon(false);
		tabPlaza.setOnLongClickListener(null);
		MainActivity.currentTab = index;
		LogUtil.info("页卡切换到" + MainActivity.currentTab);
		findFragments();

		// Hides every fragment that exists before the chosen one is shown, so only the target
		// stays visible after the commit.
		if (faxianFragment != null) {
			transaction.hide(faxianFragment);
		}
		if (messageFragment != null) {
			transaction.hide(messageFragment);
		}
		if (plazaFragment != null) {
			transaction.hide(plazaFragment);
			// A hidden plaza gets its hidden-by-user flag set to false; advanceMessageProgress
			// sets it to true when the plaza is shown.
			plazaFragment.setHiddenByUser(false);
		} else {
			ensurePlazaFragment();
		}
		if (meachFragment != null) {
			transaction.hide(meachFragment);
		}
		if (moreFragment != null) {
			transaction.hide(moreFragment);
		}
		switch (index) {
		case 0:
			// Each case adds one to a per-tab visit counter in preferences; for example, the first
			// visit takes "class_find" from 0 to 1.
			App.preferences.edit().putInt("class_find", App.preferences.getInt("class_find", 0) + 1).commit();
			LogUtil.info("打点" + App.preferences.getInt("class_find", 0));
			// Shaking is enabled on tabs 0, 2 and 3 and disabled on tabs 1 and 4.
			App.shakeAllowed = true;
			showFindFragment();
			resetShakeCount();
			// Committing while allowing state loss means a switch after the state is saved does
			// not throw, but the change may not survive a restore.
			transaction.commitAllowingStateLoss();

			break;
		case 2:
			// No commit here; the transaction is committed about 800 ms later by
			// advanceMessageProgress, which the post above started.
			App.preferences.edit().putInt("class_plaza", App.preferences.getInt("class_plaza", 0) + 1).commit();
			App.shakeAllowed = true;

			break;
		case 1:
			App.preferences.edit().putInt("class_message", App.preferences.getInt("class_message", 0) + 1).commit();
			App.shakeAllowed = false;

			showMessageFragment();
			transaction.commitAllowingStateLoss();

			break;

		case 3:
			App.preferences.edit().putInt("class_list", App.preferences.getInt("class_list", 0) + 1).commit();
			App.shakeAllowed = true;
			showMeachFragment();
			resetShakeCount();
			transaction.commitAllowingStateLoss();
			break;
		case 4:
			App.preferences.edit().putInt("class_my", App.preferences.getInt("class_my", 0) + 1).commit();
			App.shakeAllowed = false;
			// Clears the controller's current item with null before the user-center tab opens,
			// when a controller exists.
			if (LooveeService.controller != null) {
				LooveeService.controller.clearCurrent((String) null);
			}
			showMoreFragment();
			resetShakeCount();

			String app_tip = getString(R.string.string_sp_my_fragment);
			// The preference key is the string resource's text, and a missing key counts as the
			// first visit; markMyFragmentShown then stores false under the same key.
			boolean isFirstMyFragment = App.preferences.getBoolean(app_tip, true);
			if (isFirstMyFragment) {
				markMyFragmentShown();
			}

			transaction.commitAllowingStateLoss();
			break;
		default:
			break;
		}

		// This hook is empty in this class.
		onTabChanged();

		// Runs on every real switch, and on every resume, to start ApprenticeStatusTask and
		// refresh the user center when its view exists.
		runPlazaTask();
	}

	public void onTabChanged() {

	}

	private void showFindFragment() {
		if (faxianFragment == null) {
			// On first use the fragment is added under "faxian", the tag findFragments looks up;
			// later calls only show it.
			faxianFragment = new DiscoverFragment();
			transaction.add(R.id.realtabcontent, faxianFragment, "faxian");
		} else {
			transaction.show(faxianFragment);
		}
	}

	private void refreshFindFragment() {
		if (faxianFragment != null) {
			faxianFragment.refresh();
		}
	}

	private void showMessageFragment() {
		if (messageFragment == null) {
			messageFragment = new ChatFriendFragment();
			transaction.add(R.id.realtabcontent, messageFragment, "message");
		} else {
			transaction.show(messageFragment);
		}
	}

	private void showPlazaFragment() {
		if (plazaFragment == null) {
			LogUtil.info("plazaFragment new2");
			plazaFragment = new PlazaFragment();
			PlazaFragment.plazaType = 0;
			plazaFragment.setOnPlazaListener(this);
			transaction.add(R.id.realtabcontent, plazaFragment, "plaza");
		} else {
			LogUtil.info("plazaFragment show");
			transaction.show(plazaFragment);
			if (plazaFragment != null) {
				// Re-reads the saved night flag on each show, so a flip made by
				// advancePlazaProgress reaches the fragment.
				plazaFragment.setNightMode(App.sessionStore.isNightMode(App.Session.getUserId()));
			}
		}
	}

	private void showMeachFragment() {
		if (meachFragment == null) {
			meachFragment = new RankFragment();
			transaction.add(R.id.realtabcontent, meachFragment, "meach");
		} else {
			transaction.show(meachFragment);
		}
	}

	private void showMoreFragment() {
		if (moreFragment == null) {
			moreFragment = new UserCenterFragment();
			transaction.add(R.id.realtabcontent, moreFragment, "more");
		} else {
			// Only when the user center already exists, ChatbarLoadRunnable runs one second after
			// it is shown, on a Handler made on this thread.
			new Handler().postDelayed(new ChatbarLoadRunnable(this), 1000);
			transaction.show(moreFragment);
		}
	}

	void setNewNumVisible(boolean show) {
		if (show) {
			// GONE removes the view from layout, while concealView's INVISIBLE keeps its space.
			newNumLeftImage.setVisibility(View.VISIBLE);
		} else {
			newNumLeftImage.setVisibility(View.GONE);
		}
	}

	/**
	 * Command 1 of ACTION_NOTIFY_MAIN: take today's login award.
	 */
	private void performAction() {
		delayedLoginCheck();
	}

	/**
	 * Award amounts are shown as "x" and the number, like the other award slots.
	 */
	private void setTextViewNumber(TextView tv, int number) {
		setTextIfNotEmpty(tv, "x" + number);
	}

	/**
	 * Hides the view but keeps its space (INVISIBLE), unlike hideView.
	 */
	private void concealView(View view) {
		if (view != null) {
			view.setVisibility(View.INVISIBLE);
		}
	}

	void handleCommand(int code) {
		// Only code 1 does anything; every other code is ignored.
		switch (code) {
		case 1:
			performAction();
			break;
		default:
			break;
		}
	}

	/**
	 * runPlazaTask wraps this callback in a new CallbackTask each time, since one task instance
	 * can only be run once.
	 */
	private TaskCallback plazaTask = new ApprenticeStatusTask(this);

	@Override
	public void onXmppConnectionEstablished() {
		super.onXmppConnectionEstablished();
		// Uses the same cancel-then-send pattern as onStart, so a connection and a start within 2
		// seconds give one login check.
		if (App.currentAccount != null) {
			uiHandler.removeMessages(4);
			uiHandler.sendEmptyMessageDelayed(4, loginCheckDelayMs);
		}

	}

	@Override
	public void onXmppConnectionLost() {

		super.onXmppConnectionLost();

	}

	@Override
	public void onRangeLoaded(int currentStatue) {

	}

	@Override
	public void onLoadError() {
		// Posts the work to uiHandler instead of running it inside the callback.
		uiHandler.post(new MainUpdateRunnable(this));
	}

	@Override
	public void onXmppUiRefreshXianghu() {
		super.onXmppUiRefreshXianghu();
		refreshMessages();
	}

	/**
	 * Synchronized on the activity, so two callers cannot refresh the message fragment at the same
	 * time.
	 */
	synchronized final void refreshMessages() {
		if (messageFragment != null) {
			messageFragment.refreshAll();
		}
	}

	private void sendInitBroadcast() {
		Intent intent = new Intent();
		intent.setAction(NotifyActions.ACTION_MAIN_CREATED);
		sendBroadcast(intent);

	}

	public void onPlayStop() {
		// In debug configuration no location client is taken or started.
		if (!App.debugConfig.isEnabled()) {
			locationClient = App.locationClient;
			registerActionReceiver();
		}

	}

	public void registerActionReceiver() {
		// Returns at once without a client or when it is already running, so a running client is
		// never set up again.
		if (locationClient == null || locationClient.isStarted()) {
			return;
		}
		configureLocation();
		locationClient.start();
	}

	private void configureLocation() {
		LocationClientOption oc = new LocationClientOption();
		// Requests high-accuracy mode, a 500 ms scan interval, and address and device direction in
		// results.
		oc.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		oc.setCoorType("bd09ll");
		oc.setScanSpan(500);
		oc.setIsNeedAddress(true);
		oc.setNeedDeviceDirect(true);
		locationClient.setLocOption(oc);
	}

	@Override
	public void onGetRankData(RequestInfo rInfo) {
		super.onGetRankData(rInfo);
		if (meachFragment != null) {
			meachFragment.onRequestInfo(rInfo);
		}
	}

	@Override
	public void onGetLookList(RequestInfo rinfo) {
		super.onGetLookList(rinfo);
		if (faxianFragment != null) {
			faxianFragment.onRequestInfo(rinfo);
		}
	}

	@Override
	public void onGetChatbarList(RequestInfo rinfo) {
		super.onGetChatbarList(rinfo);
		if (faxianFragment != null) {
			faxianFragment.onRequestInfo(rinfo);
		}
	}

	@Override
	public void onChatbarHistoryList(RequestInfo rinfo) {
		super.onChatbarHistoryList(rinfo);
		hideLoading();
		if (faxianFragment != null) {
			faxianFragment.onRequestInfo(rinfo);
		}
	}

	@Override
	public void onGetMyChatbarInfo(RequestInfo rinfo) {
		super.onGetMyChatbarInfo(rinfo);
		if (faxianFragment != null) {
			faxianFragment.onRequestInfo(rinfo);
		}
	}

	@Override
	public void onGetChatbarAdInfo(RequestInfo rinfo) {
		super.onGetChatbarAdInfo(rinfo);
		if (faxianFragment != null) {
			faxianFragment.onRequestInfo(rinfo);
		}
	}

	@Override
	public void onShakeEnterChatbar(RequestInfo rInfo) {
		super.onShakeEnterChatbar(rInfo);
		// Removes any pending message 134 from uiHandler once a shake result arrives.
		uiHandler.removeMessages(134);
		// Setting this lets a tap on the shake overlay close it, as handled in onClick.
		chatbarLoaded = true;
		App.chatbarShaken = true;
		// Only a shake-enter event fills the card. Flag 0 with a payload fills it; flag 0 with no
		// payload, or any other flag, shows the no-more-recommendations text and hides the card.
		if (rInfo.getHandler() == EventType.SHAKE_ENTER_CHATBAR) {
			if (rInfo.getFlags() == 0) {
				ChatbarInfo info = (ChatbarInfo) rInfo.getPayload();
				if (info != null) {
					headImage.load(App.getImageUrl(info.getAvatar()), false, 100, "");
					setTextIfNotEmpty(heatText, info.getHot());
					setTextIfNotEmpty(chatbarNameText, info.getTopic());
					UiHelper.setTypeLabel(chatbarTagText1, info.getTagName(), info.getTagId());
					UiHelper.setGenderLabel(chatbarLabelText, info.getLabel());

					// The famous level and verification value come as strings and are parsed with
					// a fallback of 0 before being applied to their badge views.
					UiHelper.setCelebrityBadgeSmall(NumberParser.parseIntOrDefault(info.getFamousLevel(), 0), famousImage);
					UiHelper.setVisibleIfPositive(NumberParser.parseIntOrDefault(info.getVauth(), 0), vAuthImage);

					// The tag must be set before the animation starts, because the
					// ll_chatbar_detail branch of onClick casts it to ChatbarInfo.
					chatbarDetailLayout.setTag(info);
					chatbarDetailLayout.startAnimation(chatbarShakeAnim);
				} else {
					enterChatbarText.setText(getString(R.string.not_more_chatbar_recommend));
					chatbarDetailLayout.setVisibility(View.INVISIBLE);
				}
			} else {
				enterChatbarText.setText(getString(R.string.not_more_chatbar_recommend));
				chatbarDetailLayout.setVisibility(View.INVISIBLE);
			}
		}

	}

	@Override
	public void onLiaobaTags(RequestInfo info) {
		super.onLiaobaTags(info);
		if (faxianFragment != null) {
			faxianFragment.onRequestInfo(info);
		}
	}

	public void bZ(RequestInfo rInfo) {
	}

	public void ci(RequestInfo rInfo) {
	}

	@Override
	public void onXmppGetUserCenter(RequestInfo rInfo) {
		super.onXmppGetUserCenter(rInfo);
		if (moreFragment != null) {
			moreFragment.onRequestInfo(rInfo);
		}
	}

	@Override
	public void onXmppCheckAdsWall(RequestInfo rInfo) {
		super.onXmppCheckAdsWall(rInfo);
		if (moreFragment != null) {
			moreFragment.onRequestInfo(rInfo);
		}
	}

	@Override
	public void onGotoMeachFragment(RequestInfo info) {
		super.onGotoMeachFragment(info);
		// Shows the list tab and then marks only tab 3 as selected, because switchTab does not
		// update the tab views.
		switchTab(3);

		// Marks only the tab at index 3 as selected.
		for (int k = 0; k < tabViews.size(); k++) {
			if (3 == k) {
				((TabItemView) tabViews.get(k)).setTabSelected(true);
			} else {
				((TabItemView) tabViews.get(k)).setTabSelected(false);
			}
		}
		if (meachFragment != null) {
			// On first use the rank fragment was just created by switchTab, so it is not null
			// here; the request's sequence tells it which inner page to switch to after a delay.
			meachFragment.postDelayedTabSwitch(info.getSequence());
		}
	}

	@Override
	public void onGotoMyFragment(RequestInfo rInfo) {
		super.onGotoMyFragment(rInfo);
		// Shows the user-center tab and, as in onGotoMeachFragment, leaves only its tab view
		// selected.
		switchTab(4);
		for (int k = 0; k < tabViews.size(); k++) {
			if (4 == k) {
				((TabItemView) tabViews.get(k)).setTabSelected(true);
			} else {
				((TabItemView) tabViews.get(k)).setTabSelected(false);
			}
		}
	}

	@Override
	public void onShowNewBallMessage(RequestInfo info) {
		super.onShowNewBallMessage(info);
		Tweet tweet = (Tweet) info.getPayload();
	}

	@Override
	public void onXmppNewXiehouEvent(RequestInfo info) {
		super.onXmppNewXiehouEvent(info);
		if (faxianFragment != null) {
			// Tells the find fragment to update its view when one exists; nothing is stored here.
			faxianFragment.updateView();
		}
	}

	@Override
	public void onXmppReorderChatHistory(RequestInfo rInfo) {
		super.onXmppReorderChatHistory(rInfo);

		// Reordered chat history only resets shakeCount and reruns UnreadCountTask.
		resetShakeCount();
	}

	@Override
	public void onShowNewMessageHint(RequestInfo rInfo) {
		super.onShowNewMessageHint(rInfo);
		// Sends the hint to the current tab's fragment without a null check, unlike the other
		// forwarders, so it relies on switchTab having created that fragment. A currentTab of -1
		// falls to default and is ignored.
		switch (currentTab) {
		case 0: // 找人
			faxianFragment.onRequestInfo(rInfo);
			break;
		case 1:// 消息

			messageFragment.onRequestInfo(rInfo);
			break;
		case 2:// 广场
			// The plaza takes the hint as a tweet card instead of a plain request.
			plazaFragment.showTweetCard(rInfo);
			break;
		case 3:// 排行
			meachFragment.onRequestInfo(rInfo);
			break;
		case 4:
			moreFragment.onRequestInfo(rInfo);
			break;

		default:
			break;
		}
	}

	@Override
	public void onQuitChatbar(RequestInfo rInfo) {
		super.onQuitChatbar(rInfo);
		if (faxianFragment != null) {
			faxianFragment.onRequestInfo(rInfo);
		}
	}

	@Override
	public void onClickEnterChatbar(RequestInfo rInfo) {
		super.onClickEnterChatbar(rInfo);
		hideLoading();
		if (faxianFragment != null) {
			faxianFragment.onRequestInfo(rInfo);
		}
	}

	@Override
	public void onRecommendCharbar(RequestInfo rInfo) {
		super.onRecommendCharbar(rInfo);
		if (faxianFragment != null) {
			faxianFragment.onRequestInfo(rInfo);
		}
	}

	final void runPlazaTask() {
		// Runs ApprenticeStatusTask through a new CallbackTask each time; the empty string is the
		// single task argument.
		new CallbackTask(plazaTask).execute("");
		// the user center exists once its views do (a tab just added has none until its commit runs)
		if (moreFragment != null && moreFragment.getView() != null) {
			moreFragment.refreshUserInfo();
		}
	}

	@Override
	public void onGetPiazzaSuperBroadcast(RequestInfo rInfo) {
		super.onGetPiazzaSuperBroadcast(rInfo);
		if (plazaFragment != null) {
			plazaFragment.showTweetCard(rInfo);
		}
	}

	public void sendFirstBroadcast() {
		// Starts a new ChannelCountTask on each call; onStart reaches this through
		// refreshChannelCount.
		new ChannelCountTask(this).execute("");
	}

	@Override
	public void onXmppDayLoginReward(RequestInfo rInfo) {
		// Any reward response first dismisses the award popup, then shows the chatbar popup if
		// recommended chatbars are waiting.
		if (awardPopup != null) {
			awardPopup.dismiss();
			if (App.recommendChatbars != null) {
				showChatbarPopup();
			}

		}
		// Flag 0 stores the reward details and plays the success animation. Flags 101 to 105 show
		// a toast, with 104 and 105 sharing one message; any other flag is ignored.
		if (rInfo.getFlags() == 0) {
			awardInfo = (DetailResult) rInfo.getPayload();
			showAwardInfo();
		} else {
			switch (rInfo.getFlags()) {
			case 101:
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_had_got_award));
				break;
			case 102:
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_have_get_task_reward4));
				break;
			case 103:
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_have_get_task_reward2));
				break;
			case 104:
			case 105:
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_have_get_task_reward1));
				break;
			default:
				break;
			}
		}

	}

	@Override
	public void onXmppGetMyHotRankInfo(RequestInfo rInfo) {
		if (rInfo.getFlags() == 0) {
			// The message text comes in the request id field, and an empty text shows no dialog.
			String msg = rInfo.getRequestId();
			if (!TextUtils.isEmpty(msg)) {
				showDialogMessage(msg);
			}
		}
	}

	final void showAwardInfo() {
		if (awardInfo != null) {
			PlazaAnimationLauncher.showAwardSuccess(awardInfo);
		}
	}

	public void refreshChannelCount(RequestInfo rInfo) {
		sendFirstBroadcast();

	}

	final void updateGameBadge() {
		// The badge shows only when "isclickgame" is true and App.hideMyTabBadge is false; every
		// other case hides it.
		if (App.preferences.getBoolean("isclickgame", false)) {
			if (App.hideMyTabBadge) {
				tabMy.hideBadge();
			} else {
				tabMy.showBadge();
			}
		} else {
			tabMy.hideBadge();
		}
	}

	private TaskCallback shakeTask = new UnreadCountTask(this);

	final void resetShakeCount() {
		// Zeroes the shake count and starts a new UnreadCountTask.
		shakeCount = 0;
		new CallbackTask(shakeTask).execute("");
	}

	final void sendMatchRequest() {
		// Without a login nothing happens; with one, the loading indicator is hidden and a
		// shake-match broadcast is sent.
		if (App.checkLogin()) {
			hideLoading();
			sendBroadcast(new Intent(NotifyActions.ACTION_SHAKE_MATCH));
		}
	}

	/*********************************** properties ***********************************************/

	private SensorEventListener sensorListener = new ShakeSensorListener(this);

	TabSelectCallback pagerListener = new MainTabSelectListener(this);

	private Animation.AnimationListener shakeAnimListener = new LayoutAnimationListener(this);

	/**
	 * advanceMessageProgress attaches this to the plaza tab when the plaza fill completes, and
	 * switchTab removes it on the next real switch.
	 */
	private View.OnLongClickListener longClickListener = new MainLongClickListener(this);

	@Override
	public void onDragEnd() {
		if (leftMenu != null) {
			// Refreshes the left menu each time a drag ends.
			leftMenu.refresh();
		}
	}

	@Override
	public void onDragStart() {

	}

	@Override
	public void onDragging(float fraction) {

	}

	public void openDrawer() {
		if (dragLayout != null) {

			dragLayout.open();
		}
	}

	public void closeDrawer() {
		if (dragLayout != null) {
			dragLayout.close();
		}
	}

	@Override
	public void onGotoPlaza() {
		// Shows the plaza, selects only its tab view and opens the drawer. If the plaza was not
		// the current tab, the fragment is shown only after the fill commits.
		switchTab(2);
		for (int k = 0; k < tabViews.size(); k++) {
			if (2 == k) {
				((TabItemView) tabViews.get(k)).setTabSelected(true);
			} else {
				((TabItemView) tabViews.get(k)).setTabSelected(false);
			}
		}
		// plazaFragment is set by the time switchTab(2) returns, because switchTab creates it when
		// missing. The reload from cache runs only if its view already exists.
		if (plazaFragment.isViewCreated()) {
			plazaFragment.setLoadedFromCache(true);
			plazaFragment.reloadByMode();
		}
		openDrawer();
	}

	@Override
	public void onShowCenter() {
		closeDrawer();
	}

	@Override
	public void onShowLeft() {
		openDrawer();
	}

	@Override
	public void onClearPlazaViewOrgTrace() {
		super.onClearPlazaViewOrgTrace();
		if (plazaFragment != null) {
			// The static org fields are cleared only when the plaza fragment exists; otherwise
			// they keep their values.
			plazaFragment.resetOrgMode(false);
			PlazaFragment.currentOrg = null;
			PlazaFragment.currentOrgId = null;
		}
	}

	private void updateTabBadge() {
		// Unlike updateGameBadge, this ignores the "isclickgame" flag and follows
		// App.hideMyTabBadge alone.
		if (App.hideMyTabBadge) {
			tabMy.hideBadge();
		} else {
			tabMy.showBadge();
		}
	}

	@Override
	public void onCreateLiaobaSuccess(RequestInfo rInfo) {
		super.onCreateLiaobaSuccess(rInfo);
		if (faxianFragment != null) {
			faxianFragment.onRequestInfo(rInfo);
		}
	}

	@Override
	public void onBackToChatbarList(RequestInfo rInfo) {
		super.onBackToChatbarList(rInfo);
		ChatbarInfo chatbarInfo = (ChatbarInfo) rInfo.getPayload();
		boolean encrypted = rInfo.isEncrypted();
		// The entering card appears only for a chatbar that is neither closed nor encrypted.
		if (!rInfo.isClosed() && !encrypted) {
			if (faxianFragment != null) {
				faxianFragment.showEnteringChatbar(chatbarInfo);
			}
		}
	}

	@Override
	public void onChatbarUserQuit(RequestInfo rinfo) {
		super.onChatbarUserQuit(rinfo);
		String requestId = rinfo.getRequestId();
		String nick = rinfo.getRequestType();
		// Only a quit whose target is "kick" is passed on, with the nickname taken from the
		// request type.
		boolean kick = rinfo.getTargetJid().equals("kick");
		if (kick) {
			if (faxianFragment != null) {
				faxianFragment.onChatbarKicked(nick);
			}

		}
	}

	/**
	 * Fills the daily login award popup from App.currentAccount and then clears that field, so each
	 * fresh account info is shown only once. Days are grouped in windows of three, and day N pays
	 * base + step * (N - 1). For example, with base 10 and step 5, a dayCount of 5 falls in the
	 * window ending at 6, which shows days 4, 5 and 6 paying 25, 30 and 35.
	 */
	final void updateLoginAwardView() {
		if (App.currentAccount != null) {

			// Formats the account's VIP percent into the notice. The notice shows it in yellow,
			// followed by a second fixed string, and the no-VIP intro reuses the same text.
			String dailyAward = String.format(getString(R.string.string_login_award_vip_percent), App.currentAccount.getVipPercent());
			awardText = dailyAward;
			awardNoticeText.setText(Html.fromHtml("<font color=" + "\"#fff600\">" + dailyAward + "</font>" + getString(R.string.string_login_more_percent_more)));

			// Days below 4 use the first window without caps. With base 10 and step 5 the slots
			// read x10, x15 and x20 for days 1 to 3. A day count below 1 matches no timeline slot,
			// so the dots stay as they were.
			if (App.currentAccount.getDayCount() < 4) {
				setTextIfNotEmpty(sliverValue1, "x" + App.currentAccount.getBaseSliver());
				setTextIfNotEmpty(sliverValue2, "x" + (App.currentAccount.getBaseSliver() + App.currentAccount.getSliverStep() * 1));
				setTextIfNotEmpty(sliverValue3, "x" + (App.currentAccount.getBaseSliver() + App.currentAccount.getSliverStep() * 2));

				setTextIfNotEmpty(glamourValue1, "x" + App.currentAccount.getBaseGlamour());
				setTextIfNotEmpty(glamourValue2, "x" + (App.currentAccount.getBaseGlamour() + App.currentAccount.getGlamourStep() * 1));
				setTextIfNotEmpty(glamourValue3, "x" + (App.currentAccount.getBaseGlamour() + App.currentAccount.getGlamourStep() * 2));

				setTextIfNotEmpty(days1Text, String.format(getString(R.string.string_no_days), 1));
				setTextIfNotEmpty(days2Text, String.format(getString(R.string.string_no_days), 2));
				setTextIfNotEmpty(days3Text, String.format(getString(R.string.string_no_days), 3));

				updateAwardTimeline(App.currentAccount.getDayCount(), 3);

			} else if (App.currentAccount.getDayCount() < 7) {
				updateAwardRange(6);
				updateAwardTimeline(App.currentAccount.getDayCount(), 6);
			} else if (App.currentAccount.getDayCount() < 10) {
				updateAwardRange(9);
				updateAwardTimeline(App.currentAccount.getDayCount(), 9);
			} else if (App.currentAccount.getDayCount() < 13) {
				updateAwardRange(12);
				updateAwardTimeline(App.currentAccount.getDayCount(), 12);
			} else if (App.currentAccount.getDayCount() < 16) {
				updateAwardRange(15);
				updateAwardTimeline(App.currentAccount.getDayCount(), 15);
			} else if (App.currentAccount.getDayCount() < 19) {
				updateAwardRange(18);
				updateAwardTimeline(App.currentAccount.getDayCount(), 18);
			} else if (App.currentAccount.getDayCount() < 22) {
				updateAwardRange(21);
				updateAwardTimeline(App.currentAccount.getDayCount(), 21);
			} else if (App.currentAccount.getDayCount() >= 22) {
				if ((App.currentAccount.getBaseSliver() + App.currentAccount.getSliverStep() * 21) <= App.currentAccount.getSliverCap()) {
					setTextIfNotEmpty(sliverValue1, "x" + (App.currentAccount.getBaseSliver() + App.currentAccount.getSliverStep() * 21));
					setTextIfNotEmpty(sliverValue2, "x" + (App.currentAccount.getBaseSliver() + App.currentAccount.getSliverStep() * 21));
					setTextIfNotEmpty(sliverValue3, "x" + (App.currentAccount.getBaseSliver() + App.currentAccount.getSliverStep() * 21));
					
					setTextIfNotEmpty(glamourValue1, "x" + (App.currentAccount.getBaseGlamour() + App.currentAccount.getGlamourStep() * 21));
					setTextIfNotEmpty(glamourValue2, "x" + (App.currentAccount.getBaseGlamour() + App.currentAccount.getGlamourStep() * 21));
					setTextIfNotEmpty(glamourValue3, "x" + (App.currentAccount.getBaseGlamour() + App.currentAccount.getGlamourStep() * 21));
				} else {
					setTextViewNumber(sliverValue1, App.currentAccount.getSliverCap());
					setTextViewNumber(sliverValue2, App.currentAccount.getSliverCap());
					setTextViewNumber(sliverValue3, App.currentAccount.getSliverCap());
					
					setTextViewNumber(glamourValue1, App.currentAccount.getGlamourCap());
					setTextViewNumber(glamourValue2, App.currentAccount.getGlamourCap());
					setTextViewNumber(glamourValue3, App.currentAccount.getGlamourCap());
				}
				// Labels count up from the actual day; for example, day 30 shows days 30, 31 and
				// 32, with the first slot marked as today's.
				setTextIfNotEmpty(days1Text, String.format(getString(R.string.string_no_days), App.currentAccount.getDayCount()));
				setTextIfNotEmpty(days2Text, String.format(getString(R.string.string_no_days), App.currentAccount.getDayCount() + 1));
				setTextIfNotEmpty(days3Text, String.format(getString(R.string.string_no_days), App.currentAccount.getDayCount() + 2));

				point1Image.setImageResource(R.drawable.daily_prizes_timeline_icon_receive);
				point2Image.setImageResource(R.drawable.daily_prizes_timeline_icon_default);
				point3Image.setImageResource(R.drawable.daily_prizes_timeline_icon_default);

				goneView(receivedImage1);
				goneView(receivedImage2);
				goneView(receivedImage3);

				setBackgroundRes(bgOneLayout, R.drawable.daily_prizes_box_receive);
				setBackgroundRes(bgTwoLayout, R.drawable.daily_prizes_box_default);
				setBackgroundRes(bgThreeLayout, R.drawable.daily_prizes_box_default);
			}

			// initView creates awardPopup, so after onCreate this test passes and msgCodeE goes to
			// uiHandler 2 seconds later.
			if (awardPopup != null) {
				uiHandler.sendEmptyMessageDelayed(msgCodeE, loginCheckDelayMs);
			}
			// The open-VIP text is shown first, and the VIP branch below hides it again.
			showView(openVipText);

			isVip = App.currentAccount.isVipReceived();
			if (App.currentAccount.isVipReceived()) {

				// Computes the VIP extras as product / 100. For example, a day count of 10 with
				// rate 30 gives x3 glamour, and a VIP percent of 20 with bonus 50 gives x10
				// silver.
				extraGlamourText.setText("x" + App.currentAccount.dayCount * App.currentAccount.getExtraRate() / 100);
				extraSliverText.setText("x" + App.currentAccount.getVipPercent() * App.currentAccount.getSliverBonus() / 100);

				showView(vipLayout);
				goneView(noVipLayout);
				goneView(openVipText);
			} else {

				noVipIntroText.setText(dailyAward);

				// Non-VIP users get the VIP block hidden but still taking space, with the intro
				// showing the same percent sentence.
				concealView(vipLayout);
				showView(noVipLayout);
			}
			// App.currentAccount is the logged-in account that every request reads; it stays set.

			if (App.loginAwardPending) {
				// A pending login award schedules delayHandler message 0, which onStop removes and
				// onStart re-posts.
				delayHandler.sendEmptyMessageDelayed(0, 2000);
			}
		}

	}

	/**
	 * Fills the three slots for the window ending at max, which are days max-2, max-1 and max. Day
	 * N pays base + step * (N - 1), limited to the cap. For example, with max 9, base 10, step 5
	 * and cap 40, day 7 pays 40, and days 8 and 9 would be 45 and 50, so both show x40.
	 */
	private void updateAwardRange(int max) {
		if ((App.currentAccount.getBaseSliver() + App.currentAccount.getSliverStep() * (max - 3)) <= App.currentAccount.getSliverCap()) {
			setTextIfNotEmpty(sliverValue1, "x" + (App.currentAccount.getBaseSliver() + App.currentAccount.getSliverStep() * (max - 3)));
		} else {
			setTextIfNotEmpty(sliverValue1, "x" + App.currentAccount.getSliverCap());
		}
		if ((App.currentAccount.getBaseSliver() + App.currentAccount.getSliverStep() * (max - 2)) <= App.currentAccount.getSliverCap()) {
			setTextIfNotEmpty(sliverValue2, "x" + (App.currentAccount.getBaseSliver() + App.currentAccount.getSliverStep() * (max - 2)));
		} else {
			setTextIfNotEmpty(sliverValue2, "x" + App.currentAccount.getSliverCap());
		}
		if ((App.currentAccount.getBaseSliver() + App.currentAccount.getSliverStep() * (max - 1)) <= App.currentAccount.getSliverCap()) {
			setTextIfNotEmpty(sliverValue3, "x" + (App.currentAccount.getBaseSliver() + App.currentAccount.getSliverStep() * (max - 1)));
		} else {
			setTextIfNotEmpty(sliverValue3, "x" + App.currentAccount.getSliverCap());
		}

		// Glamour follows the same formula and capping, with its own base, step and cap.
		if ((App.currentAccount.getBaseGlamour() + App.currentAccount.getGlamourStep() * (max - 3)) <= App.currentAccount.getGlamourCap()) {
			setTextIfNotEmpty(glamourValue1, "x" + (App.currentAccount.getBaseGlamour() + App.currentAccount.getGlamourStep() * (max - 3)));
		} else {
			setTextIfNotEmpty(glamourValue1, "x" + App.currentAccount.getGlamourCap());
		}
		if ((App.currentAccount.getBaseGlamour() + App.currentAccount.getGlamourStep() * (max - 2)) <= App.currentAccount.getGlamourCap()) {
			setTextIfNotEmpty(glamourValue2, "x" + (App.currentAccount.getBaseGlamour() + App.currentAccount.getGlamourStep() * (max - 2)));
		} else {
			setTextIfNotEmpty(glamourValue2, "x" + App.currentAccount.getGlamourCap());
		}
		if ((App.currentAccount.getBaseGlamour() + App.currentAccount.getGlamourStep() * (max - 1)) <= App.currentAccount.getGlamourCap()) {
			setTextIfNotEmpty(glamourValue3, "x" + (App.currentAccount.getBaseGlamour() + App.currentAccount.getGlamourStep() * (max - 1)));
		} else {
			setTextIfNotEmpty(glamourValue3, "x" + App.currentAccount.getGlamourCap());
		}
		setTextIfNotEmpty(days1Text, String.format(getString(R.string.string_no_days), max - 2));
		setTextIfNotEmpty(days2Text, String.format(getString(R.string.string_no_days), max - 1));
		setTextIfNotEmpty(days3Text, String.format(getString(R.string.string_no_days), max));
	}

	private void updateAwardTimeline(int dayCount, int max) {
		// Marks where dayCount falls in the window: first, middle or last slot. Earlier slots are
		// drawn as passed, with their received marks, and later ones as default. A dayCount
		// outside max-2 to max changes nothing.
		if (dayCount == (max - 2)) {
			point1Image.setImageResource(R.drawable.daily_prizes_timeline_icon_receive);
			point2Image.setImageResource(R.drawable.daily_prizes_timeline_icon_default);
			point3Image.setImageResource(R.drawable.daily_prizes_timeline_icon_default);

			showView(getStateImage1);
			goneView(getStateImage2);
			goneView(getStateImage3);

			goneView(receivedImage1);
			goneView(receivedImage2);
			goneView(receivedImage3);

			setBackgroundRes(bgOneLayout, R.drawable.daily_prizes_box_receive);
			setBackgroundRes(bgTwoLayout, R.drawable.daily_prizes_box_default);
			setBackgroundRes(bgThreeLayout, R.drawable.daily_prizes_box_default);
		} else if (dayCount == (max - 1)) {
			point1Image.setImageResource(R.drawable.daily_prizes_timeline_icon_received);
			point2Image.setImageResource(R.drawable.daily_prizes_timeline_icon_receive);
			point3Image.setImageResource(R.drawable.daily_prizes_timeline_icon_default);

			goneView(getStateImage1);
			showView(getStateImage2);
			goneView(getStateImage3);

			showView(receivedImage1);
			goneView(receivedImage2);
			goneView(receivedImage3);

			setBackgroundRes(bgOneLayout, R.drawable.daily_prizes_box_pass);
			setBackgroundRes(bgTwoLayout, R.drawable.daily_prizes_box_receive);
			setBackgroundRes(bgThreeLayout, R.drawable.daily_prizes_box_default);

		} else if (dayCount == max) {
			point1Image.setImageResource(R.drawable.daily_prizes_timeline_icon_received);
			point2Image.setImageResource(R.drawable.daily_prizes_timeline_icon_received);
			point3Image.setImageResource(R.drawable.daily_prizes_timeline_icon_receive);

			goneView(getStateImage1);
			goneView(getStateImage2);
			showView(getStateImage3);

			showView(receivedImage1);
			showView(receivedImage2);
			goneView(receivedImage3);

			setBackgroundRes(bgOneLayout, R.drawable.daily_prizes_box_pass);
			setBackgroundRes(bgTwoLayout, R.drawable.daily_prizes_box_pass);
			setBackgroundRes(bgThreeLayout, R.drawable.daily_prizes_box_receive);
		}
	}

	/**
	 * Called once from initView(View). The popup wraps this inflated view, and its child views are looked
	 * up from it.
	 */
	private void initAwardDialog() {
		// Inflates the layout and keeps it as the popup's content only when the popup is new;
		// every field below is then looked up from that same view.
		View dialogContainer = View.inflate(this, R.layout.first_login_award_dialog, null);

		if (awardPopup == null) {
			awardPopup = new PopupWindow(dialogContainer, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		}

		closeImage = (ImageView) dialogContainer.findViewById(R.id.close);
		awardNoticeText = (TextView) dialogContainer.findViewById(R.id.award_notice);
		bgOneLayout = (LinearLayout) dialogContainer.findViewById(R.id.bg_one);
		bgTwoLayout = (LinearLayout) dialogContainer.findViewById(R.id.bg_two);
		bgThreeLayout = (LinearLayout) dialogContainer.findViewById(R.id.bg_three);
		getStateImage1 = (ImageView) dialogContainer.findViewById(R.id.getstate_one);
		getStateImage2 = (ImageView) dialogContainer.findViewById(R.id.getstate_two);
		getStateImage3 = (ImageView) dialogContainer.findViewById(R.id.getstate_three);
		sliverValue1 = (TextView) dialogContainer.findViewById(R.id.sliver_value1);
		sliverValue2 = (TextView) dialogContainer.findViewById(R.id.sliver_value2);
		sliverValue3 = (TextView) dialogContainer.findViewById(R.id.sliver_value3);

		glamourValue1 = (TextView) dialogContainer.findViewById(R.id.glamour_value1);
		glamourValue2 = (TextView) dialogContainer.findViewById(R.id.glamour_value2);
		glamourValue3 = (TextView) dialogContainer.findViewById(R.id.glamour_value3);

		days1Text = (TextView) dialogContainer.findViewById(R.id.days1);
		days2Text = (TextView) dialogContainer.findViewById(R.id.days2);
		days3Text = (TextView) dialogContainer.findViewById(R.id.days3);

		point1Image = (ImageView) dialogContainer.findViewById(R.id.point1);
		point2Image = (ImageView) dialogContainer.findViewById(R.id.point2);
		point3Image = (ImageView) dialogContainer.findViewById(R.id.point3);

		getRewardText = (TextView) dialogContainer.findViewById(R.id.get_reward);

		receivedImage1 = (ImageView) dialogContainer.findViewById(R.id.img_had_receive1);
		receivedImage2 = (ImageView) dialogContainer.findViewById(R.id.img_had_receive2);
		receivedImage3 = (ImageView) dialogContainer.findViewById(R.id.img_had_receive3);

		extraSliverText = (TextView) dialogContainer.findViewById(R.id.txt_extra_sliver);
		extraGlamourText = (TextView) dialogContainer.findViewById(R.id.txt_extra_meili);
		vipLayout = (RelativeLayout) dialogContainer.findViewById(R.id.layout_vip);
		noVipLayout = (RelativeLayout) dialogContainer.findViewById(R.id.layout_no_vip);
		openVipLayout = (LinearLayout) dialogContainer.findViewById(R.id.layout_open_vip);
		noVipIntroText = (TextView) dialogContainer.findViewById(R.id.txt_no_vip_intro);

		// The close icon dismisses the dialog, the reward text triggers a reset, and both VIP
		// views open the props mall through their own listeners.
		closeImage.setOnClickListener(new DismissDialogClickListener(this));
		getRewardText.setOnClickListener(new ResetClickListener(this));
		openVipText = (TextView) dialogContainer.findViewById(R.id.open_vip_layout);
		openVipText.setOnClickListener(new PropsMallClickListener(this));
		openVipLayout.setOnClickListener(new PropsMallDirectClickListener(this));
	}

	private void initChatbarPopup() {
		// The recommend view gets uiHandler so it can post messages back to this activity.
		RecommendView popupView = new RecommendView(this, uiHandler);

		if (chatbarPopup == null) {
			chatbarPopup = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		}
	}

	final void delayedLoginCheck() {
		if (App.checkLogin()) {
			// Only with a login, SendBroadcastRunnable runs 2 seconds later on a Handler made on
			// the calling thread.
			new Handler().postDelayed(new SendBroadcastRunnable(this), loginCheckDelayMs);
		}
	}

	final void showChatbarPopup() {
		// Centers the popup over the content view; it needs initChatbarPopup to have built
		// chatbarPopup.
		chatbarPopup.showAtLocation((View) findViewById(R.id.content), Gravity.CENTER, 0, 0);
	}

	final void dismissChatbarPopup() {
		chatbarPopup.dismiss();
		// Clearing the list means a later login-reward response does not reopen this popup.
		App.recommendChatbars = null;
	}

	private void markMyFragmentShown() {
		App.preferences.edit().putBoolean(getString(R.string.string_sp_my_fragment), false).commit();
	}

	private void showDialogMessage(String messageBody) {
		// The first button has gray text and the second white; the positive and negative listeners
		// are the EmptyCallback and UpdateCallback objects.
		CustomDialog dialog = CustomDialog.newDialog(this, false);
		dialog.setPositiveListener(new EmptyCallback(this));
		dialog.setNegativeListener(new UpdateCallback(this));
		dialog.setFirstButtonBackground(R.drawable.dialogbox_button_share_selector);
		dialog.setSecondButtonBackground(R.drawable.dialogbox_button_ok_selector);
		dialog.setFirstButtonTextColor("#8a8a8a");
		dialog.setSecondButtonTextColor("#ffffff");
		dialog.setMessage(messageBody);
		dialog.setTitle(getString(R.string.home_dialog_title));
		dialog.setFirstButtonText(getString(R.string.to_ranking_negative));
		dialog.setSecondButtonText(getString(R.string.to_ranking_positive));
		dialog.onSignal();
	}

}
