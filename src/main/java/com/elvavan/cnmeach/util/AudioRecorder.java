package com.elvavan.cnmeach.util;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;

/**
 * The chat's voice clips: records one (AMR, from the microphone, into the given file) and plays
 * one at a time, remembering which message it plays. The callback hears the end of a playback.
 */
public class AudioRecorder {
    private static final String TAG = "AudioRecorder";

    private MediaRecorder recorder;
    private MediaPlayer player;
    private final ChatMsgPlaybackCallback callback;
    /** The id of the message whose clip is playing. */
    private String playingId;

    public AudioRecorder() {
        this(null);
    }

    AudioRecorder(ChatMsgPlaybackCallback callback) {
        this.callback = callback;
    }

    /**
     * Starts recording into the file; an earlier recording is stopped first.
     */
    public void start(File file) throws Exception {
        stopRecording();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(file.getAbsolutePath());
        recorder.prepare();
        recorder.start();
    }

    /**
     * The loudest input since the last call (0 to 32767), 0 while not recording.
     */
    public int getAmplitude() {
        if (recorder == null) {
            return 0;
        }
        try {
            return recorder.getMaxAmplitude();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    /**
     * Plays the clip at the path; a clip already playing is stopped first.
     */
    public void play(String path) {
        stopPlaying();
        player = new MediaPlayer();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlaying();
                if (callback != null) {
                    callback.onComplete(null);
                }
            }
        });
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + path, e);
            stopPlaying();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void setPlayingId(String id) {
        playingId = id;
    }

    public String getPlayingId() {
        return playingId;
    }

    /**
     * Stops the recording and the playback, whichever runs.
     */
    public void stop() {
        stopRecording();
        stopPlaying();
    }

    private void stopRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // Stopped before any sound was recorded: the file is empty.
                Log.w(TAG, "recording stopped empty");
            }
            recorder.release();
            recorder = null;
        }
    }

    private void stopPlaying() {
        if (player != null) {
            player.release();
            player = null;
        }
        playingId = null;
    }
}
