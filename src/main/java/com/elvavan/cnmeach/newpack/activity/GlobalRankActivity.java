/*
 * Shows two ranking tabs in a ViewPager, tab 0 backed by the nvshen lists and tab 1 by the meili
 * lists, each page being a pull-to-refresh list with two header views for the first three entries
 * and a hidden footer holding a more button. onCreate picks the title and area from the intent
 * extras, then registers rankReceiver for five notify actions and posts a delayed initial
 * runnable. Requests go out as broadcasts: a RankData broadcast when showAreaMode is set,
 * otherwise a plain popularList or gmlourList broadcast with start and end extras. Per-tab lists,
 * paging ranges and loaded flags are shared with the listener, handler and runnable classes built
 * with this activity. onTabSelected sends a request only after markDataReady has set the loaded
 * flags, and it redraws the tab from the lists held at that moment.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.RankGridAdapter;
import com.elvavan.cnmeach.adapter.ViewPagerAdapter;
import com.elvavan.cnmeach.branch.misc.ResourceIcons;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.PopupHelper;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.view.OnRefreshListener;
import com.elvavan.cnmeach.view.PullToRefreshListView;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.RankData;
import net.dalrira.UserDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Many fields are package-private, so the helper listener, handler and runnable classes
 * constructed with this activity in the same package can read and change them directly.
 */
@SuppressWarnings("rawtypes")
public class GlobalRankActivity extends TitleBarActivity {

	/**
	 * Static, so it points at the most recently created instance: it is set at the end of onCreate
	 * and set back to null in onDestroy.
	 */
	public static GlobalRankActivity currentInstance = null;
	String logTag10 = "GlobalRankActivity";
	private ImageButton backButton;
	private ImageButton squareButton;
	TextView titleView;
	private LinearLayout titleLayout;
	private ImageButton titleBackButton;
	/**
	 * Raw list of RadioButtons built by createTabButtons and added to tabGroup in index order, so
	 * child i of tabGroup is tab i.
	 */
	List tabButtons = new ArrayList();
	private ImageView cursorView;
	/**
	 * Half the screen width, because there are two tabs; it sizes both the cursor and each tab
	 * button, e.g. 1080 px gives 540 px.
	 */
	private int cursorWidth;
	/**
	 * Left x of the tab button the cursor currently sits under; it is the start point of the next
	 * cursor animation and starts at 0.
	 */
	private int cursorLeft;
	RadioGroup tabGroup;
	ViewPager viewPager;
	/**
	 * Page 0 is the nvshen page and page 1 the meili page, matching the tab indexes; addTabViews
	 * uses this list's size as the number of buttons to add.
	 */
	private List pageViews = new ArrayList();
	private LayoutInflater inflater;
	private ViewPagerAdapter tabPagerAdapter;// 页卡适配器
	/**
	 * String resource ids for the tab labels; their count decides how many buttons
	 * createTabButtons makes.
	 */
	private Integer[] tabTitles = {
			R.string.string_global_nabob_rank,
			R.string.string_global_glmour_rank};

	/**
	 * Both pending lists are emptied in onDestroy together with the rank lists.
	 */
	ArrayList pendingRowsA = new ArrayList();
	ArrayList pendingRowsB = new ArrayList();

	/**
	 * Index of the shown tab (0 or 1); onStart redraws it and onStop clears its top images.
	 */
	int selectedTab = 0;

	int nvshenPageSize = 21;
	/**
	 * The same list object is handed to nvshenAdapter, so changing its contents and calling
	 * notifyDataSetChanged updates the visible rows; nvshenTopList feeds the header views.
	 */
	ArrayList nvshenRankList = new ArrayList();
	ArrayList nvshenTopList = new ArrayList();
	/**
	 * Paging range sent as the start and end extras of each request; resetTabData puts it back to
	 * 0 and 20.
	 */
	int nvshenStart = 0;
	int nvshenEnd = 20;
	PullToRefreshListView nvshenPullList;
	ListView nvshenListView;
	RankGridAdapter nvshenAdapter;
	Button nvshenMoreButton;
	/**
	 * Kept so clearTopImages can drop the drawables; it stays null until populateNvshenTop has
	 * filled the first header.
	 */
	NetworkedCacheableImageView nvshenFirstImage;
	private NetworkedCacheableImageView nvshenSecondImage;
	private NetworkedCacheableImageView nvshenThirdImage;

	/**
	 * Footer holding the more button; it is added to the list hidden.
	 */
	View nvshenFooterView;
	private View nvshenHeaderOne;
	private View nvshenHeaderTwo;

	/**
	 * Backs meiliAdapter the same way nvshenRankList backs nvshenAdapter; meiliTopList feeds the
	 * meili headers.
	 */
	ArrayList meiliRankList = new ArrayList();
	ArrayList meiliTopList = new ArrayList();
	int meiliStart = 0;
	int meiliEnd = 20;
	PullToRefreshListView meiliPullList;
	ListView meiliListView;
	RankGridAdapter meiliAdapter;
	Button meiliMoreButton;
	NetworkedCacheableImageView meiliFirstImage;
	private NetworkedCacheableImageView meiliSecondImage;
	private NetworkedCacheableImageView meiliThirdImage;
	/**
	 * Gates onTabSelected: with a flag false no request is sent for that tab. markDataReady sets
	 * both flags at once.
	 */
	boolean nvshenLoaded;
	boolean meiliLoaded;
	View meiliFooterView;

	private View meiliHeaderOne;
	private View meiliHeaderTwo;

	/**
	 * Set to true again in each onResume; it also starts out true.
	 */
	boolean resumed = true;
	/**
	 * Collects the image URLs of second and third places; each populate call appends again, so
	 * repeated redraws add the same URL more than once. Emptied in onDestroy.
	 */
	public ArrayList imageUrls = new ArrayList();

	/**
	 * -1 until the first onTabSelected call, which means there is no previous tab whose images
	 * need clearing.
	 */
	private int previousTab = -1;
	/**
	 * Area used for RankData requests and popup labels; a blank value means the global ranking.
	 */
	String areaName = "";
	private String otherArea = "";

	/**
	 * Chooses the request path: true sends RankData broadcasts, false sends plain popularList or
	 * gmlourList broadcasts.
	 */
	boolean showAreaMode = false;

