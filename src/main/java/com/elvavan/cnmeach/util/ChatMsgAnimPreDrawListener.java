/*
 * Pre-draw hook that, while voicePlayer is playing, starts currentVoiceAnim and records it as
 * idleVoiceAnim, so that ChatMsgPlaybackCompleteListener can stop and reset that same animation.
 * It always returns true, so the frame is still drawn.
 */
package com.elvavan.cnmeach.util;

import android.view.ViewTreeObserver;

class ChatMsgAnimPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ChatMsgUtil chatMsg;

    ChatMsgAnimPreDrawListener(ChatMsgUtil chatMsgUtil) {
        this.chatMsg = chatMsgUtil;
    }

    @Override
    public boolean onPreDraw() {
        if (this.chatMsg.voicePlayer.isPlaying()) {
            this.chatMsg.currentVoiceAnim.start();
            this.chatMsg.idleVoiceAnim = this.chatMsg.currentVoiceAnim;
        }
        return true;
    }
}
