/*
 * Handles any message, whatever its what, by focusing keywordInput and toggling the soft keyboard
 * for that field's window. Because the call toggles, a keyboard already shown implicitly is hidden
 * instead of shown again.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import com.elvavan.cnmeach.App;

class FocusSoftInputHandler extends Handler {
    final FindByAccountActivity activity;

    FocusSoftInputHandler(FindByAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        this.activity.keywordInput.requestFocus();
        // Focus comes first so the keyboard opens on inputField.
        App.inputMethodManager.toggleSoftInputFromWindow(this.activity.keywordInput.getWindowToken(), InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
