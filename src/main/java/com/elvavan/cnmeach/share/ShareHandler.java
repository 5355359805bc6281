/*
 * Contract each sharing platform implements: share text with a local image or an image URL,
 * authorize, and receive activity results; progress and results go to the ShareListener passed in.
 */
package com.elvavan.cnmeach.share;

import android.app.Activity;
import android.content.Intent;

/**
 * 代表各不同的平台分享
 * 
 */
public interface ShareHandler {
	public void authorize(Activity activity, ShareListener sl);

	public void shareLocalImage(Activity activity, String content, String imgLocalPath, boolean auth, ShareListener sl);

	public void shareImageUrl(Activity activity, String content, String imgUrl, boolean auth, ShareListener sl);

	public void onActivityResult(int requestCode, int resultCode, Intent data);
}
