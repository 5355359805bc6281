package net.dalrira;

import java.io.Serializable;

public class Coordinate implements Serializable {

	private String name;
	private String level;
	private String latitude;

	public Coordinate() {
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
}
