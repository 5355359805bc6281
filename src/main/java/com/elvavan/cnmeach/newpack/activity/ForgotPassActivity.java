/*
 * Lets the user ask for a password reset by email or by phone number, with one input field shared
 * by both modes. A tap on commit reaches submit. In email mode, submit checks the address and
 * sends a reset mail with a PasswordResetCallback. In phone mode, it checks the number and asks
 * AccountVerifier for a verify code. The server's answer to the phone request comes back in
 * onXmppCreatePhoneResetPwdVerifyCode, which either opens the phone reset screen or shows an error
 * dialog. The country picker's result fills the two country views that phone mode reads.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.branch.activity.FindPhonePasswordActivity;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.calnovan.AccountVerifier;
import net.calnovan.NetRequestUtil;
import net.calnovan.RequestInfo;

public class ForgotPassActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the email address or the phone number, depending on isPhoneMode, and is cleared each
     * time the mode switches.
     */
    private EditText mailEdit;
    private boolean pending = false;
    /**
     * Starts in phone mode; the switch button flips it, and submit and updateModeUi read it.
     */
    private boolean isPhoneMode = true;
    private RelativeLayout countryLayout;
    private TextView countryText, countryCodeText;

    Handler handler = new ForgotPassHandler(this);
    /**
     * Set once a successful verify-code reply has opened the reset screen, so later replies are
     * ignored until onResume clears it.
     */
    private boolean navigated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.pushActivity(this, "ForgotPassActivity");

        setContentLayout(R.layout.forgot_pass_layout);
        initViews();
        updateModeUi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        findViewById(R.id.forgot_pass_mail).requestFocus();
        // Cleared here so that after the user comes back from the reset screen, a new reply can
        // navigate again.
        navigated = false;
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void initViews() {
        findViewById(R.id.bt_commit).setOnClickListener(this);
        findViewById(R.id.view_back).setOnClickListener(this);
        findViewById(R.id.square_button).setOnClickListener(this);
        mailEdit = (EditText)findViewById(R.id.forgot_pass_mail);

        setClickById(R.id.register_type_switch, this);
        mailEdit.addTextChangedListener(new MailTextWatcher(this));
        countryLayout = (RelativeLayout) findViewById(R.id.country_layout);
        countryLayout.setOnClickListener(this);

        countryText = (TextView)findViewById(R.id.country_txt);
        countryCodeText = (TextView)findViewById(R.id.country_code_txt);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_back:
                finish();
                break;
            case R.id.bt_commit:
                // The tap is logged before the network check, so it is counted even when nothing
                // is submitted.
                EventTracker.onEvent(this, "CLICK_FIND_PASSWORD", new String[]{"动作"}, new String[]{"完成"});
                hideKeyboard();
                if (App.checkNetwork()) {
                    submit();
                }
                break;
            case R.id.country_layout:
                Intent countryIntent = new Intent(this, SelectCountryAndNumActivity.class);
                // The picker's answer is matched in onActivityResult by result code 20 only;
                // request code 11 is not checked there.
                startActivityForResult(countryIntent, 11);
                break;
            case R.id.register_type_switch:
                // updateModeUi also empties the field, so text typed in one mode is never
                // submitted in the other.
                isPhoneMode = !isPhoneMode;
                updateModeUi();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A "country" extra such as "Spain +34" is split at the plus sign: countNum becomes "+34"
        // and countryText gets "Spain ".
        switch (resultCode) {
            case 20:
                String countryCode = data.getExtras().getString("country");
                String countNum = "";
                // If the extra is empty or has no plus sign, the whole string goes to countryText
                // and countryCodeText is set to "".
                if (!TextUtils.isEmpty(countryCode)){
                    if (countryCode.trim().indexOf("+")!=-1) {
                        countNum = countryCode.substring(countryCode.trim().indexOf("+"));
                        countryCode = countryCode.substring(0, countryCode.trim().indexOf("+"));
                    }
                }

                countryText.setText(countryCode);
                countryCodeText.setText(countNum);

                break;

            default:
                break;
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mailEdit.getWindowToken(), 0);
    }

    private void submit() {
        String mail = mailEdit.getText().toString();
        if(!isPhoneMode){
            // Empty input shows the hint text as a toast instead of attempting validation.
            if( mail.length() > 0 && !mail.equals("")) {
                if (validateEmail(mail)){
                    showLoading();
                    NetRequestUtil.sendFindPasswordMail(mail, new PasswordResetCallback(this));
                } else {
                    ToastUtil.getInstance().showCenterToast(getString(R.string.string_please_enter_corret_email));
                }
            } else {
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_get_password_edit_view_hint));
            }
        } else {
            // Phone mode checks the network again here, independently of the check in onClick.
            if(App.checkNetwork()) {
                String phone = mailEdit.getText().toString();
                String countryCode = countryCodeText.getText().toString().trim();
                if ("+".equals(countryCode)){
                    countryCode.replace("+", "");
                }
                // Only the exact code "86" gets the full mobile-number format check; any other
                // code just needs a non-empty number.
                if ("86".equals(countryCode)) {
                    boolean flag = StringUtils.isMobileNumber(phone);
                    if (!flag){
                        ToastUtil.getInstance().showCenterToast(getString(R.string.TxtEnterCorrectPhoneNumber));
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(phone)){
                        ToastUtil.getInstance().showCenterToast(getString(R.string.TxtEnterCorrectPhoneNumber));
                        return;
                    }
                }

                // The request key is the code text followed by the number, e.g. "+44" and
                // "5551234" give "+445551234"; the reply arrives asynchronously in
                // onXmppCreatePhoneResetPwdVerifyCode.
                AccountVerifier.getInstance().requestPasswdVerifyCode(countryCode + phone);
            }
        }
    }

    /**
     * Returns true when StringUtils.isEmail accepts the trimmed value; otherwise it shows its own
     * toast and puts focus back on the input.
     */
    public boolean validateEmail(String value) {
        boolean validate = false;
        if (StringUtils.isEmail(value.toString().trim())) {
            validate = true;
        }else{
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_please_enter_corret_email));
            mailEdit.requestFocus();
        }
        return validate;
    }

    /**
     * Result of the reset-mail request (PasswordResetCallback through ForgotPassHandler).
     */
    static void handleFindResult(ForgotPassActivity activity, boolean found) {
        activity.showResetTips(found);
    }

    private void showResetTips(boolean isCurrentPhone){
        if (isCurrentPhone) {
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_get_password_tips3));
        } else {
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_get_password_tips4));
        }
    }

    @Override
    public void onXmppCreatePhoneResetPwdVerifyCode(RequestInfo requestInfo) {
        super.onXmppCreatePhoneResetPwdVerifyCode(requestInfo);
        if (!navigated) {
            if (requestInfo.getFlags() == 0) {
                Intent intent = new Intent(this, FindPhonePasswordActivity.class);
                String countryCode = countryCodeText.getText().toString().trim();
                if ("+".equals(countryCode)){
                    countryCode.replace("+","");
                }
                // Builds the phone string the same way submit did, so the next screen receives the
                // number the code was sent for.
                intent.putExtra("phone", countryCode + mailEdit.getText().toString());
                startActivityWithAnim(intent);
                navigated = true;
            } else if (requestInfo.getFlags() == 510) {
                showErrorDialog(getString(R.string.TxtEnterCorrectPhoneNumber));
            } else if (requestInfo.getFlags() == 851) {
                showErrorDialog(getString(R.string.TxtForgotPhonePwdVerifyCodeLimit));
            } else if (requestInfo.getFlags() == 852) {
                showErrorDialog(getString(R.string.TxtForgotPhonePwdVerifyCodeLimit));
            } else if (requestInfo.getFlags() == 853) {
                showErrorDialog(getString(R.string.TxtCreatPhonePwdResetCode853));
                try{
                    mailEdit.setText("");
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Closes the screen only when flags is 0; any other result leaves it open so the user can
     * retry.
     */
    public void onEmailResetResult(RequestInfo requestInfo) {
        if (requestInfo.getFlags() == 0) {
            finish();
        }
    }

    /**
     * Email mode hides the three country views because only a phone number needs a country code;
     * both branches clear the input.
     */
    private void updateModeUi(){
        if(!isPhoneMode) {
            mailEdit.setHint(R.string.string_get_password_edit_view_hint);
            setTextById(R.id.switch_txt, getString(R.string.TxtPhoneFindPwd));
            mailEdit.setText("");
            setTextById(R.id.find_hint, getString(R.string.string_get_password_tips));

            goneView(countryLayout);
            goneView(countryText);
            goneView(countryCodeText);
        } else {
            mailEdit.setHint(R.string.TxtForgotPhonePwdEnterHint);
            mailEdit.setText("");
            setTextById(R.id.switch_txt, getString(R.string.TxtEmailFindPwd));
            setTextById(R.id.find_hint, getString(R.string.TxtForgotPhonePwdHint));

            showView(this.countryLayout);
            showView(this.countryText);
            showView(this.countryCodeText);
        }
    }
    
    private void showErrorDialog(String errorMsg) {
        // Kept in the inherited confirmDialog field and shown straight away with the given
        // message.
        confirmDialog = CustomDialog.newOneButtonDialog(this, false);
        confirmDialog.setMessage(errorMsg);
        confirmDialog.onSignal();
    }
}
