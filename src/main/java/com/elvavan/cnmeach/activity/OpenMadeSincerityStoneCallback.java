/*
 * Signal callback that opens the sincerity-stone screen for the stone named in the current
 * proposal, with the isMading flag set.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class OpenMadeSincerityStoneCallback implements SignalListener {

    final SelectProposeObjectActivity activity;

    OpenMadeSincerityStoneCallback(SelectProposeObjectActivity selectProposeObjectActivity) {
        this.activity = selectProposeObjectActivity;
    }

    @Override
    public void onSignal() {
        Intent intent = new Intent(activity, MadeSincerityStoneActivity.class);
        // Both marriageInfo and its propose info must be non-null when the signal fires.
        intent.putExtra("id", activity.marriageInfo.getProposeInfo().getStoneId());
        intent.putExtra("isMading", true);
        activity.startActivityWithAnim(intent);
    }
}
