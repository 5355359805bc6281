package com.elvavan.cnmeach.liaoba;

import android.view.View;

/**
 * Passes the clicked user name to the activity and hides the service panel.
 */
class StringClickListener implements View.OnClickListener {
    final ChatBarActivity activity;
    /**
     * The user name passed back to the activity on click.
     */
    final String message;

    StringClickListener(ChatBarActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // The name is handled before the menu closes.
        ChatBarActivity.onUserNameClicked(activity, message);
        activity.setMenuVisible(false);
        activity.serviceLayout.setVisibility(View.GONE);
    }
}
