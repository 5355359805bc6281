/*
 * Broadcast receiver for the organization detail screen that reacts to organization notifications.
 * Every broadcast first hides the loading indicator and cancels the current loader, then the
 * action decides the rest: join results show an add result or a coded error toast; exit, dissolve
 * and kick-out clear the joined flag in preferences and close the screen; info refreshes the
 * add-new icon; join-success hands the id to onGrabSuccess. Dissolve, kick-out and join-success
 * act only when the broadcast's organization id matches the activity's orgId.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.Organization;

class OrganizationDetailReceiver extends BroadcastReceiver {
    final OrganizationDetailActivity activity;

    OrganizationDetailReceiver(final OrganizationDetailActivity organizationdetailactivity) {
        activity = organizationdetailactivity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();
        // This runs before the action is checked, so even actions with no branch below end the
        // loading state.
        OrganizationDetailReceiver.this.activity.hideLoading();
        if (OrganizationDetailReceiver.this.activity.loader != null) {
            // A null loader is skipped; otherwise its cancelTask is called for every received
            // action.
            OrganizationDetailReceiver.this.activity.loader.cancelTask();
        }
        if (action.equals(NotifyActions.notifyOrganizationJoin)) {
            // Join results are handled only when App.organizationState is 2; in any other state
            // the broadcast has no further effect.
            if (App.organizationState == 2) {
                OrganizationDetailReceiver.this.activity.addButton.setBackgroundResource(R.drawable.novice_support_btn_join);
                final String stringExtra = intent.getStringExtra("code");
                final boolean b = intent.getBooleanExtra("isPass", false);
                // An empty code leads to showAddResult with isPass, which defaults to false when
                // absent; otherwise only codes 801, 802, 803 and 804 show a toast, and any other
                // code shows nothing.
                if (StringUtils.isEmpty(stringExtra)) {
                    OrganizationDetailReceiver.this.activity.showAddResult(b);
                }
                else if (stringExtra.equals("801")) {
                    ToastUtil.getInstance().showCenterToast(OrganizationDetailReceiver.this.activity.getString(R.string.string_organization_req_fail_801));
                }
                else if (stringExtra.equals("803")) {
                    ToastUtil.getInstance().showCenterToast(OrganizationDetailReceiver.this.activity.getString(R.string.string_organization_req_fail_803));
                }
                else if (stringExtra.equals("802")) {
                    ToastUtil.getInstance().showCenterToast(OrganizationDetailReceiver.this.activity.getString(R.string.string_organization_req_fail_802));
                }
                else if (stringExtra.equals("804")) {
                    ToastUtil.getInstance().showCenterToast(OrganizationDetailReceiver.this.activity.getString(R.string.string_organization_agree_fail_801));
                }
            }
        }
        else if (action.equals(NotifyActions.notifyOrganizationExit)) {
            ToastUtil.getInstance().showCenterToast(OrganizationDetailReceiver.this.activity.getString(R.string.string_organization_req_exit_suc));
            // commit writes synchronously, so the flag is stored before finish closes the screen.
            App.preferences.edit().putBoolean(OrganizationDetailReceiver.this.activity.getResources().getString(R.string.sp_key_organization_join), false).commit();
            OrganizationDetailReceiver.this.activity.finish();
        }
        else if (action.equals(NotifyActions.notifyOrganizationInfor)) {
            OrganizationDetailReceiver.this.activity.refreshAddNewIcon();
        }
        else if (action.equals(NotifyActions.notifyOrganizationDissolve)) {
            final String stringExtra2 = intent.getStringExtra("id");
            // Requires a non-empty id equal to orgId; broadcasts for other organizations are
            // ignored and the screen stays open.
            if (!StringUtils.isEmpty(stringExtra2) && OrganizationDetailReceiver.this.activity.orgId != null && OrganizationDetailReceiver.this.activity.orgId.equals(stringExtra2)) {
                ToastUtil.getInstance().showCenterToast(OrganizationDetailReceiver.this.activity.getString(R.string.string_organization_relieve_tip));
                App.preferences.edit().putBoolean(OrganizationDetailReceiver.this.activity.getResources().getString(R.string.sp_key_organization_join), false).commit();
                OrganizationDetailReceiver.this.activity.finish();
            }
        }
        else if (action.equals(NotifyActions.notifyOrganizationKickoutByOther)) {
            final String stringExtra3 = intent.getStringExtra("id");
            // Same id match as the dissolve case; only the toast text differs.
            if (!StringUtils.isEmpty(stringExtra3) && OrganizationDetailReceiver.this.activity.orgId != null && OrganizationDetailReceiver.this.activity.orgId.equals(stringExtra3)) {
                ToastUtil.getInstance().showCenterToast(OrganizationDetailReceiver.this.activity.getString(R.string.string_organization_kickout_by_other));
                App.preferences.edit().putBoolean(OrganizationDetailReceiver.this.activity.getResources().getString(R.string.sp_key_organization_join), false).commit();
                OrganizationDetailReceiver.this.activity.finish();
            }
        }
        else if (action.equals(NotifyActions.notifyOrganizationJoinSuccess)) {
            // The organization arrives as a Serializable extra under mOrganization; a missing
            // extra skips this branch.
            final Organization organization = (Organization)intent.getSerializableExtra("mOrganization");
            if (organization != null) {
                final String id = organization.getId();
                // equals is called on the received id, so a null orgId simply fails the match.
                if (id.equals(OrganizationDetailReceiver.this.activity.orgId)) {
                    OrganizationDetailReceiver.this.activity.onGrabSuccess(id);
                }
            }
        }
    }
}
