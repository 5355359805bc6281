/*
 * Touch listener that hides the soft keyboard on any touch, using the back button's window token.
 */
package com.elvavan.cnmeach.activity;

import android.view.MotionEvent;
import android.view.View;

import com.elvavan.cnmeach.App;

class ChangePwdTouchHideKeyboardListener implements View.OnTouchListener {
    final ChanagePwd pwd;

    ChangePwdTouchHideKeyboardListener(ChanagePwd pwd) {
        this.pwd = pwd;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        App.inputMethodManager.hideSoftInputFromWindow(pwd.backButton.getWindowToken(), 0);
        // Returning false leaves the event unconsumed, so the view's normal touch handling still
        // runs.
        return false;
    }
}
