/*
 * Each public entry point wraps its arguments in a CachedImageInfo, queues transfer on a shared
 * pool of three threads, and returns the task at once so the caller can read its progress or swap
 * its callback. transfer checks the directory, opens the connection, settles the file name and
 * size, streams into the temporary file while posting progress, and then renames the file into
 * place. Every outcome reaches the callback through the post helpers on the main-looper Handler,
 * which read the task's callback only when they run, so a callback detached in the meantime hears
 * nothing.
 */
package com.elvavan.cnmeach.newpack.common.net.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a file over HTTP into a directory, off the main thread, and reports to its
 * {@link ImageLoadCallback} on the main thread. The file is written under a temporary name and
 * gets its own name only when it is complete, so a file found under its name is whole.
 */
public class ImageLoader {

	private static final String TEMP_SUFFIX = ".tmp";
	/**
	 * At most three transfers run at once; further tasks wait in the executor's queue.
	 */
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * A null fileName is taken from the reply (Content-Disposition, else the last part of the
	 * url).
	 */
	public static CachedImageInfo download(Context context, String url, String dir, String fileName,
			ImageLoadCallback callback) {
		// The file name doubles as the fileId here.
		return start(new CachedImageInfo(url, dir, null, fileName, fileName, callback));
	}

	/**
	 * The same, for a file its caller knows by fileId.
	 */
	public static CachedImageInfo download(Context context, String url, String dir, String fileName,
			ImageLoadCallback callback, String fileId) {
		return start(new CachedImageInfo(url, dir, null, fileName, fileId, callback));
	}

	/**
	 * The same, sending the user's token with the request (the media server asks for it). The
	 * returned task lets the caller detach its callback.
	 */
	public static CachedImageInfo load(Context context, String url, String dir, String token,
			String fileName, ImageLoadCallback callback) {
		return start(new CachedImageInfo(url, dir, token, fileName, fileName, callback));
	}

