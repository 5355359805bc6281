/*
 * Drives an overseas sign-in screen where the user logs in by phone number with country code, by
 * account ID, or by email, or through Weixin, QQ or Weibo. A form login validates the fields,
 * resets the shared session in App, broadcasts a login request inside the app's own package, and
 * starts a loading state with a timeout message on the handler. Results come back as broadcasts
 * caught by the receiver objects, which call back into this activity through its static and
 * package-private methods. Third-party logins register a second receiver just before the SDK login
 * starts, and both receivers are unregistered in onReleaseResources.
 */
package com.elvavan.cnmeach.branch.activity;


import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltenor.view.image.AutoBgButton;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.PageLogin;
import com.elvavan.cnmeach.helper.weixin.PhoneBindListener;
import com.elvavan.cnmeach.helper.weixin.WeixinPayManager;
import com.elvavan.cnmeach.newpack.activity.ForgotPassActivity;
import com.elvavan.cnmeach.newpack.activity.SelectCountryAndNumActivity;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.share.ShareClients;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.ALEditText2;
import com.elvavan.cnmeach.view.InputWatcher;
import com.elvavan.duimianduixiang.R;

import java.util.Calendar;

import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;
import net.dalrira.UserPrefs;

import qqauth.LoginCallback;
import qqauth.QQLoginManager;
import sina.WeiboLoginManager;

/**
 * Implements InputWatcher so that the "done" action on any of the six edit fields triggers a login
 * for the visible mode.
 */
