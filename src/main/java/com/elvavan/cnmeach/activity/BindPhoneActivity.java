/*
 * Phone-binding screen built on the login layout: with isLogin false, initViews hides the login
 * and third-party controls and shows a country picker, number field, code field and next button.
 * Text watchers, focus listeners and inner listener classes call back through the static call*
 * accessors, and the button rules here enable get-code only for a plausible number and next only
 * for a six-character code. Checks and the bind request leave as broadcasts or AccountVerifier
 * calls, and answers return through the onXmpp*, onBindPhone and onWeiboBind overrides and two
 * receivers. Pending steps are handler messages, which finish cancels along with both receivers.
 */
package com.elvavan.cnmeach.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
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
import com.elvavan.cnmeach.helper.weixin.PhoneBindListener;
import com.elvavan.cnmeach.helper.weixin.WeixinPayManager;
import com.elvavan.cnmeach.newpack.activity.ForgotPassActivity;
import com.elvavan.cnmeach.newpack.activity.SelectCountryAndNumActivity;
import com.elvavan.cnmeach.newpack.activity.WebViewActivity;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.share.ShareClients;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.ALEditText2;
import com.elvavan.duimianduixiang.R;

import java.util.Calendar;
import java.util.Date;

import net.dalrira.ApiResult;
import net.dalrira.NotifyActions;
import net.dalrira.OrganizationInfo;
import net.dalrira.UserInfo2;
import net.dalrira.UserPrefs;
import net.calnovan.AccountVerifier;
import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;
import net.calnovan.XmissionPrefs;
import qqauth.LoginCallback;
import qqauth.QQLoginManager;
import sina.WeiboLoginManager;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate and cleared first thing in finish, so code outside the activity can reach
     * the open screen through it; it is null before creation and after closing.
     */
    public static BindPhoneActivity currentInstance;
    RelativeLayout checkingLayout;
    RelativeLayout checkResultLayout;
    TextView checkCodeTitle;
    TextView checkCodeText;
    TextView checkingText;
    EditText checkCodeEdit;
    Button checkCodeSubmitButton;
    PopupWindow popupWindow;
    ALEditText2 accountEdit;
    private RelativeLayout checkCodeLayout;
    private RelativeLayout agreeProtocolLayout;
    private RelativeLayout nextLayout;
    CheckBox agreeCheckBox;
    private ImageView checkCodeImage;
    private ImageView usernameImage;
    private ImageView passwordImage;
    RelativeLayout verificationLayout;
    private RelativeLayout pwdLayout;
    ImageView usernameEnableIcon;
    ImageView verificationIcon;
    EditText verificationEdit;
    Bitmap verificationBitmap;
    UserInfo2 userInfo;
    private WeixinPayManager weixinAuthHelper;
    QQLoginManager qqLoginManager;
    ALEditText2 passwordEdit;
    private Button doneButton;
    private Button backButton;
    Button nextButton;
    private TextView pwdTitleText;
    private TextView titleText;
    private TextView forgotPasswordText;
    private TextView protocolText;
    private TextView checkCodeLabel;
    private TextView loginButton;
    private WeiboLoginManager weiboLoginManager;
    ImageView checkAgreeImage;
    private TextView countryText;
    TextView countryCodeText;
    TextView getCodeText;
    ALEditText2 verificationCodeEdit;
    RelativeLayout writeCodeLayout;
    private final int messageZero;
    private final int messageOne;
    private final int messageTwo;
    private final int messageThree;
    private final int messageFour;
    private final int messageFive;
    private final int messageSix;
    private final int messageSeven;
    private final int messageEight;
    private final int messageNine;
    private final String pageName;
    boolean isLogin;
    private String pendingText;
    private Date lastDate;
    private String lastPhone;
    /**
     * Passwords equal to this value are rejected as too simple by checkAndBindAccount, alongside
     * passwords made of one repeated character.
     */
    private final String defaultCode;
    private final String retryFailedTag;
    String countryName;
    boolean emailSent;
    boolean codeRequested;
    /**
     * Starts at 1; goToPersonInfo registers directly when it is 6 and otherwise hands the
     * third-party details to EnterPersonInfoActivity.
     */
    int thirdPartType;
    String thirdPartUid;
    String thirdPartNickname;
    String thirdPartGender;
    String thirdPartExtra;
    /** Avatar address of the third-party account (sina or weixin). */
    String thirdPartAvatar = "";
    /** The agreement is ticked at first; BindPhoneCheckAgreeClickListener flips it. */
    boolean agreeChecked = true;
    String lastCode;
    private String thirdPartToken;
    boolean showDefault;
    private final int countdownInterval;
    private final int countdownTotal;
    /**
     * Starts at the total of 120; the methods here change the get-code button only while it still
     * equals 120, so a countdown in progress keeps control of that button.
     */
    int countdownSeconds;
    private BroadcastReceiver loginReceiver;
    Handler handler;
    private BroadcastReceiver bindReceiver;
    private LoginCallback infoCallback;
    private LoginCallback thirdPartyCallback;
    private View.OnClickListener nextClickListener;
    private View.OnClickListener getCodeClickListener;
    String checkCodeInput;
    private PhoneBindListener loginCallback;
    /**
     * True at start; when false, validation, hints, toasts and the account check switch from phone
     * number to email.
     */
    boolean isPhoneMode;
    /**
     * Cleared on every onResume; a code-request reply with flag 0 sets it, after which further
     * replies are ignored until the screen resumes again.
     */
    private boolean bindRequestSent;
    /**
     * Copied from the isEncrypted value of each phone-existence reply; with flag 0 it decides
     * between continuing and reporting the number as taken.
     */
    private boolean phoneAvailable;
    Runnable countdownRunnable;

    /**
     * Creates the handler and each listener, receiver and callback once per activity, so later
     * register, unregister and removeMessages calls always act on the same objects; unregistering
     * a different receiver instance would not detach the registered one.
     */
    public BindPhoneActivity() {
        messageZero = 0;
        messageOne = 1;
        messageTwo = 2;
        messageThree = 3;
        messageFour = 4;
        messageFive = 5;
        messageSix = 6;
        messageSeven = 7;
        messageEight = 8;
        messageNine = 9;
        pageName = "PageLogin";
        isLogin = false;
        pendingText = "";
        lastDate = null;
        lastPhone = "";
        defaultCode = "123456";
        retryFailedTag = "retryfailed";
        countryName = "";
        emailSent = false;
        codeRequested = false;
        thirdPartType = 1;
        thirdPartUid = "";
        thirdPartNickname = "";
        thirdPartGender = "";
        thirdPartExtra = "";
        lastCode = "";
        thirdPartToken = "";
        showDefault = true;
        countdownInterval = 1000;
        countdownTotal = 120;
        countdownSeconds = 120;
        loginReceiver = new BindPhoneLoginReceiver(this);
        handler = new BindPhoneHandler(this);
        bindReceiver = new BindPhoneThirdPartReceiver(this);
        infoCallback = new BindPhoneUserInfoCallback(this);
        thirdPartyCallback = new BindPhoneQQLoginCallback(this);
        nextClickListener = new BindPhoneCheckCodeClickListener(this);
        getCodeClickListener = new BindPhoneNextClickListener(this);
        checkCodeInput = "";
        loginCallback = new BindPhoneWeixinListener(this);
        isPhoneMode = true;
        bindRequestSent = false;
        phoneAvailable = false;
        countdownRunnable = new BindPhoneCountdownRunnable(this);
    }

    // Accessors for the listener classes of this package.
    static void callResetEditText(BindPhoneActivity activity, EditText text) {
        activity.resetEditText(text);
    }

    static void callShowErrorDialog(BindPhoneActivity activity, String message) {
        activity.showErrorDialog(message);
    }

    static void callGoToPersonInfo(BindPhoneActivity activity, String password) {
        activity.goToPersonInfo(password);
    }

    static void callAutoSendEmail(BindPhoneActivity activity, boolean hasFocus) {
        activity.autoSendEmail(hasFocus);
    }

    static void callUpdateNextButton(BindPhoneActivity activity, boolean hasFocus) {
        activity.updateNextButton(hasFocus);
    }

    static void callRefreshNextButton(BindPhoneActivity activity, boolean changed) {
        activity.refreshNextButton(changed);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        App.pushActivity(this, getClass().getName());
        App.isManualLogin = false;
        this.setContentLayout(R.layout.page_login);
        // Read before initViews, which picks between the login layout and the bind form from this
        // flag; a missing extra means the bind form.
        this.isLogin = getIntent().getBooleanExtra("isLogin", false);
        this.initViews();
        this.resetNetworkState();
        App.loginPageShown = true;
        App.checkNetwork();
        // Set only after the views exist, so code reaching the screen through currentInstance
        // finds its view fields filled.
        currentInstance = this;
        this.registerLoginReceiver(this.isLogin);
        // Runs on every creation, so opening this screen always clears the service's current user
        // and activity markers.
        this.resetLoginState();
    }

    /**
     * Clears the service's current user id, last active time and the active2 flag; when a service
     * instance exists it also gets a fresh OrganizationInfo listener, loses its chat room and has
     * its service and chat state reset. The data-transferred preference is cleared last, whether
     * or not an instance exists.
     */
    private void resetLoginState() {
        LooveeService.currentUserId = null;
        LooveeService.lastActiveTime = 0L;
        LooveeService.active2 = false;

        if(LooveeService.instance != null) {
            LooveeService.instance.listener = new OrganizationInfo();
            LooveeService.instance.chatRoom = null;
            LooveeService.instance.resetServiceState();
            LooveeService.instance.resetChatState();
        }

        UserPrefs.setDataTransed(false);
    }

    /**
     * Every cleanup step shares one try, so an exception in any of them is printed and the
     * remaining steps are skipped, while super.finish still runs in every case.
     */
    @Override
    public void finish() {
        try {
            currentInstance = null;
            if(this.weixinAuthHelper != null) {
                // Released before being dropped so the helper created in showWeixinLogin does not
                // outlive the screen.
                this.weixinAuthHelper.release();
                this.weixinAuthHelper = null;
            }

            App.inputMethodManager.hideSoftInputFromWindow(this.doneButton.getWindowToken(), 0);
            this.unregisterLoginReceiver();
            this.unregisterBindReceiver();
            this.clearPendingState();
            // Removes the pending handler messages so none of them, such as the delayed message 5,
            // arrives after the screen has closed.
            this.cancelPendingMessages();
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        super.finish();
    }

    /**
     * Every result is passed on to whichever Weibo and QQ managers exist, since their login flows
     * return through this callback; only result code 20 is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(this.weiboLoginManager != null) {
            this.weiboLoginManager.forwardActivityResult(requestCode, resultCode, data);
        }

        if(this.qqLoginManager != null) {
            this.qqLoginManager.onActivityResult(requestCode, resultCode, data);
        }

        if(resultCode == 20) {
            // The country extra is parsed into the code and name labels before the buttons are
            // recomputed, so the rules below already see the new country code.
            this.parseCountryCode(data.getExtras().getString("country"));
            String account = this.accountEdit.getText().toString().trim();
            String code = this.verificationCodeEdit.getText().toString().trim();
            if(account.length() > 0) {
                String countryCode = this.countryCodeText.getText().toString().trim();
                // Outside +86 any non-empty number enables get-code; under +86 the number must be
                // exactly 11 characters, so +86 with 10 digits disables it. Each change only
                // happens while countdownSeconds is 120.
                if(TextUtils.isEmpty(countryCode) || !countryCode.equals("+86")) {
                    if(this.countdownSeconds == 120) {
                        this.getCodeText.setBackgroundResource(R.drawable.bg_yanzm_pre);
                        this.getCodeText.setEnabled(true);
                    }
                }
                else if(account.length() == 11) {
                    if(this.countdownSeconds == 120) {
                        this.getCodeText.setBackgroundResource(R.drawable.bg_yanzm_pre);
                        this.getCodeText.setEnabled(true);
                    }
                }
                else if(this.countdownSeconds == 120) {
                    this.getCodeText.setBackgroundResource(R.drawable.bg_yazm);
                    this.getCodeText.setEnabled(false);
                }

                // Next is enabled only when the code has exactly six characters; for example
                // "12345" or "1234567" leave it disabled.
                if(code.length() > 6 || code.length() < 6) {
                    this.nextButton.setBackgroundResource(R.drawable.login_btn_white);
                    this.nextButton.setEnabled(false);
                }
                else {
                    this.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
                    this.nextButton.setEnabled(true);
                }
            }
            else {
                // With an empty number both buttons are disabled, get-code again only while no
                // countdown is running.
                if(this.countdownSeconds == 120) {
                    this.getCodeText.setBackgroundResource(R.drawable.bg_yazm);
                    this.getCodeText.setEnabled(false);
                }

                this.nextButton.setBackgroundResource(R.drawable.login_btn_white);
                this.nextButton.setEnabled(false);
            }
        }
    }

    /**
     * Unregistering first keeps one registration when the user taps several third-party entries;
     * on the first tap the receiver is not registered yet, so unregisterReceiver throws
     * IllegalArgumentException, which is printed and ignored.
     */
    private void registerBindReceiver() {
        try {
            this.unregisterReceiver(this.bindReceiver);
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        // Covers the third-party login result and the reply to a check code sent by broadcastCode.
        IntentFilter filter = new IntentFilter(NotifyActions.thirdPartLoginResult);
        filter.addAction(NotifyActions.notifyCheckVitedateCodeInfo);
        this.registerReceiver(this.bindReceiver, filter);
    }

    /**
     * Called from finish; the exception for a receiver that was never registered is printed and
     * ignored.
     */
    private void unregisterBindReceiver() {
        try {
            this.unregisterReceiver(this.bindReceiver);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void clearPendingState() {
    }

    /**
     * Clears the pending account on App and the transmission flag in XmissionPrefs at each
     * creation.
     */
    private void resetNetworkState() {
        App.pendingAccount = null;
        XmissionPrefs.clearXmissionFlag();
    }

    /**
     * Looks up every view and wires its listeners, then adapts the shared login layout to the mode
     * in isLogin; the tail after the mode branch runs in both modes and hides the email link,
     * protocol row, login area and login-type row.
     */
    private void initViews() {
        this.findViewById(R.id.background).setOnClickListener(this);
        this.titleText = (TextView) this.findViewById(R.id.tv_title);
        this.accountEdit = (ALEditText2) this.findViewById(R.id.et_account);
        this.accountEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        this.passwordEdit = (ALEditText2) this.findViewById(R.id.et_new_pwd);
        this.verificationEdit = (EditText) this.findViewById(R.id.et_verification);
        this.verificationIcon = (ImageView) this.findViewById(R.id.verification_icon);
        this.setClick(this.verificationIcon, this);
        this.checkCodeLayout = (RelativeLayout) this.findViewById(R.id.checkCode_layout);
        this.checkCodeLayout.setOnClickListener(this.nextClickListener);
        this.pwdLayout = (RelativeLayout) this.findViewById(R.id.pwd_layout);
        this.verificationLayout = (RelativeLayout) this.findViewById(R.id.verification);
        this.usernameEnableIcon = (ImageView) this.findViewById(R.id.username_enable);
        this.agreeProtocolLayout = (RelativeLayout) this.findViewById(R.id.agree_register_protocol_layout);
        this.pwdTitleText = (TextView) this.findViewById(R.id.tv_new_pwd);
        this.nextLayout = (RelativeLayout) this.findViewById(R.id.next_layout);
        this.doneButton = (Button) this.findViewById(R.id.bt_done);
        this.doneButton.setOnClickListener(this);
        this.nextButton = (Button) this.findViewById(R.id.next_button);
        // Next starts disabled and white; only the watchers, focus listeners and result handlers
        // turn it on.
        this.nextButton.setBackgroundResource(R.drawable.login_btn_white);
        this.nextButton.setEnabled(false);
        this.nextButton.setOnClickListener(this.getCodeClickListener);
        this.nextButton.setText(this.getString(R.string.string_ok_bind_phone));
        this.backButton = (Button) this.findViewById(R.id.bt_back);
        this.backButton.setOnClickListener(this);
        this.checkCodeLabel = (TextView) this.findViewById(R.id.txt_checkCode);
        this.checkCodeImage = (ImageView) this.findViewById(R.id.img_checkCode);
        this.agreeCheckBox = (CheckBox) this.findViewById(R.id.cb_agree_register);
        this.checkAgreeImage = (ImageView) this.findViewById(R.id.check_agree_img);
        this.usernameImage = (ImageView) this.findViewById(R.id.username_img);
        this.passwordImage = (ImageView) this.findViewById(R.id.password_img);
        this.loginButton = (Button) this.findViewById(R.id.tv_login);
        this.loginButton.setOnClickListener(this);
        this.agreeCheckBox.setOnCheckedChangeListener(new AgreeCheckedChangeListener(this));
        this.checkAgreeImage.setOnClickListener(new BindPhoneCheckAgreeClickListener(this));
        this.forgotPasswordText = (TextView) this.findViewById(R.id.forgot_password_view);
        this.forgotPasswordText.setOnClickListener(this);
        this.protocolText = (TextView) this.findViewById(R.id.txt_agree_register_protocol);
        this.setBackView(this.findViewById(R.id.bt_back));
        this.setSwipeEnabled(false);
        this.getCodeText = (TextView) this.findViewById(R.id.get_yanzm_txt);
        this.getCodeText.setOnClickListener(this);
        // Get-code starts disabled until a number is typed or a country result recomputes it.
        this.getCodeText.setEnabled(false);
        this.verificationCodeEdit = (ALEditText2) this.findViewById(R.id.et_yzm);
        this.verificationCodeEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        this.setClickById(R.id.register_type_switch, this);
        // Login mode keeps the login controls, hides the bind-only rows and relabels the fields
        // for username and password.
        if(this.isLogin) {
            this.nextLayout.setVisibility(View.GONE);
            this.pwdTitleText.setText(R.string.string_person_info_change_pwd_title);
            this.passwordEdit.setHint(R.string.string_twitter_password_hint);
            this.accountEdit.setHint(R.string.string_please_enter_your_username);
            this.checkCodeLayout.setVisibility(View.GONE);
            this.agreeProtocolLayout.setVisibility(View.GONE);
            this.goneView(this.verificationLayout);
            this.doneButton.setText(R.string.string_get_account_register);
            this.usernameImage.setBackgroundResource(R.drawable.login_icon_number);
            this.passwordImage.setBackgroundResource(R.drawable.login_icon_password);
            this.protocolText.setVisibility(View.GONE);
        }
        else {
            // Bind mode hides done, forgot-password, the third-party buttons and the login button,
            // shows the next row, sets up the protocol link and applies the phone or email labels.
            this.titleText.setText(this.getString(R.string.string_bind_phone));
            if(!this.isPhoneMode) {
                this.usernameImage.setBackgroundResource(R.drawable.registration_icon_email);
                this.accountEdit.setHint(R.string.string_register_email);
            }
            else {
                this.usernameImage.setBackgroundResource(R.drawable.registration_icon_phone);
                this.accountEdit.setHint(R.string.TxtRegisterEnterPhoneHint);
            }

            this.pwdTitleText.setText(R.string.string_change_pwd_confirm_pwd);
            this.passwordEdit.setHint(R.string.string_set_password);
            // Focus on each input triggers account checks and button updates through the listener
            // classes, and the two watchers recompute the buttons as the number and code change.
            this.passwordEdit.setOnFocusChangeListener(new AccountFocusChangeListener(this));
            this.verificationEdit.setOnFocusChangeListener(new BindPhoneVerificationFocusListener(this));
            this.verificationCodeEdit.setOnFocusChangeListener(new PasswordFocusChangeListener(this));
            this.accountEdit.addTextChangedListener(new EnableTextWatcher(this));
            this.verificationCodeEdit.addTextChangedListener(new SubmitButtonWatcher(this));
            this.doneButton.setVisibility(View.GONE);
            this.nextLayout.setVisibility(View.VISIBLE);
            this.forgotPasswordText.setVisibility(View.GONE);
            this.findViewById(R.id.bt_sina_login).setVisibility(View.GONE);
            this.findViewById(R.id.bt_weixin_login).setVisibility(View.GONE);
            this.findViewById(R.id.bt_tencent_login).setVisibility(View.GONE);
            this.findViewById(R.id.rl_other_login_prompt).setVisibility(View.GONE);
            this.loginButton.setVisibility(View.GONE);
            this.setupProtocolText();
            this.goneView(this.verificationLayout);
            this.switchAccountMode();
        }

        // Both cases hide the same two layouts, so the result does not depend on App.channelType.
        switch(App.channelType) {
            case 1: {
                this.findViewById(R.id.layout_other_auth1).setVisibility(View.INVISIBLE);
                this.findViewById(R.id.layout_other_auth2).setVisibility(View.INVISIBLE);
                break;
            }
            default: {
                this.findViewById(R.id.layout_other_auth1).setVisibility(View.INVISIBLE);
                this.findViewById(R.id.layout_other_auth2).setVisibility(View.INVISIBLE);
                break;
            }
        }

        this.goneViewById(R.id.rl_other_login_prompt);
        this.findViewById(R.id.bt_facebook_login).setOnClickListener(this);
        this.findViewById(R.id.bt_twitter_login).setOnClickListener(this);
        this.findViewById(R.id.bt_sina_login).setOnClickListener(this);
        this.findViewById(R.id.bt_tencent_login).setOnClickListener(this);
        this.findViewById(R.id.bt_weixin_login).setOnClickListener(this);
        this.accountEdit.setOnClickListener(new BindPhoneAccountClickListener(this));
        this.passwordEdit.setOnClickListener(new BindPhonePasswordClickListener(this));
        this.verificationEdit.setOnClickListener(new BindPhoneVerificationClickListener(this));
        // The Weixin button is hidden first and shown again only in login mode when the package
        // name equals the one tested; the Weixin row below follows the same package test in both
        // modes.
        this.hideViewById(R.id.bt_weixin_login);
        if("com.elvavan.cnmeach".equals(this.getPackageName()) && this.isLogin) {
            this.showById(R.id.bt_weixin_login);
        }

        this.findViewById(R.id.ll_weixin_login).setOnClickListener(this);
        this.findViewById(R.id.ll_tencent_login).setOnClickListener(this);
        this.findViewById(R.id.ll_sina_login).setOnClickListener(this);
        this.hideViewById(R.id.ll_weixin_login);
        if("com.elvavan.cnmeach".equals(this.getPackageName())) {
            this.showById(R.id.ll_weixin_login);
        }

        this.findViewById(R.id.goto_email_txt).setOnClickListener(this);
        this.findViewById(R.id.country_layout).setOnClickListener(this);
        this.countryCodeText = (TextView) this.findViewById(R.id.country_code_txt);
        this.countryText = (TextView) this.findViewById(R.id.country_txt);
        // Fills the country code and name from the app's current country string so the rules that
        // compare against +86 work before the user picks a country.
        this.parseCountryCode(App.getCountryCode());
        this.hideViewById(R.id.goto_email_txt);
        this.goneViewById(R.id.agree_register_protocol_layout);
        this.goneViewById(R.id.layout_login);
        this.goneViewById(R.id.login_type_layout);
    }

    private void resetEditText(EditText text) {
    }

    // about checking account validate or not; returns true when the account is invalid
    private boolean validateAccount() {
        // Starts as true, meaning invalid, so each failed check returns it unchanged; it becomes
        // false only after the non-empty account passes the email or digits test. Every failure
        // shows a toast and shakes the account icon.
        boolean invalid = true;
        if(this.accountEdit.getText().toString().trim().length() == 0) {
            if(!this.isPhoneMode) {
                ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_please_enter_your_email_first));
            }
            else {
                ToastUtil.getInstance().showCenterToast(this.getString(R.string.TxtEnterPhoneFirst));
            }

            this.usernameEnableIcon.setImageResource(R.drawable.no);
            this.shakeView(this.usernameEnableIcon);
        }
        else {
            if(!this.isPhoneMode) {
                if(!StringUtils.isEmail(this.accountEdit.getText().toString().trim())) {
                    ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_please_enter_corret_email));
                    this.usernameEnableIcon.setImageResource(R.drawable.no);
                    this.shakeView(this.usernameEnableIcon);
                    return invalid;
                }
            }
            else if(!StringUtils.isDigits(this.accountEdit.getText().toString().trim())) {
                ToastUtil.getInstance().showCenterToast(this.getString(R.string.TxtEnterCorrectPhoneNumber));
                this.usernameEnableIcon.setImageResource(R.drawable.no);
                this.shakeView(this.usernameEnableIcon);
                return invalid;
            }

            invalid = false;
        }

        return invalid;
    }

    private void checkAndBindAccount() {
        // Passes only for a valid account, then needs a trimmed password of at least six
        // characters that is neither defaultCode nor one repeated character, so "aaaaaa" is
        // refused; only then does it request an email check by broadcast or a phone check through
        // AccountVerifier.
        if(!this.validateAccount()) {
            // judging the account and password length legal or not!
            if(this.passwordEdit.getText().toString().trim().length() == 0) {
                ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_please_enter_password));
            }
            else if(this.passwordEdit.getText().toString().trim().length() < 6) {
                ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_password_too_short));
            }
            else {
                String password = this.passwordEdit.getText().toString().trim();
                if(password.equals(this.defaultCode) || this.isSameCharacters(password)) {
                    ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_pwd_too_simple));
                }
                else if(!this.isPhoneMode) {
                    Intent intent = new Intent();
                    intent.setAction(NotifyActions.actionRequestCheckEmailValidation);
                    intent.putExtra("email", this.accountEdit.getText().toString().trim());
                    this.sendBroadcast(intent);
                }
                else {
                    AccountVerifier.getInstance().requestPhoneCheck(this.accountEdit.getText().toString().trim());
                }
            }
        }
    }

    /**
     * Html.fromHtml turns the anchors in the string resource into URLSpans, LinkMovementMethod
     * makes them clickable, and linkifyUrls then replaces each span with the orange no-underline
     * span.
     */
    private void setupProtocolText() {
        this.protocolText.setText(Html.fromHtml(this.getString(R.string.txt_agree_register_protocol)));
        // Must come before linkifyUrls: a TextView with a movement method keeps its text as a
        // Spannable, which the cast there relies on.
        this.protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        this.linkifyUrls(this.protocolText);
    }

    private void linkifyUrls(TextView view) {
        Spannable text = (Spannable) view.getText();
        // Each span is removed and replaced over the same start and end, so the link text and its
        // URL stay as they were while the drawing and click change.
        for(URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new BindPhoneActivity$URLSpanNoUnderline(this, span.getURL()), spanStart, spanEnd, 0);
            // Color 0 is fully transparent, so the added background span puts no visible fill
            // behind the link.
            text.setSpan(new BackgroundColorSpan(0), spanStart, spanEnd, 0);
        }

        // Sets the edited Spannable back so the view shows the replaced spans.
        view.setText(text);
    }

    /**
     * Called from the link span's click; the protocol URL from the debug config with the version
     * suffix is stored in the ApiResult's error-message field and passed with the title under the
     * "config" extra to WebViewActivity.
     */
    final void openProtocolPage() {
        Intent intent = new Intent();
        intent.setClass(this, WebViewActivity.class);
        ApiResult config = new ApiResult();
        config.setTitle(this.getString(R.string.string_use_protocol));
        config.setErrorMessage(App.debugConfig.protocolUrl + App.getVersionSuffix());
        intent.putExtra("config", config);
        this.startActivityWithAnim(intent);
    }

    /**
     * One listener for every view wired with this activity, chosen by view id; an id not listed
     * here does nothing.
     */
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.bt_back: {
                this.finish();
                break;
            }
            case R.id.bt_done: {
                Intent intent = new Intent();
                // Starts another instance of this screen without extras, so it opens as the bind
                // form with isLogin false.
                intent.setClass(this, BindPhoneActivity.class);
                this.startActivityWithAnim(intent);
                break;
            }
            case R.id.forgot_password_view: {
                EventTracker.onEvent(this, "CLICK_FIND_PASSWORD", new String[]{"动作"}, new String[]{"点击"});
                this.openForgotPassword();
                break;
            }
            case R.id.background: {
                // The window token of doneButton serves for the whole window; any exception while
                // hiding is printed and the click ends.
                try {
                    App.inputMethodManager.hideSoftInputFromWindow(this.doneButton.getWindowToken(), 0);
                    break;
                }
                catch(Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
            case R.id.country_layout: {
                // Uses request code 0; onActivityResult reacts to the result code 20 instead and
                // does not check the request code.
                this.startActivityForResult(new Intent(this, SelectCountryAndNumActivity.class), 0);
                break;
            }
            case R.id.tv_login: {
                this.submitLogin();
                break;
            }
            case R.id.ll_weixin_login: {
                // The three row entries register the bind receiver before starting a login, so the
                // third-party result broadcast is received, and report step 0 for the platform;
                // the bt_ buttons below start the same logins without either step.
                this.registerBindReceiver();
                this.showWeixinLogin();
                this.reportLoginStep("weixin", "0");
                break;
            }
            case R.id.ll_tencent_login: {
                this.registerBindReceiver();
                this.loginWithTencent();
                this.reportLoginStep("qq", "0");
                break;
            }
            case R.id.ll_sina_login: {
                this.registerBindReceiver();
                this.loginWithSina();
                this.reportLoginStep("sina", "0");
                break;
            }
            case R.id.get_yanzm_txt: {
                this.onGetCodeClicked();
                break;
            }
            case R.id.verification_icon: {
                EventTracker.onEvent(this, "REGISTER_CLICK_VERIFY_CODE", null, null);
                this.sendBroadcast(new Intent(NotifyActions.actionRequestGetVerification));
                break;
            }
            case R.id.bt_facebook_login: {
                this.loginWithFacebook();
                break;
            }
            case R.id.bt_twitter_login: {
                this.loginWithTwitter();
                break;
            }
            case R.id.bt_weixin_login: {
                this.showWeixinLogin();
                break;
            }
            case R.id.bt_tencent_login: {
                this.loginWithTencent();
                break;
            }
            case R.id.bt_sina_login: {
                this.loginWithSina();
                break;
            }
            default: {
                break;
            }
        }
    }

    private void openForgotPassword() {
        this.startActivityWithAnim(new Intent(this, ForgotPassActivity.class));
    }

    /**
     * Checks the account and then a password of at least six characters, requesting focus on the
     * failing field; on success it stores a fresh session, broadcasts the name and password,
     * records the login details on App and shows loading.
     */
    private void submitLogin() {
        SoftInputHelper.hideSoftInput(this);
        // Nothing happens unless App.checkNetwork(); no toast is shown in that case.
        if(App.checkNetwork()) {
            if(this.accountEdit.getText().toString().trim().length() == 0) {
                ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_please_enter_your_email_first));
                this.accountEdit.requestFocus();
            }
            else if(this.passwordEdit.getText().toString().trim().length() == 0) {
                ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_please_enter_password));
                this.passwordEdit.requestFocus();
            }
            else if(this.passwordEdit.getText().toString().trim().length() < 6) {
                ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_password_too_short));
                this.passwordEdit.requestFocus();
            }
            else {
                // The new empty session is saved before the broadcast, with login type 1 and the
                // manual flag set and auto-login cleared.
                App.Session = new UserInfo2();
                UserPrefs.saveProfile(App.Session);
                App.currentAccount.setLoginType(1);
                App.isAutoLogin = false;
                Intent intent = new Intent();
                intent.setAction(NotifyActions.actionLoginWithCustomAccount);
                intent.putExtra("name", this.accountEdit.getText().toString().trim());
                intent.putExtra("pwd", this.passwordEdit.getText().toString().trim());
                App.isManualLogin = true;
                this.sendBroadcast(intent);
                App.loginMode = 55;
                App.countryCode = this.countryCodeText.getText().toString().trim();
                App.countryName = this.countryText.getText().toString().trim();
                App.loginAccount = this.accountEdit.getText().toString().trim();
                this.showLoading();
                // Message 4 goes to the handler at once and message 5 after 15000 ms;
                // cancelPendingMessages removes both if the screen closes first.
                this.handler.sendEmptyMessage(4);
                this.handler.sendEmptyMessageDelayed(5, 15000L);

                try {
                    // getCurrentFocus can return null, and the NullPointerException that follows
                    // is printed rather than stopping the method.
                    App.inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Checks the number, the code and the country rule, then sends the bind for the full number
     * with the code through AccountVerifier and shows loading; the answer arrives in onBindPhone.
     */
    final void requestVerificationCode() {
        SoftInputHelper.hideSoftInput(this);
        if(App.checkNetwork()) {
            if(this.accountEdit.getText().toString().trim().length() == 0) {
                ToastUtil.getInstance().showCenterToast(this.getString(R.string.TxtEnterPhoneFirst));
                this.accountEdit.requestFocus();
                return;
            }

            String phone = this.accountEdit.getText().toString().trim();
            String code = this.verificationCodeEdit.getText().toString().trim();
            String countryCode = this.countryCodeText.getText().toString().trim();
            if(code.length() == 0) {
                ToastUtil.getInstance().showCenterToast(this.getString(R.string.TxtEnterPhoneVerifyCode));
                this.verificationCodeEdit.requestFocus();
                return;
            }

            // With +86 the number must pass StringUtils.isMobileNumber; for any other or empty
            // code it only has to pass StringUtils.isDigits.
            if(!TextUtils.isEmpty(countryCode) && countryCode.equals("+86")) {
                if(!StringUtils.isMobileNumber(phone)) {
                    ToastUtil.getInstance().showCenterToast(this.getString(R.string.TxtEnterCorrectPhoneNumber));
                    this.accountEdit.requestFocus();
                    return;
                }
            }
            else if(!StringUtils.isDigits(phone)) {
                ToastUtil.getInstance().showCenterToast(this.getString(R.string.TxtEnterCorrectPhoneNumber));
                this.accountEdit.requestFocus();
                return;
            }

            countryCode = this.countryCodeText.getText().toString().trim();
            // The '+' is dropped and the digits are prefixed to the number, so "+44" and
            // "7700900000" become "447700900000".
            if(countryCode.contains("+")) {
                countryCode = countryCode.replace("+", "");
            }

            String fullPhone = countryCode.trim() + phone;
            AccountVerifier.getInstance().bindPhone(fullPhone, code);
            this.showLoading();

            try {
                App.inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One receiver covers home-page and login results, the email check result and the get and
     * check verification replies; finish removes it through unregisterLoginReceiver.
     */
    private void registerLoginReceiver(boolean isLogin) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(NotifyActions.gotoHomePage);
        filter.addAction(NotifyActions.loginFail);
        filter.addAction(NotifyActions.loginSuccess);
        filter.addAction(NotifyActions.getCheckEmailValidationResult);
        filter.addAction(NotifyActions.notifyGetVerificationResult);
        filter.addAction(NotifyActions.notifyCheckVerificationResult);
        this.registerReceiver(this.loginReceiver, filter);
    }

    private void unregisterLoginReceiver() {
        try {
            this.unregisterReceiver(this.loginReceiver);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a one-button dialog with the message; unlike showToastDialog it keeps no reference in
     * messageDialog.
     */
    private void showErrorDialog(String message) {
        CustomDialog dialog = CustomDialog.newOneButtonDialog(this, false);
        dialog.setMessage(message);
        dialog.onSignal();
    }

    /**
     * Removes handler messages 0, 1, 2, 4, 5, 6 and 7, including the delayed message 5 posted by
     * submitLogin and sendThirdPartLogin.
     */
    final void cancelPendingMessages() {
        this.handler.removeMessages(1);
        this.handler.removeMessages(5);
        this.handler.removeMessages(0);
        this.handler.removeMessages(2);
        this.handler.removeMessages(4);
        this.handler.removeMessages(6);
        this.handler.removeMessages(7);
    }

    /**
     * Follows the submitLogin pattern with a 30000 ms message 5, then broadcasts the login request
     * with the platform type and uid as extras.
     */
    public void sendThirdPartLogin(int type, String uid) {
        this.handler.sendEmptyMessage(4);
        this.handler.sendEmptyMessageDelayed(5, 30000L);
        Intent intent = new Intent(NotifyActions.actionRequestThirdPartLogin);
        intent.putExtra("third_part_type", type);
        intent.putExtra("third_part_uid", uid);
        this.sendBroadcast(intent);
    }

    private void loginWithFacebook() {
    }

    /**
     * call tencent qq login service.
     */
    private void loginWithTencent() {
        // A new manager is created on every tap; the same callback is used as listener and login
        // callback, and onActivityResult forwards to whichever manager was created last.
        this.qqLoginManager = ShareClients.createTencent(this);
        this.qqLoginManager.setListener(this.thirdPartyCallback);
        this.qqLoginManager.login(this, "all", this.thirdPartyCallback);
    }

    /**
     * Reports one step of the login funnel of a platform ("sina", "qq", "weixin"): 6 auth failed,
     * 7 authorized, 8 cancelled.
     */
    void reportLoginStep(String platform, String step) {
        // Within this class step 0 is sent when a login row is tapped, and steps 10, 15 and 16 for
        // the mobile platform on failing phone replies.
        EventTracker.onEvent(this, "LOGIN_STEP", new String[] { "platform", "step" }, new String[] { platform, step });
    }

    final void requestSimpleUserInfo() {
        // Needs qqLoginManager from loginWithTencent; called before any QQ login it throws a
        // NullPointerException.
        this.qqLoginManager.requestUserInfo(this, "get_simple_userinfo", false, this.infoCallback);
    }

    private void loginWithTwitter() {
    }

    /**
     * call weibo login service.
     */
    private void loginWithSina() {
        // Only builds the manager and sets its callback here; the result reaches it through
        // onActivityResult.
        this.weiboLoginManager = new WeiboLoginManager(this);
        this.weiboLoginManager.setLoginCallback(new SinaAuthCallback(this));
    }

    /**
     * Compares each character with the next one and returns false at the first difference;
     * reaching the end returns true. For example "aaaa" gives true and "aaba" false, and an empty
     * or one-character password also gives true.
     */
    private boolean isSameCharacters(String password) {
        boolean same = false;
        for(int i = 0; i < password.length(); ++i) {
            if(i != password.length() - 1 && password.charAt(i) != password.charAt(i + 1)) {
                return same;
            }
        }

        same = true;
        return same;
    }

    public void broadcastCode(String code) {
        // The reply action notifyCheckVitedateCodeInfo is among those registerBindReceiver listens
        // for.
        Intent intent = new Intent(NotifyActions.actionRequestCheckVitedateCodeInfo);
        intent.putExtra("code", code);
        this.sendBroadcast(intent);
    }

    // this the view of a check code !!!!!!!!!!!!!!!!!!
    public View createCheckCodeView() {
        // Inflated with no parent, so the caller has to place the view; the check-code fields
        // point into the latest view and are replaced on each call.
        View view = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.new_register_check_code, null);
        this.checkCodeTitle = (TextView) view.findViewById(R.id.check_code_title);
        this.writeCodeLayout = (RelativeLayout) view.findViewById(R.id.write_code_layout);
        this.checkingLayout = (RelativeLayout) view.findViewById(R.id.is_checking_layout);
        this.checkResultLayout = (RelativeLayout) view.findViewById(R.id.check_result_layout);
        this.checkCodeEdit = (EditText) view.findViewById(R.id.ed_checkCode);
        this.checkCodeText = (TextView) view.findViewById(R.id.tv_check_code);
        this.checkingText = (TextView) view.findViewById(R.id.tv_checking);
        this.checkCodeSubmitButton = (Button) view.findViewById(R.id.btn_submit);
        this.checkCodeSubmitButton.setOnClickListener(new CreateCheckCodeViewOnClickListener(this));
        return view;
    }

    /**
     * Type 6 registers at once from the session: password when given, nickname and gender from
     * userInfo, a birthday 17 years back, then a register broadcast with login type 6 and the uid.
     * Any other type opens EnterPersonInfoActivity with the third-party details and the password.
     */
    private void goToPersonInfo(String password) {
        if(this.thirdPartType != 6) {
            Intent intent = new Intent();
            intent.setClass(this, EnterPersonInfoActivity.class);
            intent.putExtra("third_part_type", this.thirdPartType);
            intent.putExtra("third_part_token", this.thirdPartToken);
            intent.putExtra("third_part_uid", this.thirdPartUid);
            intent.putExtra("third_part_nickname", this.thirdPartNickname);
            intent.putExtra("third_part_gender", this.thirdPartGender);
            intent.putExtra("register_pwd", password);
            this.startActivityWithAnim(intent);
        }
        else {
            if(password != null) {
                App.Session.setPassword(password);
            }

            // userInfo has to be filled before this branch runs, otherwise the call throws.
            App.Session.setNickname(this.userInfo.getNickname());
            App.Session.setGender(this.userInfo.getGender());
            App.isAutoLogin = false;
            // Calendar.MONTH counts from 0, hence the +1; no part is zero-padded, so month 3, day
            // 5 gives a birthday ending "-3-5", with the year 17 below the current one.
            String birthday = Calendar.getInstance().get(Calendar.YEAR) - 17 + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            App.Session.setBirthday(birthday);
            Intent intent = new Intent(NotifyActions.actionRegisterNewAccount);
            intent.putExtra("login_type", 6);
            intent.putExtra("third_part_uid", this.thirdPartUid);
            App.currentAccount.setLoginType(6);
            this.sendBroadcast(intent);
        }
    }

    public void showWeixinLogin() {
        // Releases any helper from an earlier tap so only one stays live; finish releases the
        // current one.
        if(this.weixinAuthHelper != null) {
            this.weixinAuthHelper.release();
            this.weixinAuthHelper = null;
        }

        // Built on the application context, so the helper is not handed this activity as its
        // context.
        this.weixinAuthHelper = new WeixinPayManager(this.getApplicationContext());
        this.weixinAuthHelper.setListener(this.loginCallback);
        this.weixinAuthHelper.login(this);
    }

    /**
     * On focus while not finishing and with a valid account, sets emailSent and requests the email
     * or phone check, without the password rules of checkAndBindAccount. Losing focus, or focus
     * while finishing, clears emailSent; focus with an invalid account leaves it unchanged.
     */
    private void autoSendEmail(boolean hasFocus) {
        if(hasFocus && !this.isFinishing()) {
            if(!this.validateAccount()) {
                this.emailSent = true;

                if(!this.isPhoneMode) {
                    Intent intent = new Intent();
                    intent.setAction(NotifyActions.actionRequestCheckEmailValidation);
                    intent.putExtra("email", this.accountEdit.getText().toString().trim());
                    this.sendBroadcast(intent);
                }
                else {
                    AccountVerifier.getInstance().requestPhoneCheck(this.accountEdit.getText().toString().trim());
                }
            }
        }
        else {
            this.emailSent = false;
        }
    }

    /**
     * On focus it runs checkAndBindAccount unless a code was requested while a verification bitmap
     * is held. The button is then recomputed, and the final block decides alone: every earlier
     * setting is overwritten by the six-character test.
     */
    private void updateNextButton(boolean hasFocus) {
        if(hasFocus && !this.isFinishing()) {
            if(this.codeRequested) {
                if(this.verificationBitmap == null) {
                    this.checkAndBindAccount();
                }
            }
            else {
                this.checkAndBindAccount();
            }
        }

        String code = this.verificationCodeEdit.getText().toString().trim();
        String account = this.accountEdit.getText().toString().trim();
        if(TextUtils.isEmpty(code) || TextUtils.isEmpty(account)) {
            this.nextButton.setBackgroundResource(R.drawable.login_btn_white);
            this.nextButton.setEnabled(false);
        }
        else if(account.length() > 0) {
            String countryCode = this.countryCodeText.getText().toString().trim();
            if(TextUtils.isEmpty(countryCode) || !countryCode.equals("+86")) {
                this.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
                this.nextButton.setEnabled(true);
            }
            else if(account.length() == 11) {
                this.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
                this.nextButton.setEnabled(true);
            }
            else {
                this.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
                this.nextButton.setEnabled(true);
            }
        }

        // Enabled exactly when the trimmed code has six characters, so "123456" enables it even
        // with an empty number and "12345" disables it with a full one.
        if(code.length() != 6) {
            this.nextButton.setBackgroundResource(R.drawable.login_btn_white);
            this.nextButton.setEnabled(false);
        }
        else {
            this.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
            this.nextButton.setEnabled(true);
        }
    }

    /**
     * Applies the same button computation as the second half of updateNextButton, without any
     * account check, so the final state again follows only the code length.
     */
    private void refreshNextButton(boolean changed) {
        String code = this.verificationCodeEdit.getText().toString().trim();
        String account = this.accountEdit.getText().toString().trim();
        if(TextUtils.isEmpty(code) || TextUtils.isEmpty(account)) {
            this.nextButton.setBackgroundResource(R.drawable.login_btn_white);
            this.nextButton.setEnabled(false);
        }
        else if(account.length() > 0) {
            String countryCode = this.countryCodeText.getText().toString().trim();
            if(TextUtils.isEmpty(countryCode) || !countryCode.equals("+86")) {
                this.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
                this.nextButton.setEnabled(true);
            }
            else if(account.length() == 11) {
                this.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
                this.nextButton.setEnabled(true);
            }
            else {
                this.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
                this.nextButton.setEnabled(true);
            }
        }

        if(code.length() != 6) {
            this.nextButton.setBackgroundResource(R.drawable.login_btn_white);
            this.nextButton.setEnabled(false);
        }
        else {
            this.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
            this.nextButton.setEnabled(true);
        }
    }

    /**
     * Drops the image-code state: the bitmap is recycled to free its pixels and nulled so nothing
     * uses it afterwards, and the verification field is emptied. Both buttons are then recomputed
     * with the same rules as onActivityResult.
     */
    final void resetInputState() {
        this.codeRequested = false;
        if(this.verificationBitmap != null) {
            this.verificationBitmap.recycle();
            this.verificationBitmap = null;
        }

        this.verificationEdit.setText("");
        this.goneView(this.usernameEnableIcon);
        String account = this.accountEdit.getText().toString().trim();
        String code = this.verificationCodeEdit.getText().toString().trim();
        if(account.length() > 0) {
            String countryCode = this.countryCodeText.getText().toString().trim();
            if(TextUtils.isEmpty(countryCode) || !countryCode.equals("+86")) {
                if(this.countdownSeconds == 120) {
                    this.getCodeText.setBackgroundResource(R.drawable.bg_yanzm_pre);
                    this.getCodeText.setEnabled(true);
                }
            }
            else if(account.length() == 11) {
                if(this.countdownSeconds == 120) {
                    this.getCodeText.setBackgroundResource(R.drawable.bg_yanzm_pre);
                    this.getCodeText.setEnabled(true);
                }
            }
            else if(this.countdownSeconds == 120) {
                this.getCodeText.setBackgroundResource(R.drawable.bg_yazm);
                this.getCodeText.setEnabled(false);
            }

            if(code.length() > 6 || code.length() < 6) {
                this.nextButton.setBackgroundResource(R.drawable.login_btn_white);
                this.nextButton.setEnabled(false);
            }
            else {
                this.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
                this.nextButton.setEnabled(true);
            }
        }
        else {
            if(this.countdownSeconds == 120) {
                this.getCodeText.setBackgroundResource(R.drawable.bg_yazm);
                this.getCodeText.setEnabled(false);
            }

            this.nextButton.setBackgroundResource(R.drawable.login_btn_white);
            this.nextButton.setEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on each resume so the next code-request reply is handled again.
        this.bindRequestSent = false;
    }

    /**
     * Skipped once a success has arrived since the last resume. Flag 0 marks that success; 508,
     * 510, 851 and 852 each show their own message dialog and report mobile step 15; any other
     * flag only hides the loading.
     */
    @Override
    public void onXmppCreatePhoneRegisterVerifyCode(RequestInfo result) {
        super.onXmppCreatePhoneRegisterVerifyCode(result);
        if(!this.bindRequestSent) {
            int flags = result.getFlags();
            this.hideLoading();
            switch(flags) {
                case 0: {
                    this.bindRequestSent = true;
                    break;
                }
                case 508: {
                    this.showToastDialog(this.getString(R.string.TxtPhoneHasBeenRegister));
                    this.reportLoginStep("mobile", "15");
                    break;
                }
                case 510: {
                    this.showToastDialog(this.getString(R.string.TxtEnterCorrectPhoneNumber));
                    this.reportLoginStep("mobile", "15");
                    break;
                }
                case 851: {
                    this.showToastDialog(this.getString(R.string.TxtPhoneDeviceRegisterLimit));
                    this.reportLoginStep("mobile", "15");
                    break;
                }
                case 852: {
                    this.showToastDialog(this.getString(R.string.TxtPhoneNumberRegisterLimit));
                    this.reportLoginStep("mobile", "15");
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    @Override
    public void onXmppCheckPhoneExist(RequestInfo result) {
        super.onXmppCheckPhoneExist(result);
        int flags = result.getFlags();
        // Flag 0 with phoneAvailable posts message 2 to continue; flag 0 without it, or any other
        // flag, cancels message 1, marks and shakes the account icon, clears codeRequested and
        // reports mobile step 10.
        this.phoneAvailable = result.isEncrypted();
        switch(flags) {
            case 0: {
                if(this.phoneAvailable) {
                    this.handler.sendEmptyMessage(2);
                    break;
                }

                this.handler.removeMessages(1);
                this.usernameEnableIcon.setImageResource(R.drawable.no);
                this.shakeView(this.usernameEnableIcon);
                this.codeRequested = false;
                this.showToastDialog(this.getString(R.string.TxtPhoneHasBeenRegister));
                this.reportLoginStep("mobile", "10");
                break;
            }
            default: {
                this.handler.removeMessages(1);
                this.usernameEnableIcon.setImageResource(R.drawable.no);
                this.shakeView(this.usernameEnableIcon);
                this.codeRequested = false;
                this.showToastDialog(this.getString(R.string.TxtEnterCorrectPhoneNumber));
                this.reportLoginStep("mobile", "10");
                break;
            }
        }
    }

    /** The one-button dialog of the last toast or check-code message. */
    CustomDialog messageDialog;

    /** Shakes a field icon sideways to point at invalid input. */
    private void shakeView(View view) {
        // Moves up to 10 pixels along x; CycleInterpolator runs three sine cycles within 300 ms,
        // so the icon swings to both sides of its place and ends where it started.
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setInterpolator(new CycleInterpolator(3));
        shake.setDuration(300);
        view.startAnimation(shake);
    }

    private void showToastDialog(String message) {
        // Replaces the messageDialog reference, so it points at the latest message dialog.
        this.messageDialog = CustomDialog.newOneButtonDialog(this, false);
        this.messageDialog.setMessage(message);
        this.messageDialog.onSignal();
    }

    /**
     * Sets icon, hint, switch label and title for the current mode and empties the account and
     * password fields; both modes show the bind-phone title, and phone mode also hides the
     * image-code row.
     */
    private void switchAccountMode() {
        if(!this.isPhoneMode) {
            this.usernameImage.setBackgroundResource(R.drawable.registration_icon_email);
            this.accountEdit.setHint(R.string.string_login_register_email);
            this.setTextResById(R.id.switch_txt, R.string.TxtPhoneRegister);
            this.titleText.setText(R.string.string_bind_phone);
            this.accountEdit.setText("");
            this.passwordEdit.setText("");
        }
        else {
            this.usernameImage.setBackgroundResource(R.drawable.registration_icon_phone);
            this.accountEdit.setHint(R.string.TxtRegisterEnterPhoneHint);
            this.accountEdit.setText("");
            this.hideViewById(R.id.verification);
            this.titleText.setText(R.string.string_bind_phone);
            this.setTextResById(R.id.switch_txt, R.string.TxtEmailRegisterNew);
            this.passwordEdit.setText("");
        }
    }

    @Override
    public void onWeiboBind(RequestInfo result) {
        super.onWeiboBind(result);
        // Only sequence 0 records the bind on the session with thirdPartNickname and thirdPartUid;
        // 801 and every other value show the same error toast.
        int sequence = result.getSequence();
        if(sequence == 801) {
            ToastUtil.getInstance().showTopToast(this.getString(R.string.string_weibo_bind_error));
        }
        else if(sequence == 0) {
            App.Session.setWeiboBindState(1);
            App.Session.setWeiboNickname(this.thirdPartNickname);
            App.Session.setWeiboUid(this.thirdPartUid);
            ToastUtil.getInstance().showTopToast(this.getString(R.string.string_weibo_bind_succueed));
        }
        else {
            ToastUtil.getInstance().showTopToast(this.getString(R.string.string_weibo_bind_error));
        }
    }

    /**
     * Splits a string such as "United Kingdom+44" at the first '+': the code keeps the '+' ("+44")
     * and the name is everything before it. Without a '+', indexOf gives -1 and substring throws,
     * so both defaults apply; null or empty input keeps the defaults too.
     */
    private void parseCountryCode(String country) {
        String code = this.getString(R.string.all_country_default_code);
        String name = this.getString(R.string.all_country_default_name);
        try {
            if(!TextUtils.isEmpty(country)) {
                if(country.trim().indexOf("+") != -1) {
                    code = country.substring(country.trim().indexOf("+"));
                }

                name = country.substring(0, country.trim().indexOf("+"));
            }
        }
        catch(Exception e) {
            code = this.getString(R.string.all_country_default_code);
            name = this.getString(R.string.all_country_default_name);
        }

        this.countryCodeText.setText(code);
        this.countryText.setText(name);
    }

    /**
     * A non-empty number with a code other than +86 goes straight to confirmation; with +86 it
     * must pass isMobileNumber first, and an empty number shows the wrong-number toast.
     */
    private void onGetCodeClicked() {
        String phone = this.accountEdit.getText().toString().trim();
        if(phone.length() > 0) {
            String countryCode = this.countryCodeText.getText().toString().trim();
            if(TextUtils.isEmpty(countryCode) || !countryCode.equals("+86")) {
                this.showConfirmPhoneDialog();
            }
            else if(!StringUtils.isMobileNumber(phone)) {
                ToastUtil.getInstance().showCenterToast(this.getString(R.string.TxtEnterCorrectPhoneNumber));
            }
            else {
                this.showConfirmPhoneDialog();
            }
        }
        else {
            ToastUtil.getInstance().showCenterToast(this.getString(R.string.TxtEnterCorrectPhoneNumber));
        }
    }

    private void showConfirmPhoneDialog() {
        Dialog dialog = new Dialog(this);
        // The dialog is shown before its content and window attributes are set.
        dialog.show();
        // After show, the window gets a transparent background and the layout, then is centered at
        // full width and content height.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_get_yanzm);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        dialog.getWindow().setGravity(Gravity.CENTER);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);
        Button leftButton = (Button) dialog.getWindow().findViewById(R.id.left_button);
        // The message shows the code and number joined as typed, such as "+447700900000"; both
        // button listeners receive this dialog.
        Button rightButton = (Button) dialog.getWindow().findViewById(R.id.right_button);
        ((TextView) dialog.getWindow().findViewById(R.id.second_dialog_message)).setText(this.countryCodeText.getText().toString().trim() + this.accountEdit.getText().toString().trim());
        leftButton.setOnClickListener(new BindPhoneConfirmLeftListener(this, dialog));
        rightButton.setOnClickListener(new BindPhoneConfirmRightListener(this, dialog));
    }

    @Override
    public void onXmppCheckVerifyCode(RequestInfo result) {
        super.onXmppCheckVerifyCode(result);
        this.hideLoading();
        // On flag 0 the country digits joined to the number, such as "447700900000", and the typed
        // code go to CreatePwdActivity.
        if(result.getFlags() == 0) {
            Intent intent = new Intent(this, CreatePwdActivity.class);
            String countryCode = this.countryCodeText.getText().toString().trim();
            if(countryCode.contains("+")) {
                countryCode = countryCode.replace("+", "");
            }

            String phone = countryCode.trim() + this.accountEdit.getText().toString().trim();
            intent.putExtra("phone", phone);
            intent.putExtra("code", this.verificationCodeEdit.getText().toString().trim());
            this.startActivityWithAnim(intent);
        }
        else {
            // Failures default to the wrong-number text; 509, 852 and 855 have their own, and only
            // 852 sets finishOnClose. Every failure reports mobile step 16.
            String message = this.getString(R.string.TxtEnterCorrectPhoneNumber);
            boolean finishOnClose = false;
            switch(result.getFlags()) {
                case 509: {
                    message = this.getString(R.string.TxtPhoneVerifyCodeError);
                    break;
                }
                case 852: {
                    message = this.getString(R.string.TxtPhoneVerifyCodeError2);
                    finishOnClose = true;
                    break;
                }
                case 855: {
                    message = this.getString(R.string.TxtPhoneVerifyCodeError3);
                    break;
                }
                default: {
                    break;
                }
            }

            this.showCheckCodeDialog(message, finishOnClose);
            this.reportLoginStep("mobile", "16");
        }
    }

    /**
     * With finishOnClose the dialog cannot be cancelled by back or an outside touch, so the user
     * has to press its button, whose listener gets the same flag.
     */
    private void showCheckCodeDialog(String message, boolean finishOnClose) {
        this.messageDialog = CustomDialog.newOneButtonDialog(this, false);
        this.messageDialog.setMessage(message);
        if(finishOnClose) {
            this.messageDialog.setCancelable(false);
        }

        this.messageDialog.setCenterListener(new BindPhoneCheckCodeDialogListener(this, finishOnClose));
        this.messageDialog.onSignal();
    }

    /**
     * sequence carries the outcome and requestId the bound number. Only 0 stores the number on the
     * session and closes the screen; 508 to 511 and 855 have their own toasts and any other value
     * a generic error.
     */
    @Override
    public void onBindPhone(RequestInfo result) {
        super.onBindPhone(result);
        this.hideLoading();
        int sequence = result.getSequence();
        String phone = result.getRequestId();
        if(sequence == 508) {
            ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_bind_phone_err508));
        }
        else if(sequence == 509) {
            ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_bind_phone_err509));
        }
        else if(sequence == 510) {
            ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_bind_phone_err510));
        }
        else if(sequence == 511) {
            ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_bind_phone_err511));
        }
        else if(sequence == 855) {
            ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_bind_phone_err855));
        }
        else if(sequence == 0) {
            ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_bind_phone_suc));
            App.Session.setBoundPhone(phone);
            this.finish();
        }else {
            ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_phone_bind_error));
        }
    }
}
