/*
 * Turns numbered messages for ChargeComfirmActivity into loading-state changes on the UI thread.
 * Codes 0 and 2 show the loading indicator. Codes 1 and 3 hide it, show a server-timeout toast and
 * clear the activity's loading flag.
 */
package com.elvavan.cnmeach.branch.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class ChargeComfirmHandler extends Handler {
  final ChargeComfirmActivity activity;

  ChargeComfirmHandler(ChargeComfirmActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    // Any other what value falls to default and is ignored, so senders must use 0 to 3 to get a
    // visible effect.
    switch (msg.what) {
    case 0:
      activity.showLoading();
      break;
    case 1:
      activity.hideLoading();
      ToastUtil.getInstance().showCenterToast(
          App.appContext.getResources().getString(
              R.string.string_connection_server_timeout));
      activity.setLoading(false);
      break;
    case 2:
      activity.showLoading();
      break;
    case 3:
      activity.hideLoading();
      ToastUtil.getInstance().showCenterToast(
          App.appContext.getResources().getString(
              R.string.string_connection_server_timeout));
      activity.setLoading(false);
      break;
    default:
      break;
    }
  }
}
