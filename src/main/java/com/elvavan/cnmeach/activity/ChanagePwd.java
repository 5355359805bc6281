/*
 * Activity screen that either changes the account password or, when started with the "isBind"
 * extra, binds a custom username and password to the current account. onCreate builds the views
 * and listeners, then adapts labels and input types to the mode, and hides the old-password field
 * when App.hasPassword is false. On submit, the fields are checked locally and then an app-scoped
 * broadcast is sent; timeoutHandler gets an immediate message and a second one delayed ten
 * seconds. A result receiver, registered in onResume and unregistered in onPause, listens for the
 * bind result and the change-password success and failure actions.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.ForgotPassActivity;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.ALEditText2;
import com.elvavan.duimianduixiang.R;

import net.dalrira.BroadcastAction;

public class ChanagePwd extends BaseActivity {

    private final String screenName = "ChangePwd";
    /**
     * A new password equal to this value is rejected with the too-simple toast in submitPwdChange.
     */
    private final String simplePwd = "123456";
    private TextView newPwdLabel,titleView,idLabel,usernameLabel,pwdLabel,pwdHintLabel;

    private TextView forgotPasswordView;
    ImageButton doneButton, backButton;
    ALEditText2 oldPwdEdit,newPwdEdit, confirmPwdEdit;
    private EditText jidEdit;
    /**
     * Read from the "isBind" extra, defaulting to false; it decides both the screen layout and
     * which branch submitPwdChange takes.
     */
    private boolean bindMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.pushActivity(this, screenName);
        setContentLayout(R.layout.change_pwd);
        // Must run before the mode setup and the hasPassword branch below, since both dereference
        // the view fields assigned in initViews.
        initViews();
        bindMode = getIntent().getBooleanExtra("isBind", false);
        adapterBindModeIfNessary();
        if(!App.hasPassword){ // 没有原密码时，改为设置密码
        	titleView.setText(getString(R.string.string_set_pwd));
        	// With the old-password field gone, submitPwdChange skips its old-password checks
        	// because they also require App.hasPassword.
        	goneView(oldPwdEdit);
        	goneView(forgotPasswordView);
        	pwdHintLabel.setText(getString(R.string.string_re_set_pwd_from_third_party));
        	showView(pwdHintLabel);
        }
        // The filter built here is what onResume registers the receiver with, so it must exist
        // before the first onResume.
        initIntentFilter();
    }

    /**
     * In bind mode the old-password field is reused for the username and the confirm field for the
     * password, and the new-password field and its label are hidden; otherwise all three fields
     * stay as password inputs.
     */
    private void adapterBindModeIfNessary(){
        if(bindMode){
            titleView.setText(getString(R.string.string_change_pws_bind_username));
            idLabel.setText(getString(R.string.string_change_pws_id));
            usernameLabel.setText(getString(R.string.string_change_pws_username));
            oldPwdEdit.setHint(getString(R.string.string_change_pws_old_hit));
            pwdLabel.setText(getString(R.string.string_change_pws_pwd));
            confirmPwdEdit.setHint(getString(R.string.string_change_pws_comfig_pws_hit));
            jidEdit.setText(App.Session.getJid());

            // The visible-password variation shows the username as typed instead of masking it.
            oldPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            confirmPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            newPwdEdit.setVisibility(View.GONE);
            newPwdLabel.setVisibility(View.GONE);
        }else{
            idLabel.setText(R.string.string_change_pwd_username);
            jidEdit.setText(App.loginName);

            oldPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            confirmPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            newPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            // The hint label hidden here is shown again by onCreate when App.hasPassword is false,
            // because that check runs afterwards.
            pwdHintLabel.setVisibility(View.GONE);
        }
    }

    private IntentFilter intentFilter;

    public void finish() {
        super.finish();

    }

    private void initIntentFilter() {
        intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastAction.bindCustomAccountResult);
        intentFilter.addAction(BroadcastAction.changePasswordSuccess);
        intentFilter.addAction(BroadcastAction.changePasswordFail);
    }

    private void initViews() {

        titleView = (TextView)findViewById(R.id.tv_title);

        idLabel = (TextView)findViewById(R.id.tv_id);
        newPwdLabel = (TextView) findViewById(R.id.tv_new_pwd);
        usernameLabel = (TextView) findViewById(R.id.tv_username);
        pwdLabel = (TextView) findViewById(R.id.tv_pwd);
        pwdHintLabel = (TextView) findViewById(R.id.tv_pwd_hint);
        jidEdit = (EditText) findViewById(R.id.et_myjid);

        // The resource ids do not match the roles; these three fields are, in order, the old
        // password (or username), the new password and the confirmation.
        oldPwdEdit = (ALEditText2) findViewById(R.id.btn_super_function);
        newPwdEdit = (ALEditText2) findViewById(R.id.et_newpwd1);
        confirmPwdEdit = (ALEditText2) findViewById(R.id.btn_dating_record);
        doneButton = (ImageButton) findViewById(R.id.bt_done);
        forgotPasswordView = (TextView) findViewById(R.id.forgot_password_view);
        forgotPasswordView.setOnClickListener(new ChangePwdActionClickListener(this));
        doneButton.setOnClickListener(new ChangePwdSubmitClickListener(this));
        backButton = (ImageButton) findViewById(R.id.bt_back);
        backButton.setOnClickListener(new ChangePwdCloseClickListener(this));

        findViewById(R.id.layout_recharge).setOnTouchListener(new ChangePwdTouchHideKeyboardListener(this));

        // Picks the done button icon from whether all three fields are empty at this moment; later
        // edits reach the text watchers added below.
        String oldPwd = oldPwdEdit.getText().toString();
        String newPwd = newPwdEdit.getText().toString();
        String confirmPwd = confirmPwdEdit.getText().toString();
        if (TextUtils.isEmpty(oldPwd) && TextUtils.isEmpty(newPwd) && TextUtils.isEmpty(confirmPwd)) {
            doneButton.setImageResource(R.drawable.toolbar_icon_ok_button_selector);
        } else {
            doneButton.setImageResource(R.drawable.toolbar_icon_green_button_selector);
        }

        oldPwdEdit.addTextChangedListener(new ChangePwdFirstInputWatcher(this));
        newPwdEdit.addTextChangedListener(new ChangePwdSecondInputWatcher(this));
        confirmPwdEdit.addTextChangedListener(new ChangePwdThirdInputWatcher(this));
    }

    final void openForgotPassword() {
        Intent intent = new Intent(this, ForgotPassActivity.class);
        intent.putExtra("from", true);
        startActivityWithAnim(intent);
    }

    /**
     * Accepts 6 to 16 characters inclusive, so "12345" fails and a 16-character string passes;
     * callers trim before calling.
     */
    private boolean isValidPwdLength(String pwd){
        int length = pwd.length();
        return length >= 6 && length<=16;
    }

    /**
     * Each branch stops at the first failing check, shows a toast and sends nothing; only a fully
     * valid form leads to a broadcast.
     */
    final void submitPwdChange() {
        if(bindMode){
            // In bind mode the username in the old-password field must also be 6 to 16 characters
            // after trimming.
            if (!isValidPwdLength(oldPwdEdit.getText().toString().trim())) {
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_change_pws_us_msg));
            }else if(!isValidPwdLength(confirmPwdEdit.getText().toString().trim())){
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_change_pws_pw_msg));
            }else{
                if(App.networkConnected){
                    Intent intent = new Intent();
                    intent.setAction(BroadcastAction.actionBindCustomAccount);
                    intent.setPackage(getPackageName());
                    // The extras are sent untrimmed here, although the length checks above used
                    // trimmed text.
                    intent.putExtra("name",oldPwdEdit.getText().toString());
                    intent.putExtra("pwd", confirmPwdEdit.getText().toString());

                    // Message 0 is sent now and message 1 ten seconds later; ChangePwdHandler
                    // decides what each does.
                    timeoutHandler.sendEmptyMessage(0);
                    timeoutHandler.sendEmptyMessageDelayed(1,10*1000);

                    sendBroadcast(intent);
                }else{
                    ToastUtil.getInstance().showCenterToast(getString(R.string.string_net_exception_tost_msg));
                }

            }
        }else {
            // Both old-password checks require App.hasPassword, so an account without a password
            // can leave that field empty.
            if (oldPwdEdit.getText().toString().trim().length() == 0&&App.hasPassword) {
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_change_pwd_please_enter_your_pwd));
                oldPwdEdit.requestFocus();
            } else if (!isValidPwdLength(oldPwdEdit.getText().toString().trim())&&App.hasPassword) {
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_change_pwd_old_pwd_error));
                oldPwdEdit.requestFocus();
            } else if (newPwdEdit.getText().toString().trim().length() == 0) {
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_change_pwd_please_enter_your_new_pwd));
                newPwdEdit.requestFocus();
            } else if (!isValidPwdLength(newPwdEdit.getText().toString().trim())) {
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_change_pwd_new_pwd_error));
                newPwdEdit.requestFocus();
            } else {
                String newPwd = newPwdEdit.getText().toString().trim();
                // Rejects "123456" and strings of one repeated character such as "aaaaaa", before
                // the confirmation field is checked.
                if (newPwd.equals(simplePwd) || isRepeatedChar(newPwd)) {
                    ToastUtil.getInstance().showCenterToast(getString(R.string.string_pwd_too_simple));
                    newPwdEdit.requestFocus();
                } else {
                    if (confirmPwdEdit.getText().toString().trim().length() == 0) {
                        ToastUtil.getInstance().showCenterToast(getString(R.string.string_change_pwd_please_enter_your_confirm_pwd));
                        confirmPwdEdit.requestFocus();
                    } else if (!isValidPwdLength(confirmPwdEdit.getText().toString().trim())) {
                        ToastUtil.getInstance().showCenterToast(getString(R.string.string_change_pwd_confirm_pwd_error));
                        confirmPwdEdit.requestFocus();
                    } else if (!newPwdEdit.getText().toString().trim().equals(confirmPwdEdit.getText().toString().trim())) {
                        // A mismatch shows a toast but does not move focus, unlike the other
                        // failures.
                        ToastUtil.getInstance().showCenterToast(getString(R.string.string_change_pwd_new_pwd_not_confirm));
                    } else {
                        // If App.checkNetAndLogin returns false, nothing further happens here: no
                        // loading indicator, no broadcast and no timeout messages.
                        if (App.checkNetAndLogin()) {
                            showLoading();

                            Intent intent = new Intent();
                            intent.setAction(BroadcastAction.actionRequestChangePassword);
                            intent.setPackage(getPackageName());
                            // The confirmation text is sent as the new password; it equals the
                            // trimmed new password at this point.
                            intent.putExtra("pwd", confirmPwdEdit.getText().toString().trim());
                            intent.putExtra("orgPwd", oldPwdEdit.getText().toString().trim());

                            // The change path uses messages 4 and 5, separate from the 0 and 1 of
                            // the bind path.
                            timeoutHandler.sendEmptyMessage(4);
                            timeoutHandler.sendEmptyMessageDelayed(5,10*1000);

                            sendBroadcast(intent);
                        }
                    }
                }
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

        // unregisterReceiver throws if the receiver is not currently registered, so the exception
        // is caught and logged instead of crashing onPause.
        try {
            if (resultReceiver != null) {
                unregisterReceiver(resultReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // The title view is handed over before super.onResume runs.
        setTitleView(findViewById(R.id.tv_title));
        super.onResume();
        // Registering on each resume pairs with the unregister in onPause, so results are only
        // received while the screen is in the foreground.
        registerReceiver(resultReceiver, intentFilter);
    }

    private BroadcastReceiver resultReceiver = new ChangePwdSmsReceiver(this);

    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Compares each adjacent pair and returns false at the first mismatch; "111111" returns true,
     * while "111112" returns false at index 4. An empty or one-character string also returns true,
     * but the caller only gets here after the 6-character minimum has passed.
     */
    private boolean isRepeatedChar(String newPwd) {
        boolean repeat = true;
        for (int i = 0; i < newPwd.length(); i++) {
            if (i != newPwd.length() - 1) {
                if (newPwd.charAt(i) != newPwd.charAt(i + 1)) {
                    repeat = false;
                    break;
                } else {
                    repeat = true;
                }
            }
        }
        return repeat;
    }

    /**
     * Receives messages 0 and 1 from the bind path and 4 and 5 from the change path in
     * submitPwdChange.
     */
    Handler timeoutHandler = new ChangePwdHandler(this);
}
