package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.newpack.util.WebViewLauncher;

import net.dalrira.User;

/**
 * Opens the tagged user's link in the web view, if one is set.
 */
class TagPhotoClickListener implements View.OnClickListener {
    final NewFriendInfo friendInfo;

    TagPhotoClickListener(NewFriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    @Override
    public void onClick(View v) {
        User tagsInfo = (User) v.getTag();
        // Untagged views and users without a link are ignored.
        if (tagsInfo != null && tagsInfo.getLink() != null) {
            WebViewLauncher.getInstance().openLink(friendInfo, tagsInfo.getLink().getUrl());
        }
    }
}
