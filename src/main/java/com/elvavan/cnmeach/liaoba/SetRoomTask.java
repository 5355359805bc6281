/*
 * Background task that saves the first string parameter as the chat bar id in App.sessionStore;
 * its result is always null.
 */
package com.elvavan.cnmeach.liaoba;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

class SetRoomTask extends BackgroundTask {

    final ChatBarActivity activity;

    SetRoomTask(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // params must be a String[] with at least one element, or the cast or the index access
        // throws.
        return submitParams((String[]) params);
    }

    protected Integer submitParams(String... params) {
        String barid = params[0];
        App.sessionStore.saveChatBarId(barid);
        return null;
    }

}
