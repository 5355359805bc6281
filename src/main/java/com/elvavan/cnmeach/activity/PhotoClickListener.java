/*
 * Click handler for the profile photo. If the signed-in user has at least one photo, it opens
 * PhotoActivity for this profile's user; otherwise it shows the upload-avatar prompt.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;

class PhotoClickListener implements View.OnClickListener {
    final NewFriendInfo friendInfo;

    PhotoClickListener(NewFriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    @Override
    public void onClick(View v) {
        // The check uses the viewer's own session photos, not the photos of the profile being
        // viewed.
        if (App.Session.getPhotos().size() > 0) {
            Intent intent = new Intent(friendInfo, PhotoActivity.class);
            intent.putExtra("isMyIcon", false);// 显示他人的
            intent.putExtra("user", friendInfo.user);
            friendInfo.startActivityWithAnim(intent);

        } else {
            // 显示上传头像的提示
            friendInfo.showUploadIconDialog();
        }
    }
}
