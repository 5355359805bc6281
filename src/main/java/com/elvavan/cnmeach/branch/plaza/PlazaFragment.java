package com.elvavan.cnmeach.branch.plaza;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.ChooiceCardActivity;
import com.elvavan.cnmeach.adapter.PlazaSweetAdapter;
import com.elvavan.cnmeach.branch.activity.MainActivity;
import com.elvavan.cnmeach.branch.activity.OrgBoxActivity;
import com.elvavan.cnmeach.branch.activity.OrgKnowledgeActivity;
import com.elvavan.cnmeach.branch.activity.OrgMaoXianActivity;
import com.elvavan.cnmeach.branch.activity.RobberActivity;
import com.elvavan.cnmeach.newpack.activity.GameGIfRunActivity;
import com.elvavan.cnmeach.newpack.activity.MedalActivity;
import com.elvavan.cnmeach.newpack.activity.PlazaSendActivity;
import com.elvavan.cnmeach.newpack.activity.PlazasendSelectUserForOrgMembersActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.adapter.OrgRecommendAdapter;
import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.model.AudioEventHub;
import com.elvavan.cnmeach.newpack.model.AudioEventListener;
import com.elvavan.cnmeach.newpack.model.MagicItem;
import com.elvavan.cnmeach.newpack.model.PlazaGift;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.newpack.util.GiftPopupManager;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.audio.player.AudioPlayTask;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.PageIndicator;
import com.elvavan.cnmeach.view.PlazaSweetListItem;
import com.elvavan.cnmeach.view.PullToRefreshListView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import net.calnovan.ActivityPage;
import net.calnovan.EventType;
import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;
import net.dalrira.GoldEgg;
import net.dalrira.GroupInfo;
import net.dalrira.NotifyActions;
import net.dalrira.OrgHonor;
import net.dalrira.Organization;
import net.dalrira.RewardType;

/**
 * The plaza tab. plazaType 0 is the world plaza, 1 the plaza of the user's own organization and 2
 * the plaza of another organization (currentOrgId / currentOrg). Tweets live in LooveeService's
 * lists (pendingList for 0, listenerList for 1, doneList for 2); the service tells this page of
 * changes through ActivityPage and the page posts the matching Runnable to its handler (a
 * PlazaHandler), which also receives the what codes that plaza list items send. Requests go out as
 * broadcasts (actionPlazaTweetlistReq and friends). Plaza voice posts are played by one shared
 * player; its events come back through AudioEventHub to a PlazaCallbackAdapter.
 */
public class PlazaFragment extends BaseFragment implements ActivityPage {

	/**
	 * 0 world plaza, 1 own organization, 2 another organization. Static: MainActivity resets it to
	 * 0 whenever it creates the fragment.
	 */
	public static int plazaType = 0;
	/**
	 * Set by OrganizationActivity: 1 own organization, 2 another organization, with orgId and
	 * organization for the latter.
	 */
	public static int mode = 0;
	public static String orgId;
	public static Organization organization;
	/**
	 * The organization whose plaza is shown with plazaType 2.
	 */
	public static String currentOrgId;
	public static Organization currentOrg;
	/**
	 * Id of the organization whose tweets are listed; "0" for the world plaza.
	 */
	public static String selectedOrgId = "0";
	/**
	 * Set by App at start and on logout: the next plaza load asks the server instead of the cache.
	 */
	public static boolean isServerSync = false;

	public static PlazaSweetListItem playingItem;
	public static Tweet currentTweet;
	public static String currentAudioId;
	public static String currentAudioName;
	public static ViewPager viewPager;
	/**
	 * The flower popup of a list item (what 22).
	 */
	public static PopupWindow selectPopup;
	public static int loadMoreThreshold = 0;
	/**
	 * True while the list is scrolled by hand; list redraws (what 18) wait until it rests.
	 */
	public static boolean suppressAutoLoad = false;
	/**
	 * Red packets and gold eggs waiting to be played, and the other plaza effects; DisplayQueueTask
	 * plays one at a time.
	 */
	public static List<Avatar> pendingRedPackets = new ArrayList<Avatar>();
	public static List<Avatar> pendingEffects = new ArrayList<Avatar>();

	private static AudioPlayTask player;
	private static boolean audioPaused = false;

	public Handler handler = new PlazaHandler(this);
	/** PlazaHandler takes every message as a command, so the screen's own tasks run through this one. */
	private final Handler uiHandler = new Handler();

	View plazaContent;
	View mainPlazaLayout;
	View orgPlazaLayout;
	View noOrgLayout;
	View noOrgDetailsScroll;
	View noviceOrgLayout;
	View orgBar;
	View hudongLayout;
	View showDataLayout;
	View otherLayout;
	View tweetTopLayout;
	View audioButtonFrame;
	View playerView;
	PullToRefreshListView refreshListView;
	ListView listView;
	ProgressBar progressBar;
	TextView noDataText;
	ImageButton toBottomButton;
	ImageButton topWriteButton;
	ImageView voiceIntroButton;
	ImageView audioLoadingImage;
	AnimationDrawable audioLoadingAnimation;
	TextView audioLengthText;
	TextView newMessageText;
	TextView orgNewMessageText;
	TextView selectAllNewMessageText;
	TextView selectSystemNewMessageText;
	TextView selectUserNewMessageText;
	TextView selectMyNewMessageText;
	private TextView titleText;
	private ImageView messageHintIcon;
	private NetworkedCacheableImageView noviceOrgImage;
	private TextView noviceOrgName;
	private TextView noviceOrgLeader;
	PlazaSweetListItem systemTopItem;
	PlazaSweetListItem userTopItem;
	PageIndicator pageIndicator;
	PlazaSweetAdapter tweetAdapter;
	ArrayList sweetItems = new ArrayList();
	private PagerAdapter sweetAdapter;
	ArrayList tuijianOrgs = new ArrayList();
	OrgRecommendAdapter tuijianAdapter;
	Organization recommendedOrg;

