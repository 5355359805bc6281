package com.elvavan.cnmeach.branch.show.gift;

import android.text.TextUtils;

import com.elvavan.cnmeach.branch.show.model.ShowUser;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Warms the image cache with the pictures of a show room's media history, so a picture is ready
 * when the anchor queue reaches it.
 */
public class ShowPhotoCache {
    private static ShowPhotoCache instance;

    public static ShowPhotoCache getInstance() {
        if (instance == null) {
            instance = new ShowPhotoCache();
        }
        return instance;
    }

    /**
     * Loads the picture of every "pic" item into the loader's caches; other items are skipped.
     */
    public void preload(ArrayList items) {
        if (items == null || !ImageLoader.getInstance().isInited()) {
            return;
        }
        for (Object item : items) {
            ShowUser message = (ShowUser) item;
            if ("pic".equals(message.type) && !TextUtils.isEmpty(message.url)) {
                ImageLoader.getInstance().loadImage(message.url, null);
            }
        }
    }
}
