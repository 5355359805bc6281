/*
 * Receives Universal Image Loader callbacks for a chat avatar; only a finished load has any
 * effect.
 */
package com.elvavan.cnmeach.util;

import android.graphics.Bitmap;
import android.view.View;

import com.caltenor.view.image.RoundedBitmapDrawable;
import com.elvavan.cnmeach.newpack.util.ImageSizeUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class RoundedImageLoadListener implements ImageLoadingListener {
    final com.elvavan.cnmeach.util.ChatMsgUtil chatMsgUtil;
    final com.elvavan.cnmeach.util.ChatItemViewHolder holder;
    final boolean roundCorners;

    RoundedImageLoadListener(com.elvavan.cnmeach.util.ChatMsgUtil chatmsgutil, com.elvavan.cnmeach.util.ChatItemViewHolder chatitemviewholder, boolean flag) {
        super();
        chatMsgUtil = chatmsgutil;
        holder = chatitemviewholder;
        roundCorners = flag;
    }

    @Override
    public void onLoadingStarted(String s, View view) {
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // Wraps the bitmap in a RoundedBitmapDrawable with a corner radius of 5 and hands it to
        // ImageSizeUtils.setImageFit. The target is the holder's avatarImage, not the view passed
        // to the callback, and roundCorners goes through as setImageFit's flag.
        ImageSizeUtils.setImageFit(holder.avatarImage, (new RoundedBitmapDrawable(bitmap)).setCornerRadius(5F), roundCorners);
    }

    @Override
    public void onLoadingCancelled(String s, View view) {
    }
}
