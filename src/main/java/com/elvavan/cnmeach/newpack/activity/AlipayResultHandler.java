/*
 * Handles payment messages for NewRechageActivity on the looper of the thread that built it.
 * Message what 1 carries a raw Alipay result string to judge, and what 2 carries a check result to
 * show. A success shows loading, arms a 60-second timeout on statusHandler and broadcasts a
 * request to check the order's recharge status.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import alipay.AlipayResult;
import com.elvavan.cnmeach.util.ToastUtil;
import net.dalrira.NotifyActions;

class AlipayResultHandler extends Handler {
    AlipayResultHandler(NewRechageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                AlipayResult payResult = new AlipayResult(
                        (String) msg.obj);
                String resultStatus = payResult.resultStatus;

                // Only the exact status string 9000 takes the success path; any other status, null
                // included, is turned into a tip by getAlipayStatusMessage and toasted.
                if (TextUtils.equals(resultStatus, "9000")) {
                    this.activity.statusHandler.sendEmptyMessage(2);
                    this.activity.statusHandler.sendEmptyMessageDelayed(3, 60000L);
                    Intent tIntent = new Intent(
                            NotifyActions.actionRequestCheckRechargeStatus);
                    tIntent.putExtra("order", this.activity.orderId);
                    this.activity.sendBroadcast(tIntent);
                    this.activity.channel = "alipay";
                }
                else {
                    String detailTip = this.activity.getAlipayStatusMessage(resultStatus);
                    ToastUtil.getInstance().showCenterToast(detailTip);
                }
                break;
            case 2:
                ToastUtil.getInstance().showCenterToast(
                        "检查结果为：" + msg.obj);
                break;
        }
    }

    final NewRechageActivity activity;
}
