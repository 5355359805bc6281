/*
 * Runs the login screen's reactions on the thread whose looper the handler was built on, keyed by
 * message number: loading on and off, timeout toasts, the email check outcome, login success and
 * failure, and the weibo user broadcast. The receivers post most of these numbers, so this switch
 * is the one place where loading state and buttons change. Messages 1 and 5 act as timeouts that
 * the outcome branches cancel with removeMessages.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.calnovan.AccountVerifier;
import sina.WeiboBroadcaster;

class LoginHandler extends Handler {
    final PageLogin loginActivity;

    LoginHandler(PageLogin loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        Intent intent = null;
        switch (msg.what) {
            case 0: {
                loginActivity.showLoading();
            }
            break;

            case 1: {
                loginActivity.hideLoading();
                ToastUtil.getInstance().showCenterToast(loginActivity.getString(R.string.string_regist_time_out));
            }
            break;

            // AutoLoginReceiver posts message 5 with a 30000 ms delay; it only arrives here if no
            // outcome branch removed it first.
            case 5: {
                loginActivity.hideLoading();
                ToastUtil.getInstance().showCenterToast(loginActivity.getString(R.string.string_login_time_out));
            }
            break;

            // Address accepted: cancels the message 1 timeout, marks the name usable, enables Next
            // and sets codeRequested. Unless an email is already being sent, it then requests a
            // verification image in email mode or, in phone mode, resets countdownSeconds to 120
            // and requests an SMS code for country code plus account.
            case 2: {
                loginActivity.hideLoading();
                loginActivity.timerHandler.removeMessages(1);
                loginActivity.usernameEnableImage.setImageResource(R.drawable.ok);
                if (!loginActivity.isPhoneMode) {
                    loginActivity.showView(loginActivity.verificationLayout);
                }
                loginActivity.showView(loginActivity.usernameEnableImage);
                loginActivity.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
                loginActivity.nextButton.setEnabled(true);
                loginActivity.codeRequested = true;
                if (!loginActivity.emailSending) {
                    if (!loginActivity.isPhoneMode) {
                        Intent myintent = new Intent(NotifyActions.actionRequestGetVerification);
                        loginActivity.sendBroadcast(myintent);
                    } else {
                        String countryCode = loginActivity.countryCodeText.getText().toString().trim();
                        // The "+" is stripped, so "+86" and "12345678901" become "8612345678901".
                        if (countryCode.contains("+")) {
                            countryCode = countryCode.replace("+", "");
                        }
                        loginActivity.countdownSeconds = 120;
                        loginActivity.timerHandler.postDelayed(loginActivity.hideKeyboardTask, 1000);
                        AccountVerifier.getInstance().requestRegisterVerifyCode(countryCode + loginActivity.accountEdit.getText().toString().trim(), "register");
                    }
                }
                // The rest recomputes the buttons from the current input; the get-code button is
                // only changed while countdownSeconds still equals 120, the value set when a code
                // request starts.
                String nick = loginActivity.accountEdit.getText().toString().trim();
                String code = loginActivity.verifyCodeEdit.getText().toString().trim();

                if (nick.length() > 0) {
                    String countryCode = loginActivity.countryCodeText.getText().toString().trim();
                    // With +86 the get-code button is enabled only for an account of exactly 11
                    // characters, since the two bounds together mean equality; any other country
                    // code enables it for any non-empty account.
                    if (!TextUtils.isEmpty(countryCode) && countryCode.equals("+86")) {
                        if (nick.length() <= 11 && nick.length() >= 11) {
                            if (loginActivity.countdownSeconds == 120) {
                                loginActivity.getCodeText.setBackgroundResource(R.drawable.bg_yanzm_pre);
                                loginActivity.getCodeText.setEnabled(true);
                            }
                        } else {
                            if (loginActivity.countdownSeconds == 120) {
                                loginActivity.getCodeText.setBackgroundResource(R.drawable.bg_yazm);
                                loginActivity.getCodeText.setEnabled(false);
                            }
                        }
                    } else {
                        if (loginActivity.countdownSeconds == 120) {
                            loginActivity.getCodeText.setBackgroundResource(R.drawable.bg_yanzm_pre);
                            loginActivity.getCodeText.setEnabled(true);
                        }
                    }

                    // Next stays enabled only when the code field holds exactly 6 characters, so
                    // this overrides the enabling done earlier in this branch.
                    if (code.length() <= 6 && code.length() >= 6) {
                        loginActivity.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
                        loginActivity.nextButton.setEnabled(true);
                    } else {
                        loginActivity.nextButton.setBackgroundResource(R.drawable.login_btn_white);
                        loginActivity.nextButton.setEnabled(false);
                    }
                } else {
                    if (loginActivity.countdownSeconds == 120) {
                        loginActivity.getCodeText.setBackgroundResource(R.drawable.bg_yazm);
                        loginActivity.getCodeText.setEnabled(false);
                    }
                    loginActivity.nextButton.setBackgroundResource(R.drawable.login_btn_white);
                    loginActivity.nextButton.setEnabled(false);
                }
            }
            break;

            // Address rejected: cancels the timeout, shows the unavailable toast, marks the name
            // with the "no" icon and clears codeRequested.
            case 3: {
                loginActivity.hideLoading();
                loginActivity.timerHandler.removeMessages(1);
                ToastUtil.getInstance().showCenterToast(loginActivity.getString(R.string.string_email_address_unavailable));
                loginActivity.usernameEnableImage.setImageResource(R.drawable.no);
                loginActivity.showView(loginActivity.usernameEnableImage);
                loginActivity.codeRequested = false;
                loginActivity.logEvent("email", "11");
            }
            break;
            case 7: {
                loginActivity.hideLoading();
                loginActivity.timerHandler.removeMessages(5);

                // getCurrentFocus() returns null when no view has focus, which would throw here;
                // the catch keeps that from stopping the rest of the success path.
                try {
                    App.inputMethodManager.hideSoftInputFromWindow(loginActivity.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Third-party type 4 also queues message 9, which is handled after this message
                // returns, so the weibo broadcast is sent after finish() has been called.
                if (loginActivity.thirdPartyType == 4) {
                    Message weiboMsg = new Message();
                    weiboMsg.what = 9;
                    loginActivity.timerHandler.sendMessage(weiboMsg);
                }

                intent = new Intent();

                loginActivity.gotoMainOrGuide();
                loginActivity.registered = false;
                App.isRegistering = false;
                loginActivity.finish();
            }

            break;

            // Login failure: obj holds the reason. The two forbidden reasons and "retryfailed" get
            // their own text through PageLogin.showLoginError; a null or any other reason shows
            // the generic no-auth toast.
            case 6: {
                loginActivity.hideLoading();
                loginActivity.timerHandler.removeMessages(5);
                if (msg.obj == null) {
                    ToastUtil.getInstance().showCenterToast(loginActivity.getString(R.string.string_login_fail_no_auth));
                } else {
                    String str = (String) msg.obj;
                    String showStr = loginActivity.getString(R.string.string_login_fail_no_auth);
                    if ("deviceid-forbiddened".equals(str) || "account-forbiddened".equals(str)) {
                        showStr = loginActivity.getString(R.string.TxtLoginFailForbidened);
                        PageLogin.showLoginError(loginActivity, showStr);
                    } else if ("retryfailed".equals(str)) {
                        showStr = loginActivity.getString(R.string.string_retry_auth_failed_for_5_times);
                        PageLogin.showLoginError(loginActivity, showStr);
                    } else {
                        ToastUtil.getInstance().showCenterToast(showStr);
                    }
                }
            }
            break;

            // Same as message 0.
            case 4: {
                loginActivity.showLoading();
            }
            break;

            // Hides loading and calls the activity's removeAllMessages, which is meant to drop
            // pending timeouts as well.
            case 8: {
                loginActivity.hideLoading();
                loginActivity.removeAllMessages();
            }
            break;

            // Uses thirdPartyUid and thirdPartyNickname as stored on the activity when this
            // message runs.
            case 9: {
                WeiboBroadcaster.getInstance().sendUserBroadcast(loginActivity, loginActivity.thirdPartyUid, loginActivity.thirdPartyNickname);
            }
            break;

            default:
                break;
        }
    }
}
