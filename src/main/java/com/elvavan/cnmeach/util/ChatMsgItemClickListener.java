package com.elvavan.cnmeach.util;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.elvavan.cnmeach.App;

import net.dalrira.Message2;
import net.dalrira.NotifyActions;

import java.io.File;
import java.util.ArrayList;

/**
 * Handles a tap on a voice bubble. It maintains the queue for playing unread clips in sequence,
 * fetches missing audio, then starts or stops playback.
 */
class ChatMsgItemClickListener implements android.view.View.OnClickListener {
    final ChatMsgUtil chatMsg;
    final ChatItemViewHolder holder;

    ChatMsgItemClickListener(ChatMsgUtil chatMsgUtil, ChatItemViewHolder chatItemViewHolder) {
        this.chatMsg = chatMsgUtil;
        this.holder = chatItemViewHolder;
    }

    @Override
    public void onClick(View view) {
        // The tapped view's tag must be the Message2. The three counters are reset, but
        // bubbleCountA keeps its previous value unless the holder is found below.
        Message2 msg = (Message2) view.getTag();
        this.chatMsg.bubbleCountC = 0;
        this.chatMsg.bubbleCountB = 0;
        this.chatMsg.bubbleCountD = 0;
        this.chatMsg.playingMsgState = msg;
        // The flag is false only for the session user's own unread message. JIDs are compared with
        // the mk tag stripped.
        if (msg.getFrom() == null || !StringUtils.removeMkTag(msg.getFrom()).equals(StringUtils.removeMkTag(App.Session.getJid())) || msg.voiceIsRead) {
            this.chatMsg.unusedFlag = true;
        } else {
            this.chatMsg.unusedFlag = false;
        }
        // Queue handling runs only for unread messages that are not the user's own, or that have
        // no sender.
        if (this.chatMsg.unusedFlag && !msg.voiceIsRead) {
            // Copies pendingVoiceMsgs from the tapped message onward. E.g. pending [a, b, c], tap
            // b: C = 1, spare = [b, c], D = 0.
            if (this.chatMsg.pendingVoiceMsgs != null && this.chatMsg.pendingVoiceMsgs.size() > 0) {
                this.chatMsg.bubbleCountC = this.chatMsg.pendingVoiceMsgs.indexOf(msg);
                if (this.chatMsg.bubbleCountC != -1) {
                    if (this.chatMsg.spareMessages == null) {
                        this.chatMsg.spareMessages = new ArrayList();
                    }
                    this.chatMsg.spareMessages.clear();
                    int i = this.chatMsg.bubbleCountC;
                    while (i < this.chatMsg.pendingVoiceMsgs.size()) {
                        this.chatMsg.spareMessages.add((Message2) this.chatMsg.pendingVoiceMsgs.get(i));
                        i++;
                    }
                    this.chatMsg.bubbleCountD = this.chatMsg.spareMessages.indexOf(msg);
                }
            }
            // Copies the holders the same way, so spareHolders lines up with spareMessages when
            // both lists are in step.
            if (this.chatMsg.pendingVoiceHolders != null && this.chatMsg.pendingVoiceHolders.size() > 0) {
                this.chatMsg.bubbleCountB = this.chatMsg.pendingVoiceHolders.indexOf(this.holder);
                if (this.chatMsg.bubbleCountB != -1) {
                    if (this.chatMsg.spareHolders == null) {
                        this.chatMsg.spareHolders = new ArrayList();
                    }
                    this.chatMsg.spareHolders.clear();
                    for (int i = this.chatMsg.bubbleCountB; i < this.chatMsg.pendingVoiceHolders.size(); i++) {
                        this.chatMsg.spareHolders.add((ChatItemViewHolder) this.chatMsg.pendingVoiceHolders.get(i));
                    }
                    this.chatMsg.bubbleCountA = this.chatMsg.spareHolders.indexOf(this.holder);
                }
            }
            // Marks the tapped message read and drops it. If its index is not usable, the head
            // entry is taken instead.
            if (this.chatMsg.bubbleCountD == -1 || this.chatMsg.bubbleCountD >= this.chatMsg.spareMessages.size()) {
                if (this.chatMsg.spareMessages.size() > 0) {
                    ((Message2) this.chatMsg.spareMessages.get(0)).voiceIsRead = true;
                    this.chatMsg.spareMessages.remove(0);
                }
            } else {
                ((Message2) this.chatMsg.spareMessages.get(this.chatMsg.bubbleCountD)).voiceIsRead = true;
                this.chatMsg.spareMessages.remove(this.chatMsg.bubbleCountD);
            }
            // Removes the tapped entry from the pending list, or the head when it was not found.
            // In the example, pending becomes [a, c].
            if (this.chatMsg.bubbleCountC == -1 || this.chatMsg.pendingVoiceMsgs.size() <= this.chatMsg.bubbleCountC) {
                this.chatMsg.pendingVoiceMsgs.remove(0);
            } else {
                this.chatMsg.pendingVoiceMsgs.remove(this.chatMsg.bubbleCountC);
            }
            if (this.chatMsg.bubbleCountB == -1 || this.chatMsg.pendingVoiceHolders.size() <= this.chatMsg.bubbleCountB) {
                this.chatMsg.pendingVoiceHolders.remove(0);
            } else {
                this.chatMsg.pendingVoiceHolders.remove(this.chatMsg.bubbleCountB);
            }
            // What remains in spareHolders are the bubbles after the tapped one; the completion
            // listener clicks them in order.
            if (this.chatMsg.bubbleCountA == -1 || this.chatMsg.spareHolders.size() <= this.chatMsg.bubbleCountA) {
                this.chatMsg.spareHolders.remove(0);
            } else {
                this.chatMsg.spareHolders.remove(this.chatMsg.bubbleCountA);
            }
        } else {
            // Own or already-read messages end any sequential play by dropping both copies.
            if (this.chatMsg.spareHolders != null) {
                this.chatMsg.spareHolders.clear();
                this.chatMsg.spareHolders = null;
            }
            if (this.chatMsg.spareMessages != null) {
                this.chatMsg.spareMessages.clear();
                this.chatMsg.spareMessages = null;
            }
        }
        // Source order: the local file path first, then a cached file by file id. When neither is
        // on disk, it broadcasts a download and returns, so a later tap plays it.
        if (StringUtils.isBlank(msg.getFilePath())) {
            if (!StringUtils.isBlank(msg.getFileId())) {
                String fileName = App.getFileUrlPath(App.audioDir, msg.getFileId());
                // Duration label, e.g. recLen 12 shows as 12''.
                this.holder.contentText.setText(msg.getRecLen() + "''");
                if (StringUtils.isBlank(fileName)) {
                    Intent downloadAudioIntent = new Intent(NotifyActions.actionDownloadAttachment);
                    downloadAudioIntent.putExtra("fileid", msg.getFileId());
                    // The message id goes out as "viewid" so the download result can be matched to
                    // this bubble.
                    downloadAudioIntent.putExtra("viewid", msg.getMsgId());
                    downloadAudioIntent.putExtra("path", App.audioDir);
                    this.chatMsg.activity.sendBroadcast(downloadAudioIntent);
                    this.holder.progressBar.setVisibility(View.VISIBLE);
                    return;
                }
                this.holder.progressBar.setVisibility(View.GONE);
            }
        } else if (new File(msg.getFilePath()).exists()) {
            this.holder.progressBar.setVisibility(View.GONE);
        } else if (!StringUtils.isBlank(msg.getFileId())) {
            if (StringUtils.isBlank(App.getFileUrlPath(App.audioDir, msg.getFileId()))) {
                Intent downloadAudioIntent = new Intent(NotifyActions.actionDownloadAttachment);
                downloadAudioIntent.putExtra("fileid", msg.getFileId());
                downloadAudioIntent.putExtra("viewid", msg.getMsgId());
                downloadAudioIntent.putExtra("path", App.audioDir);
                this.chatMsg.activity.sendBroadcast(downloadAudioIntent);
                this.holder.progressBar.setVisibility(View.VISIBLE);
                return;
            }
            this.holder.progressBar.setVisibility(View.GONE);
        }
        // The status icon background must be an AnimationDrawable, or the cast throws.
        this.chatMsg.currentVoiceAnim = (AnimationDrawable) this.holder.sendStatusIcon.getBackground();
        // Another bubble's animation is stopped before this one is used.
        if (!this.chatMsg.currentVoiceAnim.equals(this.chatMsg.idleVoiceAnim)) {
            this.chatMsg.stopVoiceAnimation();
        }
        if (StringUtils.isBlank(msg.getFilePath())) {
            if (msg.getFileId() != null && msg.getFileId().length() > 0) {
                String fileName = App.getFileUrlPath(App.audioDir, msg.getFileId());
                if (!StringUtils.isBlank(fileName)) {
                    // playingMsgState is the tapped message. It is marked read only once its audio
                    // file is found.
                    this.chatMsg.playingMsgState.voiceIsRead = true;
                    // While anything is playing, a tap only stops playback and posts 3; a further
                    // tap is needed to play. Starting posts 2.
                    if (this.chatMsg.voicePlayer == null || this.chatMsg.voicePlayer.isPlaying()) {
                        this.chatMsg.voicePlayer.stop();
                        this.chatMsg.currentVoiceAnim.stop();
                        this.chatMsg.currentVoiceAnim.selectDrawable(0);
                        this.chatMsg.currentVoiceAnim.invalidateSelf();
                        this.chatMsg.chatHandler.sendEmptyMessage(3);
                    } else {
                        this.chatMsg.voicePlayer.play(fileName);
                        this.chatMsg.currentVoiceAnim.start();
                        this.chatMsg.voicePlayer.setPlayingId(msg.getMsgId());
                        this.chatMsg.chatHandler.sendEmptyMessage(2);
                    }
                }
            }
        } else if (new File(msg.getFilePath()).exists()) {
            this.chatMsg.playingMsgState.voiceIsRead = true;
            if (this.chatMsg.voicePlayer == null || this.chatMsg.voicePlayer.isPlaying()) {
                this.chatMsg.voicePlayer.stop();
                this.chatMsg.currentVoiceAnim.stop();
                this.chatMsg.currentVoiceAnim.selectDrawable(0);
                this.chatMsg.currentVoiceAnim.invalidateSelf();
                this.chatMsg.chatHandler.sendEmptyMessage(3);
            } else {
                this.chatMsg.voicePlayer.play(msg.getFilePath());
                this.chatMsg.currentVoiceAnim.start();
                this.chatMsg.voicePlayer.setPlayingId(msg.getMsgId());
                this.chatMsg.chatHandler.sendEmptyMessage(2);
            }
        } else if (msg.getFileId() != null && msg.getFileId().length() > 0) {
            String fileName = App.getFileUrlPath(App.audioDir, msg.getFileId());
            if (!StringUtils.isBlank(fileName)) {
                this.chatMsg.playingMsgState.voiceIsRead = true;
                if (this.chatMsg.voicePlayer == null || this.chatMsg.voicePlayer.isPlaying()) {
                    this.chatMsg.voicePlayer.stop();
                    this.chatMsg.currentVoiceAnim.stop();
                    this.chatMsg.currentVoiceAnim.selectDrawable(0);
                    this.chatMsg.currentVoiceAnim.invalidateSelf();
                    this.chatMsg.chatHandler.sendEmptyMessage(3);
                } else {
                    this.chatMsg.voicePlayer.play(fileName);
                    this.chatMsg.currentVoiceAnim.start();
                    this.chatMsg.voicePlayer.setPlayingId(msg.getMsgId());
                    this.chatMsg.chatHandler.sendEmptyMessage(2);
                }
            }
        }
        // Remembered so the next tap and the completion listener can reset this animation.
        this.chatMsg.idleVoiceAnim = this.chatMsg.currentVoiceAnim;
    }
}
