/*
 * Runs a user search when the keyboard's search action or the Enter key fires in the search field.
 * It hides the soft keyboard first, then passes the field's untrimmed text to requestSearch.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.elvavan.cnmeach.App;

class PlazaVoiceSelectSearchActionListener implements
        TextView.OnEditorActionListener {
    final PlazaVoiceSelectUserAcitivty activity;

    PlazaVoiceSelectSearchActionListener(PlazaVoiceSelectUserAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId,
            KeyEvent event) {
        boolean processed = false;
        // The event is null for plain IME actions, so it is checked before its key code is read.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            App.inputMethodManager.hideSoftInputFromWindow(
                    activity.searchEditText.getWindowToken(), 0);
            String searchText = activity.searchEditText.getText().toString();
            activity.requestSearch(searchText);
            // Returning true consumes the action; any other action returns false and keeps default
            // handling.
            processed = true;
        }
        return processed;
    }
}
