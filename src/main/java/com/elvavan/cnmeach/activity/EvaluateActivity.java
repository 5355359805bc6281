/*
 * Shows stored praise notices in a pull-to-refresh list that is backed by two parallel lists and
 * an adapter sharing one of them. onCreate builds the views and the adapter, registers the
 * receiver, and then loads the first batch from the session store. Later notices enter through
 * addMessage and leave through removeMessage, and each keeps itemCount in step. The handler,
 * receiver, listeners, dialog callback and load task are each constructed with this activity,
 * which lets them reach its package-private members.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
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
import com.elvavan.cnmeach.view.PullToRefreshListView;
import com.elvavan.duimianduixiang.R;
import net.dalrira.UserInfo2;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Lists the notices stored in the "praise" session. Leaving by finish() or onExitActivity() marks that
 * session read and unregisters the receiver.
 */
public class EvaluateActivity extends BaseActivity implements View.OnClickListener {

	NewNoticeAdapter adapter = null;
	/**
	 * Count of notices held. loadMessages reads the store only while this is 0, so it also acts as
	 * a loaded flag.
	 */
	int itemCount = 0;

	/**
	 * messages and noticeList receive the same add and remove calls, and noticeList is the list
	 * handed to the adapter.
	 */
	ArrayList messages = new ArrayList();
	ArrayList noticeList = new ArrayList();
	private ArrayList selectedList = new ArrayList();

	private ImageButton backButton;
	private TextView titleView;

	PullToRefreshListView refreshListView;
	private LinearLayout noDataView;
	private ListView listView;

