package net.dalrira;

import java.io.Serializable;

public class AudioItem implements Serializable {

	public String viewData;
	public String bubble;

	private int playState;
	private int flowerCount;
	private String id;
	private String audioUrl;
	private int praiseCount;
	private String msgId;
	private boolean playing;
	private int state;
	private String heartCount;
	private String duration;
	private boolean selected;
	private String songId;
	private String url;
	private String length;
	private String len;
	private int praise;
	private int flowers;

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

	public String getMsgId() {
		return msgId;
	}

	public void setPlaying(boolean playing) {
		this.playing = playing;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getHeartCount() {
		return heartCount;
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

	public void setSongId(String songId) {
		this.songId = songId;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public void setLen(String len) {
		this.len = len;
	}

	public void setPraise(int praise) {
		this.praise = praise;
	}

	public void setFlowers(int flowers) {
		this.flowers = flowers;
	}
}
