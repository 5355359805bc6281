package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;

class FocusSoftInputHandler extends Handler {
    final FindByAccountActivity activity;

    FocusSoftInputHandler(FindByAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        this.activity.keywordInput.requestFocus();
        // Focus comes first so the keyboard opens on inputField; 1, 1 are SHOW_IMPLICIT and
        // HIDE_IMPLICIT_ONLY.
        App.inputMethodManager.toggleSoftInputFromWindow(this.activity.keywordInput.getWindowToken(), 1, 1);
    }
}
