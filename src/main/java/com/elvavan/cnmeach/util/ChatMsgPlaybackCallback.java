package com.elvavan.cnmeach.util;

/**
 * Told by AudioRecorder when a voice clip it plays has finished.
 */
interface ChatMsgPlaybackCallback {
    void onComplete(Object result);
}
