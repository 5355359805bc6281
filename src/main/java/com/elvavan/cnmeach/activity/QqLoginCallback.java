package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import qqauth.LoginCallback;

import org.json.JSONObject;

/**
 * @Title: QqLoginCallback.java
 * @Package com.elvavan.cnmeach.activity
 * @Description: Callback for QQ login process
 */
class QqLoginCallback implements LoginCallback {
  /**
   * Reference to the GetAccountActivity
   */
  final GetAccountActivity activity;

  /**
   * Constructs a QqLoginCallback
   *
   * @param activity GetAccountActivity instance
   */
  QqLoginCallback(GetAccountActivity activity) {
    this.activity = activity;
  }

  /**
   * Called when login succeeds
   */
  @Override
  public void onSuccess() {
    this.activity.reportLoginStep("qq", "7");
    this.activity.requestSimpleUserInfo();
    // loginType becomes 5 only after showLoginSuccess, so that call still sees the previous type.
    this.activity.loginType = 5;
  }

  /**
   * Called when login errors
   *
   * @param i error code
   * @param err error message
   */
  @Override
  public void onError(int i, String err) {
    // Without network, only a toast shows. With network, the failure is reported, binding is still
    // tried with the current openId, and the auth-failure toast is posted to the UI thread.
    if (!App.checkNetwork()) {
      ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_alipay_status_6002));
    } else {
      this.activity.reportLoginStep("qq", "6");
      this.activity.sendThirdPartyBroadcast(5, this.activity.thirdPartUid);
      this.activity.runOnUiThread(new AuthFailToastRunnable(this));
    }
  }

  /**
   * Called when login is cancelled
   */
  @Override
  public void onCancel() {
    this.activity.reportLoginStep("qq", "8");
  }

  /**
   * Called with JSON response when login completes
   * @param jsonObject JSON response
   * @param o additional data
   */
  @Override
  public void onComplete(JSONObject jsonObject, Object o) {
  }
}
