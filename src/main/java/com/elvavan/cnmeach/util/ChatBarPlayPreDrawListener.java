/*
 * While the bar's voice player is playing, each draw pass restarts the current voice animation and
 * stores it as the one that ChatBarPlaybackCallback resets when the clip ends.
 */
package com.elvavan.cnmeach.util;

import android.view.ViewTreeObserver;

/**
 * The same as ChatBarVoicePreDrawListener, for a clip started by a tap.
 */
class ChatBarPlayPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ChatBarMsgUtil bar;

    ChatBarPlayPreDrawListener(ChatBarMsgUtil chatBarMsgUtil) {
        this.bar = chatBarMsgUtil;
    }

    @Override
    public boolean onPreDraw() {
        if (this.bar.voicePlayer.isPlaying()) {
            this.bar.currentVoiceAnimation.start();
            this.bar.idleVoiceAnimation = this.bar.currentVoiceAnimation;
        }
        // True lets the pending draw go ahead.
        return true;
    }
}
