/*
 * Forwards each MusicPlayer event to the owning AudioPlayTask's listener, read at call time so
 * setListener affects later events. It also keeps the task's buffering flag: a pause sets it true,
 * and start, completion or error set it false. Progress events leave it unchanged.
 */
package com.elvavan.cnmeach.newpack.util.audio.player;

import com.elvavan.cnmeach.newpack.util.player.PlayerCallback;

class PlayCallbackForwarder implements PlayerCallback {

	final AudioPlayTask task;

	PlayCallbackForwarder(AudioPlayTask task) {
		super();
		this.task = task;
	}

	@Override
	public void onPlayCompletion() {
		task.buffering = false;
		if (task.listener != null) {
			task.listener.onPlayCompletion();
		}
	}

	@Override
	public void onProgress(int progress) {
		
		if (task.listener != null) {
			task.listener.onProgress(progress);
		}
	}

	@Override
	public void onPlayStart() {
		task.buffering = false;
		if (task.listener != null) {
			task.listener.onPlayStart();
		}
	}

	@Override
	public void onPlayPause() {
		task.buffering = true;
		if (task.listener != null) {
			task.listener.onPlayPause();
		}
	}

	@Override
	public void onPlayError() {
		task.buffering = false;
		if (task.listener != null) {
			task.listener.onPlayError();
		}
	}

}
