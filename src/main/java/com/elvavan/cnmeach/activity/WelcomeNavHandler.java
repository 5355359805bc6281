/*
 * Picks the screen that follows the welcome screen from message.what. It starts that screen with
 * the activity's transition and then finishes the welcome activity.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.activity.MainActivity;
import com.elvavan.cnmeach.branch.activity.UpgradeDataActivity;

class WelcomeNavHandler extends Handler {
    final WelcomeActivity activity;

    WelcomeNavHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        Intent intent = new Intent();
        switch(message.what) {
            // Code 0, and code 4000 without the guide, both open MainActivity with "first" set.
            // Codes 1 and 2 share the login page.
            case 0:
                intent.setClass(this.activity, MainActivity.class);
                intent.putExtra("first", true);
                break;
            case 1:
            case 2:
                intent.setClass(this.activity, PageLogin.class);
                break;
            case 3:
                intent.setClass(this.activity, GetAccountActivity.class);
                break;
            case 4:
                intent.setClass(this.activity, AdvertisementCoverActivity.class);
                // "left_time" and "photos" are read from photoData when the message is handled,
                // not when it was sent.
                String leftTime = (String)this.activity.photoData.get("left_time");
                String photos = (String)this.activity.photoData.get("photos");
                intent.putExtra("left_time", leftTime);
                intent.putExtra("photos", photos);
                break;
            case 1000:
                intent.setClass(this.activity, UpgradeDataActivity.class);
                break;
            case 4000:
                // App.showGuide is also read at handling time, so a change made after the message
                // was queued still takes effect.
                if(App.showGuide) {
                    intent.setClass(this.activity, GuideActivity.class);
                } else {
                    intent.setClass(this.activity, MainActivity.class);
                    intent.putExtra("first", true);
                }
                break;
            default:
                break;
        }

        // This runs for every code, including unmatched ones, so the welcome activity finishes
        // after any message.
        this.activity.startActivityWithAnim(intent);
        this.activity.finish();

    }
}
