package com.elvavan.cnmeach.newpack.common.net.download;

/**
 * One download: where it comes from (its url, also its key), where it goes (directory and file
 * name), the id its caller knows it by, and how far it has come (0..100).
 */
public class CachedImageInfo {
	private final String url;
	private final String dir;
	private final String token;
	private String fileName;
	private final String fileId;
	private volatile int progress;
	private volatile ImageLoadCallback callback;

	CachedImageInfo(String url, String dir, String token, String fileName, String fileId,
			ImageLoadCallback callback) {
		this.url = url;
		this.dir = dir;
		this.token = token;
		this.fileName = fileName;
		this.fileId = fileId;
		this.callback = callback;
	}

	public String getUrl() {
		return url;
	}

	public String getKey() {
		return url;
	}

	public String getFileId() {
		return fileId;
	}

	public String getFileName() {
		return fileName;
	}

	void setFileName(String fileName) {
		this.fileName = fileName;
	}

	String getDir() {
		return dir;
	}

	String getToken() {
		return token;
	}

	/**
	 * The file the download is written to once it is complete.
	 */
	public String getFilePath() {
		if (dir == null || fileName == null) {
			return null;
		}
		return dir.endsWith("/") ? dir + fileName : dir + "/" + fileName;
	}

	public int getProgress() {
		return progress;
	}

	void setProgress(int progress) {
		this.progress = progress;
	}

	ImageLoadCallback getCallback() {
		return callback;
	}

	/**
	 * A null callback detaches the caller: the download goes on, but nobody hears of it.
	 */
	public void setCallback(ImageLoadCallback callback) {
		this.callback = callback;
	}
}
