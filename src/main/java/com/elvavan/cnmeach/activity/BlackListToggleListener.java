/*
 * Click toggle for the "more" panel. An open panel is hidden. A closed panel first gets its label
 * set to the remove-from-blacklist or add-to-blacklist text, depending on the user's current
 * blacklist state, and is then shown.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class BlackListToggleListener implements View.OnClickListener {
    final NewFriendInfo friendInfo;

    BlackListToggleListener(NewFriendInfo newFriendInfo) {
        this.friendInfo = newFriendInfo;
    }

    @Override
    public void onClick(View v) {
        if (friendInfo.moreRootLayout.isShown()) {
            // 隐藏更多信息
            friendInfo.moreRootLayout.setVisibility(View.GONE);

        } else {
            // The label is set again on every opening, so it follows any blacklist change made
            // since the panel was last shown.
            if (friendInfo.user.isInBlackList()) {// 如果在黑名单中
                friendInfo.blacklistText2.setText(friendInfo.getResources().getString(R.string.string_del_black_list_dalog_title));
            }else{
                friendInfo.blacklistText2.setText(friendInfo.getResources().getString(R.string.string_add_black_list_dalog_left));
            }
            // 显示，加入黑名单或者删除黑名单选框
            friendInfo.moreRootLayout.setVisibility(View.VISIBLE);
        }
    }
}
