package com.elvavan.cnmeach.newpack.view.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.elvavan.cnmeach.App;

class ExitKeyListener implements DialogInterface.OnKeyListener {
    final CustomDialog owner;

    ExitKeyListener(CustomDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
                         KeyEvent event) {
        // Runs once per back key press, on the up event. Returning false leaves the key to default
        // dialog handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (owner.dialogListener != null) {
                owner.dialogListener.onBackPressed();
            }
            App.dialogShowing = false;
            App.stopSnapshot();
        }
        return false;
    }
}
