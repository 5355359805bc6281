/*
 * Builds a two-page user picker. onCreate registers the receiver for the favourite-list and search
 * broadcasts, asks the server for a fresh favourite list when the network and login check passes,
 * and starts LoadChatbarTask. The first page fills through loadUserList and its footer button; the
 * second through startSearch and updateSearchList, which sorts with NameComparator. The tab
 * buttons and the pager are kept in step by selectTab and switchList. Both pages use UserAdapter,
 * whose rows pass the tapped user to selectHandler. The receiver lives from onCreate to onDestroy.
 */
package com.elvavan.cnmeach.liaoba;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.ViewPagerAdapter;
import com.elvavan.cnmeach.branch.misc.loadmore.LoadMoreFooter;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.view.CustomEditText;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.Collections;

import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;

/**
 * Picks the user a chat bar is shared with. Tab 1 lists the favourite users page by page from the
 * local store, tab 2 the results of a search by id. A tap on a user returns it under "user" with
 * result code 13 (SelectResultHandler).
 */
public class ChatbarShareSelectUserActivity extends TitleBarActivity {

	CustomEditText searchEdit;
	Button firstTabButton;
	Button secondTabButton;
	private ViewPager viewPager;

	View initLoadingView;
	View loadingView;
	View emptyView;
	View loadMoreView;
	ListView userListView;
	UserAdapter userAdapter;
	ArrayList userList;
	ArrayList allUsers;
	int totalUserCount = 0;
	int currentPage = 0;

	LoadMoreFooter searchListView;
	private UserAdapter searchAdapter;
	ArrayList searchResultList = new ArrayList();
	ArrayList searchResultCache = new ArrayList();
	String searchKeyword = "";
	/**
	 * The first search window runs from 0 to 19. startSearch sends these bounds as they stand, so
	 * whatever pages on must move them first.
	 */
	int searchStart = 0;
	int searchEnd = 19;
	/**
	 * startSearch sets this flag and loadMoreSearch requires it, so paging through results works
	 * only after a first search request has gone out.
	 */
	boolean isSearching = false;

