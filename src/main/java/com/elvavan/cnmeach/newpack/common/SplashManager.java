/*
 * Downloads the splash image for this device and keeps its local path and version in
 * App.preferences. downloadSplash builds the URL from the language and screen size, deletes the
 * old splash file and starts ImageLoader with this object as the callback. onComplete renames the
 * download to App.splashDir + "splash" and saves that path. onError clears the saved version so
 * the next updateSplashVer call reports a change. The downloading flag blocks new starts until a
 * callback clears it.
 */
package com.elvavan.cnmeach.newpack.common;

import android.content.SharedPreferences;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.common.net.download.AudioError;
import com.elvavan.cnmeach.newpack.common.net.download.CachedImageInfo;
import com.elvavan.cnmeach.newpack.common.net.download.ImageLoadCallback;
import com.elvavan.cnmeach.newpack.common.net.download.ImageLoader;
import com.elvavan.cnmeach.newpack.util.file.FileUtil;

public class SplashManager implements ImageLoadCallback{
	
	private final String tag = "ALSplashManager";
	/**
	 * Created on the first getInstance call and shared after that.
	 */
	private static SplashManager inst = null;
	private final String tempSuffix = "_tmp";
	private final String splashFolder = "splash";
	private boolean downloading = false;
	
	public static SplashManager getInstance(){
		if (inst == null){
			inst = new SplashManager();
		}
		return inst;
	}

	public void setSplashPath(String path) {
		if (App.preferences != null) {
			SharedPreferences.Editor e = App.preferences.edit();
			e.putString("splash_path", path);
			e.commit();
		}
	}
	
	public void setSplashVer(String ver) {
		if (App.preferences != null) {
			SharedPreferences.Editor e = App.preferences.edit();
			e.putString("splash_ver", ver);
			e.commit();
		}
	}
	
	public String getSplashVer() {
		return App.preferences.getString("splash_ver", "");
	}
	
	/**
	 * Stores ver and returns true only when it differs from the saved version: with "3" saved,
	 * passing "4" returns true and passing "3" returns false.
	 */
	public boolean updateSplashVer(String ver){
		if (!getSplashVer().equals(ver)){
			setSplashVer(ver);
			return true;
		} else {
			return false;
		}
	}

	public synchronized void downloadSplash(String url){
		if (downloading){
			return;
		}
		String resUrl = "";
		// Adds the slash only when missing, so "base/" and "base" both give
		// "base/android/<language>/<height>/<width>".
		if (url.endsWith("/")){
			resUrl = url + "android/" + App.getLanguage() + "/" + App.screenHeight + "/" + App.screenWidth;
		} else {
			resUrl = url + "/android/" + App.getLanguage() + "/" + App.screenHeight + "/" + App.screenWidth;
		}
		String dir = App.splashDir;
		FileUtil.deleteFile(dir + splashFolder);
		String fileName = splashFolder + tempSuffix;
		// A null file name is passed, so the loader picks the downloaded file's name; onComplete
		// renames whatever path it reports.
		ImageLoader.download(App.appContext, resUrl, dir, null, this);
		downloading = true;
	}
	
	@Override
	public void onProgressChanged(CachedImageInfo imageInfo) {
	}

	@Override
	public void onComplete(CachedImageInfo imageInfo) {
		String path = imageInfo.getFilePath();
		downloading = false;
		// The splash path is saved only when the rename succeeds and the renamed file exists.
		if (FileUtil.renameFile(imageInfo.getFilePath(), App.splashDir + splashFolder)){
			if (FileUtil.fileExists(App.splashDir + splashFolder)){
				setSplashPath(App.splashDir + splashFolder);
			}
		}
	}

	@Override
	public void onStarted(String fileName) {
	}

	@Override
	public void onError(AudioError error, String fileName, CachedImageInfo imageInfo) {
		downloading = false;
		setSplashVer("");
	}

}
