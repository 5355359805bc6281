/*
 * Lists plaza notices stored locally under the "plaza" type and keeps the list in step with live
 * messages. onCreate sets up the title bar, finds the pull-to-refresh list, attaches
 * NewNoticeAdapter over noticeItems, registers noticeReceiver for leave-message broadcasts, then
 * fills the list from App.sessionStore. loadedNotices and noticeItems change together in addNotice
 * and removeNotice, with noticeCount tracking additions and gating the local load. finish and
 * releaseActivity cancel the notification, mark the type read and unregister the receiver.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import net.dalrira.Message2;

import java.util.ArrayList;
import java.util.Iterator;

public class PlazaAtActivity extends TitleBarActivity implements View.OnClickListener {
	/**
	 * listView is the inner list of this view, taken from getRefreshableView in
	 * registerActionReceiver.
	 */
	PullToRefreshListView noticeListView;
	ListView listView;
	NewNoticeAdapter noticeAdapter = null;
	/**
	 * Backing list of noticeAdapter, so it is changed in place and each change is followed by
	 * notifyDataSetChanged.
	 */
	ArrayList noticeItems = new ArrayList();
	private ArrayList cachedNotices = new ArrayList();
	ArrayList loadedNotices = new ArrayList();
	/**
	 * Zero means no local load has happened yet; loadLocalNotices does nothing while it is
	 * non-zero.
	 */
	int noticeCount = 0;
	private LinearLayout noSystemNoticeView;
	private int pendingId = -1;
	private Handler loadHandler = new PlazaAtHandler(this);
	private AdapterView.OnItemLongClickListener itemLongClickListener = new PlazaItemLongClickListener(this);

	private BroadcastReceiver noticeReceiver = new PlazaMessageReceiver(this);

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		App.pushActivity(this, "PlazaAtActivity");
		setContentLayout(R.layout.plaza_at_msg_activity);
		// onLoadError calls registerActionReceiver, which assigns listView before the adapter is
		// set on it, so this call must follow setContentLayout.
		onLoadError();
		initEmptyState();
		onPlayStop();
		loadNotices();
		// The same notification id is cancelled again in finish and releaseActivity.
		App.cancelNotification(-2073947326);
	}

	@Override
	public void finish() {
		super.finish();
		App.cancelNotification(-2073947326);
		App.sessionStore.markTypeRead("plaza");
		App.refreshTask("at", true);
		// If both finish and releaseActivity run, the second unregisterReceiver throws
		// IllegalArgumentException, which is logged here.
		try {
			unregisterReceiver(noticeReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void releaseActivity() {
		super.releaseActivity();
		App.cancelNotification(-2073947326);
		App.sessionStore.markTypeRead("plaza");
		App.refreshTask("at", true);
		try {
			unregisterReceiver(noticeReceiver);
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

		// Releases image cache entries held under this activity's tag.
		App.fromContext((Context) this).getImageCache().release(true, "PlazaAtActivity");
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

		switch (item.getItemId()) {
		// Item 0 asks for deletion of all notices (dialog type 2), item 1 for marking all read
		// (type 3); each passes a new Message2.
		case 0:
			showNoticeDialog(2, R.string.setting_leave_delete_all_dialog_msg, new Message2());
			break;
		case 1:
			showNoticeDialog(3, R.string.setting_system_is_read_all_dialog_msg, new Message2());
			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(item);

	}

	/**
	 * Sets the title, makes the left button finish the activity through PlazaFinishClickListener
	 * and builds the adapter with loadHandler.
	 */
	private void onLoadError() {
		setCenterTextRes(R.string.string_message_center_plaza_at_notice);
		setLeftImageMode(false);
		setRightVisible(true);
		setLeftImageClickListener(new PlazaFinishClickListener(this));
		registerActionReceiver();
		noticeAdapter = new NewNoticeAdapter(this, noticeItems, App.layoutInflater, loadHandler);
		listView.setAdapter(noticeAdapter);

	}

	private void onPlayStop() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(net.dalrira.BroadcastActions.receiveLeaveMessage);
		this.registerReceiver(noticeReceiver, intentFilter);
	}

	private void registerActionReceiver() {
		noticeListView = (PullToRefreshListView) findViewById(R.id.offline_listview);
		listView = noticeListView.getRefreshableView();
		listView.setOnItemLongClickListener(itemLongClickListener);
		listView.setDivider(null);
		listView.setCacheColorHint(Color.TRANSPARENT);
		TextView message = (TextView) findViewById(R.id.message_text);
		message.setText(getString(R.string.string_new_message_tishi_leave));
		setBackgroundRes(findViewById(R.id.bg_view), R.drawable.empty_09);
		noSystemNoticeView = (LinearLayout) findViewById(R.id.no_system_notice);
		noticeListView.setOnRefreshListener(new PlazaRefreshListener(this));
	}

	/**
	 * Attaches the scroll listener before the local load fills the list.
	 */
	private void loadNotices() {
		setScrollListener(listView);
		loadLocalNotices();

		if (noticeAdapter != null) {
			noticeAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Starts a new PlazaLoadTask on each call, synchronized on the activity.
	 */
	synchronized final void refreshNotices() {
		(new PlazaLoadTask(this)).execute(new String[] { "" });
	}

	final void onNoticesLoaded() {
	}

	final void loadLocalNotices() {

		if (noticeCount == 0) {
			// The offset passed is noticeCount, which is always 0 inside this branch.
			ArrayList tmpLoadedNotices = App.sessionStore.queryMessages("plaza", noticeCount);
			noticeCount = tmpLoadedNotices.size();

			if (noticeCount < 20) {
			}
			
			loadedNotices.addAll(tmpLoadedNotices);
			
			if (loadedNotices.size() > 0) {
				// 有实况未读信息

				noticeListView.setVisibility(View.VISIBLE);

				noticeItems.addAll(loadedNotices);

				if (noticeAdapter != null) {
					noticeAdapter.notifyDataSetChanged();
				}
				// 有实况未读信息
				noSystemNoticeView.setVisibility(View.GONE);
				// Selecting position noticeItems.size() scrolls the list to its bottom.
				listView.setSelection(noticeItems.size());
			} else {

				noticeListView.setVisibility(View.GONE);
				// 无实况信息
				noSystemNoticeView.setVisibility(View.VISIBLE);

				if (noticeAdapter != null) {
					noticeAdapter.notifyDataSetChanged();
				}
				// With no notices, a UserInfo2 with host "at" and speed level 5 is passed to
				// NoticeManager.updateNotice.
				UserInfo2 user = new UserInfo2();
				user.setHost("at");
				user.setSpeedLevel(5);
				NoticeManager.getInstance().updateNotice(user);

			}
		}
		onNoticesLoaded();

	}

	/**
	 * Duplicates are dropped by contains, which compares with Message2.equals; a new notice also
	 * reveals the list and hides the empty view.
	 */
	void addNotice(Message2 message2) {
		if (!loadedNotices.contains(message2)) {
			loadedNotices.add(message2);
			noticeItems.add(message2);
			if (noticeAdapter != null) {
				noticeAdapter.notifyDataSetChanged();
			}
			noticeCount++;

			noticeListView.setVisibility(View.VISIBLE);

			noSystemNoticeView.setVisibility(View.GONE);
		}
	}

	/**
	 * A null message is ignored; otherwise it leaves both lists and noticeCount drops by one.
	 */
	void removeNotice(Message2 message2) {

		if (message2 != null) {

			loadedNotices.remove(message2);
			noticeItems.remove(message2);
			if (noticeAdapter != null) {
				noticeAdapter.notifyDataSetChanged();
			}
			noticeCount--;
		}
	}

	/**
	 * Marks each shown notice displayed, then redraws once.
	 */
	final void markAllRead() {

		if (noticeItems.size() > 0) {

			for (Iterator<Message2> iterator = noticeItems.iterator(); iterator.hasNext();) {
				Message2 message2 = iterator.next();
				message2.setDisplayed(true);
			}

			if (noticeAdapter != null) {
				noticeAdapter.notifyDataSetChanged();
			}
		}
	}

	private void initEmptyState() {
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.view_back:
			this.finish();
			break;

		default:
			break;
		}

	}

	/**
	 * The confirm listener receives the dialog, the action type and the message, and acts when the
	 * positive button is pressed.
	 */
	void showNoticeDialog(final int type, int messageRes, final Message2 ms) {
		final CustomDialog mDialog = CustomDialog.create(this, false);
		mDialog.setTitle(getString(R.string.home_dialog_title));
		mDialog.setPositiveListener(new PlazaDeleteConfirmListener(this, mDialog, type, ms));
		mDialog.setMessage(getString(messageRes));
		mDialog.onSignal();
	}
	/**
	 * Clears all three notice lists only when none of them is null.
	 */
	final void clearNotices() {
		if (loadedNotices != null && noticeItems != null && cachedNotices != null) {
			loadedNotices.clear();
			noticeItems.clear();
			cachedNotices.clear();
		}
	}
}
