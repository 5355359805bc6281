/*
 * Lets the user pick someone to propose to from a grid, then turns each server reply into a
 * dialog, a toast or the next screen. onResume shows the loading view and broadcasts a request.
 * onRequestWeddingDetailsResult hides that view and branches on the reply's sequence and the
 * returned user's status. The dialog and intent helpers read the shared fields proposeInfo,
 * marriageInfo and sincerityInfo, so each must be set before the helper that uses it runs. The
 * receiver is registered in onCreate and unregistered in both finish and onExitActivity, and
 * pending handler messages are dropped in onDestroy.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.ProposeAdapter;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.view.dialog.ConfirmDialog;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.RoomConfig;
import net.dalrira.UserInfo;
import net.dalrira.UserInfo2;
import net.calnovan.RequestInfo;

import java.util.ArrayList;

public class SelectProposeObjectActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton backButton;
	private ImageButton editOrSaveButton;
	private TextView titleView;

	private TextView topNotice;
	private GridView gridView;
	ProposeAdapter adapter;
	/**
	 * Raw list handed to ProposeAdapter in initViews together with the handler, which is the
	 * adapter's only data source here.
	 */
	ArrayList items = new ArrayList();
	/**
	 * Handler built around this activity; onDestroy removes its messages with codes 1 to 5 so none
	 * run after the activity is gone.
	 */
	private Handler handler = new SelectProposeHandler(this);
	
	/**
	 * Filled only from a reply with sequence 0 in onRequestWeddingDetailsResult;
	 * openWeddingArrangeActivity checks it for null.
	 */
	private UserInfo proposeInfo;
	/**
	 * Package-private and never assigned in this class; showProposeConfirmDialog and
	 * openProposeActivity dereference it, so it must be set before either runs.
	 */
	UserInfo2 marriageInfo;
	/**
	 * Also set from outside this class; the three sincerity and fail dialogs format its getMagic()
	 * value into their messages.
	 */
	RoomConfig sincerityInfo;
	private SignalListener confirmListener = new ProposeObjectFinishCallback(this);
	private SignalListener sincerityListener = new OpenMadeSincerityStoneCallback(this);
	private SignalListener notMadeListener = new OpenProtectInfoCallback(this);

	private BroadcastReceiver receiver = new SelectProposeReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "SelectProposeObjectActivity");
		setContentLayout(R.layout.select_propose_object_layout);
		initViews();
		initTitleBar();
		bindListeners();
		registerReceiver2();
	}

	private void initViews() {
		backButton = (ImageButton)findViewById(R.id.view_back);
		editOrSaveButton = (ImageButton)findViewById(R.id.btn_edit_or_save);
		titleView = (TextView)findViewById(R.id.title);
		topNotice = (TextView)findViewById(R.id.top_notice);
		gridView = (GridView)findViewById(R.id.gridview);
		adapter = new ProposeAdapter(items, handler);
		gridView.setAdapter(adapter);
	}

	private void initTitleBar() {
		editOrSaveButton.setImageResource(R.drawable.info_white_title);
		showView(editOrSaveButton);

		// Looks the title up again by the same id used in initViews, so it yields the same view
		// already stored.
		titleView = (TextView)findViewById(R.id.title);
		setTextIfNotEmpty(titleView, getString(R.string.string_select_propose_object));
	}

	@Override
	protected void onResume() {
		// Runs on every resume, not only the first, so the data is requested again each time the
		// user comes back to this screen.
		requestProposeData();
		super.onResume();
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		editOrSaveButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_back:
			finish();
			break;
		case R.id.btn_edit_or_save:
			openUrl(getString(R.string.string_marry_introduction_url));
			break;
		default:
			break;
		}
	}

	void openUrl(String urlAddress) {
		WebViewLauncher.getInstance().openUrl(this, urlAddress);
	}

	final void showMarryFailDialog() {
		String info = getString(R.string.string_newfriendinfo_me_marry_content);

		CustomDialog dialog = new CustomDialog(SelectProposeObjectActivity.this,
				false, false,
				getString(R.string.string_request_propose_fail), info);
		dialog.setPositiveText(getString(R.string.dialog_know));
		dialog.setLeftClickListener(new SelectProposeDismissClickListener(this, dialog));
		dialog.setNegativeText("");
		dialog.show();
	}
	
	final void showProposedForOtherDialog() {
		String info = getString(R.string.string_newfriendinfo_has_propose_for_other);

		CustomDialog dialog = new CustomDialog(SelectProposeObjectActivity.this,
				false, false,
				getString(R.string.string_request_propose_fail), info);
		dialog.setPositiveText(getString(R.string.dialog_know));
		dialog.setLeftClickListener(new ProposeObjectClickListener(this, dialog));
		dialog.setNegativeText("");
		dialog.show();
	}	
	
	final void showProposeConfirmDialog() {
		String dialogMessage = String
				.format(getString(R.string.string_propose_confim_dialog_message),
						marriageInfo.getNick());

		ConfirmDialog dialog = ConfirmDialog.create(this, false);
		dialog.setTitle(getString(R.string.string_propose));
		dialog.setMessage(dialogMessage);
		dialog.setListener(confirmListener);
		dialog.show();
	}

	final void openProposeActivity() {
		Intent intent = new Intent(this, ProposeActivity.class);
		intent.putExtra("jid", App.Session.getJid());
		intent.putExtra("marJid", marriageInfo.getJid());
		intent.putExtra("avatar", marriageInfo.getAvatar());
		startActivityWithAnim(intent);
	}
	
	final void showProposeFailDialog() {
		String error = getString(R.string.string_propose_fail_dialog_message);
		String info;
		// Any gender other than exactly "male" takes the else branch; getGender() must be non-null
		// because equals is called on it.
		if (App.Session.getGender().equals("male")) {
			// For a male user the message is formatted with the she-string first and the magic
			// value second, in that argument order.
			info = String.format(error, getString(R.string.string_she), sincerityInfo.getMagic());
		} else {
			info = String.format(error, getString(R.string.string_he), sincerityInfo.getMagic());
		}

		CustomDialog dialog = new CustomDialog(SelectProposeObjectActivity.this,
				false, false, getString(R.string.string_propose), info);
		dialog.setPositiveText(getString(R.string.dialog_know));
		dialog.setLeftClickListener(new ProposeObjectSecondClickListener(this, dialog));
		dialog.setNegativeText("");
		dialog.show();
	}
	
	private void showWaitProductDialog() {
		String info = getString(R.string.string_newfriendinfo_propose_wait_product_content);

		CustomDialog dialog = new CustomDialog(SelectProposeObjectActivity.this,
				false, false,
				getString(R.string.string_newfriendinfo_propose_wait_product), info);
		dialog.setPositiveText(getString(R.string.dialog_know));
		dialog.setLeftClickListener(new ProposeObjectThirdClickListener(this, dialog));
		dialog.setNegativeText("");
		dialog.show();
	}
	
	final void showSincerityDialog() {
		String dialogMessage = String
				.format(getString(R.string.string_mading_sincerity_dialog_message),
						sincerityInfo.getMagic());

		ConfirmDialog dialog = ConfirmDialog.create(this, false);
		dialog.setTitle(getString(R.string.string_propose));
		dialog.setMessage(dialogMessage);
		dialog.setConfirmText(getString(R.string.string_look_sincerity_stone));
		dialog.setListener(sincerityListener);
		dialog.show();
	}
	
	final void showNotMadeSincerityDialog() {
		String dialogMessage = String
				.format(getString(R.string.string_not_made_sincerity_dialog_message),
						sincerityInfo.getMagic());

		ConfirmDialog dialog = ConfirmDialog.create(this, false);
		dialog.setTitle(getString(R.string.string_propose));
		dialog.setMessage(dialogMessage);
		dialog.setConfirmText(getString(R.string.string_made_sincerity_stone));
		dialog.setListener(notMadeListener);
		dialog.show();
	}
	
	private void openWeddingArrangeActivity() {
		Intent intent = new Intent(this, WeddingCerArrangeActivity.class);
		// Without a stored reply nothing starts; the other party's id sent to the next screen is
		// the reply's getNote() value.
		if (proposeInfo != null) {
			intent.putExtra("jid", App.Session.getJid());
			intent.putExtra("otherJid", proposeInfo.getNote());
			startActivityWithAnim(intent);
		}
	}
	
	@Override
	public void finish() {
		// Both finish and onExitActivity unregister, so a second call can happen;
		// unregisterReceiver2 catches the exception Android throws for an unregistered receiver.
		unregisterReceiver2();
		App.removeActivity(this);
		super.finish();
	}

	@Override
	public void onExitActivity() {
		unregisterReceiver2();
		App.removeActivity(this);
		super.onExitActivity();
	}

	@Override
	protected void onDestroy() {
		if (adapter != null) {
			adapter.recycle();
		}
		if (handler != null){
			removeHandlerMessages();
		}
		super.onDestroy();
	}

	private void removeHandlerMessages() {
		handler.removeMessages(1);
		handler.removeMessages(2);
		// The two-argument removeMessages only drops messages whose obj is the current
		// marriageInfo, so codes 3 and 4 posted with another object survive.
		handler.removeMessages(3, marriageInfo);
		handler.removeMessages(4, marriageInfo);
		handler.removeMessages(5);
	}
	
	private void registerReceiver2() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.notifyGetStoneUserListResult);
		registerReceiver(receiver, filter);
	}

	private void unregisterReceiver2() {
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The reply is not returned here; it arrives later as a broadcast. The loading progress stays
	 * up until onRequestWeddingDetailsResult dismisses it.
	 */
	private void requestProposeData() {
		// Without a network the method does nothing: no loading view is shown and no request is
		// broadcast.
		if (App.checkNetwork()) {
			showLoading();
			Intent i = new Intent(NotifyActions.actionRequestSincerityStoneUserList);
			sendBroadcast(i);
		}
	}
	
	private void requestProposeObjects(String id) {
		if (App.checkNetwork()) {
			// Unlike requestProposeData this shows no loading view, and it also runs only when the
			// network check passes.
			new SendMarryIdBroadcastTask(this, id).execute(new String[]{""});
		}
	}

	@Override
	public void onRequestWeddingDetailsResult(RequestInfo successInfo) {
		super.onRequestWeddingDetailsResult(successInfo);
		hideLoading();
		// Sequence 0 carries a user to inspect, 101 only shows a toast, and every other sequence
		// is ignored after the loading view is hidden.
		switch (successInfo.getSequence()) {
		case 0:
			proposeInfo = (UserInfo)successInfo.getUserData();
			// getWebsite() and getNote() are compared with the own jid only for statuses 1 and 2,
			// so both must be non-null there.
			switch (proposeInfo.getStatus()) {
			case 0:
			case 3:
				showProposeConfirmDialog();
				break;
			case 1:
				// Example for status 1: if getWebsite() equals the own jid the wait dialog opens;
				// else if getNote() matches, a toast shows; otherwise the confirm dialog appears
				// as for statuses 0 and 3.
				if (proposeInfo.getWebsite().equals(App.Session.getJid())) {
					showWaitProductDialog();
				} else if (proposeInfo.getNote().equals(App.Session.getJid())) {
					ToastUtil.getInstance().showCenterToast(getString(R.string.string_other_side_has_propose_for_me));
				} else {
					showProposeConfirmDialog();
				}
				break;
			case 2:
				// Status 2 repeats the same website, then note, then other order, but opens
				// wedding arrangement instead of the wait dialog.
				if (proposeInfo.getWebsite().equals(App.Session.getJid())) {
					openWeddingArrangeActivity();
				} else if (proposeInfo.getNote().equals(App.Session.getJid())) {
					ToastUtil.getInstance().showCenterToast(getString(R.string.string_wait_other_side_wedding_arrange));
				} else {
					ToastUtil.getInstance().showCenterToast(getString(R.string.string_other_side_agree_other_propose));
				}
				break;
			case 4:
			case 5:
			case 6:
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_other_side_agree_other_propose));
				break;
			default:
				break;
			}
			break;
		case 101:
			ToastUtil.getInstance().showCenterToast(getString(R.string.stirng_no_exits_marry_info));
			break;
		default:
			break;
		}
	}
}
// 求婚对象选择界面
