/*
 * Runs a phone-based password reset in two stages: first a verification code is entered, then a
 * new password. onCreate reads the phone number from the intent before building the views. onStart
 * starts the resend countdown once by posting countdownTask on messageHandler. Taps on the resend
 * and submit buttons go to one shared debounced listener. The server's answers come back through
 * the three onXmpp callbacks, which hide the loading state and then either move the screen forward
 * or show a one-button error dialog; a successful code check swaps the code layout for the
 * password layout, and a successful reset shows a toast and closes the activity.
 */
package com.elvavan.cnmeach.branch.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.util.alutils.DebouncedClickListener;
import com.elvavan.cnmeach.newpack.util.alutils.color.ColorUtils;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.ALEditText2;
import com.elvavan.duimianduixiang.R;

import net.calnovan.RequestInfo;

public class FindPhonePasswordActivity extends TitleBarActivity {
	ALEditText2 codeInput, passwordInput, confirmPasswordInput;
	Button resendButton;
	private Button submitButton;
	private TextView infoTextView;
	String phone;
	/**
	 * Starts true and is cleared only when the server accepts the code, which marks the switch to
	 * the password stage.
	 */
	boolean codeNotVerified = true;
	private final String fixedCode = "123456";
	private final int resendDelayMillis = 1000;
	private final int maxCountdownSeconds = 60;
	/**
	 * Seconds shown on the resend button; it is set back to maxCountdownSeconds (60) on each
	 * successful code request.
	 */
	int countdownSeconds = maxCountdownSeconds;
	/**
	 * Makes onStart start the countdown only on the first start of this instance, not each time
	 * the screen comes back from the background.
	 */
	boolean firstStart = true;
	CustomDialog messageDialog;
	Runnable countdownTask = new FindPhonePwdCountdown(this);
	private DebouncedClickListener clickListener = new FindPhonePwdClickListener(
			this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before initView, because initView masks and displays the phone value read here.
		this.handleIntentOnly();
		initView((View) null);
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		App.pushActivity(this, getClass().getSimpleName());
		setContentLayout(R.layout.find_phone_pwd_layout);
		setCenterTextRes(R.string.string_get_password);

		setClickById(R.id.resend, clickListener);
		setClickById(R.id.btn, clickListener);
		infoTextView = (TextView) findViewById(R.id.info_title);
		resendButton = (Button) findViewById(R.id.resend);
		submitButton = (Button) findViewById(R.id.btn);
		codeInput = (ALEditText2) findViewById(R.id.et_code);
		passwordInput = (ALEditText2) findViewById(R.id.et_pwd);
		confirmPasswordInput = (ALEditText2) findViewById(R.id.et_pwd_confirm);

		setLeftVisible(true);
		setRightVisible(false);
		setTitleBarMode(Side.NON);
		infoTextView.setText(getString(R.string.TxtForgotPhonePwdVerifyCodeSend, StringUtils.maskPhone(phone)));

	}

	@Override
	public void onDestroyHook() {
		super.onDestroyHook();
		// Removes any pending countdown tick so it cannot run on the handler after the activity is
		// destroyed.
		messageHandler.removeCallbacks(countdownTask);
	}

	@Override
	protected void handleIntentOnly() {
		super.handleIntentOnly();
		phone = getIntent().getStringExtra("phone");
	}

