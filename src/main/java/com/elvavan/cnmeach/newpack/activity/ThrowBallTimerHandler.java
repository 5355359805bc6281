/*
 * Drives the throw-ball screen from posted messages, choosing a step by what: open the amount
 * options, open the message input, open the receiver-count wheel, send a query broadcast, run a
 * one-second countdown, or refresh the send button. Each case reads or writes fields on the
 * activity, so these messages must run on the activity's thread while its views exist. The
 * countdown re-posts itself to the activity's timerHandler, and when it runs out the outcome
 * depends on the isThrowing flag kept by the timeout listeners.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.PopupHelper;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import net.dalrira.FlowerBall;
import net.dalrira.NotifyActions;

class ThrowBallTimerHandler extends Handler {
    final NewThrowBallIndexActivity1 activity;

    ThrowBallTimerHandler(NewThrowBallIndexActivity1 newThrowBallIndexActivity1) {
        this.activity = newThrowBallIndexActivity1;
    }

    @Override
    public void handleMessage(Message msg) {
        FlowerBall throwed;
        switch (msg.what) {
            case 1:
                this.activity.showWillOptions();
                return;
            case 2:
                // Voice is checked first, so a recorded voice wins over typed text; with neither,
                // the chat panel opens with a time of 0s.
                if (this.activity.hasVoice) {
                    this.activity.showVideoOptions();
                    return;
                }
                if (this.activity.hasText) {
                    this.activity.chatShowLayout.setVisibility(View.VISIBLE);
                    this.activity.throwBallLayout.setVisibility(View.GONE);
                    this.activity.switchInputMode(18);
                    // Restores the earlier text so returning to the input keeps what was typed.
                    this.activity.chatEditText.setText(this.activity.textMessage);
                    return;
                }
                this.activity.chatTimeText.setText("0s");
                this.activity.chatShowLayout.setVisibility(View.VISIBLE);
                this.activity.throwBallLayout.setVisibility(View.GONE);
                return;
            case 3:
                // The wheel is capped at 20 receivers on every open.
                this.activity.maxReceiverCount = 20;
                // The wheel posts its selection to delayHandler, which stores countText for use
                // when the query is built in case 4.
                this.activity.countPopup = PopupHelper.createWheelPopup(this.activity.delayHandler, this.activity, this.activity.maxReceiverCount);
                this.activity.countPopup.showAtLocation(this.activity.throwBallLayout, Gravity.BOTTOM, 0, 0);
                // The mini ball is hidden while the wheel is open; a null image is skipped.
                if (this.activity.miniBallImage != null) {
                    this.activity.miniBallImage.setVisibility(View.GONE);
                    return;
                }
                return;
            case 4:
                // When not logged in nothing happens and the button stays enabled. Otherwise the
                // button stays disabled until the query result re-enables it in
                // ThrowBallActionReceiver.
                if (App.checkLogin()) {
                    this.activity.throwButton.setEnabled(false);
                    Intent i = new Intent(NotifyActions.actionRequestQueryHydrangeaBall);
                    throwed = new FlowerBall();
                    // The blank check matters because \d* also matches an empty string; a count
                    // like "abc" leaves the receiver count unset.
                    if (!StringUtils.isBlank(this.activity.countText) && this.activity.countText.matches("\\d*")) {
                        throwed.setReceiverCount(Integer.parseInt(this.activity.countText));
                    }
                    if (this.activity.selectedGift != null) {
                        throwed.setRegardId(this.activity.selectedGift.getId());
                    }
                    // The text message is always copied, even when no text was entered.
                    throwed.setMessage(this.activity.textMessage);
                    i.putExtra("ball", throwed);
                    // The FlowerBall travels as the "ball" extra of the broadcast.
                    this.activity.sendBroadcast(i);
                    return;
                }
                return;
            case 21:
                // Countdown: re-post itself once per second until arg1 drops below zero
                if (msg.arg1 >= 0) {
                    this.activity.countDownText.setText(msg.arg1 + this.activity.getString(R.string.string_seconds));
                    Message readyToCheck = this.activity.timerHandler.obtainMessage();
                    readyToCheck.what = 21;
                    readyToCheck.arg1 = msg.arg1 - 1;
                    this.activity.timerHandler.sendMessageDelayed(readyToCheck, 1000);
                    return;
                } else if (!this.activity.isThrowing) {
                    this.activity.showFreeTimeResult(23);
                    return;
                } else {
                    return;
                }
            case 22:
                // Lets other code request a send-button refresh through this handler.
                this.activity.updateSendButton();
                return;
            default:
                return;
        }
    }
}
