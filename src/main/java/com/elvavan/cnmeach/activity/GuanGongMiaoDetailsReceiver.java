/*
 * Handles the sworn style result broadcast for GuanGongMiaoDetailsActivity. It reads the SwornInfo
 * stored under "intimate" in the "data" bundle extra and parses its result code. On success it
 * posts message 6 to the activity's uiHandler; any other code it handles shows a center toast.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.SwornInfo;

class GuanGongMiaoDetailsReceiver extends BroadcastReceiver {
    final GuanGongMiaoDetailsActivity activity;

    GuanGongMiaoDetailsReceiver(GuanGongMiaoDetailsActivity guangongmiaodetailsactivity) {
        activity = guangongmiaodetailsactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Loading is hidden for any broadcast this receiver gets, even one with another action.
        activity.hideLoading();
        if (NotifyActions.notifySwornStyleResult.equals(action)) {
            // A result code that fails to parse becomes 0 and is handled as success, and codes
            // with no case are ignored.
            switch (NumberParser.parseIntOrDefault(((SwornInfo) intent.getBundleExtra("data").getSerializable("intimate")).getResultCode(), 0)) {
                case 0:
                    // Success goes through the handler, which opens the sworn zone and finishes
                    // this activity.
                    Message message = new Message();
                    message.what = 6;
                    activity.uiHandler.sendMessage(message);
                    return;
                case 101:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_jinlanpu_toast_no_worn));
                    return;
                case 102:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_jinlanpu_toast_sworn_money_invalid));
                    return;
                case 103:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_sworn_details_toast_sworn_no_complete));
                    return;
                case 104:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_organization_create_fail_805));
                    return;
                // Codes 899 and 898 finish the activity after their toast, while 101 to 104 leave
                // the user on the screen.
                case 899:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_sworn_details_toast_sworn_timeout_complete));
                    activity.finish();
                    return;
                case 898:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_sworn_details_toast_sworn_timeout_invitation));
                    activity.finish();
                    return;
                default:
                    return;
            }
        }
    }
}
