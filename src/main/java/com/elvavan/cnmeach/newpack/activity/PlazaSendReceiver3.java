/*
 * Turns broadcast results into UI changes on the send screen: gold balance updates, publish
 * success or failure, price refreshes, voice upload completion and group animation state. Publish
 * results stop the activity's progress wait, toast an outcome and may finish the screen, while the
 * price-list and stop-free actions post message 4 to updateHandler to recompute the price line.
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

/**
 * Receiver for the send screen. Every non-null intent first refreshes the page (refresh), then branches on
 * action, which must be non-null.
 */
class PlazaSendReceiver3 extends BroadcastReceiver {

    final PlazaSendActivity activity;

    PlazaSendReceiver3(PlazaSendActivity plazaSendActivity) {
        this.activity = plazaSendActivity;
    }

    @Override
    public void onReceive(Context arg0, Intent intent) {
        if (intent != null) {
            this.activity.refresh();
            String action = intent.getAction();
            if (action.equals(NotifyActions.getRechargePackageList)) {
                String goldInfo = intent.getStringExtra("gold");
                // The balance changes only for a non-blank value that checkGoldValue accepts;
                // balanceRefresher.refresh runs either way.
                if (!StringUtils.isBlank(goldInfo) && PlazaSendActivity.checkGoldValue(this.activity, goldInfo)) {
                    this.activity.goldBalance = Integer.parseInt(goldInfo);
                }
                this.activity.balanceRefresher.refresh();
            } else if (action.equals(NotifyActions.actionPlazaPublish)) {
                // The send button is re-enabled for every publish result, success or failure.
                this.activity.sendButton.setEnabled(true);
                if (intent.getBooleanExtra("isSuc", false)) {
                    String packID = intent.getStringExtra("id");
                    String cost = intent.getStringExtra("cost");
                    String jindou = intent.getStringExtra("jindou");
                    boolean isJindou = intent.getBooleanExtra("isGold", false);
                    // A success without an id returns here, before the progress wait is stopped or
                    // the screen is finished.
                    if (packID == null) {
                        return;
                    }
                    // Only a non-null lastTargetCandidate becomes the static lastTarget, stamped
                    // with the current time.
                    if (this.activity.lastTargetCandidate != null) {
                        PlazaSendActivity.lastTarget = this.activity.lastTargetCandidate;
                        PlazaSendActivity.lastTargetTime = System.currentTimeMillis();
                    }
                    App.sessionStore.saveUser(this.activity.sessionTarget);
                    if (this.activity.progressTask != null) {
                        this.activity.progressTask.stopWaiting();
                    }
                    // With isGold set the org cost text is used; otherwise a non-empty jindou with
                    // cost "0" gives the sent message, and any other cost puts jindou into the
                    // success string. Example: jindou "30", cost "30" gives the success text
                    // holding the consume tip for 30.
                    String tip = this.activity.getString(R.string.string_plaza_send_success);
                    if (isJindou) {
                        tip = this.activity.getString(R.string.TxtOrgFuliCost, cost);
                    } else if (!StringUtils.isEmpty(jindou)) {
                        if (cost.equals("0")) {
                            tip = this.activity.getString(R.string.string_email_send_suceess);
                        } else {
                            tip = String.format(tip, String.format(this.activity.getString(R.string.string_plaza_send_consume_gold_tip), jindou));
                        }
                    }
                    ToastUtil.getInstance().showCenterToast(tip);
                    if (this.activity.sendResultTask != null) {
                        this.activity.sendResultTask.onSendSuccess();
                    }
                    this.activity.finish();
                } else {
                    if (this.activity.progressTask != null) {
                        this.activity.progressTask.stopWaiting();
                    }
                    // Codes 610, 611, 612 and 615 toast and finish the screen; 601, 605, 822 and
                    // unknown codes toast and leave it open.
                    String code = intent.getStringExtra("code");
                    if (code != null) {
                        if (code.equals("601")) {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_plaza_sendfail_shutup));
                        } else if (code.equals("605")) {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_plaza_send_notenough_gold));
                        } else if (code.equals("610")) {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_email_send_error2));
                            this.activity.finish();
                        } else if (code.equals("611")) {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_organization_relieve_tip));
                            this.activity.finish();
                        } else if (code.equals("612")) {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_email_send_error2));
                            this.activity.finish();
                        } else if (code.equals("615")) {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_post_tweet_fail_for_615));
                            this.activity.finish();
                        } else if (code.equals("822")) {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_jinlanpu_toast_no_money));
                        } else {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_publish_error_again));
                        }
                    } else {
                        ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_plaza_send_fail));
                    }
                }
            } else if (action.equals(NotifyActions.plazaReceivePricelist)) {
                this.activity.updateHandler.sendEmptyMessage(4);
            } else if (action.equals(NotifyActions.actionTakeoffGoldFail)) {
                if (this.activity.progressTask != null) {
                    this.activity.progressTask.stopWaiting();
                }
                // Here code is an int extra with default 0; 409 shows the same toast as publish
                // code 601.
                if (intent.getIntExtra("code", 0) == 409) {
                    ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_plaza_sendfail_shutup));
                } else {
                    ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_plaza_send_fail));
                }
            } else if (action.equals(NotifyActions.plazaStopFree)) {
                this.activity.updateHandler.sendEmptyMessage(4);
            } else if (action.equals(NotifyActions.uploadVoiceFileResult)) {
                // While uploading is false the returned file URL is stored, then the send button
                // is enabled and clicked so its listener runs at once.
                if (!this.activity.uploading) {
                    this.activity.uploadedFileUrl = intent.getStringExtra("fileUrl");
                    this.activity.sendButton.setEnabled(true);
                    this.activity.sendButton.performClick();
                }
            } else if (action.equals(NotifyActions.notifyGetCheckPlazaAnimationState)) {
                // The ani extra defaults to -1 when absent.
                PlazaSendActivity.onGroupReceived(this.activity, intent.getStringExtra("group"), intent.getStringExtra("orgid"), intent.getIntExtra("ani", -1));
            }
        }
    }
}
