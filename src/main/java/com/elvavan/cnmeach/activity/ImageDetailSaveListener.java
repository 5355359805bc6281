/*
 * Saves the picture shown in ViewLargerPic when it is clicked. It first looks for the file under
 * App.imagesDir by the viewer's file id, and falls back to the downloaded path when that file
 * exists. It then hands the file to SystemServiceUtil.startBackgroundSend and shows a saved toast.
 */
package com.elvavan.cnmeach.activity;

import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.file.SystemServiceUtil;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.io.File;

class ImageDetailSaveListener implements View.OnClickListener {

    final ViewLargerPic viewer;
    final String path;

    ImageDetailSaveListener(
            ViewLargerPic viewLargerPic, String currentDownPhotoPath) {
        this.viewer = viewLargerPic;
        this.path = currentDownPhotoPath;
    }

    @Override
    public void onClick(View v) {
        String tempPath = App.getFileId(viewer.fileId);

        String dest = App.getFileUrlPath(App.imagesDir, tempPath);

        // The fallback is used only when no cached path was found and the given path is non-empty
        // and exists on disk.
        if (dest == null && !TextUtils.isEmpty(path)
                && new File(path).exists()) {
            dest = path;
        }
        if (null != dest) {
            String tempKey = App.getFileId(viewer.fileId);
            // Without a file id nothing is sent and no toast appears, even when dest was found.
            if (null != tempKey) {
                SystemServiceUtil.startBackgroundSend(viewer, dest, tempKey);
                ToastUtil.getInstance().showCustomTopToast(
                        viewer.getString(R.string.string_pic_save_to_gallery));
            }
        }
    }

}
