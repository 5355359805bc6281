package net.dalrira;

import java.io.Serializable;

public class VoiceIntro implements Serializable {

	private String url;
	private int score;
	private int freq;
	private int volume;
	private int timbre;
	private int tone;
	private int length;

	public VoiceIntro() {
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setFreq(int freq) {
		this.freq = freq;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}

	public void setTimbre(int timbre) {
		this.timbre = timbre;
	}

	public void setTone(int tone) {
		this.tone = tone;
	}

	public void setLength(int length) {
		this.length = length;
	}
}
