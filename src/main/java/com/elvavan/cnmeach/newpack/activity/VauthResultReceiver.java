/*
 * Handles verification broadcasts for NewVauthActivity, and every action first hides the loading
 * indicator. An upload success stores the uploaded file ids and refreshes the submit button. A
 * passed verification updates the session and resets the form. A state update is applied only
 * while this screen is in front. An extra-info reply fills in the first-verification tip.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;

class VauthResultReceiver extends BroadcastReceiver {
    final NewVauthActivity activity;

    VauthResultReceiver(NewVauthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        activity.hideLoading();
        if (action.equals(NotifyActions.uploadPictureSuccess)) {
            if (intent != null) {
                String path = intent.getStringExtra("path");
                String fileUrl = intent.getStringExtra("lFileid");
                String smallFileUrl = intent.getStringExtra("sFileid");
                // Only the upload of the photo currently selected counts, so a late reply for an
                // earlier photo is ignored.
                if (!com.elvavan.cnmeach.util.StringUtils.isBlank(path)
                        && activity.photoPath != null && activity.photoPath.equals(path)) {
                    activity.authUrl = fileUrl;
                    activity.smallUrl = smallFileUrl;
                    activity.authReady = true;
                    activity.refreshSubmitButton();
                }
            }
        } else if (action.equals(NotifyActions.actionNotifyThroughtVAuthetication)) {
            // The session state is set to 2 before the result is handled, and authReady and
            // photoSelected are then cleared so the form starts over.
            App.Session.updateState(2);
            activity.handleAuthResult(intent);
            activity.authReady = false;
            activity.photoSelected = false;
            activity.showAlert(activity.getString(R.string.string_reminder), activity.getString(R.string.string_new_vauth_is_going));
        } else if (action.equals(NotifyActions.actionNotifyVAuthenticationState)) {
            if (ActivityTracker.getInstance().isCurrentActivityNamed(NewVauthActivity.class.getSimpleName())) {
                activity.handleAuthResult(intent);
            }
        } else if (action.equals(NotifyActions.getMyExtraInfomation)) {
            LogUtil.trace("请求附加资料成功");
            String mobile = App.Session.mobileInfo;
            // The mobile info must contain at least two numbers; the first two fill the tip's
            // placeholders in order.
            String registeredLocation = activity.getString(R.string.string_first_vauth_tips, StringUtils.extractNumbers(mobile).get(0), StringUtils.extractNumbers(mobile).get(1));
            activity.firstVauthTips.setText(registeredLocation);
        }
    }
}
