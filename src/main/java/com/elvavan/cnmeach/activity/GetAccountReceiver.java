/*
 * A third-party login result either connects with the returned uid and password, arming a 30 s
 * timeout as accountHandler message 5, or, when the uid is empty, posts message 8 and reports step
 * "1". An email-validation result reports step "2" and maps its result code to a toast or an error
 * dialog. Both use activity.loginType (4, 5 or 6) to name the channel passed to reportLoginStep.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;

import java.util.ArrayList;

/**
 * @Title: GetAccountReceiver.java
 * @Package com.elvavan.cnmeach.activity
 * @Description: Broadcast receiver for account related notifications
 */
class GetAccountReceiver extends BroadcastReceiver {
  /**
   * The activity instance that owns this receiver
   */
  final GetAccountActivity activity;

  /**
   * Constructs GetAccountReceiver with the given activity instance
   * @param activity GetAccountActivity instance
   */
  GetAccountReceiver(GetAccountActivity activity) {
    this.activity = activity;
  }

  /**
   * Handles incoming broadcasts and updates the UI accordingly
   * @param context Context
   * @param intent Intent with action and extras
   */
  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent != null) {

      String action = intent.getAction();
      if (action.equals(NotifyActions.thirdPartLoginResult)) {
        // Cancels the timeout armed by an earlier attempt; the connect path below arms a new one.
        activity.accountHandler.removeMessages(5);
        String jid = intent.getStringExtra("uid");
        String pwd = intent.getStringExtra("password");
        // An empty or missing uid takes this path. The returned password is still saved before
        // message 8 is posted.
        if (jid == null || "".equals(jid)) {
          activity.accountHandler.sendEmptyMessage(8);
          activity.savePassword(pwd);
          // "qq" covers loginType 5 and any value other than 4 or 6.
          String loginType = "qq";
          switch(activity.loginType) {
            case 4:
              loginType = "sina";
              break;
            case 6:
              loginType = "weixin";
              break;
          }
          activity.reportLoginStep(loginType, "1");
        } else {
          // The logoff flag is cleared in memory, in the session store and in preferences, and
          // commit writes it synchronously, all before the connect broadcast.
          App.thirdPartAvatarUrl = null;
          Intent loginIntent = new Intent();
          App.logoffFlag = false;
          App.sessionStore.setLogoffFlag(App.logoffFlag);
          App.preferences.edit().putBoolean("isUserLogoff", App.logoffFlag).commit();
          App.loginStateFlag = false;
          loginIntent.setAction(NotifyActions.actionConnectToXmppServer);
          // The login type, uid and password are stored on App.currentAccount before the connect
          // broadcast is sent.
          App.currentAccount.setLoginType(activity.loginType);
          App.currentAccount.setUid(jid);
          App.currentAccount.setPassword(pwd);
          activity.sendBroadcast(loginIntent);
          // Arms the timeout of 30000 ms (30 s), which the next thirdPartLoginResult removes.
          activity.accountHandler.sendEmptyMessageDelayed(5, 30000L);
        }
      } else if (action.equals(NotifyActions.notifyCheckVitedateCodeInfo)) {
      } else if (action.equals(NotifyActions.getCheckEmailValidationResult)) {
        int result = intent.getIntExtra("result", -1);
        // Only result 1 leaves the loading indicator showing.
        if (result != 1) {
          activity.hideLoading();
        }
        @SuppressWarnings("unchecked")
        ArrayList<UserInfo2> accounts = (ArrayList<UserInfo2>) intent.getSerializableExtra("accounts");
        // "meach" is used for any loginType other than 4, 5 or 6.
        String loginType = "meach";
        switch(activity.loginType) {
          case 4:
            loginType = "sina";
            break;
          case 5:
            loginType = "qq";
            break;
          case 6:
            loginType = "weixin";
            break;
        }
        activity.reportLoginStep(loginType, "2");
        switch (result) {
          case 501:
            break;
          case 505:
            ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_out_off_register_limit));
            break;
          case 506:
            ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_register_error_506));
            break;
          case 507:
            ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_verification_error));
            break;
          case 508:
            ToastUtil.getInstance().showCenterToast(activity.getString(R.string.TxtPhoneHasBeenRegister));
            break;
          case 509:
            ToastUtil.getInstance().showCenterToast(activity.getString(R.string.TxtPhoneVerifyCodeError));
            break;
          case 510:
            ToastUtil.getInstance().showCenterToast(activity.getString(R.string.TxtEnterCorrectPhoneNumber));
            break;
          case 511:
            ToastUtil.getInstance().showCenterToast(activity.getString(R.string.TxtRegisterIpLimit));
            break;
          case 513:
            activity.showErrorDialog(activity.getString(R.string.TxtLoginFailForbidened), "");
            break;
          case 514:
          case 515:
            // list the accounts already registered on this device
            String msg = activity.getString(R.string.TxtRegisterImeiUUidLimit);
            // Each returned account adds one "jid nickname" line. With a null or empty list, the
            // extra info text is not appended and the dialog's details stay empty.
            String accountsInfo = "";
            if (accounts != null && accounts.size() > 0) {
              msg += activity.getString(R.string.TxtRegisterImeiUUidLimitInfo);
              for (UserInfo2 tmp : accounts) {
                String tmpStr = "" + tmp.getJid() + " " + tmp.getNickname();
                accountsInfo += tmpStr + "\n";
              }
            }
            activity.showErrorDialog(msg, accountsInfo);
            break;
          case 516:
            ToastUtil.getInstance().showCenterToast(activity.getString(R.string.TxtRegisterIpLimit));
            break;
          default:
            // Puts the raw result into the message, for example -1 when the extra is missing.
            activity.showErrorDialog(activity.getString(R.string.TxtRegisterFailUnkown, result), "");
            break;
        }
      }
    }
  }
}
