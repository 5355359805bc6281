/*
 * Runs the user picker as two pager pages kept in step with two tab headers: setListMode moves the
 * pager and recolours both tabs. onCreate registers one receiver for the favourite-list and search
 * replies, then broadcasts the favourite request and starts a background load. Loaded data reaches
 * the screen through setLoadingState, refreshList or showResults, which hand lists to the two
 * adapters. Both adapters are built with the same resultHandler, so taps in either list end in one
 * place.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.adapter.PlazaSelectUserAdapter;
import com.elvavan.cnmeach.adapter.ViewPagerAdapter;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.view.CustomEditText;
import com.elvavan.cnmeach.view.PullToRefreshListView;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;

import java.util.ArrayList;

/**
 * Picks one user for a plaza message (a magic item aimed at someone). Page 1 lists the favourite
 * users page by page from the local store, page 2 the results of a search by id. A tap on a user
 * returns it under "user" with RESULT_OK; back returns RESULT_CANCELED.
 */
public class PlazaSelectUserActivity extends BaseActivity implements View.OnClickListener {

	TextView titleTextView;
	CustomEditText searchInput;
	RelativeLayout firstTab;
	RelativeLayout secondTab;
	private TextView firstTabText;
	private TextView secondTabText;
	private ImageView firstTabLine;
	private ImageView secondTabLine;
	private ViewPager viewPager;

	// page 1: favourite users
	View loadingView;
	View emptyView;
	View contentView;
	View loadMoreView;
	PlazaSelectUserAdapter userAdapter;
	/**
	 * Favourite users shown on page 1. refreshList treats null the same as empty.
	 */
	ArrayList userList = new ArrayList();
	int maxUserCount = 0;
	int currentPage = 0;

	// page 2: search results
	PullToRefreshListView refreshView;
	private TextView noResultText;
	private PlazaSelectUserAdapter resultAdapter;
	String searchText = "";
	ArrayList searchResults = new ArrayList();
	ArrayList displayList = new ArrayList();
	/**
	 * Search window sent with each request: the first search asks with start "0" and end "19".
	 */
	int nextIndex = 0;
	int endIndex = 19;
	/**
	 * searchUsers clears this before sending and showResults sets it, so canLoadMore refuses a new
	 * search while one is pending.
	 */
	boolean hasMore = false;

	boolean isTop = false;
	boolean hasSelection = false;
	ArrayList selectedUsers = new ArrayList();
	ArrayList selectedIds = new ArrayList();

