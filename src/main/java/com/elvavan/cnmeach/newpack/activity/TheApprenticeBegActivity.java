/*
 * Shows a paged, expandable list of pending apprentice requests and keeps it in step with
 * broadcasts. onCreate builds the views, registers refreshReceiver for three notify actions, then
 * asks for the first page by broadcasting start and end indexes that continue from begList's
 * current size. Replies are handled by handleBegList, handleBegResult and handleBegCount, which
 * append to or clear begList, remove handled entries and refresh the adapter. A count stored in
 * App.sessionStore under "apprentice" is lowered as entries are handled and rebroadcast, and the
 * options menu opens a refuse-all confirmation dialog.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.ApprenticeBegAdapter;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.MediaMessage;
import net.dalrira.NotifyActions;

import java.util.ArrayList;

public class TheApprenticeBegActivity extends TitleBarActivity {

	private ExpandableListView expandableListView;
	private View emptyView;
	private View footerView;
	Button moreButton;

	private ApprenticeBegAdapter adapter;
	/**
	 * Number of rows asked for per request; a request starting at 0 covers indexes 0 through 19
	 * inclusive.
	 */
	private final int pageSize = 20;

	/**
	 * Backing list shared with the adapter, holding MediaMessage entries; it grows page by page,
	 * so its size is always the start index of the next request.
	 */
	private ArrayList begList = new ArrayList();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "TheApprenticeBegActivity");
		setContentLayout(R.layout.the_apprentice_beg_activity);
		setCenterTextRes(R.string.string_to_be_apprentice_title);
		// View setup runs before the receiver is registered because the handlers use the list,
		// footer and adapter it creates; registering then sends the first page request.
		onLoadError();
		onPlayStop();
		registerActionReceiver();
	}

	@Override
	public void finish() {
		// Unregistering happens in finish; the catch absorbs the exception Android throws when the
		// receiver is not currently registered.
		try {
			unregisterReceiver(refreshReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.finish();
	}

	private void onLoadError() {
		LayoutInflater inflater = LayoutInflater.from(this);
		setLeftImageMode(false);
		setLeftImage(R.drawable.setting_navi_bar_button);
		// The left title-bar image gets moreClickListener, which is a separate listener from the
		// footer's "more" button set below.
		setLeftImageClickListener(moreClickListener);
		expandableListView = (ExpandableListView) findViewById(R.id.expandable_list_beg);
		emptyView = findViewById(R.id.view_no_data);
		footerView = inflater.inflate(R.layout.settings_button_morebg_layout,
				null);
		moreButton = (Button) footerView.findViewById(R.id.get_more_btn);
		// The footer is attached before setAdapter, an order ListView required on older platform
		// versions.
		expandableListView.addFooterView(footerView);

		expandableListView.setGroupIndicator(null);
		expandableListView.setDivider(null);
		expandableListView.setChildDivider(null);
		expandableListView.setCacheColorHint(Color.TRANSPARENT);
		adapter = new ApprenticeBegAdapter(this, begList);
		expandableListView.setAdapter(adapter);
		moreButton.setOnClickListener(new MoreClickListener(this));
	}

	private void onPlayStop() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.notifyGetApprenticeBegList);
		filter.addAction(NotifyActions.notifyHandleApprenticeBegResult);
		filter.addAction(NotifyActions.notifyApprenticeBegCountReceived);
		registerReceiver(refreshReceiver, filter);
	}

	private void registerActionReceiver() {
		requestBegList();
	}

	final void requestBegList() {
		if (App.checkNetAndLogin()) {
			showLoading();
			// Example: with 20 entries loaded, start is 20 and end is 39, an inclusive range of
			// pageSize items; nothing is sent and no loading is shown when checkNetAndLogin fails.
			int start = begList.size();
			int end = start + pageSize - 1;

			Intent intent = new Intent(
					NotifyActions.actionRequestApprenticeBegList);
			intent.putExtra("start", start);
			intent.putExtra("end", end);
			sendBroadcast(intent);
		}
	}

	private BroadcastReceiver refreshReceiver = new BegReceiver(this);

	/** A page of requests (notifyGetApprenticeBegList). */
	void handleBegList(Intent intent) {
		int start = intent.getIntExtra("start", 0);
		int end = intent.getIntExtra("end", 0);
		ArrayList list = (ArrayList) intent.getSerializableExtra("beg_list");
		hideLoading();
		moreButton.setEnabled(true);
		// A page starting at 0 replaces the list, so a refresh from the top drops old entries
		// before new ones are appended.
		if (start == 0) {
			synchronized (begList) {
				begList.clear();
			}
		}
		expandableListView.setVisibility(View.VISIBLE);
		if (list != null && list.size() > 0) {
			synchronized (begList) {
				begList.addAll(list);
			}
			adapter.notifyDataSetChanged();
		}

		// fewer items than requested means this was the last page
		if ((end - start + 1) > list.size()) {
			expandableListView.removeFooterView(footerView);
		} else {
			// Example: asking for 20..39 and getting 7 items gives 20 > 7, so the footer is
			// removed; a full page re-adds it only when absent, so it is never attached twice.
			if (expandableListView.getFooterViewsCount() < 1)
				expandableListView.addFooterView(footerView);
		}

		// An empty list pushes a count of 0 into the session store and broadcast as well as
		// showing the empty view.
		if (begList.size() < 1) {
			updateApprenticeCount(0);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}

	/** Result of an agree / refuse (notifyHandleApprenticeBegResult). */
	void handleBegResult(Intent intent) {
		String operate = intent.getStringExtra("operate");
		// On success the entry is removed; on failure code "814" only shows a toast and keeps the
		// entry, while "815" removes the entry as on success and puts its nickname into the toast.
		if ("agree".equals(operate)) {
			boolean success = intent.getBooleanExtra("success", false);
			String jid = intent.getStringExtra("jid");
			if (success) {
				onGrabSuccess(jid);
			} else {
				String errorCode = intent.getStringExtra("errorCode");
				if ("814".equals(errorCode)) {
					ToastUtil.getInstance()
							.showCenterToast(
									getString(R.string.string_handle_apprentice_beg_failed_full));
				} else if ("815".equals(errorCode)) {
					MediaMessage message = onGrabSuccess(jid);
					if (message != null) {
						String formatStr = getString(R.string.string_handle_apprentice_beg_failed_exist_master);
						String confirmStr = String.format(formatStr, message
								.getMedia().getNickName());
						ToastUtil.getInstance().showCenterToast(confirmStr);
					}
				}
			}
		} else if ("refuse".equals(operate)) {
			// A jid removes that single entry; without one the whole list is cleared and the
			// stored count set to 0.
			String jid = intent.getStringExtra("jid");
			if (!TextUtils.isEmpty(jid)) {
				onGrabSuccess(jid);
			} else {
				clearList();
			}
		}
	}

	/** The server's pending-request count (notifyApprenticeBegCountReceived). */
	void handleBegCount(Intent intent) {
		int beganCount = intent.getIntExtra("count", 0);
		// A positive count re-requests from 0 to begList.size() + 1 (3 loaded asks for 0..4), and
		// the start of 0 makes handleBegList replace the list.
		if(beganCount > 0){
			// Returning here also skips the footer check below.
			if (!App.checkLogin() || !App.checkNetAndLogin())
				return;

			Intent it = new Intent(NotifyActions.actionRequestApprenticeBegList);
			it.putExtra("start", 0);
			it.putExtra("end", (begList.size() + 1));
			sendBroadcast(it);
			showLoading();
		}

		// Example: a count of 25 with 20 loaded re-adds the footer so more can be fetched.
		if (beganCount > begList.size()) {
			if (expandableListView.getFooterViewsCount() < 1)
				expandableListView.addFooterView(footerView);
		}
	}

	/**
	 * Resets to the empty state without any request and zeroes the stored count.
	 */
	private void clearList() {
		begList.clear();
		adapter.notifyDataSetChanged();
		emptyView.setVisibility(View.VISIBLE);
		updateApprenticeCount(0);
	}

	/**
	 * Returns the removed entry or null; only the first entry whose user jid matches is removed.
	 * The stored count is lowered by one and clamped at 0 (a stored 1 becomes 0 and shows the
	 * empty view), and an emptied list triggers a new request from index 0.
	 */
	private MediaMessage onGrabSuccess(String jid) {
		MediaMessage message = null;
		if (!TextUtils.isEmpty(jid)) {
			synchronized (begList) {
				for (int i = 0; i < begList.size(); i++) {
					MediaMessage item = (MediaMessage) begList.get(i);
					if (jid.equals(item.getMedia().getUserJid())) {
						message = item;
						begList.remove(i);
						adapter.notifyDataSetChanged();
						break;
					}
				}
			}
			if (message != null) {
				int count = App.sessionStore.getCount("apprentice") - 1;
				count = count > 0 ? count : 0;
				if (count < 1)
					this.emptyView.setVisibility(View.VISIBLE);
				if (begList.size() < 1)
					requestBegList();
				updateApprenticeCount(count);
			}
		}

		return message;
	}

	private void updateApprenticeCount(int count) {
		// 同时给app store里的拜师数量做更新
		App.sessionStore.setCount("apprentice", count);

		Intent countIntent = new Intent(
				NotifyActions.notifyApprenticeBegCountReceived);
		countIntent.putExtra("count", count);
		sendBroadcast(countIntent);
	}

	private OnClickListener moreClickListener = new BegClickListener(this);

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu is rebuilt each time it is shown with a single item, so any selection below
		// opens the refuse-all dialog.
		menu.clear();
		menu.add(getString(R.string.string_batch_delete));
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		showRefuseAllDialog();
		return super.onOptionsItemSelected(item);
	}

	private void showRefuseAllDialog() {

		CustomDialog confirm = null;

		confirm = new CustomDialog(this, false, false, "",
				getString(R.string.string_refuse_all_beg_master_request));
		confirm.setNegativeButtonBackground(R.drawable.dialogbox_button_cancel_selector);
		confirm.setNegativeButtonText(getString(R.string.dialog_cancel));

		// Both listeners receive the dialog instance; the left one is the confirm listener and the
		// right one the cancel listener.
		confirm.setLeftClickListener(new RefuseAllConfirmListener(this, confirm));

		confirm.setRightClickListener(new RefuseAllCancelListener(this, confirm));

		confirm.setCancelable(true);
		confirm.showDialog();
	}

}