	private int startIndex = -1;
	/**
	 * Passed to the adapter in initViews. Field initialization creates it before onCreate runs.
	 */
	private Handler handler = new PraiseHandler(EvaluateActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "EvaluateActivity");
		setContentLayout(R.layout.plaza_at_msg_activity);
		showById(R.id.my_title_layout);
		// initViews must come first because it creates the adapter that initData attaches and
		// finds the list and empty views that loadMessages toggles.
		initViews();
		// The receiver is registered before the first load, so broadcasts delivered during the
		// load are not lost.
		registerPraiseReceiver();
		initListeners();
		initData();
		// This is the same id that finish() and onExitActivity() cancel, so a pending notification
		// is cleared on entry as well as on exit.
		App.cancelNotification(-2073947354);
	}

	/**
	 * finish() and onExitActivity() do the same cleanup, so both may run. The second unregisterReceiver
	 * then throws IllegalArgumentException, which the try block absorbs.
	 */
	@Override
	public void finish() {
		super.finish();
		App.cancelNotification(-2073947354);
		App.sessionStore.markSessionRead("praise");
		App.refreshTask("praise", true);

		try {
			this.unregisterReceiver(this.receiver);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	@Override
	public void onExitActivity() {
		super.onExitActivity();
		App.cancelNotification(-2073947354);
		App.sessionStore.markSessionRead("praise");
		App.refreshTask("praise", true);

		try {
			this.unregisterReceiver(this.receiver);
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

		App.fromContext((Context) this).getImageCache().setTagActive(true, "EvaluateActivity");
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
		int itemId = item.getItemId();
		// Item 0 opens the confirmation with id 2 and the delete-all text, and item 1 opens it
		// with id 3 and the read-all text. Both pass a new empty Message2, and nothing is changed
		// until the dialog's positive button is used.
		switch (itemId) {
		case 0:
			showConfirmDialog(2, R.string.setting_leave_delete_all_dialog_msg,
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

	private void initData() {
		// The adapter is attached before loadMessages fills noticeList, so the
		// notifyDataSetChanged calls that follow redraw the rows.
		listView.setAdapter(adapter);
		setScrollListener(listView);
		loadMessages("praise");

		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.view_back);
		titleView = (TextView) findViewById(R.id.title);
		setTextIfNotEmpty(titleView,
				getString(R.string.string_message_center_evaluate_notice));
		initRefreshList();

		// The adapter is given noticeList, and every later change to that list here is followed by
		// notifyDataSetChanged.
		adapter = new NewNoticeAdapter(EvaluateActivity.this, noticeList,
				App.layoutInflater, this.handler);
	}

	private void initListeners() {
		backButton.setOnClickListener(this);
	}

	private void initRefreshList() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.offline_listview);
		listView = refreshListView.getRefreshableView();
		listView.setOnItemLongClickListener(longClickListener);
		listView.setDivider(null);
		listView.setCacheColorHint(0);

		TextView messageTxt = (TextView) findViewById(R.id.message_text);
		messageTxt
				.setText(getString(R.string.string_new_message_tishi_pingjia));
		View view = findViewById(R.id.bg_view);

		setBackgroundRes(view, R.drawable.gap_pingjia);

		noDataView = (LinearLayout) findViewById(R.id.no_system_notice);
		refreshListView.setOnRefreshListener(new EvaluateRefreshListener(this));

	}

	private AdapterView.OnItemLongClickListener longClickListener = new DeleteMessageLongClickListener(
			EvaluateActivity.this);

	void showConfirmDialog(final int id, final int msgId,
			final Message2 message) {
		final CustomDialog dialog = CustomDialog
				.newOneButtonDialog(EvaluateActivity.this, false);
		dialog.setTitle(getString(R.string.home_dialog_title));
		// The positive button runs DeleteConfirmCallback with the dialog, the action id and the
		// message, so one dialog serves both menu actions.
		dialog.setPositiveListener(new DeleteConfirmCallback(
				EvaluateActivity.this, dialog, id, message));
		dialog.setMessage(getString(msgId));
		dialog.onSignal();
	}

	/**
	 * Removes the message from both lists by equals, and a null message changes nothing. itemCount
	 * drops by one, so removing the last notice brings it to 0 and the next loadMessages call
	 * reads the store again.
	 */
	void removeMessage(Message2 message) {
		if (message != null) {
			messages.remove(message);
			noticeList.remove(message);
			ArrayList onceList = new ArrayList();
			onceList.add(message);
			selectedList.remove(onceList);
			if (adapter != null)
				adapter.notifyDataSetChanged();

			itemCount--;
		}
	}

	final void markAllRead() {
		// An empty list is skipped. Otherwise every notice is flagged displayed and the rows are
		// redrawn once.
		if (noticeList.size() > 0) {
			Iterator it = noticeList.iterator();
			while (it.hasNext()) {
				Message2 message = (Message2) it.next();
				message.setDisplayed(true);
			}
			if (adapter != null)
				adapter.notifyDataSetChanged();
		}
	}

	@SuppressWarnings("unchecked")
	void loadMessages(String from) {

		// The store is read only when nothing is loaded, starting at offset itemCount, which is 0
		// here. If the store returns 12 notices, itemCount becomes 12 and every later call goes
		// straight to flushSession.
		if (itemCount == 0) {
			ArrayList oldMessageList = App.sessionStore.getMessages(from, itemCount);
			itemCount = oldMessageList.size();
			if (itemCount < 20) {
			}

			if (oldMessageList.size() > 0) {
				messages.addAll(oldMessageList);
				refreshListView.setVisibility(View.VISIBLE);
				noticeList.addAll(oldMessageList);
				if (adapter != null)
					adapter.notifyDataSetChanged();

				noDataView.setVisibility(View.GONE);
				// Selecting the position after the last row scrolls the list to its bottom.
				listView.setSelection(messages.size());

			} else {
				// When nothing is loaded, the empty view replaces the list and NoticeManager still
				// receives an update keyed by the praise host.
				refreshListView.setVisibility(View.GONE);
				noDataView.setVisibility(View.VISIBLE);

				UserInfo2 cUser = new UserInfo2();
				cUser.setHost("praise");
				cUser.setSpeedLevel(4);
				NoticeManager.getInstance().updateNotice(cUser);
			}
		}

		// The store is flushed on every call, including calls that skip loading.
		flushSession();
	}

	final void flushSession() {
		App.sessionStore.flush();
	}

	final synchronized void loadPraises() {
		PraiseLoadTask task = new PraiseLoadTask(this);
		task.execute(new String[] { "" });
	}

	@Override
	public void onClick(View item) {
		switch (item.getId()) {
		case R.id.view_back:
			finish();
			break;
		default:
			break;
		}
	}

	private BroadcastReceiver receiver = new PraiseMessageReceiver(
			EvaluateActivity.this);

	final void clearLists() {
		// The three lists are cleared together so they stay in step.
		if (messages != null && noticeList != null && selectedList != null) {
			messages.clear();
			noticeList.clear();
			selectedList.clear();
		}
	}

	void addMessage(Message2 message) {
		// A message already in messages, compared by equals, is ignored and leaves itemCount
		// unchanged. A new one goes into both lists, raises itemCount and replaces the empty view
		// with the list.
		if (!messages.contains(message)) {
			messages.add(message);
			noticeList.add(message);
			if (adapter != null)
				adapter.notifyDataSetChanged();

			itemCount++;
			refreshListView.setVisibility(View.VISIBLE);
			noDataView.setVisibility(View.GONE);

		}
	}

	/**
	 * Only receiveLeaveMessage is delivered. Unregistration happens in finish() and onExitActivity().
	 */
	private void registerPraiseReceiver() {
		IntentFilter f = new IntentFilter();
		f.addAction(NotifyActions.receiveLeaveMessage);
		registerReceiver(this.receiver, f);
	}

}
