// Stand-in for the Sina Weibo SDK's ImageObject.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/**
 * Stand-in for the Sina Weibo SDK's ImageObject: the image part of a share; a(Bitmap) is
 * setImageObject.
 */
public class ImageObject {
    Bitmap image;

    public void a(Bitmap bitmap) {
        this.image = bitmap;
    }
}
