package com.elvavan.cnmeach.activity;

import android.content.Context;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.audio.player.AudioPlayCallback;
import com.elvavan.cnmeach.newpack.util.audio.player.AudioPlayTask;

/**
 * The wedding hall's voice player: one voice message (or the hall's music) at a time, fetched into
 * the audio cache and played by an AudioPlayTask. setSource picks the file, start plays it from
 * the beginning, pause/resume keep the position.
 */
class WeddingVoicePlayer {
	private final Context context;
	private final AudioPlayCallback callback;
	private AudioPlayTask task;
	private String source;
	private boolean paused;

	WeddingVoicePlayer(Context context, AudioPlayCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	void setSource(String source) {
		if (source != null && !source.equals(this.source)) {
			stop();
			this.source = source;
			task = null;
		}
	}

	void start() {
		if (source == null) {
			return;
		}
		if (task == null) {
			task = new AudioPlayTask(context, App.getFileId(source), App.audioDir, callback);
		}
		paused = false;
		task.play();
	}

	void pause() {
		if (task != null && task.isPlaying()) {
			task.pause();
			paused = true;
		}
	}

	void resume() {
		if (task != null && paused) {
			paused = false;
			task.resume();
		}
	}

	/**
	 * Goes on where the voice stopped, or from the start when nothing was paused.
	 */
	void resumePlay() {
		if (paused) {
			resume();
		} else {
			start();
		}
	}

	void stop() {
		if (task != null) {
			task.stop();
		}
		paused = false;
	}

	boolean isPlaying() {
		return task != null && task.isPlaying();
	}

	boolean isPaused() {
		return paused;
	}

	/**
	 * A voice is ready when it has been fetched and is neither loading nor playing.
	 */
	boolean isLoaded() {
		return task != null && !task.isLoading() && !task.isPlaying();
	}
}
