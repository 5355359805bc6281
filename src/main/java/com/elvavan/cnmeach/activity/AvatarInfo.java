package com.elvavan.cnmeach.activity;

/**
 * Carries a downloaded icon's path and view id from the receiver to RegisterHandler.
 */
class AvatarInfo {
    private String path;
    private String viewId;
    final EnterPersonInfoActivity activity;

    AvatarInfo(EnterPersonInfoActivity activity) {
        this.activity = activity;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }
}