	@Override
	public void onXmppCreatePhoneResetPwdVerifyCode(RequestInfo resp) {
		super.onXmppCreatePhoneResetPwdVerifyCode(resp);
		this.hideLoading();

		// Flag 0 means the code was sent, so the countdown restarts from 60, resend stays
		// disabled, and the button reads the resend text followed by "(60)".
		if (resp.getFlags() == 0) {
			countdownSeconds = maxCountdownSeconds;
			findViewById(R.id.resend).setEnabled(false);
			messageHandler.postDelayed(countdownTask, resendDelayMillis);
			resendButton.setText(getString(R.string.TxtForgotPhonePwdResend)
					+ "(" + countdownSeconds + ")");
			resendButton
					.setTextColor(ColorUtils.getColor3(this, R.color.white));
		} else {
			// On any failure the user can request a code again; 508 and 510 share one message, and
			// flags without a case show no dialog.
			findViewById(R.id.resend).setEnabled(true);
			switch (resp.getFlags()) {
			case 508:
				showMessageDialog(
						getString(R.string.TxtEnterCorrectPhoneNumber), false);
				break;
			case 510:
				showMessageDialog(
						getString(R.string.TxtEnterCorrectPhoneNumber), false);
				break;
			case 851:
				showMessageDialog(getString(R.string.TxtPhoneDeviceResetLimit),
						false);
				break;
			case 852:
				showMessageDialog(
						getString(R.string.TxtForgotPhonePwdVerifyCodeLimit),
						false);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onXmppPhoneResetPwdResult(RequestInfo resp) {
		super.onXmppPhoneResetPwdResult(resp);
		this.hideLoading();

		if (resp.getFlags() == 0) {
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_change_pwd_change_success));
			finish();
		} else {
			// Every flag other than 509 falls back to the wrong-phone-number message.
			String title = getString(R.string.TxtEnterCorrectPhoneNumber);
			switch (resp.getFlags()) {
			case 509:
				title = getString(R.string.TxtPhoneVerifyCodeError);
				break;
			}
			showMessageDialog(title, false);
		}
	}

	@Override
	public void onXmppCheckVerifyCode(RequestInfo resp) {
		super.onXmppCheckVerifyCode(resp);
		this.hideLoading();
		if (resp.getFlags() == 0) {
				codeNotVerified = false;
				// The countdown is not needed once the code has been accepted, so its pending tick
				// is dropped.
				messageHandler.removeCallbacks(countdownTask);
				hideViewById(R.id.input_verify_layout);
				showById(R.id.reset_pwd_layout);
				hideViewById(R.id.next_hint);
				submitButton.setText(R.string.string_done);
				infoTextView.setText(getString(R.string.TxtForgotPhonePwdVerifyCodePass));
		} else {
			String title = getString(R.string.TxtEnterCorrectPhoneNumber);
			boolean lazy = false;
			switch (resp.getFlags()) {
			case 509:
				title = getString(R.string.TxtPhoneVerifyCodeError);
				break;
			case 852:
				title = getString(R.string.TxtPhoneVerifyCodeError2);
				// Only this case makes the dialog non-cancelable, and the same flag is also passed
				// to the dialog's callback.
				lazy = true;
				break;
			case 855:
				title = getString(R.string.TxtPhoneVerifyCodeError3);
				break;
			}
			showMessageDialog(title, lazy);
		}
	}

	private void showMessageDialog(String message, boolean lazy) {
		messageDialog = CustomDialog
				.newOneButtonDialog(this, false);
		messageDialog.setMessage(message);

		messageDialog = CustomDialog.newOneButtonDialog(this,
				false);
		messageDialog.setMessage(message);
		// A lazy dialog cannot be dismissed with back or an outside tap, so only its button closes
		// it.
		if (lazy) {
			messageDialog.setCancelable(false);
		}
		messageDialog.setCenterListener(new FindPhonePwdCallback(this, lazy));
		messageDialog.onSignal();
		messageDialog.onSignal();
	}

	// Returns true when every character of the string is the same.
	boolean onGrabSuccess(String code2) {
		// Compares each character with the next one; an empty or one-character string gives true,
		// while "1123" stops at index 1 ('1' against '2') and gives false.
		boolean isSame = false;
		for (int i = 0; i < code2.length(); i++) {
			if (i == code2.length() - 1) {
				return true;
			}
			if (code2.charAt(i) != code2.charAt(i + 1)) {
				return isSame;
			}
			continue;
		}
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (firstStart) {
			firstStart = false;
			// Matches the success path of onXmppCreatePhoneResetPwdVerifyCode: resend is disabled,
			// labeled with the current count, and the first tick is posted one second later.
			findViewById(R.id.resend).setEnabled(false);
			resendButton.setText(getString(R.string.TxtForgotPhonePwdResend)
					+ "(" + countdownSeconds + ")");
			resendButton
					.setTextColor(ColorUtils.getColor3(this, R.color.white));
			messageHandler.postDelayed(countdownTask, resendDelayMillis);
		}
	}
}
