/*
 * Runs a search from the invitation screen's input when the keyboard's search action or Enter is
 * used, hiding the keyboard first.
 */
package com.elvavan.cnmeach.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.StringUtils;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SendInvitationActivity activity;

    SearchEditorActionListener(SendInvitationActivity sendInvitationActivity) {
        this.activity = sendInvitationActivity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            App.inputMethodManager.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);

            String temp = activity.searchInput.getText().toString();
            // Blank text hides the keyboard but starts no search, and the event is still reported
            // as handled by returning true.
            if (!StringUtils.isBlank(temp)) {
                activity.search(temp);
            }
            return true;
        }
        return false;
    }
}
