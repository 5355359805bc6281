/*
 * On click, opens PhotoActivity in avatar-choosing mode for a result. If the session has no
 * photos, it shows a hint to upload one first instead.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class PreviewAvatorPickListener implements View.OnClickListener {
    final PreviewAvatorActivity activity;
    PreviewAvatorPickListener(PreviewAvatorActivity thisActivity) {
        this.activity = thisActivity;
    }

    @Override
    public void onClick(View v) {
        // An empty photo list returns here, so PhotoActivity is never opened with nothing to
        // choose from.
        if (App.Session.getPhotoList().size() == 0) {
            ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_upload_avatar_first));
            return;
        }
        Intent picker = new Intent();
        picker.setClass(this.activity, PhotoActivity.class);
        picker.putExtra("isFromSettingAvator", true);
        picker.putExtra("isMyIcon", true);
        // The choice comes back to this activity's result handling under request code 1234.
        this.activity.startActivityForResult(picker, 1234);
    }
};
