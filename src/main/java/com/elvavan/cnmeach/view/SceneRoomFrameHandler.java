/*
 * Shows SceneRoom's next animation frame on each message, advancing the scene's shared frameIndex.
 * Past the last frame it resets the index, shows a fixed drawable, shuts down the executor, calls
 * any listener and hides the scene.
 */
package com.elvavan.cnmeach.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elvavan.duimianduixiang.R;

class SceneRoomFrameHandler extends Handler {
    final SceneRoom owner;

    SceneRoomFrameHandler(SceneRoom scene) {
        owner = scene;
    }

    @Override
    public void handleMessage(Message msg) {
        // 播放动画
        if (owner.frameIndex < owner.frames.length) {
            owner.imageView.setImageResource(owner.frames[owner.frameIndex]);
            owner.frameIndex++;
        } else {
            // Resetting to 0 means the next message after this starts again from the first frame.
            owner.frameIndex = 0;
            owner.imageView.setImageResource(R.drawable.nub_3);
            owner.executor.shutdown();
            if (null != owner.listener) {
                owner.listener.onAnimationEnd();
            }
            owner.setVisibility(View.GONE);
        }
    }
}
