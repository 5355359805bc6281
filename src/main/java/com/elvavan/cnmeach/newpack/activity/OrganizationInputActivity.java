/*
 * Edits an organization's name or signature, or publishes a notice, depending on the "editType"
 * extra: 116, 117 or 118. initViews sets the limits and hints for that mode and fills in the
 * current value from the chat room. submit sends either a notice broadcast or an edit-request
 * broadcast. For edits, onEditOrg receives the result, writes the new text back to the chat room
 * on success, and closes the screen. The receiver registered in onCreate is unregistered in
 * finish. Each edit submit starts one SaveTask, which a later submit or the reply cancels.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.OrganizationForm;
import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;

public class OrganizationInputActivity extends BaseActivity implements View.OnClickListener {
	EditText inputField;
	ImageButton doneButton;
	private TextView infoView;
	private TextView titleView;
	private BroadcastReceiver resultReceiver;
	private ImageButton backButton;
	SaveTask saveTask;
	private OrganizationForm editRequest;
	/**
	 * Stays -1 when the extra is missing. No branch in initViews then matches, and submit sends an
	 * edit request with neither logo nor intro set.
	 */
	private int editType = -1;
	private final String logTag = "InputActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, logTag);
		setContentLayout(R.layout.input_layout);
		initViews();

		registerResultReceiver();
	}

	@Override
	protected void onResume() {
		setBackView(findViewById(R.id.bt_back));
		super.onResume();
	}

	@Override
	public void finish() {
		// Both the back button and a successful edit call finish, so the receiver is removed on
		// either path. The catch keeps finish going if unregistering throws.
		if (resultReceiver != null) {
			try {
				unregisterReceiver(resultReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.finish();
	}

	private void readEditType() {
		// Read inside initViews before the mode branches, because every branch depends on it.
		editType = this.getIntent().getIntExtra("editType", -1);
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.bt_back);
		backButton.setOnClickListener(this);
		setBackView(findViewById(R.id.bt_back));
		doneButton = (ImageButton) findViewById(R.id.bt_done);
		doneButton.setOnClickListener(this);
		infoView = (TextView) findViewById(R.id.info);
		titleView = (TextView) findViewById(R.id.title);
		inputField = (EditText) findViewById(R.id.et_input);
		readEditType();
		if (editType == 116) {
			// organization name
			infoView.setText(R.string.string_organization_name_tip);
			titleView.setText(R.string.string_organization_create_name);
			inputField.setMaxLines(1);
			inputField.setHint(getString(R.string.string_organization_create_name_hint));
			InputFilter[] fa = new InputFilter[1];
			// Names are capped at 4 characters on a single line; signatures and notices allow 200
			// characters.
			fa[0] = new InputFilter.LengthFilter(4);
			inputField.setFilters(fa);
			String orgname = LooveeService.instance.chatRoom.getOrganizationName();
			// Text is prefilled only when the chat room already has a value; originalText then
			// records it.
			if (!StringUtils.isEmpty(orgname)) {
				originalText = orgname;
				inputField.setText(orgname);
				// Puts the cursor after the prefilled text.
				inputField.setSelection(inputField.getText().length());
			}
			// Only the name mode gets the LimitTextWatcher.
			inputField.addTextChangedListener(new LimitTextWatcher(this));
		} else if (editType == 117) {
			// organization signature
			infoView.setText(R.string.string_organization_sig_tip);
			titleView.setText(R.string.string_organization_sig);
			inputField.setMaxLines(30);
			inputField.setLines(6);
			inputField.setHint(getString(R.string.string_organization_sig_hint));
			InputFilter[] fb = new InputFilter[1];
			fb[0] = new InputFilter.LengthFilter(200);
			inputField.setFilters(fb);
			String orgsig = LooveeService.instance.chatRoom.getOrganizationSignature();
			if (!StringUtils.isEmpty(orgsig)) {
				originalText = orgsig;
				inputField.setText(orgsig);
				inputField.setSelection(inputField.getText().length());
			}
		} else if (editType == 118) {
			// public notice
			infoView.setText(R.string.string_send_notice_notifycation);
			// Notice mode has no prefill, so originalText stays null.
			infoView.setTextColor(Color.parseColor("#747474"));
			titleView.setText(R.string.string_send_notice_title);
			backButton.setImageResource(R.drawable.setting_navi_bar_button);
			inputField.setMaxLines(30);
			inputField.setLines(6);
			inputField.setHint(getString(R.string.string_organization_sig_hint));
			inputField.setTextSize(15);
			InputFilter[] fb = new InputFilter[1];
			fb[0] = new InputFilter.LengthFilter(200);
			inputField.setFilters(fb);
		}
	}

	private void registerResultReceiver() {
		resultReceiver = new InputResultReceiver(this);
		IntentFilter reFilter = new IntentFilter();
		reFilter.addAction(NotifyActions.notifyOrganizationDissolve);
		reFilter.addAction(NotifyActions.notifyOrganizationKickoutByOther);
		reFilter.addAction(NotifyActions.notifyResultPublishOrganizationNotice);
		// Dissolve, kick-out and notice-publish results all arrive through this single receiver.
		registerReceiver(resultReceiver, reFilter);
	}

	private void submit() {
		editRequest = new OrganizationForm();
		String message = inputField.getText().toString();
		String logo = null;
		String intro = null;
		if (editType == 116) {
			// The name is sent as the form's logo and the signature as its intro. In notice mode
			// both stay null and the form is not sent.
			logo = message;
		} else if (editType == 117) {
			intro = message;
		}
		if (logo != null) {
			editRequest.setLogo(logo);
		}
		if (intro != null) {
			editRequest.setIntro(intro);
		}
		// If the network/login check fails, nothing is sent and no loading indicator is shown.
		if (App.checkNetAndLogin()) {
			showLoading();
			if (editType == 118) {
				Intent i = new Intent(NotifyActions.actionPublicOrganizationNotice);
				showLoading();
				i.putExtra("body", message);
				sendBroadcast(i);
				hideKeyboard();
			} else {
				Intent i = new Intent(NotifyActions.actionRequestOrganizationEdit);
				i.putExtra("mmOrganizationEditReq", editRequest);
				sendBroadcast(i);
				hideKeyboard();
				// Cancelling the previous task first leaves at most one SaveTask pending per
				// screen.
				if (saveTask != null) {
					saveTask.cancel();
				}
				saveTask = new SaveTask(this);
				saveTask.execute(new String[]{""});
			}
		}
	}

	private void hideKeyboard() {
		App.inputMethodManager.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_back:
				finish();
				break;
			case R.id.bt_done:
				submit();
				break;
		}
	}

	String originalText = null;

	@Override
	public void onEditOrg(RequestInfo info) {
		super.onEditOrg(info);
		hideLoading();
		if (saveTask != null) {
			saveTask.cancel();
		}
		// The request id carries the error code, and null means success. "801" and "802" each show
		// a specific toast. Any other code only hides the loading indicator, with no message.
		String errorCode = info.getRequestId();
		if (errorCode == null) {
			String text = inputField.getText().toString();
			// The text is written back only in the mode it was edited in: 116 updates the name,
			// 117 the signature.
			if (editType == 116) {
				LooveeService.instance.chatRoom.setOrganizationName(text);
			} else if (editType == 117) {
				LooveeService.instance.chatRoom.setOrganizationSignature(text);
			}
			// originalText is updated to the saved text before finish closes the screen.
			originalText = text;
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_change_pwd_change_success));
			finish();
		} else if (errorCode.equals("801")) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_organization_create_fail_801));
		} else if (errorCode.equals("802")) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_organization_edit_fail_802));
		}
	}

	Handler handler = new InputHandler(this);
}