	/**
	 * Registered in onCreate; both finish and onReleaseResources unregister it.
	 */
	private BroadcastReceiver rankReceiver = new RankDataReceiver(this);

	private Handler uiHandler = new EmptyHandler(this);

	/**
	 * All listener fields are built during field initialization, before onCreate runs, so
	 * initViews can attach them to views.
	 */
	private RadioGroup.OnCheckedChangeListener tabCheckListener = new TabCheckedChangeListener(
			this);

	private View.OnClickListener navClickListener = new TitleClickListener(this);

	private View.OnClickListener meiliMoreListener = new NextPageClickListener(
			this);

	private View.OnClickListener nvshenMoreListener = new GlobalRankLoadMoreClickListener(
			this);

	Handler reloadHandler = new GlobalRankHandler(this);
	private OnRefreshListener nvshenRefreshListener = new GlobalRankRefreshListener(
			this);

	private OnRefreshListener meiliRefreshListener = new RankRefreshListener(
			this);

	Handler dataHandler = new RankHandler(this);

	/**
	 * Order matters here: initViews must run first because the title text set below needs
	 * titleView, and bindTabListeners needs tabGroup and viewPager.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, logTag10);
		this.setContentView(R.layout.rank);
		this.setBackPressFinish(true);
		this.setLeftImageMode(false);
		initViews();

		// otherArea wins over area: with area "A" and otherArea "B", the title becomes "B" plus
		// the suffix, areaName becomes "B" and area mode is on. With both blank, showAreaMode
		// keeps the isShowArea extra, which defaults to false.
		areaName = getIntent().getStringExtra("area");
		otherArea = getIntent().getStringExtra("otherArea");
		showAreaMode = getIntent().getBooleanExtra("isShowArea", false);

		if (!StringUtils.isBlank(otherArea)) {
			showAreaMode = true;
			titleView.setText(otherArea + "总榜");
			areaName = otherArea;
		} else if (!StringUtils.isBlank(areaName)) {
			showAreaMode = true;
			titleView.setText(areaName + "总榜");
		} else {
			titleView.setText("全球总榜");
		}

		// With no area known, this broadcasts a request for the user's own location; rankReceiver
		// is registered for notifyMyselfLocation.
		if (StringUtils.isBlank(areaName)) {
			this.registerActionReceiver();// 获取Myself的areaName
		}

		bindTabListeners();

		// The receiver is registered before the delayed initial runnable is posted below.
		this.registerRankReceiver();

		scheduleInitialLoad();

		currentInstance = this;
		this.setSwipeEnabled(false);
	}

	@Override
	protected void onResume() {
		View vBackView = findViewById(R.id.view_back);
		setBackView(vBackView);
		super.onResume();
		resumed = true;
	}

	/**
	 * Redraws the selected tab each time the activity becomes visible, which puts back the header
	 * images that onStop cleared.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		loadSelectedTab();
	}

	final void loadSelectedTab() {
		refreshTab(selectedTab);
	}

	void showRankImage(NetworkedCacheableImageView data, String avata) {
		loadCroppedImage(data, avata);
	}

	/**
	 * A null view is ignored. The image is sized to the full screen width and three quarters of it
	 * in height, e.g. 1080 px wide gives 1080x810, and the view is given FrameLayout params. The
	 * value passed in goes through App.getImageUrl before loading.
	 */
	private void loadCroppedImage(NetworkedCacheableImageView data, String avata) {
		if (data != null) {

			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(App.screenWidth,
					App.screenWidth * 3 / 4);
			String avatUrl = App.getImageUrl(avata);
			data.setScaleType(ImageView.ScaleType.CENTER_CROP);
			data.setLayoutParams(lp);
			data.loadImage(avatUrl, false, 0, logTag10);
		}
	}

	/**
	 * Drops only the selected tab's header drawables while the activity is hidden; onStart loads
	 * them again.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		clearTopImages(selectedTab);
	}

	/**
	 * Releases cache entries for logTag10, the tag passed to every loadImage call and to both
	 * adapters, then empties all row lists.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		App.fromContext(this).getImageCache().release(true, logTag10);
		imageUrls.clear();
		currentInstance = null;

		clearList(pendingRowsA);
		clearList(pendingRowsB);
		clearList(nvshenRankList);
		clearList(nvshenTopList);
		clearList(meiliRankList);
		clearList(meiliTopList);
	}

	/**
	 * Empties one tab (0 nvshen, 1 meili) before it is loaded again in another mode: its lists, its
	 * three top images and its paging range.
	 */
	void resetTabData(int tabIndex) {
		clearTopImages(tabIndex);
		if (tabIndex == 0) {
			clearList(nvshenRankList);
			clearList(nvshenTopList);
			// These are the same values the fields start with, so a reset tab pages from the
			// beginning again.
			nvshenStart = 0;
			nvshenEnd = 20;
		} else if (tabIndex == 1) {
			clearList(meiliRankList);
			clearList(meiliTopList);
			meiliStart = 0;
			meiliEnd = 20;
		}
	}

	/**
	 * Accepts null and empty lists without doing anything.
	 */
	private void clearList(ArrayList aList) {
		if (aList != null && aList.size() > 0) {
			aList.clear();
		}
	}

	@Override
	public void onPreInitHook() {

	}

