/*
 * Image loader callback that, on a successful load, passes the bitmap through BlurHelper.blur with
 * a value of 50 and shows the result in the activity's backgroundImage. Start, failure and cancel
 * leave the background unchanged.
 */
package com.elvavan.cnmeach.branch.new_xiehou;

import android.graphics.Bitmap;
import android.view.View;

import com.elvavan.cnmeach.view.BlurHelper;

class ImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final XieHouActivity activity;

    ImageLoadListener (XieHouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }
    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // The view argument is ignored, so the result always goes to backgroundImage.
        activity.backgroundImage.setImageBitmap(BlurHelper.blur(bitmap, 50));
    }
    @Override
    public void onLoadingFailed(String s, View view, com.nostra13.universalimageloader.core.assist.FailReason reason) {

    }
    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
