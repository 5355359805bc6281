/*
 * Dispatches broadcasts for the dialog activity on the action string. It closes the dialog, passes
 * countdown text on, updates the icon view when an icon or gift picture download ends, and closes
 * when an invitation is cancelled. Unmatched actions and intents without an action are ignored.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;

class DialogOperationReceiver extends BroadcastReceiver {

    final DialogOperationActivity activity;

    DialogOperationReceiver(DialogOperationActivity dialogoperationactivity) {
        activity = dialogoperationactivity;
    }

    public void onReceive(Context context, Intent intent) {
        String s = intent.getAction();
        // A null action skips every branch, so s is non-null in each equals call below.
        if (s != null)
            if (s.equals(NotifyActions.actionRequestFinishDialog)) {
                activity.closeWithResult(101);
            } else if (s.equals(NotifyActions.actionRequestUpdateTextMessage)) {
                // getStringExtra returns null when the time extra is absent, so onCountdownTick
                // can receive null here.
                String s1 = intent.getStringExtra("time");
                activity.onCountdownTick(s1);
            } else if (s.equals(NotifyActions.downloadIconFail)) {
                // A failed icon download only hides the progress view and leaves the current
                // image.
                activity.iconProgress.setVisibility(View.GONE);
            } else if (s.equals(NotifyActions.downloadIconSuccess)) {
                String s2 = intent.getStringExtra("path");
                String s3 = intent.getStringExtra("viewid");
                // Only a result whose viewid extra equals the icon view's hashCode, written as
                // decimal text, is applied. Results tagged for any other view are left alone.
                if (s3 != null && s3.equals((new StringBuilder()).append("").append(activity.iconView.hashCode()).toString())) {
                    activity.iconProgress.setVisibility(View.GONE);
                    activity.iconView.setImageBitmap(BitmapLoader.loadBitmap(s2, 1));
                }
            } else if (s.equals(NotifyActions.downloadGiftPictureSuccess)) {
                String s4 = intent.getStringExtra("path");
                String s5 = intent.getStringExtra("viewid");
                // Unlike an icon success, a gift picture success does not hide the progress view.
                if (s5 != null && s5.equals((new StringBuilder()).append("").append(activity.iconView.hashCode()).toString())) {
                    activity.iconView.setImageBitmap(BitmapLoader.loadBitmap(s4, 1));
                }
            } else if (s.equals(NotifyActions.downloadGiftPictureFail)) {
            } else if (s.equals(NotifyActions.userCancelInvitation) && activity.style == 1) {
                // Cancellation is handled only when the activity's style is 1. In other styles
                // this broadcast is ignored.
                ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_dialog_invitation_msg));
                activity.closeWithResult(103);
            }
    }
}
