/*
 * A mutable serializable record of one medal level. It holds the level, description, experience
 * and glamour as strings, an image and an icon url, and two flags, lighten and canLight, each with
 * a getter and a setter.
 */
package net.dalrira;

import java.io.Serializable;

public class MedalLevel implements Serializable {

	private String level;
	/**
	 * The two flags are stored independently. Nothing here ties canLight to lighten, so a level
	 * can have both set or neither.
	 */
	private boolean lighten;
	private String desc;
	private boolean canLight;
	private String exp;
	private String glamour;
	private String image;
	private String iconUrl;

	public MedalLevel() {
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public boolean isLighten() {
		return lighten;
	}

	public void setLighten(boolean lighten) {
		this.lighten = lighten;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public boolean isCanLight() {
		return canLight;
	}

	public void setCanLight(boolean canLight) {
		this.canLight = canLight;
	}

	public String getExp() {
		return exp;
	}

	public void setExp(String exp) {
		this.exp = exp;
	}

	public String getGlamour() {
		return glamour;
	}

	public void setGlamour(String glamour) {
		this.glamour = glamour;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
}
