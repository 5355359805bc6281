/*
 * Tracks one cache entry for serialization. Size, the counting flag and the cache string can be
 * both set and read. The size text and selected flag can only be set. Path, done size, name,
 * running and count can only be read, so they keep their defaults unless deserialization fills
 * them.
 */
package net.dalrira;

import java.io.Serializable;

public class CacheInfo implements Serializable {

	private String sizeText;
	private long size;
	private boolean counting;
	private String cacheString;
	private boolean selected;
	private String path;
	/**
	 * doneSize is an int while size is a long, so doneSize cannot go past 2147483647.
	 */
	private int doneSize;
	private String name;
	private boolean running;
	private String count;

	public CacheInfo() {
	}

	public void setSizeText(String sizeText) {
		this.sizeText = sizeText;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public boolean isCounting() {
		return counting;
	}

	public void setCounting(boolean counting) {
		this.counting = counting;
	}

	public String getCacheString() {
		return cacheString;
	}

	public void setCacheString(String cacheString) {
		this.cacheString = cacheString;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getPath() {
		return path;
	}

	public int getDoneSize() {
		return doneSize;
	}

	public String getName() {
		return name;
	}

	public boolean isRunning() {
		return running;
	}

	public String getCount() {
		return count;
	}
}
