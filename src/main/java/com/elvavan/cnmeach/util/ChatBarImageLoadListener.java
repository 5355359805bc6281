/*
 * Image-loader listener that shows a finished avatar load with rounded corners. Failed, started
 * and cancelled loads do nothing, so the avatar keeps whatever it showed before.
 */
package com.elvavan.cnmeach.util;

import android.graphics.Bitmap;
import android.view.View;

import com.caltenor.view.image.RoundedBitmapDrawable;
import com.elvavan.cnmeach.newpack.util.ImageSizeUtils;

class ChatBarImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final ChatBarMsgUtil bar;
    final ChatBarViewHolder holder;
    final boolean rounded;

    ChatBarImageLoadListener(ChatBarMsgUtil chatBarMsgUtil, ChatBarViewHolder chatBarViewHolder, boolean rounded) {
        this.bar = chatBarMsgUtil;
        this.holder = chatBarViewHolder;
        this.rounded = rounded;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The bitmap always goes to holder.avatarImage, whatever view the loader reports, with a
        // fixed corner radius of 5; the rounded flag from the constructor reaches setImageFit
        // unchanged.
        ImageSizeUtils.setImageFit(this.holder.avatarImage, new RoundedBitmapDrawable(loadedImage).setCornerRadius(5.0f), this.rounded);
    }
}
