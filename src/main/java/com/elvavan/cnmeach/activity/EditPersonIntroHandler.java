/*
 * On any message, whatever its what value, this focuses the intro text field and toggles the soft
 * keyboard for that field's window through the shared App.inputMethodManager. Because it toggles
 * rather than shows, the result depends on the keyboard's current state.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import com.elvavan.cnmeach.App;

class EditPersonIntroHandler extends Handler {

    final EditPersonIntroActivity activity;

    EditPersonIntroHandler(EditPersonIntroActivity editpersonintroactivity) {
        activity = editpersonintroactivity;
    }

    public void handleMessage(Message message) {
        activity.contentEditText.requestFocus();
        App.inputMethodManager.toggleSoftInputFromWindow(activity.contentEditText.getWindowToken(), InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
