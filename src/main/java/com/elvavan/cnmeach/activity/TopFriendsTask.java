/*
 * Background task that takes at most the first four users of a list and then fills the matching
 * protector slots on the screen. For slot i+1, its layout and base layout are made visible, and
 * its icon, level image and day text are passed with the user and the index to bindUserHeader.
 * With fewer users, the later slots are not touched, so their views keep their earlier visibility.
 */
package com.elvavan.cnmeach.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

import net.dalrira.UserInfo2;

import java.util.ArrayList;

class TopFriendsTask extends BackgroundTask {
    final NewFriendInfo friendInfo;
    /**
     * Raw list whose elements are cast to UserInfo2 when they are read.
     */
    final ArrayList friends;

    TopFriendsTask(NewFriendInfo friendInfo, ArrayList friends) {
        this.friendInfo = friendInfo;
        this.friends = friends;
    }

    @Override
    protected Object doInBackground(Object... args) {
        return loadFriends((String[]) args);
    }

    @Override
    protected void onPostExecute(Object result) {
        showTopFriends((ArrayList) result);
    }

    /**
     * The argument array is ignored; the input is the list given at construction.
     */
    protected ArrayList loadFriends(String... args) {
        ArrayList<UserInfo2> userInfos = new ArrayList<UserInfo2>();
        int totalUserCount = friends.size();
        // Capping here keeps result.size() within the four slots the switch covers; six friends
        // give a four-item list.
        if (totalUserCount > 4) {
            totalUserCount = 4;
        }
        for (int i = 0; i < totalUserCount; i++) {
            UserInfo2 user = (UserInfo2) friends.get(i);
            userInfos.add(user);
        }

        return userInfos;
    }

    protected void showTopFriends(ArrayList result) {
        super.onPostExecute(result);
        NetworkedCacheableImageView userIcon = null;
        TextView dayText = null;
        ImageView levelImage = null;
        // Because the result holds at most four items, each index reaches a case that sets all
        // three views, so the values passed to bindUserHeader always belong to the same slot.
        for (int i = 0; i < result.size(); i++) {
            switch (i) {
                case 0:
                    userIcon = friendInfo.protectIcon1;
                    dayText = friendInfo.protectDayText1;
                    levelImage = friendInfo.protectLevelImage1;
                    friendInfo.showView(friendInfo.protectLayout1);
                    friendInfo.showView(friendInfo.protectBaseLayout1);
                    break;
                case 1:
                    userIcon = friendInfo.protectIcon2;
                    dayText = friendInfo.protectDayText2;
                    levelImage = friendInfo.protectLevelImage2;
                    friendInfo.showView(friendInfo.protectLayout2);
                    friendInfo.showView(friendInfo.protectBaseLayout2);
                    break;
                case 2:
                    userIcon = friendInfo.protectIcon3;
                    dayText = friendInfo.protectDayText3;
                    levelImage = friendInfo.protectLevelImage3;
                    friendInfo.showView(friendInfo.protectLayout3);
                    friendInfo.showView(friendInfo.protectBaseLayout3);
                    break;
                case 3:
                    userIcon = friendInfo.protectIcon4;
                    dayText = friendInfo.protectDayText4;
                    levelImage = friendInfo.protectLevelImage4;
                    friendInfo.showView(friendInfo.protectLayout4);
                    friendInfo.showView(friendInfo.protectBaseLayout4);
                    break;
            }

            friendInfo.bindUserHeader(i, (UserInfo2) result.get(i), userIcon, levelImage, dayText);
        }
    }
}
