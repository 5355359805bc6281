/*
 * Keeps the activity's photo counter in step with deletions. On the delete-success broadcast it
 * decrements photoCount, and it ignores every other action.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.NotifyActions;

class PhotoCountReceiver extends BroadcastReceiver {
    final PhotoActivity activity;

    PhotoCountReceiver( PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(NotifyActions.deletePictureSuccess)) {
            PhotoActivity photoActivity = this.activity;
            // The decrement happens before updatePhotoCount so that the refresh reads the new
            // value; a count of 5 becomes 4.
            photoActivity.photoCount--;
            this.activity.updatePhotoCount();
        }
    }
}
