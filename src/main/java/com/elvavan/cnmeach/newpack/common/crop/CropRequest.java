package com.elvavan.cnmeach.newpack.common.crop;

import java.io.Serializable;

/**
 * What to do with a picked or captured image (TitleBarActivity.setPendingAction): whether to crop
 * it, to which size, in the crop screen or in place, and where to save the result. The first path
 * set is the source image; a later path is where the crop is written.
 */
public class CropRequest implements Serializable {
    private final int width;
    private final int height;
    private final String savePath;
    private final boolean crop;
    private final boolean cropActivity;
    private String path;
    private String sourcePath;

    public CropRequest(int width, int height, String savePath, boolean crop, boolean cropActivity) {
        this.width = width;
        this.height = height;
        this.savePath = savePath;
        this.crop = crop;
        this.cropActivity = cropActivity;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getSavePath() {
        return savePath;
    }

    public boolean needCrop() {
        return crop;
    }

    public boolean useCropActivity() {
        return cropActivity;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        if (sourcePath == null) {
            sourcePath = path;
        }
        this.path = path;
    }

    String getSourcePath() {
        return sourcePath;
    }
}
