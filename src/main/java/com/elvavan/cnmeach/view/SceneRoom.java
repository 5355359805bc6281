/*
 * Gives FrameSceneView the room preview's parts: a SceneRoomFrameHandler and a SceneRoomPostTask,
 * each bound to this view, and the frame list.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.elvavan.duimianduixiang.R;

/**
 * Preview of the room scene.
 */
public class SceneRoom extends FrameSceneView {

    public SceneRoom(Context context) {
        super(context);
    }

    public SceneRoom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    Handler createHandler() {
        return new SceneRoomFrameHandler(this);
    }

    @Override
    Runnable createTickTask() {
        return new SceneRoomPostTask(this);
    }

    @Override
    int[] sceneFrames() {
        // Four frames, alternating between the boy's and the girl's eye pictures.
        return new int[] {R.drawable.room_boy_eye1, R.drawable.room_girl_eye1, R.drawable.room_boy_eye2, R.drawable.room_girl_eye2};
    }
}
