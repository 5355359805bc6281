/*
 * Shows the user's notice messages in a pull-to-refresh list, with an empty-state panel when there
 * are none. On create, cached "tips" messages are copied from the session store into loadedList
 * and noticeList; noticeList is the list the adapter was built with. A broadcast for new leave
 * messages appends the store's latest message, and a pull to refresh starts a background load
 * task. A long press, a handler message from the adapter, or a menu item leads to deletion or
 * mark-read, mostly through a confirm dialog.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.adapter.NewNoticeAdapter;
import com.elvavan.cnmeach.branch.misc.NoticeManager;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.view.PullToRefreshListView;
import com.elvavan.duimianduixiang.R;
import net.dalrira.UserInfo2;
import net.dalrira.ChatMessage;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;

import java.util.ArrayList;

public class NoticeMsgActivity extends TitleBarActivity implements
		OnClickListener {

	PullToRefreshListView pullListView;
	NewNoticeAdapter noticeAdapter = null;

	/**
	 * noticeList was handed to the adapter. loadedList is what addNotice checks for duplicates.
	 * clearedList is only ever emptied, in clearAllLists.
	 */
	ArrayList noticeList = new ArrayList();
	private ArrayList clearedList = new ArrayList();
	ArrayList loadedList = new ArrayList();

	/**
	 * A value of zero is the only state in which loadCachedNotices reads the store. addNotice
	 * raises it by one and removeNotice lowers it by one.
	 */
	int noticeCount = 0;
	private int selectedIndex = -1;

	private ListView noticeListView;
	private LinearLayout noSystemNoticeLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(NoticeMsgActivity.this, "NoticeMsgActivity");
		setContentLayout(R.layout.plaza_at_msg_activity);
		// setupEmptyState finds the list views and creates the adapter, so it must run before
		// registerActionReceiver and refreshList, which use them.
		setupEmptyState();
		initData();
		registerActionReceiver();
		refreshList();
		App.cancelNotification(-2073947321);
	}

	@Override
	public void finish() {
		// Clears the "tips" cache and refreshes the "at" task after finishing. onExitActivity
		// unregisters the same receiver, and unregistering an unregistered receiver throws
		// IllegalArgumentException, which is why the call sits inside try.
		super.finish();
		App.cancelNotification(-2073947321);
		App.sessionStore.clearCache("tips");
		App.refreshTask("at", true);

		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onExitActivity() {
		super.onExitActivity();
		App.cancelNotification(-2073947326);
		App.sessionStore.clearCache("tips");
		App.refreshTask("at", true);

		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (noticeAdapter != null) {
			noticeAdapter = null;
		}
		App.fromContext(this).getImageCache().release(true, "NoticeMsgActivity");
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
		// Menu item 0 opens a type-2 confirm dialog and item 1 a type-3 one, each with an empty
		// Message2 because neither acts on a single message.
		switch (item.getItemId()) {
		case 0:
			showConfirmDialog(2,
					R.string.setting_leave_delete_all_dialog_msg,
					new Message2());
			break;
		case 1:
			showConfirmDialog(3,
					R.string.setting_system_is_read_all_dialog_msg,
					new Message2());
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void setupEmptyState() {
		setCenterTextRes(R.string.string_notice_msg);
		setLeftImageMode(false);
		setRightVisible(true);
		setLeftImageClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		loadNoticeViews();

		// The adapter is given noticeHandler2. A handler message with arg1 set to
		// ACTION_SINGLE_DELETE and a Message2 in obj removes that notice from the lists.
		noticeAdapter = new NewNoticeAdapter(this, noticeList,
				App.layoutInflater, noticeHandler2);
		noticeListView.setAdapter(noticeAdapter);

	}

	/**
	 * Created as a field with the no-argument Handler constructor, so it runs on the looper of the
	 * thread that builds the activity.
	 */
	private Handler noticeHandler2 = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			Message2 mMessage = (Message2) msg.obj;

			int arg1 = msg.arg1;
			switch (arg1) {
			case Session.ACTION_SINGLE_DELETE:
				removeNotice(mMessage);
				break;
			default:
				break;
			}
		}

	};

	private void registerActionReceiver() {
		IntentFilter mIntentFilter = new IntentFilter();
		mIntentFilter.addAction(NotifyActions.receiveLeaveMessage);
		registerReceiver(receiver, mIntentFilter);
	}

	private void loadNoticeViews() {
		pullListView = (PullToRefreshListView) findViewById(R.id.offline_listview);
		// Item long clicks and list settings go to the inner ListView that the pull-to-refresh
		// wrapper holds.
		noticeListView = pullListView.getRefreshableView();
		noticeListView.setOnItemLongClickListener(itemLongClickListener);
		noticeListView.setDivider(null);
		noticeListView.setCacheColorHint(0);
		((TextView) findViewById(R.id.message_text))
				.setText(getString(R.string.string_new_message_tishi_leave));
		setBackgroundRes(this.findViewById(R.id.bg_view), R.drawable.empty_09);
		noSystemNoticeLayout = (LinearLayout) findViewById(R.id.no_system_notice);
		pullListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				requestNoticeMessages();
			}

		});
	}

	private void refreshList() {
		setScrollListener(noticeListView);
		loadCachedNotices();
		if (noticeAdapter != null) {
			noticeAdapter.notifyDataSetChanged();
		}
	}

	// Loads the notice messages in the background.
	final synchronized void requestNoticeMessages() {
		// Each pull to refresh starts a new task. The method is synchronized on the activity, so
		// two calls only serialize the task launch.
		new NoticeMsgLoadTask(this).execute(new String[] { "" });
	}

	final void onListLoaded() {
	}

	final void loadCachedNotices() {
		// Reads the store only when noticeCount is zero, passing that zero as the second argument.
		// With 3 cached messages, noticeCount becomes 3, the list is shown and scrolled to its
		// end. With none, the empty panel is shown and NoticeManager is updated with a UserInfo2
		// whose host is "at" and whose speed level is 5.
		if (noticeCount == 0) {
			ArrayList list = App.sessionStore.loadList(
					"tips", noticeCount);
			noticeCount = list.size();
			if (noticeCount < 20) {
			}
			loadedList.addAll(list);
			if (loadedList.size() > 0) {
				pullListView.setVisibility(View.VISIBLE);
				noticeList.addAll(loadedList);
				if (noticeAdapter != null) {
					noticeAdapter.notifyDataSetChanged();
				}
				noSystemNoticeLayout.setVisibility(View.GONE);
				noticeListView.setSelection(noticeList.size());
			} else {
				pullListView.setVisibility(View.GONE);
				noSystemNoticeLayout.setVisibility(View.VISIBLE);
				if (noticeAdapter != null) {
					noticeAdapter.notifyDataSetChanged();
				}
				UserInfo2 mCachedCharUser = new UserInfo2();
				mCachedCharUser.setHost("at");
				mCachedCharUser.setSpeedLevel(5);
				NoticeManager.getInstance().updateNotice(mCachedCharUser);
			}
		}
		onListLoaded();
	}

	void addNotice(Message2 mMessage) {
		// contains uses Message2.equals, so a message already present is ignored and neither the
		// count nor the views change.
		if (!loadedList.contains(mMessage)) {
			loadedList.add(mMessage);
			noticeList.add(mMessage);
			if (noticeAdapter != null) {
				noticeAdapter.notifyDataSetChanged();
			}
			noticeCount++;
			pullListView.setVisibility(View.VISIBLE);
			noSystemNoticeLayout.setVisibility(View.GONE);
		}
	}

	void removeNotice(Message2 mMessage) {
		// A null message is ignored, for example when the handler message carries no obj.
		if (mMessage != null) {
			loadedList.remove(mMessage);
			noticeList.remove(mMessage);
			if (noticeAdapter != null) {
				noticeAdapter.notifyDataSetChanged();
			}
			noticeCount--;
		}
	}

	final void markAllRead() {
		// Sets the displayed flag only on the in-memory messages and redraws the list; the store
		// is not touched here.
		if (noticeList.size() > 0) {
			for (Message2 mChatMessage : (ArrayList<Message2>) noticeList) {
				mChatMessage.setDisplayed(true);
			}
			if (noticeAdapter != null) {
				noticeAdapter.notifyDataSetChanged();
			}
		}
	}

	private void initData() {
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.view_back:
			NoticeMsgActivity.this.finish();
			break;
		default:
			break;
		}
	}

	private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView parent, View view,
				int position, long id) {
			Message2 mMessage = (Message2) parent
					.getItemAtPosition(position);
			String messageUser = "";
			// Both branches read getFrom, so the sender is the same whatever isShowSummary
			// returns.
			if (mMessage.isShowSummary()) {
				messageUser = mMessage.getFrom();
			} else {
				messageUser = mMessage.getFrom();
			}

			// A delete dialog is offered only when the sender is not the session user, not the
			// conference flag, and the message type is not AT_SOMEONE. A friend-request action, or
			// a ChatMessage with a non-empty action, gets the plain delete text; every other
			// message gets the delete-and-friend text.
			if (!messageUser.equalsIgnoreCase(App.Session.getJid())
					&& !messageUser.equalsIgnoreCase(StoreService.FLAG_CONFERENCE)
					&& mMessage.getType() != Message2.AT_SOMEONE) {
				if ("addfriend".equals(mMessage.getAction())||
						(mMessage instanceof ChatMessage && 
								mMessage.getAction() != null && !"".equals(mMessage.getAction()))) {
					showConfirmDialog(Session.ACTION_SINGLE_DELETE,
							R.string.message_item_delete, mMessage);
				} else {
					showConfirmDialog(Session.ACTION_SINGLE_DELETE,
							R.string.message_item_delete_and_friend, mMessage);
				}
			}
			// Returning false leaves the long click unconsumed.
			return false;
		}
	};

	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (NotifyActions.receiveLeaveMessage.equals(action)) {
				// The new message comes from the session store's last non-blocked message, not
				// from the intent's extras.
				Message2 mMessage = App.sessionStore.getLastMessageWithoutBlocked();
				addNotice(mMessage);
			}
		}
	};

	void showConfirmDialog(final int type, int messageId, final Message2 mMessage) {
		final CustomDialog dialog = CustomDialog.newOneButtonDialog(
				this, false);
		dialog.setTitle(this.getString(R.string.home_dialog_title));
		dialog.setPositiveListener(new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog2, int which) {
				// ACTION_SINGLE_DELETE removes the message from the store and then from the lists.
				// Type 2 starts the delete task and type 3 the mark-read task, each with this
				// activity and an empty string. The dialog is dismissed for every type.
				switch (type) {
				case Session.ACTION_SINGLE_DELETE:
					App.sessionStore.deleteTipsItemMessage(mMessage);
					removeNotice(mMessage);
					break;
				case 2:
					new NoticeMsgDeleteTask(NoticeMsgActivity.this)
							.execute("");
					break;
				case 3:
					new NoticeMsgMarkReadTask(NoticeMsgActivity.this)
							.execute("");
					break;
				}
				dialog.dismiss();
			}
		});
		dialog.setMessage(getString(messageId));
		dialog.onSignal();
	}

	final void clearAllLists() {
		// Each list is cleared in place, so the adapter keeps the same noticeList object.
		if ((loadedList != null) && (noticeList != null) && (clearedList != null)) {
			loadedList.clear();
			noticeList.clear();
			clearedList.clear();
		}
	}

}
