/*
 * Index listener for a list of choices. Index 0 opens ReportUserActivity with the current user's
 * jid as the jid extra, and any other index does nothing.
 */
package com.elvavan.cnmeach.liaoba;

import android.content.Intent;

import com.elvavan.cnmeach.activity.ReportUserActivity;
import com.elvavan.cnmeach.newpack.callback.IndexListener;

class ReportUserListener implements IndexListener {

    final ChatBarActivity activity;

    ReportUserListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexChanged(int index) {
        switch (index) {
            case 0: {
                Intent intent = new Intent(activity, ReportUserActivity.class);
                // currentUser must be set before this runs.
                intent.putExtra("jid", activity.currentUser.getJid());
                activity.openActivity(intent);
                break;
            }
        }
    }

}
