/*
 * Lets the user pick up to 20 users from two paged user lists or from a search, then returns the
 * picks to the caller. onCreate reads the preselected users from the intent, seeds the running
 * selection and the title counter, broadcasts a favorite-list request and starts a load task;
 * onResume starts a second load task each time. Replies arrive through a broadcast receiver, a
 * handler and several listener classes, all built with this activity; the fields left
 * package-private are the ones they can reach. Back cancels with RESULT_CANCELED, and the select
 * button returns the selection with RESULT_OK.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.adapter.ViewPagerAdapter;
import com.elvavan.cnmeach.newpack.adapter.AudioSelectAdapter;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.alutils.iapjumper.ALIapJumpUtils;
import com.elvavan.cnmeach.view.CustomEditText;
import com.elvavan.cnmeach.view.PullToRefreshListView;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlazaVoiceSelectUserAcitivty extends BaseActivity implements
		View.OnClickListener {

	private ImageButton backButton;
	private ImageButton selectButton;
	RelativeLayout tabLeftLayout;
	RelativeLayout tabRightLayout;
	private TextView tabLeftText;
	private TextView tabRightText;
	CustomEditText searchEditText;
	private ImageView tabLeftLine;
	private ImageView tabRightLine;
	private LinearLayout dataLayout;
	private LinearLayout searchResultLayout;
	private ListView searchResultList;
	private TextView titleText;
	PullToRefreshListView refreshListView;
	private ListView refreshInnerList;
	private Button findButton;
	private View noDataView;
	private TextView progressText;
	private LinearLayout clearLayout;
	/**
	 * The two pager pages, added in order: index 0 is the page built by createFirstPage and index
	 * 1 the one built by createSecondPage, matching the setCurrentItem calls in setTabAdapter.
	 */
	private List pageViews = new ArrayList<View>();
	private IntentFilter filter = null;
	private ViewPager viewPager;
	private ViewPagerAdapter pagerAdapter;
	String searchKeyword;
	/**
	 * Users shown on the second tab; setTabAdapter treats null and empty alike.
	 */
	ArrayList pageTwoUsers = new ArrayList();
	ArrayList pageOneUsers = new ArrayList();
	ArrayList searchUsers = new ArrayList();
	ArrayList clearedUsers = new ArrayList();
	/**
	 * Picks which list switchContent fills with search results: true uses the pull-to-refresh
	 * list, false the plain list. The find button sets it to true before every search.
	 */
	boolean showResultsList = true;
	/**
	 * Search window sent by requestSearch as the strings "0" and "19"; nothing in this class moves
	 * it.
	 */
	int startIndex = 0;
	int endIndex = startIndex + 19;
	int userCount = 0;
	int pendingCount = 0;
	/**
	 * Users preselected by the caller; never null after onCreate. switchContent uses it to mark
	 * matching search results as selected, comparing with contains, so it relies on UserInfo2
	 * equality.
	 */
	ArrayList selectedList = null;
	/**
	 * Shared by all three AudioSelectAdapter instances, so their callbacks come back to this
	 * activity through one handler.
	 */
	private Handler handler = new PlazaVoiceSelectResultHandler(
			this);
	private ALIapJumpUtils jumpUtils;

	private TextView.OnEditorActionListener editorActionListener = new PlazaVoiceSelectSearchActionListener(
			this);

	private boolean isFirstTab = true;
	private BroadcastReceiver userReceiver = new VoiceUserReceiver(this);
	private TextView noRecordText;
	private View moreFooterView;
	private Button moreButton;
	private AdapterView.OnItemClickListener pageOneItemClickListener = new VoiceUserItemClickListener(
			this);
	private AdapterView.OnItemClickListener resultItemClickListener = new VoiceUserItemClickListenerAlt(
			this);
	private AdapterView.OnItemClickListener pageTwoItemClickListener = new PlazaVoiceSelectItemClickListener(
			this);
	AudioSelectAdapter pageTwoAdapter;
	AudioSelectAdapter pageOneAdapter;
	AudioSelectAdapter resultAdapter;
	LinearLayout pageOneProgressLayout;
	LinearLayout pageTwoProgressLayout;

	private RelativeLayout pageOneEmptyLayout;
	RelativeLayout pageTwoEmptyLayout;

	private ListView pageOneList;
	ListView pageTwoList;
	RelativeLayout moreLayout;

	/**
	 * Upper limit used both by isSelectionFull and in the title counter, so changing it changes
	 * both.
	 */
	private final int maxSelect = 20;
	/**
	 * The list returned as "users" on confirm; it starts with the same elements as selectedList,
	 * but it is a separate list.
	 */
	ArrayList selectedUsersResult = new ArrayList();
	int selectedCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "PlazaVoiceSelectUserAcitivty");
		setContentLayout(R.layout.plazaselectuser);
		initViews();
		// The filter is only built here; it is registered in onStart, which runs after onCreate,
		// so it exists by then.
		filter = new IntentFilter(NotifyActions.getMyFavoriteList);
		filter.addAction(NotifyActions.getSearchEvent);
		boolean isFromMagic = getIntent().getBooleanExtra("isfromMagic", false);
		selectedList = (ArrayList) getIntent().getSerializableExtra("selected");

		// A missing extra becomes an empty list so that addAll, size and the later contains checks
		// never hit null.
		if (selectedList == null) {
			selectedList = new ArrayList();
		}

		selectedUsersResult.addAll(selectedList);
		selectedCount = selectedList.size();
		LogUtil.info("当前选中了"+selectedCount);
		// The counter title is set first, and the magic title then overwrites it when the flag is
		// set.
		updateTitle();
		if(isFromMagic){
			titleText.setText(getString(R.string.string_plaza_send_magic_user));
		}
		loadData();
		// Runs right after the load task starts, so page one shows its empty layout unless
		// pageOneUsers is already filled by then.
		setTabAdapter(1);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Registered here and unregistered in onStop, so broadcasts are only received while the
		// activity is visible.
		registerReceiver(userReceiver, filter);
	}

	@Override
	protected void onStop() {
		super.onStop();
		unregisterReceiver(userReceiver);
		// The cache tag for this activity is turned off on stop and back on in onDestroy.
		App.fromContext(this).getImageCache().setTagActive(false, "PlazaVoiceSelectUserAcitivty");
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		App.fromContext(this).getImageCache().setTagActive(true, "PlazaVoiceSelectUserAcitivty");
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first one after onCreate, so the load task runs
		// again each time the screen returns.
		startUserLoadTask();
	}

	final void startUserLoadTask() {
		VoiceUserLoadTask loadTask = new VoiceUserLoadTask(this);
		loadTask.execute(new String[]{""});
	}

	/*
	 * find the id of all the views
	 */
	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.view_back);
		selectButton = (ImageButton) findViewById(R.id.view_select);
		searchEditText = (CustomEditText) findViewById(R.id.search_input);
		tabLeftLayout = (RelativeLayout) findViewById(R.id.tab_left_rl);
		tabRightLayout = (RelativeLayout) findViewById(R.id.tab_right_rl);
		tabLeftText = (TextView) findViewById(R.id.tab_left_tv);
		tabRightText = (TextView) findViewById(R.id.tab_right_tv);
		tabLeftLine = (ImageView) findViewById(R.id.tab_left_line);
		tabRightLine = (ImageView) findViewById(R.id.tab_right_line);
		dataLayout = (LinearLayout) findViewById(R.id.data_ll);
		searchResultLayout = (LinearLayout) findViewById(R.id.search_result_ll);
		searchResultList = (ListView) findViewById(R.id.search_result_list);
		searchEditText.setOnEditorActionListener(editorActionListener);
		titleText = (TextView) findViewById(R.id.title);
		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_listview);
		refreshInnerList = refreshListView.getRefreshableView();
		findButton = (Button) findViewById(R.id.find_btn);
		noDataView = findViewById(R.id.nodata_tv);
		progressText = (TextView) findViewById(R.id.plaza_progress_string);
		clearLayout = (LinearLayout) findViewById(R.id.clear_ll);

		resultAdapter = new AudioSelectAdapter(this,handler);
		resultAdapter.setActivityName("PlazaVoiceSelectUserAcitivty");

		viewPager = (ViewPager) findViewById(R.id.vPager);
		pageViews.add(createFirstPage());
		pageViews.add(createSecondPage());
		pagerAdapter = new ViewPagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PlazaVoiceSelectPageChangeListener(
				this));

		backButton.setOnClickListener(this);
		selectButton.setOnClickListener(this);
		tabLeftLayout.setOnClickListener(this);
		tabRightLayout.setOnClickListener(this);
		findButton.setOnClickListener(this);
		clearLayout.setOnClickListener(this);

		searchEditText
				.setClearCallback(new PlazaVoiceSelectClearCallback(this));
		searchEditText
				.addTextChangedListener(new PlazaVoiceSelectSearchWatcher(this));
		refreshListView
				.setEmptyCallback(new PlazaVoiceSelectEmptyCallback(this));
	}

	private void loadData() {
		requestFavoriteList();
		PlazaVoiceSelectLoadTask task = new PlazaVoiceSelectLoadTask(this);
		task.execute(new String[]{""});
	}

	/**
	 * Tab 1 shows pager page 0 and tab 2 page 1; any other value changes nothing.
	 */
	void setTabAdapter(int tab) {
		if (tab == 1) {
			highlightTab(1);
			viewPager.setCurrentItem(0);
			if (pageOneUsers == null || pageOneUsers.size() <= 0) {
				pageOneList.setVisibility(View.GONE);
				pageOneEmptyLayout.setVisibility(View.VISIBLE);
			} else {
				pageOneList.setVisibility(View.VISIBLE);
				pageOneEmptyLayout.setVisibility(View.GONE);
				pageOneAdapter.setData(pageOneUsers);
			}
		} else if (tab == 2) {
			highlightTab(2);
			viewPager.setCurrentItem(1);
			if (pageTwoUsers == null || pageTwoUsers.size() <= 0) {
				// While the progress layout is still visible (it starts visible in
				// createSecondPage), an empty list does not switch to the empty message.
				if (pageTwoProgressLayout.getVisibility() == View.GONE) {
					pageTwoList.setVisibility(View.GONE);
					pageTwoEmptyLayout.setVisibility(View.VISIBLE);
				}

			} else {
				pageTwoList.setVisibility(View.VISIBLE);
				pageTwoEmptyLayout.setVisibility(View.GONE);
				pageTwoAdapter.setData(pageTwoUsers);
			}
		}
	}

	/*
	 * param=1:data param=2:search result
	 */
	void switchContent(int param) {
		// Mode 1 shows the normal pager data and mode 2 the search panel; any other value only
		// hides the no-data view.
		noDataView.setVisibility(View.GONE);
		if (param == 1) {
			dataLayout.setVisibility(View.VISIBLE);
			searchResultLayout.setVisibility(View.GONE);
		} else if (param == 2) {
			dataLayout.setVisibility(View.GONE);
			searchResultLayout.setVisibility(View.VISIBLE);
			// Everything in the search panel is hidden first so that at most one of the two result
			// lists, or the no-data view, ends up visible.
			hideLoading();
			progressText.setVisibility(View.GONE);
			noDataView.setVisibility(View.GONE);
			findButton.setVisibility(View.GONE);
			searchResultList.setVisibility(View.GONE);
			refreshListView.setVisibility(View.GONE);
			if (showResultsList) {
				if(searchUsers.size() > 0){
					refreshListView.setVisibility(View.VISIBLE);
					refreshInnerList.setVisibility(View.VISIBLE);
					refreshInnerList.setAdapter(resultAdapter);
					refreshInnerList.setOnItemClickListener(resultItemClickListener);
					refreshInnerList.setItemsCanFocus(true);
					// Results are flagged against the caller's original selectedList, not against
					// selectedUsersResult.
					for(UserInfo2 info : (ArrayList<UserInfo2>)searchUsers){
						if(selectedList.contains(info)){
							info.setSelected(true);
						}
					}
					resultAdapter.setData(searchUsers);
				}else{
					noDataView.setVisibility(View.VISIBLE);
				}
			} else {
				// With no results in this branch nothing is shown, unlike the branch above, which
				// shows the no-data view.
				if(searchUsers.size() > 0){
					searchResultList.setVisibility(View.VISIBLE);
					searchResultList.setAdapter(resultAdapter);
					searchResultList.setOnItemClickListener(resultItemClickListener);
					searchResultList.setItemsCanFocus(true);
					for(UserInfo2 info : (ArrayList<UserInfo2>)searchUsers){
						if(selectedList.contains(info)){
							info.setSelected(true);
						}
					}
					resultAdapter.setData(searchUsers);
				}
			}
		}
	}

	private void highlightTab(int tab) {
		// Default colors are applied first and then overwritten by the matching branch; isFirstTab
		// records which tab is active.
		tabLeftText.setTextColor(getResources().getColor(
				R.color.new_tab_checked));
		tabRightText.setTextColor(getResources().getColor(
				R.color.new_tab_line_unchecked));
		if (tab == 1) {
			tabLeftText.setTextColor(getResources().getColor(
					R.color.new_tab_checked));
			tabRightText.setTextColor(Color.parseColor("#7f7f7f"));
			tabLeftLine.setBackgroundColor(getResources().getColor(
					R.color.new_tab_checked));
			tabRightLine.setBackgroundColor(getResources().getColor(
					R.color.new_tab_line_unchecked));

			isFirstTab = true;

		} else if (tab == 2) {
			tabRightText.setTextColor(getResources().getColor(
					R.color.new_tab_checked));
			tabLeftText.setTextColor(Color.parseColor("#7f7f7f"));
			tabRightLine.setBackgroundColor(getResources().getColor(
					R.color.new_tab_checked));
			tabLeftLine.setBackgroundColor(getResources().getColor(
					R.color.new_tab_line_unchecked));

			isFirstTab = false;
		}
	}

	private void requestFavoriteList() {
		// Integer.parseInt throws NumberFormatException if the stored count is not numeric; the
		// parsed value is sent as "count".
		userCount = Integer.parseInt(App.Session.getFavoriteCount());
		Intent intent = new Intent(
				NotifyActions.actionRequestGetMyFavoriteList);
		intent.putExtra("version", App.favoriteFormyVersion);
		intent.putExtra("count", userCount);
		sendBroadcast(intent);
	}

	private View createFirstPage() {
		// Both pages inflate the same layout, so each lookup must go through its own inflated view
		// rather than findViewById on the activity.
		View view = LayoutInflater.from(this).inflate(R.layout.my_collection_page, null);
		RelativeLayout searchLayout = (RelativeLayout) view.findViewById(R.id.search_rl);
		searchLayout.setVisibility(View.GONE);
		pageOneProgressLayout = (LinearLayout) view.findViewById(R.id.plaza_progressBar_ll);
		pageOneEmptyLayout = (RelativeLayout) view.findViewById(R.id.no_favourite_record);
		pageOneEmptyLayout.setVisibility(View.GONE);
		TextView noFavouriteText = (TextView) view.findViewById(R.id.no_favourite_record_text);
		noFavouriteText.setText(R.string.string_plaza_plazaselectuser_no_lasted);
		pageOneList = (ListView) view.findViewById(R.id.my_collectionList);
		pageOneAdapter = new AudioSelectAdapter(this,handler);
		pageOneAdapter.setActivityName("PlazaVoiceSelectUserAcitivty");
		pageOneList.setAdapter(pageOneAdapter);
		pageOneList.setOnItemClickListener(pageOneItemClickListener);
		pageOneList.setItemsCanFocus(true);
		View referrLayout = view.findViewById(R.id.referrer_layout);
		referrLayout.setVisibility(View.GONE);
		return view;
	}

	private View createSecondPage() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.my_collection_page, null);
		RelativeLayout searchLayout = (RelativeLayout) view
				.findViewById(R.id.search_rl);
		searchLayout.setVisibility(View.GONE);

		pageTwoEmptyLayout = (RelativeLayout) view
				.findViewById(R.id.no_favourite_record);
		noRecordText = (TextView) view
				.findViewById(R.id.no_favourite_record_text);
		pageTwoEmptyLayout.setVisibility(View.GONE);
		pageTwoList = (ListView) view.findViewById(R.id.my_collectionList);
		pageTwoProgressLayout = (LinearLayout) view
				.findViewById(R.id.plaza_progressBar_ll);
		// Progress starts visible so that setTabAdapter(2) does not show the empty message before
		// data arrives.
		pageTwoProgressLayout.setVisibility(View.VISIBLE);
		// The footer is added before setAdapter; older Android releases reject addFooterView after
		// an adapter is set.
		pageTwoList.addFooterView(createMoreFooter());
		pageTwoAdapter = new AudioSelectAdapter(this,handler);
		pageTwoAdapter.setActivityName("PlazaVoiceSelectUserAcitivty");
		pageTwoList.setAdapter(pageTwoAdapter);
		pageTwoList.setOnItemClickListener(pageTwoItemClickListener);
		pageTwoList.setItemsCanFocus(true);

		jumpUtils = new ALIapJumpUtils(this);
		String protocalLooklook = ALIapJumpUtils.buildLink(
				"app://looklook",
				getString(R.string.string_casual_look_activity_title));

		String protocalRanking = ALIapJumpUtils.buildLink(
				"app://ranking",
				getString(R.string.txt_rank_per_week));

		String protocalHof = ALIapJumpUtils.buildLink(
				"app://halloffame",
				getString(R.string.string_left_menu_hall_of_fame));

		String protocalBottlemsg = ALIapJumpUtils.buildLink(
				"app://squaremessage",
				getString(R.string.string_plaza));

		// The four links fill the format placeholders of the string resource in this order, so
		// reordering them changes which text links where.
		String noFavouriteTips = String.format(
				getString(R.string.none_favourite_records), protocalLooklook,
				protocalRanking, protocalHof, protocalBottlemsg);

		jumpUtils.setHtmlText(noRecordText, noFavouriteTips);

		View referrLayout = view.findViewById(R.id.referrer_layout);
		referrLayout.setVisibility(View.GONE);
		return view;
	}

	private View createMoreFooter() {
		moreFooterView = LayoutInflater.from(this).inflate(R.layout.settings_button_morebg_layout, null);
		moreButton = (Button) moreFooterView.findViewById(R.id.get_more_btn);
		moreLayout = (RelativeLayout) moreFooterView.findViewById(R.id.more_layout);
		// The "more" row starts hidden; nothing in this class makes it visible.
		moreLayout.setVisibility(View.GONE);

		moreButton.setOnClickListener(new PlazaVoiceSelectLoadMoreListener(this));
		return moreFooterView;
	}


	void sortUsers(List users) {
		try {
			// Any exception from the sort or from the comparator is ignored.
			Collections.sort(users, new VoiceUserNameComparator(this));
		} catch (Exception e) {
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isOK = false;
		// Back is consumed here and always leaves with RESULT_CANCELED; other keys go to the
		// default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			cancelAndFinish();
			isOK=true;
		}else{
			isOK=super.onKeyDown(keyCode, event);
		}
		return isOK;
	}
	private void cancelAndFinish() {
		setResult(RESULT_CANCELED,new Intent());
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_back:
			cancelAndFinish();
			break;
		case R.id.tab_left_rl:
			setTabAdapter(1);
			break;
		case R.id.tab_right_rl:
			setTabAdapter(2);
			break;
		case R.id.find_btn:
			// showLoading and the progress text run whether or not requestSearch actually sent the
			// request.
			showResultsList = true;
			requestSearch(searchEditText.getText().toString());
			showLoading();
			progressText.setVisibility(View.VISIBLE);
			findButton.setVisibility(View.GONE);
			break;
		case R.id.clear_ll:
			// Clearing both search lists and switching to mode 1 returns to the normal tab view.
			searchUsers.clear();
			clearedUsers.clear();
			searchEditText.setCompoundDrawables(null, null, null, null);
			switchContent(1);
			break;
		case R.id.view_select:
			confirmSelection();
			break;
		default:
			break;
		}
	}

	/**
	 * Returns false and sends nothing when the network or login check fails; otherwise it hides
	 * the keyboard and broadcasts the keyword with type "uid" and the current window.
	 */
	boolean requestSearch(String name) {
		boolean isSearching = false;
		if (App.checkNetAndLogin()) {
			showLoading();
			Intent grabIntent = new Intent();
			grabIntent.setAction(NotifyActions.actionRequestSearchUser);
			grabIntent.putExtra("key", name);
			grabIntent.putExtra("type", "uid");
			grabIntent.putExtra("start", "" + startIndex);
			grabIntent.putExtra("end", "" + endIndex);
			App.inputMethodManager.hideSoftInputFromWindow(
					searchEditText.getWindowToken(), 0);
			sendBroadcast(grabIntent);
			isSearching = true;
		}
		return isSearching;
	}

	private void confirmSelection() {
		LogUtil.info("长度是多少"+selectedUsersResult.size());
		Intent intent = new Intent();
		// An ArrayList is Serializable, so the whole selection travels in the result intent.
		intent.putExtra("users", selectedUsersResult);
		setResult(RESULT_OK, intent);
		finish();
	}




	/**
	 * For example, with 20 users selected this returns true, and with 19 it returns false.
	 */
	final boolean isSelectionFull(){
		return selectedCount >= maxSelect;
	}

	final void updateTitle() {
		// For example, selectedCount 3 gives the suffix "(3/20)" after the title string.
		String counter = "(" + selectedCount + "/" + maxSelect + ")";
		titleText.setText(getString(R.string.string_select_at_user) + counter);
	}

}
