package com.elvavan.cnmeach.liaoba;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import net.dalrira.NotifyActions;

/**
 * Background task that broadcasts the get-invitation request with the current user's marry id.
 */
class MarryBroadcastTask extends BackgroundTask {
    /**
     * Read in the background for the current user's marry id.
     */
    final ChatBarActivity activity;

    MarryBroadcastTask(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... arg0) {
        // The cast needs the runtime argument array to be a String[]; its contents are never read.
        return sendMarryBroadcast((String[]) arg0);
    }

    protected String sendMarryBroadcast(String... datas) {
        Intent broadcast = new Intent(NotifyActions.actionRequestGetInvication);
        // The id comes from the current user's marry info at send time, not from the task arguments.
        broadcast.putExtra("marryId", activity.currentUser.getMarryInfo().getMarryId());
        activity.sendBroadcast(broadcast);
        // No result is produced.
        return null;
    }
}
