/*
 * Holder carrying a file id and a path inside a handler Message for the rank screen.
 */
package com.elvavan.cnmeach.newpack.activity;

class ImageUploadResult {
    public String path;
    public String fileId;
    final GlobalRankActivity activity;

    ImageUploadResult(GlobalRankActivity activity) {
        this.activity = activity;
    }
}
