package com.elvavan.cnmeach.branch.audio;

import android.media.MediaPlayer;

import java.util.ArrayList;

/**
 * Plays voice messages from local files, one at a time per instance. stopAll stops every
 * instance, so a recording (or another voice) never plays over a message.
 */
public class VoicePlayback {

	private static final ArrayList<VoicePlayback> players = new ArrayList<VoicePlayback>();

	private MediaPlayer mediaPlayer;

	/**
	 * Stops what this instance plays and starts the file at path; a file that cannot be played
	 * leaves the instance silent.
	 */
	public synchronized void play(String path) {
		stop();
		MediaPlayer player = new MediaPlayer();
		try {
			player.setDataSource(path);
			player.prepare();
			player.start();
			mediaPlayer = player;
			synchronized (players) {
				if (!players.contains(this)) {
					players.add(this);
				}
			}
		} catch (Exception e) {
			player.release();
		}
	}

	public synchronized boolean isPlaying() {
		return mediaPlayer != null && mediaPlayer.isPlaying();
	}

	public synchronized void stop() {
		if (mediaPlayer != null) {
			try {
				mediaPlayer.stop();
			} catch (IllegalStateException e) {
			}
			mediaPlayer.release();
			mediaPlayer = null;
		}
		synchronized (players) {
			players.remove(this);
		}
	}

	public static void stopAll() {
		ArrayList<VoicePlayback> playing;
		synchronized (players) {
			playing = new ArrayList<VoicePlayback>(players);
		}
		for (VoicePlayback player : playing) {
			player.stop();
		}
	}
}
