/*
 * Handles taps on a voice bubble in ChatListView2, whose tag is the message. Tapping a message
 * other than the one ShowVoicePlayer holds builds a queue from that message to the end of the list
 * and starts it; tapping the current one pauses or resumes it.
 */
package com.elvavan.cnmeach.branch.show.chatlist;

import android.view.View;

import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.branch.show.model.ShowUser;

import java.util.ArrayList;

class ChatItemClickListener implements View.OnClickListener {
    final ChatListView2 chatList;

    ChatItemClickListener(ChatListView2 chatListView2) {
        this.chatList = chatListView2;
    }

    @Override
    public void onClick(View v) {
        ShowUser cmd = (ShowUser) v.getTag();
        if (ShowVoicePlayer.getInstance().getCurrentMessage() == null || !ShowVoicePlayer.getInstance().getCurrentMessage().equals(cmd)) {
            ArrayList<ShowUser> showList = new ArrayList();
            ArrayList<ShowUser> allMessages = new ArrayList();
            // The list is copied under the lock on chatList.messages, so the queue comes from one
            // snapshot. Example: messages A, B, C, D and a tap on B give index 1 and the queue B,
            // C, D; a tap on D gives just D.
            synchronized (this.chatList.messages) {
                allMessages.addAll(this.chatList.messages);
                if (allMessages.size() >= 2) {
                    int indexInAll = allMessages.indexOf(cmd);
                    if (indexInAll == allMessages.size() - 1) {
                        showList.add(allMessages.get(indexInAll));
                    } else {
                        showList.addAll(allMessages.subList(indexInAll, allMessages.size()));
                    }
                } else if (allMessages.size() == 1) {
                    showList.addAll(allMessages);
                } else {
                    showList.add(allMessages.get(allMessages.indexOf(cmd)));
                }
            }
            // The player is cleared and stopped before the new queue goes in, and seekToSegment
            // gets the first queued message, which is the one tapped.
            ShowVoicePlayer.getInstance().clear();
            ShowVoicePlayer.getInstance().setViewHolders(this.chatList.viewHolders);
            ShowVoicePlayer.getInstance().stopPlayback();
            ShowVoicePlayer.getInstance().setViewHolders(this.chatList.viewHolders);
            ShowVoicePlayer.getInstance().enqueueAll(showList);
            ShowVoicePlayer.getInstance().playFirst();
            ShowRoomManager.getInstance().seekToSegment(showList.get(0));
        } else if (ShowVoicePlayer.getInstance().isPlaying()) {
            ShowVoicePlayer.getInstance().pausePlayback();
        } else {
            ShowVoicePlayer.getInstance().resumePlayback();
        }
    }
}
