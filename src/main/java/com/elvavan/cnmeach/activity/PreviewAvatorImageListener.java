/*
 * Receives image-loading events for the avatar preview. A loaded bitmap goes into the activity's
 * image view, and a failure puts a default drawable there instead. Start and cancel events do
 * nothing.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class PreviewAvatorImageListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener{

    final PreviewAvatorActivity activity;

    PreviewAvatorImageListener(PreviewAvatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String arg0, View arg1) {

    }

    @Override
    public void onLoadingFailed(String arg0, View arg1, com.nostra13.universalimageloader.core.assist.FailReason arg2) {
        this.activity.imageView.setImageResource(R.drawable.yuanliangwo);
        // The hint to upload an avatar first appears only when the activity has no large image
        // URL, not for other load failures.
        if (StringUtils.isBlank(this.activity.imageBigUrl)) {
            ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_upload_avatar_first));
        }
    }

    @Override
    public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
        this.activity.imageView.setImageBitmap(arg2);
    }

    @Override
    public void onLoadingCancelled(String arg0, View arg1) {

    }
};
