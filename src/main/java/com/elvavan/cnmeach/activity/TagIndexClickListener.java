/*
 * Click handler tied to one fixed slot index. It passes the view's string tag and that index to
 * the screen's openPhotoViewer.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class TagIndexClickListener implements View.OnClickListener {
    final NewFriendInfo friendInfo;
    final int index;

    TagIndexClickListener(NewFriendInfo friendInfo, int index) {
        this.friendInfo = friendInfo;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        String idAndTagName = (String) v.getTag();
        friendInfo.openPhotoViewer(idAndTagName, index);
    }
}
