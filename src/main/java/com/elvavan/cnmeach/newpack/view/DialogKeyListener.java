/*
 * Key listener that ViewDialog attaches to its dialog. When the back key is released, it clears
 * the global App.dialogShowing flag set by ViewDialog.show and calls App.stopSnapshot.
 */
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
        // Runs on the up event only, so once per press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            App.dialogShowing = false;
            App.stopSnapshot();
        }
        // Returning false leaves the key unconsumed, so the dialog still handles back itself.
        return false;
    }
}