public class NewPageLoginHaiWai extends BaseActivity implements View.OnClickListener,
		InputWatcher {
	private TextView loginText;
	private ALEditText2 accountEdit, passwordEdit,emailPasswordEdit;
	private AutoBgButton emailLoginButton;
	private TextView emailForgotText;
	private TextView forgotPasswordText;
	private TextView titleText;
	private TextView registerText;
	/**
	 * What codes posted to handler: MSG_LOADING is sent at once and MSG_TIMEOUT is delayed when a
	 * login request goes out, and cancelPendingMessages removes all of these except MSG_DONE.
	 */
	private final int MSG_LOADING = 4;
	private final int MSG_TIMEOUT = 5;
	private final int MSG_RETRY = 6;
	private final int MSG_CANCEL = 7;
	private final int MSG_DONE = 8;
	private final String RETRY_FAILED_TAG = "retryfailed";

	/**
	 * Third-party login state, package-private and read by handleLoginSuccess; loginType 6 selects
	 * the branch that uses userInfo and thirdPartyUnionId, and loginType 4 also sets
	 * App.thirdPartyRegisterFlag.
	 */
	int loginType = 1;
	String thirdPartyUid = "", nickname = "", avatarUrl = "";
	String thirdPartyUnionId = "";
	String extraText = "";
	UserInfo2 userInfo;

	private String pendingUid = "";
	/**
	 * The three mode values are compared against loginMode, and after a form login is sent, the
	 * chosen one is also stored in App.loginMode.
	 */
	private final int modePhone = 55;
	private final int modeId = 56;
	private final int modeEmail = 57;
	private ImageView phoneIcon, idIcon, emailIcon;
	private RelativeLayout countryLayout;
	private TextView countryNameText, countryCodeText;
	private ALEditText2 phoneAccountEdit, phonePasswordEdit;
	private AutoBgButton phoneLoginButton;
	private TextView phoneForgotText;
	private ImageView usernameImage;
	private ALEditText2 emailAccountEdit;

	/**
	 * Starts in phone mode, so the first initView call takes the default branch and shows the
	 * phone layout.
	 */
	private int loginMode = modePhone;
	/**
	 * The handler, both receivers and the Weixin listener are each built with this activity, so
	 * their callbacks run against this instance's fields and views.
	 */
	Handler handler = new LoginHaiWaiHandler(this);


	private BroadcastReceiver loginReceiver = new LoginHaiWaiReceiver(this);

	/**
	 * Registered only when a third-party login button is tapped, so it may not be registered when
	 * onReleaseResources runs.
	 */
	private BroadcastReceiver connectionReceiver = new LoginHaiWaiAccountReceiver(this);
	private PhoneBindListener phoneBindListener = new WeixinLoginCallback(this);
	private WeixinPayManager weixinHelper;
	QQLoginManager qqManager;
	private WeiboLoginManager weiboManager;

	// Lets the helper classes reach the private dialog and login handling
	static void callShowErrorDialog(NewPageLoginHaiWai page, String message) {
		page.showErrorDialog(message);
	}

	static void callHandleLoginSuccess(NewPageLoginHaiWai page, String loginId) {
		page.handleLoginSuccess(loginId);
	}

	/**
	 * The listeners are registered before initView, so loginReceiver is active for the activity's
	 * whole life and is matched by the unconditional unregister in onReleaseResources.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, this.getClass().getSimpleName());
		setContentLayout(R.layout.new_page_login);
		onRegisterListeners();
		initView(null);
		App.loginPageOpened = true;
	}

	/**
	 * Finds and wires every view for the three form modes and the social buttons, then shows the
	 * layout that matches loginMode. Only the modeId and modeEmail branches prefill the account
	 * field from the "lastLoginUserId" preference.
	 */
	@Override
	protected void initView(View handler) {

		super.initView(handler);
		forgotPasswordText = (TextView) findViewById(R.id.forgot_password_view);
		loginText = (TextView) findViewById(R.id.tv_login);
		registerText = (TextView) findViewById(R.id.register_view);
		accountEdit = (ALEditText2) findViewById(R.id.et_account);
		passwordEdit = (ALEditText2) findViewById(R.id.et_new_pwd);
		setClick(loginText, this);
		setClick(forgotPasswordText, this);
		setClick(registerText, this);
		setClickById(R.id.haiwai_phone_login_view,this);

		passwordEdit.setInputWatcher(this);
		accountEdit.setInputWatcher(this);

		setClickById(R.id.bt_back, this);
		setClickById(R.id.bt_done, this);

	
		setClickById(R.id.ll_weixin_login, this);
		setClickById(R.id.ll_tencent_login, this);
		setClickById(R.id.ll_sina_login, this);

		// Weixin login is shown only when the package name equals "com.elvavan.cnmeach".
		hideViewById(R.id.ll_weixin_login);
		if("com.elvavan.cnmeach".equals(getPackageName())){
			showById(R.id.ll_weixin_login);
		}
		
	
		phoneIcon = (ImageView) findViewById(R.id.img_phone);
		idIcon = (ImageView) findViewById(R.id.img_ID);
		emailIcon = (ImageView) findViewById(R.id.img_email);
		setClick(phoneIcon, this);
		setClick(idIcon, this);
		setClick(emailIcon, this);

		countryLayout = (RelativeLayout) findViewById(R.id.country_layout);
		setClick(countryLayout, this);
		countryNameText = (TextView) findViewById(R.id.country_txt);
		countryCodeText = (TextView) findViewById(R.id.country_code_txt);

		phoneAccountEdit = (ALEditText2) findViewById(R.id.et_account_id);
		phonePasswordEdit = (ALEditText2) findViewById(R.id.et_new_pwd_id);
		phoneAccountEdit.setInputType(InputType.TYPE_CLASS_PHONE);
		phoneAccountEdit.setInputWatcher(this);
		phonePasswordEdit.setInputWatcher(this);
		phoneLoginButton = (AutoBgButton) findViewById(R.id.tv_login_phone);
		phoneForgotText = (TextView) findViewById(R.id.forgot_password_view_phone);
		setClick(phoneLoginButton, this);
		setClick(phoneForgotText, this);

		
		usernameImage = (ImageView) findViewById(R.id.username_img);
		emailAccountEdit = (ALEditText2) findViewById(R.id.et_account_email);
		emailPasswordEdit = (ALEditText2) findViewById(R.id.et_new_pwd_email);
		emailLoginButton = (AutoBgButton) findViewById(R.id.tv_login_email);
		emailForgotText = (TextView) findViewById(R.id.forgot_password_view_email);

		emailAccountEdit.setInputWatcher(this);
		emailPasswordEdit.setInputWatcher(this);
		setClick(emailForgotText, this);
		setClick(emailLoginButton, this);
		// Each branch shows one of the three account layouts, marks its icon as chosen, and clears
		// the account text of the other modes.
		switch (loginMode) {
		case modeId:
			hideViewById(R.id.account_phone_layout);
			hideViewById(R.id.account_layout_email);
			showById(R.id.account_layout);

			phoneIcon.setBackgroundResource(R.drawable.login_phone);
			idIcon.setBackgroundResource(R.drawable.login_choice_id);
			emailIcon.setBackgroundResource(R.drawable.login_email);
			accountEdit.setText(App.preferences.getString(
					"lastLoginUserId", ""));
			// The caret is placed after the prefilled ID; for an empty preference the length is 0
			// and the caret stays at the start.
			accountEdit.setSelection(App.preferences.getString(
					"lastLoginUserId", "").length());
			emailAccountEdit.setText("");
			phoneAccountEdit.setTag("");
			break;
		case modeEmail:
			hideViewById(R.id.account_phone_layout);
			hideViewById(R.id.account_layout);
			showById(R.id.account_layout_email);
			phoneIcon.setBackgroundResource(R.drawable.login_phone);
			idIcon.setBackgroundResource(R.drawable.login_id);
			emailIcon.setBackgroundResource(R.drawable.login_choice_email);
			emailAccountEdit.setHint(getString(R.string.string_please_edit_meach_emial));
			emailAccountEdit.setText(App.preferences.getString("lastLoginUserId", ""));
			emailAccountEdit.setSelection(App.preferences.getString("lastLoginUserId","").length());
			phoneAccountEdit.setText("");
			accountEdit.setText("");
			break;
		default:
			showById(R.id.account_phone_layout);
			hideViewById(R.id.account_layout);
			hideViewById(R.id.account_layout_email);
			phoneIcon.setBackgroundResource(R.drawable.login_choice_phone);
			idIcon.setBackgroundResource(R.drawable.login_id);
			emailIcon.setBackgroundResource(R.drawable.login_email);
			emailAccountEdit.setText("");
			accountEdit.setText("");
			break;

		}

		
		// The "firstPhoneLogin" preference defaults to true, so until something stores false, the
		// country comes from App.getCountryCode() through applyCountry; after that, the saved name
		// and code are used, with "+86" as the code fallback.
		if(App.preferences.getBoolean("firstPhoneLogin", true)){
			applyCountry(App.getCountryCode());
		}else{
			countryNameText.setText(App.preferences.getString("lastLoginCountyName",App.appContext.getString(R.string.string_i_am_china)));
			countryCodeText.setText(App.preferences.getString("lastLoginCountyCode", "+86"));
		}
		
		
		titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText(getString(R.string.string_haiwai_phone_login));
		// The done button, the intro layout and the layout_login block stay hidden on this screen;
		// updateModeUi hides the last two again on every mode switch.
		hideViewById(R.id.bt_done);
		hideViewById(R.id.login_jieshao_layout);
		hideViewById(R.id.layout_login);
	
	}

	/**
	 * connectionReceiver is unregistered inside a try, because it is registered only after a
	 * social button tap, and unregistering a receiver that was never registered throws.
	 */
	@Override
	public void onReleaseResources() {
		super.onReleaseResources();
		unregisterReceiver(loginReceiver);
		if (connectionReceiver != null) {
			try {
				unregisterReceiver(connectionReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * When the ID field already holds text, focus moves to the password so the user can type it at
	 * once.
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (accountEdit.getText().toString().length() > 0)
			passwordEdit.requestFocus();
	}

	/**
	 * Dispatches every click registered in initView; bt_done and register_view both open PageLogin
	 * and close this screen.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_back:
			finish();
			break;
		case R.id.bt_done:
			startActivityWithAnim(new Intent(this, PageLogin.class));
			finish();
			break;
		case R.id.forgot_password_view:
			EventTracker.onEvent(this, "CLICK_FIND_PASSWORD", new String[]{"动作"}, new String[]{"点击"});
			openForgotPassword();
			break;
		case R.id.country_layout:
			// Request code 11; the chosen country returns through onActivityResult with result
			// code 20.
			Intent _intent = new Intent(this,SelectCountryAndNumActivity.class);
			startActivityForResult(_intent, 11);
			break;
		case R.id.img_phone:
			loginMode = modePhone;
			updateModeUi();
			break;
		case R.id.img_ID:
			loginMode = modeId;
			updateModeUi();
			break;
		case R.id.img_email:
			loginMode = modeEmail;
			updateModeUi();
			break;
		case R.id.tv_login_phone:
			attemptLogin(modePhone);
			break;
		case R.id.forgot_password_view_phone:
			EventTracker.onEvent(this, "CLICK_FIND_PASSWORD", new String[]{"动作"}, new String[]{"点击"});
			openForgotPassword();
			break;
		case R.id.tv_login:
			attemptLogin(modeId);
			break;
		case R.id.tv_login_email:
			attemptLogin(modeEmail);
			break;
		case R.id.forgot_password_view_email:
			EventTracker.onEvent(this, "CLICK_FIND_PASSWORD", new String[]{"动作"}, new String[]{"点击"});
			openForgotPassword();
			break;
		case R.id.ll_weixin_login:
			// For each social channel the result receiver is registered before the SDK login
			// starts, so the result broadcast is not missed, and a step "0" event is reported.
			registerConnectionReceiver();
			loginWithWeixin();
			reportLoginEvent("weixin", "0");
			break;
		case R.id.ll_tencent_login:
			registerConnectionReceiver();
			loginWithTencent();
			reportLoginEvent("qq", "0");
			break;
		case R.id.ll_sina_login:
			registerConnectionReceiver();
			loginWithSina();
			reportLoginEvent("sina", "0");
			break;
		case R.id.register_view:
			startActivityWithAnim(new Intent(NewPageLoginHaiWai.this, PageLogin.class));
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Switches the visible layout and the icon highlights to match loginMode; unlike initView, it
	 * leaves the field contents as they are and sets only a hint.
	 */
	private void updateModeUi() {
		switch (loginMode) {
		case modeId:
			hideViewById(R.id.account_phone_layout);
			hideViewById(R.id.account_layout_email);
			showById(R.id.account_layout);
			hideViewById(R.id.login_jieshao_layout);
			hideViewById(R.id.layout_login);

			phoneIcon.setBackgroundResource(R.drawable.login_phone);
			idIcon.setBackgroundResource(R.drawable.login_choice_id);
			emailIcon.setBackgroundResource(R.drawable.login_email);
			accountEdit.setHint(getString(R.string.string_please_edit_meach_id));
			break;
		case modeEmail:
			hideViewById(R.id.account_phone_layout);
			hideViewById(R.id.account_layout);
			showById(R.id.account_layout_email);
			phoneIcon.setBackgroundResource(R.drawable.login_phone);
			idIcon.setBackgroundResource(R.drawable.login_id);
			emailIcon.setBackgroundResource(R.drawable.login_choice_email);
			emailAccountEdit.setHint(getString(R.string.string_please_edit_meach_emial));
			break;
		default:
			showById(R.id.account_phone_layout);

			hideViewById(R.id.account_layout);
			hideViewById(R.id.account_layout_email);
			phoneIcon.setBackgroundResource(R.drawable.login_choice_phone);
			idIcon.setBackgroundResource(R.drawable.login_id);
			emailIcon.setBackgroundResource(R.drawable.login_email);
			break;

		}
		
		// Runs after the switch for every mode, so these two layouts are hidden whichever branch
		// ran.
		hideViewById(R.id.login_jieshao_layout);
		hideViewById(R.id.layout_login);
	
		
	}
	
	
	/**
	 * Every result is first handed to the Weibo manager when one exists; the Weibo manager is
	 * created only in loginWithSina.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (weiboManager != null) {
			weiboManager.forwardActivityResult(requestCode, resultCode, data);
		}
		// The switch is on the result code, not the request code: 20 is the country picker's
		// answer, and its "country" extra is parsed by applyCountry.
		switch (resultCode) {
		case 20:
			Bundle _countrybBundle = data.getExtras();
			String country = _countrybBundle.getString("country");
			applyCountry(country);
			break;
		default:
			break;
		}
	}

	private void openForgotPassword() {
		Intent _inent = new Intent(this, ForgotPassActivity.class);
		startActivityWithAnim(_inent);
	}

	/**
	 * The branch comes from loginMode. Each branch checks its fields in order (account empty,
	 * format, password empty, password shorter than 6 after trimming), and the first failure shows
	 * a toast, focuses that field and stops. Only a fully valid form reaches the broadcast.
	 * Synchronized on the activity, so two calls, such as a button click and an input-done event,
	 * never run their checks and sends at the same time.
	 */
	private synchronized void attemptLogin(int type) {
		SoftInputHelper.hideSoftInput(this);
		Intent loginIntent = new Intent();

		switch (loginMode) {
		case modeId:
			if (accountEdit.getText().toString().trim().length() == 0) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_please_enter_your_email_first));
				accountEdit.requestFocus();
				break;
			} else if (passwordEdit.getText().toString().trim().length() == 0) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_please_enter_password));
				passwordEdit.requestFocus();
				break;

			} else if (passwordEdit.getText().toString().trim().length() < 6) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_password_too_short));
				passwordEdit.requestFocus();
				break;

			} else {

				// A fresh, empty UserInfo2 replaces App.Session and is saved before the request
				// goes out, so the session does not keep data from an earlier account; the login
				// type is set to 1 and isLoggedIn to false until a result arrives.
				App.Session = new UserInfo2();
				UserPrefs.saveProfile(App.Session);
				App.currentAccount.setLoginType(1);
				
				App.isLoggedIn = false;
				App.isPhoneLogin = false;
				loginIntent.setAction(NotifyActions.actionLoginWithCustomAccount);
				loginIntent.putExtra("name", accountEdit.getText().toString()
						.trim());
				loginIntent.putExtra("pwd", passwordEdit.getText().toString()
						.trim());
				// The package restriction keeps the name and password broadcast inside this app.
				loginIntent.setPackage(getPackageName());

				sendBroadcast(loginIntent);

				showLoading();
				handler.sendEmptyMessage(MSG_LOADING);
				// The timeout fires after 15 seconds unless cancelPendingMessages removes it
				// first.
				handler.sendEmptyMessageDelayed(MSG_TIMEOUT, 15000);

				SoftInputHelper.hideSoftInput(this);
				App.loginMode = modeId;
			}
			break;

		case modeEmail:
			if (emailAccountEdit.getText().toString().trim().length() == 0) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_please_enter_your_email_first));
				emailAccountEdit.requestFocus();
				break;
			} else if (!StringUtils.isEmail(emailAccountEdit.getText().toString().trim())) {

				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_please_enter_corret_email));
				emailAccountEdit.requestFocus();
				break;
			} else if (emailPasswordEdit.getText().toString().trim().length() == 0) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_please_enter_password));
				emailPasswordEdit.requestFocus();
				break;

			} else if (emailPasswordEdit.getText().toString().trim().length() < 6) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_password_too_short));
				emailPasswordEdit.requestFocus();
				break;

			} else {

				App.Session = new UserInfo2();
				UserPrefs.saveProfile(App.Session);
				App.currentAccount.setLoginType(1);
				
				App.isLoggedIn = false;
				App.isPhoneLogin = false;
				loginIntent.setAction(NotifyActions.actionLoginWithCustomAccount);
				loginIntent.putExtra("name", emailAccountEdit.getText().toString()
						.trim());
				loginIntent.putExtra("pwd", emailPasswordEdit.getText().toString()
						.trim());
				loginIntent.setPackage(getPackageName());

				sendBroadcast(loginIntent);

				showLoading();
				handler.sendEmptyMessage(MSG_LOADING);
				handler.sendEmptyMessageDelayed(MSG_TIMEOUT, 15000);

				SoftInputHelper.hideSoftInput(this);
				App.loginMode = modeEmail;
				// Only the email mode records the address in App.lastLoginEmail; the phone mode
				// records its number, country code and name further down.
				App.lastLoginEmail= emailAccountEdit.getText().toString().trim();
			}
			break;

		default:

			if (phoneAccountEdit.getText().toString().trim().length() == 0) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.TxtRegisterEnterPhoneHint));
				phoneAccountEdit.requestFocus();
				break;
			}
			String number = countryCodeText.getText().toString().trim();
			// A leading "+" is stripped from the code, so "+86" becomes "86" for the check below.
			if (number.startsWith("+")) {
				number = number.replace("+", "");
			}
			// The mobile-number format check runs only for code 86; for "+44" the code becomes
			// "44" and any non-empty number passes on to the password checks.
			if ("86".equals(number)
					&& !StringUtils.isMobileNumber(phoneAccountEdit.getText()
							.toString().trim())) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.TxtEnterCorrectPhoneNumber));
				phoneAccountEdit.requestFocus();
				break;
			}

			if (phonePasswordEdit.getText().toString().trim().length() == 0) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_please_enter_password));
				phonePasswordEdit.requestFocus();
				break;

			} else if (phonePasswordEdit.getText().toString().trim().length() < 6) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_password_too_short));
				phonePasswordEdit.requestFocus();
				break;

			} else {

				App.Session = new UserInfo2();
				UserPrefs.saveProfile(App.Session);
				App.currentAccount.setLoginType(1);
				
				App.isLoggedIn = false;
				App.isPhoneLogin = true;
				loginIntent.setAction(NotifyActions.actionLoginWithCustomAccount);
				// The account name is the country code without its "+" joined to the trimmed
				// number, so "+86" and "5551234" give "865551234".
				loginIntent.putExtra(
						"name",
						number
								+ phoneAccountEdit.getText().toString().trim());
				loginIntent.putExtra("pwd", phonePasswordEdit.getText()
						.toString().trim());
				loginIntent.setPackage(getPackageName());

				sendBroadcast(loginIntent);

				showLoading();
				handler.sendEmptyMessage(MSG_LOADING);
				handler.sendEmptyMessageDelayed(MSG_TIMEOUT, 15000);

				// These App fields keep the phone login inputs; the country code is stored as
				// shown, with its "+".
				App.loginMode = modePhone;
				App.countryCode = countryCodeText.getText().toString().trim();
				App.countryName = countryNameText.getText().toString().trim();
				App.lastLoginPhone = phoneAccountEdit.getText().toString().trim();
				
				SoftInputHelper.hideSoftInput(this);
			}
			break;
		}
	}

	/**
	 * Stops the loading and timeout flow once a result is handled; MSG_DONE is not removed here.
	 */
	final void cancelPendingMessages() {
		handler.removeMessages(MSG_TIMEOUT);
		handler.removeMessages(MSG_LOADING);
		handler.removeMessages(MSG_RETRY);
		handler.removeMessages(MSG_CANCEL);
	}

	/**
	 * Third-party sign-in steps ("0" clicked, "1" new account, "2" checked, "6" failed, "7"
	 * authorized, "8" cancelled) per channel, as the registration screen reports them.
	 */
	final void reportLoginEvent(String channel, String step) {
		EventTracker.onEvent(this, "REGISTER_STATUS", new String[] { channel }, new String[] { step });
	}

	/**
	 * Hides the loading indicator first, so a failure dialog never shows on top of the spinner.
	 */
	final void showRegisterFailDialog(String title, String description) {
		hideLoading();
		CustomDialog dialog = CustomDialog.create(this, false);
		dialog.setTitle(title);
		dialog.setMessage(description);
		dialog.show();
	}

	/**
	 * A one-button dialog; unlike showRegisterFailDialog, it leaves the loading state untouched.
	 */
	private void showErrorDialog(String message) {
		CustomDialog dialog = CustomDialog.newOneButtonDialog(this, false);
		dialog.setMessage(message);
		dialog.onSignal();
	}

	/**
	 * One receiver handles the go-home, login-fail and login-success broadcasts for the form
	 * logins.
	 */
	@Override
	protected void onRegisterListeners() {
		super.onRegisterListeners();
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.gotoHomePage);
		filter.addAction(NotifyActions.loginFail);
		filter.addAction(NotifyActions.loginSuccess);
		registerReceiver(loginReceiver, filter);
	}

	/**
	 * Maps the keyboard's done action to the same login as the current mode's button, so pressing
	 * done in any field submits the visible form.
	 */
	@Override
	public void onInputDone() {
		if (loginMode == modePhone) {
			attemptLogin(modePhone);
		} else if (loginMode == modeEmail) {
			attemptLogin(modeEmail);
		} else {
			attemptLogin(modeId);
		}
	}

	@Override
	public void onInputCleared() {
	}

	@Override
	public void onInputChanged(String string) {
	}

	/**
	 * The unregister in a try removes any earlier registration, so repeated taps on the social
	 * buttons leave one registration; the first call throws and is caught, since nothing is
	 * registered yet.
	 */
	private void registerConnectionReceiver() {
		try {
			unregisterReceiver(connectionReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		IntentFilter _filterconnect = new IntentFilter(
				NotifyActions.thirdPartLoginResult);
		_filterconnect.addAction(NotifyActions.notifyCheckVitedateCodeInfo);
		_filterconnect
				.addAction(NotifyActions.getCheckEmailValidationResult);
		registerReceiver(connectionReceiver, _filterconnect);
	}

	/**
	 * Builds the new-account request after a third-party sign-in. A null loginId leaves the
	 * session's current ID in place. For loginType 6, nickname and avatar come from userInfo,
	 * which must then be set, and the union ID is added to the broadcast.
	 */
	private void handleLoginSuccess(String loginId) {
		if(loginType != 6){
			if(loginId != null){
				App.Session.setLoginId(loginId);
			}
			App.Session.setNickname(nickname);
			App.Session.setAvatar(avatarUrl);
			// Default birthday: 17 years before today
			String _time = (Calendar.getInstance().get(Calendar.YEAR) - 17)
					+ "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1)
					+ "-" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
			// Calendar.MONTH is zero-based, hence the +1; the parts are not padded, so March 5
			// gives "Y-3-5" with Y being the current year minus 17.
			App.Session.setBirthday(_time);
			App.isLoggedIn = false;

			Intent intent = new Intent(
					NotifyActions.actionRegisterNewAccount);
			intent.putExtra("login_type", loginType);
			intent.putExtra("third_part_uid", thirdPartyUid);
			// The current account's login type is set before the broadcast, so a receiver of
			// actionRegisterNewAccount can read it.
			App.currentAccount.setLoginType(loginType);
			sendBroadcast(intent);
			
			if(loginType == 4){
				App.thirdPartyRegisterFlag = true;
			}
			
		}else{
			if(loginId != null){
				App.Session.setLoginId(loginId);
			}
			App.Session.setNickname(userInfo.getNickname());
			App.Session.setAvatar(userInfo.getAvatar());
			String _time = (Calendar.getInstance().get(Calendar.YEAR) - 17)
					+ "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1)
					+ "-" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
			App.Session.setBirthday(_time);
			App.isLoggedIn = false;

			Intent intent = new Intent(
					NotifyActions.actionRegisterNewAccount);
			intent.putExtra("login_type", 6);
			intent.putExtra("third_part_uid", thirdPartyUid);
			intent.putExtra("third_part_unionid", thirdPartyUnionId);
			App.currentAccount.setLoginType(6);
			sendBroadcast(intent);
		}
		
		

	}

	/**
	 * Any earlier Weixin helper is released before a new one is made, so repeated taps keep one
	 * live helper; it is built on the application context, and its results go to
	 * phoneBindListener.
	 */
	public void loginWithWeixin() {
		if (weixinHelper != null) {
			weixinHelper.release();
			weixinHelper = null;
		}
		weixinHelper = new WeixinPayManager(getApplicationContext());
		weixinHelper.setListener(phoneBindListener);
		weixinHelper.login(this);
	}

	/**
	 * Third-party requests allow 30 seconds before MSG_TIMEOUT, twice the 15 seconds given to form
	 * logins.
	 */
	public void sendThirdPartyLogin(int type, String uid, String unionId) {
		handler.sendEmptyMessage(MSG_LOADING);
		handler.sendEmptyMessageDelayed(MSG_TIMEOUT, 30000);
		Intent loginIntent = new Intent(NotifyActions.actionRequestThirdPartLogin);
		loginIntent.putExtra("third_part_type", type);
		loginIntent.putExtra("third_part_uid", uid);
		loginIntent.putExtra("third_part_unionid", unionId);
		loginIntent.setPackage(getPackageName());

		sendBroadcast(loginIntent);
	}

	private LoginCallback tencentUserInfoCallback = new QqLoginListener(this);
	private LoginCallback tencentLoginCallback = new QqAuthListener(this);

	/**
	 * A new QQ manager is created on each tap, and the auth callback is both set as listener and
	 * passed to login.
	 */
	private void loginWithTencent() {
		qqManager = ShareClients.createTencent(this);
		qqManager.setListener(tencentLoginCallback);
		qqManager.login(this, "all", tencentLoginCallback);
	}
	/**
	 * Reads qqManager, which only loginWithTencent assigns, so this call requires a QQ login to
	 * have been started first.
	 */
	final void requestTencentUserInfo() {
		qqManager.requestUserInfo(this,"get_simple_userinfo",false,tencentUserInfoCallback);
	}

	/**
	 * Like sendThirdPartyLogin but with no union ID in the intent; it uses the same 30 second
	 * timeout.
	 */
	public void sendThirdPartyBroadcast(int type, String uid) {
		handler.sendEmptyMessage(MSG_LOADING);
		handler.sendEmptyMessageDelayed(MSG_TIMEOUT, 30000);
		Intent loginIntent = new Intent(NotifyActions.actionRequestThirdPartLogin);
		loginIntent.putExtra("third_part_type", type);
		loginIntent.putExtra("third_part_uid", uid);
		loginIntent.putExtra("third_part_uid", uid);
		loginIntent.setPackage(getPackageName());
		sendBroadcast(loginIntent);
	}

	/**
	 * Creates the Weibo manager and its callback; the manager is kept in weiboManager so
	 * onActivityResult can forward results to it.
	 */
	private void loginWithSina() {
		weiboManager = new WeiboLoginManager(this);
		weiboManager.setLoginCallback(new SinaLoginAuthListener(this));
	}

	/**
	 * Splits a "Name+Code" string at the first "+": "China+86" gives the code "+86" and the name
	 * "China". An empty or null input keeps both defaults.
	 */
	private void applyCountry(String country) {
		String countryCodeDefalt = getString(R.string.all_country_default_code);
		String countryName = getString(R.string.all_country_default_name);
		try {
			if (!TextUtils.isEmpty(country)) {
				if (country.trim().indexOf("+") != -1) {
					countryCodeDefalt = country.substring(country.trim()
							.indexOf("+"));
				}
				// With no "+" the index is -1, substring throws, and the catch restores both
				// defaults, so the two views are always set.
				countryName = country.substring(0, country.trim().indexOf("+"));
			}
		} catch (Exception ex) {
			countryCodeDefalt = getString(R.string.all_country_default_code);
			countryName = getString(R.string.all_country_default_name);
		}
		countryCodeText.setText(countryCodeDefalt);
		countryNameText.setText(countryName);
	}
}
