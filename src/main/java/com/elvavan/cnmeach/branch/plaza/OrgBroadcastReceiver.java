/*
 * Receives organization broadcasts for the plaza fragment and hides the current activity's loading
 * indicator before checking the action. Three actions are handled: recommended organizations, a
 * join result and an invite result; any other action only hides loading. A successful
 * recommendation fills the recommended list once, guarded by isReady, but stores and shows the
 * novice organization on every success. Join results act only while App.orgJoinState is 0 and map
 * a string code to a reset or a toast, while invite results map an int code to a toast.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.Organization;

import java.util.ArrayList;

class OrgBroadcastReceiver extends BroadcastReceiver {
    final PlazaFragment outer;

    OrgBroadcastReceiver(PlazaFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ActivityTracker.getInstance().getCurrentActivity().hideLoading();
        String action = intent.getAction();
        if (NotifyActions.notifyGetRecommendOrg.equals(action)) {
            // A missing code extra reads as 0, so it counts as success.
            if (intent.getIntExtra("code", 0) == 0) {
                if (!outer.isReady) {
                    // isReady is set before the list is filled, so later successful broadcasts
                    // skip the list replacement but still update the novice organization.
                    outer.isReady = true;
                    ArrayList reusltList = (ArrayList) intent.getSerializableExtra("recommendOrgInfoList");
                    outer.tuijianOrgs.clear();
                    // The old contents are cleared first, so the list is replaced rather than
                    // merged.
                    outer.tuijianOrgs.addAll(reusltList);
                    // The adapter is notified only when the new list is non-empty.
                    if (outer.tuijianOrgs != null && outer.tuijianOrgs.size() > 0) {
                        outer.tuijianAdapter.notifyDataSetChanged();
                    }
                }
                outer.recommendedOrg = (Organization) intent.getSerializableExtra("noviceOrg");
                outer.showNoviceOrg();
            }
        } else if (NotifyActions.notifyOrganizationJoin.equals(action)) {
            if (App.orgJoinState == 0) {
                String errorCode = intent.getStringExtra("code");
                boolean isTimeout = intent.getBooleanExtra("isPass", false);
                // An empty or missing code passes the isPass flag to resetOrgMode. Codes 801, 802,
                // 803 and 804 each show their own toast, and any other code shows nothing.
                if (StringUtils.isEmpty(errorCode)) {
                    outer.resetOrgMode(isTimeout);
                } else if (errorCode.equals("801")) {
                    ToastUtil.getInstance().showCenterToast(outer.activity.getString(R.string.string_organization_req_fail_801));
                } else if (errorCode.equals("803")) {
                    ToastUtil.getInstance().showCenterToast(outer.activity.getString(R.string.string_organization_req_fail_803));
                } else if (errorCode.equals("802")) {
                    ToastUtil.getInstance().showCenterToast(outer.activity.getString(R.string.string_organization_req_fail_802));
                } else if (errorCode.equals("804")) {
                    // Code 804 uses the agree-fail text rather than a request-fail text.
                    ToastUtil.getInstance().showCenterToast(outer.activity.getString(R.string.string_organization_agree_fail_801));
                }
            }
        } else if (NotifyActions.notifyInvateUserToOrganizationResult.equals(action)) {
            int code = intent.getIntExtra("code", 0);
            // Code 0, which is also the default when the extra is absent, shows the
            // already-invited text and returns before the switch.
            if (code == 0) {
                ToastUtil.getInstance().showCustomCenterToast(outer.getResources().getString(R.string.string_already_invate));
                return;
            }
            switch (code) {
                case 101:
                    ToastUtil.getInstance().showCustomCenterToast(outer.getResources().getString(R.string.string_cannot_invate_no_boss));
                    return;
                case 102:
                    ToastUtil.getInstance().showCustomCenterToast(outer.getResources().getString(R.string.string_already_have_organization));
                    return;
                case 998:
                    ToastUtil.getInstance().showCustomCenterToast(outer.getResources().getString(R.string.string_param_error));
                    return;
                // Any unlisted code shows no toast.
                default:
                    return;
            }
        }
    }
}
