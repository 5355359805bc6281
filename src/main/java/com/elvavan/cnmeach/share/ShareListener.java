/*
 * Callbacks a share flow uses to report its start, numbered steps and a final result code.
 */
package com.elvavan.cnmeach.share;

/**
 * 
 * 提供分享流程的回调指示
 * 
 */
public interface ShareListener {
	public void onStart4();

	public void onStep(int step);

	public void onResult(int errorCode);
}
