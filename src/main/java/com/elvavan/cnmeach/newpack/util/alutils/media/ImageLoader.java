/*
 * Starts image and audio downloads through the download package's ImageLoader, keeping a list of
 * pending keys so a key is not requested again while in flight. It is that loader's callback:
 * start and progress events go to the optional listener, while completion and error first clear
 * the pending key and then broadcast a notifyDownloadFinish intent through App.appContext.
 */
package com.elvavan.cnmeach.newpack.util.alutils.media;

import net.calnovan.ServerSetting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.common.net.download.AudioError;
import com.elvavan.cnmeach.newpack.common.net.download.CachedImageInfo;
import com.elvavan.cnmeach.newpack.common.net.download.ImageLoadCallback;
import com.elvavan.cnmeach.util.BitmapLoader;

import java.util.ArrayList;
import java.util.HashMap;

import net.dalrira.NotifyActions;

public class ImageLoader implements ImageLoadCallback {
	private static ImageLoader instance;
	private  HashMap views = new HashMap();
	private final String photoPath = "/MediaServerMblove/servlet/Proxy/PhotoServlet/";
	private final String audioPath = "/MediaServerMblove/servlet/Proxy/AudioServlet/";
	/**
	 * Static, so it is shared by every ImageLoader object, not only the one from getInstance.
	 */
	private static ArrayList pendingLoads = new ArrayList();
	private ImageLoadCallback listener;

	public static ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	public void setListener(ImageLoadCallback listener) {
		this.listener = listener;
	}

	public synchronized void loadImage(Context context,
			String fileId, String fileName, boolean isPhoto) {
		// Empty ids are ignored; the pending check and add run under the instance lock, so
		// concurrent calls with one id on one instance start one download.
		if(!TextUtils.isEmpty(fileId)){
			String defaultId = getDefaultId(isPhoto);
			if(canLoad(fileId)){
				addPending(fileId);
				com.elvavan.cnmeach.newpack.common.net.download.ImageLoader.download(context, fileId, defaultId, fileName, this, fileName);
			}
		}
	}

	public synchronized void loadImageByHost(Context context, String fileName, boolean isPhoto) {
		String baseUrl = getBaseUrl(fileName, isPhoto);
		if(!TextUtils.isEmpty(baseUrl)){
			String defaultId = getDefaultId(isPhoto);
			String requestUrl = baseUrl + fileName;
			if(canLoad(requestUrl)){
				addPending(requestUrl);
				com.elvavan.cnmeach.newpack.common.net.download.ImageLoader.download(context, requestUrl, defaultId, fileName, this, fileName);
			}
		}
	}

	@Override
	public void onProgressChanged(CachedImageInfo info) {
		if(listener != null)
			listener.onProgressChanged(info);
	}

	@Override
	public void onComplete(CachedImageInfo info) {
		// The pending entry clears only if info.getKey() equals the key added when loading; it is
		// removed before the listener runs, so the listener can start the same key again.
		removePending(info.getKey(), true);
		if(listener != null)
		listener.onComplete(info);
		notifyResult(info, true);
	}

	@Override
	public void onStarted(String key) {
		if(listener != null)
		listener.onStarted(key);
	}

	@Override
	public void onError(AudioError error, String key, CachedImageInfo info) {
		// info must be non-null here, since its key is read before anything else.
		removePending(info.getKey(), false);
		notifyResult(info, false);
		if(listener != null)
		listener.onError(error, key, info);
	}

	public boolean isLoading(String key){
		// Returns true when the key is not pending, the same value as canLoad.
		return canLoad(key);
	}
	
	private void removeView(String key) {
		views.remove(key);
	}

	private View getView(String key) {
		return (View) views.get(key);
	}

	private synchronized void addPending(String key){
		pendingLoads.add(key);
	}

	private synchronized void removePending(String key, boolean success) {
		pendingLoads.remove(key);
	}

	private boolean canLoad(String key) {
		return !pendingLoads.contains(key);
	}

	private void notifyResult(CachedImageInfo info, boolean isDone) {
		Intent intent = new Intent();
		// The broadcast key is the file id, or the download key when the file id is empty.
		String key = info.getFileId();
		if(TextUtils.isEmpty(key)){
			key = info.getKey();
		}
		Bitmap icon = null;
		// A bitmap is loaded from App.icons2Dir only on success and only for a key with a stored
		// view; otherwise the bitmap extra is null.
		if(isDone && getView(key) != null){
			View view = getView(key);
			icon = BitmapLoader.loadBitmap(App.icons2Dir,key);
			if(icon != null)
				view.setBackgroundDrawable(new BitmapDrawable(icon));
		}
		intent.putExtra("fileId", key);
		intent.putExtra("bitmap", icon);
		intent.putExtra("path", info.getFilePath());
		intent.setAction(NotifyActions.notifyDownloadFinish);
		intent.putExtra("isDone", isDone);
		App.appContext.sendBroadcast(intent);
		removeView(key);
	}
	
	private String getBaseUrl(String url, boolean isPhoto) {
		String host;
		String port;
		// Without an image server configuration, host and port come from ServerSetting.
		if (App.imageServerConfig == null) {
			host = ServerSetting.host("img1.server.example");
			port = ServerSetting.port("8080");
		} else {
			host = App.imageServerConfig.getHost();
			port = App.imageServerConfig.getPort();
		}
		String path = isPhoto ? photoPath : audioPath;
		return "http://" + host + ":" + port + path;
	}
	private String getDefaultId(boolean isPhoto) {
		return isPhoto ? App.icons2Dir : App.audioDir;
	}
}
