/*
 * A login screen with three credential modes (member id, email, and phone with a country code) and
 * third-party sign-in through Weixin, QQ and Sina. `loginMode` decides which input group is
 * visible and which branch `doLogin` takes. Valid credentials leave as a broadcast limited to this
 * app's package. `LoninHandler` drives the loading and timeout messages, and `LoninReceiver` and
 * `LoninAccountReceiver` take the results. Provider callbacks fill the `thirdPart*` fields and
 * `pendingUser`, which `finishLogin` turns into a register-new-account broadcast.
 * `loginResultReceiver` is registered in `onCreate`, the third-party receiver on each provider
 * click, and `unregisterReceivers` removes both.
 */
package com.elvavan.cnmeach.branch.activity;


import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltenor.view.image.AutoBgButton;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.GuideActivity;
import com.elvavan.cnmeach.activity.PageLogin;
import com.elvavan.cnmeach.newpack.activity.ForgotPassActivity;
import com.elvavan.cnmeach.newpack.activity.SelectCountryAndNumActivity;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.share.ShareClients;
import com.elvavan.cnmeach.helper.weixin.PhoneBindListener;
import com.elvavan.cnmeach.helper.weixin.WeixinPayManager;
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
 * Implementing `InputWatcher` lets the keyboard's done action on any of the six inputs start a
 * login for the current mode.
 */
public class NewPageLonin extends BaseActivity implements View.OnClickListener, InputWatcher {

    private TextView forgotPasswordText, loginText;
    private TextView registerText;
    private ALEditText2 accountInput, passwordInput, emailPasswordInput;
    private AutoBgButton emailLoginButton;

    private TextView emailForgotPasswordText;
    /**
     * Time of the last accepted click, used by `onClick` to drop repeats. It starts at 0, so the
     * first click always passes.
     */
    private long lastClickTime;
    private WeixinPayManager weixinAuth;
    /**
     * Supplies the nickname and gender in `finishLogin` when `thirdPartLoginType` is 6. Like the
     * `thirdPart*` fields it is package-private, so classes in this package can read and write it.
     */
    UserInfo2 pendingUser;
    QQLoginManager tencentAuth;
    private WeiboLoginManager sinaAuth;

    private ImageView phoneIcon;
    private ImageView idIcon;
    private ImageView emailIcon;
    private RelativeLayout countryLayout;
    private TextView countryText;
    private TextView countryCodeText;
    private ALEditText2 accountIdInput, passwordIdInput;
    private AutoBgButton phoneLoginButton;
    private TextView phoneForgotPasswordText;

    private ImageView usernameImage;
    private ALEditText2 accountEmailInput;

    /**
     * What codes are posted to `handler`: `doLogin`, `requestThirdPartLogin` and
     * `requestThirdPartLoginByUid` post `msgShowLoading` and then a delayed `msgLoginTimeout`.
     * `cancelTimeoutMessages` removes four of these codes but not `msgRetryFailed`.
     */
    private final int msgShowLoading = 4;
    private final int msgLoginTimeout = 5;
    private final int msgRetry = 6;
    private final int msgRetryTimeout = 7;
    private final int msgRetryFailed = 8;
    private final String retryFailedTag = "retryfailed";

    /**
     * Starts at 1, the same value `doLogin` passes to `setLoginType` for password logins.
     * `finishLogin` takes its union branch only when this is 6, and sets `App.thirdPartFlag` only
     * when it is 4.
     */
    int thirdPartLoginType = 1;
    String thirdPartUid = "";
    String thirdPartNickname = "";
    String thirdPartGender = "";
    String thirdPartUnionId = "";
    String thirdPartExtra = "";
    String thirdPartToken = "";
    private String pendingCountry = "";

    /**
     * Three distinct mode values. One of them is also copied into `App.loginMode` once a password
     * login is sent.
     */
    private final int phoneLoginType = 55;
    private final int idLoginType = 56;
    private final int emailLoginType = 57;

