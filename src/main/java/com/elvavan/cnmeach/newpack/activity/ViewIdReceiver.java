/*
 * One-shot receiver that unregisters the activity's fileReceiver on any broadcast, then starts an
 * AvatarLoadTask when the "viewid" extra equals the activity's fileId.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class ViewIdReceiver extends BroadcastReceiver {
    final NewAnimationActivity activity;

    ViewIdReceiver(NewAnimationActivity newAnimationActivity) {
        this.activity = newAnimationActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // This runs before any check, so even a null or mismatched intent stops further deliveries
        // to fileReceiver.
        this.activity.unregisterReceiver(this.activity.fileReceiver);
        if (intent != null) {
            String fileId = intent.getStringExtra("viewid");
            if (!TextUtils.isEmpty(fileId)) {
                String file = fileId;
                // A different id is ignored, so only the file this activity waits for is loaded.
                if (file.equals(this.activity.fileId)) {
                    new AvatarLoadTask(this.activity).execute(new String[]{this.activity.fileId});
                }
            }
        }
    }
}
