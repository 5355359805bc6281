/*
 * Lets the user give points to another account, identified by a username typed as a uid.
 * submitTransfer checks the two inputs, then broadcasts a one-result user search and locks the
 * form while it waits. handlePhotoResult reads that search result: it opens a confirmation dialog
 * naming the recipient, or unlocks the form if nobody was found. sendTransferRequest broadcasts
 * the actual transfer. handleGalleryResult unlocks the form and turns the outcome, or its error
 * code, into a message dialog. The uid, amount and found user are kept in fields between these
 * steps, so the later steps use the values that were last validated.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;

import java.util.ArrayList;

/**
 * 积分转赠
 * 
 */
public class PointsTransferActivity extends TitleBarActivity {

	/**
	 * Set only after submitTransfer's checks pass, so it is at least MIN_TRANSFER_POINTS. It is
	 * sent by sendTransferRequest and is the fallback amount in the success message.
	 */
	private long transferPoints;

	/**
	 * First hit of the user search. The success message reads its nickname, so it must be set
	 * before a successful result is handled.
	 */
	private UserInfo2 userInfo;

	ProgressBar progressBar;

	private final String TAG = "PointsTransferActivity";

	/**
	 * 积分转账可输入的最低积分。
	 */
	final private int MIN_TRANSFER_POINTS = 2000;

	private EditText uidEdit;

	private EditText pointsEdit;

	private Button transferButton;

	/**
	 * Recipient uid captured at submit time, so later edits to the field do not change the search
	 * key, the transfer target or the messages.
	 */
	private String uid;

	/**
	 * Registered in onPlayStop for three actions and unregistered in finish.
	 */
	private BroadcastReceiver resultReceiver = new PointsTransferReceiver(this);
																				