    /**
     * The id mode is the default, so `initView` first shows the id layout and prefills that
     * account field.
     */
    private int loginMode = idLoginType;
    // 是否启用联合登录
    boolean unionLoginFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.pushActivity(this, getClass().getSimpleName());
        setContentLayout(R.layout.new_page_login);
        // Registers `loginResultReceiver`, a field set when the object is constructed, before
        // `initView` runs. Result broadcasts are therefore already caught when the screen appears.
        onRegisterListeners();
        initView(null);
        // Sets the global flag saying the login page has been opened.
        App.loginPageOpened = true;
    }

    @Override
    protected void initView(View content) {
        super.initView(content);

        forgotPasswordText = (TextView) findViewById(R.id.forgot_password_view);
        loginText = (TextView) findViewById(R.id.tv_login);
        registerText = (TextView) findViewById(R.id.register_view);
        accountInput = (ALEditText2) findViewById(R.id.et_account);
        passwordInput = (ALEditText2) findViewById(R.id.et_new_pwd);

        setClick(loginText, this);
        setClick(forgotPasswordText, this);
        setClick(registerText, this);
        setClickById(R.id.haiwai_phone_login_view, this);
        passwordInput.setInputWatcher(this);
        accountInput.setInputWatcher(this);

        setClickById(R.id.bt_back, this);
        setClickById(R.id.bt_done, this);

        setClickById(R.id.ll_weixin_login, this);
        setClickById(R.id.ll_tencent_login, this);
        setClickById(R.id.ll_sina_login, this);
        
        // The Weixin entry is hidden first and shown again only when the package name equals one
        // of the two listed ids.
        hideViewById(R.id.ll_weixin_login);
        if ("com.elvavan.cnmeach".equals(getPackageName()) || "com.elvavan.duimianduixiang".equals(getPackageName())) {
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
        countryText = (TextView) findViewById(R.id.country_txt);
        countryCodeText = (TextView) findViewById(R.id.country_code_txt);
        accountIdInput = (ALEditText2) findViewById(R.id.et_account_id);
        passwordIdInput = (ALEditText2) findViewById(R.id.et_new_pwd_id);
        accountIdInput.setInputWatcher(this);
        passwordIdInput.setInputWatcher(this);

        phoneLoginButton = (AutoBgButton) findViewById(R.id.tv_login_phone);
        phoneForgotPasswordText = (TextView) findViewById(R.id.forgot_password_view_phone);
        setClick(phoneLoginButton, this);
        setClick(phoneForgotPasswordText, this);

        usernameImage = (ImageView) findViewById(R.id.username_img);

        accountEmailInput = (ALEditText2) findViewById(R.id.et_account_email);
        emailPasswordInput = (ALEditText2) findViewById(R.id.et_new_pwd_email);
        emailLoginButton = (AutoBgButton) findViewById(R.id.tv_login_email);
        emailForgotPasswordText = (TextView) findViewById(R.id.forgot_password_view_email);

        accountEmailInput.setInputWatcher(this);
        emailPasswordInput.setInputWatcher(this);

        setClick(emailForgotPasswordText, this);
        setClick(emailLoginButton, this);

        // The same switch as `updateAccountLayout`, but it also prefills the active mode's account
        // field from the saved `lastLoginUserId` and clears the others. In the id case
        // `accountIdInput` gets an empty tag and keeps its text.
        switch (loginMode) {
            case idLoginType:
                hideViewById(R.id.account_phone_layout);
                hideViewById(R.id.account_layout_email);
                showById(R.id.account_layout);

                phoneIcon.setBackgroundResource(R.drawable.login_phone);
                idIcon.setBackgroundResource(R.drawable.login_choice_id);
                emailIcon.setBackgroundResource(R.drawable.login_email);

                // The cursor is placed at the end of the prefilled text. For example, a stored
                // "12345" gives a selection index of 5.
                accountInput.setText(App.preferences.getString("lastLoginUserId", ""));
                accountInput.setSelection(App.preferences.getString("lastLoginUserId", "").length());
                accountEmailInput.setText("");
                accountIdInput.setTag("");
                break;
            case emailLoginType:
                hideViewById(R.id.account_phone_layout);
                hideViewById(R.id.account_layout);
                showById(R.id.account_layout_email);

                phoneIcon.setBackgroundResource(R.drawable.login_phone);
                idIcon.setBackgroundResource(R.drawable.login_id);
                emailIcon.setBackgroundResource(R.drawable.login_choice_email);

                accountEmailInput.setHint(getString(R.string.string_please_edit_meach_emial));
                accountEmailInput.setText(App.preferences.getString("lastLoginUserId", ""));
                accountEmailInput.setSelection(App.preferences.getString("lastLoginUserId", "").length());
                accountIdInput.setText("");
                accountInput.setText("");
                break;
            default:
                showById(R.id.account_phone_layout);
                hideViewById(R.id.account_layout);
                hideViewById(R.id.account_layout_email);

                phoneIcon.setBackgroundResource(R.drawable.login_choice_phone);
                idIcon.setBackgroundResource(R.drawable.login_id);
                emailIcon.setBackgroundResource(R.drawable.login_email);

                accountIdInput.setText(App.preferences.getString("lastLoginUserId", ""));
                accountIdInput.setSelection(App.preferences.getString("lastLoginUserId", "").length());
                accountEmailInput.setText("");
                accountInput.setText("");
                break;
        }
    }

    @Override
    public void unregisterReceivers() {
        super.unregisterReceivers();

        // `unregisterReceiver` throws `IllegalArgumentException` for a receiver that is not
        // registered, so a failure here is caught and logged instead of ending teardown.
        try {
            unregisterReceiver(loginResultReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The third-party receiver is registered only after a provider click. Without such a click
        // the unregister call fails and the catch absorbs it.
        if (thirdPartReceiver != null) {
            try {
                unregisterReceiver(thirdPartReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With an account already filled in, focus goes straight to the password field.
        if (accountInput.getText().toString().length() > 0) {
            passwordInput.requestFocus();
        }
    }

    @Override
    public void onClick(View v) {

        // ignore clicks within 3 seconds of the previous one
        long now = System.currentTimeMillis();
        // Every button, including back and the mode icons, is throttled. Example: a click accepted
        // at 10000 ms blocks a click at 12500 ms (difference 2500 < 3000). An ignored click does
        // not update `lastClickTime`, so the window always counts from the last accepted click.
        if (now - lastClickTime < 3000) {
            return;
        }
        lastClickTime = now;

        switch (v.getId()) {
            case R.id.bt_back: {
                finish();
                break;
            }
            case R.id.bt_done: {
                // `bt_done` and `register_view` do the same thing: open `PageLogin` and close this
                // screen.
                startActivityWithAnim(new Intent(this, PageLogin.class));
                finish();
                break;
            }
            case R.id.register_view: {
                startActivityWithAnim(new Intent(this, PageLogin.class));
                finish();
                break;
            }
            case R.id.forgot_password_view: {
                EventTracker.onEvent(this, "CLICK_FIND_PASSWORD",
                        new String[] { "动作" }, new String[] { "点击" });
                openForgotPassword();
                break;
            }

            case R.id.tv_login: {
                doLogin(idLoginType);
                break;
            }

            case R.id.haiwai_phone_login_view: {
                startActivityWithAnim(new Intent(this, NewPageLoginHaiWai.class));
                break;
            }

            case R.id.ll_weixin_login: {
                // The receiver is re-registered before each provider flow starts, so the
                // provider's result broadcast is caught.
                registerThirdPartReceiver();
                startWeixinLogin();
                reportLoginEvent("weixin", "0");
                break;
            }
            case R.id.ll_tencent_login: {
                registerThirdPartReceiver();
                startTencentLogin();
                reportLoginEvent("qq", "0");
                break;
            }
            case R.id.ll_sina_login: {
                registerThirdPartReceiver();
                startSinaLogin();
                reportLoginEvent("sina", "0");
                break;
            }
            case R.id.img_phone: {
                // The three mode icons only change `loginMode` and refresh the layout. Text
                // already typed in any group stays.
                loginMode = phoneLoginType;
                updateAccountLayout();
                break;
            }
            case R.id.img_ID: {
                loginMode = idLoginType;
                updateAccountLayout();
                break;
            }
            case R.id.img_email: {
                loginMode = emailLoginType;
                updateAccountLayout();
                break;
            }
            case R.id.country_layout: {
                // Opens the country picker with request code 11. `onActivityResult` reacts to the
                // result code 20, not to this request code.
                startActivityForResult(new Intent(this, SelectCountryAndNumActivity.class), 11);
                break;
            }
            case R.id.forgot_password_view_phone: {
                EventTracker.onEvent(this, "CLICK_FIND_PASSWORD",
                        new String[] { "动作" }, new String[] { "点击" });
                openForgotPassword();
                break;
            }
            case R.id.forgot_password_view_email: {
                EventTracker.onEvent(this, "CLICK_FIND_PASSWORD",
                        new String[] { "动作" }, new String[] { "点击" });
                openForgotPassword();
                break;
            }
            case R.id.tv_login_email: {
                doLogin(emailLoginType);
                break;
            }
            case R.id.tv_login_phone: {
                doLogin(phoneLoginType);
                break;
            }
        }
    }

    /**
     * Redraws visibility, icon backgrounds and the account hint for `loginMode`. Unlike `initView`
     * it never changes field text.
     */
    private void updateAccountLayout() {
        switch (loginMode) {
            case idLoginType:
                hideViewById(R.id.account_phone_layout);
                hideViewById(R.id.account_layout_email);
                showById(R.id.account_layout);

                phoneIcon.setBackgroundResource(R.drawable.login_phone);
                idIcon.setBackgroundResource(R.drawable.login_choice_id);
                emailIcon.setBackgroundResource(R.drawable.login_email);

                accountInput.setHint(getString(R.string.string_please_edit_meach_id));
                break;
            case emailLoginType:
                hideViewById(R.id.account_phone_layout);
                hideViewById(R.id.account_layout);
                showById(R.id.account_layout_email);

                phoneIcon.setBackgroundResource(R.drawable.login_phone);
                idIcon.setBackgroundResource(R.drawable.login_id);
                emailIcon.setBackgroundResource(R.drawable.login_choice_email);

                accountEmailInput.setHint(getString(R.string.string_please_edit_meach_emial));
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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both providers get every activity result first, each only if its manager was created by
        // an earlier click.
        if (sinaAuth != null) {
            sinaAuth.forwardActivityResult(requestCode, resultCode, data);
        }

        if (tencentAuth != null) {
            tencentAuth.onActivityResult(requestCode, resultCode, data);
        }
        
        // Result code 20 carries a "country" extra such as "China +86". The `+` index comes from
        // the trimmed text, here 6, and the substrings come from the untrimmed text. That gives
        // the code "+86" and the name "China ".
        switch (resultCode) {
            case 20: {
                String countryName = data.getExtras().getString("country");
                String countryCode = "";
                if (!TextUtils.isEmpty(countryName)) {
                    if (countryName.trim().indexOf("+") != -1) {
                        countryCode = countryName.substring(countryName.trim().indexOf("+"));
                    }
                    countryName = countryName.substring(0, countryName.trim().indexOf("+"));
                }
                countryText.setText(countryName);
                countryCodeText.setText(countryCode);
                break;
            }
            default: {
                break;
            }
        }
    }

    private void openForgotPassword() {
        startActivityWithAnim(new Intent(this, ForgotPassActivity.class));
    }

    /**
     * Checks the field group chosen by `loginMode`; the `type` argument does not pick the branch.
     * Each check that fails shows a toast, focuses the field and breaks out, so nothing is sent.
     * When all pass, the session is reset, credentials are broadcast, and loading plus a 15-second
     * timeout are scheduled.
     */
    private synchronized void doLogin(int type) {

        SoftInputHelper.hideSoftInput(this);
        Intent intent = new Intent();
        switch (loginMode) {
            case idLoginType: {
                // Trimmed text is measured, so an input of only spaces counts as empty.
                if (accountInput.getText().toString().trim().length() == 0) {
                    ToastUtil.getInstance()
                            .showCenterToast(getString(R.string.string_please_enter_your_email_first));
                    accountInput.requestFocus();
                    break;
                }

                if (passwordInput.getText().toString().trim().length() == 0) {
                    ToastUtil.getInstance().showCenterToast(
                            getString(R.string.string_please_enter_password));
                    passwordInput.requestFocus();
                    break;
                }

                // Passwords must be at least 6 characters after trimming. "abc12" (5) is rejected
                // and "abc123" (6) passes.
                if (passwordInput.getText().toString().trim().length() < 6) {
                    ToastUtil.getInstance()
                            .showCenterToast(getString(R.string.string_password_too_short));
                    passwordInput.requestFocus();
                    break;
                }

                // A fresh empty `UserInfo2` replaces `App.Session` and is passed to
                // `UserPrefs.saveProfile` before the request goes out. `isLoggedIn` stays false
                // until a result arrives.
                App.Session = new UserInfo2();
                UserPrefs.saveProfile(App.Session);
                App.currentAccount.setLoginType(1);

                App.isLoggedIn = false;
                App.isPhoneLogin = false;

                intent.setAction(NotifyActions.actionLoginWithCustomAccount);
                intent.putExtra("name", accountInput.getText().toString()
                        .trim());
                intent.putExtra("pwd", passwordInput.getText().toString()
                        .trim());
                // `setPackage` limits delivery to receivers inside this app, so the credentials do
                // not reach other apps.
                intent.setPackage(getPackageName());
                sendBroadcast(intent);

                showLoading();

                // `msgShowLoading` is handled right away, and `msgLoginTimeout` fires after 15000
                // ms unless `cancelTimeoutMessages` removes it first.
                handler.sendEmptyMessage(msgShowLoading);
                handler.sendEmptyMessageDelayed(msgLoginTimeout,
                        15000L);
                SoftInputHelper.hideSoftInput(this);
                App.loginMode = idLoginType;
                break;
            }
            case emailLoginType: {
                if (accountEmailInput.getText().toString().trim().length() == 0) {
                    ToastUtil.getInstance()
                            .showCenterToast(getString(R.string.string_please_enter_your_email_first));
                    accountEmailInput.requestFocus();
                    break;
                }

                // Format is checked with `StringUtils.isEmail` only after the field is known to be
                // non-empty.
                if (!StringUtils.isEmail(accountEmailInput
                        .getText().toString().trim())) {
                    ToastUtil.getInstance()
                            .showCenterToast(getString(R.string.string_please_enter_corret_email));
                    accountEmailInput.requestFocus();
                    break;
                }

                if (emailPasswordInput.getText().toString().trim().length() == 0) {
                    ToastUtil.getInstance().showCenterToast(
                            getString(R.string.string_please_enter_password));
                    emailPasswordInput.requestFocus();
                    break;
                }

                if (emailPasswordInput.getText().toString().trim().length() < 6) {
                    ToastUtil.getInstance()
                            .showCenterToast(getString(R.string.string_password_too_short));
                    emailPasswordInput.requestFocus();
                    break;
                }

                App.Session = new UserInfo2();
                UserPrefs.saveProfile(App.Session);
                App.currentAccount.setLoginType(1);

                App.isLoggedIn = false;
                App.isPhoneLogin = false;

                intent.setAction(NotifyActions.actionLoginWithCustomAccount);
                intent.putExtra("name", accountEmailInput.getText().toString()
                        .trim());
                intent.putExtra("pwd", emailPasswordInput.getText()
                        .toString().trim());
                intent.setPackage(getPackageName());
                sendBroadcast(intent);

                showLoading();

                handler.sendEmptyMessage(msgShowLoading);
                handler.sendEmptyMessageDelayed(msgLoginTimeout,
                        15000L);
                SoftInputHelper.hideSoftInput(this);
                App.loginMode = emailLoginType;
                // Only email logins record the address in `App.loginEmail`.
                App.loginEmail = accountEmailInput.getText().toString().trim();
                break;
            }
            // `default` falls into the phone branch, so any unknown `loginMode` value is checked
            // as a phone login.
            default:
            case phoneLoginType: {
                if (accountIdInput.getText().toString().trim().length() == 0) {
                    ToastUtil.getInstance().showCenterToast(
                            getString(R.string.TxtRegisterEnterPhoneHint));
                    accountIdInput.requestFocus();
                    break;
                }

                String prefix = countryCodeText.getText().toString().trim();
                // A leading "+" is stripped from the code, so "+86" becomes "86".
                if (prefix.startsWith("+")) {
                    prefix = prefix.replace("+", "");
                }

                // The mobile-format check runs only for code 86. "+86" becomes "86" and is
                // checked, while "+1" becomes "1" and only needs to be non-empty.
                if ("86".equals(prefix)) {
                    if (!StringUtils.isMobileNumber(accountIdInput.getText().toString().trim())) {
                        ToastUtil.getInstance().showCenterToast(
                                getString(R.string.TxtEnterCorrectPhoneNumber));
                        accountIdInput.requestFocus();
                        break;
                    }
                }

                if (passwordIdInput.getText().toString().trim().length() == 0) {
                    ToastUtil.getInstance().showCenterToast(
                            getString(R.string.string_please_enter_password));
                    passwordIdInput.requestFocus();
                    break;
                }

                if (passwordIdInput.getText().toString().trim().length() < 6) {
                    ToastUtil.getInstance()
                            .showCenterToast(getString(R.string.string_password_too_short));
                    passwordIdInput.requestFocus();
                    break;
                }

                App.Session = new UserInfo2();
                UserPrefs.saveProfile(App.Session);
                App.currentAccount.setLoginType(1);

                App.isLoggedIn = false;
                App.isPhoneLogin = true;

                intent.setAction(NotifyActions.actionLoginWithCustomAccount);
                // The account name is the bare code followed by the number. For example, "86" and
                // "5551234" give "865551234".
                intent.putExtra("name", prefix + accountIdInput.getText().toString().trim());
                intent.putExtra("pwd", passwordIdInput.getText()
                        .toString().trim());
                intent.setPackage(getPackageName());
                sendBroadcast(intent);

                showLoading();

                handler.sendEmptyMessage(msgShowLoading);
                handler.sendEmptyMessageDelayed(msgLoginTimeout,
                        15000L);
                App.loginMode = phoneLoginType;
                // `App.countryCode` keeps the displayed text, "+" included, while the broadcast
                // name used the stripped `prefix`.
                App.countryCode = countryCodeText.getText().toString().trim();
                App.countryName = countryText.getText().toString().trim();
                App.loginPhone = accountIdInput.getText().toString().trim();
                SoftInputHelper.hideSoftInput(this);
                break;
            }
        }
    }

    /**
     * Removes pending loading, login-timeout, retry and retry-timeout messages from `handler`; a
     * queued `msgRetryFailed` is left in place.
     */
    final void cancelTimeoutMessages() {
        handler.removeMessages(msgLoginTimeout);
        handler.removeMessages(msgShowLoading);
        handler.removeMessages(msgRetry);
        handler.removeMessages(msgRetryTimeout);
    }

    /**
     * If `App.firstRunFlag` is false, it opens `MainActivity` with the "first" and "from_register"
     * extras. Otherwise it opens `GuideActivity` when `App.showGuide` is set, and `MainActivity`
     * with the same extras when it is not. Every path adds `FLAG_ACTIVITY_CLEAR_TOP`.
     */
    final void navigateToHome() {
        Intent i = new Intent();
        if (!App.firstRunFlag) {
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.setClass(this, MainActivity.class);
            i.putExtra("first", true);
            i.putExtra("from_register", true);
        } else {
            if (App.showGuide) {
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.setClass(this, GuideActivity.class);
            } else {
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.setClass(this, MainActivity.class);
                i.putExtra("first", true);
                i.putExtra("from_register", true);
            }
        }

        startActivityWithAnim(i);
    }

    /**
     * Used by LoninAccountReceiver: a third-party account without a uid yet is registered with
     * the id the server returned.
     */
    static void loginWithPassword(NewPageLonin page, String channelId) {
        // Being static, this lets other classes in the package reach the private `finishLogin`
        // through a page reference.
        page.finishLogin(channelId);
    }

    /**
     * Third-party sign-in steps ("0" clicked, "1" new account, "2" checked, "6" failed, "7"
     * authorized, "8" cancelled) per channel, as the registration screen reports them.
     */
    final void reportLoginEvent(String channel, String step) {
        // Logs a single-pair event under "REGISTER_STATUS", with the channel name as the key and
        // the step as its value.
        EventTracker.onEvent(this, "REGISTER_STATUS", new String[] { channel }, new String[] { step });
    }

    /**
     * Hides the loading indicator first, then shows a dialog with the given title and description.
     */
    final void showRegisterFailDialog(String title, String description) {
        hideLoading();
        CustomDialog dialog = CustomDialog.create(this, false);
        dialog.setTitle(title);
        dialog.setMessage(description);
        dialog.show();
    }

    /**
     * The same kind of dialog as the failure dialog, but with a message only and no change to
     * loading.
     */
    void showMessageDialog(String message) {
        CustomDialog dialog = CustomDialog.create(this, false);
        dialog.setMessage(message);
        dialog.show();
    }

    /**
     * The `LoninHandler` keeps a reference to this activity and receives every message code
     * declared above.
     */
    Handler handler = new LoninHandler(this);


    /**
     * Registered in `onRegisterListeners` for the go-home, login-fail and login-success actions.
     */
    private BroadcastReceiver loginResultReceiver = new LoninReceiver(this);

    @Override
    protected void onRegisterListeners() {
        super.onRegisterListeners();
        IntentFilter filter = new IntentFilter();
        filter.addAction(NotifyActions.gotoHomePage);
        filter.addAction(NotifyActions.loginFail);
        filter.addAction(NotifyActions.loginSuccess);
        registerReceiver(loginResultReceiver, filter);
    }

    @Override
    public void onInputDone() {
        // Each branch calls `doLogin`, which chooses its checks from `loginMode` again.
        if (loginMode == phoneLoginType) {
            doLogin(phoneLoginType);
        } else if (loginMode == emailLoginType) {
            doLogin(emailLoginType);
        } else {
            doLogin(idLoginType);
        }
    }

    @Override
    public void onInputCleared() {
    }

    @Override
    public void onInputChanged(String description) {

    }

    /**
     * Created with the object but registered only in `registerThirdPartReceiver`.
     */
    private BroadcastReceiver thirdPartReceiver = new LoninAccountReceiver(this);

    /**
     * Unregistering before registering keeps the same receiver from being registered twice after
     * repeated clicks. The catch covers the first call, when nothing is registered yet.
     */
    private void registerThirdPartReceiver() {
        if (thirdPartReceiver != null) {
            try {
                unregisterReceiver(thirdPartReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Besides the third-party result, the filter takes the verification-code info and
        // email-validation result actions.
        IntentFilter filter = new IntentFilter(
                NotifyActions.thirdPartLoginResult);
        filter.addAction(NotifyActions.notifyCheckVitedateCodeInfo);
        filter.addAction(NotifyActions.getCheckEmailValidationResult);
        registerReceiver(thirdPartReceiver, filter);
    }

    /**
     * Fills `App.Session` from the third-party data and broadcasts a register-new-account request.
     * A non-null `channelid` is stored in both branches. Type 6 draws the profile from
     * `pendingUser`, sets `unionLoginFlag` and adds the union id. Other types use
     * `thirdPartNickname` and `thirdPartGender`.
     */
    private void finishLogin(String channelid) {
        if (thirdPartLoginType != 6) {
            if (channelid != null) {
                App.Session.setChannelId(channelid);
            }
            App.Session.setNickname(thirdPartNickname);
            App.Session.setGender(thirdPartGender);
            // The birthday is today's date minus 17 years. `Calendar.MONTH` counts from 0, hence
            // the +1, and there is no zero padding, so March 5 of year Y gives "(Y-17)-3-5".
            String date = Calendar.getInstance().get(Calendar.YEAR) - 17
                    + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1)
                    + "-" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            App.Session.setBirthday(date);

            App.isLoggedIn = false;

            Intent successIntent = new Intent(
                    NotifyActions.actionRegisterNewAccount);
            successIntent.putExtra("login_type", thirdPartLoginType);
            successIntent.putExtra("third_part_uid", thirdPartUid);
            // The account's login type follows the provider type. The login resets it to 1, and a
            // type 4 login also sets `App.thirdPartFlag`.
            App.currentAccount.setLoginType(thirdPartLoginType);
            successIntent.setPackage(getPackageName());
            sendBroadcast(successIntent);
            if (thirdPartLoginType == 4) {
                App.thirdPartFlag = true;
            }
        } else {
            if (channelid != null) {
                App.Session.setChannelId(channelid);
            }

            unionLoginFlag = true;

            App.Session.setNickname(pendingUser.getNickname());
            App.Session.setGender(pendingUser.getGender());
            String date = Calendar.getInstance().get(Calendar.YEAR) - 17
                    + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1)
                    + "-" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            App.Session.setBirthday(date);

            App.isLoggedIn = false;

            Intent successIntent = new Intent(
                    NotifyActions.actionRegisterNewAccount);
            // The type is fixed at 6 here, and this is the only branch that sends
            // "third_part_unionid".
            successIntent.putExtra("login_type", 6);
            successIntent.putExtra("third_part_uid", thirdPartUid);
            successIntent.putExtra("third_part_unionid", thirdPartUnionId);
            App.currentAccount.setLoginType(6);

            successIntent.setPackage(getPackageName());
            sendBroadcast(successIntent);
        }
    }

    /**
     * One listener object shared by every Weixin manager that `startWeixinLogin` creates.
     */
    private PhoneBindListener weixinCallback = new WeixinLoninCallback(this);

    /**
     * Any earlier manager is released and dropped before a new one is made, so only one manager
     * holds `weixinCallback` at a time. The application context, not the activity, goes to the
     * constructor.
     */
    public void startWeixinLogin() {
        if (weixinAuth != null) {
            weixinAuth.release();
            weixinAuth = null;
        }
        weixinAuth = new WeixinPayManager(getApplicationContext());
        weixinAuth.setListener(weixinCallback);
        weixinAuth.login(this);
    }

    /**
     * Works like the password path but with a 30000 ms timeout. It broadcasts the provider type,
     * uid and union id to this app's package.
     */
    public void requestThirdPartLogin(int type, String productId, String openId) {
        handler.sendEmptyMessage(msgShowLoading);
        handler.sendEmptyMessageDelayed(msgLoginTimeout, 30000L);
        Intent intent = new Intent(NotifyActions.actionRequestThirdPartLogin);
        intent.putExtra("third_part_type", type);
        intent.putExtra("third_part_uid", productId);
        intent.putExtra("third_part_unionid", openId);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    private LoginCallback userInfoCallback = new QqLoninInfoListener(this);

    private LoginCallback tencentCallback = new QqLoninAuthListener(this);

    /**
     * Each call builds a new manager. `tencentCallback` serves as both its listener and the login
     * callback, and the scope requested is "all".
     */
    private void startTencentLogin() {
        tencentAuth = ShareClients.createTencent(this);
        tencentAuth.setListener(tencentCallback);
        tencentAuth.login(this, "all", tencentCallback);
    }

    /**
     * Uses the manager set by `startTencentLogin`, so it must be called only after a QQ login has
     * been started. Results go to `userInfoCallback`.
     */
    final void requestSimpleUserInfo() {
        tencentAuth.requestUserInfo(this, "get_simple_userinfo", false,
                userInfoCallback);
    }

    /**
     * The same request as `requestThirdPartLogin` with the same 30000 ms timeout, but it carries
     * only the type and uid, with no union id.
     */
    public void requestThirdPartLoginByUid(int type, String productId) {
        handler.sendEmptyMessage(msgShowLoading);
        handler.sendEmptyMessageDelayed(msgLoginTimeout, 30000L);
        Intent intent = new Intent(NotifyActions.actionRequestThirdPartLogin);
        intent.putExtra("third_part_type", type);
        intent.putExtra("third_part_uid", productId);
        intent.putExtra("third_part_uid", productId);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Creates the manager and attaches a new `SinaAuthListener`. `onActivityResult` forwards
     * results to it once it exists.
     */
    private void startSinaLogin() {
        sinaAuth = new WeiboLoginManager(this);
        sinaAuth.setLoginCallback(new SinaAuthListener(this));
    }
}
