/*
 * Lists the "visit" notices kept in App.sessionStore in a pull-to-refresh list with an empty-state
 * view. visitList and displayList are kept in step when notices are added or removed, and
 * displayList is the adapter's backing list. count holds how many notices were loaded, and
 * loadNotices reads the store only while count is 0. The receiveLeaveMessage receiver clears the
 * lists, resets count and reloads. On leaving, the screen cancels its notification, clears the
 * unread mark, refreshes the "visit" task and unregisters the receiver.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.adapter.NewNoticeAdapter;
import com.elvavan.cnmeach.branch.misc.NoticeManager;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.view.PullToRefreshBase;
import com.elvavan.cnmeach.view.PullToRefreshListView;
import com.elvavan.duimianduixiang.R;
import net.dalrira.UserInfo2;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;

import java.util.ArrayList;

public class VisitNoticeActivity extends BaseActivity implements View.OnClickListener {

	PullToRefreshListView pullListView;
	NewNoticeAdapter adapter = null;
	int count = 0;
	ArrayList visitList = new ArrayList();
	ArrayList displayList = new ArrayList(); // 显示用的消息列表
	private ArrayList cacheList = new ArrayList();
	private ListView listView;
	private ImageButton backButton;
	private TextView titleView;
	private LinearLayout emptyView;
	private int selectedIndex = -1;

	/**
	 * Passed to the adapter: a message whose obj is a Message2 removes that notice, and any other
	 * message triggers loadNotices, which only reads the store when count is 0.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.obj instanceof Message2) {
				removeNotice((Message2) msg.obj);
			} else {
				loadNotices("visit");
			}
		}
	};

	private boolean isVisit = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "VisitNoticeActivity");
		setContentLayout(R.layout.plaza_at_msg_activity);
		showById(R.id.my_title_layout);
		isVisit = getIntent().getBooleanExtra("isVisit", true);
		initViews();
		registerReceiver4();
		setListeners();
		reloadNotices();
		// The same notification id is cancelled again in finish and onExitActivity.
		App.cancelNotification(-2073947324);
	}

	@Override
	public void finish() {
		super.finish();
		App.cancelNotification(-2073947324);
		App.sessionStore.clearUnread("visit");

		App.refreshTask("visit", true);

		// Both finish and onExitActivity unregister the receiver; Android throws
		// IllegalArgumentException on a second unregister, and that is caught here.
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onExitActivity() {
		super.onExitActivity();
		App.cancelNotification(-2073947324);
		App.sessionStore.clearUnread("visit");

		App.refreshTask("visit", true);

		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			adapter = null;
		}
		App.fromContext(this).getImageCache().setTagActive(true, "VisitNoticeActivity");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Item 0 asks to delete every notice (dialog action 2) and item 1 to mark all as read
		// (action 3). Neither action reads the passed Message2.
		switch (item.getItemId()) {
		case 0:
			showConfirmDialog(2, R.string.setting_leave_delete_all_dialog_msg,
					new Message2());
			break;

		case 1:
			showConfirmDialog(3,
					R.string.setting_system_is_read_all_dialog_msg,
					new Message2());
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	// 重新加载数据
	private void reloadNotices() {

		setScrollListener(listView);
		loadNotices("visit");

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	// 初始化视图
	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.view_back);
		titleView = (TextView) findViewById(R.id.title);
		setTextIfNotEmpty(titleView, this.getString(R.string.string_visit));
		initListView();
		// The adapter shares displayList and the handler, so list changes here and removal
		// requests from rows meet in the same state.
		adapter = new NewNoticeAdapter(this, displayList,
				App.layoutInflater, handler);
		listView.setAdapter(adapter);
	}

	// 对控件设置监听事件
	private void setListeners() {
		backButton.setOnClickListener(this);
	}

	private void initListView() {
		pullListView = (PullToRefreshListView) findViewById(R.id.offline_listview);
		listView = pullListView.getListView();
		listView.setOnItemLongClickListener(longClickListener);
		listView.setDivider(null);
		listView.setCacheColorHint(0);

		final TextView emptyTip = (TextView) findViewById(R.id.message_text);
		emptyTip.setText(getString(R.string.string_no_visit_info));
		setBackgroundRes(findViewById(R.id.bg_view),
				R.drawable.gap_pingjia);
		emptyView = (LinearLayout) findViewById(R.id.no_system_notice);
		// A pull starts a server reload through refreshFromServer.
		pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			public void onRefresh(
					PullToRefreshBase<ListView> refreshView) {
				refreshFromServer();
			}
		});
	}

	/**
	 * i selects the action. 0 deletes one notice from the store and, only if that succeeds, from
	 * the lists; 1 deletes from the store only and decrements count. 2 marks all as read and then
	 * deletes each one, and 3 only marks all as read. Only the left button runs an action; any
	 * other button dismisses the dialog.
	 */
	void showConfirmDialog(final int i, final int msgId,
			final Message2 message) {
		final CustomDialog dialog = CustomDialog.createDialog(this,
				false);
		dialog.setTitle(getString(R.string.home_dialog_title));
		dialog.setCallback(new CustomDialog.CustomDialogCallback() {

			public void onCancelPressed() {
			}

			public void onButtonClicked(View btn, int index) {

				if (btn.getId() == R.id.left_button) {
					if (i == 0) {
						boolean isSuccess = App.sessionStore
								.deleteNotice(message.getMessageId());

						if (isSuccess) {
							removeNotice(message);
						}
					} else if (i == 1) {
						App.sessionStore.deleteNotice(message
								.getMessageId());
						adapter.notifyDataSetChanged();
						count--;
					} else if (i == 2) {
						markAllRead();
						// 遍历副本，removeNotice 会修改 visitList
						for (Object item : new ArrayList(visitList)) {
							Message2 dm = (Message2) item;
							boolean isSuccess = App.sessionStore
									.deleteNotice(dm.getMessageId());
							if (isSuccess) {
								removeNotice(dm);
							}
						}
					} else if (i == 3) {
						markAllRead();
					}
					adapter.notifyDataSetChanged();
				} else {
					dialog.dismiss();
				}
			}
		});
		dialog.setMessage(getString(msgId));
		dialog.show();
	}

	private AdapterView.OnItemLongClickListener longClickListener = new AdapterView.OnItemLongClickListener() {

		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			final Message2 mesage = (Message2) displayList
					.get((int) id);
			showConfirmDialog(0, R.string.dialog_delete_notice, mesage);

			return true;
		}
	};

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, final Intent intent) {
			String action = intent.getAction();
			if (action == null)
				return;
			if (action.equals(NotifyActions.receiveLeaveMessage)) {
				// Resetting count to 0 is what lets loadNotices read the store again after the
				// lists are cleared.
				clearLists();
				count = 0;
				loadNotices("visit");
				App.refreshTask("visit", false);
			}
		}
	};

	/**
	 * Null is ignored. Otherwise the notice is removed from visitList and displayList, the adapter
	 * is refreshed and count goes down by one.
	 */
	void removeNotice(Message2 dm) {
		if (dm != null) {
			visitList.remove(dm);
			displayList.remove(dm);
			ArrayList dmList = new ArrayList();
			dmList.add(dm);
			cacheList.remove(dmList);
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
			count--;
		}
	}

	/**
	 * Sets only the in-memory read flag on each displayed Message2; it makes no sessionStore call.
	 */
	final void markAllRead() {
		if (displayList.size() > 0) {
			for (Object item : displayList) {
				Message2 msg = (Message2) item;
				msg.setRead(true);

			}
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	void loadNotices(String type) {

		// The store is read only when nothing has been loaded yet or after a reset. For example,
		// with 5 stored notices, count goes from 0 to 5 and both lists gain 5. A later call then
		// skips the store and only runs checkVisitCount.
		if (count == 0) {

			ArrayList dms = App.sessionStore
					.getNotices(type, count);
			count = dms.size();
			if (count < 20) {
			}

			if (dms.size() > 0) {
				visitList.addAll(dms);
				pullListView.setVisibility(View.VISIBLE);
				displayList.addAll(dms);
				adapter.notifyDataSetChanged();
				emptyView.setVisibility(View.GONE);
				// Selecting position displayList.size() scrolls to the last row.
				listView.setSelection(displayList.size());
			} else {
				pullListView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);

				// With no notices, the empty view is shown and NoticeManager is told to refresh
				// the "visit" chat user of type 6.
				UserInfo2 chatUser = new UserInfo2();
				chatUser.setJid("visit");
				chatUser.setType(6);
				NoticeManager.getInstance()
						.refreshChatUser(chatUser);
			}
		}

		checkVisitCount();

	}

	final void checkVisitCount() {
		int server = App.sessionStore.getVisitCount();
		if (visitList.size() >= server) {
		}
	}

	/**
	 * Synchronized on the activity; each pull starts a new VisitLoadTask with a single
	 * empty-string argument.
	 */
	synchronized final void refreshFromServer() {
		new VisitLoadTask(VisitNoticeActivity.this)
				.execute(new String[] { "" });
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_back:
			finish();
			break;
		}
	}

	final void clearLists() {
		if (visitList == null || displayList == null || cacheList == null) {
		} else {
			visitList.clear();
			displayList.clear();
			cacheList.clear();
		}
	}

	/**
	 * A notice already present, judged by equals, is moved to the end rather than listed twice.
	 * count still goes up by one: adding a to [a, b] gives [b, a].
	 */
	void addNotice(Message2 dm) {

		if (visitList.contains(dm)) {
			visitList.remove(dm);
			displayList.remove(dm);
		}
		visitList.add(dm);
		displayList.add(dm);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		count++;
		pullListView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}

	private void registerReceiver4() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.receiveLeaveMessage);
		registerReceiver(receiver, filter);
	}
}
