/*
 * Background task that copies a list of users and then, in onPostExecute, fills up to four avatar
 * frames with them. On the viewer's own page the first frame is skipped and users go into frames
 * two to four; otherwise frames one to four are used in order. Each frame it uses is made visible,
 * and the user's image is loaded into that frame's image view through the screen's loadUserImage.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

import net.dalrira.UserInfo2;

import java.util.ArrayList;
import java.util.List;

class PhotoGridTask extends BackgroundTask {
    final NewFriendInfo friendInfo;
    /**
     * Raw list whose elements are cast to UserInfo2; an element of any other type fails the cast
     * in loadPhotos.
     */
    final List friends;
    final boolean isMyPage;

    PhotoGridTask(NewFriendInfo friendInfo, List friends, boolean isMyPage) {
        this.friendInfo = friendInfo;
        this.friends = friends;
        this.isMyPage = isMyPage;
    }

    @Override
    protected Object doInBackground(Object... args) {
        // The argument array is cast to String[], but loadPhotos never reads it; the real input is
        // the list given at construction.
        return loadPhotos((String[]) args);
    }

    @Override
    protected void onPostExecute(Object result) {
        showCards((ArrayList) result);
    }

    /**
     * Copies the whole list with no cap; the view step shows only those that get a frame (the
     * first four, or three when the first frame is skipped).
     */
    protected ArrayList loadPhotos(String... args) {
        ArrayList<UserInfo2> userInfos = new ArrayList<UserInfo2>();
        int totalUserCount = friends.size();
        for (int i = 0; i < totalUserCount; i++) {
            UserInfo2 user = (UserInfo2) friends.get(i);
            userInfos.add(user);
        }
        return userInfos;
    }

    protected void showCards(ArrayList result) {
        super.onPostExecute(result);
        NetworkedCacheableImageView userIcon = null;
        // The bound ties the count to the free frames. With isMyPage true and five users, i runs 0
        // to 2 and fills frames 2, 3 and 4. With isMyPage false, i runs 0 to 3 and fills frames 1
        // to 4.
        for (int i = 0; i < result.size() && i < (isMyPage ? 3 : 4); i++) {
            switch (i) {
                case 0:
                    if (isMyPage) {
                        userIcon = friendInfo.ivMaster2;
                        friendInfo.showView(friendInfo.flMaster2);
                    } else {
                        userIcon = friendInfo.ivMaster1;
                        friendInfo.showView(friendInfo.flMaster1);
                    }
                    break;
                case 1:
                    if (isMyPage) {
                        userIcon = friendInfo.ivMaster3;
                        friendInfo.showView(friendInfo.flMaster3);
                    } else {
                        userIcon = friendInfo.ivMaster2;
                        friendInfo.showView(friendInfo.flMaster2);
                    }
                    break;
                case 2:
                    if (isMyPage) {
                        userIcon = friendInfo.ivMaster4;
                        friendInfo.showView(friendInfo.flMaster4);
                    } else {
                        userIcon = friendInfo.ivMaster3;
                        friendInfo.showView(friendInfo.flMaster3);
                    }
                    break;
                case 3:
                    if (!isMyPage) {
                        userIcon = friendInfo.ivMaster4;
                        friendInfo.showView(friendInfo.flMaster4);
                    }
                    break;
            }

            // Every case the loop can reach sets userIcon first, so each loaded user gets the view
            // of its own frame.
            friendInfo.loadUserImage((UserInfo2) result.get(i), userIcon);
        }
    }
}
