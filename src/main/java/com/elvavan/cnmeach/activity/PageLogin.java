/*
 * Drives the sign-up and sign-in screen. onCreate reads "isLogin", sets App.isRegistering, builds
 * the views and registers loginReceiver. Taps arrive in onClick and in the small listener classes
 * wired up in initViews. Requests leave either as broadcasts or as AccountVerifier and third-party
 * SDK calls, and their answers return through the registered receivers and the onXmpp callbacks.
 * Shared flags (codeRequested, emailSending, pendingPhone and the thirdParty fields) tell each
 * later step which stage it is in, and timerHandler messages mark loading and time-outs. finish
 * unregisters the receivers and drops pending messages.
 */
package com.elvavan.cnmeach.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.activity.CreatePwdActivity;
import com.elvavan.cnmeach.branch.activity.MainActivity;
import com.elvavan.cnmeach.helper.weixin.PhoneBindListener;
import com.elvavan.cnmeach.helper.weixin.WeixinPayManager;
import com.elvavan.cnmeach.newpack.activity.ForgotPassActivity;
import com.elvavan.cnmeach.newpack.activity.SelectCountryAndNumActivity;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.share.ShareClients;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.ALEditText2;
import com.elvavan.duimianduixiang.R;

import java.util.Calendar;

import net.calnovan.AccountVerifier;
import net.calnovan.RequestInfo;
import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;
import qqauth.LoginCallback;
import qqauth.QQLoginManager;
import sina.WeiboLoginManager;

/**
 * Registration page (layout page_login, which BindPhoneActivity reuses). In phone mode the number
 * is checked with the server, an SMS code is sent and checked, and CreatePwdActivity takes the
 * password; in e-mail mode the address is checked, a picture code is asked for, and a right code
 * (notifyCheckVerificationResult 200) leads to EnterPersonInfoActivity. The QQ, Weibo and WeChat
 * buttons log in, or register when the account is new. The agreement tick box must stay ticked.
 * With the "isLogin" extra it shows the account/password login form instead.
 */
public class PageLogin extends BaseActivity implements View.OnClickListener {

	/**
	 * Set in onCreate and cleared in finish(); a registration that ends elsewhere closes it.
	 */
	public static PageLogin currentInstance;

	/**
	 * sendVerifyCode rejects a password equal to this string as too simple; it is never sent
	 * anywhere.
	 */
	private final String defaultCode = "123456";
	/**
	 * Read once from the "isLogin" extra in onCreate; initViews uses it to choose between the
	 * login form and the registration form.
	 */
	boolean isLoginMode = false;
	/**
	 * true for phone registration and false for e-mail; register_type_switch flips it, and
	 * switchAccountMode then clears all three input fields.
	 */
	boolean isPhoneMode = true;
	/**
	 * The agreement is ticked at first; AgreementToggleClickListener flips it.
	 */
	boolean defaultVisible = true;
	/**
	 * In e-mail mode, false means the address has not been checked yet, so the next button runs
	 * checkAccount; true means the next button sends the typed picture code. resetInputs and a
	 * failed phone check clear it.
	 */
	boolean codeRequested = false;
	/**
	 * true while an e-mail check is outstanding, which stops the focus handlers from sending a
	 * second one. checkAccount sets it and resetInputs clears it.
	 */
	boolean emailSending = false;
	boolean registered = false;
	/**
	 * 120 means no countdown is running; CodeCountdownRunnable counts it down once a second.
	 */
	int countdownSeconds = 120;
	/**
	 * Passed on as third_part_type; requestLogin treats 6 as WeChat.
	 */
	int thirdPartyType = 1;
	String thirdPartyUid = "";
	String thirdPartyNickname = "";
	String thirdPartyGender = "";
	String thirdPartyExtra = "";
	/**
	 * The country digits joined to the number, e.g. "33" and "612345678" give "33612345678". It is
	 * non-null only while this screen's own SMS-code check is waiting.
	 */
	String pendingPhone;
	String countryName = "";
	String textBuffer = "";
	/**
	 * The WeChat profile; requestLogin can register directly only when this is non-null.
	 */
	UserInfo2 loginInfo;
	/**
	 * The picture code last received; resetInputs recycles it, and while it is null
	 * updateBoxVisibility asks for a new one.
	 */
	Bitmap checkCodeBitmap;
	QQLoginManager thirdPartyAuth;
	private WeiboLoginManager weiboLoginManager;
	private WeixinPayManager weixinAuthHelper;

