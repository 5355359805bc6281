/*
 * Applies the detection results on the UI handler. It adds one crop window per detected face, or a
 * centred window when none were found, then redraws the crop view.
 */
package com.elvavan.cnmeach.activity;

import android.widget.Toast;

import com.elvavan.cnmeach.view.HighlightView;

class CropFaceResultTask implements Runnable {

    final CropFaceDetectTask detectTask;

    CropFaceResultTask(CropFaceDetectTask f) {
        detectTask = f;
    }

    public void run() {
        // Set only when two or more faces were found.
        detectTask.cropImage.selectingWindow = detectTask.faceCount > 1;
        if (detectTask.faceCount > 0) {
            for (int i = 0; i < detectTask.faceCount; i++) {
                detectTask.cropToFace(detectTask.faces[i]);
            }
        } else {
            detectTask.cropToCenter();
        }

        detectTask.cropImage.cropImageView.invalidate();
        // A window is focused automatically only when exactly one window exists. With several face
        // windows none is focused, and the toast below is shown instead.
        if (detectTask.cropImage.cropImageView.cropWindows.size() == 1) {
            detectTask.cropImage.cropWindow = (HighlightView) detectTask.cropImage.cropImageView.cropWindows
                    .get(0);
            detectTask.cropImage.cropWindow.setFocus(true);
        }
        if (detectTask.faceCount > 1) {
            Toast.makeText(detectTask.cropImage,
                    "Multi face crop help", Toast.LENGTH_SHORT).show();
        }
    }
}
