/*
 * Opens the link of the UserInfo2 tagged on a tapped profile cover view in a web view through
 * WebViewLauncher. A view with no tag, or a tag with no link, does nothing.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.newpack.util.WebViewLauncher;

import net.dalrira.UserInfo2;

class CoverActionClickListener implements View.OnClickListener {
    final NewFriendInfo friendInfo;

    CoverActionClickListener(NewFriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    @Override
    public void onClick(View v) {
        UserInfo2 tagsInfo = (UserInfo2) v.getTag();
        if (tagsInfo != null && tagsInfo.getLink() != null) {
            WebViewLauncher.getInstance().openUrl(friendInfo, tagsInfo.getLink());
        }
    }
}
