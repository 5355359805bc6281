/*
 * Click handler that opens SwornDetailsActivity for the sworn id stored as the view's string tag,
 * marked as not the viewer's own page.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;

class SwornDetailsClickListener implements View.OnClickListener {
    final NewFriendInfo friendInfo;

    SwornDetailsClickListener(NewFriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    @Override
    public void onClick(View v) {
        String swornIds = (String) v.getTag();
        Intent intent = new Intent(friendInfo, SwornDetailsActivity.class);
        intent.putExtra("swornId", swornIds);
        intent.putExtra("isMyPage", false);
        // The static flag is cleared before the start call, so it is already false when the
        // details screen starts.
        App.swornDetailsFlag = false;
        friendInfo.startActivityWithAnim(intent);
    }
}
