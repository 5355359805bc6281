/*
 * Background task that collects the URLs of up to eight of a user's photos and then loads them
 * into the screen's gallery views in order. If there are four URLs or fewer, the bottom photo row
 * is hidden so only the top row stays. The URL at index i goes to gallery image i+1 through
 * loadPhoto, together with its index.
 */
package com.elvavan.cnmeach.activity;

import android.util.Log;
import android.view.View;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import net.dalrira.Photo;
import net.dalrira.UserInfo2;

import java.util.ArrayList;

class UserPhotosTask extends BackgroundTask {
    final NewFriendInfo friendInfo;
    final UserInfo2 user;

    UserPhotosTask(NewFriendInfo friendInfo, UserInfo2 user) {
        this.friendInfo = friendInfo;
        this.user = user;
    }

    @Override
    protected Object doInBackground(Object... args) {
        return collectPhotoUrls((String[]) args);
    }

    @Override
    protected void onPostExecute(Object result) {
        showUserPhotos((ArrayList) result);
    }

    protected ArrayList collectPhotoUrls(String... args) {
        ArrayList<String> photoUrls = new ArrayList<String>();

        int photoCount = user.getPhotos().size();
        // This copy is kept apart from photoCount so the cap below changes only the loop bound;
        // twelve photos give eight URLs, and three give three.
        int totalPhotoCount = photoCount;
        // 至多显示八张照片
        if (totalPhotoCount > 8) {
            totalPhotoCount = 8;
        }

        // If the catch is hit, the URLs collected before it are still returned.
        try {
            for (int i = 0; i < totalPhotoCount; i++) {
                photoUrls.add(((Photo) user.getPhotos().get(i)).getUrl());
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.e("showUserPhotos", "数组越界了");
        }

        return photoUrls;
    }

    protected void showUserPhotos(ArrayList result) {
        super.onPostExecute(result);
        // 如果只有四张图，隐藏下面一排图
        if (result.size() <= 4) {
            friendInfo.findViewById(R.id.photo_layout_bottom).setVisibility(View.GONE);
        }
        NetworkedCacheableImageView img = null;
        for (int i = 0; i < result.size(); i++) {
            switch (i) {
                case 0:
                    img = friendInfo.galleryImage1;
                    break;
                case 1:
                    img = friendInfo.galleryImage2;
                    break;
                case 2:
                    img = friendInfo.galleryImage3;
                    break;
                case 3:
                    img = friendInfo.galleryImage4;
                    break;
                case 4:
                    img = friendInfo.galleryImage5;
                    break;
                case 5:
                    img = friendInfo.galleryImage6;
                    break;
                case 6:
                    img = friendInfo.galleryImage7;
                    break;
                case 7:
                    img = friendInfo.galleryImage8;
                    break;
            }

            // Because the list is capped at eight, every index matches a case, so each URL is
            // loaded into its own gallery view.
            friendInfo.loadPhoto(i, (String) result.get(i), img);
        }
    }
}
