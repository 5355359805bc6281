/*
 * Lets the user choose a password during phone registration, keeping the "phone" and "code" extras
 * from the intent. next_button is wired to CreatePwdClickListener. onXmppCheckVerifyCode handles
 * the verify-code result: flag 0 opens EnterPersonInfoActivity with phone, code and the trimmed
 * password and logs step "13". Any other flag shows an error dialog and logs "16".
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.EnterPersonInfoActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.view.ALEditText2;
import com.elvavan.duimianduixiang.R;

import net.calnovan.RequestInfo;

public class CreatePwdActivity extends TitleBarActivity {
	CustomDialog alertDialog;

	ALEditText2 passwordEdit;

	private final String tag = CreatePwdActivity.class.getSimpleName();
	
	private final String fixedCode = "123456";
	
	String phone = "";
	String code = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, tag);
		phone = getIntent().getStringExtra("phone");
		code = getIntent().getStringExtra("code");
		initView((View) null);
		onBindData();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		onReleaseResources();
		super.onDestroy();
	}

	@Override
	public void onExitActivity() {
		super.onExitActivity();
	}

	@Override
	protected void initView(View v) {
		super.initView(v);
		setTitleBarMode(Side.NON);
		setRightVisible(false);
		setCenterText(getString(R.string.string_create_new_pwd));
		setLeftVisible(true);
		setContentLayout(R.layout.create_pwd_layout);
		onLoadError();
	}

	private void onLoadError() {
		passwordEdit = (ALEditText2) findViewById(R.id.et_pwd);
		findViewById(R.id.next_button).setOnClickListener(new CreatePwdClickListener(this));
	}

	/**
	 * Returns true when every character equals the one after it. "1111" gives true, and "1121"
	 * stops at index 1 with false. Empty and single-character strings return true because the loop
	 * never finds a difference.
	 */
	boolean onGrabSuccess(String str) {
		boolean isRepate = true;
		for (int i = 0; i < str.length(); i++) {
			if (i != str.length() - 1) {
				if (str.charAt(i) != str.charAt(i + 1)) {
					isRepate = false;
					break;
				}
			}
		}
		return isRepate;
	}

	@Override
	protected void onBindData() {
		super.onBindData();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		
		default:
			break;
		}
	}

	@Override
	public void onXmppCheckVerifyCode(RequestInfo req) {
		super.onXmppCheckVerifyCode(req);
		hideLoading();
		if (req.getFlags() == 0) {
			Intent intent = new Intent(this, EnterPersonInfoActivity.class);
			intent.putExtra("phone", phone);
			intent.putExtra("code", code);
			// The password is trimmed before it is passed on, so leading and trailing spaces are
			// dropped.
			intent.putExtra("pwd", passwordEdit.getText().toString().trim());
			startActivityWithAnim(intent);
			logEvent("mobile", "13");
		} else {
			// Unknown flags keep this default phone-number message. 509 and 855 replace it with
			// their own texts.
			String errorTxt = getString(R.string.TxtEnterCorrectPhoneNumber);
			boolean force = false;
			switch (req.getFlags()) {
			case 509:
				errorTxt = getString(R.string.TxtPhoneVerifyCodeError);
				break;
			case 852:
				errorTxt = getString(R.string.TxtPhoneVerifyCodeError2);
				// Only flag 852 sets force. This makes the dialog non-cancelable and is passed to
				// CreatePwdCallback as well.
				force = true;
				break;
			case 855:
				errorTxt = getString(R.string.TxtPhoneVerifyCodeError3);
				break;
			default:
				break;
			}

			showErrorDialog(errorTxt, force);

			logEvent("mobile", "16");
		}
	}

	/**
	 * Phone registration steps per channel ("13" code accepted, "16" code refused), reported as
	 * the registration screen reports them.
	 */
	final void logEvent(String channel, String step) {
		EventTracker.onEvent(this, "REGISTER_STATUS", new String[] { channel }, new String[] { step });
	}

	private void showErrorDialog(String errorTxt, boolean force) {
		alertDialog = CustomDialog.newOneButtonDialog(this, false);
		alertDialog.setMessage(errorTxt);
		if (force) {
			alertDialog.setCancelable(false);
		}
		alertDialog.setButtonListener(new CreatePwdCallback(this, force));
		alertDialog.onSignal();
	}

}
