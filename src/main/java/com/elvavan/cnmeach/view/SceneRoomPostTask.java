/*
 * When run, sends an empty message with what 0 to the SceneRoom's handler.
 */
package com.elvavan.cnmeach.view;

class SceneRoomPostTask implements Runnable {

    final SceneRoom room;

    SceneRoomPostTask(SceneRoom room) {
        this.room = room;
    }

    @Override
    public void run() {
        room.handler.sendEmptyMessage(0);
    }

}
