/*
 * Reacts to group broadcasts for the join-request screen. Each intent first hides loading and ends
 * any pending WaitDialogTask2 wait, then is handled by action. A new request is put at the top of
 * the list. Agree and reject results toast success when no code is present and report known error
 * codes. A dissolved group or a kick from the joined room closes both this activity and the detail
 * activity.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.OrganizationIdentity;
import net.calnovan.LooveeService;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;

class ReqlistBroadcastReceiver extends BroadcastReceiver {

    final OrganizationReqlistActivity activity;

    ReqlistBroadcastReceiver(OrganizationReqlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts arriving after the activity stopped are dropped, loading included.
        if (activity.stopped || intent == null) {
            return;
        }
        activity.hideLoading();
        String action = intent.getAction();
        if (activity.requestTask != null) {
            // Cancels the wait dialog and pushes the counter past its limit, so no timeout toast
            // follows.
            activity.requestTask.stopWaiting();
        }
        if (action.equals(NotifyActions.notifyOrganizationInfor)) { // 申请加入群组

            OrganizationIdentity request = (OrganizationIdentity) intent
                    .getSerializableExtra("mOrganizationReq");

            if (request != null) {
                // Index 0 keeps the newest request first.
                activity.requests.add(0, request);
                activity.refreshList();
            }
        } else if (action.equals(NotifyActions.notifyOrganizationJoinAgree)) { // 同意某人加入群组
            String code = intent.getStringExtra("code");
            String jid = intent.getStringExtra("jid");

            // A null code means success; any code string is a failure.
            if (code == null) { // 成功
                ToastUtil.getInstance().showCenterToast(
                        activity.getString(R.string.string_operate_success));
            } else { // 失败
                String errorString = "";

                // Codes are compared as strings; 801's message is formatted with the chat room's
                // maximum member count.
                if (code.equals("801")) {
                    errorString = String.format(
                            activity.getString(R.string.string_organization_agree_fail_801),
                            LooveeService.instance.chatRoom.getMaxMemberCount());
                } else if (code.equals("803")) {
                    errorString = activity.getString(R.string.string_organization_agree_fail_803);
                } else if (code.equals("804")) {
                    errorString = activity.getString(R.string.string_organization_agree_fail_804);
                } else if (code.equals("802")) {
                    errorString = activity.getString(R.string.string_organization_edit_fail_802);
                }
                // An unrecognised code still opens the dialog, with an empty message.
                activity.showErrorDialog(errorString, jid);
            }

        } else if (action.equals(NotifyActions.notifyOrganizationJoinReject)) { // 拒绝某人加入群组

            String code = intent.getStringExtra("code");
            String jid = intent.getStringExtra("jid");

            if (code == null) { // 成功
                ToastUtil.getInstance().showCenterToast(
                        activity.getString(R.string.string_operate_success));
            } else { // 失败
                String errorString = "";
                // Only 803 and 802 produce a message here; other codes show nothing.
                if (code.equals("803")) {
                    errorString = activity.getString(R.string.string_organization_agree_fail_803);
                    ToastUtil.getInstance().showCenterToast(errorString);
                } else if (code.equals("802")) {
                    errorString = activity.getString(R.string.string_organization_edit_fail_802);
                    ToastUtil.getInstance().showCenterToast(errorString);
                }
            }

        } else if (action.equals(NotifyActions.notifyOrganizationDissolve)) {
            // 群主注销群组
            ToastUtil.getInstance().showCenterToast(
                    activity.getString(R.string.string_organization_relieve_tip));
            // The detail screen is reached through its static instance so it closes together with
            // this one.
            if (OrganizationDetailActivity.instance != null) {
                OrganizationDetailActivity.instance.finish();
            }
            activity.finish();
        } else if (action.equals(NotifyActions.notifyOrganizationKickoutByOther)) {
            // 被踢出群
            String id = intent.getStringExtra("id");
            // Acts only when the id names the room the user has currently joined; notices about
            // other groups are ignored.
            if ((!StringUtils.isEmpty(id))
                    && LooveeService.instance.chatRoom != null
                    && LooveeService.instance.chatRoom.isJoined()
                    && id.equals(LooveeService.instance.chatRoom.getId())) {
                ToastUtil.getInstance().showCenterToast(
                        activity.getString(R.string.string_organization_kickout_by_other));

                if (OrganizationDetailActivity.instance != null) {
                    OrganizationDetailActivity.instance.finish();
                }
                activity.finish();
            }
        }
    }

}
