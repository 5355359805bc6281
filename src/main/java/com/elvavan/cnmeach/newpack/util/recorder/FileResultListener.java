package com.elvavan.cnmeach.newpack.util.recorder;

/**
 * Listener notified when an operation starts, finishes and delivers its result {@link #onResult}.
 */
public interface FileResultListener {
	void onStarted();
	void onFinished();
    /**
     * Delivers the result text together with a path.
     */
    void onResult(String resultInfo, String path);


}
