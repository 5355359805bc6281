package com.elvavan.cnmeach.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.elvavan.cnmeach.App;

class DialogBackKeyListener implements DialogInterface.OnKeyListener {

    final com.elvavan.cnmeach.util.CustomDialog dialog;

    DialogBackKeyListener(com.elvavan.cnmeach.util.CustomDialog customdialog) {
        dialog = customdialog;
    }

    @Override
    public boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent) {
        boolean flag = false;
        // On the back key's up event, once per press, it clears App's dialog flag and notifies
        // App, but returns false so the dialog still handles the key.
        if(i == KeyEvent.KEYCODE_BACK && keyevent.getAction() == KeyEvent.ACTION_UP) {
            App.dialogShowing = flag;
            App.stopSnapshot();
        }
        return flag;
    }
}
