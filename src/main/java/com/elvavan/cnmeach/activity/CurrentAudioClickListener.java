package com.elvavan.cnmeach.activity;

import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.show.chatlist.ShowVoicePlayer;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.AudioItem;

// Helper to handle plaza audio item click
class CurrentAudioClickListener implements View.OnClickListener {
    final KgeHomeActivity activity;

    CurrentAudioClickListener(KgeHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The personal player is stopped and detached first, so only one list plays and its late
        // callbacks cannot change personal rows.
        if (activity.personalPlayer != null) {
            activity.personalPlayer.stop();
            activity.setPersonalAudioState(0);
            activity.personalPlayer.setPlayCallback((com.elvavan.cnmeach.newpack.util.audio.player.AudioPlayCallback) null);
        }

        // The tag is the AudioItem set on this view in PlazaAudioAdapter.getView.
        AudioItem item = (AudioItem) view.getTag();

        // A row without an audio URL does nothing more, but the personal player has already been
        // stopped.
        if (TextUtils.isEmpty(item.getAudioUrl())) {
            return;
        }

        if (activity.plazaPlayingItem != null) {
            if (item.getId().equals(activity.plazaPlayingItem.getId())) {
                // The state of the item played last decides the action: 0 idle, 1 loading, 2
                // playing, 3 paused.
                switch (activity.plazaPlayingItem.getPlayState()) {
                    case 0:
                        // Idle state - start play
                        item.setPlayState(2);
                        break;
                    case 1:
                        // Loading - stop
                        if (activity.plazaPlayer != null) {
                            activity.plazaPlayer.stop();
                        }
                        // State 0 means the playback block below is skipped.
                        item.setPlayState(0);
                        break;
                    case 2:
                        // Playing - pause
                        if (activity.plazaPlayer != null) {
                            activity.plazaPlayer.pause();
                        }
                        // Pause and resume return early, so the source is not prepared and started
                        // again.
                        item.setPlayState(3);
                        activity.plazaPlayingItem = item;
                        activity.plazaAdapter.notifyDataSetChanged();
                        return;
                    case 3:
                        // Paused - resume
                        if (activity.plazaPlayer != null) {
                            activity.plazaPlayer.resume();
                        }
                        item.setPlayState(2);
                        activity.plazaPlayingItem = item;
                        activity.plazaAdapter.notifyDataSetChanged();
                        return;
                }
            } else {
                // Different audio, stop the old one
                if (activity.plazaPlayer != null) {
                    activity.plazaPlayer.stop();
                }
                activity.plazaPlayingItem.setPlayState(0);
                item.setPlayState(2);
            }
        } else {
            // With no item played yet, the click toggles selection and always starts playback.
            item.setSelected(!item.isSelected());
            item.setPlayState(2);
        }

        // Select state - whether to start playback
        activity.plazaShouldPlay = false;
        if (item.getPlayState() == 2) {
            // An empty time makes the row show the item's duration until the first progress tick.
            activity.plazaPlayTime = "";
            activity.plazaShouldPlay = true;
        }
        activity.plazaAdapter.notifyDataSetChanged();

        activity.plazaPlayingItem = item;

        if (activity.plazaShouldPlay) {
            activity.preparePlazaAudio(item.getAudioUrl());
            // Plaza playback reports to the activity itself, not to personalPlayerCallback.
            activity.plazaPlayer.setPlayCallback(activity);
            activity.plazaPlayer.start();
            // Silent mode only shows a notice; playback still starts.
            if (!App.soundEnabled) {
                ToastUtil.getInstance().showCenterToast(activity.getString(R.string.TxtSlientModeNotice));
            }
            ShowVoicePlayer.getInstance().stopPlayback();
            ShowVoicePlayer.getInstance().clear();
        }
    }
}
