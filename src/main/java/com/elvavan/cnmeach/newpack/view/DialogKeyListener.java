package com.elvavan.cnmeach.newpack.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.elvavan.cnmeach.App;

class DialogKeyListener implements DialogInterface.OnKeyListener {
    final ViewDialog dialog;

    DialogKeyListener(ViewDialog dialog) {
        this.dialog = dialog;
    }

    public boolean onKey(DialogInterface v, int keyCode, KeyEvent event) {
        // The key action is not checked, so this runs for both the down and the up event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            App.dialogShowing = false;
            App.stopSnapshot();
        }
        // Returning false lets the dialog still handle the key itself.
        return false;
    }
}