	ALEditText2 accountEdit;
	ALEditText2 newPwdEdit;
	ALEditText2 verifyCodeEdit;
	EditText verificationEdit;
	EditText checkCodeEdit;
	Button nextButton;
	TextView getCodeText;
	TextView countryCodeText;
	private TextView countryText;
	private TextView titleText;
	private TextView protocolText;
	CheckBox agreeCheckBox;
	ImageView agreeCheckImage;
	ImageView usernameEnableImage;
	ImageView verificationIcon;
	private ImageView usernameImage;
	private ImageView passwordImage;
	RelativeLayout verificationLayout;
	private RelativeLayout checkCodeLayout;
	private RelativeLayout nextLayout;
	private Button doneButton;
	TextView checkCodeTitle;
	RelativeLayout writeCodeLayout;
	RelativeLayout checkCodeLoadingLayout;
	TextView checkCodeResultText;
	PopupWindow checkCodePopup;

	/**
	 * Message codes sent from this class: 0 and 1 for the e-mail check, 2 after a free phone
	 * number, 4 and 5 for login loading and time-out.
	 */
	Handler timerHandler = new LoginHandler(this);
	/**
	 * Posted on timerHandler as a Runnable; removeAllMessages removes it with the messages.
	 */
	Runnable hideKeyboardTask = new CodeCountdownRunnable(this);
	/**
	 * Registered in onCreate for the six actions listed there and unregistered in finish.
	 */
	private BroadcastReceiver loginReceiver = new LoginBroadcastReceiver(this);
	/**
	 * Registered only when a third-party login button is tapped, for thirdPartLoginResult.
	 */
	private BroadcastReceiver thirdPartReceiver = new AutoLoginReceiver(this);
	private LoginCallback qqLoginCallback = new LoginRetryCallback(this);
	private LoginCallback qqInfoCallback = new NicknameCallback(this);
	private PhoneBindListener weixinCallback = new LoginResultCallback(this);

	/**
	 * Does the same as showToastDialog, but is static, so it is given the page to attach to.
	 */
	static void showLoginError(PageLogin page, String message) {
		CustomDialog dialog = CustomDialog.newOneButtonDialog(page, false);
		dialog.setMessage(message);
		dialog.onSignal();
	}

