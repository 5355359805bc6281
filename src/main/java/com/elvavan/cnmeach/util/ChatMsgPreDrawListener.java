/*
 * Pre-draw hook that behaves like ChatMsgAnimPreDrawListener: while voicePlayer plays, it starts
 * currentVoiceAnim and stores it in idleVoiceAnim, then returns true so the frame draws.
 */
package com.elvavan.cnmeach.util;

import android.view.ViewTreeObserver;

class ChatMsgPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ChatMsgUtil chatMsg;

    ChatMsgPreDrawListener(ChatMsgUtil chatMsgUtil) {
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
