/*
 * Handles the popup's download tap: it records the tapped row's ShowUser on the list, starts
 * caching that user's image through ImageLoader with the list's loading listener, then closes the
 * popup.
 */
package com.elvavan.cnmeach.branch.show.chatlist;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.show.model.ShowUser;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 下载图片的点击逻辑，开始下载图片并关闭菜单
 */
class DownloadClickListener implements View.OnClickListener {

	final ChatListView2 chatList;

	DownloadClickListener(ChatListView2 l) {
		chatList = l;
	}

    @Override
	public void onClick(View v) {
        // The tag must hold a non-null ShowUser. pendingUser stays on the list, and
        // SaveBitmapListener reads whatever it holds when a load completes.
        chatList.pendingUser = (ShowUser) v.getTag();
        String fileName = App.getImageUrl(chatList.pendingUser.nickname);

        // 生成图片URL地址
        String url = App.getImageBaseUrl(false) + fileName;
        // 直接缓存图片
        ImageLoader.getInstance().loadImage(url, chatList.imageLoadingListener);

        if (chatList.popupWindow != null) {
            chatList.popupWindow.dismiss();
		}
	}
}
