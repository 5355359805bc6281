package com.elvavan.cnmeach.util;

import android.view.ViewTreeObserver;

/**
 * Keeps the voice animation of the clip that plays running when its row is drawn again.
 */
class ChatBarVoicePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ChatBarMsgUtil bar;

    ChatBarVoicePreDrawListener(ChatBarMsgUtil chatBarMsgUtil) {
        this.bar = chatBarMsgUtil;
    }

    @Override
    public boolean onPreDraw() {
        if (this.bar.voicePlayer.isPlaying()) {
            this.bar.currentVoiceAnimation.start();
            this.bar.idleVoiceAnimation = this.bar.currentVoiceAnimation;
        }
        return true;
    }
}
