package com.elvavan.cnmeach.util;

/**
 * A chat bar voice clip has finished: its animation goes back to the first frame, the screen
 * hears 3, and the next unheard clip of the bar plays.
 */
class ChatBarPlaybackCallback implements ChatMsgPlaybackCallback {
    final ChatBarMsgUtil bar;

    ChatBarPlaybackCallback(ChatBarMsgUtil chatBarMsgUtil) {
        this.bar = chatBarMsgUtil;
    }

    @Override
    public void onComplete(Object result) {
        if (this.bar.idleVoiceAnimation != null) {
            this.bar.idleVoiceAnimation.stop();
            this.bar.idleVoiceAnimation.selectDrawable(0);
            this.bar.idleVoiceAnimation.invalidateSelf();
        }
        this.bar.handler.sendEmptyMessage(3);
        // Unheard clips are queued as their rows are shown; the one that finished leaves the
        // queue and the next one plays.
        if (this.bar.voiceViewHolders != null && !this.bar.voiceViewHolders.isEmpty()) {
            ChatBarViewHolder finished = (ChatBarViewHolder) this.bar.voiceViewHolders.remove(0);
            if (this.bar.voiceHolders != null && !this.bar.voiceHolders.isEmpty()) {
                this.bar.voiceHolders.remove(0);
            }
            if (!this.bar.voiceViewHolders.isEmpty() && finished != null) {
                this.bar.playVoiceMessage((ChatBarViewHolder) this.bar.voiceViewHolders.get(0));
            }
        }
    }
}