	/**
	 * Row clicks call dispatchMessage on this handler directly, so the selection runs at once on
	 * the UI thread instead of being queued.
	 */
	private final Handler selectHandler = new SelectResultHandler(this);
	private final ChatbarReceiver receiver = new ChatbarReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.chatbar_share_select_user_layout);
		hideTitleBar();
		searchEdit = (CustomEditText) findViewById(R.id.search_input);
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		searchEdit.setClearCallback(new ClearSearchListener(this));
		firstTabButton = (Button) findViewById(R.id.share_tab_friends);
		secondTabButton = (Button) findViewById(R.id.share_tab_search);
		firstTabButton.setOnClickListener(this);
		secondTabButton.setOnClickListener(this);
		findViewById(R.id.view_back).setOnClickListener(this);
		initLoadingView = findViewById(R.id.share_init_loading);

		// The page order is fixed: index 0 is the favourites page and index 1 is the search page.
		// switchList depends on this mapping.
		ArrayList pages = new ArrayList();
		pages.add(createUserPage());
		pages.add(createSearchPage());
		viewPager = (ViewPager) findViewById(R.id.vPager);
		viewPager.setAdapter(new ViewPagerAdapter(pages));
		viewPager.setOnPageChangeListener(new PageChangeListener(this));

		// The receiver is registered before the favourite-list request is broadcast, so an early
		// answer cannot arrive while nothing is listening.
		IntentFilter filter = new IntentFilter(NotifyActions.getMyFavoriteList);
		filter.addAction(NotifyActions.getSearchEvent);
		registerReceiver(receiver, filter);
		// When offline or logged out, no request goes out, but LoadChatbarTask below still runs.
		if (App.checkNetAndLogin()) {
			Intent intent = new Intent(NotifyActions.actionRequestGetMyFavoriteList);
			intent.putExtra("version", App.favoriteFormyVersion);
			intent.putExtra("count", App.sessionStore.getFavoriteCount());
			sendBroadcast(intent);
		}
		new LoadChatbarTask(this).execute(new String[] { "" });
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	private View createUserPage() {
		// Both pages inflate the same layout and hide the parts they do not use. Here the search
		// row and the referrer block are hidden.
		View view = getLayoutInflater().inflate(R.layout.my_collection_page, null);
		view.findViewById(R.id.search_rl).setVisibility(View.GONE);
		view.findViewById(R.id.referrer_layout).setVisibility(View.GONE);
		loadingView = view.findViewById(R.id.plaza_progressBar_ll);
		emptyView = view.findViewById(R.id.no_favourite_record);
		emptyView.setVisibility(View.GONE);
		userListView = (ListView) view.findViewById(R.id.my_collectionList);
		// The footer is added before setAdapter because older platform versions reject
		// addFooterView after an adapter is set.
		View footer = getLayoutInflater().inflate(R.layout.settings_button_morebg_layout, null);
		loadMoreView = footer.findViewById(R.id.more_layout);
		loadMoreView.setVisibility(View.GONE);
		footer.findViewById(R.id.get_more_btn).setOnClickListener(new LoadMoreClickListener(this));
		userListView.addFooterView(footer);
		userAdapter = new UserAdapter();
		userListView.setAdapter(userAdapter);
		return view;
	}

	private View createSearchPage() {
		View view = getLayoutInflater().inflate(R.layout.my_collection_page, null);
		view.findViewById(R.id.search_rl).setVisibility(View.GONE);
		view.findViewById(R.id.referrer_layout).setVisibility(View.GONE);
		view.findViewById(R.id.plaza_progressBar_ll).setVisibility(View.GONE);
		view.findViewById(R.id.no_favourite_record).setVisibility(View.GONE);
		ListView list = (ListView) view.findViewById(R.id.my_collectionList);
		searchListView = new LoadMoreFooter(list, this);
		searchListView.setLoadMoreListener(new LoadMoreCallback(this));
		searchAdapter = new UserAdapter();
		list.setAdapter(searchAdapter);
		return view;
	}

	/**
	 * Reads the next page of favourite users from the local store.
	 */
	void loadUserList() {
		// The spinner is shown before the task starts. Nothing here hides it again.
		loadingView.setVisibility(View.VISIBLE);
		new LoadUsersTask(this).execute(new String[] { "" });
	}

	/**
	 * 1 shows the favourite users, 2 the search results.
	 */
	void switchList(int mode) {
		// Mode 2 selects page 1, and any other value selects page 0. For example, switchList(1)
		// shows the favourites page.
		viewPager.setCurrentItem(mode == 2 ? 1 : 0);
		if (mode == 2) {
			// The adapter is handed the searchResultList field itself. This replaces whatever list
			// updateSearchList last bound.
			searchAdapter.setData(searchResultList);
		}
	}

	void selectTab(int tab) {
		// The chosen tab gets new_tab_checked and the other tab gets grey. A value other than 1 or
		// 2 greys both.
		firstTabButton.setTextColor(tab == 1 ? getResources().getColor(R.color.new_tab_checked) : Color.parseColor("#7f7f7f"));
		secondTabButton.setTextColor(tab == 2 ? getResources().getColor(R.color.new_tab_checked) : Color.parseColor("#7f7f7f"));
	}

	void updateSearchList(ArrayList list) {
		// The caller's list is sorted in place, and then that same list becomes the adapter's
		// data.
		Collections.sort(list, new NameComparator(this));
		searchAdapter.setData(list);
	}

	/**
	 * Asks the server for the users matching the key, in the window searchStart..searchEnd.
	 */
	void startSearch(String key) {
		// When the check fails, nothing is sent and isSearching stays unchanged.
		if (App.checkNetAndLogin()) {
			isSearching = true;
			Intent intent = new Intent(NotifyActions.actionRequestSearchUser);
			intent.putExtra("key", key);
			intent.putExtra("type", "uid");
			intent.putExtra("start", "" + searchStart);
			intent.putExtra("end", "" + searchEnd);
			sendBroadcast(intent);
		}
	}

	/**
	 * Scrolling to the end of the results asks for the next window while a search is going on.
	 */
	boolean loadMoreSearch(String key) {
		// The method returns true whenever it calls startSearch, even if the network/login check
		// inside then sends nothing.
		if (isSearching && !StringUtils.isEmpty(key)) {
			startSearch(key);
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_back:
			finish();
			break;
		case R.id.share_tab_friends:
			selectTab(1);
			switchList(1);
			break;
		case R.id.share_tab_search:
			selectTab(2);
			switchList(2);
			break;
		default:
			// Any other id, such as title-bar views, falls through to TitleBarActivity.
			super.onClick(v);
			break;
		}
	}

	/**
	 * One row per user (nick and id); a tap hands the user to SelectResultHandler.
	 */
	final class UserAdapter extends BaseAdapter {
		private ArrayList users = new ArrayList();

		void setData(ArrayList data) {
			// A null argument becomes an empty list so getCount never fails. A non-null list is
			// kept by reference, not copied.
			users = data == null ? new ArrayList() : data;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return users.size();
		}

		@Override
		public Object getItem(int position) {
			return users.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled view is reused only if it is a TextView. Otherwise a new row is created.
			TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(ChatbarShareSelectUserActivity.this);
			final UserInfo2 user = (UserInfo2) users.get(position);
			row.setText(user.getNickName() + "  ID:" + user.getUserId());
			row.setPadding(20, 20, 20, 20);
			// Each bind attaches a fresh listener that captures the user at this position, so
			// recycled rows never return a stale user.
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The message has what = 0 and obj = the tapped user.
					selectHandler.dispatchMessage(selectHandler.obtainMessage(0, user));
				}
			});
			return row;
		}
	}
}
