/*
 * Serializable article record. Title, subtitle and date have setters only; the cover, author,
 * thumbnail, description, link and share URL have getter and setter pairs. It also tracks
 * published, liked and favorited flags, a count and a read-only voice flag.
 */
package net.dalrira;

import java.io.Serializable;

public class ArticleInfo2 implements Serializable {
	private String title;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setDate(String date) {
		this.date = date;
	}

	private String subtitle;
	private String	coverUrl;
	private String	author;
	private String	date;
	private String	thumbUrl;
	private String	description;
	/**
	 * Has no initializer, so it defaults to false like any boolean field.
	 */
	private boolean	published;
	private String	link;
	private String	shareUrl;
	/**
	 * liked, favorited and count start at false, false and 0, so a new article reads as not liked,
	 * not favorited and with a zero count until the setters run.
	 */
	private boolean liked = false;
	private boolean favorited = false;
	private int count = 0;



	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}


	public boolean isPublished() {
		return published;
	}

	public void setPublished(boolean published) {
		this.published = published;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public boolean isLiked() {
		return liked;
	}

	public void setLiked(boolean liked) {
		this.liked = liked;
	}

	public void setFavorited(boolean favorited) {
		this.favorited = favorited;
	}

	public boolean isFavorited() {
		return favorited;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Has no setter, so it holds false unless deserialization restores another value.
	 */
	private boolean voice;

	public boolean isVoice() {
		return voice;
	}
}
