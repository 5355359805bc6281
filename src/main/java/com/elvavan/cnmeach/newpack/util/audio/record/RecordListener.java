/*
 * Callbacks RecordController fires on show, finish and dismissal.
 */
package com.elvavan.cnmeach.newpack.util.audio.record;

public interface RecordListener {

    void onPopupShown();

    void onRecordFinished(String resultPath, int elapsedSeconds);

    void onRecordDismissed();
}
