/*
 * Lists hall messages from the local session store in a pull-to-refresh list, and handles
 * marriage, wedding and sworn actions started from those messages. onCreate first finds the views
 * and builds both adapters. It then registers a broadcast receiver, loads the stored messages and
 * starts a network request. Handler, task and listener classes reach private methods through the
 * static access$ bridges. Their results come back through the overridden request callbacks, which
 * hide the loading indicator and choose a toast or screen by result code. On finish or exit the
 * notification and hall unread count are cleared and the receiver is unregistered.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.InvitationAdapter;
import com.elvavan.cnmeach.branch.adapter.NewNoticeAdapter;
import com.elvavan.cnmeach.branch.misc.NoticeManager;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.util.GiftPopupManager;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.PullToRefreshListView;
import com.elvavan.duimianduixiang.R;
import net.dalrira.UserInfo2;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;
import net.dalrira.UserInfo;
import net.calnovan.RequestInfo;

import java.util.ArrayList;
import java.util.List;

public class HallMsgActivity extends TitleBarActivity implements
		View.OnClickListener {

	NewNoticeAdapter noticeAdapter = null;

	String targetJid;
	/** The marriage the current invitation actions are for (set by HallMsgMessageHandler, read by HallMsgInvitationTask). */
	String marryId;

	PullToRefreshListView offlineListView;

	/**
	 * This list backs noticeAdapter. addMessage, removeMessage and deleteMessage keep it in step
	 * with offlineMessages.
	 */
	ArrayList messages = new ArrayList();

	private ArrayList cachedMessages = new ArrayList();

	ArrayList offlineMessages = new ArrayList();
	/**
	 * Counts the loaded messages. loadLocalMessages reads the store only while this is 0, so it
	 * also marks whether a load has happened.
	 */
	int messageCount = 0;
	private int pendingIndex = -1;
	private ListView listView;

	private LinearLayout noSystemNoticeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "HallMsgActivity");
		setContentLayout(R.layout.plaza_at_msg_activity);
		// This must run before refreshList, because it assigns listView, offlineListView,
		// noSystemNoticeView and noticeAdapter, which the load step uses.
		onLoadError();
		initData();
		// Registers the receiver that finish and onExitActivity later unregister.
		onPlayStop();
		refreshList();
		// The same notification id is cleared again in finish and onExitActivity.
		App.cancelNotification(-2073947326);
		requestNotices();
	}

	static void access$1000(HallMsgActivity activity, int i) {
		activity.processAction(i);
	}

	static void access$1100(HallMsgActivity activity, int action, int messageResId, Message2 message) {
		activity.showConfirmDialog(action, messageResId, message);
	}

	static void access$1200(HallMsgActivity activity, String s) {
		activity.sendSwornBroadcast(s);
	}

	static void access$1400(HallMsgActivity activity, ArrayList list, String s) {
		activity.batchProcess(list, s);
	}

	static void access$1500(HallMsgActivity activity, Message2 message) {
		activity.removeMessage(message);
	}

	static void access$2000(HallMsgActivity activity, Message2 message) {
		activity.deleteMessage(message);
	}

	static void access$2300(HallMsgActivity activity, String s) {
		activity.onGrabSuccess(s);
	}

	static void access$2400(HallMsgActivity activity, Message2 message) {
		activity.addMessage(message);
	}

	/**
	 * Any non-null message lowers messageCount by one, even if it was not in the lists.
	 */
	void removeMessage(Message2 message) {
		if (message != null) {
			offlineMessages.remove(message);
			messages.remove(message);
			ArrayList removedMessages = new ArrayList();
			removedMessages.add(message);
			cachedMessages.remove(removedMessages);
			if (noticeAdapter != null) {
				noticeAdapter.notifyDataSetChanged();
			}

			messageCount -= 1;
		}
	}

	/**
	 * Passed to NewNoticeAdapter, which lets the list rows report actions back to this activity.
	 */
	private Handler adapterHandler = new HallMsgMessageHandler(this);

	/**
	 * Passed to InvitationAdapter for rows in the buy-invitation popup.
	 */
	private Handler inviteHandler = new HallMsgDispatchHandler(this);

	private AdapterView.OnItemLongClickListener itemLongClickListener = new HallMsgLongClickListener(this);

	/**
	 * Performs the same cleanup as onExitActivity, so whichever runs first does the work and the
	 * repeats are harmless.
	 */
	@Override
	public void finish() {
		super.finish();
		App.cancelNotification(-2073947326);
		App.sessionStore.clearUnread("hall");
		App.refreshTask("at", true);
		// onExitActivity may already have unregistered the receiver. A second unregisterReceiver
		// throws IllegalArgumentException, which is caught here.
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
		App.sessionStore.clearUnread("hall");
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
		App.fromContext(HallMsgActivity.this).getImageCache().release(true, "HallMsgActivity");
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
		// Item 0 asks to confirm action 2 and item 1 asks to confirm action 3, each with a new
		// empty Message2. HallMsgDeleteCallback receives the action and message when the user
		// confirms.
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

	private void onLoadError() {
		setCenterTextRes(R.string.string_hall_msg);
		setLeftImageMode(false);
		setRightVisible(true);

		setLeftImageClickListener(new HallMsgCloseListener(this));
		// This finds the list views, so it must precede the setAdapter call on listView below.
		registerActionReceiver();
		noticeAdapter = new NewNoticeAdapter(this, messages,
				App.layoutInflater, adapterHandler);
		this.listView.setAdapter(noticeAdapter);

		// The invitations list starts empty and is filled by onQingtiePriceInfo.
		invitationAdapter = new InvitationAdapter(invitations, inviteHandler);
	}

	/**
	 * Registers the receiver for incoming leave messages and sworn-details results.
	 */
	private void onPlayStop() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(NotifyActions.receiveLeaveMessage);
		intentFilter.addAction(NotifyActions.notifySwornDetailsResult);
		registerReceiver(receiver, intentFilter);
	}

	private InvitationAdapter invitationAdapter;

	private void registerActionReceiver() {
		this.offlineListView = (PullToRefreshListView) findViewById(R.id.offline_listview);
		this.listView = offlineListView.getRefreshableView();
		this.listView.setOnItemLongClickListener(this.itemLongClickListener);
		this.listView.setDivider(null);
		listView.setCacheColorHint(0);
		TextView messageText = (TextView) findViewById(R.id.message_text);
		messageText.setText(getString(R.string.string_new_message_tishi_leave));
		View bg = findViewById(R.id.bg_view);
		setBackgroundRes(bg, R.drawable.empty_09);
		noSystemNoticeView = (LinearLayout) findViewById(R.id.no_system_notice);

		offlineListView.setOnRefreshListener(new HallMsgRefreshListener(this));
	}

	private BroadcastReceiver receiver = new HallMsgReceiver(this);

	private void refreshList() {
		setScrollListener(listView);
		loadLocalMessages();
		if (noticeAdapter != null) {
			noticeAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Synchronized on the activity, so two threads cannot start the load task at the same moment.
	 */
	synchronized final void loadNotices() {
		new HallMsgLoadTask(this).execute(new String[] { "" });

	}

	final void onMessagesLoaded() {

	}

	/**
	 * When the store returns nothing, messageCount stays 0, so a later call tries again. Each
	 * empty result shows the empty view and sends NoticeManager a UserInfo2 with host "at" and
	 * speed level 5.
	 */
	final void loadLocalMessages() {
		if (messageCount == 0) {
			ArrayList loaded = App.sessionStore.loadMessages("hall",
					messageCount);
			this.messageCount = loaded.size();
			if (messageCount < 20) {

			}
			this.offlineMessages.addAll(loaded);

			if (offlineMessages.size() > 0) {
				offlineListView.setVisibility(View.VISIBLE);
				this.messages.addAll(offlineMessages);
				if (noticeAdapter != null)
					noticeAdapter.notifyDataSetChanged();
				noSystemNoticeView.setVisibility(View.GONE);
				// Selecting index messages.size() scrolls the list to its last row.
				listView.setSelection(messages.size());
			} else {
				offlineListView.setVisibility(View.GONE);
				noSystemNoticeView.setVisibility(View.VISIBLE);
				if (noticeAdapter != null)
					noticeAdapter.notifyDataSetChanged();

				final UserInfo2 chatUser = new UserInfo2();
				chatUser.setHost("at");
				chatUser.setSpeedLevel(5);
				NoticeManager.getInstance().updateNotice(chatUser);
			}
		}

		onMessagesLoaded();
	}

	/**
	 * Duplicates are detected with contains, which uses Message2.equals. A message already present
	 * changes nothing, including messageCount.
	 */
	private void addMessage(Message2 message){
		if (!offlineMessages.contains(message)){
			offlineMessages.add(message);
			messages.add(message);
			if (noticeAdapter != null)
				noticeAdapter.notifyDataSetChanged();
			messageCount += 1;
			offlineListView.setVisibility(View.VISIBLE);
			noSystemNoticeView.setVisibility(View.GONE);
		}
	}

	/**
	 * Does the same as removeMessage except for the cachedMessages step.
	 */
	private void deleteMessage(Message2 message) {
		if (message != null) {
			offlineMessages.remove(message);
			messages.remove(message);
			if (noticeAdapter != null) {
				noticeAdapter.notifyDataSetChanged();
			}

			messageCount -= 1;
		}
	}

	/**
	 * Every message gets its displayed flag set, then the adapter redraws once. An empty list does
	 * nothing.
	 */
	final void markAllRead() {
		if (messages.size() > 0) {
			ArrayList<Message2> allMessages = messages;
			for (Message2 tempMessage : allMessages) {
				tempMessage.setDisplayed(true);
			}
			if (noticeAdapter != null)
				noticeAdapter.notifyDataSetChanged();
		}
	}

	private void initData() {
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);

		switch (view.getId()) {
		case R.id.view_back:
			finish();
		}

	}

	/**
	 * A new dialog is built on each call. Its positive button runs HallMsgDeleteCallback with the
	 * given action and message, and onSignal shows it.
	 */
	void showConfirmDialog(int action, int messageResId,
			Message2 message) {
		CustomDialog customDialog = CustomDialog.create(this, false);
		customDialog.setTitle(getString(R.string.home_dialog_title));
		customDialog.setPositiveListener(new HallMsgDeleteCallback(this,
				customDialog, action, message));

		customDialog.setMessage(getString(messageResId));
		customDialog.onSignal();
	}

	/**
	 * The lists are cleared only when all three are non-null. messageCount is left as it is.
	 */
	final void clearMessages() {
		if (offlineMessages != null && messages != null && cachedMessages != null) {
			offlineMessages.clear();
			messages.clear();
			cachedMessages.clear();
		}
	}

	void onGrabSuccess(String id) {
		// Without network and login nothing is sent and no feedback is given here.
		if (App.checkNetAndLogin())
			new HallMsgMarryRequestTask(this, id)
					.execute(new String[] { "" });
	}

	private void openProposeActivity() {
		Intent intent = new Intent(HallMsgActivity.this, ProposeActivity.class);

		// The extras come from the last onWeddingInfo result. If marriageInfo is null, nothing is
		// launched.
		if (marriageInfo != null) {
			intent.putExtra("jid", marriageInfo.getWebsite());
			intent.putExtra("marJid", marriageInfo.getEmail());
			intent.putExtra("productPro", true);
			startActivityWithAnim(intent);
		}

	}

	private void openWeddingArrange() {
		Intent intent = new Intent(HallMsgActivity.this,
				WeddingCerArrangeActivity.class);

		// Unlike the other openers, this one also requires both spouse records.
		if (marriageInfo != null && firstSpouse != null && secondSpouse != null) {
			intent.putExtra("jid", marriageInfo.getWebsite());
			intent.putExtra("otherJid", marriageInfo.getEmail());
			startActivityWithAnim(intent);
		}
	}

	private void openMarry() {
		Intent intent = new Intent(HallMsgActivity.this, MarryActivity.class);

		if (marriageInfo != null) {
			intent.putExtra("jid", marriageInfo.getWebsite());
			intent.putExtra("other", marriageInfo.getEmail());
			startActivityWithAnim(intent);
		}

	}

	private void openWeddingInvitation() {
		Intent intent = new Intent(HallMsgActivity.this,
				WeddingInvitationActivity.class);

		if (marriageInfo != null) {
			intent.putExtra("marryId", marriageInfo.getHometown());
			startActivityWithAnim(intent);
		}

	}

	CustomDialog inviteDialog;

	/**
	 * Backs invitationAdapter. Results are appended and never cleared in this class.
	 */
	private ArrayList invitations = new ArrayList();
	
	private List tempList = new ArrayList();

	private void requestNotices() {
		if (App.checkNetAndLogin()) {
			showLoading();
			new HallMsgBroadcastTask(this)
					.execute(new String[] { "" });
		}
	}

	/**
	 * Shows the loading indicator only when the task is actually started. The matching result
	 * callback hides it.
	 */
	void batchProcess(ArrayList users, String id) {
		if (App.checkNetAndLogin()) {
			showLoading();
			new HallMsgMarryInviteTask(this, users, id)
					.execute(new String[] { "" });
		}

	}

	@Override
	public void onInviteWeddingUserResult(RequestInfo info) {
		super.onInviteWeddingUserResult(info);
		hideLoading();

		// Result code 0 is success and 101 offers to buy more invitations. 102 and 999 show error
		// toasts. Any other code only hides the loading indicator.
		switch (info.getSequence()) {
		case 0:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_invite_success));
			break;

		case 101:
			showBuyInvitationDialog();
			break;

		case 102:
			ToastUtil.getInstance()
					.showCenterToast(
							getString(R.string.string_this_wedding_no_exits));
			break;

		case 999:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_other_error_toast));
			break;
		}
	}

	@Override
	public void onBuyQingtie(RequestInfo info) {
		super.onBuyQingtie(info);
		hideLoading();
		switch (info.getSequence()) {
		case 0:
			// The popup is dismissed only while this activity is in front. buyPopup is assigned by
			// showBuyPopup.
			if (ActivityTracker.getInstance().isCurrentActivity(
					HallMsgActivity.this)) {
				buyPopup.dismiss();
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_buy_success_dialog_title));
			}
			break;

		case 101:
			ToastUtil.getInstance()
					.showCenterToast(
							getString(R.string.string_this_wedding_no_exits));
			break;

		case 102:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_no_money_alert));
			break;

		case 999:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_other_error_toast));
			break;
		}
	}

	@Override
	public void onQingtiePriceInfo(RequestInfo info) {
		super.onQingtiePriceInfo(info);
		hideLoading();

		switch (info.getSequence()) {
		case 0:
			ArrayList weddingInvitations = (ArrayList) info
					.getPayload();
			// A null or empty payload leaves the current invitations untouched.
			if (weddingInvitations != null && weddingInvitations.size() != 0) {
				invitations.addAll(weddingInvitations);
				invitationAdapter.notifyDataSetChanged();
			}
			break;
		}
	}

	private SignalListener buyCallback = new HallMsgRefreshCallback(this);

	private void showBuyInvitationDialog() {
		String msg = getString(R.string.string_buy_more_invication_dialog_content);
		// The dialog is created once and reused, so its title, text and listener are fixed at
		// first use.
		if (inviteDialog == null) {
			inviteDialog = CustomDialog.create(this, false);
			inviteDialog.setTitle(getString(R.string.string_buy_more_invitation));
			inviteDialog.setMessage(msg);
			inviteDialog.setPositiveText(getString(R.string.string_buy));
			inviteDialog.setPositiveListener(buyCallback);
		}
		inviteDialog.onSignal();
	}

	private PopupWindow buyPopup;

	/**
	 * Show the popup window to give users a choice of buying more invitations
	 */
	final void showBuyPopup() {
		buyPopup = GiftPopupManager.getInstance().showAdapterPopup(this,
				offlineListView, getString(R.string.string_buy_invitation),
				invitationAdapter);
	}

	void processAction(int action) {
		if (App.checkNetAndLogin()) {
			showLoading();
			new HallMsgInvitationTask(this, action)
					.execute(new String[] { "" });
		}
	}

	void sendSwornBroadcast(String id) {
		if (App.checkNetAndLogin()) {
			// The flag is set before the broadcast goes out and is only set when the network and
			// login check passes.
			broadcastSent = true;
			Intent intent = new Intent(
					NotifyActions.actionRequestSwornDetails);
			intent.putExtra("swornId", id);
			sendBroadcast(intent);
		}
	}

	boolean broadcastSent = false;

	final void sendMarryResultBroadcast(String marryId, String agreeOrDisagree) {
		// The marriage id and the agree or disagree value travel as the "marryId" and "yesOrNo"
		// extras.
		Intent intent = new Intent(NotifyActions.actionRequestResponseDivorce);
		intent.putExtra("marryId", marryId);
		intent.putExtra("yesOrNo", agreeOrDisagree);
		sendBroadcast(intent);
	}

	private UserInfo marriageInfo;
	private UserInfo2 firstSpouse;
	private UserInfo2 secondSpouse;

	@Override
	public void onResponseLihun(RequestInfo info) {
		super.onResponseLihun(info);
		hideLoading();
		switch (info.getSequence()) {
		case 101:
			ToastUtil
					.getInstance()
					.showCenterToast(
							getString(R.string.string_has_agree_or_this_marry_info_not_exits));
			break;

		case 102:
			ToastUtil
					.getInstance()
					.showCenterToast(
							getString(R.string.string_has_agree_or_this_marry_info_not_exits));
			break;

		case 103:
			ToastUtil
					.getInstance()
					.showCenterToast(
							getString(R.string.string_you_has_refuse_divorce));
			break;

		case 999:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_other_error_toast));
			break;
		}
	}

	@Override
	public void onWeddingInfo(RequestInfo info) {
		super.onWeddingInfo(info);
		hideLoading();

		switch (info.getSequence()) {
		case 0:
			// The user data holds the marriage record, and the payload and extra hold the two
			// spouse records used by the branches below.
			marriageInfo = (UserInfo) info.getUserData();
			firstSpouse = (UserInfo2) info.getPayload();
			secondSpouse = (UserInfo2) info.getExtra();

			if (marriageInfo != null
					&& !StringUtils.isBlank(marriageInfo.getHometown())) {

				// Score 1 opens the proposal screen. Score 2 opens the arrangement screen only
				// when the record's website equals the current jid, and shows a wait toast
				// otherwise. Score 3 reports a refused proposal. Scores 4 and 6 share a branch,
				// and 5 reports a finished wedding. Other scores do nothing.
				switch (marriageInfo.getScore()) {
				case 1:

					openProposeActivity();

					break;
				case 2:

					if (marriageInfo.getWebsite().equals(App.Session.getJid()))
						openWeddingArrange();
					else
						ToastUtil
								.getInstance()
								.showCenterToast(
										getString(R.string.string_wait_other_side_wedding_arrange));

					break;
				case 3:

					ToastUtil
							.getInstance()
							.showCenterToast(
									getString(R.string.string_message_refuse_this_propose));
					break;
				case 4:

				// Case 4 falls through to here. A spouse opens the marry screen and anyone else
				// opens the wedding invitation.
				case 6:
					if (marriageInfo != null && secondSpouse != null
							&& firstSpouse != null) {
						if (App.Session.getJid().equals(secondSpouse.getJid())
								|| App.Session.getJid().equals(
										firstSpouse.getJid()))
							openMarry();
						else
							openWeddingInvitation();
					}
					break;
				case 5:

					if (marriageInfo != null && secondSpouse != null
							&& firstSpouse != null) {
						if (App.Session.getJid().equals(secondSpouse.getJid())
								|| App.Session.getJid().equals(
										firstSpouse.getJid()))
							ToastUtil
									.getInstance()
									.showCenterToast(
											getString(R.string.string_message_has_married));
						else
							ToastUtil
									.getInstance()
									.showCenterToast(
											getString(R.string.string_message_wedding_has_finished));
					}
					break;
				}

			} else {
				// Reached when the marriage record is null or its hometown field is blank.
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_marry_info_no_exits));
			}

			break;

		case 101:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.stirng_no_exits_marry_info));
			break;
		}

	}
}
