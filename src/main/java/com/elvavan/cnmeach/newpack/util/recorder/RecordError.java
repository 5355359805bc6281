/*
 * Failure kinds AudioRecorder passes to onRecordError.
 */
package com.elvavan.cnmeach.newpack.util.recorder;

public enum RecordError {
    AL_AUDIO_RECORD_TYPE_ERROR_INIT_RECORDER_FAIL,
    AL_AUDIO_RECORD_TYPE_ERROR_NO_EXTENAL_STORAGE,
    AL_AUDIO_RECORD_TYPE_ERROR_UNKONW,
}
