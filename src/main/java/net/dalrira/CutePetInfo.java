/*
 * Read-only serializable holder of a pet's name, description, game texts, tags, and item and image
 * lists kept as raw JSON strings that nothing here parses; with no setters, its fields stay null
 * unless filled by deserialization.
 */
package net.dalrira;

import java.io.Serializable;

public class CutePetInfo implements Serializable {

	private String itemsJson;
	private String name;
	private String description;
	private String gameTips;
	private String gameDescription;
	private String tags;
	private String imagesJson;
	private String openId;

	public CutePetInfo() {
	}

	public String getItemsJson() {
		return itemsJson;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getGameTips() {
		return gameTips;
	}

	public String getGameDescription() {
		return gameDescription;
	}

	public String getTags() {
		return tags;
	}

	public String getImagesJson() {
		return imagesJson;
	}

	public String getOpenId() {
		return openId;
	}
}
