/*
 * Broadcast receiver for SwornZoneActivity that hides loading on every broadcast and then handles
 * two actions: the completion result for a sworn group and its details result. Result codes are
 * strings inside a SwornInfo, parsed with 0 as the fallback. A successful details result fills the
 * activity's views from the zoneInfo and members it stores. A successful completion shows a toast
 * and closes the screen. Unlisted codes produce no visible effect.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.SwornInfo;

class SwornZoneReceiver extends BroadcastReceiver {
    final SwornZoneActivity activity;

    SwornZoneReceiver(SwornZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every action check calls equals on a constant, so a broadcast with a null action matches
        // nothing once loading is hidden.
        String action = intent.getAction();
        activity.hideLoading();
        if (NotifyActions.notifyGetSwornComplete.equals(action)) {
            Bundle data = intent.getBundleExtra("data");
            // The data bundle must carry a SwornInfo under intimate. Neither is null-checked
            // before getCode.
            SwornInfo sworn = (SwornInfo) data.getSerializable("intimate");
            int errorCode = NumberParser.parseIntOrDefault(sworn.getCode(), 0);
            switch (errorCode) {
                // Success closes the screen here, unlike the details branch below, where success
                // keeps it open and fills the views.
                case 0:
                    ToastUtil.getInstance().showCenterToast(
                            activity.getString(R.string.string_sworn_details_toast_sworn_is_complete));
                    activity.finish();
                    break;
                // Codes 103 and 101 show a toast and keep the screen open. Codes 102, 898 and 899
                // also call finish.
                case 103:
                    ToastUtil.getInstance().showCenterToast(
                            activity.getString(R.string.string_sworn_details_toast_sworn_not_again));
                    break;
                case 101:
                    ToastUtil.getInstance()
                            .showCenterToast(activity.getString(R.string.string_jinlanpu_toast_no_worn));
                    break;
                case 102:
                    ToastUtil.getInstance()
                            .showCenterToast(activity.getString(R.string.string_jinlanpu_toast_sworn_timeout));
                    activity.finish();
                    break;
                case 898:
                    ToastUtil.getInstance().showCenterToast(
                            activity.getString(R.string.string_sworn_details_toast_sworn_timeout_invitation));
                    activity.finish();
                    break;
                case 899:
                    ToastUtil.getInstance().showCenterToast(
                            activity.getString(R.string.string_sworn_details_toast_sworn_timeout_complete));
                    activity.finish();
                    break;
            }
        } else if (NotifyActions.notifySwornDetailsResult.equals(action)) {
            Bundle data = intent.getBundleExtra("data");
            activity.zoneInfo = (SwornInfo) data.getSerializable("intimate");
            // members and zoneInfo are assigned before the code is checked, so failed results also
            // replace them on the activity.
            activity.members = activity.zoneInfo.getMembers();
            int errorCode = NumberParser.parseIntOrDefault(activity.zoneInfo.getCode(), 0);
            switch (errorCode) {
                case 0:
                    // bindViews is called before populateMembers, and both run only for code 0.
                    activity.bindViews();
                    activity.populateMembers();
                    break;
                // Code 101 leaves the screen open after its toast, while 102, 898 and 899 close
                // it, matching the completion branch.
                case 101:
                    ToastUtil.getInstance()
                            .showCenterToast(activity.getString(R.string.string_jinlanpu_toast_no_worn));
                    break;
                case 102:
                    ToastUtil.getInstance()
                            .showCenterToast(activity.getString(R.string.string_jinlanpu_toast_sworn_timeout));
                    activity.finish();
                    break;
                case 898:
                    ToastUtil.getInstance().showCenterToast(
                            activity.getString(R.string.string_sworn_details_toast_sworn_timeout_invitation));
                    activity.finish();
                    break;
                case 899:
                    ToastUtil.getInstance().showCenterToast(
                            activity.getString(R.string.string_sworn_details_toast_sworn_timeout_complete));
                    activity.finish();
                    break;
            }
        }
    }
}
