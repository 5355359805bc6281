/*
 * Events AudioRecorder reports; onTick receives the per-second tick count, and onRecordError
 * receives a RecordError kind.
 */
package com.elvavan.cnmeach.newpack.util.recorder;

public interface RecordCallback {
    void onStart2();
    void onStop2();
    void onAmplitude(int amplitude);
    void onTick(int tick);
    void onMaxDuration();
    void onRecordError(RecordError errorType);
}