	/**
	 * Drops the typed picture code and asks the server for a new picture.
	 */
	static void requestVerifyCode(PageLogin page, EditText edit) {
		// A null edit skips the clearing; the broadcast still goes out.
		if (edit != null) {
			edit.setText("");
		}
		page.sendBroadcast(new Intent(NotifyActions.actionRequestGetVerification));
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		App.pushActivity(this, getClass().getName());
		setContentLayout(R.layout.page_login);
		isLoginMode = getIntent().getBooleanExtra("isLogin", false);
		// Any launch without the login extra counts as a registration.
		App.isRegistering = !isLoginMode;
		initViews();
		// Set after initViews, so currentInstance is never a page without views.
		currentInstance = this;
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.gotoHomePage);
		filter.addAction(NotifyActions.loginFail);
		filter.addAction(NotifyActions.loginSuccess);
		filter.addAction(NotifyActions.getCheckEmailValidationResult);
		filter.addAction(NotifyActions.notifyGetVerificationResult);
		filter.addAction(NotifyActions.notifyCheckVerificationResult);
		registerReceiver(loginReceiver, filter);
	}

	@Override
	public void finish() {
		// Everything here sits in one try because unregisterReceiver throws when thirdPartReceiver
		// was never registered, which happens when no third-party button was tapped. loginReceiver
		// is unregistered first, so it is released even then.
		try {
			currentInstance = null;
			if (weixinAuthHelper != null) {
				weixinAuthHelper.release();
				weixinAuthHelper = null;
			}
			App.inputMethodManager.hideSoftInputFromWindow(nextButton.getWindowToken(), 0);
			unregisterReceiver(loginReceiver);
			unregisterReceiver(thirdPartReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Outside the try, so pending timer messages are dropped even if an unregister step threw.
		removeAllMessages();
		super.finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each SDK manager gets the result only if its login was started on this page.
		if (weiboLoginManager != null) {
			weiboLoginManager.forwardActivityResult(requestCode, resultCode, data);
		}
		if (thirdPartyAuth != null) {
			thirdPartyAuth.onActivityResult(requestCode, resultCode, data);
		}
		// Result code 20 comes back from the country picker with a "country" extra.
		if (resultCode == 20 && data != null) {
			// A new country changes how the number is judged, so any earlier check is reset as
			// well.
			parseCountryCode(data.getStringExtra("country"));
			resetInputs();
		}
	}

	private void initViews() {
		findViewById(R.id.background).setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.tv_title);
		accountEdit = (ALEditText2) findViewById(R.id.et_account);
		newPwdEdit = (ALEditText2) findViewById(R.id.et_new_pwd);
		verifyCodeEdit = (ALEditText2) findViewById(R.id.et_yzm);
		verificationEdit = (EditText) findViewById(R.id.et_verification);
		verificationIcon = (ImageView) findViewById(R.id.verification_icon);
		verificationIcon.setOnClickListener(new VerifyCodeClickListener2(this));
		verificationLayout = (RelativeLayout) findViewById(R.id.verification);
		usernameEnableImage = (ImageView) findViewById(R.id.username_enable);
		usernameImage = (ImageView) findViewById(R.id.username_img);
		passwordImage = (ImageView) findViewById(R.id.password_img);
		checkCodeLayout = (RelativeLayout) findViewById(R.id.checkCode_layout);
		checkCodeLayout.setOnClickListener(new LoginPopupClickListener(this));
		nextLayout = (RelativeLayout) findViewById(R.id.next_layout);
		nextButton = (Button) findViewById(R.id.next_button);
		nextButton.setBackgroundResource(R.drawable.login_btn_white);
		// The next button starts disabled with the white background; nothing in this method
		// enables it.
		nextButton.setEnabled(false);
		nextButton.setOnClickListener(new RegisterNextClickListener(this));
		doneButton = (Button) findViewById(R.id.bt_done);
		doneButton.setOnClickListener(this);
		findViewById(R.id.bt_back).setOnClickListener(this);
		agreeCheckBox = (CheckBox) findViewById(R.id.cb_agree_register);
		agreeCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));
		agreeCheckImage = (ImageView) findViewById(R.id.check_agree_img);
		agreeCheckImage.setOnClickListener(new AgreementToggleClickListener(this));
		protocolText = (TextView) findViewById(R.id.txt_agree_register_protocol);
		getCodeText = (TextView) findViewById(R.id.get_yanzm_txt);
		getCodeText.setOnClickListener(this);
		getCodeText.setEnabled(false);
		countryCodeText = (TextView) findViewById(R.id.country_code_txt);
		countryText = (TextView) findViewById(R.id.country_txt);
		findViewById(R.id.country_layout).setOnClickListener(this);
		findViewById(R.id.register_type_switch).setOnClickListener(this);
		findViewById(R.id.forgot_password_view).setOnClickListener(this);
		findViewById(R.id.tv_login).setOnClickListener(this);
		findViewById(R.id.ll_weixin_login).setOnClickListener(this);
		findViewById(R.id.ll_tencent_login).setOnClickListener(this);
		findViewById(R.id.ll_sina_login).setOnClickListener(this);
		accountEdit.setOnClickListener(new EmailFieldClickListener(this));
		newPwdEdit.setOnClickListener(new PasswordFieldClickListener(this));
		accountEdit.setOnFocusChangeListener(new LoginEmailFocusListener(this));
		newPwdEdit.setOnFocusChangeListener(new LoginPasswordFocusListener(this));
		verificationEdit.setOnFocusChangeListener(new LoginInputFocusListener(this));
		accountEdit.addTextChangedListener(new LoginInputWatcher(this));
		verifyCodeEdit.addTextChangedListener(new RegisterButtonWatcher(this));
		// The app's stored country string seeds the code and name; parseCountryCode falls back to
		// the default country when it has no name before "+".
		parseCountryCode(App.getCountryCode());
		// The picture-code row and the taken/free mark both start hidden in either mode.
		goneView(verificationLayout);
		goneView(usernameEnableImage);
		// In login mode bt_done becomes a register link; the PageLogin it opens has no "isLogin"
		// extra, so it starts in registration mode.
		if (isLoginMode) {
			nextLayout.setVisibility(View.GONE);
			checkCodeLayout.setVisibility(View.GONE);
			protocolText.setVisibility(View.GONE);
			accountEdit.setHint(R.string.string_please_enter_your_username);
			newPwdEdit.setHint(R.string.string_twitter_password_hint);
			usernameImage.setBackgroundResource(R.drawable.login_icon_number);
			passwordImage.setBackgroundResource(R.drawable.login_icon_password);
			doneButton.setText(R.string.string_get_account_register);
		} else {
			// The agreement text is HTML, and LinkMovementMethod makes its links tappable.
			// switchAccountMode then applies the initial phone mode.
			doneButton.setVisibility(View.GONE);
			findViewById(R.id.tv_login).setVisibility(View.GONE);
			findViewById(R.id.forgot_password_view).setVisibility(View.GONE);
			protocolText.setText(Html.fromHtml(getString(R.string.txt_agree_register_protocol)));
			protocolText.setMovementMethod(LinkMovementMethod.getInstance());
			switchAccountMode();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.bt_back:
				finish();
				break;
			case R.id.bt_done:
				startActivityWithAnim(new Intent(this, PageLogin.class));
				break;
			case R.id.background:
				try {
					App.inputMethodManager.hideSoftInputFromWindow(nextButton.getWindowToken(), 0);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.country_layout:
				// Request code 0; onActivityResult ignores this and reacts to result code 20.
				startActivityForResult(new Intent(this, SelectCountryAndNumActivity.class), 0);
				break;
			case R.id.register_type_switch:
				isPhoneMode = !isPhoneMode;
				switchAccountMode();
				break;
			case R.id.forgot_password_view:
				startActivityWithAnim(new Intent(this, ForgotPassActivity.class));
				break;
			case R.id.tv_login:
				submitLogin();
				break;
			case R.id.get_yanzm_txt:
				onGetCodeClicked();
				break;
			case R.id.ll_weixin_login:
				// The receiver is registered before the SDK call so a result that arrives at once
				// is not missed.
				registerThirdPartReceiver();
				loginWithWeixin();
				// Step "0" records only the tap; later steps record how the attempt ended.
				reportLoginEvent("weixin", "0");
				break;
			case R.id.ll_tencent_login:
				registerThirdPartReceiver();
				loginWithTencent();
				reportLoginEvent("qq", "0");
				break;
			case R.id.ll_sina_login:
				registerThirdPartReceiver();
				// A new manager is made on each tap, and the tap only attaches the callback.
				weiboLoginManager = new WeiboLoginManager(this);
				weiboLoginManager.setLoginCallback(new LoginSinaAuthListener(this));
				reportLoginEvent("sina", "0");
				break;
			default:
				break;
		}
	}

	/**
	 * Phone mode shows the SMS-code row and hides the password row, and e-mail mode does the
	 * reverse. The switch label always names the mode the user would switch to.
	 */
	private void switchAccountMode() {
		accountEdit.setText("");
		newPwdEdit.setText("");
		verifyCodeEdit.setText("");
		if (isPhoneMode) {
			usernameImage.setBackgroundResource(R.drawable.registration_icon_phone);
			accountEdit.setHint(R.string.TxtRegisterEnterPhoneHint);
			accountEdit.setInputType(InputType.TYPE_CLASS_PHONE);
			setTextById(R.id.switch_txt, getString(R.string.TxtEmailRegisterNew));
			titleText.setText(R.string.TxtPhoneRegister);
			goneView(verificationLayout);
			showById(R.id.yzm_layout);
			hideViewById(R.id.pwd_layout);
		} else {
			usernameImage.setBackgroundResource(R.drawable.registration_icon_email);
			accountEdit.setHint(R.string.string_login_register_email);
			accountEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			setTextById(R.id.switch_txt, getString(R.string.TxtPhoneRegister));
			titleText.setText(R.string.TxtEmailRegisterNew);
			hideViewById(R.id.yzm_layout);
			showById(R.id.pwd_layout);
		}
	}

	/**
	 * Expects "Name+code" (for example "France+33"); anything else gives the default country.
	 */
	private void parseCountryCode(String country) {
		// indexOf must be above 0, so a bare "+33" with no name also falls back to the default.
		// "France+33" gives code "+33" (the plus is kept) and name "France".
		String code = getString(R.string.all_country_default_code);
		String name = getString(R.string.all_country_default_name);
		if (!TextUtils.isEmpty(country) && country.indexOf("+") > 0) {
			code = country.substring(country.indexOf("+")).trim();
			name = country.substring(0, country.indexOf("+")).trim();
		}
		countryName = name;
		countryCodeText.setText(code);
		countryText.setText(name);
	}

	/**
	 * Returns the code without its plus, e.g. "+33" gives "33", which is how pendingPhone is
	 * prefixed.
	 */
	private String countryDigits() {
		String countryCode = countryCodeText.getText().toString().trim();
		if (countryCode.contains("+")) {
			countryCode = countryCode.replace("+", "");
		}
		return countryCode;
	}

	private void onGetCodeClicked() {
		String phone = accountEdit.getText().toString().trim();
		String countryCode = countryCodeText.getText().toString().trim();
		// Only +86 numbers are checked against the mobile pattern; for any other code a non-empty
		// number passes.
		if (phone.length() == 0
				|| ("+86".equals(countryCode) && !StringUtils.isMobileNumber(phone))) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.TxtEnterCorrectPhoneNumber));
			return;
		}
		// The dialog is shown before setContentView and sized to full width, and it displays the
		// code and number together, e.g. "+33612345678", for the user to confirm before the code
		// is sent.
		Dialog dialog = new Dialog(this);
		dialog.show();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_get_yanzm);
		WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
		attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
		attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes(attributes);
		((TextView) dialog.getWindow().findViewById(R.id.second_dialog_message))
				.setText(countryCode + phone);
		dialog.getWindow().findViewById(R.id.left_button)
				.setOnClickListener(new DialogConfirmClickListener2(this, dialog));
		dialog.getWindow().findViewById(R.id.right_button)
				.setOnClickListener(new DialogDismissClickListener6(this, dialog));
	}

	/**
	 * The next button. Nothing goes out while the agreement is unticked. Phone mode checks the SMS
	 * code with the server; e-mail mode checks the password rules and sends the picture code.
	 */
	final void sendVerifyCode() {
		// The order is keyboard, then network, then agreement. The agreement check comes before
		// any field check, so an unticked box hides every other error.
		SoftInputHelper.hideSoftInput(this);
		if (!App.checkNetwork()) {
			return;
		}
		if (!defaultVisible) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_agree_register_protocol_first));
			return;
		}
		String account = accountEdit.getText().toString().trim();
		if (isPhoneMode) {
			String code = verifyCodeEdit.getText().toString().trim();
			if (account.length() == 0) {
				ToastUtil.getInstance().showCenterToast(getString(R.string.TxtEnterPhoneFirst));
				accountEdit.requestFocus();
			} else if (code.length() == 0) {
				ToastUtil.getInstance().showCenterToast(getString(R.string.TxtEnterPhoneVerifyCode));
				verifyCodeEdit.requestFocus();
			} else {
				// Set just before the check, because onXmppCheckVerifyCode ignores any answer
				// while this is null.
				pendingPhone = countryDigits() + account;
				showLoading();
				AccountVerifier.getInstance().checkVerifyCode(pendingPhone, code, true);
			}
			return;
		}
		// The rules run in order and only the first one that fails is shown: address, empty
		// password, length under 6, too simple, then the code stage.
		String password = newPwdEdit.getText().toString().trim();
		if (!StringUtils.isEmail(account)) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_please_enter_corret_email));
			accountEdit.requestFocus();
		} else if (password.length() == 0) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_please_enter_password));
		} else if (password.length() < 6) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_password_too_short));
		} else if (password.equals(defaultCode) || isSameCharacters(password)) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_pwd_too_simple));
		} else if (!codeRequested) {
			checkAccount();
		} else {
			String code = verificationEdit.getText().toString().trim();
			if (code.length() == 0) {
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_is_check_code_is_null));
				verificationEdit.requestFocus();
				return;
			}
			showLoading();
			// The answer arrives as notifyCheckVerificationResult, which onCreate registered.
			Intent intent = new Intent(NotifyActions.actionRequestCheckVerification);
			intent.putExtra("code", code);
			sendBroadcast(intent);
		}
	}

	/**
	 * "aaaaaa" is too simple; an empty or one-character string counts too.
	 */
	private boolean isSameCharacters(String password) {
		// Each character is compared with the next one: "aab" returns false at i = 1, while "aaa"
		// runs to the end and returns true.
		for (int i = 0; i < password.length() - 1; ++i) {
			if (password.charAt(i) != password.charAt(i + 1)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Asks whether the e-mail address (or phone number) is free; the reply comes back as handler
	 * message 2 (free) or 3 (taken).
	 */
	private void checkAccount() {
		String account = accountEdit.getText().toString().trim();
		if (account.length() == 0) {
			return;
		}
		if (isPhoneMode) {
			// Phone numbers are checked without the country digits; the answer is
			// onXmppCheckPhoneExist.
			AccountVerifier.getInstance().requestPhoneCheck(account);
		} else if (StringUtils.isEmail(account)) {
			// The flag is raised before anything is sent so the focus handlers cannot start a
			// second check. Message 0 is sent now and message 1 after 30 seconds.
			emailSending = true;
			timerHandler.sendEmptyMessage(0);
			timerHandler.sendEmptyMessageDelayed(1, 30000L);
			Intent intent = new Intent(NotifyActions.actionRequestCheckEmailValidation);
			intent.putExtra("email", account);
			sendBroadcast(intent);
		}
	}

	final void resetInputs() {
		codeRequested = false;
		emailSending = false;
		if (checkCodeBitmap != null) {
			// Recycled and nulled, so the next focus on the code field asks for a fresh picture.
			checkCodeBitmap.recycle();
			checkCodeBitmap = null;
		}
		verificationEdit.setText("");
		goneView(usernameEnableImage);
		// Phone mode keeps the picture-code row hidden through switchAccountMode, so it is hidden
		// here only for e-mail.
		if (!isPhoneMode) {
			goneView(verificationLayout);
		}
	}

	final void clearErrorAndSetCursor(EditText edit) {
		goneView(usernameEnableImage);
		edit.requestFocus();
		// Moves the cursor to the end of the existing text so the user can carry on typing or
		// deleting.
		edit.setSelection(edit.getText().length());
	}

	/**
	 * Leaving the e-mail field checks the address at once.
	 */
	final void updateEmailPopupVisibility(boolean hasFocus) {
		// Skipped while a check is pending or done, or while the page is closing, so leaving the
		// field again does not send a duplicate.
		if (!hasFocus && !isPhoneMode && !isFinishing() && !codeRequested && !emailSending) {
			checkAccount();
		}
	}

	/**
	 * The password field takes the focus: an unchecked address is checked now.
	 */
	final void updateEmailForgetVisibility(boolean hasFocus) {
		if (hasFocus && !isPhoneMode && !isFinishing() && !codeRequested && !emailSending) {
			checkAccount();
		}
	}

	/**
	 * The picture-code field takes the focus: without a picture yet, one is asked for.
	 */
	final void updateBoxVisibility(boolean hasFocus) {
		if (hasFocus && codeRequested && checkCodeBitmap == null) {
			sendBroadcast(new Intent(NotifyActions.actionRequestGetVerification));
		}
	}

	final void setButtonText(TextView view, String text) {
		view.setText(text);
	}

	final void logEvent(String channel, String step) {
		// One event name for every channel; the channel is the key and the step the value, e.g.
		// "mobile" with "10", "13", "15" or "16" from the phone callbacks below.
		EventTracker.onEvent(this, "REGISTER_STATUS", new String[] { channel }, new String[] { step });
	}

	/**
	 * Third-party taps use the same REGISTER_STATUS event as the phone steps.
	 */
	final void reportLoginEvent(String channel, String step) {
		logEvent(channel, step);
	}

	final void removeAllMessages() {
		timerHandler.removeMessages(0);
		timerHandler.removeMessages(1);
		timerHandler.removeMessages(2);
		timerHandler.removeMessages(4);
		timerHandler.removeMessages(5);
		timerHandler.removeMessages(6);
		timerHandler.removeMessages(7);
		timerHandler.removeCallbacks(hideKeyboardTask);
	}

	/**
	 * Sends the invite code typed in the check-code popup.
	 */
	final void broadcastVerifyCode(String code) {
		Intent intent = new Intent(NotifyActions.actionRequestCheckVitedateCodeInfo);
		intent.putExtra("code", code);
		sendBroadcast(intent);
	}

	/**
	 * Builds the check-code popup content; each call replaces the popup fields.
	 */
	final View createCheckCodeView() {
		// Inflated with no parent; the caller places it, e.g. in checkCodePopup.
		View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.new_register_check_code, null);
		checkCodeTitle = (TextView) view.findViewById(R.id.check_code_title);
		writeCodeLayout = (RelativeLayout) view.findViewById(R.id.write_code_layout);
		checkCodeLoadingLayout = (RelativeLayout) view.findViewById(R.id.is_checking_layout);
		checkCodeEdit = (EditText) view.findViewById(R.id.ed_checkCode);
		checkCodeResultText = (TextView) view.findViewById(R.id.tv_check_code);
		view.findViewById(R.id.btn_submit).setOnClickListener(new CheckCodeClickListener2(this));
		return view;
	}

	private void submitLogin() {
		SoftInputHelper.hideSoftInput(this);
		if (!App.checkNetwork()) {
			return;
		}
		String account = accountEdit.getText().toString().trim();
		String password = newPwdEdit.getText().toString().trim();
		if (account.length() == 0) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_please_enter_your_email_first));
			accountEdit.requestFocus();
		} else if (password.length() < 6) {
			ToastUtil.getInstance().showCenterToast(getString(password.length() == 0
					? R.string.string_please_enter_password : R.string.string_password_too_short));
			newPwdEdit.requestFocus();
		} else {
			// Login type 1 marks a typed account, and the manual flag is raised before the
			// broadcast goes out.
			App.currentAccount.setLoginType(1);
			App.isAutoLogin = false;
			App.isManualLogin = true;
			Intent intent = new Intent(NotifyActions.actionLoginWithCustomAccount);
			intent.putExtra("name", account);
			intent.putExtra("pwd", password);
			sendBroadcast(intent);
			// Message 4 is sent now and message 5 after 15 seconds; third-party logins wait 30
			// seconds instead.
			timerHandler.sendEmptyMessage(4);
			timerHandler.sendEmptyMessageDelayed(5, 15000L);
		}
	}

	private void registerThirdPartReceiver() {
		try {
			// On the first tap the receiver is not registered, so this throws and is caught; on
			// later taps it stops a second registration of the same receiver.
			unregisterReceiver(thirdPartReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		registerReceiver(thirdPartReceiver, new IntentFilter(NotifyActions.thirdPartLoginResult));
	}

	private void loginWithTencent() {
		// A new Tencent client is made on every tap, with the same callback set as listener and
		// passed to login.
		thirdPartyAuth = ShareClients.createTencent(this);
		thirdPartyAuth.setListener(qqLoginCallback);
		thirdPartyAuth.login(this, "all", qqLoginCallback);
	}

	final void requestUserInfo() {
		// Needs thirdPartyAuth from loginWithTencent; before a QQ login it is null.
		thirdPartyAuth.requestUserInfo(this, "get_simple_userinfo", false, qqInfoCallback);
	}

	private void loginWithWeixin() {
		// The previous WeChat helper is released before it is replaced, as finish also does.
		if (weixinAuthHelper != null) {
			weixinAuthHelper.release();
		}
		weixinAuthHelper = new WeixinPayManager(getApplicationContext());
		weixinAuthHelper.setListener(weixinCallback);
		weixinAuthHelper.login(this);
	}

	/**
	 * Logs in with the third-party account; the answer is thirdPartLoginResult (AutoLoginReceiver).
	 * Message 5 reports a time-out after 30 s.
	 */
	final void sendThirdPartyBroadcast(int type, String uid) {
		timerHandler.sendEmptyMessage(4);
		timerHandler.sendEmptyMessageDelayed(5, 30000L);
		Intent intent = new Intent(NotifyActions.actionRequestThirdPartLogin);
		intent.putExtra("third_part_type", type);
		intent.putExtra("third_part_uid", uid);
		sendBroadcast(intent);
	}

	/**
	 * The third-party account has no user yet: WeChat (type 6) registers at once with the name and
	 * gender it gave, the others fill in their profile first.
	 */
	final void requestLogin(String password) {
		// WeChat registers directly only when its profile arrived; any other type, or WeChat
		// without loginInfo, goes to the profile form with whatever third-party fields are set.
		if (thirdPartyType != 6 || loginInfo == null) {
			Intent intent = new Intent(this, EnterPersonInfoActivity.class);
			intent.putExtra("third_part_type", thirdPartyType);
			intent.putExtra("third_part_uid", thirdPartyUid);
			intent.putExtra("third_part_nickname", thirdPartyNickname);
			intent.putExtra("third_part_gender", thirdPartyGender);
			intent.putExtra("register_pwd", password);
			startActivityWithAnim(intent);
		} else {
			// A null password leaves the session's password as it was.
			if (password != null) {
				App.Session.setPassword(password);
			}
			App.Session.setNickname(loginInfo.getNickname());
			App.Session.setGender(loginInfo.getGender());
			App.isAutoLogin = false;
			// A new WeChat user is registered as 17 years old; the profile can change it later.
			Calendar now = Calendar.getInstance();
			// Calendar.MONTH starts at 0, hence the +1. Parts are not zero-padded, so the ninth
			// day of month 3 gives "...-3-9".
			App.Session.setBirthday((now.get(Calendar.YEAR) - 17) + "-"
					+ (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH));
			Intent intent = new Intent(NotifyActions.actionRegisterNewAccount);
			intent.putExtra("login_type", 6);
			intent.putExtra("third_part_uid", thirdPartyUid);
			// The account type is set to 6 before the register broadcast goes out.
			App.currentAccount.setLoginType(6);
			sendBroadcast(intent);
		}
	}

	/**
	 * A guide screen is shown only on a first run with the guide enabled; otherwise MainActivity.
	 */
	final void gotoMainOrGuide() {
		Intent i = new Intent();
		// CLEAR_TOP closes any activities above the target in the task.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (App.firstRunFlag && App.showGuide) {
			i.setClass(this, GuideActivity.class);
		} else {
			i.setClass(this, MainActivity.class);
			i.putExtra("first", true);
			i.putExtra("from_register", true);
		}
		startActivityWithAnim(i);
	}

	private void showToastDialog(String message) {
		CustomDialog dialog = CustomDialog.newOneButtonDialog(this, false);
		dialog.setMessage(message);
		dialog.onSignal();
	}

	/**
	 * Answer to the phone check: a free number moves on to sending the SMS code (message 2).
	 */
	@Override
	public void onXmppCheckPhoneExist(RequestInfo result) {
		super.onXmppCheckPhoneExist(result);
		hideLoading();
		// Only flags 0 together with the encrypted mark means the number is free; flags 0 without
		// it means taken, and any other flags means a bad number.
		if (result.getFlags() == 0 && result.isEncrypted()) {
			timerHandler.sendEmptyMessage(2);
		} else {
			// The pending message 1 is dropped so the failure dialog stands alone.
			timerHandler.removeMessages(1);
			usernameEnableImage.setImageResource(R.drawable.no);
			showView(usernameEnableImage);
			codeRequested = false;
			showToastDialog(getString(result.getFlags() == 0 ? R.string.TxtPhoneHasBeenRegister
					: R.string.TxtEnterCorrectPhoneNumber));
			logEvent("mobile", "10");
		}
	}

	@Override
	public void onXmppCreatePhoneRegisterVerifyCode(RequestInfo result) {
		super.onXmppCreatePhoneRegisterVerifyCode(result);
		// Flags 0 means the SMS went out and moves focus to the code field; each listed error
		// shows a dialog and logs step "15"; unlisted flags do nothing.
		switch (result.getFlags()) {
			case 0:
				verifyCodeEdit.requestFocus();
				break;
			case 508:
				showToastDialog(getString(R.string.TxtPhoneHasBeenRegister));
				logEvent("mobile", "15");
				break;
			case 510:
				showToastDialog(getString(R.string.TxtEnterCorrectPhoneNumber));
				logEvent("mobile", "15");
				break;
			case 851:
				showToastDialog(getString(R.string.TxtPhoneDeviceRegisterLimit));
				logEvent("mobile", "15");
				break;
			case 852:
				showToastDialog(getString(R.string.TxtPhoneNumberRegisterLimit));
				logEvent("mobile", "15");
				break;
			default:
				break;
		}
	}

	/**
	 * A right SMS code takes the number and code on to CreatePwdActivity.
	 */
	@Override
	public void onXmppCheckVerifyCode(RequestInfo result) {
		super.onXmppCheckVerifyCode(result);
		// The password screen checks the same code again; only this screen's own check moves on from here.
		if (pendingPhone == null) {
			return;
		}
		hideLoading();
		if (result.getFlags() == 0) {
			Intent intent = new Intent(this, CreatePwdActivity.class);
			intent.putExtra("phone", pendingPhone);
			// The code is read again from the field when the answer arrives, so an edit made while
			// waiting is what goes on.
			intent.putExtra("code", verifyCodeEdit.getText().toString().trim());
			startActivityWithAnim(intent);
			pendingPhone = null;
			logEvent("mobile", "13");
		} else {
			// Flags not listed below fall back to the wrong-number text.
			int message = R.string.TxtEnterCorrectPhoneNumber;
			switch (result.getFlags()) {
				case 509:
					message = R.string.TxtPhoneVerifyCodeError;
					break;
				case 852:
					message = R.string.TxtPhoneVerifyCodeError2;
					break;
				case 855:
					message = R.string.TxtPhoneVerifyCodeError3;
					break;
				default:
					break;
			}
			showToastDialog(getString(message));
			logEvent("mobile", "16");
		}
	}
}