	/**
	 * backButton and titleBackButton both come from R.id.view_back, so the same view is looked up
	 * twice and given navClickListener twice.
	 */
	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.view_back);
		backButton.setBackgroundResource(R.drawable.setting_navi_bar_button);
		backButton.setImageDrawable(null);
		backButton.setOnClickListener(navClickListener);

		squareButton = (ImageButton) findViewById(R.id.square_button);
		squareButton.setOnClickListener(navClickListener);

		titleView = (TextView) findViewById(R.id.title);
		titleLayout = (LinearLayout) findViewById(R.id.layout_title);
		titleLayout.setOnClickListener(navClickListener);

		titleBackButton = (ImageButton) findViewById(R.id.view_back);
		titleBackButton.setOnClickListener(navClickListener);

		inflater = LayoutInflater.from(this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// cursorWidth must be set before createTabButtons, which uses it as the button width.
		cursorWidth = dm.widthPixels / 2;
		tabGroup = (RadioGroup) findViewById(R.id.tab_content);
		cursorView = (ImageView) findViewById(R.id.cursor);
		viewPager = (ViewPager) findViewById(R.id.vPager);

		ViewGroup.LayoutParams lp = cursorView.getLayoutParams();
		lp.width = cursorWidth;
		cursorView.setLayoutParams(lp);

		// The nvshen page is added first so that page index and tab index agree.
		pageViews.add(createNvshenPage());
		pageViews.add(createMeiliPage());

		tabPagerAdapter = new ViewPagerAdapter(pageViews);
		viewPager.setAdapter(tabPagerAdapter);

		// createTabButtons must run before addTabViews, which reads tabButtons by index up to
		// pageViews.size(); here both counts are 2.
		createTabButtons();

		addTabViews();
	}

	/**
	 * Gives the list transparent selector and divider, a 2 px divider height and no scrolling
	 * cache, and starts the list hidden (GONE).
	 */
	private void styleRankList(ListView listView) {
		listView.setCacheColorHint(R.color.transparent);
		listView.setScrollingCacheEnabled(false);
		listView.setSelector(R.color.transparent);
		listView.setDivider(getResources().getDrawable(R.color.transparent));
		listView.setDividerHeight(2);
		listView.setVisibility(View.GONE);
	}

	/**
	 * The footer and both headers are added before setAdapter because older Android versions only
	 * accept header and footer views added before an adapter is set. headerOne is added first, so
	 * the first-place view sits above the view for places two and three.
	 */
	private View createMeiliPage() {
		View meiliPage = inflater.inflate(R.layout.rank_page1, null);
		meiliPullList = (PullToRefreshListView) meiliPage
				.findViewById(R.id.scrollRank);

		meiliListView = meiliPullList.getRefreshableView();
		styleRankList(meiliListView);
		meiliPullList.setOnRefreshListener(meiliRefreshListener);
		meiliFooterView = inflater.inflate(
				R.layout.settings_button_morebg_layout, null);// ListView footer
		meiliMoreButton = (Button) meiliFooterView
				.findViewById(R.id.get_more_btn);
		meiliFooterView.setVisibility(View.GONE);
		meiliListView.addFooterView(meiliFooterView);

		meiliHeaderOne = inflater.inflate(R.layout.rank_view1, null);
		meiliHeaderOne.setVisibility(View.GONE);
		meiliListView.addHeaderView(this.meiliHeaderOne);

		meiliHeaderTwo = inflater.inflate(R.layout.rank_view2, null);
		meiliHeaderTwo.setVisibility(View.GONE);
		meiliListView.addHeaderView(meiliHeaderTwo);
		// Adapter type 2 is used for this page and type 0 for the nvshen page; meiliRankList is
		// passed by reference.
		meiliAdapter = new RankGridAdapter(this, 2, meiliRankList);
		meiliListView.setAdapter(meiliAdapter);
		meiliAdapter.setImageTag(logTag10);
		this.setScrollListener(meiliListView);
		meiliMoreButton.setOnClickListener(meiliMoreListener);

		meiliPage.findViewById(R.id.info_img).setOnClickListener(
				infoClickListener);

		return meiliPage;
	}

	/**
	 * Built the same way as the meili page, but wired to the nvshen refresh and more listeners,
	 * with adapter type 0.
	 */
	private View createNvshenPage() {
		View nvshenPage = inflater.inflate(R.layout.rank_page1, null);
		nvshenPullList = (PullToRefreshListView) nvshenPage
				.findViewById(R.id.scrollRank);
		nvshenListView = nvshenPullList.getRefreshableView();
		styleRankList(nvshenListView);
		nvshenPullList.setOnRefreshListener(nvshenRefreshListener);

		nvshenFooterView = inflater.inflate(
				R.layout.settings_button_morebg_layout, null);// ListView footer
		nvshenMoreButton = (Button) nvshenFooterView
				.findViewById(R.id.get_more_btn);
		nvshenFooterView.setVisibility(View.GONE);
		nvshenListView.addFooterView(nvshenFooterView);

		nvshenHeaderOne = inflater.inflate(R.layout.rank_view1, null);
		nvshenHeaderOne.setVisibility(View.GONE);
		nvshenListView.addHeaderView(nvshenHeaderOne);

		nvshenHeaderTwo = inflater.inflate(R.layout.rank_view2, null);
		nvshenHeaderTwo.setVisibility(View.GONE);
		nvshenListView.addHeaderView(nvshenHeaderTwo);
		nvshenAdapter = new RankGridAdapter(this, 0, nvshenRankList);
		nvshenListView.setAdapter(nvshenAdapter);
		nvshenAdapter.setImageTag(logTag10);
		this.setScrollListener(nvshenListView);
		nvshenMoreButton.setOnClickListener(nvshenMoreListener);

		nvshenPage.findViewById(R.id.info_img).setOnClickListener(
				infoClickListener);
		return nvshenPage;
	}

	/**
	 * The receiver handles both rank list replies, the zone total list reply, icon download
	 * success and the user's own location.
	 */
	private void registerRankReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(NotifyActions.notifyGetGlobalPopularList);
		intentFilter.addAction(NotifyActions.downloadIconSuccess);
		intentFilter.addAction(NotifyActions.notifyGetGlobalGmlourList);
		intentFilter.addAction(NotifyActions.notifyMyselfLocation);
		intentFilter.addAction(NotifyActions.notifyZoneTotalRankList);
		registerReceiver(rankReceiver, intentFilter);
	}

	/**
	 * Posts GlobalRankInitRunnable to a main-thread Handler after 300 ms instead of running it
	 * inside onCreate.
	 */
	private void scheduleInitialLoad() {
		Handler lHandler = new Handler();
		Runnable m_updateTimeRunnable = new GlobalRankInitRunnable(this);
		lHandler.postDelayed(m_updateTimeRunnable, 300);
	}

	/**
	 * Sets both loaded flags together; until this runs, tab changes only redraw local data and
	 * send nothing.
	 */
	final void markDataReady() {
		nvshenLoaded = true;
		meiliLoaded = true;
	}

	/**
	 * First place gets UserInfoClickListener; second and third places use the variant below with
	 * isMyself false.
	 */
	private void bindProfileClick(View iv,
			UserDetail uDetail) {
		iv.setOnClickListener(new UserInfoClickListener(this, uDetail));
	}

	private void bindProfileClickWithFlag(View iv,
			UserDetail uDetail, boolean isMyself) {

		iv.setOnClickListener(new RecycleUserInfoClickListener(this, uDetail,
				isMyself));
	}

	/**
	 * Fills the meili headers from meiliTopList: one entry shows the first-place header, two or
	 * more also show the second header, and a third entry fills its right-hand slot. Nothing is
	 * hidden here, so when the list later shrinks, headers that are already visible keep their old
	 * content.
	 */
	final void populateMeiliTop() {
		int nSize = meiliTopList.size();

		if (nSize > 0) {

			RankItemHolder topHolder = new RankItemHolder(this);

			topHolder.avatar = (NetworkedCacheableImageView) meiliHeaderOne
					.findViewById(R.id.num_img);
			topHolder.nameText = (TextView) meiliHeaderOne
					.findViewById(R.id.num_nick);
			topHolder.genderIcon = (ImageView) meiliHeaderOne
					.findViewById(R.id.num_vip);
			topHolder.levelIcon = (ImageView) meiliHeaderOne
					.findViewById(R.id.num_reg);
			topHolder.rankText = (TextView) meiliHeaderOne
					.findViewById(R.id.num_sign);
			// The name gets a gender icon on its right; followers drive the VIP icon and fans
			// drive the badge.
			bindNickname(topHolder.nameText, (UserDetail) meiliTopList.get(0));
			setCompoundIcon(ResourceIcons.getAvatarIcon(((UserDetail) meiliTopList
					.get(0)).getGender()), topHolder.nameText, rightIconFlag);
			UiHelper.setVipIcon(((UserDetail) meiliTopList.get(0)).getFollowers(), topHolder.genderIcon, false);
			setVipBadge(((UserDetail) meiliTopList.get(0)).getFans(),
					topHolder.levelIcon);

			// The leading space separates the remark text from the heart icon drawn on its left.
			topHolder.rankText.setText(" "
					+ ((UserDetail) meiliTopList.get(0)).getRemark());
			setCompoundIcon(R.drawable.settings_hot_icon_heart,
					topHolder.rankText, leftIconFlag);
			// Remembered so clearTopImages can clear it later.
			meiliFirstImage = topHolder.avatar;
			// The getBirthday value is the image source; showRankImage passes it through
			// App.getImageUrl and sizes the view to full width.
			showRankImage(topHolder.avatar, ((UserDetail) meiliTopList.get(0))
					.getBirthday());
			bindProfileClick(topHolder.avatar,
					(UserDetail) meiliTopList.get(0));
			meiliHeaderOne.setVisibility(View.VISIBLE);
		}

		if (nSize > 1) {
			RankTopItemHolder topHolder = new RankTopItemHolder(this);

			topHolder.avatar = (NetworkedCacheableImageView) meiliHeaderTwo
					.findViewById(R.id.num_img1);
			topHolder.nameText = (TextView) meiliHeaderTwo
					.findViewById(R.id.num_nick1);
			topHolder.genderIcon = (ImageView) meiliHeaderTwo
					.findViewById(R.id.num_vip1);
			topHolder.levelIcon = (ImageView) meiliHeaderTwo
					.findViewById(R.id.num_reg1);
			topHolder.rankText = (TextView) meiliHeaderTwo
					.findViewById(R.id.num_sign1);
			topHolder.topAvatar = (NetworkedCacheableImageView) meiliHeaderTwo
					.findViewById(R.id.num_img2);
			topHolder.topNameText = (TextView) meiliHeaderTwo
					.findViewById(R.id.num_nick2);
			topHolder.topGenderIcon = (ImageView) meiliHeaderTwo
					.findViewById(R.id.num_vip2);
			topHolder.topLevelIcon = (ImageView) meiliHeaderTwo
					.findViewById(R.id.num_reg2);
			topHolder.topRankText = (TextView) meiliHeaderTwo
					.findViewById(R.id.num_sign2);

			meiliSecondImage = topHolder.avatar;
			meiliThirdImage = topHolder.topAvatar;
			if (nSize > 1) {
				bindNickname(topHolder.nameText,
						(UserDetail) meiliTopList.get(1));
				setCompoundIcon(ResourceIcons.getAvatarIcon(((UserDetail) meiliTopList
						.get(1)).getGender()), topHolder.nameText, rightIconFlag);
				UiHelper.setVipIcon(((UserDetail) meiliTopList.get(1)).getFollowers(), topHolder.genderIcon, false);
				setVipBadge(((UserDetail) meiliTopList.get(1)).getFans(),
						topHolder.levelIcon);

				topHolder.rankText.setText(" "
						+ ((UserDetail) meiliTopList.get(1)).getRemark());
				setCompoundIcon(R.drawable.settings_hot_icon_heart,
						topHolder.rankText, leftIconFlag);
				// Square view at half the screen width, e.g. 540x540 on a 1080 px screen;
				// sizeRankAvatar loads the raw getBirthday value, while imageUrls gets the
				// App.getImageUrl form.
				sizeRankAvatar(topHolder.avatar,
						(UserDetail) meiliTopList.get(1), App.screenWidth / 2,
						App.screenWidth / 2);
				bindProfileClickWithFlag(topHolder.avatar,
						(UserDetail) meiliTopList.get(1), false);

				// Blank values add nothing to imageUrls.
				if (!StringUtils.isBlank(((UserDetail) meiliTopList.get(1))
						.getBirthday())) {
					String aUrl = App
							.getImageUrl(((UserDetail) meiliTopList
									.get(1)).getBirthday());
					imageUrls.add(aUrl);

				}
			}

			if (nSize > 2) {

				bindNickname(topHolder.topNameText,
						(UserDetail) meiliTopList.get(2));
				setCompoundIcon(ResourceIcons.getAvatarIcon(((UserDetail) meiliTopList
						.get(2)).getGender()), topHolder.topNameText,
						rightIconFlag);
				UiHelper.setVipIcon(((UserDetail) meiliTopList.get(2)).getFollowers(), topHolder.topGenderIcon, false);
				setVipBadge(((UserDetail) meiliTopList.get(2)).getFans(),
						topHolder.topLevelIcon);

				topHolder.topRankText.setText(" "
						+ ((UserDetail) meiliTopList.get(2)).getRemark());
				setCompoundIcon(R.drawable.settings_hot_icon_heart,
						topHolder.topRankText, leftIconFlag);
				sizeRankAvatar(topHolder.topAvatar,
						(UserDetail) meiliTopList.get(2), App.screenWidth / 2,
						App.screenWidth / 2);
				bindProfileClickWithFlag(topHolder.topAvatar,
						(UserDetail) meiliTopList.get(2), false);

				if (!StringUtils.isBlank(((UserDetail) meiliTopList.get(2))
						.getBirthday())) {
					String aUrl = App
							.getImageUrl(((UserDetail) meiliTopList
									.get(2)).getBirthday());
					imageUrls.add(aUrl);

				}
			}
			meiliHeaderTwo.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Same layout logic as populateMeiliTop, but each place shows getSchool with a gift icon and
	 * getJob with an integral icon in an extra num_point text view, instead of the remark with a
	 * heart.
	 */
	@SuppressWarnings("deprecation")
	final void populateNvshenTop() {
		int nSize = nvshenTopList.size();

		if (nSize > 0) {

			RankItemHolder topHolder = new RankItemHolder(this);

			topHolder.avatar = (NetworkedCacheableImageView) nvshenHeaderOne
					.findViewById(R.id.num_img);
			topHolder.nameText = (TextView) nvshenHeaderOne
					.findViewById(R.id.num_nick);
			topHolder.genderIcon = (ImageView) nvshenHeaderOne
					.findViewById(R.id.num_vip);
			topHolder.levelIcon = (ImageView) nvshenHeaderOne
					.findViewById(R.id.num_reg);
			topHolder.rankText = (TextView) nvshenHeaderOne
					.findViewById(R.id.num_sign);
			topHolder.distanceText = (TextView) nvshenHeaderOne
					.findViewById(R.id.num_point);
			bindNickname(topHolder.nameText, (UserDetail) nvshenTopList.get(0));
			setCompoundIcon(ResourceIcons.getAvatarIcon(((UserDetail) nvshenTopList
					.get(0)).getGender()), topHolder.nameText, rightIconFlag);
			UiHelper.setVipIcon(((UserDetail) nvshenTopList.get(0)).getFollowers(), topHolder.genderIcon, false);
			setVipBadge(((UserDetail) nvshenTopList.get(0)).getFans(),
					topHolder.levelIcon);

			topHolder.rankText.setText(" "
					+ ((UserDetail) nvshenTopList.get(0)).getSchool());
			setCompoundIcon(R.drawable.settings_hot_icon_gift,
					topHolder.rankText, leftIconFlag);
			topHolder.distanceText.setText(" "
					+ ((UserDetail) nvshenTopList.get(0)).getJob());
			setCompoundIcon(R.drawable.settings_hot_icon_integral,
					topHolder.distanceText, leftIconFlag);

			nvshenFirstImage = topHolder.avatar;

			// The first-place image is loaded full width at a 4:3 height through loadCroppedImage.
			showRankImage(topHolder.avatar, ((UserDetail) nvshenTopList.get(0))
					.getBirthday());

			bindProfileClick(topHolder.avatar,
					(UserDetail) nvshenTopList.get(0));
			nvshenHeaderOne.setVisibility(View.VISIBLE);
		}

		if (nSize > 1) {

			RankTopItemHolder topHolder = new RankTopItemHolder(this);

			topHolder.avatar = (NetworkedCacheableImageView) nvshenHeaderTwo
					.findViewById(R.id.num_img1);
			topHolder.nameText = (TextView) nvshenHeaderTwo
					.findViewById(R.id.num_nick1);
			topHolder.genderIcon = (ImageView) nvshenHeaderTwo
					.findViewById(R.id.num_vip1);
			topHolder.levelIcon = (ImageView) nvshenHeaderTwo
					.findViewById(R.id.num_reg1);
			topHolder.rankText = (TextView) nvshenHeaderTwo
					.findViewById(R.id.num_sign1);
			topHolder.distanceText = (TextView) nvshenHeaderTwo
					.findViewById(R.id.num_point1);
			topHolder.topAvatar = (NetworkedCacheableImageView) nvshenHeaderTwo
					.findViewById(R.id.num_img2);
			topHolder.topNameText = (TextView) nvshenHeaderTwo
					.findViewById(R.id.num_nick2);
			topHolder.topGenderIcon = (ImageView) nvshenHeaderTwo
					.findViewById(R.id.num_vip2);
			topHolder.topLevelIcon = (ImageView) nvshenHeaderTwo
					.findViewById(R.id.num_reg2);
			topHolder.topRankText = (TextView) nvshenHeaderTwo
					.findViewById(R.id.num_sign2);
			topHolder.topDistanceText = (TextView) nvshenHeaderTwo
					.findViewById(R.id.num_point2);

			nvshenSecondImage = topHolder.avatar;
			nvshenThirdImage = topHolder.topAvatar;
			if (nSize > 1) {
				bindNickname(topHolder.nameText,
						(UserDetail) nvshenTopList.get(1));
				setCompoundIcon(ResourceIcons.getAvatarIcon(((UserDetail) nvshenTopList
						.get(1)).getGender()), topHolder.nameText, rightIconFlag);
				UiHelper.setVipIcon(((UserDetail) nvshenTopList.get(1)).getFollowers(), topHolder.genderIcon, false);
				setVipBadge(((UserDetail) nvshenTopList.get(1)).getFans(),
						topHolder.levelIcon);

				topHolder.rankText.setText(" "
						+ ((UserDetail) nvshenTopList.get(1)).getSchool());
				setCompoundIcon(R.drawable.settings_hot_icon_gift,
						topHolder.rankText, leftIconFlag);
				topHolder.distanceText.setText(" "
						+ ((UserDetail) nvshenTopList.get(1)).getJob());
				setCompoundIcon(R.drawable.settings_hot_icon_integral,
						topHolder.distanceText, leftIconFlag);
				sizeRankAvatar(topHolder.avatar,
						(UserDetail) nvshenTopList.get(1), App.screenWidth / 2,
						App.screenWidth / 2);
				bindProfileClickWithFlag(topHolder.avatar,
						(UserDetail) nvshenTopList.get(1), false);

				if (!StringUtils.isBlank(((UserDetail) nvshenTopList.get(1))
						.getBirthday())) {
					String aUrl = App
							.getImageUrl(((UserDetail) nvshenTopList
									.get(1)).getBirthday());
					imageUrls.add(aUrl);

				}

			}

			if (nSize > 2) {

				bindNickname(topHolder.topNameText,
						(UserDetail) nvshenTopList.get(2));
				setCompoundIcon(ResourceIcons.getAvatarIcon(((UserDetail) nvshenTopList
						.get(2)).getGender()), topHolder.topNameText,
						rightIconFlag);
				UiHelper.setVipIcon(((UserDetail) nvshenTopList.get(2)).getFollowers(), topHolder.topGenderIcon, false);
				setVipBadge(((UserDetail) nvshenTopList.get(2)).getFans(),
						topHolder.topLevelIcon);

				topHolder.topRankText.setText(" "
						+ ((UserDetail) nvshenTopList.get(2)).getSchool());
				setCompoundIcon(R.drawable.settings_hot_icon_gift,
						topHolder.topRankText, leftIconFlag);
				topHolder.topDistanceText.setText(" "
						+ ((UserDetail) nvshenTopList.get(2)).getJob());
				setCompoundIcon(R.drawable.settings_hot_icon_integral,
						topHolder.topDistanceText, leftIconFlag);
				sizeRankAvatar(topHolder.topAvatar,
						(UserDetail) nvshenTopList.get(2), App.screenWidth / 2,
						App.screenWidth / 2);
				bindProfileClickWithFlag(topHolder.topAvatar,
						(UserDetail) nvshenTopList.get(2), false);

				if (!StringUtils.isBlank(((UserDetail) nvshenTopList.get(2))
						.getBirthday())) {
					String aUrl = App
							.getImageUrl(((UserDetail) nvshenTopList
									.get(2)).getBirthday());
					imageUrls.add(aUrl);

				}
			}
			nvshenHeaderTwo.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * With a null avatar it falls back to a scaled copy of a built-in drawable. A non-null bitmap
	 * keeps only its top three quarters, e.g. 1080x1080 becomes 1080x810, and the view's height is
	 * set to match before the bitmap is used as the background.
	 */
	private void setCroppedBackground(String avatar, ImageView v) {
		Bitmap bm = null;
		if (avatar != null) {
			bm = BitmapLoader.loadBitmap(avatar, App.screenWidth, App.screenWidth);
		} else {
			Bitmap background = BitmapFactory.decodeResource(getResources(),
					R.drawable.settings_hot_image3);
			bm = BitmapLoader.scaleBitmap(background, App.screenWidth, App.screenWidth);
		}

		if (bm != null) {
			// keep only the top three quarters of the image
			bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
					bm.getHeight() * 3 / 4);
			Drawable d = new BitmapDrawable(bm);
			ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
			layoutParams.height = bm.getHeight();
			v.setScaleType(ImageView.ScaleType.CENTER_CROP);
			v.setLayoutParams(layoutParams);
			v.setBackgroundDrawable(d);
		}
	}

	/**
	 * Index 0 sends popularList and 1 sends gmlourList, with start and end as string extras. If
	 * the network and login checks fail, ReloadRunnable is posted after 200 ms instead.
	 */
	void sendRankRequest(int rankingTypeIndex, String start, String end) {
		if (App.checkNetAndLogin() && App.checkLogin()) {
			Intent intent = null;
			switch (rankingTypeIndex) {
			case 0:
				intent = new Intent(NotifyActions.popularList);
				break;
			case 1:
				intent = new Intent(NotifyActions.gmlourList);
				break;
			default:
				break;
			}

			intent.putExtra("start", start);
			intent.putExtra("end", end);
			sendBroadcast(intent);
		} else {
			Handler lHandler = new Handler();
			Runnable m_updateTimeRunnable = new ReloadRunnable(this);
			lHandler.postDelayed(m_updateTimeRunnable, 200);
		}
	}

	/**
	 * Tab clicks and page swipes get separate listeners.
	 */
	private void bindTabListeners() {
		tabGroup.setOnCheckedChangeListener(tabCheckListener);
		
		viewPager.setOnPageChangeListener(new RankPageChangeListener(this));
	}

	/**
	 * The cursor slides from cursorLeft to the new button's left edge in 100 ms; fillAfter keeps
	 * it there, and cursorLeft is updated afterwards so the next slide starts from here. A
	 * position other than 0 or 1 leaves selectedTab unchanged.
	 */
	void onTabSelected(int position) {
		TranslateAnimation animation = new TranslateAnimation(cursorLeft,
				((RadioButton) tabGroup.getChildAt(position)).getLeft(), 0, 0);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(100);
		animation.setFillAfter(true);// True:图片停在动画结束位置
		cursorView.startAnimation(animation);
		cursorLeft = ((RadioButton) tabGroup.getChildAt(position)).getLeft();
		if (position == 0) {
			((RadioButton) tabGroup.getChildAt(0))
					.setTextColor(Color.parseColor("#ff9e00"));
			((RadioButton) tabGroup.getChildAt(1)).setTextColor(getResources()
					.getColor(R.color.new_tab_unchecked));
			
			selectedTab = 0;
			EventTracker.onEvent(this, "CLICK_GLOBAL_RANK", null, null);
		} else if (position == 1) {
			((RadioButton) tabGroup.getChildAt(1))
					.setTextColor(Color.parseColor("#ff9e00"));
			((RadioButton) tabGroup.getChildAt(0)).setTextColor(getResources()
					.getColor(R.color.new_tab_unchecked));
			
			selectedTab = 1;
			EventTracker.onEvent(this, "CLICK_GLOBAL_GLAMOUR_RANK", null, null);
		}

		// RankData is always built, but only the area-mode branch sends it; its ranking field is
		// set to "meili" or "nvshen" from the tab.
		RankData rankData = new RankData();
		rankData.setArea(areaName);
		rankData.setType("total");
		if (showAreaMode) {// 本区排名 ---全球排名是不带参数的
			if (selectedTab == 1) {
				if (this.meiliLoaded) {
					showLoading();
					rankData.setRanking("meili");
					sendRankDataBroadcast(rankData, String.valueOf(meiliStart),
							String.valueOf(meiliEnd));
				}
			} else if (selectedTab == 0) {
				if (nvshenLoaded) {
					showLoading();
					rankData.setRanking("nvshen");
					sendRankDataBroadcast(rankData, String.valueOf(nvshenStart),
							String.valueOf(nvshenEnd));
				}
			}
		} else {
			if (selectedTab == 1) {
				if (this.meiliLoaded) {
					showLoading();
					sendRankRequest(1, String.valueOf(this.meiliStart),
							String.valueOf(this.meiliEnd));
				}
			} else if (selectedTab == 0) {
				if (nvshenLoaded) {
					showLoading();
					sendRankRequest(0, String.valueOf(this.nvshenStart),
							String.valueOf(this.nvshenEnd));
				}
			}
		}

		// The tab is redrawn right away from the lists already held, without waiting for a reply.
		// The images of the previously shown tab are then cleared, and previousTab is updated
		// last.
		refreshTab(selectedTab);
		if (previousTab != -1) {
			clearTopImages(previousTab);
		}

		previousTab = selectedTab;

	}

	/**
	 * @param tabIndex
	 *            0 :nvshen, 1: meili
	 */
	private void clearTopImages(int tabIndex) {
		if (tabIndex == 0) {
			if (nvshenFirstImage != null) {
				nvshenFirstImage.setImageDrawable(null);
			}
			if (nvshenSecondImage != null) {
				nvshenSecondImage.setImageDrawable(null);
			}
			if (nvshenThirdImage != null) {
				nvshenThirdImage.setImageDrawable(null);
			}
		} else if (tabIndex == 1) {
			if (meiliFirstImage != null) {
				meiliFirstImage.setImageDrawable(null);
			}
			if (meiliSecondImage != null) {
				meiliSecondImage.setImageDrawable(null);
			}
			if (meiliThirdImage != null) {
				meiliThirdImage.setImageDrawable(null);
			}
		}
	}

	/**
	 * 通知适配器数据更改
	 * 
	 * @param nTab
	 *            0 :nvshen, 1: meili
	 */
	private void refreshTab(int nTab) {
		if (nTab == 0) {
			populateNvshenTop();
			if (nvshenAdapter != null) {
				nvshenListView.setSelection(0);
				nvshenAdapter.notifyDataSetChanged();
			}

		} else if (nTab == 1) {
			populateMeiliTop();
			if (meiliAdapter != null) {
				meiliListView.setSelection(0);
				meiliAdapter.notifyDataSetChanged();
			}
		}

	}

	/**
	 * setId(i) makes the checked id that tabGroup reports equal to the tab index.
	 */
	private void createTabButtons() {
		for (int i = 0; i < tabTitles.length; i++) {
			RadioButton rb = (RadioButton) inflater.inflate(
					R.layout.homepage_tabgroup_item, null);
			rb.setId(i);
			rb.setText(tabTitles[i]);// 根据序列添加文本
			rb.setLayoutParams(new ViewGroup.LayoutParams(cursorWidth,
					ViewGroup.LayoutParams.FILL_PARENT));// 设置按钮宽
			tabButtons.add(rb);
		}
	}

	/**
	 * Removing all views first keeps a repeated call from adding the buttons twice.
	 */
	private void addTabViews() {
		tabGroup.removeAllViews();
		for (int i = 0; i < pageViews.size(); i++) {
			tabGroup.addView((View) tabButtons.get(i));
		}

	}

	/**
	 * unregisterReceiver throws if the receiver is no longer registered, e.g. after
	 * onReleaseResources has run; the catch makes sure super.finish() is still reached.
	 */
	@Override
	public void finish() {

		try {
			App.fromContext(this).getImageCache().release(true, logTag10);
			unregisterReceiver(this.rankReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.finish();
	}

	/**
	 * Same release and unregister as finish, guarded the same way, so whichever runs second only
	 * logs the failure.
	 */
	@Override
	public void onReleaseResources() {
		super.onReleaseResources();
		try {
			App.fromContext(this).getImageCache().release(true, logTag10);
			unregisterReceiver(this.rankReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * A null action gives false; otherwise it checks whether the session user name equals the
	 * action string.
	 */
	private boolean onGrabSuccess(String action) {
		if (action != null) {
			return App.Session.getUserName().equals(action);
		}
		return false;
	}

	/**
	 * The text comes from getAvatarUrl and is left unchanged when that is null; more than one
	 * follower turns it red, and otherwise the view keeps its earlier color.
	 */
	private void bindNickname(TextView nickname, UserDetail entity) {

		String name = entity.getAvatarUrl();
		if (name != null) {
			nickname.setText(name);
		}

		if (entity.getFollowers() > 1) {
			nickname.setTextColor(Color.RED);
		}

	}

	/**
	 * A default drawable is shown first and replaced only when getBirthday is non-blank; FIT_XY
	 * stretches the image to the given width and height.
	 */
	private void sizeRankAvatar(NetworkedCacheableImageView avatar,
			UserDetail entity, int width, int height) {
		ViewGroup.LayoutParams layoutParams = avatar.getLayoutParams();
		layoutParams.height = height;
		layoutParams.width = width;
		avatar.setLayoutParams(layoutParams);
		avatar.setImageResource(R.drawable.settings_hot_image3);// 默认
		avatar.setScaleType(ImageView.ScaleType.FIT_XY);
		if (!StringUtils.isBlank(entity.getBirthday())) {
			avatar.loadImage(entity.getBirthday(), false, 0, logTag10);
		}

	}

	/**
	 * setCompoundDrawables draws with the drawable's own bounds, so bounds of 12 dp square must be
	 * set first. A flag other than the two constants sets nothing.
	 */
	private void setCompoundIcon(int res, TextView text, int flag) {
		Drawable icon = getResources().getDrawable(res);
		icon.setBounds(0, 0, App.dpToPx(this, 12.0F), App.dpToPx(this, 12.0F));

		if (flag == leftIconFlag) {
			text.setCompoundDrawables(icon, null, null, null);
		} else if (flag == rightIconFlag) {
			text.setCompoundDrawables(null, null, icon, null);
		}
	}

	/**
	 * Only the value 1 sets the badge; any other value leaves the view's background as it was.
	 */
	private void setVipBadge(int vipLevel, ImageView imageView) {

		if (vipLevel == 1) {
			imageView.setBackgroundResource(R.drawable.icon_v);
		}

	}

	/**
	 * The two flags only need to differ from each other; setCompoundIcon compares against them.
	 */
	private int leftIconFlag = 11111;
	private int rightIconFlag = 22222;

	/**
	 * Declared down here but still initialized before onCreate, since all field initializers run
	 * at construction; the page builders in initViews read it.
	 */
	private View.OnClickListener infoClickListener = new RankDialogClickListener(
			this);

	// 选择全球总榜，全球周榜，本区总榜，本区周榜
	PopupWindow selectPopup = null;

	/**
	 * popupView must be inflated before onPlayStop runs, because that method looks up every row in
	 * it.
	 */
	public void onLoadError() {
		LayoutInflater selectView = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		popupView = selectView.inflate(R.layout.global_select_popup, null);

		selectPopup = PopupHelper.createViewPopup(this, popupView);
		selectPopup.showAtLocation(popupView, Gravity.TOP, 0,
				App.dpToPx(this, 60.0F));
		selectPopup.showAsDropDown(titleView);

		onPlayStop();
	}

	/**
	 * Null until onLoadError inflates it.
	 */
	private View popupView;

	/**
	 * Global mode shows the two global rows and gives the last one the bottom background; area
	 * mode shows the three area rows with the top background on the first. Labels are areaName
	 * plus a fixed suffix.
	 */
	public void onPlayStop() {
		// 选择全球总榜，全球周榜，本区总榜，本区周榜
		TextView selectGlobalWeek = (TextView) popupView
				.findViewById(R.id.select_glob_week_txt);
		TextView selectGlobalTotal = (TextView) popupView
				.findViewById(R.id.select_global_total_txt);
		TextView selectMyAreaWeek = (TextView) popupView
				.findViewById(R.id.select_erea_week_txt);
		TextView selectMyAreaTotal = (TextView) popupView
				.findViewById(R.id.select_erea_total_txt);
		TextView selectMyAreaClose = (TextView) popupView
				.findViewById(R.id.select_my_erea_txt);

		FrameLayout selectGlobalWeekLayout = (FrameLayout) popupView
				.findViewById(R.id.select_glob_week);
		FrameLayout selectGlobalTotalLayout = (FrameLayout) popupView
				.findViewById(R.id.select_global_total);
		FrameLayout selectMyAreaWeekLayout = (FrameLayout) popupView
				.findViewById(R.id.select_erea_week);
		FrameLayout selectMyAreaTotalLayout = (FrameLayout) popupView
				.findViewById(R.id.select_erea_total);
		FrameLayout selectMyAreaCloseLayout = (FrameLayout) popupView
				.findViewById(R.id.select_my_erea);

		if (!showAreaMode) {
			goneView(selectMyAreaWeekLayout);
			goneView(selectMyAreaTotalLayout);
			goneView(selectMyAreaCloseLayout);
			showView(selectGlobalWeekLayout);
			showView(selectGlobalTotalLayout);

			selectGlobalTotalLayout
					.setBackgroundResource(R.drawable.square_menu_bg_bottoms);

		} else {
			goneView(selectGlobalWeekLayout);
			goneView(selectGlobalTotalLayout);
			showView(selectMyAreaWeekLayout);
			showView(selectMyAreaTotalLayout);
			showView(selectMyAreaCloseLayout);
			selectMyAreaWeekLayout.setBackgroundResource(R.drawable.square_menu_bg_tops);

		}

		// With no area name, the my-area row is hidden and the area total row becomes the bottom
		// one.
		if (!StringUtils.isBlank(areaName)) {// 本区
			selectMyAreaWeek.setText(areaName + "周榜");
			selectMyAreaTotal.setText(areaName + "总榜");
		} else {
			popupView.findViewById(R.id.select_my_erea).setVisibility(
					View.GONE);
			popupView.findViewById(R.id.select_erea_total)
					.setBackgroundResource(R.drawable.square_menu_bg_bottoms);
		}

		// Each row gets its own listener class, built with this activity.
		selectGlobalWeekLayout.setOnClickListener(new EmptyClickListener(this));
		selectGlobalTotalLayout.setOnClickListener(new GlobalRankClickListener(
				this));
		selectMyAreaWeekLayout.setOnClickListener(new WeekRankClickListener(
				this));
		selectMyAreaTotalLayout.setOnClickListener(new TotalRankClickListener(
				this));
		selectMyAreaCloseLayout.setOnClickListener(new CloseClickListener(this));
	}

	/**
	 * Posts SelectTabRunnable for the given tab after 300 ms on a main-thread Handler.
	 */
	private void scheduleReload(int nTab) {
		Handler lHandler = new Handler();
		Runnable m_updateTimeRunnable = new SelectTabRunnable(this, nTab);
		lHandler.postDelayed(m_updateTimeRunnable, 300);
	}

	/**
	 * The given value is passed to RankLocationActivity as the "Areafrom" extra.
	 */
	void openRankLocation(String ala) {
		Intent intent = new Intent();
		intent.setClass(this, RankLocationActivity.class);
		intent.putExtra("Areafrom", ala);
		startActivityWithAnim(intent);
	}

	/**
	 * Mirrors sendRankRequest: the RankData and range go out in one zoneTotalRankList broadcast,
	 * and a failed network or login check posts RefreshRunnable after 200 ms instead.
	 */
	public void sendRankDataBroadcast(RankData rankData, String start, String end) {

		if (App.checkNetAndLogin() && App.checkLogin()) {
			Intent intent = new Intent(NotifyActions.zoneTotalRankList);
			intent.putExtra("rankData", rankData);
			intent.putExtra("start", start);
			intent.putExtra("end", end);
			sendBroadcast(intent);
		} else {
			Handler lHandler = new Handler();
			Runnable m_updateTimeRunnable = new RefreshRunnable(this);
			lHandler.postDelayed(m_updateTimeRunnable, 200);
		}
	}

	/**
	 * Only sends a requestMyselfLocation broadcast and registers nothing itself.
	 */
	public void registerActionReceiver() {
		sendBroadcast(new Intent(NotifyActions.requestMyselfLocation));
	}

	/**
	 * Back calls finish directly and consumes the key, so the receiver and image release in finish
	 * run on back; other keys are passed to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean t;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			t = true;
		} else {
			t = super.onKeyDown(keyCode, event);
		}

		return t;
	}
}
