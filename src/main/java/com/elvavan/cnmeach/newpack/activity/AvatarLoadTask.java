/*
 * Background task that loads an image named by a file id into the activity's cropBitmap and shows
 * it in iconView when it finishes. With needsIconLoad set, it reads from the icons directory at
 * 110 by 110 and rounds the corners by half the width. Otherwise it reads from the gifts directory
 * at 170 by 170.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.cnmeach.util.BitmapLoader;

class AvatarLoadTask extends BackgroundTask {
    final NewAnimationActivity activity;

    AvatarLoadTask(NewAnimationActivity newAnimationActivity) {
        this.activity = newAnimationActivity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.loadAvatar((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.onAvatarLoaded((Bitmap) result);
    }

    protected Bitmap loadAvatar(String... fileIds) {
        // Only the first id is used, so callers pass exactly one.
        String fileId = fileIds[0];
        String fullPath;
        if (this.activity.needsIconLoad) {
            fullPath = App.getFileUrlPath(App.icons2Dir, fileId);
            if (!TextUtils.isEmpty(fullPath)) {
                this.activity.cropBitmap = BitmapLoader.loadBitmap(fullPath, 110, 110);
                // Rounding is skipped when loading gave null, so roundCorners never receives null.
                if (this.activity.cropBitmap != null) {
                    this.activity.cropBitmap = BitmapLoader.roundCorners(this.activity.cropBitmap, this.activity.cropBitmap.getWidth() / 2);
                }
            }
        } else {
            fullPath = App.getFileUrlPath(App.giftsDir, fileId);
            if (!TextUtils.isEmpty(fullPath)) {
                this.activity.cropBitmap = BitmapLoader.loadBitmap(fullPath, 170, 170);
            }
        }

        // When the path is empty, cropBitmap is left as it was and that earlier value is returned.
        return this.activity.cropBitmap;
    }

    protected void onAvatarLoaded(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        this.activity.iconView.setImageBitmap(bitmap);
    }
}
