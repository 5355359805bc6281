/*
 * Shows the organization notice list. On creation it builds the title bar and a pull-to-refresh
 * list backed by visibleNotices, registers a broadcast receiver for incoming leave messages, and
 * loads the stored "orgmsg" messages once. addNotice, removeNotice and clearNotices keep
 * allNotices and visibleNotices in step, and noticeCount tracks how many notices were loaded or
 * added. Menu items lead to a confirm dialog whose listener acts on the notices. On release the
 * unread count is cleared and the receiver is unregistered. The activity also turns organization
 * invite responses into toasts and can open a share dialog.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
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
import com.elvavan.cnmeach.branch.adapter.NoticeType;
import com.elvavan.cnmeach.branch.misc.NoticeManager;
import com.elvavan.cnmeach.newpack.activity.OrganizationDetailActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.share.ShareParams;
import com.elvavan.cnmeach.share.ShareUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.PullToRefreshListView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.Iterator;

import net.dalrira.UserInfo2;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;
import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;

public class OrgMessageActivity extends TitleBarActivity {
	PullToRefreshListView pullRefreshList;
	private ListView listView;
	private ImageButton backButton;
	private TextView titleView;
	private LinearLayout emptyNoticeLayout;
	NewNoticeAdapter noticeAdapter = null;
	/**
	 * Set by the initial load and changed by addNotice and removeNotice; onGrabSuccess only loads
	 * while it is zero.
	 */
	int noticeCount = 0;
	ArrayList allNotices = new ArrayList();
	/**
	 * This is the list the adapter draws, so a change to it shows only after notifyDataSetChanged.
	 */
	ArrayList visibleNotices = new ArrayList();
	private ArrayList selectedNotices = new ArrayList();
	/**
	 * Handed to the adapter so its rows can post messages back to this activity.
	 */
	private Handler handler22 = new MessageHandler(this);
	
	private AdapterView.OnItemLongClickListener itemLongClickListener = new MessageLongClickListener(this);
	/**
	 * Registered in registerNoticeReceiver during initView and unregistered in onReleaseResources.
	 */
	private BroadcastReceiver noticeReceiver = new MessageReceiver(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(null);
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		App.pushActivity(this, this.getClass().getSimpleName());
		// The layout must be set before onPlayStop, which looks up its views.
		setContentLayout(R.layout.org_msg_layout);
		// onPlayStop must run first: it assigns backButton, which registerActionReceiver uses, and
		// it creates the list and adapter that onLoadError fills.
		onPlayStop();
		registerNoticeReceiver();
		registerActionReceiver();
		onLoadError();
		App.cancelNotification(-2073947323);
		setSwipeEnabled(false);
	}

	@Override
	public void onReleaseResources() {
		super.onReleaseResources();
		App.cancelNotification(-2073947323);
		App.sessionStore.clearUnread("orgmsg");
		App.refreshTask("org", true);
		// unregisterReceiver throws if the receiver is not registered, so a failure here is only
		// logged and release goes on.
		try {
			unregisterReceiver(noticeReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCustomHook() {
		super.onCustomHook();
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
		// Item 0 asks to delete all notices (type 2) and item 1 asks to mark all read (type 3);
		// the dialog's confirm listener carries out the action.
		switch (item.getItemId()) {
		case 0:
			showConfirmDialog(
					2,
					R.string.setting_leave_delete_all_dialog_msg,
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

	private void onLoadError() {
		setScrollListener(listView);

		// Relies on the adapter, list and empty layout that onPlayStop set up, since onGrabSuccess
		// uses them without null checks.
		onGrabSuccess("orgmsg");

		if (noticeAdapter != null)
			noticeAdapter.notifyDataSetChanged();

	}

	private void onPlayStop() {
		backButton = (ImageButton) findViewById(R.id.view_back);
		titleView = (TextView) findViewById(R.id.title);

		setTextIfNotEmpty(titleView,
				getString(R.string.TxtOrgNotice));
		setCenterText(getString(R.string.TxtOrgNotice));
		
		setRightVisible(false);
		initListView();
		// The adapter holds visibleNotices itself, so later edits to that list need only a
		// notifyDataSetChanged.
		noticeAdapter = new NewNoticeAdapter(this,
				visibleNotices, App.layoutInflater, handler22);
		noticeAdapter.noticeType = NoticeType.TYPE_ORG;

		listView.setAdapter(noticeAdapter);
		setClickById(R.id.org_home, this);
	}

	private void registerActionReceiver() {
		backButton.setOnClickListener(this);
	}

	private void initListView() {
		pullRefreshList = (PullToRefreshListView) findViewById(R.id.offline_listview);
		this.listView = pullRefreshList.getListView();
		listView.setOnItemLongClickListener(itemLongClickListener);

		listView.setDivider(null);
		listView.setCacheColorHint(Color.TRANSPARENT);
		TextView emptyView = (TextView) findViewById(R.id.message_text);
		emptyView.setText(getString(R.string.TxtNoOrgMessageInfo));
		setBackgroundRes(findViewById(R.id.bg_view),
				R.drawable.gap_pingjia);
		emptyNoticeLayout = (LinearLayout) findViewById(R.id.no_system_notice);
		this.pullRefreshList.setOnRefreshListener(new OrgMessageRefreshListener(this));
		
	}

	void showConfirmDialog(final int type, final int msg,
			final Message2 ind) {
		CustomDialog dialog = CustomDialog.create(this, false);
		dialog.setTitle(getString(R.string.home_dialog_title));
		// The type and notice go to the listener, which acts only when the user confirms.
		dialog.setOnConfirmListener(new MessageActionListener(this, dialog, type, ind));
		dialog.setMessage(getString(msg));
		dialog.onSignal();
	}

	void removeNotice(Message2 outstandingInd) {
		if (outstandingInd != null) {
			allNotices.remove(outstandingInd);
			visibleNotices.remove(outstandingInd);
			ArrayList indList = new ArrayList();
			indList.add(outstandingInd);
			selectedNotices.remove(indList);
			if (noticeAdapter != null)
				noticeAdapter.notifyDataSetChanged();
			// The count drops whenever a non-null notice is passed, whether or not it was in the
			// lists.
			noticeCount--;
		}
	}

	final void markAllRead() {
		if (visibleNotices.size() > 0) {

			Iterator it = visibleNotices.iterator();
			while (it.hasNext()) {
				Message2 outstandingNote = (Message2) it.next();
				outstandingNote.setRead(true);
			}
			if (noticeAdapter != null)
				noticeAdapter.notifyDataSetChanged();
		}
	}

	void onGrabSuccess(String type) {
		// Loading happens only while nothing is counted, so the offset passed is always 0, and a
		// call after a successful load just reaches onNoticesChanged.
		if (noticeCount == 0) {
			final ArrayList indList = App.sessionStore
					.loadMessages(type, noticeCount);
			noticeCount = indList.size();
			if (indList.size() > 0) {
				allNotices.addAll(indList);
				pullRefreshList.setVisibility(View.VISIBLE);
				visibleNotices.addAll(indList);
				noticeAdapter.notifyDataSetChanged();
				emptyNoticeLayout.setVisibility(View.GONE);
				listView.setSelection(visibleNotices.size());
			} else {
				// With no stored messages the list is hidden and the empty-state layout is shown
				// instead.
				pullRefreshList.setVisibility(View.GONE);
				emptyNoticeLayout.setVisibility(View.VISIBLE);

				// 清空CHATUSER的NOTICE
				UserInfo2 cu = new UserInfo2();
				cu.setHost("org");
				cu.setSpeedLevel(7);
				NoticeManager.getInstance().updateNotice(cu);

			}
		}
		

		onNoticesChanged();
	}

	final void onNoticesChanged() {
	}

	final synchronized void startLoadTask() {
		// synchronized lets only one thread at a time start a task through this activity; the task
		// gets a single empty string argument.
		new LoadMessagesTask(this).execute(new String[]{""});
	}
	

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.view_back:
			finish();
			break;
		case R.id.org_home:
			// The detail screen opens only for a joined chat room and gets its id as the "id"
			// extra; otherwise a toast is shown.
			if (LooveeService.instance.chatRoom != null && LooveeService.instance.chatRoom.isJoined()){
				Intent intent = new Intent(this, OrganizationDetailActivity.class);
				intent.putExtra("id", LooveeService.instance.chatRoom.getId());
				startActivityWithAnim(intent);
			}else{
				ToastUtil.getInstance().showCustomCenterToast(getString(R.string.string_no_add_org));
			}
			break;
		}
	}

	final void clearNotices() {
		// Empties all three lists but leaves noticeCount and the adapter untouched, so the view
		// keeps its old rows until the adapter is notified.
		if (allNotices != null && visibleNotices != null
				&& selectedNotices != null) {
			allNotices.clear();
			visibleNotices.clear();
			selectedNotices.clear();
		}
	}

	void addNotice(Message2 outstanding) {
		// An equal notice already present is removed first, so a repeat moves to the end instead
		// of appearing twice; noticeCount still rises by one on every call.
		if (allNotices.contains(outstanding)) {
			allNotices.remove(outstanding);
			visibleNotices.remove(outstanding);
		}
		allNotices.add(outstanding);
		visibleNotices.add(outstanding);

		if (noticeAdapter != null)
			noticeAdapter.notifyDataSetChanged();
		noticeCount++;
		// Adding any notice switches from the empty state back to the list.
		pullRefreshList.setVisibility(View.VISIBLE);
		emptyNoticeLayout.setVisibility(View.GONE);
	}

	private void registerNoticeReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(NotifyActions.receiveLeaveMessage);
		registerReceiver(noticeReceiver, intentFilter);
	}

	@Override
	public void onXmppRspOrgInvite(RequestInfo info){
		super.onXmppRspOrgInvite(info);
		hideLoading();
		
		String requestType = info.getRequestType();
		String txtMsg = getString(R.string.string_prepaid_card_msg9);
		// With flag 0 the request type picks the text: "agree" shows join success and any other
		// type shows the refusal. A non-zero flag picks a failure text: 805, 808 and 999 reuse the
		// 803 text and 807 reuses the 806 text. Any unlisted flag keeps the default message set
		// above.
		if(info.getFlags()==0){
			if("agree".equals(requestType)){
				txtMsg = getString(R.string.TxtOrgJoinSuccess);
			}else{
				txtMsg = getString(R.string.TxtOrgRefuseJoin);
			}
		}else{
			switch (info.getFlags()) {
			case 801:
				txtMsg=getString(R.string.TxtOrgJoinFail801);
				break;
			case 802:
				txtMsg=getString(R.string.TxtOrgJoinFail802);
				break;
			case 803:
				txtMsg=getString(R.string.TxtOrgJoinFail803);
				break;
			case 804:
				txtMsg=getString(R.string.TxtOrgJoinFail804);
				break;
			case 805:
				txtMsg=getString(R.string.TxtOrgJoinFail803);
				break;
			case 806:
				txtMsg=getString(R.string.TxtOrgJoinFail806);
				break;
			case 807:
				txtMsg=getString(R.string.TxtOrgJoinFail806);
				break;
			case 808:
				txtMsg=getString(R.string.TxtOrgJoinFail803);
				break;
			case 999:
				txtMsg=getString(R.string.TxtOrgJoinFail803);
				break;
			}
		}
		

		ToastUtil.getInstance().showCenterToast(txtMsg);
	}
	
	
	void sendOrgRequest(String nick, String anylinkurl, String pid){
		// Builds share parameters of type 10, with pid as the raw text and nick as the link
		// summary. It then opens the share dialog with both boolean flags false, the fixed code
		// "50203" and the given link.
		ArrayList<String> channel = ShareUtils.getShareChannels(this);
		ShareParams sp = new ShareParams();
		sp.type = 10;
		sp.rawText = pid;
		sp.linkSummary = nick;
		if(pendingState==14){
		}
		
		super.showShareDialog(channel, sp, false,false,"50203",anylinkurl);
	}
	
	private int pendingState = 0;
}
