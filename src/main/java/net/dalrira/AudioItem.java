/*
 * Serializable song entry with id, URL, length, play state, praise and flower counts; several
 * setters are second names for the same fields.
 */
package net.dalrira;

import java.io.Serializable;

public class AudioItem implements Serializable {

	/**
	 * viewData and bubble are public and have no accessor.
	 */
	public String viewData;
	public String bubble;

	private int playState;
	private int flowerCount;
	private String id;
	private int praiseCount;
	private boolean playing;
	private int state;
	private boolean selected;
	/** The song's length (len). */
	private String duration;
	private String audioUrl;

	public AudioItem() {
	}

	public int getPlayState() {
		return playState;
	}

	public void setPlayState(int playState) {
		this.playState = playState;
	}

	public int getFlowerCount() {
		return flowerCount;
	}

	public void setFlowerCount(int flowerCount) {
		this.flowerCount = flowerCount;
	}

	public String getId() {
		return id;
	}

	public String getAudioUrl() {
		return audioUrl;
	}

	public int getPraiseCount() {
		return praiseCount;
	}

	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}

	/** The song id (songid), by which praises and flowers name it. */
	public String getMsgId() {
		return id;
	}

	public void setPlaying(boolean playing) {
		this.playing = playing;
	}

	public void setState(int state) {
		this.state = state;
	}

	/** The praises, shown as hearts. */
	public String getHeartCount() {
		// Example: praiseCount 12 gives "12"; a new instance gives "0".
		return String.valueOf(praiseCount);
	}

	public String getDuration() {
		return duration;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Writes id, the value both getId and getMsgId return.
	 */
	public void setSongId(String songId) {
		this.id = songId;
	}

	public void setUrl(String url) {
		this.audioUrl = url;
	}

	/**
	 * setLength and setLen both write duration, so whichever runs last decides what getDuration
	 * returns.
	 */
	public void setLength(String length) {
		this.duration = length;
	}

	public void setLen(String len) {
		this.duration = len;
	}

	/**
	 * setPraise and setPraiseCount both write praiseCount, and setFlowers and setFlowerCount both
	 * write flowerCount.
	 */
	public void setPraise(int praise) {
		this.praiseCount = praise;
	}

	public void setFlowers(int flowers) {
		this.flowerCount = flowers;
	}
}