	/**
	 * Shared by both adapters, so a tap in either list reaches this one handler.
	 */
	private Handler resultHandler = new PlazaSelectUserResultHandler(this);
	private BroadcastReceiver receiver = new PlazaSelectUserReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.plazaselectuser);
		initViews();
		// The title depends only on the isfromMagic extra, which defaults to false when absent.
		if (getIntent().getBooleanExtra("isfromMagic", false)) {
			titleTextView.setText(getString(R.string.string_plaza_send_magic_user));
		} else {
			titleTextView.setText(getString(R.string.string_select_at_user));
		}
		// The receiver is registered before the first request goes out, so its reply has a
		// listener.
		IntentFilter filter = new IntentFilter(NotifyActions.getMyFavoriteList);
		filter.addAction(NotifyActions.getSearchEvent);
		registerReceiver(receiver, filter);
		requestFavoriteList();
		// Runs in parallel with the broadcast request above. Neither waits for the other.
		new PlazaSelectUserLoadTask(this).execute(new String[]{""});
	}

	@Override
	protected void onDestroy() {
		// unregisterReceiver throws if the receiver is not registered, so the failure is caught to
		// let super.onDestroy still run.
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	private void initViews() {
		findViewById(R.id.view_back).setOnClickListener(this);
		titleTextView = (TextView) findViewById(R.id.title);
		searchInput = (CustomEditText) findViewById(R.id.search_input);
		searchInput.addTextChangedListener(new PlazaSelectUserSearchWatcher(this));
		searchInput.setClearCallback(new ClearSelectionListener(this));
		firstTab = (RelativeLayout) findViewById(R.id.tab_left_rl);
		secondTab = (RelativeLayout) findViewById(R.id.tab_right_rl);
		firstTabText = (TextView) findViewById(R.id.tab_left_tv);
		secondTabText = (TextView) findViewById(R.id.tab_right_tv);
		firstTabLine = (ImageView) findViewById(R.id.tab_left_line);
		secondTabLine = (ImageView) findViewById(R.id.tab_right_line);
		firstTab.setOnClickListener(this);
		secondTab.setOnClickListener(this);

		// Page order matters: index 0 is the user page and index 1 the results, as setListMode
		// assumes.
		ArrayList pages = new ArrayList();
		pages.add(createUserPage());
		pages.add(createResultPage());
		viewPager = (ViewPager) findViewById(R.id.vPager);
		viewPager.setAdapter(new ViewPagerAdapter(pages));
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
	}

	private View createUserPage() {
		View view = LayoutInflater.from(this).inflate(R.layout.my_collection_page, null);
		// Both pages inflate the same layout and hide the parts this screen does not use.
		view.findViewById(R.id.search_rl).setVisibility(View.GONE);
		view.findViewById(R.id.referrer_layout).setVisibility(View.GONE);
		loadingView = view.findViewById(R.id.plaza_progressBar_ll);
		emptyView = view.findViewById(R.id.no_favourite_record);
		emptyView.setVisibility(View.GONE);
		ListView list = (ListView) view.findViewById(R.id.my_collectionList);
		contentView = list;
		// The footer goes in before setAdapter, as older list views require.
		View footer = LayoutInflater.from(this).inflate(R.layout.settings_button_morebg_layout, null);
		loadMoreView = footer.findViewById(R.id.more_layout);
		loadMoreView.setVisibility(View.GONE);
		((Button) footer.findViewById(R.id.get_more_btn)).setOnClickListener(new PlazaSelectUserNextPageClickListener(this));
		list.addFooterView(footer);
		userAdapter = new PlazaSelectUserAdapter(this, resultHandler);
		list.setAdapter(userAdapter);
		return view;
	}

	private View createResultPage() {
		View view = LayoutInflater.from(this).inflate(R.layout.my_collection_page, null);
		view.findViewById(R.id.search_rl).setVisibility(View.GONE);
		view.findViewById(R.id.referrer_layout).setVisibility(View.GONE);
		view.findViewById(R.id.plaza_progressBar_ll).setVisibility(View.GONE);
		view.findViewById(R.id.no_favourite_record).setVisibility(View.GONE);
		// The layout's own list is hidden and a pull-to-refresh list is added in its place, so
		// pulling drives search paging.
		view.findViewById(R.id.my_collectionList).setVisibility(View.GONE);
		noResultText = (TextView) view.findViewById(R.id.no_favourite_record_text);
		refreshView = new PullToRefreshListView(this);
		refreshView.setOnRefreshListener(new PlazaSelectUserLoadMoreListener(this));
		resultAdapter = new PlazaSelectUserAdapter(this, resultHandler);
		refreshView.getRefreshableView().setAdapter(resultAdapter);
		((android.view.ViewGroup) view).addView(refreshView);
		return view;
	}

	private void requestFavoriteList() {
		// Offline or logged out, no request is sent.
		if (App.checkNetAndLogin()) {
			Intent intent = new Intent(NotifyActions.actionRequestGetMyFavoriteList);
			intent.putExtra("version", App.favoriteFormyVersion);
			intent.putExtra("count", App.sessionStore.getFavoriteCount());
			sendBroadcast(intent);
		}
	}

	/**
	 * Mode 1 shows the user page, mode 2 the search results.
	 */
	final void setListMode(int mode) {
		// Mode 2 selects page index 1; any other value selects page 0 and marks the left tab as
		// checked.
		viewPager.setCurrentItem(mode == 2 ? 1 : 0);
		firstTabText.setTextColor(mode == 2 ? Color.parseColor("#7f7f7f") : getResources().getColor(R.color.new_tab_checked));
		secondTabText.setTextColor(mode == 2 ? getResources().getColor(R.color.new_tab_checked) : Color.parseColor("#7f7f7f"));
		firstTabLine.setBackgroundColor(getResources().getColor(mode == 2 ? R.color.new_tab_line_unchecked : R.color.new_tab_checked));
		secondTabLine.setBackgroundColor(getResources().getColor(mode == 2 ? R.color.new_tab_checked : R.color.new_tab_line_unchecked));
	}

	/**
	 * The given page has finished loading: its progress goes away and its list is drawn again.
	 */
	final void setLoadingState(int mode) {
		// Only mode 1 means the user page. Any other value finishes the result list's refresh.
		if (mode == 1) {
			loadingView.setVisibility(View.GONE);
		} else {
			refreshView.onRefreshComplete();
		}
		refreshList(mode);
	}

	final void refreshList(int mode) {
		if (mode == 1) {
			userAdapter.setUsers(userList);
			// An empty list hides the list and shows the empty view, and a non-empty one does the
			// reverse.
			boolean empty = userList == null || userList.size() == 0;
			contentView.setVisibility(empty ? View.GONE : View.VISIBLE);
			emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
		} else {
			resultAdapter.setUsers(displayList);
			// The no-result text shows exactly when displayList holds no users.
			noResultText.setVisibility(displayList.size() == 0 ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Reads the next page of favourite users from the local store.
	 */
	final void loadNextPage() {
		// The progress shows before the task starts. setLoadingState(1) is what hides it again.
		loadingView.setVisibility(View.VISIBLE);
		new LoadUsersTask(this).execute(new String[]{""});
	}

	/**
	 * A search batch arrived; another may follow.
	 */
	final void showResults(ArrayList list) {
		// The adapter gets this batch directly, and hasMore becoming true lets the next pull ask
		// for more.
		resultAdapter.setUsers(list);
		hasMore = true;
	}

	/**
	 * Asks the server for the users matching the key, in the window nextIndex..endIndex. Offline,
	 * nothing is sent.
	 */
	final void searchUsers(String key) {
		if (App.checkNetAndLogin()) {
			hasMore = false;
			Intent intent = new Intent(NotifyActions.actionRequestSearchUser);
			intent.putExtra("key", key);
			intent.putExtra("type", "uid");
			// The indices go as strings, for example "0" and "19" on the first search.
			intent.putExtra("start", "" + nextIndex);
			intent.putExtra("end", "" + endIndex);
			sendBroadcast(intent);
		}
	}

	/**
	 * Pulling the result list asks for the next batch while the last one was not empty.
	 */
	static boolean canLoadMore(PlazaSelectUserActivity activity, String key) {
		// Both conditions are needed. With hasMore false, or an empty key, nothing is sent and
		// false is returned.
		if (activity.hasMore && !StringUtils.isEmpty(key)) {
			activity.searchUsers(key);
			return true;
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back cancels with an empty intent, the same as the title bar's back view.
			setResult(RESULT_CANCELED, new Intent());
			finish();
			// Returning true consumes the key, so the default back handling does not run as well.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.view_back:
				setResult(RESULT_CANCELED, new Intent());
				finish();
				break;
			// Tab taps switch pages through setListMode, so the pager and the tab colours change
			// together.
			case R.id.tab_left_rl:
				setListMode(1);
				break;
			case R.id.tab_right_rl:
				setListMode(2);
				break;
			default:
				break;
		}
	}
}
