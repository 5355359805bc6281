/*
 * Click listener that finishes the large-picture viewer activity, closing it.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class ViewerCloseListener implements View.OnClickListener {

    final ViewLargerPic viewer;

    ViewerCloseListener(ViewLargerPic picViewer) {
        this.viewer = picViewer;
    }

    @Override
    public void onClick(View v) {
        viewer.finish();
    }

}
