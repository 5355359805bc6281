/*
 * Ends the scene preview on message 1: it hides the countdown views, detaches the four scenes,
 * releases them and finishes the activity. Any other message is ignored.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ScenePreviewHandler extends Handler {
    final ScenePreviewActivity activity;

    ScenePreviewHandler(ScenePreviewActivity sespreviewactivity) {
        activity = sespreviewactivity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            activity.countDownBg.setVisibility(View.GONE);
            activity.countDownView.setVisibility(View.GONE);
            activity.detachScene(activity.scenePaddy);
            activity.detachScene(activity.restaurantScene);
            activity.detachScene(activity.sceneRoom);
            activity.detachScene(activity.hotelScene);
            // The releases come after all four detaches, so no scene is released while still
            // attached.
            activity.scenePaddy.release();
            activity.restaurantScene.release();
            activity.sceneRoom.release();
            activity.hotelScene.release();
            activity.finish();
        }
    }
}
