/*
 * Background task that stores the activity's selectedUsers in App.sessionStore; doInBackground
 * casts its arguments to String[] and passes them to refreshPlaza, which does not read them and
 * returns null.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

class PlazaUpdateTask extends BackgroundTask {
    final PlazaSendReceiver2 receiver;

    PlazaUpdateTask(PlazaSendReceiver2 receiver) {
        this.receiver = receiver;
    }

    @Override
    protected Object doInBackground(Object... arg0) {
        return refreshPlaza((String[]) arg0);
    }

    protected String refreshPlaza(String... params) {

        App.sessionStore.saveUsers(receiver.activity.selectedUsers);

        return null;

    }
}
