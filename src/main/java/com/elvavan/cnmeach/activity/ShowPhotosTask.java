/*
 * Background task that gathers avatar URLs from the members of a SwornInfo and then shows them in
 * the screen's bottom row of frames. Only members whose kind is 1 are kept, in list order. The URL
 * at position i makes bottom frame i+1 visible and is passed, with its index and image view, to
 * loadGalleryPhoto.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

import net.dalrira.SwornInfo;
import net.dalrira.FriendRequest;

import java.util.ArrayList;

class ShowPhotosTask extends BackgroundTask {
    final NewFriendInfo friendInfo;
    final SwornInfo photoData;

    ShowPhotosTask(NewFriendInfo friendInfo, SwornInfo photoData) {
        this.friendInfo = friendInfo;
        this.photoData = photoData;
    }

    @Override
    protected Object doInBackground(Object... args) {
        return collectPhotoUrls((String[]) args);
    }

    @Override
    protected void onPostExecute(Object result) {
        showPhotoUrls((ArrayList) result);
    }

    protected ArrayList collectPhotoUrls(String... args) {
        ArrayList<String> photoUrls = new ArrayList<String>();

        int totalPicCount = photoData.getMembers().size();
        for (int i = 0; i < totalPicCount; i++) {
            // Each member is cast to FriendRequest; an element of any other type fails the cast.
            FriendRequest picInfo = (FriendRequest) photoData.getMembers().get(i);
            // Members of any other kind are dropped. For example, members of kinds 1, 2, 1 give
            // two URLs, which are shown in frames one and two.
            if (picInfo.getKind() == 1)
            {
                photoUrls.add(picInfo.getAvatar());
            }
        }

        return photoUrls;
    }

    protected void showPhotoUrls(ArrayList result) {
        // The base onPostExecute receives the list before any frame is bound.
        super.onPostExecute(result);
        NetworkedCacheableImageView img = null;
        for (int i = 0; i < result.size(); i++) {
            switch (i) {
                case 0:
                    img = friendInfo.bottomImage1;
                    friendInfo.showView(friendInfo.bottomFrame1);
                    break;
                case 1:
                    img = friendInfo.bottomImage2;
                    friendInfo.showView(friendInfo.bottomFrame2);
                    break;
                case 2:
                    img = friendInfo.bottomImage3;
                    friendInfo.showView(friendInfo.bottomFrame3);
                    break;
                case 3:
                    img = friendInfo.bottomImage4;
                    friendInfo.showView(friendInfo.bottomFrame4);
                    break;
            }

            friendInfo.loadGalleryPhoto(i, (String) result.get(i), img);
        }
    }
}
