package com.elvavan.cnmeach.activity;

import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.show.chatlist.ShowVoicePlayer;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.AudioItem;

// Helper to handle current-list audio item click
class CurrentAudioClickListener implements View.OnClickListener {
    final KgeHomeActivity activity;

    CurrentAudioClickListener(KgeHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The history player is stopped and detached first, so only one list plays and its late
        // callbacks cannot change history rows.
        if (activity.historyAudioTask != null) {
            activity.historyAudioTask.stop();
            activity.updateHistoryItemState(0);
            activity.historyAudioTask.setListener(null);
        }

        // The tag is the AudioItem set on this view in CurrentRankAdapter.getView.
        AudioItem item = (AudioItem) view.getTag();

        // A row without an audio URL does nothing more, but the history player has already been
        // stopped.
        if (TextUtils.isEmpty(item.getAudioUrl())) {
            return;
        }

        if (activity.currentItem != null) {
            if (item.getId().equals(activity.currentItem.getId())) {
                // The state of the item played last decides the action: 0 idle, 1 loading, 2
                // playing, 3 paused.
                switch (activity.currentItem.getPlayState()) {
                    case 0:
                        // Idle state - start play
                        item.setPlayState(2);
                        break;
                    case 1:
                        // Loading - stop
                        if (activity.currentAudioTask != null) {
                            activity.currentAudioTask.stop();
                        }
                        // State 0 means the playback block below is skipped.
                        item.setPlayState(0);
                        break;
                    case 2:
                        // Playing - pause
                        if (activity.currentAudioTask != null) {
                            activity.currentAudioTask.pause();
                        }
                        // Pause and resume return early, so the source is not prepared and started
                        // again.
                        item.setPlayState(3);
                        activity.currentItem = item;
                        activity.currentAdapter.notifyDataSetChanged();
                        return;
                    case 3:
                        // Paused - resume
                        if (activity.currentAudioTask != null) {
                            activity.currentAudioTask.resume();
                        }
                        item.setPlayState(2);
                        activity.currentItem = item;
                        activity.currentAdapter.notifyDataSetChanged();
                        return;
                }
            } else {
                // Different audio, stop the old one
                if (activity.currentAudioTask != null) {
                    activity.currentAudioTask.stop();
                }
                activity.currentItem.setPlayState(0);
                item.setPlayState(2);
            }
        } else {
            // With no item played yet, the click toggles selection and always starts playback.
            item.setSelected(!item.isSelected());
            item.setPlayState(2);
        }

        // Select state - whether to start playback
        activity.currentPendingFlag = false;
        if (item.getPlayState() == 2) {
            // An empty time makes the row show the item's duration until the first progress tick.
            activity.progressText = "";
            activity.currentPendingFlag = true;
        }
        activity.currentAdapter.notifyDataSetChanged();

        activity.currentItem = item;

        if (activity.currentPendingFlag) {
            // Current-list playback reports to the activity itself, not to historyCallback.
            activity.playCurrentAudio(item.getAudioUrl());
            // Silent mode only shows a notice; playback still starts.
            if (!App.soundEnabled) {
                ToastUtil.getInstance().showCenterToast(activity.getString(R.string.TxtSlientModeNotice));
            }
            ShowVoicePlayer.getInstance().stopPlayback();
            ShowVoicePlayer.getInstance().clear();
        }
    }
}
