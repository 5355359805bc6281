/*
 * Models a chat scene in which most accessors are aliases. Several getters and setters with
 * different names share one public field, so a value written under one name is read back under all
 * the others. Status, imageResId and the boolean selected hold their own values. Several private
 * fields have getters only and keep Java's defaults unless deserialization fills them.
 */
package net.dalrira;

import java.io.Serializable;

// One scene under the names its readers use: the list parser fills itemId, scencePiece, scenceName,
// desc, fileid, musicFileid, priceType (also the currency), identity (the level a scene needs, also
// its type) and purchased (the buy state: a bought scene is one to use); the other getters read those.
public class ChatScene2 implements Serializable {

	public String itemId;
	public String fileid;
	public String scenceName;
	public String largeFileid;
	public String musicFileid;
	public String scencePiece;
	public int purchased;
	public String isSelected;
	public String desc;
	public String smallRectPic;
	public String pricetype;
	public int identity;
	public String dynamic;
	public String largeRes;
	public String smallRes;

	private String price;
	private String audioFile;
	private int priceType;
	private String id;
	private String sceneId;
	private String imageFile;
	private String name;
	private int requiredLevel;
	private int currencyType;
	private int status;
	private String audioName;
	private String sceneData;
	private String fileName;
	private boolean selected;
	private int sceneType;
	private String iconName;
	private String sceneStyle;
	private int imageResId;
	private int useType;
	private String imagePath;
	private int lockState;
	private int boughtState;
	private int buyState;
	private String description;
	private String thumbnailUrl;
	private String type;
	private int category;
	private int privilegeType;
	private int imageSource;
	private int backgroundResId;
	private String yinbi;

	public ChatScene2() {
	}

	/**
	 * Reads scencePiece rather than the private price field: after setScencePiece("30"),
	 * getPrice() returns "30".
	 */
	public String getPrice() {
		return scencePiece;
	}

	public String getAudioFile() {
		return musicFileid;
	}

	/**
	 * getPriceType, getPricetype and getCurrencyType all return the private int priceType; the
	 * public String pricetype is a different field.
	 */
	public int getPriceType() {
		return priceType;
	}

	public int getPricetype() {
		return priceType;
	}

	public void setPriceType(int priceType) {
		this.priceType = priceType;
	}

	/**
	 * setId and setItemId both write itemId, which getId, getSceneId and getItemId all return.
	 */
	public String getId() {
		return itemId;
	}

	public void setId(String id) {
		this.itemId = id;
	}

	public String getSceneId() {
		return itemId;
	}

	public String getImageFile() {
		return fileid;
	}

	public String getName() {
		return scenceName;
	}

	public void setName(String name) {
		this.scenceName = name;
	}

	/**
	 * Level and scene type share identity: setIdentity(3) makes both getRequiredLevel() and
	 * getSceneType() return 3.
	 */
	public int getRequiredLevel() {
		return identity;
	}

	public int getCurrencyType() {
		return priceType;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * The audio name is musicFileid too, the same value that getAudioFile returns.
	 */
	public String getAudioName() {
		return musicFileid;
	}

	public String getSceneData() {
		return sceneData;
	}

	public String getFileName() {
		return fileName;
	}

	/**
	 * Reads the private boolean selected, which setSelected sets; the public String isSelected is
	 * a separate field.
	 */
	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public int getSceneType() {
		return identity;
	}

	/**
	 * Icon name and image file both return fileid.
	 */
	public String getIconName() {
		return fileid;
	}

	public String getSceneStyle() {
		return sceneStyle;
	}

	public int getImageResId() {
		return imageResId;
	}

	public void setImageResId(int imageResId) {
		this.imageResId = imageResId;
	}

	/**
	 * Use, bought and buy state all read purchased: setBoughtState(1) acts like setPurchased(1),
	 * and all four getters then return 1.
	 */
	public int getUseType() {
		return purchased;
	}

	public String getImagePath() {
		return imagePath;
	}

	public int getLockState() {
		return lockState;
	}

	public int getPurchased() {
		return purchased;
	}

	public void setPurchased(int purchased) {
		this.purchased = purchased;
	}

	public int getBoughtState() {
		return purchased;
	}

	public void setBoughtState(int boughtState) {
		this.purchased = boughtState;
	}

	public int getBuyState() {
		return purchased;
	}

	public String getDescription() {
		return desc;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public String getType() {
		return type;
	}

	/**
	 * Stores the int as text: setType(2) makes getType() return "2".
	 */
	public void setType(int type) {
		this.type = String.valueOf(type);
	}

	public int getCategory() {
		return category;
	}

	public int getPrivilegeType() {
		return privilegeType;
	}

	public int getImageSource() {
		return imageSource;
	}

	public void setBackgroundResId(int backgroundResId) {
		this.backgroundResId = backgroundResId;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getFileid() {
		return fileid;
	}

	/**
	 * Both spellings of each file-id setter write one field: setFileId and setFileid share fileid,
	 * and the large-file and music pairs work the same way.
	 */
	public void setFileId(String fileid) {
		this.fileid = fileid;
	}

	public void setFileid(String fileid) {
		this.fileid = fileid;
	}

	public String getScenceName() {
		return scenceName;
	}

	public void setScenceName(String scenceName) {
		this.scenceName = scenceName;
	}

	public String getLargeFileid() {
		return largeFileid;
	}

	public void setLargeFileId(String largeFileid) {
		this.largeFileid = largeFileid;
	}

	public void setLargeFileid(String largeFileid) {
		this.largeFileid = largeFileid;
	}

	public String getMusicFileid() {
		return musicFileid;
	}

	public void setMusicFileId(String musicFileid) {
		this.musicFileid = musicFileid;
	}

	public void setMusicFileid(String musicFileid) {
		this.musicFileid = musicFileid;
	}

	public String getScencePiece() {
		return scencePiece;
	}

	public void setScencePiece(String scencePiece) {
		this.scencePiece = scencePiece;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getSmallRectPic() {
		return smallRectPic;
	}

	public void setSmallRectPic(String smallRectPic) {
		this.smallRectPic = smallRectPic;
	}

	public int getIdentity() {
		return identity;
	}

	public void setIdentity(int identity) {
		this.identity = identity;
	}

	public String getDynamic() {
		return dynamic;
	}

	public String getLargeRes() {
		return largeRes;
	}

	public String getSmallRes() {
		return smallRes;
	}

	public void setYinbi(String yinbi) {
		this.yinbi = yinbi;
	}
}
