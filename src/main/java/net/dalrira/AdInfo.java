/*
 * Mutable holder for an ad's title, image id and link URL, filled through setters; toString prints
 * only imageId and url and leaves title out.
 */
package net.dalrira;

public class AdInfo {

	private String title;
	private String imageId;
	private String url;
	
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getImageId() {
		return imageId;
	}
	public void setImageId(String imageId) {
		this.imageId = imageId;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	@Override
	public String toString() {
		return "AdInfo [imageId=" + imageId + ", url=" + url + "]";
	}
	
	
}
