package com.elvavan.cnmeach.branch.show.gift;

/**
 * Told by the show room's hold-to-talk view (TouchRecordView) when a recording starts, when it is
 * kept (file path and length in seconds as text) and when it is thrown away.
 */
public interface VoiceRecordListener {
	void onRecordBegin();

	void onRecordFinished(String path, String duration);

	void onRecordDiscarded();
}
