/*
 * Shows pending join requests for an organization and fetches them in pages through broadcasts.
 * onCreate builds an expandable list, registers a receiver and calls requestList, which sends the
 * current start and end indexes. onRequestOrg appends the returned page, and refreshList redraws
 * the list and moves the window past what is loaded. Agreeing or rejecting broadcasts the action,
 * starts a WaitDialogTask2, and removes the row locally before any reply arrives. The adapter gets
 * the handler, whose messages trigger a single reject (0x110) or a reload (0x111). goBack reports
 * the remaining count and the first avatar to the service listener before closing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.ImageCallback;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.dalrira.NotifyActions;
import net.dalrira.OrganizationIdentity;
import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;

public class OrganizationReqlistActivity extends BaseActivity implements
		View.OnClickListener, ImageCallback {
	private final String tag = "OrganizationReqlistActivity";
	/**
	 * True from onStop until the next onStart.
	 */
	boolean stopped = false;

	ExpandableListView orgList;
	private View footerView;
	private TextView emptyText;
	com.elvavan.cnmeach.newpack.adapter.OrganizationRequestAdapter requestAdapter;
	private RelativeLayout moreLayout;

	/**
	 * Set from request.isEncrypted() in onRequestOrg; it decides whether refreshList shows the
	 * "more" row or removes the footer.
	 */
	private boolean hasMore;
	
	ArrayList requests = new ArrayList();
	private Button moreButton;
	private LayoutInflater inflater;

	/**
	 * Only one task is kept; each new action stops the previous one with stopWaiting before
	 * replacing it.
	 */
	WaitDialogTask2 requestTask;

	IntentFilter intentFilter = new IntentFilter();

	private int startIndex = 0;
	/**
	 * endIndex is kept 19 above startIndex: 0 and 19 for the first page, then moved on by
	 * refreshList and the "more" button.
	 */
	private int endIndex = startIndex + 19;

	/**
	 * Holds the group that was expanded last.
	 */
	int selectedIndex = -1;

	boolean pendingFlag = false;
	
	private ImageButton backButton;
	private ImageButton squareButton;
	
	/**
	 * The handler keeps only a WeakReference, so pending messages do not keep a finished activity
	 * alive; messages that arrive after it is collected are dropped.
	 */
	private Handler handler = new ReqlistMessageHandler(
			OrganizationReqlistActivity.this);

	class ReqlistMessageHandler extends Handler {
		private final WeakReference<OrganizationReqlistActivity> mActivity;

		public ReqlistMessageHandler(OrganizationReqlistActivity activity) {
			mActivity = new WeakReference<OrganizationReqlistActivity>(
					activity);
		}

		@Override
		public void handleMessage(Message msg) {
			OrganizationReqlistActivity activity = mActivity.get();
			if (activity != null) {
				switch (msg.what) {
				case 0x110:
					// msg.obj must be the jid String of the request to reject. A single reject is
					// sent, not reject-all.
					rejectRequests((String) msg.obj, false);
					ToastUtil.getInstance().showCenterToast(
							getString(R.string.string_organization_reject_application));
					break;
				case 0x111:
					requestList();
					break;
				default:
					break;
				}
			}
		}
	}
	private ExpandableListView.OnGroupClickListener groupClickListener = new ExpandableListView.OnGroupClickListener() {

		@Override
		public boolean onGroupClick(ExpandableListView parent, View v,
				int groupPosition, long id) {
			// Returning true consumes taps on a group header, so ExpandableListView's own
			// tap-to-toggle never runs.
			return true;
		}
	};
	private ExpandableListView.OnGroupExpandListener groupExpandListener = new ExpandableListView.OnGroupExpandListener() {

		@Override
		public void onGroupExpand(int groupPosition) {
			selectedIndex = groupPosition;
			if (groupPosition == -1) {
				return;
			}
			// Only one request stays expanded at a time
			int count = requestAdapter.getGroupCount();
			// Collapsing the other groups also fires groupCollapseListener for each one, which
			// hides the soft keyboard.
			for (int i = 0; i < count; i++) {
				if (i != groupPosition) {
					orgList.collapseGroup(i);
				}
			}
		}
	};
	private ExpandableListView.OnGroupCollapseListener groupCollapseListener = new ExpandableListView.OnGroupCollapseListener() {

		@Override
		public void onGroupCollapse(int groupPosition) {
			if (groupPosition == -1) {
				return;
			}
			InputMethodManager imm = (InputMethodManager) OrganizationReqlistActivity.this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the keyboard only when an input method is active, so collapsing a group never
			// leaves it open over the list.
			if (imm != null && imm.isActive()) {
				imm.hideSoftInputFromWindow(orgList.getWindowToken(), 0);
			}
		}
	};
	private BroadcastReceiver receiver = new ReqlistBroadcastReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, tag);
		setContentLayout(R.layout.organizationreqlist);
		initViews();
		registerReceivers();
		requestList();
	}

	@Override
	protected void onResume() {
		setBackView(findViewById(R.id.view_back));
		super.onResume();
		// Clears the notification posted under this id once the list is on screen.
		App.notificationManager.cancel(-2073947335);
	}

	private void initViews() {
		inflater = LayoutInflater.from(OrganizationReqlistActivity.this);
		setBackView(findViewById(R.id.view_back));
		backButton = (ImageButton) findViewById(R.id.view_back);
		squareButton = (ImageButton) findViewById(R.id.square_button);
		orgList = (ExpandableListView) findViewById(R.id.org_expandlist);
		emptyText = (TextView) findViewById(R.id.no_orgreqlistitem_tv);

		orgList.setGroupIndicator(null);
		orgList.setDivider(null);
		orgList.setChildDivider(null);
		orgList.setCacheColorHint(Color.TRANSPARENT);
		// The footer is added before setAdapter because older Android versions reject
		// addFooterView after an adapter is set.
		addFooter();

		requestAdapter = new com.elvavan.cnmeach.newpack.adapter.OrganizationRequestAdapter(
				OrganizationReqlistActivity.this, handler);
		requestAdapter.setGroupId(tag);
		orgList.setAdapter(requestAdapter);

		orgList.setOnGroupClickListener(groupClickListener);
		orgList.setOnGroupExpandListener(groupExpandListener);
		orgList.setOnGroupCollapseListener(groupCollapseListener);
		backButton.setOnClickListener(this);
	}

	/**
	 * Agrees to one request. The row leaves the local list at once, without waiting for a reply.
	 * With an empty jid, only the loading indicator is shown.
	 */
	void handleRequest(String jid) {
		if (App.checkNetAndLogin()) {
			showLoading();
			if (!StringUtils.isEmpty(jid)) {
				Intent intent = new Intent(
						NotifyActions.actionRequestOrganizationJoinAgree);
				intent.putExtra("jid", jid);
				OrganizationReqlistActivity.this.sendBroadcast(intent);
				if (requestTask != null) {
					requestTask.stopWaiting();
				}
				requestTask = new WaitDialogTask2(OrganizationReqlistActivity.this);
				requestTask.execute(new String[] { "" });
				removeRequest(jid);
				refreshList();
			}
		}
	}

	/**
	 * With isAll true and jid null, one broadcast rejects every request, and the local list is
	 * cleared instead of searched.
	 */
	void rejectRequests(String jid, boolean isAll) {
		if (App.checkNetAndLogin()) {
			showLoading();
			Intent intent = new Intent(
					NotifyActions.actionRequestOrganizationJoinReject);
			if (!StringUtils.isEmpty(jid)) {
				intent.putExtra("jid", jid);
			}
			intent.putExtra("isall", isAll);
			OrganizationReqlistActivity.this.sendBroadcast(intent);
			if (requestTask != null) {
				requestTask.stopWaiting();
			}
			requestTask = new WaitDialogTask2(OrganizationReqlistActivity.this);
			requestTask.execute(new String[] { "" });
			if (!isAll) {
				removeRequest(jid);
				refreshList();
			} else {
				if (requests != null) {
					requests.clear();
				}
				refreshList();
			}
		}
	}

	private View addFooter() {
		footerView = LayoutInflater.from(OrganizationReqlistActivity.this).inflate(
				R.layout.settings_button_morebg_layout, null);
		moreButton = (Button) footerView.findViewById(R.id.get_more_btn);
		moreLayout = (RelativeLayout) footerView.findViewById(R.id.more_layout);
		// Stays hidden until refreshList sees hasMore.
		moreLayout.setVisibility(View.GONE);
		orgList.addFooterView(footerView);
		moreButton.setOnClickListener(new ReqlistClickListener());
		return footerView;
	}

	/**
	 * Sends the current window; the reply comes back through onRequestOrg.
	 */
	final void requestList() {
		if (App.checkNetAndLogin()) {
			showLoading();
			Intent intent = new Intent(
					NotifyActions.actionRequestOrganizationReqlist);
			intent.putExtra("startIndex", startIndex);
			intent.putExtra("endIndex", endIndex);
			OrganizationReqlistActivity.this.sendBroadcast(intent);
		}
	}

	private void registerReceivers() {
		intentFilter.addAction(NotifyActions.notifyOrganizationInfor);
		intentFilter.addAction(NotifyActions.notifyOrganizationJoinAgree);
		intentFilter.addAction(NotifyActions.notifyOrganizationJoinReject);
		intentFilter.addAction(NotifyActions.notifyOrganizationDissolve);
		intentFilter.addAction(NotifyActions.notifyOrganizationKickoutByOther);
		registerReceiver(receiver, intentFilter);
	}

	@Override
	protected void onStop() {
		this.stopped = true;
		super.onStop();
		App.fromContext(this).getImageCache().setTagActive(false, "OrganizationReqlistActivity");
	}

	@Override
	protected void onStart() {
		super.onStart();
		this.stopped = false;
	}

	@Override
	public void finish() {
		// Registering first keeps unregisterReceiver from failing on an unregistered receiver
		try {
			registerReceiver(receiver, intentFilter);
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		App.fromContext(this).getImageCache().setTagActive(true, "OrganizationReqlistActivity");
		try {
			registerReceiver(receiver, intentFilter);
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the empty text when no requests remain. Otherwise it shows the list and either reveals
	 * the "more" row or drops the footer.
	 */
	final void refreshList() {
		hideLoading();
		if (requests != null && requests.size() > 0) {
			orgList.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
			requestAdapter.setGroups(requests);
			if (hasMore) {
				moreLayout.setVisibility(View.VISIBLE);
			} else {
				orgList.removeFooterView(footerView);
			}
			if (requests != null) {
				// The next page starts after the loaded rows. Example: 20 loaded gives 20 and 39.
				startIndex = requests.size();
				endIndex = startIndex + 19;
			}
		} else {
			orgList.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
        case R.id.view_back:
            goBack();
            break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		goBack();
	}

	/**
	 * Passes the remaining request count and the first request's avatar to
	 * the listener, then closes.
	 */
	private void goBack() {
		// Example: three requests left reports "3" and the first one's avatar, or "" if that
		// avatar is null. An empty list reports "0" and "".
		if (LooveeService.instance.listener != null) {
			if (requests != null && requests.size() > 0) {
				OrganizationIdentity request = (OrganizationIdentity)requests.get(0);
				String url = "";
				if (request != null && request.getAvatarUrl() != null) {
					url = request.getAvatarUrl();
				}
				LooveeService.instance.listener.setRequestCount(requests.size()+"");
				LooveeService.instance.listener.setRequestAvatar(url);
			} else {
				LooveeService.instance.listener.setRequestCount("0");
				LooveeService.instance.listener.setRequestAvatar("");
			}
		}
		setResult(Activity.RESULT_OK);
		finish();
	}

	/**
	 * Removes only the first request whose jid matches. Each non-null entry must have a non-null
	 * jid, or equals throws.
	 */
	private void removeRequest(String jid) {
		if (!StringUtils.isEmpty(jid)) {
			if (requests != null && requests.size() > 0) {
				for (int i = 0; i < requests.size(); i++) {
					OrganizationIdentity request = (OrganizationIdentity)requests.get(i);
					if (request != null && request.getJid().equals(jid)) {
						requests.remove(i);
						break;
					}
				}
			}
		}
	}

	/**
	 * Shows a one-button dialog with the standard title and the given message.
	 */
	public void showErrorDialog(String string, String jid) {
		CustomDialog dialog = CustomDialog.newOneButtonDialog(OrganizationReqlistActivity.this, false);
		dialog.setTitle(getString(R.string.home_dialog_title));
		dialog.setMessage(string);
		dialog.onSignal();
	}

	public class ReqlistClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The window is recomputed from the current size, because local removals may have
			// shrunk the list since the last refreshList.
			startIndex = requests.size();
			endIndex = startIndex + 19;
			requestList();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu is cleared and inflated again each time it is prepared, so items never pile up.
		menu.clear();
		getMenuInflater().inflate(R.menu.organization_reqlist_menu, menu);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.reject_all_menu:
			rejectRequests(null, true);
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onRequestOrg(RequestInfo request) {
		super.onRequestOrg(request);
		hideLoading();
		if (requestTask != null) {
			requestTask.stopWaiting();
		}
		// A null payload leaves the list unchanged, but refreshList still runs to hide the loading
		// indicator.
		ArrayList list = (ArrayList)request.getPayload();
		hasMore = request.isEncrypted();
		if (list != null) {
			if (requests != null) {
				requests.addAll(list);
			} else {
				requests = list;
			}
		}
		refreshList();
	}

}
