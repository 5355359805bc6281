/*
 * Switches the bottom bar between the speak layout and the edit layout. what 1 with arg1 2 or 4
 * shows one of them and starts its animation, and 1102 or 1104 stops that animation and hides the
 * layout again. toLayout is made visible in every handled case.
 */
package com.elvavan.cnmeach.liaoba;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.duimianduixiang.R;

// Toggles the chat-input and recording-layout visibility in response to record mode changes.
class SpeckHandler extends Handler {
    final ChatBarActivity activity;

    SpeckHandler(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            if (msg.arg1 == 2) {
                activity.toLayout.setVisibility(View.VISIBLE);
                activity.speakLayout.setVisibility(View.VISIBLE);
                activity.speakLayout.setBackgroundResource(R.drawable.chat_main_speck_bg);
                // Starting is skipped while the animation already runs, so repeated messages leave
                // it running.
                if (!activity.enterAnimation.isRunning()) {
                    activity.enterAnimation.start();
                }
            } else if (msg.arg1 == 4) {
                activity.toLayout.setVisibility(View.VISIBLE);
                activity.speakLayout.setVisibility(View.GONE);
                activity.editLayout.setVisibility(View.VISIBLE);

                // The edit background is decoded from the same resource as the speak background on
                // every such message and given a 5.0 corner radius before use.
                Bitmap bitmap2 = BitmapLoader.decodeResource(activity.getResources(), R.drawable.chat_main_speck_bg,
                        1);
                Bitmap drawingCache = BitmapLoader.roundCorners(bitmap2, 5.0F);
                BitmapDrawable bd = new BitmapDrawable(drawingCache);

                activity.editLayout.setBackgroundDrawable(bd);

                if (!activity.exitAnimation.isRunning()) {
                    activity.exitAnimation.start();
                }
            }
        } else if (msg.what == 1102) {
            // Stopping is guarded by isRunning, so a 1102 that arrives with no enter animation
            // running only hides the speak layout.
            if (activity.enterAnimation.isRunning()) {
                activity.enterAnimation.stop();
            }
            activity.toLayout.setVisibility(View.VISIBLE);
            activity.speakLayout.setVisibility(View.GONE);
        } else if (msg.what == 1104) {
            if (activity.exitAnimation.isRunning()) {
                activity.exitAnimation.stop();
            }
            activity.toLayout.setVisibility(View.VISIBLE);
            activity.editLayout.setVisibility(View.GONE);
        }
    }

}
