/*
 * Recorder callback for the wedding hall that reacts only to amplitude reports. Each report goes
 * to the hall's volumeHandler as message 0, with the amplitude in arg1. All other recording events
 * are ignored.
 */
package com.elvavan.cnmeach.activity;

import android.os.Message;

import com.elvavan.cnmeach.newpack.util.recorder.RecordCallback;
import com.elvavan.cnmeach.newpack.util.recorder.RecordError;

class RecordProgressListener implements RecordCallback {
    final WeddingHallActivity hall;

    RecordProgressListener(WeddingHallActivity hall) {
        this.hall = hall;
    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onStop2() {
    }

    @Override
    public void onRecordError(RecordError status) {

    }

    @Override
    public void onAmplitude(int max) {
        // obtainMessage returns a pooled message that already targets volumeHandler.
        Message msg = hall.volumeHandler.obtainMessage();
        msg.what = 0;
        msg.arg1 = max;
        hall.volumeHandler.sendMessage(msg);
    }

    @Override
    public void onMaxDuration() {
    }

    @Override
    public void onTick(int duration) {
    }
}