	/**
	 * One listener serves both the title bar's left image and the transfer button.
	 */
	private View.OnClickListener clickListener = new PointsTransferClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, TAG);
		setContentLayout(R.layout.points_transfer_activity);
		// Binds the views and the click listener; it must run before anything touches uidEdit,
		// pointsEdit or progressBar.
		onLoadError();
		// Registers resultReceiver; registerActionReceiver, called next, does nothing.
		onPlayStop();
		registerActionReceiver();
	}

	@Override
	public void finish() {
		try {
			// unregisterReceiver throws IllegalArgumentException when the receiver is not
			// registered, so the catch lets finish still reach super.finish().
			unregisterReceiver(resultReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.finish();
	}

	private void onLoadError() {
		setCenterTextRes(R.string.string_transfer_points);
		setLeftImageMode(false);
		setLeftBackground(R.drawable.setting_navi_bar_button);
		setLeftImageClickListener(clickListener);
		uidEdit = (EditText) findViewById(R.id.edit_uid);
		pointsEdit = (EditText) findViewById(R.id.edit_point);
		transferButton = (Button) findViewById(R.id.button_transfer_points);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		transferButton.setOnClickListener(clickListener);
	}

	private void onPlayStop() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.getSearchEvent);
		filter.addAction(NotifyActions.pointsTransferResult);
		filter.addAction(NotifyActions.actionPageOpened);
		registerReceiver(resultReceiver, filter);
	}

	private void registerActionReceiver() {
	}

	// ///////////////////////////////////// Events /////////////////////////////////////////

	void setInputsEnabled(boolean enabled) {
		uidEdit.setEnabled(enabled);
		pointsEdit.setEnabled(enabled);
		transferButton.setEnabled(enabled);
	}

	final void hideKeyboard() {
		try {
			// getCurrentFocus() can return null when no view has focus; the resulting exception is
			// caught and only printed.
			App.inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 点击转赠按钮之后尝试进行积分转赠。
	 */
	final void submitTransfer() {
		// Checks run in order and stop at the first failure, each showing its own toast and
		// leaving the form enabled.
		String strUid = uidEdit.getText().toString();
		String strPoints = pointsEdit.getText().toString();
		long iPoints = 0L;
		if (TextUtils.isEmpty(strUid)) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_transfer_points_uid_empty_tip));
			return;
		} else if (strUid.length() < 6 || strUid.length() > 10) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_transfer_points_uid_length_tip));
			return;
		}
		// Blocks a transfer to the logged-in account's own username.
		if (strUid.equals(App.currentAccount.getUsername())) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_transfer_points_no_allow_transfer_point_tip));
			return;
		}
		if (TextUtils.isEmpty(strPoints)) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_transfer_points_point_empty_tip));
			return;
		} else {
			// Text that does not parse becomes 0, so "abc" fails the minimum check below with the
			// invalid-points toast, not a separate parse error.
			iPoints = NumberParser.parseLongOrDefault(strPoints, 0);
			// With the minimum at 2000, "1999" is rejected and "2000" is accepted.
			if (iPoints < MIN_TRANSFER_POINTS) {
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_transfer_points_point_invalid_tip));
				return;
			}
		}
		this.uid = strUid;
		this.transferPoints = iPoints;
		// The search result decides whether a confirmation dialog appears; the transfer is not
		// sent from here.
		sendUserQuery();
		// The form stays disabled and the progress bar visible until a result handler re-enables
		// them.
		setInputsEnabled(false);
		progressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * 查询用户网聊信息，以便提示对方用户名称是否无误
	 */
	private void sendUserQuery() {
		Intent intent = new Intent(NotifyActions.actionRequestSearchUser);
		// Searches by username for the typed uid. start "0" and end "1" ask for a single result,
		// and all extras are strings.
		intent.putExtra("type", "username");
		intent.putExtra("key", uid);
		intent.putExtra("start", "0");
		intent.putExtra("end", "1");
		// setPackage limits the broadcast to receivers inside this app.
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
	}

	final void sendTransferRequest() {
		Intent intent = new Intent(NotifyActions.actionRequestTransferPoints);
		intent.putExtra("uid", uid);
		// Sent as a long extra; handleGalleryResult reads "points" back as a long.
		intent.putExtra("points", transferPoints);
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
	}

	// ///////////////////////////////////// callback /////////////////////////////////////////

	void handlePhotoResult(Intent intent) {
		// Expects a serializable ArrayList of UserInfo2 under "list".
		ArrayList<UserInfo2> users = (ArrayList<UserInfo2>) intent.getSerializableExtra("list");
		// Only the first entry is used. An empty list or a null first entry counts as "no such
		// user".
		if (users.size() >= 1 && users.get(0) != null) {
			userInfo = users.get(0);
			// The form stays locked while the dialog is open, and the amount is formatted into the
			// message as a long.
			showConfirmDialog(1, String.format(getString(R.string.string_transfer_points_transfer_query_msg), userInfo.getNickname(), uid, transferPoints));
		} else {
			// Unlocks the form so the user can correct the uid.
			setInputsEnabled(true);
			progressBar.setVisibility(View.GONE);
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_transfer_points_no_such_user_tip));
		}
	}

	void handleGalleryResult(Intent intent) {
		// Unlocks the form on success and on failure alike.
		setInputsEnabled(true);
		progressBar.setVisibility(View.GONE);
		boolean success = intent.getBooleanExtra("success", false);
		if (success) {
			// Only the amount is cleared on success, and the uid field keeps its text.
			pointsEdit.setText("");
			intent.getStringExtra("uid");
			// Falls back to the requested amount when the result carries no "points" extra.
			long point = intent.getLongExtra("points", transferPoints);
			showMessageDialog(0, String.format(getString(R.string.string_transfer_points_transfer_success_msg), userInfo.getNickname(), uid, point));
		} else {
			String errorCode = intent.getStringExtra("errCode");
			// Error codes arrive as strings. "600", "601" and "602" map to the no-such-user,
			// invalid-amount and not-enough-points messages, and any other code, or none, maps to
			// the generic failure text.
			if ("600".equals(errorCode)) {
				showMessageDialog(0, getString(R.string.string_transfer_points_no_such_user_tip));
			} else if ("601".equals(errorCode)) {
				showMessageDialog(0, getString(R.string.string_transfer_points_point_invalid_tip));
			} else if ("602".equals(errorCode)) {
				showMessageDialog(0, getString(R.string.string_transfer_points_no_enough_point_tip));
			} else {
				showMessageDialog(0, getString(R.string.string_transfer_points_failed_tip));
			}
		}
	}

	// ///////////////////////////////////// dialog /////////////////////////////////////////
	/**
	 * 对于转赠请求进行用户确认。
	 */
	private void showConfirmDialog(int id, String message) {
		// When App.suppressDialogs is set, no confirmation is shown and nothing else runs here.
		if (App.suppressDialogs) {
		} else {
			String title = getString(R.string.string_reminder);
			String okStr = getString(R.string.dialog_accp);
			String cancelStr = getString(R.string.dialog_cancel);
			// Left button accepts and right button cancels; both listeners get the dialog id and
			// the dialog so they can act on it.
			CustomDialog cd = new CustomDialog(this, false, false, title, message);
			cd.setLeftText(okStr);
			cd.setRightText(cancelStr);
			cd.setLeftClickListener(new PointsTransferDialogClickListener(this, id, cd));
			cd.setRightClickListener(new PointsTransferConfirmClickListener(this, id, cd));
			cd.showDialog();
		}
	}

	/**
	 * 转账完成之后的提示信息。
	 */
	private void showMessageDialog(int id, String message) {
		// Same App.suppressDialogs check as the confirmation dialog: when it is set, no message is
		// shown.
		if (App.suppressDialogs) {
		} else {
			String title = getString(R.string.string_reminder);
			CustomDialog cd = new CustomDialog(this, false, false, title, message);
			cd.setLeftText(getString(R.string.dialog_know));
			cd.setLeftClickListener(new PointsTransferDismissListener(this, cd));
			// Only the left button gets a label and a listener; the right one gets an empty label.
			cd.setRightText("");
			cd.showDialog();
		}
	}
}
