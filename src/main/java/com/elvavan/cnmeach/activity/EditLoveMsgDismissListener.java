/*
 * Runs when the emoticon dialog is dismissed. It resets sending and enabled to their idle values
 * so the next expression click opens the dialog again. It also clears the global panel flag and
 * calls App.stopSnapshot.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.App;

class EditLoveMsgDismissListener implements DialogInterface.OnDismissListener {

    final EditLoveMsgExpressionClickListener clickListener;

    EditLoveMsgDismissListener(EditLoveMsgExpressionClickListener editlovemsgactivity) {
        clickListener = editlovemsgactivity;
    }

    public void onDismiss(DialogInterface dialog) {
        clickListener.activity.sending = false;
        clickListener.activity.enabled = true;
        App.isExpressionPanelShown = false;
        App.stopSnapshot();
    }
}
