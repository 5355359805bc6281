/*
 * Shows a paged blacklist of either users or organizations, picked by the "type" intent extra, and
 * lets the user remove entries or open a profile. Requests go out as broadcasts carrying a start
 * index and page size. Results come back through the registered receiver, which fills the shared
 * users list that BlackListAdapter renders. Long-pressing a row opens a menu whose remove choice
 * sends a removal broadcast. A successful removal resets the start index to 0 and re-requests, so
 * the list is rebuilt from the first page. onCreate must set up the views before registering the
 * receiver and sending the first request, since both use listView.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.BlackListAdapter;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreView;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshViewLoadMoreCallback;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;

import java.util.ArrayList;

public class UserBlackListActivity extends TitleBarActivity implements PullRefreshViewLoadMoreCallback {

	private final String tag = "UserBlackListActivity";
	PullRefreshAndLoadMoreView listView;

	/**
	 * Backing list handed to BlackListAdapter in onLoadError, so every change to it must be
	 * followed by notifyDataSetChanged for the rows to update.
	 */
	ArrayList<UserInfo2> users = new ArrayList<UserInfo2>();

	BlackListAdapter adapter;

	private ImageView backButton;
	private LinearLayout noBlackListView;
	private RelativeLayout blackListView;
	private int type = 100; // 100 用户黑名单，110 组织黑名单
	TextView noBlackListUpText;
	TextView noBlackListButtonText;

	/**
	 * Sent as a string extra: under "count" for user lists and under "end" for organization lists.
	 */
	private final String pageSize = "20";
	int pageIndex = 0;

	boolean loading = false;

	/**
	 * Static, so it outlives this activity; each list result overwrites it with the "blacksId"
	 * extra, or with null when that extra is absent.
	 */
	public static String blackListId = "457188";
	static final String iconType = "UserBlackListActivity";
	boolean hasData;
	int selectedIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		App.pushActivity(this, tag);
		setContentLayout(R.layout.userblacklistview);
		// Replaces the field's initial 100; when the launching intent has no "type" extra the
		// value becomes 0.
		type = getIntent().getIntExtra("type", 0);
		// View setup and listener wiring happen here; they must come before registerActionReceiver
		// and requestBlackList, which both dereference listView.
		onLoadError();
		onPlayStop();
		registerActionReceiver();
		requestBlackList();
	}

	@Override
	protected void onResume() {
		setBackView(backButton);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Pairs with onStop, which marks the same image-cache tag inactive while the screen is
		// hidden.
		App.fromContext(this).getImageCache().setTagActive(true, tag);
		// Matches the registration made in onCreate, so the receiver lives exactly as long as the
		// activity.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.view_back:
			this.finish();
			break;
		}
	}

	private AdapterView.OnItemLongClickListener longClickListener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Returning true consumes the long press, so the item click that opens the profile
			// does not also fire.
			showOptionsDialog(users.get(position));
			return true;
		}
	};

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			UserInfo2 user = users.get(position);
			Intent intent = new Intent(UserBlackListActivity.this, NewFriendInfo.class);
			intent.putExtra("user", user);
			UserBlackListActivity.this.startActivity(intent);
			// Passing 0 for both animations makes the switch to the profile screen appear without
			// a transition.
			UserBlackListActivity.this.overridePendingTransition(0, 0);
		}
	};

	@Override
	protected void onStop() {
		super.onStop();
		App.fromContext(this).getImageCache().setTagActive(false, tag);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	private void onLoadError() {
		setLeftImageMode(false);
		setTitleBarMode(Side.NON);
		setRightVisible(true);
		if (type == 100) {
			setCenterTextRes(R.string.string_black_list);
		} else if (type == 110) {
			setCenterTextRes(R.string.string_organization_black_name);
		}
		backButton = (ImageView) findViewById(R.id.view_back);
		listView = (PullRefreshAndLoadMoreView) findViewById(R.id.user_black_list);
		listView.setDividerHeight(1);
		listView.setDivider(this.getResources().getDrawable(R.drawable.org_list_line_bg));
		noBlackListView = (LinearLayout) findViewById(R.id.no_black_list_view);
		blackListView = (RelativeLayout) findViewById(R.id.user_blacklist_view);
		noBlackListUpText = (TextView) findViewById(R.id.no_black_list_up_text);
		noBlackListButtonText = (TextView) findViewById(R.id.no_black_list_button_text);
		backButton.setOnClickListener(this);
		adapter = new BlackListAdapter(users, this);
		listView.setAdapter(adapter);
		listView.setLoadMoreCallback(this);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnItemLongClickListener(longClickListener);
	}

	private void onPlayStop() {
	}

	private void registerActionReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(NotifyActions.getUserBlackListResult);
		intentFilter.addAction(NotifyActions.delUserBlackListResult);
		intentFilter.addAction(NotifyActions.downloadIconSuccess);
		intentFilter.addAction(NotifyActions.notifyGetOrganizationBlackListResult);
		intentFilter.addAction(NotifyActions.notifyRemoveOrganizationBlackListResult);
		registerReceiver(receiver, intentFilter);
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, final Intent intent) {
			// Runs for every action, including icon downloads, so any pending pull or load-more
			// indicator is ended first.
			listView.finishLoad();
			if (intent == null)
				return;
			String action = intent.getAction();
			if (action == null)
				return;
			if (action.equals(NotifyActions.getUserBlackListResult) || action.equals(NotifyActions.notifyGetOrganizationBlackListResult)) {
				hideLoading();
				setRightVisible(true);
				// the service's page of blacklisted users (getuserblacklist): "list", from the first row on
				ArrayList<UserInfo2> page = (ArrayList<UserInfo2>) intent.getSerializableExtra("list");
				if (page != null) {
					// A start index of 0 means a fresh first page, so earlier rows are dropped;
					// any other start index appends. For example, a first page of 20 replaces the
					// list, and the next page grows it to 40.
					if (listView.startIndex == 0) {
						users.clear();
					}
					users.addAll(page);
				}
				// "nums" falls back to the current list size. A value of 0 shows the empty view
				// and a positive value shows the list and redraws it. A negative value changes
				// neither.
				int count = intent.getIntExtra("nums", users.size());
				blackListId = intent.getStringExtra("blacksId");
				if (count == 0)
					setListVisible(false);
				else if (count > 0) {
					setListVisible(true);
					adapter.notifyDataSetChanged();
				}
			} else if (action.equals(NotifyActions.delUserBlackListResult) || action.equals(NotifyActions.notifyRemoveOrganizationBlackListResult)) {
				hideLoading();
				// A missing "success" extra counts as failure.
				boolean isSuccess = intent.getBooleanExtra("success", false);
				if (isSuccess) {
					setRightVisible(true);
					// Going back to index 0 makes the reply to this request clear users before
					// refilling, so the removed entry disappears.
					listView.startIndex = 0;
					requestBlackList();
				} else {
					setRightVisible(true);
					// After a failed removal the right title item stays visible for user lists but
					// is hidden for organization lists.
					if (type == 110) {
						setRightVisible(false);
					}
				}
			} else if (action.equals(NotifyActions.downloadIconSuccess)) {
				// Icons arriving later only need the rows redrawn; the list contents are
				// unchanged.
				adapter.notifyDataSetChanged();
			}
		}
	};

	public void requestBlackList() {
		// When the network or login check fails nothing is sent, so no result broadcast will
		// arrive.
		if (App.checkNetAndLogin()) {
			hideLoading();
			Intent intent = new Intent();
			if (type == 100) {
				intent.setAction(NotifyActions.actionRequestGetUserBlackList);
				// The start index is sent as a decimal string, the same way for both list kinds.
				intent.putExtra("start", "" + listView.startIndex);
				intent.putExtra("count", pageSize);
			} else if (type == 110) {
				intent.setAction(NotifyActions.actionRequestOrganizationBlackList);
				intent.putExtra("start", "" + listView.startIndex);
				intent.putExtra("end", pageSize);
			}
			UserBlackListActivity.this.sendBroadcast(intent);
			hideLoading();
		}
	}

	public void setListVisible(boolean isShow) {

		if (isShow) {
			blackListView.setVisibility(View.VISIBLE);
			noBlackListView.setVisibility(View.GONE);
		} else {
			blackListView.setVisibility(View.GONE);
			noBlackListView.setVisibility(View.VISIBLE);
		}
	}

	void showOptionsDialog(final UserInfo2 user) {

		String[] menuItems = new String[] { getString(R.string.string_del_black_list_dalog_title),
				getString(R.string.string_look_user_info),
				getString(R.string.dialog_cancel) };

		// Kept in confirmDialog so the back key handler can dismiss it.
		confirmDialog = CustomDialog.createMenuDialog(this, false, user.getNick(), menuItems);
		confirmDialog.show();
		confirmDialog.setCallback(new CustomDialog.CustomDialogCallback() {

			@Override
			public void onCancelPressed() {

			}

			@Override
			public void onButtonClicked(View v, int i) {
				// Indexes follow menuItems: 0 removes the entry, 1 opens the profile, 2 is cancel
				// and does nothing.
				switch (i) {
				case 0:
					deleteBlackUser(user);
					break;

				case 1:
					Intent intent = new Intent(UserBlackListActivity.this, NewFriendInfo.class);
					intent.putExtra("user", user);
					UserBlackListActivity.this.startActivity(intent);
					UserBlackListActivity.this.overridePendingTransition(0, 0);
					break;

				case 2:
					break;

				}
			}
		});
	}

	void deleteBlackUser(final UserInfo2 user) {
		Intent intent;
		// Type 110 uses the organization removal action and every other type the user one. Only
		// the jid is sent, and the list refresh waits for the result broadcast.
		if (type == 110) {
			intent = new Intent(NotifyActions.actionRequestRemoveOrganizationBlackList);
		} else {
			intent = new Intent(NotifyActions.actionRequestDelUserBlackList);
		}
		intent.putExtra("jid", user.getJid());
		UserBlackListActivity.this.sendBroadcast(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The menu dialog is dismissed before finishing so it does not outlive the activity's
			// window.
			if (confirmDialog != null)
				confirmDialog.dismiss();
			this.finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onLoadMore(PullRefreshAndLoadMoreView view) {

		// Without network or login no request is sent, so the receiver would never end the load
		// indicator; finishLoad stops it here instead.
		if (App.checkNetAndLogin()) {
			requestBlackList();
		} else {
			listView.finishLoad();
		}
	}

}
