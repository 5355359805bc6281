/*
 * Handles the sworn-flow broadcasts for GuanGongMiaoActivity and picks a branch by action: getting
 * a Jinlanpu, sworn details, sworn destroy, sworn completion, setting or changing the sworn name,
 * sworn style and setting the sworn rank. Each branch except destroy takes a SwornInfo from the
 * "intimate" entry of the "data" bundle extra and switches on its parsed result code. Success
 * moves the flow on by posting message 1 or 2 to activity.handler for a stage change, by building
 * views, by broadcasting fellow ranks or by finishing, while failure codes show a center toast.
 * The flags hasPendingRequest, App.swornEditMode and App.swornEditPending tie the destroy, rank
 * and edit steps together.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.SwornInfo;

class GuanGongMiaoReceiver extends BroadcastReceiver {
    final GuanGongMiaoActivity activity;

    GuanGongMiaoReceiver(GuanGongMiaoActivity guangongmiaoactivity) {
        activity = guangongmiaoactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Loading is hidden before the action is checked, so every broadcast this receiver gets
        // ends the loading state, whether or not a branch matches.
        activity.hideLoading();
        if (NotifyActions.notifyGetJinlanpu.equals(action)) {
            // The fallback passed to parseIntOrDefault is 0, the same value the success case uses.
            // In every branch, 898 and 899 end the flow through finish, and codes with no
            // case do nothing.
            switch (NumberParser.parseIntOrDefault(((SwornInfo) intent.getBundleExtra("data").getSerializable("intimate")).getResultCode(), 0)) {
                case 0:
                    Message message = new Message();
                    message.what = 1;
                    // Message 1 makes the handler call updateStage(3).
                    activity.handler.sendMessage(message);
                    // The success toast is shown as soon as the stage message is queued, before
                    // the handler runs updateStage.
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_get_jinlanpu_success));
                    break;
                // Codes 101 and 102 only show a toast, and the screen stays open.
                case 101:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_jinlanpu_toast_no_worn));
                    break;
                case 102:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_jinlanpu_toast_no_money));
                    break;
                case 898:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_sworn_details_toast_sworn_timeout_invitation));
                    activity.finish();
                    break;
                case 899:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_sworn_details_toast_sworn_timeout_complete));
                    activity.finish();
                    break;
            }
        } else if (NotifyActions.notifySwornDetailsResult.equals(action)) {
            Bundle bundle = intent.getBundleExtra("data");
            // The details are stored on the activity before the result code is checked, so a
            // failed response still overwrites intimate, defaultSwornName, swornId, rankCount and
            // pendingFellowList.
            activity.intimate = (SwornInfo) bundle.getSerializable("intimate");
            activity.defaultSwornName = activity.intimate.getSwornName();
            activity.swornId = activity.intimate.getSwornId();
            // A rank count that fails to parse becomes 0.
            activity.rankCount = NumberParser.parseIntOrDefault(activity.intimate.getRankCount(), 0);
            activity.pendingFellowList = activity.intimate.getFellowList();
            // The result code is read from the SwornInfo just stored on the activity, not from the
            // bundle again.
            switch (NumberParser.parseIntOrDefault(activity.intimate.getResultCode(), 0)) {
                case 0:
                    // initViews runs before updateStage, and the stage is the parsed rank count
                    // itself: a rankCount of "2" leads to updateStage(2).
                    activity.initViews();
                    activity.updateStage(activity.rankCount);
                    break;
                case 101:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_jinlanpu_toast_no_worn));
                    break;
                // In this branch, code 102 finishes the activity after its toast, unlike in the
                // Jinlanpu branch.
                case 102:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_jinlanpu_toast_sworn_timeout));
                    activity.finish();
                    break;
                case 899:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_sworn_details_toast_sworn_timeout_complete));
                    activity.finish();
                    break;
                case 898:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_sworn_details_toast_sworn_timeout_invitation));
                    activity.finish();
                    break;
            }
        } else if (NotifyActions.notifySwornDestroy.equals(action)) {
            // A destroy broadcast has no result code to read. It only sets hasPendingRequest,
            // which an edit-mode success in the rank branch clears again.
            activity.hasPendingRequest = true;
        } else if (NotifyActions.notifyGetSwornComplete.equals(action)) {
            // Like the branches after it, this branch reads the SwornInfo from the bundle without
            // storing it on the activity, unlike the details branch.
            switch (NumberParser.parseIntOrDefault(((SwornInfo) intent.getBundleExtra("data").getSerializable("intimate")).getResultCode(), 0)) {
                case 0:
                    // A successful completion closes the screen without a toast.
                    activity.finish();
                    break;
                case 101:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_jinlanpu_toast_no_worn));
                    break;
                case 102:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_jinlanpu_toast_sworn_timeout));
                    activity.finish();
                    break;
                // Code 103 only shows a toast and leaves the screen open.
                case 103:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_sworn_details_toast_sworn_not_again));
                    break;
                case 899:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_sworn_details_toast_sworn_timeout_complete));
                    activity.finish();
                    break;
                case 898:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_sworn_details_toast_sworn_timeout_invitation));
                    activity.finish();
                    break;
            }
        } else if (action.equals(NotifyActions.notifySetOrModifySwornName)) {
            switch (NumberParser.parseIntOrDefault(((SwornInfo) intent.getBundleExtra("data").getSerializable("intimate")).getResultCode(), 0)) {
                case 0:
                    // On success the screen stays open and the activity's broadcastFellowRanks
                    // runs; failure codes 101 to 103 only show toasts.
                    activity.broadcastFellowRanks();
                    break;
                case 101:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_jinlanpu_toast_no_worn));
                    break;
                case 102:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_sworn_name_toast_no_jinlanpu));
                    break;
                case 103:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_sworn_name_toast_no_use));
                    break;
                case 899:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_sworn_details_toast_sworn_timeout_complete));
                    activity.finish();
                    break;
                case 898:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_sworn_details_toast_sworn_timeout_invitation));
                    activity.finish();
                    break;
            }
        } else if (NotifyActions.notifySwornStyleResult.equals(action)) {
            // This branch uses the same codes and toasts as GuanGongMiaoDetailsReceiver, but on
            // success it finishes this activity directly instead of posting a handler message.
            switch (NumberParser.parseIntOrDefault(((SwornInfo) intent.getBundleExtra("data").getSerializable("intimate")).getResultCode(), 0)) {
                case 0:
                    activity.finish();
                    break;
                case 101:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_jinlanpu_toast_no_worn));
                    break;
                case 102:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_jinlanpu_toast_sworn_money_invalid));
                    break;
                case 103:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_sworn_details_toast_sworn_no_complete));
                    break;
                case 104:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_organization_create_fail_805));
                    break;
                case 899:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_sworn_details_toast_sworn_timeout_complete));
                    activity.finish();
                    break;
                case 898:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_sworn_details_toast_sworn_timeout_invitation));
                    activity.finish();
                    break;
            }
        } else if (NotifyActions.notifySetSwornRankResult.equals(action)) {
            // App.swornEditMode, read on success below, is also set to false by
            // GuanGongMiaoCallback each time that callback is signalled.
            switch (NumberParser.parseIntOrDefault(((SwornInfo) intent.getBundleExtra("data").getSerializable("intimate")).getResultCode(), 0)) {
                case 0:
                    // In edit mode, success clears all three edit flags and closes the screen.
                    // Outside edit mode, message 2 makes the handler call updateStage(4).
                    if (App.swornEditMode) {
                        activity.hasPendingRequest = false;
                        App.swornEditPending = false;
                        App.swornEditMode = false;
                        ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_sworn_edit_success));
                        activity.finish();
                        return;
                    }
                    Message msg1 = new Message();
                    msg1.what = 2;
                    activity.handler.sendMessage(msg1);
                    return;
                case 101:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_jinlanpu_toast_no_worn));
                    return;
                case 102:
                    // In this branch, code 102 shows the missing-sworn-name message, not the money
                    // or timeout messages that other branches use for 102.
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_sworn_name_toast_no_sworn_name));
                    return;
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
