/*
 * Click handler for a CustomDialog button on NewThrowBallIndexActivity1. It dismisses the dialog,
 * opens MyWallet, resets the ball form and hides the throwing layout. It then refreshes either the
 * received-ball state or the action layout, depending on App.currentThrowBall.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.CustomDialog;

class GiftFailRechargeListener implements View.OnClickListener {

    final NewThrowBallIndexActivity1 activity;

    final CustomDialog callback;

    GiftFailRechargeListener(NewThrowBallIndexActivity1 newthrowballindexactivity1, CustomDialog customdialog) {
        activity = newthrowballindexactivity1;
        callback = customdialog;
    }

    @Override
    public void onClick(View view) {
        if (callback != null)
            callback.dismiss();
        Intent intent = new Intent(activity, com.elvavan.cnmeach.activity.MyWallet.class);
        activity.startActivityWithAnim(intent);
        activity.resetBallForm();
        activity.throwBallLayout.setVisibility(View.GONE);
        if (App.currentThrowBall != null) {
            activity.refreshReceiveState();
        } else
        if (activity.throwBallLayout.getVisibility() == View.GONE) {
            activity.updateActionLayout();
            if (activity.miniBallImage != null)
                activity.miniBallImage.setVisibility(View.VISIBLE);
        }
    }
}
