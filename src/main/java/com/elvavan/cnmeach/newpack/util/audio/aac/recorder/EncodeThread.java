/*
 * Runs on its own thread while the recorder is recording: it reads PCM chunks from the recorder's
 * AudioRecord, passes them through its AdtsEncoder and appends each non-empty encoded chunk to the
 * file at outputPath. It shares the recording, started, audioRecord, encoder and outputStream
 * fields with the recorder's thread. Once recording turns false, the thread releases the
 * AudioRecord and the encoder itself.
 */
package com.elvavan.cnmeach.newpack.util.audio.aac.recorder;

import com.elvavan.cnmeach.newpack.util.recorder.RecordError;

import java.io.File;
import java.io.FileOutputStream;

/**
 *
 * The encode thread used to deferredly write the buffer to the stream.
 *
 */
class EncodeThread extends Thread {

    final AacRecorder recorder;

    EncodeThread(AacRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        // Both buffers use halfBufferSize, which start sets from the encoder's input size before
        // this thread is created.
        byte[] inputBuffer = new byte[recorder.halfBufferSize];
        byte[] outputBuffer = new byte[recorder.halfBufferSize];
        while (recorder.recording) {
            if (recorder.started) {
                if (recorder.audioRecord == null) {
                    return;
                }
                // Read the current buffer values.
                int size = recorder.audioRecord.read(inputBuffer, 0, recorder.halfBufferSize);

                int newSize = recorder.encoder.encode(outputBuffer, inputBuffer, size);
                if (newSize > 0) {
                    //output to file
                    try {
                        // The file is opened on the first encoded output and kept open;
                        // stopRecording closes it and clears the field.
                        if (recorder.outputStream == null) {
                            recorder.outputStream = new FileOutputStream(new File(recorder.outputPath));
                        }
                        recorder.outputStream.write(outputBuffer, 0, newSize);
                        recorder.outputStream.flush();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed write is reported for that chunk only, and the loop goes on
                        // with the next read.
                        if (recorder.callback != null) {
                            recorder.callback.onRecordError(RecordError.AL_AUDIO_RECORD_TYPE_ERROR_UNKONW);
                        }
                    }

                }
            }
            // Allow other threads to execute.
            Thread.yield();
        }
        // Clear the audio record.
        recorder.releaseAudioRecord();
        // Clear the encoded.
        recorder.releaseEncoder();
    }
}
