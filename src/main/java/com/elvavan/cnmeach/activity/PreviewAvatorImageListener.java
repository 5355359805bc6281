package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class PreviewAvatorImageListener implements com.f.a.b.f.a_2{

    final PreviewAvatorActivity activity;

    PreviewAvatorImageListener(PreviewAvatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String arg0, View arg1) {

    }

    /**
     * This overload sets a bundled drawable. The toast asking for an avatar upload shows only when
     * no large image URL is set.
     */
    @Override
    public void a(String arg0, View arg1, com.f.a.b.a.b_2 arg2) {
        this.activity.imageView.setImageResource(R.drawable.yuanliangwo);
        if (StringUtils.isBlank(this.activity.imageBigUrl)) {
            ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_upload_avatar_first));
        }
    }

    /**
     * This overload shows the delivered bitmap directly.
     */
    @Override
    public void a(String arg0, View arg1, Bitmap arg2) {
        this.activity.imageView.setImageBitmap(arg2);
    }

    @Override
    public void b(String arg0, View arg1) {

    }
};