	PopupWindow menuPopup;
	PopupWindow firstUseTipPopup;
	CustomDialog infoDialog;

	boolean nightMode = false;
	boolean isPlazaVisible = false;
	boolean isResumed = false;
	boolean isLoading = false;
	boolean isSending = true;
	boolean isReady = false;
	boolean pendingReset = false;
	boolean suppressSpecialEffects = false;
	boolean dataLoaded = false;
	private boolean loadedFromCache = false;
	private boolean receiverRegistered = false;
	/**
	 * null on the world plaza, "1" on an organization plaza: the group extra of plaza requests.
	 */
	String groupType;
	String inviteText;
	/**
	 * Numeric id of the organization whose sweet list (friendListSecondary) is shown with
	 * plazaType 2.
	 */
	int dataCount = -1;

	private AnimCallback plazaListener;
	private BroadcastReceiver orgReceiver = new OrgBroadcastReceiver(this);
	private AudioEventListener audioListener = new PlazaCallbackAdapter(this);

	public PlazaFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.plaza_fragment_layout, container, false);
		// The host must be a MainActivity, like the other tabs.
		activity = (TitleBarActivity) getActivity();
		mainActivity = (MainActivity) getActivity();
		nightMode = App.sessionStore.isNightMode(App.Session.getUserId());
		initViews();
		initSelectPopup();
		registerReceivers();
		uiHandler.post(new PlazaModeSwitchTask(this));
		reloadByMode();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		isResumed = true;
		uiHandler.post(new BadgeUpdater(this));
		uiHandler.post(new DisplayQueueTask(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		isResumed = false;
	}

	@Override
	public void onDestroy2() {
		release();
	}

	private void initViews() {
		plazaContent = findView(R.id.plaza_content);
		mainPlazaLayout = findView(R.id.main_plaza_layout);
		orgPlazaLayout = findView(R.id.org_plaza_layout);
		noOrgLayout = findView(R.id.no_org_ll);
		noOrgDetailsScroll = findView(R.id.no_org_details_activity);
		noviceOrgLayout = findView(R.id.rl_novice_org);
		orgBar = findView(R.id.org_bar);
		hudongLayout = findView(R.id.hudong_layout);
		showDataLayout = findView(R.id.show_data_layout);
		otherLayout = findView(R.id.other_layout);
		tweetTopLayout = findView(R.id.tweet_top_layout);
		progressBar = (ProgressBar) findView(R.id.progress_bar);
		noDataText = (TextView) findView(R.id.plaza_no_data_text);
		titleText = (TextView) findView(R.id.title);
		messageHintIcon = (ImageView) findView(R.id.iv_message_hint);
		newMessageText = (TextView) findView(R.id.new_message_num);
		orgNewMessageText = (TextView) findView(R.id.org_new_message_num);

		refreshListView = (PullToRefreshListView) findView(R.id.pull_refresh_list);
		refreshListView.setOnRefreshListener(new LoadMoreListener(this));
		listView = refreshListView.getListView();
		tweetAdapter = new PlazaSweetAdapter(activity, handler);
		listView.setAdapter(tweetAdapter);

		toBottomButton = (ImageButton) findView(R.id.to_bottom_button);
		toBottomButton.setOnClickListener(this);
		// the listener reports a first scroll at once and shows or hides this button
		listView.setOnScrollListener(new ScrollListener(this));
		topWriteButton = (ImageButton) findView(R.id.top_write_button);
		topWriteButton.setOnClickListener(new PlazaSendClickListener(this));

		systemTopItem = (PlazaSweetListItem) findView(R.id.system_top_item);
		userTopItem = (PlazaSweetListItem) findView(R.id.user_top_item);
		viewPager = (ViewPager) findView(R.id.view_pager);
		pageIndicator = (PageIndicator) findView(R.id.page_indicator);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		sweetAdapter = new PagerAdapter() {
			@Override
			public int getCount() {
				return sweetItems.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View item = (View) sweetItems.get(position);
				container.addView(item);
				return item;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		};
		viewPager.setAdapter(sweetAdapter);

		audioButtonFrame = findView(R.id.audio_button_frame);
		playerView = findView(R.id.plaza_player_view);
		initAudioViews();
		voiceIntroButton.setOnClickListener(new ActionClickListener(this));
		findView(R.id.audio_clear_button).setOnClickListener(new ClearClickListener(this));

		noviceOrgImage = (NetworkedCacheableImageView) findView(R.id.iv_novice_org);
		noviceOrgName = (TextView) findView(R.id.tv_novice_org_name);
		noviceOrgLeader = (TextView) findView(R.id.tv_novice_org_leader);
		ListView tuijianList = (ListView) findView(R.id.tuijian_org_list);
		tuijianAdapter = new OrgRecommendAdapter(tuijianOrgs, "PlazaFragment", null, true);
		tuijianList.setAdapter(tuijianAdapter);
		tuijianList.setOnItemClickListener(new OrganizationItemClickListener(this));

		View.OnClickListener clickListener = new PlazaClickListener(this);
		int[] clickIds = new int[] { R.id.caiquan_layout, R.id.zhenxinhua_layout, R.id.left_ll, R.id.ib_back, R.id.dice_layout, R.id.plaza_main,
				R.id.maoxian_layout, R.id.qiangdao_layout, R.id.baoxiang_layout, R.id.hudong_game_close, R.id.btn_join_novice_org,
				R.id.btn_novice_org_help, R.id.rl_novice_org, R.id.tuijian_txt_create_org, R.id.tuijian_org_more,
				R.id.tuijian_orgicon_i_org_img };
		for (int i = 0; i < clickIds.length; i++) {
			findView(clickIds[i]).setOnClickListener(clickListener);
		}
		findView(R.id.hudong_button).setOnClickListener(this);
		findView(R.id.plaza_menu_button).setOnClickListener(this);
		findView(R.id.plaza_refresh_button).setOnClickListener(new RefreshClickListener(this));
		findView(R.id.org_refresh_button).setOnClickListener(new ActionClickListener2(this));
		findView(R.id.org_switch_button).setOnClickListener(new DismissThenActionClickListener(this));
		findView(R.id.org_enter_button).setOnClickListener(new OrganizationEnterClickListener(this));
		findView(R.id.recent_visit_button).setOnClickListener(new RecentVisitClickListener(this));
		findView(R.id.plaza_show_button).setOnClickListener(new PlazaShowClickListener(this));
		findView(R.id.org_title_layout).setOnTouchListener(new TouchPassThroughListener(this));

		setNightMode(nightMode);
	}

	/**
	 * Looks the plaza's audio bar views up again; the audio Runnables call it before they change
	 * them.
	 */
	final void initAudioViews() {
		if (rootView == null) {
			return;
		}
		voiceIntroButton = (ImageView) findView(R.id.voice_intro_buttom);
		audioLengthText = (TextView) findView(R.id.audio_len);
		if (audioLoadingImage == null) {
			audioLoadingImage = (ImageView) findView(R.id.audio_loading_image);
			audioLoadingImage.setBackgroundResource(R.anim.audio_load_animotion);
			audioLoadingAnimation = (AnimationDrawable) audioLoadingImage.getBackground();
		}
	}

	/**
	 * The filter menu: all, system, user, mine and voice tweets (what 0 to 4 of the handler), each
	 * with its count of new tweets.
	 */
	final void initSelectPopup() {
		View menuView = LayoutInflater.from(activity).inflate(R.layout.plaza_select_popup, null);
		menuView.findViewById(R.id.select_all).setOnClickListener(new Option0ClickListener(this));
		menuView.findViewById(R.id.select_system).setOnClickListener(new Option1ClickListener(this));
		menuView.findViewById(R.id.select_user).setOnClickListener(plazaType == 0 ? new Option2ClickListener(this) : new Option2AltClickListener(this));
		menuView.findViewById(R.id.select_my).setOnClickListener(new Option3ClickListener(this));
		menuView.findViewById(R.id.select_audio_fl).setOnClickListener(new Option4ClickListener(this));
		selectAllNewMessageText = (TextView) menuView.findViewById(R.id.select_all_num);
		selectSystemNewMessageText = (TextView) menuView.findViewById(R.id.select_system_num);
		selectUserNewMessageText = (TextView) menuView.findViewById(R.id.select_user_num);
		selectMyNewMessageText = (TextView) menuView.findViewById(R.id.select_my_num);
		if (menuPopup != null && menuPopup.isShowing()) {
			menuPopup.dismiss();
		}
		menuPopup = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		menuPopup.setFocusable(true);
		menuPopup.setOutsideTouchable(true);
		menuPopup.setBackgroundDrawable(new android.graphics.drawable.BitmapDrawable());
	}

	private void registerReceivers() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.notifyGetRecommendOrg);
		filter.addAction(NotifyActions.notifyOrganizationJoin);
		filter.addAction(NotifyActions.notifyInvateUserToOrganizationResult);
		activity.registerReceiver(orgReceiver, filter);
		receiverRegistered = true;
		AudioEventHub.addListener(audioListener);
		if (LooveeService.instance != null) {
			LooveeService.instance.addActivityPage(this);
		}
	}

	/**
	 * Called when the main screen goes away: the page stops listening to the service, the player
	 * and the organization broadcasts.
	 */
	public void release() {
		handler.removeCallbacksAndMessages(null);
		AudioEventHub.removeListener(audioListener);
		if (LooveeService.instance != null) {
			LooveeService.instance.removeActivityPage(this);
		}
		if (receiverRegistered && activity != null) {
			receiverRegistered = false;
			activity.unregisterReceiver(orgReceiver);
		}
		if (menuPopup != null && menuPopup.isShowing()) {
			menuPopup.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.to_bottom_button:
			listView.setSelection(tweetAdapter.getCount());
			toBottomButton.setImageResource(R.drawable.square_button_down);
			break;
		case R.id.hudong_button:
			hudongLayout.setVisibility(hudongLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			break;
		case R.id.plaza_menu_button:
			if (menuPopup != null) {
				uiHandler.post(new BadgeUpdater(this));
				menuPopup.showAsDropDown(v);
			}
			break;
		default:
			break;
		}
	}

	/* ----------------------------- host ----------------------------------------------- */

	public void setOnPlazaListener(AnimCallback listener) {
		this.plazaListener = listener;
	}

	/**
	 * MainActivity passes true once the plaza tab is fully shown and false when another tab hides
	 * it; a voice post starting to play also passes false. Effects wait while it is false.
	 */
	public void setHiddenByUser(boolean visible) {
		isPlazaVisible = visible;
		if (visible) {
			uiHandler.post(new DisplayQueueTask(this));
		}
	}

	public boolean isViewCreated() {
		return rootView != null;
	}

	public void setLoadedFromCache(boolean fromCache) {
		this.loadedFromCache = fromCache;
	}

	public void setNightMode(boolean nightMode) {
		this.nightMode = nightMode;
		if (rootView == null) {
			return;
		}
		if (systemTopItem != null) {
			systemTopItem.setNightMode(nightMode);
		}
		if (userTopItem != null) {
			userTopItem.setNightMode(nightMode);
		}
		for (int i = 0; i < sweetItems.size(); i++) {
			((PlazaSweetListItem) sweetItems.get(i)).setNightMode(nightMode);
		}
		tweetAdapter.notifyDataSetChanged();
	}

	/**
	 * Reloads the plaza of the current mode: the cache first when setLoadedFromCache(true) was
	 * called and the server has not asked for a sync, the server otherwise.
	 */
	public void reloadByMode() {
		if (plazaType == 2) {
			loadOrgPlayback(LooveeService.plazaReqType);
		} else if (loadedFromCache && !isServerSync) {
			loadedFromCache = false;
			refreshTweetsAsync();
		} else {
			isServerSync = false;
			refreshTweetList(true);
		}
	}

	/**
	 * The new-message hint and the super broadcast card come from MainActivity.
	 */
	public void showTweetCard(RequestInfo info) {
		if (info.getHandler() == EventType.SHOW_NEW_MESSAGE_HINT) {
			UiHelper.startNewMessageHint(activity, messageHintIcon);
		} else {
			uiHandler.post(new PlazaRefreshTask(this));
		}
	}

	/**
	 * Back from another organization's plaza to the user's own (after joining one, or when the
	 * plaza's organization trace is cleared).
	 */
	public void resetOrgMode(boolean joined) {
		if (plazaType == 2 || joined) {
			plazaType = 1;
		}
		updateTabState(plazaType);
		reloadPlaza();
	}

	/* ----------------------------- loading -------------------------------------------- */

	/**
	 * Asks for the tweet list of the current mode. reset starts from the newest page, otherwise
	 * the next older page is asked for.
	 */
	public void refreshTweetList(boolean reset) {
		if (!App.checkNetAndLogin()) {
			refreshListView.onRefreshComplete();
			return;
		}
		isLoading = true;
		progressBar.setVisibility(View.VISIBLE);
		Intent intent = new Intent(NotifyActions.actionPlazaTweetlistReq);
		if (plazaType == 0) {
			if (reset) {
				LooveeService.plazaLastId = -1;
			}
			intent.putExtra("lastid", LooveeService.plazaLastId);
			intent.putExtra("reqtype", LooveeService.plazaReqType);
		} else {
			if (reset) {
				LooveeService.orgPlazaLastId = -1;
			}
			intent.putExtra("lastid", LooveeService.orgPlazaLastId);
			intent.putExtra("reqtype", LooveeService.orgPlazaReqType);
			intent.putExtra("group", "1");
		}
		intent.putExtra("count", 80);
		activity.sendBroadcast(intent);
	}

	/**
	 * The tweets of another organization (plazaType 2) with the given filter type.
	 */
	public void loadOrgPlayback(int type) {
		if (TextUtils.isEmpty(currentOrgId) || !App.checkNetAndLogin() || LooveeService.instance == null) {
			refreshListView.onRefreshComplete();
			return;
		}
		isLoading = true;
		LooveeService.plazaReqType = type;
		LooveeService.instance.loadTweetsWithKey(-1, currentOrgId, type, 80);
	}

	/**
	 * Older tweets of the organization plaza (pull at the list top). orgKey is the key of the page
	 * to ask for, or null for the next one.
	 */
	public void loadOrgTweets(boolean reset, String orgKey, boolean showLoading) {
		if (!App.checkNetAndLogin() || LooveeService.instance == null) {
			refreshListView.onRefreshComplete();
			return;
		}
		if (showLoading) {
			activity.showLoading();
		}
		isLoading = true;
		if (plazaType == 0) {
			refreshTweetList(reset);
		} else if (reset) {
			LooveeService.instance.loadTweets("1");
		} else {
			LooveeService.instance.refreshTweets("1", orgKey);
		}
	}

	/**
	 * Shows the loaded list of the current mode. The world and own-organization plazas go through
	 * PlazaListRefreshTask; another organization's list (doneList) is shown here.
	 */
	public void loadTweets(int selectPosition, boolean isChange, boolean group) {
		if (plazaType != 2) {
			uiHandler.post(new PlazaListRefreshTask(this, isChange, group, selectPosition));
			return;
		}
		refreshListView.onRefreshComplete();
		if (LooveeService.listeners.size() > 0) {
			showDataLayout.setVisibility(View.VISIBLE);
			refreshListView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.VISIBLE);
			otherLayout.setVisibility(View.GONE);
			Vector arr = new Vector();
			addAllToVector(arr, LooveeService.listeners);
			tweetAdapter.setItems(arr);
			tweetAdapter.notifyDataSetChanged();
			if (selectPosition > 0) {
				listView.setSelectionFromTop(selectPosition, 25);
			} else if (loadMoreThreshold < LooveeService.listeners.size()) {
				listView.setSelection(LooveeService.listeners.size());
			}
			toBottomButton.setVisibility(View.VISIBLE);
		} else {
			showDataLayout.setVisibility(View.GONE);
			refreshListView.setVisibility(View.GONE);
			otherLayout.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			noDataText.setVisibility(View.VISIBLE);
			noDataText.setText(activity.getString(R.string.string_plaza_org_no_data));
			toBottomButton.setVisibility(View.GONE);
		}
		isLoading = false;
	}

	public void refreshTweetsAsync() {
		uiHandler.post(new RefreshListTask(this));
	}

	final void refreshOrgTweets() {
		Vector vec = new Vector();
		copyListToVector(this, vec, LooveeService.listeners);
		tweetAdapter.setItems(vec);
		if (LooveeService.instance != null && LooveeService.instance.friendListSecondary != null) {
			updateSweetList();
		}
		tweetAdapter.notifyDataSetChanged();
	}

	/**
	 * A new post also plays the magic a user cast with it (magic items 1 to 6, MAGIC_1..6) on the
	 * user it names; PlazaRefreshTask hands on the pinned posts that carry one.
	 */
	final void postTweetToUi(Tweet tweet) {
		uiHandler.post(new PlazaListUpdateTask(this, tweet));
		MagicItem magic = tweet == null ? null : tweet.getMagicItem();
		if (magic != null && magic.getId() != null && magic.getId().matches("[1-6]")) {
			addEffect(AnimType.valueOf("MAGIC_" + magic.getId()), magic, magic.getJid(), tweet.getUsername());
		}
	}

	final void refreshPage() {
		uiHandler.post(new PlazaRefreshTask(this));
		uiHandler.post(new BadgeUpdater(this));
	}

	final void updateLoadingState(int state) {
		uiHandler.post(new EmptyStatusRunnable(this, state));
	}

	final void refreshUnread() {
		uiHandler.post(new BadgeUpdater(this));
	}

	final void addAllToVector(Vector target, List source) {
		synchronized (source) {
			target.addAll(source);
		}
	}

	static void copyListToVector(PlazaFragment owner, Vector target, List source) {
		owner.addAllToVector(target, source);
	}

	/**
	 * One sweet item per tweet of the current mode's top list.
	 */
	final void updateSweetList() {
		ArrayList tops = null;
		if (LooveeService.instance != null) {
			if (plazaType == 0) {
				tops = LooveeService.instance.groupList;
			} else if (plazaType == 1) {
				tops = LooveeService.instance.blackList;
			} else {
				tops = LooveeService.instance.friendListSecondary;
			}
		}
		int size = tops == null ? 0 : tops.size();
		while (sweetItems.size() < size) {
			PlazaSweetListItem item = new PlazaSweetListItem(activity, LayoutInflater.from(activity));
			item.setHandler(handler);
			item.setNightMode(nightMode);
			sweetItems.add(item);
		}
		while (sweetItems.size() > size) {
			sweetItems.remove(sweetItems.size() - 1);
		}
		sweetAdapter.notifyDataSetChanged();
	}

	final void removeBanner(int position) {
		if (position >= 0 && position < sweetItems.size()) {
			((PlazaSweetListItem) sweetItems.get(position)).setHandler(handler);
		}
	}

	final void refreshLoading(int first, int last) {
		uiHandler.post(new ViewRefreshTask(this, Math.max(first - 1, 0), Math.min(last, tweetAdapter.getCount())));
	}

	/* ----------------------------- modes and titles ------------------------------------- */

	final void switchType(int roomType) {
		if (roomType < 0 || roomType > 2 || roomType == plazaType) {
			return;
		}
		plazaType = roomType;
		updateTabState(roomType);
		reloadPlaza();
	}

	/**
	 * Switches between the world plaza and the own organization's plaza.
	 */
	final void switchMode() {
		switchType(plazaType == 0 ? 1 : 0);
	}

	final void updateTabState(int type) {
		initSelectPopup();
		uiHandler.post(new PlazaModeSwitchTask(this));
		updateTitle();
	}

	final void reloadPlaza() {
		tweetAdapter.setItems(new Vector());
		tweetAdapter.notifyDataSetChanged();
		uiHandler.post(new PlazaRefreshRunnable(this));
		reloadByMode();
	}

	final void refreshAll() {
		uiHandler.post(new PlazaModeSwitchTask(this));
		updateTitle();
		reloadPlaza();
	}

	final void updateTitle() {
		if (plazaType == 0) {
			titleText.setText(activity.getString(R.string.string_plaza));
		} else if (plazaType == 1) {
			if (LooveeService.instance != null && LooveeService.instance.chatRoom != null) {
				titleText.setText(LooveeService.instance.chatRoom.getOrganizationName());
			}
		} else {
			updateOrgTitle();
		}
	}

	final void updateOrgTitle() {
		if (currentOrg != null) {
			titleText.setText(currentOrg.getName());
		}
	}

	final void refreshUi() {
		progressBar.setVisibility(View.GONE);
		orgBar.setVisibility(plazaType == 0 ? View.GONE : View.VISIBLE);
	}

	final void showAddButton() {
		topWriteButton.setVisibility(View.VISIBLE);
	}

	final void showOrgPlaza() {
		mainPlazaLayout.setVisibility(View.GONE);
		orgPlazaLayout.setVisibility(View.VISIBLE);
		noOrgLayout.setVisibility(View.GONE);
		noOrgDetailsScroll.setVisibility(View.GONE);
	}

	final void initGroupViews() {
		orgBar.setVisibility(View.VISIBLE);
		updateTitle();
	}

	final void refreshGroupInfo() {
		if (LooveeService.instance != null && LooveeService.instance.chatRoom != null) {
			selectedOrgId = LooveeService.instance.chatRoom.getId();
		}
	}

	final void refreshGroupState() {
		uiHandler.post(new BadgeUpdater(this));
	}

	final void refreshOrgHeader() {
		updateOrgTitle();
	}

	final void refreshOrgInfo() {
		if (LooveeService.instance != null && LooveeService.instance.chatRoom != null) {
			currentOrg = LooveeService.instance.chatRoom;
		}
	}

	final void refreshPlazaState() {
		uiHandler.post(new PlazaModeSwitchTask(this));
	}

	final void refreshOrganization() {
		loadOrgTweets(true, null, true);
	}

	/**
	 * Back to the user's own organization plaza after the shown one could not be loaded.
	 */
	final void resetToMyOrg() {
		currentOrgId = null;
		currentOrg = null;
		if (plazaType == 2) {
			plazaType = 1;
		}
	}

	final void closePlaza() {
		if (plazaContent != null) {
			plazaContent.setVisibility(View.GONE);
		}
	}

	/**
	 * Counts of new tweets on another organization's plaza are not kept; the badges are hidden.
	 */
	final void updateBadges() {
		newMessageText.setVisibility(View.GONE);
		orgNewMessageText.setVisibility(View.GONE);
		resetSelectMenu();
	}

	final void resetSelectMenu() {
		selectAllNewMessageText.setVisibility(View.VISIBLE);
		selectSystemNewMessageText.setVisibility(View.VISIBLE);
		selectMyNewMessageText.setVisibility(View.VISIBLE);
		newMessageText.setVisibility(View.VISIBLE);
		orgNewMessageText.setVisibility(View.VISIBLE);
	}

	final void updateSelectMenuBg() {
		if (menuPopup != null && menuPopup.isShowing()) {
			menuPopup.update();
		}
	}

	/**
	 * The novice organization card is offered up to level 3 to users in no organization.
	 */
	final void showNoviceOrg() {
		if (recommendedOrg == null) {
			return;
		}
		int level = App.Session.getLevel();
		if (level <= 3 && (LooveeService.instance == null || LooveeService.instance.chatRoom == null || !LooveeService.instance.chatRoom.hasId())) {
			noviceOrgLayout.setVisibility(View.VISIBLE);
			noviceOrgImage.loadImage(App.getImageUrl(recommendedOrg.getLogo()), false, 10.0F, getClass().getSimpleName());
			noviceOrgName.setText(recommendedOrg.getName());
			noviceOrgLeader.setText(String.format(getString(R.string.string_org_boss_name), getString(R.string.string_missing_leader)));
		}
	}

	/**
	 * Join button of the novice organization card: the join request goes out for it.
	 */
	final void sendGiftBroadcast() {
		if (recommendedOrg == null || !App.checkNetAndLogin()) {
			return;
		}
		activity.showLoading();
		Intent intent = new Intent(NotifyActions.actionRequestOrganizationJoin);
		intent.putExtra("id", recommendedOrg.getId());
		activity.sendBroadcast(intent);
	}

	final void gotoMeachFragment(int index) {
		RequestInfo info = new RequestInfo(EventType.GOTO_MEACH_FRAGMENT);
		info.setSequence(index);
		de.greenrobot.event.EventBus.getDefault().post(info);
	}

	/* ----------------------------- games and screens ----------------------------------- */

	/**
	 * "1" dice, "2" finger guessing.
	 */
	final void openGameGif(String type) {
		Intent intent = new Intent(activity, GameGIfRunActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("group", groupType);
		intent.putExtra("isTop", false);
		activity.startActivityWithAnim(intent);
	}

	/**
	 * True words are asked of organization members.
	 */
	final void openSendToOrg() {
		Intent intent = new Intent(activity, PlazasendSelectUserForOrgMembersActivity.class);
		intent.putExtra("isTop", false);
		activity.startActivityWithAnim(intent);
	}

	final void openOrgSend(Activity from, String jid, String nick, String avatar) {
		if (currentOrg == null) {
			return;
		}
		Intent intent = new Intent(from, PlazaSendActivity.class);
		if (jid != null) {
			intent.putExtra("jid", jid);
			intent.putExtra("nick", nick);
			if (avatar != null) {
				intent.putExtra("imagefileid", avatar);
			}
		}
		intent.putExtra("org", currentOrg);
		intent.putExtra("group", "1");
		ViewVisibility.hide(audioButtonFrame);
		activity.startActivityWithAnim(intent);
	}

	final void openOrgBox() {
		activity.startActivityWithAnim(new Intent(activity, OrgBoxActivity.class));
	}

	final void openKnowledge() {
		activity.startActivityWithAnim(new Intent(activity, OrgKnowledgeActivity.class));
	}

	final void openMaoxian() {
		activity.startActivityWithAnim(new Intent(activity, OrgMaoXianActivity.class));
	}

	final void openRobber() {
		activity.startActivityWithAnim(new Intent(activity, RobberActivity.class));
	}

	final void openCardChooser() {
		activity.startActivityWithAnim(new Intent(activity, ChooiceCardActivity.class));
	}

	final void showPlazaGift(Activity from, PlazaGift gift) {
		if (gift != null) {
			GiftPopupManager.getInstance().showGiftSelectionAndUpdate(from, rootView, gift, "PlazaFragment", null);
		}
	}

	final void showMedal(GroupInfo medal) {
		MedalActivity.start(activity, App.Session);
	}

	final void showOrgHonor(OrgHonor honor) {
		if (honor == null) {
			return;
		}
		infoDialog = CustomDialog.newInstance(activity, false);
		infoDialog.setTitle(honor.getName());
		infoDialog.setMessage(honor.getDesc());
		infoDialog.onSignal();
	}

	/**
	 * The activity already on top is brought forward instead of opening a second one.
	 */
	final void focusExisting() {
		Activity current = ActivityTracker.getInstance().getCurrentActivity();
		if (current != null && current != activity) {
			Intent intent = new Intent(activity, current.getClass());
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			activity.startActivity(intent);
		}
	}

	final void inviteMarry(String marryId) {
		if (App.checkNetAndLogin()) {
			new MarryBroadcastTask(this, marryId).execute(new String[] { "" });
		}
	}

	final void showInviteSuccess() {
		ToastUtil.getInstance().showCenterToast(String.format(activity.getString(R.string.string_get_invication_success_content), inviteText));
	}

	/* ----------------------------- long press menus ------------------------------------ */

	/**
	 * Long press on a comment: organization managers may silence or blacklist its sender, or copy
	 * the text; everyone else copies it.
	 */
	final void replyToComment(String jid, String nick, String text) {
		if (isOrgManager()) {
			String[] items = new String[] { activity.getString(R.string.string_organization_plaza_grand_funcation_number_one),
					activity.getString(R.string.string_organization_plaza_grand_funcation_number_two), activity.getString(R.string.string_copy) };
			CustomDialog dialog = CustomDialog.newListItemDialog(activity, false, items);
			dialog.setCancelCallback(new CopyOrReportCallback(this, dialog, jid, text));
			dialog.onSignal();
		} else {
			android.content.ClipboardManager cmb = (android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
			cmb.setText(text);
		}
	}

	final void replyToUser(String jid, String nick) {
		if (isOrgManager()) {
			sendJidBroadcast(this, jid);
		}
	}

	/**
	 * Long press on a tweet body. The items follow MessageMenuCallback's indexes: an organization
	 * rank 3 user may remove the sender on the world plaza, a plaza manager may silence or
	 * blacklist; everyone may copy. System senders only get copy.
	 */
	final void onTweetComment(String content, Tweet tweet) {
		String copy = activity.getString(R.string.string_copy);
		String remove = activity.getString(R.string.string_organization_operate_kickout);
		String manage = activity.getString(R.string.string_organization_plaza_manage);
		String sender = tweet.getUsername();
		boolean system = "system@mk".equals(sender) || "100000@mk".equals(sender) || "200000@mk".equals(sender);
		boolean manager = LooveeService.instance != null && LooveeService.instance.chatRoom != null
				&& (LooveeService.instance.chatRoom.getMemberRole() == 1 || LooveeService.instance.chatRoom.getMemberRole() == 2);
		String[] items;
		if (system || plazaType != 0) {
			items = new String[] { copy };
		} else if (App.Session.getOrgRank() == 3) {
			items = manager ? new String[] { remove, copy, manage } : new String[] { remove, copy };
		} else if (manager) {
			items = new String[] { copy, manage };
		} else {
			items = new String[] { copy };
		}
		CustomDialog dialog = CustomDialog.newListItemDialog(activity, false, items);
		dialog.setCancelCallback(new MessageMenuCallback(this, tweet, content));
		dialog.onSignal();
	}

	private boolean isOrgManager() {
		return plazaType != 0 && LooveeService.instance != null && LooveeService.instance.chatRoom != null
				&& (LooveeService.instance.chatRoom.getMemberRole() == 1 || LooveeService.instance.chatRoom.getMemberRole() == 2);
	}

	/**
	 * The silence / blacklist choice for one member.
	 */
	static void sendJidBroadcast(PlazaFragment owner, String jid) {
		String[] items = new String[] { owner.activity.getString(R.string.string_organization_plaza_grand_funcation_number_one),
				owner.activity.getString(R.string.string_organization_plaza_grand_funcation_number_two) };
		CustomDialog dialog = CustomDialog.newListItemDialog(owner.activity, false, items);
		dialog.setCancelCallback(new ReportOrBlockCallback(owner, dialog, jid));
		dialog.onSignal();
	}

	/**
	 * Asks before silencing (isCreate false) or blacklisting (true) a member.
	 */
	static void showConfirmDialog(PlazaFragment owner, String jid, String title, String message, boolean isCreate) {
		CustomDialog dialog = CustomDialog.newInstance(owner.activity, false);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setPositiveListener(new SendJidBroadcastCallback(owner, isCreate, jid));
		dialog.onSignal();
	}

	/* ----------------------------- list item messages ---------------------------------- */

	final void handleRefreshMessage(Message msg) {
		refreshTweetsAsync();
	}

	final void handleSendMessage(Message msg) {
		isSending = true;
		listView.setSelection(tweetAdapter.getCount());
	}

	final void handleDeleteMessage(Message msg) {
		if (msg.obj instanceof Tweet) {
			Tweet tweet = (Tweet) msg.obj;
			LooveeService.eventQueue.remove(tweet);
			LooveeService.bufferQueue.remove(tweet);
			LooveeService.listeners.remove(tweet);
		}
		refreshTweetsAsync();
	}

	/**
	 * Message 304 from a voice row's play tap (PlazaSweetListItem.requestRefresh): obj is the row,
	 * arg1 1. The row becomes the playing item and its voice tweet plays (the same voice again
	 * toggles pause/resume in playAudio); a row that was playing before is told it stopped.
	 */
	final void handleReportMessage(Message msg) {
		if (msg.arg1 == 1) {
			if (msg.obj instanceof PlazaSweetListItem) {
				PlazaSweetListItem row = (PlazaSweetListItem) msg.obj;
				if (playingItem != null && playingItem != row) {
					playingItem.onStopped();
				}
				playingItem = row;
				if (row.tweet != null) {
					currentTweet = row.tweet;
					playVoice(row.tweet);
				}
			}
			tweetAdapter.notifyDataSetChanged();
		}
	}

	final void handleVoteMessage(Message msg) {
		tweetAdapter.notifyDataSetChanged();
		refreshTweetsAsync();
	}

	/**
	 * The tweet filter of the plaza menu (what 0 to 4).
	 */
	final void selectTweetType(int type) {
		handler.sendEmptyMessage(type);
	}

	final void selectCoolLevel(int level) {
		refreshTweetsAsync();
	}

	/* ----------------------------- effects --------------------------------------------- */

	/**
	 * Queues an effect; red packets and gold eggs go to their own queue. DisplayQueueTask plays
	 * them one at a time once the plaza is shown.
	 */
	final void addEffect(AnimType type, Object obj, String jid, String sendJid) {
		Avatar avatar = new Avatar(this);
		avatar.actionType = type;
		avatar.obj = obj;
		avatar.jid = jid;
		avatar.sendJid = sendJid;
		if (type == AnimType.REDPACKET || type == AnimType.GOLDEGG) {
			pendingRedPackets.add(avatar);
		} else {
			pendingEffects.add(avatar);
		}
		uiHandler.post(new DisplayQueueTask(this));
	}

	/* ----------------------------- audio ----------------------------------------------- */

	public static boolean isAudioPlaying() {
		return player != null && player.isPlaying() && !audioPaused;
	}

	public static boolean isAudioPaused() {
		return player != null && audioPaused;
	}

	public static boolean isAudioLoaded() {
		return player != null && !player.isLoading();
	}

	/**
	 * Stops the plaza voice only while it is actually playing; a voice still loading is left to
	 * start.
	 */
	public static void stopPlayingIfSet() {
		if (player != null && player.isPlaying()) {
			player.stop();
			player = null;
			audioPaused = false;
			if (playingItem != null) {
				playingItem.onStopped();
			}
			playingItem = null;
			currentAudioId = null;
		}
	}

	/**
	 * Forgets the plaza voice state (after logout).
	 */
	public static void clearPlayingState() {
		player = null;
		audioPaused = false;
		playingItem = null;
		currentTweet = null;
		currentAudioId = null;
		currentAudioName = null;
	}

	final void prepareVoice(Tweet tweet) {
		currentTweet = tweet;
		currentAudioName = null;
	}

	final void playVoice(Tweet tweet) {
		playAudio(tweet.getAudioUrl());
	}

	/**
	 * Plays a plaza voice post; a different one playing is stopped first, the same one toggles.
	 */
	final void playAudio(String url) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		if (player != null && url.equals(currentAudioId)) {
			toggleAudio(!isAudioPlaying());
			return;
		}
		if (player != null) {
			player.stop();
		}
		currentAudioId = url;
		audioPaused = false;
		player = new AudioPlayTask(activity, url, AudioEventHub.audioCallback);
		player.play();
		uiHandler.post(new ShowAudioPlayingTask(this));
		ViewVisibility.visible(audioButtonFrame);
	}

	final void toggleAudio(boolean play) {
		if (player == null) {
			return;
		}
		if (play) {
			audioPaused = false;
			player.resume();
		} else {
			audioPaused = true;
			player.pause();
		}
		uiHandler.post(new ToggleAudioPlaybackTask(this, play));
	}

	final void pauseAudio() {
		toggleAudio(!audioPaused ? false : true);
	}

	final void setVoiceButtonBackground(int resId) {
		if (voiceIntroButton != null) {
			voiceIntroButton.setBackgroundResource(resId);
		}
	}

	final void showAudioLoading() {
		uiHandler.post(new ShowAudioLoadingTask(this));
	}

	final void onStateChanged() {
		uiHandler.post(new ToggleAudioPlaybackTask(this, false));
	}

	/**
	 * After the voice ended, failed or changed.
	 */
	final void refreshOnMessage(Message msg) {
		if (player != null && !player.isPlaying() && !audioPaused) {
			uiHandler.post(new AudioStopRunnable(this));
		} else {
			uiHandler.post(new ResetAudioStateTask(this));
		}
	}

	final void updateTweetText(int progress) {
		uiHandler.post(new StatusTextRunnable(this, progress));
	}

	final View getViewById(int id) {
		return findView(id);
	}

	/* ----------------------------- ActivityPage ---------------------------------------- */

	private void postLoaded(int addMoreSize, boolean isChange, boolean isHasTop, boolean group) {
		Message msg = handler.obtainMessage(13);
		Bundle bundle = new Bundle();
		bundle.putBoolean("isHasTop", isHasTop);
		bundle.putBoolean("isChange", isChange);
		bundle.putInt("addMoreSize", addMoreSize);
		bundle.putBoolean("group", group);
		msg.setData(bundle);
		handler.sendMessage(msg);
	}

	private void postUpdated(Tweet tweet) {
		Message msg = handler.obtainMessage(12);
		Bundle bundle = new Bundle();
		bundle.putBoolean("isTop", tweet != null && "1".equals(tweet.getTopmost()));
		bundle.putSerializable("mTweet", tweet);
		msg.setData(bundle);
		handler.sendMessage(msg);
	}

	@Override
	public void onPrimaryTweetsLoaded(ArrayList items, int addMoreSize, boolean isChange, boolean isHasTop) {
		if (plazaType == 0) {
			postLoaded(addMoreSize, isChange, isHasTop, false);
		}
	}

	@Override
	public void onOtherTweetsLoaded(ArrayList items, int addMoreSize, boolean isChange, boolean isHasTop) {
		if (plazaType != 0) {
			postLoaded(addMoreSize, isChange, isHasTop, true);
		}
	}

	@Override
	public void onPrimaryTweetUpdated(Tweet tweet, boolean added) {
		if (plazaType == 0) {
			postUpdated(tweet);
		}
	}

	@Override
	public void onAltTweetUpdated(Tweet tweet, boolean added) {
		if (plazaType == 1) {
			postUpdated(tweet);
		}
	}

	@Override
	public void onSecondaryTweetUpdated(Tweet tweet, boolean added) {
		if (plazaType == 2) {
			postUpdated(tweet);
		}
	}

	@Override
	public void refreshPrimaryList() {
		uiHandler.post(new PlazaRefreshTask(this));
	}

	@Override
	public void refreshAltList() {
		uiHandler.post(new PlazaRefreshTask(this));
	}

	@Override
	public void refreshSecondaryList() {
		uiHandler.post(new PlazaRefreshTask(this));
	}

	@Override
	public void onPrimaryTopmostRestored(int position) {
		uiHandler.post(new HideViewsTask(this, position));
	}

	@Override
	public void onAltTopmostRestored(int position) {
		uiHandler.post(new HideViewsTask(this, position));
	}

	@Override
	public void onSecondaryTopmostRestored(int position) {
		uiHandler.post(new HideViewsOnModeTwoTask(this, position));
	}

	@Override
	public void onEventQueueUpdated() {
		uiHandler.post(new DisplayQueueTask(this));
	}

	@Override
	public void onListenersUpdated() {
		refreshTweetsAsync();
	}

	@Override
	public void refreshTweets() {
		uiHandler.post(new ListRefreshRunnable(this));
	}

	@Override
	public void onOrganizationExit() {
		if (plazaType == 1) {
			uiHandler.post(new PlazaModeSwitchTask(this));
		}
		uiHandler.post(new PlazaStateRunnable(this));
	}

	@Override
	public void onOrganizationJoined() {
		uiHandler.post(new PlazaRefreshRunnable(this));
		uiHandler.post(new PlazaStateRunnable(this));
	}

	@Override
	public void showTweetError(String code) {
		uiHandler.post(new ShowTweetsFailTipTask(this, code));
	}

	@Override
	public void updateSystemTweetCount() {
		uiHandler.post(new BadgeUpdater(this));
	}

	@Override
	public void updateGroupTweetCount() {
		uiHandler.post(new BadgeUpdater(this));
	}

	@Override
	public void onGoldEgg(GoldEgg egg) {
		addEffect(egg.getType() == RewardType.GOLDEGG ? AnimType.GOLDEGG : AnimType.REDPACKET, egg, null, null);
	}

	@Override
	public void onTweetUpdate(int messageType, Tweet tweet) {
		uiHandler.post(new FlowerSendResultTask(this, messageType));
	}

	@Override
	public void onMemberListUpdate(int messageType, int x, int y) {
		if (plazaType == 2) {
			dataCount = y;
		}
		uiHandler.post(new PlazaRefreshTask(this));
	}

	@Override
	public void onStringResult(int messageType, String s) {
		uiHandler.post(new BlackListResultRunnable(this, messageType));
	}

	@Override
	public void onStringError(int messageType, String s) {
		uiHandler.post(new ShutUpResultRunnable(this, messageType));
	}

	@Override
	public void onResultCode(int code) {
		uiHandler.post(new InvitationResultRunnable(this, code));
	}

	@Override
	public void onMsgResult(int code, String tweetId, String orgId) {
		uiHandler.post(new PraiseResultRunnable(this, code));
	}
}
