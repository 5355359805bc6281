package com.elvavan.cnmeach.newpack.util.audio.aac.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import com.elvavan.cnmeach.newpack.util.recorder.RecordCallback;
import com.elvavan.cnmeach.newpack.util.recorder.RecordError;

import java.io.FileOutputStream;
import java.io.IOException;

import net.calnovan.EventType;
import net.calnovan.RequestInfo;

/**
 *
 * The recorder adapter of the aac format.
 *
 */
public class AacRecorder {
    // The audio config.
    private AudioConfig config = null;
    // The encoder buffer size.
    private int bufferSize = 4096;
    // True while recording.
    boolean recording = false;
    // The half of the encoder buffer size.
    int halfBufferSize = bufferSize / 2;
    // True once the audio record has been started.
    boolean started = false;
    // The internal audio recorder.
    AudioRecord audioRecord = null;
    // The encode thread.
    private EncodeThread encodeThread = null;
    // The aac adts encoder.
    AdtsEncoder encoder = null;
    // The timer interval.
    private final int timerIntervalMs = 1000;
    // The amplitude interval.
    private final int amplitudeIntervalMs = 250;
    // Flag used when audio has no limits.
    private final int noLimit = -1;
    // Audio recorder source.
    private final int audioSource = MediaRecorder.AudioSource.MIC;
    // The current elapsedSeconds.
    int elapsedSeconds;
    // The max duration in milliseconds.
    int maxDurationMillis = noLimit;
    // The handler used for deffered amplitude values ubication.
    Handler handler = new Handler();
    // The file prefix to build file names.
    private final String filePrefix = "audio_";
    // The file suffix to build file names.
    private final String fileSuffix = ".amr";
    // The amplitude level.
    int amplitudeLevel = 0;
    // The tag to identify this instance in console logs.
    public static final String TAG = AacRecorder.class.getSimpleName();

    // The audio record operation callback.
    RecordCallback callback;
    // The timer task used for calculate push elapsedSeconds values.
    private Runnable timerTask = new RecordTimerTask(this);
    // The amplitude task used for dispatch current total amplitude.
    private Runnable amplitudeTask = new AmplitudeTask(this);

    // File will ve generated here
    String outputPath;

    FileOutputStream outputStream = null;

    /**
     * Only stores settings; nothing is opened until start.
     */
    public AacRecorder(String outputPath, RecordCallback callback) {
        config = new AudioConfig();
        this.outputPath = outputPath;
        this.callback = callback;
    }

    /**
     * Sets the max duration for record sessions. When the max duration is reached
     * the callback is notified and recording is stopped.
     *
     * @param milliseconds
     */
    public void setMaxDuration(int milliseconds) {
        // RecordTimerTask compares whole seconds, so only a positive multiple of 1000 takes
        // effect; 60000 stops on the 60th tick. The default -1 never matches.
        this.maxDurationMillis = milliseconds;
    }

    /**
     * Configures the audio settings for recording and the encoder buffer size.
     * Only supports MONO and STEREO.
     */
    private void configureAudioRecord() {
        int ChannelConfig;
        int AudioEncoding;
        // Any other channel count or bit depth throws, and start catches it.
        if (config.channelCount == 1) {
            ChannelConfig = AudioFormat.CHANNEL_IN_MONO;
        } else if (config.channelCount == 2) {
            ChannelConfig = AudioFormat.CHANNEL_IN_STEREO;
        } else {
            throw new IllegalArgumentException("only suport MONO and STEREO.");
        }
        if (config.bitsPerSample == 16) {
            AudioEncoding = AudioFormat.ENCODING_PCM_16BIT;
        } else if (config.bitsPerSample == 8) {
            AudioEncoding = AudioFormat.ENCODING_PCM_8BIT;
        } else {
            throw new IllegalArgumentException("only suport 8bit and 16bit pcm encoding.");
        }

        int minBufferSize = AudioRecord.getMinBufferSize(config.sampleRate, ChannelConfig, AudioEncoding);
        int recordBufferSize;
        // The record buffer is never smaller than halfBufferSize; a minimum of 1280 with half 2048
        // gives 2048.
        if (minBufferSize >= halfBufferSize) {
            recordBufferSize = minBufferSize;
        } else {
            recordBufferSize = halfBufferSize;
        }
        audioRecord = new AudioRecord(audioSource, config.sampleRate, ChannelConfig, AudioEncoding,
                recordBufferSize);
    }

