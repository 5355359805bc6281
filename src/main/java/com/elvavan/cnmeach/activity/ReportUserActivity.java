/*
 * Lets the user report another user or a chat bar, with a reason picked from the report_type
 * string array plus a required free-text comment. Intent extras choose the target and the path:
 * report_type 1 sends a chat-bar report, any other value sends a user report; each is a broadcast
 * guarded by the network and empty-text checks. Results come back through onShowReportUser or
 * onReportUserResult, which show a toast and close the screen. A receiver registered in onCreate
 * is unregistered in finish.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.calnovan.RequestInfo;

public class ReportUserActivity extends TitleBarActivity {
	private String jid;
	private boolean forShow;
	private String msgType;
	private String msgId;
	private int reportType;
	private String barId;
	private EditText contentEdit;
	private View spinner;
	private String[] types = null;
	/**
	 * Index into types, chosen through showReportTypeDialog; 0 by default, so the first reason is
	 * preselected.
	 */
	int typeIndex = 0;
	private final String tag = "ReportUserActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this,tag);
		types = getResources().getStringArray(R.array.report_type);
		jid = getIntent().getStringExtra("jid");
		forShow = getIntent().getBooleanExtra("forshow", false);
		msgId = getIntent().getStringExtra("msgid");
		msgType = getIntent().getStringExtra("msgtype");
		reportType = getIntent().getIntExtra("report_type", 0);
		barId = getIntent().getStringExtra("bar_id");
		// Builds the layout and looks up the views; updateReasonView then depends on types being
		// loaded above.
		onLoadError();
		updateReasonView();
		registerReportReceiver();
	}

	@Override
	protected void onResume() {
		// Reassigned on every resume before super.onResume runs.
		setBackView(findViewById(R.id.view_back));
		super.onResume();
	}

	private void onLoadError() {
		setTitleBarMode(Side.NON);
		setContentLayout(R.layout.report_user);
		hideTitleBar();

		spinner = findViewById(R.id.spinner);
		contentEdit = (EditText) findViewById(R.id.etContent);
		findViewById(R.id.bt_commit).setOnClickListener(this);
		findViewById(R.id.view_back).setOnClickListener(this);

		spinner.setOnClickListener(new ReportUserClickListener(this));
		setBackView(findViewById(R.id.view_back));
	}

	/**
	 * User report: sends the selected reason label as "reason" and the trimmed text as "comment".
	 * When a message id is present, msgtype is always sent as "2", whatever the msgtype extra
	 * held.
	 */
	private void onPlayStop() {
		if (!App.networkConnected) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_net_exception_tost_msg));
			return;
		}
		if (contentEdit.getText().toString().trim().length() == 0) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.txt_need_report_reason));
			return;
		}
		Intent intent = new Intent(NotifyActions.actionRequestReportUser);
		intent.putExtra("jid", jid);
		intent.putExtra("reason", types[typeIndex]);
		intent.putExtra("forshow", forShow);
		intent.putExtra("comment", contentEdit.getText().toString().trim());
		if (!TextUtils.isEmpty(msgId)) {
			intent.putExtra("msgid", msgId);
			intent.putExtra("msgtype", "2");
		}
		sendBroadcast(intent);
	}

	/**
	 * Chat-bar report: unlike the user path, the reason label goes in "type" and the typed text
	 * goes in "reason".
	 */
	private void registerActionReceiver() {
		if (!App.networkConnected) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_net_exception_tost_msg));
			return;
		}
		if (contentEdit.getText().toString().trim().length() == 0) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.txt_need_report_reason));
			return;
		}
		Intent intent = new Intent(NotifyActions.actionRequestToReportChatbar);
		intent.putExtra("bar_id", barId);
		intent.putExtra("type", types[typeIndex]);
		intent.putExtra("reason", contentEdit.getText().toString().trim());
		sendBroadcast(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_back:
			finish();
			break;

		case R.id.bt_commit:
			EventTracker.onEvent(this, "REPORT", new String[] { "动作" },
					new String[] { "提交" });
			if (reportType == 1) {
				registerActionReceiver();
			} else {
				onPlayStop();
			}
			break;
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Unregistering in finish means a second finish call would throw here; the catch only logs
		// it.
		try {
			unregisterReceiver(reportReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void registerReportReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.actionPageOpened);
		registerReceiver(reportReceiver, filter);
	}

	private BroadcastReceiver reportReceiver = new ReportUserKeyboardReceiver(
			this);

	final void showReportTypeDialog() {
		CustomDialog dialog = CustomDialog.createWithItems(this, false, types);
		dialog.setCancelable(true);
		dialog.setOnItemSelectedListener(new ReportUserIndexListener(this));
		dialog.onSignal();
	}

	final void updateReasonView() {
		setTextById(R.id.reason, types[typeIndex]);
	}

	@Override
	public void onShowReportUser(RequestInfo response) {
		super.onShowReportUser(response);
		// Flag 0 shows the success text that matches forShow, and flag 101 shows the
		// already-reported text; the screen closes whatever the flag.
		if (response.getFlags() == 0) {
			if (!forShow) {
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_report_msg));
			} else {
				ToastUtil.getInstance().showCenterToast(getString(R.string.TxtShowReportSuccess));
			}
		} else if (response.getFlags() == 101) {
			ToastUtil.getInstance().showCustomCenterToast(getString(R.string.string_re_report_toast));
		}
		finish();
	}

	@Override
	public void onReportUserResult(RequestInfo response) {
		super.onReportUserResult(response);
		// Only flag 0 shows a toast; any other flag just closes the screen.
		if (response.getFlags() == 0) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_report_msg));
		} else if (response.getFlags() == 999) {
		}
		finish();
	}

}
