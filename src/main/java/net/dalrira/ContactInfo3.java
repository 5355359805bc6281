/*
 * Holds one photo record as a serializable bean in which many setters are aliases for a few shared
 * fields. The server's small and large picture keys land in address and city, and a picked
 * picture's local file and thumbnail land in largePath and thumbPath, so whichever alias runs last
 * decides what every matching getter returns. Equality and hashing look at address alone, so
 * records built from different sources match when they name the same small image.
 */
package net.dalrira;

import java.io.Serializable;

public class ContactInfo3 implements Serializable {

	public boolean checked;
	public boolean primary;

	/**
	 * Written by setAddress, setSmallUrl, setSmallFileId, setSmallPic and setSmallId; the last of
	 * these calls wins, and its value is the key used by equals and hashCode.
	 */
	private String address;
	/**
	 * Written by setCity, setLargeFileId, setLargeUrl, setLargePic and setLargeId; getCity and
	 * getLargeUrl return whichever of them ran last.
	 */
	private String city;
	private String zipCode;
	private boolean authPending;
	private boolean active;
	private String path;
	private boolean authed;
	private String photoUrl;
	private String index;
	private String thumbPath;
	private String fullPath;
	private boolean localFile;
	private String name;
	private boolean vip;
	/**
	 * Shared by setRemark, setImagePath and setLocalPath, so a later call to any of them replaces
	 * what an earlier one stored.
	 */
	private String largePath;
	private String picId;
	private String picPath;
	private String thumbId;
	private boolean vauthed;
	private String email;
	private boolean changed;

	public ContactInfo3() {
	}

	/**
	 * The picture's two server files: address is the small one (small_pic, the small file id or
	 * URL, also read as getSmallUrl), city the large one (large_pic, also read as getLargeUrl).
	 */
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	/**
	 * Writes largePath rather than a remark field of its own, so the value comes back from
	 * getLocalPath, getFilePath and getLargePath.
	 */
	public void setRemark(String remark) {
		this.largePath = remark;
	}

	public String getSmallUrl() {
		return address;
	}

	public void setSmallUrl(String smallUrl) {
		this.address = smallUrl;
	}

	public void setThumbnailPath(String thumbnailPath) {
		this.thumbPath = thumbnailPath;
	}

	public void setAuthPending(boolean authPending) {
		this.authPending = authPending;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setAuthed(boolean authed) {
		this.authed = authed;
	}

	public void setLargeFileId(String largeFileId) {
		this.city = largeFileId;
	}

	public void setSmallFileId(String smallFileId) {
		this.address = smallFileId;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public String getLargeUrl() {
		return city;
	}

	public void setLargeUrl(String largeUrl) {
		this.city = largeUrl;
	}

	public void setImagePath(String imagePath) {
		this.largePath = imagePath;
	}

	public String getThumbPath() {
		return thumbPath;
	}

	public void setThumbPath(String thumbPath) {
		this.thumbPath = thumbPath;
	}

	public void setSmallPic(String smallPic) {
		this.address = smallPic;
	}

	public void setLargePic(String largePic) {
		this.city = largePic;
	}

	public String getLocalPath() {
		return largePath;
	}

	public void setLocalPath(String localPath) {
		this.largePath = localPath;
	}

	public void setLargeId(String largeId) {
		this.city = largeId;
	}

	public void setSmallId(String smallId) {
		this.address = smallId;
	}

	public void setFullPath(String fullPath) {
		this.fullPath = fullPath;
	}

	public void setLocalFile(boolean localFile) {
		this.localFile = localFile;
	}

	public String getName() {
		return name;
	}

	public String getDisplayPath() {
		return thumbPath;
	}

	public String getFilePath() {
		return largePath;
	}

	public boolean isVip() {
		return vip;
	}

	/**
	 * A picked picture's local files: the large one (setImagePath / setLocalPath / setRemark,
	 * read as getLargePath / getLocalPath / getFilePath) and the thumbnail (setThumbPath /
	 * setThumbnailPath, read as getThumbPath / getSmallPath / getDisplayPath).
	 */
	public String getSmallPath() {
		return thumbPath;
	}

	public String getLargePath() {
		return largePath;
	}

	public String getPicId() {
		return picId;
	}

	public void setPicId(String picId) {
		this.picId = picId;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public String getThumbId() {
		return thumbId;
	}

	public void setThumbId(String thumbId) {
		this.thumbId = thumbId;
	}

	public boolean isVauthed() {
		return vauthed;
	}

	public void setVauthed(boolean vauthed) {
		this.vauthed = vauthed;
	}

	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Two photo records are the same photo when they name the same small image.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof ContactInfo3))
			return false;
		// A null address makes a record equal only to itself, so two records that both lack a
		// small image never match, although both hash to 0 below, which equals allows.
		return address != null && address.equals(((ContactInfo3) o).address);
	}

	@Override
	public int hashCode() {
		// Any of the five address setters changes this hash, so a record must not be given a new
		// small image while it sits in a hash-based set or map, or lookups will miss it.
		return address == null ? 0 : address.hashCode();
	}
}
