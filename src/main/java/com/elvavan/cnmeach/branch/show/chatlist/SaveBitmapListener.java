/*
 * Image-loading listener that acts only on success. It writes the loaded bitmap to a new file
 * under App.icons2Dir and passes that file, with the list's pendingUser, to App.saveImageToFile.
 * Start, failure and cancel are ignored.
 */
package com.elvavan.cnmeach.branch.show.chatlist;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

/**
 * 保存展示图片到本地，获取到Bitmap数据后保存到本地文件
 */
class SaveBitmapListener implements ImageLoadingListener {

	final ChatListView2 chatList;

	SaveBitmapListener(ChatListView2 l) {
		chatList = l;
	}

    @Override
	public void onLoadingStarted(String imageUri, View view) {

	}

    @Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}

    @Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The file name is the current time in milliseconds, so two completions in the same
		// millisecond share a file name.
		String fileName = System.currentTimeMillis() + "";
		File target = new File(App.icons2Dir + "/" + fileName);
		Uri saveTo = Uri.fromFile(target);
		BitmapLoader.saveBitmap(chatList.activity, loadedImage, saveTo);
		// pendingUser is read when the load completes, not when it started.
		App.saveImageToFile(chatList.activity, chatList.pendingUser, target);
	}

    @Override
	public void onLoadingCancelled(String imageUri, View view) {

	}
}
