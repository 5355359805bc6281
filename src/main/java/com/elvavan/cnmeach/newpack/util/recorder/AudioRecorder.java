/*
 * Records microphone audio to an AMR narrow-band file through one MediaRecorder and reports ticks,
 * amplitude, stop and errors through RecordCallback. start prepares a recorder if none exists,
 * starts it and posts TickTask and AmplitudeTask on the handler. stop or release stops the
 * recorder, releases it, sets it to null and cancels both tasks. The listener and task classes
 * share the package-private fields recorder, callback, handler and tickCount.
 */
package com.elvavan.cnmeach.newpack.util.recorder;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.common.StorageUtils;
import com.elvavan.cnmeach.newpack.util.file.FileUtil;

import java.io.File;

public class AudioRecorder {

    int tickCount;
    Handler handler;
    RecordCallback callback;

    private String saveDir;
    private String fileName;
    private String outputPath;

    private Context context;
    MediaRecorder recorder;

    private final int tickIntervalMs = 1000;
    private final int amplitudeIntervalMs = 250;
    /**
     * Sentinel for no limit; any other value is passed to MediaRecorder in milliseconds, and
     * reaching that limit triggers RecorderInfoListener.
     */
    private final int noMaxDuration = -1;
    private final int sourceMic = MediaRecorder.AudioSource.MIC;
    private int maxDuration = noMaxDuration;
    private final String fileNamePrefix = "audio_";
    private final String fileExtension = ".amr";
    private boolean recording;

    /**
     * Wrapper for MediaRecorder.
     */
    public AudioRecorder(Context context, String saveDir, String fileName, int maxDurationMs, RecordCallback callback) {
        this.saveDir = saveDir;
        this.fileName = fileName;
        this.context = context;
        this.handler = new Handler();
        this.callback = callback;
        this.maxDuration = maxDurationMs;
    }

    private void prepareRecorder() {
        // Without mounted external storage, this reports the storage error and leaves recorder
        // null, so startRecording does not start.
        if (!StorageUtils.isSdCardMounted()) {
            if (callback != null)
                callback.onRecordError(RecordError.AL_AUDIO_RECORD_TYPE_ERROR_NO_EXTENAL_STORAGE);
            return;
        }
        recorder = new MediaRecorder();
        // MediaRecorder requires the source before the output format and the format before the
        // encoder; any other order makes these setters throw.
        recorder.setAudioSource(sourceMic);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        if (maxDuration != noMaxDuration) {
            recorder.setMaxDuration(maxDuration);
        }

        File saveDirFile = new File(saveDir);
        if(!FileUtil.fileExists(saveDir))
            saveDirFile.mkdirs();

        if (TextUtils.isEmpty(fileName)) {
            // The generated name is stored in fileName (audio_ plus the current milliseconds plus
            // .amr), so later recordings by this instance reuse and overwrite that file.
            fileName = fileNamePrefix + System.currentTimeMillis() + fileExtension;
        }

        File file = new File(saveDirFile, fileName);
        file.deleteOnExit();
        outputPath = file.getAbsolutePath();
        recorder.setOutputFile(file.getAbsolutePath());
        recorder.setOnErrorListener(new RecorderErrorListener(this));
        recorder.setOnInfoListener(new RecorderInfoListener(this));

        try {
            recorder.prepare();
        } catch (Exception e) {
            // When prepare fails, the recorder is released and set to null, so start does nothing
            // after the error is reported.
            recorder.release();
            recorder = null;
            if (callback != null)
                callback.onRecordError(RecordError.AL_AUDIO_RECORD_TYPE_ERROR_INIT_RECORDER_FAIL);
        }
    }

    /**
     * Start recorder.
     */
    public void start() {
        startRecording();
    }


    /**
     * Stop recorder.
     */
    public void stop() {
        stopRecording();
    }

    /**
     * Stop release recorder quietly.
     */
    public void release() {
        // Also clears callback, so no further events reach the caller; unlike stop, this never
        // reports onStop2.
        recording = false;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
        handler.removeCallbacks(tickTask);
        handler.removeCallbacks(amplitudeTask);
        callback = null;
    }

    /**
     * Get record file's absolute path.
     */
    public String getOutputPath() {
        return outputPath;
    }

    /**
     * Is recorder working.
     *
     * @return {@code true} if recording, {@code false} otherwise
     */
    public boolean isRecording() {
        return recording;
    }

    private void startRecording() {
        // While a recording is running, start does nothing, so a second call does not reset
        // tickCount.
        if (!recording) {
            if (recorder == null) {
                prepareRecorder();
            }
            if (recorder != null) {
                recording = true;
                recorder.start();
                handler.removeCallbacks(tickTask);
                handler.removeCallbacks(amplitudeTask);
                // The first tick fires one second after start and reports 1, so after three
                // seconds the callback has seen 1, 2 and 3.
                tickCount = 1;
                handler.postDelayed(tickTask, tickIntervalMs);
                handler.postDelayed(amplitudeTask, amplitudeIntervalMs);
            }
        }
    }


    final void stopRecording() {
        if (recorder != null) {
            recording = false;
            boolean stopped = false;
            if (recorder != null) {
                try {
                    // MediaRecorder.stop throws when called right after start with no data; the
                    // catch still releases the recorder but skips onStop2.
                    recorder.stop();
                    recorder.release();
                    recorder = null;
                    stopped = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    recorder.release();
                    recorder = null;
                }
            }
            handler.removeCallbacks(tickTask);
            handler.removeCallbacks(amplitudeTask);
            // onStop2 fires only after a clean stop and release.
            if (stopped && callback != null)
                callback.onStop2();
        }
    }

    private Runnable amplitudeTask = new AmplitudeTask(this);

    private Runnable tickTask = new TickTask(this);
}
