package com.elvavan.cnmeach.newpack.activity;

/**
 * 图片单击的回调
 */
public interface OnPhotoTapListener {
    /**
     * Called by PhotoTapListener on a tap, without tap coordinates.
     */
    void onPhotoTap();
}
