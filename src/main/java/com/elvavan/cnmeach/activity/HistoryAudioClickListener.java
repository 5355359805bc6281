package com.elvavan.cnmeach.activity;

import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.show.chatlist.ShowVoicePlayer;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.AudioItem;

// Helper to handle history-list audio item click
class HistoryAudioClickListener implements View.OnClickListener {
    final KgeHomeActivity activity;

    HistoryAudioClickListener(KgeHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only one list plays at a time. The current-list player is stopped and its callback detached
        // first, so its late events cannot change current rows.
        if (activity.currentAudioTask != null) {
            activity.currentAudioTask.stop();
            activity.updateCurrentItemState(0);
            activity.currentAudioTask.setListener(null);
        }

        // The tag is the AudioItem set on this view in HistoryRankAdapter.getView.
        AudioItem item = (AudioItem) view.getTag();

        // A row without an audio URL does nothing more, but the current-list player has already been
        // stopped.
        if (TextUtils.isEmpty(item.getAudioUrl())) {
            return;
        }

        if (activity.historyItem != null) {
            if (item.getId().equals(activity.historyItem.getId())) {
                // The state of the item played last decides the action: 0 idle, 1 loading, 2
                // playing, 3 paused.
                switch (activity.historyItem.getPlayState()) {
                    case 0:
                        // Idle state - start play
                        item.setPlayState(2);
                        break;
                    case 1:
                        // Loading - stop
                        if (activity.historyAudioTask != null) {
                            activity.historyAudioTask.stop();
                        }
                        // State 0 means the playback block below is skipped.
                        item.setPlayState(0);
                        break;
                    case 2:
                        // Playing - pause
                        if (activity.historyAudioTask != null) {
                            activity.historyAudioTask.pause();
                        }
                        // Pause and resume return early, so the source is not prepared and started
                        // again.
                        item.setPlayState(3);
                        activity.historyItem = item;
                        activity.historyAdapter.notifyDataSetChanged();
                        return;
                    case 3:
                        // Paused - resume
                        if (activity.historyAudioTask != null) {
                            activity.historyAudioTask.resume();
                        }
                        item.setPlayState(2);
                        activity.historyItem = item;
                        activity.historyAdapter.notifyDataSetChanged();
                        return;
                }
            } else {
                // Different audio, stop the old one
                if (activity.historyAudioTask != null) {
                    activity.historyAudioTask.stop();
                }
                activity.historyItem.setPlayState(0);
                item.setPlayState(2);
            }
        } else {
            // With no item played yet, the click toggles selection and always starts playback.
            item.setSelected(!item.isSelected());
            item.setPlayState(2);
        }

        // Select state - whether to start playback
        activity.historyPendingFlag = false;
        if (item.getPlayState() == 2) {
            // An empty time makes the row show the item's duration until the first progress tick.
            activity.historyProgressText = "";
            activity.historyPendingFlag = true;
        }
        activity.historyAdapter.notifyDataSetChanged();

        activity.historyItem = item;

        // The source is prepared, the callback attached, then playback started; chat-list voice
        // playback is stopped afterwards.
        if (activity.historyPendingFlag) {
            activity.playHistoryAudio(item.getAudioUrl());
            // Silent mode only shows a notice; playback still starts.
            if (!App.soundEnabled) {
                ToastUtil.getInstance().showCenterToast(activity.getString(R.string.TxtSlientModeNotice));
            }
            ShowVoicePlayer.getInstance().stopPlayback();
            ShowVoicePlayer.getInstance().clear();
        }
    }
}
