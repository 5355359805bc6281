/*
 * One tick of the resend-code countdown, run on the activity's handler. Each run decrements
 * countdownSeconds and re-posts activity.countdownRunnable one second later until the count hits
 * zero. It then restores the button's idle label, enabled state and background.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.duimianduixiang.R;

class BindPhoneCountdownRunnable implements Runnable {
    final BindPhoneActivity activity;

    BindPhoneCountdownRunnable(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Example: a count of 60 becomes 59 and the hint shows 59; the run that turns 1 into 0
        // ends the chain.
        activity.countdownSeconds--;
        if (activity.countdownSeconds != 0) {
            // The chain only continues if countdownRunnable refers to a runnable that calls back
            // into this logic.
            activity.handler.postDelayed(activity.countdownRunnable, 1000L);
            String hint = activity.getString(R.string.String_TxtWaitingPhoneRegisterCodeHint, activity.countdownSeconds);
            activity.setTextIfNotEmpty(activity.getCodeText, hint);
            activity.getCodeText.setEnabled(false);
            activity.getCodeText.setBackgroundResource(R.drawable.bg_yazm);
        } else {
            String idleText = activity.getString(R.string.string_get_yanzm);
            activity.setTextIfNotEmpty(activity.getCodeText, idleText);
            activity.getCodeText.setEnabled(true);
            activity.getCodeText.setBackgroundResource(R.drawable.bg_yanzm_pre);
        }
    }
}