	/**
	 * Returns before any work starts, so the task's progress is still 0.
	 */
	private static CachedImageInfo start(final CachedImageInfo task) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				transfer(task);
			}
		});
		return task;
	}

	private static void transfer(final CachedImageInfo task) {
		// Posted before the name is settled, so onStarted receives null when the caller passed no
		// file name.
		postStarted(task);
		File dir = task.getDir() == null ? null : new File(task.getDir());
		// A missing directory is created first; a null directory, a failed mkdirs or a read-only
		// directory all end as a storage error before any connection is opened.
		if (dir == null || (!dir.exists() && !dir.mkdirs()) || !dir.canWrite()) {
			postError(task, AudioError.AL_HTTP_DOWNLOAD_TYPE_ERROR_EXTENAL_STORAGE_OUT_OF_RANGE,
					"cannot write to " + task.getDir());
			return;
		}
		HttpURLConnection connection = null;
		File temp = null;
		try {
			connection = (HttpURLConnection) new URL(task.getUrl()).openConnection();
			connection.setConnectTimeout(30 * 1000);
			connection.setReadTimeout(30 * 1000);
			connection.setRequestProperty("Connection", "close");
			if (!TextUtils.isEmpty(task.getToken())) {
				connection.setRequestProperty("token", task.getToken());
			}
			int code = connection.getResponseCode();
			// Any code other than 200, for example 206 or 404, is reported as a network error.
			if (code != HttpURLConnection.HTTP_OK) {
				postError(task, AudioError.AL_HTTP_DOWNLOAD_TYPE_ERROR_NETWORK, "HTTP " + code);
				return;
			}
			if (TextUtils.isEmpty(task.getFileName())) {
				task.setFileName(nameOf(connection, task.getUrl()));
			}
			long total = lengthOf(connection);
			// Free space is checked only when the size is known; an unknown size of -1 or 0 skips
			// the check.
			if (total > 0 && dir.getUsableSpace() < total) {
				postError(task, AudioError.AL_HTTP_DOWNLOAD_TYPE_ERROR_EXTENAL_STORAGE_OUT_OF_RANGE,
						"no room for " + total + " bytes");
				return;
			}
			// With dir "d" and name "a.mp3" this writes "d/a.mp3.tmp", so nothing appears under
			// the final name until the rename.
			temp = new File(task.getFilePath() + TEMP_SUFFIX);
			InputStream in = connection.getInputStream();
			OutputStream out = null;
			try {
				try {
					out = new FileOutputStream(temp);
				} catch (IOException e) {
					postError(task, AudioError.AL_HTTP_DOWNLOAD_TYPE_ERROR_EXTENAL_STORAGE_OUT_OF_RANGE,
							e.getMessage());
					// The outer finally still closes the input stream and disconnects.
					return;
				}
				byte[] buffer = new byte[8192];
				long done = 0;
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					done += n;
					if (total > 0) {
						// With total 2000 and 1500 bytes done this gives 75; progress is posted
						// only when the percent changes and while it is below 100, so 100 arrives
						// only after the rename.
						int percent = (int) (done * 100 / total);
						if (percent != task.getProgress() && percent < 100) {
							task.setProgress(percent);
							postProgress(task);
						}
					}
				}
			} finally {
				in.close();
				if (out != null) {
					out.close();
				}
			}
			// An existing target is deleted first, because File.renameTo may fail when the
			// destination already exists.
			File target = new File(task.getFilePath());
			if (target.exists()) {
				target.delete();
			}
			if (!temp.renameTo(target)) {
				postError(task, AudioError.AL_HTTP_DOWNLOAD_TYPE_ERROR_EXTENAL_STORAGE_OUT_OF_RANGE,
						"cannot rename " + temp);
				return;
			}
			task.setProgress(100);
			postComplete(task);
		} catch (IOException e) {
			// On an I/O failure the partial temporary file is deleted, so no stale .tmp file is
			// left behind.
			if (temp != null) {
				temp.delete();
			}
			postError(task, AudioError.AL_HTTP_DOWNLOAD_TYPE_ERROR_NETWORK, e.getMessage());
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private static long lengthOf(HttpURLConnection connection) {
		// The media server names the size in its own header; others in Content-Length.
		String size = connection.getHeaderField("filesize");
		if (!TextUtils.isEmpty(size)) {
			try {
				// A header that cannot be parsed falls through to Content-Length.
				return Long.parseLong(size.trim());
			} catch (NumberFormatException e) {
			}
		}
		// Returns -1 when the length is unknown or does not fit in an int.
		return connection.getContentLength();
	}

	private static String nameOf(HttpURLConnection connection, String url) {
		String disposition = connection.getHeaderField("Content-Disposition");
		if (disposition != null) {
			int i = disposition.indexOf("filename=");
			if (i >= 0) {
				// 'attachment; filename="a.mp3"' gives a.mp3; passing the result through
				// File.getName below keeps only the last path part, so "x/a.mp3" also gives a.mp3.
				String name = disposition.substring(i + "filename=".length()).replace("\"", "").trim();
				int end = name.indexOf(';');
				if (end >= 0) {
					name = name.substring(0, end);
				}
				if (name.length() > 0) {
					return new File(name).getName();
				}
			}
		}
		String path = url;
		int query = path.indexOf('?');
		if (query >= 0) {
			path = path.substring(0, query);
		}
		String name = path.substring(path.lastIndexOf('/') + 1);
		return name.length() > 0 ? name : String.valueOf(Math.abs(url.hashCode()));
	}

	private static void postStarted(final CachedImageInfo task) {
		// The name is read on the worker thread before posting, so a name set later by the
		// transfer does not change what onStarted reports.
		final String fileName = task.getFileName();
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				ImageLoadCallback callback = task.getCallback();
				if (callback != null) {
					callback.onStarted(fileName);
				}
			}
		});
	}

	private static void postProgress(final CachedImageInfo task) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				ImageLoadCallback callback = task.getCallback();
				if (callback != null) {
					callback.onProgressChanged(task);
				}
			}
		});
	}

	private static void postComplete(final CachedImageInfo task) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				ImageLoadCallback callback = task.getCallback();
				if (callback != null) {
					callback.onComplete(task);
				}
			}
		});
	}

	/**
	 * The callback hears the file name (the url while the name is not known); the reason goes to
	 * the log.
	 */
	private static void postError(final CachedImageInfo task, final AudioError error, final String message) {
		// The warning is logged on the worker thread even when no callback is attached.
		android.util.Log.w("ALDownload", task.getUrl() + ": " + error + " " + message);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				ImageLoadCallback callback = task.getCallback();
				if (callback != null) {
					callback.onError(error, task.getFileName() != null ? task.getFileName() : task.getUrl(), task);
				}
			}
		});
	}
}
