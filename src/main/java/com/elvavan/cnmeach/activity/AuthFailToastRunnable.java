package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

/**
 * @Title: AuthFailToastRunnable.java
 * @Package com.elvavan.cnmeach.activity
 * @Description: Runnable to show auth fail toast on UI thread
 */
class AuthFailToastRunnable implements Runnable {
  /**
   * Reference to the QqLoginCallback
   */
  final QqLoginCallback owner;

  /**
   * Constructs an AuthFailToastRunnable
   * @param owner QqLoginCallback instance
   */
  AuthFailToastRunnable(QqLoginCallback owner) {
    this.owner = owner;
  }

  /**
   * Shows a center toast indicating login fail due to auth
   */
  @Override
  public void run() {
    // Runs through runOnUiThread from QqLoginCallback.onError, so the toast is shown on the main
    // thread. The text comes from the owner's activity.
    ToastUtil.getInstance().showCenterToast(this.owner.activity.getString(R.string.string_login_fail_no_auth));
  }
}
