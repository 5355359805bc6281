/*
 * Holds a draft's audio, image and name strings through setters only, so nothing in the class
 * reads the values back.
 */
package net.dalrira;

import java.io.Serializable;

public class Draft implements Serializable {

	private String audio;
	private String image;
	private String name;

	public Draft() {
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setName(String name) {
		this.name = name;
	}
}
