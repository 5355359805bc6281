/*
 * Receives the broadcasts that follow a plaza post from NewPlazaAudioRecordActivity, hiding the
 * loading indicator for each non-null intent and branching on the action. A publish result either
 * saves the selected users, ends the send task's wait, shows a success toast and closes the
 * screen, or maps a failure code to a toast. A gold deduction failure shows a toast chosen by its
 * code. A voice upload result stores the file URL and calls sendPlazaMessage.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;

class PlazaSendReceiver2 extends BroadcastReceiver {
    final NewPlazaAudioRecordActivity activity;

    PlazaSendReceiver2(NewPlazaAudioRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            activity.hideLoading();
            String action = intent.getAction();
            int code = 0;

            if (action.equals(NotifyActions.getRechargePackageList)) {
                intent.getStringExtra("gold");
            } else if (action.equals(NotifyActions.actionPlazaPublish)) {
                boolean success = intent.getBooleanExtra("isSuc", false);
                if (success) {
                    String id = intent.getStringExtra("id");
                    String crystal = intent.getStringExtra("cost");
                    String gold = intent.getStringExtra("jindou");
                    // Success handling runs only when the broadcast carries an id; a success
                    // without one changes nothing beyond hiding the loading indicator.
                    if (id != null) {
                        // The selected users are saved through PlazaUpdateTask's doInBackground,
                        // and only when at least one user was picked.
                        if (activity.selectedUsers.size() > 0) {
                            new PlazaUpdateTask(this).execute(new String[]{""});
                        }
                        if (activity.sendTask != null) {
                            activity.sendTask.cancelWait();
                        }
                        // With no jindou extra (null or empty for StringUtils.isEmpty) the plain
                        // success text is used. With jindou and a cost of "0" the email success
                        // text replaces it. Otherwise jindou "20" fills the gold tip with 20, and
                        // that tip fills the success text.
                        String postSuccess = activity.getString(R.string.string_plaza_send_success);
                        if (!StringUtils.isEmpty(gold)) {
                            if (crystal.equals("0"))
                                postSuccess = activity
                                        .getString(R.string.string_email_send_suceess);
                            else
                                postSuccess = String
                                        .format(postSuccess,
                                                String.format(
                                                        activity.getString(R.string.string_plaza_send_consume_gold_tip),
                                                        gold));
                        }
                        ToastUtil.getInstance().showCenterToast(postSuccess);
                        activity.finish();
                    }
                } else {
                    if (activity.sendTask != null) {
                        activity.sendTask.cancelWait();
                    }
                    // The failure reason is a string extra named code. Codes 610, 611, 612 and 615
                    // close the screen after their toast, while 601, 605, 822, any other code and
                    // a missing code leave it open.
                    String reason = intent.getStringExtra("code");
                    if (reason != null) {
                        if (reason.equals("601")) {
                            ToastUtil.getInstance()
                                    .showCenterToast(
                                            activity.getString(R.string.string_plaza_sendfail_shutup));
                        } else if (reason.equals("605") || reason.equals("822")) {
                            ToastUtil
                                    .getInstance()
                                    .showCenterToast(
                                            activity.getString(R.string.string_plaza_send_notenough_gold));
                        } else if (reason.equals("610")) {
                            ToastUtil.getInstance().showCenterToast(
                                    activity.getString(R.string.string_email_send_error2));
                            activity.finish();
                        } else if (reason.equals("611")) {
                            ToastUtil.getInstance()
                                    .showCenterToast(activity.getString(R.string.string_organization_relieve_tip));
                            activity.finish();
                        } else if (reason.equals("612")) {
                            ToastUtil
                                    .getInstance()
                                    .showCenterToast(
                                            activity.getString(R.string.string_email_send_error2));
                            activity.finish();
                        } else if (reason.equals("615")) {
                            ToastUtil
                                    .getInstance()
                                    .showCenterToast(
                                            activity.getString(R.string.string_post_tweet_fail_for_615));
                            activity.finish();
                        } else {
                            ToastUtil
                                    .getInstance()
                                    .showCenterToast(
                                            activity.getString(R.string.string_plaza_send_fail));
                        }
                    } else {
                        ToastUtil.getInstance().showCenterToast(
                                activity.getString(R.string.string_plaza_send_fail));
                    }
                }
            } else if (action.equals(NotifyActions.actionTakeoffGoldFail)) {
                if (activity.sendTask != null) {
                    activity.sendTask.cancelWait();
                }
                // Here code is an int extra defaulting to 0; only 409 gets its own toast, and
                // every other value, including a missing extra, gets the generic failure text.
                code = intent.getIntExtra("code", 0);
                if (code == 409) {
                    ToastUtil.getInstance().showCenterToast(
                            activity.getString(R.string.string_plaza_sendfail_shutup));
                } else {
                    ToastUtil.getInstance().showCenterToast(
                            activity.getString(R.string.string_plaza_send_fail));
                }

            } else if (action.equals(NotifyActions.uploadVoiceFileResult)) {
                activity.hideLoading();
                // The URL is set on the activity before sendPlazaMessage runs, so it is in place
                // when the send starts; a missing extra stores null.
                String fileUrl = intent.getStringExtra("fileUrl");
                activity.voicePath = fileUrl;
                activity.sendPlazaMessage();
            }
        }

    }
}
