/*
 * Runs on the UI thread after a failed load: shows the fragment's fail view and sets a retry click
 * whose listener reaches the fragment through this runnable.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class ShowFailViewRunnable implements Runnable { final ImageDetailFragment fragment;

ShowFailViewRunnable(ImageDetailFragment fragment) {
    this.fragment = fragment;
}
@Override
public void run() {
    this.fragment.failView.setVisibility(View.VISIBLE);
    this.fragment.failView.setOnClickListener(new RetryClickListener(this));
}
}
