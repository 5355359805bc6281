/*
 * Maps a tapped list position to an entry of the activity's users list and passes that user to
 * openChatUser.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AdapterView;

import net.dalrira.UserInfo2;

/**
 * Opens the profile of the tapped user. Header rows (pull-to-refresh) and the footer are skipped.
 */
class NewLookItemClickListener implements AdapterView.OnItemClickListener {
    final NewLookActivity activity;

    NewLookItemClickListener(NewLookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count the header rows, so with one header a tap at position 3 opens users[2];
        // out-of-range results, such as the footer, return early.
        int index = position - activity.listView.getHeaderViewsCount();
        if (index < 0 || index >= activity.users.size()) {
            return;
        }
        UserInfo2 user = (UserInfo2) activity.users.get(index);
        if (user != null) {
            activity.openChatUser(user);
        }
    }
}
