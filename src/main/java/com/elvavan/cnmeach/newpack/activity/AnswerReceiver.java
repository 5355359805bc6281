/*
 * Handles the plaza publish broadcast for TrueWordsActivity. It works only through that screen's
 * sendButton and sender fields and its finish method. The boolean extra isSuc picks the path:
 * success reads id, cost and jindou, and failure reads code. Both paths cancel the sender's wait
 * before any toast. The send button is re-enabled first, so the user can send again whenever the
 * screen stays open.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;

/**
 * Handles the plaza publish result. It re-enables send, stops the wait dialog, shows the outcome
 * as a toast and closes screens.
 */
class AnswerReceiver extends BroadcastReceiver {
    /**
     * This is the screen whose fields the receiver reads and changes; the receiver keeps no state
     * of its own.
     */
    final TrueWordsActivity activity;

    AnswerReceiver(TrueWordsActivity trueWordsActivity) {
        this.activity = trueWordsActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is dropped without touching the send button.
        if (null != intent) {
            // Other actions are ignored. For this action the send button is re-enabled on both
            // success and failure.
            if (intent.getAction().equals(NotifyActions.actionPlazaPublish)) {
                (this.activity).sendButton.setEnabled(true);
                // A missing isSuc extra counts as false and takes the failure path.
                boolean ret = intent.getBooleanExtra("isSuc", false);
                if (ret) {
                    // The id extra alone decides whether the success path goes on.
                    String tweetId = intent.getStringExtra("id");
                    String cost = intent.getStringExtra("cost");
                    String jindou = intent.getStringExtra("jindou");
                    // A success without an id does nothing more: no toast, no finish, and the wait
                    // dialog keeps running.
                    if (tweetId != null) {

                        // cancelWait pushes the task's count past its timeout, so the countdown
                        // ends. Its timeout toast is skipped because the dialog is already closed.
                        if ((this.activity).sender != null) {
                            (this.activity).sender.cancelWait();
                        }

                        String sendSuccessTip = (this.activity)
                                .getString(R.string.string_plaza_send_success);
                        if (!StringUtils.isEmpty(jindou)) {
                            if (cost.equals("0")) {
                                String freeTip = (this.activity)
                                        .getString(R.string.string_plaza_send_free_tip);
                                sendSuccessTip = String.format(
                                        sendSuccessTip,
                                        freeTip);
                            } else {
                                String consumeTip = (this.activity)
                                        .getString(R.string.string_plaza_send_consume_gold_tip);
                                sendSuccessTip = String.format(
                                        sendSuccessTip,
                                        String.format(consumeTip,
                                                jindou));
                            }
                        }

                        // This fixed string is the toast shown whenever the success path gets this
                        // far.
                        String string = (this.activity)
                                .getString(R.string.string_email_send_suceess);
                        ToastUtil.getInstance().showCenterToast(string);

                        // Also closes an open PlazaSendActivity, so one successful post leaves
                        // both screens.
                        if (PlazaSendActivity.instance != null) {
                            // instance is a static reference kept by PlazaSendActivity, and that
                            // screen is finished before this one.
                            PlazaSendActivity.instance.finish();
                        }

                        (this.activity).finish();
                    }
                } else {

                    // The wait is cancelled before the code is checked, so the countdown stops for
                    // any failure code, or for none.
                    if ((this.activity).sender != null) {
                        (this.activity).sender.cancelWait();
                    }

                    // Codes 610, 611, 612, 615 and 602 close this screen. Codes 601 and 605,
                    // unknown codes and a missing code keep it open with a toast.
                    String code = intent.getStringExtra("code");
                    if (code != null) {
                        // Code 601 shows the string_plaza_sendfail_shutup text and 605 the
                        // not-enough-gold text. With either code the screen stays open with send
                        // re-enabled, so the user can post again.
                        if (code.equals("601")) {
                            ToastUtil
                                    .getInstance()
                                    .showCenterToast(
                                            (this.activity)
                                                    .getString(R.string.string_plaza_sendfail_shutup));

                        } else if (code.equals("605")) {
                            ToastUtil
                                    .getInstance()
                                    .showCenterToast(
                                            (this.activity)
                                                    .getString(R.string.string_plaza_send_notenough_gold));
                        } else if (code.equals("610")) {
                            // Codes 610 and 612 share string_email_send_error2, and both finish
                            // the screen.
                            ToastUtil
                                    .getInstance()
                                    .showCenterToast(
                                            (this.activity)
                                                    .getString(R.string.string_email_send_error2));
                            (this.activity).finish();

                        } else if (code.equals("611")) {
                            // Code 611 shows the organization-relieve tip instead, then finishes
                            // as well.
                            ToastUtil
                                    .getInstance()
                                    .showCenterToast(
                                            (this.activity)
                                                    .getString(R.string.string_organization_relieve_tip));
                            (this.activity).finish();

                        } else if (code.equals("612")) {
                            ToastUtil
                                    .getInstance()
                                    .showCenterToast(
                                            (this.activity)
                                                    .getString(R.string.string_email_send_error2));
                            (this.activity).finish();

                        } else if (code.equals("615")) {
                            // Codes 615 and 602 each have their own failure text and also finish
                            // the screen.
                            ToastUtil
                                    .getInstance()
                                    .showCenterToast(
                                            (this.activity)
                                                    .getString(R.string.string_post_tweet_fail_for_615));
                            (this.activity).finish();

                        } else if (code.equals("602")) {
                            ToastUtil
                                    .getInstance()
                                    .showCenterToast(
                                            (this.activity)
                                                    .getString(R.string.string_plaza_send_fail_602));
                            (this.activity).finish();

                        } else {
                            // Any other code gets the generic string_plaza_send_fail text, the
                            // same as a missing code.
                            ToastUtil
                                    .getInstance()
                                    .showCenterToast(
                                            (this.activity)
                                                    .getString(R.string.string_plaza_send_fail));
                        }
                    } else {
                        // Without a code extra there is nothing to match, so only the generic
                        // failure text appears.
                        ToastUtil
                                .getInstance()
                                .showCenterToast(
                                        (this.activity)
                                                .getString(R.string.string_plaza_send_fail));
                    }
                }
            }
        }
    }
}
