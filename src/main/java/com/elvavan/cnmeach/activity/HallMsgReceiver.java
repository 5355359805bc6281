/*
 * Broadcast receiver for the hall message screen that handles two actions. A received leave
 * message is added to the activity only when the store files its id under the "hall" category, and
 * the "at" task then refreshes. A sworn details result hides the loading indicator and reads the
 * status of the intimate entry from the data bundle. A known status code shows a toast, and any
 * other code may open the invite status screen.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.Message2;
import net.dalrira.NotifyActions;
import net.dalrira.SwornInfo;

class HallMsgReceiver extends BroadcastReceiver {
    final HallMsgActivity activity;

    HallMsgReceiver(HallMsgActivity hallmsgactivity) {
        activity = hallmsgactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String s = intent.getAction();
        // The msg extra is read for every action, though only the leave message branch uses it.
        Message2 message2 = (Message2) intent.getSerializableExtra("msg");
        if (s.equals(NotifyActions.receiveLeaveMessage)) {
            if (message2 != null && "hall".equals(App.sessionStore.getMessageCategory(message2.getId()))) {
                HallMsgActivity.access$2400(activity, message2);
                App.refreshTask("at", true);
            }
        } else if (s.equals(NotifyActions.notifySwornDetailsResult)) {
            activity.hideLoading();
            SwornInfo swoninfo = (SwornInfo) intent.getBundleExtra("data").getSerializable("intimate");
            // A missing intimate entry leaves the status at 0, which falls into the default
            // branch.
            int i = 0;
            if (swoninfo != null) {
                i = NumberParser.parseIntOrDefault(swoninfo.getStatus(), 0);
            }
            switch (i) {
                default:
                    // The invite screen opens only while broadcastSent is set. Clearing the flag
                    // first means a later result with the flag cleared does nothing. The received
                    // intent is reused, so its data bundle goes along with intimateId and
                    // isInvited.
                    if (activity.broadcastSent) {
                        activity.broadcastSent = false;
                        intent.putExtra("intimateId", swoninfo.getId());
                        intent.putExtra("isInvited", true);
                        intent.setClass(activity, InviteSwornStatusActivity.class);
                        activity.startActivityWithAnim(intent);
                    }
                    break;
                case 101:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_sworn_not_exits));
                    break;
                case 899:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_sworn_details_toast_sworn_timeout_complete));
                    break;
                case 898:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_sworn_details_toast_sworn_timeout_invitation));
                    break;
                case 102:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_sworn_out_time_finish_has_cancel));
                    break;
            }
        }
    }
}
