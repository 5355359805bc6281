package com.elvavan.cnmeach.activity;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;

import qqauth.LoginCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Title: QqUserInfoListener.java
 * @Package com.elvavan.cnmeach.activity
 * @Description: Callback for QQ user info retrieval
 */
class QqUserInfoListener implements LoginCallback {
  /**
   * Reference to the GetAccountActivity
   */
  final GetAccountActivity activity;

  /**
   * Constructs a QqUserInfoListener
   * @param activity GetAccountActivity instance
   */
  QqUserInfoListener(GetAccountActivity activity) {
    this.activity = activity;
  }

  /**
   * Called when login is cancelled
   */
  @Override
  public void onCancel() {

  }

  /**
   * Called when login succeeds
   */
  @Override
  public void onSuccess() {

  }

  /**
   * Called when login errors
   * @param i error code
   * @param s msg error message
   */
  @Override
  public void onError(int i, String s) {

  }

  /**
   * Called when login completes with JSON response
   * @param jsonObject JSON response
   * @param o additional data
   */
  @Override
  public void onComplete(JSONObject jsonObject, Object o) {
    // A missing JSON key skips the remaining assignments, but bindAccount below still runs with
    // whatever openId is already set.
    try {
      this.activity.thirdPartName = jsonObject.getString("nickname");
      this.activity.thirdPartUid = this.activity.qqLoginManager.getOpenId();
      // Any gender value other than the one tested, including an empty one, maps to "female".
      String gender = "\u7537".equals(jsonObject.getString("gender")) ? "male" : "female";
      this.activity.gender = gender;
      String avatar = jsonObject.getString("figureurl_qq_1");
      if (!TextUtils.isEmpty(avatar)) {
        // Backslashes are stripped from the avatar address, e.g. "a\/b" becomes "a/b".
        avatar = avatar.replace("\\", "");
      }

      this.activity.avatarUrl = avatar;
      App.thirdPartAvatarUrl = avatar;
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // Type 5 is the login type the account receiver reports as "qq".
    this.activity.sendThirdPartyBroadcast(5, this.activity.thirdPartUid);
  }
}
