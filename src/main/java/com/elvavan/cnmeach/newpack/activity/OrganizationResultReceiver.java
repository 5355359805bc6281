/*
 * Receives organization broadcasts and updates the activity. Every received action first cancels
 * the pending wait task and hides the progress bar, and then the action picks the branch. Join
 * results re-enable the join button and show either the result or a toast for a server code. Exit
 * shows the novice view, while dissolve and kick-out refresh the current organization, and all
 * three clear the stored joined flag. Info updates refresh the new-organization and apply hints,
 * and a join success for the organization on screen reloads its detail.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.Organization;

class OrganizationResultReceiver extends BroadcastReceiver {
    final OrganizationActivity activity;

    OrganizationResultReceiver(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // This runs for every action, including ones that match no branch, so any reply ends the
        // wait.
        if (activity.waitTask != null) {
            activity.waitTask.cancelWait();
        }
        activity.progressBar.setVisibility(View.GONE);
        if (action.equals(NotifyActions.notifyOrganizationJoin)) {
            // Join results are only acted on when App.organizationPageState is 1; otherwise the
            // button stays as it was.
            if (App.organizationPageState == 1) {
                activity.addButton.setEnabled(true);
                activity.addButton.setBackgroundResource(R.drawable.novice_support_btn_join);
                String code = intent.getStringExtra("code");
                boolean isPass = intent.getBooleanExtra("isPass", false);
                // No code means the request went through and isPass picks the message; codes 801
                // to 804 each map to a fixed toast, and any other code shows nothing.
                if (StringUtils.isEmpty(code)) {
                    activity.showJoinResult(isPass);
                } else {
                    if (code.equals("801")) {
                        ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_organization_req_fail_801));
                    } else if (code.equals("803")) {
                        ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_organization_req_fail_803));
                    } else if (code.equals("802")) {
                        ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_organization_req_fail_802));
                    } else if (code.equals("804")) {

                        // Code 804 uses the agree-failure string rather than a request-failure
                        // one.
                        ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_organization_agree_fail_801));
                    }
                }
            }

        } else if (action.equals(NotifyActions.notifyOrganizationExit)) {
            ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_organization_req_exit_suc));
            // commit writes the flag synchronously before the novice view is shown.
            App.preferences.edit().putBoolean(activity.getResources().getString(R.string.sp_key_organization_join), false).commit();
            activity.showNoviceOrg();
        } else if (action.equals(NotifyActions.notifyOrganizationInfor)) {
            activity.updateNewOrgHint();
            activity.updateApplyHint();
        } else if (action.equals(NotifyActions.notifyOrganizationDissolve)) {
            String id = intent.getStringExtra("id");
            // Only a dissolve of the organization shown on screen counts; a missing id or a null
            // currentOrgId is ignored.
            if (!StringUtils.isEmpty(id)
                    && (activity.currentOrgId != null && activity.currentOrgId.equals(id))) {
                ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_organization_relieve_tip));
                App.preferences.edit().putBoolean(activity.getResources().getString(R.string.sp_key_organization_join), false).commit();
                activity.refreshMyOrg();
            }
        } else if (action.equals(NotifyActions.notifyOrganizationKickoutByOther)) {
            // Uses the same id guard as the dissolve branch.
            String id = intent.getStringExtra("id");
            if (!StringUtils.isEmpty(id)
                    && (activity.currentOrgId != null && activity.currentOrgId.equals(id))) {
                ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_organization_kickout_by_other));
                App.preferences.edit().putBoolean(activity.getResources().getString(R.string.sp_key_organization_join), false).commit();
                activity.refreshMyOrg();
            }
        } else if (action.equals(NotifyActions.notifyOrganizationJoinSuccess)) {
            Organization organization = (Organization) intent.getSerializableExtra("mOrganization");
            if (organization != null) {
                String orgId = organization.getId();
                // The detail is reloaded only when the joined organization is the one shown on
                // screen.
                if (orgId.equals(activity.currentOrgId)) {
                    activity.requestOrgDetail(orgId);
                }
            }
        }
    }
}
