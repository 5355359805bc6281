/*
 * Runs a six-page ranking screen: four user rankings, a kge ranking and an organization ranking,
 * each page a pull-to-refresh list with a header for its first three entries. Tab taps and page
 * swipes set currentTab, and requestRankData builds a RankData from currentTab and rankKind and
 * sends it as a broadcast. User rankings come back through onRequestInfo, which routes rows by
 * ranking name to one of the append methods; organization results arrive through a registered
 * receiver. Each page splits incoming rows into a header list of up to three and a body list
 * backing its adapter, and keeps start/end counters that every non-empty page advances.
 * resetPagingState marks every page so that the next non-empty response replaces its rows instead
 * of appending to them.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.KgeHomeActivity;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.adapter.RankListAdapter;
import com.elvavan.cnmeach.adapter.RankListAdapter2;
import com.elvavan.cnmeach.adapter.ViewPagerAdapter;
import com.elvavan.cnmeach.branch.activity.MainActivity;
import com.elvavan.cnmeach.branch.misc.ResourceIcons;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreNewView;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshNewCallback;
import com.elvavan.cnmeach.newpack.activity.OrganizationDetailActivity;
import com.elvavan.cnmeach.newpack.activity.RankLocationActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.PopupHelper;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.List;

import net.dalrira.NotifyActions;
import net.dalrira.OrganizationRankInfo;
import net.dalrira.RankData;
import net.dalrira.RecommendOrgInfo;
import net.dalrira.UserDetail;
import net.dalrira.UserInfo2;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;

/**
 * Extends BaseFragment, which supplies the rootView, activity, mainActivity and handler fields and
 * the findView, startIntent and openDrawer helpers used here. Listeners, handlers and runnables
 * are separate classes, each constructed with this fragment as its argument.
 */
public class RankFragment extends BaseFragment {
	/**
	 * Used as the tag for every avatar load in loadAvatar, and handed through setImageTag to the
	 * glamour, new person, kge and organization adapters.
	 */
	private String logTag = MainActivity.class.getSimpleName();
	private LayoutInflater inflater;
	private ImageButton leftButton;
	private ImageButton rightButton;
	HorizontalScrollView tabScrollView;
	private TextView goddessTab;
	private TextView richTab;
	private TextView glamourTab;
	private TextView newPersonTab;
	private TextView organizationTab;
	ViewPager rankPager;
	private TextView kgeTab;
	private TextView titleText;
	private ImageView messageHintView;

	/**
	 * Picks the branch in requestRankData. 0 asks for "week" and 1 for "total", both using "all"
	 * when the area is empty. 2 asks for "week" and 3 for "total", both passing the area through
	 * unchanged. Any other value leaves ranking, area and rank name unset on the request.
	 */
	int rankKind;
	/**
	 * Replaced by a new instance on each requestRankData call, so it holds the most recently built
	 * request.
	 */
	RankData rankData;

	private final int tabSelectedColor = 0x10;
	private final int tabCount = 4;
	/**
	 * Milliseconds to wait before posting a page's runnable after a response clears that page's
	 * lists.
	 */
	private final int refreshDelay = 3500;
	/**
	 * Page index in the order initPages adds pages: 0 goddess, 1 rich, 2 glamour, 3 new person, 4
	 * kge, 5 organization. onClick, updateFilterOptions, requestRankData and updateTabSelection
	 * all rely on this order.
	 */
	int currentTab = 0;// 当前选择的tab
	/**
	 * Filled once by initPages; a page's position in this list is its pager index.
	 */
	List pageViews = new ArrayList();// viewpager页面集合
	private PopupWindow popupWindow;
	private View popupView;

	// 女神
	ArrayList goddessList = new ArrayList();
	/**
	 * Holds at most three entries, which are shown in the page header; goddessList holds only the
	 * rows below them. Every other page keeps the same pair of lists.
	 */
	ArrayList goddessTopList = new ArrayList();
	/**
	 * The ListView inside goddessRankList; the header view is attached to it, and it is made
	 * visible once rows arrive.
	 */
	private ListView goddessListView;
	/**
	 * These three fields are reassigned by every create*Page method, so after initPages they point
	 * at the organization header's slots. Each click listener is attached at the moment its page
	 * is built, so the later reassignments do not move earlier listeners.
	 */
	private RelativeLayout rankNo1Layout;
	private RelativeLayout rankNo2Layout;
	private RelativeLayout rankNo3Layout;
	private View goddessHeaderView;
	private RankListAdapter2 goddessAdapter;
	// 土豪 rich
	ArrayList richList = new ArrayList();
	ArrayList richTopList = new ArrayList();
	private ListView richListView;
	private View richHeaderView;
	private RankListAdapter2 richAdapter;
	// 魅力 glamour
	ArrayList glamourList = new ArrayList();
	ArrayList glamourTopList = new ArrayList();
	private ListView glamourListView;
	private View glamourHeaderView;
	private RankListAdapter2 glamourAdapter;
	// 新秀 newperson
	ArrayList newPersonList = new ArrayList();
	ArrayList newPersonTopList = new ArrayList();
	private ListView newPersonListView;
	private View newPersonHeaderView;
	private RankListAdapter2 newPersonAdapter;
	// kge
	private ArrayList kgeList = new ArrayList();
	ArrayList kgeTopList = new ArrayList();
	private ListView kgeListView;
	private View kgeHeaderView;
	private RankListAdapter2 kgeAdapter;
	// 团队 organization
	ArrayList organizationList = new ArrayList();
	ArrayList organizationTopList = new ArrayList();
	private ListView organizationListView;
	private View organizationHeaderView;
	private RankListAdapter organizationAdapter;
	// your rank
	TextView yourRankTextGoddess;
	TextView yourRankTextRich;
	TextView yourRankTextGlamour;
	TextView yourRankTextNewPerson;
	TextView yourRankTextOrganization;
	TextView yourRankTextKge;

	PullRefreshAndLoadMoreNewView goddessRankList;
	PullRefreshAndLoadMoreNewView richRankList;
	PullRefreshAndLoadMoreNewView glamourRankList;
	PullRefreshAndLoadMoreNewView newPersonRankList;
	PullRefreshAndLoadMoreNewView kgeRankList;
	PullRefreshAndLoadMoreNewView organizationRankList;
	private ViewPagerAdapter pagerAdapter;

	/**
	 * Read by updateFilterOptions to colour the matching popup row. Values 0 to 4 map in order to
	 * the five rows, and 4 is the my-area row.
	 */
	int goddessFilterIndex = 0;// 0 全球周榜 1全球总榜 2 地区周榜 3 地区总榜
	int richFilterIndex = 0;// 土豪排行
	int glamourFilterIndex = 0;// 魅力排行
	int newPersonFilterIndex = 0;// 新秀排行
	private int kgeFilterIndex = 0;
	int organizationFilterIndex = 0;// 团队排行 0微网 1活跃

	/**
	 * Request window for the goddess page, with start 0 and end 19 at rest. Each non-empty page
	 * appended adds its row count to both values. Example: after 20 rows arrive the window becomes
	 * 20 and 39.
	 */
	int goddessStart = 0;
	int goddessEnd = 19;
	int spareStart1 = 0;
	int spareEnd1 = 19;
	int spareStart2 = 0;
	int spareEnd2 = 19;
	int richStart = 0;
	int richEnd = 19;
	int glamourStart = 0;
	int glamourEnd = 19;
	int newPersonStart = 0;
	int newPersonEnd = 19;
	private int spareStart3 = 0;
	private int spareEnd3 = 19;
	int kgeStart = 0;
	int kgeEnd = 19;

	/**
	 * Set by resetPagingState. The next non-empty appendGoddessRank clears both goddess lists
	 * before adding rows, then sets this back to false. The other five flags work the same way for
	 * their own pages.
	 */
	private boolean goddessResetPending;

	private boolean richResetPending;

	private boolean glamourResetPending;

	private boolean newPersonResetPending;

	private boolean kgeResetPending;

	private boolean organizationResetPending;

	/**
	 * Copied from App.locationCity when the fragment is constructed, and sent to
	 * RankLocationActivity as the "user_city" extra.
	 */
	private String userCity = App.locationCity;// 选择的显示城市
	/**
	 * Area passed to requestRankData. It starts as App.getBindArea() in initViews and is replaced
	 * by the area extra that onActivityResult receives.
	 */
	String areaFilter = "";// 请求时的地区参数

	/**
	 * Lets initPages build the six pages only once per fragment instance, so pageViews does not
	 * gain a second set of pages.
	 */
	boolean pagesLoaded;

	/**
	 * The listener objects below are created while the fragment is constructed, so they exist
	 * before onCreateView attaches any of them.
	 */
	private PopupWindow.OnDismissListener popupDismissListener = new TabPopupDismissListener(
			this);
	/**
	 * Posted refreshDelay ms after a goddess response whose list starts at index 0 or is
	 * refreshing.
	 */
	private Runnable goddessRefreshTask = new GoddessScrollRunnable(this);
	private AdapterView.OnItemClickListener goddessItemClickListener = new GoddessItemClickListener(
			this);
	private PullRefreshNewCallback goddessRefreshCallback = new GoddessLoadCallback(
			this);
	private Runnable richRefreshRunnable = new RichScrollRunnable(this);
	private AdapterView.OnItemClickListener richItemClickListener = new RichItemClickListener(
			this);
	private PullRefreshNewCallback richRefreshCallback = new RichLoadCallback(
			this);
	private Runnable glamourRefreshRunnable = new GlamourScrollRunnable(this);
	private AdapterView.OnItemClickListener glamourItemClickListener = new ChatItemClickListener(
			this);
	private PullRefreshNewCallback glamourRefreshCallback = new ChatListRefreshListener(
			this);
	private Runnable newPersonRefreshRunnable = new ScrollToBottomRunnable(
			this);
	private AdapterView.OnItemClickListener newPersonItemClickListener = new ChatFriendItemClickListener(
			this);
	private PullRefreshNewCallback newPersonRefreshCallback = new ChatListRefreshListener2(
			this);
	private PullRefreshNewCallback kgeRefreshCallback = new GroupRefreshListener(
			this);
	private AdapterView.OnItemClickListener kgeItemClickListener = new GroupItemClickListener(
			this);
	Runnable delayedRefreshRunnable = new ScrollToBottomRunnable2(this);
	private Runnable kgeRefreshRunnable = new ScrollToBottomRunnable3(this);
	private AdapterView.OnItemClickListener organizationItemClickListener = new RankItemClickListener(
			this);
	private PullRefreshNewCallback organizationRefreshCallback = new RankRefreshListener(
			this);
	Handler goddessHandler = new SecondaryRefreshHandler(this);
	Handler richHandler = new TertiaryRefreshHandler(this);
	Handler glamourHandler = new ChatListHandler(this);
	Handler newPersonHandler = new ChatListHandler2(this);
	Handler kgeHandler = new QuaternaryRefreshHandler(this);
	Handler organizationHandler = new ListUpdateHandler(this);
	boolean scrolling = false;
	int lastPosition = -1;
	boolean scrolledLeft = false;
	boolean scrolledRight = false;

