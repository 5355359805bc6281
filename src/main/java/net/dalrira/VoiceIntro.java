package net.dalrira;

import java.io.Serializable;

/**
 * A user's voice introduction: the UserStats that a profile holds as its voice intro, with the
 * recording's URL as the title and its score, plus the voice analysis values.
 */
public class VoiceIntro extends UserStats implements Serializable {

	private int freq;
	private int volume;
	private int timbre;
	private int tone;
	private int length;

	public VoiceIntro() {
	}

	public void setUrl(String url) {
		setTitle(url);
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
