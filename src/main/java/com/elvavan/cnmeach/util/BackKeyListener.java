package com.elvavan.cnmeach.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.elvavan.cnmeach.App;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final CustomDialog callback;

    BackKeyListener(CustomDialog customdialog) {
        callback = customdialog;
    }

    @Override
    public boolean onKey(DialogInterface dialoginterface, int keyCode,
            KeyEvent keyevent) {
        // onKey fires for both key down and key up; this runs on the up event,
        // once per press.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyevent.getAction() == KeyEvent.ACTION_UP) {
            App.dialogShowing = false;
            App.stopSnapshot();
        }
        // Returning false leaves the key to the dialog's default handling.
        return false;
    }
}