    /**
     * Clears the internal audio record instance if any.
     */
    final void releaseAudioRecord() {
        if (audioRecord != null) {
            try {
                audioRecord.stop();
                audioRecord.release();
            } catch (IllegalStateException e) {
            }
            // Cleared even when stop throws, so a later start rebuilds the record.
            audioRecord = null;
        }
    }

    private void initEncoder() {
        encoder = new AdtsEncoder();
        int result = encoder.init(config.getSampleRate(), config.getChannelCount(), config.getBitsPerSample(), 1, 24000);
        if (result != 0) {
            // 参数无效
        }

    }

    /**
     * Clears the used encoder.
     */
    final void releaseEncoder() {
        if (encoder != null) {
            encoder.close();
            encoder = null;
        }
    }

    /**
     * Starts the recording.
     */
    public void start() {
        // Repeated calls are ignored while recording.
        if (!recording) {
            recording = true;

            initEncoder();

            // Must run before configureAudioRecord, which sizes its buffer from halfBufferSize; an
            // input size of 4096 gives 2048.
            bufferSize = encoder.getInputSizeInBytes();
            halfBufferSize = bufferSize / 2;

            // Configure the audio record with buffer
            // sized.
            try {
                configureAudioRecord();
                startRecording();
            } catch (Exception e) {
                e.printStackTrace();

                // After a failure recording stays true, so start does nothing until stop is
                // called.
                de.greenrobot.event.EventBus.getDefault().post(new RequestInfo(
                        EventType.UI_EVENT_RECORDE_AUDIO_ERROR));
            }


        }
    }

    /**
     * Stops the recording.
     */
    public void stop() {
        // Reset even when not recording.
        amplitudeLevel = 0;
        if (recording) {
            recording = false;
            try {
                stopRecording();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Method used to start recording.
     */
    private void startRecording() {
        // recording must already be true, since the encode thread's loop ends as soon as it turns
        // false.
        if (recording && !started) {
            // Configure the audio record if it was not done yet.
            if (audioRecord == null) {
                configureAudioRecord();
            }
            // Start encode thread.
            encodeThread = new EncodeThread(this);
            // The thread only yields until started becomes true below.
            encodeThread.start();
            started = true;

            try {
                // Start recording.
                audioRecord.startRecording();

                if (callback != null) {
                    callback.onStart2();
                }
                // Remove handlers callbacks if set.
                handler.removeCallbacks(timerTask);
                handler.removeCallbacks(amplitudeTask);
                // Reset the elapsed seconds counter.
                elapsedSeconds = 1;
                handler.postDelayed(timerTask, timerIntervalMs);
                // Start the amplitude gathering process.
                handler.postDelayed(amplitudeTask, amplitudeIntervalMs);
            } catch (IllegalStateException e) {
                // The record is rebuilt once. If it fails again it is released and onRecordError
                // sent; started stays true, and the encode thread then returns on the null record.
                e.printStackTrace();
                //重新查询可用的录音buffer
                releaseAudioRecord();
                configureAudioRecord();
                try {
                    audioRecord.startRecording();
                    if (callback != null) {
                        callback.onStart2();
                    }
                    elapsedSeconds = 1;
                    handler.postDelayed(timerTask, timerIntervalMs);
                    handler.postDelayed(amplitudeTask, amplitudeIntervalMs);
                } catch (IllegalStateException e2) {
                    releaseAudioRecord();
                    if (callback != null) {
                        callback
                                .onRecordError(RecordError.AL_AUDIO_RECORD_TYPE_ERROR_UNKONW);
                    }
                }

            }
        }
    }

    /**
     * Stops the current recording.
     */
    private void stopRecording() {
        // Cleared first so the encode thread stops reading; that thread releases the record and
        // encoder once recording is false.
        started = false;
        if (audioRecord != null) {
            audioRecord.stop();
        }
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            outputStream = null;
        }

        // Cancel pending tasks.
        handler.removeCallbacks(timerTask);
        handler.removeCallbacks(amplitudeTask);

        if (callback != null) {
            callback.onStop2();
        }
    }

}
