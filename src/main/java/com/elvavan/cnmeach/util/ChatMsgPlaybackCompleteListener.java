/*
 * Playback-complete callback for voice messages. It resets the animation that was playing and
 * notifies chatHandler. While unusedFlag is set, it either starts the next queued holder or ends
 * the queue.
 */
package com.elvavan.cnmeach.util;

class ChatMsgPlaybackCompleteListener implements ChatMsgPlaybackCallback {
    final ChatMsgUtil chatMsg;

    ChatMsgPlaybackCompleteListener(ChatMsgUtil chatMsgUtil) {
        this.chatMsg = chatMsgUtil;
    }

    @Override
    public void onComplete(Object result) {
        // Stopping alone would leave the current frame on screen; selecting frame 0 and
        // invalidating redraws the animation at its first frame.
        if (this.chatMsg.idleVoiceAnim != null) {
            this.chatMsg.idleVoiceAnim.stop();
            this.chatMsg.idleVoiceAnim.selectDrawable(0);
            this.chatMsg.idleVoiceAnim.invalidateSelf();
        }
        // Handler code 3 is sent on every completion, whether or not a queue is active.
        this.chatMsg.chatHandler.sendEmptyMessage(3);
        if (this.chatMsg.unusedFlag) {
            // A list that is already empty is cleared; spareMessages is also set to null, while
            // the two pending lists are kept.
            if (this.chatMsg.spareMessages != null && this.chatMsg.spareMessages.size() < 1) {
                this.chatMsg.spareMessages.clear();
                this.chatMsg.spareMessages = null;
            }
            if (this.chatMsg.pendingVoiceMsgs != null && this.chatMsg.pendingVoiceMsgs.size() < 1) {
                this.chatMsg.pendingVoiceMsgs.clear();
            }
            if (this.chatMsg.pendingVoiceHolders != null && this.chatMsg.pendingVoiceHolders.size() < 1) {
                this.chatMsg.pendingVoiceHolders.clear();
            }
            // An empty spareHolders ends the chain: it is dropped and unusedFlag is cleared, so
            // later completions skip this block. Otherwise the first holder's bubble gets a click,
            // which carries the chain on through that bubble's click handler.
            if (this.chatMsg.spareHolders != null) {
                if (this.chatMsg.spareHolders.size() < 1) {
                    this.chatMsg.spareHolders.clear();
                    this.chatMsg.spareHolders = null;
                    this.chatMsg.unusedFlag = false;
                } else if (this.chatMsg.spareHolders != null && !this.chatMsg.spareHolders.isEmpty()) {
                    // Play the next queued voice message
                    ((ChatItemViewHolder) this.chatMsg.spareHolders.get(0)).bubbleLayout.performClick();
                }
            }
        }
    }
}
