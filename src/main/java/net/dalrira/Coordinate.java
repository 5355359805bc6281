package net.dalrira;

import java.io.Serializable;

/**
 * A user's saddle (mount) as the server sends it: the saddle's name, which also names its logo
 * image, and its level.
 */
public class Coordinate implements Serializable {

	private String name;
	private String level;

	public Coordinate() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSaddle(String saddle) {
		this.name = saddle;
	}

	/**
	 * The chat-bar reader stores the saddle here.
	 */
	public void setLatitude(String latitude) {
		this.name = latitude;
	}

	public String getLogo() {
		return name;
	}

	public String getLogoUrl() {
		return name;
	}

	public String getCarName() {
		return name;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setSaddleLevel(String level) {
		this.level = level;
	}

	public void setSdlev(String level) {
		this.level = level;
	}
}
