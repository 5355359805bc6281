/*
 * Message handler for NewPersonInfo that acts on App-wide flags; any what other than 2 or 3 is
 * ignored. For 2 it shows the GPS dialog if location settings were opened. Otherwise, when
 * location is enabled, the queue is online, nothing is pending and the activity is not stopped, it
 * shows the clean-cache dialog. For 3 it stops the snapshot.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;

class PersonInfoHandler extends Handler {
    final NewPersonInfo activity;

    PersonInfoHandler(NewPersonInfo activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2: {
                if (App.locationSettingsOpened) activity.showGpsDialog();
                if (App.locationEnabled && App.requestQueue.isOnline()) {
                    if (!App.locationPending && !App.locationSettingsOpened) {
                        String sender = "";
                        // A null obj leaves the sender as an empty string; a non-null obj must be
                        // a String or the cast throws.
                        if (msg.obj != null) sender = (String) msg.obj;
                        if (!activity.isStopped) activity.showCleanCacheDialog(sender);
                    }
                }
                break;
            }
            case 3: {
                App.stopSnapshot();
                break;
            }
            default:
                return;
        }
    }
}
