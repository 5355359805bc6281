/*
 * Finds faces in the crop activity's source bitmap and turns them into crop windows. run detects
 * on a copy at most 256 px wide, keeps up to three faces and their count, then posts a
 * CropFaceResultTask to the UI handler. That task calls back into cropToFace for each face, or
 * into cropToCenter when none were found. The scale field is shared state: createScaledBitmap sets
 * the downscale factor and run inverts it, so face coordinates map back to source pixels.
 * imageMatrix is read in run and used when each window is set up.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.FaceDetector;

import com.elvavan.cnmeach.view.HighlightView;

class CropFaceDetectTask implements Runnable {

    /**
     * Output buffer for FaceDetector. Its length of 3 caps how many faces findFaces can report.
     */
    FaceDetector.Face[] faces;
    Matrix imageMatrix;
    /**
     * Starts at 1.0 and becomes the downscale factor, then its inverse. For example, a 1024 px
     * wide source gives 0.25, which run turns into 4.0.
     */
    float scale;
    /**
     * Number of faces filled in by the last detection. It stays 0 when detection did not run.
     */
    int faceCount;
    final CropImage cropImage;

    CropFaceDetectTask(CropImage f) {
        cropImage = f;
        scale = 1.0F;
        faces = new FaceDetector.Face[3];
    }

    /**
     * Builds a square window centred on the face's eye midpoint, with half-side equal to twice the
     * eye distance, in source pixels. Example: eye distance 20 in the small bitmap with scale 4
     * gives i = 160, a 320 px square around the midpoint.
     */
    final void cropToFace(FaceDetector.Face face) {
        PointF pointf = new PointF();
        int i = (int) (face.eyesDistance() * scale) * 2;
        face.getMidPoint(pointf);
        pointf.x = pointf.x * scale;
        pointf.y = pointf.y * scale;
        int j = (int) pointf.x;
        int k = (int) pointf.y;

        HighlightView highlightview = new HighlightView(cropImage.cropImageView);
        int width = cropImage.sourceBitmap.getWidth();
        int height = cropImage.sourceBitmap.getHeight();
        Rect rect = new Rect(0, 0, width, height);
        RectF rectf = new RectF(j, k, j, k);
        // A negative inset grows the zero-size rect at the midpoint outward by i on every side.
        rectf.inset(-i, -i);

        // shrink the face rectangle until it lies inside the image
        if (rectf.left < 0.0F)
            rectf.inset(-rectf.left, -rectf.left);

        // Each inset is symmetric, so pulling in one edge also pulls in the opposite edge and the
        // rect stays square and centred. Example: left = -30 insets by 30 on all four sides.
        if (rectf.top < 0.0F)
            rectf.inset(-rectf.top, -rectf.top);

        if (rectf.right > (float) rect.right)
            rectf.inset(rectf.right - (float) rect.right, rectf.right
                    - (float) rect.right);

        if (rectf.bottom > (float) rect.bottom)
            rectf.inset(rectf.bottom - (float) rect.bottom, rectf.bottom
                    - (float) rect.bottom);

        // A fixed aspect ratio is requested only when both aspect values are non-zero. The window
        // is added next to any existing ones, one per face.
        highlightview.setup(imageMatrix, rect, rectf, cropImage.circleCrop,
                (cropImage.aspectX != 0) && (cropImage.aspectY != 0));
        cropImage.cropImageView.addCropWindow(highlightview);
    }

    /**
     * Fallback when no face is found. It centres the largest square that fits, or, when both
     * aspect values are set, the largest rectangle of that ratio inside that square. Example: an
     * 800x600 image with aspect 4:3 gives 600x450 at x = 100, y = 75.
     */
    final void cropToCenter() {

        HighlightView cropHighlightView = new HighlightView(cropImage.cropImageView);
        int imageWidth = cropImage.sourceBitmap.getWidth();
        int imageHeight = cropImage.sourceBitmap.getHeight();
        Rect imageRect = new Rect(0, 0, imageWidth, imageHeight);
        int cropWidth = Math.min(imageWidth, imageHeight);
        int cropHeight = cropWidth;

        if (cropImage.aspectX != 0 && cropImage.aspectY != 0) {

            if (cropImage.aspectX > cropImage.aspectY) {

                cropHeight = cropWidth * cropImage.aspectY / cropImage.aspectX;
            } else {

                cropWidth = cropHeight * cropImage.aspectX / cropImage.aspectY;
            }
        }

        int x = (imageWidth - cropWidth) / 2;
        int y = (imageHeight - cropHeight) / 2;

        RectF cropRect = new RectF(x, y, x + cropWidth, y + cropHeight);
        cropHighlightView.setup(imageMatrix, imageRect, cropRect,
                cropImage.circleCrop,
                (cropImage.aspectX != 0) && (cropImage.aspectY != 0));
        // Earlier windows are dropped so this is the only window, which lets the result task focus
        // it.
        cropImage.cropImageView.cropWindows.clear();
        cropImage.cropImageView.addCropWindow(cropHighlightView);
    }

    // Downscales the source bitmap to at most 256 px wide for face detection.
    private Bitmap createScaledBitmap() {

        Bitmap scaledBitmap = null;

        if (null != cropImage.sourceBitmap) {
            if (cropImage.sourceBitmap.getWidth() > 256) {
                scale = 256.0F / (float) cropImage.sourceBitmap.getWidth();
            }

            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);

            try {
                // A failure here is logged and returns null, which run treats like finding no
                // faces, so the centre crop is used.
                scaledBitmap = Bitmap.createBitmap(cropImage.sourceBitmap, 0,
                        0, cropImage.sourceBitmap.getWidth(),
                        cropImage.sourceBitmap.getHeight(), matrix, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return scaledBitmap;
    }

    public void run() {

        // Read once before detection. Both crop methods use it when setting up their windows.
        imageMatrix = cropImage.cropImageView.getImageMatrix();
        Bitmap faceBitmap = createScaledBitmap();
        // Inverted even when no bitmap was made, so an unscaled image keeps 1.0 and a scaled one
        // gets the factor that maps detector coordinates back to the source.
        scale = 1.0F / scale;
        // Detection runs only when the activity's ready flag is set. Otherwise faceCount keeps its
        // value, initially 0.
        if (faceBitmap != null && cropImage.ready) {
            FaceDetector faceDetector = new FaceDetector(faceBitmap.getWidth(),
                    faceBitmap.getHeight(), faces.length);
            faceCount = faceDetector.findFaces(faceBitmap, faces);
        }

        // Only a bitmap distinct from the source is recycled, because createBitmap may return the
        // source itself when no scaling was needed.
        if (faceBitmap != null && faceBitmap != cropImage.sourceBitmap) {
            faceBitmap.recycle();
        }
        // The window work is handed to CropFaceResultTask on the UI handler after the scaled
        // bitmap has been released.
        cropImage.uiHandler.post(new CropFaceResultTask(this));
    }
}