	public RankFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The order of steps matters. initViews uses activity and the inflater field, and page
		// creation inflates through that inflater. setClickListeners needs the views that
		// initViews looks up. The host activity is cast to both TitleBarActivity and MainActivity,
		// so it must be an instance of both.
		rootView = inflater.inflate(R.layout.meach_fragment_layout, container,
				false);
		activity = (TitleBarActivity) getActivity();
		this.inflater = LayoutInflater.from(activity);
		mainActivity = (MainActivity) getActivity();
		initViews();
		// Posts InitLoadRunnable 300 ms after the views are built.
		postDelayedInit();
		setClickListeners();
		return rootView;
	}

	/**
	 * Tapping the tab of the page already shown opens its filter popup; tapping any other tab only
	 * moves the pager. The organization tab uses a different popup background from the others.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_button_left:
			openDrawer();
			break;
		case R.id.tv_goddess:
			if (currentTab == 0) {
				showFilterPopup(goddessTab, R.drawable.duim_map);
			} else {
				rankPager.setCurrentItem(0);
			}
			break;

		case R.id.tv_rich:
			if (currentTab == 1) {
				showFilterPopup(richTab, R.drawable.duim_map);
			} else {
				rankPager.setCurrentItem(1);
			}
			break;
		case R.id.tv_glamour:
			if (currentTab == 2) {
				showFilterPopup(glamourTab, R.drawable.duim_map);
			} else {
				rankPager.setCurrentItem(2);
			}
			break;
		case R.id.tv_newperson:
			if (currentTab == 3) {
				showFilterPopup(newPersonTab, R.drawable.duim_map);
			} else {
				rankPager.setCurrentItem(3);
			}
			break;
		case R.id.tv_organization:
			// The organization tab controls page 5 and the kge tab controls page 4, matching the
			// order in initPages.
			if (currentTab == 5) {
				showFilterPopup(organizationTab, R.drawable.duim_map_right);
			} else {
				rankPager.setCurrentItem(5);
			}
			break;
		case R.id.tv_kge:
			if (currentTab == 4) {
				showFilterPopup(kgeTab, R.drawable.duim_map);
			} else {
				rankPager.setCurrentItem(4);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Each call inflates a fresh popup view and replaces both popupView and popupWindow.
	 * updateFilterOptions reads popupView, so it has to run after this inflation. The padding is
	 * 10 px on every side.
	 */
	private void showFilterPopup(TextView v, int resId) {

		popupView = App.layoutInflater.inflate(
				R.layout.global_select_popup, null);
		popupWindow = PopupHelper.createViewPopup(activity, popupView);
		// The background resource picks which popup background is drawn; onClick passes a
		// different one for the organization tab.
		View headerLayout = popupView.findViewById(R.id.parent);
		headerLayout.setBackgroundResource(resId);
		headerLayout.setPadding(10, 10, 10, 10);
		popupWindow.showAsDropDown(v);
		popupWindow.setOnDismissListener(popupDismissListener);
		updateFilterOptions(v);
		showArrowOn(v);
	}

	/**
	 * Colours the option that matches the current page's filter, hides the rows that do not apply
	 * to the tapped tab, and binds a click listener to each of the five rows. Each listener
	 * receives the text view of its own row.
	 */
	private void updateFilterOptions(final TextView v) {
		final TextView selectGolbWeek = (TextView) popupView
				.findViewById(R.id.select_glob_week_txt);
		final TextView selectGolbTotal = (TextView) popupView
				.findViewById(R.id.select_global_total_txt);
		final TextView selectEreaWeek = (TextView) popupView
				.findViewById(R.id.select_erea_week_txt);
		final TextView selectEreaTotal = (TextView) popupView
				.findViewById(R.id.select_erea_total_txt);
		final TextView select_my_erea_txt = (TextView) popupView
				.findViewById(R.id.select_my_erea_txt);
		FrameLayout select_glob_week = (FrameLayout) popupView
				.findViewById(R.id.select_glob_week);
		FrameLayout select_global_total = (FrameLayout) popupView
				.findViewById(R.id.select_global_total);
		FrameLayout select_erea_week = (FrameLayout) popupView
				.findViewById(R.id.select_erea_week);
		FrameLayout select_erea_total = (FrameLayout) popupView
				.findViewById(R.id.select_erea_total);
		FrameLayout select_my_erea = (FrameLayout) popupView
				.findViewById(R.id.select_my_erea);

		// Every row is reset to white first, so at most one row ends up in the highlight colour.
		resetFilterTextColors(selectGolbWeek, selectGolbTotal, selectEreaWeek,
				selectEreaTotal, select_my_erea_txt);
		int filter = goddessFilterIndex;
		switch (currentTab) {
		case 0:
			break;
		case 1:
			filter = richFilterIndex;
			break;
		case 2:
			filter = glamourFilterIndex;
			break;
		case 3:
			filter = newPersonFilterIndex;
			break;
		case 5:
			filter = organizationFilterIndex;
			break;
		default:
			break;
		}
		// A filter value outside 0 to 4 leaves all five rows white.
		switch (filter) {
		case 0:
			selectGolbWeek.setTextColor(activity.getResources().getColor(
					R.color.rank_pop_select_color));
			break;
		case 1:
			selectGolbTotal.setTextColor(activity.getResources().getColor(
					R.color.rank_pop_select_color));
			break;
		case 2:
			selectEreaWeek.setTextColor(activity.getResources().getColor(
					R.color.rank_pop_select_color));
			break;
		case 3:
			selectEreaTotal.setTextColor(activity.getResources().getColor(
					R.color.rank_pop_select_color));
			break;
		case 4:
			select_my_erea_txt.setTextColor(activity.getResources().getColor(
					R.color.rank_pop_select_color));
			break;
		default:
			break;
		}
		// The kge tab keeps only the first row. The new person tab hides the two total rows,
		// leaving global week, area week and my area. The organization tab relabels the first two
		// rows and hides the other three.
		switch (v.getId()) {
		case R.id.tv_kge:
			ViewVisibility.hide(select_global_total);
			ViewVisibility.hide(select_erea_week);
			ViewVisibility.hide(select_erea_total);
			ViewVisibility.hide(select_my_erea);
			break;
		case R.id.tv_newperson:
			ViewVisibility.hide(select_global_total);
			ViewVisibility.hide(select_erea_total);
			break;
		case R.id.tv_organization:
			// 团队
			ViewVisibility.setText(selectGolbWeek,
					getString(R.string.string_organization_weiwang));
			ViewVisibility.setText(selectGolbTotal,
					getString(R.string.string_organization_huoyue));
			ViewVisibility.hide(select_erea_week);
			ViewVisibility.hide(select_erea_total);
			ViewVisibility.hide(select_my_erea);
			break;
		default:
			ViewVisibility.show(select_glob_week);
			ViewVisibility.show(select_global_total);
			ViewVisibility.show(select_erea_week);
			ViewVisibility.show(select_erea_total);
			ViewVisibility.show(select_my_erea);
			break;
		}
		// The listeners are rebound on every popup open, because each open inflates new row views.
		select_glob_week
				.setOnClickListener(new TabOptionClickListener(this,
						selectGolbWeek));
		select_global_total.setOnClickListener(new RankTabClickListener(this,
				selectGolbTotal));
		select_erea_week.setOnClickListener(new RankTimeClickListener(this,
				selectEreaWeek));
		select_erea_total.setOnClickListener(new WeekTabClickListener(this,
				selectEreaTotal));
		select_my_erea.setOnClickListener(new WeekSelectClickListener(this,
				select_my_erea_txt));
	}

	private void resetFilterTextColors(final TextView selectGolbWeek,
			final TextView selectGolbTotal, final TextView selectEreaWeek,
			final TextView selectEreaTotal, final TextView select_my_erea_txt) {
		selectGolbWeek.setTextColor(Color.WHITE);
		selectGolbTotal.setTextColor(Color.WHITE);
		selectEreaWeek.setTextColor(Color.WHITE);
		selectEreaTotal.setTextColor(Color.WHITE);
		select_my_erea_txt.setTextColor(Color.WHITE);
	}

	/**
	 * Request code 0. The area that comes back is read in onActivityResult, which then re-requests
	 * the ranking.
	 */
	void startRankLocation(String regionAreas) {
		Intent intent = new Intent();
		intent.setClass(activity, RankLocationActivity.class);
		intent.putExtra("user_city", userCity);
		intent.putExtra("Areafrom", regionAreas);
		intent.putExtra("from_new_rank", true);
		startActivityForResult(intent, 0);
	}

	/**
	 * popupWindow stays null until the first popup is shown, so the check lets this be called
	 * before any popup exists.
	 */
	final void dismissFilterPopup() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Relies on initViews having looked up all eight views; calling it before initViews would
	 * dereference null fields. onClick handles each id bound here, and rightButton falls through
	 * to the default case.
	 */
	public void setClickListeners() {
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		goddessTab.setOnClickListener(this);
		richTab.setOnClickListener(this);
		glamourTab.setOnClickListener(this);
		newPersonTab.setOnClickListener(this);
		organizationTab.setOnClickListener(this);
		kgeTab.setOnClickListener(this);
	}

	private void postDelayedInit() {
		new Handler().postDelayed(new InitLoadRunnable(this), 300);
	}

	/**
	 * Looks up the views, builds the pages, hooks page changes and registers the rank receiver. It
	 * also sets App.rankPageShown to true.
	 */
	public void initViews() {
		activity.hideTitleBar();
		titleText = (TextView) findView(R.id.center_msg);
		ViewVisibility.setTextRes(titleText, R.string.TxtHotRank);
		// Gives areaFilter its first value before any request is made.
		areaFilter = App.getBindArea();
		messageHintView = (ImageView) findView(R.id.iv_message_hint);
		leftButton = (ImageButton) findView(R.id.img_button_left);
		rightButton = (ImageButton) findView(R.id.img_button_right);
		tabScrollView = (HorizontalScrollView) findView(R.id.horizontalScrollView);
		goddessTab = (TextView) findView(R.id.tv_goddess);
		richTab = (TextView) findView(R.id.tv_rich);
		glamourTab = (TextView) findView(R.id.tv_glamour);
		newPersonTab = (TextView) findView(R.id.tv_newperson);
		organizationTab = (TextView) findView(R.id.tv_organization);
		kgeTab = (TextView) findView(R.id.tv_kge);
		rankPager = (ViewPager) findView(R.id.vPager);
		initPages();
		setPageChangeListener();
		registerRankReceiver();
		App.rankPageShown = true;
	}

	/**
	 * Listens for the two organization ranking result actions. The matching unregister is in
	 * onDestroy2.
	 */
	private void registerRankReceiver() {
		IntentFilter rankFilter = new IntentFilter();
		rankFilter.addAction(NotifyActions.notifyGetOrganizationWeiWangRank);
		rankFilter.addAction(NotifyActions.notifyGetOrganizationActiveRank);
		// rankReceiver is assigned by a field initializer, and those run during construction, so
		// it is already non-null here even though it is declared further down.
		activity.registerReceiver(rankReceiver, rankFilter);
	}

	/**
	 * The order of the six adds fixes every page index used by currentTab.
	 */
	final void initPages() {
		if (!pagesLoaded) {
			pageViews.add(createGoddessPage());
			pageViews.add(createRichPage());
			pageViews.add(createGlamourPage());
			pageViews.add(createNewPersonPage());
			pageViews.add(createKgePage());
			pageViews.add(createOrganizationPage());
			pagerAdapter = new ViewPagerAdapter(pageViews);
			rankPager.setAdapter(pagerAdapter);
			pagesLoaded = true;
		}
		System.out.println();
	}

	/**
	 * Builds page 0 from the shared rank_page layout plus a rank_view4 header. The header starts
	 * as GONE and becomes visible only when bindTopThreeRanks fills it. Type 0 passed to the
	 * adapter matches the type that appendGoddessRank passes to bindTopThreeRanks.
	 */
	private View createGoddessPage() {
		View goddessPage = inflater.inflate(R.layout.rank_page, null);
		goddessRankList = (PullRefreshAndLoadMoreNewView) goddessPage
				.findViewById(R.id.scrollRank);
		goddessRankList.setLoadListener(goddessRefreshCallback);
		goddessListView = goddessRankList.getListView();
		goddessHeaderView = inflater.inflate(R.layout.rank_view4, null);
		yourRankTextGoddess = (TextView) goddessHeaderView
				.findViewById(R.id.your_rank_txt);
		goddessHeaderView.setVisibility(View.GONE);
		// The header goes into the inner ListView before the wrapper receives its adapter.
		goddessListView.addHeaderView(goddessHeaderView);
		goddessAdapter = new RankListAdapter2(activity, goddessList, 0);
		goddessRankList.setAdapter(goddessAdapter);
		goddessRankList.setOnItemClickListener(goddessItemClickListener);
		// These slots open the first, second and third entries of the goddess header list through
		// their listeners.
		rankNo1Layout = (RelativeLayout) goddessHeaderView
				.findViewById(R.id.fl_rank_no1);
		rankNo2Layout = (RelativeLayout) goddessHeaderView
				.findViewById(R.id.fl_rank_no2);
		rankNo3Layout = (RelativeLayout) goddessHeaderView
				.findViewById(R.id.fl_rank_no3);
		rankNo1Layout.setOnClickListener(new FirstItemClickListener2(this));
		rankNo2Layout.setOnClickListener(new SecondItemClickListener2(this));
		rankNo3Layout.setOnClickListener(new GoddessTopThreeClickListener(this));
		return goddessPage;
	}

	/**
	 * Same structure as the goddess page, with adapter and header type 1.
	 */
	private View createRichPage() {
		View richPage = inflater.inflate(R.layout.rank_page, null);
		richRankList = (PullRefreshAndLoadMoreNewView) richPage
				.findViewById(R.id.scrollRank);
		richRankList.setLoadListener(richRefreshCallback);
		richListView = richRankList.getListView();
		richHeaderView = inflater.inflate(R.layout.rank_view4, null);
		yourRankTextRich = (TextView) richHeaderView
				.findViewById(R.id.your_rank_txt);
		rankNo1Layout = (RelativeLayout) richHeaderView
				.findViewById(R.id.fl_rank_no1);
		rankNo2Layout = (RelativeLayout) richHeaderView
				.findViewById(R.id.fl_rank_no2);
		rankNo3Layout = (RelativeLayout) richHeaderView
				.findViewById(R.id.fl_rank_no3);
		// The three slot views are looked up before the header is hidden; the header stays GONE
		// until rows are bound.
		richHeaderView.setVisibility(View.GONE);
		richListView.addHeaderView(richHeaderView);
		richAdapter = new RankListAdapter2(activity, richList, 1);
		richRankList.setAdapter(richAdapter);
		richRankList.setOnItemClickListener(richItemClickListener);
		rankNo1Layout.setOnClickListener(new RichTopOneClickListener(this));
		rankNo2Layout.setOnClickListener(new RichTopTwoClickListener(this));
		rankNo3Layout.setOnClickListener(new RichTopThreeClickListener(this));
		return richPage;
	}

	/**
	 * Same structure with type 2. It also passes logTag to the adapter so image loads share the
	 * tag used in loadAvatar.
	 */
	private View createGlamourPage() {
		View glamourPage = inflater.inflate(R.layout.rank_page, null);
		glamourRankList = (PullRefreshAndLoadMoreNewView) glamourPage
				.findViewById(R.id.scrollRank);
		glamourListView = glamourRankList.getListView();
		glamourRankList.setLoadListener(glamourRefreshCallback);
		glamourHeaderView = inflater.inflate(R.layout.rank_view4, null);
		yourRankTextGlamour = (TextView) glamourHeaderView
				.findViewById(R.id.your_rank_txt);
		glamourHeaderView.setVisibility(View.GONE);
		glamourListView.addHeaderView(glamourHeaderView);
		glamourAdapter = new RankListAdapter2(activity, glamourList, 2);
		glamourRankList.setAdapter(glamourAdapter);
		glamourRankList.setOnItemClickListener(glamourItemClickListener);
		rankNo1Layout = (RelativeLayout) glamourHeaderView
				.findViewById(R.id.fl_rank_no1);
		rankNo2Layout = (RelativeLayout) glamourHeaderView
				.findViewById(R.id.fl_rank_no2);
		rankNo3Layout = (RelativeLayout) glamourHeaderView
				.findViewById(R.id.fl_rank_no3);
		rankNo1Layout.setOnClickListener(new GlamourTopOneClickListener(this));
		rankNo2Layout.setOnClickListener(new GlamourTopTwoClickListener(this));
		rankNo3Layout.setOnClickListener(new GlamourTopThreeClickListener(this));
		glamourAdapter.setImageTag(logTag);
		return glamourPage;
	}

	/**
	 * Same structure with type 3.
	 */
	private View createNewPersonPage() {
		View newPage = inflater.inflate(R.layout.rank_page, null);
		newPersonRankList = (PullRefreshAndLoadMoreNewView) newPage
				.findViewById(R.id.scrollRank);
		newPersonRankList.setLoadListener(newPersonRefreshCallback);
		newPersonListView = newPersonRankList.getListView();
		newPersonHeaderView = inflater.inflate(R.layout.rank_view4, null);
		yourRankTextNewPerson = (TextView) newPersonHeaderView
				.findViewById(R.id.your_rank_txt);
		newPersonHeaderView.setVisibility(View.GONE);
		newPersonListView.addHeaderView(newPersonHeaderView);
		newPersonAdapter = new RankListAdapter2(activity, newPersonList, 3);
		newPersonRankList.setAdapter(newPersonAdapter);
		newPersonRankList.setOnItemClickListener(newPersonItemClickListener);
		newPersonAdapter.setImageTag(logTag);
		rankNo1Layout = (RelativeLayout) newPersonHeaderView
				.findViewById(R.id.fl_rank_no1);
		rankNo2Layout = (RelativeLayout) newPersonHeaderView
				.findViewById(R.id.fl_rank_no2);
		rankNo3Layout = (RelativeLayout) newPersonHeaderView
				.findViewById(R.id.fl_rank_no3);
		rankNo1Layout.setOnClickListener(new FirstFriendClickListener(this));
		rankNo2Layout.setOnClickListener(new SecondFriendClickListener(this));
		rankNo3Layout.setOnClickListener(new ThirdFriendClickListener(this));
		return newPage;
	}

	/**
	 * Does nothing when the user's jid equals the session jid, so tapping your own entry opens
	 * nothing. Otherwise it opens NewFriendInfo with a UserInfo2 that carries only the jid.
	 */
	void startUserInfo(UserDetail user) {
		Intent intent = null;
		if (!user.getJid().equals(App.Session.getJid())) {
			intent = new Intent();
			UserInfo2 info = new UserInfo2();
			info.setJid(user.getJid());
			intent.setClass(activity, NewFriendInfo.class);
			intent.putExtra("user", info);
		}
		if (intent != null) {
			startIntent(intent);
		}
	}

	/**
	 * Same structure with type 4. Its rows and header entries open KgeHomeActivity through
	 * goToKgeDetial rather than a user profile.
	 */
	private View createKgePage() {
		View kgePage = inflater.inflate(R.layout.rank_page, null);
		kgeRankList = (PullRefreshAndLoadMoreNewView) kgePage
				.findViewById(R.id.scrollRank);
		kgeRankList.setLoadListener(kgeRefreshCallback);
		kgeListView = kgeRankList.getListView();
		kgeHeaderView = inflater.inflate(R.layout.rank_view4, null);
		yourRankTextKge = (TextView) kgeHeaderView
				.findViewById(R.id.your_rank_txt);
		kgeHeaderView.setVisibility(View.GONE);
		kgeListView.addHeaderView(kgeHeaderView);
		kgeAdapter = new RankListAdapter2(activity, kgeList, 4);
		kgeRankList.setAdapter(kgeAdapter);
		kgeRankList.setOnItemClickListener(kgeItemClickListener);
		kgeAdapter.setImageTag(logTag);
		rankNo1Layout = (RelativeLayout) kgeHeaderView
				.findViewById(R.id.fl_rank_no1);
		rankNo2Layout = (RelativeLayout) kgeHeaderView
				.findViewById(R.id.fl_rank_no2);
		rankNo3Layout = (RelativeLayout) kgeHeaderView
				.findViewById(R.id.fl_rank_no3);
		rankNo1Layout.setOnClickListener(new FirstGroupClickListener(this));
		rankNo2Layout.setOnClickListener(new SecondGroupClickListener(this));
		rankNo3Layout.setOnClickListener(new ThirdGroupClickListener(this));
		return kgePage;
	}

	/**
	 * Uses RankListAdapter instead of RankListAdapter2. Its sort type is set on every append from
	 * the type that the receiver passes in.
	 */
	private View createOrganizationPage() {
		View organizationPage = inflater.inflate(R.layout.rank_page, null);
		organizationRankList = (PullRefreshAndLoadMoreNewView) organizationPage
				.findViewById(R.id.scrollRank);
		organizationRankList.setLoadListener(organizationRefreshCallback);
		organizationListView = organizationRankList.getListView();
		organizationHeaderView = inflater.inflate(R.layout.rank_view4, null);
		yourRankTextOrganization = (TextView) organizationHeaderView
				.findViewById(R.id.your_rank_txt);
		organizationHeaderView.setVisibility(View.GONE);
		organizationListView.addHeaderView(organizationHeaderView);
		organizationAdapter = new RankListAdapter(activity, organizationList);
		organizationRankList.setAdapter(organizationAdapter);
		organizationRankList.setOnItemClickListener(organizationItemClickListener);
		organizationAdapter.setImageTag(logTag);

		rankNo1Layout = (RelativeLayout) organizationHeaderView
				.findViewById(R.id.fl_rank_no1);
		rankNo2Layout = (RelativeLayout) organizationHeaderView
				.findViewById(R.id.fl_rank_no2);
		rankNo3Layout = (RelativeLayout) organizationHeaderView
				.findViewById(R.id.fl_rank_no3);
		rankNo1Layout.setOnClickListener(new FirstItemClickListener(this));
		rankNo2Layout
				.setOnClickListener(new SecondItemClickListener(this));
		rankNo3Layout.setOnClickListener(new ThirdItemClickListener(this));
		return organizationPage;
	}

	/**
	 * Only the organization id reaches the detail screen. It is converted to a String through
	 * RecommendOrgInfo and sent as the "id" extra with request code 0.
	 */
	void goToOrganizationDetail(OrganizationRankInfo organization) {
		RecommendOrgInfo orgInfo = new RecommendOrgInfo();
		orgInfo.setId(String.valueOf(organization.getId()));
		Intent intent = new Intent(activity, OrganizationDetailActivity.class);
		intent.putExtra("id", orgInfo.getId());
		activity.startActivityForResultWithAnim(intent, 0);
	}

	/**
	 * A negative index is ignored, and so is a header place that the header list does not fill.
	 * topflag picks the header list instead of the list below it, and index counts within the
	 * chosen list.
	 */
	void goToKgeDetial(int index, boolean topflag) {
		// Example: with three header entries, index 2 opens the third one, while index 3 returns
		// without starting anything.
		if (index >= 0 && (!topflag || index < kgeTopList.size())) {
			Intent intent = new Intent();
			intent.setClass(activity, KgeHomeActivity.class);
			if (topflag) {
				intent.putExtra("jid", ((UserDetail) kgeTopList.get(index)).getJid());
			} else {
				intent.putExtra("jid", ((UserDetail) kgeList.get(index)).getJid());
			}
			startIntent(intent);
		}
	}

	/**
	 * Fills up to three header slots from l, using findViewById on the given header and fresh
	 * holder objects. type chooses the stat fields: 0 gift count and points, 1 gold, 2 glamour, 3
	 * new person glamour, 4 praise and flower counts. Any other type skips them. Slots past the
	 * list size are not touched, so they keep whatever an earlier bind put there.
	 */
	private void bindTopThreeRanks(ArrayList l, View header, int type) {
		int size = l.size();
		// With an empty list the header is first made visible, then hidden by the else branch
		// below, so it ends up hidden.
		if (size == 0) {
			header.setVisibility(View.VISIBLE);
		}
		if (size > 0) {
			RankItemHolder holder1 = new RankItemHolder(RankFragment.this);
			holder1.avatarView1 = (NetworkedCacheableImageView) header
					.findViewById(R.id.num_img1);
			holder1.nickText1 = (TextView) header.findViewById(R.id.tv_nick1);
			holder1.pointsText1 = (TextView) header
					.findViewById(R.id.tv_points1);
			holder1.genderIcon1 = (ImageView) header.findViewById(R.id.iv_sex1);
			holder1.vipIcon1 = (ImageView) header.findViewById(R.id.iv_vip1);
			holder1.giftsText1 = (TextView) header.findViewById(R.id.tv_gifts1);
			holder1.vauthIcon1 = (ImageView) header
					.findViewById(R.id.iv_vauth1);
			holder1.goddessLevelText1 = (TextView) header
					.findViewById(R.id.tv_goddesslevel1);
			holder1.goddessLevelIcon1 = (ImageView) header
					.findViewById(R.id.iv_goddesslevel1);
			holder1.ageText1 = (TextView) header.findViewById(R.id.tv_age1);
			holder1.famousLevelIcon1 = (ImageView) header
					.findViewById(R.id.iv_famouslevel1);
			holder1.flagBgIcon1 = (ImageView) header
					.findViewById(R.id.iv_flag_bg1);
			holder1.flagNumIcon1 = (ImageView) header
					.findViewById(R.id.iv_flag_num1);
			holder1.carLogoIcon1 = (ImageView) header
					.findViewById(R.id.iv_car_logo1);
			// The rank flag images for slot one are switched on at every bind.
			holder1.flagBgIcon1.setVisibility(View.VISIBLE);
			holder1.flagNumIcon1.setVisibility(View.VISIBLE);
			UiHelper.setRankCarIcon(holder1.nickText1,
					((UserDetail) l.get(0)).getNick(),
					((UserDetail) l.get(0)).getVipLevel());
			loadAvatar(holder1.avatarView1, ((UserDetail) l.get(0)).getAvatar());
			// Age is shown as the raw number followed by the localized age suffix.
			holder1.ageText1.setText(((UserDetail) l.get(0)).age
					+ getResources().getString(R.string.age));
			UiHelper.setGenderIcon(((UserDetail) l.get(0)).getVauth(),
					holder1.vauthIcon1);
			// A positive goddess level replaces the gender icon with the deity badge, passing the
			// level as a string. Otherwise the gender icon is shown using the icon for the user's
			// sex.
			if (((UserDetail) l.get(0)).getGoddessLevel() > 0) {
				holder1.genderIcon1.setVisibility(View.GONE);
				UiHelper.setDeityBadge(activity, holder1.goddessLevelIcon1,
						holder1.goddessLevelText1,
						((UserDetail) l.get(0)).getSex(), ((UserDetail) l
								.get(0)).getGoddessLevel()
								+ "");
			} else {
				holder1.genderIcon1.setVisibility(View.VISIBLE);
				holder1.genderIcon1.setBackgroundResource(ResourceIcons
						.getSmallAvatarIcon(((UserDetail) l.get(0)).getSex()));
			}
			UiHelper.setRankBadge(((UserDetail) l.get(0)).getFamousLevel(),
					holder1.famousLevelIcon1);
			// When car is null the car logo view is not touched and keeps its previous image.
			if (((UserDetail) l.get(0)).getCar() != null) {
				UiHelper.setCarLogoByName(
						holder1.carLogoIcon1,
						((UserDetail) l.get(0)).getCar());
			}
			// Picks which counters slot one shows, and with which left icon, for this ranking
			// type.
			switch (type) {
			case 0:
				ViewVisibility.setText(holder1.giftsText1,
						((UserDetail) l.get(0)).getGiftCount());
				ViewVisibility.setText(holder1.pointsText1,
						((UserDetail) l.get(0)).getPoints());
				ViewVisibility.setLeftDrawable(activity, holder1.giftsText1,
						R.drawable.list_icon_gift_white);
				ViewVisibility.setLeftDrawable(activity, holder1.pointsText1,
						R.drawable.list_icon_points_white);
				break;
			case 1:
				ViewVisibility.setText(holder1.pointsText1,
						((UserDetail) l.get(0)).getGold());
				ViewVisibility.setLeftDrawable(activity, holder1.pointsText1,
						R.drawable.icon_gold_small);
				break;
			case 2:
				ViewVisibility.setText(holder1.pointsText1,
						((UserDetail) l.get(0)).getGlamour());
				ViewVisibility.setLeftDrawable(activity, holder1.pointsText1,
						R.drawable.duim_icon_meili);
				break;
			case 3:
				ViewVisibility.setText(holder1.pointsText1,
						((UserDetail) l.get(0)).getNewPersonGlamour());
				ViewVisibility.setLeftDrawable(activity, holder1.pointsText1,
						R.drawable.duim_icon_meili);
				break;
			case 4:
				ViewVisibility.setText(holder1.giftsText1,
						((UserDetail) l.get(0)).praiseCount);
				ViewVisibility.setText(holder1.pointsText1,
						((UserDetail) l.get(0)).flowerCount);
				ViewVisibility.setLeftDrawable(activity, holder1.giftsText1,
						R.drawable.list_icon_praise_white);
				ViewVisibility.setLeftDrawable(activity, holder1.pointsText1,
						R.drawable.list_icon_flower_white);
				break;
			default:
				break;
			}
			// Slot one is filled, so the header is shown.
			header.setVisibility(View.VISIBLE);
		} else {
			ViewVisibility.hide(header);
		}

		// Slot two is bound only when the list has at least two entries.
		if (size > 1) {
			RankItemHolder holder2 = new RankItemHolder(RankFragment.this);
			holder2.avatarView2 = (NetworkedCacheableImageView) header
					.findViewById(R.id.num_img2);
			holder2.nickText2 = (TextView) header.findViewById(R.id.tv_nick2);
			holder2.pointsText2 = (TextView) header
					.findViewById(R.id.tv_points2);
			holder2.genderIcon2 = (ImageView) header.findViewById(R.id.iv_sex2);
			holder2.vipIcon2 = (ImageView) header.findViewById(R.id.iv_vip2);
			holder2.giftsText2 = (TextView) header.findViewById(R.id.tv_gifts2);
			holder2.vauthIcon2 = (ImageView) header
					.findViewById(R.id.iv_vauth2);
			holder2.goddessLevelText2 = (TextView) header
					.findViewById(R.id.tv_goddesslevel2);
			holder2.goddessLevelIcon2 = (ImageView) header
					.findViewById(R.id.iv_goddesslevel2);
			holder2.ageText2 = (TextView) header.findViewById(R.id.tv_age2);
			holder2.famousLevelIcon2 = (ImageView) header
					.findViewById(R.id.iv_famouslevel2);
			holder2.flagBgIcon2 = (ImageView) header
					.findViewById(R.id.iv_flag_bg2);
			holder2.flagNumIcon2 = (ImageView) header
					.findViewById(R.id.iv_flag_num2);
			holder2.carLogoIcon2 = (ImageView) header
					.findViewById(R.id.iv_car_logo2);
			holder2.flagBgIcon2.setVisibility(View.VISIBLE);
			holder2.flagNumIcon2.setVisibility(View.VISIBLE);
			UiHelper.setRankCarIcon(holder2.nickText2,
					((UserDetail) l.get(1)).getNick(),
					((UserDetail) l.get(1)).getVipLevel());
			loadAvatar(holder2.avatarView2, ((UserDetail) l.get(1)).getAvatar());
			holder2.ageText2.setText(((UserDetail) l.get(1)).age
					+ getResources().getString(R.string.age));
			UiHelper.setGenderIcon(((UserDetail) l.get(1)).getVauth(),
					holder2.vauthIcon2);
			if (((UserDetail) l.get(1)).getGoddessLevel() > 0) {
				holder2.genderIcon2.setVisibility(View.GONE);
				UiHelper.setDeityBadge(activity, holder2.goddessLevelIcon2,
						holder2.goddessLevelText2,
						((UserDetail) l.get(1)).getSex(), ((UserDetail) l
								.get(1)).getGoddessLevel()
								+ "");
			} else {
				holder2.genderIcon2.setVisibility(View.VISIBLE);
				holder2.genderIcon2.setBackgroundResource(ResourceIcons
						.getSmallAvatarIcon(((UserDetail) l.get(1)).getSex()));
			}
			UiHelper.setRankBadge(((UserDetail) l.get(1)).getFamousLevel(),
					holder2.famousLevelIcon2);
			if (((UserDetail) l.get(1)).getCar() != null) {
				UiHelper.setCarLogoByName(
						holder2.carLogoIcon2,
						((UserDetail) l.get(1)).getCar());
			}
			switch (type) {
			case 0:
				ViewVisibility.setText(holder2.giftsText2,
						((UserDetail) l.get(1)).getGiftCount());
				ViewVisibility.setText(holder2.pointsText2,
						((UserDetail) l.get(1)).getPoints());
				ViewVisibility.setLeftDrawable(activity, holder2.giftsText2,
						R.drawable.list_icon_gift_white);
				ViewVisibility.setLeftDrawable(activity, holder2.pointsText2,
						R.drawable.list_icon_points_white);
				break;
			case 1:
				ViewVisibility.setText(holder2.pointsText2,
						((UserDetail) l.get(1)).getGold());
				ViewVisibility.setLeftDrawable(activity, holder2.pointsText2,
						R.drawable.icon_gold_small);
				break;
			case 2:
				ViewVisibility.setText(holder2.pointsText2,
						((UserDetail) l.get(1)).getGlamour());
				ViewVisibility.setLeftDrawable(activity, holder2.pointsText2,
						R.drawable.duim_icon_meili);
				break;
			case 3:
				ViewVisibility.setText(holder2.pointsText2,
						((UserDetail) l.get(1)).getNewPersonGlamour());
				ViewVisibility.setLeftDrawable(activity, holder2.pointsText2,
						R.drawable.duim_icon_meili);
				break;
			case 4:
				ViewVisibility.setText(holder2.giftsText2,
						((UserDetail) l.get(1)).praiseCount);
				ViewVisibility.setText(holder2.pointsText2,
						((UserDetail) l.get(1)).flowerCount);
				ViewVisibility.setLeftDrawable(activity, holder2.giftsText2,
						R.drawable.list_icon_praise_white);
				ViewVisibility.setLeftDrawable(activity, holder2.pointsText2,
						R.drawable.list_icon_flower_white);
				break;
			default:
				break;
			}
		}

		// Slot three is bound only when the list has at least three entries.
		if (size > 2) {
			RankItemHolder holder3 = new RankItemHolder(RankFragment.this);
			holder3.avatarView3 = (NetworkedCacheableImageView) header
					.findViewById(R.id.num_img3);
			holder3.nickText3 = (TextView) header.findViewById(R.id.tv_nick3);
			holder3.pointsText3 = (TextView) header
					.findViewById(R.id.tv_points3);
			holder3.genderIcon3 = (ImageView) header.findViewById(R.id.iv_sex3);
			holder3.vipIcon3 = (ImageView) header.findViewById(R.id.iv_vip3);
			holder3.giftsText3 = (TextView) header.findViewById(R.id.tv_gifts3);
			holder3.vauthIcon3 = (ImageView) header
					.findViewById(R.id.iv_vauth3);
			holder3.goddessLevelText3 = (TextView) header
					.findViewById(R.id.tv_goddesslevel3);
			holder3.goddessLevelIcon3 = (ImageView) header
					.findViewById(R.id.iv_goddesslevel3);
			holder3.ageText3 = (TextView) header.findViewById(R.id.tv_age3);
			holder3.famousLevelIcon3 = (ImageView) header
					.findViewById(R.id.iv_famouslevel3);
			holder3.flagBgIcon3 = (ImageView) header
					.findViewById(R.id.iv_flag_bg3);
			holder3.flagNumIcon3 = (ImageView) header
					.findViewById(R.id.iv_flag_num3);
			holder3.carLogoIcon3 = (ImageView) header
					.findViewById(R.id.iv_car_logo3);
			holder3.flagBgIcon3.setVisibility(View.VISIBLE);
			holder3.flagNumIcon3.setVisibility(View.VISIBLE);
			UiHelper.setRankCarIcon(holder3.nickText3,
					((UserDetail) l.get(2)).getNick(),
					((UserDetail) l.get(2)).getVipLevel());
			loadAvatar(holder3.avatarView3, ((UserDetail) l.get(2)).getAvatar());
			holder3.ageText3.setText(((UserDetail) l.get(2)).age
					+ getResources().getString(R.string.age));
			UiHelper.setGenderIcon(((UserDetail) l.get(2)).getVauth(),
					holder3.vauthIcon3);
			if (((UserDetail) l.get(2)).getGoddessLevel() > 0) {
				holder3.genderIcon3.setVisibility(View.GONE);
				UiHelper.setDeityBadge(activity, holder3.goddessLevelIcon3,
						holder3.goddessLevelText3,
						((UserDetail) l.get(2)).getSex(), ((UserDetail) l
								.get(2)).getGoddessLevel()
								+ "");
			} else {
				holder3.genderIcon3.setVisibility(View.VISIBLE);
				holder3.genderIcon3.setBackgroundResource(ResourceIcons
						.getSmallAvatarIcon(((UserDetail) l.get(2)).getSex()));
			}
			UiHelper.setRankBadge(((UserDetail) l.get(2)).getFamousLevel(),
					holder3.famousLevelIcon3);
			if (((UserDetail) l.get(2)).getCar() != null) {
				UiHelper.setCarLogoByName(
						holder3.carLogoIcon3,
						((UserDetail) l.get(2)).getCar());
			}
			switch (type) {
			case 0:
				ViewVisibility.setText(holder3.giftsText3,
						((UserDetail) l.get(2)).getGiftCount());
				ViewVisibility.setText(holder3.pointsText3,
						((UserDetail) l.get(2)).getPoints());
				ViewVisibility.setLeftDrawable(activity, holder3.giftsText3,
						R.drawable.list_icon_gift_white);
				ViewVisibility.setLeftDrawable(activity, holder3.pointsText3,
						R.drawable.list_icon_points_white);
				break;
			case 1:
				ViewVisibility.setText(holder3.pointsText3,
						((UserDetail) l.get(2)).getGold());
				ViewVisibility.setLeftDrawable(activity, holder3.pointsText3,
						R.drawable.icon_gold_small);
				break;
			case 2:
				ViewVisibility.setText(holder3.pointsText3,
						((UserDetail) l.get(2)).getGlamour());
				ViewVisibility.setLeftDrawable(activity, holder3.pointsText3,
						R.drawable.duim_icon_meili);
				break;
			case 3:
				ViewVisibility.setText(holder3.pointsText3,
						((UserDetail) l.get(2)).getNewPersonGlamour());
				ViewVisibility.setLeftDrawable(activity, holder3.pointsText3,
						R.drawable.duim_icon_meili);
				break;
			case 4:
				ViewVisibility.setText(holder3.giftsText3,
						((UserDetail) l.get(2)).praiseCount);
				ViewVisibility.setText(holder3.pointsText3,
						((UserDetail) l.get(2)).flowerCount);
				ViewVisibility.setLeftDrawable(activity, holder3.giftsText3,
						R.drawable.list_icon_praise_white);
				ViewVisibility.setLeftDrawable(activity, holder3.pointsText3,
						R.drawable.list_icon_flower_white);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Binds up to three organizations into the header. Each slot gets name, avatar, "Lv" plus
	 * level, level icons and a prestige count with its icon. The type switches have only a default
	 * branch, so type changes nothing here. An empty list hides the header.
	 */
	private void bindTopThreeOrganization(ArrayList l, View header, int type) {
		int size = l.size();
		if (size > 0) {
			header.setVisibility(View.VISIBLE);
			RankItemHolder holder1 = new RankItemHolder(RankFragment.this);
			holder1.avatarView1 = (NetworkedCacheableImageView) header
					.findViewById(R.id.num_img1);
			holder1.nickText1 = (TextView) header.findViewById(R.id.tv_nick1);
			holder1.pointsText1 = (TextView) header
					.findViewById(R.id.tv_points1);
			holder1.giftsText1 = (TextView) header.findViewById(R.id.tv_gifts1);
			holder1.ageText1 = (TextView) header.findViewById(R.id.tv_age1);
			holder1.levelLayout1 = (LinearLayout) header
					.findViewById(R.id.level_layout1);
			holder1.flagBgIcon1 = (ImageView) header
					.findViewById(R.id.iv_flag_bg1);
			holder1.flagNumIcon1 = (ImageView) header
					.findViewById(R.id.iv_flag_num1);
			holder1.flagBgIcon1.setVisibility(View.VISIBLE);
			holder1.flagNumIcon1.setVisibility(View.VISIBLE);
			setOrganizationNick(holder1.nickText1,
					(OrganizationRankInfo) l.get(0));
			loadAvatar(holder1.avatarView1,
					((OrganizationRankInfo) l.get(0)).getAvatar());
			holder1.ageText1.setText("Lv"
					+ ((OrganizationRankInfo) l.get(0)).getLevel());
			showLevelIcons(holder1.levelLayout1,
					((OrganizationRankInfo) l.get(0)).getLevel());
			// setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
			// its minimum size first.
			Drawable d = activity.getResources().getDrawable(
					R.drawable.list_icon_white_prestige);
			d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
			holder1.giftsText1.setCompoundDrawables(d, null, null, null);
			ViewVisibility.setText(
					holder1.giftsText1,
					((OrganizationRankInfo) l.get(0)).getPrestige() + "");
			switch (type) {
			default:
				break;
			}
		} else {
			ViewVisibility.hide(header);
		}
		// Making the header visible again here repeats what slot one already did.
		if (size > 1) {
			header.setVisibility(View.VISIBLE);
			RankItemHolder holder2 = new RankItemHolder(RankFragment.this);
			holder2.avatarView2 = (NetworkedCacheableImageView) header
					.findViewById(R.id.num_img2);
			holder2.nickText2 = (TextView) header.findViewById(R.id.tv_nick2);
			holder2.pointsText2 = (TextView) header
					.findViewById(R.id.tv_points2);
			holder2.giftsText2 = (TextView) header.findViewById(R.id.tv_gifts2);
			holder2.levelLayout2 = (LinearLayout) header
					.findViewById(R.id.level_layout2);
			holder2.ageText2 = (TextView) header.findViewById(R.id.tv_age2);
			holder2.flagBgIcon2 = (ImageView) header
					.findViewById(R.id.iv_flag_bg2);
			holder2.flagNumIcon2 = (ImageView) header
					.findViewById(R.id.iv_flag_num2);
			holder2.flagBgIcon2.setVisibility(View.VISIBLE);
			holder2.flagNumIcon2.setVisibility(View.VISIBLE);
			holder2.ageText2.setText("Lv"
					+ ((OrganizationRankInfo) l.get(1)).getLevel());
			showLevelIcons(holder2.levelLayout2,
					((OrganizationRankInfo) l.get(1)).getLevel());
			setOrganizationNick(holder2.nickText2,
					(OrganizationRankInfo) l.get(1));
			loadAvatar(holder2.avatarView2,
					((OrganizationRankInfo) l.get(1)).getAvatar());
			Drawable d = activity.getResources().getDrawable(
					R.drawable.list_icon_white_prestige);
			d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
			holder2.giftsText2.setCompoundDrawables(d, null, null, null);
			ViewVisibility.setText(
					holder2.giftsText2,
					((OrganizationRankInfo) l.get(1)).getPrestige() + "");
			switch (type) {
			default:
				break;
			}
		}
		if (size > 2) {
			header.setVisibility(View.VISIBLE);
			RankItemHolder holder3 = new RankItemHolder(RankFragment.this);
			holder3.avatarView3 = (NetworkedCacheableImageView) header
					.findViewById(R.id.num_img3);
			holder3.nickText3 = (TextView) header.findViewById(R.id.tv_nick3);
			holder3.pointsText3 = (TextView) header
					.findViewById(R.id.tv_points3);
			holder3.giftsText3 = (TextView) header.findViewById(R.id.tv_gifts3);
			holder3.levelLayout3 = (LinearLayout) header
					.findViewById(R.id.level_layout3);
			holder3.ageText3 = (TextView) header.findViewById(R.id.tv_age3);
			holder3.flagBgIcon3 = (ImageView) header
					.findViewById(R.id.iv_flag_bg3);
			holder3.flagNumIcon3 = (ImageView) header
					.findViewById(R.id.iv_flag_num3);
			holder3.flagBgIcon3.setVisibility(View.VISIBLE);
			holder3.flagNumIcon3.setVisibility(View.VISIBLE);
			holder3.ageText3.setText("Lv"
					+ ((OrganizationRankInfo) l.get(2)).getLevel());
			showLevelIcons(holder3.levelLayout3,
					((OrganizationRankInfo) l.get(2)).getLevel());
			setOrganizationNick(holder3.nickText3,
					(OrganizationRankInfo) l.get(2));
			loadAvatar(holder3.avatarView3,
					((OrganizationRankInfo) l.get(2)).getAvatar());
			Drawable d = activity.getResources().getDrawable(
					R.drawable.list_icon_white_prestige);
			d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
			holder3.giftsText3.setCompoundDrawables(d, null, null, null);
			ViewVisibility.setText(
					holder3.giftsText3,
					((OrganizationRankInfo) l.get(2)).getPrestige() + "");
			switch (type) {
			default:
				break;
			}
		}
	}

	/**
	 * Turns the stored avatar value into a full URL with App.getImageUrl. Center-crop scaling is
	 * set before the load starts, and every load is tagged with logTag.
	 */
	private void loadAvatar(NetworkedCacheableImageView iv, String bare) {
		String uri = App.getImageUrl(bare);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		iv.loadImage(uri, false, 100f, logTag);
	}

	/**
	 * An empty name leaves the view's previous text in place. A level above 1 colours the name
	 * opaque red. Level 1 or below leaves the colour unchanged, so a slot rebound from a
	 * higher-level organization keeps its red text.
	 */
	private void setOrganizationNick(TextView organizationNick,
			OrganizationRankInfo organizationRankInfo) {
		if (!StringUtils.isEmpty(organizationRankInfo.getName())) {
			organizationNick.setText(organizationRankInfo.getName());
		}
		if (organizationRankInfo.getLevel() > 1) {
			organizationNick.setTextColor(0xffff0000);
		}

	}

	/**
	 * Undoes the registration from registerRankReceiver. unregisterReceiver throws
	 * IllegalArgumentException for a receiver that is not registered, and that exception is caught
	 * and printed.
	 */
	@Override
	public void onDestroy2() {
		try {
			activity.unregisterReceiver(rankReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resets paging first, so every start and end read below is 0 and 19 and each request asks for
	 * the first window. Page 5 returns right after the reset, because organization data is
	 * requested through sendRankPageBroadcast. When b is false the request is built but not sent.
	 * Example: rankKind 2, tab 1 and a non-empty area give ranking "fuhao", that area, rank name
	 * "week", start "0" and end "19".
	 */
	void requestRankData(boolean b, String area) {
		resetPagingState();
		rankData = new RankData();
		int start = 0;
		int end = 19;
		if (rankKind == 0) {
			switch (currentTab) {
			case 0:
				rankData.setRanking("nvshen");
				start = goddessStart;
				end = goddessEnd;
				break;
			case 1:
				rankData.setRanking("fuhao");
				start = richStart;
				end = richEnd;
				break;
			case 2:
				rankData.setRanking("meili");
				start = glamourStart;
				end = glamourEnd;
				break;
			case 3:
				rankData.setRanking("xinren");
				start = newPersonStart;
				end = newPersonEnd;
				break;
			// Only rankKind 0 maps the kge page. In kinds 1 to 3, tab 4 falls to default and the
			// request goes out with no ranking set.
			case 4:
				rankData.setRanking("kge");
				start = kgeStart;
				end = kgeEnd;
				break;
			case 5:
				return;
			default:
				break;
			}
			// An empty or missing area is sent as "all".
			if (StringUtils.isEmpty(area)) {
				rankData.setArea("all");
			} else {
				rankData.setArea(area);
			}
			rankData.setRankName("week");
		} else if (rankKind == 1) {
			switch (currentTab) {
			case 0:
				rankData.setRanking("nvshen");
				start = goddessStart;
				end = goddessEnd;
				break;
			case 1:
				rankData.setRanking("fuhao");
				start = richStart;
				end = richEnd;
				break;
			case 2:
				rankData.setRanking("meili");
				start = glamourStart;
				end = glamourEnd;
				break;
			case 3:
				rankData.setRanking("xinren");
				start = newPersonStart;
				end = newPersonEnd;
				break;
			default:
				break;
			}
			rankData.setRankName("total");
			if (StringUtils.isEmpty(area)) {
				rankData.setArea("all");
			} else {
				rankData.setArea(area);
			}
		} else if (rankKind == 2) {
			switch (currentTab) {
			case 0:
				rankData.setRanking("nvshen");
				start = goddessStart;
				end = goddessEnd;
				break;
			case 1:
				rankData.setRanking("fuhao");
				start = richStart;
				end = richEnd;
				break;
			case 2:
				rankData.setRanking("meili");
				start = glamourStart;
				end = glamourEnd;
				break;
			case 3:
				rankData.setRanking("xinren");
				start = newPersonStart;
				end = newPersonEnd;
				break;
			default:
				break;
			}
			// Kinds 2 and 3 pass area through as given, even when it is empty.
			rankData.setArea(area);
			rankData.setRankName("week");
		} else if (rankKind == 3) {
			switch (currentTab) {
			case 0:
				rankData.setRanking("nvshen");
				start = goddessStart;
				end = goddessEnd;
				break;
			case 1:
				rankData.setRanking("fuhao");
				start = richStart;
				end = richEnd;
				break;
			case 2:
				rankData.setRanking("meili");
				start = glamourStart;
				end = glamourEnd;
				break;
			case 3:
				rankData.setRanking("xinren");
				start = newPersonStart;
				end = newPersonEnd;
				break;
			default:
				break;
			}
			rankData.setArea(area);
			rankData.setRankName("total");
		}
		if (b) {
			sendRankRequestBroadcast(rankData, start + "", end + "");
		}
	}

	/**
	 * Moves every page's window back to 0 and 19 and marks every page for a list reset. The lists
	 * themselves are not cleared here; each page is cleared by its next non-empty append, so old
	 * rows stay on screen until new rows arrive.
	 */
	final void resetPagingState() {
		goddessResetPending = true;
		richResetPending = true;
		glamourResetPending = true;
		newPersonResetPending = true;
		organizationResetPending = true;
		kgeResetPending = true;
		goddessStart = 0;
		goddessEnd = 19;
		spareStart1 = 0;
		spareEnd1 = 19;
		spareStart2 = 0;
		spareEnd2 = 19;
		richStart = 0;
		richEnd = 19;
		glamourStart = 0;
		glamourEnd = 19;
		newPersonStart = 0;
		newPersonEnd = 19;
		spareStart3 = 0;
		spareEnd3 = 19;
		kgeStart = 0;
		kgeEnd = 19;
	}

	/**
	 * Sends only when both App checks pass. Otherwise it posts RefreshRunnable 200 ms later and
	 * sends nothing now. start and end travel as strings.
	 */
	void sendRankRequestBroadcast(RankData rankData, String start,
			String end) {
		if (App.checkNetAndLogin() && App.checkLogin()) {
			Intent intent = new Intent(
					NotifyActions.actionRequestRankData);
			intent.putExtra("data", rankData);
			intent.putExtra("start", start);
			intent.putExtra("end", end);
			activity.sendBroadcast(intent);
		} else {
			new Handler().postDelayed(new RefreshRunnable(this), 200);
		}
	}

	/**
	 * Shows the loading indicator and asks for the organization ranking through
	 * actionRequestGetOrganizationWeiWangRank. When the network and login check fails, nothing is
	 * sent and nothing is retried.
	 */
	void sendRankPageBroadcast(int start, int end) {
		if (App.checkNetAndLogin()) {
			activity.showLoading();
			Intent weiwangRankIntent = new Intent();
			weiwangRankIntent
					.setAction(NotifyActions.actionRequestGetOrganizationWeiWangRank);
			weiwangRankIntent.putExtra("start", start + "");
			weiwangRankIntent.putExtra("end", end + "");
			activity.sendBroadcast(weiwangRankIntent);
		}
	}

	/**
	 * Sends actionRequestGetOrganizationActiveRank with the given window. When either check fails,
	 * it posts ReloadRunnable 200 ms later instead.
	 */
	void sendKgeRankBroadcast(int start, int end) {
		if (App.checkNetAndLogin() && App.checkLogin()) {
			Intent kgeIntent = new Intent();
			kgeIntent
					.setAction(NotifyActions.actionRequestGetOrganizationActiveRank);
			kgeIntent.putExtra("start", start + "");
			kgeIntent.putExtra("end", end + "");
			activity.sendBroadcast(kgeIntent);
		} else {
			new Handler().postDelayed(new ReloadRunnable(this), 200);
		}
	}

	/**
	 * Receives the two organization ranking actions registered in registerRankReceiver.
	 */
	private BroadcastReceiver rankReceiver = new OrgDataReceiver(this);

	/**
	 * Only GET_RANK_DATA responses with flags 0 update lists. The payload is read as the RankData
	 * of the request, and the extra as the rows. isEncrypted becomes the load-more switch,
	 * getSequence becomes the rank value given to showRankText, and getRequestId becomes the text
	 * that showRankText formats into its message. The ranking name on the payload picks the page.
	 */
	@Override
	public void onRequestInfo(RequestInfo i) {
		super.onRequestInfo(i);
		if (i.getHandler() == EventType.GET_RANK_DATA) {
			// The loading indicator is hidden for every GET_RANK_DATA response, including those
			// with non-zero flags.
			activity.hideLoading();
			if (i.getFlags() == 0) {
				RankData data = (RankData) i.getPayload();
				ArrayList list = (ArrayList) i.getExtra();
				boolean b = i.isEncrypted();
				int flag = i.getSequence();
				String rankText = i.getRequestId();
				String ranking = data.getRanking();
				if ("nvshen".equals(ranking)) {
					goddessRankList.stopLoading();
					// When the list starts at index 0 or isRefreshing returns true, both goddess
					// lists are emptied and the header hidden before the new rows go in. The
					// page's runnable is then posted after refreshDelay.
					if (goddessRankList.startIndex == 0 || goddessRankList.isRefreshing()) {
						goddessTopList.clear();
						goddessList.clear();
						goddessAdapter.notifyDataSetChanged();
						ViewVisibility.hide(goddessHeaderView);
						handler.postDelayed(goddessRefreshTask,
								refreshDelay);
					}
					// Every area and rank-name branch calls the same append. With area "all" and a
					// rank name that is neither "total" nor "week", nothing is appended.
					String area = data.getArea();
					if ("all".equals(area)) {
						String type = data.getRankName();
						if ("total".equals(type)) {
							appendGoddessRank(b, list);
						} else if ("week".equals(type)) {
							appendGoddessRank(b, list);
						}
					} else {
						appendGoddessRank(b, list);
					}
					// Tab index 0 is passed explicitly, so the message goes to the goddess header
					// even when another page is visible.
					showRankText(0, flag, rankText);
				} else if ("fuhao".equals(ranking)) {
					richRankList.stopLoading();
					if (richRankList.startIndex == 0 || richRankList.isRefreshing()) {
						richTopList.clear();
						richList.clear();
						richAdapter.notifyDataSetChanged();
						handler.postDelayed(richRefreshRunnable, refreshDelay);
					}
					String area = data.getArea();
					if ("all".equals(area)) {
						String type = data.getRankName();
						if ("total".equals(type)) {
							appendRichRank(b, list);
						} else if ("week".equals(type)) {
							appendRichRank(b, list);
						}
					} else {
						appendRichRank(b, list);
					}
					showRankText(1, flag, rankText);
				} else if ("meili".equals(ranking)) {
					glamourRankList.stopLoading();
					if (glamourRankList.startIndex == 0 || glamourRankList.isRefreshing()) {
						glamourTopList.clear();
						glamourList.clear();
						handler.postDelayed(glamourRefreshRunnable,
								refreshDelay);
					}
					String area = data.getArea();
					if ("all".equals(area)) {
						String type = data.getRankName();
						if ("total".equals(type)) {
							appendGlamourRank(b, list);
						} else if ("week".equals(type)) {
							appendGlamourRank(b, list);
						}
					} else {
						appendGlamourRank(b, list);
					}
					showRankText(2, flag, rankText);
				} else if ("xinren".equals(ranking)) {
					newPersonRankList.stopLoading();
					if (newPersonRankList.startIndex == 0 || newPersonRankList.isRefreshing()) {
						newPersonTopList.clear();
						newPersonList.clear();
						handler.postDelayed(newPersonRefreshRunnable,
								refreshDelay);
					}
					String area = data.getArea();
					if ("all".equals(area)) {
						String type = data.getRankName();
						if ("total".equals(type)) {
							appendNewPersonRank(b, list);
						} else if ("week".equals(type)) {
							appendNewPersonRank(b, list);
						}
					} else {
						appendNewPersonRank(b, list);
					}
					showRankText(3, flag, rankText);
				} else if ("kge".equals(ranking)) {
					kgeRankList.stopLoading();
					if (kgeRankList.startIndex == 0
							|| kgeRankList.isRefreshing()) {
						kgeTopList.clear();
						kgeList.clear();
						handler.postDelayed(kgeRefreshRunnable, refreshDelay);
					}
					// kge rows are appended only for rank name "week", the only rank name
					// requestRankData sets for that page.
					String type = data.getRankName();
					if ("week".equals(type)) {
						appendKgeRank(b, list);
					}
					showRankText(4, flag, rankText);
				}
			}
		} else if (i.getHandler() == EventType.SHOW_NEW_MESSAGE_HINT) {
			UiHelper.startNewMessageHint(activity, messageHintView);
		}
	}

	/**
	 * A null or empty page changes nothing. Otherwise the first up to three rows go to the header
	 * list only while it is empty, the rest go to the body, and the window advances by the full
	 * row count. Example: 20 rows into an empty page give 3 header entries and 17 body rows, and
	 * start and end move from 0 and 19 to 20 and 39.
	 */
	private void appendGoddessRank(boolean b, ArrayList list) {
		if (list == null || list.size() <= 0) {

		} else {
			goddessRankList.setLoadingEnabled(b);
			goddessStart += list.size();
			goddessEnd += list.size();
			if (goddessResetPending) {
				goddessTopList.clear();
				goddessList.clear();
				goddessResetPending = false;
			}
			// Later pages go entirely into the body, because the header list is already filled.
			if (goddessTopList.size() == 0) {
				int size = 3;
				// Takes the smaller of 3 and the page size, so a page of 2 rows fills two header
				// slots.
				if (list.size() <= 3) {
					size = list.size();
				}
				for (int i = 0; i < size; i++) {
					goddessTopList.add(list.get(i));
				}
				bindTopThreeRanks(goddessTopList, goddessHeaderView, 0);
				// removeAll drops every row equal to a header entry, so a duplicate of a header
				// entry later in the page is removed too.
				list.removeAll(goddessTopList);
			}
			goddessList.addAll(list);
			goddessAdapter.notifyDataSetChanged();
			goddessListView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Same split and window update as appendGoddessRank, for the kge page with header type 4.
	 */
	private void appendKgeRank(boolean b, ArrayList list) {

		if (list == null || list.size() <= 0) {

		} else {
			kgeRankList.setLoadingEnabled(b);
			kgeStart += list.size();
			kgeEnd += list.size();
			if (kgeResetPending) {
				kgeList.clear();
				kgeTopList.clear();
				kgeResetPending = false;
			}
			if (kgeTopList.size() == 0) {
				int size = 3;
				if (list.size() <= 3) {
					size = list.size();
				}
				for (int i = 0; i < size; i++) {
					kgeTopList.add(list.get(i));
				}
				bindTopThreeRanks(kgeTopList, kgeHeaderView, 4);
				list.removeAll(kgeTopList);
			}
			kgeList.addAll(list);
			kgeAdapter.notifyDataSetChanged();
			kgeListView.setVisibility(View.VISIBLE);
		}
		// After an empty page the kge header is hidden.
		if (list == null || list.size() <= 0) {
			kgeHeaderView.setVisibility(View.GONE);
			kgeList.addAll(list);
			kgeAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Same split and window update as appendGoddessRank, for the rich page with header type 1. An
	 * empty page leaves the header as it was.
	 */
	private void appendRichRank(boolean b, ArrayList list) {
		if (list == null || list.size() <= 0) {

		} else {
			richRankList.setLoadingEnabled(b);
			richStart += list.size();
			richEnd += list.size();
			if (richResetPending) {
				richTopList.clear();
				richList.clear();
				richResetPending = false;
			}
			if (richTopList.size() == 0) {
				int size = 3;
				if (list.size() <= 3) {
					size = list.size();
				}
				for (int i = 0; i < size; i++) {
					richTopList.add(list.get(i));
				}
				bindTopThreeRanks(richTopList, richHeaderView, 1);
				list.removeAll(richTopList);
			}
			richList.addAll(list);
			richAdapter.notifyDataSetChanged();
			richListView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Same split and window update for the glamour page with header type 2. An empty page also
	 * hides its header.
	 */
	private void appendGlamourRank(boolean b, ArrayList list) {
		if (list == null || list.size() <= 0) {

		} else {
			glamourRankList.setLoadingEnabled(b);
			glamourStart += list.size();
			glamourEnd += list.size();
			if (glamourResetPending) {
				glamourTopList.clear();
				glamourList.clear();
				glamourResetPending = false;
			}
			if (glamourTopList.size() == 0) {
				int size = 3;
				if (list.size() <= 3) {
					size = list.size();
				}
				for (int i = 0; i < size; i++) {
					glamourTopList.add(list.get(i));
				}
				bindTopThreeRanks(glamourTopList, glamourHeaderView, 2);
				list.removeAll(glamourTopList);
			}
			glamourList.addAll(list);
			glamourAdapter.notifyDataSetChanged();
			glamourListView.setVisibility(View.VISIBLE);
		}

		if (list == null || list.size() <= 0) {

			glamourHeaderView.setVisibility(View.GONE);
			glamourList.addAll(list);
			glamourAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Same split and window update for the new person page with header type 3. An empty page also
	 * hides its header.
	 */
	private void appendNewPersonRank(boolean b, ArrayList list) {
		if (list == null || list.size() <= 0) {

		} else {
			newPersonRankList.setLoadingEnabled(b);
			newPersonStart += list.size();
			newPersonEnd += list.size();
			if (newPersonResetPending) {
				newPersonTopList.clear();
				newPersonList.clear();
				newPersonResetPending = false;
			}
			if (newPersonTopList.size() == 0) {
				int size = 3;
				if (list.size() <= 3) {
					size = list.size();
				}
				for (int i = 0; i < size; i++) {
					newPersonTopList.add(list.get(i));
				}
				bindTopThreeRanks(newPersonTopList, newPersonHeaderView, 3);
				list.removeAll(newPersonTopList);
			}
			newPersonList.addAll(list);
			newPersonAdapter.notifyDataSetChanged();
			newPersonListView.setVisibility(View.VISIBLE);
		}
		if (list == null || list.size() <= 0) {
			newPersonHeaderView.setVisibility(View.GONE);
			newPersonList.addAll(list);
			newPersonAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Unlike the user pages, there is no empty check and no window update here. An empty list
	 * leaves the header list empty, so bindTopThreeOrganization hides the header. type is used
	 * both to bind the header and as the adapter's sort type.
	 */
	void appendOrganizationRank(boolean b, ArrayList list, int type) {
		organizationRankList.setLoadingEnabled(b);

		if (organizationResetPending) {
			organizationTopList.clear();
			organizationList.clear();
			organizationResetPending = false;
		}

		if (organizationTopList.size() == 0) {
			int size = 3;
			if (list.size() <= 3) {
				size = list.size();
			}
			for (int i = 0; i < size; i++) {
				organizationTopList.add(list.get(i));
			}
			bindTopThreeOrganization(organizationTopList, organizationHeaderView, type);
			list.removeAll(organizationTopList);
		}
		organizationList.addAll(list);

		organizationAdapter.setSortType(type);
		organizationAdapter.notifyDataSetChanged();
		organizationListView.setVisibility(View.VISIBLE);
	}

	/**
	 * Page changes go to TabPageChangeListener.
	 */
	private void setPageChangeListener() {

		rankPager.setOnPageChangeListener(new TabPageChangeListener(this));
	}

	/**
	 * 选择的tab发生变化时，改变显示效果
	 * 
	 * @param currentIndex
	 */
	void updateTabSelection(int currentIndex) {
		// Every tab is cleared of its arrow and default colour first, so exactly one tab is marked
		// for indices 0 to 5 and none for any other index.
		clearTabDrawables(goddessTab);
		clearTabDrawables(richTab);
		clearTabDrawables(glamourTab);
		clearTabDrawables(newPersonTab);
		clearTabDrawables(kgeTab);
		clearTabDrawables(organizationTab);
		goddessTab.setTextColor(getResources().getColor(
				R.color.table_txt_default_color));
		richTab.setTextColor(getResources().getColor(
				R.color.table_txt_default_color));
		glamourTab.setTextColor(getResources().getColor(
				R.color.table_txt_default_color));
		newPersonTab.setTextColor(getResources().getColor(
				R.color.table_txt_default_color));
		organizationTab.setTextColor(getResources().getColor(
				R.color.table_txt_default_color));
		kgeTab.setTextColor(getResources().getColor(
				R.color.table_txt_default_color));
		switch (currentIndex) {
		case 0:
			showArrowDrawable(goddessTab, R.drawable.more_arrow_down);
			setTabChecked(goddessTab);
			break;
		case 1:
			showArrowDrawable(richTab, R.drawable.more_arrow_down);
			setTabChecked(richTab);
			break;
		case 2:
			showArrowDrawable(glamourTab, R.drawable.more_arrow_down);
			setTabChecked(glamourTab);
			break;
		case 3:
			showArrowDrawable(newPersonTab, R.drawable.more_arrow_down);
			setTabChecked(newPersonTab);
			break;
		case 4:
			showArrowDrawable(kgeTab, R.drawable.more_arrow_down);
			setTabChecked(kgeTab);
			break;
		case 5:
			showArrowDrawable(organizationTab, R.drawable.more_arrow_down);
			setTabChecked(organizationTab);
			break;
		default:
			break;
		}
	}

	/**
	 * Swaps the selected tab's arrow for the open-state arrow while its filter popup is showing.
	 */
	private void showArrowOn(TextView tab) {
		showArrowDrawable(tab, R.drawable.more_arrow_on);
	}

	private void showArrowDrawable(TextView tab, int resId) {
		Drawable drawable = getResources().getDrawable(resId);
		// 必须设置图片大小，否则不显示
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		tab.setCompoundDrawables(null, null, drawable, null);
	}

	/**
	 * Only the text colour marks the checked tab; its arrow is set separately through
	 * showArrowDrawable.
	 */
	private void setTabChecked(TextView tabView) {
		tabView.setTextColor(getResources().getColor(R.color.new_tab_checked));
	}

	private void clearTabDrawables(TextView tab) {
		tab.setCompoundDrawables(null, null, null, null);
	}

	/**
	 * Every result re-requests the current page, including a cancelled one whose result code falls
	 * to default and keeps the old area. Result code 1 reads the week area extra and 2 reads the
	 * all area extra. The request code is not checked.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case 1:
			// 本周
			areaFilter = data.getStringExtra("select_area_week");
			break;
		case 2:
			// 总榜
			areaFilter = data.getStringExtra("select_area_all");
			break;
		default:
			break;
		}
		requestRankData(true, areaFilter);
	}

	/**
	 * The currentTab parameter shadows the field; callers pass the page of the response, not
	 * necessarily the visible page. kind 1 shows the first-place text, -1 the not-ranked text
	 * formatted with area, and any other value the ranked text formatted with kind and area.
	 * Example: kind 7 on tab 1 formats the rich ranked string with 7 and the area.
	 */
	void showRankText(int currentTab, int kind, String area) {
		switch (currentTab) {
		case 0:
			if (kind == 1) {
				yourRankTextGoddess
						.setText(getString(R.string.string_you_are_first_no_org));
			} else if (kind == -1) {
				yourRankTextGoddess.setText(String.format(
						getString(R.string.string_you_are_no_shangbang_nvshen),
						area));
			} else {
				yourRankTextGoddess
						.setText(String
								.format(getString(R.string.string_you_are_shangbang_nvshen),
										kind, area));
			}

			break;
		case 1:
			if (kind == 1) {
				yourRankTextRich.setText(getString(R.string.string_you_are_first_no_org));
			} else if (kind == -1) {
				yourRankTextRich.setText(String.format(
						getString(R.string.string_you_are_no_shangbang_rich),
						area));
			} else {
				yourRankTextRich
						.setText(String
								.format(getString(R.string.string_you_are_shangbang_rich),
										kind, area));
			}
			break;
		case 2:
			if (kind == 1) {
				yourRankTextGlamour
						.setText(getString(R.string.string_you_are_first_no_org));
			} else if (kind == -1) {
				yourRankTextGlamour
						.setText(String
								.format(getString(R.string.string_you_are_no_shangbang_meili),
										area));
			} else {
				yourRankTextGlamour
						.setText(String
								.format(getString(R.string.string_you_are_shangbang_meili),
										kind, area));
			}

			break;
		case 3:
			if (kind == 1) {
				yourRankTextNewPerson
						.setText(getString(R.string.string_you_are_first_no_org));
			} else if (kind == -1) {
				yourRankTextNewPerson
						.setText(String
								.format(getString(R.string.string_you_are_no_shangbang_xinren),
										area));
			} else {
				yourRankTextNewPerson
						.setText(String
								.format(getString(R.string.string_you_are_shangbang_xinren),
										kind, area));
			}

			break;
		case 4:
			if (kind == 1) {
				yourRankTextKge.setText(getString(R.string.string_you_are_first_no_org));
			} else if (kind == -1) {
				yourRankTextKge.setText(String.format(
						getString(R.string.string_you_are_no_shangbang_kge),
						area));
			} else {
				yourRankTextKge.setText(String.format(
						getString(R.string.string_you_are_shangbang_kge), kind,
						area));
			}
			break;
		case 5:
			// The organization case checks its header list before choosing the text from kind.
			if (organizationTopList == null || organizationTopList.size() <= 0) {
				yourRankTextOrganization.setText(getString(R.string.string_you_have_not_join_org));
			}
			if (kind == 1) {
				yourRankTextOrganization.setText(getString(R.string.string_you_are_first_org));
			} else if (kind == -1) {
				yourRankTextOrganization.setText(String.format(
						getString(R.string.string_you_are_no_shangbang_org),
						area));
			} else {
				yourRankTextOrganization.setText(String.format(
						getString(R.string.string_you_are_shangbang_org),
						kind, area));
			}
			break;

		default:
			break;
		}

	}

	/**
	 * Posts TabSelectRunnable with page index i on the inherited handler, 2000 ms later.
	 */
	public void postDelayedTabSwitch(int i) {
		handler.postDelayed(new TabSelectRunnable(this, i), 2000);
	}

	/**
	 * Clears the layout, then shows level 0 as a single level-0 icon. A positive level is split
	 * into one level-1 icon per 16 levels, one level-3 icon per 4 of the remainder and one level-4
	 * icon per level left over. Example: level 37 gives 2 level-1 icons, then 37 % 16 = 5 gives 1
	 * level-3 and 1 level-4 icon. A negative level makes every count zero or below, so the layout
	 * stays empty.
	 */
	private void showLevelIcons(LinearLayout waleRankLayout1, int level) {
		waleRankLayout1.removeAllViews();
		if (level == 0) {
			ImageView imageView = new ImageView(activity);
			imageView.setPadding(5, 0, 5, 0);
			imageView.setImageResource(R.drawable.underworld_level_0);
			// Each icon is 15 dp square with 5 px of horizontal padding.
			imageView.setLayoutParams(new LinearLayout.LayoutParams(App.dpToPx(activity, 15),
					App.dpToPx(activity, 15)));
			waleRankLayout1.addView(imageView);
			waleRankLayout1.setGravity(Gravity.CENTER_VERTICAL);
		} else {
			int levelOneCount = level / 16;
			if (levelOneCount > 0) {
				for (int i = 0; i < levelOneCount; i++) {
					ImageView imageView = new ImageView(activity);
					imageView.setPadding(5, 0, 5, 0);
					imageView.setImageResource(R.drawable.underworld_level_1);
					imageView.setLayoutParams(new LinearLayout.LayoutParams(App.dpToPx(activity,
							15), App.dpToPx(activity, 15)));
					waleRankLayout1.setGravity(Gravity.CENTER_VERTICAL);
					waleRankLayout1.addView(imageView);
				}
			}
			int levelOne_X = level % 16;
			if (levelOne_X > 0) {
				int levelOneThreeCount = levelOne_X / 4;
				if (levelOneThreeCount > 0) {
					for (int i = 0; i < levelOneThreeCount; i++) {
						ImageView imageView = new ImageView(activity);
						imageView.setPadding(5, 0, 5, 0);
						imageView.setImageResource(R.drawable.underworld_level_3);
						imageView
								.setLayoutParams(new LinearLayout.LayoutParams(App.dpToPx(activity, 15), App.dpToPx(
										activity, 15)));
						waleRankLayout1.setGravity(Gravity.CENTER_VERTICAL);
						waleRankLayout1.addView(imageView);
					}
				}
				int levelOneFourCount = levelOne_X % 4;
				if (levelOneFourCount > 0) {
					for (int i = 0; i < levelOneFourCount; i++) {
						ImageView imageView = new ImageView(activity);
						imageView.setPadding(5, 0, 5, 0);
						imageView.setImageResource(R.drawable.underworld_level_4);
						imageView
								.setLayoutParams(new LinearLayout.LayoutParams(App.dpToPx(activity, 15), App.dpToPx(
										activity, 15)));
						waleRankLayout1.setGravity(Gravity.CENTER_VERTICAL);
						waleRankLayout1.addView(imageView);
					}
				}
			}
		}
	}
}
