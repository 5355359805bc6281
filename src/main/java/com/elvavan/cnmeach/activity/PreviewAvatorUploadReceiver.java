/*
 * Handles the avatar upload result broadcast. It hides the loading indicator, reads the file ids
 * from the intent, and records them together with the activity's current position.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;

class PreviewAvatorUploadReceiver extends BroadcastReceiver {

    final PreviewAvatorActivity activity;

    PreviewAvatorUploadReceiver(PreviewAvatorActivity thisActivity){
        this.activity = thisActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent returns before anything else, so the loading indicator stays visible in
        // that case.
        if (intent == null)
            return;

        this.activity.hideLoading();
        String path = intent.getStringExtra("path");
        String lFileid = intent.getStringExtra("lFileid");
        String sFileid = intent.getStringExtra("sFileid");

        // Reports the new ids and index through broadcastAvatarUploaded, then mirrors the same three
        // values in the session.
        this.activity.broadcastAvatarUploaded(lFileid, sFileid, String.valueOf(activity.position));

        App.Session.setLargeAvatarId(lFileid);
        App.Session.setSmallAvatarId(sFileid);
        // The index is stored as text, so position 2 is saved as "2".
        App.Session.setAvatarIndex(String.valueOf(activity.position));
    }
};
