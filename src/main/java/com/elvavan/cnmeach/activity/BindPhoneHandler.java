/*
 * Drives the bind-phone screen from messages posted to its handler: loading on and off, timeout
 * toasts, the result of an account availability check, login failure and success, and a Weibo user
 * broadcast. Messages 1 and 5 are timeouts. Cases 2 and 3 remove message 1, and cases 6 and 7
 * remove message 5, so a timeout toast appears only if no reply arrived first. Case 7 can queue
 * case 9 back onto the same handler.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.activity.MainActivity;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;

import sina.WeiboBroadcaster;

class BindPhoneHandler extends Handler {
    final BindPhoneActivity activity;

    BindPhoneHandler(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.showLoading();
                break;
            // Timeout for the account check, shown only if neither case 2 nor case 3 has removed
            // this message.
            case 1:
                activity.hideLoading();
                ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_regist_time_out));
                break;
            // Account accepted: sets codeRequested, shows the ok icon and, outside phone mode, the
            // verification layout. It then works out the get-code and next-button state again from
            // the current inputs.
            case 2:
                activity.hideLoading();
                activity.handler.removeMessages(1);
                activity.usernameEnableIcon.setImageResource(R.drawable.ok);
                if(!activity.isPhoneMode) {
                    activity.showView(activity.verificationLayout);
                }
                activity.showView(activity.usernameEnableIcon);
                // Only a first guess: every path below sets nextButton again, so its final state
                // depends on the account and code lengths.
                activity.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
                activity.nextButton.setEnabled(true);
                activity.codeRequested = true;
                // Requests a verification image only in email mode and only if no email has been
                // sent yet.
                if (!activity.emailSent && !activity.isPhoneMode) {
                    Intent requestImageIntent = new Intent(NotifyActions.requestVerificationImage);
                    activity.sendBroadcast(requestImageIntent);
                }
                String emailStr = activity.accountEdit.getText().toString().trim();
                String verificationCode = activity.verificationCodeEdit.getText().toString().trim();
                if (emailStr.length() > 0) {
                    String code = activity.countryCodeText.getText().toString().trim();
                    // With +86, get-code is enabled only for exactly 11 characters, so 10 or 12
                    // disables it; any other non-empty code enables it for any non-empty account.
                    // Each change happens only when countdownSeconds equals 120, and any other
                    // value leaves get-code untouched.
                    if(!TextUtils.isEmpty(code) && code.equals("+86")) {
                        if(emailStr.length() == 11) {
                            if(activity.countdownSeconds == 120) {
                                activity.getCodeText.setBackgroundResource(R.drawable.bg_yanzm_pre);
                                activity.getCodeText.setEnabled(true);
                            }
                        }else {
                            if(activity.countdownSeconds == 120) {
                                activity.getCodeText.setBackgroundResource(R.drawable.bg_yazm);
                                activity.getCodeText.setEnabled(false);
                            }
                        }
                    }else {
                        if(activity.countdownSeconds == 120) {
                            activity.getCodeText.setBackgroundResource(R.drawable.bg_yanzm_pre);
                            activity.getCodeText.setEnabled(true);
                        }
                    }
                    // Together the two bounds test for exactly 6 characters: "123456" enables
                    // next, while 5 or 7 characters disable it. Each break leaves the switch and
                    // skips the empty-account branch below.
                    if (verificationCode.length() <= 6 && verificationCode.length() >= 6) {
                        activity.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
                        activity.nextButton.setEnabled(true);
                        break;
                    }
                    activity.nextButton.setBackgroundResource(R.drawable.login_btn_white);
                    activity.nextButton.setEnabled(false);
                    break;
                }
                // Reached only with an empty account, which disables both get-code (when
                // countdownSeconds is 120) and next.
                if(activity.countdownSeconds == 120) {
                    activity.getCodeText.setBackgroundResource(R.drawable.bg_yazm);
                    activity.getCodeText.setEnabled(false);
                }
                activity.nextButton.setBackgroundResource(R.drawable.login_btn_white);
                activity.nextButton.setEnabled(false);
                break;
            // Account unavailable: clears codeRequested, shows the no icon and reports login step
            // 11 under email.
            case 3:
                activity.hideLoading();
                activity.handler.removeMessages(1);
                ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_email_address_unavailable));
                activity.usernameEnableIcon.setImageResource(R.drawable.no);
                activity.showView(activity.usernameEnableIcon);
                activity.codeRequested = false;
                activity.reportLoginStep("email", "11");
                break;
            case 4:
                activity.showLoading();
                break;
            // Login timeout, shown only if neither case 6 nor case 7 has removed message 5.
            case 5:
                activity.hideLoading();
                ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_login_time_out));
                break;
            // Login failed, with msg.obj holding the reason string. A null or unknown reason only
            // gets a toast. The two forbidden reasons and retryfailed get their own text in an
            // error dialog instead.
            case 6:
                activity.hideLoading();
                activity.handler.removeMessages(5);
                String errorMsg = null;
                if (null == msg.obj) {
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_login_fail_no_auth));
                    break;
                }
                errorMsg = (String) msg.obj;
                if ("deviceid-forbiddened".equals(errorMsg) || "account-forbiddened".equals(errorMsg)) {
                    errorMsg = activity.getString(R.string.TxtLoginFailForbidened);
                } else if ("retryfailed".equals(errorMsg)) {
                    errorMsg = activity.getString(R.string.string_retry_auth_failed_for_5_times);
                } else {
                    errorMsg = activity.getString(R.string.string_login_fail_no_auth);
                    ToastUtil.getInstance().showCenterToast(errorMsg);
                    break;
                }
                BindPhoneActivity.callShowErrorDialog(activity, errorMsg);
                break;
            // Login succeeded. Hiding the keyboard is wrapped in a try because getCurrentFocus can
            // return null, and a failure there must not stop the navigation below.
            case 7:
                activity.hideLoading();
                activity.handler.removeMessages(5);
                try {
                    App.inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // For thirdPartType 4 the Weibo broadcast (case 9) is queued rather than run here,
                // so it only runs after finish() below has been called.
                if (activity.thirdPartType == 4) {
                    Message newMsg = new Message();
                    newMsg.what = 9;
                    activity.handler.sendMessage(newMsg);
                }
                Intent partInfoIntent = new Intent();
                // Goes to GuideActivity only on a first run with showGuide set. Every other case
                // goes to MainActivity with first=true, and both targets use
                // FLAG_ACTIVITY_CLEAR_TOP.
                if (!App.firstRunFlag) {
                    partInfoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    partInfoIntent.setClass(activity, MainActivity.class);
                    partInfoIntent.putExtra("first",true);
                } else {
                    if (App.showGuide) {
                        partInfoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        partInfoIntent.setClass(activity, GuideActivity.class);
                    } else {
                        partInfoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        partInfoIntent.setClass(activity, MainActivity.class);
                        partInfoIntent.putExtra("first",true);
                    }
                }
                activity.startActivityWithAnim(partInfoIntent);
                // isRegistering is reset only on this success path; no other case here clears it.
                App.isRegistering = false;
                activity.finish();
                break;
            // Cancel: hides loading and lets the activity drop its pending messages, including any
            // timeouts still queued.
            case 8:
                activity.hideLoading();
                activity.cancelPendingMessages();
                break;
            // Sends the stored third-party uid and nickname through the Weibo broadcaster; case 7
            // queues this message for type 4.
            case 9:
                WeiboBroadcaster.getInstance().sendUserBroadcast(activity, activity.thirdPartUid, activity.thirdPartNickname);
                break;
        }
    }

}
