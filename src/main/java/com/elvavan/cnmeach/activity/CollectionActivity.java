/*
 * Runs a two-tab screen of favorites: the users the signed-in user has favorited ("my" list) and
 * the users who have favorited them ("to" list). onCreate must run in order: it registers
 * refreshReceiver, inflates both pages in registerActionReceiver, creates jumpUtils, writes the
 * empty-list link text, and only then clicks a tab. Each page loads through
 * LooveeService.controller, with the current list size as the start of the next range, and answers
 * come back as broadcasts to refreshReceiver. When a loaded list is empty, updateEmptyState
 * broadcasts a one-time request for recommended users, and bindMyReferrers or bindToReferrers
 * fills up to four recommendation slots. The receiver is unregistered in finish, onExitActivity
 * and onDestroy, each wrapped in try/catch.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.util.EventTracker;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.ToCollectAdapter;
import com.elvavan.cnmeach.adapter.UserListAdapter;
import com.elvavan.cnmeach.adapter.ViewPagerAdapter;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.util.alutils.iapjumper.ALIapJumpUtils;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.view.CustomEditText;
import com.elvavan.cnmeach.view.SideBar;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.List;

import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;
import net.calnovan.LooveeService;

public class CollectionActivity extends TitleBarActivity{
	//我收藏的列表
	ListView myCollectionList;

	//收藏我的列表
	ListView toCollectionList;

	/**
	 * 我收藏/收藏我的分页
	 */
	private static int pageSize = 19;
	public static int pageLimit = 20;
	public static String favouriteTypeKey = "to_favourite_type";
	int pendingIndex;

	/**
	 * 我收藏
	 */
	com.elvavan.cnmeach.newpack.view.dialog.CustomDialog myConfirmDialog;
	private View myMoreFooterView;
	private Button myGetMoreButton;
	RelativeLayout myMoreLayout;
	TextView myNoRecordText;
	/**
	 * 收藏我的
	 */
	private View toMoreFooterView;
	private Button toGetMoreButton;
	RelativeLayout toMoreLayout;
	TextView toNoRecordText;

	/**
	 * 我收藏布局
	 */
	CustomEditText mySearchInput;
	private LinearLayout myClearLayout;
	/**
	 * 收藏我的布局
	 */
	CustomEditText toSearchInput;
	private LinearLayout toClearLayout;

	/**
	 * 我收藏的布局
	 */
	private LinearLayout myReferrerLayout;

	/**
	 * 收藏我的布局
	 */
	private LinearLayout toReferrerLayout;

	/**
	 * Backs myAdapter. loadMyPage uses its size as the start offset of the next page, and
	 * removeMyItem deletes from it by jid.
	 */
	ArrayList myItems = new ArrayList();
	/**
	 * Backs toAdapter. loadToPage uses its size as the start offset, and setToListState compares
	 * its size with toCount.
	 */
	ArrayList toItems = new ArrayList();
	UserListAdapter myAdapter = null;
	ToCollectAdapter toAdapter = null;
	com.elvavan.cnmeach.newpack.view.dialog.CustomDialog myDeleteDialog;
	com.elvavan.cnmeach.newpack.view.dialog.CustomDialog toDeleteDialog;
	com.elvavan.cnmeach.newpack.view.dialog.CustomDialog toReconfirmDialog;

	/**
	 * Set to the second argument of switchTab on every tab change, and set to true when
	 * registerActionReceiver builds the "to" page.
	 */
	boolean inToTab = false;
	int pendingCount;
	
	/**
	 * 标签组件
	 */
	RelativeLayout myTabButton;
	RelativeLayout toTabButton;

	private TextView myTabText;
	private TextView toTabText;
	TextView toNoticeText;
	private ImageView myBottomLine;
	private ImageView toBottomLine;
	/**
	 * 无数据布局
	 */
	RelativeLayout myNoRecordLayout;
	RelativeLayout toNoRecordLayout;
	/**
	 * 搜索布局
	 */
	private View mySearchRow;
	private View toSearchRow;
	private String imageTag = "";
	private ViewPager pager;

	/* 存放Item View */
	private List pageViews = new ArrayList();
	private ViewPagerAdapter pagerAdapter;

	/**
	 *    我关注的信息部分菜单
	 */
	private TextView myName4;
	private LinearLayout myPerson4Layout;
	private Button myAttentionButton;
	private Button myNextGroupButton;
	private NetworkedCacheableImageView myAvatar1;
	private TextView myName1;
	private LinearLayout myPerson1Layout;
	private NetworkedCacheableImageView myAvatar2;
	private TextView myName2;
	private LinearLayout myPerson2Layout;
	private NetworkedCacheableImageView myAvatar3;
	private TextView myName3;
	private LinearLayout myPerson3Layout;
	private NetworkedCacheableImageView myAvatar4;
	/**
	 *    收藏我的信息部分菜单
	 */
	private NetworkedCacheableImageView toAvatar1;
	private TextView toName1;
	private LinearLayout toPerson1Layout;
	private NetworkedCacheableImageView toAvatar2;
	private TextView toName2;
	private LinearLayout toPerson2Layout;
	private NetworkedCacheableImageView toAvatar3;
	private TextView toName3;
	private LinearLayout toPerson3Layout;
	private NetworkedCacheableImageView toAvatar4;
	private TextView toName4;
	private LinearLayout toPerson4Layout;
	private Button toNextGroupButton;
	/**
	 * Set to true by loadMyPage and loadToPage. updateEmptyState leaves the "my" list views as
	 * they are while it is true.
	 */
	boolean requesting = false;
	/** Set once the first page of my favorites arrived (CollectionReceiver). */
	boolean myLoaded = false;
	/**
	 * Plays the same role for the "to" branch of updateEmptyState that requesting plays for the
	 * "my" branch.
	 */
	boolean toLoading = false;
	/**
	 * 是否显示我的收藏
	 */
	private boolean showMyFavorite = true;
	private final int tabOne = 1;
	private final int tabTwo = 2;
	private final int tabThree = 3;
	private final int tabFour = 4;
	/**
	 * 界面是否处于停止状态
	 */
	boolean stopped = false;

	private int pendingMyRows = 0;

	private int pageStep = 19;
	private int rowOffset = 0;
	private int rowLimit = 19;

	ArrayList mySelection = new ArrayList();
	ArrayList toSelection = new ArrayList();
	/**
	 * Server-side totals. updateTabTitles shows them in the tab labels, and setToListState uses
	 * toCount to decide whether more rows remain.
	 */
	int myCount = 0;
	int toCount = 0;
	private ALIapJumpUtils jumpUtils;
	int resumeIndex = 0;
	private boolean pendingReload = false;
	int selectedIndex = 0;
	private boolean loadPending = false;
	private boolean firstEnter = true;
	private boolean searchMode = false;

	/**
	 * Inherited title-bar state comes first. The intent extra "first" hides the left title button,
	 * and the "showMyFavorite" extra picks the starting tab.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTitleBar();
		App.pushActivity(this, imageTag);
		setContentLayout(R.layout.collection);
		showTitleFlag = getIntent().getBooleanExtra("first", false);
		setTitleBarVisible(true);
		setLeftVisible(!showTitleFlag);

		resumeIndex = 0;

		selectedIndex = 0;

		// Registers the receiver before any view exists, so the broadcast handlers should not
		// assume views have been inflated.
		onLoadError();

		// Inflates both pages and fills the view fields. onPlayStop writes into myNoRecordText and
		// the clicks below use the tab buttons, so this call must come before them.
		registerActionReceiver();
		reserved();
		// onPlayStop calls jumpUtils.setHtmlText, so jumpUtils has to be created first.
		jumpUtils = new ALIapJumpUtils(this);
		onPlayStop();

		showMyFavorite = getIntent().getBooleanExtra("showMyFavorite", true);

		// performClick goes through onClick, so each click logs an analytics event, clears that
		// tab's search text and moves the pager.
		myTabButton.performClick();
		if(showMyFavorite) {
			myTabButton.performClick();
		} else {
			toTabButton.performClick();
		}

		new DataSyncThread(this).start();
	}
	
	/**
	 * Registers refreshReceiver for the favorite list, delete and add results, icon downloads,
	 * blacklist results, favorite messages, search results, page-open and new-people results. An
	 * IntentFilter keeps each action only once, so adding getAddFavoriteResult twice has no extra
	 * effect.
	 */
	private void onLoadError() {
		IntentFilter intentFilter;
		intentFilter = new IntentFilter(NotifyActions.getMyFavoriteList);
		intentFilter.addAction(NotifyActions.getDeleteFavoriteResult);
		intentFilter.addAction(NotifyActions.getAddFavoriteResult);
		intentFilter.addAction(NotifyActions.downloadIconSuccess);
		intentFilter.addAction(NotifyActions.downloadIconFail);
		intentFilter.addAction(NotifyActions.getToMeFavoriteList);
		intentFilter.addAction(NotifyActions.deleteToMeFavoriteSuccess);
		intentFilter.addAction(NotifyActions.addUserBlackListResult);
		intentFilter.addAction(NotifyActions.receiveFavoriteMessage);
		intentFilter.addAction(NotifyActions.notifySearchFavoriteList);
		intentFilter.addAction(NotifyActions.actionPageOpened);
		intentFilter.addAction(NotifyActions.notifyNewPeopleResult);
		intentFilter.addAction(NotifyActions.getAddFavoriteResult);

		this.registerReceiver(refreshReceiver, intentFilter);
	}

	/**
	 * 设置无收藏记录时带跳转链接的提示文本
	 */
	private void onPlayStop() {
		String casualLook = getString(R.string.string_casual_look_activity_title);
		String aPlayUrl = ALIapJumpUtils.buildLink("app://looklook", casualLook);

		String inRankTitle = getString(R.string.txt_rank_per_week);
		String jumpUrl = ALIapJumpUtils.buildLink("app://ranking", inRankTitle);

		String rankTitle = getString(R.string.string_left_menu_hall_of_fame);
		String rankJumpUrl = ALIapJumpUtils.buildLink("app://halloffame", rankTitle);

		String stringAgesRecommed = getString(R.string.string_plaza);
		String startHome = ALIapJumpUtils.buildLink("app://squaremessage", stringAgesRecommed);
		
		String not_attention_text = String.format(getString(R.string.none_favourite_records),
				aPlayUrl, jumpUrl, rankJumpUrl, startHome);

		// setMyListState(true) later overwrites this text with the plain no-data string.
		jumpUtils.setHtmlText(myNoRecordText, not_attention_text);

	}

	/**
	 * Runs on every return to the screen. It rebinds the back view, queues an unread-count update
	 * and attaches a new page-change listener each time.
	 */
	@Override
	protected void onResume() {
		View backButton = findViewById(R.id.view_back);
		setBackView(backButton);
		scheduleRefresh();
		super.onResume();
		pager.setOnPageChangeListener(new TabPageChangeListener(this));

	}

	@Override
	public void onPause() {
		super.onPause();
	}


	@Override
	protected void onStart() {
		super.onStart();
		// stopped tracks whether the activity is between onStop and onStart.
		stopped = false;
	}

	@Override
	protected void onStop() {
		super.onStop();
		stopped = true;
		// Releases this screen's cached images when it is hidden. onDestroy makes the same call
		// with true.
		App.fromContext(this).getImageCache().release(false,imageTag);
	}


	@Override
	protected void onDestroy() {

		super.onDestroy();
		try {
			// Unregistering a receiver that is no longer registered throws
			// IllegalArgumentException. finish and onExitActivity may already have unregistered
			// it, hence the catch.
			unregisterReceiver(refreshReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		App.fromContext(this).getImageCache().release(true,imageTag);
	}

	/**
	 * Refreshes the list and empty views first. The adapter gets the list only when it has rows.
	 * showViews controls the "more" footer, and true also replaces the link text with the no-data
	 * string.
	 */
	void setMyListState(boolean showViews){
		updateEmptyState();
		if(myItems != null && !myItems.isEmpty()){
			myAdapter.setItems(myItems);
		}

		if(!showViews){
			myMoreLayout.setVisibility(View.GONE);
		}  else{
			myNoRecordText.setText(getString(R.string.string_favorite_no_data));
			myMoreLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Runs a FavoriteSearchTask for the given key. The single empty-string argument only satisfies
	 * execute's varargs.
	 */
	void fetchMyCollection(String key) {
		new FavoriteSearchTask(this, key).execute(new String[]{""});
	}

	void fetchToCollection(String key) {
		new FavoriteSearchTask2(this, key).execute(new String[]{""});
	}

	/**
	 * The footer is first shown only while fewer rows are loaded than toCount (for example 19 of
	 * 45), and showViews then sets its final visibility.
	 */
	void setToListState(boolean showViews) {
		updateEmptyState();
		toAdapter.setItems(toItems);
		if (toItems.size() >= toCount){
			toMoreLayout.setVisibility(View.GONE);
		} else {
			toMoreLayout.setVisibility(View.VISIBLE);
		}

		if(!showViews){
			toMoreLayout.setVisibility(View.GONE);
		} else {
			toMoreLayout.setVisibility(View.VISIBLE);
		}

	}


	/**
	 * Both pages are built once here and then again inside the branch. The view fields therefore
	 * end up pointing at the second inflation, which is the one added to the pager. Only one page
	 * goes into pageViews: the "my" page when the "fans" extra is true, otherwise the "to" page.
	 * isToCollection records which one.
	 */
	private void registerActionReceiver() {
		if (!showTitleFlag) {
			setLeftImageMode(false);
		}
		findViewById(R.id.view_back).setOnClickListener(this);
		myBottomLine = (ImageView)findViewById(R.id.favourite_bottom_line);
		toBottomLine = (ImageView)findViewById(R.id.tofavourite_bottom_line);
		toNoticeText = (TextView)findViewById(R.id.tofavourite_new_notice);
		myTabButton = (RelativeLayout)findViewById(R.id.chat_main_myfavourite_btn);
		myTabText = (TextView)findViewById(R.id.chat_main_myfavourite_text);
		toTabButton = (RelativeLayout)findViewById(R.id.chat_main_tofavourite_btn);
		toTabText = (TextView)findViewById(R.id.chat_main_tofavourite_text);
		myTabButton.setOnClickListener(this);
		toTabButton.setOnClickListener(this);
		createMyPage();
		createToPage();
		pager = (ViewPager) findViewById(R.id.vPager);
		// The "fans" branch also sets the title text and starts the first load for the chosen
		// page.
		if(getIntent().getBooleanExtra("fans", false)){
			pageViews.add(createMyPage());
			setCenterTextRes(R.string.string_plaza_plazaselectuser_tab_2);
			isToCollection = false;
			loadMyPage();
		} else {
			pageViews.add(createToPage());
			setCenterTextRes(R.string.string_collection_me);
			isToCollection = true;
			loadToPage();
			inToTab = true;
		}
		pagerAdapter = new com.elvavan.cnmeach.adapter.ViewPagerAdapter(pageViews);
		pager.setAdapter(pagerAdapter);

	}

	/**
	 * A Handler built on the main thread posts the unread-count update to the end of its queue, so
	 * it runs after the current lifecycle callback returns.
	 */
	public void scheduleRefresh() {
		Handler handler = new Handler();
		handler.post(new UnreadCountUpdater(this));
	}

	/**
	 * 创建我收藏的
	 *
	 * @return
	 */
	private View createMyPage() {
		// The footer is added before setAdapter because older ListView versions reject
		// addFooterView after an adapter has been set. The SideBar is hidden but stays bound to
		// the list and adapter.
		View view = App.layoutInflater.inflate(R.layout.my_collection_page, null);
		mySearchRow = view.findViewById(R.id.search_rl);
		myNoRecordLayout = (RelativeLayout)view.findViewById(R.id.no_favourite_record);
		myCollectionList = (ListView)view.findViewById(R.id.my_collectionList);
		myNoRecordText = (TextView)view.findViewById(R.id.no_favourite_record_text);
		myCollectionList.addFooterView(createMyFooter());
		SideBar sideBar = (SideBar)view.findViewById(R.id.sideBar);

		sideBar.setVisibility(View.GONE);
		myAdapter = new UserListAdapter(myItems,
				this);
		myAdapter.showQinmi = false;
		myReferrerLayout = (LinearLayout)view.findViewById(R.id.referrer_layout);
		myCollectionList.setAdapter(myAdapter);

		sideBar.setListView(myCollectionList, myAdapter);
		myAdapter.setImageTag(imageTag);
		mySearchInput = (CustomEditText)view.findViewById(R.id.search_input);
		myClearLayout = (LinearLayout)view.findViewById(R.id.clear_ll);

		mySearchInput.setInputListener(new RetryCallbackListener(this));

		mySearchInput.setOnClickListener(new NoOpClickListener(this));
		mySearchInput.addTextChangedListener(new SearchTextWatcher3(this));
		myClearLayout.setOnClickListener(new ClearSearchClickListener(this));
		// The item dialog is created with an empty option list. The message dialog asks the user
		// to confirm a delete before it happens.
		myConfirmDialog = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog.createItemDialog(this, false, new String[]{});
		myConfirmDialog.setDialogListener(new DeleteConfirmListener(this));
		myDeleteDialog = CustomDialog.createMessageDialog(this, false);
		myDeleteDialog
				.setMessage(getString(R.string.reconfirm_delete_msg));
		myDeleteDialog
				.setDialogListener(new FavoriteDeleteConfirmListener(this));
		setScrollListener(myCollectionList);
		myCollectionList
				.setOnItemClickListener(new FavoriteItemClickListener(this));
		myCollectionList.setOnItemLongClickListener(new FavoriteItemLongClickListener(this));
		myAttentionButton = (Button)view.findViewById(R.id.attention_group_btn);
		myNextGroupButton = (Button)view.findViewById(R.id.next_group_btn);
		myAvatar1 = (NetworkedCacheableImageView)view.findViewById(R.id.avator_img1);
		myName1 = (TextView)view.findViewById(R.id.user_name_1);
		myPerson1Layout = (LinearLayout)view.findViewById(R.id.referrer_person1_layout);
		myAvatar2 = (NetworkedCacheableImageView)view.findViewById(R.id.avator_img2);
		myName2 = (TextView)view.findViewById(R.id.user_name_2);
		myPerson2Layout = (LinearLayout)view.findViewById(R.id.referrer_person2_layout);
		myAvatar3 = (NetworkedCacheableImageView)view.findViewById(R.id.avator_img3);
		myName3 = (TextView)view.findViewById(R.id.user_name_3);
		myPerson3Layout = (LinearLayout)view.findViewById(R.id.referrer_person3_layout);
		myAvatar4 = (NetworkedCacheableImageView)view.findViewById(R.id.avator_img4);
		myName4 = (TextView)view.findViewById(R.id.user_name_4);
		myPerson4Layout = (LinearLayout)view.findViewById(R.id.referrer_person4_layout);

		myAttentionButton.setOnClickListener(new FavoriteRefreshClickListener(this));
		myNextGroupButton.setOnClickListener(new FavoriteTabClickListener(this));
		myPerson1Layout.setOnClickListener(new FavoriteFirstItemClickListener(this));
		myPerson2Layout.setOnClickListener(new FavoriteSecondItemClickListener(this));
		myPerson3Layout.setOnClickListener(new FavoriteThirdItemClickListener(this));
		myPerson4Layout.setOnClickListener(new FavoriteFourthItemClickListener(this));

		return view;
	}

	/**
	 * 我收藏的的分页加载
	 * 
	 * @return
	 */
	private View createMyFooter() {
		// The footer starts hidden, and the list-state methods decide when it shows. Its button
		// requests the next page through PageNextClickListener.
		myMoreFooterView = LayoutInflater.from(this).inflate(R.layout.settings_button_morebg_layout, null);
		myGetMoreButton = (Button) myMoreFooterView
				.findViewById(R.id.get_more_btn);
		myMoreLayout = (RelativeLayout) myMoreFooterView.findViewById(R.id.more_layout);
		myMoreLayout.setVisibility(View.GONE);
		myGetMoreButton.setOnClickListener(new PageNextClickListener(this));
		return myMoreFooterView;
	}

	/**
	 * Posts the runnable, so it runs after the current event has finished.
	 */
	final void refreshMy(){
		new Handler().post(new HideSearchKeyboardRunnable(this));

	}

	final void refreshTo(){
		new Handler().post(new HideSearchKeyboardRunnable2(this));
	}

	/**
	 * 设置收藏我的页面
	 * 
	 * @return
	 */
	private View createToPage() {

		// Unlike the "my" page, this page hides its no-record layout at once, so nothing shows
		// until updateEmptyState decides.
		View view = App.layoutInflater.inflate(R.layout.to_collection_page, null);
		toSearchRow = view.findViewById(R.id.search_rl);
		toNoRecordLayout = (RelativeLayout)view.findViewById(R.id.no_favourite_record);
		toNoRecordLayout.setVisibility(View.GONE);
		toCollectionList = (ListView)view.findViewById(R.id.to_collectionList);
		toNoRecordText = (TextView)view.findViewById(R.id.no_favourite_record_text);
		toCollectionList.addFooterView(createToFooter());
		toReferrerLayout = (LinearLayout)view.findViewById(R.id.referrer_layout);
		toAdapter = new ToCollectAdapter(toItems, this);
		toCollectionList.setAdapter(toAdapter);
		toAdapter.setImageTag(imageTag);
		toSearchInput = (CustomEditText)view.findViewById(R.id.search_input);
		toClearLayout = (LinearLayout)view.findViewById(R.id.clear_ll);
		toSearchInput.setInputListener(new SearchReloadListener(this));
		toSearchInput.setOnClickListener(new EmptyClickListener(this));

		toSearchInput.addTextChangedListener(new SearchTextWatcher2(this));
		toClearLayout.setOnClickListener(new SearchClearClickListener(this));

		toDeleteDialog = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog.createItemDialog(this, false, new String[]{});
		toDeleteDialog.setDialogListener(new OptionSelectedListener(this));
		toReconfirmDialog = CustomDialog.createMessageDialog(this, false);

		toReconfirmDialog.setDialogListener(new SearchedFavoriteDeleteListener(this));

		setScrollListener(toCollectionList);
		toCollectionList
				.setOnItemClickListener(new SearchedUserItemClickListener(this));
		toCollectionList.setOnItemLongClickListener(new CollectionItemLongClickListener(this));

		toNextGroupButton = (Button)view.findViewById(R.id.next_group_btn);
		toAvatar1 = (NetworkedCacheableImageView)view.findViewById(R.id.avator_img1);
		toName1 = (TextView)view.findViewById(R.id.user_name_1);
		toPerson1Layout = (LinearLayout)view.findViewById(R.id.referrer_person1_layout);
		toAvatar2 = (NetworkedCacheableImageView)view.findViewById(R.id.avator_img2);
		toName2 = (TextView)view.findViewById(R.id.user_name_2);
		toPerson2Layout = (LinearLayout)view.findViewById(R.id.referrer_person2_layout);
		toAvatar3 = (NetworkedCacheableImageView)view.findViewById(R.id.avator_img3);
		toName3 = (TextView)view.findViewById(R.id.user_name_3);
		toPerson3Layout = (LinearLayout)view.findViewById(R.id.referrer_person3_layout);
		toAvatar4 = (NetworkedCacheableImageView)view.findViewById(R.id.avator_img4);
		toName4 = (TextView)view.findViewById(R.id.user_name_4);
		toPerson4Layout = (LinearLayout)view.findViewById(R.id.referrer_person4_layout);
		toNextGroupButton.setOnClickListener(new CollectionModeClickListener(this));
		toPerson1Layout.setOnClickListener(new RecommendUserClickListener0(this));
		toPerson2Layout.setOnClickListener(new RecommendUserClickListener1(this));
		toPerson3Layout.setOnClickListener(new RecommendUserClickListener2(this));
		toPerson4Layout.setOnClickListener(new RecommendUserClickListener3(this));

		return view;
	}


	/**
	 * Mirrors createMyFooter for the "to" list. The footer starts hidden and its button loads the
	 * next page.
	 */
	private View createToFooter() {
		toMoreFooterView = LayoutInflater.from(this).inflate(R.layout.settings_button_morebg_layout, null);
		toGetMoreButton = (Button) toMoreFooterView
				.findViewById(R.id.get_more_btn);
		toMoreLayout = (RelativeLayout) toMoreFooterView.findViewById(R.id.more_layout);
		toMoreLayout.setVisibility(View.GONE);
		toGetMoreButton.setOnClickListener(new NextPageClickListener(this));
		return toMoreFooterView;
	}

	private void reserved() {

	}
	/**
	 * 显示我收藏的
	 */
	public void showMyTab() {
		// setText fires SearchTextWatcher3, so any active search filter is reset before the tab
		// switches.
		mySearchInput.setText("");

		switchTab(true, false);
		pager.setCurrentItem(0);
	}

	/**
	 * 显示收藏我的
	 */
	public void showToTab() {
		// Clears the search text, then switches the tab. The 300 ms delay lets the page change
		// settle before RefreshFavoritesRunnable runs.
		toSearchInput.setText("");
		switchTab(false, true);
		pager.setCurrentItem(1);
		new Handler().postDelayed(new RefreshFavoritesRunnable(this), 300);
	}
	/**
	 * 获取MY收藏信息数据
	 */
	final void loadMyPage() {
		// With no network or login, the loading indicator is hidden and nothing is sent. If the
		// service or controller is missing, the method returns without touching the indicator.
		if(!App.checkNetAndLogin()){
			hideLoading();
			return;
		} else  {
			if(LooveeService.instance == null || LooveeService.controller == null){
				return;
			}
			myNoRecordLayout.setVisibility(View.GONE);
			showLoading();
			requesting = true;
			// Requests the range from the loaded count to that count plus pageSize (19). With 38
			// rows loaded, this asks for 38 to 57.
			LooveeService.controller.requestMyFavorites(myItems.size() , myItems.size() + pageSize);
		}
	}
	/**
	 * Builds a UserInfo2 that holds only the jid, so contains and remove work only if UserInfo2
	 * equality matches on jid.
	 */
	void removeMyItem(String jid) {
		if(myItems.size() > 0){
			UserInfo2 favorite = new UserInfo2();
			favorite.setJid(jid);
			if(myItems.contains(favorite)){
				myItems.remove(favorite);
				myAdapter.setItems(myItems);
			}
		}

	}

	/**
	 * 获取收藏我的信息数据
	 */
	final void loadToPage(){
		// Same flow as loadMyPage, for the users who favorited the current user. The range starts
		// at toItems.size().
		if(!App.checkNetAndLogin()){
			hideLoading();
			hideLoading();
			return;
		} else  {
			if(LooveeService.instance == null || LooveeService.controller == null){
				return;
			}
			showLoading();
			toNoRecordLayout.setVisibility(View.GONE);
			requesting = true;
			LooveeService.controller.requestFavoritesOfMe(toItems.size() , toItems.size() + pageSize);
		}
	}

	/**
	 * 根据数据切换列表与无数据布局的显示
	 */
	final void updateEmptyState(){
		// Chooses a branch by isToCollection, the page added at creation, not by the tab that is
		// currently selected. An empty list shows the no-record layout, and myEmptyShown or
		// toEmptyShown lets the first empty result send sendPageRequest(0,3) only once.
		if(isToCollection){
			if(!toLoading){
				if(toItems.size() > 0){
					toCollectionList.setVisibility(View.VISIBLE);
					toNoRecordLayout.setVisibility(View.GONE);
				} else {
					toCollectionList.setVisibility(View.GONE);
					toNoRecordLayout.setVisibility(View.VISIBLE);
					toNoRecordText.setText(getString(R.string.none_to_favourite_records));
					if(toEmptyShown){
						toEmptyShown = false;
						lastEmptyWasTo = false;
						sendPageRequest(0,3);
					}
				}
			}
		} else {
			if(!requesting){
				if(myItems.size() > 0){
					myCollectionList.setVisibility(View.VISIBLE);
					myNoRecordLayout.setVisibility(View.GONE);
				} else {
					myCollectionList.setVisibility(View.GONE);
					myNoRecordLayout.setVisibility(View.VISIBLE);
					if(myEmptyShown){
						myEmptyShown = false;
						lastEmptyWasTo = true;
						sendPageRequest(0,3);
					}
				}
			}
		}

	}
	/**
	 * 根据选中状态设置标签文本与下划线颜色
	 */
	public void switchTab(boolean checkedID1,boolean checkedID2){
		// Both labels are reset to unchecked before one is highlighted. If both arguments are
		// false, both labels stay unchecked and the underlines are left as they were.
		inToTab = checkedID2;
		toTabText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
		myTabText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));

		if(checkedID1){
			myTabText.setTextColor(getResources().getColor(R.color.new_tab_checked));
			toBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
			myBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
		}else if(checkedID2){
			toTabText.setTextColor(getResources().getColor(R.color.new_tab_checked));
			myBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
			toBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
		}
	}

	/**
	 * The superclass handles title-bar clicks first. The two tab buttons log a tracking event and
	 * then switch tabs.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		switch (id) {
			case R.id.view_back:
				finish();
				break;
			case R.id.chat_main_myfavourite_btn:
				EventTracker.onEvent(this, "VIEW_FAVORITE", null, null);
				showMyTab();
				break;
			case R.id.chat_main_tofavourite_btn:
				EventTracker.onEvent(this, "VIEW_FAVORITED", null, null);
				showToTab();
				break;
			default:
				break;
		}
	}

	/**
	 * 查看用户详情
	 * 
	 */
	void openUserInfo(UserInfo2 user) {
		// A null user is ignored. The user is passed as the "user" extra, so UserInfo2 must be
		// serializable or parcelable for putExtra.
		if (user != null) {
			Intent intent = new Intent(this, NewFriendInfo.class);
			intent.putExtra("user", user);
			startActivityWithAnim(intent);
		}
	}

	/**
	 * Requires at least one element, since get(0) runs before the switch. With 1 to 3 users, that
	 * many slots show and the rest are hidden. With 4 or more, the default case fills all four and
	 * ignores the extras.
	 */
	void bindMyReferrers(ArrayList myReferrers){
		int referrersCount = myReferrers.size();
		showView(myPerson1Layout);
		myName1.setText("");
		myName1.setText(((UserInfo2)myReferrers.get(0)).getNickName());
		myAvatar1.setImageResource(R.drawable.avatar__);
		// Each avatar is set to the placeholder before loadImage, so a reused slot does not keep
		// showing the previous user's picture while loading.
		myAvatar1.loadImage(App.getImageUrl(((UserInfo2)myReferrers.get(0)).getAvatar()), false, 10,imageTag);

		switch (referrersCount){
			case 1:
				goneView(myPerson2Layout);
				goneView(myPerson3Layout);
				goneView(myPerson4Layout);
				break;
			case 2:
				showView(myPerson2Layout);
				myName2.setText("");
				myName2.setText(((UserInfo2)myReferrers.get(1)).getNickName());
				myAvatar2.setImageResource(R.drawable.avatar__);
				myAvatar2.loadImage(App.getImageUrl(((UserInfo2)myReferrers.get(1)).getAvatar()), false, 10,imageTag);

				goneView(myPerson3Layout);
				goneView(myPerson4Layout);
				break;
			case 3:
				showView(myPerson2Layout);
				showView(myPerson3Layout);
				myName2.setText("");
				myName3.setText("");
				myName2.setText(((UserInfo2)myReferrers.get(1)).getNickName());
				myName3.setText(((UserInfo2)myReferrers.get(2)).getNickName());
				myAvatar2.setImageResource(R.drawable.avatar__);
				myAvatar2.loadImage(App.getImageUrl(((UserInfo2)myReferrers.get(1)).getAvatar()), false, 10,imageTag);
				myAvatar3.setImageResource(R.drawable.avatar__);
				myAvatar3.loadImage(App.getImageUrl(((UserInfo2)myReferrers.get(2)).getAvatar()), false, 10,imageTag);

				goneView(myPerson4Layout);
				break;
			default:
				showView(myPerson2Layout);
				showView(myPerson3Layout);
				showView(myPerson4Layout);
				myName2.setText("");
				myName3.setText("");
				myName4.setText("");
				myName2.setText(((UserInfo2)myReferrers.get(1)).getNickName());
				myName3.setText(((UserInfo2)myReferrers.get(2)).getNickName());
				myName4.setText(((UserInfo2)myReferrers.get(3)).getNickName());
				myAvatar2.setImageResource(R.drawable.avatar__);
				myAvatar2.loadImage(App.getImageUrl(((UserInfo2)myReferrers.get(1)).getAvatar()), false, 10,imageTag);
				myAvatar3.setImageResource(R.drawable.avatar__);
				myAvatar3.loadImage(App.getImageUrl(((UserInfo2)myReferrers.get(2)).getAvatar()), false, 10,imageTag);
				myAvatar4.setImageResource(R.drawable.avatar__);
				myAvatar4.loadImage(App.getImageUrl(((UserInfo2)myReferrers.get(3)).getAvatar()), false, 10,imageTag);

				break;
		}

	}

	/**
	 * Same slot logic as bindMyReferrers, for the "to" page. It needs a non-empty list, and counts
	 * above four fill four slots.
	 */
	void bindToReferrers(ArrayList toReferrers){
		int referrersCount = toReferrers.size();
		showView(toPerson1Layout);
		toName1.setText("");
		toName1.setText(((UserInfo2)toReferrers.get(0)).getNickName());
		toAvatar1.setImageResource(R.drawable.avatar__);
		toAvatar1.loadImage(App.getImageUrl(((UserInfo2)toReferrers.get(0)).getAvatar()), false, 10,imageTag);

		switch (referrersCount){
			case 1:
				goneView(toPerson2Layout);
				goneView(toPerson3Layout);
				goneView(toPerson4Layout);
				break;
			case 2:
				showView(toPerson2Layout);
				toName2.setText("");
				toName2.setText(((UserInfo2)toReferrers.get(1)).getNickName());
				toAvatar2.setImageResource(R.drawable.avatar__);
				toAvatar2.loadImage(App.getImageUrl(((UserInfo2)toReferrers.get(1)).getAvatar()), false, 10,imageTag);

				goneView(toPerson3Layout);
				goneView(toPerson4Layout);
				break;
			case 3:
				showView(toPerson2Layout);
				showView(toPerson3Layout);
				toName2.setText("");
				toName3.setText("");
				toName2.setText(((UserInfo2)toReferrers.get(1)).getNickName());
				toName3.setText(((UserInfo2)toReferrers.get(2)).getNickName());
				toAvatar2.setImageResource(R.drawable.avatar__);
				toAvatar2.loadImage(App.getImageUrl(((UserInfo2)toReferrers.get(1)).getAvatar()), false, 10,imageTag);
				toAvatar3.setImageResource(R.drawable.avatar__);
				toAvatar3.loadImage(App.getImageUrl(((UserInfo2)toReferrers.get(2)).getAvatar()), false, 10,imageTag);

				goneView(toPerson4Layout);
				break;
			default:
				showView(toPerson2Layout);
				showView(toPerson3Layout);
				showView(toPerson4Layout);
				toName2.setText("");
				toName3.setText("");
				toName4.setText("");
				toName2.setText(((UserInfo2)toReferrers.get(1)).getNickName());
				toName3.setText(((UserInfo2)toReferrers.get(2)).getNickName());
				toName4.setText(((UserInfo2)toReferrers.get(3)).getNickName());
				toAvatar2.setImageResource(R.drawable.avatar__);
				toAvatar2.loadImage(App.getImageUrl(((UserInfo2)toReferrers.get(1)).getAvatar()), false, 10,imageTag);
				toAvatar3.setImageResource(R.drawable.avatar__);
				toAvatar3.loadImage(App.getImageUrl(((UserInfo2)toReferrers.get(2)).getAvatar()), false, 10,imageTag);
				toAvatar4.setImageResource(R.drawable.avatar__);
				toAvatar4.loadImage(App.getImageUrl(((UserInfo2)toReferrers.get(3)).getAvatar()), false, 10,imageTag);

				break;
		}
	}

	/**
	 * A count above zero is appended in parentheses. For example, myCount 12 shows the favorite
	 * label followed by "(12)", and zero shows the bare label.
	 */
	final void updateTabTitles() {
		if(myCount > 0) {
			myTabText.setText(getString(R.string.txt_my_favorite) + "(" + myCount + ")");
		} else {
			myTabText.setText(getString(
					R.string.txt_my_favorite));
		}
		if(toCount > 0) {
			toTabText.setText(getString(
					R.string.string_collection_me) + "(" + toCount + ")");
		} else {
			toTabText.setText(getString(R.string.string_collection_me));
		}

	}

	/**
	 * Unregisters after super.finish and resets the one-shot empty-list flags. The catch covers a
	 * receiver that is already unregistered.
	 */
	@Override
	public void finish() {
		super.finish();
		try {
			unregisterReceiver(refreshReceiver);
			receiverActive = true;
			myEmptyShown = true;
			toEmptyShown = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same cleanup as finish, for the exit path that the title-bar base class provides.
	 */
	@Override
	public void onExitActivity() {
		super.onExitActivity();
		try {
			unregisterReceiver(refreshReceiver);
			receiverActive = true;
			myEmptyShown = true;
			toEmptyShown = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onPageShown() {
		super.onPageShown();
	}

	/**
	 * 广播请求异性推荐用户
	 * @param start
	 * @param end
	 */

	void sendPageRequest(int start,int end){
		// Asks for the gender opposite the session's. Any other session value leaves it as an
		// empty string. The broadcast is sent only when the network and login check passes, and
		// start and end are sent as strings.
		String gender = "";
		if(App.Session.getGender().equals("male")){
			gender = "female";
		}else if(App.Session.getGender().equals("female")){
			gender = "male";
		}
		if(App.checkNetAndLogin()){

			Intent intent = new Intent();
			intent.setAction(NotifyActions.actionRequestNewPeople);
			intent.putExtra("start", start+"");
			intent.putExtra("end", end+"");
			intent.putExtra("",gender);
			sendBroadcast(intent);
		}
	}
	/**
	 * updateEmptyState sets this to false when the "to" list triggers a recommendation request and
	 * to true when the "my" list does.
	 */
	boolean lastEmptyWasTo = true;
	ArrayList pendingMyList = new ArrayList();
	ArrayList pendingToList = new ArrayList();
	private boolean isToCollection = false;
	/**
	 * One-shot guards that allow each list's empty state to trigger at most one recommendation
	 * request. finish and onExitActivity set them back to true.
	 */
	private boolean myEmptyShown = true;
	private boolean toEmptyShown = true;
	boolean receiverActive = true;
	/**
	 * 为列表中前几位用户逐个发送请求广播
	 */
	void sendUserInfoRequests(ArrayList list){
		// Sends one add-to-favorites broadcast per jid for at most the first four users. A list of
		// ten sends four broadcasts. It resets broadcastIndex to 0 first, and does nothing for a
		// null or empty list or without network and login.
		if(list != null && list.size() > 0){
			if(App.checkNetAndLogin()){

				broadcastIndex = 0;
				for(int i = 0; i < 4 && i < list.size(); i++){
					Intent intent = new Intent(
							NotifyActions.actionRequestAddUserToMyFavoriteList);
					intent.putExtra("", ((UserInfo2)list.get(i)).getJid());
					sendBroadcast(intent);
				}
			}
		}

	}

	int broadcastIndex = 0;
	/**
	 * Created in the field initializer, so it already exists when onCreate registers it.
	 */
	private BroadcastReceiver refreshReceiver = new CollectionReceiver(this);
	/**
	 * A Handler built with no Looper argument binds to the thread that creates the activity.
	 */
	Handler handler = new CollectionHandler(this);

}
